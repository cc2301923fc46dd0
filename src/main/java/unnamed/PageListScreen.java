package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.input.Mouse;

public class PageListScreen extends Screen implements PageEventListener {
	private static final NamespacedId BACKGROUND_TEXTURE;
	private static final NamespacedId PAGE_TAB_TEXTURE;
	private final EntryTracker tracker;
	private final Map<PageId, MapView> pages;
	private MapView selectedPage;
	private int lastMouseX;
	private int lastMouseY;
	private boolean dragging;
	private static final String[] ENCRYPTED_STRINGS;
	private static final String[] DECRYPTED_STRINGS;

	public PageListScreen(EntryTracker tracker) {
		this.pages = Maps.newLinkedHashMap();
		this.tracker = tracker;
	}

	@Override
	public void reload() {
		this.pages.clear();
		this.selectedPage = null;
		this.tracker.setListener(this);

		if (this.selectedPage == null && !this.pages.isEmpty()) {
			this.tracker.updateFocus(((MapView) this.pages.values().iterator().next()).getInfo(), true);
		} else {
			this.tracker.updateFocus(this.selectedPage == null ? null : this.selectedPage.getInfo(), true);
		}
	}

	@Override
	public void resetView() {
		this.tracker.setListener((PageEventListener) null);
		PacketSender sender = this.client.getPacketSender();
		if (sender == null) {
			return;
		}

		sender.send(StatePacket.empty());
	}

