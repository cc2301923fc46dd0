/*
 * Base for entity models. It keeps shared flags, a list of parts, texture size defaults of 64 by
 * 32, and named texture offsets. Its render and pose methods do nothing, so subclasses override
 * them.
 */
package unnamed;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;
import java.util.Random;

public abstract class ModelBase
{
    public float scale;
    public boolean child;
    public boolean visible;
    public List parts;
    private final Map boxes;
    public int textureWidth;
    public int textureHeight;
    
    public ModelBase() {
        this.visible = true;
        this.parts = Lists.newArrayList();
        this.boxes = (Map)Maps.newHashMap();
        this.textureWidth = 64;
        this.textureHeight = 32;
    }
    
    public void render(final Entity2 entityIn, final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scale) {
    }
    
    public void setRotationAngles(final float limbSwing, final float limbSwingAmount, final float ageInTicks, final float netHeadYaw, final float headPitch, final float scaleFactor, final Entity2 entityIn) {
    }
    
    public void renderAt(final Entity entityIn, final float limbSwing, final float limbSwingAmount, final float partialTicks) {
    }
    
    /**
     * The part list must not be empty, because Random.nextInt(0) throws IllegalArgumentException.
     */
    public ModelPart randomPart(final Random rand) {
        return (ModelPart)this.parts.get(rand.nextInt(this.parts.size()));
    }
    
    /**
     * Stores the offset under the given name and replaces any earlier entry with the same name.
     * getBox returns null for a name that was never stored.
     */
    protected void putBox(final String name, final int textureOffsetX, final int textureOffsetY) {
        this.boxes.put(name, new TextureRegion(textureOffsetX, textureOffsetY));
    }
    
    public TextureRegion getBox(final String name) {
        return (TextureRegion)this.boxes.get(name);
    }
    
    /**
     * Copies the three rotation angles and the pivot point only. Boxes and texture offsets stay as
     * they are.
     */
    public static void copyAngles(final ModelPart sourceModel, final ModelPart destModel) {
        destModel.rotateAngleY = sourceModel.rotateAngleY;
        destModel.rotateAngleX = sourceModel.rotateAngleX;
        destModel.rotateAngleZ = sourceModel.rotateAngleZ;
        destModel.rotationPointX = sourceModel.rotationPointX;
        destModel.rotationPointY = sourceModel.rotationPointY;
        destModel.rotationPointZ = sourceModel.rotationPointZ;
    }
    
    /**
     * Copies only scale, child and visible. Parts, boxes and texture size are left unchanged.
     */
    public void copyFrom(final ModelBase source) {
        this.scale = source.scale;
        this.child = source.child;
        this.visible = source.visible;
    }
}
