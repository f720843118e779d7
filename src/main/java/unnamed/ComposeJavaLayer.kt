/*
 * Wraps Compose, Material3 and Coil calls in Kotlin objects, using @JvmStatic and @JvmName so that
 * Java code reaches each one under a plain static name. Each wrapper forwards its arguments, in
 * the library's own order, to the one library call it stands for. Functions with a mask swap each
 * flagged argument for the library default, so the value the caller passes in that position is
 * ignored. Palette and Modes objects, reached through a static field, hand out library constants
 * through plain getters. Only LayoutUpdater keeps state, and it keeps that state in the composer's
 * slot table.
 */
package unnamed

import androidx.compose.animation.core.AnimationConstants
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.MarqueeAnimationMode
import androidx.compose.foundation.MarqueeDefaults
import androidx.compose.foundation.MarqueeSpacing
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.DefaultAlpha
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.DefaultModelEqualityDelegate
import coil.compose.EqualityDelegate

/*
 * The real Compose APIs that the Compose Java files (CommonComponentsKt,
 * UpdateDialogKt, SeriesInfoScreenKt, VideoOptionsDialogKt, ExpiredPaymentScreenComposables)
 * cannot call: their JVM names are mangled by value-class parameters (Dp, Color, TextUnit, ...)
 * or they are the synthetic `$default` helpers. Each function here stands for one real API, with
 * the real parameter order and defaults, so the `$changed`/`$default` masks written in the Java
 * keep their meaning. Functions taking `mask` and `marker` mirror a `$default` helper: a set bit
 * of `mask` means "use the default of that parameter" (bit 0 = first parameter after the
 * receiver); `marker` is unused, as in Kotlin's own helpers.
 */

/** Material3 `Text(String, ...)`. */
object TextComposables {
    /**
     * Every default repeats Material3's Text. When style takes its default, it is read from
     * LocalTextStyle at the point of the call, so the text inherits the style of the surrounding
     * theme or provider.
     */
    @JvmStatic
    @JvmName("Text")
    @Composable
    fun Text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current
    ) {
        // Arguments are forwarded by position, and several share a type: fontSize, letterSpacing
        // and lineHeight are all TextUnit. Reordering a parameter above would therefore hand its
        // value to the wrong slot without any type error.
        androidx.compose.material3.Text(
            text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
            textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
            style
        )
    }
}

/** Material3 `Icon(ImageVector, ...)`. */
object IconComposables {
    /**
     * When tint is left out, it comes from LocalContentColor, so an icon inside a Surface or
     * Button takes that container's content colour.
     */
    @JvmStatic
    @JvmName("Icon")
    @Composable
    fun Icon(
        imageVector: ImageVector,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        tint: Color = LocalContentColor.current
    ) {
        androidx.compose.material3.Icon(imageVector, contentDescription, modifier, tint)
    }
}

/** Material3 `Surface`, plain and clickable. */
object SurfaceComposables {
    /**
     * contentColor defaults to contentColorFor(color). A container colour taken from the theme's
     * scheme therefore gets its paired on-colour, and any other colour falls back to the ambient
     * content colour.
     */
    @JvmStatic
    @JvmName("Surface")
    @Composable
    fun Surface(
        modifier: Modifier = Modifier,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        content: @Composable () -> Unit
    ) {
        androidx.compose.material3.Surface(
            modifier, shape, color, contentColor, tonalElevation, shadowElevation, border, content
        )
    }

    /**
     * This is the clickable overload. Its first parameter is the onClick lambda rather than a
     * Modifier, which keeps it apart from the plain Surface even though both have the JVM name
     * Surface. With enabled false the surface is still drawn, but it ignores clicks.
     */
    @JvmStatic
    @JvmName("Surface")
    @Composable
    fun Surface(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        enabled: Boolean = true,
        shape: Shape = RectangleShape,
        color: Color = MaterialTheme.colorScheme.surface,
        contentColor: Color = contentColorFor(color),
        tonalElevation: Dp = 0.dp,
        shadowElevation: Dp = 0.dp,
        border: BorderStroke? = null,
        interactionSource: MutableInteractionSource? = null,
        content: @Composable () -> Unit
    ) {
        androidx.compose.material3.Surface(
            onClick, modifier, enabled, shape, color, contentColor, tonalElevation, shadowElevation,
            border, interactionSource, content
        )
    }
}

