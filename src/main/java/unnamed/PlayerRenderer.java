/*
 * Draws an item stack by choosing one of this class's renderers or models from the stack's item
 * and passing it to the shared render dispatcher, or, for two item kinds, by drawing directly with
 * matrix pushes and GL state changes. The one-argument render call forwards a partial-tick value
 * of 1.0 to the main dispatch method. That method tests the item by identity against a fixed
 * sequence of items and block items, then falls back to a per-kind layer renderer or the default
 * model. The decorated-item and skull branches read their tag keys through a private decoder,
 * which reads a static table and caches each result. Class initialisation fills that table, builds
 * the per-kind layer holders and only then creates the public shared instance.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import java.util.UUID;

import net.sylafen.container.CapeModel;
import net.sylafen.container.CopperMaterial;
import net.sylafen.container.LeftArmModel;
import net.sylafen.container.LeftLegModel;
import net.sylafen.container.RightArmModel;
import net.sylafen.container.RightLegModel;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds one reusable renderer or model per special item kind. Several of them (held item, elytra,
 * cape) are reconfigured from the incoming stack just before drawing, so consecutive calls on one
 * instance share that state rather than getting fresh objects.
 */
public class PlayerRenderer {
    /**
     * Fallback model for any item whose block is not a PlayerEntityCheck, built with the DEFAULT
     * texture set.
     */
    private final ModelPart defaultModel;
    /**
     * Same model type as the fallback but built with the ALTERNATE texture set; it is drawn only
     * for the item of the ARMOR block.
     */
    private final ModelPart armorModel;
    private final CopperMaterial copperMaterial;
    private final RightArmModel rightArmModel;
    private final LeftArmModel leftArmModel;
    private final RightLegModel rightLegModel;
    private final LeftLegModel leftLegModel;
    private final CapeModel capeModel;
    private final HeadWearRenderer headWearRenderer;
    /**
     * Shared by the HELD_ITEM branch, which loads it with false, and the DECORATED_ITEM branch,
     * which loads it with true and then reads its text, lines and colours to pick a texture.
     */
    private final HeldItemRenderer2 heldItemRenderer;
    private final ElytraModel elytraModel;
    private final ProfileHelper profileHelper;
    private final ItemRenderer itemRenderer;
    /**
     * One holder per block kind, indexed by BlockKind.getIndex(), with 16 slots. The static
     * initialiser fills it before the shared instance is created, and the fallback branch of
     * renderWithPartialTicks reads it.
     */
    private static final RenderLayerHolder[] layerRenderers;

    /**
     * Assigned as the last step of class initialisation and not final, so code that reassigns it
     * replaces the renderer seen through this field.
     */
    public static PlayerRenderer instance;
    /**
     * Source table read by decodeString; each slot is decoded at most once, and the result goes
     * into the matching slot of decodedStrings.
     */
    private static final String[] encryptedStrings;
    /**
     * Parallel cache for encryptedStrings. A null slot means that entry has not been decoded yet.
     */
    private static final String[] decodedStrings;
    
    /**
     * Creates each sub-renderer once per instance; the dispatch method then reuses them on every
     * call instead of allocating per draw.
     */
    public PlayerRenderer() {
        this.defaultModel = new ModelPart(ModelTextures.DEFAULT);
        this.armorModel = new ModelPart(ModelTextures.ALTERNATE);
        this.copperMaterial = new CopperMaterial();
        this.rightArmModel = new RightArmModel();
        this.leftArmModel = new LeftArmModel();
        this.rightLegModel = new RightLegModel();
        this.leftLegModel = new LeftLegModel();
        this.capeModel = new CapeModel();
        this.headWearRenderer = new HeadWearRenderer();
        this.heldItemRenderer = new HeldItemRenderer2();
        this.elytraModel = new ElytraModel();
        this.profileHelper = new ProfileHelper();
        this.itemRenderer = new ItemRenderer();
    }
    
    /**
     * Convenience entry that draws with a partial-tick value of 1.0.
     */
    public void render(final ItemStack itemStack) {
        this.renderWithPartialTicks(itemStack, 1.0f);
    }
    
