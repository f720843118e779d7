/*
 * Compose disposal handle that detaches the given observer from the owner's lifecycle, so it stops
 * receiving events after disposal.
 */
package unnamed

import androidx.compose.runtime.DisposableEffectResult

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleObserver

class LifecycleObserverRemover(
    private val owner: LifecycleOwner,
    private val observer: LifecycleObserver
) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