/** Material3 `LinearProgressIndicator(progress: () -> Float, ...)`, the overload with gap and stop. */
@OptIn(ExperimentalMaterial3Api::class) // the default stop indicator reads ProgressIndicatorDefaults
object ProgressIndicators {
    /**
     * progress is a lambda, so the bar reads the value when it draws rather than forcing a
     * recomposition. The default drawStopIndicator captures this call's color and strokeCap, so
     * overriding either one also restyles the stop mark at the end of the track.
     */
    @JvmStatic
    @JvmName("LinearProgressIndicator")
    @Composable
    fun LinearProgressIndicator(
        progress: () -> Float,
        modifier: Modifier = Modifier,
        color: Color = ProgressIndicatorDefaults.linearColor,
        trackColor: Color = ProgressIndicatorDefaults.linearTrackColor,
        strokeCap: StrokeCap = ProgressIndicatorDefaults.LinearStrokeCap,
        gapSize: Dp = ProgressIndicatorDefaults.LinearIndicatorTrackGapSize,
        drawStopIndicator: DrawScope.() -> Unit = {
            ProgressIndicatorDefaults.drawStopIndicator(
                drawScope = this,
                stopSize = ProgressIndicatorDefaults.LinearTrackStopIndicatorSize,
                color = color,
                strokeCap = strokeCap
            )
        }
    ) {
        androidx.compose.material3.LinearProgressIndicator(
            progress, modifier, color, trackColor, strokeCap, gapSize, drawStopIndicator
        )
    }
}

/** Coil's `AsyncImage(model, contentDescription, modifier, transform, onState, ...)`. */
object AsyncImages {
    /**
     * transform and onState let a caller replace or observe the loading, success and error states
     * of the request. The remaining defaults match Coil's, including clipping to bounds and
     * ContentScale.Fit.
     */
    @JvmStatic
    @JvmName("AsyncImage")
    @Composable
    fun AsyncImage(
        model: Any?,
        contentDescription: String?,
        modifier: Modifier = Modifier,
        transform: (AsyncImagePainter.State) -> AsyncImagePainter.State = AsyncImagePainter.DefaultTransform,
        onState: ((AsyncImagePainter.State) -> Unit)? = null,
        alignment: Alignment = Alignment.Center,
        contentScale: ContentScale = ContentScale.Fit,
        alpha: Float = DefaultAlpha,
        colorFilter: ColorFilter? = null,
        filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
        clipToBounds: Boolean = true,
        modelEqualityDelegate: EqualityDelegate = DefaultModelEqualityDelegate
    ) {
        coil.compose.AsyncImage(
            model, contentDescription, modifier, transform, onState, alignment, contentScale, alpha,
            colorFilter, filterQuality, clipToBounds, modelEqualityDelegate
        )
    }
}

/** `CardDefaults.cardColors` and `CardDefaults.cardElevation`. */
object CardStyle {
    /**
     * All colours default to Unspecified and are passed on to CardDefaults.cardColors unchanged.
     * disabledContentColor is derived from contentColor: a card given only contentColor White gets
     * disabled content of White at alpha 0.38.
     */
    @JvmStatic
    @JvmName("colors")
    @Composable
    fun colors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = contentColorFor(containerColor),
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = contentColor.copy(alpha = 0.38f)
    ): CardColors = CardDefaults.cardColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    // The defaults are the filled-card elevation tokens: levels 0, 0, 0, 1, 3 (6 dp) and 0.
    @JvmStatic
    @JvmName("elevation")
    @Composable
    fun elevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 1.dp,
        draggedElevation: Dp = 6.dp,
        disabledElevation: Dp = 0.dp
    ): CardElevation = CardDefaults.cardElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, draggedElevation,
        disabledElevation
    )
}

