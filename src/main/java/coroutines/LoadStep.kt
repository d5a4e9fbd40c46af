/*
 * The two values that a load's progress flow can report: LOAD_LIST and LOADING_WORLD.
 */
package coroutines

/** The steps a load reports while it runs. */
enum class LoadStep {
    LOAD_LIST,
    LOADING_WORLD,
}
