/*
 * Represents an axis-aligned box of block coordinates whose min and max corners on X, Y and Z are
 * both inclusive, held in six public mutable fields. Callers and the in-place methods include()
 * and offset() change these fields directly. Boxes come from corner pairs, an int array, a column
 * with fixed height, the inverted empty() box that include() grows, or rotated(), which places a
 * sized template at an offset and turns it. Queries test overlap with another box or an XZ
 * rectangle and whether a position lies inside, always counting edge coordinates as inside.
 * toArray() writes the fields in the same min-then-max order the int[] constructor reads, and
 * toString() labels them with names that decode() takes from a table the static initializer builds
 * at class load.
 */
package unnamed;

import com.google.common.base.MoreObjects;

public class BlockBounds {

    /**
     * Inclusive lower corner: a box with minX 0 and maxX 3 covers four blocks on X, as getXSize()
     * counts.
     */
    public int minX;
    public int minY;
    public int minZ;

    /**
     * Inclusive upper corner. fromCorners and the BlockPos constructor sort each axis so max is
     * never below min; the six-int constructor stores values as given, and empty() puts every max
     * below its min.
     */
    public int maxX;
    public int maxY;
    public int maxZ;

    /**
     * Holds six entries built by the static initializer; decode() reads one entry per slot and
     * never changes the array.
     */
    private static final String[] encodedStrings;
    /**
     * Lazily filled cache with the same six slots, so each entry is decoded once and later calls
     * return the cached interned string.
     */
    private static final String[] stringCache;

    /**
     * Leaves all six fields at zero, which with inclusive bounds is a single block at the origin.
     */
    public BlockBounds() {
    }

    /**
     * Reads values in the order min x, y, z then max x, y, z, the order toArray() writes, so a box
     * written by toArray() can be read back from the same ints.
     */
    public BlockBounds(int[] boundData) {
        try {
            if (!Flags.isSet()) {
                // When Flags.isSet() reports false, an array whose length is not six returns here
                // with every field still zero, so short or long input yields a box at the origin
                // instead of an exception.
                if (boundData.length != 6) {
                    return;
                }

                this.minX = boundData[0];
                this.minY = boundData[1];
                this.minZ = boundData[2];
                this.maxX = boundData[3];
                this.maxY = boundData[4];
            }
        } catch (ErrorWrapper error) {
            // wrapException() hands back the same instance, so the caught ErrorWrapper is rethrown
            // unchanged.
            throw wrapException(error);
        }

        this.maxZ = boundData[5];
    }

    /**
     * Inverted box with every min at Integer.MAX_VALUE and every max at Integer.MIN_VALUE, so the
     * first include() replaces all six fields: including (1,2,3)-(4,5,6) gives min(MAX,1)=1 and
     * max(MIN,4)=4 on X, and likewise on the other axes, leaving exactly that box.
     */
    public static BlockBounds empty() {
        return new BlockBounds(Integer.MAX_VALUE,
            Integer.MAX_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE, Integer.MIN_VALUE);
    }

