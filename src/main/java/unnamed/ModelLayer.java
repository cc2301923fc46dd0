/*
 * Renders items worn on an entity as extra model layers. render visits the chest, legs, feet and
 * head slots in that order, and renderPass draws each slot whose item is Attachable and belongs to
 * that slot. Each pass picks one of two models, lets subclasses adjust it through modifyModel and
 * renderModel, and binds a texture whose id comes from a static cache shared by all instances. It
 * then draws the model once, or twice for dyed items, and adds the two-pass glint from
 * renderEffect for items with an effect or enchantment. Strings used to build texture keys come
 * from an encoded table: the static initializer unpacks it and decryptString decodes entries
 * lazily.
 */
package unnamed;

import com.google.common.collect.Maps;

import app.geometry.Guard;

import java.util.Map;

public abstract class ModelLayer implements ModelHook<Entity> {

	/**
	 * Texture bound by renderEffect for the glint. It is built once in the static initializer from
	 * table entry 0, since 29891 ^ 29891 = 0.
	 */
	protected static final NamespacedId texture;
	/**
	 * Shared by all instances. It maps each formatted texture key to a single NamespacedId so
	 * repeated frames reuse the same object. resolveTexture and resolveLayerTexture add entries,
	 * and nothing in this class removes them.
	 */
	private static final Map cache;
	/**
	 * Returned by getModel for the LEGS slot. This class never assigns it, and renderPass calls
	 * methods on it without a null check, so a subclass must set it before the first render.
	 */
	public ModelBase bodyModel;
	/**
	 * Returned by getModel for every slot other than LEGS; it has the same non-null requirement as
	 * bodyModel.
	 */
	public ModelBase fallbackModel;
	/**
	 * Copies its main model's state into each slot model and binds textures. It is assigned before
	 * init() runs, so subclasses can use it there.
	 */
	private final Conf textureManager;
	/**
	 * These tint multipliers start at 1.0 and are multiplied with a dye color. With no dye,
	 * color4f receives exactly (1, 1, 1, 1).
	 */
	private float alpha;
	private float red;
	private float green;
	private float blue;
	/**
	 * When true, renderPass returns before the glint in both texture branches.
	 */
	private boolean glowing;
	/**
	 * Encoded entries filled by the static initializer, at the same indices as decryptedStrings.
	 */
	private static final String[] encryptedStrings;
	/**
	 * Decoded copies filled on first use; a null slot means that entry has not been decoded yet.
	 */
	private static final String[] decryptedStrings;

	/**
	 * The tint is set before init(). init() runs inside this constructor, before the subclass's
	 * own field initializers and constructor body, so it must not depend on them.
	 */
	public ModelLayer(Conf textureManager) {
		this.alpha = 1.0F;
		this.red = 1.0F;
		this.green = 1.0F;
		this.blue = 1.0F;
		this.textureManager = textureManager;
		this.init();
	}

	/**
	 * Draws the four slots in a fixed order. Each renderPass call is independent and returns early
	 * for a slot that does not qualify.
	 */
	@Override
	public void render(Entity par1Entity, float par2, float par3, float par4, float par5, float par6, float par7, float partialTicks) {
		this.renderPass(par1Entity, par2, par3, par4, par5, par6, par7, partialTicks, EquipmentSlot.CHEST);
		this.renderPass(par1Entity, par2, par3, par4, par5, par6, par7, partialTicks, EquipmentSlot.LEGS);
		this.renderPass(par1Entity, par2, par3, par4, par5, par6, par7, partialTicks, EquipmentSlot.FEET);
		this.renderPass(par1Entity, par2, par3, par4, par5, par6, par7, partialTicks, EquipmentSlot.HEAD);
	}

	/**
	 * Returns true unconditionally; nothing in this class turns the layer off.
	 */
	@Override
	public boolean isActive() {
		return true;
	}

