package net.sylafen.client.gui.entry;

import java.awt.Color;
import java.util.Map;

import org.lwjgl.opengl.GL11;

import net.sylafen.client.gui.widget.SizedComponent;
import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.FontRenderer;
import unnamed.NamespacedId;

public class EntryButton extends SizedComponent
{
	private NamespacedId screen;
	private boolean selected;
	private Map.Entry entry;
	private int screenHeight, footerHeight;
	private boolean highlighted;
	private static int TICK = 87;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	// Unpacks the string table: each chunk is XOR-ed with a rotating key
	static
	{
		String[] strings = new String[2];
		int offset = 0;
		String packed = "";
		int len = packed.length();
		char mod = '\u0006';
		int sOffset = -1;
		while (true)
		{
			sOffset++;
			char[] chars = packed.substring(sOffset, sOffset + mod).toCharArray();
			int index = 0;
			do
			{
				int myKey;
				switch (index % 7) {
				case 0:
					myKey = 127;
					break;
				case 1:
					myKey = 40;
					break;
				case 2:
					myKey = 37;
					break;
				case 3:
					myKey = 44;
					break;
				case 4:
					myKey = 34;
					break;
				case 5:
					myKey = 110;
					break;
				default:
					myKey = 121;
					break;
				}
				chars[index] = (char) (chars[index] ^ (2 ^ myKey));
				++index;
			}
			while (index < chars.length);
			strings[offset++] = new String(chars).intern();
			if ((sOffset += mod) < len)
			{
				mod = packed.charAt(sOffset);
				continue;
			}
			break;
		}
		encodedStrings = strings;
		decodedStrings = new String[2];
	}

	public EntryButton(int id, int xPos, int yPos, NamespacedId screen, boolean selected, Map.Entry entry, boolean highlighted, int screenHeight, int footerHeight)
	{
		super(id, xPos, yPos, 84, 20, "");
		int offset = initialOffset();
		this.screen = screen;
		this.selected = selected;
		this.entry = entry;
		this.screenHeight = screenHeight;
		this.footerHeight = footerHeight;
		this.highlighted = highlighted;
		if (Entity2.getCurrent() != null)
		{
			setTick(offset + 1);
		}
	}

	@Override
	public void drawButton(GameClient mc, int mouseX, int mouseY, float partialticks)
	{
		FontRenderer matrix = mc.fontRenderer;
		mc.getTextureManager().bindTexture(screen);
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);

		hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
		drawContent(mc, mouseX, mouseY);
		getHoverState(hovered);
		mousePressed(mc, mouseX, mouseY);

		if (y + 20 > screenHeight - footerHeight - 8)
		{
			visible = false;
			return;
		}
		if (y < footerHeight + 26)
		{
			visible = false;
			return;
		}

		// texture row depends on selection and hover; highlighted entries sit 80 pixels lower
		boolean active = isHovered();
		float textureV;
		if (selected)
		{
			textureV = active ? 262.0F : 222.0F;
		}
		else
		{
			textureV = active ? 282.0F : 242.0F;
		}
		drawScaledTexture(x, y, 0.0F, textureV + (highlighted ? 80 : 0), 84, 20, 512.0F, 512.0F);

		if (entry == null)
		{
			return;
		}
		if (this.y + 14 >= screenHeight - footerHeight - 8)
		{
			return;
		}

