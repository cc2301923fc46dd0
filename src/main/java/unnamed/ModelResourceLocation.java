/*
 * Extends a namespaced identifier with a lowercase variant kept after a '#' separator. The public
 * constructors join a location and a variant into one string, and splitLocation breaks that string
 * into namespace, path and variant slots. The protected array constructor hands the first two
 * slots to the superclass and keeps the third. equals, hashCode and toString all include the
 * variant, so two locations that differ only in variant are distinct keys.
 */
package unnamed;

import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

public class ModelResourceLocation extends NamespacedId {
    private final String variant;
    private static final String DEFAULT_VARIANT = decode("", 43, new int[]{20, 97, 113, 84, 11, 9, 64});

    // XORs every character with the key combined with the cycling mask
    private static String decode(String encoded, int key, int[] mask) {
        char[] chars = encoded.toCharArray();
        int index = 0;
        do {
            chars[index] = (char) (chars[index] ^ (key ^ mask[index % mask.length]));
            index++;
        } while (index < chars.length);
        return new String(chars).intern();
    }

    protected ModelResourceLocation(int i, String[] astring) {
        super(0, new String[]{astring[0], astring[1]});
        // An empty or null variant falls back to the default constant. Any other variant is
        // lowercased with Locale.ROOT, so "Inventory" and "inventory" give equal locations.
        this.variant = StringUtils.isEmpty(astring[2]) ? DEFAULT_VARIANT : astring[2].toLowerCase(Locale.ROOT);
    }

    public ModelResourceLocation(NamespacedId resourceLocation, String variantIn) {
        this(resourceLocation.toString(), variantIn);
    }

    public ModelResourceLocation(String s, String variant) {
        this(0, splitLocation(s + '#' + (variant == null ? DEFAULT_VARIANT : variant)));
    }

    protected static String[] splitLocation(String p_177518_0_) {
        String[] astring = new String[]{null, p_177518_0_, null};
        // 35 is the char code of '#'. Tracing "a:b#c": i is 3, so the variant is "c" and s becomes
        // "a:b". When '#' sits at index 0 or 1, s keeps the whole string, '#' included.
        int i = p_177518_0_.indexOf(35);
        String s = p_177518_0_;
        if (i >= 0) {
            astring[2] = p_177518_0_.substring(i + 1, p_177518_0_.length());
            if (i > 1) {
                s = p_177518_0_.substring(0, i);
            }
        }

        // Only the first two elements returned by NamespacedId.split are copied, into slots 0 and
        // 1, so the variant in slot 2 is left as set above.
        System.arraycopy(NamespacedId.split(s), 0, astring, 0, 2);
        return astring;
    }

    public String getVariant() {
        return this.variant;
    }

    @Override
    public boolean equals(Object p_equals_1_) {
        return this == p_equals_1_ || p_equals_1_ instanceof ModelResourceLocation && super.equals(p_equals_1_) && this.variant.equals(((ModelResourceLocation) p_equals_1_).variant);
    }

    @Override
    public int hashCode() {
        // This combines the superclass hash with the variant's hash in the usual 31-multiplier
        // pattern, matching equals.
        return 31 * super.hashCode() + this.variant.hashCode();
    }

    @Override
    public String toString() {
        return super.toString() + '#' + this.variant;
    }
}