	/**
	 * Draws one slot. The model is posed from the main model, configured by renderModel, textured,
	 * drawn with the current tint, and finally given the glint if the item qualifies.
	 * entityOffset, partialTicksLegSwing and par4 go to renderAt, and par4 also feeds the glint
	 * timing. entityOffset, partialTicksLegSwing, par5, par6, legSwing and par8 go to every render
	 * call.
	 */
	private void renderPass(Entity par1Entity, float entityOffset, float partialTicksLegSwing, float par4, float par5, float par6, float legSwing, float par8, EquipmentSlot equipmentSlot) {
		ItemStack itemStack = par1Entity.getItemInSlot(equipmentSlot);
		Item item = itemStack.getItem();
		// A non-Attachable item returns before any GL state is touched.
		if(!(item instanceof Attachable)) return;
		Attachable attachable = (Attachable)itemStack.getItem();
		// An Attachable item whose own slot differs from the slot being drawn is skipped.
		if(attachable.getEquipmentSlot() != equipmentSlot) return;
		ModelBase modelBase = this.getModel(equipmentSlot);
		// modifyModel is consulted only when the model hook exists. Its result replaces the model
		// for the rest of the pass and is used without a null check.
		if(Attributes.modelHook.exists()) {
			modelBase = this.modifyModel(par1Entity, itemStack, equipmentSlot, modelBase);
		}
		// copyFrom runs before renderAt and renderModel, so each frame starts from the main
		// model's current state.
		modelBase.copyFrom(this.textureManager.getMainModel());
		modelBase.renderAt(par1Entity, entityOffset, partialTicksLegSwing, par4);
		this.renderModel(modelBase, equipmentSlot);
		// True only for LEGS. It selects layer number 2 instead of 1 in the texture key.
		boolean isLegs = this.isDefaultPass(equipmentSlot);
		// When the feature is on and an override exists for this stack and slot with a null type,
		// nothing is bound here.
		boolean vanillaTexture = Log.featureEnabled() && ResourceLoader2.hasOverride(itemStack, equipmentSlot, null);
		if(!vanillaTexture) {
			// With the texture hook present, the key goes through resolveLayerTexture so the hook
			// can rewrite it. Otherwise resolveTexture builds the key from the material name and
			// layer number only.
			this.textureManager.bindTexture(Attributes.textureHook.exists() ? this.resolveLayerTexture(par1Entity, itemStack, equipmentSlot, null) : this.resolveTexture(attachable, isLegs));
		}

		// In the hook branch, the dyed path depends only on ResourceBridge reporting a color for
		// the stack, not on the material.
		if(Attributes.textureHook.exists()) {
			if(ResourceBridge.isColorSet(attachable, itemStack)) {
				// The int holds RGB as 0xRRGGBB. For example, 0xFF8000 gives glowR 1.0, glowG
				// 128/255 ≈ 0.502 and glowB 0.0, and each is then multiplied by the tint fields.
				int colorFormatted = attachable.getColor(itemStack);
				float glowR = (colorFormatted >> 16 & 255) / 255.0F;
				float glowG = (colorFormatted >> 8 & 255) / 255.0F;
				float glowB = (colorFormatted & 255) / 255.0F;
				GlStateManager.color4f(this.red * glowR, this.green * glowG, this.blue * glowB, this.alpha);
				// The first draw uses the texture bound above. The next statement binds the
				// suffixed texture (table entry 3, since 29888 ^ 29891 = 3) for the untinted draw
				// that follows.
				modelBase.render(par1Entity, entityOffset, partialTicksLegSwing, par5, par6, legSwing, par8);
				if(!Log.featureEnabled() || !ResourceLoader2.hasOverride(itemStack, equipmentSlot, decryptString(29888, -938))) {
					this.textureManager.bindTexture(this.resolveLayerTexture(par1Entity, itemStack, equipmentSlot, decryptString(29888, -938)));
				}
			}

			// For dyed items this second draw lays the suffixed texture over the tinted one; for
			// all other items it is the only draw.
			GlStateManager.color4f(this.red, this.green, this.blue, this.alpha);
			modelBase.render(par1Entity, entityOffset, partialTicksLegSwing, par5, par6, legSwing, par8);
			// In this branch the glint needs hasEffect(), whereas the other branch checks
			// isEnchanted().
			if(this.glowing) return;
			if(!itemStack.hasEffect()) return;
		} else {
			// The material ordinal goes through OreTypeOrdinalMap. Mapped value 1 takes the dyed
			// two-draw path, values 2 to 22 draw once untinted, and any other value draws nothing
			// but can still reach the glint.
			switch(OreTypeOrdinalMap.oreOrdinalMap[attachable.getMaterial().ordinal()]) {
				case 1: {
					int colorFormatted = attachable.getColor(itemStack);
					float glowR = (colorFormatted >> 16 & 255) / 255.0F;
					float glowG = (colorFormatted >> 8 & 255) / 255.0F;
					float glowB = (colorFormatted & 255) / 255.0F;
					GlStateManager.color4f(this.red * glowR, this.green * glowG, this.blue * glowB, this.alpha);
					modelBase.render(par1Entity, entityOffset, partialTicksLegSwing, par5, par6, legSwing, par8);
					if(!Log.featureEnabled() || !ResourceLoader2.hasOverride(itemStack, equipmentSlot, decryptString(29888, -938))) {
						// This suffixed key comes from resolveTexture, so the texture hook never
						// sees it.
						this.textureManager.bindTexture(this.resolveTexture(attachable, isLegs, decryptString(29888, -938)));
					}
				}
				// the tinted pass continues with the untinted one
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
				case 8:
				case 9:
				case 10:
				case 11:
				case 12:
				case 13:
				case 14:
				case 15:
				case 16:
				case 17:
				case 18:
				case 19:
				case 20:
				case 21:
				case 22:
					GlStateManager.color4f(this.red, this.green, this.blue, this.alpha);
					modelBase.render(par1Entity, entityOffset, partialTicksLegSwing, par5, par6, legSwing, par8);
					break;
				default:
					break;
			}

			// Reached from every case, including default, so an unmatched enchanted material still
			// gets the glint.
			if(this.glowing) return;
			if(!itemStack.isEnchanted()) return;
		}

		// With the feature on, a true result from renderTranslucent means renderEffect is not
		// called.
		if(!Log.featureEnabled() || !ResourceLoader2.renderTranslucent(par1Entity, itemStack, modelBase, entityOffset, partialTicksLegSwing, par4, par5, par6, legSwing, par8)) {
			renderEffect(this.textureManager, par1Entity, modelBase, entityOffset, partialTicksLegSwing, par4, par5, par6, legSwing, par8);
		}
	}

