/*
 * Computes ambient-occlusion shading and packed light for the four corners of one block face, and
 * keeps them in two four-slot arrays that are reused between calls. computeFaceColors samples
 * brightness and packed light at the four edge neighbours of the face, at diagonal neighbours
 * chosen by opacity, and at the face centre. It averages these per corner and either writes the
 * averages straight out or blends them with caller-supplied shade weights. reset fills the colours
 * with 1 and ORs 240 into each light value, and the static accessors hand out the arrays
 * themselves, so callers read whatever the last call wrote.
 */
package unnamed;

import java.util.BitSet;

public class FaceLighting {

    /**
     * Per-corner brightness multipliers, indexed by the slot Orientation gives each corner;
     * overwritten in place by computeFaceColors and reset.
     */
    private final float[] colors = new float[4];
    /**
     * Per-corner packed light with two 8-bit fields, bits 0-7 and 16-23, in the form that average
     * and blendColor build.
     */
    private final int[] lightData = new int[4];

    public FaceLighting() {
    }

    public void reset() {
        // 240 is 0xF0, so the OR sets bits 4-7 of the low field and leaves every other bit of the
        // previous value in place.
        lightData[0] |= 240;
        lightData[1] |= 240;
        lightData[2] |= 240;
        lightData[3] |= 240;
        colors[0] = 1f;
        colors[1] = 1f;
        colors[2] = 1f;
        colors[3] = 1f;
    }

