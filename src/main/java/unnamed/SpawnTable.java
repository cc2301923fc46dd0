/*
 * Builds weighted lists of structure piece types and draws pieces from them as a parent piece
 * extends its layout. createSpawnList rolls a per-type state from a height value and drops types
 * whose state is 0. pickSpawn samples the parent's components list by weight, hands construction
 * to the matching type's create method through spawnByType, counts each placement and drops
 * entries that stop being active, falling back to a small room. tryPlaceLeft and tryPlaceRight
 * check depth and a 112-block horizontal radius, then add accepted pieces to the shared pieces
 * list and to one of the parent's own lists. registerTypes passes each piece class to
 * ClassRegistry with a string from decodeString, which unmasks and caches the strings the static
 * initializer prepares.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * Every member is static, so the class holds no per-instance state. The lookup and cache arrays
 * are filled by the static initializer when the class is first initialized, before any method here
 * can run.
 */
public class SpawnTable {

    /**
     * Makes one call per piece class, 13 in all, and every call uses a different decodeString
     * slot. The slot is id XOR 5094: 5094 gives slot 0, 5095 gives 1, 5092 gives 2 and 5098 gives
     * 12. The ids here cover slots 0 through 12 exactly once, so each cached string is decoded on
     * first use and then reused.
     */
    public static void registerTypes() {
        ClassRegistry.register(TowerPiece.class, decodeString(5101, 18336));
        ClassRegistry.register(StairPieceType.class, decodeString(5093, 2273));
        ClassRegistry.register(TowerPieceType.class, decodeString(5094, 25230));
        ClassRegistry.register(SmallRoomPiece2.class, decodeString(5100, 7664));
        ClassRegistry.register(StructureLibraryPiece.class, decodeString(5088, 30657));
        ClassRegistry.register(HouseStructurePiece.class, decodeString(5098, -24988));
        ClassRegistry.register(RoomPiece6.class, decodeString(5103, -21965));
        ClassRegistry.register(GatePieceType.class, decodeString(5102, -10870));
        ClassRegistry.register(BuildingPiece.class, decodeString(5090, 9005));
        ClassRegistry.register(RandomizedPiece.class, decodeString(5089, 13117));
        ClassRegistry.register(CorridorPiece2.class, decodeString(5091, 6837));
        ClassRegistry.register(JungleTemplePiece.class, decodeString(5095, -19625));
        ClassRegistry.register(LargeRoomPiece.class, decodeString(5092, -23977));
    }

    /**
     * Adds nine entries, one per placeable type, each with a fixed weight and a third value drawn
     * by MathUtil2.randomInt between bounds that grow with height. With height 1 the
     * HouseStructurePiece bounds are 3 and 6, and the RoomPiece6 bounds are 3 and 8.
     * BuildingPiece's lower bound is 0 whatever the height, so a roll of 0 is possible for it at
     * any height.
     */
    public static List createSpawnList(Random rnd, int height) {
        List<TimedEntry2> spawn_list = Lists.newArrayList();
        spawn_list.add(new TimedEntry2(HouseStructurePiece.class, 4, MathUtil2.randomInt(rnd, 2 + height, 4 + height * 2)));
        spawn_list.add(new TimedEntry2(GatePieceType.class, 20, MathUtil2.randomInt(rnd, 0 + height, 1 + height)));
        spawn_list.add(new TimedEntry2(TowerPiece.class, 20, MathUtil2.randomInt(rnd, 0 + height, 2 + height)));
        spawn_list.add(new TimedEntry2(RoomPiece6.class, 3, MathUtil2.randomInt(rnd, 2 + height, 5 + height * 3)));
        spawn_list.add(new TimedEntry2(StructureLibraryPiece.class, 15, MathUtil2.randomInt(rnd, 0 + height, 2 + height)));
        spawn_list.add(new TimedEntry2(StairPieceType.class, 3, MathUtil2.randomInt(rnd, 1 + height, 4 + height)));
        spawn_list.add(new TimedEntry2(TowerPieceType.class, 3, MathUtil2.randomInt(rnd, 2 + height, 4 + height * 2)));
        // Unlike most entries, this one does not add height to its lower bound, so its draw can
        // reach 0 even when height is large.
        spawn_list.add(new TimedEntry2(BuildingPiece.class, 15, MathUtil2.randomInt(rnd, 0, 1 + height)));
        spawn_list.add(new TimedEntry2(JungleTemplePiece.class, 8, MathUtil2.randomInt(rnd, 0 + height, 3 + height * 2)));

        // Removal goes through the iterator because calling List.remove on the list while a
        // for-each loop walks it would throw ConcurrentModificationException.
        Iterator piece_iter = spawn_list.iterator();

        while (piece_iter.hasNext()) {
            TimedEntry2 piece_entry = (TimedEntry2) piece_iter.next();

            // An entry whose state is 0 could never pass the state > 0 test in sumWeights, so it
            // is taken out before the list is returned.
            if (0 == piece_entry.state) {
                piece_iter.remove();
            }
        }

        return spawn_list;
    }

