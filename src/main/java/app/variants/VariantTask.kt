package app.variants

/** What ObjectFactory kinds 3 to 7 build: holds only its kind. */
class VariantTask(@JvmField val kind: Int)
