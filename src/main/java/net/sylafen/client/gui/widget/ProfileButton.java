package net.sylafen.client.gui.widget;

import java.awt.Color;

import org.lwjgl.opengl.GL11;

import unnamed.Entity2;
import unnamed.GameClient;
import unnamed.I18n;
import unnamed.ItemStack;
import unnamed.NamespacedId;
import unnamed.RenderHelper;
import unnamed.GlStateManager;

import net.sylafen.client.auction.ItemEntry;

/**
 * A button showing an item entry with its name and quantity
 * */
public class ProfileButton extends SizedComponent {
	
	//Entry for button
    private ItemEntry entry;
    
    //highlighted state of button
    private boolean highlighted;
    
    //Texture
    private NamespacedId texture4;
   //y offset current scrolling location
    private int scrollOffset;
    
    //Maximum height before button goes invisible
    private int viewportHeight;

    public ProfileButton(int id, int xPosition, int yPosition, NamespacedId buttonTexture, boolean highlighted, ItemEntry entry, int viewportHeight, int scrollOffset) {
        super(id, xPosition, yPosition, 84, 20, "");
        this.texture4 = buttonTexture;
        this.highlighted = highlighted;
        this.entry = entry;
        this.viewportHeight = viewportHeight;
        this.scrollOffset = scrollOffset;
    }

    @Override
    public void drawButton(GameClient client, int mouseX, int mouseY, float partialTicks) {
        int counter = SizedComponent.getFlag();
    	//bind gui textures 
        client.getTextureManager().bindTexture(texture4);
        
        //Reset the texture color
        GL11.glColor4f(1f, 1f, 1f, 1f);
        
        //Update hover state by checking to see mouse coordinates look within the boundaries of button
        boolean hovered = mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height;
        
        //Check for mouse click
        this.mousePressed(client, mouseX, mouseY);
        this.hovered = hovered;
        this.mouseDragged(client, mouseX, mouseY);
        
        //Check to see if we are past the maximum height
    	if (y + 20 > viewportHeight - scrollOffset - 8) {
    		//Remove button
			this.visible = false;
			return;
    	} else if (this.y < 26 + scrollOffset) {
    		//Remove button
    		this.visible = false;
    		return;
    	}

        //Pick the texture row from the highlighted and hover state
        if (highlighted) {
            if (hovered) {
                drawScaledTexture(x, y, 0.0F, 262.0F, 84, 20, 512.0F, 512.0F);
            } else {
                drawScaledTexture(x, y, 0.0F, 222.0F, 84, 20, 512.0F, 512.0F);
            }
        } else {
            if (hovered) {
                drawScaledTexture(x, y, 0.0F, 282.0F, 84, 20, 512.0F, 512.0F);
            } else {
                drawScaledTexture(x, y, 0.0F, 242.0F, 84, 20, 512.0F, 512.0F);
            }
        }
        
        ItemStack itemStack = null;
        String text = "";

        //Render different text prompts based on whether the item quantity is known (not -1)
        if (this.y + 14 < viewportHeight - scrollOffset - 8) {
        	if (entry != null) {
                if (entry.getCount() != -1) {
                    itemStack = entry.getItem();
                    GL11.glPushMatrix();
                    GL11.glScalef(0.5f, 0.5f, 0.5f);
                    if (entry.getName().length() > 18) {
                    	text = entry.getName().substring(0, 18) + decodeString(5664, -28683);
                    } else {
                    	text = entry.getName();
                    }
                    
                    this.drawString(client.textRenderer, text, this.x * 2 + 45, this.y * 2 + 7, Color.WHITE.getRGB());
                    this.drawString(client.textRenderer, I18n.translate(decodeString(5665, -6313), new Object[0]) + decodeString(5666, 12004), this.x * 2 + 45, this.y * 2 + 20, Color.LIGHT_GRAY.getRGB());
                    this.drawString(client.textRenderer, "" + entry.getCount(), this.x * 2 + 45 + client.textRenderer.getStringWidth(I18n.translate(decodeString(5665, -6313), new Object[0])) + 5, this.y * 2 + 20, Color.WHITE.getRGB());
                    GL11.glPopMatrix();
                    GlStateManager.resetColor();
                    RenderHelper.setupView();
                    client.getItemRenderer().renderItemIntoGui(itemStack, this.x + 2, this.y + 2);
                    RenderHelper.enableLights();
                    GlStateManager.resetColor();
                } else {
                	itemStack = entry.getItem();
                    GL11.glPushMatrix();
                    GL11.glScalef(0.5f, 0.5f, 0.5f);
                    if (entry.getName().length() > 18) {
                    	text = entry.getName().substring(0, 18) + decodeString(5664, -28683);
                    } else {
                    	text = entry.getName();
                    }
                    
                    this.drawString(client.textRenderer, text, this.x * 2 + 45, this.y * 2 + 7, Color.LIGHT_GRAY.getRGB());
                    this.drawString(client.textRenderer, I18n.translate(decodeString(5667, 17483), new Object[0]), this.x * 2 + 45, this.y * 2 + 20, Color.GRAY.getRGB());
                    GL11.glPopMatrix();
                    GlStateManager.resetColor();
                    RenderHelper.setupView();
                    client.getItemRenderer().renderItemIntoGui(itemStack, this.x + 2, this.y + 2);
                    RenderHelper.enableLights();
                    GlStateManager.resetColor();
                }
            }
		}

        if (Entity2.getInstance() != null) {
            counter++;
            SizedComponent.setFlag(counter);
        }
    }

