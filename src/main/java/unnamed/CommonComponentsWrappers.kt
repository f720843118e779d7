package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.lorriza.player.model.XtreamCategory

/*
 * Kotlin entry points to the composables of CommonComponentsKt.java, with the names and
 * parameters their Kotlin callers use. The Java takes its Composer and change flags explicitly.
 */

/** A category button of a category list (SeriesScreen). */
@Composable
fun CategoryItem(category: XtreamCategory, isSelected: Boolean, onClick: () -> Unit) {
    CommonComponentsKt.CategoryItem(category.name ?: "", isSelected, Modifier, onClick, currentComposer, 0, 0)
}

/** A full-screen error with the message and a retry button. */
@Composable
fun ErrorView(message: String, onRetry: () -> Unit) {
    CommonComponentsKt.ErrorStateView(message, onRetry, currentComposer, 0)
}
