/*
 * Implements a server command, at permission level 2, that either applies a ScoreOperator to an
 * entity's progress on named pages or checks that progress without changing it. execute picks a
 * path from the first argument: an operator symbol leads through Criteria.fromName to
 * executeWithOperator, while one fixed keyword leads to checkCompleted or checkCriterion.
 * executeWithOperator evaluates the operator once, against the result of minecraftServer.Y().a(),
 * against one criterion name, or against the page list built by collectAffectedNames. Keywords and
 * message keys all come from decodeString, which reads two static arrays filled once by the static
 * initializer. getTabCompletions and isUsernameIndex follow the same argument positions that
 * execute reads.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;

public class ScoreboardCommand extends CommandBase {
    /**
     * Fourteen masked strings built by the static initializer; decodeString maps each id to one
     * slot and only reads this array.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings: a slot stays null until its first decode and then holds
     * the decoded text for every later call.
     */
    private static final String[] decodedStrings;

    @Override
    public String getName() {
        // Table slot 7, since 29179 ^ 0x71fc = 7.
        return decodeString(29179, 21031);
    }

    @Override
    public int getRequiredPermissionLevel() {
        return 2;
    }

    @Override
    public String getUsage(ICommandSender commandSender) {
        // Slot 5; execute reuses this same text for its generic syntax errors.
        return decodeString(29177, 28539);
    }

    @Override
    public void execute(MinecraftServer minecraftServer, ICommandSender sender, String[] arguments) throws FormattedException {
        // An empty argument array fails here, before arguments[0] is read.
        if (arguments.length < 1) {
            throw new FormattedException(decodeString(29177, 28539), new Object[0]);
        }
        // A null result means the first word is not an operator symbol, which leaves only the
        // check keyword as a valid form.
        ScoreOperator operator = ScoreOperator.fromSymbol(arguments[0]);
        if (operator == null) {
            // Slot 13 is the check keyword; getTabCompletions and isUsernameIndex compare against
            // the same slot.
            if (!decodeString(29169, 3241).equals(arguments[0])) {
                throw new FormattedException(decodeString(29177, 28539), new Object[0]);
            }
            // The check form counts the keyword: keyword, entity, page gives 3, and adding a
            // criterion name gives 4; any other count fails with slot 10.
            if (arguments.length == 3) {
                this.checkCompleted(sender, this.getEntity(minecraftServer, sender, arguments[1]), getObjective(minecraftServer, arguments[2]));
                return;
            }
            if (arguments.length == 4) {
                this.checkCriterion(sender, this.getEntity(minecraftServer, sender, arguments[1]), getObjective(minecraftServer, arguments[2]), arguments[3]);
                return;
            }
            throw new FormattedException(decodeString(29174, -21644), new Object[0]);
        }
        // The operator form needs at least operator, entity and criteria name; the operator
        // supplies its own syntax error.
        if (arguments.length < 3) {
            throw operator.getSyntaxError();
        }
        // The entity is resolved before the criteria name is parsed, so a bad entity is reported
        // first.
        Block entity = this.getEntity(minecraftServer, sender, arguments[1]);
        Criteria criteria = Criteria.fromName(arguments[2]);
        if (criteria == null) {
            throw operator.getSyntaxError();
        }
        this.executeWithOperator(minecraftServer, sender, arguments, entity, operator, criteria);
    }

    /**
     * Accepts three argument shapes: BUILTIN with exactly 3 arguments, NAMED with exactly 5, and
     * any non-BUILTIN criteria with exactly 4. For example, operator, player, NAMED, page is 4
     * arguments, skips the five-argument branch and takes the list path like every other
     * non-BUILTIN criteria.
     */
    private void executeWithOperator(MinecraftServer minecraftServer, ICommandSender sender, String[] arguments, Block entity, ScoreOperator operator, Criteria criteria) throws FormattedException {
        int count;
        if (criteria == Criteria.BUILTIN) {
            if (arguments.length != 3) {
                throw criteria.createException(operator);
            }
            // No page argument is read on this path; a count of 0 is rejected further down.
            count = operator.evaluate(entity, minecraftServer.Y().a());
        } else {
            if (arguments.length < 4) {
                throw criteria.createException(operator);
            }
            // getObjective throws slot 9 for an unknown page, before the exact argument count for
            // this branch is checked.
            PageId objective = getObjective(minecraftServer, arguments[3]);
            if (criteria == Criteria.NAMED && arguments.length == 5) {
                String criterionName = arguments[4];
                // The criterion name must be a key of the page's entries; otherwise slot 12
                // reports the page's display name and the raw argument.
                boolean hasCriterion = objective.getEntries().keySet().contains(criterionName);
                if (!hasCriterion) {
                    throw new FormattedException(decodeString(29168, -20809), new Object[]{objective.getDisplayName(), arguments[4]});
                }
                // The boolean is reused for the evaluate result: true notifies, false throws, and
                // both messages add a different slot to operator.messagePrefix.
                hasCriterion = operator.evaluate(entity, objective, criterionName);
                if (hasCriterion) {
                    notifyCommandListener(sender, this, operator.messagePrefix + decodeString(29181, -25863), new Object[]{objective.getDisplayName(), entity.getName(), criterionName});
                    return;
                }
                throw new FormattedException(operator.messagePrefix + decodeString(29176, 21221), new Object[]{objective.getDisplayName(), entity.getName(), criterionName});
            }
            // A NAMED call with 6 or more arguments, or any other criteria with 5 or more, ends
            // here.
            if (arguments.length != 4) {
                throw criteria.createException(operator);
            }
            List list = this.collectAffectedNames(objective, criteria);
            int n = operator.evaluate(entity, list);
            // Zero from evaluate is treated as failure and reported with page and entity names;
            // any other value is passed to notify as the count.
            if (n == 0) {
                throw criteria.createException(operator, new Object[]{objective.getDisplayName(), entity.getName()});
            }
            criteria.notify(sender, this, operator, new Object[]{objective.getDisplayName(), entity.getName(), Integer.valueOf(n)});
            return;
        }
        // Only the BUILTIN path reaches this point, because the page path always returns or
        // throws.
        if (count == 0) {
            throw criteria.createException(operator, new Object[]{entity.getName()});
        }
        criteria.notify(sender, this, operator, new Object[]{entity.getName(), Integer.valueOf(count)});
    }

    /**
     * Appends in depth-first pre-order, each child followed by its whole subtree, into the
     * caller's list; recursion depth grows with the depth of the page tree.
     */
    private void addChildren(PageId objective, List affected) {
        Iterator iterator = objective.getChildren().iterator();
        while (iterator.hasNext()) {
            PageId child = (PageId) iterator.next();
            affected.add(child);
            this.addChildren(child, affected);
        }
    }

    // Parents (nearest first), then the page itself, then all descendants, as far as the criteria asks for them.
    private List collectAffectedNames(PageId objective, Criteria criteria) {
        // Example: in a tree R > A > B > C, an objective B whose criteria includes both parents
        // and children yields [A, R, B, C]; with neither flag it yields [B].
        List affected = Lists.newArrayList();
        if (criteria.includesParents) {
            PageId parent = objective.getParent();
            while (parent != null) {
                affected.add(parent);
                parent = parent.getParent();
            }
        }
        // The objective itself is always in the list, so evaluate never receives an empty list.
        affected.add(objective);
        if (criteria.includesChildren) {
            this.addChildren(objective, affected);
        }
        return affected;
    }

    /**
     * Read-only check: a criterion missing from the entity's progress on this page gives slot 12,
     * the same error execute raises for an unknown name, and a criterion present but not obtained
     * gives slot 0. Only an obtained criterion reaches the success message.
     */
    private void checkCriterion(ICommandSender sender, Block entity, PageId objective, String criterionName) throws FormattedException {
        ProgressTracker tracker = entity.getProgressTracker();
        CriterionProgress criterion = tracker.getProgress(objective).getCriterion(criterionName);
        if (criterion == null) {
            throw new FormattedException(decodeString(29168, -20809), new Object[]{objective.getDisplayName(), criterionName});
        }
        if (!criterion.isObtained()) {
            throw new FormattedException(decodeString(29180, -10514), new Object[]{entity.getName(), objective.getDisplayName(), criterionName});
        }
        notifyCommandListener(sender, this, decodeString(29175, -581), new Object[]{entity.getName(), objective.getDisplayName(), criterionName});
    }

    /**
     * Succeeds only when the entity's progress on the page reports isDone; the failure and success
     * messages both take the entity name first and the page display name second.
     */
    private void checkCompleted(ICommandSender sender, Block entity, PageId objective) throws FormattedException {
        Progress progress = entity.getProgressTracker().getProgress(objective);
        if (!progress.isDone()) {
            throw new FormattedException(decodeString(29178, -6921), new Object[]{entity.getName(), objective.getDisplayName()});
        }
        notifyCommandListener(sender, this, decodeString(29183, 9456), new Object[]{entity.getName(), objective.getDisplayName()});
    }

    @Override
    public List getTabCompletions(MinecraftServer minecraftServer, ICommandSender sender, String[] arguments, @Nullable BlockPos blockPos) {
        if (arguments.length == 1) {
            // The first word offers slots 2, 8 and 13, the same three that isUsernameIndex
            // accepts.
            return getListOfStringsMatchingLastWord(arguments, new String[]{decodeString(29182, 8360), decodeString(29172, -3727), decodeString(29169, 3241)});
        }
        ScoreOperator operator = ScoreOperator.fromSymbol(arguments[0]);
        if (operator != null) {
            if (arguments.length == 2) {
                // In both forms position 2 is the entity slot, completed from
                // minecraftServer.an().
                return getListOfStringsMatchingLastWord(arguments, minecraftServer.an());
            }
            if (arguments.length == 3) {
                return getListOfStringsMatchingLastWord(arguments, Criteria.NAMES);
            }
            Criteria criteria = Criteria.fromName(arguments[2]);
            // BUILTIN takes no page argument, so nothing is offered past the criteria name.
            if (criteria != null && criteria != Criteria.BUILTIN) {
                if (arguments.length == 4) {
                    return getListOfStringsMatchingLastWord(arguments, this.getPageNames(minecraftServer));
                }
                if (arguments.length == 5 && criteria == Criteria.NAMED) {
                    // Unlike getObjective, this lookup does not throw: a null result just yields
                    // no completion.
                    PageId objective = minecraftServer.Y().b(new Identifier(arguments[3]));
                    if (objective != null) {
                        return getListOfStringsMatchingLastWord(arguments, objective.getEntries().keySet());
                    }
                }
            }
        }
        // The check form reads the page one position earlier than the operator form, so the page
        // is arguments[2] and the criterion name comes fourth.
        if (decodeString(29169, 3241).equals(arguments[0])) {
            if (arguments.length == 2) {
                return getListOfStringsMatchingLastWord(arguments, minecraftServer.an());
            }
            if (arguments.length == 3) {
                return getListOfStringsMatchingLastWord(arguments, this.getPageNames(minecraftServer));
            }
            if (arguments.length == 4) {
                PageId objective = minecraftServer.Y().b(new Identifier(arguments[2]));
                if (objective != null) {
                    return getListOfStringsMatchingLastWord(arguments, objective.getEntries().keySet());
                }
            }
        }
        // Unknown first words and positions past the last argument get an empty list rather than
        // null.
        return Collections.emptyList();
    }

    private List getPageNames(MinecraftServer minecraftServer) {
        List names = Lists.newArrayList();
        // Each item yielded by minecraftServer.Y().a() is cast to PageId and contributes its
        // display name.
        for (PageId page : (Iterable<PageId>) minecraftServer.Y().a()) {
            names.add(page.getDisplayName());
        }
        return names;
    }

    @Override
    public boolean isUsernameIndex(String[] arguments, int index) {
        // A single argument never has a username position.
        if (arguments.length < 2) {
            return false;
        }
        if (!decodeString(29182, 8360).equals(arguments[0])
                && !decodeString(29172, -3727).equals(arguments[0])
                && !decodeString(29169, 3241).equals(arguments[0])) {
            return false;
        }
        // Only position 1, the entity slot, counts as a username, and only when the first word is
        // one of the three fixed keywords.
        return index == 1;
    }

    /**
     * Public and static so it can resolve a page without an instance; unknown names throw slot 9
     * with the raw name instead of returning null.
     */
    public static PageId getObjective(MinecraftServer minecraftServer, String name) throws FormattedException {
        PageId objective = minecraftServer.Y().b(new Identifier(name));
        if (objective != null) {
            return objective;
        }
        throw new FormattedException(decodeString(29173, -13634), new Object[]{name});
    }

    // Decrypts one entry of the string table on first use and caches it.
    private static String decodeString(int id, int key) {
        // XOR with 0x71fc maps each id used here onto a slot from 0 to 13: for example 29169 gives
        // 13 and 29183 gives 3, which fits the 14-entry arrays.
        int index = (id ^ 0x71fc) & 0xffff;
        if (decodedStrings[index] == null) {
            char[] chars = encodedStrings[index].toCharArray();
            int shift;
            // The base shift comes from the low byte of the first stored char, using 255 explicit
            // cases and a default for 255.
            switch (chars[0] & 0xff) {
                case 0: shift = 146; break;
                case 1: shift = 220; break;
                case 2: shift = 118; break;
                case 3: shift = 127; break;
                case 4: shift = 186; break;
                case 5: shift = 233; break;
                case 6: shift = 14; break;
                case 7: shift = 90; break;
                case 8: shift = 150; break;
                case 9: shift = 142; break;
                case 10: shift = 108; break;
                case 11: shift = 174; break;
                case 12: shift = 102; break;
                case 13: shift = 210; break;
                case 14: shift = 193; break;
                case 15: shift = 64; break;
                case 16: shift = 229; break;
                case 17: shift = 45; break;
                case 18: shift = 149; break;
                case 19: shift = 177; break;
                case 20: shift = 37; break;
                case 21: shift = 100; break;
                case 22: shift = 80; break;
                case 23: shift = 2; break;
                case 24: shift = 194; break;
                case 25: shift = 39; break;
                case 26: shift = 208; break;
                case 27: shift = 167; break;
                case 28: shift = 114; break;
                case 29: shift = 4; break;
                case 30: shift = 54; break;
                case 31: shift = 132; break;
                case 32: shift = 76; break;
                case 33: shift = 25; break;
                case 34: shift = 192; break;
                case 35: shift = 35; break;
                case 36: shift = 137; break;
                case 37: shift = 181; break;
                case 38: shift = 140; break;
                case 39: shift = 188; break;
                case 40: shift = 24; break;
                case 41: shift = 247; break;
                case 42: shift = 77; break;
                case 43: shift = 63; break;
                case 44: shift = 33; break;
                case 45: shift = 135; break;
                case 46: shift = 218; break;
                case 47: shift = 78; break;
                case 48: shift = 214; break;
                case 49: shift = 36; break;
                case 50: shift = 40; break;
                case 51: shift = 216; break;
                case 52: shift = 141; break;
                case 53: shift = 125; break;
                case 54: shift = 187; break;
                case 55: shift = 191; break;
                case 56: shift = 166; break;
                case 57: shift = 68; break;
                case 58: shift = 34; break;
                case 59: shift = 241; break;
                case 60: shift = 62; break;
                case 61: shift = 159; break;
                case 62: shift = 253; break;
                case 63: shift = 94; break;
                case 64: shift = 254; break;
                case 65: shift = 215; break;
                case 66: shift = 110; break;
                case 67: shift = 206; break;
                case 68: shift = 148; break;
                case 69: shift = 13; break;
                case 70: shift = 154; break;
                case 71: shift = 144; break;
                case 72: shift = 158; break;
                case 73: shift = 99; break;
                case 74: shift = 190; break;
                case 75: shift = 200; break;
                case 76: shift = 221; break;
                case 77: shift = 116; break;
                case 78: shift = 172; break;
                case 79: shift = 131; break;
                case 80: shift = 3; break;
                case 81: shift = 211; break;
                case 82: shift = 83; break;
                case 83: shift = 246; break;
                case 84: shift = 248; break;
                case 85: shift = 228; break;
                case 86: shift = 133; break;
                case 87: shift = 213; break;
                case 88: shift = 31; break;
                case 89: shift = 195; break;
                case 90: shift = 0; break;
                case 91: shift = 173; break;
                case 92: shift = 105; break;
                case 93: shift = 243; break;
                case 94: shift = 153; break;
                case 95: shift = 96; break;
                case 96: shift = 122; break;
                case 97: shift = 49; break;
                case 98: shift = 225; break;
                case 99: shift = 203; break;
                case 100: shift = 66; break;
                case 101: shift = 121; break;
                case 102: shift = 84; break;
                case 103: shift = 27; break;
                case 104: shift = 74; break;
                case 105: shift = 230; break;
                case 106: shift = 29; break;
                case 107: shift = 178; break;
                case 108: shift = 10; break;
                case 109: shift = 58; break;
                case 110: shift = 198; break;
                case 111: shift = 75; break;
                case 112: shift = 57; break;
                case 113: shift = 224; break;
                case 114: shift = 85; break;
                case 115: shift = 205; break;
                case 116: shift = 212; break;
                case 117: shift = 17; break;
                case 118: shift = 145; break;
                case 119: shift = 163; break;
                case 120: shift = 143; break;
                case 121: shift = 97; break;
                case 122: shift = 197; break;
                case 123: shift = 101; break;
                case 124: shift = 180; break;
                case 125: shift = 30; break;
                case 126: shift = 42; break;
                case 127: shift = 179; break;
                case 128: shift = 52; break;
                case 129: shift = 176; break;
                case 130: shift = 128; break;
                case 131: shift = 56; break;
                case 132: shift = 152; break;
                case 133: shift = 245; break;
                case 134: shift = 91; break;
                case 135: shift = 86; break;
                case 136: shift = 136; break;
                case 137: shift = 147; break;
                case 138: shift = 226; break;
                case 139: shift = 87; break;
                case 140: shift = 16; break;
                case 141: shift = 134; break;
                case 142: shift = 168; break;
                case 143: shift = 217; break;
                case 144: shift = 21; break;
                case 145: shift = 69; break;
                case 146: shift = 92; break;
                case 147: shift = 236; break;
                case 148: shift = 139; break;
                case 149: shift = 234; break;
                case 150: shift = 95; break;
                case 151: shift = 239; break;
                case 152: shift = 126; break;
                case 153: shift = 207; break;
                case 154: shift = 223; break;
                case 155: shift = 156; break;
                case 156: shift = 18; break;
                case 157: shift = 93; break;
                case 158: shift = 98; break;
                case 159: shift = 28; break;
                case 160: shift = 182; break;
                case 161: shift = 199; break;
                case 162: shift = 157; break;
                case 163: shift = 12; break;
                case 164: shift = 15; break;
                case 165: shift = 119; break;
                case 166: shift = 104; break;
                case 167: shift = 65; break;
                case 168: shift = 48; break;
                case 169: shift = 107; break;
                case 170: shift = 160; break;
                case 171: shift = 138; break;
                case 172: shift = 89; break;
                case 173: shift = 22; break;
                case 174: shift = 244; break;
                case 175: shift = 9; break;
                case 176: shift = 209; break;
                case 177: shift = 184; break;
                case 178: shift = 240; break;
                case 179: shift = 7; break;
                case 180: shift = 165; break;
                case 181: shift = 88; break;
                case 182: shift = 120; break;
                case 183: shift = 50; break;
                case 184: shift = 70; break;
                case 185: shift = 60; break;
                case 186: shift = 237; break;
                case 187: shift = 161; break;
                case 188: shift = 67; break;
                case 189: shift = 175; break;
                case 190: shift = 81; break;
                case 191: shift = 73; break;
                case 192: shift = 61; break;
                case 193: shift = 201; break;
                case 194: shift = 171; break;
                case 195: shift = 129; break;
                case 196: shift = 117; break;
                case 197: shift = 219; break;
                case 198: shift = 235; break;
                case 199: shift = 169; break;
                case 200: shift = 231; break;
                case 201: shift = 196; break;
                case 202: shift = 249; break;
                case 203: shift = 41; break;
                case 204: shift = 238; break;
                case 205: shift = 130; break;
                case 206: shift = 252; break;
                case 207: shift = 124; break;
                case 208: shift = 202; break;
                case 209: shift = 44; break;
                case 210: shift = 123; break;
                case 211: shift = 79; break;
                case 212: shift = 111; break;
                case 213: shift = 11; break;
                case 214: shift = 162; break;
                case 215: shift = 55; break;
                case 216: shift = 250; break;
                case 217: shift = 255; break;
                case 218: shift = 71; break;
                case 219: shift = 47; break;
                case 220: shift = 115; break;
                case 221: shift = 242; break;
                case 222: shift = 109; break;
                case 223: shift = 1; break;
                case 224: shift = 232; break;
                case 225: shift = 189; break;
                case 226: shift = 113; break;
                case 227: shift = 20; break;
                case 228: shift = 112; break;
                case 229: shift = 227; break;
                case 230: shift = 185; break;
                case 231: shift = 26; break;
                case 232: shift = 43; break;
                case 233: shift = 170; break;
                case 234: shift = 46; break;
                case 235: shift = 8; break;
                case 236: shift = 6; break;
                case 237: shift = 53; break;
                case 238: shift = 251; break;
                case 239: shift = 151; break;
                case 240: shift = 72; break;
                case 241: shift = 82; break;
                case 242: shift = 38; break;
                case 243: shift = 103; break;
                case 244: shift = 183; break;
                case 245: shift = 59; break;
                case 246: shift = 5; break;
                case 247: shift = 19; break;
                case 248: shift = 204; break;
                case 249: shift = 51; break;
                case 250: shift = 222; break;
                case 251: shift = 23; break;
                case 252: shift = 32; break;
                case 253: shift = 164; break;
                case 254: shift = 106; break;
                default: shift = 155; break;
            }
            // The low byte of key seeds the even-position stream, wrapped into 0..255. For key
            // 21031 (0x5227) that byte is 39, so a shift of 100 gives 39 - 100 + 256 = 195.
            int evenKey = (key & 0xff) - shift;
            if (evenKey < 0) {
                evenKey += 256;
            }
            // The high byte seeds the odd-position stream; masking with 0xffff first lets negative
            // keys work. For example, -21644 becomes 0xAB74, whose high byte is 171.
            int oddKey = ((key & 0xffff) >>> 8) - shift;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even and odd positions use independent key streams, so each char depends only on
            // earlier chars of its own parity.
            for (int position = 0; position < chars.length; position++) {
                char current = chars[position];
                if (position % 2 == 0) {
                    chars[position] = (char) (current ^ evenKey);
                    // Both keys stay within 0..255, so shifting right by 3 and left by 5 and
                    // keeping 8 bits rotates the key right by 3. It is then mixed with the char
                    // just decoded, so each step depends on the decoded text so far.
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[position]) & 0xff;
                } else {
                    chars[position] = (char) (current ^ oddKey);
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[position]) & 0xff;
                }
            }
            // Interning makes a repeat decode of the same slot give a string equal to the cached
            // one.
            decodedStrings[index] = new String(chars).intern();
        }
        return decodedStrings[index];
    }

    // Splits the two encoded blobs into length-prefixed chunks and unmasks each one; the second blob uses another key.
    static {
        // Fourteen slots, matching the cache; count is the next free slot across both blobs.
        String[] strings = new String[14];
        int count = 0;
        String data = "";
        int dataLength = "".length();
        // The first chunk's length is this char's value (43); each later length is read from the
        // char just before its chunk.
        char chunkLength = '+';
        // Starting at -1 lets the increment at the top of the loop step over the length char,
        // landing on 0 for the first chunk.
        int position = -1;
        int key = 100;
        boolean lastPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask repeats every 7 positions within each chunk, restarting at 0 for each
                // chunk.
                switch (index % 7) {
                    case 0:
                        mask = 14;
                        break;
                    case 1:
                        mask = 32;
                        break;
                    case 2:
                        mask = 124;
                        break;
                    case 3:
                        mask = 102;
                        break;
                    case 4:
                        mask = 78;
                        break;
                    case 5:
                        mask = 84;
                        break;
                    default:
                        mask = 99;
                        break;
                }
                // Each char is XORed with key ^ mask; for example, at index 9 the mask is 124, so
                // with key 100 the char is XORed with 24.
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            strings[count++] = new String(chars).intern();
            // Moves past the chunk just read; if data remains, the char at the new position gives
            // the next chunk's length.
            if ((position += chunkLength) < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            // The second pass sets lastPart, so finishing its data ends the loop.
            if (lastPart) {
                break;
            }
            // Switches to the second blob, with a first chunk length of '&' (38) and key 99 in
            // place of 100.
            data = "";
            dataLength = "".length();
            chunkLength = '&';
            position = -1;
            key = 99;
            lastPart = true;
        }
        encodedStrings = strings;
        // Left empty so decodeString fills each slot on first use.
        decodedStrings = new String[14];
    }
}
