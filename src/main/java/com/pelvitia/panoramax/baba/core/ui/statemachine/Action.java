package com.pelvitia.panoramax.baba.core.ui.statemachine;

/**
 * An [Action] describes an intended mutation to [State].
 */
public interface Action {
    /*
     * Reduce the current state
     */
    Object reduce(Object state);

    /**
     * Describes this action for the given state and returns no value.
     */
    void getDescription(Object state);
}