		GL11.glPushMatrix();
		GL11.glScalef(0.5F, 0.5F, 0.5F);
		String entryText = (String) entry.getValue();
		if (entryText.length() > 31)
		{
			entryText = entryText.substring(0, 31).concat(decodeString(31672, -30584));
		}
		Color color = highlighted ? Color.LIGHT_GRAY : Color.WHITE;
		drawCenteredString(matrix, entryText, x * 2 + width, y * 2 + height - 4, color.getRGB());
		GL11.glPopMatrix();
	}

	public Map.Entry getEntry()
	{
		return this.entry;
	}

	public static void setTick(int tick)
	{
		EntryButton.TICK = tick;
	}

	public static int getTick()
	{
		return TICK;
	}

	public static int initialOffset()
	{
		int tick = getTick();
		return tick == 0 ? 90 : 0;
	}

	private static String decodeString(int id, int key) {
        int index = 0xFFFF & (id ^ 0x7BB9);
        if (decodedStrings[index] == null) {
            final char[] charArray = encodedStrings[index].toCharArray();
            byte seed;
            switch (charArray[0] & 0xFF) {
                case 0: {
                    seed = -80;
                    break;
                }
                case 1: {
                    seed = -85;
                    break;
                }
                case 2: {
                    seed = -122;
                    break;
                }
                case 3: {
                    seed = -69;
                    break;
                }
                case 4: {
                    seed = 28;
                    break;
                }
                case 5: {
                    seed = 116;
                    break;
                }
                case 6: {
                    seed = 57;
                    break;
                }
                case 7: {
                    seed = -52;
                    break;
                }
                case 8: {
                    seed = 60;
                    break;
                }
                case 9: {
                    seed = 77;
                    break;
                }
                case 10: {
                    seed = -83;
                    break;
                }
                case 11: {
                    seed = -62;
                    break;
                }
                case 12: {
                    seed = 99;
                    break;
                }
                case 13: {
                    seed = -12;
                    break;
                }
                case 14: {
                    seed = -86;
                    break;
                }
                case 15: {
                    seed = 127;
                    break;
                }
                case 16: {
                    seed = 10;
                    break;
                }
                case 17: {
                    seed = 24;
                    break;
                }
                case 18: {
                    seed = 37;
                    break;
                }
                case 19: {
                    seed = 122;
                    break;
                }
                case 20: {
                    seed = -8;
                    break;
                }
                case 21: {
                    seed = 95;
                    break;
                }
                case 22: {
                    seed = -53;
                    break;
                }
                case 23: {
                    seed = -31;
                    break;
                }
                case 24: {
                    seed = -48;
                    break;
                }
                case 25: {
                    seed = -124;
                    break;
                }
                case 26: {
                    seed = -28;
                    break;
                }
                case 27: {
                    seed = 27;
                    break;
                }
                case 28: {
                    seed = -101;
                    break;
                }
                case 29: {
                    seed = -21;
                    break;
                }
                case 30: {
                    seed = 103;
                    break;
                }
                case 31: {
                    seed = -47;
                    break;
                }
                case 32: {
                    seed = 51;
                    break;
                }
                case 33: {
                    seed = -99;
                    break;
                }
                case 34: {
                    seed = -4;
                    break;
                }
                case 35: {
                    seed = 102;
                    break;
                }
                case 36: {
                    seed = 44;
                    break;
                }
                case 37: {
                    seed = 120;
                    break;
                }
                case 38: {
                    seed = -128;
                    break;
                }
                case 39: {
                    seed = 50;
                    break;
                }
                case 40: {
                    seed = 58;
                    break;
                }
                case 41: {
                    seed = -72;
                    break;
                }
                case 42: {
                    seed = -120;
                    break;
                }
                case 43: {
                    seed = 65;
                    break;
                }
                case 44: {
                    seed = 91;
                    break;
                }
                case 45: {
                    seed = -14;
                    break;
                }
                case 46: {
                    seed = 125;
                    break;
                }
                case 47: {
                    seed = 61;
                    break;
                }
                case 48: {
                    seed = 107;
                    break;
                }
                case 49: {
                    seed = -127;
                    break;
                }
                case 50: {
                    seed = -7;
                    break;
                }
                case 51: {
                    seed = -50;
                    break;
                }
                case 52: {
                    seed = 5;
                    break;
                }
                case 53: {
                    seed = -81;
                    break;
                }
                case 54: {
                    seed = 29;
                    break;
                }
                case 55: {
                    seed = -78;
                    break;
                }
                case 56: {
                    seed = -56;
                    break;
                }
                case 57: {
                    seed = -79;
                    break;
                }
                case 58: {
                    seed = -45;
                    break;
                }
                case 59: {
                    seed = -5;
                    break;
                }
                case 60: {
                    seed = -115;
                    break;
                }
                case 61: {
                    seed = 96;
                    break;
                }
                case 62: {
                    seed = 117;
                    break;
                }
                case 63: {
                    seed = -38;
                    break;
                }
                case 64: {
                    seed = -35;
                    break;
                }
                case 65: {
                    seed = -41;
                    break;
                }
                case 66: {
                    seed = 105;
                    break;
                }
                case 67: {
                    seed = -27;
                    break;
                }
                case 68: {
                    seed = -94;
                    break;
                }
                case 69: {
                    seed = -49;
                    break;
                }
                case 70: {
                    seed = 6;
                    break;
                }
                case 71: {
                    seed = -32;
                    break;
                }
                case 72: {
                    seed = 93;
                    break;
                }
                case 73: {
                    seed = -103;
                    break;
                }
                case 74: {
                    seed = 4;
                    break;
                }
                case 75: {
                    seed = 83;
                    break;
                }
                case 76: {
                    seed = -89;
                    break;
                }
                case 77: {
                    seed = -117;
                    break;
                }
                case 78: {
                    seed = -39;
                    break;
                }
                case 79: {
                    seed = 85;
                    break;
                }
                case 80: {
                    seed = -93;
                    break;
                }
                case 81: {
                    seed = 9;
                    break;
                }
                case 82: {
                    seed = 69;
                    break;
                }
                case 83: {
                    seed = -37;
                    break;
                }
                case 84: {
                    seed = 17;
                    break;
                }
                case 85: {
                    seed = 113;
                    break;
                }
                case 86: {
                    seed = 84;
                    break;
                }
                case 87: {
                    seed = 88;
                    break;
                }
                case 88: {
                    seed = 56;
                    break;
                }
                case 89: {
                    seed = -98;
                    break;
                }
                case 90: {
                    seed = 53;
                    break;
                }
                case 91: {
                    seed = -3;
                    break;
                }
                case 92: {
                    seed = 13;
                    break;
                }
                case 93: {
                    seed = 75;
                    break;
                }
                case 94: {
                    seed = 81;
                    break;
                }
                case 95: {
                    seed = -34;
                    break;
                }
                case 96: {
                    seed = -70;
                    break;
                }
                case 97: {
                    seed = 73;
                    break;
                }
                case 98: {
                    seed = -107;
                    break;
                }
                case 99: {
                    seed = -9;
                    break;
                }
                case 100: {
                    seed = -92;
                    break;
                }
                case 101: {
                    seed = -87;
                    break;
                }
                case 102: {
                    seed = 26;
                    break;
                }
                case 103: {
                    seed = -46;
                    break;
                }
                case 104: {
                    seed = -55;
                    break;
                }
                case 105: {
                    seed = 123;
                    break;
                }
                case 106: {
                    seed = 115;
                    break;
                }
                case 107: {
                    seed = -63;
                    break;
                }
                case 108: {
                    seed = 126;
                    break;
                }
                case 109: {
                    seed = -113;
                    break;
                }
                case 110: {
                    seed = -96;
                    break;
                }
                case 111: {
                    seed = 87;
                    break;
                }
                case 112: {
                    seed = 108;
                    break;
                }
                case 113: {
                    seed = -13;
                    break;
                }
                case 114: {
                    seed = 48;
                    break;
                }
                case 115: {
                    seed = 33;
                    break;
                }
                case 116: {
                    seed = 11;
                    break;
                }
                case 117: {
                    seed = -66;
                    break;
                }
                case 118: {
                    seed = 63;
                    break;
                }
                case 119: {
                    seed = -61;
                    break;
                }
                case 120: {
                    seed = 1;
                    break;
                }
                case 121: {
                    seed = 55;
                    break;
                }
                case 122: {
                    seed = 45;
                    break;
                }
                case 123: {
                    seed = 72;
                    break;
                }
                case 124: {
                    seed = 18;
                    break;
                }
                case 125: {
                    seed = -88;
                    break;
                }
                case 126: {
                    seed = -76;
                    break;
                }
                case 127: {
                    seed = 46;
                    break;
                }
                case 128: {
                    seed = 109;
                    break;
                }
                case 129: {
                    seed = -6;
                    break;
                }
                case 130: {
                    seed = 106;
                    break;
                }
                case 131: {
                    seed = -18;
                    break;
                }
                case 132: {
                    seed = -22;
                    break;
                }
                case 133: {
                    seed = 104;
                    break;
                }
                case 134: {
                    seed = 59;
                    break;
                }
                case 135: {
                    seed = -119;
                    break;
                }
                case 136: {
                    seed = -20;
                    break;
                }
                case 137: {
                    seed = -71;
                    break;
                }
                case 138: {
                    seed = 124;
                    break;
                }
                case 139: {
                    seed = 47;
                    break;
                }
                case 140: {
                    seed = -90;
                    break;
                }
                case 141: {
                    seed = 80;
                    break;
                }
                case 142: {
                    seed = -24;
                    break;
                }
                case 143: {
                    seed = -82;
                    break;
                }
                case 144: {
                    seed = -95;
                    break;
                }
                case 145: {
                    seed = 110;
                    break;
                }
                case 146: {
                    seed = 78;
                    break;
                }
                case 147: {
                    seed = 118;
                    break;
                }
                case 148: {
                    seed = -97;
                    break;
                }
                case 149: {
                    seed = -100;
                    break;
                }
                case 150: {
                    seed = -105;
                    break;
                }
                case 151: {
                    seed = -67;
                    break;
                }
                case 152: {
                    seed = -68;
                    break;
                }
                case 153: {
                    seed = 92;
                    break;
                }
                case 154: {
                    seed = -73;
                    break;
                }
                case 155: {
                    seed = -43;
                    break;
                }
                case 156: {
                    seed = 12;
                    break;
                }
                case 157: {
                    seed = 121;
                    break;
                }
                case 158: {
                    seed = -42;
                    break;
                }
                case 159: {
                    seed = -60;
                    break;
                }
                case 160: {
                    seed = -15;
                    break;
                }
                case 161: {
                    seed = 32;
                    break;
                }
                case 162: {
                    seed = -57;
                    break;
                }
                case 163: {
                    seed = 82;
                    break;
                }
                case 164: {
                    seed = 89;
                    break;
                }
                case 165: {
                    seed = -65;
                    break;
                }
                case 166: {
                    seed = 111;
                    break;
                }
                case 167: {
                    seed = -108;
                    break;
                }
                case 168: {
                    seed = -104;
                    break;
                }
                case 169: {
                    seed = -123;
                    break;
                }
                case 170: {
                    seed = -17;
                    break;
                }
                case 171: {
                    seed = -110;
                    break;
                }
                case 172: {
                    seed = -29;
                    break;
                }
                case 173: {
                    seed = 112;
                    break;
                }
                case 174: {
                    seed = -102;
                    break;
                }
                case 175: {
                    seed = -44;
                    break;
                }
                case 176: {
                    seed = -23;
                    break;
                }
                case 177: {
                    seed = 49;
                    break;
                }
                case 178: {
                    seed = -16;
                    break;
                }
                case 179: {
                    seed = -33;
                    break;
                }
                case 180: {
                    seed = 38;
                    break;
                }
                case 181: {
                    seed = -84;
                    break;
                }
                case 182: {
                    seed = -11;
                    break;
                }
                case 183: {
                    seed = -112;
                    break;
                }
                case 184: {
                    seed = 7;
                    break;
                }
                case 185: {
                    seed = 34;
                    break;
                }
                case 186: {
                    seed = 74;
                    break;
                }
                case 187: {
                    seed = -2;
                    break;
                }
                case 188: {
                    seed = -109;
                    break;
                }
                case 189: {
                    seed = 41;
                    break;
                }
                case 190: {
                    seed = -25;
                    break;
                }
                case 191: {
                    seed = -91;
                    break;
                }
                case 192: {
                    seed = 86;
                    break;
                }
                case 193: {
                    seed = 97;
                    break;
                }
                case 194: {
                    seed = -1;
                    break;
                }
                case 195: {
                    seed = -74;
                    break;
                }
                case 196: {
                    seed = 42;
                    break;
                }
                case 197: {
                    seed = -10;
                    break;
                }
                case 198: {
                    seed = 2;
                    break;
                }
                case 199: {
                    seed = 52;
                    break;
                }
                case 200: {
                    seed = 40;
                    break;
                }
                case 201: {
                    seed = 14;
                    break;
                }
                case 202: {
                    seed = 62;
                    break;
                }
                case 203: {
                    seed = 0;
                    break;
                }
                case 204: {
                    seed = -36;
                    break;
                }
                case 205: {
                    seed = -26;
                    break;
                }
                case 206: {
                    seed = 90;
                    break;
                }
                case 207: {
                    seed = 16;
                    break;
                }
                case 208: {
                    seed = 64;
                    break;
                }
                case 209: {
                    seed = 114;
                    break;
                }
                case 210: {
                    seed = -75;
                    break;
                }
                case 211: {
                    seed = 101;
                    break;
                }
                case 212: {
                    seed = -19;
                    break;
                }
                case 213: {
                    seed = 31;
                    break;
                }
                case 214: {
                    seed = 23;
                    break;
                }
                case 215: {
                    seed = 20;
                    break;
                }
                case 216: {
                    seed = 100;
                    break;
                }
                case 217: {
                    seed = 25;
                    break;
                }
                case 218: {
                    seed = 71;
                    break;
                }
                case 219: {
                    seed = -121;
                    break;
                }
                case 220: {
                    seed = 15;
                    break;
                }
                case 221: {
                    seed = 119;
                    break;
                }
                case 222: {
                    seed = 76;
                    break;
                }
                case 223: {
                    seed = 54;
                    break;
                }
                case 224: {
                    seed = -111;
                    break;
                }
                case 225: {
                    seed = 94;
                    break;
                }
                case 226: {
                    seed = -125;
                    break;
                }
                case 227: {
                    seed = 3;
                    break;
                }
                case 228: {
                    seed = -54;
                    break;
                }
                case 229: {
                    seed = 19;
                    break;
                }
                case 230: {
                    seed = 66;
                    break;
                }
                case 231: {
                    seed = -114;
                    break;
                }
                case 232: {
                    seed = -106;
                    break;
                }
                case 233: {
                    seed = 30;
                    break;
                }
                case 234: {
                    seed = 67;
                    break;
                }
                case 235: {
                    seed = -58;
                    break;
                }
                case 236: {
                    seed = -77;
                    break;
                }
                case 237: {
                    seed = 79;
                    break;
                }
                case 238: {
                    seed = 22;
                    break;
                }
                case 239: {
                    seed = -51;
                    break;
                }
                case 240: {
                    seed = -30;
                    break;
                }
                case 241: {
                    seed = -59;
                    break;
                }
                case 242: {
                    seed = -116;
                    break;
                }
                case 243: {
                    seed = -40;
                    break;
                }
                case 244: {
                    seed = -64;
                    break;
                }
                case 245: {
                    seed = -126;
                    break;
                }
                case 246: {
                    seed = 35;
                    break;
                }
                case 247: {
                    seed = 8;
                    break;
                }
                case 248: {
                    seed = 70;
                    break;
                }
                case 249: {
                    seed = 98;
                    break;
                }
                case 250: {
                    seed = 21;
                    break;
                }
                case 251: {
                    seed = 68;
                    break;
                }
                case 252: {
                    seed = 39;
                    break;
                }
                case 253: {
                    seed = 43;
                    break;
                }
                case 254: {
                    seed = 36;
                    break;
                }
                default: {
                    seed = -118;
                    break;
                }
            }
            final int shift = seed & 0xFF;
            int evenKey = (key & 0xFF) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((0xFFFF & key) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            for (int i = 0; i < charArray.length; ++i) {
                switch (i % 2) {
                    case 0: {
                        charArray[i] ^= (char) evenKey;
                        evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 0xFF;
                        break;
                    }
                    case 1: {
                        charArray[i] ^= (char) oddKey;
                        oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 0xFF;
                        break;
                    }
                }
            }
            decodedStrings[index] = new String(charArray).intern();
        }
        return decodedStrings[index];
	}
}
