/*
 * Keeps the SequencesRepository passed at construction in a public final field and defines no
 * operations of its own.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.usecase;

import com.pelvitia.panoramax.baba.feature.sequences.domain.repository.SequencesRepository;

public final class ObserveSequencesUseCase {

    public final SequencesRepository sequencesRepository;

    public ObserveSequencesUseCase(SequencesRepository sequencesRepository) {
        this.sequencesRepository = sequencesRepository;
    }
}
