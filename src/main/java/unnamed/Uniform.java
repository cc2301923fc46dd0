/*
 * Holds one shader uniform value in a direct buffer and sends it on request to the GL method
 * matching its type code. Codes 0 to 3 pick an int buffer; every other code picks a float buffer,
 * whose length is the constructor's size argument. The setters write into that buffer and mark
 * both this object and its owning SpriteAtlas dirty. flush then passes the stored location and
 * buffer to a GL call chosen by the type code. Log messages and the names matched in typeFromName
 * are read through decodeString, which decodes each entry of a static string table on first use
 * and caches it.
 */
package unnamed;

import java.nio.FloatBuffer;
import java.nio.IntBuffer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.lwjgl.BufferUtils;
import org.lwjgl.util.vector.Matrix4f;

/**
 * Type codes, as the upload methods dispatch them: 0 to 3 go to GL.uniformInt1 to uniformInt4, 4
 * to 7 to GL.uniformFloat1 to uniformFloat4, and 8 to 10 to GL.uniformMatrix2, uniformMatrix3 and
 * uniformMatrix4.
 */
public class Uniform
{
    private static final Logger LOGGER;
    /**
     * Starts at -1 and changes only through setLocation; flush passes it on without checking it,
     * so setLocation must come before the first flush.
     */
    private int location;
    /**
     * Capacity of whichever buffer the constructor creates; setFloatArray also uses it as the
     * fewest values it accepts.
     */
    private final int size;
    /**
     * Type code, fixed at construction; it decides which buffer exists and which upload path flush
     * takes.
     */
    private final int type;
    /**
     * Non-null only when type is 3 or less; setIVec4 and uploadInts read it.
     */
    private final IntBuffer intBuffer;
    /**
     * Non-null only when type is above 3; every float, vector and matrix setter writes it, so
     * those setters need such a type.
     */
    private final FloatBuffer floatBuffer;
    private final String name;
    /**
     * Set by every setter through markDirty and cleared by flush.
     */
    private boolean dirty;
    /**
     * May be null; markDirty forwards to it only when it is present.
     */
    private final SpriteAtlas owner;
    /**
     * Filled by the static initializer; each slot holds an entry that decodeString has yet to
     * finish.
     */
    private static final String[] ENCODED_STRINGS;
    /**
     * Same length as ENCODED_STRINGS; a slot stays null until decodeString first decodes that
     * index.
     */
    private static final String[] DECODED_STRINGS;
    
    static {
        // Unpacks the two length-prefixed string tables; decodeString finishes each entry on first use
        String[] strings = new String[10];
        // Number of entries unpacked so far, which is also the next free slot in strings.
        int count = 0;
        String packed = "";
        int packedLength = packed.length();
        // Length of the first segment; each later length is the char right after the previous
        // segment.
        char segmentLength = 'T';
        // Starts at -1 because each pass first steps past a length char; the first step lands on
        // 0, the start of the first segment.
        int index = -1;
        // Per-table base key; each char is xored with this value combined with a mask that repeats
        // every seven positions.
        int key = 62;
        boolean secondTable = false;
        while (true) {
            index++;
            // Worked trace: a first segment of length 3 covers chars 0 to 2. index then moves to 3
            // and reads the next length there. The next pass steps index to 4, so the following
            // segment begins at 4.
            char[] chars = packed.substring(index, index + segmentLength).toCharArray();
            int position = 0;
            do {
                int mask;
                // The position within the segment, not within the whole packed string, selects the
                // mask, so the cycle restarts with each new segment.
                switch (position % 7) {
                    case 0:
                        mask = 45;
                        break;
                    case 1:
                        mask = 123;
                        break;
                    case 2:
                        mask = 81;
                        break;
                    case 3:
                        mask = 87;
                        break;
                    case 4:
                        mask = 9;
                        break;
                    case 5:
                        mask = 53;
                        break;
                    default:
                        mask = 63;
                        break;
                }
                // The same xor applied again restores the input, so this step and its encoding are
                // the same operation.
                chars[position] = (char) (chars[position] ^ (key ^ mask));
                position++;
            } while (position < chars.length);
            // Entries from both tables go into the same array one after another, so the second
            // table's entries follow the first's.
            strings[count++] = new String(chars).intern();
            index += segmentLength;
            // A length char lies within the string only while more segments remain; otherwise this
            // table is done.
            if (index < packedLength) {
                segmentLength = packed.charAt(index);
                continue;
            }
            // Only after the second table has been read does the loop end; after the first table
            // it switches tables and runs again.
            if (secondTable) {
                break;
            }
            // Resets every variable the loop reads, so the second table goes through the same
            // steps with its own packed string, first length and key.
            packed = "";
            packedLength = packed.length();
            segmentLength = 'U';
            index = -1;
            key = 25;
            secondTable = true;
        }
        // Assigned only after both tables are unpacked, so decodeString never sees a partly filled
        // array.
        ENCODED_STRINGS = strings;
        DECODED_STRINGS = new String[10];
        // Created last in the initializer, after the string tables it does not depend on.
        LOGGER = LogManager.getLogger();
    }
    
