package com.pelvitia.panoramax.baba.core.ui.component

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.paging.compose.LazyPagingItems

/**
 * Item content of a lazy list backed by [LazyPagingItems]; items that are not loaded yet (null) are skipped.
 */
internal class PagingItemsContent<R : Any>(
    private val items: LazyPagingItems<R>,
    private val content: @Composable LazyItemScope.(R?, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Indexing marks this position as accessed, which can trigger a page load; null means not
        // loaded yet.
        val item = items[index]
        // Nothing is drawn for null, so content always gets a non-null item.
        if (item != null) content(scope, item, index)
    }
}

/**
 * Item content of a lazy grid backed by [LazyPagingItems]; items that are not loaded yet (null) are skipped.
 */
internal class PagingGridItemsContent<R : Any>(
    private val items: LazyPagingItems<R>,
    private val content: @Composable LazyGridItemScope.(R?, Int) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyGridItemScope, index: Int) {
        val item = items[index]
        if (item != null) content(scope, item, index)
    }
}
