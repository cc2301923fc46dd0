package unnamed;

/** Cached colour logic operation. */
class LogicOpCache {
    public GlToggle toggle = new GlToggle(3058);
    /**
     * Starts at 5379, which is the value of LogicOpState.COPY.
     */
    public int op = 5379;

    LogicOpCache(KindOrdinalMap marker) {
    }
}
