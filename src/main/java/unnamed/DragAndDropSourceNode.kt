package unnamed

@ho5
internal class DragAndDropSourceNode(
    var v: (hw4) -> Unit,
    var w: suspend cu4.() -> Unit
) : y54(), a89 {

    var x: Long = rk8.b.a()

    init {
        val dragHost: wt4 = K1(yt4.a())
        // Captured here because inside the lambda, this is the pointer input scope, not this node.
        val node = this
        // Each pointer input scope is wrapped as a drag source and handed to the drag content
        K1(v0i.a {
            val scope = DragSourceScope(this, dragHost, node)
            w.invoke(scope)
        })
    }

    override fun e(x: Long) {
        this.x = x
    }
}
