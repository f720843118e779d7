package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.lorriza.player.model.ContinueWatchingItem
import com.lorriza.player.model.FootballMatch
import com.lorriza.player.model.XtreamCategory
import com.lorriza.player.model.XtreamSeries

/*
 * Kotlin entry points to the composables of CommonComponentsKt.java and SeriesInfoScreenKt.java,
 * with the names and parameters their Kotlin callers use. The Java takes its Composer and change
 * flags explicitly, and a Color as its packed long.
 */

/** A category button of a category list (SeriesScreen). */
@Composable
fun CategoryItem(category: XtreamCategory, isSelected: Boolean, onClick: () -> Unit) {
    // A null category name shows as empty text. The trailing zeros are the change and default
    // masks: no argument is known unchanged, and every argument is passed, Modifier included.
    CommonComponentsKt.CategoryItem(category.name ?: "", isSelected, Modifier, onClick, currentComposer, 0, 0)
}

/** A full-screen error with the message and a retry button. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit) {
    // A change mask of 0 makes the composable compare every argument itself.
    CommonComponentsKt.ErrorStateView(message, onRetry, currentComposer, 0)
}

/** A football match card (GamesScreen). */
@Composable
fun MatchCard(match: FootballMatch, accentColor: Color, isTv: Boolean, onClick: () -> Unit) {
    // Color.value is a ULong, and toLong keeps its bits unchanged. The Java side receives the
    // packed colour, not a converted number.
    CommonComponentsKt.MatchCard(match, accentColor.value.toLong(), isTv, onClick, currentComposer, 0)
}

/** A continue-watching poster (HomeContent). */
@Composable
fun VerticalPosterCard(item: ContinueWatchingItem, accentColor: Color, isTv: Boolean, onClick: () -> Unit) {
    // Same packed-colour hand-off as MatchCard.
    CommonComponentsKt.VerticalPosterCard(item, accentColor.value.toLong(), isTv, onClick, currentComposer, 0)
}

/** The series info page: its main button opens the episodes, a related series opens its own page. */
@Composable
fun SeriesInfoContent(
    series: XtreamSeries,
    viewModel: SeriesViewModel,
    onDetailsClick: (XtreamSeries) -> Unit,
    onSeriesClick: (XtreamSeries) -> Unit,
    onBack: () -> Unit
) {
    // A change mask of 0 means no argument is treated as unchanged.
    SeriesInfoScreenKt.SeriesInfoScreen(series, viewModel, onDetailsClick, onSeriesClick, onBack, currentComposer, 0)
}
