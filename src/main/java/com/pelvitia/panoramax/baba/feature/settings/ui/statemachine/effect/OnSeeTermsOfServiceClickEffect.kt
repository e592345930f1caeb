package com.pelvitia.panoramax.baba.feature.settings.ui.statemachine.effect

/**
 * A relative path rather than a full URL, so it needs a base to resolve against.
 */
private const val TERMS_OF_SERVICE = "/tos-validation"
