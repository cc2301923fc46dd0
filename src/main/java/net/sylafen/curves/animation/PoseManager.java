/*
 * Keeps one animation controller per player and applies it to that player's models.
 * attachController checks the requested name against the entries list, picks an Animator subclass
 * by comparing the name with strings returned by decryptString, and stores it in the controllers
 * weak map unless the player already has one. detachController takes a model and an entity: it
 * zeroes some Z rotations when there is no controller, drops and resets a finished one, or asks a
 * live one to apply its state. pendingUpdates lets it tell the first call for a player from later
 * ones until clearPending empties the list. The static initializer builds the encoded string table
 * and creates the three collections the other methods rely on.
 */
package net.sylafen.curves.animation;

import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import net.sylafen.animation.BodyBobPose;
import net.sylafen.animation.ChestPose;
import net.sylafen.animation.FullBodyPose;
import net.sylafen.animation.HeadTiltPose;
import net.sylafen.animation.IdlePose;
import net.sylafen.animation.LegWalkPose;
import net.sylafen.animation.LiftPose;
import net.sylafen.animation.PlantPose;
import net.sylafen.animation.ReachPose;
import net.sylafen.animation.ShoulderPose;
import net.sylafen.animation.SpinPose;
import net.sylafen.animation.SwayPose;
import net.sylafen.animation.BracePose;
import net.sylafen.curves.ArmCrossPose;
import net.sylafen.curves.KneelPose;
import net.sylafen.animation.ThrowPose;
import net.sylafen.curves.SlouchPose;
import net.sylafen.animation.SneakPose;
import net.sylafen.animation.CrouchPose;

import unnamed.ErrorWithMessage;
import unnamed.ModelRenderBase;
import unnamed.RenderPlayer;
import unnamed.Declaration;
import unnamed.ChatFormat;
import unnamed.PlayerModel2;
import unnamed.GameClient;
import unnamed.AbstractRemotePlayer;
import unnamed.Entity2;

/**
 * All members are static, so the map and lists below are state shared by every caller in the
 * process.
 */
public final class PoseManager {

    /**
     * Names that attachController accepts; a name absent here is rejected with a red chat message
     * before any model lookup. The static initializer creates it empty, so what is accepted
     * depends on entries added to this public list afterwards. contains uses String.equals, so
     * case and spacing must match exactly.
     */
    public static List<String> entries;
    /**
     * One Animator per player. A WeakHashMap holds its keys weakly, so an entry can disappear once
     * the player object is no longer strongly reachable elsewhere; lookups use the key's equals
     * and hashCode.
     */
    public static WeakHashMap<AbstractRemotePlayer, Animator> controllers;
    /**
     * Players already handled since the last clearPending. detachController appends without
     * checking for duplicates, so the same player can appear several times; only membership is
     * ever tested, never the count.
     */
    private static List<AbstractRemotePlayer> pendingUpdates;