    // Places a box of the given size at an offset from the origin, turned to face the given direction
    public static BlockBounds rotated(
        int originX, int originY, int originZ,
        int minX, int minY, int minZ,
        int maxX, int maxY, int maxZ,
        Direction2 rotation) {
        // In every case the min arguments act as an offset added to the origin and the max
        // arguments as a block count, so each span holds count blocks inclusive; Y is never turned
        // and always runs from originY+minY to originY+minY+maxY-1. The examples below use origin
        // (10,0,10), offset (1,0,2) and count (3,4,5), giving Y 0..3 throughout.
        boolean flag = Flags.isReady();
        int orientation;
        try {
            // Looks up a case number by the direction's ordinal; any value other than 1 to 4 falls
            // to the default branch.
            orientation = OrientationMap.byDirection[rotation.ordinal()];
        } catch (ErrorWrapper error) {
            throw wrapException(error);
        }

        switch (orientation) {
            // Keeps X and Y as counted but runs Z backward from the offset corner: X 11..13, Z
            // from 10-5+1+2=8 to 10+2=12, still five blocks.
            case 1:
                return new BlockBounds(originX + minX, originY + minY,
                    originZ - maxZ + 1 + minZ, originX + maxX - 1 + minX,
                    originY + maxY - 1 + minY, originZ + minZ);
            // Places the box unturned on all axes: X 11..13, Z 12..16.
            case 2:
                return new BlockBounds(originX + minX, originY + minY, originZ + minZ,
                    originX + maxX - 1 + minX, originY + maxY - 1 + minY, originZ + maxZ - 1 + minZ);
            // Swaps the horizontal axes: the Z count runs backward on X, from 10-5+1+2=8 to
            // 10+2=12, and the X count runs forward on Z, from 10+1=11 to 10+3-1+1=13.
            case 3:
                return new BlockBounds(originX - maxZ + 1 + minZ,
                    originY + minY, originZ + minX, originX + minZ, originY + maxY - 1 + minY,
                    originZ + maxX - 1 + minX);
            // Swaps the horizontal axes with both spans running forward: X from 10+2=12 to
            // 10+5-1+2=16 and Z from 10+1=11 to 13.
            case 4:
                BlockBounds bounds = new BlockBounds(originX + minZ, originY + minY,
                    originZ + minX, originX + maxZ - 1 + minZ, originY + maxY - 1 + minY,
                    originZ + maxX - 1 + minX);
                if (flag) {
                    return bounds;
                }
                return bounds;
            // Same placement as case 2, so any unmapped case number leaves the box unturned.
            default:
                return new BlockBounds(
                    originX + minX, originY + minY, originZ + minZ,
                    originX + maxX - 1 + minX, originY + maxY - 1 + minY,
                    originZ + maxZ - 1 + minZ);
        }
    }

    /**
     * Create bounds from two corner positions (any two opposite corners)
     */
    public static BlockBounds fromCorners(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Both corners stay inside the result: corners (5,0,2) and (1,3,7) give min (1,0,2) and
        // max (5,3,7).
        return new BlockBounds(
            Math.min(x1, x2), Math.min(y1, y2), Math.min(z1, z2),
            Math.max(x1, x2), Math.max(y1, y2), Math.max(z1, z2)
        );
    }

    /**
     * Stores the values as given without ordering them; a min above its max makes contains() and
     * intersects() reject everything on that axis.
     */
    public BlockBounds(int minX, int minY, int minZ, int maxX, int maxY, int maxZ) {
        this.minX = minX;
        this.minY = minY;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxY = maxY;
        this.maxZ = maxZ;
    }

    /**
     * Sorts each axis independently, so the two positions may be any pair of opposite corners and
     * both end up inside the box.
     */
    public BlockBounds(BlockPos corner1, BlockPos corner2) {
        this.minX = Math.min(corner1.getX(), corner2.getX());
        this.minY = Math.min(corner1.getY(), corner2.getY());
        this.minZ = Math.min(corner1.getZ(), corner2.getZ());
        this.maxX = Math.max(corner1.getX(), corner2.getX());
        this.maxY = Math.max(corner1.getY(), corner2.getY());
        this.maxZ = Math.max(corner1.getZ(), corner2.getZ());
    }

    /**
     * Builds a column over an XZ rectangle whose Y always spans 1 to 512 inclusive, so getYSize()
     * returns 512; the X and Z values are stored without ordering.
     */
    public BlockBounds(int minX, int minZ, int maxX, int maxZ) {
        this.minX = minX;
        this.minZ = minZ;
        this.maxX = maxX;
        this.maxZ = maxZ;
        this.minY = 1;
        this.maxY = 512;
    }