    /**
     * Returns the entry of this button, or null when there is none or its quantity is -1
     * */
    public ItemEntry getEntry() {
    	if (this.entry != null && this.entry.getCount() != -1) {
    		return entry;
    	} else {
    		return null;
    	}
    }
    
    // Looks up and lazily decodes an entry of the string table
    private static String decodeString(int d, int v) {
      int p = (d ^ 0x1620) & 0xFFFF; // pointer
      if (decodedStrings[p] == null) {
          char[] c = encodedStrings[p].toCharArray();
          int i = c[0] & 0xFF;
          int z;
          switch (i) {
              case 0:
                  z = 105;
                  break;
              case 1:
                  z = 85;
                  break;
              case 2:
                  z = 198;
                  break;
              case 3:
                  z = 123;
                  break;
              case 4:
                  z = 25;
                  break;
              case 5:
                  z = 226;
                  break;
              case 6:
                  z = 84;
                  break;
              case 7:
                  z = 103;
                  break;
              case 8:
                  z = 46;
                  break;
              case 9:
                  z = 32;
                  break;
              case 10:
                  z = 2;
                  break;
              case 11:
                  z = 192;
                  break;
              case 12:
                  z = 21;
                  break;
              case 13:
                  z = 233;
                  break;
              case 14:
                  z = 31;
                  break;
              case 15:
                  z = 146;
                  break;
              case 16:
                  z = 11;
                  break;
              case 17:
                  z = 121;
                  break;
              case 18:
                  z = 161;
                  break;
              case 19:
                  z = 149;
                  break;
              case 20:
                  z = 56;
                  break;
              case 21:
                  z = 98;
                  break;
              case 22:
                  z = 82;
                  break;
              case 23:
                  z = 65;
                  break;
              case 24:
                  z = 167;
                  break;
              case 25:
                  z = 126;
                  break;
              case 26:
                  z = 206;
                  break;
              case 27:
                  z = 4;
                  break;
              case 28:
                  z = 102;
                  break;
              case 29:
                  z = 36;
                  break;
              case 30:
                  z = 184;
                  break;
              case 31:
                  z = 40;
                  break;
              case 32:
                  z = 219;
                  break;
              case 33:
                  z = 74;
                  break;
              case 34:
                  z = 178;
                  break;
              case 35:
                  z = 247;
                  break;
              case 36:
                  z = 236;
                  break;
              case 37:
                  z = 117;
                  break;
              case 38:
                  z = 191;
                  break;
              case 39:
                  z = 100;
                  break;
              case 40:
                  z = 210;
                  break;
              case 41:
                  z = 252;
                  break;
              case 42:
                  z = 106;
                  break;
              case 43:
                  z = 71;
                  break;
              case 44:
                  z = 17;
                  break;
              case 45:
                  z = 92;
                  break;
              case 46:
                  z = 155;
                  break;
              case 47:
                  z = 196;
                  break;
              case 48:
                  z = 104;
                  break;
              case 49:
                  z = 0;
                  break;
              case 50:
                  z = 66;
                  break;
              case 51:
                  z = 114;
                  break;
              case 52:
                  z = 67;
                  break;
              case 53:
                  z = 95;
                  break;
              case 54:
                  z = 188;
                  break;
              case 55:
                  z = 7;
                  break;
              case 56:
                  z = 134;
                  break;
              case 57:
                  z = 173;
                  break;
              case 58:
                  z = 240;
                  break;
              case 59:
                  z = 128;
                  break;
              case 60:
                  z = 221;
                  break;
              case 61:
                  z = 116;
                  break;
              case 62:
                  z = 127;
                  break;
              case 63:
                  z = 242;
                  break;
              case 64:
                  z = 62;
                  break;
              case 65:
                  z = 68;
                  break;
              case 66:
                  z = 215;
                  break;
              case 67:
                  z = 209;
                  break;
              case 68:
                  z = 50;
                  break;
              case 69:
                  z = 94;
                  break;
              case 70:
                  z = 164;
                  break;
              case 71:
                  z = 15;
                  break;
              case 72:
                  z = 177;
                  break;
              case 73:
                  z = 29;
                  break;
              case 74:
                  z = 14;
                  break;
              case 75:
                  z = 207;
                  break;
              case 76:
                  z = 234;
                  break;
              case 77:
                  z = 190;
                  break;
              case 78:
                  z = 24;
                  break;
              case 79:
                  z = 73;
                  break;
              case 80:
                  z = 35;
                  break;
              case 81:
                  z = 189;
                  break;
              case 82:
                  z = 213;
                  break;
              case 83:
                  z = 91;
                  break;
              case 84:
                  z = 125;
                  break;
              case 85:
                  z = 205;
                  break;
              case 86:
                  z = 143;
                  break;
              case 87:
                  z = 254;
                  break;
              case 88:
                  z = 228;
                  break;
              case 89:
                  z = 246;
                  break;
              case 90:
                  z = 48;
                  break;
              case 91:
                  z = 176;
                  break;
              case 92:
                  z = 245;
                  break;
              case 93:
                  z = 136;
                  break;
              case 94:
                  z = 120;
                  break;
              case 95:
                  z = 229;
                  break;
              case 96:
                  z = 138;
                  break;
              case 97:
                  z = 248;
                  break;
              case 98:
                  z = 43;
                  break;
              case 99:
                  z = 238;
                  break;
              case 100:
                  z = 78;
                  break;
              case 101:
                  z = 202;
                  break;
              case 102:
                  z = 165;
                  break;
              case 103:
                  z = 182;
                  break;
              case 104:
                  z = 72;
                  break;
              case 105:
                  z = 38;
                  break;
              case 106:
                  z = 181;
                  break;
              case 107:
                  z = 159;
                  break;
              case 108:
                  z = 157;
                  break;
              case 109:
                  z = 162;
                  break;
              case 110:
                  z = 200;
                  break;
              case 111:
                  z = 183;
                  break;
              case 112:
                  z = 27;
                  break;
              case 113:
                  z = 218;
                  break;
              case 114:
                  z = 180;
                  break;
              case 115:
                  z = 220;
                  break;
              case 116:
                  z = 83;
                  break;
              case 117:
                  z = 199;
                  break;
              case 118:
                  z = 90;
                  break;
              case 119:
                  z = 130;
                  break;
              case 120:
                  z = 142;
                  break;
              case 121:
                  z = 76;
                  break;
              case 122:
                  z = 172;
                  break;
              case 123:
                  z = 244;
                  break;
              case 124:
                  z = 1;
                  break;
              case 125:
                  z = 208;
                  break;
              case 126:
                  z = 69;
                  break;
              case 127:
                  z = 151;
                  break;
              case 128:
                  z = 89;
                  break;
              case 129:
                  z = 70;
                  break;
              case 130:
                  z = 232;
                  break;
              case 131:
                  z = 174;
                  break;
              case 132:
                  z = 217;
                  break;
              case 133:
                  z = 18;
                  break;
              case 134:
                  z = 204;
                  break;
              case 135:
                  z = 187;
                  break;
              case 136:
                  z = 201;
                  break;
              case 137:
                  z = 137;
                  break;
              case 138:
                  z = 241;
                  break;
              case 139:
                  z = 152;
                  break;
              case 140:
                  z = 154;
                  break;
              case 141:
                  z = 148;
                  break;
              case 142:
                  z = 170;
                  break;
              case 143:
                  z = 3;
                  break;
              case 144:
                  z = 93;
                  break;
              case 145:
                  z = 222;
                  break;
              case 146:
                  z = 253;
                  break;
              case 147:
                  z = 59;
                  break;
              case 148:
                  z = 239;
                  break;
              case 149:
                  z = 131;
                  break;
              case 150:
                  z = 243;
                  break;
              case 151:
                  z = 124;
                  break;
              case 152:
                  z = 211;
                  break;
              case 153:
                  z = 115;
                  break;
              case 154:
                  z = 250;
                  break;
              case 155:
                  z = 109;
                  break;
              case 156:
                  z = 28;
                  break;
              case 157:
                  z = 8;
                  break;
              case 158:
                  z = 37;
                  break;
              case 159:
                  z = 166;
                  break;
              case 160:
                  z = 235;
                  break;
              case 161:
                  z = 175;
                  break;
              case 162:
                  z = 97;
                  break;
              case 163:
                  z = 10;
                  break;
              case 164:
                  z = 150;
                  break;
              case 165:
                  z = 108;
                  break;
              case 166:
                  z = 30;
                  break;
              case 167:
                  z = 16;
                  break;
              case 168:
                  z = 22;
                  break;
              case 169:
                  z = 251;
                  break;
              case 170:
                  z = 60;
                  break;
              case 171:
                  z = 6;
                  break;
              case 172:
                  z = 214;
                  break;
              case 173:
                  z = 51;
                  break;
              case 174:
                  z = 26;
                  break;
              case 175:
                  z = 186;
                  break;
              case 176:
                  z = 194;
                  break;
              case 177:
                  z = 169;
                  break;
              case 178:
                  z = 75;
                  break;
              case 179:
                  z = 20;
                  break;
              case 180:
                  z = 141;
                  break;
              case 181:
                  z = 81;
                  break;
              case 182:
                  z = 147;
                  break;
              case 183:
                  z = 133;
                  break;
              case 184:
                  z = 237;
                  break;
              case 185:
                  z = 203;
                  break;
              case 186:
                  z = 39;
                  break;
              case 187:
                  z = 119;
                  break;
              case 188:
                  z = 57;
                  break;
              case 189:
                  z = 156;
                  break;
              case 190:
                  z = 64;
                  break;
              case 191:
                  z = 79;
                  break;
              case 192:
                  z = 19;
                  break;
              case 193:
                  z = 112;
                  break;
              case 194:
                  z = 171;
                  break;
              case 195:
                  z = 195;
                  break;
              case 196:
                  z = 255;
                  break;
              case 197:
                  z = 99;
                  break;
              case 198:
                  z = 44;
                  break;
              case 199:
                  z = 41;
                  break;
              case 200:
                  z = 47;
                  break;
              case 201:
                  z = 153;
                  break;
              case 202:
                  z = 80;
                  break;
              case 203:
                  z = 135;
                  break;
              case 204:
                  z = 88;
                  break;
              case 205:
                  z = 54;
                  break;
              case 206:
                  z = 144;
                  break;
              case 207:
                  z = 122;
                  break;
              case 208:
                  z = 212;
                  break;
              case 209:
                  z = 216;
                  break;
              case 210:
                  z = 132;
                  break;
              case 211:
                  z = 12;
                  break;
              case 212:
                  z = 5;
                  break;
              case 213:
                  z = 249;
                  break;
              case 214:
                  z = 87;
                  break;
              case 215:
                  z = 101;
                  break;
              case 216:
                  z = 61;
                  break;
              case 217:
                  z = 13;
                  break;
              case 218:
                  z = 53;
                  break;
              case 219:
                  z = 139;
                  break;
              case 220:
                  z = 185;
                  break;
              case 221:
                  z = 33;
                  break;
              case 222:
                  z = 163;
                  break;
              case 223:
                  z = 230;
                  break;
              case 224:
                  z = 110;
                  break;
              case 225:
                  z = 52;
                  break;
              case 226:
                  z = 55;
                  break;
              case 227:
                  z = 225;
                  break;
              case 228:
                  z = 86;
                  break;
              case 229:
                  z = 168;
                  break;
              case 230:
                  z = 45;
                  break;
              case 231:
                  z = 223;
                  break;
              case 232:
                  z = 77;
                  break;
              case 233:
                  z = 224;
                  break;
              case 234:
                  z = 118;
                  break;
              case 235:
                  z = 129;
                  break;
              case 236:
                  z = 197;
                  break;
              case 237:
                  z = 107;
                  break;
              case 238:
                  z = 23;
                  break;
              case 239:
                  z = 42;
                  break;
              case 240:
                  z = 34;
                  break;
              case 241:
                  z = 231;
                  break;
              case 242:
                  z = 140;
                  break;
              case 243:
                  z = 111;
                  break;
              case 244:
                  z = 227;
                  break;
              case 245:
                  z = 158;
                  break;
              case 246:
                  z = 145;
                  break;
              case 247:
                  z = 96;
                  break;
              case 248:
                  z = 179;
                  break;
              case 249:
                  z = 58;
                  break;
              case 250:
                  z = 193;
                  break;
              case 251:
                  z = 9;
                  break;
              case 252:
                  z = 49;
                  break;
              case 253:
                  z = 160;
                  break;
              case 254:
                  z = 113;
                  break;
              default:
                  z = 63;
                  break;
          }
          int y = z;
          int a = (v & 255) - y;
          if (a < 0) a += 256;
          int b = ((v & 65535) >>> 8) - y;
          if(b < 0)b+=256;
          for (int q = 0; q < c.length; q++) {
              if (q % 2 == 0) {
                  c[q] ^= a;
                  a = ((a >>> 3) | (a << 5)) & 255;
                  a ^= c[q] & 255;
              } else {
                  c[q] ^= b;
                  b = ((b >>> 3) | (b << 5)) & 255;
                  b ^= c[q] & 255;
              }
          }
          decodedStrings[p] = new String(c).intern();
      }
      return decodedStrings[p];
  }
      
private static final String[] encodedStrings;
private static final String[] decodedStrings;
// Splits the two length-prefixed blocks into the string table, undoing their xor mask
static {
  String[] strings = new String[4];
  int count = 0;
  String s = "";
  int k = "".length();
  int j = '\u0003';
  int i = -1;
  int key = 31;
  boolean firstBlock = true;
  while (true) {
      i++;
      String t = s.substring(i, i + j);
      char[] c = t.toCharArray();
      int q = 0;
      do {
          int mask;
          switch (q % 7) {
              case 0:
                  mask = 4;
                  break;
              case 1:
                  mask = 53;
                  break;
              case 2:
                  mask = 115;
                  break;
              case 3:
                  mask = 20;
                  break;
              case 4:
                  mask = 74;
                  break;
              case 5:
                  mask = 60;
                  break;
              default:
                  mask = 59;
                  break;
          }
          c[q] = (char) (c[q] ^ (key ^ mask));
          q++;
      } while (q < c.length);
      strings[count++] = new String(c).intern();
      if ((i += j) < k) {
          j = s.charAt(i);
          continue;
      }
      if (firstBlock) {
          firstBlock = false;
          s = "";
          k = "".length();
          j = '\u0002';
          i = -1;
          key = 13;
          continue;
      }
      break;
  }
  encodedStrings = strings;
  decodedStrings = new String[4];
}
}
