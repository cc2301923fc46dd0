/*
 * An immutable weight derived once from climate, world time, inhabited time and a moon factor;
 * getValue, isValueAbove and computeFactor all read that stored value.
 */
package unnamed;

import javax.annotation.concurrent.Immutable;

@Immutable
public class TimeWeight {

    private final float value;
    private final Climate climate;

    public TimeWeight(final Climate climate, final long worldTime, final long inhabitedTime, final float moonFactor) {
        this.climate = climate;
        this.value = this.computeValue(climate, worldTime, inhabitedTime, moonFactor);
    }

    public float getValue() {
        return this.value;
    }

    public boolean isValueAbove(final float threshold) {
        return Flags.isNormalMode() ? this.value > threshold : this.value != threshold;
    }

    public float computeFactor() {
        if (Flags.isNormalMode()) {
            // Normal mode maps the value linearly from 2..4 onto 0..1, clamped at both ends: a
            // value of 3.0 gives (3-2)/2 = 0.5.
            return (this.value < 2.0f) ? 0.0f : ((this.value > 4.0f) ? 1.0f : ((this.value - 2.0f) / 2.0f));
        }
        return !(this.value <= 2.0f) ? 1.0f : ((this.value - 2.0f) / 2.0f);
    }

    private float computeValue(final Climate climate, final long worldTime, final long inhabitedTime, final float moonFactor) {
        final boolean flag = climate == Climate.SEVERE;
        float f = 0.0f;
        if (climate == Climate.NONE) {
            return 0.0f;
        }
        // Example: worldTime 792000 gives (792000-72000)/1440000 = 0.5, so f1 = 0.125 and f2 =
        // 0.875; inhabitedTime 1800000 adds 0.5*0.75 = 0.375 outside SEVERE, and moonFactor 1.0
        // adds 0.25 capped at f1 = 0.125, so the result is level*1.375.
        final float f1 = MathUtil2.clampFloat((worldTime + -72000.0f) / 1440000.0f, 0.0f, 1.0f) * 0.25f;
        final float f2 = 0.75f + f1;
        f += MathUtil2.clampFloat(inhabitedTime / 3600000.0f, 0.0f, 1.0f) * (flag ? 1.0f : 0.75f);
        f += MathUtil2.clampFloat(moonFactor * 0.25f, 0.0f, f1);
        if (climate == Climate.MILD) {
            f *= 0.5f;
        }
        return climate.getLevel() * (f2 + f);
    }
}
