/*
 * A stateless singleton: the private constructor leaves INSTANCE as the only object.
 */
package app.defaults;

/**
 * The constant bound into the graph for the step sounds.
 */
public final class SharedDefaults {
    public static final SharedDefaults INSTANCE = new SharedDefaults();

    private SharedDefaults() {
    }
}
