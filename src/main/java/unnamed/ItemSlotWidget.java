/*
 * Draws one 25-pixel recipe-book slot that cycles through the elements of a bound ItemSelection,
 * and pulses briefly when binding finds a matching element. bindContainer stores the container and
 * an ElementVisitor, and may start the pulse. drawButton then advances animTime, derives
 * currentIndex from it, chooses a background cell from the container's state and draws the current
 * element's ItemStack. getCurrentEntry and getVisibleEntries reuse the index left by the last
 * draw, so they follow what was shown most recently. A static table of two encoded strings is
 * decoded lazily by decodeString, which supplies the background texture id and the key passed to
 * I18n.translate for the extra tooltip line.
 */
package unnamed;

import java.util.List;

public class ItemSlotWidget extends Button {
    /**
     * Texture bound before the slot background is drawn. It is created at the end of the static
     * block, only after both string arrays exist.
     */
    private static final NamespacedId BACKGROUND;

    /**
     * Its a() result is the filter passed to every collectCandidates call here, and in
     * gatherEntries it decides whether the excluded entries are appended.
     */
    private ElementVisitor selection;
    /**
     * Set only by bindContainer. drawButton (once visible), gatherEntries and getVisibleEntries
     * dereference it and the visitor, so binding must come before any of them.
     */
    private ItemSelection container;
    /**
     * Accumulates deltaTicks, and each 30 units advances the displayed entry by one. The shown
     * code never resets it; it only grows.
     */
    private float animTime;
    /**
     * Remaining pulse time, set to 15 by bindContainer and lowered by deltaTicks on each visible
     * draw. The pulse is active only while it is above zero, so it can end slightly negative.
     */
    private float flashTimer;
    /**
     * Index of the entry shown by the last drawButton, read by getCurrentEntry and
     * getVisibleEntries. It stays 0 until the first visible draw.
     */
    private int currentIndex;

    /**
     * Parallel tables indexed by string id. encodedStrings holds the raw chunks built in the
     * static block, and decodedStrings caches each entry once decodeString has processed it.
     */
    private static final String[] encodedStrings, decodedStrings;
    static {
        String sourceText = "";

        int textLength = sourceText.length();
        // Length of the first chunk only; each later length is read from the text itself.
        final int chunkSize = 26;
        final String[] result = new String[2];
        // The first chunk has a fixed length; each following chunk is prefixed by its length
        int chunkOffset = -1;
        int stringIndex = 0;
        int currentChunkSize = chunkSize;
        while (true) {
            // Starting at -1 makes the first increment land on offset 0. On later passes the
            // increment steps over the length character read at the end of the previous pass.
            chunkOffset++;
            // Takes currentChunkSize characters from here; the text must hold that many or
            // substring throws StringIndexOutOfBoundsException.
            String temp = sourceText.substring(chunkOffset, chunkOffset + currentChunkSize);
            char[] tempChars = temp.toCharArray();

            int charIndex = 0;
            for (charIndex = 0; charIndex < tempChars.length; charIndex++) {
                int xorKey;
                // The key repeats with period 7 over the position within the chunk, so position 7
                // reuses the key of position 0. It is also combined with 0x77 before being
                // applied.
                switch (charIndex % 7) {
                    case 0:
                        xorKey = 0x7C;
                        break;
                    case 1:
                        xorKey = 0x5C;
                        break;
                    case 2:
                        xorKey = 0x74;
                        break;
                    case 3:
                        xorKey = 0x44;
                        break;
                    case 4:
                        xorKey = 0x76;
                        break;
                    case 5:
                        xorKey = 0x5D;
                        break;
                    default:
                        xorKey = 0x2E;
                }
                int originalChar = tempChars[charIndex];
                tempChars[charIndex] = (char) (originalChar ^ (0x77 ^ xorKey));
            }
            String refinedString = new String(tempChars);
            // Interned so that equal results share one instance. result has room for two chunks,
            // so a third would throw ArrayIndexOutOfBoundsException.
            result[stringIndex] = refinedString.intern();
            stringIndex++;
            // Moves past the decoded chunk, and reaching or passing the end of the text ends the
            // loop.
            if ((chunkOffset += currentChunkSize) >= textLength) {
                break;
            }
            // The character at the new offset gives the next chunk's length. The next pass's
            // increment skips it, so it is never decoded itself.
            currentChunkSize = sourceText.charAt(chunkOffset);
        }
        encodedStrings = result;
        decodedStrings = new String[2];
        // Must follow the two assignments above, because decodeString reads both arrays. Id
        // 0xFFFF9B3F maps to table entry 1.
        BACKGROUND = new NamespacedId(decodeString(0xFFFF9B3F, 0x5D16));
    }

