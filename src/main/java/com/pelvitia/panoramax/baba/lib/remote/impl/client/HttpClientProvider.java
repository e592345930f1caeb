package com.pelvitia.panoramax.baba.lib.remote.impl.client;

import io.ktor.client.HttpClient;

/**
 * Source of the Ktor HttpClient; implementations decide whether invoke reuses one client.
 */
public interface HttpClientProvider {
  public abstract HttpClient invoke();
}
