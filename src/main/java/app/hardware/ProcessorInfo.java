package app.hardware;

public abstract class ProcessorInfo {
    /**
     * Number of processors available to the Java runtime.
     */
    public static final int processorCount;

    static {
        // Read once at class load, so later changes stay unseen.
        processorCount = Runtime.getRuntime().availableProcessors();
    }
}
