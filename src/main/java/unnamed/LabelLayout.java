/*
 * Supplies a rectangle sized from the screen and numbered labels for buttons, using a separator
 * string built once at class load. getBounds places a 300-pixel-wide area a sixth of the way down,
 * and getLabels looks up keys made of a prefix, the separator and a number through lookupNumbered
 * and ValueResolver.
 */
package unnamed;

import java.awt.Rectangle;
import java.util.ArrayList;
import java.util.List;

public class LabelLayout implements BoundsProvider {

    private static final String keySeparator;

    static {

        char[] encoded = "".toCharArray();
        char[] chars = encoded;
        int length = encoded.length;
        int index = 0;

        // decode the string in place, one character at a time
        do {
            int ch = chars[index];
            byte key;
            // The mask depends on the character's position modulo 7, so the seven constants repeat
            // every seven characters, and each is combined with 81 before the XOR.
            switch(index % 7) {
                case 0:
                    key = 105;
                    break;
                case 1:
                    key = 66;
                    break;
                case 2:
                    key = 91;
                    break;
                case 3:
                    key = 114;
                    break;
                case 4:
                    key = 12;
                    break;
                case 5:
                    key = 90;
                    break;
                default:
                    key = 19;
            }
            chars[index] = (char)(ch ^ (81 ^ key));
            ++index;
        } while(length > index);
        keySeparator = (new String(chars)).intern();
    }

    @Override
    public Rectangle getBounds(Screen screen, int x, int y) {

        int flag = Registry.primaryFlag() ? 1 : 0;
        // Example: a 400 by 240 screen gives left 50 and top 33; with the primary flag on and y at
        // most 131, top becomes 138, right 350 and bottom 232, a 300 by 94 rectangle.
        int left = screen.width / 2 - 150;
        int top = screen.height / 6 - 7;
        int right = y + top + 98;
        if(flag != 0) {
            if(y <= top + 98) {
                top += 105;
            }
            right = left + 150 + 150;
        }
        int bottom = top + 84 + 10;
        return new Rectangle(left, top, right - left, bottom - top);
    }

    @Override
    public boolean isEnabled() {

        return false;
    }

    @Override
    public String[] getLabels(Button button, int index) {
        int flag = Registry.secondaryFlag() ? 1 : 0;
        if(flag == 0 && !(button instanceof ViewSource)) {
            return null;
        }
        ViewSource source = (ViewSource)button;
        GameOption labelKey = source.createView();
        return lookupNumbered(labelKey.getKey());
    }

    // collects the values stored under prefix + separator + 1..10, stopping at the first missing one
    public static String[] lookupNumbered(String prefix) {
        List values = new ArrayList();
        int flag = Registry.primaryFlag() ? 1 : 0;
        int index = 0;

        String key;
        String value;
        while(index < 10) {
            key = prefix + keySeparator + (index + 1);
            value = ValueResolver.resolve(key, (String)null);
            // With the primary flag off the loop stops at once; otherwise it stops at the first
            // key that resolves to null, so at most ten values are read.
            if(flag == 0 || value == null) {
                break;
            }

            values.add(value);
            ++index;
        }

        String[] result = null;
        // This gives an empty array when the primary flag is off, but null when it is on and not
        // even the first numbered key resolved.
        if(flag == 0 || values.size() > 0) {
            result = (String[])values.toArray(new String[values.size()]);
        }

        return result;
    }
}
