/*
 * Smooths a stream of inputs: it sums them, moves a tracked position toward the sum, and caps each
 * step at a running average.
 */
package unnamed;

public class SmoothingFilter {

    private float velocity;
    private float position;
    private float smoothed;

    public float update(float input, float scale) {
        velocity += input;
        input = (velocity - position) * scale;
        smoothed += (input - smoothed) * 0.5F;

        // Example: a first `update(10, 1)` gives target 10 and smoothed 5, so 5 is returned and
        // position becomes 5.
        if (input > 0.0F && input > smoothed || input < 0.0F && input < smoothed) {
            input = smoothed;
        }

        position += input;
        return input;
    }

    public void reset() {
        velocity = 0.0F;
        position = 0.0F;
        smoothed = 0.0F;
    }
}
