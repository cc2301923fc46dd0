/*
 * Draws a typed entity as a spinning, bobbing model with a texture chosen by its kind, and draws a
 * shadow disc at the entity's target block when it has one. The texture ids are built once in the
 * static initialiser. Render and getTexture pick among them with the same kind checks, so a new
 * kind must be added to both. The bob value lifts both the model and the disc. The Entity2
 * overloads cast to TypedEntity and forward.
 */
package net.sylafen.client.render.effect;

import net.sylafen.explosives.EntityKind;
import net.sylafen.explosives.TypedEntity;

import unnamed.BlockPos2;
import unnamed.Frustum3;
import unnamed.Entity2;
import unnamed.ModelRenderBase;
import unnamed.GlStateManager;
import unnamed.RenderContext;
import unnamed.MathUtil2;
import unnamed.ModelBase;
import unnamed.NamespacedId;
import unnamed.ScalableRenderLayer;
import unnamed.Sparks;

public class MachineRenderer extends ModelRenderBase {
    private static final NamespacedId defaultTexture;
    private static final NamespacedId astraTexture;
    private static final NamespacedId horosTexture;
    private static final NamespacedId roksTexture;
    private static final NamespacedId falkorTexture;
    /**
     * Active entities use the model built with true and inactive ones use the model built with
     * false; see render.
     */
    private final ModelBase brightModel = new ScalableRenderLayer(0.0F, true);
    private final ModelBase dimModel = new ScalableRenderLayer(0.0F, false);

    static {
        // Decodes the packed texture paths: two blobs of length-prefixed chunks, each XOR-encoded.
        String[] strings = new String[5];
        int count = 0;
        String data = "";
        int dataLength = data.length();
        // The first chunk's length is fixed here. Each later chunk's length is read from the
        // character just before that chunk, which is why position starts at -1 and is incremented
        // before every substring.
        int chunkLength = '-';
        int position = -1;
        int key = 97;
        boolean secondPart = false;
        while (true) {
            position++;
            char[] chars = data.substring(position, position + chunkLength).toCharArray();
            int index = 0;
            do {
                int mask;
                // Each character is XORed with the key combined with a mask that repeats every
                // seven characters, indexed by the character's position within its chunk.
                switch (index % 7) {
                    case 0:
                        mask = 107;
                        break;
                    case 1:
                        mask = 59;
                        break;
                    case 2:
                        mask = 26;
                        break;
                    case 3:
                        mask = 107;
                        break;
                    case 4:
                        mask = 110;
                        break;
                    case 5:
                        mask = 65;
                        break;
                    default:
                        mask = 16;
                        break;
                }
                chars[index] = (char) (chars[index] ^ (key ^ mask));
                index++;
            } while (index < chars.length);
            // Decoded strings fill the array in order across both blobs, so the array size caps
            // the total chunk count at five.
            strings[count++] = new String(chars).intern();
            position += chunkLength;
            if (position < dataLength) {
                chunkLength = data.charAt(position);
                continue;
            }
            if (secondPart) {
                break;
            }
            // With the first blob used up, the loop restarts on the second blob with the fixed
            // first-chunk length and a different key. The flag ends the loop after that blob.
            data = "";
            dataLength = data.length();
            chunkLength = '-';
            position = -1;
            key = 7;
            secondPart = true;
        }
        // Array slots map to fields by decode order, not by field order.
        defaultTexture = new NamespacedId(strings[3]);
        astraTexture = new NamespacedId(strings[4]);
        horosTexture = new NamespacedId(strings[0]);
        roksTexture = new NamespacedId(strings[1]);
        falkorTexture = new NamespacedId(strings[2]);
    }

    public MachineRenderer(RenderContext renderManager) {
        super(renderManager);
        this.shadowSize = 0.5F;
    }

