/*
 * Draws a wing model on any entity whose chest slot holds a SpecialItem. First it binds a texture:
 * for a client player, the player's elytra texture is tried first, then the cape, then a per-item
 * texture. Any other entity always gets the per-item texture. Then it poses and renders the model
 * inside a pushed matrix, adding an enchantment glint when the stack is enchanted. The six static
 * keys are filled once by the static block, and render only reads them.
 */
package unnamed;

public class ElytraLayer implements ModelHook<Entity3> {
    /**
     * Each key is set from one fixed slot of the decoded array. The slots are not used in
     * declaration order (altKey takes slot 3, lastKey takes slot 1).
     */
    private static final NamespacedId defaultKey;
    private static final NamespacedId altKey;
    private static final NamespacedId secondaryKey;
    private static final NamespacedId thirdKey;
    private static final NamespacedId fallbackKey;
    private static final NamespacedId lastKey;
    /**
     * Used to bind every texture, and passed to the glint pass so that pass can bind its own
     * texture.
     */
    protected final Conf delegate;
    /**
     * One model per layer. render sets its angles again on every call before drawing it.
     */
    private final ShieldModel4 pipeline;

    static {
        // Decodes the packed texture names, chunk by chunk, in two passes with different keys
        final String[] decoded = new String[6];
        int count = 0;
        String packed = "";
        int packedLength = "".length();
        // Length of the first chunk only. Each later length is read from the character that
        // follows the previous chunk.
        char chunkLength = '\u001a';
        // Starts at -1 because the loop increments first. After a chunk, index lands on the next
        // length character, and the next increment steps past it.
        int index = -1;
        int key = 22;
        boolean secondPass = false;
        while (true) {
            ++index;
            final char[] chars = packed.substring(index, index + chunkLength).toCharArray();
            int pos = 0;
            do {
                int mask;
                // The mask cycles with a period of 7, so positions 0 and 7 share a mask. Each
                // character is XORed with key ^ mask.
                switch (pos % 7) {
                    case 0:
                        mask = 114;
                        break;
                    case 1:
                        mask = 11;
                        break;
                    case 2:
                        mask = 96;
                        break;
                    case 3:
                        mask = 32;
                        break;
                    case 4:
                        mask = 111;
                        break;
                    case 5:
                        mask = 39;
                        break;
                    default:
                        mask = 42;
                        break;
                }
                chars[pos] = (char) (chars[pos] ^ (key ^ mask));
                ++pos;
            } while (pos < chars.length);
            decoded[count++] = new String(chars).intern();
            // More chunks remain in this pass, so the next length character is read and decoding
            // continues.
            if ((index += chunkLength) < packedLength) {
                chunkLength = packed.charAt(index);
                continue;
            }
            // The loop runs exactly two passes. The first pass resets the state with a new chunk
            // length and key, and the second pass ends the loop.
            if (secondPass) {
                break;
            }
            packed = "";
            packedLength = "".length();
            chunkLength = '!';
            index = -1;
            key = 69;
            secondPass = true;
        }
        defaultKey = new NamespacedId(decoded[0]);
        altKey = new NamespacedId(decoded[3]);
        secondaryKey = new NamespacedId(decoded[4]);
        thirdKey = new NamespacedId(decoded[2]);
        fallbackKey = new NamespacedId(decoded[5]);
        lastKey = new NamespacedId(decoded[1]);
    }

    public ElytraLayer(final Conf delegate) {
        this.pipeline = new ShieldModel4();
        this.delegate = delegate;
    }

    @Override
    public void render(final Entity3 entity, final float limbSwing, final float limbSwingAmount, final float partialTicks, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
        final ItemStack stack = entity.getItemInSlot(EquipmentSlot.CHEST);
        if (!(stack.getItem() instanceof SpecialItem)) {
            return;
        }
        // Resets the tint to opaque white. With ONE/ZERO blending the source colour simply
        // replaces the destination.
        GlStateManager.color4f(1.0f, 1.0f, 1.0f, 1.0f);
        GlStateManager.enableBlend();
        GlStateManager.blendFunc(SourceFactor.ONE, DestFactor.ZERO);
        if (entity instanceof ClientPlayerEntity) {
            final ClientPlayerEntity player = (ClientPlayerEntity) entity;
            // A player's own elytra texture takes priority over both the cape and the item
            // texture.
            if (player.isPlayerInfoSet() && player.getLocationElytra() != null) {
                this.delegate.bindTexture(player.getLocationElytra());
            } else if (player.hasPlayerInfo() && player.isCapeEnabled() && player.getLocationCape() != null && player.isWearing(PlayerModelPart.CAPE)) {
                this.delegate.bindTexture(player.getLocationCape());
            } else {
                // Keeps the default key when the item matches none of the five listed items.
                NamespacedId texture = defaultKey;
                if (stack.getItem() == Items.ALT_ELYTRA) {
                    texture = altKey;
                } else if (stack.getItem() == Items.SECONDARY_ELYTRA) {
                    texture = secondaryKey;
                } else if (stack.getItem() == Items.THIRD_ELYTRA) {
                    texture = thirdKey;
                } else if (stack.getItem() == Items.FALLBACK_ELYTRA) {
                    texture = fallbackKey;
                } else if (stack.getItem() == Items.LAST_ELYTRA) {
                    texture = lastKey;
                }
                // When custom textures are enabled, the resolver receives the stack and the chosen
                // key and may return a different texture.
                if (Settings.customTexturesEnabled()) {
                    texture = ResourceLoader2.resolveFile(stack, texture);
                }
                this.delegate.bindTexture(texture);
            }
        } else {
            // Entities other than client players skip the elytra and cape checks and use the same
            // per-item selection.
            NamespacedId texture = defaultKey;
            if (stack.getItem() == Items.ALT_ELYTRA) {
                texture = altKey;
            } else if (stack.getItem() == Items.SECONDARY_ELYTRA) {
                texture = secondaryKey;
            } else if (stack.getItem() == Items.THIRD_ELYTRA) {
                texture = thirdKey;
            } else if (stack.getItem() == Items.FALLBACK_ELYTRA) {
                texture = fallbackKey;
            } else if (stack.getItem() == Items.LAST_ELYTRA) {
                texture = lastKey;
            }
            if (Settings.customTexturesEnabled()) {
                texture = ResourceLoader2.resolveFile(stack, texture);
            }
            this.delegate.bindTexture(texture);
        }
        // Paired with popMatrix below, so the translation does not leak into later rendering.
        GlStateManager.pushMatrix();
        GlStateManager.translate(0.0f, 0.0f, 0.125f);
        // Angles must be set before render, or the model draws with the pose from the previous
        // call.
        this.pipeline.setRotationAngles(limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, entity);
        this.pipeline.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
        // The glint is a second pass over the same posed model.
        if (stack.isItemEnchanted()) {
            ModelLayer.renderEnchantedGlint(this.delegate, entity, this.pipeline, limbSwing, limbSwingAmount, partialTicks, ageInTicks, netHeadYaw, headPitch, scale);
        }
        GlStateManager.disableBlend();
        GlStateManager.popMatrix();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