    // Total weight of all entries, or -1 when no entry can still be placed
    private static int sumWeights(List<TimedEntry2> pieces) {
        // For example, entries with weights 4 and 20 give a total of 24 whatever their counts. If
        // every entry has count equal to state, or state 0, the result is -1.
        boolean anyRoomLeft = false;
        int total = 0;

        for (TimedEntry2 entry : pieces) {
            // An entry counts as having room only while its count is still below a positive state.
            // One such entry is enough for the whole weight total to be returned.
            if (entry.state > 0 && entry.count < entry.state) {
                anyRoomLeft = true;
            }

            // Weights are summed for every entry, including ones with no room left, so exhausted
            // entries still take their share of the random range in pickSpawn.
            total += entry.index;
        }

        return anyRoomLeft ? total : -1;
    }

    /**
     * Matches entry.type by class identity and calls that class's static create with the same
     * arguments. A type missing from the chain, such as SmallRoomPiece2 or CorridorPiece2, yields
     * null, and a null from create is passed back unchanged.
     */
    private static FeatureBase spawnByType(RandomizedPiece parent, TimedEntry2 entry, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
        Class pieceClass = entry.type;
        FeatureBase spawned = null;

        if (pieceClass == HouseStructurePiece.class) {
            spawned = HouseStructurePiece.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == GatePieceType.class) {
            spawned = GatePieceType.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == TowerPiece.class) {
            spawned = TowerPiece.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == RoomPiece6.class) {
            spawned = RoomPiece6.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == StructureLibraryPiece.class) {
            spawned = StructureLibraryPiece.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == StairPieceType.class) {
            spawned = StairPieceType.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == TowerPieceType.class) {
            spawned = TowerPieceType.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == BuildingPiece.class) {
            spawned = BuildingPiece.create(parent, pieces, random, x, y, z, direction, depth);
        } else if (pieceClass == JungleTemplePiece.class) {
            spawned = JungleTemplePiece.create(parent, pieces, random, x, y, z, direction, depth);
        }

        return spawned;
    }

    /**
     * Makes a weighted draw from parent.components. With weights 4, 20 and 20 the total is 44; a
     * roll of 10 becomes 6 after the first entry and -14 after the second, so the second entry is
     * chosen.
     */
    private static FeatureBase pickSpawn(RandomizedPiece parent, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
        int totalWeight = sumWeights(parent.components);

        // A total of -1 from sumWeights, or 0, returns null at once. This path skips the
        // small-room fallback below.
        if (totalWeight <= 0) {
            return null;
        } else {
            // Tries up to five independent rolls. Random.nextInt gives 0 through totalWeight - 1,
            // so some entry's running subtraction always goes negative.
            for (int attempt = 0; attempt < 5; ++attempt) {
                int roll = random.nextInt(totalWeight);
                Iterator entries = parent.components.iterator();

                while (entries.hasNext()) {
                    TimedEntry2 entry = (TimedEntry2) entries.next();

                    roll -= entry.index;
                    if (roll < 0) {
                        // Because && binds tighter than ||, the break happens when the entry is
                        // not active at this depth, or when it is the last type placed (chunkPos)
                        // and more than one entry remains. A break ends the current roll only, and
                        // the next attempt starts.
                        if (!entry.isActiveAt(depth) || entry == parent.chunkPos && parent.components.size() > 1) {
                            break;
                        }

                        // If create returns null, the loop carries on. The roll is already
                        // negative and stays negative, so the next entry in the list is tried in
                        // turn.
                        FeatureBase spawned = spawnByType(parent, entry, pieces, random, x, y, z, direction, depth);

                        if (spawned != null) {
                            // The count rises and the entry is remembered as the last one placed,
                            // which the check above uses to avoid repeating a type while
                            // alternatives remain.
                            ++entry.count;
                            parent.chunkPos = entry;

                            // An entry that reports inactive is dropped from the parent's list, so
                            // later weight sums leave it out. Removing it during iteration is
                            // harmless because the method returns straight after.
                            if (!entry.isActive()) {
                                parent.components.remove(entry);
                            }

                            return spawned;
                        }
                    }
                }
            }

            // Fall back to a small room when no weighted piece could be placed
            BlockBounds bounds = SmallRoomPiece2.createBoundingBox(parent, pieces, random, x, y, z, direction);

            // createBoundingBox returns null when no box is produced; in that case no piece is
            // made and the caller receives null.
            if (bounds != null) {
                return new SmallRoomPiece2(parent, depth, random, bounds, direction);
            } else {
                return null;
            }
        }
    }

