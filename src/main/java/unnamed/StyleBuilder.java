/*
 * Mutable builder for a labelled style. The label is fixed at construction, and protected setters
 * change border width, spacing, scales, colour, fill, border and tooltip, each returning this so
 * calls can be chained. Values are read back through static accessors that take the builder as an
 * argument. setWidth writes maxScale rather than a width field, and when the bypass flag is set it
 * returns without changing anything.
 */
package unnamed;

import javax.annotation.Nullable;

public class StyleBuilder {
    private final String label;
    private float borderWidth = 0.1F, spacing = 0.2F, maxScale = 0.5F, minScale = 0.5F;
    private int color = 0xFFFFFF;
    private boolean filled = false;
    private boolean bordered = true;
    @Nullable
    private String tooltip = null;
    private static final String errorMessage;

    static {
        char[] data = "".toCharArray();
        int key = 2;
        int last = data.length;
        // decodes the string in place
        int index = 0, mask;
        do {
            char c = data[index];
            // The mask cycles through seven values by index mod 7, and each char is XORed with
            // both that mask and key 2.
            switch (index % 7) {
                case 0:  mask = 0x67; break; // 103
                case 1:  mask = 0x21; break; // 33
                case 2:  mask = 0x2D; break; // 45
                case 3:  mask = 0x39; break; // 57
                case 4:  mask = 0x18; break; // 24
                case 5:  mask = 0x6D; break; // 109
                default: mask = 0x41; break; // 65
            }
            data[index] = (char) (c ^ key ^ mask);
            index += 1;
        } while (index < last);

        // The interned result is the message that setWidth throws for a rejected value.
        errorMessage = new String(data).intern();
    }

    public StyleBuilder(String name) {
        label = name;
    }

    protected StyleBuilder setWidth(float value) {
        int width = Flags.bypassed() ? 1 : 0;
        if (width != 0) {
            return this;
        }
        // The bounds are exclusive, so 0.1, 0.2 and values outside that span pass; e.g. 0.15
        // throws while 0.25 is stored in maxScale.
        if (value > 0.1F && value < 0.2F) {
            throw new IllegalArgumentException(errorMessage);
        }
        maxScale = value;
        return this;
    }

    protected StyleBuilder setMinScale(float value) {
        minScale = value;
        return this;
    }

    protected StyleBuilder setBorderWidth(float value) {
        borderWidth = value;
        return this;
    }

    protected StyleBuilder setSpacing(float value) {
        spacing = value;
        return this;
    }

    protected StyleBuilder disableBorder() {
        bordered = false;
        return this;
    }

    protected StyleBuilder enableFill() {
        filled = true;
        return this;
    }

    protected StyleBuilder setColor(int value) {
        color = value;
        return this;
    }

    protected StyleBuilder setTooltip(String value) {
        tooltip = value;
        return this;
    }

    /**
     * These static accessors read from the builder passed in, not from this, so a null argument
     * throws NullPointerException.
     */
    static String getLabel(StyleBuilder yoink) {
        return yoink.label;
    }

    static float getBorderWidth(StyleBuilder yoink) {
        return yoink.borderWidth;
    }

    static float getSpacing(StyleBuilder yoink) {
        return yoink.spacing;
    }

    static float getMaxScale(StyleBuilder yoink) {
        return yoink.maxScale;
    }

    static float getMinScale(StyleBuilder yoink) {
        return yoink.minScale;
    }

    static int getColor(StyleBuilder yoink) {
        return yoink.color;
    }

    static boolean isFilled(StyleBuilder yoink) {
        return yoink.filled;
    }

    static boolean isBordered(StyleBuilder yoink) {
        return yoink.bordered;
    }

    static String getTooltip(StyleBuilder yoink) {
        return yoink.tooltip;
    }

}