    public ItemSlotWidget() {
        super(0, 0, 0, 25, 25, "");
    }

    /**
     * Records the container and visitor, then scans the candidates once. The first entry for which
     * f returns true sends the whole candidate list to book.b and starts a 15-unit pulse, and the
     * scan stops there. If no entry qualifies, or the list is empty, the fields are still set but
     * nothing else happens.
     */
    public void bindContainer(ItemSelection container, RecipeBookWidget book, ElementVisitor indexGenerator) {
        this.container = container;
        this.selection = indexGenerator;

        // Read once before the loop. When it is true, the method returns on the first iteration
        // without testing any entry.
        boolean nxt = Flags.q();

        // This is the same collectCandidates call that drawButton and getVisibleEntries make, so
        // the trigger here sees the same filtering as the drawn count.
        List<Element> entries = container.collectCandidates(indexGenerator.a());
        for (Element entry : entries)
        {
            if (nxt) return;

            if (indexGenerator.f(entry))
            {
                book.b(entries);
                // 15 is also the divisor in drawButton's scale formula, so a full countdown spans
                // exactly half a sine period.
                this.flashTimer = 15.0F;
                return;
            }
        }
    }

    public ItemSelection getContainer() {
        return container;
    }

    /**
     * Writes the inherited coordinates directly; drawButton uses them for hit testing, the
     * background rectangle, the pulse centre and both item copies.
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public void drawButton(GameClient minecraft, int mouseX, int mouseY, float deltaTicks) {
        if (!Flags.c()) {
            // With this flag cleared the method never returns
            while (true) {
                this.animTime += deltaTicks;
            }
        }
        // Invisible slots skip everything below, including the pulse countdown and animTime
        // growth. A pending pulse therefore waits until the slot is shown again.
        if (!this.visible) {
            return;
        }
        // While Ctrl is held, animTime stops growing, so the cycling entry stays fixed on screen.
        if (!Screen.isCtrlKeyDown()) {
            this.animTime += deltaTicks;
        }

        // Bounds are half-open: with x = 10 and width 25, mouseX 10 through 34 counts as hovering
        // and 35 does not.
        hovered = (mouseX >= this.x && mouseX < this.x + this.width && mouseY >= this.y && mouseY < this.y + this.height);

        RenderHelper.setupView();
        minecraft.getTextureManager().bindTexture(BACKGROUND);

        GlStateManager.disableLighting();

        // Horizontal texture offset: 29 normally, or 54 when matchedEmpty returns false.
        int i = 29;
        if (!container.matchedEmpty()) { i += 25; }

        // Vertical texture offset: 206, or 231 when more than one candidate passes the a() filter.
        int j = 206;
        if (container.collectCandidates(selection.a()).size() > 1) {
            j += 25;
        }

        // Captured before the countdown below, so the push here and the pop after the items stay
        // paired within this call. By the time of the pop, flashTimer may already be zero or less.
        boolean flag = flashTimer > 0.0f;
        if (flag) {
            // The scale follows a sine of the remaining time. At 15 it is 1.0, at 7.5 it peaks at
            // 1.1, and it falls back toward 1.0 as the timer nears 0.
            float ff = 1.0f + 0.1f * (float)Math.sin((flashTimer / 15.0f * (float)Math.PI));
            GlStateManager.pushMatrix();
            // Translating, scaling and translating back makes the scale act around the point (x +
            // 8, y + 12) rather than around the screen origin.
            GlStateManager.translate((float)(x + 8), (float)(y + 12), 0.0f);
            GlStateManager.scale(ff, ff, 1.0f);
            GlStateManager.translate((float)(-(x + 8)), (float)(-(y + 12)), 0.0f);
            // Counted down after the scale is computed, so the first pulsed frame still uses the
            // full value of 15.
            flashTimer -= deltaTicks;
        }

        // Drawn inside the pushed matrix while pulsing, so the background and the items grow
        // together.
        this.drawTexturedModalRect(x, y, i, j, width, height);

        // The modulo below needs a non-empty list; with no entries, integer % 0 throws
        // ArithmeticException.
        List<Element> entries = gatherEntries();
        // One step per 30 units of animTime, wrapping over the list. For example, animTime 95
        // gives floor(3.17) = 3, and with two entries 3 % 2 = 1.
        currentIndex = MathUtil2.floorFloat(animTime / 30.0F) % entries.size();
        ItemStack registryName = entries.get(currentIndex).getRegistryName();

        // Item inset inside the slot. When isSameType holds and several entries exist, the back
        // copy sits at offset 5 and the front copy moves to offset 3, so the two appear diagonally
        // apart.
        int k = 4;
        boolean flag1 = this.container.isSameType();
        // A second, offset copy is drawn behind when several entries cycle
        if (flag1 && this.gatherEntries().size() > 1) {
            minecraft.d().c(registryName, x + k + 1, y + k + 1);
            k--;
        }
        minecraft.d().c(registryName, x + k, y + k);

        if (flag) {
            GlStateManager.popMatrix();
        }

        // Restores the lighting that was disabled before the background was drawn.
        GlStateManager.enableLighting();
        RenderHelper.enableLights();
    }

    /**
     * Builds a fresh list on every call: the collectByInclusion(true) entries first, then the
     * collectByInclusion(false) entries appended when a() is false. Callers index it with
     * currentIndex, so its order and length must match what drawButton last saw.
     */
    private List<Element> gatherEntries() {
        boolean nxt = Flags.q();
        List<Element> result = this.container.collectByInclusion(true);
        if (!selection.a() || nxt) {
            // With nxt false, the body runs exactly once. addAll changes the list returned by the
            // first collectByInclusion call, so that list must accept additions.
            do {
                result.addAll(this.container.collectByInclusion(false));
            } while (nxt);
        }
        return result;
    }

