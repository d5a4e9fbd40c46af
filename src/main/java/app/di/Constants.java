package app.di;

// == FACTORIES
public abstract class Constants {
    /**
     * Kind 0 of ObjectFactory, whose get() returns a new DefaultInstance on every call.
     */
    public static final ObjectFactory DEFAULT_FACTORY = new ObjectFactory(0);
}
