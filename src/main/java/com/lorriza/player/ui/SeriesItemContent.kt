/*
 * Draws one cell of a lazy series grid: for a grid index it looks up the series, asks the view
 * model whether it is being watched, and shows it with a click handler. A click passes the
 * repository, the series and both search states to the supplied callback. The class is itself a
 * composable of scope and index, so invoke only forwards to renderItem.
 */
package com.lorriza.player.ui

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import unnamed.XtreamRepository
import com.lorriza.player.model.XtreamSeries
import unnamed.SeriesGridItem
import unnamed.SeriesViewModel

/**
 * Grid item content for series tab.
 */
internal class SeriesItemContent(
    private val items: List<XtreamSeries>,
    private val seriesViewModel: SeriesViewModel,
    private val xtreamRepository: XtreamRepository,
    private val callback: (XtreamRepository, XtreamSeries, MutableState<*>, MutableState<*>) -> Unit,
    private val searchState: MutableState<*>,
    private val searchActiveState: MutableState<*>,
) : @Composable (LazyGridItemScope, Int) -> Unit {

    @Composable
    fun renderItem(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        // The index must lie within items, or this throws.
        val series = items[index]
        val isWatching = seriesViewModel.isSeriesWatching(series)
        // Only repository, series and callback are remember keys, so the lambda is rebuilt only
        // when one of them changes.
        val onClick =
            remember(xtreamRepository, series, callback) {
                {
                    callback(
                        xtreamRepository,
                        series,
                        searchState,
                        searchActiveState,
                    )
                }
            }
        SeriesGridItem(series, isWatching, onClick)
    }

    /**
     * Lets an instance be passed directly wherever the grid expects item content.
     */
    @Composable
    override fun invoke(
        itemScope: LazyGridItemScope,
        index: Int,
    ) {
        renderItem(itemScope, index)
    }
}