	/**
	 * Uses the same LEGS test as the texture layer number, so the model and the texture always
	 * agree on the slot.
	 */
	public ModelBase getModel(EquipmentSlot equipmentSlot) {
		return this.isDefaultPass(equipmentSlot) ? this.bodyModel : this.fallbackModel;
	}

	/**
	 * LEGS is the only slot that picks bodyModel and layer-2 textures.
	 */
	private boolean isDefaultPass(EquipmentSlot equipmentSlot) {
		return equipmentSlot == EquipmentSlot.LEGS;
	}

	/**
	 * Draws the model twice more with the glint texture, each pass scrolling texture coordinates
	 * at its own angle and speed. Afterwards it restores matrix, lighting, depth, blend and fog
	 * state. It is static, so it needs only a texture binder, not a layer instance.
	 */
	public static void renderEffect(Conf manager, Entity entity, ModelBase modelBase, float entityOffset, float partialTicksLegSwing, float par4, float par5, float par6, float legSwing, float par8) {
		// This early return happens before any state change, so nothing needs restoring on this
		// path.
		if(Log.isEnabled() && Guard.skipEffects) {
			return;
		}

		// Time in ticks plus the fraction passed as par4; for example, ticks 100 and par4 0.5 give
		// 100.5.
		float angle = entity.ticks + par4;
		manager.bindTexture(texture);
		// Guard.enter here pairs with Guard.exit at the end, both guarded by Log.isEnabled().
		boolean dimmed = Log.isEnabled();
		if(dimmed) {
			Guard.enter();
		}

		GameClient.getInstance().gameRenderer.setupFogColor(true);
		GlStateManager.enableBlend();
		// Depth function 514 with depth writes off limits the glint to depths the model has
		// already written and leaves the depth buffer unchanged; 515 is restored at the end.
		GlStateManager.depthFunc(514);
		GlStateManager.depthMask(false);
		GlStateManager.color4f(0.5F, 0.5F, 0.5F, 1.0F);

		// The two passes differ only in rotation and scroll rate. Pass 0 rotates by 30 and scrolls
		// by angle × 0.02; pass 1 rotates by −30 and scrolls by angle × 0.08. At angle 100.5 the
		// offsets are 2.01 and 8.04.
		for(int pass = 0; pass < 2; ++pass) {
			GlStateManager.disableLighting();
			GlStateManager.blendFunc(SourceFactor.GLINT, DestFactor.GLINT);
			GlStateManager.color4f(0.38F, 0.19F, 0.608F, 1.0F);
			// Scale, rotate and translate act on the matrix selected by 5890. It is reset to
			// identity each pass so offsets don't accumulate, and 5888 is selected again before
			// drawing.
			GlStateManager.matrixMode(5890);
			GlStateManager.loadIdentity();
			GlStateManager.scale(0.33333334F, 0.33333334F, 0.33333334F);
			GlStateManager.rotate(30.0F - (float)pass * 60.0F, 0.0F, 0.0F, 1.0F);
			GlStateManager.translate(0.0F, angle * (0.001F + (float)pass * 0.003F) * 20.0F, 0.0F);
			GlStateManager.matrixMode(5888);
			modelBase.render(entity, entityOffset, partialTicksLegSwing, par5, par6, legSwing, par8);
			// Blend factors are reset after every draw and set again at the top of the next pass.
			GlStateManager.blendFunc(SourceFactor.RESET, DestFactor.RESET);
		}

		// Leaves the 5890 matrix at identity so later draws are not scrolled.
		GlStateManager.matrixMode(5890);
		GlStateManager.loadIdentity();
		GlStateManager.matrixMode(5888);
		GlStateManager.enableLighting();
		GlStateManager.depthMask(true);
		GlStateManager.depthFunc(515);
		GlStateManager.disableBlend();
		GameClient.getInstance().gameRenderer.setupFogColor(false);
		if(Log.isEnabled()) {
			Guard.exit();
		}

	}

