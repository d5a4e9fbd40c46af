/*
 * Layout carries nothing. Node.create always returns a plain Node, so a WeightedNode comes only
 * from its own constructor.
 */
package app.nodes

/** The layout that the nodes of a kind-5 SwitchedTask are made from. */
class Layout

/** One node made from a layout. */
open class Node(val layout: Layout) {
    companion object {
        fun create(layout: Layout): Node = Node(layout)
    }
}

/** A node that carries a weight. */
class WeightedNode(layout: Layout, private val weight: Int) : Node(layout) {
    fun weight(): Int = weight
}
