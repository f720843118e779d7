package com.lorriza.player.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import com.lorriza.player.data.XtreamRepository
import com.lorriza.player.model.XtreamSeries
import kotlin.jvm.internal.Lambda

/**
 * Grid item content for series tab.
 */
internal class SeriesItemContent(
    private val items: List<XtreamSeries>,
    private val seriesViewModel: SeriesViewModel,
    private val xtreamRepository: XtreamRepository,
    private val callback: Callback,
    private val searchState: MutableValue<*>,
    private val searchActiveState: MutableValue<*>,
) : Lambda(4),
    Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
    fun interface Callback {
        @Composable
        fun invoke(
            xtreamRepository: XtreamRepository,
            series: XtreamSeries,
            searchState: MutableValue<*>,
            searchActiveState: MutableValue<*>,
        )
    }

    @Composable
    fun renderItem(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // index comes from the grid's item count, so it must stay within items; a list changed
        // between count and render throws IndexOutOfBoundsException.
        val series = items[index]
        // A null seriesId is checked as id 0.
        val isWatching = seriesViewModel.isSeriesWatching(series)
        // Keyed on repository, series and callback only, so a new search state object does not
        // rebuild the click lambda; the remembered one keeps the old states.
        val onClick =
            remember(xtreamRepository, series, callback) {
                SeriesItemLambda(
                    xtreamRepository,
                    series,
                    callback,
                    searchState,
                    searchActiveState,
                )
            }
        SeriesGridItem(series, isWatching, onClick)
    }

    override fun invoke(
        p1: LazyGridItemScope,
        p2: Int,
        p3: Composer,
        p4: Int,
    ) {
        // The composer and change flags are dropped, so renderItem is called without them.
        renderItem(p1, p2)
    }
}
