/*
 * Draws one auction list entry as an 84 by 20 textured button and hides it once it scrolls out of
 * the band between the top and bottom margins. On each frame drawButton updates the hover flag and
 * picks one of four background strips from the highlighted flag and the hover state. When a
 * PricedItem is attached, it then writes the item's name, a translated label and the price at half
 * scale, and renders the item icon at full scale. Text that does not come from the item is read
 * from a three-entry string table. The static initializer unmasks that table at class load, and
 * decodeString finishes each entry on first use and caches it.
 */
package net.sylafen.client.gui.widget;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import net.sylafen.client.auction.PricedItem;
import unnamed.ItemStack;
import unnamed.GlStateManager;
import unnamed.FontRenderer;
import unnamed.NamespacedId;
import unnamed.GameClient;
import unnamed.I18n;
import unnamed.RenderHelper;

/**
 * Entry widgets are only configured through the constructor, because every field here is private
 * and assigned only there. After that, drawButton is the only method that changes anything, and it
 * changes only the inherited hovered and visible flags.
 */
public class EntryButton extends SizedComponent {

    /**
     * Texture sheet bound at the start of every draw; all four background strips are cut from it.
     */
    private NamespacedId texture;
    /**
     * Selects which pair of background strips is used: one pair for a highlighted entry, the other
     * for a normal one.
     */
    private boolean highlighted;
    /**
     * Item shown by this entry; when null, drawButton paints only the background and skips the
     * text and icon.
     */
    private PricedItem info;
    /**
     * Together with screenHeight, this sets the vertical band in which the entry may appear; it is
     * used as both the top and the bottom margin offset.
     */
    private int footerHeight;
    private int screenHeight;

    /**
     * The size is fixed at 84 by 20 with an empty label, matching the 84-wide, 20-high texture
     * strips drawn later, so callers only choose the position and content.
     */
    public EntryButton(int id, int x, int y, NamespacedId texture, boolean highlighted, PricedItem info, int screenHeight, int footerHeight) {
        super(id, x, y, 84, 20, "");
        this.texture = texture;
        this.highlighted = highlighted;
        this.info = info;
        this.screenHeight = screenHeight;
        this.footerHeight = footerHeight;
    }