/** `ButtonDefaults.buttonColors`, `outlinedButtonColors` and `buttonElevation`. */
object ButtonStyle {
    /**
     * All four colours default to Unspecified and reach ButtonDefaults.buttonColors unchanged. A
     * caller that sets only containerColor leaves the other three to ButtonDefaults.
     */
    @JvmStatic
    @JvmName("colors")
    @Composable
    fun colors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonDefaults.buttonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    /**
     * Has the same parameters as colors but forwards to outlinedButtonColors, so switching a
     * button between filled and outlined means changing only which method is called.
     */
    @JvmStatic
    @JvmName("outlinedColors")
    @Composable
    fun outlinedColors(
        containerColor: Color = Color.Unspecified,
        contentColor: Color = Color.Unspecified,
        disabledContainerColor: Color = Color.Unspecified,
        disabledContentColor: Color = Color.Unspecified
    ): ButtonColors = ButtonDefaults.outlinedButtonColors(
        containerColor, contentColor, disabledContainerColor, disabledContentColor
    )

    // The defaults are the filled-button elevation tokens: levels 0, 0, 0, 1 and 0.
    @JvmStatic
    @JvmName("elevation")
    @Composable
    fun elevation(
        defaultElevation: Dp = 0.dp,
        pressedElevation: Dp = 0.dp,
        focusedElevation: Dp = 0.dp,
        hoveredElevation: Dp = 1.dp,
        disabledElevation: Dp = 0.dp
    ): ButtonElevation = ButtonDefaults.buttonElevation(
        defaultElevation, pressedElevation, focusedElevation, hoveredElevation, disabledElevation
    )
}

/** `Color.Companion`'s named colours, `Color.copy`, boxing, and `ColorScheme.primary`. */
object ColorValue {
    @JvmField
    val PALETTE: Palette = Palette

    object Palette {
        @JvmName("black") fun black(): Color = Color.Black
        @JvmName("darkGray") fun darkGray(): Color = Color.DarkGray
        @JvmName("gray") fun gray(): Color = Color.Gray
        @JvmName("green") fun green(): Color = Color.Green
        @JvmName("red") fun red(): Color = Color.Red
        @JvmName("transparent") fun transparent(): Color = Color.Transparent
        @JvmName("white") fun white(): Color = Color.White
        @JvmName("yellow") fun yellow(): Color = Color.Yellow
    }

    /** `Color.copy(alpha, red, green, blue)`; bits 0-3 of [mask] take the colour's own value. */
    @JvmStatic
    @JvmName("copy")
    fun copy(color: Color, alpha: Float, red: Float, green: Float, blue: Float, mask: Int, marker: Any?): Color =
        color.copy(
            alpha = if (mask and 1 != 0) color.alpha else alpha,
            red = if (mask and 2 != 0) color.red else red,
            green = if (mask and 4 != 0) color.green else green,
            blue = if (mask and 8 != 0) color.blue else blue
        )

    /** A colour as an object, for lists such as a gradient's colours. */
    @JvmStatic
    @JvmName("box")
    fun box(color: Color): Color? = color

    /**
     * Takes the scheme as an argument, so this function is not composable and does no theme lookup
     * of its own.
     */
    @JvmStatic
    @JvmName("primary")
    fun primary(colorScheme: ColorScheme): Color = colorScheme.primary
}

/** `RoundedCornerShape(size: Dp)`. */
object RoundedShapes {
    /**
     * Applies the same radius to all four corners; 0.dp gives square corners.
     */
    @JvmStatic
    @JvmName("of")
    fun of(size: Dp): RoundedCornerShape = RoundedCornerShape(size)
}

/** `BorderStroke(width: Dp, color: Color)`. */
object BorderStrokes {
    /**
     * Gives a solid single-colour stroke, which fits the border parameter of both Surface
     * wrappers.
     */
    @JvmStatic
    @JvmName("of")
    fun of(width: Dp, color: Color): BorderStroke = BorderStroke(width, color)
}

/** `Modifier.border(width: Dp, brush: Brush, shape: Shape)`. */
object Borders {
    /**
     * Paints the outline along the given shape at the given width with the brush, so a brush from
     * Gradients gives a gradient border.
     */
    @JvmStatic
    @JvmName("border")
    fun border(modifier: Modifier, width: Dp, brush: Brush, shape: Shape): Modifier =
        modifier.border(width, brush, shape)
}

