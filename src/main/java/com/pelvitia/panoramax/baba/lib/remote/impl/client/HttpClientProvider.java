/*
 * Supplies a Ktor HttpClient from a no-argument invoke, usable as a Kotlin function.
 */
package com.pelvitia.panoramax.baba.lib.remote.impl.client;

import io.ktor.client.HttpClient;
import kotlin.jvm.functions.Function0;

public interface HttpClientProvider extends Function0<HttpClient> {
  public abstract HttpClient invoke();
}
