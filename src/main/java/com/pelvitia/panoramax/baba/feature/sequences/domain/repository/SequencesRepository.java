/*
 * Marker interface for the sequences repository; it declares no methods.
 */
package com.pelvitia.panoramax.baba.feature.sequences.domain.repository;

public interface SequencesRepository {
}
