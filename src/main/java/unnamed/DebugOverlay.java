/*
 * Draws a two-column text overlay for the game client: a left column of position, server, facing
 * and chunk rows, and a right column of memory figures. render wraps both columns in one profiler
 * section and one pushed matrix. Each column asks its own line builder for a list and draws every
 * non-empty line on a backdrop, one font height per row. Flags decide what runs: the left column
 * stops when isAlternateFlow is set, and the right column draws only when isStandardFlow is set.
 * Every literal comes from decodeString, which unpacks a table built once in the static
 * initializer and caches each result by slot.
 */
package unnamed;

import com.google.common.base.Strings;
import com.google.common.collect.Lists;

import java.util.List;

/**
 * Extends GuiRenderer for drawColoredRect. Holds the client and its font for the overlay's
 * lifetime, plus the debug-string reference it last wrote.
 */
public class DebugOverlay extends GuiRenderer
{
    private final GameClient client;
    private final FontRenderer font;
    /**
     * Reference to the debug string this overlay last wrote back to the client. It starts null, so
     * the first standard-flow call rebuilds unless client.debugString is also null.
     */
    private String lastDebugText = null;
    /**
     * Packed table filled by the static initializer; decodeString reads one entry per slot.
     */
    private static final String[] encodedStrings;
    /**
     * Per-slot cache of decoded results, sized like the table. A null slot means that entry has
     * not been decoded yet.
     */
    private static final String[] decodedStrings;

    /**
     * Copies the client's font renderer reference at construction, so a later reassignment of
     * client.fontRenderer is not seen by this overlay.
     */
    public DebugOverlay(GameClient client)
    {
        this.client = client;
        this.font = client.fontRenderer;
    }

    public void render(TileGrid grid)
    {
        // endSection runs only after the try finishes without an ErrorWrapper, so this begin and
        // that end must keep enclosing the whole block.
        this.client.profiler.beginSection(decodeString(9542, -20795));
        // The flag is read once here and gates the debug-info call after both columns are drawn.
        int runtimeEra = Flags.isAlternateFlow() ? 1 : 0;

        try
        {
            // The left column is drawn before the right, and both share this one pushed matrix
            // until popMatrix restores it.
            GlStateManager.pushMatrix();
            this.renderLeftText();
            this.renderRightText(grid);
            GlStateManager.popMatrix();

            if (runtimeEra == 0 && this.client.gameSettings.showDebugInfo)
            {
                this.noop();
            }
        }
        catch (ErrorWrapper error)
        {
            // rethrow returns its argument unchanged, so this throws the same ErrorWrapper that
            // was caught.
            throw rethrow(error);
        }

        this.client.profiler.endSection();
    }

    protected void renderLeftText()
    {
        // The flag is read once per call, so it cannot change partway through the column.
        int ancientEra = Flags.isAlternateFlow() ? 1 : 0;
        List<String> list = this.getLeftLines();

        for (int i = 0; i < list.size(); ++i)
        {
            String s = list.get(i);

            // the alternate flow stops before drawing anything
            if (ancientEra != 0)
            {
                break;
            }

            // Null or empty lines draw nothing but still take up a row, because the y offset comes
            // from the loop index i rather than from a count of drawn lines.
            if (!Strings.isNullOrEmpty(s))
            {
                int k = this.font.FONT_HEIGHT;
                int l = this.font.getStringWidth(s);
                int i1 = 2;
                // Rows start 2 pixels from the top. With FONT_HEIGHT 9, the third line (i = 2)
                // sits at y 20, and its backdrop spans y 19 to 28.
                int j1 = 2 + k * i;
                // The backdrop reaches one pixel past the text on each side: a 50-pixel line drawn
                // at x 2 gets a backdrop from x 1 to 53.
                this.drawColoredRect(1, j1 - 1, 2 + l + 1, j1 + k - 1, -1873784752);
                this.font.drawString(s, 2, j1, 14737632);
            }
        }
    }

