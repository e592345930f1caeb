/*
 * Wraps MainRepository so callers can get the layout direction as a Flow. invoke returns the
 * repository's stream directly, with no mapping, caching or state of its own.
 */
package com.pelvitia.panoramax.baba.domain.usecase;

import com.pelvitia.panoramax.baba.domain.model.LayoutDirection;
import com.pelvitia.panoramax.baba.domain.repository.MainRepository;
import kotlinx.coroutines.flow.Flow;

public final class ObserveLayoutDirectionUseCase {
  public final MainRepository mainRepository;

  public ObserveLayoutDirectionUseCase(final MainRepository mainRepository) {
    this.mainRepository = mainRepository;
  }

  public Flow<LayoutDirection> invoke() {
    return mainRepository.observeLayoutDirection();
  }
}
