package geometry

// A pair of values whose fields Java reads directly; equal pairs are equal map keys.
data class Point2(@JvmField val first: Any?, @JvmField val second: Any?)
