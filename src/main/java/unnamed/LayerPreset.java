package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

public class LayerPreset {
    private final List segments = Lists.newArrayList();
    private final Map groups = Maps.newHashMap();
    private int total;

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int n) {
        this.total = n;
    }

    public Map getGroups() {
        return this.groups;
    }

    public List getSegments() {
        return this.segments;
    }

    public void assignOffsets() {
        int n = 0;
        for (IndexedHandle segment : (List<IndexedHandle>) this.segments) {
            segment.setIndex(n);
            n += segment.getCount();
        }
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(3).append("");
        int n = 0;
        while (n < this.segments.size()) {
            if (n > 0) {
                sb.append("");
            }
            sb.append(this.segments.get(n));
            ++n;
        }
        sb.append("").append(this.total);
        if (this.groups.isEmpty()) {
            sb.append("");
        } else {
            sb.append("");
            n = 0;
            for (Map.Entry it : (Set<Map.Entry>) this.groups.entrySet()) {
                if (n++ > 0) {
                    sb.append("");
                }
                sb.append(((String) it.getKey()).toLowerCase(Locale.ROOT));
                Map hashMap = (Map) it.getValue();
                if (!hashMap.isEmpty()) {
                    sb.append("");
                    int optionCount = 0;
                    for (Map.Entry e : (Set<Map.Entry>) hashMap.entrySet()) {
                        if (optionCount++ > 0) {
                            sb.append(" ");
                        }
                        sb.append((String) e.getKey());
                        sb.append("");
                        sb.append((String) e.getValue());
                    }
                    sb.append("");
                }
            }
        }
        return sb.toString();
    }

    private static IndexedHandle parseSegment(int version, String text, int offset) {
        String[] parts;
        if (version >= 3) {
            parts = text.split(decodeString(2050, 24505), 2);
        } else {
            parts = text.split("", 2);
        }
        int count = 1;
        int meta = 0;
        if (parts.length == 2) {
            try {
                count = Integer.parseInt(parts[0]);
                // a segment never reaches past the 256th layer
                if (offset + count >= 256) {
                    count = 256 - offset;
                }
                if (count < 0) {
                    count = 0;
                }
            } catch (Throwable e) {
                return null;
            }
        }
        Block block;
        try {
            String blockSpec = parts[parts.length - 1];
            if (version < 3) {
                String[] blockParts = blockSpec.split("", 2);
                if (blockParts.length > 1) {
                    meta = Integer.parseInt(blockParts[1]);
                }
                block = Block.byId(Integer.parseInt(blockParts[0]));
            } else {
                String[] blockParts = blockSpec.split("", 3);
                block = blockParts.length > 1 ? Block.byName(blockParts[0] + "" + blockParts[1]) : null;
                if (block != null) {
                    meta = blockParts.length > 2 ? Integer.parseInt(blockParts[2]) : 0;
                } else {
                    block = Block.byName(blockParts[0]);
                    if (block != null) {
                        meta = blockParts.length > 1 ? Integer.parseInt(blockParts[1]) : 0;
                    }
                }
                if (block == null) {
                    return null;
                }
            }
            if (block == Blocks.AIR) {
                meta = 0;
            }
            if (meta < 0 || meta > 15) {
                meta = 0;
            }
        } catch (Throwable e) {
            return null;
        }
        IndexedHandle handle = new IndexedHandle(version, count, block, meta);
        handle.setIndex(offset);
        return handle;
    }

    private static List parseSegments(int version, String text) {
        if (text == null || text.length() < 1) {
            return null;
        }
        List arrayList = Lists.newArrayList();
        String[] array = text.split("");
        int offset = 0;
        for (String entry : array) {
            IndexedHandle handle = parseSegment(version, entry, offset);
            if (handle == null) {
                return null;
            }
            arrayList.add(handle);
            offset += handle.getCount();
        }
        return arrayList;
    }

    public static LayerPreset parse(String string) {
        if (string == null) {
            return createDefault();
        }
        String[] array = string.split("", -1);
        int version = array.length == 1 ? 0 : MathUtil2.parseIntOr(array[0], 0);
        if (version < 0 || version > 3) {
            return createDefault();
        }
        LayerPreset preset = new LayerPreset();
        int index = array.length == 1 ? 0 : 1;
        List segments = parseSegments(version, array[index++]);
        if (segments == null || segments.isEmpty()) {
            return createDefault();
        }
        preset.getSegments().addAll(segments);
        preset.assignOffsets();
        int biomeId = Biome.getIdForBiome(Biomes.DEFAULT);
        if (version > 0 && array.length > index) {
            biomeId = MathUtil2.parseIntOr(array[index++], biomeId);
        }
        preset.setTotal(biomeId);
        if (version > 0 && array.length > index) {
            String[] groupTexts = array[index++].toLowerCase(Locale.ROOT).split("");
            for (String groupText : groupTexts) {
                String[] nameAndOptions = groupText.split(decodeString(2051, 17535), 2);
                Map options = Maps.newHashMap();
                if (nameAndOptions[0].isEmpty()) {
                    continue;
                }
                preset.getGroups().put(nameAndOptions[0], options);
                if (nameAndOptions.length > 1 && nameAndOptions[1].endsWith("") && nameAndOptions[1].length() > 1) {
                    String optionText = nameAndOptions[1].substring(0, nameAndOptions[1].length() - 1);
                    for (String option : optionText.split(" ")) {
                        String[] keyValue = option.split("", 2);
                        if (keyValue.length == 2) {
                            options.put(keyValue[0], keyValue[1]);
                        }
                    }
                }
            }
        } else {
            preset.getGroups().put(decodeString(2049, 25465), Maps.newHashMap());
        }
        return preset;
    }

    public static LayerPreset createDefault() {
        LayerPreset preset = new LayerPreset();
        preset.setTotal(Biome.getIdForBiome(Biomes.DEFAULT));
        preset.getSegments().add(new IndexedHandle(1, Blocks.BEDROCK));
        preset.getSegments().add(new IndexedHandle(2, Blocks.DIRT));
        preset.getSegments().add(new IndexedHandle(1, Blocks.GRASS));
        preset.assignOffsets();
        preset.getGroups().put(decodeString(2049, 25465), Maps.newHashMap());
        return preset;
    }

    private static String decodeString(int i0, int i1) {
        int idx = (i0 ^ 0x803) & 0xffff;
        if(decodedStrings[idx] == null) {
            char[] chars = encodedStrings[idx].toCharArray();
            int seed = 0;
            switch(chars[0] & 255) {
            case 0: seed = 115; break;
            case 1: seed = 253; break;
            case 2: seed = 19; break;
            case 3: seed = 229; break;
            case 4: seed = 28; break;
            case 5: seed = 33; break;
            case 6: seed = 161; break;
            case 7: seed = 17; break;
            case 8: seed = 75; break;
            case 9: seed = 193; break;
            case 10: seed = 81; break;
            case 11: seed = 2; break;
            case 12: seed = 251; break;
            case 13: seed = 255; break;
            case 14: seed = 20; break;
            case 15: seed = 237; break;
            case 16: seed = 150; break;
            case 17: seed = 247; break;
            case 18: seed = 18; break;
            case 19: seed = 26; break;
            case 20: seed = 112; break;
            case 21: seed = 132; break;
            case 22: seed = 217; break;
            case 23: seed = 57; break;
            case 24: seed = 85; break;
            case 25: seed = 169; break;
            case 26: seed = 24; break;
            case 27: seed = 141; break;
            case 28: seed = 11; break;
            case 29: seed = 238; break;
            case 30: seed = 201; break;
            case 31: seed = 86; break;
            case 32: seed = 78; break;
            case 33: seed = 1; break;
            case 34: seed = 248; break;
            case 35: seed = 3; break;
            case 36: seed = 212; break;
            case 37: seed = 66; break;
            case 38: seed = 116; break;
            case 39: seed = 39; break;
            case 40: seed = 243; break;
            case 41: seed = 114; break;
            case 42: seed = 21; break;
            case 43: seed = 221; break;
            case 44: seed = 53; break;
            case 45: seed = 67; break;
            case 46: seed = 122; break;
            case 47: seed = 111; break;
            case 48: seed = 245; break;
            case 49: seed = 148; break;
            case 50: seed = 162; break;
            case 51: seed = 199; break;
            case 52: seed = 232; break;
            case 53: seed = 87; break;
            case 54: seed = 51; break;
            case 55: seed = 84; break;
            case 56: seed = 152; break;
            case 57: seed = 124; break;
            case 58: seed = 35; break;
            case 59: seed = 203; break;
            case 60: seed = 4; break;
            case 61: seed = 44; break;
            case 62: seed = 209; break;
            case 63: seed = 144; break;
            case 64: seed = 207; break;
            case 65: seed = 48; break;
            case 66: seed = 157; break;
            case 67: seed = 198; break;
            case 68: seed = 89; break;
            case 69: seed = 171; break;
            case 70: seed = 6; break;
            case 71: seed = 227; break;
            case 72: seed = 180; break;
            case 73: seed = 149; break;
            case 74: seed = 191; break;
            case 75: seed = 63; break;
            case 76: seed = 46; break;
            case 77: seed = 25; break;
            case 78: seed = 225; break;
            case 79: seed = 14; break;
            case 80: seed = 56; break;
            case 81: seed = 23; break;
            case 82: seed = 234; break;
            case 83: seed = 76; break;
            case 84: seed = 22; break;
            case 85: seed = 220; break;
            case 86: seed = 42; break;
            case 87: seed = 173; break;
            case 88: seed = 55; break;
            case 89: seed = 101; break;
            case 90: seed = 65; break;
            case 91: seed = 211; break;
            case 92: seed = 30; break;
            case 93: seed = 133; break;
            case 94: seed = 181; break;
            case 95: seed = 167; break;
            case 96: seed = 174; break;
            case 97: seed = 205; break;
            case 98: seed = 190; break;
            case 99: seed = 249; break;
            case 100: seed = 43; break;
            case 101: seed = 94; break;
            case 102: seed = 223; break;
            case 103: seed = 163; break;
            case 104: seed = 100; break;
            case 105: seed = 102; break;
            case 106: seed = 208; break;
            case 107: seed = 127; break;
            case 108: seed = 182; break;
            case 109: seed = 210; break;
            case 110: seed = 155; break;
            case 111: seed = 254; break;
            case 112: seed = 192; break;
            case 113: seed = 136; break;
            case 114: seed = 92; break;
            case 115: seed = 139; break;
            case 116: seed = 27; break;
            case 117: seed = 37; break;
            case 118: seed = 105; break;
            case 119: seed = 166; break;
            case 120: seed = 7; break;
            case 121: seed = 146; break;
            case 122: seed = 49; break;
            case 123: seed = 36; break;
            case 124: seed = 241; break;
            case 125: seed = 179; break;
            case 126: seed = 197; break;
            case 127: seed = 239; break;
            case 128: seed = 40; break;
            case 129: seed = 8; break;
            case 130: seed = 145; break;
            case 131: seed = 244; break;
            case 132: seed = 170; break;
            case 133: seed = 59; break;
            case 134: seed = 184; break;
            case 135: seed = 61; break;
            case 136: seed = 54; break;
            case 137: seed = 108; break;
            case 138: seed = 88; break;
            case 139: seed = 29; break;
            case 140: seed = 160; break;
            case 141: seed = 34; break;
            case 142: seed = 242; break;
            case 143: seed = 118; break;
            case 144: seed = 231; break;
            case 145: seed = 82; break;
            case 146: seed = 64; break;
            case 147: seed = 236; break;
            case 148: seed = 147; break;
            case 149: seed = 183; break;
            case 150: seed = 188; break;
            case 151: seed = 235; break;
            case 152: seed = 99; break;
            case 153: seed = 200; break;
            case 154: seed = 206; break;
            case 155: seed = 233; break;
            case 156: seed = 140; break;
            case 157: seed = 230; break;
            case 158: seed = 58; break;
            case 159: seed = 196; break;
            case 160: seed = 177; break;
            case 161: seed = 214; break;
            case 162: seed = 164; break;
            case 163: seed = 90; break;
            case 164: seed = 45; break;
            case 165: seed = 185; break;
            case 166: seed = 79; break;
            case 167: seed = 131; break;
            case 168: seed = 103; break;
            case 169: seed = 104; break;
            case 170: seed = 0; break;
            case 171: seed = 159; break;
            case 172: seed = 12; break;
            case 173: seed = 10; break;
            case 174: seed = 130; break;
            case 175: seed = 110; break;
            case 176: seed = 189; break;
            case 177: seed = 204; break;
            case 178: seed = 219; break;
            case 179: seed = 5; break;
            case 180: seed = 142; break;
            case 181: seed = 106; break;
            case 182: seed = 113; break;
            case 183: seed = 222; break;
            case 184: seed = 31; break;
            case 185: seed = 119; break;
            case 186: seed = 153; break;
            case 187: seed = 95; break;
            case 188: seed = 175; break;
            case 189: seed = 9; break;
            case 190: seed = 137; break;
            case 191: seed = 80; break;
            case 192: seed = 62; break;
            case 193: seed = 109; break;
            case 194: seed = 176; break;
            case 195: seed = 83; break;
            case 196: seed = 156; break;
            case 197: seed = 120; break;
            case 198: seed = 121; break;
            case 199: seed = 128; break;
            case 200: seed = 96; break;
            case 201: seed = 158; break;
            case 202: seed = 98; break;
            case 203: seed = 194; break;
            case 204: seed = 213; break;
            case 205: seed = 91; break;
            case 206: seed = 117; break;
            case 207: seed = 168; break;
            case 208: seed = 187; break;
            case 209: seed = 50; break;
            case 210: seed = 68; break;
            case 211: seed = 77; break;
            case 212: seed = 69; break;
            case 213: seed = 240; break;
            case 214: seed = 52; break;
            case 215: seed = 16; break;
            case 216: seed = 138; break;
            case 217: seed = 178; break;
            case 218: seed = 216; break;
            case 219: seed = 135; break;
            case 220: seed = 15; break;
            case 221: seed = 129; break;
            case 222: seed = 126; break;
            case 223: seed = 60; break;
            case 224: seed = 172; break;
            case 225: seed = 107; break;
            case 226: seed = 202; break;
            case 227: seed = 250; break;
            case 228: seed = 13; break;
            case 229: seed = 246; break;
            case 230: seed = 215; break;
            case 231: seed = 41; break;
            case 232: seed = 70; break;
            case 233: seed = 218; break;
            case 234: seed = 151; break;
            case 235: seed = 252; break;
            case 236: seed = 97; break;
            case 237: seed = 143; break;
            case 238: seed = 93; break;
            case 239: seed = 224; break;
            case 240: seed = 38; break;
            case 241: seed = 72; break;
            case 242: seed = 71; break;
            case 243: seed = 125; break;
            case 244: seed = 47; break;
            case 245: seed = 32; break;
            case 246: seed = 228; break;
            case 247: seed = 195; break;
            case 248: seed = 123; break;
            case 249: seed = 165; break;
            case 250: seed = 73; break;
            case 251: seed = 226; break;
            case 252: seed = 74; break;
            case 253: seed = 186; break;
            case 254: seed = 154; break;
            case 255: seed = 134; break;
            }
            int random1 = seed;
            int random2 = (i1 & 255) - random1;
            if(random2 < 0) random2 += 256;
            int random3 = ((i1 & 65535) >>> 8) - random1;
            if(random3 < 0) random3 += 256;
            for(int i = 0; i < chars.length; i++) {
                if(i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ random2);
                    random2 = (((random2 >>> 3) | (random2 << 5)) ^ chars[i]) & 255;
                } else {
                    chars[i] = (char) (chars[i] ^ random3);
                    random3 = (((random3 >>> 3) | (random3 << 5)) ^ chars[i]) & 255;
                }
            }
            decodedStrings[idx] = new String(chars).intern();
        }
        return decodedStrings[idx];
    }
    private static final String[] encodedStrings;
    private static final String[] decodedStrings;
    static {
        String[] array = new String[3];
        int stringStart = 0;
        String builder = "";
        int stringLength = "".length();
        char chunkSize = '\u0002';
        int i = -1;
        while(true) {
            i++;
            char[] array1 = builder.substring(i, i + chunkSize).toCharArray();
            int j = 0;
            do {
                int key;
                switch(j % 7) {
                case 0: key = 27; break;
                case 1: key = 91; break;
                case 2: key = 45; break;
                case 3: key = 46; break;
                case 4: key = 4; break;
                case 5: key = 79; break;
                default: key = 109; break;
                }
                array1[j] = (char) (array1[j] ^ (126 ^ key));
                j++;
            } while(j < array1.length);
            array[stringStart++] = new String(array1).intern();
            if((i += chunkSize) < stringLength) {
                chunkSize = builder.charAt(i);
            } else {
                break;
            }
        }
        encodedStrings = array;
        decodedStrings = new String[3];
    }
}
