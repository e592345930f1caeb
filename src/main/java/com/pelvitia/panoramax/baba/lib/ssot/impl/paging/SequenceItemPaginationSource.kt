/*
 * Supplies Paging 3 with GeoVisio features keyed by next-page URL strings. Each load passes 12 and
 * the current key, null on the first load, to the injected function, then uses the first Next
 * link's href as the next key; no such link ends paging, and a failed Result becomes
 * LoadResult.Error.
 */
package com.pelvitia.panoramax.baba.lib.ssot.impl.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioCollectionItemDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioFeatureDto
import com.pelvitia.panoramax.baba.lib.remote.api.dto.GeoVisioLinkDto

internal class SequenceItemPaginationSource(
    private val getSequenceItemPaging: suspend (Int, String?) -> Result<GeoVisioCollectionItemDto>,
) : PagingSource<String, GeoVisioFeatureDto>() {
    /**
     * Null makes every refresh load again with a null key.
     */
    override fun getRefreshKey(state: PagingState<String, GeoVisioFeatureDto>): String? = null

    override suspend fun load(params: LoadParams<String>): LoadResult<String, GeoVisioFeatureDto> =
        getSequenceItemPaging(12, params.key).fold(
            onSuccess = { dto: GeoVisioCollectionItemDto ->
                // Next page
                val nextPageUrl = dto.links
                    ?.filterIsInstance<GeoVisioLinkDto.Next>()
                    ?.firstOrNull()?.href
                LoadResult.Page(
                    data = dto.features,
                    prevKey = params.key,
                    nextKey = nextPageUrl,
                )
            },
            onFailure = { LoadResult.Error(it) },
        )
}
