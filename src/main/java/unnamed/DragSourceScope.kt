package unnamed

import androidx.compose.ui.platform.ViewConfiguration

/**
 * Every member forwards to delegate except G, which starts the drag through dragHost.
 */
internal class DragSourceScope(
    private val delegate: s4e,
    private val dragHost: wt4,
    private val node: DragAndDropSourceNode
) : cu4, s4e {

    override val viewConfiguration: ViewConfiguration
        get() = delegate.viewConfiguration

    override val density: Float
        get() = delegate.density

    override fun A(f: Float): Float {
        return delegate.A(f)
    }

    override fun B(): Float {
        return delegate.B()
    }

    override fun B0(z: Boolean) {
        delegate.B0(z)
    }

    override fun E(l: Long): Long {
        return delegate.E(l)
    }

    override fun G(data: gu4) {
        // node.v is read on each call, so a callback reassigned on the node applies to the next
        // drag. The size passed comes from the delegate's a().
        dragHost.drag_12SF9DM(data, sk8.h(this.a()), node.v)
    }

    override fun a(): Long {
        return delegate.a()
    }

    override fun c(f: Float): Long {
        return delegate.c(f)
    }

    override fun d(l: Long): Float {
        return delegate.d(l)
    }

    override fun f(l: Long): Long {
        return delegate.f(l)
    }

    override fun j(i: Int): Long {
        return delegate.j(i)
    }

    override fun k(f: Float): Long {
        return delegate.k(f)
    }

    override suspend fun <R> k0(h: suspend ft0.() -> R): R {
        return delegate.k0(h)
    }

    override fun k1(f: Float): Float {
        return delegate.k1(f)
    }

    override fun l1(): Boolean {
        return delegate.l1()
    }

    override fun n0(mt: mt4): bxe {
        return delegate.n0(mt)
    }

    override fun p(): Long {
        return delegate.p()
    }

    override fun s0(f: Float): Int {
        return delegate.s0(f)
    }

    override fun s1(l: Long): Int {
        return delegate.s1(l)
    }

    override fun x0(l: Long): Float {
        return delegate.x0(l)
    }

    override fun z(i: Int): Float {
        return delegate.z(i)
    }
}
