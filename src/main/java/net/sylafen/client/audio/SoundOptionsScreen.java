package net.sylafen.client.audio;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.sylafen.client.gui.ScrollList;
import net.sylafen.client.gui.Spinner;
import net.sylafen.client.widget.BaseWidget;
import net.sylafen.client.widget.ButtonWidget;
import net.sylafen.client.widget.CycleButton;
import net.sylafen.client.gui.widget.IconButton;
import net.sylafen.network.audio.Microphone;
import net.sylafen.ui.Hud;
import net.sylafen.ui.Listener;
import net.sylafen.ui.RenderConstants;

import unnamed.Button;
import unnamed.ChatFormat;
import unnamed.ConfirmScreen;
import unnamed.EntityPlayer;
import unnamed.GameOption;
import unnamed.I18n;
import unnamed.KeyBinding;
import unnamed.LoginScreen;
import unnamed.OptionButton;
import unnamed.OptionSlider;
import unnamed.OsType;
import unnamed.Platform;
import unnamed.Screen;

public class SoundOptionsScreen extends Screen implements Listener {
	private static GameOption[] soundSettings;
	private final Screen returnScreen;
	private final Spinner owner;
	private int nextY = 100;
	private ScrollList scrollList;
	private int scrollOffset = -1;
	private List children = Lists.newArrayList();
	public EntityPlayer session;
	public OptionSlider masterVolumeSlider;
	public OptionButton muteButton;
	private ButtonWidget resetButton;
	public KeyBinding activeSlider;
	private static boolean suppressed;
	private static final String[] encodedStrings;
	private static final String[] decodedStrings;

	static {
		String[] s1 = new String[3];
		int count = 0;
		String s2 = "";
		int length = "".length();
		setSuppressed(false);
		char c = '\u0006';
		int j = -1;
		// The string table is stored in length-prefixed chunks, each masked with a repeating 7-value key.
		while (true) {
			j++;
			char[] achar = s2.substring(j, j + c).toCharArray();
			int k = 0;
			do {
				int mask;
				switch (k % 7) {
				case 0:
					mask = 26;
					break;
				case 1:
					mask = 81;
					break;
				case 2:
					mask = 48;
					break;
				case 3:
					mask = 107;
					break;
				case 4:
					mask = 11;
					break;
				case 5:
					mask = 62;
					break;
				default:
					mask = 66;
					break;
				}
				achar[k] = (char) (achar[k] ^ (47 ^ mask));
				k++;
			} while (k < achar.length);
			s1[count++] = new String(achar).intern();
			if ((j += c) >= length) {
				break;
			}
			c = s2.charAt(j);
		}
		encodedStrings = s1;
		decodedStrings = new String[3];
		soundSettings = new GameOption[] { GameOption.VOCAL_ENABLE, GameOption.VOCAL_SPAWN_ENABLE,
				GameOption.DEFAULT_SOUND_VOLUME, GameOption.RADIO_SOUND_VOLUME, GameOption.VOCAL_VOLUME };
	}

	public SoundOptionsScreen(Spinner parent) {
		returnScreen = parent;
		owner = parent;
	}

	@Override
	public void init() {
		buttons.clear();
		children.clear();
		owner.onSize(width, height);
		buttons.addAll(owner.buttons);
		int j = 0;
		for (; j < soundSettings.length; j++) {
			GameOption gameoptions = soundSettings[j];
			if (gameoptions != null) {
				boolean flag = gameoptions.isSlider();
				if (flag) {
					buttons.add(new OptionSlider(gameoptions.getId(), 150, 106 + 30 * j, gameoptions));
				} else {
					buttons.add(new OptionButton(gameoptions.getId(), 150, 106 + 30 * j, gameoptions,
							this.minecraft.options.getOptionText(gameoptions)));
				}
			}
		}
		if (Platform.getOsType() == OsType.WINDOWS) {
			Map map = Maps.newHashMap();
			Iterator iterator = this.minecraft.network.getSession().getMicrophones().iterator();
			while (iterator.hasNext()) {
				Microphone microphone = (Microphone) iterator.next();
				map.put(microphone.getName(), microphone.getName());
			}
			if (map.size() > 0) {
				buttons.add(new CycleButton(101, 150, 106 + 30 * j, 150, 20, map,
						this.minecraft.options.selectedMicrophone));
				j++;
			}
			resetButton = new ButtonWidget(102, 150, 106 + 30 * j, 150, 20, this.minecraft.options.voiceKey);
			buttons.add(resetButton);
		} else {
			BaseWidget guibutton = new BaseWidget(1000, 150, 106 + 30 * j, 150, 20,
					I18n.translate(ChatFormat.RED + decodeString(-6304, -4127), new Object[0]));
			guibutton.enabled = false;
			buttons.add(guibutton);
		}
		j++;
		buttons.add(new BaseWidget(200, 140, 106 + 30 * j, 170, 20,
				I18n.translate(decodeString(-6301, 16213), new Object[0])));
		nextY = 106 + 30 * j;
		masterVolumeSlider = new OptionSlider(150, width / 2 - 5 - 150, height - 60, GameOption.PLAYER_SOUND_VOLUME);
		muteButton = new OptionButton(151, width / 2 + 5, height - 60, GameOption.PLAYER_MUTE,
				this.minecraft.options.getOptionText(GameOption.PLAYER_MUTE));
		children.add(masterVolumeSlider);
		children.add(muteButton);
		scrollList = new ScrollList(this, width - 140, nextY + 30, 116, nextY + 30, 16);
		scrollList.setWidth(150);
		scrollList.setPadding(7, 8);
	}