    /**
     * Normally true only for exactly one entry. When Flags.q() returns true, the result is instead
     * whether the count is odd, so three entries also give true.
     */
    public boolean isSingleEntry() {
        boolean nxt = Flags.q();

        int size = this.gatherEntries().size();
        if(nxt || nxt ) {
            return (size & 1) != 0;
        }
        return size == 1;
    }

    /**
     * Uses the index from the last draw; if the entry list has shrunk since then, get throws
     * IndexOutOfBoundsException.
     */
    public Element getCurrentEntry() {
        return gatherEntries().get(currentIndex);
    }

    /**
     * Normally returns screen.b's lines for the shown entry, plus one translated line when more
     * than one candidate passes the a() filter. When Flags.c() returns false, it returns the
     * candidate list itself through an unchecked raw cast instead.
     */
    public List<String> getVisibleEntries(Screen screen) {
        boolean nxt = Flags.c();

        ItemStack registryName = gatherEntries().get(currentIndex).getRegistryName();
        // This list is appended to below, so it must accept add.
        List<String> result = screen.b(registryName);
        List<Element> entries = this.container.collectCandidates(selection.a());

        if (!nxt) {
            return (List) entries;
        }
        if (entries.size() > 1) {
            // Id 0xFFFF9B3E equals the base used in decodeString, so this reads table entry 0. The
            // translation receives no format arguments.
            result.add(I18n.translate(decodeString(0xFFFF9B3E, 0x2D0), new Object[0]));
        }

        return result;
    }

    @Override
    public int getWidth() {
        return 25;
    }

