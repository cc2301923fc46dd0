package net.sylafen.client.gui;

import io.netty.buffer.Unpooled;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionTask;
import unnamed.Button;
import unnamed.Colors;
import unnamed.CustomPayload;
import unnamed.EditField;
import unnamed.GameClient;
import unnamed.Screen;
import unnamed.I18n;
import unnamed.PacketBuffer;
import unnamed.PressCallback;

public class MenuScreen extends Screen implements PressCallback {
   private Screen parentScreen;
   public boolean targetSet;
   private final List infoLines;
   private String titleText;
   private EditField inputField;
   private String selectedName;
   private int extraWidth;
   private String address;
   private String mode;
   private Button firstButton;
   private Button secondButton;
   private Button thirdButton;
   private Button fourthButton;
   private Button fifthButton;
   private Button sixthButton;
   private static final String[] ENCODED_STRINGS;
   private static final String[] DECODED_STRINGS;

   public MenuScreen(Screen parent) {
      this.targetSet = false;
      this.infoLines = new ArrayList();
      this.selectedName = null;
      this.extraWidth = 0;
      this.address = decode(-11842, 21326);
      this.mode = decode(-11899, 28265);
      this.parentScreen = parent;
      PacketBuffer payload = new PacketBuffer(Unpooled.buffer());
      payload.writeString(decode(-11893, 23355));
      GameClient.getInstance().getNetHandler().send(new CustomPayload(decode(-11901, -13220), payload));
   }

   public void setTarget(String address, String mode) {
      this.targetSet = true;
      this.address = address;
      this.mode = mode;
      this.buildButtons();
   }

