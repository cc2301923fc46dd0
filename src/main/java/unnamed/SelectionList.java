/*
 * Shows a scrollable list of entries under five sortable column headers, with hover tooltips. A
 * header click maps the x position to a column, plays a click sound and calls setSelectedIndex,
 * which updates the sort state and re-sorts entries with comparator. renderOverlay reads the same
 * state to draw a pressed icon for the held header and a direction marker on the sorted column.
 * onHover shows either a header tooltip from getLabel or an item tooltip through drawEntry.
 * selected holds the header being pressed, pendingIndex the sorted column and sortIndex the
 * direction.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.lwjgl.input.Mouse;

abstract class SelectionList extends ListBase {
    /**
     * Column 0–4 whose header is pressed, or -1; renderOverlay resets it once the left mouse
     * button is up.
     */
    protected int selected = -1;
    protected List entries;
    protected Comparator comparator;
    /**
     * Sorted column 0–4, or -1 when no column is sorted.
     */
    protected int pendingIndex = -1;
    /**
     * -1 after the first click on a column, 1 after the second, 0 once sorting is cleared;
     * renderOverlay uses marker u 36 only for 1.
     */
    protected int sortIndex;
    final MenuScreen screen;
    private static final String KEY_SUFFIX;

    static {
        char[] chars = "".toCharArray();
        int index = 0;
        // XOR-decodes the suffix with a rolling 7-value key
        do {
            int key;
            switch (index % 7) {
                case 0:
                    key = 49;
                    break;
                case 1:
                    key = 67;
                    break;
                case 2:
                    key = 125;
                    break;
                case 3:
                    key = 93;
                    break;
                case 4:
                    key = 58;
                    break;
                case 5:
                    key = 58;
                    break;
                default:
                    key = 65;
                    break;
            }
            // The mask applied is each table value XORed with 51, not the table value alone.
            chars[index] = (char) (chars[index] ^ (51 ^ key));
            index++;
        } while (index < chars.length);
        KEY_SUFFIX = new String(chars).intern();
    }

    protected SelectionList(final MenuScreen screen, final GameClient client) {
        super(client, screen.width, screen.height, 32, screen.height - 64, 20);
        this.screen = screen;
        this.setSelectionBoxShown(false);
        this.setHeader(true, 20);
    }

    @Override
    protected void clickRow(final int n, final boolean b, final int n2, final int n3) {
    }

    @Override
    protected boolean isRowSelected(final int n) {
        // Rows never show as selected and clickRow ignores clicks, so interaction comes only from
        // headers and hover.
        return false;
    }

    @Override
    public int getRowWidth() {
        return 375;
    }

    @Override
    protected int getDefaultY() {
        // Derived from width, not height: a width of 400 gives 340.
        return this.width / 2 + 140;
    }

    @Override
    protected void refresh() {
        this.screen.drawBackground();
    }

    @Override
    protected void renderOverlay(final int x, final int y, final RenderBuffer buffer) {
        if (!Mouse.isButtonDown(0)) {
            this.selected = -1;
        }

        // column header icons, pressed state when selected
        if (this.selected == 0) {
            // Each header icon is 18 wide and ends at its column's right edge (115, 165, … 315); v
            // 0 is the pressed look and v 18 the normal one.
            this.screen.drawIcon(x + 115 - 18, y + 1, 0, 0);
        } else {
            this.screen.drawIcon(x + 115 - 18, y + 1, 0, 18);
        }

        if (this.selected == 1) {
            this.screen.drawIcon(x + 165 - 18, y + 1, 0, 0);
        } else {
            this.screen.drawIcon(x + 165 - 18, y + 1, 0, 18);
        }

        if (this.selected == 2) {
            this.screen.drawIcon(x + 215 - 18, y + 1, 0, 0);
        } else {
            this.screen.drawIcon(x + 215 - 18, y + 1, 0, 18);
        }

        if (this.selected == 3) {
            this.screen.drawIcon(x + 265 - 18, y + 1, 0, 0);
        } else {
            this.screen.drawIcon(x + 265 - 18, y + 1, 0, 18);
        }

        if (this.selected == 4) {
            this.screen.drawIcon(x + 315 - 18, y + 1, 0, 0);
        } else {
            this.screen.drawIcon(x + 315 - 18, y + 1, 0, 18);
        }

        if (this.pendingIndex == -1) {
            return;
        }

        // sort direction marker over the sorted column
        int iconX = 79;
        int iconU = 18;
        if (this.pendingIndex == 1) {
            iconX = 129;
        } else if (this.pendingIndex == 2) {
            iconX = 179;
        } else if (this.pendingIndex == 3) {
            iconX = 229;
        } else if (this.pendingIndex == 4) {
            iconX = 279;
        }

        if (this.sortIndex == 1) {
            iconU = 36;
        }

        this.screen.drawIcon(x + iconX, y + 1, iconU, 0);
    }

    @Override
    protected void onScrollDrag(final int mouseX, final int mouseY) {
        this.selected = -1;

        // Each click band is 36 pixels wide: mouseX 140 picks column 1, while 120 lies between
        // bands and returns with no sort and no sound.
        if (mouseX >= 79 && mouseX < 115) {
            this.selected = 0;
        } else if (mouseX >= 129 && mouseX < 165) {
            this.selected = 1;
        } else if (mouseX >= 179 && mouseX < 215) {
            this.selected = 2;
        } else if (mouseX >= 229 && mouseX < 265) {
            this.selected = 3;
        } else if (mouseX >= 279 && mouseX < 315) {
            this.selected = 4;
        }

        if (this.selected < 0) {
            return;
        }

        this.setSelectedIndex(this.selected);
        this.gui.getSoundManager().play(SoundInstances.create(Sounds.buttonClick, 1.0F));
    }

    @Override
    protected final int getItemCount() {
        return this.entries.size();
    }

    protected final ListEntry getEntry(final int n) {
        return (ListEntry) this.entries.get(n);
    }

    protected abstract String getLabel(final int p0);

    protected void drawText(final SortValue sortValue, final int x, final int y, final boolean highlighted) {
        String text;
        if (sortValue != null) {
            // The value comes from statsFile and is formatted by the same SortValue; a null
            // SortValue draws an empty string.
            text = sortValue.format(this.screen.statsFile.read(sortValue));
        } else {
            text = "";
        }
        // Subtracting the width right-aligns the text so it ends at x; the colour is white when
        // highlighted and grey otherwise.
        this.screen.drawString(this.screen.font, text, x - this.screen.font.getWidth(text), y + 5,
                highlighted ? 16777215 : 9474192);
    }

    @Override
    protected void onHover(final int mouseX, final int mouseY) {
        // Tooltips are shown only while the pointer is vertically within the list area.
        if (mouseY < this.top || mouseY > this.bottom) {
            return;
        }

        int index = this.getRowIndexAt(mouseX, mouseY);
        // Left edge of the centred 375-wide row: a width of 400 gives 12.
        int left = (this.width - this.getRowWidth()) / 2;

        if (index >= 0) {
            // On a row, only the 20-pixel band from left+40 to left+60 shows an item tooltip.
            if (mouseX < left + 40 || mouseX > left + 40 + 20) {
                return;
            }
            ListEntry entry = this.getEntry(index);
            this.drawEntry(entry, mouseX, mouseY);
            return;
        }

        String label;
        // Header tooltips use the 18-pixel icon span, inclusive at both ends, which is narrower
        // than the 36-pixel click bands.
        if (mouseX >= left + 115 - 18 && mouseX <= left + 115) {
            label = this.getLabel(0);
        } else if (mouseX >= left + 165 - 18 && mouseX <= left + 165) {
            label = this.getLabel(1);
        } else if (mouseX >= left + 215 - 18 && mouseX <= left + 215) {
            label = this.getLabel(2);
        } else if (mouseX >= left + 265 - 18 && mouseX <= left + 265) {
            label = this.getLabel(3);
        } else if (mouseX >= left + 315 - 18 && mouseX <= left + 315) {
            label = this.getLabel(4);
        } else {
            return;
        }

        label = ("" + Translator.format(label, new Object[0])).trim();
        // A label that translates to blank text shows no tooltip.
        if (label.isEmpty()) {
            return;
        }

        int tipX = mouseX + 12;
        int tipY = mouseY - 12;
        int textWidth = this.screen.font.getWidth(label);
        // Box with 3 pixels of padding around 8-pixel-tall text; both gradient colours are
        // 0xC0000000, so the fill is a flat translucent black.
        this.screen.fillGradient(tipX - 3, tipY - 3, tipX + textWidth + 3, tipY + 8 + 3, -1073741824, -1073741824);
        this.screen.font.drawWithShadow(label, (float) tipX, (float) tipY, -1);
    }

    protected void drawEntry(final ListEntry listEntry, final int mouseX, final int mouseY) {
        if (listEntry == null) {
            return;
        }

        ItemType item = listEntry.getItem();
        ItemInstance instance = new ItemInstance(item);
        String key = instance.getTranslationKey();
        // Tooltip text is the item's translation key with KEY_SUFFIX appended; blank results are
        // skipped like header labels.
        String text = ("" + Translator.format(key + KEY_SUFFIX, new Object[0])).trim();
        if (text.isEmpty()) {
            return;
        }

        int tipX = mouseX + 12;
        int tipY = mouseY - 12;
        int textWidth = this.screen.font.getWidth(text);
        this.screen.fillGradient(tipX - 3, tipY - 3, tipX + textWidth + 3, tipY + 8 + 3, -1073741824, -1073741824);
        this.screen.font.drawWithShadow(text, (float) tipX, (float) tipY, -1);
    }

    /**
     * Trace: with column 1 sorted, clicking 2 gives pending 2 and order -1, a second click gives
     * 1, and a third clears to -1 and 0.
     */
    protected void setSelectedIndex(final int index) {
        // new column: reset order; same column: cycle -1 -> 1 -> cleared
        if (index != this.pendingIndex) {
            this.pendingIndex = index;
            this.sortIndex = -1;
        } else if (this.sortIndex == -1) {
            this.sortIndex = 1;
        } else {
            this.pendingIndex = -1;
            this.sortIndex = 0;
        }

        // The sort runs on every call, including when sorting is cleared, and only after the
        // fields are updated.
        Collections.sort(this.entries, this.comparator);
    }
}
