/*
 * Pages through a user's sequence links, using each catalog page's "next" link href as the key for
 * the following page. Each load gets the user id, then fetches up to LIMIT entries. If the user id
 * is missing or the fetch fails, the load returns an empty page with no keys, which ends paging.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionsDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto

internal class SequencePaginationSource(
    private val getCatalogPaging: suspend (String, Int, String?) -> Result<GeoVisioCollectionsDto>,
    private val getUserId: suspend () -> String?,
    private val onFirstPage: suspend () -> Unit,
) : PagingSource<String, GeoVisioLinkDto.Child>() {

    /**
     * Returning null makes every refresh restart from the first page.
     */
    override fun getRefreshKey(state: PagingState<String, GeoVisioLinkDto.Child>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GeoVisioLinkDto.Child> {
        val userId = getUserId() ?: return LoadResult.Page(emptyList(), null, null)
        val catalog = getCatalogPaging(userId, LIMIT, params.key).getOrNull()
            ?: return LoadResult.Page(emptyList(), null, null)
        val nextKey = catalog.links?.filterIsInstance<GeoVisioLinkDto.Next>()?.firstOrNull()?.href
        val collections = catalog.links?.filterIsInstance<GeoVisioLinkDto.Child>() ?: emptyList()
        // Runs only after a successful first-page fetch, so a load with no user or a failed fetch
        // skips it.
        if (params.key == null) onFirstPage()
        return LoadResult.Page(collections, params.key, nextKey)
    }

    companion object {
        const val LIMIT = 10
    }
}
