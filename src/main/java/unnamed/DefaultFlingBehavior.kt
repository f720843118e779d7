package unnamed

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.animation.core.animateDecay
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.MotionDurationScale
import java.util.concurrent.CancellationException
import kotlin.math.abs
import kotlinx.coroutines.withContext

class DefaultFlingBehavior(
    var flingDecay: DecayAnimationSpec<Float>,
    private val flingContext: MotionDurationScale = DefaultScrollMotionDurationScale
) : FlingBehavior {
    // number of animation frames run by the last fling
    var lastAnimationCycleCount: Int = 0

    override suspend fun ScrollScope.performFling(initialVelocity: Float): Float {
        // Reset each fling so lastAnimationCycleCount reflects only this fling's frames.
        lastAnimationCycleCount = 0

        return withContext(flingContext) {
            // At speeds of 1 or less, skip the animation and return the velocity unconsumed.
            if (!(abs(initialVelocity) > 1f)) return@withContext initialVelocity

            var velocityLeft = initialVelocity
            var lastValue = 0f
            val animationState = AnimationState(0f, initialVelocity)
            try {
                animationState.animateDecay(flingDecay) {
                    // The decay value is cumulative from 0, so each frame scrolls only the change
                    // since the previous frame.
                    val delta = this.value - lastValue
                    val consumed = scrollBy(delta)
                    lastValue = this.value
                    velocityLeft = this.velocity

                    // avoid rounding errors and stop when the scrolling does not bring result anymore
                    if ((abs(delta - consumed) > 0.5f)) this.cancelAnimation()

                    lastAnimationCycleCount++
                }
            } catch (exception: CancellationException) {
                velocityLeft = animationState.velocity
            }

            velocityLeft
        }
    }
}

// Runs the fling at normal speed (the library's DefaultScrollMotionDurationScale is internal).
private val DefaultScrollMotionDurationScale = object : MotionDurationScale {
    override val scaleFactor: Float
        get() = 1f
}
