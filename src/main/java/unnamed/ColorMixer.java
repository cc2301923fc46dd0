/*
 * Mixes four ARGB colours into one by averaging them two at a time, first (1,2) and (3,4), then
 * the two results. Each pairwise step averages alpha and weights each colour's red, green and blue
 * by its own alpha.
 */
package unnamed;

public class ColorMixer {
    public static int mixColors(int color1, int color2, int color3, int color4) {
        // Because of the nesting, each input carries a quarter of the final alpha.
        int color12 = ColorMixer.mixPair(color1, color2);
        int color34 = ColorMixer.mixPair(color3, color4);
        return ColorMixer.mixPair(color12, color34);
    }

    private static int mixPair(int color1, int color2) {
        boolean bl = FlowFlags.disabled();
        // The shift sign-extends, so the mask keeps only the alpha byte, giving 0 to 255.
        int alpha1 = (color1 & 0xFF000000) >> 24 & 0xFF;
        int alpha2 = (color2 & 0xFF000000) >> 24 & 0xFF;
        int alpha = (alpha1 + alpha2) / 2;
        int red1 = alpha1;
        if (!bl) {
            if (alpha1 == 0 && alpha2 == 0) {
                // two transparent colours are weighted equally
                alpha1 = 1;
                alpha2 = 1;
            } else {
                // a transparent colour takes the other one's channels and halves the alpha
                if (alpha1 == 0) {
                    color1 = color2;
                    alpha /= 2;
                }
                if (alpha2 == 0) {
                    color2 = color1;
                    alpha /= 2;
                }
            }
            red1 = (color1 >> 16 & 0xFF) * alpha1;
        }
        while (true) {
            int green1 = (color1 >> 8 & 0xFF) * alpha1;
            int blue1 = (color1 & 0xFF) * alpha1;
            int red2 = (color2 >> 16 & 0xFF) * alpha2;
            int green2 = (color2 >> 8 & 0xFF) * alpha2;
            int blue2 = (color2 & 0xFF) * alpha2;
            // Alpha-weighted mean, e.g. opaque red 0xFFFF0000 with 0x80000000 gives alpha
            // (255+128)/2=191 and red 255*255/383=169.
            int red = (red1 + red2) / (alpha1 + alpha2);
            int green = (green1 + green2) / (alpha1 + alpha2);
            int blue = (blue1 + blue2) / (alpha1 + alpha2);
            int result = alpha << 24 | red << 16 | green << 8 | blue;
            if (!bl) {
                return result;
            }
            alpha = result;
            red1 = (color1 >> 16 & 0xFF) * alpha1;
        }
    }
}