	/**
	 * Passes a null suffix, so the key's third part is an empty string.
	 */
	private NamespacedId resolveTexture(Attachable attachable, boolean glowing) {
		return this.resolveTexture(attachable, glowing, null);
	}

	/**
	 * Formats table entry 5 with the material name, the layer number (2 when the flag is true, 1
	 * otherwise) and an optional suffix formatted with entry 2. Each distinct material, layer and
	 * suffix therefore gets exactly one cached id.
	 */
	private NamespacedId resolveTexture(Attachable attachable, boolean glowing, String argumentType) {
		String key = String.format(decryptString(29894, 3422), attachable.getMaterial().getName(), glowing ? 2 : 1, argumentType == null ? "" : String.format(decryptString(29889, 29974), argumentType));
		NamespacedId res = (NamespacedId)cache.get(key);
		if(res == null) {
			// A null from get means the key is not built yet, because null is never stored.
			cache.put(key, res = new NamespacedId(key));
		}

		return res;
	}

	/**
	 * Called once, from the constructor; see the ordering note there.
	 */
	protected abstract void init();

	/**
	 * Called on every pass after the model is posed and before its texture is bound, with the slot
	 * being drawn.
	 */
	protected abstract void renderModel(ModelBase modelBase, EquipmentSlot equipmentSlot);

	/**
	 * The default returns the model unchanged. It is called only when Attributes.modelHook exists,
	 * and the model it returns is the one posed and drawn.
	 */
	protected ModelBase modifyModel(Entity par1Entity, ItemStack itemStack, EquipmentSlot equipmentSlot, ModelBase modelBase) {
		return modelBase;
	}

	/**
	 * Builds a key from a prefix, the material name, the layer number and an optional suffix, then
	 * lets the texture hook rewrite it before caching. The cast to Attachable is unchecked, so
	 * callers must check the item first, as renderPass does.
	 */
	public NamespacedId resolveLayerTexture(Entity2 entityLivingBase, ItemStack itemStack, EquipmentSlot equipmentSlot, String type) {
		Attachable attachable = (Attachable)itemStack.getItem();
		String item = attachable.getMaterial().getName();
		// The default prefix is table entry 1, since 29890 ^ 29891 = 1.
		String UUIDKey = decryptString(29890, -25609);
		// Only the first colon splits the name. For example, "abc:steel:x" gives prefix "abc" and
		// name "steel:x".
		int separator = item.indexOf(58);
		// a "prefix:name" material name overrides the default prefix
		if(separator != -1) {
			UUIDKey = item.substring(0, separator);
			item = item.substring(separator + 1);
		}
		// Format pattern from table entry 4, filled with the prefix, name, layer number and suffix
		// part.
		String resourceLoc = decryptString(29895, -32746);
		String key = String.format(resourceLoc, new Object[]{UUIDKey, item, this.isDefaultPass(equipmentSlot) ? 2 : 1, type == null ? "" : String.format(decryptString(29889, 29974), type)});
		// The hook receives the entity, stack, candidate key, slot and raw type, and returns the
		// key actually used, so the cache is keyed on its output.
		key = Attributes.invokeString(Attributes.textureHook, new Object[]{entityLivingBase, itemStack, key, equipmentSlot, type});
		NamespacedId res = (NamespacedId)cache.get(key);
		if(res == null) {
			cache.put(key, res = new NamespacedId(key));
		}

		return res;
	}


