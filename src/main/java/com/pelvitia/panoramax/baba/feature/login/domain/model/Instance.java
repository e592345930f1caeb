/*
 * Abstract base with no members, extended by the isInUse-carrying variants such as Ign and Wales.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.model;

public abstract class Instance {
}
