package com.pelvitia.panoramax.baba.core.ui.statemachine;

import kotlinx.coroutines.flow.SafeFlow;

/**
 * An [Effect] describes an asynchronous side-effect of a business rule.
 */
public interface Effect {
    /*
     * Asynchronous method that will provide the action(s)
     */
    SafeFlow execute(Object state);

    /**
     * Describes this effect for the given state and returns no value.
     */
    void getDescription(Object state);
}