   @Override
   public void buildButtons() {
      this.titleText = I18n.translate(Colors.TITLE + decode(-11888, -11104), new Object[0]);
      // wider controls on large screens
      this.extraWidth = this.width > 600 ? 100 : 0;
      this.infoLines.clear();
      this.buttons.clear();
      this.buttons.add(new Button(200, this.width - 180 - this.extraWidth, this.height - 29, 150, 20, I18n.translate(decode(-11883, -13547), new Object[0])));
      this.buttons.add(new Button(5, this.width - 180 - this.extraWidth, this.height - 59, 150 + this.extraWidth, 20, I18n.translate(Colors.REFRESH + decode(-11856, 20075), new Object[0])));
      if (this.address.endsWith(decode(-11875, 32227))) {
         this.buttons.add(this.firstButton = new Button(15, 10, 35, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11845, -7970), new Object[0])));
         this.buttons.add(this.secondButton = new Button(16, 10, 65, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11890, -25397), new Object[0])));
      } else {
         if (!this.mode.equals(decode(-11876, 21889)) && !this.mode.equals(decode(-11899, 28265))) {
            this.buttons.add(new Button(17, 10, 35, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11852, -18209), new Object[0])));
            this.buttons.add(new Button(24, 10, 65, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11847, 13912), new Object[0])));
         }

         if (this.mode.equals(decode(-11876, 21889))) {
            this.buttons.add(new Button(17, 10, 35, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11852, -18209), new Object[0])));
            this.buttons.add(this.firstButton = new Button(18, 10, 65, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11894, 11383), new Object[0])));
            this.buttons.add(this.secondButton = new Button(19, 10, 95, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11848, -5865), new Object[0])));
            this.buttons.add(this.thirdButton = new Button(20, 10, 125, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11855, -1488), new Object[0])));
            this.buttons.add(this.fourthButton = new Button(21, 10, 155, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11898, -30661), new Object[0])));
         }

         if (this.mode.equals(decode(-11899, 28265))) {
            this.buttons.add(this.firstButton = new Button(18, 10, 35, (150 + this.extraWidth) / 2, 20, I18n.translate(Colors.ACTION + decode(-11873, -9790), new Object[0])));
            this.buttons.add(this.secondButton = new Button(19, 10 + (150 + this.extraWidth) / 2, 35, (150 + this.extraWidth) / 2, 20, I18n.translate(Colors.ACTION + decode(-11853, -31354), new Object[0])));
            this.buttons.add(this.thirdButton = new Button(20, 10, 65, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11855, -1488), new Object[0])));
            this.buttons.add(this.fourthButton = new Button(21, 10, 95, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11898, -30661), new Object[0])));
            this.buttons.add(this.fifthButton = new Button(22, 10, 125, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11843, -16487), new Object[0])));
            this.buttons.add(this.sixthButton = new Button(23, 10, 155, 150 + this.extraWidth, 20, I18n.translate(Colors.ACTION + decode(-11902, -22498), new Object[0])));
         }
      }

      this.inputField = new EditField(0, this.font, 10, this.height - 29, 200 + this.extraWidth, 20);
      this.inputField.setFocused(true);
      this.inputField.setMaxStringLength(40);
      this.infoLines.add(decode(-11874, -8588) + this.address);
      this.infoLines.add(decode(-11882, -13466) + this.mode);
      this.infoLines.add(decode(-11879, 16250) + this.mc.player.getSession().getName());
   }

   @Override
   public void handleKeyTyped(char typedChar, int keyCode) throws IOException {
      super.handleKeyTyped(typedChar, keyCode);
      this.inputField.textboxKeyTyped(typedChar, keyCode);
   }

   @Override
   public void handleMouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
      super.handleMouseClicked(mouseX, mouseY, mouseButton);
      this.inputField.mouseClicked(mouseX, mouseY, mouseButton);
   }

   @Override
   public void refreshToggles() {
      // action buttons are only usable while a name is entered
      if (this.inputField.getText().isEmpty()) {
         if (this.firstButton != null && this.firstButton.enabled) {
            this.firstButton.enabled = false;
         }

         if (this.secondButton != null && this.secondButton.enabled) {
            this.secondButton.enabled = false;
         }

         if (this.thirdButton != null && this.thirdButton.enabled) {
            this.thirdButton.enabled = false;
         }

         if (this.fourthButton != null && this.fourthButton.enabled) {
            this.fourthButton.enabled = false;
         }

         if (this.fifthButton != null && this.fifthButton.enabled) {
            this.fifthButton.enabled = false;
         }

         if (this.sixthButton != null && this.sixthButton.enabled) {
            this.sixthButton.enabled = false;
         }
      } else {
         if (this.firstButton != null && !this.firstButton.enabled) {
            this.firstButton.enabled = true;
         }

         if (this.secondButton != null && !this.secondButton.enabled) {
            this.secondButton.enabled = true;
         }

         if (this.thirdButton != null && !this.thirdButton.enabled) {
            this.thirdButton.enabled = true;
         }

         if (this.fourthButton != null && !this.fourthButton.enabled) {
            this.fourthButton.enabled = true;
         }

         if (this.fifthButton != null && !this.fifthButton.enabled) {
            this.fifthButton.enabled = true;
         }

         if (this.sixthButton != null && !this.sixthButton.enabled) {
            this.sixthButton.enabled = true;
         }
      }

      this.selectedName = this.inputField.getText();
   }

   @Override
   protected void handleButtonPress(Button button) {
      if (!button.enabled) {
         return;
      }

      int id = button.id;
      if (id == 200) {
         this.mc.displayScreen(this.parentScreen);
         return;
      }

      id = button.id;
      if (id == 5) {
         PacketBuffer payload = new PacketBuffer(Unpooled.buffer());
         payload.writeString(decode(-11893, 23355));
         this.mc.getNetHandler().send(new CustomPayload(decode(-11901, -13220), payload));
         return;
      }

      id = button.id;
      if (id == 15) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11880, 10173) + this.selectedName + decode(-11877, 12206), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 15);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 16) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11846, 24071) + this.selectedName + decode(-11877, 12206), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 16);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 17) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11889, -29649), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 17);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 18) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11844, -30956) + this.selectedName + decode(-11841, 28209), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 18);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 19) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11887, 16703) + this.selectedName + decode(-11891, 3837), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 19);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 20) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11903, 7046) + this.selectedName + decode(-11891, 3837), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 20);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 21) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11897, -13798), new Object[0]), this.selectedName, I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 21);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 22) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11886, 6474) + this.selectedName + decode(-11877, 12206), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 22);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 23) {
         ActionTask task = new ActionTask(this, I18n.translate(decode(-11896, -30388) + this.selectedName + decode(-11877, 12206), new Object[0]), "", I18n.translate(decode(-11904, 3347), new Object[0]), I18n.translate(decode(-11884, -4919), new Object[0]), 23);
         this.mc.displayScreen(task);
         return;
      }

      id = button.id;
      if (id == 24) {
         this.mc.player.sendChatMessage(decode(-11850, -22202));
      }
   }

   @Override
   public void handleConfirm(boolean confirmed, int id) {
      if (confirmed) {
         String command = decode(-11850, -22202);
         if (id == 15) {
            command = decode(-11895, -14635) + this.selectedName;
         } else if (id == 16) {
            command = decode(-11878, -7148) + this.selectedName;
         } else if (id == 17) {
            command = decode(-11900, 16063);
         } else if (id == 18) {
            command = decode(-11881, -27349) + this.selectedName;
         } else if (id == 19) {
            command = decode(-11892, -1689) + this.selectedName;
         } else if (id == 20) {
            command = decode(-11854, 174) + this.selectedName;
         } else if (id == 21) {
            command = decode(-11851, -12938) + this.selectedName;
         } else if (id == 22) {
            command = decode(-11885, -24604) + this.selectedName;
         } else if (id == 23) {
            command = decode(-11849, 19462) + this.selectedName;
         }

         this.mc.player.sendChatMessage(command);
         this.mc.displayScreen((Screen)null);
         return;
      }

      this.mc.displayScreen((Screen)null);
   }

   @Override
   public boolean pausesGame() {
      return false;
   }

   @Override
   public void drawScreen(int mouseX, int mouseY, float partialTicks) {
      this.renderBackground();
      this.drawCenteredString(this.font, this.titleText, this.width / 2, 8, 16777215);
      int count = this.infoLines.size();
      int y = 30;

      for(int i = 0; i < count; ++i) {
         this.drawString(this.font, (String)this.infoLines.get(i), this.width - 150, y, 16777215);
         y += 15;
      }

      this.inputField.drawTextBox();
      super.drawScreen(mouseX, mouseY, partialTicks);
   }

   // Lazily decodes and caches an entry of the string table.
   private static String decode(int index, int seed) {
      index ^= -11878;
      index &= '\uffff';
      if (DECODED_STRINGS[index] == null) {
         char[] chars = ENCODED_STRINGS[index].toCharArray();
         int base;
         switch(chars[0] & 255) {
         case 0:
            base = 64;
            break;
         case 1:
            base = 41;
            break;
         case 2:
            base = 151;
            break;
         case 3:
            base = 235;
            break;
         case 4:
            base = 219;
            break;
         case 5:
            base = 137;
            break;
         case 6:
            base = 163;
            break;
         case 7:
            base = 211;
            break;
         case 8:
            base = 92;
            break;
         case 9:
            base = 150;
            break;
         case 10:
            base = 225;
            break;
         case 11:
            base = 213;
            break;
         case 12:
            base = 149;
            break;
         case 13:
            base = 194;
            break;
         case 14:
            base = 10;
            break;
         case 15:
            base = 209;
            break;
         case 16:
            base = 112;
            break;
         case 17:
            base = 61;
            break;
         case 18:
            base = 203;
            break;
         case 19:
            base = 106;
            break;
         case 20:
            base = 88;
            break;
         case 21:
            base = 232;
            break;
         case 22:
            base = 132;
            break;
         case 23:
            base = 70;
            break;
         case 24:
            base = 131;
            break;
         case 25:
            base = 171;
            break;
         case 26:
            base = 25;
            break;
         case 27:
            base = 114;
            break;
         case 28:
            base = 224;
            break;
         case 29:
            base = 252;
            break;
         case 30:
            base = 138;
            break;
         case 31:
            base = 77;
            break;
         case 32:
            base = 241;
            break;
         case 33:
            base = 221;
            break;
         case 34:
            base = 154;
            break;
         case 35:
            base = 55;
            break;
         case 36:
            base = 58;
            break;
         case 37:
            base = 210;
            break;
         case 38:
            base = 121;
            break;
         case 39:
            base = 228;
            break;
         case 40:
            base = 175;
            break;
         case 41:
            base = 231;
            break;
         case 42:
            base = 238;
            break;
         case 43:
            base = 2;
            break;
         case 44:
            base = 200;
            break;
         case 45:
            base = 87;
            break;
         case 46:
            base = 212;
            break;
         case 47:
            base = 226;
            break;
         case 48:
            base = 127;
            break;
         case 49:
            base = 47;
            break;
         case 50:
            base = 51;
            break;
         case 51:
            base = 23;
            break;
         case 52:
            base = 102;
            break;
         case 53:
            base = 30;
            break;
         case 54:
            base = 139;
            break;
         case 55:
            base = 164;
            break;
         case 56:
            base = 44;
            break;
         case 57:
            base = 157;
            break;
         case 58:
            base = 22;
            break;
         case 59:
            base = 91;
            break;
         case 60:
            base = 14;
            break;
         case 61:
            base = 71;
            break;
         case 62:
            base = 248;
            break;
         case 63:
            base = 223;
            break;
         case 64:
            base = 110;
            break;
         case 65:
            base = 251;
            break;
         case 66:
            base = 24;
            break;
         case 67:
            base = 207;
            break;
         case 68:
            base = 177;
            break;
         case 69:
            base = 196;
            break;
         case 70:
            base = 176;
            break;
         case 71:
            base = 26;
            break;
         case 72:
            base = 147;
            break;
         case 73:
            base = 216;
            break;
         case 74:
            base = 63;
            break;
         case 75:
            base = 111;
            break;
         case 76:
            base = 183;
            break;
         case 77:
            base = 36;
            break;
         case 78:
            base = 57;
            break;
         case 79:
            base = 5;
            break;
         case 80:
            base = 178;
            break;
         case 81:
            base = 101;
            break;
         case 82:
            base = 13;
            break;
         case 83:
            base = 233;
            break;
         case 84:
            base = 136;
            break;
         case 85:
            base = 214;
            break;
         case 86:
            base = 53;
            break;
         case 87:
            base = 118;
            break;
         case 88:
            base = 104;
            break;
         case 89:
            base = 249;
            break;
         case 90:
            base = 202;
            break;
         case 91:
            base = 240;
            break;
         case 92:
            base = 27;
            break;
         case 93:
            base = 60;
            break;
         case 94:
            base = 85;
            break;
         case 95:
            base = 79;
            break;
         case 96:
            base = 43;
            break;
         case 97:
            base = 1;
            break;
         case 98:
            base = 28;
            break;
         case 99:
            base = 199;
            break;
         case 100:
            base = 15;
            break;
         case 101:
            base = 105;
            break;
         case 102:
            base = 73;
            break;
         case 103:
            base = 234;
            break;
         case 104:
            base = 195;
            break;
         case 105:
            base = 65;
            break;
         case 106:
            base = 72;
            break;
         case 107:
            base = 229;
            break;
         case 108:
            base = 158;
            break;
         case 109:
            base = 35;
            break;
         case 110:
            base = 180;
            break;
         case 111:
            base = 6;
            break;
         case 112:
            base = 18;
            break;
         case 113:
            base = 115;
            break;
         case 114:
            base = 82;
            break;
         case 115:
            base = 142;
            break;
         case 116:
            base = 254;
            break;
         case 117:
            base = 145;
            break;
         case 118:
            base = 94;
            break;
         case 119:
            base = 129;
            break;
         case 120:
            base = 103;
            break;
         case 121:
            base = 237;
            break;
         case 122:
            base = 143;
            break;
         case 123:
            base = 172;
            break;
         case 124:
            base = 49;
            break;
         case 125:
            base = 98;
            break;
         case 126:
            base = 161;
            break;
         case 127:
            base = 167;
            break;
         case 128:
            base = 120;
            break;
         case 129:
            base = 160;
            break;
         case 130:
            base = 86;
            break;
         case 131:
            base = 246;
            break;
         case 132:
            base = 217;
            break;
         case 133:
            base = 76;
            break;
         case 134:
            base = 230;
            break;
         case 135:
            base = 81;
            break;
         case 136:
            base = 159;
            break;
         case 137:
            base = 170;
            break;
         case 138:
            base = 255;
            break;
         case 139:
            base = 12;
            break;
         case 140:
            base = 78;
            break;
         case 141:
            base = 184;
            break;
         case 142:
            base = 67;
            break;
         case 143:
            base = 156;
            break;
         case 144:
            base = 99;
            break;
         case 145:
            base = 124;
            break;
         case 146:
            base = 168;
            break;
         case 147:
            base = 247;
            break;
         case 148:
            base = 185;
            break;
         case 149:
            base = 188;
            break;
         case 150:
            base = 198;
            break;
         case 151:
            base = 40;
            break;
         case 152:
            base = 29;
            break;
         case 153:
            base = 208;
            break;
         case 154:
            base = 192;
            break;
         case 155:
            base = 96;
            break;
         case 156:
            base = 66;
            break;
         case 157:
            base = 109;
            break;
         case 158:
            base = 17;
            break;
         case 159:
            base = 42;
            break;
         case 160:
            base = 119;
            break;
         case 161:
            base = 174;
            break;
         case 162:
            base = 169;
            break;
         case 163:
            base = 3;
            break;
         case 164:
            base = 93;
            break;
         case 165:
            base = 122;
            break;
         case 166:
            base = 21;
            break;
         case 167:
            base = 215;
            break;
         case 168:
            base = 46;
            break;
         case 169:
            base = 9;
            break;
         case 170:
            base = 152;
            break;
         case 171:
            base = 95;
            break;
         case 172:
            base = 218;
            break;
         case 173:
            base = 243;
            break;
         case 174:
            base = 239;
            break;
         case 175:
            base = 204;
            break;
         case 176:
            base = 117;
            break;
         case 177:
            base = 11;
            break;
         case 178:
            base = 181;
            break;
         case 179:
            base = 19;
            break;
         case 180:
            base = 144;
            break;
         case 181:
            base = 38;
            break;
         case 182:
            base = 245;
            break;
         case 183:
            base = 100;
            break;
         case 184:
            base = 20;
            break;
         case 185:
            base = 191;
            break;
         case 186:
            base = 0;
            break;
         case 187:
            base = 148;
            break;
         case 188:
            base = 179;
            break;
         case 189:
            base = 97;
            break;
         case 190:
            base = 153;
            break;
         case 191:
            base = 134;
            break;
         case 192:
            base = 126;
            break;
         case 193:
            base = 7;
            break;
         case 194:
            base = 80;
            break;
         case 195:
            base = 31;
            break;
         case 196:
            base = 123;
            break;
         case 197:
            base = 4;
            break;
         case 198:
            base = 189;
            break;
         case 199:
            base = 107;
            break;
         case 200:
            base = 206;
            break;
         case 201:
            base = 250;
            break;
         case 202:
            base = 68;
            break;
         case 203:
            base = 116;
            break;
         case 204:
            base = 37;
            break;
         case 205:
            base = 62;
            break;
         case 206:
            base = 33;
            break;
         case 207:
            base = 173;
            break;
         case 208:
            base = 205;
            break;
         case 209:
            base = 128;
            break;
         case 210:
            base = 59;
            break;
         case 211:
            base = 141;
            break;
         case 212:
            base = 133;
            break;
         case 213:
            base = 187;
            break;
         case 214:
            base = 8;
            break;
         case 215:
            base = 54;
            break;
         case 216:
            base = 201;
            break;
         case 217:
            base = 34;
            break;
         case 218:
            base = 108;
            break;
         case 219:
            base = 140;
            break;
         case 220:
            base = 244;
            break;
         case 221:
            base = 227;
            break;
         case 222:
            base = 75;
            break;
         case 223:
            base = 155;
            break;
         case 224:
            base = 193;
            break;
         case 225:
            base = 89;
            break;
         case 226:
            base = 166;
            break;
         case 227:
            base = 90;
            break;
         case 228:
            base = 190;
            break;
         case 229:
            base = 52;
            break;
         case 230:
            base = 165;
            break;
         case 231:
            base = 69;
            break;
         case 232:
            base = 113;
            break;
         case 233:
            base = 16;
            break;
         case 234:
            base = 162;
            break;
         case 235:
            base = 182;
            break;
         case 236:
            base = 39;
            break;
         case 237:
            base = 135;
            break;
         case 238:
            base = 83;
            break;
         case 239:
            base = 242;
            break;
         case 240:
            base = 56;
            break;
         case 241:
            base = 130;
            break;
         case 242:
            base = 84;
            break;
         case 243:
            base = 253;
            break;
         case 244:
            base = 146;
            break;
         case 245:
            base = 32;
            break;
         case 246:
            base = 50;
            break;
         case 247:
            base = 74;
            break;
         case 248:
            base = 236;
            break;
         case 249:
            base = 197;
            break;
         case 250:
            base = 186;
            break;
         case 251:
            base = 220;
            break;
         case 252:
            base = 222;
            break;
         case 253:
            base = 45;
            break;
         case 254:
            base = 48;
            break;
         default:
            base = 125;
         }

         int evenKey = (seed & 255) - base;
         if (evenKey < 0) {
            evenKey += 256;
         }

         int oddKey = ((seed & '\uffff') >>> 8) - base;
         if (oddKey < 0) {
            oddKey += 256;
         }

         for(int i = 0; i < chars.length; ++i) {
            if (i % 2 == 0) {
               chars[i] = (char)(chars[i] ^ evenKey);
               evenKey = (evenKey >>> 3 | evenKey << 5) ^ chars[i];
               evenKey &= 255;
            } else {
               chars[i] = (char)(chars[i] ^ oddKey);
               oddKey = (oddKey >>> 3 | oddKey << 5) ^ chars[i];
               oddKey &= 255;
            }
         }

         DECODED_STRINGS[index] = (new String(chars)).intern();
      }

      return DECODED_STRINGS[index];
   }

   // Fills the string table from two length-prefixed blobs, each chunk unmasked with its blob's key.
   static {
      String[] strings = new String[48];
      int count = 0;
      String blob = "";
      int blobLength = blob.length();
      char chunkLength = '\b';
      int position = -1;
      int key = 126;
      boolean secondBlob = false;

      while(true) {
         ++position;
         char[] chars = blob.substring(position, position + chunkLength).toCharArray();
         int index = 0;

         do {
            int mask;
            switch(index % 7) {
            case 0:
               mask = 57;
               break;
            case 1:
               mask = 12;
               break;
            case 2:
               mask = 37;
               break;
            case 3:
               mask = 44;
               break;
            case 4:
               mask = 78;
               break;
            case 5:
               mask = 111;
               break;
            default:
               mask = 94;
            }

            chars[index] = (char)(chars[index] ^ (key ^ mask));
            ++index;
         } while(index < chars.length);

         strings[count++] = (new String(chars)).intern();
         if ((position += chunkLength) < blobLength) {
            chunkLength = blob.charAt(position);
            continue;
         }

         if (secondBlob) {
            break;
         }

         secondBlob = true;
         blob = "";
         blobLength = blob.length();
         chunkLength = '\u0012';
         position = -1;
         key = 43;
      }

      ENCODED_STRINGS = strings;
      DECODED_STRINGS = new String[48];
   }
}
