/*
 * Abstract contract for stack-like objects whose text, flags, options and rule come from
 * subclasses; only equality is implemented here.
 */
package unnamed;

import java.util.Collection;

import javax.annotation.Nullable;

public abstract class StackBase {

    public abstract String getName();

    public abstract String translate(String key);

    public abstract boolean isStackable();

    public abstract boolean isDamaged();

    public abstract StackOption getPrimaryOption();

    public abstract StackFormatting getFormatting();

    public abstract Collection getLore();

    public abstract StackOption getSecondaryOption();

    public abstract StackRule getRule();

    /**
     * Identity check only: true just when o is this same object, false for null or any other
     * instance.
     */
    public boolean isEqualTo(@Nullable StackBase o) {
        if (o == null) {
            return false;
        }
        return o == this;
    }
}
