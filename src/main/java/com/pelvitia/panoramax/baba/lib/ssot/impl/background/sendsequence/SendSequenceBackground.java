/*
 * Send-sequence background interface with no members, so it serves only as a type.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.background.sendsequence;

public interface SendSequenceBackground {
}
