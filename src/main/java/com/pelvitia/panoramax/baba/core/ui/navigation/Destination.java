package com.pelvitia.panoramax.baba.core.ui.navigation;

/**
 * Destination identifier for navigation
 */
public interface Destination {
}