    @Override
    public void drawButton(GameClient minecraft, int mouseX, int mouseY, float partialTicks) {
        // The renderer is cached once because the three text calls below all need it.
        FontRenderer fontrenderer = minecraft.fontRenderer;
        minecraft.getTextureManager().bindTexture(texture);
        // Resets the GL colour to opaque white so the bound texture is drawn without a tint left
        // over from earlier rendering.
        GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // Hit test against the entry's rectangle, using inclusive left and top edges and exclusive
        // right and bottom edges. With x 10 and width 84, mouseX 93 counts as inside and 94 does
        // not.
        this.hovered = mouseX >= this.x && mouseY >= this.y && mouseX < this.x + width && mouseY < this.y + height;
        // This call and the next one run before the visibility test below, so they happen even on
        // frames where the entry is then hidden.
        this.drawContent(minecraft, mouseX, mouseY);
        mousePressed(minecraft, mouseX, mouseY);
        // entries scrolled outside the list area are hidden and not drawn
        if (y + 20 > screenHeight - footerHeight - 8 || y < footerHeight + 26) {
            // This method never sets visible back to true. With screenHeight 240 and footerHeight
            // 30, the lower limit is 240 - 30 - 8 = 202, so any y above 182 hides the entry; the
            // upper limit is 30 + 26 = 56, so any y below 56 hides it too.
            visible = false;
            return;
        }

        // Four background strips are chosen from two flags. A highlighted entry uses the strip at
        // 222, or 262 while hovered; a normal entry uses 242, or 282 while hovered. Each starts 20
        // further down the sheet, matching the 20-pixel entry height, and all are drawn from a 512
        // by 512 sheet.
        boolean flag = highlighted;
        if (flag) {
            if (isMouseOver()) {
                drawScaledTexture(x, y, 0.0F, 262.0F, 84, 20, 512.0F, 512.0F);
            } else {
                drawScaledTexture(x, y, 0.0F, 222.0F, 84, 20, 512.0F, 512.0F);
            }
        } else if (isMouseOver()) {
            drawScaledTexture(x, y, 0.0F, 282.0F, 84, 20, 512.0F, 512.0F);
        } else {
            drawScaledTexture(x, y, 0.0F, 242.0F, 84, 20, 512.0F, 512.0F);
        }

        if (info != null) {
            if (y + 14 >= screenHeight - footerHeight - 8) return;
            // The stack is read before the matrix push because it is only needed for the
            // full-scale icon rendered after the pop.
            ItemStack itemStack = info.getItem();
            GL11.glPushMatrix();
            // At half scale every coordinate is doubled to land in the same screen place. The text
            // at x * 2 + 45 and y * 2 + 7 therefore appears 22.5 pixels right of and 3.5 pixels
            // below the entry's top-left corner, which leaves room for the icon.
            GL11.glScalef(0.5F, 0.5F, 0.5F);
            // Names longer than 18 characters are cut to their first 18 and followed by table
            // entry 1, because id -12737 XOR 0xffffce3e gives 1. A 25-character name thus shows 18
            // characters plus that entry, while an 18-character name is shown unchanged.
            drawString(fontrenderer,
                    info.getName().length() > 18 ? info.getName().substring(0, 18) + decodeString(-12737, -6530) : info.getName(),
                    x * 2 + 45, y * 2 + 7, Color.WHITE.getRGB());
            // Second text row, 13 scaled pixels below the name: the translation of the key in
            // table entry 0 (id -12738 gives index 0), followed by entry 2 (id -12740 gives index
            // 2), in light gray.
            drawString(fontrenderer, I18n.translate(decodeString(-12738, 20482), new Object[0]) + decodeString(-12740, 23770), x * 2 + 45, y * 2 + 20, Color.LIGHT_GRAY.getRGB());
            // The price is drawn in white on the same row. It starts after the measured width of
            // the translated label plus 5 scaled pixels; that width is measured without the entry
            // 2 suffix. The empty-string concatenation turns the price into a String for
            // drawString.
            drawString(fontrenderer, info.getPrice() + "", x * 2 + 45 + minecraft.fontRenderer.getStringWidth(I18n.translate(decodeString(-12738, 20482), new Object[0])) + 5, y * 2 + 20, Color.WHITE.getRGB());
            // Popping here restores full scale, so the icon below is placed at x + 2 and y + 2 in
            // ordinary screen pixels.
            GL11.glPopMatrix();

            RenderHelper.setupView();
            // Depth testing is on only for the item render and is switched off again straight
            // after, so later flat GUI drawing is not depth-tested.
            GlStateManager.enableDepthTest();
            minecraft.getItemRenderer().renderItemIntoGui(itemStack, x + 2, y + 2);
            RenderHelper.enableLights();
            GlStateManager.disableDepthTest();
        }
    }

    /**
     * Returns the item given to the constructor, which may be null for an entry that only shows
     * its background.
     */
    public PricedItem getInfo() {
        return info;
    }

    /**
     * Three masked strings filled by the static initializer; decodeString reads them by index.
     */
    private static final String[] encodedStrings;
    /**
     * Lazy cache parallel to encodedStrings. A null slot means that entry has not been decoded
     * yet; a filled slot is returned as is on every later call.
     */
    private static final String[] decodedStrings;