    /**
     * Refuses to grow past depth 50 and passes depth + 1 to pickSpawn. Only a non-null piece is
     * recorded, both in the shared pieces list and in the parent's pendingPieces.
     */
    static StructurePiece2 tryPlaceLeft(RandomizedPiece parent, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
        if (depth > 50) {
            return null;
        } else if (Math.abs(x - parent.getBounds().minX) <= 112 && Math.abs(z - parent.getBounds().minZ) <= 112) {
            StructurePiece2 spawned = pickSpawn(parent, pieces, random, x, y, z, direction, depth + 1);

            if (spawned != null) {
                pieces.add(spawned);
                parent.pendingPieces.add(spawned);
            }

            return spawned;
        } else {
            return null;
        }
    }

    /**
     * The depth limit depends on the parent: with parent.index 2, depths up to 5 pass and 6 is
     * rejected. Unlike tryPlaceLeft, depth is passed on unchanged.
     */
    static StructurePiece2 tryPlaceRight(RandomizedPiece parent, List pieces, Random random, int x, int y, int z, Direction2 direction, int depth) {
        if (depth > 3 + parent.index) {
            return null;
        } else if (Math.abs(x - parent.getBounds().minX) <= 112 && Math.abs(z - parent.getBounds().minZ) <= 112) {
            // Always tries a CorridorPiece2 here rather than a weighted draw.
            BlockBounds bounds = CorridorPiece2.createBoundingBox(parent, pieces, random, x, y, z, direction);

            // A box is accepted only when its lowest y is above 10; a box with minY of 10 or less
            // gives null and nothing is added.
            if (bounds != null && bounds.minY > 10) {
                StructurePiece2 corridor = new CorridorPiece2(parent, depth, random, bounds, direction);

                pieces.add(corridor);
                // An accepted corridor is recorded in both the shared pieces list and the parent's
                // doorways.
                parent.doorways.add(corridor);
                return corridor;
            } else {
                return null;
            }
        } else {
            return null;
        }
    }

    /**
     * Filled once by the static initializer with 13 masked strings, indexed by the same slots
     * decodeString computes.
     */
    private static final String[] encodedStrings;
    /**
     * A lazy cache matching encodedStrings slot for slot; a null entry means that slot has not
     * been decoded yet.
     */
    private static final String[] decodedStrings;

