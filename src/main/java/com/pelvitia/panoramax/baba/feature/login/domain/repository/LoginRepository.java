/*
 * Repository type that the login use cases hold; each use case forwards its call here.
 */
package com.pelvitia.panoramax.baba.feature.login.domain.repository;

public interface LoginRepository {
}