	@Override
	public void onGuiClosed() throws IOException {
		super.onGuiClosed();
		scrollList.handleMouseInput();
	}

	@Override
	protected void actionPerformed(Button button) throws IOException {
		if (!button.enabled) {
			return;
		}
		// An icon button with id 1 becomes the back button (id 200) before the owner sees it.
		if (button instanceof IconButton) {
			if (button.id == 1) {
				button.id = 200;
			}
			owner.renderOverlay(button);
		}
		if (button.id == 151) {
			this.minecraft.options.setOptionValue(GameOption.PLAYER_MUTE, 1);
			button.label = this.minecraft.options.getOptionText(GameOption.PLAYER_MUTE);
			if (this.minecraft.options.playerMuted) {
				this.minecraft.network.mutePlayer(session.getUniqueId().toString());
			} else {
				this.minecraft.network.unmutePlayer(session.getUniqueId().toString());
			}
			return;
		}
		if (button instanceof OptionButton) {
			this.minecraft.options.setOptionValue(((OptionButton) button).getOption(), 1);
			button.label = this.minecraft.options.getOptionText(GameOption.byId(button.id));
		}
		if (button.id == 101 && button instanceof CycleButton) {
			CycleButton guibuttoncycle = (CycleButton) button;
			this.minecraft.network.setPlayerName(guibuttoncycle.getSelectedKey());
			this.minecraft.options.save();
		}
		if (button.id == 102) {
			ButtonWidget widget = (ButtonWidget) button;
			widget.selected = true;
			activeSlider = this.minecraft.options.voiceKey;
		}
		if (button.id == 200) {
			this.minecraft.options.save();
			this.minecraft.displayScreen(returnScreen);
		}
	}

	@Override
	protected void keyPressed(char typedChar, int keyCode) throws IOException {
		if (activeSlider != null) {
			if (keyCode == 1) {
				this.minecraft.options.setKeyCode(activeSlider, 0);
			} else if (keyCode != 0) {
				this.minecraft.options.setKeyCode(activeSlider, keyCode);
			} else if (typedChar > 0) {
				this.minecraft.options.setKeyCode(activeSlider, typedChar + 256);
			}
			resetButton.selected = false;
			activeSlider = null;
			KeyBinding.resetAll();
			return;
		}
		super.keyPressed(typedChar, keyCode);
	}

	public void drawLabel(String text, int x, int y, int color) {
		drawCenteredString(font, text, x, y, color);
	}

	@Override
	public void drawScreen(int x, int y, float partialTicks) {
		if (owner instanceof ConfirmScreen) {
			Hud.drawWidget(width, height, RenderConstants.BACKGROUND);
		}
		Hud.drawBorders(width, height);
		Hud.drawCheckbox(120, 95, width - 120, height - 18, true);
		if (owner instanceof LoginScreen) {
			minecraft.getTextureManager().bindTexture(Spinner.font);
			Spinner.drawSpinner(15, height - 80, 70, 70);
		}
		scrollList.drawScreen(x, y, partialTicks);
		if (scrollOffset <= 0) {
			scrollList.refresh();
			this.scrollOffset += 20;
		}
		if (session != null) {
			drawCenteredString(font, session.getName(), width / 2, height - 80, 16777215);
			for (int k = 0; k < children.size(); k++) {
				((Button) children.get(k)).drawButton(minecraft, x, y, partialTicks);
			}
		}
		super.drawScreen(x, y, partialTicks);
	}

