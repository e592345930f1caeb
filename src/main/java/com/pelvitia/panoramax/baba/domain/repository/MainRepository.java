package com.pelvitia.panoramax.baba.domain.repository;

/**
 * Declares no members; ObserveHandModeUseCase keeps an instance in a public field.
 */
public interface MainRepository {
}