    /**
     * Checks run in a fixed order and the first match wins, so HELD_ITEM is handled before any
     * other kind, and block items are compared only after the plain items ELYTRA, CAPE,
     * DECORATED_ITEM and SKULL. Items are compared by reference with ==, so only the exact
     * registered item objects match. Only some branches pass partialTicks on. The elytra, cape,
     * decorated-item and skull branches ignore it.
     */
    public void renderWithPartialTicks(final ItemStack stack, final float partialTicks) {
        // Nothing is rendered unless the flag is set
        final boolean enabled = Flags.isEnabled();
        final Item item = stack.getItem();
        // Tested ahead of the other kinds, so a HELD_ITEM stack never reaches the later branches
        // even when enabled is true.
        if (enabled && item == Items.HELD_ITEM) {
            // The false argument distinguishes this load from the decorated-item branch below,
            // which loads the same renderer with true.
            this.heldItemRenderer.loadFromNbt(stack, false);
            RenderDispatcher.instance.render(this.heldItemRenderer, 0.0, 0.0, 0.0, 0.0f, partialTicks);
        }
        else if (enabled) {
            // The elytra and cape branches use the dispatcher overload without partialTicks, after
            // first configuring the model from the stack.
            if (item == Items.ELYTRA) {
                this.elytraModel.setup(stack);
                RenderDispatcher.instance.render(this.elytraModel, 0.0, 0.0, 0.0, 0.0f);
            }
            else if (item == Items.CAPE) {
                this.capeModel.prepare(stack);
                RenderDispatcher.instance.render(this.capeModel, 0.0, 0.0, 0.0, 0.0f);
            }
            else if (item == Items.DECORATED_ITEM) {
                final ParticleWorld particleWorld;
                final NamespacedId resource;
                // The texture depends on whether the stack carries the decoded sub-tag. If it
                // does, the held-item renderer is loaded from the stack and its text, line and
                // colour data pick a texture through TextureSet.LOOKUP. If it does not,
                // TextureSet.DEFAULT is used and the held-item renderer is left as it was.
                if (stack.getSubTag(decodeString(14454, -10324)) != null) {
                    this.heldItemRenderer.loadFromNbt(stack, true);
                    particleWorld = GameClient.getInstance().getParticleWorld();
                    // The three getters read state set by loadFromNbt on the line above, so that
                    // load must come first or the lookup would see data from the previous stack.
                    resource = TextureSet.LOOKUP.resolve(this.heldItemRenderer.getPlainText(), this.heldItemRenderer.getLines(), this.heldItemRenderer.getColors());
                }
                else {
                    particleWorld = GameClient.getInstance().getParticleWorld();
                    resource = TextureSet.DEFAULT;
                }
                // The texture is bound before the item renderer draws, so the draw uses the
                // texture chosen above.
                particleWorld.bindTexture(resource);
                GlStateManager.pushMatrix();
                // Multiplying Y and Z by -1 flips the model on those two axes. The surrounding
                // push and pop keep the flip from leaking into whatever is drawn afterwards.
                GlStateManager.scale(1.0f, -1.0f, -1.0f);
                this.itemRenderer.render();
                GlStateManager.popMatrix();
            } else if (item == Items.SKULL) {
            	// Stays null when the stack has no tag or no usable entry under the decoded key,
            	// and null is then passed straight to the skull draw.
            	GameProfile profile = null;
            	if (stack.hasTagCompound()) {
            		final NbtCompound tagCompound = stack.getTagCompound();
            		boolean skipProfile;
            		// The second argument of hasKey selects the entry type. Type 10 is read back
            		// with getCompound here, and type 8 below is read with getString, so a
            		// compound entry is used directly and a string entry is treated as a name.
            		if (tagCompound.hasKey(decodeString(14455, 8874), 10)) {
            			profile = NbtHelper.readGameProfile(tagCompound.getCompound(decodeString(14455, 8874)));
            		} else {
            			// StringUtils.isBlank treats empty and whitespace-only text as blank, so a
            			// string entry of "   " skips the profile lookup just as a missing entry
            			// does.
            			if (tagCompound.hasKey(decodeString(14455, 8874), 8)) {
            				skipProfile = StringUtils.isBlank(tagCompound.getString(decodeString(14455, 8874)));
            			} else {
            				skipProfile = true;
            			}
            			if (!skipProfile) {
            				// The profile is built from the name alone with a null UUID and handed
            				// to ProfileHelper.fetchProfile. Its result is both drawn and written
            				// back.
            				final GameProfile gameProfile = new GameProfile((UUID)null, tagCompound.getString(decodeString(14455, 8874)));
            				profile = ProfileHelper.fetchProfile(gameProfile);
            				// The string entry is replaced by a compound written from the fetched
            				// profile. On the next call with this stack, the hasKey check for type
            				// 10 succeeds, so the profile is read from the tag and the name lookup
            				// runs only once. This changes the stack's own tag.
            				tagCompound.remove(decodeString(14455, 8874));
            				tagCompound.put(decodeString(14455, 8874), NbtHelper.writeGameProfile(new NbtCompound(), profile));
            			}
            		}
            	}
                // When ItemStack2.instance is null the skull is not drawn. Any tag rewrite above
                // has already happened by then.
                if (ItemStack2.instance != null) {
                	GlStateManager.pushMatrix();
                	// Face culling is switched off only for the skull draw and switched back on
                	// before the pop, so later draws see culling enabled again.
                	GlStateManager.disableCullFace();
                	// Drawn at the origin facing Direction.UP with 180.0f, passing the item damage
                	// and the possibly null profile through unchanged.
                	ItemStack2.instance.render(0.0f, 0.0f, 0.0f, Direction.UP, 180.0f, stack.getItemDamage(), profile, -1, 0.0f);
                	GlStateManager.enableCullFace();
                	GlStateManager.popMatrix();
                }
            } else if (item == Item.getItemFromBlock(Blocks.HEAD_WEAR)) {
            	RenderDispatcher.instance.render(this.headWearRenderer, 0.0, 0.0, 0.0, 0.0f, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.ARMOR)) {
            	RenderDispatcher.instance.render(this.armorModel, 0.0, 0.0, 0.0, 0.0f, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.COPPER)) {
            	// Copper and the four limb models use the dispatcher overload that takes three
            	// coordinates and partialTicks, without the extra 0.0f the other block branches
            	// pass.
            	RenderDispatcher.instance.render(this.copperMaterial, 0.0, 0.0, 0.0, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.RIGHT_ARM)) {
            	RenderDispatcher.instance.render(this.rightArmModel, 0.0, 0.0, 0.0, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.LEFT_ARM)) {
            	RenderDispatcher.instance.render(this.leftArmModel, 0.0, 0.0, 0.0, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.RIGHT_LEG)) {
            	RenderDispatcher.instance.render(this.rightLegModel, 0.0, 0.0, 0.0, partialTicks);
            } else if (item == Item.getItemFromBlock(Blocks.LEFT_LEG)) {
            	RenderDispatcher.instance.render(this.leftLegModel, 0.0, 0.0, 0.0, partialTicks);
            } else {
            	// Fallback for every item not matched above. The layer renderer path is used only
            	// when the item's block is a PlayerEntityCheck, and instanceof is false for a null
            	// lookup result, so that case also gets the default model.
            	RenderDispatcher dispatcher;
            	boolean useDefault;
            	if (Block.lookup(item) instanceof PlayerEntityCheck) {
            		dispatcher = RenderDispatcher.instance;
            		useDefault = false;
            	} else {
            		useDefault = true;
            		dispatcher = null;
            	}
            	if (!useDefault) {
            		// The index from kindOfWorld(item).getIndex() must lie in 0 to 15 to fit the
            		// 16-slot array, and it reads the holder that class initialisation stored for
            		// that kind.
            		dispatcher.render(PlayerRenderer.layerRenderers[PlayerEntityCheck.kindOfWorld(item).getIndex()], 0.0, 0.0, 0.0, 0.0f, partialTicks);
            	} else {
            		RenderDispatcher.instance.render(this.defaultModel, 0.0, 0.0, 0.0, 0.0f, partialTicks);
            	}
            }
        }
    }