    // Decodes and caches one of the encoded strings
    private static String decodeString(int id, int key) {
        // The mask to 16 bits keeps the index non-negative. Every id passed by registerTypes maps
        // into 0 to 12.
        int index = (id ^ 5094) & '\uffff';

        // Each slot is decoded only on its first request and then served from the cache. Decoding
        // works on a copy from toCharArray, so encodedStrings is left unchanged.
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int mapped;

            // The low byte of the first character selects a base value from a fixed table. The
            // cases cover 0 through 254, so only 255 reaches the default.
            switch (chars[0] & 255) {
                case 0:
                    mapped = 137;
                    break;
                case 1:
                    mapped = 95;
                    break;
                case 2:
                    mapped = 129;
                    break;
                case 3:
                    mapped = 117;
                    break;
                case 4:
                    mapped = 60;
                    break;
                case 5:
                    mapped = 2;
                    break;
                case 6:
                    mapped = 81;
                    break;
                case 7:
                    mapped = 61;
                    break;
                case 8:
                    mapped = 192;
                    break;
                case 9:
                    mapped = 159;
                    break;
                case 10:
                    mapped = 227;
                    break;
                case 11:
                    mapped = 113;
                    break;
                case 12:
                    mapped = 153;
                    break;
                case 13:
                    mapped = 178;
                    break;
                case 14:
                    mapped = 135;
                    break;
                case 15:
                    mapped = 36;
                    break;
                case 16:
                    mapped = 183;
                    break;
                case 17:
                    mapped = 187;
                    break;
                case 18:
                    mapped = 89;
                    break;
                case 19:
                    mapped = 206;
                    break;
                case 20:
                    mapped = 180;
                    break;
                case 21:
                    mapped = 249;
                    break;
                case 22:
                    mapped = 56;
                    break;
                case 23:
                    mapped = 176;
                    break;
                case 24:
                    mapped = 165;
                    break;
                case 25:
                    mapped = 208;
                    break;
                case 26:
                    mapped = 223;
                    break;
                case 27:
                    mapped = 127;
                    break;
                case 28:
                    mapped = 243;
                    break;
                case 29:
                    mapped = 142;
                    break;
                case 30:
                    mapped = 148;
                    break;
                case 31:
                    mapped = 33;
                    break;
                case 32:
                    mapped = 20;
                    break;
                case 33:
                    mapped = 195;
                    break;
                case 34:
                    mapped = 99;
                    break;
                case 35:
                    mapped = 158;
                    break;
                case 36:
                    mapped = 126;
                    break;
                case 37:
                    mapped = 230;
                    break;
                case 38:
                    mapped = 201;
                    break;
                case 39:
                    mapped = 72;
                    break;
                case 40:
                    mapped = 171;
                    break;
                case 41:
                    mapped = 245;
                    break;
                case 42:
                    mapped = 202;
                    break;
                case 43:
                    mapped = 84;
                    break;
                case 44:
                    mapped = 184;
                    break;
                case 45:
                    mapped = 145;
                    break;
                case 46:
                    mapped = 0;
                    break;
                case 47:
                    mapped = 131;
                    break;
                case 48:
                    mapped = 44;
                    break;
                case 49:
                    mapped = 70;
                    break;
                case '2':
                    mapped = 140;
                    break;
                case '3':
                    mapped = 79;
                    break;
                case '4':
                    mapped = 26;
                    break;
                case '5':
                    mapped = 232;
                    break;
                case '6':
                    mapped = 239;
                    break;
                case '7':
                    mapped = 174;
                    break;
                case '8':
                    mapped = 138;
                    break;
                case '9':
                    mapped = 247;
                    break;
                case ':':
                    mapped = 38;
                    break;
                case ';':
                    mapped = 248;
                    break;
                case '<':
                    mapped = 170;
                    break;
                case '=':
                    mapped = 143;
                    break;
                case '>':
                    mapped = 105;
                    break;
                case '?':
                    mapped = 57;
                    break;
                case '@':
                    mapped = 75;
                    break;
                case 'A':
                    mapped = 207;
                    break;
                case 'B':
                    mapped = 200;
                    break;
                case 'C':
                    mapped = 253;
                    break;
                case 'D':
                    mapped = 217;
                    break;
                case 'E':
                    mapped = 123;
                    break;
                case 'F':
                    mapped = 35;
                    break;
                case 'G':
                    mapped = 50;
                    break;
                case 'H':
                    mapped = 150;
                    break;
                case 'I':
                    mapped = 24;
                    break;
                case 'J':
                    mapped = 179;
                    break;
                case 'K':
                    mapped = 215;
                    break;
                case 'L':
                    mapped = 88;
                    break;
                case 'M':
                    mapped = 156;
                    break;
                case 'N':
                    mapped = 229;
                    break;
                case 'O':
                    mapped = 47;
                    break;
                case 'P':
                    mapped = 242;
                    break;
                case 'Q':
                    mapped = 4;
                    break;
                case 'R':
                    mapped = 46;
                    break;
                case 'S':
                    mapped = 213;
                    break;
                case 'T':
                    mapped = 111;
                    break;
                case 'U':
                    mapped = 146;
                    break;
                case 'V':
                    mapped = 204;
                    break;
                case 'W':
                    mapped = 21;
                    break;
                case 'X':
                    mapped = 5;
                    break;
                case 'Y':
                    mapped = 133;
                    break;
                case 'Z':
                    mapped = 254;
                    break;
                case '[':
                    mapped = 181;
                    break;
                case '\\':
                    mapped = 110;
                    break;
                case ']':
                    mapped = 221;
                    break;
                case '^':
                    mapped = 172;
                    break;
                case '_':
                    mapped = 190;
                    break;
                case '`':
                    mapped = 67;
                    break;
                case 'a':
                    mapped = 94;
                    break;
                case 'b':
                    mapped = 86;
                    break;
                case 'c':
                    mapped = 52;
                    break;
                case 'd':
                    mapped = 91;
                    break;
                case 'e':
                    mapped = 45;
                    break;
                case 'f':
                    mapped = 80;
                    break;
                case 'g':
                    mapped = 144;
                    break;
                case 'h':
                    mapped = 116;
                    break;
                case 'i':
                    mapped = 90;
                    break;
                case 'j':
                    mapped = 252;
                    break;
                case 'k':
                    mapped = 49;
                    break;
                case 'l':
                    mapped = 210;
                    break;
                case 'm':
                    mapped = 134;
                    break;
                case 'n':
                    mapped = 19;
                    break;
                case 'o':
                    mapped = 29;
                    break;
                case 'p':
                    mapped = 216;
                    break;
                case 'q':
                    mapped = 226;
                    break;
                case 'r':
                    mapped = 108;
                    break;
                case 's':
                    mapped = 85;
                    break;
                case 't':
                    mapped = 235;
                    break;
                case 'u':
                    mapped = 128;
                    break;
                case 'v':
                    mapped = 51;
                    break;
                case 'w':
                    mapped = 54;
                    break;
                case 'x':
                    mapped = 118;
                    break;
                case 'y':
                    mapped = 152;
                    break;
                case 'z':
                    mapped = 196;
                    break;
                case '{':
                    mapped = 185;
                    break;
                case '|':
                    mapped = 78;
                    break;
                case '}':
                    mapped = 147;
                    break;
                case '~':
                    mapped = 119;
                    break;
                case 127:
                    mapped = 7;
                    break;
                case 128:
                    mapped = 107;
                    break;
                case 129:
                    mapped = 130;
                    break;
                case 130:
                    mapped = 167;
                    break;
                case 131:
                    mapped = 18;
                    break;
                case 132:
                    mapped = 121;
                    break;
                case 133:
                    mapped = 17;
                    break;
                case 134:
                    mapped = 74;
                    break;
                case 135:
                    mapped = 160;
                    break;
                case 136:
                    mapped = 115;
                    break;
                case 137:
                    mapped = 193;
                    break;
                case 138:
                    mapped = 10;
                    break;
                case 139:
                    mapped = 224;
                    break;
                case 140:
                    mapped = 15;
                    break;
                case 141:
                    mapped = 197;
                    break;
                case 142:
                    mapped = 125;
                    break;
                case 143:
                    mapped = 136;
                    break;
                case 144:
                    mapped = 234;
                    break;
                case 145:
                    mapped = 39;
                    break;
                case 146:
                    mapped = 205;
                    break;
                case 147:
                    mapped = 22;
                    break;
                case 148:
                    mapped = 69;
                    break;
                case 149:
                    mapped = 250;
                    break;
                case 150:
                    mapped = 251;
                    break;
                case 151:
                    mapped = 132;
                    break;
                case 152:
                    mapped = 30;
                    break;
                case 153:
                    mapped = 238;
                    break;
                case 154:
                    mapped = 97;
                    break;
                case 155:
                    mapped = 218;
                    break;
                case 156:
                    mapped = 199;
                    break;
                case 157:
                    mapped = 114;
                    break;
                case 158:
                    mapped = 162;
                    break;
                case 159:
                    mapped = 139;
                    break;
                case 160:
                    mapped = 175;
                    break;
                case 161:
                    mapped = 141;
                    break;
                case 162:
                    mapped = 55;
                    break;
                case 163:
                    mapped = 6;
                    break;
                case 164:
                    mapped = 212;
                    break;
                case 165:
                    mapped = 106;
                    break;
                case 166:
                    mapped = 244;
                    break;
                case 167:
                    mapped = 211;
                    break;
                case 168:
                    mapped = 64;
                    break;
                case 169:
                    mapped = 186;
                    break;
                case 170:
                    mapped = 149;
                    break;
                case 171:
                    mapped = 14;
                    break;
                case 172:
                    mapped = 1;
                    break;
                case 173:
                    mapped = 155;
                    break;
                case 174:
                    mapped = 27;
                    break;
                case 175:
                    mapped = 124;
                    break;
                case 176:
                    mapped = 87;
                    break;
                case 177:
                    mapped = 231;
                    break;
                case 178:
                    mapped = 161;
                    break;
                case 179:
                    mapped = 209;
                    break;
                case 180:
                    mapped = 189;
                    break;
                case 181:
                    mapped = 101;
                    break;
                case 182:
                    mapped = 73;
                    break;
                case 183:
                    mapped = 65;
                    break;
                case 184:
                    mapped = 71;
                    break;
                case 185:
                    mapped = 53;
                    break;
                case 186:
                    mapped = 63;
                    break;
                case 187:
                    mapped = 191;
                    break;
                case 188:
                    mapped = 222;
                    break;
                case 189:
                    mapped = 166;
                    break;
                case 190:
                    mapped = 241;
                    break;
                case 191:
                    mapped = 154;
                    break;
                case 192:
                    mapped = 31;
                    break;
                case 193:
                    mapped = 219;
                    break;
                case 194:
                    mapped = 103;
                    break;
                case 195:
                    mapped = 246;
                    break;
                case 196:
                    mapped = 25;
                    break;
                case 197:
                    mapped = 37;
                    break;
                case 198:
                    mapped = 98;
                    break;
                case 199:
                    mapped = 225;
                    break;
                case 200:
                    mapped = 12;
                    break;
                case 201:
                    mapped = 66;
                    break;
                case 202:
                    mapped = 68;
                    break;
                case 203:
                    mapped = 120;
                    break;
                case 204:
                    mapped = 104;
                    break;
                case 205:
                    mapped = 194;
                    break;
                case 206:
                    mapped = 203;
                    break;
                case 207:
                    mapped = 164;
                    break;
                case 208:
                    mapped = 34;
                    break;
                case 209:
                    mapped = 8;
                    break;
                case 210:
                    mapped = 177;
                    break;
                case 211:
                    mapped = 102;
                    break;
                case 212:
                    mapped = 43;
                    break;
                case 213:
                    mapped = 233;
                    break;
                case 214:
                    mapped = 23;
                    break;
                case 215:
                    mapped = 42;
                    break;
                case 216:
                    mapped = 237;
                    break;
                case 217:
                    mapped = 122;
                    break;
                case 218:
                    mapped = 168;
                    break;
                case 219:
                    mapped = 32;
                    break;
                case 220:
                    mapped = 92;
                    break;
                case 221:
                    mapped = 62;
                    break;
                case 222:
                    mapped = 220;
                    break;
                case 223:
                    mapped = 59;
                    break;
                case 224:
                    mapped = 96;
                    break;
                case 225:
                    mapped = 109;
                    break;
                case 226:
                    mapped = 93;
                    break;
                case 227:
                    mapped = 41;
                    break;
                case 228:
                    mapped = 58;
                    break;
                case 229:
                    mapped = 100;
                    break;
                case 230:
                    mapped = 11;
                    break;
                case 231:
                    mapped = 214;
                    break;
                case 232:
                    mapped = 16;
                    break;
                case 233:
                    mapped = 76;
                    break;
                case 234:
                    mapped = 240;
                    break;
                case 235:
                    mapped = 112;
                    break;
                case 236:
                    mapped = 173;
                    break;
                case 237:
                    mapped = 83;
                    break;
                case 238:
                    mapped = 48;
                    break;
                case 239:
                    mapped = 13;
                    break;
                case 240:
                    mapped = 28;
                    break;
                case 241:
                    mapped = 157;
                    break;
                case 242:
                    mapped = 198;
                    break;
                case 243:
                    mapped = 169;
                    break;
                case 244:
                    mapped = 3;
                    break;
                case 245:
                    mapped = 9;
                    break;
                case 246:
                    mapped = 77;
                    break;
                case 247:
                    mapped = 82;
                    break;
                case 248:
                    mapped = 182;
                    break;
                case 249:
                    mapped = 255;
                    break;
                case 250:
                    mapped = 151;
                    break;
                case 251:
                    mapped = 236;
                    break;
                case 252:
                    mapped = 163;
                    break;
                case 253:
                    mapped = 40;
                    break;
                case 254:
                    mapped = 188;
                    break;
                default:
                    mapped = 228;
            }

            int base = mapped;

            // The key's low byte minus the base, wrapped into 0 to 255. For example, key 2273 has
            // low byte 225; with a base of 230 this gives -5, which wraps to 251.
            int evenKey = (key & 255) - base;

            if (evenKey < 0) {
                evenKey += 256;
            }

            // Uses bits 8 to 15 of the key. Masking to 16 bits first handles negative keys: -24988
            // becomes 40548, whose high byte is 158 and low byte 100.
            int oddKey = ((key & '\uffff') >>> 8) - base;

            if (oddKey < 0) {
                oddKey += 256;
            }

            // Characters at even positions use evenKey and those at odd positions use oddKey, so
            // the two streams advance independently. Since each key is at most 255, only a
            // character's low byte can change.
            for (int pos = 0; pos < chars.length; ++pos) {
                if (pos % 2 == 0) {
                    chars[pos] = (char) (chars[pos] ^ evenKey);
                    // Rotates the 8-bit key right by 3 (1 becomes 32), then mixes in the low byte
                    // of the character just decoded. Each later character therefore depends on the
                    // earlier ones in its stream, so decoding must run from front to back.
                    evenKey = (evenKey >>> 3 | evenKey << 5) & 255;
                    evenKey ^= chars[pos] & 255;
                } else {
                    chars[pos] = (char) (chars[pos] ^ oddKey);
                    oddKey = (oddKey >>> 3 | oddKey << 5) & 255;
                    oddKey ^= chars[pos] & 255;
                }
            }

            // Interning means repeated requests for a slot, and equal strings elsewhere, share one
            // instance.
            decodedStrings[index] = new String(chars).intern();
        }