    // Splits the packed table into length-prefixed chunks and unmasks each chunk once at class load.
    static {
        // The array has room for exactly three chunks, so the packed text must hold no more than
        // three.
        String[] strings = new String[3];
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Only the first chunk's length is fixed. Each later length is read from the character
        // that directly follows the previous chunk.
        int chunkLength = 13;
        // Starts at -1 because the loop increments start before each read. The first chunk is
        // therefore taken from 0 to 13; start then becomes 13, the length is read at position 13,
        // and the increment moves to 14 so the length character itself is skipped.
        int start = -1;
        while (true) {
            start++;
            char[] c = packed.substring(start, start + chunkLength).toCharArray();
            int i = 0;
            do {
                int key;
                // The mask repeats every seven characters. Characters 0, 7 and 14 all use the
                // first key, 1 and 8 use the second, and so on.
                switch (i % 7) {
                    case 0:
                        key = 81;
                        break;
                    case 1:
                        key = 86;
                        break;
                    case 2:
                        key = 118;
                        break;
                    case 3:
                        key = 100;
                        break;
                    case 4:
                        key = 111;
                        break;
                    case 5:
                        key = 69;
                        break;
                    default:
                        key = 10;
                        break;
                }
                // Each character is XORed with 78 XOR the key for its position. Applying the same
                // XOR again would restore the character, so this step only reverses the first
                // masking layer; decodeString removes the second.
                c[i] = (char) (c[i] ^ (78 ^ key));
                i++;
            } while (i < c.length);
            // Chunks are stored in the order they appear in the packed text, and that position is
            // the index decodeString looks up later.
            strings[count++] = new String(c).intern();
            // The loop ends once start passes the end of the packed text. Otherwise the character
            // at start is taken as the next chunk's length and decoding continues.
            if ((start += chunkLength) < packedLength) {
                chunkLength = packed.charAt(start);
                continue;
            }
            break;
        }
        encodedStrings = strings;
        decodedStrings = new String[3];
    }