    // Decodes an entry of the string table once and caches the result
    private static String decodeString(final int orig, final int key) {
        // Maps the caller's number to a table slot by XOR with 0x3877 and keeping 16 bits. For
        // example, orig 14455 gives slot 0 and orig 14454 gives slot 1, the two slots the tables
        // hold.
        final int index = (orig ^ 0x3877) & 0xFFFF;
        // Decoding happens only on the first request for a slot. Later calls with the same orig
        // return the cached string no matter what key they pass.
        if (PlayerRenderer.decodedStrings[index] == null) {
            final char[] chars = PlayerRenderer.encryptedStrings[index].toCharArray();
            int seed = 0;
            // The low byte of the first character picks a seed through this 256-way switch. Cases
            // cover 0 to 254, and the default handles 255, the only value of chars[0] & 0xFF left
            // without a case.
            switch (chars[0] & 0xFF) {
                case 0: {
                    seed = 101;
                    break;
                }
                case 1: {
                    seed = 52;
                    break;
                }
                case 2: {
                    seed = 200;
                    break;
                }
                case 3: {
                    seed = 196;
                    break;
                }
                case 4: {
                    seed = 141;
                    break;
                }
                case 5: {
                    seed = 246;
                    break;
                }
                case 6: {
                    seed = 165;
                    break;
                }
                case 7: {
                    seed = 237;
                    break;
                }
                case 8: {
                    seed = 160;
                    break;
                }
                case 9: {
                    seed = 195;
                    break;
                }
                case 10: {
                    seed = 225;
                    break;
                }
                case 11: {
                    seed = 243;
                    break;
                }
                case 12: {
                    seed = 215;
                    break;
                }
                case 13: {
                    seed = 248;
                    break;
                }
                case 14: {
                    seed = 99;
                    break;
                }
                case 15: {
                    seed = 54;
                    break;
                }
                case 16: {
                    seed = 219;
                    break;
                }
                case 17: {
                    seed = 239;
                    break;
                }
                case 18: {
                    seed = 38;
                    break;
                }
                case 19: {
                    seed = 92;
                    break;
                }
                case 20: {
                    seed = 16;
                    break;
                }
                case 21: {
                    seed = 111;
                    break;
                }
                case 22: {
                    seed = 63;
                    break;
                }
                case 23: {
                    seed = 214;
                    break;
                }
                case 24: {
                    seed = 116;
                    break;
                }
                case 25: {
                    seed = 187;
                    break;
                }
                case 26: {
                    seed = 125;
                    break;
                }
                case 27: {
                    seed = 156;
                    break;
                }
                case 28: {
                    seed = 19;
                    break;
                }
                case 29: {
                    seed = 150;
                    break;
                }
                case 30: {
                    seed = 183;
                    break;
                }
                case 31: {
                    seed = 34;
                    break;
                }
                case 32: {
                    seed = 181;
                    break;
                }
                case 33: {
                    seed = 144;
                    break;
                }
                case 34: {
                    seed = 94;
                    break;
                }
                case 35: {
                    seed = 67;
                    break;
                }
                case 36: {
                    seed = 124;
                    break;
                }
                case 37: {
                    seed = 65;
                    break;
                }
                case 38: {
                    seed = 184;
                    break;
                }
                case 39: {
                    seed = 123;
                    break;
                }
                case 40: {
                    seed = 129;
                    break;
                }
                case 41: {
                    seed = 114;
                    break;
                }
                case 42: {
                    seed = 194;
                    break;
                }
                case 43: {
                    seed = 119;
                    break;
                }
                case 44: {
                    seed = 87;
                    break;
                }
                case 45: {
                    seed = 120;
                    break;
                }
                case 46: {
                    seed = 163;
                    break;
                }
                case 47: {
                    seed = 146;
                    break;
                }
                case 48: {
                    seed = 97;
                    break;
                }
                case 49: {
                    seed = 113;
                    break;
                }
                case 50: {
                    seed = 74;
                    break;
                }
                case 51: {
                    seed = 201;
                    break;
                }
                case 52: {
                    seed = 32;
                    break;
                }
                case 53: {
                    seed = 234;
                    break;
                }
                case 54: {
                    seed = 236;
                    break;
                }
                case 55: {
                    seed = 167;
                    break;
                }
                case 56: {
                    seed = 175;
                    break;
                }
                case 57: {
                    seed = 36;
                    break;
                }
                case 58: {
                    seed = 83;
                    break;
                }
                case 59: {
                    seed = 29;
                    break;
                }
                case 60: {
                    seed = 228;
                    break;
                }
                case 61: {
                    seed = 85;
                    break;
                }
                case 62: {
                    seed = 37;
                    break;
                }
                case 63: {
                    seed = 132;
                    break;
                }
                case 64: {
                    seed = 55;
                    break;
                }
                case 65: {
                    seed = 26;
                    break;
                }
                case 66: {
                    seed = 8;
                    break;
                }
                case 67: {
                    seed = 231;
                    break;
                }
                case 68: {
                    seed = 45;
                    break;
                }
                case 69: {
                    seed = 164;
                    break;
                }
                case 70: {
                    seed = 178;
                    break;
                }
                case 71: {
                    seed = 80;
                    break;
                }
                case 72: {
                    seed = 72;
                    break;
                }
                case 73: {
                    seed = 254;
                    break;
                }
                case 74: {
                    seed = 78;
                    break;
                }
                case 75: {
                    seed = 22;
                    break;
                }
                case 76: {
                    seed = 217;
                    break;
                }
                case 77: {
                    seed = 30;
                    break;
                }
                case 78: {
                    seed = 49;
                    break;
                }
                case 79: {
                    seed = 4;
                    break;
                }
                case 80: {
                    seed = 186;
                    break;
                }
                case 81: {
                    seed = 207;
                    break;
                }
                case 82: {
                    seed = 211;
                    break;
                }
                case 83: {
                    seed = 40;
                    break;
                }
                case 84: {
                    seed = 107;
                    break;
                }
                case 85: {
                    seed = 213;
                    break;
                }
                case 86: {
                    seed = 189;
                    break;
                }
                case 87: {
                    seed = 148;
                    break;
                }
                case 88: {
                    seed = 62;
                    break;
                }
                case 89: {
                    seed = 251;
                    break;
                }
                case 90: {
                    seed = 220;
                    break;
                }
                case 91: {
                    seed = 33;
                    break;
                }
                case 92: {
                    seed = 170;
                    break;
                }
                case 93: {
                    seed = 157;
                    break;
                }
                case 94: {
                    seed = 82;
                    break;
                }
                case 95: {
                    seed = 58;
                    break;
                }
                case 96: {
                    seed = 77;
                    break;
                }
                case 97: {
                    seed = 13;
                    break;
                }
                case 98: {
                    seed = 149;
                    break;
                }
                case 99: {
                    seed = 104;
                    break;
                }
                case 100: {
                    seed = 127;
                    break;
                }
                case 101: {
                    seed = 212;
                    break;
                }
                case 102: {
                    seed = 135;
                    break;
                }
                case 103: {
                    seed = 73;
                    break;
                }
                case 104: {
                    seed = 247;
                    break;
                }
                case 105: {
                    seed = 205;
                    break;
                }
                case 106: {
                    seed = 76;
                    break;
                }
                case 107: {
                    seed = 96;
                    break;
                }
                case 108: {
                    seed = 197;
                    break;
                }
                case 109: {
                    seed = 138;
                    break;
                }
                case 110: {
                    seed = 218;
                    break;
                }
                case 111: {
                    seed = 198;
                    break;
                }
                case 112: {
                    seed = 66;
                    break;
                }
                case 113: {
                    seed = 229;
                    break;
                }
                case 114: {
                    seed = 203;
                    break;
                }
                case 115: {
                    seed = 154;
                    break;
                }
                case 116: {
                    seed = 131;
                    break;
                }
                case 117: {
                    seed = 230;
                    break;
                }
                case 118: {
                    seed = 91;
                    break;
                }
                case 119: {
                    seed = 41;
                    break;
                }
                case 120: {
                    seed = 47;
                    break;
                }
                case 121: {
                    seed = 161;
                    break;
                }
                case 122: {
                    seed = 35;
                    break;
                }
                case 123: {
                    seed = 64;
                    break;
                }
                case 124: {
                    seed = 53;
                    break;
                }
                case 125: {
                    seed = 93;
                    break;
                }
                case 126: {
                    seed = 43;
                    break;
                }
                case 127: {
                    seed = 117;
                    break;
                }
                case 128: {
                    seed = 199;
                    break;
                }
                case 129: {
                    seed = 110;
                    break;
                }
                case 130: {
                    seed = 176;
                    break;
                }
                case 131: {
                    seed = 2;
                    break;
                }
                case 132: {
                    seed = 17;
                    break;
                }
                case 133: {
                    seed = 185;
                    break;
                }
                case 134: {
                    seed = 250;
                    break;
                }
                case 135: {
                    seed = 180;
                    break;
                }
                case 136: {
                    seed = 221;
                    break;
                }
                case 137: {
                    seed = 240;
                    break;
                }
                case 138: {
                    seed = 70;
                    break;
                }
                case 139: {
                    seed = 112;
                    break;
                }
                case 140: {
                    seed = 95;
                    break;
                }
                case 141: {
                    seed = 105;
                    break;
                }
                case 142: {
                    seed = 224;
                    break;
                }
                case 143: {
                    seed = 11;
                    break;
                }
                case 144: {
                    seed = 27;
                    break;
                }
                case 145: {
                    seed = 51;
                    break;
                }
                case 146: {
                    seed = 71;
                    break;
                }
                case 147: {
                    seed = 238;
                    break;
                }
                case 148: {
                    seed = 84;
                    break;
                }
                case 149: {
                    seed = 7;
                    break;
                }
                case 150: {
                    seed = 188;
                    break;
                }
                case 151: {
                    seed = 133;
                    break;
                }
                case 152: {
                    seed = 98;
                    break;
                }
                case 153: {
                    seed = 249;
                    break;
                }
                case 154: {
                    seed = 204;
                    break;
                }
                case 155: {
                    seed = 177;
                    break;
                }
                case 156: {
                    seed = 192;
                    break;
                }
                case 157: {
                    seed = 5;
                    break;
                }
                case 158: {
                    seed = 81;
                    break;
                }
                case 159: {
                    seed = 15;
                    break;
                }
                case 160: {
                    seed = 191;
                    break;
                }
                case 161: {
                    seed = 179;
                    break;
                }
                case 162: {
                    seed = 118;
                    break;
                }
                case 163: {
                    seed = 162;
                    break;
                }
                case 164: {
                    seed = 172;
                    break;
                }
                case 165: {
                    seed = 24;
                    break;
                }
                case 166: {
                    seed = 242;
                    break;
                }
                case 167: {
                    seed = 139;
                    break;
                }
                case 168: {
                    seed = 10;
                    break;
                }
                case 169: {
                    seed = 69;
                    break;
                }
                case 170: {
                    seed = 173;
                    break;
                }
                case 171: {
                    seed = 61;
                    break;
                }
                case 172: {
                    seed = 60;
                    break;
                }
                case 173: {
                    seed = 108;
                    break;
                }
                case 174: {
                    seed = 169;
                    break;
                }
                case 175: {
                    seed = 208;
                    break;
                }
                case 176: {
                    seed = 159;
                    break;
                }
                case 177: {
                    seed = 44;
                    break;
                }
                case 178: {
                    seed = 122;
                    break;
                }
                case 179: {
                    seed = 145;
                    break;
                }
                case 180: {
                    seed = 241;
                    break;
                }
                case 181: {
                    seed = 210;
                    break;
                }
                case 182: {
                    seed = 23;
                    break;
                }
                case 183: {
                    seed = 50;
                    break;
                }
                case 184: {
                    seed = 147;
                    break;
                }
                case 185: {
                    seed = 245;
                    break;
                }
                case 186: {
                    seed = 206;
                    break;
                }
                case 187: {
                    seed = 227;
                    break;
                }
                case 188: {
                    seed = 171;
                    break;
                }
                case 189: {
                    seed = 79;
                    break;
                }
                case 190: {
                    seed = 0;
                    break;
                }
                case 191: {
                    seed = 128;
                    break;
                }
                case 192: {
                    seed = 233;
                    break;
                }
                case 193: {
                    seed = 39;
                    break;
                }
                case 194: {
                    seed = 20;
                    break;
                }
                case 195: {
                    seed = 140;
                    break;
                }
                case 196: {
                    seed = 103;
                    break;
                }
                case 197: {
                    seed = 31;
                    break;
                }
                case 198: {
                    seed = 222;
                    break;
                }
                case 199: {
                    seed = 244;
                    break;
                }
                case 200: {
                    seed = 25;
                    break;
                }
                case 201: {
                    seed = 168;
                    break;
                }
                case 202: {
                    seed = 151;
                    break;
                }
                case 203: {
                    seed = 255;
                    break;
                }
                case 204: {
                    seed = 42;
                    break;
                }
                case 205: {
                    seed = 18;
                    break;
                }
                case 206: {
                    seed = 216;
                    break;
                }
                case 207: {
                    seed = 46;
                    break;
                }
                case 208: {
                    seed = 3;
                    break;
                }
                case 209: {
                    seed = 102;
                    break;
                }
                case 210: {
                    seed = 28;
                    break;
                }
                case 211: {
                    seed = 166;
                    break;
                }
                case 212: {
                    seed = 158;
                    break;
                }
                case 213: {
                    seed = 182;
                    break;
                }
                case 214: {
                    seed = 56;
                    break;
                }
                case 215: {
                    seed = 86;
                    break;
                }
                case 216: {
                    seed = 202;
                    break;
                }
                case 217: {
                    seed = 130;
                    break;
                }
                case 218: {
                    seed = 152;
                    break;
                }
                case 219: {
                    seed = 137;
                    break;
                }
                case 220: {
                    seed = 75;
                    break;
                }
                case 221: {
                    seed = 134;
                    break;
                }
                case 222: {
                    seed = 106;
                    break;
                }
                case 223: {
                    seed = 121;
                    break;
                }
                case 224: {
                    seed = 1;
                    break;
                }
                case 225: {
                    seed = 88;
                    break;
                }
                case 226: {
                    seed = 209;
                    break;
                }
                case 227: {
                    seed = 126;
                    break;
                }
                case 228: {
                    seed = 90;
                    break;
                }
                case 229: {
                    seed = 232;
                    break;
                }
                case 230: {
                    seed = 190;
                    break;
                }
                case 231: {
                    seed = 6;
                    break;
                }
                case 232: {
                    seed = 193;
                    break;
                }
                case 233: {
                    seed = 253;
                    break;
                }
                case 234: {
                    seed = 142;
                    break;
                }
                case 235: {
                    seed = 109;
                    break;
                }
                case 236: {
                    seed = 48;
                    break;
                }
                case 237: {
                    seed = 9;
                    break;
                }
                case 238: {
                    seed = 174;
                    break;
                }
                case 239: {
                    seed = 153;
                    break;
                }
                case 240: {
                    seed = 235;
                    break;
                }
                case 241: {
                    seed = 155;
                    break;
                }
                case 242: {
                    seed = 136;
                    break;
                }
                case 243: {
                    seed = 115;
                    break;
                }
                case 244: {
                    seed = 59;
                    break;
                }
                case 245: {
                    seed = 14;
                    break;
                }
                case 246: {
                    seed = 223;
                    break;
                }
                case 247: {
                    seed = 68;
                    break;
                }
                case 248: {
                    seed = 89;
                    break;
                }
                case 249: {
                    seed = 12;
                    break;
                }
                case 250: {
                    seed = 226;
                    break;
                }
                case 251: {
                    seed = 252;
                    break;
                }
                case 252: {
                    seed = 143;
                    break;
                }
                case 253: {
                    seed = 57;
                    break;
                }
                case 254: {
                    seed = 21;
                    break;
                }
                default: {
                    seed = 100;
                    break;
                }
            }
            // The seed is subtracted from each byte of key and the result is wrapped back into 0
            // to 255. For example, key 8874 is 0x22AA, so its low byte is 170 and its high byte
            // 34. With the default seed 100, evenKey becomes 70 and oddKey becomes 34 - 100 = -66,
            // plus 256, which is 190.
            int offset = seed;
            int evenKey = (key & 0xFF) - offset;
            if (evenKey < 0) {
                evenKey += 256;
            }
            int oddKey = ((key & 0xFFFF) >>> 8) - offset;
            if (oddKey < 0) {
                oddKey += 256;
            }
            // Even positions use evenKey and odd positions use oddKey. After each character is
            // restored, its key is rotated right by 3 within 8 bits and XORed with that restored
            // character. For example, 70 rotates to 8 | 192 = 200 before the XOR. Each key
            // therefore depends on every earlier character of the same parity, so the loop must
            // run front to back.
            for (int i = 0; i < chars.length; ++i) {
                if (i % 2 == 0) {
                    chars[i] ^= (char)evenKey;
                    evenKey = ((evenKey >>> 3 | evenKey << 5) ^ chars[i]) & 0xFF;
                }
                else {
                    chars[i] ^= (char)oddKey;
                    oddKey = ((oddKey >>> 3 | oddKey << 5) ^ chars[i]) & 0xFF;
                }
            }
            // Interning lets equal decoded strings share one instance. Storing it in the cache
            // makes every later call for this slot skip decoding.
            PlayerRenderer.decodedStrings[index] = new String(chars).intern();
        }
        return PlayerRenderer.decodedStrings[index];
    }
    
