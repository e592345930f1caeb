package com.pelvitia.panoramax.baba.feature.map.domain.repository;

/**
 * Interface with no members that every map use case holds as its single dependency.
 */
public interface MapRepository {
}
