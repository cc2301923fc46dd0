/*
 * An entry carrying a type, a fixed index, a running count and a state limit, whose activity check
 * depends on the global mode flags.
 */
package unnamed;

class TimedEntry2 {
    public Class type;
    public final int index;
    public int count;
    public int state;
    public boolean enabled;

    public TimedEntry2(final Class type, final int index, final int state, final boolean enabled) {
        this.type = type;
        this.index = index;
        this.state = state;
        this.enabled = enabled;
    }

    public TimedEntry2(final Class type, final int index, final int state) {
        this(type, index, state, false);
    }

    public boolean isActiveAt(final int kind) {
        return Flags.isAltMode() ? (this.state & 0x1) != 0x0 : (this.state == 0 || this.count < this.state);
    }

    public boolean isActive() {
        // In normal mode a state of 0 means no limit, and otherwise the entry stays active while
        // count is below state; in the other mode only the low bit of state decides.
        return Flags.isNormalMode() ? (this.state == 0 || this.count < this.state) : ((this.state & 0x1) != 0x0);
    }

}
