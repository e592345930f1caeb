/*
 * Adapts the catalog paging call to a three-argument suspend function. It passes accountId, limit
 * and nextUrl through unchanged and returns the service's Result.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.api

internal class RemoteSequencesPagingLambda(
    private val impl: SequenceApiImpl,
) : suspend (String?, Int, String?) -> Result<Any?> {
    override suspend fun invoke(
        accountId: String?,
        limit: Int,
        nextUrl: String?,
    ): Result<Any?> = impl.userInstanceWebService.getCatalogPaging(accountId, limit, nextUrl)
}
