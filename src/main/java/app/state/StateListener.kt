/*
 * As a fun interface, it can be given as a Kotlin lambda.
 */
package app.state

/** Told of the new top of the back stack and the state just removed (null on push). */
fun interface StateListener {
    fun onStateChanged(newTop: State, removed: State?)
}
