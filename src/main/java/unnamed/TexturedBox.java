/*
 * Builds an axis-aligned box for a ModelPart as eight corner points and six textured quads, then
 * draws those quads into a BufferBuilder. The min and max fields keep the bounds before inflation,
 * while the corners are pushed outward by inflate on every side. One constructor derives all six
 * texture rectangles from a single (u, v) origin in a fixed unwrapped layout. The other takes a
 * rectangle per face, where a null entry leaves that face out, which is why render skips nulls.
 * Mirroring swaps the two x coordinates and flips the faces.
 */
package unnamed;

public class TexturedBox {
   private final CoordinatePair[] vertices;
   private final TexturedFace[] faces;
   public final float minX;
   public final float minY;
   public final float minZ;
   public final float maxX;
   public final float maxY;
   public final float maxZ;
   public String texturePath;

   public TexturedBox(ModelPart part, int u, int v, float x, float y, float z, int width, int height, int depth, float inflate) {
      // The part's mirrored setting becomes the mirror flag.
      this(part, u, v, x, y, z, width, height, depth, inflate, part.mirrored);
   }

   /**
    * uvs needs at least six entries, each {u1, v1, u2, v2} or null: 4 and 5 texture the x2 and x
    * sides, 1 and 0 the y and y2 sides, and 2 and 3 the z and z2 sides.
    */
   public TexturedBox(ModelPart part, int[][] uvs, float x, float y, float z, float width, float height, float depth, float inflate, boolean mirror) {
      this.minX = x;
      boolean enabled = FlowFlags.enabled();
      this.minY = y;
      this.minZ = z;
      // Bounds are stored before inflation, so maxX - minX is exactly width even though the
      // vertices below are inflated.
      this.maxX = x + width;
      this.maxY = y + height;
      this.maxZ = z + depth;
      this.vertices = new CoordinatePair[8];
      this.faces = new TexturedFace[6];
      float x2 = x + width;
      float y2 = y + height;
      float z2 = z + depth;
      // Example: x = 0, width = 4 and inflate = 0.5 put corners at x = -0.5 and 4.5, while minX
      // stays 0 and maxX 4.
      x -= inflate;
      y -= inflate;
      z -= inflate;
      x2 += inflate;
      y2 += inflate;
      if(enabled) {
         z2 += inflate;
         // With mirror, corners built with x take the larger value and those built with x2 the
         // smaller; the faces are flipped at the end.
         if(mirror) {
            float swap = x2;
            x2 = x;
            x = swap;
         }
      } else {
         x2 = x;
         x = z2 + inflate;
      }

      // Corners 0 to 3 lie on the z plane and 4 to 7 on the z2 plane, each set going (x, y), (x2,
      // y), (x2, y2), (x, y2). The last two arguments are fixed per-corner values shared by every
      // box.
      CoordinatePair corner0 = new CoordinatePair(x, y, z, 0.0F, 0.0F);
      CoordinatePair corner1 = new CoordinatePair(x2, y, z, 0.0F, 8.0F);
      CoordinatePair corner2 = new CoordinatePair(x2, y2, z, 8.0F, 8.0F);
      CoordinatePair corner3 = new CoordinatePair(x, y2, z, 8.0F, 0.0F);
      CoordinatePair corner4 = new CoordinatePair(x, y, z2, 0.0F, 0.0F);
      CoordinatePair corner5 = new CoordinatePair(x2, y, z2, 0.0F, 8.0F);
      CoordinatePair corner6 = new CoordinatePair(x2, y2, z2, 8.0F, 8.0F);
      CoordinatePair corner7 = new CoordinatePair(x, y2, z2, 8.0F, 0.0F);
      this.vertices[0] = corner0;
      this.vertices[1] = corner1;
      this.vertices[2] = corner2;
      this.vertices[3] = corner3;
      this.vertices[4] = corner4;
      this.vertices[5] = corner5;
      this.vertices[6] = corner6;
      this.vertices[7] = corner7;
      // Each face lists four corners lying in one plane: face 0 at x2, 1 at x, 2 at y, 3 at y2, 4
      // at z and 5 at z2.
      this.faces[0] = this.createFace(new CoordinatePair[]{corner5, corner1, corner2, corner6}, uvs[4], false, part.textureWidth, part.textureHeight);
      this.faces[1] = this.createFace(new CoordinatePair[]{corner0, corner4, corner7, corner3}, uvs[5], false, part.textureWidth, part.textureHeight);
      // Faces 2 and 3 pass swapUv as true, so their rectangle reaches TexturedFace as (u2, v2, u1,
      // v1).
      this.faces[2] = this.createFace(new CoordinatePair[]{corner5, corner4, corner0, corner1}, uvs[1], true, part.textureWidth, part.textureHeight);
      this.faces[3] = this.createFace(new CoordinatePair[]{corner2, corner3, corner7, corner6}, uvs[0], true, part.textureWidth, part.textureHeight);
      this.faces[4] = this.createFace(new CoordinatePair[]{corner1, corner0, corner3, corner2}, uvs[2], false, part.textureWidth, part.textureHeight);
      if(enabled) {
         this.faces[5] = this.createFace(new CoordinatePair[]{corner4, corner5, corner6, corner7}, uvs[3], false, part.textureWidth, part.textureHeight);
         if(!mirror) {
            return;
         }
      }

      TexturedFace[] toFlip = this.faces;
      int count = toFlip.length;
      int index = 0;
      while(index < count) {
         // Slots left null by missing uv entries are skipped here.
         if(toFlip[index] != null) {
            toFlip[index].flipFace();
         }
         ++index;
         if(!enabled) {
            break;
         }
      }
   }

