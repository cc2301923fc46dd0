package unnamed;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Properties;

/**
 * Загружает переопределения текстур экранов контейнеров из активных ресурс-паков
 * и подбирает подходящее переопределение для открытого экрана.
 *
 * <p>Таблица переопределений двумерная: первый индекс — тип контейнера
 * (берётся из {@link ContainerType#ordinal()}), второй — переопределения
 * этого типа в порядке загрузки.
 */
public class GuiOverrideLoader {

    /** Кеш активного контекста приложения. */
    private static GameClient context;

    /** Поставщик позиции блока и сущности, по которым подбираются переопределения. */
    private static OverrideProvider provider;

    /** Таблица переопределений: [тип контейнера][порядок загрузки]. */
    private static ScreenOverride[][] overrides;

    /** Признак периода 24–26 декабря — вычисляется один раз при загрузке класса. */
    public static boolean festive;

    public static NamespacedId overrideScreen(NamespacedId location) {
        boolean bypass = Flags.isBypassed();
        if (overrides == null)
            return location;
        Screen screen = context.currentScreen;
        if (bypass || !(screen instanceof ContainerScreen))
            return location;
        if (!location.getNamespace().equals(decodeString(-8937, 31580)))
            return location;
        if (!location.getPath().startsWith(decodeString(-8938, 1359)))
            return location;
        if (provider == null)
            return location;
        BlockAccess blockAccess = context.inventory;
        if (blockAccess == null)
            return location;

        if (screen instanceof ActionPacket) {
            return pickOverride(ContainerType.CREATIVE,
                    context.player.getBlockPos(), blockAccess, location, screen);
        }

        if (screen instanceof InventoryScreen) {
            return pickOverride(ContainerType.INVENTORY,
                    context.player.getBlockPos(), blockAccess, location, screen);
        }

        BlockPos blockPos = provider.getLastChunk();
        if (blockPos != null) {
            if (screen instanceof AnvilScreen) {
                return pickOverride(ContainerType.ANVIL,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof BeaconScreen) {
                return pickOverride(ContainerType.BEACON,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof BrewingStandScreen) {
                return pickOverride(ContainerType.BREWING_STAND,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof ChestScreen) {
                return pickOverride(ContainerType.CHEST,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof CraftingScreen) {
                return pickOverride(ContainerType.CRAFTING,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof DispenserScreen) {
                return pickOverride(ContainerType.DISPENSER,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof EnchantingScreen) {
                return pickOverride(ContainerType.ENCHANTMENT,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof FurnaceScreen) {
                return pickOverride(ContainerType.FURNACE,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof HopperScreen) {
                return pickOverride(ContainerType.HOPPER,
                        blockPos, blockAccess, location, screen);
            }
            if (screen instanceof ShulkerBoxScreen) {
                return pickOverride(ContainerType.SHULKER_BOX,
                        blockPos, blockAccess, location, screen);
            }
        }

        Entity entity = provider.getLastSource();
        if (entity != null) {
            if (screen instanceof HorseScreen) {
                return pickEntityOverride(ContainerType.HORSE,
                        entity, blockAccess, location);
            }
            if (screen instanceof VillagerScreen) {
                return pickEntityOverride(ContainerType.VILLAGER,
                        entity, blockAccess, location);
            }
        }
        return location;
    }

    /**
     * Ищет подходящее переопределение по типу и координатам.
     * Перебирает список по порядку; первое совпавшее применяется немедленно.
     */
    private static NamespacedId pickOverride(ContainerType type, BlockPos pos,
                                                  BlockAccess blockAccess,
                                                  NamespacedId location,
                                                  Screen screen) {
        boolean negated = Flags.isBypassed();
        ScreenOverride[] candidates = overrides[type.ordinal()];
        if (candidates == null)
            return location;

        for (int idx = 0; idx < candidates.length; idx++) {
            ScreenOverride candidate = candidates[idx];
            if (negated || candidate.matches(type, pos, blockAccess, screen)) {
                return candidate.apply(location);
            }
        }
        return location;
    }

    /**
     * Вариант подбора переопределения для интерфейсов сущностей
     * (лошадь, селянин) — перебирает кандидатов и применяет первого,
     * чьи условия совпадают с переданной сущностью.
     */
    private static NamespacedId pickEntityOverride(ContainerType type,
                                                        Entity4 entity,
                                                        BlockAccess blockAccess,
                                                        NamespacedId location) {
        boolean negated = Flags.isBypassed();
        ScreenOverride[] candidates = overrides[type.ordinal()];
        if (negated || candidates == null)
            return location;

        for (int idx = 0; idx < candidates.length; idx++) {
            ScreenOverride candidate = candidates[idx];
            if (negated || candidate.matchesEntity(type, entity, blockAccess)) {
                return candidate.apply(location);
            }
        }
        return location;
    }

    /**
     * Перечитывает конфигурационные файлы и перестраивает таблицу.
     */
    public static void reload() {
        boolean negated = Flags.isBypassed();
        overrides = null;
        if (!Settings.isEnabled())
            return;
        List<List<ScreenOverride>> queue = new ArrayList<>();
        NamedValue[] resourcePacks = Settings.getResourcePacks();
        int pack = resourcePacks.length - 1;
        while (pack >= 0) {
            collectProperties(resourcePacks[pack], queue);
            pack--;
            if (negated)
                return;
        }
        overrides = buildOverrideTable(queue);
    }

    /**
     * Преобразует списки переопределений по типам контейнеров
     * в двумерный массив; для пустого входа возвращает {@code null}.
     */
    private static ScreenOverride[][] buildOverrideTable(List<List<ScreenOverride>> batches) {
        boolean negated = Flags.isBypassed();
        if (negated)
            return new ScreenOverride[batches.isEmpty() ? 1 : 0][];
        if (batches.isEmpty())
            return null;
        int size = ContainerType.values().length;
        ScreenOverride[][] table = new ScreenOverride[size][];

        for (int row = 0; row < table.length; row++) {
            if (batches.size() > row) {
                List<ScreenOverride> current = batches.get(row);
                if (current != null) {
                    ScreenOverride[] block = new ScreenOverride[current.size()];
                    block = current.toArray(block);
                    table[row] = block;
                }
            }
        }
        return table;
    }

    /**
     * Читает файлы свойств из одного ресурс-пака и регистрирует
     * подходящие переопределения.
     */
    private static void collectProperties(NamedValue resourcePack, List<List<ScreenOverride>> out) {
        String[] paths = ResourceLister.listMatches(resourcePack, decodeString(-8940, -8866), decodeString(-8944, 15578), null);
        boolean traced = Flags.isActive();
        Arrays.sort(paths);
        boolean stream = traced;
        for (int idx = 0; idx < paths.length; idx++) {
            String path = paths[idx];
            Settings.debug(decodeString(-8941, -16230) + path);
            try {
                NamespacedId loc = new NamespacedId(path);
                InputStream is = resourcePack.openStream(loc);
                if (stream && is == null) {
                    Settings.log(decodeString(-8942, 13815) + path);
                } else {
                    while (true) {
                        Properties props = new Properties();
                        props.load(is);
                        is.close();
                        ScreenOverride override = new ScreenOverride(props, path);
                        if (stream) {
                            if (override.appliesTo(path)) {
                                registerOverride(override, out);
                            }
                            break;
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                Settings.log(decodeString(-8942, 13815) + path);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!stream)
                break;
        }
    }

    /**
     * Размещает переопределение в нужную ячейку таблицы.
     * При необходимости расширяет таблицу нужным количеством нулевых строк.
     */
    private static void registerOverride(ScreenOverride override, List<List<ScreenOverride>> out) {
        boolean active = Flags.isActive();
        if (!active)
            return;
        ContainerType type = override.getType();
        if (type == null) {
            logInfo(decodeString(-8939, 11921) + override.getType());
            return;
        }
        type = override.getType();
        int slot = type.ordinal();
        while (out.size() <= slot) {
            out.add(null);
        }
        List<ScreenOverride> column = out.get(slot);
        if (column == null) {
            column = new ArrayList<>();
            out.set(slot, column);
        }
        column.add(override);
    }

    public static void setProvider(OverrideProvider overrideProvider) {
        provider = overrideProvider;
    }

    private static boolean isFestiveSeason() {
        Calendar calendar = Calendar.getInstance();
        if (calendar.get(2) + 1 != 12)
            return false;
        if (calendar.get(5) < 24)
            return false;
        return calendar.get(5) <= 26;
    }

    private static void logInfo(String message) {
        Settings.log(decodeString(-8943, 8500) + message);
    }

    private static final String[] encodedStrings;
    private static final String[] decodedCache;

    private static String decodeString(int seed, int keyA) {
        int idx = (seed ^ 0xFFFFDD16) & 0xFFFF;
        if (decodedCache[idx] == null) {
            char[] base = encodedStrings[idx].toCharArray();
            int mix = 252 & 0xFF;
            switch ((int) base[0] & 0xFF) {
                case 0: mix = 176; break;
                case 1: mix = 124; break;
                case 2: mix = 85; break;
                case 3: mix = 227; break;
                case 4: mix = 234; break;
                case 5: mix = 138; break;
                case 6: mix = 94; break;
                case 7: mix = 240; break;
                case 8: mix = 41; break;
                case 9: mix = 81; break;
                case 10: mix = 55; break;
                case 11: mix = 13; break;
                case 12: mix = 54; break;
                case 13: mix = 209; break;
                case 14: mix = 27; break;
                case 15: mix = 212; break;
                case 16: mix = 171; break;
                case 17: mix = 93; break;
                case 18: mix = 126; break;
                case 19: mix = 233; break;
                case 20: mix = 229; break;
                case 21: mix = 33; break;
                case 22: mix = 192; break;
                case 23: mix = 123; break;
                case 24: mix = 245; break;
                case 25: mix = 200; break;
                case 26: mix = 8; break;
                case 27: mix = 193; break;
                case 28: mix = 76; break;
                case 29: mix = 161; break;
                case 30: mix = 98; break;
                case 31: mix = 179; break;
                case 32: mix = 144; break;
                case 33: mix = 1; break;
                case 34: mix = 214; break;
                case 35: mix = 107; break;
                case 36: mix = 118; break;
                case 37: mix = 120; break;
                case 38: mix = 20; break;
                case 39: mix = 95; break;
                case 40: mix = 65; break;
                case 41: mix = 158; break;
                case 42: mix = 164; break;
                case 43: mix = 207; break;
                case 44: mix = 213; break;
                case 45: mix = 105; break;
                case 46: mix = 196; break;
                case 47: mix = 199; break;
                case 48: mix = 83; break;
                case 49: mix = 168; break;
                case 50: mix = 114; break;
                case 51: mix = 250; break;
                case 52: mix = 86; break;
                case 53: mix = 188; break;
                case 54: mix = 220; break;
                case 55: mix = 4; break;
                case 56: mix = 53; break;
                case 57: mix = 57; break;
                case 58: mix = 30; break;
                case 59: mix = 116; break;
                case 60: mix = 111; break;
                case 61: mix = 6; break;
                case 62: mix = 134; break;
                case 63: mix = 127; break;
                case 64: mix = 246; break;
                case 65: mix = 92; break;
                case 66: mix = 109; break;
                case 67: mix = 232; break;
                case 68: mix = 149; break;
                case 69: mix = 70; break;
                case 70: mix = 19; break;
                case 71: mix = 183; break;
                case 72: mix = 172; break;
                case 73: mix = 143; break;
                case 74: mix = 160; break;
                case 75: mix = 135; break;
                case 76: mix = 181; break;
                case 77: mix = 185; break;
                case 78: mix = 253; break;
                case 79: mix = 119; break;
                case 80: mix = 242; break;
                case 81: mix = 223; break;
                case 82: mix = 23; break;
                case 83: mix = 131; break;
                case 84: mix = 35; break;
                case 85: mix = 132; break;
                case 86: mix = 48; break;
                case 87: mix = 180; break;
                case 88: mix = 206; break;
                case 89: mix = 182; break;
                case 90: mix = 51; break;
                case 91: mix = 169; break;
                case 92: mix = 16; break;
                case 93: mix = 45; break;
                case 94: mix = 72; break;
                case 95: mix = 18; break;
                case 96: mix = 225; break;
                case 97: mix = 112; break;
                case 98: mix = 166; break;
                case 99: mix = 44; break;
                case 100: mix = 28; break;
                case 101: mix = 139; break;
                case 102: mix = 163; break;
                case 103: mix = 184; break;
                case 104: mix = 113; break;
                case 105: mix = 254; break;
                case 106: mix = 63; break;
                case 107: mix = 87; break;
                case 108: mix = 15; break;
                case 109: mix = 108; break;
                case 110: mix = 36; break;
                case 111: mix = 202; break;
                case 112: mix = 217; break;
                case 113: mix = 31; break;
                case 114: mix = 100; break;
                case 115: mix = 7; break;
                case 116: mix = 24; break;
                case 117: mix = 2; break;
                case 118: mix = 14; break;
                case 119: mix = 50; break;
                case 120: mix = 141; break;
                case 121: mix = 137; break;
                case 122: mix = 101; break;
                case 123: mix = 60; break;
                case 124: mix = 96; break;
                case 125: mix = 204; break;
                case 126: mix = 128; break;
                case 127: mix = 71; break;
                case 128: mix = 239; break;
                case 129: mix = 38; break;
                case 130: mix = 198; break;
                case 131: mix = 211; break;
                case 132: mix = 32; break;
                case 133: mix = 251; break;
                case 134: mix = 9; break;
                case 135: mix = 21; break;
                case 136: mix = 197; break;
                case 137: mix = 133; break;
                case 138: mix = 205; break;
                case 139: mix = 146; break;
                case 140: mix = 228; break;
                case 141: mix = 66; break;
                case 142: mix = 177; break;
                case 143: mix = 77; break;
                case 144: mix = 117; break;
                case 145: mix = 37; break;
                case 146: mix = 97; break;
                case 147: mix = 208; break;
                case 148: mix = 74; break;
                case 149: mix = 190; break;
                case 150: mix = 90; break;
                case 151: mix = 221; break;
                case 152: mix = 170; break;
                case 153: mix = 68; break;
                case 154: mix = 238; break;
                case 155: mix = 115; break;
                case 156: mix = 91; break;
                case 157: mix = 39; break;
                case 158: mix = 156; break;
                case 159: mix = 189; break;
                case 160: mix = 162; break;
                case 161: mix = 194; break;
                case 162: mix = 104; break;
                case 163: mix = 46; break;
                case 164: mix = 40; break;
                case 165: mix = 12; break;
                case 166: mix = 79; break;
                case 167: mix = 22; break;
                case 168: mix = 173; break;
                case 169: mix = 178; break;
                case 170: mix = 247; break;
                case 171: mix = 152; break;
                case 172: mix = 78; break;
                case 173: mix = 244; break;
                case 174: mix = 75; break;
                case 175: mix = 56; break;
                case 176: mix = 110; break;
                case 177: mix = 88; break;
                case 178: mix = 150; break;
                case 179: mix = 210; break;
                case 180: mix = 62; break;
                case 181: mix = 47; break;
                case 182: mix = 165; break;
                case 183: mix = 148; break;
                case 184: mix = 102; break;
                case 185: mix = 121; break;
                case 186: mix = 34; break;
                case 187: mix = 99; break;
                case 188: mix = 84; break;
                case 189: mix = 26; break;
                case 190: mix = 58; break;
                case 191: mix = 129; break;
                case 192: mix = 25; break;
                case 193: mix = 201; break;
                case 194: mix = 67; break;
                case 195: mix = 248; break;
                case 196: mix = 226; break;
                case 197: mix = 59; break;
                case 198: mix = 130; break;
                case 199: mix = 159; break;
                case 200: mix = 230; break;
                case 201: mix = 125; break;
                case 202: mix = 145; break;
                case 203: mix = 203; break;
                case 204: mix = 187; break;
                case 205: mix = 17; break;
                case 206: mix = 231; break;
                case 207: mix = 249; break;
                case 208: mix = 52; break;
                case 209: mix = 106; break;
                case 210: mix = 219; break;
                case 211: mix = 237; break;
                case 212: mix = 103; break;
                case 213: mix = 153; break;
                case 214: mix = 175; break;
                case 215: mix = 222; break;
                case 216: mix = 243; break;
                case 217: mix = 224; break;
                case 218: mix = 255; break;
                case 219: mix = 151; break;
                case 220: mix = 235; break;
                case 221: mix = 122; break;
                case 222: mix = 154; break;
                case 223: mix = 3; break;
                case 224: mix = 241; break;
                case 225: mix = 186; break;
                case 226: mix = 167; break;
                case 227: mix = 236; break;
                case 228: mix = 64; break;
                case 229: mix = 147; break;
                case 230: mix = 82; break;
                case 231: mix = 218; break;
                case 232: mix = 61; break;
                case 233: mix = 80; break;
                case 234: mix = 10; break;
                case 235: mix = 216; break;
                case 236: mix = 73; break;
                case 237: mix = 155; break;
                case 238: mix = 11; break;
                case 239: mix = 195; break;
                case 240: mix = 29; break;
                case 241: mix = 89; break;
                case 242: mix = 43; break;
                case 243: mix = 157; break;
                case 244: mix = 215; break;
                case 245: mix = 142; break;
                case 246: mix = 49; break;
                case 247: mix = 42; break;
                case 248: mix = 140; break;
                case 249: mix = 0; break;
                case 250: mix = 174; break;
                case 251: mix = 136; break;
                case 252: mix = 69; break;
                case 253: mix = 191; break;
                case 254: mix = 5; break;
                default: mix = 252;
            }
            int seedLow = (keyA & 0xFF) - mix;
            if (seedLow < 0) seedLow += 256;
            int seedHigh = ((keyA & 0xFFFF) >>> 8) - mix;
            if (seedHigh < 0) seedHigh += 256;

            for (int i = 0; i < base.length; i++) {
                int xorSeedA;
                if (i % 2 == 0) {
                    xorSeedA = seedLow;
                    base[i] = (char) (xorSeedA ^ base[i]);
                    xorSeedA = (xorSeedA << 5) | (xorSeedA >>> 3);
                    seedLow = (xorSeedA ^ base[i]) & 0xFF;
                } else {
                    xorSeedA = seedHigh;
                    base[i] = (char) (xorSeedA ^ base[i]);
                    xorSeedA = (xorSeedA << 5) | (xorSeedA >>> 3);
                    seedHigh = (xorSeedA ^ base[i]) & 0xFF;
                }
            }
            decodedCache[idx] = new String(base).intern();
        }
        return decodedCache[idx];
    }

    private static Exception wrapException(Exception original) {
        return original;
    }

    static {
        String[] table = new String[8];
        int fill = 0;
        String buf = "";
        int bufLen = buf.length();
        char delim = '\r';
        int pos = -1;

        decode: while (true) {
            int mask = 94;
            pos++;
            String chunk = buf.substring(pos, pos + delim);
            int step = -1;

            while (true) {
                char[] chars = chunk.toCharArray();

                int n = chars.length;
                int i = 0;
                // первый символ расшифровывается всегда, остальные — пока не кончится фрагмент
                do {
                    int c2;
                    switch (i % 7) {
                        case 0:
                            c2 = 50;
                            break;
                        case 1:
                            c2 = 82;
                            break;
                        case 2:
                            c2 = 80;
                            break;
                        case 3:
                            c2 = 21;
                            break;
                        case 4:
                            c2 = 47;
                            break;
                        case 5:
                            c2 = 52;
                            break;
                        default:
                            c2 = 60;
                    }
                    chars[i] = (char) (chars[i] ^ (mask ^ c2));
                    i++;
                } while (i < n);
                String v = new String(chars).intern();

                switch (step) {
                    case 0:
                        table[fill++] = v;
                        pos += delim;
                        if (pos < bufLen) {
                            delim = buf.charAt(pos);
                            break;
                        }
                        encodedStrings = table;
                        decodedCache = new String[8];

                        context = Settings.getClient();
                        provider = null;
                        overrides = null;
                        festive = isFestiveSeason();
                        break decode;
                    default:
                        table[fill++] = v;
                        pos += delim;
                        if (pos < bufLen) {
                            delim = buf.charAt(pos);
                            continue decode;
                        }
                        buf = "";
                        bufLen = buf.length();
                        delim = '\u000b';
                        pos = -1;
                        break;
                }
                mask = 30;
                pos++;
                chunk = buf.substring(pos, pos + delim);
                step = 0;
            }
        }
    }
}
