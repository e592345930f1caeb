package com.pelvitia.panoramax.baba.core.ui.statemachine;

/**
 * An [Action] describes an intended mutation to [State].
 */
public interface Action<S> {
    /*
     * Reduce the current state
     */
    S reduce(S state);

    /**
     * Describes this action for the given state, for the log.
     */
    Object getDescription(S state);
}