    // Decodes and caches an entry of the string table
    private static String decodeString(int stringId, int xorKey) {

        // The id XORed with the base and masked to its low 16 bits gives the table index, so
        // 0xFFFF9B3F yields 1 and 0xFFFF9B3E yields 0. Any index past the two entries throws
        // ArrayIndexOutOfBoundsException.
        int dynamicId = (stringId ^ 0xFFFF9B3E) & 0xFFFF;

        // Decoding runs only on the first request for an entry; later calls return the cached
        // interned string.
        if (decodedStrings[dynamicId] == null) {
            int dynamicKey;
            char[] data = encodedStrings[dynamicId].toCharArray();

            // The low byte of the first encoded character selects one value from a table covering
            // all 256 byte values, with the default arm handling 255. That same value is
            // subtracted from both bytes of xorKey.
            switch (data[0] & 0xFF) {
                case 0:
                    dynamicKey = 21;
                    break;
                case 1:
                    dynamicKey = 81;
                    break;
                case 2:
                    dynamicKey = 178;
                    break;
                case 3:
                    dynamicKey = 147;
                    break;
                case 4:
                    dynamicKey = 80;
                    break;
                case 5:
                    dynamicKey = 51;
                    break;
                case 6:
                    dynamicKey = 61;
                    break;
                case 7:
                    dynamicKey = 74;
                    break;
                case 8:
                    dynamicKey = 214;
                    break;
                case 9:
                    dynamicKey = 71;
                    break;
                case 10:
                    dynamicKey = 6;
                    break;
                case 11:
                    dynamicKey = 46;
                    break;
                case 12:
                    dynamicKey = 101;
                    break;
                case 13:
                    dynamicKey = 184;
                    break;
                case 14:
                    dynamicKey = 106;
                    break;
                case 15:
                    dynamicKey = 217;
                    break;
                case 16:
                    dynamicKey = 162;
                    break;
                case 17:
                    dynamicKey = 165;
                    break;
                case 18:
                    dynamicKey = 86;
                    break;
                case 19:
                    dynamicKey = 96;
                    break;
                case 20:
                    dynamicKey = 207;
                    break;
                case 21:
                    dynamicKey = 163;
                    break;
                case 22:
                    dynamicKey = 154;
                    break;
                case 23:
                    dynamicKey = 176;
                    break;
                case 24:
                    dynamicKey = 216;
                    break;
                case 25:
                    dynamicKey = 142;
                    break;
                case 26:
                    dynamicKey = 249;
                    break;
                case 27:
                    dynamicKey = 48;
                    break;
                case 28:
                    dynamicKey = 62;
                    break;
                case 29:
                    dynamicKey = 168;
                    break;
                case 30:
                    dynamicKey = 156;
                    break;
                case 31:
                    dynamicKey = 107;
                    break;
                case 32:
                    dynamicKey = 226;
                    break;
                case 33:
                    dynamicKey = 91;
                    break;
                case 34:
                    dynamicKey = 17;
                    break;
                case 35:
                    dynamicKey = 160;
                    break;
                case 36:
                    dynamicKey = 34;
                    break;
                case 37:
                    dynamicKey = 208;
                    break;
                case 38:
                    dynamicKey = 98;
                    break;
                case 39:
                    dynamicKey = 175;
                    break;
                case 40:
                    dynamicKey = 236;
                    break;
                case 41:
                    dynamicKey = 193;
                    break;
                case 42:
                    dynamicKey = 105;
                    break;
                case 43:
                    dynamicKey = 5;
                    break;
                case 44:
                    dynamicKey = 170;
                    break;
                case 45:
                    dynamicKey = 110;
                    break;
                case 46:
                    dynamicKey = 252;
                    break;
                case 47:
                    dynamicKey = 150;
                    break;
                case 48:
                    dynamicKey = 111;
                    break;
                case 49:
                    dynamicKey = 29;
                    break;
                case 50:
                    dynamicKey = 122;
                    break;
                case 51:
                    dynamicKey = 220;
                    break;
                case 52:
                    dynamicKey = 146;
                    break;
                case 53:
                    dynamicKey = 237;
                    break;
                case 54:
                    dynamicKey = 100;
                    break;
                case 55:
                    dynamicKey = 27;
                    break;
                case 56:
                    dynamicKey = 211;
                    break;
                case 57:
                    dynamicKey = 30;
                    break;
                case 58:
                    dynamicKey = 199;
                    break;
                case 59:
                    dynamicKey = 247;
                    break;
                case 60:
                    dynamicKey = 15;
                    break;
                case 61:
                    dynamicKey = 94;
                    break;
                case 62:
                    dynamicKey = 118;
                    break;
                case 63:
                    dynamicKey = 18;
                    break;
                case 64:
                    dynamicKey = 124;
                    break;
                case 65:
                    dynamicKey = 240;
                    break;
                case 66:
                    dynamicKey = 84;
                    break;
                case 67:
                    dynamicKey = 212;
                    break;
                case 68:
                    dynamicKey = 151;
                    break;
                case 69:
                    dynamicKey = 52;
                    break;
                case 70:
                    dynamicKey = 229;
                    break;
                case 71:
                    dynamicKey = 224;
                    break;
                case 72:
                    dynamicKey = 155;
                    break;
                case 73:
                    dynamicKey = 45;
                    break;
                case 74:
                    dynamicKey = 201;
                    break;
                case 75:
                    dynamicKey = 31;
                    break;
                case 76:
                    dynamicKey = 190;
                    break;
                case 77:
                    dynamicKey = 159;
                    break;
                case 78:
                    dynamicKey = 174;
                    break;
                case 79:
                    dynamicKey = 233;
                    break;
                case 80:
                    dynamicKey = 186;
                    break;
                case 81:
                    dynamicKey = 241;
                    break;
                case 82:
                    dynamicKey = 148;
                    break;
                case 83:
                    dynamicKey = 72;
                    break;
                case 84:
                    dynamicKey = 194;
                    break;
                case 85:
                    dynamicKey = 16;
                    break;
                case 86:
                    dynamicKey = 63;
                    break;
                case 87:
                    dynamicKey = 181;
                    break;
                case 88:
                    dynamicKey = 90;
                    break;
                case 89:
                    dynamicKey = 204;
                    break;
                case 90:
                    dynamicKey = 56;
                    break;
                case 91:
                    dynamicKey = 8;
                    break;
                case 92:
                    dynamicKey = 210;
                    break;
                case 93:
                    dynamicKey = 20;
                    break;
                case 94:
                    dynamicKey = 57;
                    break;
                case 95:
                    dynamicKey = 88;
                    break;
                case 96:
                    dynamicKey = 183;
                    break;
                case 97:
                    dynamicKey = 69;
                    break;
                case 98:
                    dynamicKey = 76;
                    break;
                case 99:
                    dynamicKey = 95;
                    break;
                case 100:
                    dynamicKey = 115;
                    break;
                case 101:
                    dynamicKey = 9;
                    break;
                case 102:
                    dynamicKey = 53;
                    break;
                case 103:
                    dynamicKey = 37;
                    break;
                case 104:
                    dynamicKey = 250;
                    break;
                case 105:
                    dynamicKey = 246;
                    break;
                case 106:
                    dynamicKey = 238;
                    break;
                case 107:
                    dynamicKey = 75;
                    break;
                case 108:
                    dynamicKey = 197;
                    break;
                case 109:
                    dynamicKey = 50;
                    break;
                case 110:
                    dynamicKey = 123;
                    break;
                case 111:
                    dynamicKey = 244;
                    break;
                case 112:
                    dynamicKey = 234;
                    break;
                case 113:
                    dynamicKey = 36;
                    break;
                case 114:
                    dynamicKey = 253;
                    break;
                case 115:
                    dynamicKey = 26;
                    break;
                case 116:
                    dynamicKey = 230;
                    break;
                case 117:
                    dynamicKey = 228;
                    break;
                case 118:
                    dynamicKey = 188;
                    break;
                case 119:
                    dynamicKey = 77;
                    break;
                case 120:
                    dynamicKey = 167;
                    break;
                case 121:
                    dynamicKey = 182;
                    break;
                case 122:
                    dynamicKey = 209;
                    break;
                case 123:
                    dynamicKey = 82;
                    break;
                case 124:
                    dynamicKey = 1;
                    break;
                case 125:
                    dynamicKey = 44;
                    break;
                case 126:
                    dynamicKey = 7;
                    break;
                case 127:
                    dynamicKey = 0;
                    break;
                case 128:
                    dynamicKey = 24;
                    break;
                case 129:
                    dynamicKey = 127;
                    break;
                case 130:
                    dynamicKey = 139;
                    break;
                case 131:
                    dynamicKey = 132;
                    break;
                case 132:
                    dynamicKey = 67;
                    break;
                case 133:
                    dynamicKey = 2;
                    break;
                case 134:
                    dynamicKey = 173;
                    break;
                case 135:
                    dynamicKey = 242;
                    break;
                case 136:
                    dynamicKey = 4;
                    break;
                case 137:
                    dynamicKey = 133;
                    break;
                case 138:
                    dynamicKey = 22;
                    break;
                case 139:
                    dynamicKey = 25;
                    break;
                case 140:
                    dynamicKey = 143;
                    break;
                case 141:
                    dynamicKey = 99;
                    break;
                case 142:
                    dynamicKey = 12;
                    break;
                case 143:
                    dynamicKey = 231;
                    break;
                case 144:
                    dynamicKey = 79;
                    break;
                case 145:
                    dynamicKey = 49;
                    break;
                case 146:
                    dynamicKey = 187;
                    break;
                case 147:
                    dynamicKey = 40;
                    break;
                case 148:
                    dynamicKey = 41;
                    break;
                case 149:
                    dynamicKey = 177;
                    break;
                case 150:
                    dynamicKey = 116;
                    break;
                case 151:
                    dynamicKey = 140;
                    break;
                case 152:
                    dynamicKey = 60;
                    break;
                case 153:
                    dynamicKey = 3;
                    break;
                case 154:
                    dynamicKey = 191;
                    break;
                case 155:
                    dynamicKey = 39;
                    break;
                case 156:
                    dynamicKey = 28;
                    break;
                case 157:
                    dynamicKey = 206;
                    break;
                case 158:
                    dynamicKey = 130;
                    break;
                case 159:
                    dynamicKey = 114;
                    break;
                case 160:
                    dynamicKey = 119;
                    break;
                case 161:
                    dynamicKey = 254;
                    break;
                case 162:
                    dynamicKey = 196;
                    break;
                case 163:
                    dynamicKey = 58;
                    break;
                case 164:
                    dynamicKey = 102;
                    break;
                case 165:
                    dynamicKey = 185;
                    break;
                case 166:
                    dynamicKey = 43;
                    break;
                case 167:
                    dynamicKey = 125;
                    break;
                case 168:
                    dynamicKey = 97;
                    break;
                case 169:
                    dynamicKey = 66;
                    break;
                case 170:
                    dynamicKey = 59;
                    break;
                case 171:
                    dynamicKey = 137;
                    break;
                case 172:
                    dynamicKey = 10;
                    break;
                case 173:
                    dynamicKey = 218;
                    break;
                case 174:
                    dynamicKey = 64;
                    break;
                case 175:
                    dynamicKey = 221;
                    break;
                case 176:
                    dynamicKey = 255;
                    break;
                case 177:
                    dynamicKey = 219;
                    break;
                case 178:
                    dynamicKey = 171;
                    break;
                case 179:
                    dynamicKey = 47;
                    break;
                case 180:
                    dynamicKey = 85;
                    break;
                case 181:
                    dynamicKey = 158;
                    break;
                case 182:
                    dynamicKey = 104;
                    break;
                case 183:
                    dynamicKey = 33;
                    break;
                case 184:
                    dynamicKey = 11;
                    break;
                case 185:
                    dynamicKey = 108;
                    break;
                case 186:
                    dynamicKey = 243;
                    break;
                case 187:
                    dynamicKey = 161;
                    break;
                case 188:
                    dynamicKey = 136;
                    break;
                case 189:
                    dynamicKey = 42;
                    break;
                case 190:
                    dynamicKey = 89;
                    break;
                case 191:
                    dynamicKey = 164;
                    break;
                case 192:
                    dynamicKey = 129;
                    break;
                case 193:
                    dynamicKey = 200;
                    break;
                case 194:
                    dynamicKey = 166;
                    break;
                case 195:
                    dynamicKey = 13;
                    break;
                case 196:
                    dynamicKey = 121;
                    break;
                case 197:
                    dynamicKey = 120;
                    break;
                case 198:
                    dynamicKey = 152;
                    break;
                case 199:
                    dynamicKey = 198;
                    break;
                case 200:
                    dynamicKey = 73;
                    break;
                case 201:
                    dynamicKey = 131;
                    break;
                case 202:
                    dynamicKey = 83;
                    break;
                case 203:
                    dynamicKey = 103;
                    break;
                case 204:
                    dynamicKey = 134;
                    break;
                case 205:
                    dynamicKey = 245;
                    break;
                case 206:
                    dynamicKey = 32;
                    break;
                case 207:
                    dynamicKey = 117;
                    break;
                case 208:
                    dynamicKey = 202;
                    break;
                case 209:
                    dynamicKey = 23;
                    break;
                case 210:
                    dynamicKey = 195;
                    break;
                case 211:
                    dynamicKey = 225;
                    break;
                case 212:
                    dynamicKey = 65;
                    break;
                case 213:
                    dynamicKey = 215;
                    break;
                case 214:
                    dynamicKey = 109;
                    break;
                case 215:
                    dynamicKey = 112;
                    break;
                case 216:
                    dynamicKey = 232;
                    break;
                case 217:
                    dynamicKey = 169;
                    break;
                case 218:
                    dynamicKey = 35;
                    break;
                case 219:
                    dynamicKey = 38;
                    break;
                case 220:
                    dynamicKey = 93;
                    break;
                case 221:
                    dynamicKey = 138;
                    break;
                case 222:
                    dynamicKey = 68;
                    break;
                case 223:
                    dynamicKey = 19;
                    break;
                case 224:
                    dynamicKey = 92;
                    break;
                case 225:
                    dynamicKey = 213;
                    break;
                case 226:
                    dynamicKey = 251;
                    break;
                case 227:
                    dynamicKey = 54;
                    break;
                case 228:
                    dynamicKey = 153;
                    break;
                case 229:
                    dynamicKey = 14;
                    break;
                case 230:
                    dynamicKey = 248;
                    break;
                case 231:
                    dynamicKey = 235;
                    break;
                case 232:
                    dynamicKey = 144;
                    break;
                case 233:
                    dynamicKey = 70;
                    break;
                case 234:
                    dynamicKey = 222;
                    break;
                case 235:
                    dynamicKey = 87;
                    break;
                case 236:
                    dynamicKey = 145;
                    break;
                case 237:
                    dynamicKey = 149;
                    break;
                case 238:
                    dynamicKey = 157;
                    break;
                case 239:
                    dynamicKey = 179;
                    break;
                case 240:
                    dynamicKey = 135;
                    break;
                case 241:
                    dynamicKey = 128;
                    break;
                case 242:
                    dynamicKey = 192;
                    break;
                case 243:
                    dynamicKey = 113;
                    break;
                case 244:
                    dynamicKey = 239;
                    break;
                case 245:
                    dynamicKey = 189;
                    break;
                case 246:
                    dynamicKey = 180;
                    break;
                case 247:
                    dynamicKey = 126;
                    break;
                case 248:
                    dynamicKey = 78;
                    break;
                case 249:
                    dynamicKey = 141;
                    break;
                case 250:
                    dynamicKey = 55;
                    break;
                case 251:
                    dynamicKey = 223;
                    break;
                case 252:
                    dynamicKey = 227;
                    break;
                case 253:
                    dynamicKey = 203;
                    break;
                case 254:
                    dynamicKey = 172;
                    break;
                default:
                    dynamicKey = 205;
            }
            // These are the low and high bytes of xorKey, each reduced by the selected value and
            // wrapped into 0..255 just below. For xorKey 0x5D16 the bytes are 22 and 93; with a
            // selected value of 100 they become 178 and 249.
            int xorVal1 = ((xorKey) & 0xFF) - dynamicKey;
            int xorVal2 = ((xorKey & 0xFFFF) >>> 8) - dynamicKey;

            xorVal1 = xorVal1 < 0 ? xorVal1 + 256 : xorVal1;
            xorVal2 = xorVal2 < 0 ? xorVal2 + 256 : xorVal2;

            // Even and odd positions use separate running keys. After each character is XORed, its
            // key becomes that decoded character XORed with the key rotated left by 5 within 8
            // bits. Each output therefore depends on all earlier ones of the same parity, and the
            // characters must be processed in order.
            for (int i = 0; i < data.length; i++) {
                if (i % 2 == 0) {
                    // Only the low byte of the key is applied, so any character above 0xFF keeps
                    // its high bits unchanged.
                    data[i] ^= (char) xorVal1;
                    xorVal1 = (data[i] ^ (xorVal1 << 5 | xorVal1 >>> 3)) & 0xFF;
                }
                else {
                    data[i] ^= (char) xorVal2;
                    xorVal2 = (data[i] ^ (xorVal2 << 5 | xorVal2 >>> 3)) & 0xFF;
                }
            }

            // Stored interned, so later callers of the same id receive the identical instance.
            decodedStrings[dynamicId] = new String(data).intern();
        }
        return decodedStrings[dynamicId];
    }
}
