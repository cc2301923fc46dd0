/*
 * A BaseMover subclass built with the default kind and the given equipment slots, titled with a
 * string built in the static initializer by XOR with a seven-step cycling key. Scaling is linear:
 * scale multiplies by 10 and offset adds 15 to that, so offset(4) is 55. getLayer always reports
 * 3. Whether it differs from another mover depends on Flags.isEnabled().
 */
package unnamed;

public class ScaledWidget extends BaseMover
{
    private static final String title;
    
    static {
        // Decodes the obfuscated title in place
        final char[] charArray = "".toCharArray();
        int i = 0;
        do {
            int mask;
            switch (i % 7) {
                case 0: {
                    mask = 24;
                    break;
                }
                case 1: {
                    mask = 25;
                    break;
                }
                case 2: {
                    mask = 45;
                    break;
                }
                case 3: {
                    mask = 82;
                    break;
                }
                case 4: {
                    mask = 74;
                    break;
                }
                case 5: {
                    mask = 13;
                    break;
                }
                default: {
                    mask = 92;
                    break;
                }
            }
            // Each character is XORed with its position's mask combined with 53.
            charArray[i] = (char)(charArray[i] ^ (53 ^ mask));
            ++i;
        } while (i < charArray.length);
        title = new String(charArray).intern();
    }
    
    public ScaledWidget(final Owner2 owner, final EquipmentSlot[] slots) {
        super(owner, Kind.DEFAULT, slots);
        // The static title is already built here, because class initialization finishes before any
        // instance is constructed.
        this.setTitle(ScaledWidget.title);
    }
    
    @Override
    public int scale(final int value) {
        // Plain int arithmetic, so inputs above 214748364 wrap around.
        return value * 10;
    }
    
    @Override
    public int offset(final int value) {
        // Goes through scale(), so a subclass overriding scale also changes offset.
        return scale(value) + 15;
    }
    
    @Override
    public int getLayer() {
        return 3;
    }
    
    @Override
    public boolean differsFrom(final BaseMover baseMover) {
        if (!Flags.isEnabled()) {
            // With the flag off, only identity counts: every other mover, and null, differs.
            return this != baseMover;
        }
        // With the flag on, the parent's test must report a difference first, and the mover must
        // also not be Defaults2.excluded.
        if (!super.differsFrom(baseMover)) {
            return false;
        }
        return baseMover != Defaults2.excluded;
    }
}
