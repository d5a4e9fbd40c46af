/*
 * Holds a mutable shared Placeholder slot, initially null, and one fixed empty Placeholder.
 */
package app.coroutines2;

import support.Placeholder;

public abstract class CoroutineHolders {

    public static Placeholder placeholder = null;

    public static final Placeholder EMPTY = new Placeholder(null, null, null);

}
