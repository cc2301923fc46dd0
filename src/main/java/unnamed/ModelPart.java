package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * One movable part of an entity model: a set of boxes around a pivot point, with child parts that
 * follow its rotation. The boxes are compiled into a display list on the first render.
 */
public class ModelPart {
    public float textureWidth;
    public float textureHeight;
    private int textureOffsetX;
    private int textureOffsetY;
    public float rotationPointX;
    public float rotationPointY;
    public float rotationPointZ;
    public float rotateAngleX;
    public float rotateAngleY;
    public float rotateAngleZ;
    public float scaleX = 1.0F;
    public float scaleY = 1.0F;
    public float scaleZ = 1.0F;
    /** Moves the part and its children by this much, in blocks, before the pivot. */
    public float offsetX;
    public float offsetY;
    public float offsetZ;
    /** Mirrors the texture across the box in x (swaps U in a flat box). */
    public boolean mirrored;
    /** Flips the texture vertically in a flat box. */
    public boolean compiled;
    public boolean showModel = true;
    public final List<TexturedBox> boxes = new ArrayList<>();
    private List<ModelPart> children;
    /**
     * This is set after the first compile and never cleared. Boxes added or a scale changed
     * afterwards never reach the display list.
     */
    private boolean listBuilt;
    private String name;
    private int displayList;
    /** The part's own texture (an entity model file may give a part one), drawn in place of the entity's; null for none. */
    private NamespacedId texture;

    public ModelPart(ModelBase model) {
        this.textureWidth = model.textureWidth;
        this.textureHeight = model.textureHeight;
        // The texture size is copied now; changing the model's size later does not reach this
        // part.
        model.parts.add(this);
    }

