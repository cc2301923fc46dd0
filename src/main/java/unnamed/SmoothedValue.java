/*
 * Eases a float toward each new reading based on wall-clock time since the previous update, with
 * separate time constants for rising and falling readings. update stores the result and timestamp,
 * so each step depends on the call before it; when the fast-path flag is off, readings pass
 * straight through.
 */
package unnamed;

public class SmoothedValue {
   private float value;
   private float target;
   private float secondaryTarget;
   private long lastUpdateTime;

   public SmoothedValue(float value, float target) {
      this(value, target, target);
   }

   public SmoothedValue(float value, float target, float secondaryTarget) {
      this.value = value;
      this.target = target;
      this.secondaryTarget = secondaryTarget;
      this.lastUpdateTime = System.currentTimeMillis();
   }

   /**
    * Replaces both time constants before updating, so the new ones already apply to this step.
    */
   public float smoothTo(float newValue, float newTarget, float newSecondaryTarget) {
      this.target = newTarget;
      this.secondaryTarget = newSecondaryTarget;
      return this.update(newValue);
   }

   public float update(float newValue) {
      long currentTime = System.currentTimeMillis();
      boolean fastPath = Flags.isFastPath();
      float oldValue = this.value;
      long timeDiffMs = currentTime - this.lastUpdateTime;
      // Elapsed milliseconds become seconds, so the time constants are in seconds.
      float timeDiff = (float)timeDiffMs / 1000.0F;
      // Rising values use the target as time constant, falling ones the secondary target
      float adjTarget;
      if (!fastPath) {
         adjTarget = newValue;
      } else if (newValue >= oldValue) {
         adjTarget = this.target;
      } else {
         adjTarget = this.secondaryTarget;
      }

      float result = interpolate(oldValue, newValue, timeDiff, adjTarget);
      this.value = result;
      this.lastUpdateTime = currentTime;
      return result;
   }

   public static float interpolate(float oldValue, float target, float timeDiff, float sensitivity) {
      boolean fastPath = Flags.isFastPath();
      if (!fastPath) {
         // With the flag off the fourth argument is returned as is; update passes the new reading
         // there, so the value jumps straight to it.
         return sensitivity;
      }

      // Zero or negative elapsed time, e.g. two calls in the same millisecond, keeps the old
      // value.
      if (timeDiff <= 0.0F) {
         return oldValue;
      }

      float delta = target - oldValue;
      // Easing only applies while less than one time constant has passed and the gap is not
      // negligible; otherwise the target is reached at once. Example: sensitivity 1.0 and timeDiff
      // 0.1 give normalizedDelta 10, denominator 4.61 - 1/1.13 ≈ 3.725 and weight 0.3725, so going
      // from 0 toward 10 yields about 3.73.
      if (sensitivity > 0.0F && timeDiff < sensitivity && Math.abs(delta) > 1.0E-6F) {
         float normalizedDelta = sensitivity / timeDiff;
         // Easing curve scaled by the elapsed share of the time constant
         float weightDenominator = 4.61F - 1.0F / (0.13F + normalizedDelta / 10.0F);
         float weight = timeDiff / sensitivity * weightDenominator;
         weight = FloatMath.clamp(weight, 0.0F, 1.0F);
         return oldValue + delta * weight;
      }

      return target;
   }

   private static ErrorWrapper rethrow(ErrorWrapper error) {
      return error;
   }
}
