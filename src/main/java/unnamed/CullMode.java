package unnamed;

/** A group of GL state that is switched on and off as one. */
public interface CullMode {
    /**
     * Switches the whole group on. deactivate switches the same group off.
     */
    void activate();

    void deactivate();
}