    /**
     * Chooses the buffer by type. For example, type 5 with size 2 gets a two-slot float buffer and
     * no int buffer. A negative type, such as the -1 typeFromName returns for an unmatched name,
     * takes the int branch.
     */
    public Uniform(final String name, final int type, final int size, final SpriteAtlas owner) {
        this.name = name;
        this.size = size;
        this.type = type;
        this.owner = owner;
        if (type <= 3) {
            this.intBuffer = BufferUtils.createIntBuffer(size);
            this.floatBuffer = null;
        }
        else {
            this.intBuffer = null;
            this.floatBuffer = BufferUtils.createFloatBuffer(size);
        }
        this.location = -1;
        // A new uniform starts dirty, so its owner is flagged as soon as the uniform exists.
        this.markDirty();
    }
    
    /**
     * Each setter ends here, so any write reaches the owner even when the new value equals the old
     * one.
     */
    private void markDirty() {
        this.dirty = true;
        if (this.owner != null) {
            this.owner.markDirty();
        }
    }
    
    /**
     * Maps a type name to a code. Only 0, 4, 8, 9, 10 or -1 can come back, so codes 1 to 3 and 5
     * to 7 must reach the constructor some other way. A null name fails both equals checks and
     * then throws NullPointerException at startsWith.
     */
    public static int typeFromName(final String type) {
        if (decodeString(-20845, 14123).equals(type)) {
            return 0;
        }
        if (decodeString(-20841, -3364).equals(type)) {
            return 4;
        }
        // The three endsWith checks apply only to names that pass this prefix test; a name with
        // the prefix but none of the three endings falls through to -1.
        if (type.startsWith(decodeString(-20848, -31705))) {
            if (type.endsWith(decodeString(-20842, 31590))) {
                return 8;
            }
            if (type.endsWith(decodeString(-20837, -31231))) {
                return 9;
            }
            if (type.endsWith(decodeString(-20847, 31030))) {
                return 10;
            }
        }
        return -1;
    }
    
    /**
     * Stored as given, with no range check.
     */
    public void setLocation(final int location) {
        this.location = location;
    }
    
    public String getName() {
        return this.name;
    }
    