    protected void renderRightText(TileGrid grid)
    {
        // Read once per call; when the standard flow is off, the loop breaks on its first pass and
        // draws nothing.
        int modernEra = Flags.isStandardFlow() ? 1 : 0;
        List<String> list = this.getMemoryLines();

        for (int i = 0; i < list.size(); ++i)
        {
            String s = list.get(i);

            // nothing is drawn unless the standard flow is active
            if (modernEra == 0)
            {
                break;
            }

            // Same empty-line rule as the left column: a skipped line still advances the row.
            if (!Strings.isNullOrEmpty(s))
            {
                int k = this.font.FONT_HEIGHT;
                int l = this.font.getStringWidth(s);
                int i1 = grid.getGridX() - 2 - l;
                int j1 = 2 + k * i;
                this.drawColoredRect(i1 - 1, j1 - 1, i1 + l + 1, j1 + k - 1, -1873784752);
                this.font.drawString(s, i1, j1, 14737632);
            }
        }
    }

    /**
     * Builds the left column. It may first rebuild the client's debug string with tag suffixes,
     * then fills eight fixed rows and appends optional and chunk-dependent rows.
     */
    protected List<String> getLeftLines()
    {
        // The block position uses the bottom of the render-view entity's bounding box for Y rather
        // than its posY.
        BlockPos2 blockpos = new BlockPos2(this.client.getRenderViewEntity().posX, this.client.getRenderViewEntity().getBoundingBox().minY, this.client.getRenderViewEntity().posZ);
        int runtimeEra = Flags.isAlternateFlow() ? 1 : 0;

        // rebuild the tagged debug text only when the client replaced it
        if (runtimeEra == 0 && this.client.debugString != this.lastDebugText)
        {
            // Starts the rebuilt text from the client's current debug string, so the suffixes
            // below are appended to it.
            StringBuffer stringbuffer = new StringBuffer(this.client.debugString);

            // Each enabled setting appends one suffix, in fixed order from first to sixth; a
            // disabled setting adds nothing.
            if (Settings.isFirstTagEnabled())
            {
                stringbuffer.append(decodeString(9539, 28657));
            }

            if (Settings.isSecondTagEnabled())
            {
                stringbuffer.append(decodeString(9555, -21746));
            }

            if (Settings.isThirdTagEnabled())
            {
                stringbuffer.append(decodeString(9567, -1062));
            }

            if (Settings.isFourthTagEnabled())
            {
                stringbuffer.append(decodeString(9541, -20810));
            }

            if (Settings.isFifthTagEnabled())
            {
                stringbuffer.append(decodeString(9550, 412));
            }

            if (Settings.isSixthTagEnabled())
            {
                stringbuffer.append(decodeString(9540, 23310));
            }

            // The comparison above is by reference. Storing the result in both client.debugString
            // and lastDebugText makes later calls see the same object and skip the rebuild until
            // the client assigns a new string.
            this.client.debugString = stringbuffer.toString();
            this.lastDebugText = this.client.debugString;
        }

        // The direction read here drives both the heading switch and row 7.
        Entity2 entity = this.client.getRenderViewEntity();
        Direction2 direction = entity.getDirection();
        String heading = decodeString(9551, 26259);
        // The switch map turns the direction's ordinal into a case number. In the standard flow,
        // cases 1 to 4 pick a heading, and any other value keeps the heading set just above.
        int directionCase = DirectionSwitchMap.ORDINAL_CASES[direction.ordinal()];
        // the alternate flow sizes the first array by the direction case
        int lineCount = directionCase;

        if (runtimeEra == 0)
        {
            switch (directionCase)
            {
                case 1:
                    heading = decodeString(9565, -14316);
                    break;

                case 2:
                    heading = decodeString(9563, 22673);
                    break;

                case 3:
                    heading = decodeString(9561, 7743);
                    break;

                case 4:
                    heading = decodeString(9564, -11347);
                    break;

                default:
                    break;
            }

            // The standard flow always uses eight rows, matching the eight indices filled below.
            lineCount = 8;
        }

        while (true)
        {
            // Rows 0 to 7 are written by index, so the array needs at least eight slots.
            String[] astring = new String[lineCount];
            // Row 0 places the client version between two decoded pieces.
            astring[0] = decodeString(9543, -1351) + GameClient.getVersion() + decodeString(9556, -17003);
            // Empty rows act as spacers: renderLeftText skips drawing them but still advances a
            // row.
            astring[1] = "";
            // Y is taken from the bounding-box minimum, matching how blockpos was built.
            astring[2] = String.format(decodeString(9566, 23389), new Object[] {Double.valueOf(this.client.getRenderViewEntity().posX)});
            astring[3] = String.format(decodeString(9538, -21891), new Object[] {Double.valueOf(this.client.getRenderViewEntity().getBoundingBox().minY)});
            astring[4] = String.format(decodeString(9548, 30510), new Object[] {Double.valueOf(this.client.getRenderViewEntity().posZ)});
            astring[5] = "";
            astring[6] = decodeString(9552, 7080) + this.client.serverName + decodeString(9553, 2703);
            astring[7] = decodeString(9554, 18601) + direction + decodeString(9553, 2703);
            // Copies the fixed rows into a growable ArrayList so further rows can be appended.
            List<String> list = Lists.newArrayList(astring);

            if (runtimeEra == 0)
            {
                if (this.client.debugOptions.isEnabled())
                {
                    // The low four bits give the position inside a 16-block section, and the
                    // arithmetic shift gives the section index. For example, x 37 yields 5 and 2,
                    // and x -1 yields 15 and -1, because >> rounds toward negative infinity.
                    list.add(String.format(decodeString(9560, -21205), new Object[] {Integer.valueOf(blockpos.getX() & 15), Integer.valueOf(blockpos.getY() & 15), Integer.valueOf(blockpos.getZ() & 15), Integer.valueOf(blockpos.getX() >> 4), Integer.valueOf(blockpos.getY() >> 4), Integer.valueOf(blockpos.getZ() >> 4)}));
                    list.add(String.format(decodeString(9562, 29362), new Object[] {Float.valueOf(MathUtil2.wrapDegrees(entity.rotationYaw)), Float.valueOf(MathUtil2.wrapDegrees(entity.rotationPitch))}));
                }

                LevelRenderer chunkproviderclient = this.client.levelRenderer;

                if (chunkproviderclient == null)
                {
                    // Without a level renderer, only the fixed rows and the optional debug rows
                    // are returned.
                    return list;
                }

                // The chunk is fetched before the load and height checks but is used only after
                // both pass.
                Chunk chunk = this.client.levelRenderer.getChunk(blockpos);

                // A position in an unloaded area, or outside Y 0 to 255, adds one status row and
                // ends the list there.
                if (!this.client.levelRenderer.isLoaded(blockpos) || blockpos.getY() < 0 || blockpos.getY() >= 256)
                {
                    list.add(decodeString(9546, 31739));
                    return list;
                }

                // An empty chunk also ends the list after a single status row.
                if (chunk.isEmpty())
                {
                    list.add(decodeString(9547, -970));
                    return list;
                }

                // Light info is read for the level renderer's current dimension and shown by its
                // name.
                list.add(decodeString(9545, -17112) + chunk.getLightInfo(blockpos, this.client.levelRenderer.getDimension()).getName() + decodeString(9553, 2703));
                // This row uses the local player's UUID, while the integrated lookup below matches
                // on the session UUID.
                list.add(decodeString(9537, 22109) + this.client.localPlayer.getUuid() + decodeString(9553, 2703));
                Lighting lighting = this.client.levelRenderer.getLightAt(blockpos);

                // On an integrated client, lighting is re-read from the world of the player found
                // by the session UUID. If the world or that player is null, the level renderer's
                // value stays.
                if (this.client.isIntegrated())
                {
                    World4 world = this.client.getWorld();

                    if (world != null)
                    {
                        world = this.client.getWorld();
                        Player3 playerentitymp1 = world.getPlayerEntity().getPlayerByUuid(this.client.session.getUuid());

                        if (playerentitymp1 != null)
                        {
                            lighting = playerentitymp1.world.getLightAt(new BlockPos2(playerentitymp1));
                        }
                    }
                }

                return list;
            }

            // the alternate flow steps through the remaining headings and builds the lines again
            heading = decodeString(9563, 22673);
            heading = decodeString(9561, 7743);
            heading = decodeString(9564, -11347);
            // lineCount becomes 8 before the next pass, so the rebuilt array matches the eight
            // indexed rows.
            lineCount = 8;
        }
    }