    /**
     * Tests overlap on each axis in turn and returns false as soon as one axis separates the
     * boxes; the final comparison decides Y.
     */
    public boolean intersects(BlockBounds other) {
        boolean flag = Flags.isSet();
        try {
            if (flag) {
                return this.maxX <= other.minX;
            }

            // Equal edges pass these tests, so boxes that only share a face count as intersecting:
            // this.maxX 5 and other.minX 5 continue to the next check.
            if (this.maxX < other.minX) {
                return false;
            }

            if (this.minX > other.maxX) {
                return false;
            }

            if (this.maxZ < other.minZ) {
                return false;
            }

            if (this.minZ > other.maxZ) {
                return false;
            }

            if (this.maxY < other.minY) {
                return false;
            }

            // Reached only when X and Z overlap; the box intersects exactly when the Y spans
            // overlap too, inclusive at the edges.
            return this.minY <= other.maxY;
        } catch (ErrorWrapper error) {
            throw wrapException(error);
        }
    }

    /**
     * Tests overlap with an XZ rectangle whose edges are inclusive, and ignores this box's Y
     * entirely.
     */
    public boolean intersectsRect(int minX, int minZ, int maxX, int maxZ) {
        boolean flag = Flags.isReady();
        try {
            if (!flag) {
                return this.maxX <= minX;
            }

            // With Flags.isReady() true, these checks return false as soon as X or Z separates the
            // two, and touching edges count as overlap.
            if (this.maxX < minX) {
                return false;
            }

            if (this.minX > maxX) {
                return false;
            }

            if (this.maxZ < minZ) {
                return false;
            }

            return this.minZ <= maxZ;
        } catch (ErrorWrapper error) {
            throw wrapException(error);
        }
    }

    /**
     * Grows this box in place to the smallest box holding both; other is not changed. Including an
     * empty() box changes nothing, since its mins are Integer.MAX_VALUE and its maxes
     * Integer.MIN_VALUE.
     */
    public void include(BlockBounds other) {
        this.minX = Math.min(this.minX, other.minX);
        this.minY = Math.min(this.minY, other.minY);
        this.minZ = Math.min(this.minZ, other.minZ);
        this.maxX = Math.max(this.maxX, other.maxX);
        this.maxY = Math.max(this.maxY, other.maxY);
        this.maxZ = Math.max(this.maxZ, other.maxZ);
    }

    /**
     * Shifts both corners by the same amounts, so the sizes stay the same. The additions use plain
     * int arithmetic and wrap on overflow: shifting an empty() box by one on X turns minX from
     * Integer.MAX_VALUE into Integer.MIN_VALUE.
     */
    public void offset(int x, int y, int z) {
        this.minX += x;
        this.minY += y;
        this.minZ += z;
        this.maxX += x;
        this.maxY += y;
        this.maxZ += z;
    }

    /**
     * A position is inside when each coordinate lies between the matching min and max, both
     * included; the checks return false at the first axis outside.
     */
    public boolean contains(BlockPos pos) {
        boolean flag = Flags.isSet();
        try {
            if (flag) {
                return pos.getX() <= this.minX;
            }

            if (pos.getX() < this.minX) {
                return false;
            }

            if (pos.getX() > this.maxX) {
                return false;
            }

            if (pos.getZ() < this.minZ) {
                return false;
            }

            if (pos.getZ() > this.maxZ) {
                return false;
            }

            if (pos.getY() < this.minY) {
                return false;
            }

            // Reached only when X and Z are inside; a position with Y equal to maxY still counts
            // as inside.
            return pos.getY() <= this.maxY;
        } catch (ErrorWrapper error) {
            throw wrapException(error);
        }
    }