/** `Modifier.background(color, shape)` and `Modifier.background(brush, shape, alpha)`. */
object Backgrounds {
    /**
     * Has no mask, so both colour and shape must be supplied, unlike the overload below.
     */
    @JvmStatic
    @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape): Modifier = modifier.background(color, shape)

    /**
     * Only bit 1 (value 2) is read; it stands for shape. With mask 2 a null shape is allowed and
     * RectangleShape is used. With bit 1 clear, shape must be non-null or the !! throws.
     */
    @JvmStatic
    @JvmName("background")
    fun background(modifier: Modifier, color: Color, shape: Shape?, mask: Int, marker: Any?): Modifier =
        modifier.background(color, if (mask and 2 != 0) RectangleShape else shape!!)

    /**
     * Bit 1 restores RectangleShape and bit 2 restores alpha 1.0f, which is fully opaque. For
     * example, mask 4 with alpha 0.3f still draws at 1.0f, while mask 0 with alpha 0.3f draws at
     * 30 %.
     */
    @JvmStatic
    fun background(modifier: Modifier, brush: Brush, shape: Shape?, alpha: Float, mask: Int, marker: Any?): Modifier =
        modifier.background(
            brush,
            if (mask and 2 != 0) RectangleShape else shape!!,
            if (mask and 4 != 0) 1.0f else alpha
        )
}

/** `Brush.verticalGradient`, `horizontalGradient` and `radialGradient` (colour-list forms). */
object Gradients {
    /**
     * Bit 0 (colors) is never read, since colors are always required. With mask 14 all three
     * optional values take their defaults: startY 0 and an infinite endY make the gradient span
     * the whole drawing height, and Clamp extends the end colours beyond it.
     */
    @JvmStatic
    @JvmName("verticalGradient")
    fun verticalGradient(
        companion: Brush.Companion, colors: List<Color>, startY: Float, endY: Float, tileMode: TileMode,
        mask: Int, marker: Any?
    ): Brush = companion.verticalGradient(
        colors,
        if (mask and 2 != 0) 0.0f else startY,
        if (mask and 4 != 0) Float.POSITIVE_INFINITY else endY,
        if (mask and 8 != 0) TileMode.Clamp else tileMode
    )

    /**
     * Uses the same bits as verticalGradient, applied along x. With bits 1 and 2 set, the gradient
     * runs from the left edge at x 0 to the full width.
     */
    @JvmStatic
    @JvmName("horizontalGradient")
    fun horizontalGradient(
        companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: TileMode,
        mask: Int, marker: Any?
    ): Brush = companion.horizontalGradient(
        colors,
        if (mask and 2 != 0) 0.0f else startX,
        if (mask and 4 != 0) Float.POSITIVE_INFINITY else endX,
        if (mask and 8 != 0) TileMode.Clamp else tileMode
    )

    /**
     * Offset.Unspecified centres the gradient in the drawing area, and an infinite radius is
     * treated by Compose as half the smaller side of that area.
     */
    @JvmStatic
    @JvmName("radialGradient")
    fun radialGradient(
        companion: Brush.Companion, colors: List<Color>, center: Offset, radius: Float, tileMode: TileMode,
        mask: Int, marker: Any?
    ): Brush = companion.radialGradient(
        colors,
        if (mask and 2 != 0) Offset.Unspecified else center,
        if (mask and 4 != 0) Float.POSITIVE_INFINITY else radius,
        if (mask and 8 != 0) TileMode.Clamp else tileMode
    )
}

/** `Modifier.size`, `width`, `height`, `widthIn`, `heightIn` and the `fillMax*` modifiers. */
object Sizes {
    @JvmStatic
    @JvmName("size")
    fun size(modifier: Modifier, size: Dp): Modifier = modifier.size(size)

    @JvmStatic
    @JvmName("width")
    fun width(modifier: Modifier, width: Dp): Modifier = modifier.width(width)

    @JvmStatic
    @JvmName("height")
    fun height(modifier: Modifier, height: Dp): Modifier = modifier.height(height)