    /**
     * Absolute put at index 0 leaves position and limit as they were; position(0) is still reset
     * so later relative reads start at the front.
     */
    public void setFloat(final float v0) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, v0);
        this.markDirty();
    }
    
    /**
     * Writes slots 0 and 1 only; any higher slots keep their earlier values.
     */
    public void setVec2(final float v0, final float v1) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, v0);
        this.floatBuffer.put(1, v1);
        this.markDirty();
    }
    
    public void setVec3(final float v0, final float v1, final float v2) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, v0);
        this.floatBuffer.put(1, v1);
        this.floatBuffer.put(2, v2);
        this.markDirty();
    }
    
    /**
     * Unlike the other setters, this uses relative puts and then flip. Afterwards position is 0
     * and the limit is 4, which caps what later calls see as remaining. It needs a capacity of at
     * least 4, or the fifth relative put has no room and throws BufferOverflowException.
     */
    public void setVec4(final float v0, final float v1, final float v2, final float v3) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(v0);
        this.floatBuffer.put(v1);
        this.floatBuffer.put(v2);
        this.floatBuffer.put(v3);
        this.floatBuffer.flip();
        this.markDirty();
    }
    
    /**
     * Writes only as many components as the type code implies. Type 4 writes v0, type 6 writes v0
     * to v2, and types 7 to 10 write all four. Skipped slots keep their old values, and a type
     * below 4 has no float buffer.
     */
    public void setVec4Guarded(final float v0, final float v1, final float v2, final float v3) {
        this.floatBuffer.position(0);
        if (this.type >= 4) {
            this.floatBuffer.put(0, v0);
        }
        if (this.type >= 5) {
            this.floatBuffer.put(1, v1);
        }
        if (this.type >= 6) {
            this.floatBuffer.put(2, v2);
        }
        if (this.type >= 7) {
            this.floatBuffer.put(3, v3);
        }
        this.markDirty();
    }
    
    /**
     * Same scheme for int codes: type 0 writes v0 only and type 3 writes all four. Any code above
     * 3 passes every test, but those types have no int buffer, so this setter needs type 3 or
     * less.
     */
    public void setIVec4(final int v0, final int v1, final int v2, final int v3) {
        this.intBuffer.position(0);
        if (this.type >= 0) {
            this.intBuffer.put(0, v0);
        }
        if (this.type >= 1) {
            this.intBuffer.put(1, v1);
        }
        if (this.type >= 2) {
            this.intBuffer.put(2, v2);
        }
        if (this.type >= 3) {
            this.intBuffer.put(3, v3);
        }
        this.markDirty();
    }
    
    /**
     * Rejects arrays shorter than size with a warning and leaves both the buffer and the dirty
     * flag unchanged.
     */
    public void setFloatArray(final float[] value) {
        if (value.length < this.size) {
            LOGGER.warn(decodeString(-20843, -30209), this.size, value.length);
            return;
        }
        this.floatBuffer.position(0);
        // A relative bulk put, so an array with more values than the space remaining after
        // position 0 throws BufferOverflowException. A limit left at 4 by setVec4 shrinks that
        // space.
        this.floatBuffer.put(value);
        // Rewinds after the bulk put so position is 0 again, as the other setters leave it.
        this.floatBuffer.position(0);
        this.markDirty();
    }
    
    /**
     * Fills slots 0 to 15 in argument order with absolute puts, so the buffer needs a capacity of
     * at least 16; any smaller one throws IndexOutOfBoundsException partway through and is never
     * marked dirty.
     */
    public void setMatrix4(final float m00, final float m01, final float m02, final float m03, final float m10, final float m11, final float m12, final float m13, final float m20, final float m21, final float m22, final float m23, final float m30, final float m31, final float m32, final float m33) {
        this.floatBuffer.position(0);
        this.floatBuffer.put(0, m00);
        this.floatBuffer.put(1, m01);
        this.floatBuffer.put(2, m02);
        this.floatBuffer.put(3, m03);
        this.floatBuffer.put(4, m10);
        this.floatBuffer.put(5, m11);
        this.floatBuffer.put(6, m12);
        this.floatBuffer.put(7, m13);
        this.floatBuffer.put(8, m20);
        this.floatBuffer.put(9, m21);
        this.floatBuffer.put(10, m22);
        this.floatBuffer.put(11, m23);
        this.floatBuffer.put(12, m30);
        this.floatBuffer.put(13, m31);
        this.floatBuffer.put(14, m32);
        this.floatBuffer.put(15, m33);
        this.markDirty();
    }
    
    /**
     * Passes the sixteen fields in the same order setMatrix4 stores them, so slot 4 holds m10.
     */
    public void setMatrix4f(final Matrix4f mat) {
        this.setMatrix4(mat.m00, mat.m01, mat.m02, mat.m03, mat.m10, mat.m11, mat.m12, mat.m13, mat.m20, mat.m21, mat.m22, mat.m23, mat.m30, mat.m31, mat.m32, mat.m33);
    }
    
    public void flush() {
        // a clean uniform is uploaded as well
        if (!this.dirty) {}
        // The flag is cleared before the upload, so it is already false if the GL call throws.
        this.dirty = false;
        // The checks run in ascending order, so each branch covers only the codes the earlier ones
        // let through: negatives and 0 to 3 go to ints, 4 to 7 to floats, 8 to 10 to matrices, and
        // anything above 10 only logs.
        if (this.type <= 3) {
            this.uploadInts();
        }
        else if (this.type <= 7) {
            this.uploadFloats();
        }
        else if (this.type <= 10) {
            this.uploadMatrices();
        }
        else {
            LOGGER.warn(decodeString(-20844, 27410), this.type);
        }
    }
    
    /**
     * Any code other than 0 to 3 reaching here is negative and only logs a warning that includes
     * size.
     */
    private void uploadInts() {
        switch (this.type) {
            case 0: {
                GL.uniformInt1(this.location, this.intBuffer);
                break;
            }
            case 1: {
                GL.uniformInt2(this.location, this.intBuffer);
                break;
            }
            case 2: {
                GL.uniformInt3(this.location, this.intBuffer);
                break;
            }
            case 3: {
                GL.uniformInt4(this.location, this.intBuffer);
                break;
            }
            default: {
                LOGGER.warn(decodeString(-20838, 25457), this.size);
                break;
            }
        }
    }
    
    /**
     * flush sends only codes 4 to 7 here, so its warning branch is not reached from flush.
     */
    private void uploadFloats() {
        switch (this.type) {
            case 4: {
                GL.uniformFloat1(this.location, this.floatBuffer);
                break;
            }
            case 5: {
                GL.uniformFloat2(this.location, this.floatBuffer);
                break;
            }
            case 6: {
                GL.uniformFloat3(this.location, this.floatBuffer);
                break;
            }
            case 7: {
                GL.uniformFloat4(this.location, this.floatBuffer);
                break;
            }
            default: {
                LOGGER.warn(decodeString(-20846, 5402), this.size);
                break;
            }
        }
    }
    
    /**
     * Each call passes true as its second argument; the fixed 16-slot layout from setMatrix4 is
     * what the buffer holds for all three cases.
     */
    private void uploadMatrices() {
        switch (this.type) {
            case 8: {
                GL.uniformMatrix2(this.location, true, this.floatBuffer);
                break;
            }
            case 9: {
                GL.uniformMatrix3(this.location, true, this.floatBuffer);
                break;
            }
            case 10: {
                GL.uniformMatrix4(this.location, true, this.floatBuffer);
                break;
            }
        }
    }
    
    // Decodes and caches an entry of the string table; the salt seeds the running xor keys
    private static String decodeString(final int id, final int salt) {
        // Only the low 16 bits of id xor the constant count. The result must be a valid table
        // index, or the array reads throw ArrayIndexOutOfBoundsException.
        final int index = (id ^ 0xffffae92) & 0xffff;
        // Decoding happens once per index; later calls return the cached string.
        if (DECODED_STRINGS[index] == null) {
            final char[] chars = ENCODED_STRINGS[index].toCharArray();
            int key;
            // The low byte of the encoded first char picks a key from a fixed 256-way lookup, and
            // byte 255 takes the default branch.
            switch (chars[0] & 0xff) {
                case 0: key = 88; break;
                case 1: key = 196; break;
                case 2: key = 182; break;
                case 3: key = 107; break;
                case 4: key = 146; break;
                case 5: key = 75; break;
                case 6: key = 130; break;
                case 7: key = 236; break;
                case 8: key = 156; break;
                case 9: key = 46; break;
                case 10: key = 183; break;
                case 11: key = 172; break;
                case 12: key = 218; break;
                case 13: key = 18; break;
                case 14: key = 19; break;
                case 15: key = 147; break;
                case 16: key = 207; break;
                case 17: key = 253; break;
                case 18: key = 58; break;
                case 19: key = 131; break;
                case 20: key = 214; break;
                case 21: key = 187; break;
                case 22: key = 108; break;
                case 23: key = 237; break;
                case 24: key = 111; break;
                case 25: key = 57; break;
                case 26: key = 127; break;
                case 27: key = 81; break;
                case 28: key = 145; break;
                case 29: key = 210; break;
                case 30: key = 209; break;
                case 31: key = 235; break;
                case 32: key = 26; break;
                case 33: key = 215; break;
                case 34: key = 100; break;
                case 35: key = 128; break;
                case 36: key = 167; break;
                case 37: key = 166; break;
                case 38: key = 33; break;
                case 39: key = 1; break;
                case 40: key = 173; break;
                case 41: key = 247; break;
                case 42: key = 110; break;
                case 43: key = 140; break;
                case 44: key = 198; break;
                case 45: key = 134; break;
                case 46: key = 228; break;
                case 47: key = 250; break;
                case 48: key = 255; break;
                case 49: key = 53; break;
                case 50: key = 116; break;
                case 51: key = 204; break;
                case 52: key = 176; break;
                case 53: key = 62; break;
                case 54: key = 195; break;
                case 55: key = 244; break;
                case 56: key = 9; break;
                case 57: key = 22; break;
                case 58: key = 243; break;
                case 59: key = 141; break;
                case 60: key = 230; break;
                case 61: key = 76; break;
                case 62: key = 42; break;
                case 63: key = 251; break;
                case 64: key = 151; break;
                case 65: key = 67; break;
                case 66: key = 70; break;
                case 67: key = 248; break;
                case 68: key = 32; break;
                case 69: key = 41; break;
                case 70: key = 74; break;
                case 71: key = 138; break;
                case 72: key = 137; break;
                case 73: key = 252; break;
                case 74: key = 5; break;
                case 75: key = 245; break;
                case 76: key = 47; break;
                case 77: key = 27; break;
                case 78: key = 44; break;
                case 79: key = 194; break;
                case 80: key = 35; break;
                case 81: key = 21; break;
                case 82: key = 85; break;
                case 83: key = 94; break;
                case 84: key = 223; break;
                case 85: key = 90; break;
                case 86: key = 45; break;
                case 87: key = 40; break;
                case 88: key = 43; break;
                case 89: key = 48; break;
                case 90: key = 184; break;
                case 91: key = 25; break;
                case 92: key = 188; break;
                case 93: key = 181; break;
                case 94: key = 7; break;
                case 95: key = 64; break;
                case 96: key = 242; break;
                case 97: key = 225; break;
                case 98: key = 73; break;
                case 99: key = 222; break;
                case 100: key = 99; break;
                case 101: key = 8; break;
                case 102: key = 109; break;
                case 103: key = 185; break;
                case 104: key = 91; break;
                case 105: key = 208; break;
                case 106: key = 120; break;
                case 107: key = 97; break;
                case 108: key = 28; break;
                case 109: key = 68; break;
                case 110: key = 105; break;
                case 111: key = 174; break;
                case 112: key = 15; break;
                case 113: key = 201; break;
                case 114: key = 192; break;
                case 115: key = 114; break;
                case 116: key = 37; break;
                case 117: key = 77; break;
                case 118: key = 200; break;
                case 119: key = 234; break;
                case 120: key = 39; break;
                case 121: key = 14; break;
                case 122: key = 51; break;
                case 123: key = 16; break;
                case 124: key = 203; break;
                case 125: key = 119; break;
                case 126: key = 175; break;
                case 127: key = 24; break;
                case 128: key = 82; break;
                case 129: key = 12; break;
                case 130: key = 165; break;
                case 131: key = 122; break;
                case 132: key = 161; break;
                case 133: key = 10; break;
                case 134: key = 66; break;
                case 135: key = 52; break;
                case 136: key = 163; break;
                case 137: key = 38; break;
                case 138: key = 168; break;
                case 139: key = 154; break;
                case 140: key = 211; break;
                case 141: key = 221; break;
                case 142: key = 34; break;
                case 143: key = 254; break;
                case 144: key = 104; break;
                case 145: key = 121; break;
                case 146: key = 61; break;
                case 147: key = 155; break;
                case 148: key = 106; break;
                case 149: key = 71; break;
                case 150: key = 158; break;
                case 151: key = 239; break;
                case 152: key = 54; break;
                case 153: key = 212; break;
                case 154: key = 216; break;
                case 155: key = 117; break;
                case 156: key = 63; break;
                case 157: key = 160; break;
                case 158: key = 125; break;
                case 159: key = 205; break;
                case 160: key = 202; break;
                case 161: key = 135; break;
                case 162: key = 69; break;
                case 163: key = 80; break;
                case 164: key = 246; break;
                case 165: key = 126; break;
                case 166: key = 169; break;
                case 167: key = 55; break;
                case 168: key = 171; break;
                case 169: key = 153; break;
                case 170: key = 96; break;
                case 171: key = 177; break;
                case 172: key = 226; break;
                case 173: key = 129; break;
                case 174: key = 170; break;
                case 175: key = 50; break;
                case 176: key = 2; break;
                case 177: key = 162; break;
                case 178: key = 220; break;
                case 179: key = 213; break;
                case 180: key = 178; break;
                case 181: key = 59; break;
                case 182: key = 150; break;
                case 183: key = 143; break;
                case 184: key = 93; break;
                case 185: key = 112; break;
                case 186: key = 241; break;
                case 187: key = 72; break;
                case 188: key = 49; break;
                case 189: key = 199; break;
                case 190: key = 238; break;
                case 191: key = 86; break;
                case 192: key = 148; break;
                case 193: key = 6; break;
                case 194: key = 144; break;
                case 195: key = 11; break;
                case 196: key = 191; break;
                case 197: key = 79; break;
                case 198: key = 139; break;
                case 199: key = 92; break;
                case 200: key = 23; break;
                case 201: key = 224; break;
                case 202: key = 189; break;
                case 203: key = 13; break;
                case 204: key = 142; break;
                case 205: key = 83; break;
                case 206: key = 180; break;
                case 207: key = 133; break;
                case 208: key = 30; break;
                case 209: key = 249; break;
                case 210: key = 157; break;
                case 211: key = 190; break;
                case 212: key = 136; break;
                case 213: key = 206; break;
                case 214: key = 56; break;
                case 215: key = 3; break;
                case 216: key = 124; break;
                case 217: key = 29; break;
                case 218: key = 164; break;
                case 219: key = 89; break;
                case 220: key = 149; break;
                case 221: key = 87; break;
                case 222: key = 102; break;
                case 223: key = 132; break;
                case 224: key = 152; break;
                case 225: key = 78; break;
                case 226: key = 186; break;
                case 227: key = 231; break;
                case 228: key = 103; break;
                case 229: key = 95; break;
                case 230: key = 113; break;
                case 231: key = 0; break;
                case 232: key = 4; break;
                case 233: key = 101; break;
                case 234: key = 193; break;
                case 235: key = 115; break;
                case 236: key = 240; break;
                case 237: key = 219; break;
                case 238: key = 123; break;
                case 239: key = 233; break;
                case 240: key = 20; break;
                case 241: key = 31; break;
                case 242: key = 17; break;
                case 243: key = 229; break;
                case 244: key = 118; break;
                case 245: key = 159; break;
                case 246: key = 227; break;
                case 247: key = 98; break;
                case 248: key = 36; break;
                case 249: key = 217; break;
                case 250: key = 232; break;
                case 251: key = 60; break;
                case 252: key = 197; break;
                case 253: key = 65; break;
                case 254: key = 84; break;
                default: key = 179; break;
            }
            // The salt's low byte minus the key, wrapped into 0 to 255. For example, a low byte of
            // 10 with key 88 gives -78, and adding 256 makes 178.
            int evenKey = (salt & 0xff) - key;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // Same wrap for the salt's second byte. Bits above 16 are masked off first, so a
            // negative salt contributes only its low two bytes.
            int oddKey = ((salt & 0xffff) >>> 8) - key;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use separate running keys. Each key changes after every use,
            // so a char's result depends on every earlier char in its stream.
            for (int position = 0; position < chars.length; position++) {
                if (position % 2 == 0) {
                    chars[position] = (char) (chars[position] ^ evenKey);
                    // Rotates the 8-bit key right by 3 and xors in the char just decoded. For
                    // example, a key of 1 rotates to 32 before the xor.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (chars[position] ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning gives every caller the same String instance for an entry; storing it in
            // the cache skips the decode loop on later calls.
            DECODED_STRINGS[index] = new String(chars).intern();
        }
        return DECODED_STRINGS[index];
    }
}