	@Override
	protected void mouseClicked(final int mouseX, final int mouseY, final int button) {
		try {
			if (button == 0) {
				int i = (this.width - 252) / 2;
				int j = (this.height - 140) / 2;
				Iterator iterator = this.pages.values().iterator();

				while (iterator.hasNext()) {
					MapView page = (MapView) iterator.next();
					if (page.canPlaceAt(i, j, mouseX, mouseY)) {
						this.tracker.updateFocus(page.getInfo(), true);
						break;
					}
				}
			}

			super.mouseClicked(mouseX, mouseY, button);
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	protected void keyTyped(final char typedChar, final int keyCode) {
		try {
			if (keyCode == this.client.settings.pageListKey.getKeyCode()) {
				this.client.displayScreen((Screen) null);
				this.client.focusGame();
			} else {
				super.keyTyped(typedChar, keyCode);
			}
		} catch (Throwable t) {
			throw rethrow(t);
		}
	}

	@Override
	public void mouseDragged(int mouseX, int mouseY, float partialTicks) {
		int i = (this.width - 252) / 2;
		int j = (this.height - 140) / 2;
		if (Mouse.isButtonDown(0)) {
			if (!this.dragging) {
				this.dragging = true;
			} else if (this.selectedPage != null) {
				this.selectedPage.clampOffset(mouseX - this.lastMouseX, mouseY - this.lastMouseY);
			}

			this.lastMouseX = mouseX;
			this.lastMouseY = mouseY;
		} else {
			this.dragging = false;
		}

		this.drawBackground();
		this.drawFrame(mouseX, mouseY, i, j);
		this.drawPages(i, j);
		this.drawSelectedPreview(mouseX, mouseY, i, j);
	}

	private void drawFrame(int mouseX, int mouseY, int i, int j) {
		MapView page = this.selectedPage;
		if (page != null) {
			GlStateManager.pushMatrix();
			GlStateManager.translate((float) (i + 9), (float) (j + 18), -400.0F);
			GlStateManager.enableDepthTest();
			page.renderMap();
			GlStateManager.popMatrix();
			GlStateManager.depthFunc(515);
			GlStateManager.disableDepthTest();
		} else {
			drawRect(i + 9, j + 18, i + 9 + 234, j + 18 + 113, -16777216);
			String string = I18n.translate(decryptString(938, 15408), new Object[0]);
			int textWidth = this.font.getWidth(string);
			this.font.drawString(string, i + 9 + 117 - textWidth / 2, j + 18 + 56 - this.font.lineHeight / 2, -1);
			this.font.drawString(decryptString(939, 11498), i + 9 + 117 - this.font.getWidth(decryptString(939, 11498)) / 2, j + 18 + 113 - this.font.lineHeight, -1);
		}

	}

	public void drawPages(int i, int j) {
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		GlStateManager.enableBlend();
		RenderHelper.enableLights();
		this.client.getTextureManager().bindTexture(BACKGROUND_TEXTURE);
		drawTexturedModalRect(i, j, 0, 0, 252, 140);
		if (this.pages.size() > 1) {
			this.client.getTextureManager().bindTexture(PAGE_TAB_TEXTURE);
			Iterator iterator = this.pages.values().iterator();

			while (iterator.hasNext()) {
				MapView page = (MapView) iterator.next();
				page.renderLayer(i, j, page == this.selectedPage);
			}

			GlStateManager.disableRescaleNormal();
			GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
			RenderHelper.setupView();
			iterator = this.pages.values().iterator();

			while (iterator.hasNext()) {
				MapView page = (MapView) iterator.next();
				page.renderIcon(i, j, this.itemRenderer);
			}

			GlStateManager.disableBlend();
		}

		this.font.drawString(I18n.translate(decryptString(937, -32329), new Object[0]), i + 8, j + 6, 4210752);
	}

	private void drawSelectedPreview(int mouseX, int mouseY, int i, int j) {
		GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
		int k = 0;
		int l = 0;
		if (this.selectedPage != null) {
			GlStateManager.pushMatrix();
			GlStateManager.enableDepthTest();
			k += i + 9;
			l += j + 18;
			GlStateManager.translate((float) k, (float) l, 400.0F);
			this.selectedPage.updateFade(mouseX - i - 9, mouseY - j - 18, i, j);
			GlStateManager.disableDepthTest();
			GlStateManager.popMatrix();
		}

		if (this.pages.size() > 1) {
			Iterator iterator = this.pages.values().iterator();

			while (iterator.hasNext()) {
				MapView page = (MapView) iterator.next();
				if (page.canPlaceAt(i, j, mouseX, mouseY)) {
					this.drawTooltip(page.getName(), mouseX, mouseY);
				}
			}
		}

	}

	@Override
	public void addPage(PageId name) {
		MapView page = MapView.create(this.client, this, this.pages.size(), name);
		if (page != null) {
			this.pages.put(name, page);
		}

	}

	@Override
	public void onPageShown(PageId name) {
	}

	@Override
	public void refreshPage(PageId name) {
		MapView page = this.findPage(name);
		if (page != null) {
			page.addInfo(name);
		}

	}

	@Override
	public void onPageHidden(PageId name) {
	}

	@Override
	public void handlePageAction(PageId name, EntryRegistry registry) {
		PageRenderData data = this.findPageData(name);
		if (data == null) {
			return;
		}

		data.update(registry);
	}

	@Override
	public void setSelected(@Nullable PageId name) {
		this.selectedPage = (MapView) this.pages.get(name);
	}

	@Override
	public void clearPages() {
		this.pages.clear();
		this.selectedPage = null;
	}

	@Nullable
	public PageRenderData findPageData(PageId name) {
		MapView page = this.findPage(name);
		if (page == null) {
			return null;
		}

		return page.findView(name);
	}

	@Nullable
	private MapView findPage(PageId name) {
		PageId root = name;

		// pages are stored under the top-most entry of their chain
		while (root.getParent() != null) {
			root = root.getParent();
		}

		return (MapView) this.pages.get(root);
	}

	// decodes and caches one of the encrypted strings set up in the static block
	private static String decryptString(int key, int initialSeed) {
		int index = (key ^ 936) & 0xffff;
		if (DECRYPTED_STRINGS[index] == null) {
			final char[] chars = ENCRYPTED_STRINGS[index].toCharArray();
			int newKey;
			switch (chars[0] & 255) {
				case 0:
					newKey = 56;
					break;
				case 1:
					newKey = 86;
					break;
				case 2:
					newKey = 177;
					break;
				case 3:
					newKey = 79;
					break;
				case 4:
					newKey = 106;
					break;
				case 5:
					newKey = 37;
					break;
				case 6:
					newKey = 179;
					break;
				case 7:
					newKey = 70;
					break;
				case 8:
					newKey = 153;
					break;
				case 9:
					newKey = 231;
					break;
				case 10:
					newKey = 236;
					break;
				case 11:
					newKey = 158;
					break;
				case 12:
					newKey = 94;
					break;
				case 13:
					newKey = 203;
					break;
				case 14:
					newKey = 184;
					break;
				case 15:
					newKey = 163;
					break;
				case 16:
					newKey = 105;
					break;
				case 17:
					newKey = 191;
					break;
				case 18:
					newKey = 243;
					break;
				case 19:
					newKey = 189;
					break;
				case 20:
					newKey = 164;
					break;
				case 21:
					newKey = 161;
					break;
				case 22:
					newKey = 129;
					break;
				case 23:
					newKey = 137;
					break;
				case 24:
					newKey = 182;
					break;
				case 25:
					newKey = 127;
					break;
				case 26:
					newKey = 242;
					break;
				case 27:
					newKey = 51;
					break;
				case 28:
					newKey = 210;
					break;
				case 29:
					newKey = 14;
					break;
				case 30:
					newKey = 31;
					break;
				case 31:
					newKey = 0;
					break;
				case 32:
					newKey = 23;
					break;
				case 33:
					newKey = 58;
					break;
				case 34:
					newKey = 66;
					break;
				case 35:
					newKey = 132;
					break;
				case 36:
					newKey = 15;
					break;
				case 37:
					newKey = 85;
					break;
				case 38:
					newKey = 192;
					break;
				case 39:
					newKey = 139;
					break;
				case 40:
					newKey = 171;
					break;
				case 41:
					newKey = 77;
					break;
				case 42:
					newKey = 8;
					break;
				case 43:
					newKey = 226;
					break;
				case 44:
					newKey = 2;
					break;
				case 45:
					newKey = 55;
					break;
				case 46:
					newKey = 19;
					break;
				case 47:
					newKey = 63;
					break;
				case 48:
					newKey = 96;
					break;
				case 49:
					newKey = 249;
					break;
				case 50:
					newKey = 24;
					break;
				case 51:
					newKey = 112;
					break;
				case 52:
					newKey = 102;
					break;
				case 53:
					newKey = 214;
					break;
				case 54:
					newKey = 82;
					break;
				case 55:
					newKey = 245;
					break;
				case 56:
					newKey = 117;
					break;
				case 57:
					newKey = 202;
					break;
				case 58:
					newKey = 135;
					break;
				case 59:
					newKey = 145;
					break;
				case 60:
					newKey = 162;
					break;
				case 61:
					newKey = 103;
					break;
				case 62:
					newKey = 46;
					break;
				case 63:
					newKey = 233;
					break;
				case 64:
					newKey = 109;
					break;
				case 65:
					newKey = 156;
					break;
				case 66:
					newKey = 45;
					break;
				case 67:
					newKey = 125;
					break;
				case 68:
					newKey = 222;
					break;
				case 69:
					newKey = 84;
					break;
				case 70:
					newKey = 154;
					break;
				case 71:
					newKey = 142;
					break;
				case 72:
					newKey = 223;
					break;
				case 73:
					newKey = 9;
					break;
				case 74:
					newKey = 190;
					break;
				case 75:
					newKey = 149;
					break;
				case 76:
					newKey = 68;
					break;
				case 77:
					newKey = 44;
					break;
				case 78:
					newKey = 197;
					break;
				case 79:
					newKey = 168;
					break;
				case 80:
					newKey = 124;
					break;
				case 81:
					newKey = 219;
					break;
				case 82:
					newKey = 119;
					break;
				case 83:
					newKey = 225;
					break;
				case 84:
					newKey = 18;
					break;
				case 85:
					newKey = 254;
					break;
				case 86:
					newKey = 60;
					break;
				case 87:
					newKey = 147;
					break;
				case 88:
					newKey = 6;
					break;
				case 89:
					newKey = 239;
					break;
				case 90:
					newKey = 206;
					break;
				case 91:
					newKey = 71;
					break;
				case 92:
					newKey = 173;
					break;
				case 93:
					newKey = 207;
					break;
				case 94:
					newKey = 176;
					break;
				case 95:
					newKey = 21;
					break;
				case 96:
					newKey = 13;
					break;
				case 97:
					newKey = 126;
					break;
				case 98:
					newKey = 238;
					break;
				case 99:
					newKey = 167;
					break;
				case 100:
					newKey = 39;
					break;
				case 101:
					newKey = 237;
					break;
				case 102:
					newKey = 136;
					break;
				case 103:
					newKey = 235;
					break;
				case 104:
					newKey = 209;
					break;
				case 105:
					newKey = 151;
					break;
				case 106:
					newKey = 65;
					break;
				case 107:
					newKey = 87;
					break;
				case 108:
					newKey = 62;
					break;
				case 109:
					newKey = 134;
					break;
				case 110:
					newKey = 40;
					break;
				case 111:
					newKey = 114;
					break;
				case 112:
					newKey = 38;
					break;
				case 113:
					newKey = 48;
					break;
				case 114:
					newKey = 251;
					break;
				case 115:
					newKey = 91;
					break;
				case 116:
					newKey = 52;
					break;
				case 117:
					newKey = 115;
					break;
				case 118:
					newKey = 253;
					break;
				case 119:
					newKey = 110;
					break;
				case 120:
					newKey = 33;
					break;
				case 121:
					newKey = 104;
					break;
				case 122:
					newKey = 218;
					break;
				case 123:
					newKey = 80;
					break;
				case 124:
					newKey = 208;
					break;
				case 125:
					newKey = 47;
					break;
				case 126:
					newKey = 43;
					break;
				case 127:
					newKey = 34;
					break;
				case 128:
					newKey = 78;
					break;
				case 129:
					newKey = 198;
					break;
				case 130:
					newKey = 234;
					break;
				case 131:
					newKey = 180;
					break;
				case 132:
					newKey = 248;
					break;
				case 133:
					newKey = 213;
					break;
				case 134:
					newKey = 240;
					break;
				case 135:
					newKey = 255;
					break;
				case 136:
					newKey = 72;
					break;
				case 137:
					newKey = 90;
					break;
				case 138:
					newKey = 250;
					break;
				case 139:
					newKey = 93;
					break;
				case 140:
					newKey = 67;
					break;
				case 141:
					newKey = 32;
					break;
				case 142:
					newKey = 99;
					break;
				case 143:
					newKey = 144;
					break;
				case 144:
					newKey = 12;
					break;
				case 145:
					newKey = 232;
					break;
				case 146:
					newKey = 183;
					break;
				case 147:
					newKey = 193;
					break;
				case 148:
					newKey = 10;
					break;
				case 149:
					newKey = 7;
					break;
				case 150:
					newKey = 130;
					break;
				case 151:
					newKey = 3;
					break;
				case 152:
					newKey = 100;
					break;
				case 153:
					newKey = 116;
					break;
				case 154:
					newKey = 174;
					break;
				case 155:
					newKey = 224;
					break;
				case 156:
					newKey = 211;
					break;
				case 157:
					newKey = 141;
					break;
				case 158:
					newKey = 194;
					break;
				case 159:
					newKey = 216;
					break;
				case 160:
					newKey = 107;
					break;
				case 161:
					newKey = 17;
					break;
				case 162:
					newKey = 221;
					break;
				case 163:
					newKey = 25;
					break;
				case 164:
					newKey = 92;
					break;
				case 165:
					newKey = 186;
					break;
				case 166:
					newKey = 69;
					break;
				case 167:
					newKey = 50;
					break;
				case 168:
					newKey = 75;
					break;
				case 169:
					newKey = 199;
					break;
				case 170:
					newKey = 178;
					break;
				case 171:
					newKey = 230;
					break;
				case 172:
					newKey = 157;
					break;
				case 173:
					newKey = 187;
					break;
				case 174:
					newKey = 26;
					break;
				case 175:
					newKey = 200;
					break;
				case 176:
					newKey = 11;
					break;
				case 177:
					newKey = 148;
					break;
				case 178:
					newKey = 28;
					break;
				case 179:
					newKey = 227;
					break;
				case 180:
					newKey = 170;
					break;
				case 181:
					newKey = 22;
					break;
				case 182:
					newKey = 49;
					break;
				case 183:
					newKey = 175;
					break;
				case 184:
					newKey = 146;
					break;
				case 185:
					newKey = 95;
					break;
				case 186:
					newKey = 57;
					break;
				case 187:
					newKey = 229;
					break;
				case 188:
					newKey = 27;
					break;
				case 189:
					newKey = 169;
					break;
				case 190:
					newKey = 247;
					break;
				case 191:
					newKey = 123;
					break;
				case 192:
					newKey = 143;
					break;
				case 193:
					newKey = 59;
					break;
				case 194:
					newKey = 97;
					break;
				case 195:
					newKey = 41;
					break;
				case 196:
					newKey = 108;
					break;
				case 197:
					newKey = 185;
					break;
				case 198:
					newKey = 181;
					break;
				case 199:
					newKey = 118;
					break;
				case 200:
					newKey = 140;
					break;
				case 201:
					newKey = 196;
					break;
				case 202:
					newKey = 88;
					break;
				case 203:
					newKey = 98;
					break;
				case 204:
					newKey = 165;
					break;
				case 205:
					newKey = 111;
					break;
				case 206:
					newKey = 188;
					break;
				case 207:
					newKey = 76;
					break;
				case 208:
					newKey = 128;
					break;
				case 209:
					newKey = 244;
					break;
				case 210:
					newKey = 122;
					break;
				case 211:
					newKey = 252;
					break;
				case 212:
					newKey = 73;
					break;
				case 213:
					newKey = 83;
					break;
				case 214:
					newKey = 74;
					break;
				case 215:
					newKey = 29;
					break;
				case 216:
					newKey = 89;
					break;
				case 217:
					newKey = 215;
					break;
				case 218:
					newKey = 133;
					break;
				case 219:
					newKey = 220;
					break;
				case 220:
					newKey = 16;
					break;
				case 221:
					newKey = 195;
					break;
				case 222:
					newKey = 53;
					break;
				case 223:
					newKey = 131;
					break;
				case 224:
					newKey = 212;
					break;
				case 225:
					newKey = 4;
					break;
				case 226:
					newKey = 101;
					break;
				case 227:
					newKey = 36;
					break;
				case 228:
					newKey = 20;
					break;
				case 229:
					newKey = 155;
					break;
				case 230:
					newKey = 64;
					break;
				case 231:
					newKey = 217;
					break;
				case 232:
					newKey = 201;
					break;
				case 233:
					newKey = 120;
					break;
				case 234:
					newKey = 30;
					break;
				case 235:
					newKey = 121;
					break;
				case 236:
					newKey = 246;
					break;
				case 237:
					newKey = 5;
					break;
				case 238:
					newKey = 42;
					break;
				case 239:
					newKey = 54;
					break;
				case 240:
					newKey = 159;
					break;
				case 241:
					newKey = 81;
					break;
				case 242:
					newKey = 166;
					break;
				case 243:
					newKey = 113;
					break;
				case 244:
					newKey = 61;
					break;
				case 245:
					newKey = 204;
					break;
				case 246:
					newKey = 205;
					break;
				case 247:
					newKey = 1;
					break;
				case 248:
					newKey = 160;
					break;
				case 249:
					newKey = 228;
					break;
				case 250:
					newKey = 138;
					break;
				case 251:
					newKey = 172;
					break;
				case 252:
					newKey = 150;
					break;
				case 253:
					newKey = 152;
					break;
				case 254:
					newKey = 241;
					break;
				default:
					newKey = 35;
			}

			int evenKey = (initialSeed & 255) - newKey;
			if (evenKey < 0) {
				evenKey += 256;
			}

			int oddKey = ((initialSeed & '\uffff') >>> 8) - newKey;
			if (oddKey < 0) {
				oddKey += 256;
			}

			for (int arrayIndex = 0; arrayIndex < chars.length; ++arrayIndex) {
				if (arrayIndex % 2 == 0) {
					chars[arrayIndex] = (char) (chars[arrayIndex] ^ evenKey);
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[arrayIndex]) & 255;
				} else {
					chars[arrayIndex] = (char) (chars[arrayIndex] ^ oddKey);
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[arrayIndex]) & 255;
				}
			}

			DECRYPTED_STRINGS[index] = (new String(chars)).intern();
		}

		return DECRYPTED_STRINGS[index];
	}

