/*
 * Exposes the processor count reported by the runtime, read once when the class loads.
 */
package R;

public abstract class Parallelism {
    public static final int PROCESSORS = Runtime.getRuntime().availableProcessors();
}