    /**
     * Attaching needs a listed name and no existing controller for the player. The controller is
     * built before the duplicate check, so a second attach still constructs a new Animator, then
     * discards it and sends an error, while the first controller stays in place.
     */
    public static void attachController(AbstractRemotePlayer player, String animation) {
        if(!entries.contains(animation)) {
            // The method returns here, so no model is touched and no controller is created for an
            // unlisted name.
            player.sendMessage(new ErrorWithMessage(decryptString(-6374, 8173)).setStyle(new Declaration().setModifier(ChatFormat.RED)), false);
            return;
        }

        // Each of the three lookups queries the render manager separately and casts the renderer
        // to RenderPlayer, so a player with another renderer type causes a ClassCastException
        // here, before the controller map is checked.
        PlayerModel2 root = getRootPart(player);
        PlayerModel2 leftPart = getLeftPart(player);
        PlayerModel2 rightPart = getRightPart(player);

        // Adds one full turn (2π as a float) to a negative head pitch, so the value the controller
        // starts from is non-negative for inputs down to -2π. Example: -0.5 becomes about 5.783,
        // the same angle. A value below -2π is still negative after one addition. The change is
        // made on the root model even if the attach is later refused as a duplicate.
        if(root.head.rotateAngleX < 0) {
            root.head.rotateAngleX = 6.2831855F + root.head.rotateAngleX;
        }

        // Each branch passes the same player and three models, so every Animator subclass used
        // here shares one constructor shape.
        Animator controller;

        // The name is compared in order against decoded table entries and the first equal one
        // wins; after the first call for a slot, decryptString returns the cached string. A name
        // that is in entries but matches none of these branches falls through to IdlePose instead
        // of being rejected.
        if(animation.equals(decryptString(-6397, -19088))) {
            controller = new ThrowPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6385, 31478))) {
            controller = new SlouchPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6376, 28844))) {
            controller = new SneakPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6392, 25288))) {
            controller = new CrouchPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6390, -13894))) {
            controller = new SpinPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6393, 24157))) {
            controller = new PlantPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6375, 29513))) {
            controller = new KneelPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6394, 13666))) {
            controller = new ReachPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6373, -7269))) {
            controller = new ArmCrossPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6395, -29655))) {
            controller = new SwayPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6386, -24148))) {
            controller = new LiftPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6396, -20762))) {
            controller = new BracePose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6398, -19435))) {
            controller = new LegWalkPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6387, -17780))) {
            controller = new HeadTiltPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6391, -31244))) {
            controller = new BodyBobPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6399, -16152))) {
            controller = new ChestPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6389, -23063))) {
            controller = new ShoulderPose(player, root, leftPart, rightPart);
        } else if(animation.equals(decryptString(-6400, -14781))) {
            controller = new FullBodyPose(player, root, leftPart, rightPart);
        } else {
            controller = new IdlePose(player, root, leftPart, rightPart);
        }

        // An exception from the map check, the put or the message send is printed and swallowed,
        // so the caller never sees a failure and the player can be left without a controller.
        try {
            // The check is by key only, so an existing controller, finished or not, blocks the new
            // one until detachController removes it after it reports finished.
            if(controllers.containsKey(player)) {
                player.sendMessage(new ErrorWithMessage(decryptString(-6388, -7134)).setStyle(new Declaration().setModifier(ChatFormat.RED)), false);
            } else {
                controllers.put(player, controller);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs or ends a player's animation on one model per call, and removes the controller only
     * once it reports finished. Any entity that is not an AbstractRemotePlayer leaves the model
     * untouched.
     */
    public static void detachController(PlayerModel2 playerModel, Entity2 entity) {
        if(!(entity instanceof AbstractRemotePlayer)) {
            return;
        }

        // The cast is guarded by the instanceof check above; a null entity also fails that check
        // and returns early.
        AbstractRemotePlayer localPlayer = (AbstractRemotePlayer) entity;

        // With no controller, head, headwear and both legs get zero Z rotation on the given model,
        // but body Z is left as it is, whereas resetRotation also zeroes body. The player is not
        // added to pendingUpdates in this branch.
        if(!controllers.containsKey(localPlayer)) {
            playerModel.head.rotateAngleZ = 0;
            playerModel.headwear.rotateAngleZ = 0;
            playerModel.leftLeg.rotateAngleZ = 0;
            playerModel.rightLeg.rotateAngleZ = 0;
            return;
        }

        Animator controller = controllers.get(localPlayer);

        // A finished controller is removed first, then resetPose zeroes Z rotations on all three
        // of the player's models, not only the model passed in. The player is then recorded in
        // pendingUpdates, as in the live path.
        if(controller.isFinished()) {
            controllers.remove(localPlayer);
            resetPose(localPlayer);
            pendingUpdates.add(localPlayer);
            return;
        }

        // The flag is true only for the first call for this player since the last clearPending:
        // three models handled in one cycle give true, false, false. The add comes after the check
        // so the current call still counts as the first; without the add every call would pass
        // true.
        controller.resetState(!pendingUpdates.contains(localPlayer), playerModel);
        pendingUpdates.add(localPlayer);
    }

    /**
     * Empties the per-cycle record so that the next detachController call for each animated player
     * passes true again. Between clears the list grows by one entry per call with a live or
     * finished controller, and contains scans it linearly.
     */
    public static void clearPending() {
        pendingUpdates.clear();
    }

    /**
     * Zeroes Z rotations on the main model and both armor-layer models. The renderer is looked up
     * three times, and a renderer that is not a RenderPlayer throws ClassCastException. X and Y
     * rotations are not touched.
     */
    public static void resetPose(AbstractRemotePlayer player) {
        resetRotation(getRootPart(player));
        resetRotation(getLeftPart(player));
        resetRotation(getRightPart(player));
    }

    /**
     * Main model of the player's renderer, reached through a cast to RenderPlayer that is not
     * checked first.
     */
    private static PlayerModel2 getRootPart(AbstractRemotePlayer player) {
        ModelRenderBase renderer = GameClient.getInstance().getRenderManager().getEntityRenderer(player);
        RenderPlayer playerRenderer = (RenderPlayer) renderer;

        return playerRenderer.getMainModel();
    }

    /**
     * The armor layer's bodyModel field, cast to PlayerModel2; a model of another type there
     * raises ClassCastException.
     */
    private static PlayerModel2 getLeftPart(AbstractRemotePlayer player) {
        ModelRenderBase renderer = GameClient.getInstance().getRenderManager().getEntityRenderer(player);
        RenderPlayer playerRenderer = (RenderPlayer) renderer;

        return (PlayerModel2) playerRenderer.getArmorLayer().bodyModel;
    }

    /**
     * Same lookup as getLeftPart, but it reads the armor layer's fallbackModel field.
     */
    private static PlayerModel2 getRightPart(AbstractRemotePlayer player) {
        ModelRenderBase renderer = GameClient.getInstance().getRenderManager().getEntityRenderer(player);
        RenderPlayer playerRenderer = (RenderPlayer) renderer;

        return (PlayerModel2) playerRenderer.getArmorLayer().fallbackModel;
    }

    /**
     * Clears only Z angles, and leaves the arms as they are; the head pitch shifted in
     * attachController is not undone here.
     */
    private static void resetRotation(PlayerModel2 model) {
        model.head.rotateAngleZ = 0;
        model.headwear.rotateAngleZ = 0;
        model.body.rotateAngleZ = 0;
        model.rightLeg.rotateAngleZ = 0;
        model.leftLeg.rotateAngleZ = 0;
    }

    private static Exception wrapException(Exception exception) {
        return exception;
    }

    /**
     * Encoded entries filled once by the static initializer; decryptString reads one by index and
     * never writes to this array.
     */
    private static final String[] encodedStrings;
    /**
     * Cache parallel to encodedStrings with the same size of 20, where a null slot means not yet
     * decoded. Reads and writes are not synchronized, so two first calls at once may both decode a
     * slot; the same input gives equal strings.
     */
    private static final String[] decodedStrings;

    // Decodes an entry of the string table on first use and caches it.
    private static String decryptString(int dataKey, int seed) {
        // The key is XORed with a fixed constant and masked to its low 16 bits to form the slot
        // index, which must fall within 0 to 19 or the array access throws
        // ArrayIndexOutOfBoundsException. The seed affects only decoding, not the slot, so once a
        // slot is cached a later call with any seed returns the cached text.
        dataKey = (dataKey ^ 0xffffe709) & 0xffff;

        if(decodedStrings[dataKey] == null) {

            // toCharArray returns a fresh array, so the XOR steps below never alter the stored
            // encoded string. An entry of length zero would throw ArrayIndexOutOfBoundsException
            // at toDecode[0].
            char[] toDecode = encodedStrings[dataKey].toCharArray();

            int value;

            // The low byte of the first encoded character picks a starting value from a fixed
            // table with 256 outcomes: the cases cover 0 to 254 and the default covers 255. The
            // loop below then decodes that first character like any other.
            switch (toDecode[0] & 255) {

                case 0:
                    value = 240;
                    break;
                case 1:
                    value = 153;
                    break;
                case 2:
                    value = 143;
                    break;
                case 3:
                    value = 90;
                    break;
                case 4:
                    value = 0;
                    break;
                case 5:
                    value = 222;
                    break;
                case 6:
                    value = 127;
                    break;
                case 7:
                    value = 251;
                    break;
                case 8:
                    value = 171;
                    break;
                case 9:
                    value = 193;
                    break;
                case 10:
                    value = 128;
                    break;
                case 11:
                    value = 33;
                    break;
                case 12:
                    value = 163;
                    break;
                case 13:
                    value = 186;
                    break;
                case 14:
                    value = 211;
                    break;
                case 15:
                    value = 80;
                    break;
                case 16:
                    value = 123;
                    break;
                case 17:
                    value = 50;
                    break;
                case 18:
                    value = 195;
                    break;
                case 19:
                    value = 198;
                    break;
                case 20:
                    value = 19;
                    break;
                case 21:
                    value = 13;
                    break;
                case 22:
                    value = 151;
                    break;
                case 23:
                    value = 169;
                    break;
                case 24:
                    value = 246;
                    break;
                case 25:
                    value = 84;
                    break;
                case 26:
                    value = 144;
                    break;
                case 27:
                    value = 207;
                    break;
                case 28:
                    value = 113;
                    break;
                case 29:
                    value = 75;
                    break;
                case 30:
                    value = 85;
                    break;
                case 31:
                    value = 112;
                    break;
                case 32:
                    value = 236;
                    break;
                case 33:
                    value = 3;
                    break;
                case 34:
                    value = 20;
                    break;
                case 35:
                    value = 60;
                    break;
                case 36:
                    value = 35;
                    break;
                case 37:
                    value = 31;
                    break;
                case 38:
                    value = 108;
                    break;
                case 39:
                    value = 168;
                    break;
                case 40:
                    value = 65;
                    break;
                case 41:
                    value = 178;
                    break;
                case 42:
                    value = 111;
                    break;
                case 43:
                    value = 192;
                    break;
                case 44:
                    value = 110;
                    break;
                case 45:
                    value = 182;
                    break;
                case 46:
                    value = 78;
                    break;
                case 47:
                    value = 136;
                    break;
                case 48:
                    value = 245;
                    break;
                case 49:
                    value = 98;
                    break;
                case 50:
                    value = 119;
                    break;
                case 51:
                    value = 77;
                    break;
                case 52:
                    value = 159;
                    break;
                case 53:
                    value = 9;
                    break;
                case 54:
                    value = 191;
                    break;
                case 55:
                    value = 203;
                    break;
                case 56:
                    value = 121;
                    break;
                case 57:
                    value = 71;
                    break;
                case 58:
                    value = 208;
                    break;
                case 59:
                    value = 194;
                    break;
                case 60:
                    value = 146;
                    break;
                case 61:
                    value = 63;
                    break;
                case 62:
                    value = 2;
                    break;
                case 63:
                    value = 64;
                    break;
                case 64:
                    value = 255;
                    break;
                case 65:
                    value = 209;
                    break;
                case 66:
                    value = 188;
                    break;
                case 67:
                    value = 141;
                    break;
                case 68:
                    value = 167;
                    break;
                case 69:
                    value = 114;
                    break;
                case 70:
                    value = 94;
                    break;
                case 71:
                    value = 62;
                    break;
                case 72:
                    value = 189;
                    break;
                case 73:
                    value = 1;
                    break;
                case 74:
                    value = 235;
                    break;
                case 75:
                    value = 124;
                    break;
                case 76:
                    value = 36;
                    break;
                case 77:
                    value = 37;
                    break;
                case 78:
                    value = 57;
                    break;
                case 79:
                    value = 101;
                    break;
                case 80:
                    value = 99;
                    break;
                case 81:
                    value = 210;
                    break;
                case 82:
                    value = 155;
                    break;
                case 83:
                    value = 16;
                    break;
                case 84:
                    value = 225;
                    break;
                case 85:
                    value = 227;
                    break;
                case 86:
                    value = 61;
                    break;
                case 87:
                    value = 223;
                    break;
                case 88:
                    value = 28;
                    break;
                case 89:
                    value = 173;
                    break;
                case 90:
                    value = 25;
                    break;
                case 91:
                    value = 47;
                    break;
                case 92:
                    value = 229;
                    break;
                case 93:
                    value = 234;
                    break;
                case 94:
                    value = 252;
                    break;
                case 95:
                    value = 102;
                    break;
                case 96:
                    value = 67;
                    break;
                case 97:
                    value = 81;
                    break;
                case 98:
                    value = 187;
                    break;
                case 99:
                    value = 216;
                    break;
                case 100:
                    value = 152;
                    break;
                case 101:
                    value = 116;
                    break;
                case 102:
                    value = 174;
                    break;
                case 103:
                    value = 239;
                    break;
                case 104:
                    value = 54;
                    break;
                case 105:
                    value = 158;
                    break;
                case 106:
                    value = 230;
                    break;
                case 107:
                    value = 126;
                    break;
                case 108:
                    value = 95;
                    break;
                case 109:
                    value = 89;
                    break;
                case 110:
                    value = 177;
                    break;
                case 111:
                    value = 72;
                    break;
                case 112:
                    value = 176;
                    break;
                case 113:
                    value = 221;
                    break;
                case 114:
                    value = 212;
                    break;
                case 115:
                    value = 218;
                    break;
                case 116:
                    value = 214;
                    break;
                case 117:
                    value = 74;
                    break;
                case 118:
                    value = 184;
                    break;
                case 119:
                    value = 181;
                    break;
                case 120:
                    value = 79;
                    break;
                case 121:
                    value = 42;
                    break;
                case 122:
                    value = 138;
                    break;
                case 123:
                    value = 202;
                    break;
                case 124:
                    value = 30;
                    break;
                case 125:
                    value = 82;
                    break;
                case 126:
                    value = 56;
                    break;
                case 127:
                    value = 23;
                    break;
                case 128:
                    value = 4;
                    break;
                case 129:
                    value = 69;
                    break;
                case 130:
                    value = 88;
                    break;
                case 131:
                    value = 200;
                    break;
                case 132:
                    value = 160;
                    break;
                case 133:
                    value = 39;
                    break;
                case 134:
                    value = 117;
                    break;
                case 135:
                    value = 120;
                    break;
                case 136:
                    value = 140;
                    break;
                case 137:
                    value = 135;
                    break;
                case 138:
                    value = 51;
                    break;
                case 139:
                    value = 46;
                    break;
                case 140:
                    value = 232;
                    break;
                case 141:
                    value = 161;
                    break;
                case 142:
                    value = 118;
                    break;
                case 143:
                    value = 226;
                    break;
                case 144:
                    value = 204;
                    break;
                case 145:
                    value = 7;
                    break;
                case 146:
                    value = 205;
                    break;
                case 147:
                    value = 247;
                    break;
                case 148:
                    value = 180;
                    break;
                case 149:
                    value = 162;
                    break;
                case 150:
                    value = 145;
                    break;
                case 151:
                    value = 179;
                    break;
                case 152:
                    value = 86;
                    break;
                case 153:
                    value = 48;
                    break;
                case 154:
                    value = 220;
                    break;
                case 155:
                    value = 43;
                    break;
                case 156:
                    value = 11;
                    break;
                case 157:
                    value = 107;
                    break;
                case 158:
                    value = 52;
                    break;
                case 159:
                    value = 197;
                    break;
                case 160:
                    value = 164;
                    break;
                case 161:
                    value = 40;
                    break;
                case 162:
                    value = 219;
                    break;
                case 163:
                    value = 106;
                    break;
                case 164:
                    value = 137;
                    break;
                case 165:
                    value = 154;
                    break;
                case 166:
                    value = 44;
                    break;
                case 167:
                    value = 83;
                    break;
                case 168:
                    value = 142;
                    break;
                case 169:
                    value = 32;
                    break;
                case 170:
                    value = 58;
                    break;
                case 171:
                    value = 170;
                    break;
                case 172:
                    value = 91;
                    break;
                case 173:
                    value = 73;
                    break;
                case 174:
                    value = 66;
                    break;
                case 175:
                    value = 18;
                    break;
                case 176:
                    value = 172;
                    break;
                case 177:
                    value = 27;
                    break;
                case 178:
                    value = 129;
                    break;
                case 179:
                    value = 76;
                    break;
                case 180:
                    value = 109;
                    break;
                case 181:
                    value = 87;
                    break;
                case 182:
                    value = 49;
                    break;
                case 183:
                    value = 14;
                    break;
                case 184:
                    value = 105;
                    break;
                case 185:
                    value = 190;
                    break;
                case 186:
                    value = 183;
                    break;
                case 187:
                    value = 134;
                    break;
                case 188:
                    value = 150;
                    break;
                case 189:
                    value = 228;
                    break;
                case 190:
                    value = 41;
                    break;
                case 191:
                    value = 224;
                    break;
                case 192:
                    value = 241;
                    break;
                case 193:
                    value = 70;
                    break;
                case 194:
                    value = 253;
                    break;
                case 195:
                    value = 185;
                    break;
                case 196:
                    value = 100;
                    break;
                case 197:
                    value = 132;
                    break;
                case 198:
                    value = 237;
                    break;
                case 199:
                    value = 250;
                    break;
                case 200:
                    value = 12;
                    break;
                case 201:
                    value = 59;
                    break;
                case 202:
                    value = 149;
                    break;
                case 203:
                    value = 213;
                    break;
                case 204:
                    value = 165;
                    break;
                case 205:
                    value = 196;
                    break;
                case 206:
                    value = 122;
                    break;
                case 207:
                    value = 34;
                    break;
                case 208:
                    value = 97;
                    break;
                case 209:
                    value = 156;
                    break;
                case 210:
                    value = 5;
                    break;
                case 211:
                    value = 15;
                    break;
                case 212:
                    value = 148;
                    break;
                case 213:
                    value = 139;
                    break;
                case 214:
                    value = 133;
                    break;
                case 215:
                    value = 131;
                    break;
                case 216:
                    value = 249;
                    break;
                case 217:
                    value = 24;
                    break;
                case 218:
                    value = 10;
                    break;
                case 219:
                    value = 8;
                    break;
                case 220:
                    value = 254;
                    break;
                case 221:
                    value = 103;
                    break;
                case 222:
                    value = 104;
                    break;
                case 223:
                    value = 201;
                    break;
                case 224:
                    value = 96;
                    break;
                case 225:
                    value = 125;
                    break;
                case 226:
                    value = 238;
                    break;
                case 227:
                    value = 175;
                    break;
                case 228:
                    value = 29;
                    break;
                case 229:
                    value = 68;
                    break;
                case 230:
                    value = 130;
                    break;
                case 231:
                    value = 242;
                    break;
                case 232:
                    value = 147;
                    break;
                case 233:
                    value = 22;
                    break;
                case 234:
                    value = 199;
                    break;
                case 235:
                    value = 233;
                    break;
                case 236:
                    value = 243;
                    break;
                case 237:
                    value = 231;
                    break;
                case 238:
                    value = 55;
                    break;
                case 239:
                    value = 6;
                    break;
                case 240:
                    value = 21;
                    break;
                case 241:
                    value = 26;
                    break;
                case 242:
                    value = 166;
                    break;
                case 243:
                    value = 206;
                    break;
                case 244:
                    value = 244;
                    break;
                case 245:
                    value = 217;
                    break;
                case 246:
                    value = 45;
                    break;
                case 247:
                    value = 248;
                    break;
                case 248:
                    value = 53;
                    break;
                case 249:
                    value = 93;
                    break;
                case 250:
                    value = 17;
                    break;
                case 251:
                    value = 157;
                    break;
                case 252:
                    value = 215;
                    break;
                case 253:
                    value = 38;
                    break;
                case 254:
                    value = 92;
                    break;
                default:
                    value = 115;
                    break;
            }

            int decodeIndex = value;
            // Key for even positions: low byte of the seed minus the table value, wrapped into 0
            // to 255. Example: a seed low byte of 10 and a table value of 200 give -190, and
            // adding 256 yields 66.
            int decodeA = (seed & 255) - decodeIndex;

            if(decodeA < 0) {
                decodeA += 256;
            }

            // Key for odd positions: bits 8 to 15 of the seed, with the same subtraction and wrap.
            // Example: seed 0x1234 gives 0x12, which is 18, and with a table value of 20 this is
            // -2, which wraps to 254.
            int decodeB = ((seed & 65535) >>> 8) - decodeIndex;

            if(decodeB < 0) {
                decodeB += 256;
            }

            // Even and odd characters each use their own rolling key.
            for(int decodeIndex2 = 0; decodeIndex2 < toDecode.length; decodeIndex2++) {

                // Each key is rotated right by three bits within a byte, (k >>> 3 | k << 5) & 255,
                // then XORed with the character just decoded, so every output character feeds the
                // next key of the same parity. Example: key 0x01 rotates to 0x20, and with a
                // decoded character of 0x41 the next key is 0x61. Because the mask keeps keys
                // below 256, only the low byte of a character changes the key, and a changed
                // character alters every later character of that parity.
                if(decodeIndex2 % 2 == 0) {
                    toDecode[decodeIndex2] ^= decodeA;
                    decodeA = ((decodeA >>> 3 | decodeA << 5) ^ toDecode[decodeIndex2]) & 255;
                } else {
                    toDecode[decodeIndex2] ^= decodeB;
                    decodeB = ((decodeB >>> 3 | decodeB << 5) ^ toDecode[decodeIndex2]) & 255;
                }
            }

            // Interned, so equal decoded strings share one instance; attachController still
            // compares them with equals.
            decodedStrings[dataKey] = new String(toDecode).intern();
        }

        return decodedStrings[dataKey];
    }

    static {
        // Unpacks the encoded string table from two length-prefixed pools.
        String[] strings = new String[20];
        // stringCount runs across both pools, so together they may hold at most 20 slices; one
        // more would make the store into strings throw ArrayIndexOutOfBoundsException.
        int stringCount = 0;
        String encodedString_0 = "";
        int encodedLength = "".length();
        // Length of the first slice of the first pool; each later length is read from the pool as
        // a prefix character just before its slice.
        int length = 6;
        // Starts at -1 because each slice begins at ++position.
        int position = -1;
        // Per-pool value combined with the cycling seven-value key below; the second pool sets a
        // different one.
        int xorBase = 121;
        boolean secondPool = false;

        while (true) {
            // Java evaluates ++position before position + length, so the slice runs from
            // position+1 up to position+1+length. Example: position -1 and length 6 give
            // substring(0, 6); position then becomes 6, the character at index 6 gives the next
            // length L, and the next slice is substring(7, 7 + L).
            String substring = encodedString_0.substring(++position, position + length);
            char[] chars = substring.toCharArray();
            int innerCounter = 0;

            // A do-while runs its body at least once, so a slice of length zero would throw on
            // chars[0]; every slice must hold at least one character.
            do {
                int magicXor;

                // The key repeats every seven characters and starts again at the first key for
                // each slice, because innerCounter is reset to 0 per slice.
                switch (innerCounter % 7) {
                    case 0:
                        magicXor = 53;
                        break;
                    case 1:
                        magicXor = 63;
                        break;
                    case 2:
                        magicXor = 76;
                        break;
                    case 3:
                        magicXor = 62;
                        break;
                    case 4:
                        magicXor = 55;
                        break;
                    case 5:
                        magicXor = 112;
                        break;
                    default:
                        magicXor = 69;
                        break;
                }

                // Each character is XORed with xorBase ^ magicXor, so the same position within a
                // slice decodes differently in the two pools.
                chars[innerCounter] = (char) (chars[innerCounter] ^ (xorBase ^ magicXor));
                innerCounter++;
            } while (innerCounter < chars.length);

            strings[stringCount++] = new String(chars).intern();

            // If the advanced position is still inside the pool, the character there is the next
            // slice's length and the loop goes on; otherwise this pool is done.
            if ((position += length) < encodedLength) {
                length = encodedString_0.charAt(position);
                continue;
            }

            // Leaves the loop after the second pool ends; after the first pool control falls
            // through to the switch below instead.
            if (secondPool) {
                break;
            }

            // Switches to the second pool: a new source string, a first slice length of 10 given
            // as the char '\n', position back at -1 and a different xorBase. stringCount is not
            // reset, so the second pool's strings follow the first pool's in the table.
            encodedString_0 = "";
            encodedLength = "".length();
            length = '\n';
            position = -1;
            xorBase = 14;
            secondPool = true;
        }

        // The unpacked slices become the table that decryptString indexes, and the cache starts
        // all null with the same size.
        encodedStrings = strings;
        decodedStrings = new String[20];

        // The collections are created at the end of the static initializer, so once the class is
        // initialized no method sees them null; entries starts empty.
        entries = new ArrayList<>();
        controllers = new WeakHashMap<>();
        pendingUpdates = new ArrayList<>();
    }

}
