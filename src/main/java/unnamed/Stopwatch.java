package unnamed;

/**
 * Use this to benchmark how many nanoseconds some actions took to complete.
 */
public class Stopwatch {

    /**
     * The total elapsed time this stopwatch has stored.
     */
    public long totalNanos = 0;

    public long startNanos = 0;

	public Stopwatch() {
		super();
	}

	
    /**
     * Starts this stopwatch so that the {@link #stop()} method can
     * later be called in order to compute the elapsed time.
     */
    public void start() {
        // In strict mode timing starts only when profiling is enabled and the watch is idle.
        // Otherwise it starts only when profiling is disabled.
        boolean strict = RuntimeFlags.strictTiming();

		try{
			boolean enabled = Profiling.enabled;

			if(strict) {
				if(!enabled) {
					return;
				}

				// already running
				if(this.startNanos != 0L) {
					return;
				}
			} else if(enabled) {
				return;
			}
		}catch(ErrorWrapper ex){
			throw rethrow(ex);
		}

        this.startNanos = System.nanoTime();
    }


    /**
     * Stops this stopwatch from benchmarking.
     */
    public void stop() {
    	boolean strict = RuntimeFlags.strictTiming();

 		try{
 			if(!Profiling.enabled) {
 				return;
 			}

 			// not running
 			if(strict && this.startNanos == 0L) {
 				return;
 			}

 			this.totalNanos += System.nanoTime() - this.startNanos;
 		}catch(ErrorWrapper ex){
 			throw rethrow(ex);
 		}

 		// Zero marks the watch as idle, which the strict-mode checks rely on.
 		this.startNanos = 0L;
 	}


    private void reset() {
        this.totalNanos = 0;
        this.startNanos = 0;
    }


	static void resetStopwatch(Stopwatch stopwatch) {
		stopwatch.reset();
	}


	private static ErrorWrapper rethrow(ErrorWrapper x) {
		return x;
	}
}