    /**
     * Bits 0 and 1 leave min or max as Dp.Unspecified, which sets no bound on that side. For
     * example, mask 1 with max 300.dp caps the width at 300 dp with no minimum.
     */
    @JvmStatic
    @JvmName("widthIn")
    fun widthIn(modifier: Modifier, min: Dp, max: Dp, mask: Int, marker: Any?): Modifier = modifier.widthIn(
        if (mask and 1 != 0) Dp.Unspecified else min,
        if (mask and 2 != 0) Dp.Unspecified else max
    )

    /**
     * Same bit use as widthIn, applied to height.
     */
    @JvmStatic
    @JvmName("heightIn")
    fun heightIn(modifier: Modifier, min: Dp, max: Dp, mask: Int, marker: Any?): Modifier = modifier.heightIn(
        if (mask and 1 != 0) Dp.Unspecified else min,
        if (mask and 2 != 0) Dp.Unspecified else max
    )

    /**
     * Bit 0 stands for fraction and restores 1.0f, the full incoming maximum. Without it, fraction
     * 0.5f takes half of the maximum width and half of the maximum height.
     */
    @JvmStatic
    fun fillMaxSize(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxSize(if (mask and 1 != 0) 1.0f else fraction)

    /**
     * Same bit use as fillMaxSize, applied to width only.
     */
    @JvmStatic
    fun fillMaxWidth(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxWidth(if (mask and 1 != 0) 1.0f else fraction)

    /**
     * Same bit use as fillMaxSize, applied to height only.
     */
    @JvmStatic
    fun fillMaxHeight(modifier: Modifier, fraction: Float, mask: Int, marker: Any?): Modifier =
        modifier.fillMaxHeight(if (mask and 1 != 0) 1.0f else fraction)
}

/** `Modifier.padding` (all, horizontal/vertical, start/top/end/bottom) and `PaddingValues(all)`. */
object Paddings {
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, all: Dp): Modifier = modifier.padding(all)

    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp): Modifier = modifier.padding(horizontal, vertical)

    /**
     * Bits 0 and 1 zero the horizontal or the vertical padding. For example, mask 2 with
     * horizontal 16.dp pads 16 dp on the left and right only.
     */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, horizontal: Dp, vertical: Dp, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else horizontal,
            if (mask and 2 != 0) 0.dp else vertical
        )

    /**
     * Bits 0 to 3 zero start, top, end and bottom in that order. For example, mask 5 (bits 0 and
     * 2) with top 8.dp and bottom 4.dp pads only 8 dp on top and 4 dp below. Start and end follow
     * the layout direction.
     */
    @JvmStatic
    @JvmName("padding")
    fun padding(modifier: Modifier, start: Dp, top: Dp, end: Dp, bottom: Dp, mask: Int, marker: Any?): Modifier =
        modifier.padding(
            if (mask and 1 != 0) 0.dp else start,
            if (mask and 2 != 0) 0.dp else top,
            if (mask and 4 != 0) 0.dp else end,
            if (mask and 8 != 0) 0.dp else bottom
        )

    @JvmStatic
    @JvmName("PaddingValues")
    fun PaddingValues(all: Dp): PaddingValues = androidx.compose.foundation.layout.PaddingValues(all)
}

