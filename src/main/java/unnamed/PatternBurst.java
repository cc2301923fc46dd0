package unnamed;

import javax.annotation.Nullable;

/**
 * Visual effect that mimics an in-game firework explosion.
 */
public class PatternBurst extends Particle
{
    private final ParticleManager renderer;
    private ListTag explosions;
    private int age2;
    boolean hasBurst;

    public PatternBurst(World worldIn, double posXIn, double posYIn, double posZIn, double motionXIn, double motionYIn, double motionZIn, ParticleManager rendererIn, @Nullable NbtCompound compoundTag)
    {
        super(worldIn, posXIn, posYIn, posZIn, 0.0D, 0.0D, 0.0D);
        this.motionX = motionXIn;
        this.motionY = motionYIn;
        this.motionZ = motionZIn;
        this.renderer = rendererIn;
        this.maxAge = 8;

        if (compoundTag != null)
        {
            this.explosions = compoundTag.getList(decodeString2(-16867, 24939), 10);

            if (this.explosions.isEmpty())
            {
                this.explosions = null;
            }
            else
            {
                this.maxAge = this.explosions.size() * 2 - 1;

                for (int i = 0; i < this.explosions.size(); ++i)
                {
                    NbtCompound compoundtag = this.explosions.getCompound(i);

                    if (compoundtag.getBoolean(decodeString2(-16865, -26941)))
                    {
                        this.hasBurst = true;
                        this.maxAge += 15;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void renderParticle(BufferBuilder worldRendererIn, Entity2 entityIn, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
    {
    }

    @Override
    public void onUpdate()
    {
        if (this.age2 == 0 && this.explosions != null)
        {
            boolean flag1 = this.isFarAway();
            boolean flag2 = false;

            if (this.explosions.size() >= 3)
            {
                flag2 = true;
            }
            else
            {
                for (int i = 0; i < this.explosions.size(); ++i)
                {
                    NbtCompound compoundtag = this.explosions.getCompound(i);

                    if (compoundtag.getInt(decodeString2(-16866, 11008)) == 1)
                    {
                        flag2 = true;
                        break;
                    }
                }
            }

            SoundEvent soundevent;

            if (flag2)
            {
                soundevent = flag1 ? SoundEvents.LARGE_BLAST_FAR : SoundEvents.LARGE_BLAST;
            }
            else
            {
                soundevent = flag1 ? SoundEvents.BLAST_FAR : SoundEvents.BLAST;
            }

            this.world.playLocalSound(this.posX, this.posY, this.posZ, soundevent, SoundCategory.AMBIENT, 20.0F, 0.95F + this.rand.nextFloat() * 0.1F, true);
        }

        if (this.age2 % 2 == 0 && this.explosions != null && this.age2 / 2 < this.explosions.size())
        {
            int i1 = this.age2 / 2;
            NbtCompound compoundtag1 = this.explosions.getCompound(i1);
            int j = compoundtag1.getInt(decodeString2(-16866, 11008));
            boolean flag3 = compoundtag1.getBoolean(decodeString2(-16868, -337));
            boolean flag4 = compoundtag1.getBoolean(decodeString2(-16865, -26941));
            int[] aint = compoundtag1.getIntArray(decodeString2(-16871, -2040));
            int[] aint1 = compoundtag1.getIntArray(decodeString2(-16872, -19787));

            if (aint.length == 0)
            {
                aint = new int[] {ItemDye.colors[0]};
            }

            if (j == 1)
            {
                this.spawnGrid(0.5D, 4, aint, aint1, flag3, flag4);
            }
            else if (j == 2)
            {
                double[][] adouble = new double[][] {{0.0D, 1.0D}, {0.3455D, 0.309D}, {0.9511D, 0.309D}, {0.3795918367346939D, -0.12653061224489795D}, {0.6122448979591837D, -0.8040816326530612D}, {0.0D, -0.35918367346938773D}};
                this.spawnShape(0.5D, adouble, aint, aint1, flag3, flag4, false);
            }
            else if (j == 3)
            {
                double[][] adouble1 = new double[][] {{0.0D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.6D}, {0.6D, 0.6D}, {0.6D, 0.2D}, {0.2D, 0.2D}, {0.2D, 0.0D}, {0.4D, 0.0D}, {0.4D, -0.6D}, {0.2D, -0.6D}, {0.2D, -0.4D}, {0.0D, -0.4D}};
                this.spawnShape(0.5D, adouble1, aint, aint1, flag3, flag4, true);
            }
            else if (j == 4)
            {
                this.spawnRing(aint, aint1, flag3, flag4);
            }
            else
            {
                this.spawnGrid(0.25D, 2, aint, aint1, flag3, flag4);
            }

            int j1 = aint[0];
            float f = ((j1 & 16711680) >> 16) / 255.0F;
            float f1 = ((j1 & 65280) >> 8) / 255.0F;
            float f2 = ((j1 & 255) >> 0) / 255.0F;
            Particle particle = new Particle(this.world, this.posX, this.posY, this.posZ);
            particle.setColor(f, f1, f2);
            this.renderer.addEffect(particle);
        }

        ++this.age2;

        if (this.age2 > this.maxAge)
        {
            if (this.hasBurst)
            {
                boolean flag5 = this.isFarAway();
                SoundEvent soundevent1 = flag5 ? SoundEvents.TWINKLE_FAR : SoundEvents.TWINKLE;
                this.world.playLocalSound(this.posX, this.posY, this.posZ, soundevent1, SoundCategory.AMBIENT, 20.0F, 0.9F + this.rand.nextFloat() * 0.15F, true);
            }

            this.setDead();
        }
    }

    private boolean isFarAway()
    {
        GameClient minecraft = GameClient.getInstance();

        return minecraft == null || minecraft.getRenderViewEntity() == null || minecraft.getRenderViewEntity().getDistanceSq(this.posX, this.posY, this.posZ) >= 256.0D;
    }

    private void spawnRing(int[] colors, int[] fadeColors, boolean trail, boolean twinkle)
    {
        double d0 = this.rand.nextGaussian() * 0.05D;
        double d1 = this.rand.nextGaussian() * 0.05D;

        for (int i = 0; i < 70; ++i)
        {
            double d2 = this.motionX * 0.5D + this.rand.nextGaussian() * 0.15D + d0;
            double d3 = this.motionZ * 0.5D + this.rand.nextGaussian() * 0.15D + d1;
            double d4 = this.motionY * 0.5D + this.rand.nextDouble() * 0.5D;
            this.spawnSparks(this.posX, this.posY, this.posZ, d2, d4, d3, colors, fadeColors, trail, twinkle);
        }
    }

    private void spawnShape(double speed, double[][] shape, int[] colors, int[] fadeColors, boolean trail, boolean twinkle, boolean narrowAngle)
    {
        double d0 = shape[0][0];
        double d1 = shape[0][1];
        this.spawnSparks(this.posX, this.posY, this.posZ, d0 * speed, d1 * speed, 0.0D, colors, fadeColors, trail, twinkle);
        float f = this.rand.nextFloat() * (float)Math.PI;
        double d2 = narrowAngle ? 0.034D : 0.34D;

        for (int i = 0; i < 3; ++i)
        {
            double d3 = f + (double)((float)i * (float)Math.PI) * d2;
            double d4 = d0;
            double d5 = d1;

            for (int j = 1; j < shape.length; ++j)
            {
                double d6 = shape[j][0];
                double d7 = shape[j][1];

                for (double d8 = 0.25D; d8 <= 1.0D; d8 += 0.25D)
                {
                    double d9 = (d4 + (d6 - d4) * d8) * speed;
                    double d10 = (d5 + (d7 - d5) * d8) * speed;
                    double d11 = d9 * Math.sin(d3);
                    d9 = d9 * Math.cos(d3);

                    for (double d12 = -1.0D; d12 <= 1.0D; d12 += 2.0D)
                    {
                        this.spawnSparks(this.posX, this.posY, this.posZ, d9 * d12, d10, d11 * d12, colors, fadeColors, trail, twinkle);
                    }
                }

                d4 = d6;
                d5 = d7;
            }
        }
    }

    private void spawnGrid(double speed, int radius, int[] colors, int[] fadeColors, boolean trail, boolean twinkle)
    {
        double d0 = this.posX;
        double d1 = this.posY;
        double d2 = this.posZ;

        for (int i1 = -radius; i1 <= radius; ++i1)
        {
            for (int j1 = -radius; j1 <= radius; ++j1)
            {
                for (int k1 = -radius; k1 <= radius; ++k1)
                {
                    double d3 = (double)j1 + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    double d4 = (double)i1 + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    double d5 = (double)k1 + (this.rand.nextDouble() - this.rand.nextDouble()) * 0.5D;
                    double d6 = MathUtil2.sqrtDouble(d3 * d3 + d4 * d4 + d5 * d5) / speed + this.rand.nextGaussian() * 0.05D;
                    this.spawnSparks(d0, d1, d2, d3 / d6, d4 / d6, d5 / d6, colors, fadeColors, trail, twinkle);

                    // Only the outer shell of the cube spawns sparks
                    if (i1 != -radius && i1 != radius && j1 != -radius && j1 != radius)
                    {
                        k1 += radius * 2 - 1;
                    }
                }
            }
        }
    }

    private void spawnSparks(double x, double y, double z, double xd, double yd, double zd, int[] colors, int[] fadeColors, boolean trail, boolean twinkle)
    {
        TrailParticle particletextureboundwrapper = new TrailParticle(this.world, x, y, z, xd, yd, zd, this.renderer);
        particletextureboundwrapper.setAlpha(0.99F);
        particletextureboundwrapper.setSpawnEnabled(trail);
        particletextureboundwrapper.setFadingOut(twinkle);
        int k = this.rand.nextInt(colors.length);
        particletextureboundwrapper.setColor(colors[k]);

        if (fadeColors != null && fadeColors.length > 0)
        {
            particletextureboundwrapper.setTargetColor(fadeColors[this.rand.nextInt(fadeColors.length)]);
        }

        this.renderer.addEffect(particletextureboundwrapper);
    }

    @Override
    public int getFXLayer()
    {
        return 0;
    }

    private static WrappedException wrap(WrappedException t) {
        return t;
    }

    private static final String[] encodedStrings;
    private static final String[] decodedStrings3;

    // Splits the packed string data into length-prefixed chunks and removes the first XOR layer
    static
    {
        String[] strings = new String[6];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        char chunkLength = '\n';
        int position = -1;
        int xorKey = 78;
        boolean lastPart = false;

        while (true)
        {
            ++position;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;

            do
            {
                int mask;

                switch (index % 7)
                {
                    case 0: mask = 98; break;
                    case 1: mask = 42; break;
                    case 2: mask = 102; break;
                    case 3: mask = 61; break;
                    case 4: mask = 41; break;
                    case 5: mask = 80; break;
                    default: mask = 18; break;
                }

                chars[index] = (char)(chars[index] ^ (xorKey ^ mask));
                ++index;
            }
            while (index < chars.length);

            strings[count++] = new String(chars).intern();

            if ((position += chunkLength) < dataLength)
            {
                chunkLength = data.charAt(position);
                continue;
            }

            if (lastPart)
            {
                break;
            }

            data = "";
            dataLength = "".length();
            chunkLength = '\u0006';
            position = -1;
            xorKey = 4;
            lastPart = true;
        }

        encodedStrings = strings;
        decodedStrings3 = new String[6];
    }

    // Decodes and caches one of the class's string constants on first use
    private static String decodeString2(int id, int key) {
        int index = (id ^ 0xFFFFBE1D) & 0xFFFF;
        if (PatternBurst.decodedStrings3[index] == null) {
            char[] charArray = PatternBurst.encodedStrings[index].toCharArray();
            int mask;
            switch (charArray[0] & 0xFF) {
                case 0: mask = 86; break;
                case 1: mask = 160; break;
                case 2: mask = 89; break;
                case 3: mask = 145; break;
                case 4: mask = 45; break;
                case 5: mask = 146; break;
                case 6: mask = 109; break;
                case 7: mask = 197; break;
                case 8: mask = 0; break;
                case 9: mask = 40; break;
                case 10: mask = 180; break;
                case 11: mask = 238; break;
                case 12: mask = 154; break;
                case 13: mask = 161; break;
                case 14: mask = 113; break;
                case 15: mask = 200; break;
                case 16: mask = 219; break;
                case 17: mask = 128; break;
                case 18: mask = 6; break;
                case 19: mask = 11; break;
                case 20: mask = 82; break;
                case 21: mask = 164; break;
                case 22: mask = 94; break;
                case 23: mask = 133; break;
                case 24: mask = 19; break;
                case 25: mask = 228; break;
                case 26: mask = 64; break;
                case 27: mask = 177; break;
                case 28: mask = 206; break;
                case 29: mask = 62; break;
                case 30: mask = 65; break;
                case 31: mask = 235; break;
                case 32: mask = 254; break;
                case 33: mask = 116; break;
                case 34: mask = 165; break;
                case 35: mask = 221; break;
                case 36: mask = 123; break;
                case 37: mask = 48; break;
                case 38: mask = 104; break;
                case 39: mask = 88; break;
                case 40: mask = 70; break;
                case 41: mask = 127; break;
                case 42: mask = 110; break;
                case 43: mask = 37; break;
                case 44: mask = 198; break;
                case 45: mask = 144; break;
                case 46: mask = 75; break;
                case 47: mask = 211; break;
                case 48: mask = 5; break;
                case 49: mask = 59; break;
                case 50: mask = 166; break;
                case 51: mask = 173; break;
                case 52: mask = 66; break;
                case 53: mask = 183; break;
                case 54: mask = 52; break;
                case 55: mask = 225; break;
                case 56: mask = 217; break;
                case 57: mask = 204; break;
                case 58: mask = 252; break;
                case 59: mask = 69; break;
                case 60: mask = 186; break;
                case 61: mask = 215; break;
                case 62: mask = 39; break;
                case 63: mask = 22; break;
                case 64: mask = 158; break;
                case 65: mask = 213; break;
                case 66: mask = 218; break;
                case 67: mask = 12; break;
                case 68: mask = 131; break;
                case 69: mask = 143; break;
                case 70: mask = 72; break;
                case 71: mask = 10; break;
                case 72: mask = 36; break;
                case 73: mask = 162; break;
                case 74: mask = 118; break;
                case 75: mask = 101; break;
                case 76: mask = 42; break;
                case 77: mask = 195; break;
                case 78: mask = 236; break;
                case 79: mask = 54; break;
                case 80: mask = 192; break;
                case 81: mask = 61; break;
                case 82: mask = 84; break;
                case 83: mask = 122; break;
                case 84: mask = 55; break;
                case 85: mask = 115; break;
                case 86: mask = 105; break;
                case 87: mask = 231; break;
                case 88: mask = 203; break;
                case 89: mask = 100; break;
                case 90: mask = 139; break;
                case 91: mask = 138; break;
                case 92: mask = 209; break;
                case 93: mask = 176; break;
                case 94: mask = 132; break;
                case 95: mask = 152; break;
                case 96: mask = 74; break;
                case 97: mask = 63; break;
                case 98: mask = 246; break;
                case 99: mask = 119; break;
                case 100: mask = 232; break;
                case 101: mask = 188; break;
                case 102: mask = 1; break;
                case 103: mask = 30; break;
                case 104: mask = 167; break;
                case 105: mask = 2; break;
                case 106: mask = 49; break;
                case 107: mask = 57; break;
                case 108: mask = 187; break;
                case 109: mask = 151; break;
                case 110: mask = 93; break;
                case 111: mask = 207; break;
                case 112: mask = 53; break;
                case 113: mask = 76; break;
                case 114: mask = 168; break;
                case 115: mask = 249; break;
                case 116: mask = 81; break;
                case 117: mask = 191; break;
                case 118: mask = 77; break;
                case 119: mask = 20; break;
                case 120: mask = 124; break;
                case 121: mask = 16; break;
                case 122: mask = 44; break;
                case 123: mask = 130; break;
                case 124: mask = 212; break;
                case 125: mask = 243; break;
                case 126: mask = 68; break;
                case 127: mask = 25; break;
                case 128: mask = 125; break;
                case 129: mask = 58; break;
                case 130: mask = 47; break;
                case 131: mask = 80; break;
                case 132: mask = 27; break;
                case 133: mask = 102; break;
                case 134: mask = 96; break;
                case 135: mask = 170; break;
                case 136: mask = 90; break;
                case 137: mask = 157; break;
                case 138: mask = 149; break;
                case 139: mask = 208; break;
                case 140: mask = 4; break;
                case 141: mask = 247; break;
                case 142: mask = 255; break;
                case 143: mask = 201; break;
                case 144: mask = 227; break;
                case 145: mask = 97; break;
                case 146: mask = 153; break;
                case 147: mask = 148; break;
                case 148: mask = 7; break;
                case 149: mask = 50; break;
                case 150: mask = 229; break;
                case 151: mask = 214; break;
                case 152: mask = 32; break;
                case 153: mask = 182; break;
                case 154: mask = 56; break;
                case 155: mask = 41; break;
                case 156: mask = 185; break;
                case 157: mask = 179; break;
                case 158: mask = 106; break;
                case 159: mask = 140; break;
                case 160: mask = 224; break;
                case 161: mask = 15; break;
                case 162: mask = 34; break;
                case 163: mask = 91; break;
                case 164: mask = 194; break;
                case 165: mask = 159; break;
                case 166: mask = 137; break;
                case 167: mask = 253; break;
                case 168: mask = 147; break;
                case 169: mask = 240; break;
                case 170: mask = 8; break;
                case 171: mask = 120; break;
                case 172: mask = 85; break;
                case 173: mask = 175; break;
                case 174: mask = 237; break;
                case 175: mask = 210; break;
                case 176: mask = 222; break;
                case 177: mask = 126; break;
                case 178: mask = 117; break;
                case 179: mask = 38; break;
                case 180: mask = 189; break;
                case 181: mask = 199; break;
                case 182: mask = 67; break;
                case 183: mask = 14; break;
                case 184: mask = 129; break;
                case 185: mask = 3; break;
                case 186: mask = 220; break;
                case 187: mask = 79; break;
                case 188: mask = 98; break;
                case 189: mask = 121; break;
                case 190: mask = 35; break;
                case 191: mask = 24; break;
                case 192: mask = 242; break;
                case 193: mask = 18; break;
                case 194: mask = 71; break;
                case 195: mask = 150; break;
                case 196: mask = 248; break;
                case 197: mask = 43; break;
                case 198: mask = 163; break;
                case 199: mask = 33; break;
                case 200: mask = 142; break;
                case 201: mask = 13; break;
                case 202: mask = 17; break;
                case 203: mask = 193; break;
                case 204: mask = 78; break;
                case 205: mask = 250; break;
                case 206: mask = 111; break;
                case 207: mask = 156; break;
                case 208: mask = 178; break;
                case 209: mask = 241; break;
                case 210: mask = 251; break;
                case 211: mask = 83; break;
                case 212: mask = 51; break;
                case 213: mask = 26; break;
                case 214: mask = 196; break;
                case 215: mask = 108; break;
                case 216: mask = 28; break;
                case 217: mask = 112; break;
                case 218: mask = 190; break;
                case 219: mask = 46; break;
                case 220: mask = 103; break;
                case 221: mask = 244; break;
                case 222: mask = 9; break;
                case 223: mask = 239; break;
                case 224: mask = 223; break;
                case 225: mask = 172; break;
                case 226: mask = 31; break;
                case 227: mask = 181; break;
                case 228: mask = 171; break;
                case 229: mask = 114; break;
                case 230: mask = 95; break;
                case 231: mask = 245; break;
                case 232: mask = 230; break;
                case 233: mask = 233; break;
                case 234: mask = 60; break;
                case 235: mask = 21; break;
                case 236: mask = 23; break;
                case 237: mask = 135; break;
                case 238: mask = 155; break;
                case 239: mask = 216; break;
                case 240: mask = 73; break;
                case 241: mask = 141; break;
                case 242: mask = 136; break;
                case 243: mask = 174; break;
                case 244: mask = 107; break;
                case 245: mask = 169; break;
                case 246: mask = 234; break;
                case 247: mask = 99; break;
                case 248: mask = 92; break;
                case 249: mask = 134; break;
                case 250: mask = 205; break;
                case 251: mask = 202; break;
                case 252: mask = 87; break;
                case 253: mask = 29; break;
                case 254: mask = 226; break;
                default: mask = 184; break;
            }
            int n5 = (key & 0xFF) - mask;
            if (n5 < 0) {
                n5 += 256;
            }
            int n6 = ((key & 0xFFFF) >>> 8) - mask;
            if (n6 < 0) {
                n6 += 256;
            }
            for (int n2 = 0; n2 < charArray.length; ++n2) {
                if (n2 % 2 == 0) {
                    charArray[n2] ^= n5;
                    n5 = ((n5 >>> 3 | n5 << 5) ^ charArray[n2]) & 0xFF;
                }
                else {
                    charArray[n2] ^= n6;
                    n6 = ((n6 >>> 3 | n6 << 5) ^ charArray[n2]) & 0xFF;
                }
            }
            PatternBurst.decodedStrings3[index] = new String(charArray).intern();
        }
        return PatternBurst.decodedStrings3[index];
    }
}
