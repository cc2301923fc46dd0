package unnamed;

import com.google.common.collect.Maps;

import java.util.Iterator;
import java.util.Map;

public class EspRenderer
  implements TimedListener
{
  private final GameClient owner;
  private final Map targets = Maps.newHashMap();
  private final Map scales = Maps.newHashMap();
  private final Map timestamps = Maps.newHashMap();
  private EntityPlayer viewer;
  private double offsetX;
  private double offsetY;
  private double offsetZ;
  private static final String[] encodedStrings;
  private static final String[] decodedStrings;

  static
  {
    String[] decoded = new String[2];
    int count = 0;
    String packed = "";
    int packedLength = packed.length();
    char chunkLength = '\u0004';
    int offset = -1;

    while (true)
    {
      offset++;
      char[] chars = packed.substring(offset, offset + chunkLength).toCharArray();
      int index = 0;

      do
      {
        int mask;
        switch (index % 7)
        {
        case 0: mask = 75; break;
        case 1: mask = 103; break;
        case 2: mask = 118; break;
        case 3: mask = 73; break;
        case 4: mask = 125; break;
        case 5: mask = 6; break;
        default: mask = 64; break;
        }
        chars[index] = (char)(chars[index] ^ (111 ^ mask));
        index++;
      }
      while (index < chars.length);

      decoded[count++] = new String(chars).intern();

      if ((offset += chunkLength) < packedLength)
      {
        // the next chunk's length is stored in front of it
        chunkLength = packed.charAt(offset);
        continue;
      }
      break;
    }

    encodedStrings = decoded;
    decodedStrings = new String[2];
  }

  public EspRenderer(GameClient owner)
  {
    this.owner = owner;
  }

  public void track(int index, NodePath path, float scale)
  {
    this.targets.put(Integer.valueOf(index), path);
    this.timestamps.put(Integer.valueOf(index), Long.valueOf(System.currentTimeMillis()));
    this.scales.put(Integer.valueOf(index), Float.valueOf(scale));
  }

  @Override
  public void onUpdate(float partialTicks, long time)
  {
    if (this.targets.isEmpty())
    {
      return;
    }

    long now = System.currentTimeMillis();
    this.viewer = this.owner.player;
    this.offsetX = (this.viewer.prevPosX + (this.viewer.posX - this.viewer.prevPosX) * partialTicks);
    this.offsetY = (this.viewer.prevPosY + (this.viewer.posY - this.viewer.prevPosY) * partialTicks);
    this.offsetZ = (this.viewer.prevPosZ + (this.viewer.posZ - this.viewer.prevPosZ) * partialTicks);
    GlStateManager.pushMatrix();
    GlStateManager.enableBlend();
    GlStateManager.blendFuncSeparate(SourceFactor.SRC_ALPHA, DestFactor.ONE_MINUS_SRC_ALPHA, SourceFactor.ONE, DestFactor.ZERO);
    GlStateManager.color4f(0.0F, 1, 0.0F, 0.75F);
    GlStateManager.disableTexture();
    GlStateManager.lineWidth(6.0F);
    Iterator iterator = this.targets.keySet().iterator();

    while (iterator.hasNext())
    {
      Integer id = (Integer)iterator.next();
      NodePath path = (NodePath)this.targets.get(id);
      float scale = ((Float)this.scales.get(id)).floatValue();
      renderPath(partialTicks, path);
      PathNode end = path.getTarget();

      // paths whose end is out of range get no boxes
      if (distanceTo(end) > 40.0F)
      {
        continue;
      }

      BoundingBox box = new BoundingBox(end.x + 0.25F, end.y + 0.25F, end.z + 0.25, end.x + 0.75F, end.y + 0.75F, end.z + 0.75F);
      Renderer.drawBox(box.offset(-this.offsetX, -this.offsetY, -this.offsetZ), 0.0F, 1, 0.0F, 0.5F);

      for (int i = 0; i < path.getPathLength(); i++)
      {
        PathNode node = path.getPoint(i);
        if (distanceTo(node) > 40.0F)
        {
          continue;
        }

        // the node at the current index is drawn red, all others blue
        float red = i == path.getCurrentIndex() ? 1.0F : 0.0F;
        float blue = i == path.getCurrentIndex() ? 0.0F : 1.0F;
        BoundingBox nodeBox = new BoundingBox(node.x + 0.5F - scale, node.y + 0.01F * i, node.z + 0.5F - scale, node.x + 0.5F + scale, node.y + 0.25F + 0.01F * i, node.z + 0.5F + scale);

        Renderer.drawBox(nodeBox.offset(-this.offsetX, -this.offsetY, -this.offsetZ), red, 0.0F, blue, 0.5F);
      }
    }

    iterator = this.targets.keySet().iterator();

    while (iterator.hasNext())
    {
      Integer pathId = (Integer)iterator.next();
      NodePath path = (NodePath)this.targets.get(pathId);

      PathNode[] openNodes = path.getOpenPoints();
      for (int i = 0; i < openNodes.length; i++)
      {
        PathNode node = openNodes[i];
        if (distanceTo(node) > 40.0F)
        {
          continue;
        }
        LayeredRenderer.drawNameTag(String.format(decodeString(15857, -12846), node.gCost), node.x + 0.5, node.y + 0.75, node.z + 0.5, partialTicks, -65536);
        LayeredRenderer.drawNameTag(String.format(decodeString(15856, 29814), Float.valueOf(node.hCost)), node.x + 0.5, node.y + 0.25, node.z + 0.5, partialTicks, -65536);
      }

      PathNode[] closedNodes = path.getClosedPoints();
      for (int i = 0; i < closedNodes.length; i++)
      {
        PathNode node = closedNodes[i];
        if (distanceTo(node) > 40.0F)
        {
          continue;
        }
        LayeredRenderer.drawNameTag(String.format(decodeString(15857, -12846), node.gCost), node.x + 0.5, node.y + 0.75, node.z + 0.5, partialTicks, -16776961);
        LayeredRenderer.drawNameTag(String.format(decodeString(15856, 29814), Float.valueOf(node.hCost)), node.x + 0.5, node.y + 0.25, node.z + 0.5, partialTicks, -16776961);
      }

      for (int i = 0; i < path.getPathLength(); i++)
      {
        PathNode node = path.getPoint(i);
        if (distanceTo(node) > 40.0F)
        {
          continue;
        }
        LayeredRenderer.drawNameTag(String.format(decodeString(15857, -12846), node.gCost), node.x + 0.5, node.y + 0.75, node.z + 0.5, partialTicks, -1);
        LayeredRenderer.drawNameTag(String.format(decodeString(15856, 29814), Float.valueOf(node.hCost)), node.x + 0.5, node.y + 0.25, node.z + 0.5, partialTicks, -1);
      }
    }

    // drop paths that were tracked more than 20 seconds ago
    Integer[] ids = (Integer[])this.timestamps.keySet().toArray(new Integer[0]);
    for (int i = 0; i < ids.length; i++)
    {
      Integer id = ids[i];
      if (now - ((Long)this.timestamps.get(id)).longValue() > 20000L)
      {
        this.targets.remove(id);
        this.timestamps.remove(id);
      }
    }

    GlStateManager.enableTexture();
    GlStateManager.disableBlend();
    GlStateManager.popMatrix();
  }

  public void renderPath(float partialTicks, NodePath path)
  {
    BufferHolder holder = BufferHolder.getShared();
    BufferBuilder buffer = holder.getBuffer();
    buffer.begin(3, DrawMode.POSITION_COLOR);

    for (int i = 0; i < path.getPathLength(); i++)
    {
      PathNode node = path.getPoint(i);
      if (distanceTo(node) > 40.0F)
      {
        continue;
      }

      // hue runs along the path, the first node is black
      float hue = (float)i / path.getPathLength() * 0.33F;
      int rgb = i == 0 ? 0 : MathUtil2.hsvToRgb(hue, 0.9F, 0.9F);
      int red = rgb >> 16 & 0xFF;
      int green = rgb >> 8 & 0xFF;
      int blue = rgb & 0xFF;
      buffer.pos(node.x - this.offsetX + 0.5, node.y - this.offsetY + 0.5, node.z - this.offsetZ + 0.5).color(red, green, blue, 255).endVertex();
    }

    holder.release();
  }

  private float distanceTo(PathNode node)
  {
    return (float)(Math.abs(node.x - this.viewer.posX) + Math.abs(node.y - this.viewer.posY) + Math.abs(node.z - this.viewer.posZ));
  }

  private static String decodeString(int key, int version)
  {
    int index = (key ^ 0x3df0) & 0xFFFF;

    if (decodedStrings[index] == null)
    {
      char[] chars = encodedStrings[index].toCharArray();
      int seed;

      switch (chars[0] & 0xFF)
      {
      case 0: seed = 197; break;
      case 1: seed = 195; break;
      case 2: seed = 18; break;
      case 3: seed = 235; break;
      case 4: seed = 85; break;
      case 5: seed = 69; break;
      case 6: seed = 153; break;
      case 7: seed = 22; break;
      case 8: seed = 99; break;
      case 9: seed = 175; break;
      case 10: seed = 143; break;
      case 11: seed = 58; break;
      case 12: seed = 91; break;
      case 13: seed = 221; break;
      case 14: seed = 191; break;
      case 15: seed = 23; break;
      case 16: seed = 249; break;
      case 17: seed = 145; break;
      case 18: seed = 89; break;
      case 19: seed = 245; break;
      case 20: seed = 82; break;
      case 21: seed = 226; break;
      case 22: seed = 147; break;
      case 23: seed = 113; break;
      case 24: seed = 165; break;
      case 25: seed = 111; break;
      case 26: seed = 95; break;
      case 27: seed = 97; break;
      case 28: seed = 207; break;
      case 29: seed = 253; break;
      case 30: seed = 35; break;
      case 31: seed = 118; break;
      case 32: seed = 100; break;
      case 33: seed = 244; break;
      case 34: seed = 86; break;
      case 35: seed = 132; break;
      case 36: seed = 40; break;
      case 37: seed = 159; break;
      case 38: seed = 30; break;
      case 39: seed = 59; break;
      case 40: seed = 81; break;
      case 41: seed = 206; break;
      case 42: seed = 116; break;
      case 43: seed = 19; break;
      case 44: seed = 55; break;
      case 45: seed = 224; break;
      case 46: seed = 251; break;
      case 47: seed = 102; break;
      case 48: seed = 13; break;
      case 49: seed = 237; break;
      case 50: seed = 254; break;
      case 51: seed = 209; break;
      case 52: seed = 41; break;
      case 53: seed = 186; break;
      case 54: seed = 1; break;
      case 55: seed = 3; break;
      case 56: seed = 77; break;
      case 57: seed = 75; break;
      case 58: seed = 200; break;
      case 59: seed = 117; break;
      case 60: seed = 78; break;
      case 61: seed = 129; break;
      case 62: seed = 36; break;
      case 63: seed = 233; break;
      case 64: seed = 64; break;
      case 65: seed = 74; break;
      case 66: seed = 87; break;
      case 67: seed = 194; break;
      case 68: seed = 152; break;
      case 69: seed = 154; break;
      case 70: seed = 149; break;
      case 71: seed = 177; break;
      case 72: seed = 157; break;
      case 73: seed = 144; break;
      case 74: seed = 185; break;
      case 75: seed = 139; break;
      case 76: seed = 124; break;
      case 77: seed = 247; break;
      case 78: seed = 219; break;
      case 79: seed = 96; break;
      case 80: seed = 173; break;
      case 81: seed = 9; break;
      case 82: seed = 246; break;
      case 83: seed = 12; break;
      case 84: seed = 54; break;
      case 85: seed = 212; break;
      case 86: seed = 63; break;
      case 87: seed = 135; break;
      case 88: seed = 223; break;
      case 89: seed = 183; break;
      case 90: seed = 180; break;
      case 91: seed = 217; break;
      case 92: seed = 92; break;
      case 93: seed = 230; break;
      case 94: seed = 56; break;
      case 95: seed = 181; break;
      case 96: seed = 66; break;
      case 97: seed = 193; break;
      case 98: seed = 130; break;
      case 99: seed = 236; break;
      case 100: seed = 166; break;
      case 101: seed = 131; break;
      case 102: seed = 167; break;
      case 103: seed = 190; break;
      case 104: seed = 70; break;
      case 105: seed = 2; break;
      case 106: seed = 106; break;
      case 107: seed = 103; break;
      case 108: seed = 138; break;
      case 109: seed = 20; break;
      case 110: seed = 122; break;
      case 111: seed = 199; break;
      case 112: seed = 214; break;
      case 113: seed = 160; break;
      case 114: seed = 203; break;
      case 115: seed = 76; break;
      case 116: seed = 45; break;
      case 117: seed = 65; break;
      case 118: seed = 16; break;
      case 119: seed = 196; break;
      case 120: seed = 252; break;
      case 121: seed = 128; break;
      case 122: seed = 125; break;
      case 123: seed = 162; break;
      case 124: seed = 90; break;
      case 125: seed = 169; break;
      case 126: seed = 178; break;
      case 127: seed = 5; break;
      case 128: seed = 62; break;
      case 129: seed = 84; break;
      case 130: seed = 73; break;
      case 131: seed = 141; break;
      case 132: seed = 228; break;
      case 133: seed = 250; break;
      case 134: seed = 10; break;
      case 135: seed = 163; break;
      case 136: seed = 126; break;
      case 137: seed = 171; break;
      case 138: seed = 110; break;
      case 139: seed = 136; break;
      case 140: seed = 42; break;
      case 141: seed = 49; break;
      case 142: seed = 161; break;
      case 143: seed = 7; break;
      case 144: seed = 248; break;
      case 145: seed = 121; break;
      case 146: seed = 220; break;
      case 147: seed = 140; break;
      case 148: seed = 168; break;
      case 149: seed = 115; break;
      case 150: seed = 176; break;
      case 151: seed = 94; break;
      case 152: seed = 109; break;
      case 153: seed = 148; break;
      case 154: seed = 21; break;
      case 155: seed = 164; break;
      case 156: seed = 179; break;
      case 157: seed = 26; break;
      case 158: seed = 225; break;
      case 159: seed = 151; break;
      case 160: seed = 71; break;
      case 161: seed = 15; break;
      case 162: seed = 112; break;
      case 163: seed = 216; break;
      case 164: seed = 72; break;
      case 165: seed = 105; break;
      case 166: seed = 146; break;
      case 167: seed = 170; break;
      case 168: seed = 8; break;
      case 169: seed = 189; break;
      case 170: seed = 53; break;
      case 171: seed = 227; break;
      case 172: seed = 198; break;
      case 173: seed = 17; break;
      case 174: seed = 43; break;
      case 175: seed = 46; break;
      case 176: seed = 210; break;
      case 177: seed = 101; break;
      case 178: seed = 34; break;
      case 179: seed = 222; break;
      case 180: seed = 98; break;
      case 181: seed = 215; break;
      case 182: seed = 39; break;
      case 183: seed = 25; break;
      case 184: seed = 79; break;
      case 185: seed = 172; break;
      case 186: seed = 204; break;
      case 187: seed = 255; break;
      case 188: seed = 28; break;
      case 189: seed = 187; break;
      case 190: seed = 213; break;
      case 191: seed = 47; break;
      case 192: seed = 123; break;
      case 193: seed = 182; break;
      case 194: seed = 38; break;
      case 195: seed = 104; break;
      case 196: seed = 184; break;
      case 197: seed = 242; break;
      case 198: seed = 240; break;
      case 199: seed = 60; break;
      case 200: seed = 108; break;
      case 201: seed = 68; break;
      case 202: seed = 0; break;
      case 203: seed = 142; break;
      case 204: seed = 83; break;
      case 205: seed = 234; break;
      case 206: seed = 239; break;
      case 207: seed = 205; break;
      case 208: seed = 188; break;
      case 209: seed = 133; break;
      case 210: seed = 11; break;
      case 211: seed = 24; break;
      case 212: seed = 50; break;
      case 213: seed = 158; break;
      case 214: seed = 229; break;
      case 215: seed = 27; break;
      case 216: seed = 120; break;
      case 217: seed = 14; break;
      case 218: seed = 119; break;
      case 219: seed = 150; break;
      case 220: seed = 32; break;
      case 221: seed = 201; break;
      case 222: seed = 211; break;
      case 223: seed = 61; break;
      case 224: seed = 231; break;
      case 225: seed = 156; break;
      case 226: seed = 232; break;
      case 227: seed = 31; break;
      case 228: seed = 33; break;
      case 229: seed = 238; break;
      case 230: seed = 174; break;
      case 231: seed = 88; break;
      case 232: seed = 67; break;
      case 233: seed = 4; break;
      case 234: seed = 137; break;
      case 235: seed = 127; break;
      case 236: seed = 48; break;
      case 237: seed = 6; break;
      case 238: seed = 134; break;
      case 239: seed = 114; break;
      case 240: seed = 107; break;
      case 241: seed = 155; break;
      case 242: seed = 57; break;
      case 243: seed = 241; break;
      case 244: seed = 80; break;
      case 245: seed = 44; break;
      case 246: seed = 37; break;
      case 247: seed = 208; break;
      case 248: seed = 52; break;
      case 249: seed = 243; break;
      case 250: seed = 93; break;
      case 251: seed = 192; break;
      case 252: seed = 218; break;
      case 253: seed = 51; break;
      case 254: seed = 29; break;
      default: seed = 202; break;
      }

      int evenKey = (version & 0xFF) - seed;
      if (evenKey < 0)
      {
        evenKey += 256;
      }

      int oddKey = ((version & 0xFFFF) >>> 8) - seed;
      if (oddKey < 0)
      {
        oddKey += 256;
      }

      // even and odd positions use separate rolling keys
      for (int i = 0; i < chars.length; i++)
      {
        if (i % 2 == 0)
        {
          chars[i] = (char)(chars[i] ^ evenKey);
          evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
        }
        else
        {
          chars[i] = (char)(chars[i] ^ oddKey);
          oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
        }
      }

      decodedStrings[index] = new String(chars).intern();
    }

    return decodedStrings[index];
  }
}
