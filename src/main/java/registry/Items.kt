/*
 * An empty class whose only member is an empty companion object.
 */
package registry

/** The item registry's class; drops touch its companion so that it is initialized first. */
class Items {
    companion object
}
