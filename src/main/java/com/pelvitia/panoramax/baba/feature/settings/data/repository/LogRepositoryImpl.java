/*
 * Implements LogRepository with only a no-argument constructor and no members of its own.
 */
package com.pelvitia.panoramax.baba.feature.settings.data.repository;

import com.pelvitia.panoramax.baba.feature.settings.domain.repository.LogRepository;

public final class LogRepositoryImpl implements LogRepository {
    public LogRepositoryImpl() {
    }
}
