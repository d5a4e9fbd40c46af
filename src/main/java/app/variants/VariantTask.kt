package app.variants

/** A task with no dependencies, built by ObjectFactory; kind picks its variant. */
class VariantTask(@JvmField val kind: Int)
