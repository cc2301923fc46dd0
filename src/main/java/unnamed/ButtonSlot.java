/*
 * An icon button for one StatusEffect. The constructor picks its icon from an 18-pixel grid on the
 * container background texture, using the effect's slot. mouseDragged builds the effect's
 * translated name, adds a suffix at tier 3 and above, and asks the owning ScreenWidget to draw it
 * as a tooltip.
 */
package unnamed;

class ButtonSlot extends IconButton
{
    private final StatusEffect storedItem;
    private final int tier;

    final ScreenWidget screen;

    private static final String TEXT_SUFFIX;

    // Decodes the suffix by XOR-ing each character with a rotating key.
    static
    {
        char[] chars = "".toCharArray();
        int index = 0;

        do
        {
            int key;

            switch (index % 7)
            {
                case 0:
                    key = 69;
                    break;
                case 1:
                    key = 75;
                    break;
                case 2:
                    key = 88;
                    break;
                case 3:
                    key = 91;
                    break;
                case 4:
                    key = 9;
                    break;
                case 5:
                    key = 65;
                    break;
                default:
                    key = 102;
                    break;
            }

            chars[index] = (char) (chars[index] ^ (100 ^ key));
            index++;
        } while (index < chars.length);

        TEXT_SUFFIX = new String(chars).intern();
    }

    public ButtonSlot(ScreenWidget screenWidget, int id, int x, int y, StatusEffect item, int tier)
    {
        // Icons run nine per row. For slot 10, u = 10 % 9 * 18 = 18 and v = 198 + 10 / 9 * 18 =
        // 216.
        super(id, x, y, AbstractContainerScreen.BACKGROUND_TEXTURE, item.getSlot() % 9 * 18, 198 + item.getSlot() / 9 * 18);
        this.screen = screenWidget;
        this.storedItem = item;
        this.tier = tier;
    }

    @Override
    public void mouseDragged(int mouseX, int mouseY)
    {
        String name = I18n.translate(this.storedItem.getDescription(), new Object[0]);

        // This compares references, so only that exact effect instance skips the suffix. Tiers 0
        // to 2 never get it.
        if (this.tier >= 3 && this.storedItem != MobEffects.UNTIERED_EFFECT) {
            name += TEXT_SUFFIX;
        }

        this.screen.drawTooltip(name, mouseX, mouseY);
    }
}
