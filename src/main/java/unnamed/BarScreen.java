/*
 * Draws a brewing-style container screen: the constructor picks the container and background
 * texture from the settings' kind, and each frame first draws the background and progress bars,
 * then the titles, then any hovered tooltip. The two bar values come from the settings'
 * findSlotIndex(1) and findSlotIndex(0) and are scaled to pixel sizes. The static block fills the
 * two texture ids and the bubble frame heights before any screen is built.
 */
package unnamed;

import net.sylafen.container2.InventoryContainer;

public class BarScreen
extends AbstractContainerScreen {

    private final NamespacedId texture;
    private static final NamespacedId texturePlain;
    private static final NamespacedId textureAlt;
    private static final int[] barHeights;
    private final PlayerInventory container;
    private final SelectionListAccess settings;

    static {
        // Decodes the obfuscated literals chunk by chunk.
        String[] stringArray = new String[2];
        // Each pass takes c2 chars from n3, XORs them with a seven-step key cycle and stores the
        // result in order; the char after a chunk gives the next chunk's length.
        int n = 0;
        String string = "";
        int n2 = string.length();
        char c2 = '7';
        int n3 = -1;
        while (true) {
            ++n3;
            char[] cArray = string.substring(n3, n3 + c2).toCharArray();
            int index = 0;
            do {
                int salt;
                switch (index % 7) {
                    case 0: {
                        salt = 120;
                        break;
                    }
                    case 1: {
                        salt = 35;
                        break;
                    }
                    case 2: {
                        salt = 15;
                        break;
                    }
                    case 3: {
                        salt = 8;
                        break;
                    }
                    case 4: {
                        salt = 43;
                        break;
                    }
                    case 5: {
                        salt = 86;
                        break;
                    }
                    default: {
                        salt = 94;
                    }
                }
                cArray[index] = (char)(cArray[index] ^ (43 ^ salt));
                ++index;
            } while (index < cArray.length);
            stringArray[n++] = new String(cArray).intern();
            if ((n3 += c2) < n2) {
                c2 = string.charAt(n3);
                continue;
            }
            break;
        }
        // Index 1 is the default texture and index 0 is the one used for kind 4, matching the
        // choice in the constructor.
        texturePlain = new NamespacedId(stringArray[1]);
        textureAlt = new NamespacedId(stringArray[0]);
        // seven frames: the bubbles rise evenly to the sprite's full 29 rows as the brew time counts down
        barHeights = new int[]{29, 24, 19, 14, 9, 4, 0};
    }

    public BarScreen(PlayerInventory container, SelectionListAccess settings) {
        // Kind 4 gets InventoryContainer and textureAlt; every other kind gets PlayerContainer2
        // and texturePlain, so container and artwork always agree.
        super(settings.getKind() == 4 ? new InventoryContainer(container, settings) : new PlayerContainer2(container, settings));
        this.container = container;
        this.settings = settings;
        this.texture = settings.getKind() == 4 ? textureAlt : texturePlain;
    }

    @Override
    protected void drawForeground(int mouseX, int mouseY) {
        String string = this.settings.getDisplayName().getText();
        // Centres the title: with xSize 176 and a 40-pixel-wide name, x = 88 - 20 = 68.
        this.font.drawString(string, this.xSize / 2 - this.font.getStringWidth(string) / 2, 6, 0x404040);
        // Puts the player inventory label 94 pixels above the bottom edge of the panel.
        this.font.drawString(this.container.getDisplayName().getText(), 8, this.ySize - 96 + 2, 0x404040);
    }

    @Override
    protected void drawBackground(float partialTicks, int mouseX, int mouseY) {
        boolean bl2 = Flags.active();
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        this.minecraft.getTextureManager().bindTexture(this.texture);
        // Centres the panel in the window; the bar offsets below are relative to this corner.
        int n = (this.width - this.xSize) / 2;
        int n2 = (this.height - this.ySize) / 2;
        this.drawTexturedModalRect(n, n2, 0, 0, this.xSize, this.ySize);
        int n3 = this.settings.findSlotIndex(1);
        // Rounds 18*v/20 up, so any positive value shows at least one pixel: v=1 gives 37/20 = 1,
        // v=10 gives 199/20 = 9; the clamp caps it at the 18-pixel strip.
        n3 = MathUtil2.clamp((18 * n3 + 20 - 1) / 20, 0, 18);
        int n4 = n3;
        if (bl2) {
            if (n3 > 0) {
                this.drawTexturedModalRect(n + 60, n2 + 44, 176, 29, n3, 4);
            }
            n4 = this.settings.findSlotIndex(0);
        }
        int n5 = n4;
        if (bl2) {
            // With no remaining time neither the vertical bar nor the bubbles are drawn.
            if (n4 <= 0) {
                return;
            }
            // The float divisor keeps the fraction: n4=100 gives 28*0.75 = 21 rows; values of 400
            // or more give 0 or less and the bar is skipped.
            n5 = (int)(28.0f * (1.0f - n4 / 400.0f));
            if (n5 > 0) {
                this.drawTexturedModalRect(n + 97, n2 + 16, 176, 0, 9, n5);
            }
            // Cycles the bubble frame every two ticks: n4=100 gives 50 % 7 = 1, height 24.
            n5 = barHeights[n4 / 2 % 7];
        }
        if (n5 > 0) {
            // Screen y and texture v both shift by 29 - n5, so the sprite stays aligned to its
            // bottom row and grows upward.
            this.drawTexturedModalRect(n + 63, n2 + 14 + 29 - n5, 185, 29 - n5, 12, n5);
        }
    }

    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        super.drawScreen(mouseX, mouseY, partialTicks);
        // Drawn after super so the tooltip sits on top of slots and items.
        this.drawHoveredTooltip(mouseX, mouseY);
    }
}