/** `Arrangement.spacedBy(space: Dp)`. */
object Arrangements {
    /**
     * Puts the fixed gap only between neighbouring children, not before the first or after the
     * last. The result fits the arrangement slot of both Row and Column.
     */
    @JvmStatic
    @JvmName("spacedBy")
    fun spacedBy(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

/** `Modifier.basicMarquee(...)`. */
object Marquees {
    /**
     * Bits 0 to 5 stand for iterations, animationMode, repeatDelayMillis, initialDelayMillis,
     * spacing and velocity. A null spacing is accepted only when bit 4 is set; otherwise the !!
     * throws.
     */
    @JvmStatic
    @JvmName("basicMarquee")
    fun basicMarquee(
        modifier: Modifier, iterations: Int, animationMode: MarqueeAnimationMode, repeatDelayMillis: Int,
        initialDelayMillis: Int, spacing: MarqueeSpacing?, velocity: Dp, mask: Int, marker: Any?
    ): Modifier {
        // The mode is settled before the call because the default initial delay depends on it.
        val mode = if (mask and 2 != 0) MarqueeAnimationMode.Immediately else animationMode
        // The effective repeat delay is also settled first, because the default initial delay may
        // copy it.
        val repeatDelay = if (mask and 4 != 0) MarqueeDefaults.RepeatDelayMillis else repeatDelayMillis
        return modifier.basicMarquee(
            iterations = if (mask and 1 != 0) MarqueeDefaults.Iterations else iterations,
            animationMode = mode,
            repeatDelayMillis = repeatDelay,
            initialDelayMillis = if (mask and 8 != 0) {
                // When the initial delay takes its default, Immediately waits one repeat delay and
                // any other mode starts at 0. For example, mask 12 in Immediately mode gives an
                // initial delay equal to MarqueeDefaults.RepeatDelayMillis.
                if (mode == MarqueeAnimationMode.Immediately) repeatDelay else 0
            } else {
                initialDelayMillis
            },
            spacing = if (mask and 16 != 0) MarqueeDefaults.Spacing else spacing!!,
            velocity = if (mask and 32 != 0) MarqueeDefaults.Velocity else velocity
        )
    }
}

/** `MarqueeAnimationMode.Immediately`. */
object MarqueeMode {
    /**
     * A static handle on Modes, so the mode is read as MarqueeMode.MODES.immediately().
     */
    @JvmField
    val MODES: Modes = Modes

    object Modes {
        @JvmName("immediately") fun immediately(): MarqueeAnimationMode = MarqueeAnimationMode.Immediately
    }
}

/** `TextOverflow.Ellipsis`. */
object TextOverflowMode {
    /**
     * A static handle on Modes, so the value is read as TextOverflowMode.MODES.ellipsis().
     */
    @JvmField
    val MODES: Modes = Modes

    object Modes {
        @JvmName("ellipsis") fun ellipsis(): TextOverflow = TextOverflow.Ellipsis
    }
}

/** `TextAlign.Center`, and a `TextAlign` as the object that `Text(textAlign = ...)` takes. */
object TextAlignMode {
    /**
     * A static handle on Modes, so the value is read as TextAlignMode.MODES.center().
     */
    @JvmField
    val MODES: Modes = Modes

    object Modes {
        @JvmName("center") fun center(): TextAlign = TextAlign.Center
    }

    /**
     * The nullable return type makes the JVM hand back a boxed TextAlign; the value itself is
     * unchanged.
     */
    @JvmStatic
    @JvmName("box")
    fun box(textAlign: TextAlign): TextAlign? = textAlign
}

/** `Modifier.clickable(enabled, onClickLabel, role, onClick)`. */
object Clickables {
    /**
     * Bits 0, 1 and 2 restore enabled true, no click label and no role. onClick has no bit and is
     * always used, so mask 7 gives a plain enabled click.
     */
    @JvmStatic
    @JvmName("clickable")
    fun clickable(
        modifier: Modifier, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int,
        marker: Any?
    ): Modifier = modifier.clickable(
        if (mask and 1 != 0) true else enabled,
        if (mask and 2 != 0) null else onClickLabel,
        if (mask and 4 != 0) null else role,
        onClick
    )
}

/** `Modifier.verticalScroll(state, enabled, flingBehavior, reverseScrolling)`. */
object Scrolls {
    /**
     * state has no default, so bit 0 is unused. Bits 1 to 3 give enabled true, a null
     * flingBehavior (which means the library's default fling) and normal top-to-bottom scrolling.
     */
    @JvmStatic
    fun verticalScroll(
        modifier: Modifier, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?,
        reverseScrolling: Boolean, mask: Int, marker: Any?
    ): Modifier = modifier.verticalScroll(
        state,
        if (mask and 2 != 0) true else enabled,
        if (mask and 4 != 0) null else flingBehavior,
        if (mask and 8 != 0) false else reverseScrolling
    )
}

/** `Modifier.aspectRatio(ratio, matchHeightConstraintsFirst)`. */
object AspectRatios {
    /**
     * ratio is width divided by height. For example, 16f / 9f with mask 2 gives a 16:9 box that is
     * sized from the width constraints first.
     */
    @JvmStatic
    fun aspectRatio(modifier: Modifier, ratio: Float, matchHeightConstraintsFirst: Boolean, mask: Int, marker: Any?): Modifier =
        modifier.aspectRatio(ratio, if (mask and 2 != 0) false else matchHeightConstraintsFirst)
}

/** `RowScope.weight(weight, fill)`. */
object RowScopeWeight {
    /**
     * weight exists only inside RowScope, so the scope is taken as a parameter and entered with
     * with. Bit 1 restores fill true. Two siblings each given weight 1f split the leftover width
     * 1:1.
     */
    @JvmStatic
    fun weight(scope: RowScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}

/** `ColumnScope.weight(weight, fill)`. */
object ColumnScopeWeight {
    /**
     * Same as the row version, dividing leftover height instead of width.
     */
    @JvmStatic
    fun weight(scope: ColumnScope, modifier: Modifier, weight: Float, fill: Boolean, mask: Int, marker: Any?): Modifier =
        with(scope) { modifier.weight(weight, if (mask and 2 != 0) true else fill) }
}

/** `LazyListScope.item(key, contentType, content)` and `LazyListScope.items(count, key, contentType, itemContent)`. */
object LazyListItems {
    /**
     * Bits 0 and 1 set key and contentType to null. With a null key, the item is keyed by its
     * position in the list.
     */
    @JvmStatic
    fun item(
        scope: LazyListScope, key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit,
        mask: Int, marker: Any?
    ) {
        scope.item(if (mask and 1 != 0) null else key, if (mask and 2 != 0) null else contentType, content)
    }

    /**
     * Bits 1 and 2 stand for key and contentType; count, at bit 0, has no default. A null
     * contentType is accepted only with bit 2 set, which substitutes a lambda returning null for
     * every index.
     */
    @JvmStatic
    fun items(
        scope: LazyListScope, count: Int, key: ((index: Int) -> Any)?, contentType: ((index: Int) -> Any?)?,
        itemContent: @Composable LazyItemScope.(index: Int) -> Unit, mask: Int, marker: Any?
    ) {
        scope.items(
            count,
            if (mask and 2 != 0) null else key,
            if (mask and 4 != 0) { _ -> null } else contentType!!,
            itemContent
        )
    }
}

/** `mutableStateOf(value, policy)`. */
object SnapshotStates {
    /**
     * Bit 1 restores structuralEqualityPolicy, under which writing a value equal by equals to the
     * current one does not notify readers.
     */
    @JvmStatic
    fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)
}

/** `tween(durationMillis, delayMillis, easing)`. */
object AnimationSpecs {
    /**
     * Bits 0 to 2 restore the library's default duration, no delay and FastOutSlowInEasing. For
     * example, mask 6 with durationMillis 500 gives a 500 ms tween that starts at once with that
     * easing.
     */
    @JvmStatic
    fun <T> tween(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int, marker: Any?): TweenSpec<T> =
        tween(
            if (mask and 1 != 0) AnimationConstants.DefaultDurationMillis else durationMillis,
            if (mask and 2 != 0) 0 else delayMillis,
            if (mask and 4 != 0) FastOutSlowInEasing else easing!!
        )
}

/**
 * The `Updater` of a layout node (`Updater.constructor-impl` and `Updater.set-impl`): the updater
 * is the composer itself, and a value is applied to the node only when it is inserted or changed.
 */
object LayoutUpdater {
    /**
     * The updater is the composer itself, so wrapping returns it unchanged, and set must then be
     * given this same composer.
     */
    @JvmStatic
    fun wrap(composer: Composer): Composer = composer

    /**
     * value is both the argument handed to block and what the composer's current slot remembers.
     * It is compared with equals, and block runs on the node being built.
     */
    @JvmStatic
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) {
        // On first insertion there is no stored value to compare against, so block always runs.
        // Later it runs only when the value differs; a value equal to the last one is skipped.
        // Because rememberedValue reads the next slot, calls must happen in the same order on
        // every composition.
        if (composer.inserting || composer.rememberedValue() != value) {
            // The value is stored before block is applied so that the next recomposition compares
            // against it.
            composer.updateRememberedValue(value)
            composer.apply(value, block)
        }
    }
}