    /**
     * Builds the right column from the JVM's memory figures: used share of max with megabytes,
     * allocated share of max, and a server summary row.
     */
    protected List<String> getMemoryLines()
    {
        long i = Runtime.getRuntime().maxMemory();
        long j = Runtime.getRuntime().totalMemory();
        long k = Runtime.getRuntime().freeMemory();
        // Used memory is allocated minus free: with total 1 GiB and free 512 MiB, l is 512 MiB.
        long l = j - k;
        // Percentages use long integer arithmetic and multiply before dividing so the fraction is
        // not lost. For example, 512 MiB used of a 2048 MiB max gives 25. When maxMemory reports
        // Long.MAX_VALUE because the heap has no set limit, both percentages come out 0.
        return Lists.newArrayList(new String[] {String.format(decodeString(9536, 31954), new Object[] {Long.valueOf(l * 100L / i), Long.valueOf(toMegabytes(l)), Long.valueOf(toMegabytes(i))}), String.format(decodeString(9544, -31683), new Object[] {Long.valueOf(j * 100L / i), Long.valueOf(toMegabytes(j))}), decodeString(9549, 21481) + ServerInfo.getSummary()});
    }

    private void noop()
    {
    }

    /**
     * Integer division truncates at each step: 1,572,863 bytes gives 1, not 1.5.
     */
    private static long toMegabytes(long bytes)
    {
        return bytes / 1024L / 1024L;
    }

