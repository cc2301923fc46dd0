/*
 * Shows a chest-style container screen whose grid size comes from the second inventory's slot
 * count. The constructor computes columns, rows and panel size, and picks one of three background
 * textures by column count. The foreground draws both inventory titles, and the background builds
 * the panel from two texture strips. The three texture ids are built once in the static
 * initializer and shared by all instances.
 */
package net.sylafen.client.gui.container;

import net.sylafen.client.ui.widget.StatusIcon;
import unnamed.ChestContainer;

import unnamed.AbstractContainerScreen;
import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.GlStateManager;
import unnamed.NamespacedId;
import unnamed.SelectionListAccess;

public class ChestScreen extends AbstractContainerScreen {
    /**
     * Chosen once in the constructor from the column count and bound by drawBackground on every
     * frame.
     */
    private final NamespacedId texture;
    private final SelectionListAccess chestInventory;
    private final SelectionListAccess playerInventory;
    private final int rows;
    private final int columns;
    private static final NamespacedId middleTexture;
    private static final NamespacedId bottomTexture;
    private static final NamespacedId topTexture;

    public ChestScreen(final SelectionListAccess chestInventory, final SelectionListAccess playerInventory) {
        super(new ChestContainer(chestInventory, playerInventory, GameClient.getInstance().player));
        this.allowUserInput = false;
        this.chestInventory = chestInventory;
        this.playerInventory = playerInventory;
        // The inventory needs at least 6 slots, otherwise columns is 0 and the next division
        // throws ArithmeticException. With 54 slots this gives columns 9, rows 6, xSize 176 and
        // ySize 222.
        this.columns = playerInventory.getSlotCount() / 6;
        this.rows = playerInventory.getSlotCount() / this.columns;
        this.xSize = 14 + this.columns * 18;
        this.ySize = 114 + this.rows * 18;
        // Only widths of 11 and 13 columns get their own texture; every other width, including 9,
        // falls back to topTexture.
        if (this.columns == 11) {
            this.texture = ChestScreen.middleTexture;
        } else if (this.columns == 13) {
            this.texture = ChestScreen.bottomTexture;
        } else {
            this.texture = ChestScreen.topTexture;
        }
    }
    
    @Override
    public void drawScreen(final int x, final int y, final float partialTicks) {
        super.drawScreen(x, y, partialTicks);
        this.drawHoveredTooltip(x, y);
    }
    
    @Override
    protected void drawForeground(final int x, final int y) {
        this.font.drawString(this.playerInventory.getTitle().getText(), 8, 6, 4210752);
        // Shifts the title right by whole 18-pixel slots, half the columns beyond 9, using integer
        // division: 11 columns gives x 26, while 10 columns still gives 8.
        this.font.drawString(this.chestInventory.getTitle().getText(), 8 + (this.columns - 9) / 2 * 18, this.ySize - 96 + 2, 4210752);
    }
    
    @Override
    protected void drawBackground(final float partialTicks, final int x, final int y) {
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        this.minecraft.getTextureManager().bindTexture(this.texture);
        final int startX = (this.width - this.xSize) / 2;
        final int startY = (this.height - this.ySize) / 2;
        // The panel is built from two strips of a 512x512 sheet. The top strip grows with rows (6
        // rows make it 125 pixels tall), and the fixed 96-pixel lower strip, read from v 126, is
        // placed directly below it.
        this.drawTexturedRect(startX, startY, 0.0f, 0.0f, this.xSize, this.rows * 18 + 17, 512.0f, 512.0f);
        this.drawTexturedRect(startX, startY + this.rows * 18 + 17, 0.0f, 126.0f, this.xSize, 96, 512.0f, 512.0f);
        if (Entity2.current() != null) {
            StatusIcon.setTextures(new Entity2[2]);
        }
    }
    
    // decodes the obfuscated string table
    static {
        String[] array$ = new String[3];
        int count = 0;
        String string = "";
        int n = string.length();
        char char1 = '.';
        int i = -1;
        while (true) {
            ++i;
            // Each entry is a run of char1 characters starting at i; after a run, the character
            // just past it gives the length of the next run.
            final char[] charArray = string.substring(i, i + char1).toCharArray();
            int pos = 0;
            do {
                char c;
                switch (pos % 7) {
                    case 0: {
                        c = 'g';
                        break;
                    }
                    case 1: {
                        c = 'O';
                        break;
                    }
                    case 2: {
                        c = 'p';
                        break;
                    }
                    case 3: {
                        c = 'M';
                        break;
                    }
                    case 4: {
                        c = '\u001f';
                        break;
                    }
                    case 5: {
                        c = '\u001f';
                        break;
                    }
                    default: {
                        c = ';';
                        break;
                    }
                }
                // Each character is XORed with 0x5A combined with a key character chosen by its
                // position modulo 7.
                charArray[pos] = (char)(charArray[pos] ^ (0x5A ^ c));
                ++pos;
            } while (pos < charArray.length);
            array$[count++] = new String(charArray).intern();
            if ((i += char1) >= n) {
                break;
            }
            char1 = string.charAt(i);
        }
        // Entries land in array$ in run order, so reordering the runs changes which id each
        // texture receives.
        middleTexture = new NamespacedId(array$[1]);
        bottomTexture = new NamespacedId(array$[2]);
        topTexture = new NamespacedId(array$[0]);
    }
}