    /**
     * Computes per-corner color + lightmap for one face.
     *
     * @param world  source of the block states around the face
     * @param self   block state being rendered
     * @param pos    position
     * @param facing direction of the face
     * @param shades per-corner shade weights
     * @param flags  [0]=sample from the neighbour in the facing direction, [1]=blend corners with the shade weights
     */
    public void computeFaceColors(ItemInventory world, BlockState self, BlockPos2 pos, Direction2 facing, float[] shades, BitSet flags) {
        boolean boolReg = flags.get(0);
        boolean boolBy12 = flags.get(1);

        // With bit 0 set, every sample is taken one step out along facing, so localPos and
        // worldPos name that neighbour rather than the block itself.
        BlockPos2 localPos = (boolReg ? pos.step(facing) : pos);
        BlockPos2 worldPos = localPos;

        // loc0 serves as the base to which loc1 or loc2 is added when forming positions one more
        // step away.
        PosBuilder loc0 = PosBuilder.create();
        FaceCorners data = FaceCorners.forDirection(facing);
        // The four edge neighbours of the face are worldPos shifted by each of the direction's
        // four corner offsets, in table order 0 to 3.
        PosBuilder loc1 = PosBuilder.from(worldPos).offset(FaceCorners.cornerOffsets(data)[0]);
        PosBuilder loc2 = PosBuilder.from(worldPos).offset(FaceCorners.cornerOffsets(data)[1]);
        PosBuilder loc3 = PosBuilder.from(worldPos).offset(FaceCorners.cornerOffsets(data)[2]);
        PosBuilder loc4 = PosBuilder.from(worldPos).offset(FaceCorners.cornerOffsets(data)[3]);

        int l1 = self.getPackedLight(world, loc1);
        int l2 = self.getPackedLight(world, loc2);
        int l3 = self.getPackedLight(world, loc3);
        int l4 = self.getPackedLight(world, loc4);
        float br1 = world.getSlot(loc1).getAmbientOcclusion();
        float br2 = world.getSlot(loc2).getAmbientOcclusion();
        float br3 = world.getSlot(loc3).getAmbientOcclusion();
        float br4 = world.getSlot(loc4).getAmbientOcclusion();
        // Raw ambient-occlusion values pass through Brightness.adjust before any averaging, as do
        // the diagonal and centre samples below.
        br1 = Brightness.adjust(br1);
        br2 = Brightness.adjust(br2);
        br3 = Brightness.adjust(br3);
        br4 = Brightness.adjust(br4);

        // bN records whether the block one step along facing from edge neighbour N is opaque;
        // these flags decide below whether each diagonal is read from the world.
        boolean b1 = world.getSlot(loc0.add(loc1).offset(facing)).isOpaque();
        boolean b2 = world.getSlot(loc0.add(loc2).offset(facing)).isOpaque();
        boolean b3 = world.getSlot(loc0.add(loc3).offset(facing)).isOpaque();
        boolean b4 = world.getSlot(loc0.add(loc4).offset(facing)).isOpaque();

        float br1a;
        int l1a;
        // The diagonal from edge 1 toward offset 2 is read only if edge 1 or edge 3 has an opaque
        // block in front; otherwise edge 1's values stand in. The next three blocks do the same
        // for pairs (1,4), (2,3) and (2,4).
        if (!b3 && !b1) {
            br1a = br1;
            l1a  = l1;
        } else {
            BlockPos2 neg2 = loc0.add(loc1).offset(FaceCorners.cornerOffsets(data)[2]);
            br1a = world.getSlot(neg2).getAmbientOcclusion();
            br1a = Brightness.adjust(br1a);
            l1a  = self.getPackedLight(world, neg2);
        }
        float br2a;
        int l2a;
        if (!b4 && !b1) {
            br2a = br1;
            l2a  = l1;
        } else {
            BlockPos2 neg2 = loc0.add(loc1).offset(FaceCorners.cornerOffsets(data)[3]);
            br2a = world.getSlot(neg2).getAmbientOcclusion();
            br2a = Brightness.adjust(br2a);
            l2a  = self.getPackedLight(world, neg2);
        }
        float br3a;
        int l3a;
        if (!b3 && !b2) {
            br3a = br2;
            l3a  = l2;
        } else {
            BlockPos2 neg2 = loc0.add(loc2).offset(FaceCorners.cornerOffsets(data)[2]);
            br3a = world.getSlot(neg2).getAmbientOcclusion();
            br3a = Brightness.adjust(br3a);
            l3a  = self.getPackedLight(world, neg2);
        }
        float br4a;
        int l4a;
        if (!b4 && !b2) {
            br4a = br2;
            l4a  = l2;
        } else {
            BlockPos2 neg2 = loc0.add(loc2).offset(FaceCorners.cornerOffsets(data)[3]);
            br4a = world.getSlot(neg2).getAmbientOcclusion();
            br4a = Brightness.adjust(br4a);
            l4a  = self.getPackedLight(world, neg2);
        }

        // Centre light starts from pos itself; with bit 0 set it is always replaced by the facing
        // neighbour's light, whatever that block is.
        int cl = self.getPackedLight(world, pos);
        // take the neighbour's light unless it is an opaque cube
        if (boolReg || !world.getSlot(pos.step(facing)).isOpaqueCube()) {
            cl = self.getPackedLight(world, pos.step(facing));
        }

        // With bit 0 set, worldPos is pos.step(facing), so the centre brightness then comes from
        // the same neighbour as the centre light.
        float centerBrRaw = boolReg
                ? world.getSlot(worldPos).getAmbientOcclusion()
                : world.getSlot(pos).getAmbientOcclusion();
        float br5 = Brightness.adjust(centerBrRaw);

        Orientation dir2 = Orientation.forDirection(facing);
        float bd = 0.0F;
        float be = 0.0F;
        float bf = 0.0F;
        float br = 0.0F;
        float[] fArr = null;
        int darr = 0;

        // Builders are reset once every position has been read; nothing below uses them.
        loc0.reset(); loc1.reset(); loc2.reset(); loc3.reset(); loc4.reset();

        // Each corner value is the mean of two edges, their diagonal and the centre, e.g. bd =
        // (br4 + br1 + br2a + br5) / 4. With bit 1 set and a flipped direction, the four values
        // are mixed per corner by shade weights; otherwise they are written directly.
        if (boolBy12 && FaceCorners.isFlipped(data)) {
            bd = (br4 + br1 + br2a + br5) * 0.25F;
            be = (br3 + br1 + br1a + br5) * 0.25F;
            bf = (br3 + br2 + br3a + br5) * 0.25F;
            br = (br4 + br2 + br4a + br5) * 0.25F;
            fArr = shades;
            darr = Index.lookup(FaceCorners.shadeIndicesA(data)[0]);

            // Each weight is the product of two shades entries picked through the direction's
            // index tables; corner A reads table A's eight indices as four pairs, and tables B to
            // D serve the other corners.
            float wA0 = fArr[darr] * shades[Index.lookup(FaceCorners.shadeIndicesA(data)[1])];
            float wA1 = shades[Index.lookup(FaceCorners.shadeIndicesA(data)[2])] * shades[Index.lookup(FaceCorners.shadeIndicesA(data)[3])];
            float wA2 = shades[Index.lookup(FaceCorners.shadeIndicesA(data)[4])] * shades[Index.lookup(FaceCorners.shadeIndicesA(data)[5])];
            float wA3 = shades[Index.lookup(FaceCorners.shadeIndicesA(data)[6])] * shades[Index.lookup(FaceCorners.shadeIndicesA(data)[7])];
            float wB0 = shades[Index.lookup(FaceCorners.shadeIndicesB(data)[0])] * shades[Index.lookup(FaceCorners.shadeIndicesB(data)[1])];
            float wB1 = shades[Index.lookup(FaceCorners.shadeIndicesB(data)[2])] * shades[Index.lookup(FaceCorners.shadeIndicesB(data)[3])];
            float wB2 = shades[Index.lookup(FaceCorners.shadeIndicesB(data)[4])] * shades[Index.lookup(FaceCorners.shadeIndicesB(data)[5])];
            float wB3 = shades[Index.lookup(FaceCorners.shadeIndicesB(data)[6])] * shades[Index.lookup(FaceCorners.shadeIndicesB(data)[7])];
            float wC0 = shades[Index.lookup(FaceCorners.shadeIndicesC(data)[0])] * shades[Index.lookup(FaceCorners.shadeIndicesC(data)[1])];
            float wC1 = shades[Index.lookup(FaceCorners.shadeIndicesC(data)[2])] * shades[Index.lookup(FaceCorners.shadeIndicesC(data)[3])];
            float wC2 = shades[Index.lookup(FaceCorners.shadeIndicesC(data)[4])] * shades[Index.lookup(FaceCorners.shadeIndicesC(data)[5])];
            float wC3 = shades[Index.lookup(FaceCorners.shadeIndicesC(data)[6])] * shades[Index.lookup(FaceCorners.shadeIndicesC(data)[7])];
            float wD0 = shades[Index.lookup(FaceCorners.shadeIndicesD(data)[0])] * shades[Index.lookup(FaceCorners.shadeIndicesD(data)[1])];
            float wD1 = shades[Index.lookup(FaceCorners.shadeIndicesD(data)[2])] * shades[Index.lookup(FaceCorners.shadeIndicesD(data)[3])];
            float wD2 = shades[Index.lookup(FaceCorners.shadeIndicesD(data)[4])] * shades[Index.lookup(FaceCorners.shadeIndicesD(data)[5])];
            float wD3 = shades[Index.lookup(FaceCorners.shadeIndicesD(data)[6])] * shades[Index.lookup(FaceCorners.shadeIndicesD(data)[7])];

            // Each output corner is a weighted sum of all four averages; for example, weights 1,
            // 0, 0, 0 give corner A exactly bd.
            colors[Orientation.cornerA(dir2)] = bd * wA0 + be * wA1 + bf * wA2 + br * wA3;
            colors[Orientation.cornerB(dir2)] = bd * wB0 + be * wB1 + bf * wB2 + br * wB3;
            colors[Orientation.cornerC(dir2)] = bd * wC0 + be * wC1 + bf * wC2 + br * wC3;
            colors[Orientation.cornerD(dir2)] = bd * wD0 + be * wD1 + bf * wD2 + br * wD3;

            // Light averages pair the same edges, diagonal and centre as bd, be, bf and br, then
            // are blended with the same weights as the colours.
            int lightA = average(l4, l1, l2a, cl);
            int lightB = average(l3, l1, l1a, cl);
            int lightC = average(l3, l2, l3a, cl);
            int lightD = average(l4, l2, l4a, cl);
            lightData[Orientation.cornerA(dir2)] = blendColor(lightA, lightB, lightC, lightD, wA0, wA1, wA2, wA3);
            lightData[Orientation.cornerB(dir2)] = blendColor(lightA, lightB, lightC, lightD, wB0, wB1, wB2, wB3);
            lightData[Orientation.cornerC(dir2)] = blendColor(lightA, lightB, lightC, lightD, wC0, wC1, wC2, wC3);
            lightData[Orientation.cornerD(dir2)] = blendColor(lightA, lightB, lightC, lightD, wD0, wD1, wD2, wD3);
        } else {
            bd = (br4 + br1 + br2a + br5) * 0.25F;
            be = (br3 + br1 + br1a + br5) * 0.25F;
            bf = (br3 + br2 + br3a + br5) * 0.25F;
            br = (br4 + br2 + br4a + br5) * 0.25F;
            // Without blending, the averaged light and brightness go straight to the corner slots
            // Orientation gives for this direction.
            lightData[Orientation.cornerA(dir2)] = average(l4, l1, l2a, cl);
            lightData[Orientation.cornerB(dir2)] = average(l3, l1, l1a, cl);
            lightData[Orientation.cornerC(dir2)] = average(l3, l2, l3a, cl);
            lightData[Orientation.cornerD(dir2)] = average(l4, l2, l4a, cl);
            colors[Orientation.cornerA(dir2)] = bd;
            colors[Orientation.cornerB(dir2)] = be;
            colors[Orientation.cornerC(dir2)] = bf;
            fArr = colors;
            darr = Orientation.cornerD(dir2);
            fArr[darr] = br;
        }
    }