    /**
     * Returns the plain differences without adding one, so a box spanning 0..3 on X reports 3 here
     * while getXSize() reports 4.
     */
    public BlockPos size() {
        return new BlockPos(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
    }

    /** How far the far corner lies from the near one. */
    public BlockPos2 getSize() {
        // Same differences as size(), returned as a BlockPos2 instead of a BlockPos.
        return new BlockPos2(this.maxX - this.minX, this.maxY - this.minY, this.maxZ - this.minZ);
    }

    /**
     * Counts blocks with both edges included, so a single-block box gives 1. For an empty() box
     * the int subtraction wraps: Integer.MIN_VALUE minus Integer.MAX_VALUE is 1, so the result is
     * 2.
     */
    public int getXSize() {
        return this.maxX - this.minX + 1;
    }

    /**
     * Inclusive block count on Y, computed like getXSize(); the column constructor gives 512 - 1 +
     * 1 = 512.
     */
    public int getYSize() {
        return this.maxY - this.minY + 1;
    }

    /**
     * Inclusive block count on Z, computed like getXSize().
     */
    public int getZSize() {
        return this.maxZ - this.minZ + 1;
    }

    @Override
    public String toString() {
        // Each label is fetched from decode() by an index and key pair; every pair selects its own
        // cache slot, so the first toString() call decodes each label once and later calls reuse
        // the cached strings.
        return MoreObjects.toStringHelper(this)
            .add(decode(13916, 9254), this.minX)
            .add(decode(13912, 5817), this.minY)
            .add(decode(13915, -20008), this.minZ)
            .add(decode(13914, 22056), this.maxX)
            .add(decode(13917, -16363), this.maxY)
            .add(decode(13913, -10745), this.maxZ)
            .toString();
    }

    /**
     * Writes min x, y, z then max x, y, z, the order the int[] constructor reads back.
     */
    public IntArrayTag toArray() {
        return new IntArrayTag(new int[]{this.minX, this.minY, this.minZ, this.maxX, this.maxY, this.maxZ});
    }

    /**
     * Returns its argument unchanged, so each catch block that calls it rethrows the original
     * ErrorWrapper.
     */
    private static ErrorWrapper wrapException(ErrorWrapper cause) {
        return cause;
    }

    // Decrypts and caches an entry of the encoded string table
    private static String decode(int index, int key) {
        // The index is XORed with a fixed mask and cut to 16 bits to pick the slot; the slot must
        // be below the six table entries, or the array access throws
        // ArrayIndexOutOfBoundsException.
        int slot = (index ^ 0x3659) & 0xffff;
        // Decodes only on first use of a slot; later calls skip straight to the cached value.
        if (stringCache[slot] == null) {
            // Works on a copy of the entry's characters, so the table itself keeps its encoded
            // form.
            char[] chars = encodedStrings[slot].toCharArray();
            int seed;
            // The low byte of the first character picks a seed from a fixed table of 256 values:
            // bytes 0 to 254 have their own case and 255 takes the default.
            switch (chars[0] & 0xFF) {
                case 0:
                    seed = 195;
                    break;
                case 1:
                    seed = 187;
                    break;
                case 2:
                    seed = 45;
                    break;
                case 3:
                    seed = 63;
                    break;
                case 4:
                    seed = 111;
                    break;
                case 5:
                    seed = 100;
                    break;
                case 6:
                    seed = 66;
                    break;
                case 7:
                    seed = 231;
                    break;
                case 8:
                    seed = 242;
                    break;
                case 9:
                    seed = 4;
                    break;
                case 10:
                    seed = 193;
                    break;
                case 11:
                    seed = 29;
                    break;
                case 12:
                    seed = 147;
                    break;
                case 13:
                    seed = 19;
                    break;
                case 14:
                    seed = 46;
                    break;
                case 15:
                    seed = 226;
                    break;
                case 16:
                    seed = 118;
                    break;
                case 17:
                    seed = 112;
                    break;
                case 18:
                    seed = 170;
                    break;
                case 19:
                    seed = 199;
                    break;
                case 20:
                    seed = 24;
                    break;
                case 21:
                    seed = 207;
                    break;
                case 22:
                    seed = 232;
                    break;
                case 23:
                    seed = 32;
                    break;
                case 24:
                    seed = 20;
                    break;
                case 25:
                    seed = 254;
                    break;
                case 26:
                    seed = 35;
                    break;
                case 27:
                    seed = 76;
                    break;
                case 28:
                    seed = 158;
                    break;
                case 29:
                    seed = 178;
                    break;
                case 30:
                    seed = 49;
                    break;
                case 31:
                    seed = 31;
                    break;
                case 32:
                    seed = 1;
                    break;
                case 33:
                    seed = 81;
                    break;
                case 34:
                    seed = 51;
                    break;
                case 35:
                    seed = 55;
                    break;
                case 36:
                    seed = 21;
                    break;
                case 37:
                    seed = 137;
                    break;
                case 38:
                    seed = 252;
                    break;
                case 39:
                    seed = 117;
                    break;
                case 40:
                    seed = 0;
                    break;
                case 41:
                    seed = 52;
                    break;
                case 42:
                    seed = 107;
                    break;
                case 43:
                    seed = 157;
                    break;
                case 44:
                    seed = 78;
                    break;
                case 45:
                    seed = 166;
                    break;
                case 46:
                    seed = 172;
                    break;
                case 47:
                    seed = 56;
                    break;
                case 48:
                    seed = 218;
                    break;
                case 49:
                    seed = 15;
                    break;
                case 50:
                    seed = 84;
                    break;
                case 51:
                    seed = 230;
                    break;
                case 52:
                    seed = 82;
                    break;
                case 53:
                    seed = 184;
                    break;
                case 54:
                    seed = 247;
                    break;
                case 55:
                    seed = 87;
                    break;
                case 56:
                    seed = 181;
                    break;
                case 57:
                    seed = 194;
                    break;
                case 58:
                    seed = 17;
                    break;
                case 59:
                    seed = 123;
                    break;
                case 60:
                    seed = 47;
                    break;
                case 61:
                    seed = 71;
                    break;
                case 62:
                    seed = 18;
                    break;
                case 63:
                    seed = 3;
                    break;
                case 64:
                    seed = 192;
                    break;
                case 65:
                    seed = 92;
                    break;
                case 66:
                    seed = 134;
                    break;
                case 67:
                    seed = 224;
                    break;
                case 68:
                    seed = 142;
                    break;
                case 69:
                    seed = 212;
                    break;
                case 70:
                    seed = 113;
                    break;
                case 71:
                    seed = 77;
                    break;
                case 72:
                    seed = 191;
                    break;
                case 73:
                    seed = 59;
                    break;
                case 74:
                    seed = 133;
                    break;
                case 75:
                    seed = 68;
                    break;
                case 76:
                    seed = 69;
                    break;
                case 77:
                    seed = 6;
                    break;
                case 78:
                    seed = 189;
                    break;
                case 79:
                    seed = 236;
                    break;
                case 80:
                    seed = 215;
                    break;
                case 81:
                    seed = 222;
                    break;
                case 82:
                    seed = 136;
                    break;
                case 83:
                    seed = 148;
                    break;
                case 84:
                    seed = 227;
                    break;
                case 85:
                    seed = 211;
                    break;
                case 86:
                    seed = 42;
                    break;
                case 87:
                    seed = 119;
                    break;
                case 88:
                    seed = 115;
                    break;
                case 89:
                    seed = 44;
                    break;
                case 90:
                    seed = 149;
                    break;
                case 91:
                    seed = 220;
                    break;
                case 92:
                    seed = 73;
                    break;
                case 93:
                    seed = 171;
                    break;
                case 94:
                    seed = 233;
                    break;
                case 95:
                    seed = 203;
                    break;
                case 96:
                    seed = 38;
                    break;
                case 97:
                    seed = 50;
                    break;
                case 98:
                    seed = 11;
                    break;
                case 99:
                    seed = 197;
                    break;
                case 100:
                    seed = 96;
                    break;
                case 101:
                    seed = 154;
                    break;
                case 102:
                    seed = 200;
                    break;
                case 103:
                    seed = 85;
                    break;
                case 104:
                    seed = 239;
                    break;
                case 105:
                    seed = 7;
                    break;
                case 106:
                    seed = 39;
                    break;
                case 107:
                    seed = 27;
                    break;
                case 108:
                    seed = 90;
                    break;
                case 109:
                    seed = 244;
                    break;
                case 110:
                    seed = 151;
                    break;
                case 111:
                    seed = 41;
                    break;
                case 112:
                    seed = 182;
                    break;
                case 113:
                    seed = 217;
                    break;
                case 114:
                    seed = 225;
                    break;
                case 115:
                    seed = 251;
                    break;
                case 116:
                    seed = 179;
                    break;
                case 117:
                    seed = 83;
                    break;
                case 118:
                    seed = 93;
                    break;
                case 119:
                    seed = 165;
                    break;
                case 120:
                    seed = 74;
                    break;
                case 121:
                    seed = 37;
                    break;
                case 122:
                    seed = 202;
                    break;
                case 123:
                    seed = 228;
                    break;
                case 124:
                    seed = 64;
                    break;
                case 125:
                    seed = 9;
                    break;
                case 126:
                    seed = 140;
                    break;
                case 127:
                    seed = 214;
                    break;
                case 128:
                    seed = 160;
                    break;
                case 129:
                    seed = 183;
                    break;
                case 130:
                    seed = 91;
                    break;
                case 131:
                    seed = 5;
                    break;
                case 132:
                    seed = 104;
                    break;
                case 133:
                    seed = 10;
                    break;
                case 134:
                    seed = 88;
                    break;
                case 135:
                    seed = 205;
                    break;
                case 136:
                    seed = 139;
                    break;
                case 137:
                    seed = 249;
                    break;
                case 138:
                    seed = 60;
                    break;
                case 139:
                    seed = 190;
                    break;
                case 140:
                    seed = 168;
                    break;
                case 141:
                    seed = 174;
                    break;
                case 142:
                    seed = 53;
                    break;
                case 143:
                    seed = 131;
                    break;
                case 144:
                    seed = 216;
                    break;
                case 145:
                    seed = 177;
                    break;
                case 146:
                    seed = 62;
                    break;
                case 147:
                    seed = 223;
                    break;
                case 148:
                    seed = 58;
                    break;
                case 149:
                    seed = 106;
                    break;
                case 150:
                    seed = 43;
                    break;
                case 151:
                    seed = 124;
                    break;
                case 152:
                    seed = 102;
                    break;
                case 153:
                    seed = 99;
                    break;
                case 154:
                    seed = 108;
                    break;
                case 155:
                    seed = 250;
                    break;
                case 156:
                    seed = 238;
                    break;
                case 157:
                    seed = 26;
                    break;
                case 158:
                    seed = 146;
                    break;
                case 159:
                    seed = 141;
                    break;
                case 160:
                    seed = 235;
                    break;
                case 161:
                    seed = 114;
                    break;
                case 162:
                    seed = 48;
                    break;
                case 163:
                    seed = 253;
                    break;
                case 164:
                    seed = 54;
                    break;
                case 165:
                    seed = 80;
                    break;
                case 166:
                    seed = 164;
                    break;
                case 167:
                    seed = 229;
                    break;
                case 168:
                    seed = 138;
                    break;
                case 169:
                    seed = 156;
                    break;
                case 170:
                    seed = 8;
                    break;
                case 171:
                    seed = 98;
                    break;
                case 172:
                    seed = 210;
                    break;
                case 173:
                    seed = 36;
                    break;
                case 174:
                    seed = 186;
                    break;
                case 175:
                    seed = 196;
                    break;
                case 176:
                    seed = 122;
                    break;
                case 177:
                    seed = 33;
                    break;
                case 178:
                    seed = 79;
                    break;
                case 179:
                    seed = 150;
                    break;
                case 180:
                    seed = 209;
                    break;
                case 181:
                    seed = 70;
                    break;
                case 182:
                    seed = 109;
                    break;
                case 183:
                    seed = 2;
                    break;
                case 184:
                    seed = 121;
                    break;
                case 185:
                    seed = 72;
                    break;
                case 186:
                    seed = 234;
                    break;
                case 187:
                    seed = 246;
                    break;
                case 188:
                    seed = 65;
                    break;
                case 189:
                    seed = 130;
                    break;
                case 190:
                    seed = 94;
                    break;
                case 191:
                    seed = 161;
                    break;
                case 192:
                    seed = 208;
                    break;
                case 193:
                    seed = 163;
                    break;
                case 194:
                    seed = 97;
                    break;
                case 195:
                    seed = 241;
                    break;
                case 196:
                    seed = 40;
                    break;
                case 197:
                    seed = 67;
                    break;
                case 198:
                    seed = 155;
                    break;
                case 199:
                    seed = 204;
                    break;
                case 200:
                    seed = 176;
                    break;
                case 201:
                    seed = 14;
                    break;
                case 202:
                    seed = 185;
                    break;
                case 203:
                    seed = 110;
                    break;
                case 204:
                    seed = 101;
                    break;
                case 205:
                    seed = 132;
                    break;
                case 206:
                    seed = 28;
                    break;
                case 207:
                    seed = 240;
                    break;
                case 208:
                    seed = 22;
                    break;
                case 209:
                    seed = 135;
                    break;
                case 210:
                    seed = 128;
                    break;
                case 211:
                    seed = 206;
                    break;
                case 212:
                    seed = 86;
                    break;
                case 213:
                    seed = 126;
                    break;
                case 214:
                    seed = 25;
                    break;
                case 215:
                    seed = 188;
                    break;
                case 216:
                    seed = 221;
                    break;
                case 217:
                    seed = 159;
                    break;
                case 218:
                    seed = 243;
                    break;
                case 219:
                    seed = 173;
                    break;
                case 220:
                    seed = 175;
                    break;
                case 221:
                    seed = 169;
                    break;
                case 222:
                    seed = 95;
                    break;
                case 223:
                    seed = 57;
                    break;
                case 224:
                    seed = 245;
                    break;
                case 225:
                    seed = 30;
                    break;
                case 226:
                    seed = 237;
                    break;
                case 227:
                    seed = 16;
                    break;
                case 228:
                    seed = 120;
                    break;
                case 229:
                    seed = 61;
                    break;
                case 230:
                    seed = 180;
                    break;
                case 231:
                    seed = 248;
                    break;
                case 232:
                    seed = 75;
                    break;
                case 233:
                    seed = 201;
                    break;
                case 234:
                    seed = 34;
                    break;
                case 235:
                    seed = 167;
                    break;
                case 236:
                    seed = 255;
                    break;
                case 237:
                    seed = 12;
                    break;
                case 238:
                    seed = 23;
                    break;
                case 239:
                    seed = 127;
                    break;
                case 240:
                    seed = 162;
                    break;
                case 241:
                    seed = 144;
                    break;
                case 242:
                    seed = 105;
                    break;
                case 243:
                    seed = 103;
                    break;
                case 244:
                    seed = 13;
                    break;
                case 245:
                    seed = 125;
                    break;
                case 246:
                    seed = 116;
                    break;
                case 247:
                    seed = 143;
                    break;
                case 248:
                    seed = 153;
                    break;
                case 249:
                    seed = 145;
                    break;
                case 250:
                    seed = 152;
                    break;
                case 251:
                    seed = 219;
                    break;
                case 252:
                    seed = 129;
                    break;
                case 253:
                    seed = 198;
                    break;
                case 254:
                    seed = 89;
                    break;
                default:
                    seed = 213;
            }

            // The key's low byte minus the seed, brought back into 0..255: a low byte of 10 with
            // seed 20 gives -10, and adding 256 gives 246.
            int evenKey = (key & 0xff) - seed;
            if (evenKey < 0) {
                evenKey += 256;
            }

            // The key's second byte minus the seed, wrapped into 0..255 the same way; bits above
            // 16 in the key are ignored.
            int oddKey = ((key & 0xffff) >>> 8) - seed;
            if (oddKey < 0) {
                oddKey += 256;
            }

            // Characters at even positions use evenKey and those at odd positions use oddKey, so
            // each key advances only on its own half of the string.
            for (int i = 0; i < chars.length; i++) {
                if (i % 2 == 0) {
                    chars[i] = (char) (chars[i] ^ evenKey);
                    // Rotates the key right by three bits within a byte, then XORs in the
                    // character just decoded and keeps eight bits; 246 (11110110) rotates to 222
                    // (11011110). Each key therefore depends on every earlier character of its
                    // parity, so the string must be processed in order from the start.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xff;
                } else {
                    chars[i] = (char) (chars[i] ^ oddKey);
                    // Same rotate-and-mix step for the odd-position key, using the odd-position
                    // character just decoded.
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xff;
                }
            }

            // Interned so every caller shares one instance; storing it in the cache makes later
            // calls with the same slot skip the decoding.
            stringCache[slot] = new String(chars).intern();
        }

        return stringCache[slot];
    }

    // Unpacks the encoded string table read by decode(); the blocks are length-prefixed segments
    static {
        // Room for exactly six entries, so the two blocks together must hold at most six segments
        // or the store below throws ArrayIndexOutOfBoundsException.
        String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first segment; each later length is read from the character just before
        // its segment.
        char segmentLength = 2;
        // Starts one before the data because the loop increments position before each read, which
        // also skips the length character before each later segment.
        int position = -1;
        // Base key for the first block; each character is XORed with this combined with a
        // per-position mask.
        int xorKey = 101;
        boolean secondBlock = false;

        while (true) {
            position++;
            // Copies exactly one segment as a char array, so changing it leaves packed untouched.
            char[] chars = packed.substring(position, position + segmentLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask depends on the character's index within the segment and repeats every
                // seven characters.
                switch (index % 7) {
                    case 0:
                        mask = 126;
                        break;
                    case 1:
                        mask = 57;
                        break;
                    case 2:
                        mask = 75;
                        break;
                    case 3:
                        mask = 47;
                        break;
                    case 4:
                        mask = 55;
                        break;
                    case 5:
                        mask = 33;
                        break;
                    default:
                        mask = 65;
                }

                chars[index] = (char) (chars[index] ^ (xorKey ^ mask));
                index++;
            } while (index < chars.length);

            // Stores the decoded segment in the next free slot of the table, in the order the
            // segments appear.
            decoded[count++] = new String(chars).intern();
            // Moves past the segment just read; if data remains, the character there gives the
            // next segment's length, and the loop's increment then skips it.
            if ((position += segmentLength) < packedLength) {
                segmentLength = packed.charAt(position);
                continue;
            }

            // Ends the loop once the second block is used up, so exactly two blocks are read.
            if (secondBlock) {
                break;
            }

            // the second block is decoded with a different key
            secondBlock = true;
            // Resets position, length and key to their starting values for the second block; count
            // keeps its value, so its segments follow the first block's in the same table.
            packed = "";
            packedLength = "".length();
            segmentLength = 2;
            position = -1;
            xorKey = 110;
        }

        // Published only after both blocks are done, so decode() never sees a partly filled table.
        encodedStrings = decoded;
        // Sized to match the table, with every slot null until decode() fills it.
        stringCache = new String[6];
    }

}