	// Decodes an entry of the string table on first use and caches it
	private static String decryptString(int index, int seed) {
		// XORed with 29891 and masked to 16 bits. The callers here select entries 0 to 5 of the
		// six-entry tables; for example, 29888 gives 3 and 29894 gives 5.
		index = (index ^ 29891) & 65535;
		if(ModelLayer.decryptedStrings[index] == null) {
			final char[] charArray = ModelLayer.encryptedStrings[index].toCharArray();
			// The low byte of the entry's first char picks an offset through the switch below, and
			// the seed's low and high bytes become the two starting keys. For seed −938, masking
			// with 65535 gives 64598, so oddKey starts at 86 and highByte is 252.
			int evenKey = charArray[0] & 255;
			int oddKey = seed & 255;
			int highByte = (seed & 65535) >>> 8;
			// Cases 0 to 254 each give a fixed byte and 255 falls to default. The result is used
			// only as an offset subtracted from both keys.
			switch(evenKey) {
				case 0: {
					evenKey = 216;
					break;
				}
				case 1: {
					evenKey = 239;
					break;
				}
				case 2: {
					evenKey = 219;
					break;
				}
				case 3: {
					evenKey = 188;
					break;
				}
				case 4: {
					evenKey = 128;
					break;
				}
				case 5: {
					evenKey = 183;
					break;
				}
				case 6: {
					evenKey = 69;
					break;
				}
				case 7: {
					evenKey = 86;
					break;
				}
				case 8: {
					evenKey = 227;
					break;
				}
				case 9: {
					evenKey = 198;
					break;
				}
				case 10: {
					evenKey = 55;
					break;
				}
				case 11: {
					evenKey = 237;
					break;
				}
				case 12: {
					evenKey = 150;
					break;
				}
				case 13: {
					evenKey = 209;
					break;
				}
				case 14: {
					evenKey = 125;
					break;
				}
				case 15: {
					evenKey = 96;
					break;
				}
				case 16: {
					evenKey = 151;
					break;
				}
				case 17: {
					evenKey = 56;
					break;
				}
				case 18: {
					evenKey = 197;
					break;
				}
				case 19: {
					evenKey = 249;
					break;
				}
				case 20: {
					evenKey = 52;
					break;
				}
				case 21: {
					evenKey = 222;
					break;
				}
				case 22: {
					evenKey = 241;
					break;
				}
				case 23: {
					evenKey = 139;
					break;
				}
				case 24: {
					evenKey = 244;
					break;
				}
				case 25: {
					evenKey = 98;
					break;
				}
				case 26: {
					evenKey = 218;
					break;
				}
				case 27: {
					evenKey = 187;
					break;
				}
				case 28: {
					evenKey = 85;
					break;
				}
				case 29: {
					evenKey = 202;
					break;
				}
				case 30: {
					evenKey = 171;
					break;
				}
				case 31: {
					evenKey = 192;
					break;
				}
				case 32: {
					evenKey = 136;
					break;
				}
				case 33: {
					evenKey = 64;
					break;
				}
				case 34: {
					evenKey = 149;
					break;
				}
				case 35: {
					evenKey = 175;
					break;
				}
				case 36: {
					evenKey = 12;
					break;
				}
				case 37: {
					evenKey = 43;
					break;
				}
				case 38: {
					evenKey = 11;
					break;
				}
				case 39: {
					evenKey = 131;
					break;
				}
				case 40: {
					evenKey = 8;
					break;
				}
				case 41: {
					evenKey = 207;
					break;
				}
				case 42: {
					evenKey = 34;
					break;
				}
				case 43: {
					evenKey = 19;
					break;
				}
				case 44: {
					evenKey = 124;
					break;
				}
				case 45: {
					evenKey = 254;
					break;
				}
				case 46: {
					evenKey = 88;
					break;
				}
				case 47: {
					evenKey = 104;
					break;
				}
				case 48: {
					evenKey = 48;
					break;
				}
				case 49: {
					evenKey = 242;
					break;
				}
				case 50: {
					evenKey = 210;
					break;
				}
				case 51: {
					evenKey = 90;
					break;
				}
				case 52: {
					evenKey = 144;
					break;
				}
				case 53: {
					evenKey = 15;
					break;
				}
				case 54: {
					evenKey = 51;
					break;
				}
				case 55: {
					evenKey = 81;
					break;
				}
				case 56: {
					evenKey = 13;
					break;
				}
				case 57: {
					evenKey = 189;
					break;
				}
				case 58: {
					evenKey = 82;
					break;
				}
				case 59: {
					evenKey = 154;
					break;
				}
				case 60: {
					evenKey = 182;
					break;
				}
				case 61: {
					evenKey = 137;
					break;
				}
				case 62: {
					evenKey = 208;
					break;
				}
				case 63: {
					evenKey = 231;
					break;
				}
				case 64: {
					evenKey = 70;
					break;
				}
				case 65: {
					evenKey = 236;
					break;
				}
				case 66: {
					evenKey = 108;
					break;
				}
				case 67: {
					evenKey = 80;
					break;
				}
				case 68: {
					evenKey = 74;
					break;
				}
				case 69: {
					evenKey = 20;
					break;
				}
				case 70: {
					evenKey = 83;
					break;
				}
				case 71: {
					evenKey = 181;
					break;
				}
				case 72: {
					evenKey = 62;
					break;
				}
				case 73: {
					evenKey = 238;
					break;
				}
				case 74: {
					evenKey = 105;
					break;
				}
				case 75: {
					evenKey = 178;
					break;
				}
				case 76: {
					evenKey = 72;
					break;
				}
				case 77: {
					evenKey = 10;
					break;
				}
				case 78: {
					evenKey = 133;
					break;
				}
				case 79: {
					evenKey = 37;
					break;
				}
				case 80: {
					evenKey = 89;
					break;
				}
				case 81: {
					evenKey = 138;
					break;
				}
				case 82: {
					evenKey = 167;
					break;
				}
				case 83: {
					evenKey = 30;
					break;
				}
				case 84: {
					evenKey = 16;
					break;
				}
				case 85: {
					evenKey = 107;
					break;
				}
				case 86: {
					evenKey = 41;
					break;
				}
				case 87: {
					evenKey = 60;
					break;
				}
				case 88: {
					evenKey = 148;
					break;
				}
				case 89: {
					evenKey = 71;
					break;
				}
				case 90: {
					evenKey = 143;
					break;
				}
				case 91: {
					evenKey = 53;
					break;
				}
				case 92: {
					evenKey = 174;
					break;
				}
				case 93: {
					evenKey = 23;
					break;
				}
				case 94: {
					evenKey = 110;
					break;
				}
				case 95: {
					evenKey = 252;
					break;
				}
				case 96: {
					evenKey = 42;
					break;
				}
				case 97: {
					evenKey = 17;
					break;
				}
				case 98: {
					evenKey = 204;
					break;
				}
				case 99: {
					evenKey = 170;
					break;
				}
				case 100: {
					evenKey = 33;
					break;
				}
				case 101: {
					evenKey = 76;
					break;
				}
				case 102: {
					evenKey = 153;
					break;
				}
				case 103: {
					evenKey = 157;
					break;
				}
				case 104: {
					evenKey = 168;
					break;
				}
				case 105: {
					evenKey = 159;
					break;
				}
				case 106: {
					evenKey = 233;
					break;
				}
				case 107: {
					evenKey = 114;
					break;
				}
				case 108: {
					evenKey = 166;
					break;
				}
				case 109: {
					evenKey = 165;
					break;
				}
				case 110: {
					evenKey = 44;
					break;
				}
				case 111: {
					evenKey = 61;
					break;
				}
				case 112: {
					evenKey = 235;
					break;
				}
				case 113: {
					evenKey = 163;
					break;
				}
				case 114: {
					evenKey = 129;
					break;
				}
				case 115: {
					evenKey = 58;
					break;
				}
				case 116: {
					evenKey = 120;
					break;
				}
				case 117: {
					evenKey = 78;
					break;
				}
				case 118: {
					evenKey = 230;
					break;
				}
				case 119: {
					evenKey = 196;
					break;
				}
				case 120: {
					evenKey = 243;
					break;
				}
				case 121: {
					evenKey = 176;
					break;
				}
				case 122: {
					evenKey = 9;
					break;
				}
				case 123: {
					evenKey = 184;
					break;
				}
				case 124: {
					evenKey = 146;
					break;
				}
				case 125: {
					evenKey = 0;
					break;
				}
				case 126: {
					evenKey = 3;
					break;
				}
				case 127: {
					evenKey = 193;
					break;
				}
				case 128: {
					evenKey = 177;
					break;
				}
				case 129: {
					evenKey = 67;
					break;
				}
				case 130: {
					evenKey = 117;
					break;
				}
				case 131: {
					evenKey = 140;
					break;
				}
				case 132: {
					evenKey = 142;
					break;
				}
				case 133: {
					evenKey = 14;
					break;
				}
				case 134: {
					evenKey = 99;
					break;
				}
				case 135: {
					evenKey = 132;
					break;
				}
				case 136: {
					evenKey = 65;
					break;
				}
				case 137: {
					evenKey = 190;
					break;
				}
				case 138: {
					evenKey = 5;
					break;
				}
				case 139: {
					evenKey = 232;
					break;
				}
				case 140: {
					evenKey = 47;
					break;
				}
				case 141: {
					evenKey = 1;
					break;
				}
				case 142: {
					evenKey = 22;
					break;
				}
				case 143: {
					evenKey = 29;
					break;
				}
				case 144: {
					evenKey = 228;
					break;
				}
				case 145: {
					evenKey = 21;
					break;
				}
				case 146: {
					evenKey = 73;
					break;
				}
				case 147: {
					evenKey = 211;
					break;
				}
				case 148: {
					evenKey = 112;
					break;
				}
				case 149: {
					evenKey = 32;
					break;
				}
				case 150: {
					evenKey = 234;
					break;
				}
				case 151: {
					evenKey = 115;
					break;
				}
				case 152: {
					evenKey = 130;
					break;
				}
				case 153: {
					evenKey = 18;
					break;
				}
				case 154: {
					evenKey = 134;
					break;
				}
				case 155: {
					evenKey = 248;
					break;
				}
				case 156: {
					evenKey = 221;
					break;
				}
				case 157: {
					evenKey = 25;
					break;
				}
				case 158: {
					evenKey = 251;
					break;
				}
				case 159: {
					evenKey = 102;
					break;
				}
				case 160: {
					evenKey = 45;
					break;
				}
				case 161: {
					evenKey = 59;
					break;
				}
				case 162: {
					evenKey = 79;
					break;
				}
				case 163: {
					evenKey = 6;
					break;
				}
				case 164: {
					evenKey = 164;
					break;
				}
				case 165: {
					evenKey = 200;
					break;
				}
				case 166: {
					evenKey = 27;
					break;
				}
				case 167: {
					evenKey = 253;
					break;
				}
				case 168: {
					evenKey = 122;
					break;
				}
				case 169: {
					evenKey = 2;
					break;
				}
				case 170: {
					evenKey = 246;
					break;
				}
				case 171: {
					evenKey = 35;
					break;
				}
				case 172: {
					evenKey = 195;
					break;
				}
				case 173: {
					evenKey = 161;
					break;
				}
				case 174: {
					evenKey = 179;
					break;
				}
				case 175: {
					evenKey = 205;
					break;
				}
				case 176: {
					evenKey = 229;
					break;
				}
				case 177: {
					evenKey = 111;
					break;
				}
				case 178: {
					evenKey = 87;
					break;
				}
				case 179: {
					evenKey = 50;
					break;
				}
				case 180: {
					evenKey = 206;
					break;
				}
				case 181: {
					evenKey = 247;
					break;
				}
				case 182: {
					evenKey = 250;
					break;
				}
				case 183: {
					evenKey = 84;
					break;
				}
				case 184: {
					evenKey = 240;
					break;
				}
				case 185: {
					evenKey = 127;
					break;
				}
				case 186: {
					evenKey = 123;
					break;
				}
				case 187: {
					evenKey = 223;
					break;
				}
				case 188: {
					evenKey = 180;
					break;
				}
				case 189: {
					evenKey = 75;
					break;
				}
				case 190: {
					evenKey = 57;
					break;
				}
				case 191: {
					evenKey = 54;
					break;
				}
				case 192: {
					evenKey = 113;
					break;
				}
				case 193: {
					evenKey = 7;
					break;
				}
				case 194: {
					evenKey = 135;
					break;
				}
				case 195: {
					evenKey = 100;
					break;
				}
				case 196: {
					evenKey = 106;
					break;
				}
				case 197: {
					evenKey = 24;
					break;
				}
				case 198: {
					evenKey = 38;
					break;
				}
				case 199: {
					evenKey = 160;
					break;
				}
				case 200: {
					evenKey = 224;
					break;
				}
				case 201: {
					evenKey = 217;
					break;
				}
				case 202: {
					evenKey = 126;
					break;
				}
				case 203: {
					evenKey = 103;
					break;
				}
				case 204: {
					evenKey = 40;
					break;
				}
				case 205: {
					evenKey = 245;
					break;
				}
				case 206: {
					evenKey = 116;
					break;
				}
				case 207: {
					evenKey = 199;
					break;
				}
				case 208: {
					evenKey = 141;
					break;
				}
				case 209: {
					evenKey = 94;
					break;
				}
				case 210: {
					evenKey = 152;
					break;
				}
				case 211: {
					evenKey = 31;
					break;
				}
				case 212: {
					evenKey = 194;
					break;
				}
				case 213: {
					evenKey = 173;
					break;
				}
				case 214: {
					evenKey = 213;
					break;
				}
				case 215: {
					evenKey = 97;
					break;
				}
				case 216: {
					evenKey = 93;
					break;
				}
				case 217: {
					evenKey = 4;
					break;
				}
				case 218: {
					evenKey = 147;
					break;
				}
				case 219: {
					evenKey = 101;
					break;
				}
				case 220: {
					evenKey = 145;
					break;
				}
				case 221: {
					evenKey = 255;
					break;
				}
				case 222: {
					evenKey = 172;
					break;
				}
				case 223: {
					evenKey = 220;
					break;
				}
				case 224: {
					evenKey = 109;
					break;
				}
				case 225: {
					evenKey = 49;
					break;
				}
				case 226: {
					evenKey = 121;
					break;
				}
				case 227: {
					evenKey = 119;
					break;
				}
				case 228: {
					evenKey = 215;
					break;
				}
				case 229: {
					evenKey = 95;
					break;
				}
				case 230: {
					evenKey = 39;
					break;
				}
				case 231: {
					evenKey = 155;
					break;
				}
				case 232: {
					evenKey = 169;
					break;
				}
				case 233: {
					evenKey = 36;
					break;
				}
				case 234: {
					evenKey = 77;
					break;
				}
				case 235: {
					evenKey = 191;
					break;
				}
				case 236: {
					evenKey = 118;
					break;
				}
				case 237: {
					evenKey = 91;
					break;
				}
				case 238: {
					evenKey = 212;
					break;
				}
				case 239: {
					evenKey = 201;
					break;
				}
				case 240: {
					evenKey = 63;
					break;
				}
				case 241: {
					evenKey = 214;
					break;
				}
				case 242: {
					evenKey = 28;
					break;
				}
				case 243: {
					evenKey = 66;
					break;
				}
				case 244: {
					evenKey = 156;
					break;
				}
				case 245: {
					evenKey = 162;
					break;
				}
				case 246: {
					evenKey = 203;
					break;
				}
				case 247: {
					evenKey = 68;
					break;
				}
				case 248: {
					evenKey = 226;
					break;
				}
				case 249: {
					evenKey = 225;
					break;
				}
				case 250: {
					evenKey = 158;
					break;
				}
				case 251: {
					evenKey = 186;
					break;
				}
				case 252: {
					evenKey = 26;
					break;
				}
				case 253: {
					evenKey = 185;
					break;
				}
				case 254: {
					evenKey = 92;
					break;
				}
				default: {
					evenKey = 46;
					break;
				}
			}
			// Both keys drop by the same offset modulo 256; a negative difference gets 256 added,
			// so 86 − 100 = −14 becomes 242.
			final int offset = evenKey;
			evenKey = (oddKey - offset);
			if(evenKey < 0) {
				evenKey += 256;
			}
			oddKey = (highByte - offset);
			if(oddKey < 0) {
				oddKey += 256;
			}
			// Even and odd positions use separate rolling keys. After each XOR the key is rotated
			// right by 3 within 8 bits and mixed with the decoded char, so each char depends on
			// earlier chars of the same parity and the string must be decoded from the start.
			for(int i = 0; i < charArray.length; ++i) {
				if(i % 2 == 0) {
					charArray[i] ^= (char)evenKey;
					evenKey = ((evenKey >>> 3 | evenKey << 5) ^ charArray[i]) & 255;
				}
				else {
					charArray[i] ^= (char)oddKey;
					oddKey = ((oddKey >>> 3 | oddKey << 5) ^ charArray[i]) & 255;
				}
			}
			// Interned and cached, so later calls with the same index return the stored String
			// without decoding again.
			ModelLayer.decryptedStrings[index] = new String(charArray).intern();
		}
		return ModelLayer.decryptedStrings[index];
	}

