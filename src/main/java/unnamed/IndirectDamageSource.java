package unnamed;

import javax.annotation.Nullable;

/** Harm done through something else, such as a thrown or shot thing, blamed on whoever sent it. */
public class IndirectDamageSource extends DamageSource {
    /**
     * immediateSource is the thing that struck; trueSource is who sent it, null when nobody did.
     */
    public IndirectDamageSource(String type, Entity2 immediateSource, @Nullable Entity2 trueSource) {
        super(type, immediateSource, trueSource);
    }
}