        return decodedStrings[index];
    }

    // Splits the two length-prefixed blobs into parts and unmasks each part
    static {
        // Thirteen slots, matching the 13 registrations and the cache size. Writing a fourteenth
        // part would throw ArrayIndexOutOfBoundsException.
        String[] strings = new String[13];
        int count = 0;
        String blob = "";
        // State for the first blob: the first part length is fixed at 3 and the XOR key is 21. The
        // pos++ at the top of the loop turns -1 into 0.
        int blobLength = "".length();
        int partLength = 3;
        int pos = -1;
        int key = 21;
        boolean lastBlob = false;

        while (true) {
            pos++;
            // Reads the next part of partLength characters. Each later part is preceded by one
            // character that holds its length.
            String part = blob.substring(pos, pos + partLength);
            char[] chars = part.toCharArray();
            int charIndex = 0;

            // the first character is always processed, even for an empty part
            do {
                int mask;

                // The mask cycles with period 7 by position in the part and is combined with the
                // blob key. At position 8, 8 % 7 is 1, giving mask 24, and with key 21 the
                // character is XORed with 13.
                switch (charIndex % 7) {
                    case 0:
                        mask = 60;
                        break;
                    case 1:
                        mask = 24;
                        break;
                    case 2:
                        mask = 48;
                        break;
                    case 3:
                        mask = 120;
                        break;
                    case 4:
                        mask = 4;
                        break;
                    case 5:
                        mask = 98;
                        break;
                    default:
                        mask = 56;
                }

                chars[charIndex] = (char) (chars[charIndex] ^ (key ^ mask));
                ++charIndex;
            } while (charIndex < chars.length);

            // Parts are stored in reading order, first blob then second, and that order fixes each
            // part's slot.
            strings[count++] = new String(chars).intern();
            // Moves pos onto the length character that follows the part; the pos++ at the top then
            // steps past it.
            pos += partLength;

            // While characters remain, the one at pos becomes the length of the next part.
            if (pos < blobLength) {
                partLength = blob.charAt(pos);
                continue;
            }

            // The second blob has been read in full, so the loop ends.
            if (lastBlob) {
                break;
            }

            // Switches to the second blob, with a first part length of 4 and XOR key 79, and sets
            // lastBlob so the loop stops after this blob.
            blob = "";
            blobLength = "".length();
            partLength = 4;
            pos = -1;
            key = 79;
            lastBlob = true;
        }

        // Publishes the masked parts and an empty cache of the same size, which decodeString fills
        // on demand.
        encodedStrings = strings;
        decodedStrings = new String[13];
    }
}
