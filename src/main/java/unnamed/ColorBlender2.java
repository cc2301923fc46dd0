/*
 * Mixes the colour arrays produced by up to three BlendStage objects into one array, weighted by
 * two strengths read from the World. selectBlend first decides whether blending is needed at all;
 * if not, the primary stage fills the caller's array directly. Otherwise each stage with a large
 * enough weight fills the next free buffer, the caller's array first and then two scratch arrays.
 * blendPixels or blendPixelsTriple then mixes the filled buffers per pixel into the caller's
 * array. The scratch arrays are kept on the instance and shared by every call.
 */
package unnamed;

public class ColorBlender2 {

    private BlendStage primary;
    private BlendStage secondary;
    private BlendStage tertiary;
    /**
     * Scratch buffers for the second and third drawing stages; they start empty and selectBlend
     * resizes them to the output array's length.
     */
    private int[] scratchA = new int[0];
    private int[] scratchB = new int[0];

    public ColorBlender2(BlendStage primary, BlendStage secondary, BlendStage tertiary) {
        // A missing stage is filled in from its neighbour
        if (secondary != null) {
            if (tertiary == null) {
                tertiary = secondary;
            }
        } else if (tertiary != null) {
            // Only the tertiary stage was given, so the primary stage also serves as the secondary
            // one; when neither is given, both stay null.
            secondary = primary;
        }
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    public boolean selectBlend(World world, float time, int[] colors, boolean flag, float partialTicks) {
        // Without any extra stage only the primary one draws
        if (this.secondary == null && this.tertiary == null) {
            return this.primary.fillColors(world, time, colors, flag);
        }

        // Plain and static channel types skip blending whatever the strengths are.
        ChannelType type = world.environment.getChannelType();
        if (type == ChannelType.PLAIN || type == ChannelType.STATIC) {
            return this.primary.fillColors(world, time, colors, flag);
        }

        float secondaryStrength = world.getSecondaryStrength(partialTicks);
        float tertiaryStrength = world.getTertiaryStrength(partialTicks);
        float epsilon = 0.0001F;
        // When both strengths are at or below 0.0001, the extra stages would barely show, so only
        // the primary stage draws.
        if (!(secondaryStrength > epsilon) && !(tertiaryStrength > epsilon)) {
            return this.primary.fillColors(world, time, colors, flag);
        }

        // With secondary strength 0 the division is skipped, so primaryWeight is 1 and the other
        // two weights are 0, leaving only the primary stage to draw.
        if (secondaryStrength > 0.0F) {
            // Tertiary strength becomes a fraction of secondary strength. For example, with
            // secondary 0.5 and tertiary 0.25, it becomes 0.5, giving weights 0.5, 0.25 and 0.25.
            // The three weights always sum to 1.
            tertiaryStrength = tertiaryStrength / secondaryStrength;
        }
        float primaryWeight = 1.0F - secondaryStrength;
        // The tertiary share is taken out of the secondary strength, so the weights sum to 1.
        float tertiaryWeight = secondaryStrength * tertiaryStrength;
        float secondaryWeight = secondaryStrength - tertiaryWeight;

        // The buffers are reallocated only when the length changes, so repeated calls with arrays
        // of the same size reuse them.
        if (this.scratchA.length != colors.length) {
            this.scratchA = new int[colors.length];
            this.scratchB = new int[colors.length];
        }

        // Each stage that draws writes into the next free buffer; the first one is the output
        int count = 0;
        int[][] targets = new int[][]{colors, this.scratchA, this.scratchB};
        float[] weights = new float[3];

        // A stage that returns false leaves its buffer free for the next stage and its weight is
        // dropped, so the remaining weights then sum to less than 1.
        if (primaryWeight > epsilon && this.primary.fillColors(world, time, targets[count], flag)) {
            weights[count++] = primaryWeight;
        }
        if (secondaryWeight > epsilon && this.secondary != null
                && this.secondary.fillColors(world, time, targets[count], flag)) {
            weights[count++] = secondaryWeight;
        }
        if (tertiaryWeight > epsilon && this.tertiary != null
                && this.tertiary.fillColors(world, time, targets[count], flag)) {
            weights[count++] = tertiaryWeight;
        }

        if (count == 2) {
            return this.blendPixels(targets[0], weights[0], targets[1], weights[1]);
        }
        if (count == 3) {
            return this.blendPixelsTriple(targets[0], weights[0], targets[1], weights[1], targets[2], weights[2]);
        }
        // Reached when one stage drew, whose colours are already in colors, or when none did.
        return true;
    }

    /**
     * Mixes other into target in place and returns false without writing anything when the lengths
     * differ.
     */
    private boolean blendPixels(int[] target, float targetWeight, int[] other, float otherWeight) {
        if (other.length != target.length) {
            return false;
        }

        for (int index = 0; index < target.length; index++) {
            int first = target[index];
            int firstRed = first >> 16 & 0xff;
            int firstGreen = first >> 8 & 0xff;
            int firstBlue = first & 0xff;
            int second = other[index];
            int secondRed = second >> 16 & 0xff;
            int secondGreen = second >> 8 & 0xff;
            int secondBlue = second & 0xff;
            // Each channel is the weighted sum truncated toward zero: red 200 at 0.5 plus red 100
            // at 0.5 gives 150.
            int red = (int) (firstRed * targetWeight + secondRed * otherWeight);
            int green = (int) (firstGreen * targetWeight + secondGreen * otherWeight);
            int blue = (int) (firstBlue * targetWeight + secondBlue * otherWeight);
            // Input alpha is discarded, and every result pixel is fully opaque.
            target[index] = 0xff000000 | red << 16 | green << 8 | blue;
        }

        return true;
    }

    /**
     * Both lengths are checked before any write, so a mismatch leaves target as the first stage
     * drew it.
     */
    private boolean blendPixelsTriple(int[] target, float targetWeight, int[] second, float secondWeight,
            int[] third, float thirdWeight) {
        if (second.length != target.length) {
            return false;
        }
        if (third.length != target.length) {
            return false;
        }

        for (int index = 0; index < target.length; index++) {
            int first = target[index];
            int firstRed = first >> 16 & 0xff;
            int firstGreen = first >> 8 & 0xff;
            int firstBlue = first & 0xff;
            int middle = second[index];
            int secondRed = middle >> 16 & 0xff;
            int secondGreen = middle >> 8 & 0xff;
            int secondBlue = middle & 0xff;
            int last = third[index];
            int thirdRed = last >> 16 & 0xff;
            int thirdGreen = last >> 8 & 0xff;
            int thirdBlue = last & 0xff;
            // With weights 0.5, 0.25 and 0.25 on reds 200, 100 and 40, this gives 100 + 25 + 10 =
            // 135.
            int red = (int) (firstRed * targetWeight + secondRed * secondWeight + thirdRed * thirdWeight);
            int green = (int) (firstGreen * targetWeight + secondGreen * secondWeight + thirdGreen * thirdWeight);
            int blue = (int) (firstBlue * targetWeight + secondBlue * secondWeight + thirdBlue * thirdWeight);
            target[index] = 0xff000000 | red << 16 | green << 8 | blue;
        }

        return true;
    }
}
