package com.pelvitia.panoramax.baba.domain.repository;

import com.pelvitia.panoramax.baba.domain.model.HandMode;
import com.pelvitia.panoramax.baba.domain.model.LayoutDirection;
import kotlinx.coroutines.flow.Flow;

/**
 * The settings the app's shell follows; the use cases keep an instance in a public field.
 */
public interface MainRepository {
    Flow<HandMode> observeHandMode();

    Flow<LayoutDirection> observeLayoutDirection();
}