	private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
		throw (T) t;
	}

	static {
		// unpacks the length-prefixed encrypted strings; the first group uses key 45, the second key 64
		final String[] decoded = new String[5];
		int count = 0;
		String packed = "";
		int packedLength = "".length();
		char segmentLength = '$';
		int position = -1;
		int xorKey = 45;
		boolean secondGroup = false;
		while (true) {
			position++;
			final char[] chars = packed.substring(position, position + segmentLength).toCharArray();
			int charIndex = 0;
			do {
				int mask;
				switch (charIndex % 7) {
					case 0:
						mask = 126;
						break;
					case 1:
						mask = 32;
						break;
					case 2:
						mask = 114;
						break;
					case 3:
						mask = 68;
						break;
					case 4:
						mask = 121;
						break;
					case 5:
						mask = 64;
						break;
					default:
						mask = 42;
						break;
				}
				chars[charIndex] = (char) (chars[charIndex] ^ (xorKey ^ mask));
				charIndex++;
			} while (charIndex < chars.length);

			decoded[count++] = new String(chars).intern();
			if ((position += segmentLength) < packedLength) {
				segmentLength = packed.charAt(position);
				continue;
			}

			if (secondGroup) {
				break;
			}

			packed = "";
			packedLength = "".length();
			segmentLength = '\u0002';
			position = -1;
			xorKey = 64;
			secondGroup = true;
		}

		ENCRYPTED_STRINGS = decoded;
		DECRYPTED_STRINGS = new String[5];
		BACKGROUND_TEXTURE = new NamespacedId(decryptString(936, 6140));
		PAGE_TAB_TEXTURE = new NamespacedId(decryptString(940, 10923));
	}
}