    public ModelPart(ModelBase model, int textureOffsetX, int textureOffsetY) {
        this(model);
        this.setTextureOffset(textureOffsetX, textureOffsetY);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setAnimation(NamespacedId texture) {
        this.texture = texture;
    }

    /** The direct child with this name, or null. */
    public ModelPart getChild(String name) {
        if (this.children != null) {
            for (ModelPart child : this.children) {
                if (name.equals(child.getName())) {
                    return child;
                }
            }
        }
        return null;
    }

    public void addChild(ModelPart child) {
        if (this.children == null) {
            this.children = new ArrayList<>();
        }
        this.children.add(child);
    }

    public ModelPart setTextureOffset(int x, int y) {
        this.textureOffsetX = x;
        this.textureOffsetY = y;
        return this;
    }

    public ModelPart setTextureSize(int width, int height) {
        this.textureWidth = width;
        this.textureHeight = height;
        return this;
    }

    public void setRotationPoint(float x, float y, float z) {
        this.rotationPointX = x;
        this.rotationPointY = y;
        this.rotationPointZ = z;
    }

    public ModelPart addBoxAt(float x, float y, float z, int width, int height, int depth) {
        return this.addInflatedBox(x, y, z, width, height, depth, 0.0F);
    }

    public ModelPart addInflatedBox(float x, float y, float z, int width, int height, int depth, float inflate) {
        // The box takes the texture offset current at this call, so set the offset before adding
        // boxes.
        this.boxes.add(new TexturedBox(this, this.textureOffsetX, this.textureOffsetY, x, y, z, width, height, depth, inflate));
        return this;
    }

    /** Adds a box whose six faces take their texel rectangles from uvs; see TexturedBox. */
    public ModelPart addBox(int[][] uvs, float x, float y, float z, float width, float height, float depth, float inflate) {
        // mirrored is read when the box is added; setting it afterwards does not change boxes
        // already added.
        this.boxes.add(new TexturedBox(this, uvs, x, y, z, width, height, depth, inflate, this.mirrored));
        return this;
    }

    /** Draws the part and its children, moved to the pivot and turned by the angles. */
    public void render(float scale) {
        // A part with children still renders without boxes, to carry their transform. showModel
        // false hides the children too.
        if (!this.showModel || this.boxes.isEmpty() && this.children == null) {
            return;
        }
        if (!this.listBuilt) {
            this.compileDisplayList(scale);
        }
        int previousTexture = 0;
        if (this.texture != null) {
            // The bound texture is saved so it can be restored after this part and its children; a
            // child without its own texture draws with this part's texture.
            previousTexture = org.lwjgl.opengl.GL11.glGetInteger(org.lwjgl.opengl.GL11.GL_TEXTURE_BINDING_2D);
            GameClient.getInstance().getTextureManager().bindTexture(this.texture);
        }
        GlStateManager.pushMatrix();
        // Children render inside this push, so they inherit the offset, pivot, rotation and scale.
        this.applyTransform(scale, true);
        GlStateManager.callList(this.displayList);
        if (this.children != null) {
            for (ModelPart child : this.children) {
                child.render(scale);
            }
        }
        GlStateManager.popMatrix();
        if (this.texture != null) {
            GlStateManager.bindTexture(previousTexture);
        }
    }

    /** Draws the part alone, turned Y first, then X, then Z, without its children. */
    public void renderFlipped(float scale) {
        // This draws no children and applies no scale, and its rotation order (Y, X, Z) differs
        // from render's (Z, Y, X).
        if (!this.showModel || this.boxes.isEmpty()) {
            return;
        }
        if (!this.listBuilt) {
            this.compileDisplayList(scale);
        }
        GlStateManager.pushMatrix();
        GlStateManager.translate(this.offsetX, this.offsetY, this.offsetZ);
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        if (this.rotateAngleY != 0.0F) {
            // GL rotation takes degrees, while the angles are kept in radians.
            GlStateManager.rotate(this.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        }
        if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        }
        GlStateManager.callList(this.displayList);
        GlStateManager.popMatrix();
    }

    /**
     * Applies this part's pivot and turn to the current matrix without drawing, so that what is
     * drawn next (a held item, say) follows the part.
     */
    public void renderTransformed(float scale) {
        // There is no push here: the transform stays on the caller's matrix, which the caller must
        // pop. Scale is left out.
        if (this.showModel) {
            this.applyTransform(scale, false);
        }
    }

    private void applyTransform(float scale, boolean withScale) {
        GlStateManager.translate(this.offsetX, this.offsetY, this.offsetZ);
        GlStateManager.translate(this.rotationPointX * scale, this.rotationPointY * scale, this.rotationPointZ * scale);
        // Rotation goes Z, then Y, then X. Reordering changes the pose whenever more than one
        // angle is non-zero.
        if (this.rotateAngleZ != 0.0F) {
            GlStateManager.rotate(this.rotateAngleZ * (180F / (float) Math.PI), 0.0F, 0.0F, 1.0F);
        }
        if (this.rotateAngleY != 0.0F) {
            GlStateManager.rotate(this.rotateAngleY * (180F / (float) Math.PI), 0.0F, 1.0F, 0.0F);
        }
        if (this.rotateAngleX != 0.0F) {
            GlStateManager.rotate(this.rotateAngleX * (180F / (float) Math.PI), 1.0F, 0.0F, 0.0F);
        }
        // The scale is only applied when drawing, and only when some axis differs from 1.
        if (withScale && (this.scaleX != 1.0F || this.scaleY != 1.0F || this.scaleZ != 1.0F)) {
            GlStateManager.scale(this.scaleX, this.scaleY, this.scaleZ);
        }
    }

    private void compileDisplayList(float scale) {
        this.displayList = GlStateManager.genLists(1);
        GlStateManager.newList(this.displayList, 4864);
        // The scale is baked into the vertices. Later renders with another scale replay the
        // geometry of the first one.
        BufferBuilder buffer = BufferHolder.getShared().getBuffer();
        for (TexturedBox box : this.boxes) {
            box.render(buffer, scale);
        }
        GlStateManager.endList();
        this.listBuilt = true;
    }
}