    /**
     * Averages four packed lights field by field. Since + binds tighter than >>, which binds
     * tighter than &, this is (sum >> 2) & 0x00FF00FF, and the mask drops bits the shift carries
     * from the upper field into the lower. E.g. p0 = 0, p1 = p2 = 0x00200040, p3 = 0x00400080: p0
     * becomes 0x00400080, the sum is 0x00C00180 and the result is 0x00300060.
     */
    private int average(int p0, int p1, int p2, int p3) {
        // zero values fall back to p3 before averaging
        if (p0 == 0) p0 = p3;
        if (p1 == 0) p1 = p3;
        if (p2 == 0) p2 = p3;
        return p0 + p1 + p2 + p3 >> 2 & 16711935;
    }

    /**
     * Weighted sum of the two 8-bit fields of four packed lights. Each sum is truncated toward
     * zero and then masked to its low 8 bits before repacking; e.g. fields 100 and 200 with
     * weights 0.5, 0.5, 0, 0 give 150.
     */
    private int blendColor(int p0, int p1, int p2, int p3, float blend1, float blend2, float blend3, float blend4) {
        int r1 = (int)((float)(p0 >> 16 & 255) * blend1 + (float)(p1 >> 16 & 255) * blend2 + (float)(p2 >> 16 & 255) * blend3 + (float)(p3 >> 16 & 255) * blend4) & 255;
        int g  = (int)((float)(p0 & 255) * blend1 + (float)(p1 & 255) * blend2 + (float)(p2 & 255) * blend3 + (float)(p3 & 255) * blend4) & 255;
        return r1 << 16 | g;
    }

    /**
     * Returns the instance's own array, so its contents change on the next reset or
     * computeFaceColors of that instance.
     */
    static int[] getLightData(FaceLighting caller) {
        return caller.lightData;
    }

    /**
     * Like getLightData, this returns the live colour array of that instance.
     */
    static float[] getColors(FaceLighting caller) {
        return caller.colors;
    }
}
