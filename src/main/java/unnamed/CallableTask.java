package unnamed;

import java.util.concurrent.Callable;

/** A detail of a report or a piece of work whose value is worked out only when it is asked for. */
public interface CallableTask<V> extends Callable<V> {
}