    /**
     * Returns its argument so a caller can write throw rethrow(e) as a statement that always ends
     * the block.
     */
    private static ErrorWrapper rethrow(ErrorWrapper error)
    {
        return error;
    }

    /**
     * Returns the string for a slot, decoding it on first use and serving the cached copy
     * afterwards. The key matters only on the first call for a given slot.
     */
    private static String decodeString(int index, int key)
    {
        // XOR with 9544 and a 16-bit mask map the call-site number to a slot: 9542 gives 14. The
        // result must fall below the 29 table entries.
        index = index ^ 9544;
        index = index & 65535;

        // A cache hit returns without looking at the key, so every caller of a slot gets whatever
        // the first call decoded.
        if (DebugOverlay.decodedStrings[index] != null)
        {
            return DebugOverlay.decodedStrings[index];
        }

        // Works on a copy of the entry. Entries must be non-empty, because the first character is
        // read as a selector before any decoding.
        char[] achar = DebugOverlay.encodedStrings[index].toCharArray();
        // The first character's low byte picks a byte from the switch below. 255 is the only value
        // with no case, so it keeps the starting 108.
        int c0 = achar[0] & 255;
        byte b0 = 108;

        switch (c0)
        {
            case 0:
                b0 = 73;
                break;

            case 1:
                b0 = -20;
                break;

            case 2:
                b0 = 8;
                break;

            case 3:
                b0 = 122;
                break;

            case 4:
                b0 = 52;
                break;

            case 5:
                b0 = -117;
                break;

            case 6:
                b0 = 81;
                break;

            case 7:
                b0 = 28;
                break;

            case 8:
                b0 = 96;
                break;

            case 9:
                b0 = 70;
                break;

            case 10:
                b0 = 123;
                break;

            case 11:
                b0 = -16;
                break;

            case 12:
                b0 = -104;
                break;

            case 13:
                b0 = 115;
                break;

            case 14:
                b0 = -110;
                break;

            case 15:
                b0 = 77;
                break;

            case 16:
                b0 = 82;
                break;

            case 17:
                b0 = -34;
                break;

            case 18:
                b0 = 116;
                break;

            case 19:
                b0 = 76;
                break;

            case 20:
                b0 = 47;
                break;

            case 21:
                b0 = 93;
                break;

            case 22:
                b0 = -92;
                break;

            case 23:
                b0 = -80;
                break;

            case 24:
                b0 = 79;
                break;

            case 25:
                b0 = -63;
                break;

            case 26:
                b0 = -70;
                break;

            case 27:
                b0 = -2;
                break;

            case 28:
                b0 = 34;
                break;

            case 29:
                b0 = -126;
                break;

            case 30:
                b0 = -40;
                break;

            case 31:
                b0 = -31;
                break;

            case 32:
                b0 = -106;
                break;

            case 33:
                b0 = 62;
                break;

            case 34:
                b0 = -77;
                break;

            case 35:
                b0 = 29;
                break;

            case 36:
                b0 = 117;
                break;

            case 37:
                b0 = -7;
                break;

            case 38:
                b0 = -49;
                break;

            case 39:
                b0 = 69;
                break;

            case 40:
                b0 = 17;
                break;

            case 41:
                b0 = 126;
                break;

            case 42:
                b0 = 44;
                break;

            case 43:
                b0 = 19;
                break;

            case 44:
                b0 = -56;
                break;

            case 45:
                b0 = -102;
                break;

            case 46:
                b0 = 65;
                break;

            case 47:
                b0 = -78;
                break;

            case 48:
                b0 = -103;
                break;

            case 49:
                b0 = -9;
                break;

            case 50:
                b0 = 64;
                break;

            case 51:
                b0 = -5;
                break;

            case 52:
                b0 = 107;
                break;

            case 53:
                b0 = 25;
                break;

            case 54:
                b0 = -37;
                break;

            case 55:
                b0 = 119;
                break;

            case 56:
                b0 = -13;
                break;

            case 57:
                b0 = -29;
                break;

            case 58:
                b0 = -64;
                break;

            case 59:
                b0 = 38;
                break;

            case 60:
                b0 = -83;
                break;

            case 61:
                b0 = -67;
                break;

            case 62:
                b0 = -55;
                break;

            case 63:
                b0 = 11;
                break;

            case 64:
                b0 = -39;
                break;

            case 65:
                b0 = -111;
                break;

            case 66:
                b0 = -17;
                break;

            case 67:
                b0 = 18;
                break;

            case 68:
                b0 = 51;
                break;

            case 69:
                b0 = -35;
                break;

            case 70:
                b0 = 90;
                break;

            case 71:
                b0 = 121;
                break;

            case 72:
                b0 = 87;
                break;

            case 73:
                b0 = 66;
                break;

            case 74:
                b0 = -58;
                break;

            case 75:
                b0 = 27;
                break;

            case 76:
                b0 = 71;
                break;

            case 77:
                b0 = 0;
                break;

            case 78:
                b0 = -60;
                break;

            case 79:
                b0 = 45;
                break;

            case 80:
                b0 = -32;
                break;

            case 81:
                b0 = 4;
                break;

            case 82:
                b0 = 60;
                break;

            case 83:
                b0 = -84;
                break;

            case 84:
                b0 = 75;
                break;

            case 85:
                b0 = -73;
                break;

            case 86:
                b0 = -128;
                break;

            case 87:
                b0 = -112;
                break;

            case 88:
                b0 = -123;
                break;

            case 89:
                b0 = -11;
                break;

            case 90:
                b0 = 86;
                break;

            case 91:
                b0 = -68;
                break;

            case 92:
                b0 = 100;
                break;

            case 93:
                b0 = -86;
                break;

            case 94:
                b0 = 101;
                break;

            case 95:
                b0 = -113;
                break;

            case 96:
                b0 = -124;
                break;

            case 97:
                b0 = -59;
                break;

            case 98:
                b0 = -121;
                break;

            case 99:
                b0 = -12;
                break;

            case 100:
                b0 = 112;
                break;

            case 101:
                b0 = 21;
                break;

            case 102:
                b0 = -14;
                break;

            case 103:
                b0 = -62;
                break;

            case 104:
                b0 = -99;
                break;

            case 105:
                b0 = 63;
                break;

            case 106:
                b0 = 125;
                break;

            case 107:
                b0 = -81;
                break;

            case 108:
                b0 = 15;
                break;

            case 109:
                b0 = -120;
                break;

            case 110:
                b0 = -119;
                break;

            case 111:
                b0 = 106;
                break;

            case 112:
                b0 = 59;
                break;

            case 113:
                b0 = 85;
                break;

            case 114:
                b0 = -127;
                break;

            case 115:
                b0 = 99;
                break;

            case 116:
                b0 = -79;
                break;

            case 117:
                b0 = -89;
                break;

            case 118:
                b0 = -95;
                break;

            case 119:
                b0 = -61;
                break;

            case 120:
                b0 = 48;
                break;

            case 121:
                b0 = 50;
                break;

            case 122:
                b0 = 40;
                break;

            case 123:
                b0 = 113;
                break;

            case 124:
                b0 = 32;
                break;

            case 125:
                b0 = 12;
                break;

            case 126:
                b0 = 102;
                break;

            case 127:
                b0 = 3;
                break;

            case 128:
                b0 = 35;
                break;

            case 129:
                b0 = -116;
                break;

            case 130:
                b0 = -90;
                break;

            case 131:
                b0 = 78;
                break;

            case 132:
                b0 = 31;
                break;

            case 133:
                b0 = 72;
                break;

            case 134:
                b0 = 97;
                break;

            case 135:
                b0 = -48;
                break;

            case 136:
                b0 = -105;
                break;

            case 137:
                b0 = 67;
                break;

            case 138:
                b0 = -45;
                break;

            case 139:
                b0 = -44;
                break;

            case 140:
                b0 = -3;
                break;

            case 141:
                b0 = -23;
                break;

            case 142:
                b0 = 105;
                break;

            case 143:
                b0 = 43;
                break;

            case 144:
                b0 = -6;
                break;

            case 145:
                b0 = 118;
                break;

            case 146:
                b0 = -47;
                break;

            case 147:
                b0 = 7;
                break;

            case 148:
                b0 = -19;
                break;

            case 149:
                b0 = -93;
                break;

            case 150:
                b0 = 37;
                break;

            case 151:
                b0 = 56;
                break;

            case 152:
                b0 = 5;
                break;

            case 153:
                b0 = 94;
                break;

            case 154:
                b0 = -41;
                break;

            case 155:
                b0 = -26;
                break;

            case 156:
                b0 = -109;
                break;

            case 157:
                b0 = 89;
                break;

            case 158:
                b0 = 95;
                break;

            case 159:
                b0 = -85;
                break;

            case 160:
                b0 = -27;
                break;

            case 161:
                b0 = 103;
                break;

            case 162:
                b0 = 88;
                break;

            case 163:
                b0 = -118;
                break;

            case 164:
                b0 = 16;
                break;

            case 165:
                b0 = 61;
                break;

            case 166:
                b0 = 13;
                break;

            case 167:
                b0 = 114;
                break;

            case 168:
                b0 = 20;
                break;

            case 169:
                b0 = 58;
                break;

            case 170:
                b0 = -30;
                break;

            case 171:
                b0 = -108;
                break;

            case 172:
                b0 = -115;
                break;

            case 173:
                b0 = -54;
                break;

            case 174:
                b0 = -74;
                break;

            case 175:
                b0 = 124;
                break;

            case 176:
                b0 = 104;
                break;

            case 177:
                b0 = -97;
                break;

            case 178:
                b0 = -18;
                break;

            case 179:
                b0 = 26;
                break;

            case 180:
                b0 = -125;
                break;

            case 181:
                b0 = -51;
                break;

            case 182:
                b0 = 10;
                break;

            case 183:
                b0 = 49;
                break;

            case 184:
                b0 = -98;
                break;

            case 185:
                b0 = -38;
                break;

            case 186:
                b0 = -21;
                break;

            case 187:
                b0 = -52;
                break;

            case 188:
                b0 = -71;
                break;

            case 189:
                b0 = 120;
                break;

            case 190:
                b0 = 83;
                break;

            case 191:
                b0 = -43;
                break;

            case 192:
                b0 = -72;
                break;

            case 193:
                b0 = -88;
                break;

            case 194:
                b0 = 23;
                break;

            case 195:
                b0 = -65;
                break;

            case 196:
                b0 = -36;
                break;

            case 197:
                b0 = -82;
                break;

            case 198:
                b0 = 46;
                break;

            case 199:
                b0 = 57;
                break;

            case 200:
                b0 = 30;
                break;

            case 201:
                b0 = 2;
                break;

            case 202:
                b0 = 110;
                break;

            case 203:
                b0 = 41;
                break;

            case 204:
                b0 = -107;
                break;

            case 205:
                b0 = -15;
                break;

            case 206:
                b0 = 39;
                break;

            case 207:
                b0 = -57;
                break;

            case 208:
                b0 = -42;
                break;

            case 209:
                b0 = -25;
                break;

            case 210:
                b0 = 1;
                break;

            case 211:
                b0 = 68;
                break;

            case 212:
                b0 = 80;
                break;

            case 213:
                b0 = 54;
                break;

            case 214:
                b0 = -94;
                break;

            case 215:
                b0 = 36;
                break;

            case 216:
                b0 = -69;
                break;

            case 217:
                b0 = -28;
                break;

            case 218:
                b0 = 55;
                break;

            case 219:
                b0 = 6;
                break;

            case 220:
                b0 = 109;
                break;

            case 221:
                b0 = 22;
                break;

            case 222:
                b0 = -75;
                break;

            case 223:
                b0 = -46;
                break;

            case 224:
                b0 = -10;
                break;

            case 225:
                b0 = -101;
                break;

            case 226:
                b0 = -22;
                break;

            case 227:
                b0 = -76;
                break;

            case 228:
                b0 = 14;
                break;

            case 229:
                b0 = 92;
                break;

            case 230:
                b0 = -87;
                break;

            case 231:
                b0 = -33;
                break;

            case 232:
                b0 = -114;
                break;

            case 233:
                b0 = 84;
                break;

            case 234:
                b0 = -4;
                break;

            case 235:
                b0 = 9;
                break;

            case 236:
                b0 = -91;
                break;

            case 237:
                b0 = 53;
                break;

            case 238:
                b0 = -50;
                break;

            case 239:
                b0 = 91;
                break;

            case 240:
                b0 = 74;
                break;

            case 241:
                b0 = 111;
                break;

            case 242:
                b0 = -100;
                break;

            case 243:
                b0 = 24;
                break;

            case 244:
                b0 = -8;
                break;

            case 245:
                b0 = -53;
                break;

            case 246:
                b0 = -96;
                break;

            case 247:
                b0 = -122;
                break;

            case 248:
                b0 = -24;
                break;

            case 249:
                b0 = 42;
                break;

            case 250:
                b0 = -1;
                break;

            case 251:
                b0 = 33;
                break;

            case 252:
                b0 = 127;
                break;

            case 253:
                b0 = 98;
                break;

            case 254:
                b0 = -66;
        }

        // The chosen byte, read unsigned, is subtracted from each half of the key modulo 256. For
        // key 0x1234 and byte 0x20, even positions get 0x14 and odd positions get 0xF2, since 0x12
        // minus 0x20 wraps by adding 256.
        int k = b0 & 255;
        int l = (key & 255) - k;

        if (l < 0)
        {
            l += 256;
        }

        // Masking with 0xFFFF before the unsigned shift keeps only bits 8 to 15, so a negative key
        // still yields 0 to 255 before the subtraction.
        int i1 = ((key & '\uffff') >>> 8) - k;

        if (i1 < 0)
        {
            i1 += 256;
        }

        // even and odd characters use separate rolling keys fed by the decoded text
        for (int j1 = 0; j1 < achar.length; ++j1)
        {
            if (j1 % 2 == 0)
            {
                // Even positions use the key built from the low byte, and odd positions the key
                // built from the high byte.
                achar[j1] = (char)(achar[j1] ^ l);
                // Rotates the 8-bit key right by three and mixes in the character just produced.
                // The final mask keeps the key a byte even when that character is above 255.
                // Because each key depends on earlier output, characters must be processed in
                // order from the first.
                l = ((l >>> 3 | l << 5) ^ achar[j1]) & 255;
            }
            else
            {
                achar[j1] = (char)(achar[j1] ^ i1);
                i1 = ((i1 >>> 3 | i1 << 5) ^ achar[j1]) & 255;
            }
        }

        // Interned and stored, so later calls for this slot return the same instance.
        DebugOverlay.decodedStrings[index] = new String(achar).intern();
        return DebugOverlay.decodedStrings[index];
    }

