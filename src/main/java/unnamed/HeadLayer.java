/*
 * Draws whatever an entity wears in its head slot on top of its model, all inside one pushed and
 * popped matrix. With the flag off, an empty slot draws nothing; otherwise the matrix is adjusted
 * for sneaking and for child entities, then aligned to the head part. Skull items go to the skull
 * renderer with a game profile taken from the stack's tag, and other items are drawn by the item
 * renderer with the head transform.
 */
package unnamed;

import com.mojang.authlib.GameProfile;

import org.apache.commons.lang3.StringUtils;

public class HeadLayer implements ModelHook<Entity3> {
    /**
     * Model part whose transform places the worn item on the head; it is applied on each render
     * before drawing.
     */
    private final ModelPart renderer;
    private static final String profileTagKey = decode("");

    public HeadLayer(ModelPart renderer) {
        this.renderer = renderer;
    }

    /**
     * XORs each character with a value chosen by its position modulo 7, then interns the result so
     * equal keys share one instance.
     */
    private static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        int i = 0;
        do {
            int key;
            switch (i % 7) {
                case 0:
                    key = 40;
                    break;
                case 1:
                    key = 59;
                    break;
                case 2:
                    key = 23;
                    break;
                case 3:
                    key = 12;
                    break;
                case 4:
                    key = 36;
                    break;
                case 5:
                    key = 66;
                    break;
                default:
                    key = 28;
                    break;
            }
            chars[i] = (char) (chars[i] ^ (40 ^ key));
            i++;
        } while (i < chars.length);
        return new String(chars).intern();
    }

    @Override
    public void render(Entity3 entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
        boolean flag = Flags.isDisabled();
        ItemStack stack = entity.getItemInSlot(EquipmentSlot.HEAD);
        if (!flag && stack.computeEmpty()) {
            return;
        }

        Item item = stack.getItem();
        GameClient client = GameClient.getInstance();
        // Every path after this push reaches the popMatrix at the end, so these translations and
        // scales do not carry into later rendering.
        GlStateManager.pushMatrix();
        boolean sneaking = entity.isSneaking();
        boolean offsetHead;
        if (flag) {
            offsetHead = sneaking;
        } else {
            if (sneaking) {
                GlStateManager.translate(0.0F, 0.2F, 0.0F);
            }

            offsetHead = entity instanceof Entry || entity instanceof EntityMarker;
        }

        if (!flag) {
            if (entity.isChild() && !(entity instanceof Entry)) {
                // Children are shrunk to 0.7 around a point shifted by the model scale, so the
                // worn item fits the smaller model.
                GlStateManager.translate(0.0F, 0.5F * scale, 0.0F);
                GlStateManager.scale(0.7F, 0.7F, 0.7F);
                GlStateManager.translate(0.0F, 16.0F * scale, 0.0F);
            }

            // 0.0625 is 1/16, passed as the scale when the head part's transform is applied to the
            // matrix.
            this.renderer.renderTransformed(0.0625F);
            GlStateManager.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        }

        if (!flag && item == Items.SKULL) {
            // The negative Y and Z factors flip those axes while the skull is enlarged by 1.1875.
            GlStateManager.scale(1.1875F, -1.1875F, -1.1875F);
            if (offsetHead) {
                GlStateManager.translate(0.0F, 0.0625F, 0.0F);
            }

            GameProfile profile = null;
            if (stack.hasTag()) {
                NbtCompound tag = stack.getTag();
                // 10 is a compound tag, 8 a plain name string
                if (tag.hasKey(profileTagKey, 10)) {
                    profile = ProfileNbt.readGameProfile(tag.getCompound(profileTagKey));
                } else if (tag.hasKey(profileTagKey, 8)) {
                    String name = tag.getString(profileTagKey);
                    if (!StringUtils.isBlank(name)) {
                        // A bare name is resolved to a full profile and written back as a
                        // compound, so later renders take the compound branch and do not resolve
                        // it again.
                        profile = SkullTileEntity.updateGameProfile(new GameProfile(null, name));
                        tag.setTag(profileTagKey, ProfileNbt.writeGameProfile(new NbtCompound(), profile));
                    }
                }
            }

            SkullRenderer.instance.drawSkull(-0.5F, 0.0F, -0.5F, Direction2.UP, 180.0F, stack.getMetadata(), profile, -1, limbSwing);
        } else if ((!flag && !(item instanceof Attachable)) || ((Attachable) item).getEquipmentSlot() != EquipmentSlot.HEAD) {
            GlStateManager.translate(0.0F, -0.25F, 0.0F);
            GlStateManager.rotate(180.0F, 0.0F, 1.0F, 0.0F);
            if (flag) {
                GlStateManager.translate(0.625F, -0.625F, -0.625F);
            } else {
                GlStateManager.scale(0.625F, -0.625F, -0.625F);
                if (offsetHead) {
                    GlStateManager.translate(0.0F, 0.1875F, 0.0F);
                }
            }

            client.getItemRenderer().renderItem(entity, stack, TransformType.HEAD);
        }

        GlStateManager.popMatrix();
    }

    @Override
    public boolean isActive() {
        return false;
    }
}