   /**
    * With depth d, width w and height h, the top row at v holds the y face then the y2 face, each
    * d tall. The row at v + d holds the x, z, x2 and z2 faces left to right, each h tall.
    */
   public TexturedBox(ModelPart part, int u, int v, float x, float y, float z, int width, int height, int depth, float inflate, boolean mirror) {
      this.minX = x;
      this.minY = y;
      this.minZ = z;
      this.maxX = x + width;
      this.maxY = y + height;
      this.maxZ = z + depth;
      this.vertices = new CoordinatePair[8];
      this.faces = new TexturedFace[6];
      float x2 = x + width;
      float y2 = y + height;
      float z2 = z + depth;
      x -= inflate;
      y -= inflate;
      z -= inflate;
      x2 += inflate;
      y2 += inflate;
      z2 += inflate;
      if(mirror) {
         float swap = x2;
         x2 = x;
         x = swap;
      }

      CoordinatePair corner0 = new CoordinatePair(x, y, z, 0.0F, 0.0F);
      CoordinatePair corner1 = new CoordinatePair(x2, y, z, 0.0F, 8.0F);
      CoordinatePair corner2 = new CoordinatePair(x2, y2, z, 8.0F, 8.0F);
      CoordinatePair corner3 = new CoordinatePair(x, y2, z, 8.0F, 0.0F);
      CoordinatePair corner4 = new CoordinatePair(x, y, z2, 0.0F, 0.0F);
      CoordinatePair corner5 = new CoordinatePair(x2, y, z2, 0.0F, 8.0F);
      CoordinatePair corner6 = new CoordinatePair(x2, y2, z2, 8.0F, 8.0F);
      CoordinatePair corner7 = new CoordinatePair(x, y2, z2, 8.0F, 0.0F);
      this.vertices[0] = corner0;
      this.vertices[1] = corner1;
      this.vertices[2] = corner2;
      this.vertices[3] = corner3;
      this.vertices[4] = corner4;
      this.vertices[5] = corner5;
      this.vertices[6] = corner6;
      this.vertices[7] = corner7;
      // Example: u = 0, v = 0, width 8, height 12, depth 4 give face 0 the rectangle u 12 to 16, v
      // 4 to 16; face 1 gets u 0 to 4, v 4 to 16.
      this.faces[0] = new TexturedFace(new CoordinatePair[]{corner5, corner1, corner2, corner6}, u + depth + width, v + depth, u + depth + width + depth, v + depth + height, part.textureWidth, part.textureHeight);
      this.faces[1] = new TexturedFace(new CoordinatePair[]{corner0, corner4, corner7, corner3}, u, v + depth, u + depth, v + depth + height, part.textureWidth, part.textureHeight);
      this.faces[2] = new TexturedFace(new CoordinatePair[]{corner5, corner4, corner0, corner1}, u + depth, v, u + depth + width, v + depth, part.textureWidth, part.textureHeight);
      // Face 3 passes v + depth before v, so its rectangle runs upward, the reverse of face 2
      // beside it.
      this.faces[3] = new TexturedFace(new CoordinatePair[]{corner2, corner3, corner7, corner6}, u + depth + width, v + depth, u + depth + width + width, v, part.textureWidth, part.textureHeight);
      this.faces[4] = new TexturedFace(new CoordinatePair[]{corner1, corner0, corner3, corner2}, u + depth, v + depth, u + depth + width, v + depth + height, part.textureWidth, part.textureHeight);
      this.faces[5] = new TexturedFace(new CoordinatePair[]{corner4, corner5, corner6, corner7}, u + depth + width + depth, v + depth, u + depth + width + depth + width, v + depth + height,
              part.textureWidth, part.textureHeight);
      // Every face is built above, so, unlike in the per-face constructor, the loop needs no null
      // check.
      if(mirror) {
         TexturedFace[] toFlip = this.faces;
         int count = toFlip.length;
         for(int index = 0; index < count; index++) {
            TexturedFace face = toFlip[index];
            face.flipFace();
         }
      }
   }

   /**
    * A null uv returns null and leaves that face slot empty. Otherwise uv is read as u1, v1, u2,
    * v2, with the two pairs exchanged when swapUv is set.
    */
   private TexturedFace createFace(CoordinatePair[] corners, int[] uv, boolean swapUv, float textureWidth, float textureHeight) {
      if(uv == null) {
         return null;
      } else if(swapUv) {
         return new TexturedFace(corners, uv[2], uv[3], uv[0], uv[1], textureWidth, textureHeight);
      } else {
         return new TexturedFace(corners, uv[0], uv[1], uv[2], uv[3], textureWidth, textureHeight);
      }
   }

   /**
    * Faces are drawn in array order, 0 to 5, and scale is passed to each one unchanged.
    */
   public void render(BufferBuilder buffer, float scale) {
      TexturedFace[] toRender = this.faces;
      boolean skip = FlowFlags.disabled();
      int count = toRender.length;
      int index = 0;

      while(index < count) {
         TexturedFace face = toRender[index];
         if(skip || face != null) {
            face.render(buffer, scale);
         }

         ++index;
         if(skip) {
            break;
         }
      }
   }

   /**
    * Returns this so the call can be chained right after construction, as in new
    * TexturedBox(...).setTexturePath(path).
    */
   public TexturedBox setTexturePath(String path) {
      this.texturePath = path;
      return this;
   }
}
