package geometry

/** A point on the screen, in viewport units. */
class Position(@JvmField val x: Float, @JvmField val y: Float)