	@Override
	public void mouseReleased(int mouseX, int mouseY, int state) throws IOException {
		if (activeSlider != null) {
			activeSlider = null;
			resetButton.selected = false;
		}
		super.mouseReleased(mouseX, mouseY, state);
		// the volume slider and mute button are shown, and take clicks, only with a player session
		if (state != 0 || session == null) {
			return;
		}
		for (int j = 0; j < children.size(); j++) {
			Button guibutton = (Button) children.get(j);
			if (guibutton.mousePressed(minecraft, mouseX, mouseY)) {
				selectedButton = guibutton;
				guibutton.playPressSound(minecraft.getSoundHandler());
				actionPerformed(guibutton);
			}
		}
	}

	@Override
	public void onOpen() {
		this.minecraft.options.save();
	}

	@Override
	public void tick() {
		super.tick();
		this.scrollOffset--;
	}

	public static void setSuppressed(boolean suppressed) {
		SoundOptionsScreen.suppressed = suppressed;
	}

	public static boolean isSuppressed() {
		return suppressed;
	}

	public static boolean isActive() {
		return !isSuppressed();
	}

	// Second stage: a rolling XOR over even and odd characters, seeded from the first character and the key.
	private static String decodeString(int id, int key) {
		int i = (id ^ 0xffffe761) & 0xffff;
		if (decodedStrings[i] == null) {
			char[] achar = encodedStrings[i].toCharArray();
			int j = achar[0] & 0xff;
			int k;
			switch (j) {
			case 0:
				k = 15;
				break;
			case 1:
				k = 253;
				break;
			case 2:
				k = 139;
				break;
			case 3:
				k = 216;
				break;
			case 4:
				k = 119;
				break;
			case 5:
				k = 205;
				break;
			case 6:
				k = 161;
				break;
			case 7:
				k = 133;
				break;
			case 8:
				k = 188;
				break;
			case 9:
				k = 196;
				break;
			case 10:
				k = 6;
				break;
			case 11:
				k = 211;
				break;
			case 12:
				k = 12;
				break;
			case 13:
				k = 128;
				break;
			case 14:
				k = 143;
				break;
			case 15:
				k = 116;
				break;
			case 16:
				k = 104;
				break;
			case 17:
				k = 140;
				break;
			case 18:
				k = 42;
				break;
			case 19:
				k = 250;
				break;
			case 20:
				k = 8;
				break;
			case 21:
				k = 94;
				break;
			case 22:
				k = 30;
				break;
			case 23:
				k = 81;
				break;
			case 24:
				k = 53;
				break;
			case 25:
				k = 58;
				break;
			case 26:
				k = 172;
				break;
			case 27:
				k = 149;
				break;
			case 28:
				k = 152;
				break;
			case 29:
				k = 105;
				break;
			case 30:
				k = 246;
				break;
			case 31:
				k = 68;
				break;
			case 32:
				k = 125;
				break;
			case 33:
				k = 202;
				break;
			case 34:
				k = 16;
				break;
			case 35:
				k = 80;
				break;
			case 36:
				k = 85;
				break;
			case 37:
				k = 110;
				break;
			case 38:
				k = 29;
				break;
			case 39:
				k = 165;
				break;
			case 40:
				k = 182;
				break;
			case 41:
				k = 155;
				break;
			case 42:
				k = 218;
				break;
			case 43:
				k = 7;
				break;
			case 44:
				k = 197;
				break;
			case 45:
				k = 146;
				break;
			case 46:
				k = 217;
				break;
			case 47:
				k = 199;
				break;
			case 48:
				k = 254;
				break;
			case 49:
				k = 41;
				break;
			case 50:
				k = 226;
				break;
			case 51:
				k = 70;
				break;
			case 52:
				k = 59;
				break;
			case 53:
				k = 193;
				break;
			case 54:
				k = 112;
				break;
			case 55:
				k = 162;
				break;
			case 56:
				k = 122;
				break;
			case 57:
				k = 213;
				break;
			case 58:
				k = 121;
				break;
			case 59:
				k = 224;
				break;
			case 60:
				k = 48;
				break;
			case 61:
				k = 148;
				break;
			case 62:
				k = 203;
				break;
			case 63:
				k = 37;
				break;
			case 64:
				k = 187;
				break;
			case 65:
				k = 167;
				break;
			case 66:
				k = 78;
				break;
			case 67:
				k = 222;
				break;
			case 68:
				k = 132;
				break;
			case 69:
				k = 27;
				break;
			case 70:
				k = 44;
				break;
			case 71:
				k = 11;
				break;
			case 72:
				k = 43;
				break;
			case 73:
				k = 144;
				break;
			case 74:
				k = 117;
				break;
			case 75:
				k = 204;
				break;
			case 76:
				k = 61;
				break;
			case 77:
				k = 93;
				break;
			case 78:
				k = 180;
				break;
			case 79:
				k = 248;
				break;
			case 80:
				k = 183;
				break;
			case 81:
				k = 102;
				break;
			case 82:
				k = 99;
				break;
			case 83:
				k = 120;
				break;
			case 84:
				k = 96;
				break;
			case 85:
				k = 123;
				break;
			case 86:
				k = 150;
				break;
			case 87:
				k = 163;
				break;
			case 88:
				k = 84;
				break;
			case 89:
				k = 239;
				break;
			case 90:
				k = 108;
				break;
			case 91:
				k = 237;
				break;
			case 92:
				k = 90;
				break;
			case 93:
				k = 62;
				break;
			case 94:
				k = 46;
				break;
			case 95:
				k = 115;
				break;
			case 96:
				k = 186;
				break;
			case 97:
				k = 34;
				break;
			case 98:
				k = 103;
				break;
			case 99:
				k = 124;
				break;
			case 100:
				k = 72;
				break;
			case 101:
				k = 221;
				break;
			case 102:
				k = 190;
				break;
			case 103:
				k = 28;
				break;
			case 104:
				k = 32;
				break;
			case 105:
				k = 56;
				break;
			case 106:
				k = 40;
				break;
			case 107:
				k = 220;
				break;
			case 108:
				k = 100;
				break;
			case 109:
				k = 164;
				break;
			case 110:
				k = 245;
				break;
			case 111:
				k = 39;
				break;
			case 112:
				k = 185;
				break;
			case 113:
				k = 1;
				break;
			case 114:
				k = 10;
				break;
			case 115:
				k = 71;
				break;
			case 116:
				k = 92;
				break;
			case 117:
				k = 207;
				break;
			case 118:
				k = 166;
				break;
			case 119:
				k = 109;
				break;
			case 120:
				k = 49;
				break;
			case 121:
				k = 129;
				break;
			case 122:
				k = 147;
				break;
			case 123:
				k = 255;
				break;
			case 124:
				k = 77;
				break;
			case 125:
				k = 223;
				break;
			case 126:
				k = 252;
				break;
			case 127:
				k = 25;
				break;
			case 128:
				k = 229;
				break;
			case 129:
				k = 195;
				break;
			case 130:
				k = 236;
				break;
			case 131:
				k = 2;
				break;
			case 132:
				k = 106;
				break;
			case 133:
				k = 95;
				break;
			case 134:
				k = 156;
				break;
			case 135:
				k = 82;
				break;
			case 136:
				k = 151;
				break;
			case 137:
				k = 24;
				break;
			case 138:
				k = 22;
				break;
			case 139:
				k = 214;
				break;
			case 140:
				k = 192;
				break;
			case 141:
				k = 228;
				break;
			case 142:
				k = 79;
				break;
			case 143:
				k = 33;
				break;
			case 144:
				k = 189;
				break;
			case 145:
				k = 60;
				break;
			case 146:
				k = 69;
				break;
			case 147:
				k = 50;
				break;
			case 148:
				k = 64;
				break;
			case 149:
				k = 160;
				break;
			case 150:
				k = 154;
				break;
			case 151:
				k = 249;
				break;
			case 152:
				k = 127;
				break;
			case 153:
				k = 98;
				break;
			case 154:
				k = 244;
				break;
			case 155:
				k = 118;
				break;
			case 156:
				k = 19;
				break;
			case 157:
				k = 219;
				break;
			case 158:
				k = 241;
				break;
			case 159:
				k = 206;
				break;
			case 160:
				k = 227;
				break;
			case 161:
				k = 191;
				break;
			case 162:
				k = 31;
				break;
			case 163:
				k = 210;
				break;
			case 164:
				k = 3;
				break;
			case 165:
				k = 107;
				break;
			case 166:
				k = 235;
				break;
			case 167:
				k = 176;
				break;
			case 168:
				k = 240;
				break;
			case 169:
				k = 135;
				break;
			case 170:
				k = 86;
				break;
			case 171:
				k = 113;
				break;
			case 172:
				k = 198;
				break;
			case 173:
				k = 159;
				break;
			case 174:
				k = 20;
				break;
			case 175:
				k = 175;
				break;
			case 176:
				k = 251;
				break;
			case 177:
				k = 178;
				break;
			case 178:
				k = 194;
				break;
			case 179:
				k = 47;
				break;
			case 180:
				k = 9;
				break;
			case 181:
				k = 242;
				break;
			case 182:
				k = 233;
				break;
			case 183:
				k = 158;
				break;
			case 184:
				k = 141;
				break;
			case 185:
				k = 209;
				break;
			case 186:
				k = 63;
				break;
			case 187:
				k = 247;
				break;
			case 188:
				k = 174;
				break;
			case 189:
				k = 230;
				break;
			case 190:
				k = 23;
				break;
			case 191:
				k = 168;
				break;
			case 192:
				k = 212;
				break;
			case 193:
				k = 91;
				break;
			case 194:
				k = 73;
				break;
			case 195:
				k = 131;
				break;
			case 196:
				k = 76;
				break;
			case 197:
				k = 179;
				break;
			case 198:
				k = 4;
				break;
			case 199:
				k = 14;
				break;
			case 200:
				k = 208;
				break;
			case 201:
				k = 38;
				break;
			case 202:
				k = 66;
				break;
			case 203:
				k = 83;
				break;
			case 204:
				k = 173;
				break;
			case 205:
				k = 45;
				break;
			case 206:
				k = 55;
				break;
			case 207:
				k = 13;
				break;
			case 208:
				k = 181;
				break;
			case 209:
				k = 137;
				break;
			case 210:
				k = 75;
				break;
			case 211:
				k = 177;
				break;
			case 212:
				k = 134;
				break;
			case 213:
				k = 157;
				break;
			case 214:
				k = 234;
				break;
			case 215:
				k = 101;
				break;
			case 216:
				k = 97;
				break;
			case 217:
				k = 74;
				break;
			case 218:
				k = 201;
				break;
			case 219:
				k = 52;
				break;
			case 220:
				k = 65;
				break;
			case 221:
				k = 169;
				break;
			case 222:
				k = 88;
				break;
			case 223:
				k = 142;
				break;
			case 224:
				k = 67;
				break;
			case 225:
				k = 232;
				break;
			case 226:
				k = 170;
				break;
			case 227:
				k = 114;
				break;
			case 228:
				k = 243;
				break;
			case 229:
				k = 21;
				break;
			case 230:
				k = 145;
				break;
			case 231:
				k = 51;
				break;
			case 232:
				k = 136;
				break;
			case 233:
				k = 225;
				break;
			case 234:
				k = 54;
				break;
			case 235:
				k = 231;
				break;
			case 236:
				k = 18;
				break;
			case 237:
				k = 57;
				break;
			case 238:
				k = 153;
				break;
			case 239:
				k = 87;
				break;
			case 240:
				k = 130;
				break;
			case 241:
				k = 184;
				break;
			case 242:
				k = 138;
				break;
			case 243:
				k = 17;
				break;
			case 244:
				k = 111;
				break;
			case 245:
				k = 200;
				break;
			case 246:
				k = 89;
				break;
			case 247:
				k = 171;
				break;
			case 248:
				k = 36;
				break;
			case 249:
				k = 238;
				break;
			case 250:
				k = 35;
				break;
			case 251:
				k = 26;
				break;
			case 252:
				k = 5;
				break;
			case 253:
				k = 0;
				break;
			case 254:
				k = 215;
				break;
			default:
				k = 126;
				break;
			}
			int l = k;
			int i1 = (key & 0xff) - l;
			if (i1 < 0) {
				i1 += 256;
			}
			int j1 = ((key & 0xffff) >>> 8) - l;
			if (j1 < 0) {
				j1 += 256;
			}
			for (int k1 = 0; k1 < achar.length; k1++) {
				if (k1 % 2 == 0) {
					achar[k1] = (char) (achar[k1] ^ i1);
					i1 = ((i1 >>> 3 | i1 << 5) ^ achar[k1]) & 0xff;
				} else {
					achar[k1] = (char) (achar[k1] ^ j1);
					j1 = ((j1 >>> 3 | j1 << 5) ^ achar[k1]) & 0xff;
				}
			}
			decodedStrings[i] = new String(achar).intern();
		}
		return decodedStrings[i];
	}
}