    private static WrappedException rethrow(final WrappedException ex) {
        return ex;
    }
    
    // Unpacks the string table, then builds the layer renderers and the shared instance
    static {
        // Two slots, matching the two table indices decodeString can produce and the size of
        // decodedStrings below.
        final String[] strings = new String[2];
        int count = 0;
        final String packed = "";
        final int packedLength = packed.length();
        // The first chunk has a fixed length of 10. After each chunk, the character at the new
        // position gives the next chunk's length. The increment at the top of the loop then steps
        // past that length character, so position starts at -1 so that the first chunk begins at
        // 0.
        int chunkLength = 10;
        int position = -1;
        while (true) {
            position++;
            final char[] chars = packed.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // The mask cycles with period 7 over the chunk's character positions, and each
                // character is XORed with 72 ^ mask. For example, position 0 uses 72 ^ 60 = 116
                // and position 7 reuses that same value.
                switch (index % 7) {
                    case 0: {
                        mask = 60;
                        break;
                    }
                    case 1: {
                        mask = 109;
                        break;
                    }
                    case 2: {
                        mask = 2;
                        break;
                    }
                    case 3: {
                        mask = 74;
                        break;
                    }
                    case 4: {
                        mask = 106;
                        break;
                    }
                    case 5: {
                        mask = 95;
                        break;
                    }
                    default: {
                        mask = 119;
                        break;
                    }
                }
                chars[index] = (char)(chars[index] ^ (72 ^ mask));
                index++;
            } while (index < chars.length);
            // Each decoded chunk fills the next slot of strings, so the number of chunks must not
            // exceed its two slots.
            strings[count++] = new String(chars).intern();
            // The loop stops once the position after a chunk reaches or passes the end, so the
            // last chunk is not followed by a length character.
            if ((position += chunkLength) >= packedLength) {
                break;
            }
            chunkLength = packed.charAt(position);
        }
        encryptedStrings = strings;
        // Every slot starts null, so decodeString decodes each entry lazily on its first use.
        decodedStrings = new String[2];
        layerRenderers = new RenderLayerHolder[16];
        BlockKind[] values;
        int length4;
        int i = 0;
        BlockKind blockKind;
        // Each kind is stored at its own getIndex() slot. Slots no kind uses stay null, and if two
        // kinds shared an index, the later one in values() order would overwrite the earlier.
        for (values = BlockKind.values(), length4 = values.length; i < length4; ++i) {
            blockKind = values[i];
            PlayerRenderer.layerRenderers[blockKind.getIndex()] = new RenderLayerHolder(blockKind);
        }
        // Created last, after the string tables and layer holders are assigned, so rendering
        // through this instance finds all the static state it reads already in place.
        PlayerRenderer.instance = new PlayerRenderer();
    }
}
