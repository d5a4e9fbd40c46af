package geometry

// A point given as fractions of a size: (0.5, 0.5) is the centre.
data class Anchor(@JvmField val x: Float, @JvmField val y: Float)