    /**
     * Fills the table in two passes over packed data. Each chunk's characters are XORed with the
     * pass's base key mixed with a seven-value cycle chosen by position, and results go in order
     * into a 29-slot array.
     */
    static
    {
        int i = 29;
        String[] astring = new String[i];
        int j = 0;
        String s = "";
        int k = "".length();
        char c0 = 30;
        // Starts one before the data because the loop pre-increments past each length character.
        // The first chunk's length comes from c0 instead of from the data.
        int l = -1;
        int i1 = 45;
        boolean secondPart = false;

        // the table is packed in two parts, each chunk prefixed by its length
        while (true)
        {
            ++l;
            char[] achar = s.substring(l, l + c0).toCharArray();
            int i2 = 0;

            do
            {
                int k3;

                // Position modulo 7 picks one of seven values, which is XORed with the pass's base
                // key i1.
                switch (i2 % 7)
                {
                    case 0:
                        k3 = 101;
                        break;

                    case 1:
                        k3 = 29;
                        break;

                    case 2:
                        k3 = 6;
                        break;

                    case 3:
                        k3 = 62;
                        break;

                    case 4:
                        k3 = 40;
                        break;

                    case 5:
                        k3 = 31;
                        break;

                    default:
                        k3 = 3;
                }

                achar[i2] = (char)(achar[i2] ^ (i1 ^ k3));
                ++i2;
            }
            while (i2 < achar.length);

            // j counts entries across both passes, so the second pass keeps filling where the
            // first stopped.
            astring[j++] = (new String(achar)).intern();

            // After a chunk, l points at the next length character. While that position is still
            // inside the data, the character there becomes the next chunk length.
            if ((l += c0) < k)
            {
                c0 = s.charAt(l);
                continue;
            }

            // Once the data runs out, the second pass ends the loop. The first pass instead
            // switches to the second data set, with its own first length and base key.
            if (secondPart)
            {
                break;
            }

            secondPart = true;
            s = "";
            k = "".length();
            c0 = 3;
            l = -1;
            i1 = 85;
        }

        encodedStrings = astring;
        i = 29;
        // The cache starts empty with the same 29 slots, and decodeString fills it as slots are
        // first used.
        decodedStrings = new String[i];
    }
}