    public void render(TypedEntity entity, double x, double y, double z, float yaw, float partialTicks) {
        float rotation = entity.age + partialTicks;
        GlStateManager.pushMatrix();
        GlStateManager.translate((float) x, (float) y, (float) z);
        if (entity.getType() == EntityKind.ASTRA) {
            this.bindTexture(astraTexture);
        } else if (entity.getType() == EntityKind.HOROS) {
            this.bindTexture(horosTexture);
        } else if (entity.getType() == EntityKind.ROKS) {
            this.bindTexture(roksTexture);
        } else if (entity.getType() == EntityKind.FALKOR) {
            this.bindTexture(falkorTexture);
        } else {
            this.bindTexture(defaultTexture);
        }

        // The sine is mapped into 0..1, and bob*bob+bob then spreads it over 0..2; for example, a
        // sine of 0 gives 0.5 and then 0.75.
        float bob = MathUtil2.sin(rotation * 0.2F) / 2.0F + 0.5F;
        bob = bob * bob + bob;
        if (this.renderOutlines) {
            GlStateManager.enableColorMaterial();
            GlStateManager.setTexEnvColor(this.getOutlineColor(entity));
        }

        ModelBase model;
        if (entity.isActive()) {
            model = this.brightModel;
        } else {
            model = this.dimModel;
        }
        // The model receives age times three as its spin argument and bob*0.2 as its bob height,
        // which ranges from 0 to 0.4.
        model.render(entity, 0.0F, rotation * 3.0F, bob * 0.2F, 0.0F, 0.0F, 0.0625F);

        if (this.renderOutlines) {
            GlStateManager.resetTexEnv();
            GlStateManager.disableColorMaterial();
        }

        // The matrix is popped before the disc is drawn, so the disc uses camera-relative
        // coordinates rather than the model's translation.
        GlStateManager.popMatrix();
        BlockPos2 target = entity.getTargetPos();
        if (target != null) {
            this.bindTexture(Sparks.SHADOW_TEXTURE);
            float targetX = target.getX() + 0.5F;
            float targetY = target.getY() + 0.5F;
            float targetZ = target.getZ() + 0.5F;
            // Adding the offset from the entity to the target block's centre onto the render
            // position x,y,z places the disc at the target relative to the camera. The
            // -0.3+bob*0.4 term makes it rise and fall with the model, between -0.3 and 0.5.
            double offsetX = targetX - entity.posX;
            double offsetY = targetY - entity.posY;
            double offsetZ = targetZ - entity.posZ;
            Sparks.renderShadowDisc(x + offsetX, y - 0.3 + bob * 0.4F + offsetY, z + offsetZ, partialTicks, targetX, targetY, targetZ, entity.age, entity.posX, entity.posY, entity.posZ);
        }

        super.render(entity, x, y, z, yaw, partialTicks);
    }

    protected NamespacedId getTexture(TypedEntity entity) {
        if (entity.getType() == EntityKind.ASTRA) {
            return astraTexture;
        }
        if (entity.getType() == EntityKind.HOROS) {
            return horosTexture;
        }
        if (entity.getType() == EntityKind.ROKS) {
            return roksTexture;
        }
        if (entity.getType() == EntityKind.FALKOR) {
            return falkorTexture;
        }
        return defaultTexture;
    }

    public boolean shouldRender(TypedEntity entity, Frustum3 camera, double x, double y, double z) {
        // A set target forces rendering even when the base frustum check fails, so the disc at a
        // distant target stays visible while the entity itself is off screen.
        return super.shouldRender(entity, camera, x, y, z) || entity.getTargetPos() != null;
    }

    @Override
    protected NamespacedId getTexture(Entity2 entity) {
        return this.getTexture((TypedEntity) entity);
    }

    @Override
    public void render(Entity2 entity, double x, double y, double z, float yaw, float partialTicks) {
        this.render((TypedEntity) entity, x, y, z, yaw, partialTicks);
    }

    @Override
    public boolean shouldRender(Entity2 entity, Frustum3 camera, double x, double y, double z) {
        return this.shouldRender((TypedEntity) entity, camera, x, y, z);
    }
}
