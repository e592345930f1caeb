/*
 * Account API interface with no members, so it serves only as a type.
 */
package com.pelvitia.panoramax.baba.lib.ssot.api.api;

public interface AccountApi {
}