	static {
		// Unpacks the two encoded string tables; every entry after the first is prefixed by its length
		final String[] strings = new String[6];
		int count = 0;
		String packed = "";
		int packedLength = ""
				.length();
		// The first table starts with entry length 38 ('&') and key 110. The second, set up below,
		// starts with 42 ('*') and key 107.
		char entryLength = '&';
		// The ++position at the top of the loop skips the length char read after the previous
		// entry. Starting at −1 makes the first entry begin at 0.
		int position = -1;
		int tableKey = 110;
		boolean lastTable = false;
		while(true) {
			++position;
			final char[] charArray = packed.substring(position, position + entryLength).toCharArray();
			for(int i = 0; i < charArray.length; ++i) {
				int mask;
				// Each char is XORed with tableKey ^ mask, where the mask cycles through seven
				// values by position within the entry. With key 110 the first char uses 110 ^ 22 =
				// 120.
				switch(i % 7) {
					case 0: {
						mask = 22;
						break;
					}
					case 1: {
						mask = 42;
						break;
					}
					case 2: {
						mask = 4;
						break;
					}
					case 3: {
						mask = 108;
						break;
					}
					case 4: {
						mask = 113;
						break;
					}
					case 5: {
						mask = 92;
						break;
					}
					default: {
						mask = 11;
						break;
					}
				}
				charArray[i] = (char)(charArray[i] ^ (tableKey ^ mask));
			}
			strings[count++] = new String(charArray).intern();
			// If chars remain, the char at the new position gives the next entry's length.
			if((position += entryLength) < packedLength) {
				entryLength = packed.charAt(position);
				continue;
			}
			// Reaching the end of the second table stops the loop; reaching the end of the first
			// switches to the second.
			if(lastTable) {
				break;
			}
			lastTable = true;
			packed = "";
			packedLength = ""
					.length();
			entryLength = '*';
			position = -1;
			tableKey = 107;
		}
		// Both tables share these six slots, so their combined entry count must not exceed 6.
		encryptedStrings = strings;
		decryptedStrings = new String[6];
		// Built only after both string arrays are assigned, because decryptString reads them.
		texture = new NamespacedId(decryptString(29891, 6900));
		cache = Maps.newHashMap();
	}
}
