/*
 * Lets callers query an implementation's ready and active states separately.
 */
package unnamed;

public interface Activatable {
    boolean isReady();

    boolean isActive();
}
