package com.pelvitia.panoramax.baba.core.ui.statemachine;

import java.util.List;
import kotlinx.coroutines.flow.Flow;

/**
 * An [Effect] describes an asynchronous side-effect of a business rule.
 */
public interface Effect<S> {
    /*
     * Asynchronous method that will provide the action(s)
     */
    Flow<List<Action<S>>> execute(S state);

    /**
     * Describes this effect for the given state, for the log.
     */
    Object getDescription(S state);

    /**
     * Effects with the same key cancel each other; null groups them by class name.
     */
    default Object key() {
        return null;
    }
}