    // Decodes the table entry selected by id with the given seed and caches the result.
    private static String decodeString(int id, int seed) {
        // Folds the caller's id into a table index by XORing with 0xffffce3e and keeping the low
        // 16 bits. For example, -12737 is 0xffffce3f, and XORing gives 1. Callers must pass ids
        // that give 0, 1 or 2, because both arrays have three slots.
        int index = (id ^ 0xffffce3e) & 0xffff;
        // Once an index is cached, the seed is ignored. A later call with the same id but a
        // different seed returns the first result.
        if (decodedStrings[index] == null) {
            char[] c = encodedStrings[index].toCharArray();
            int offset = 0;
            // The low byte of the entry's first character selects a starting offset from a 256-way
            // table. Cases 0 to 254 are listed, and the default covers 255, so every byte value
            // has an offset.
            switch (c[0] & 0xff) {
                case 0:
                    offset = 86;
                    break;
                case 1:
                    offset = 48;
                    break;
                case 2:
                    offset = 23;
                    break;
                case 3:
                    offset = 45;
                    break;
                case 4:
                    offset = 81;
                    break;
                case 5:
                    offset = 74;
                    break;
                case 6:
                    offset = 129;
                    break;
                case 7:
                    offset = 198;
                    break;
                case 8:
                    offset = 255;
                    break;
                case 9:
                    offset = 71;
                    break;
                case 10:
                    offset = 134;
                    break;
                case 11:
                    offset = 178;
                    break;
                case 12:
                    offset = 70;
                    break;
                case 13:
                    offset = 244;
                    break;
                case 14:
                    offset = 35;
                    break;
                case 15:
                    offset = 63;
                    break;
                case 16:
                    offset = 101;
                    break;
                case 17:
                    offset = 157;
                    break;
                case 18:
                    offset = 28;
                    break;
                case 19:
                    offset = 204;
                    break;
                case 20:
                    offset = 16;
                    break;
                case 21:
                    offset = 103;
                    break;
                case 22:
                    offset = 184;
                    break;
                case 23:
                    offset = 228;
                    break;
                case 24:
                    offset = 89;
                    break;
                case 25:
                    offset = 18;
                    break;
                case 26:
                    offset = 164;
                    break;
                case 27:
                    offset = 168;
                    break;
                case 28:
                    offset = 234;
                    break;
                case 29:
                    offset = 214;
                    break;
                case 30:
                    offset = 42;
                    break;
                case 31:
                    offset = 217;
                    break;
                case 32:
                    offset = 222;
                    break;
                case 33:
                    offset = 32;
                    break;
                case 34:
                    offset = 87;
                    break;
                case 35:
                    offset = 127;
                    break;
                case 36:
                    offset = 243;
                    break;
                case 37:
                    offset = 151;
                    break;
                case 38:
                    offset = 66;
                    break;
                case 39:
                    offset = 80;
                    break;
                case 40:
                    offset = 202;
                    break;
                case 41:
                    offset = 96;
                    break;
                case 42:
                    offset = 215;
                    break;
                case 43:
                    offset = 169;
                    break;
                case 44:
                    offset = 118;
                    break;
                case 45:
                    offset = 194;
                    break;
                case 46:
                    offset = 233;
                    break;
                case 47:
                    offset = 213;
                    break;
                case 48:
                    offset = 230;
                    break;
                case 49:
                    offset = 110;
                    break;
                case 50:
                    offset = 248;
                    break;
                case 51:
                    offset = 17;
                    break;
                case 52:
                    offset = 107;
                    break;
                case 53:
                    offset = 25;
                    break;
                case 54:
                    offset = 145;
                    break;
                case 55:
                    offset = 136;
                    break;
                case 56:
                    offset = 65;
                    break;
                case 57:
                    offset = 148;
                    break;
                case 58:
                    offset = 239;
                    break;
                case 59:
                    offset = 226;
                    break;
                case 60:
                    offset = 186;
                    break;
                case 61:
                    offset = 51;
                    break;
                case 62:
                    offset = 171;
                    break;
                case 63:
                    offset = 162;
                    break;
                case 64:
                    offset = 208;
                    break;
                case 65:
                    offset = 176;
                    break;
                case 66:
                    offset = 166;
                    break;
                case 67:
                    offset = 99;
                    break;
                case 68:
                    offset = 153;
                    break;
                case 69:
                    offset = 33;
                    break;
                case 70:
                    offset = 0;
                    break;
                case 71:
                    offset = 252;
                    break;
                case 72:
                    offset = 3;
                    break;
                case 73:
                    offset = 55;
                    break;
                case 74:
                    offset = 201;
                    break;
                case 75:
                    offset = 7;
                    break;
                case 76:
                    offset = 195;
                    break;
                case 77:
                    offset = 237;
                    break;
                case 78:
                    offset = 9;
                    break;
                case 79:
                    offset = 159;
                    break;
                case 80:
                    offset = 189;
                    break;
                case 81:
                    offset = 59;
                    break;
                case 82:
                    offset = 149;
                    break;
                case 83:
                    offset = 109;
                    break;
                case 84:
                    offset = 165;
                    break;
                case 85:
                    offset = 14;
                    break;
                case 86:
                    offset = 49;
                    break;
                case 87:
                    offset = 105;
                    break;
                case 88:
                    offset = 137;
                    break;
                case 89:
                    offset = 19;
                    break;
                case 90:
                    offset = 21;
                    break;
                case 91:
                    offset = 10;
                    break;
                case 92:
                    offset = 220;
                    break;
                case 93:
                    offset = 85;
                    break;
                case 94:
                    offset = 120;
                    break;
                case 95:
                    offset = 146;
                    break;
                case 96:
                    offset = 247;
                    break;
                case 97:
                    offset = 238;
                    break;
                case 98:
                    offset = 95;
                    break;
                case 99:
                    offset = 245;
                    break;
                case 100:
                    offset = 79;
                    break;
                case 101:
                    offset = 210;
                    break;
                case 102:
                    offset = 115;
                    break;
                case 103:
                    offset = 114;
                    break;
                case 104:
                    offset = 93;
                    break;
                case 105:
                    offset = 232;
                    break;
                case 106:
                    offset = 58;
                    break;
                case 107:
                    offset = 68;
                    break;
                case 108:
                    offset = 130;
                    break;
                case 109:
                    offset = 102;
                    break;
                case 110:
                    offset = 197;
                    break;
                case 111:
                    offset = 221;
                    break;
                case 112:
                    offset = 56;
                    break;
                case 113:
                    offset = 20;
                    break;
                case 114:
                    offset = 135;
                    break;
                case 115:
                    offset = 122;
                    break;
                case 116:
                    offset = 39;
                    break;
                case 117:
                    offset = 160;
                    break;
                case 118:
                    offset = 104;
                    break;
                case 119:
                    offset = 75;
                    break;
                case 120:
                    offset = 50;
                    break;
                case 121:
                    offset = 219;
                    break;
                case 122:
                    offset = 84;
                    break;
                case 123:
                    offset = 37;
                    break;
                case 124:
                    offset = 187;
                    break;
                case 125:
                    offset = 141;
                    break;
                case 126:
                    offset = 30;
                    break;
                case 127:
                    offset = 64;
                    break;
                case 128:
                    offset = 196;
                    break;
                case 129:
                    offset = 76;
                    break;
                case 130:
                    offset = 218;
                    break;
                case 131:
                    offset = 203;
                    break;
                case 132:
                    offset = 12;
                    break;
                case 133:
                    offset = 29;
                    break;
                case 134:
                    offset = 192;
                    break;
                case 135:
                    offset = 78;
                    break;
                case 136:
                    offset = 216;
                    break;
                case 137:
                    offset = 138;
                    break;
                case 138:
                    offset = 150;
                    break;
                case 139:
                    offset = 191;
                    break;
                case 140:
                    offset = 182;
                    break;
                case 141:
                    offset = 116;
                    break;
                case 142:
                    offset = 38;
                    break;
                case 143:
                    offset = 227;
                    break;
                case 144:
                    offset = 13;
                    break;
                case 145:
                    offset = 242;
                    break;
                case 146:
                    offset = 62;
                    break;
                case 147:
                    offset = 98;
                    break;
                case 148:
                    offset = 246;
                    break;
                case 149:
                    offset = 72;
                    break;
                case 150:
                    offset = 123;
                    break;
                case 151:
                    offset = 126;
                    break;
                case 152:
                    offset = 5;
                    break;
                case 153:
                    offset = 1;
                    break;
                case 154:
                    offset = 241;
                    break;
                case 155:
                    offset = 144;
                    break;
                case 156:
                    offset = 180;
                    break;
                case 157:
                    offset = 111;
                    break;
                case 158:
                    offset = 128;
                    break;
                case 159:
                    offset = 41;
                    break;
                case 160:
                    offset = 112;
                    break;
                case 161:
                    offset = 224;
                    break;
                case 162:
                    offset = 132;
                    break;
                case 163:
                    offset = 200;
                    break;
                case 164:
                    offset = 67;
                    break;
                case 165:
                    offset = 143;
                    break;
                case 166:
                    offset = 83;
                    break;
                case 167:
                    offset = 250;
                    break;
                case 168:
                    offset = 152;
                    break;
                case 169:
                    offset = 106;
                    break;
                case 170:
                    offset = 183;
                    break;
                case 171:
                    offset = 206;
                    break;
                case 172:
                    offset = 100;
                    break;
                case 173:
                    offset = 249;
                    break;
                case 174:
                    offset = 69;
                    break;
                case 175:
                    offset = 119;
                    break;
                case 176:
                    offset = 147;
                    break;
                case 177:
                    offset = 108;
                    break;
                case 178:
                    offset = 11;
                    break;
                case 179:
                    offset = 73;
                    break;
                case 180:
                    offset = 173;
                    break;
                case 181:
                    offset = 2;
                    break;
                case 182:
                    offset = 172;
                    break;
                case 183:
                    offset = 117;
                    break;
                case 184:
                    offset = 46;
                    break;
                case 185:
                    offset = 167;
                    break;
                case 186:
                    offset = 193;
                    break;
                case 187:
                    offset = 225;
                    break;
                case 188:
                    offset = 27;
                    break;
                case 189:
                    offset = 57;
                    break;
                case 190:
                    offset = 36;
                    break;
                case 191:
                    offset = 133;
                    break;
                case 192:
                    offset = 131;
                    break;
                case 193:
                    offset = 44;
                    break;
                case 194:
                    offset = 253;
                    break;
                case 195:
                    offset = 188;
                    break;
                case 196:
                    offset = 177;
                    break;
                case 197:
                    offset = 174;
                    break;
                case 198:
                    offset = 185;
                    break;
                case 199:
                    offset = 251;
                    break;
                case 200:
                    offset = 254;
                    break;
                case 201:
                    offset = 240;
                    break;
                case 202:
                    offset = 52;
                    break;
                case 203:
                    offset = 236;
                    break;
                case 204:
                    offset = 163;
                    break;
                case 205:
                    offset = 88;
                    break;
                case 206:
                    offset = 209;
                    break;
                case 207:
                    offset = 229;
                    break;
                case 208:
                    offset = 61;
                    break;
                case 209:
                    offset = 92;
                    break;
                case 210:
                    offset = 190;
                    break;
                case 211:
                    offset = 24;
                    break;
                case 212:
                    offset = 40;
                    break;
                case 213:
                    offset = 53;
                    break;
                case 214:
                    offset = 156;
                    break;
                case 215:
                    offset = 212;
                    break;
                case 216:
                    offset = 47;
                    break;
                case 217:
                    offset = 60;
                    break;
                case 218:
                    offset = 155;
                    break;
                case 219:
                    offset = 199;
                    break;
                case 220:
                    offset = 170;
                    break;
                case 221:
                    offset = 142;
                    break;
                case 222:
                    offset = 43;
                    break;
                case 223:
                    offset = 31;
                    break;
                case 224:
                    offset = 181;
                    break;
                case 225:
                    offset = 6;
                    break;
                case 226:
                    offset = 54;
                    break;
                case 227:
                    offset = 124;
                    break;
                case 228:
                    offset = 207;
                    break;
                case 229:
                    offset = 34;
                    break;
                case 230:
                    offset = 235;
                    break;
                case 231:
                    offset = 161;
                    break;
                case 232:
                    offset = 125;
                    break;
                case 233:
                    offset = 94;
                    break;
                case 234:
                    offset = 121;
                    break;
                case 235:
                    offset = 158;
                    break;
                case 236:
                    offset = 4;
                    break;
                case 237:
                    offset = 82;
                    break;
                case 238:
                    offset = 77;
                    break;
                case 239:
                    offset = 90;
                    break;
                case 240:
                    offset = 113;
                    break;
                case 241:
                    offset = 22;
                    break;
                case 242:
                    offset = 97;
                    break;
                case 243:
                    offset = 179;
                    break;
                case 244:
                    offset = 8;
                    break;
                case 245:
                    offset = 205;
                    break;
                case 246:
                    offset = 175;
                    break;
                case 247:
                    offset = 231;
                    break;
                case 248:
                    offset = 211;
                    break;
                case 249:
                    offset = 154;
                    break;
                case 250:
                    offset = 140;
                    break;
                case 251:
                    offset = 139;
                    break;
                case 252:
                    offset = 223;
                    break;
                case 253:
                    offset = 26;
                    break;
                case 254:
                    offset = 15;
                    break;
                default:
                    offset = 91;
                    break;
            }
            // The seed's low byte seeds the key for even positions, and its next byte seeds the
            // key for odd positions. Seed 20482 is 0x5002, giving 2 and 0x50 before the offset is
            // subtracted.
            int evenKey = (seed & 0xff) - offset;
            // Wraps a negative difference back into 0 to 255. With low byte 2 and offset 45, the
            // result is -43 + 256 = 213.
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Masking to 16 bits before the shift keeps any higher seed bits out of the odd key.
            // Bits 8 to 15 are taken as is before the offset is subtracted.
            int oddKey = ((seed & 0xffff) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys, so characters 0, 2, 4 form one
            // chain and 1, 3, 5 the other.
            for (int i = 0; i < c.length; i++) {
                if (i % 2 == 0) {
                    c[i] ^= evenKey;
                    // The next key is the current key rotated right by three bits within a byte,
                    // XORed with the character just decoded and masked to 8 bits. Key 1 rotates to
                    // 32. Because each key depends on the decoded output, one wrong seed garbles
                    // every later character in its chain.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ c[i]) & 0xff;
                } else {
                    c[i] ^= oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ c[i]) & 0xff;
                }
            }
            // Interning makes repeated requests return one shared String instance, just as the
            // static initializer does for the masked form.
            decodedStrings[index] = new String(c).intern();
        }
        // Both the first call and any cached call for this index return the value from this slot.
        return decodedStrings[index];
    }

}
