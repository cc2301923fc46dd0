/*
 * Turns one face of a box element, given as from/to corners in sixteenths, into the packed int
 * vertex data of a four-vertex quad and wraps it in a CellData. bakeQuad optionally remaps the
 * face UVs for a locked rotation, using a hook or the static renderers table that the static block
 * fills once per (rotation, facing) pair. buildVertexData then calls bakeVertex per corner, which
 * picks a corner from computeBounds, applies the part rotation and then the model rotation, and
 * packs it through putVertex. Afterwards getFacingFromQuad derives the facing from the baked
 * geometry, and remapUvs snaps unrotated quads back onto their bounding box.
 */
package unnamed;

import javax.annotation.Nullable;

import app.geometry.Guard;
import net.prilano.impl.Transformer;

import org.lwjgl.util.vector.Matrix4f;
import org.lwjgl.util.vector.Vector3f;
import org.lwjgl.util.vector.Vector4f;

public class FaceBaker {

   /**
    * One over the cosine of a half-angle in radians, minus one; with pi/8 (22.5°) this is about
    * 0.0824 and with pi/4 (45°) about 0.4142. applyBlockstateRotation adds 1 back to get the
    * stretch factor for rescaled part rotations.
    */
   private static final float SMALL_ANGLE_SCALE = 1f / (float)Math.cos(0.39269909262657166D) - 1f;
   private static final float LARGE_ANGLE_SCALE = 1f / (float)Math.cos(0.7853981633974483D) - 1f;
   /**
    * Flat lookup table of UV transforms with one slot per (ModelRotation, Direction2) pair,
    * addressed by getRendererIndex and written only by register in the static block.
    */
   private static final UvTransform[] renderers = new UvTransform[ModelRotation.values().length * Direction2.values().length];


   private static final UvTransform DEFAULT_RENDERER = new UvRotation0();
   private static final UvTransform ALT_RENDERER = new UvRotation90();
   private static final UvTransform THIRD_RENDERER = new BoxShapeFactory();
   private static final UvTransform FOURTH_RENDERER = new UvRotation270();

   static {
      // Static initialisers run in textual order, so this block sees the four renderer constants
      // above already set. Each pair appears under exactly one of the four transforms.
      register(ModelRotation.X0_Y0, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y0, Direction2.EAST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y0, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y0, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y0, Direction2.UP, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y0, Direction2.WEST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y90, Direction2.EAST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y90, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y90, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y90, Direction2.WEST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y180, Direction2.EAST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y180, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y180, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y180, Direction2.WEST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y270, Direction2.EAST, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y270, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y270, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X0_Y270, Direction2.WEST, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.DOWN, DEFAULT_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.UP, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.SOUTH, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.UP, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.UP, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.NORTH, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.UP, DEFAULT_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.UP, DEFAULT_RENDERER);

      register(ModelRotation.X0_Y270, Direction2.UP, ALT_RENDERER);
      register(ModelRotation.X0_Y90, Direction2.DOWN, ALT_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.WEST, ALT_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.WEST, ALT_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.WEST, ALT_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.NORTH, ALT_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.SOUTH, ALT_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.WEST, ALT_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.UP, ALT_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.DOWN, ALT_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.EAST, ALT_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.EAST, ALT_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.NORTH, ALT_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.SOUTH, ALT_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.EAST, ALT_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.EAST, ALT_RENDERER);

      register(ModelRotation.X0_Y180, Direction2.DOWN, THIRD_RENDERER);
      register(ModelRotation.X0_Y180, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.EAST, THIRD_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y0, Direction2.WEST, THIRD_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.EAST, THIRD_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.WEST, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.DOWN, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.EAST, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.UP, THIRD_RENDERER);
      register(ModelRotation.X180_Y180, Direction2.WEST, THIRD_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.EAST, THIRD_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.WEST, THIRD_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.DOWN, THIRD_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.NORTH, THIRD_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.DOWN, THIRD_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.DOWN, THIRD_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.SOUTH, THIRD_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.DOWN, THIRD_RENDERER);

      register(ModelRotation.X0_Y90, Direction2.UP, FOURTH_RENDERER);
      register(ModelRotation.X0_Y270, Direction2.DOWN, FOURTH_RENDERER);
      register(ModelRotation.X90_Y0, Direction2.EAST, FOURTH_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.EAST, FOURTH_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.NORTH, FOURTH_RENDERER);
      register(ModelRotation.X90_Y90, Direction2.SOUTH, FOURTH_RENDERER);
      register(ModelRotation.X90_Y180, Direction2.EAST, FOURTH_RENDERER);
      register(ModelRotation.X90_Y270, Direction2.EAST, FOURTH_RENDERER);
      register(ModelRotation.X270_Y0, Direction2.WEST, FOURTH_RENDERER);
      register(ModelRotation.X180_Y90, Direction2.DOWN, FOURTH_RENDERER);
      register(ModelRotation.X180_Y270, Direction2.UP, FOURTH_RENDERER);
      register(ModelRotation.X270_Y90, Direction2.WEST, FOURTH_RENDERER);
      register(ModelRotation.X270_Y180, Direction2.WEST, FOURTH_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.NORTH, FOURTH_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.SOUTH, FOURTH_RENDERER);
      register(ModelRotation.X270_Y270, Direction2.WEST, FOURTH_RENDERER);
   }

   /**
    * Passes a ModelRotation straight on as the Transformer to bakeQuad, so both entry points
    * produce the same result.
    */
   public CellData bake(Vector3f from, Vector3f to, Slot4 face, Sprite sprite, Direction2 facing, ModelRotation rotation, @Nullable PartRotation partRotation, boolean uvLocked, boolean shade) {
      return this.bakeQuad(from, to, face, sprite, facing, rotation, partRotation, uvLocked, shade);
   }

   /**
    * The order matters: UVs are resolved first, then vertices are baked, then the facing is read
    * back from the baked positions, and only that derived facing is used for UV remapping and for
    * the returned CellData.
    */
   public CellData bakeQuad(Vector3f from, Vector3f to, Slot4 face, Sprite sprite, Direction2 facing, Transformer transformer, PartRotation partRotation, boolean uvLocked, boolean shade) {

      FaceUv uv = face.uv;
      // With UV lock the texture should stay fixed to the world, so the face UV is replaced by one
      // chosen for this facing and rotation. Without lock, face.uv is used unchanged.
      if (uvLocked) {
         if (Attributes.UV_LOCK_HOOK.exists()) {
            uv = (FaceUv)Attributes.call(Attributes.UV_LOCK_HOOK, new Object[]{face.uv, facing, transformer});
         } else {
            // This fallback casts the transformer, so without the hook it has to be a
            // ModelRotation.
            uv = propagate2(face.uv, facing, (ModelRotation)transformer);
         }
      }

      // vertex colours are only shaded when the normal hook is absent
      boolean shadeVertices = shade && !Attributes.QUAD_NORMAL_HOOK.exists();

      int[] vertexData = this.buildVertexData(uv, sprite, facing, this.computeBounds(from, to), transformer, partRotation, shadeVertices);
      Direction2 direction = getFacingFromQuad(vertexData);
      // A part-rotated quad is not axis aligned, so snapping it to its bounding box in remapUvs
      // would distort it. Only unrotated quads are remapped.
      if (partRotation == null) {
         this.remapUvs(vertexData, direction);
      }
      // On the hook path the quad is built with the shade flag and DrawMode.STANDARD; otherwise
      // the four-argument constructor is used.
      if (Attributes.QUAD_NORMAL_HOOK.exists()) {
         Attributes.call(Attributes.QUAD_NORMAL_HOOK, new Object[]{vertexData, direction});
         return new CellData(vertexData, face.tintIndex, direction, sprite, shade, DrawMode.STANDARD);
      }
      return new CellData(vertexData, face.tintIndex, direction, sprite);
   }

   /**
    * Looks up the transform registered for this rotation and facing, using the same index formula
    * as register.
    */
   private FaceUv propagate2(FaceUv uv, Direction2 facing, ModelRotation rotation) {
      return renderers[getRendererIndex(rotation, facing)].apply(uv);
   }

   private int[] buildVertexData(FaceUv uv, Sprite sprite, Direction2 facing, float[] bounds, Transformer transformer, @Nullable PartRotation partRotation, boolean shade) {
      // Four vertices with a stride of 7 ints, or 14 when Log.isEnabled(); putVertex,
      // getFacingFromQuad and remapUvs all derive the stride as length / 4, so the array length
      // must stay a multiple of 4.
      int[] vertexData = new int[Log.isEnabled() ? 56 : 28];

      // Vertices are baked in corner order 0..3, but each is written to the slot returned by
      // getPackedLight, so the storage order can differ from the baking order.
      for(int i = 0; i < 4; ++i) {
         this.bakeVertex(vertexData, i, facing, uv, bounds, sprite, transformer, partRotation, shade);
      }
      return vertexData;
   }

   /**
    * Builds an opaque grey ARGB value from the face shade. For example, 0.8 gives (int)(0.8 * 255)
    * = 204, which packs to 0xFFCCCCCC. The clamp keeps shade values outside 0..1 within one byte.
    */
   private int computeColor(Direction2 facing) {
      float f = getFaceShade(facing);
      int i = MathUtil2.clamp((int)(f * 255.0F), 0, 255);
      return 0xFF000000 | i << 16 | i << 8 | i;
   }

   /**
    * Maps the facing through kindOrdinals to a brightness factor. When Log.isEnabled(), cases 1,
    * 3/4 and 5/6 take their values from Guard fields instead of the fixed 0.5, 0.8 and 0.6. Case 2
    * and unmapped ordinals give full brightness.
    */
   public static float getFaceShade(Direction2 facing) {
      switch(EnumSwitchMaps3.kindOrdinals[facing.ordinal()]) {
      case 1:
         return Log.isEnabled() ? Guard.darkShade : 0.5F;
      case 2:
         return 1.0F;
      case 3:
      case 4:
         return Log.isEnabled() ? Guard.mediumShade : 0.8F;
      case 5:
      case 6:
         return Log.isEnabled() ? Guard.dimShade : 0.6F;
      default:
         return 1.0F;
      }
   }

   /**
    * Converts element coordinates from sixteenths to block units, so to.x = 8 becomes 0.5. The six
    * values are stored under TypeIds indices so that corner index triples can select min or max
    * per axis.
    */
   private float[] computeBounds(Vector3f from, Vector3f to) {
      float[] bounds = new float[Direction2.values().length];
      bounds[TypeIds.MIN_X] = from.x / 16.0F;
      bounds[TypeIds.MIN_Y] = from.y / 16.0F;
      bounds[TypeIds.MIN_Z] = from.z / 16.0F;
      bounds[TypeIds.MAX_X] = to.x / 16.0F;
      bounds[TypeIds.MAX_Y] = to.y / 16.0F;
      bounds[TypeIds.MAX_Z] = to.z / 16.0F;
      return bounds;
   }

   /**
    * The colour uses the facing after the model rotation, so shading follows where the face ends
    * up. The corner position is taken from the unrotated facing's vertex table.
    */
   private void bakeVertex(int[] vertexData, int vertexIndex, Direction2 facing, FaceUv uv, float[] bounds, Sprite sprite, Transformer transformer, @Nullable PartRotation partRotation, boolean shade) {
      Direction2 rotatedFacing = transformer.process(facing);
      int i = shade?this.computeColor(rotatedFacing):-1;
      // Each corner's x, y and z come from bounds entries named by the facing's vertex triple, so
      // every corner is a min/max combination of the box.
      IntTriple is = BlockPos2.forFacing(facing).vertex(vertexIndex);
      Vector3f vector3f = new Vector3f(bounds[is.xIndex], bounds[is.yIndex], bounds[is.zIndex]);
      // The part rotation must be applied before the model rotation, because it is defined in the
      // element's own frame. getPackedLight then rotates the whole block and returns the storage
      // slot.
      this.applyBlockstateRotation(vector3f, partRotation);
      int j = this.getPackedLight(vector3f, facing, vertexIndex, transformer);
      VertexAdjuster.adjust(vector3f);
      this.putVertex(vertexData, j, vertexIndex, vector3f, i, sprite, uv);
   }

   /**
    * Writes position floats as raw bits at offsets 0 to 2 of the slot, colour at 3 and
    * sprite-mapped U and V at 4 and 5. Offsets 6 and above are not touched here.
    */
   private void putVertex(int[] vertexData, int storeIndex, int uvIndex, Vector3f position, int color, Sprite sprite, FaceUv uv) {
      int i = vertexData.length / 4;
      int j = storeIndex * i;
      vertexData[j] = Float.floatToRawIntBits(position.x);
      vertexData[j + 1] = Float.floatToRawIntBits(position.y);
      vertexData[j + 2] = Float.floatToRawIntBits(position.z);
      vertexData[j + 3] = color;
      // Each UV is pulled 0.1% toward the opposite corner, (index + 2) % 4, to move sampling
      // slightly inward. For example, U = 0 with an opposite U of 16 becomes 0 * 0.999 + 16 *
      // 0.001 = 0.016.
      vertexData[j + 4] = Float.floatToRawIntBits(sprite.lerpX(uv.getU(uvIndex) * 0.999D + uv.getU((uvIndex + 2) % 4) * 0.001D));
      vertexData[j + 4 + 1] = Float.floatToRawIntBits(sprite.lerpY(uv.getV(uvIndex) * 0.999D + uv.getV((uvIndex + 2) % 4) * 0.001D));
   }

   /**
    * Does nothing when partRotation is null. Otherwise it rotates the point about
    * partRotation.position by partRotation.scale degrees around one axis, optionally stretching
    * the two off-axis directions.
    */
   private void applyBlockstateRotation(Vector3f position, @Nullable PartRotation partRotation) {
      if(partRotation != null) {
         Matrix4f matrix4f = this.createIdentityMatrix();
         Vector3f vector3f = new Vector3f(0.0F, 0.0F, 0.0F);
         // Each case rotates about one axis and marks the other two axes for stretching. If the
         // ordinal matches no case, the matrix stays identity and the stretch ends up as 1 on
         // every axis, which leaves the point unchanged.
         switch(EnumSwitchMaps3.modeOrdinals[partRotation.material.ordinal()]) {
         case 1:
            // 0.017453292 converts degrees to radians.
            Matrix4f.rotate(partRotation.scale * 0.017453292F, new Vector3f(1.0F, 0.0F, 0.0F), matrix4f, matrix4f);
            vector3f.set(0.0F, 1.0F, 1.0F);
            break;
         case 2:
            Matrix4f.rotate(partRotation.scale * 0.017453292F, new Vector3f(0.0F, 1.0F, 0.0F), matrix4f, matrix4f);
            vector3f.set(1.0F, 0.0F, 1.0F);
            break;
         case 3:
            Matrix4f.rotate(partRotation.scale * 0.017453292F, new Vector3f(0.0F, 0.0F, 1.0F), matrix4f, matrix4f);
            vector3f.set(1.0F, 1.0F, 0.0F);
         }

         // For rescaled parts the off-axis components become 1/cos(angle), so a face rotated by
         // 22.5° is stretched by about 1.0824 to keep its original extent. The rotation axis
         // itself stays at 1.
         if(partRotation.solid) {
            // This exact float comparison picks the 22.5° factor only for ±22.5. Every other angle
            // uses the 45° factor.
            if(Math.abs(partRotation.scale) == 22.5F) {
               vector3f.scale(SMALL_ANGLE_SCALE);
            } else {
               vector3f.scale(LARGE_ANGLE_SCALE);
            }

            Vector3f.add(vector3f, new Vector3f(1.0F, 1.0F, 1.0F), vector3f);
         } else {
            vector3f.set(1.0F, 1.0F, 1.0F);
         }

         // The origin is copied, so transformPoint cannot modify partRotation.position.
         this.transformPoint(position, new Vector3f(partRotation.position), matrix4f, vector3f);
      }
   }

   // Rotates the position and returns the index under which the vertex is stored.
   public int getPackedLight(Vector3f position, Direction2 facing, int vertexIndex, Transformer transformer) {
      // For the identity rotation the point is left as it is and the vertex keeps its baking index
      // as its storage slot.
      if(transformer == ModelRotation.X0_Y0) {
         return vertexIndex;
      } else {
         if(Attributes.VERTEX_TRANSFORM_HOOK.exists()) {
            Attributes.call(Attributes.VERTEX_TRANSFORM_HOOK, new Object[]{position, transformer.getTransformMatrix()});
         } else {
            // Without the hook, the point is rotated about the block centre (0.5, 0.5, 0.5) with
            // unit scale, so a full block maps onto itself.
            this.transformPoint(position, new Vector3f(0.5F, 0.5F, 0.5F), ((ModelRotation)transformer).getMatrix(), new Vector3f(1.0F, 1.0F, 1.0F));
         }

         // The storage slot is chosen by the transformer from the facing and vertex index, so the
         // rotated quad keeps a consistent corner order.
         return transformer.processAt(facing, vertexIndex);
      }
   }

   /**
    * Moves the point into the origin's frame, applies the matrix with w = 1, scales each axis and
    * moves it back. For example, an offset of 0.5 on an axis stretched by 1.4142 ends at origin +
    * 0.707.
    */
   private void transformPoint(Vector3f position, Vector3f origin, Matrix4f matrix, Vector3f scale) {
      Vector4f vector4f = new Vector4f(position.x - origin.x, position.y - origin.y, position.z - origin.z, 1.0F);
      Matrix4f.transform(matrix, vector4f, vector4f);
      vector4f.x *= scale.x;
      vector4f.y *= scale.y;
      vector4f.z *= scale.z;
      position.set(vector4f.x + origin.x, vector4f.y + origin.y, vector4f.z + origin.z);
   }

   private Matrix4f createIdentityMatrix() {
      Matrix4f matrix4f = new Matrix4f();
      matrix4f.setIdentity();
      return matrix4f;
   }

   /**
    * Reads the first three stored vertices using the stride and takes the cross product of (third
    * − second) and (first − second) as the face normal. It returns the axis direction with the
    * largest strictly positive dot product with that normal.
    */
   public static Direction2 getFacingFromQuad(int[] vertexData) {
      int i = vertexData.length / 4;
      int j = i * 2;
      Vector3f first = new Vector3f(Float.intBitsToFloat(vertexData[0]), Float.intBitsToFloat(vertexData[1]), Float.intBitsToFloat(vertexData[2]));
      Vector3f second = new Vector3f(Float.intBitsToFloat(vertexData[i]), Float.intBitsToFloat(vertexData[i + 1]), Float.intBitsToFloat(vertexData[i + 2]));
      Vector3f third = new Vector3f(Float.intBitsToFloat(vertexData[j]), Float.intBitsToFloat(vertexData[j + 1]), Float.intBitsToFloat(vertexData[j + 2]));
      Vector3f edge1 = new Vector3f();
      Vector3f edge2 = new Vector3f();
      Vector3f normal = new Vector3f();
      Vector3f.sub(first, second, edge1);
      Vector3f.sub(third, second, edge2);
      Vector3f.cross(edge2, edge1, normal);
      // For a degenerate quad the length is 0, the normal becomes NaN and every comparison below
      // fails, so UP is returned.
      float length = (float)Math.sqrt(normal.x * normal.x + normal.y * normal.y + normal.z * normal.z);
      normal.x /= length;
      normal.y /= length;
      normal.z /= length;
      Direction2 enumfacing = null;
      float best = 0.0F;
      Direction2[] directions = Direction2.values();
      int count = directions.length;

      for(int index = 0; index < count; ++index) {
         Direction2 candidate = directions[index];
         IntVec3 vec3i = candidate.getVector();
         Vector3f direction = new Vector3f(vec3i.getX(), vec3i.getY(), vec3i.getZ());
         float dot = Vector3f.dot(normal, direction);
         // Because best starts at 0, only positive alignment can win. With equal dots, the earlier
         // direction in values() is kept.
         if(dot >= 0.0F && dot > best) {
            best = dot;
            enumfacing = candidate;
         }
      }

      if(enumfacing == null) {
         return Direction2.UP;
      } else {
         return enumfacing;
      }
   }

   /**
    * Rebuilds an unrotated quad as the exact bounding box of its four baked positions, in the
    * corner order of the derived facing. Each new corner takes its UV from the original vertex at
    * the same spot. Colour stays in its slot, which is harmless because bakeVertex gives all four
    * corners the same colour.
    */
   private void remapUvs(int[] vertexData, Direction2 facing) {
      int[] original = new int[vertexData.length];
      System.arraycopy(vertexData, 0, original, 0, vertexData.length);
      float[] bounds = new float[Direction2.values().length];
      // These sentinels assume coordinates lie within ±999; any real vertex replaces them on the
      // first pass.
      bounds[TypeIds.MIN_X] = 999.0F;
      bounds[TypeIds.MIN_Y] = 999.0F;
      bounds[TypeIds.MIN_Z] = 999.0F;
      bounds[TypeIds.MAX_X] = -999.0F;
      bounds[TypeIds.MAX_Y] = -999.0F;
      bounds[TypeIds.MAX_Z] = -999.0F;
      int i = vertexData.length / 4;

      for(int j = 0; j < 4; ++j) {
         int k = i * j;
         float f = Float.intBitsToFloat(original[k]);
         float f1 = Float.intBitsToFloat(original[k + 1]);
         float f2 = Float.intBitsToFloat(original[k + 2]);
         if(f < bounds[TypeIds.MIN_X]) {
            bounds[TypeIds.MIN_X] = f;
         }

         if(f1 < bounds[TypeIds.MIN_Y]) {
            bounds[TypeIds.MIN_Y] = f1;
         }

         if(f2 < bounds[TypeIds.MIN_Z]) {
            bounds[TypeIds.MIN_Z] = f2;
         }

         if(f > bounds[TypeIds.MAX_X]) {
            bounds[TypeIds.MAX_X] = f;
         }

         if(f1 > bounds[TypeIds.MAX_Y]) {
            bounds[TypeIds.MAX_Y] = f1;
         }

         if(f2 > bounds[TypeIds.MAX_Z]) {
            bounds[TypeIds.MAX_Z] = f2;
         }
      }

      // The corner table of the derived facing, not the input facing, decides which min/max
      // combination each slot receives.
      BlockPos2 faceVertices = BlockPos2.forFacing(facing);

      for(int k1 = 0; k1 < 4; ++k1) {
         int l1 = i * k1;
         IntTriple vertexIndices = faceVertices.vertex(k1);
         float f3 = bounds[vertexIndices.xIndex];
         float f4 = bounds[vertexIndices.yIndex];
         float f5 = bounds[vertexIndices.zIndex];
         vertexData[l1] = Float.floatToRawIntBits(f3);
         vertexData[l1 + 1] = Float.floatToRawIntBits(f4);
         vertexData[l1 + 2] = Float.floatToRawIntBits(f5);

         for(int i2 = 0; i2 < 4; ++i2) {
            int j2 = i * i2;
            float f6 = Float.intBitsToFloat(original[j2]);
            float f7 = Float.intBitsToFloat(original[j2 + 1]);
            float f8 = Float.intBitsToFloat(original[j2 + 2]);
            // Positions are compared approximately to absorb rounding from rotation. If no
            // original vertex matches, the slot keeps its old UV; if several match, the last one
            // wins.
            if(MathUtil2.approxEqual(f3, f6) && MathUtil2.approxEqual(f4, f7) && MathUtil2.approxEqual(f5, f8)) {
               vertexData[l1 + 4] = original[j2 + 4];
               vertexData[l1 + 4 + 1] = original[j2 + 4 + 1];
            }
         }
      }

   }

   /**
    * Stores one UV transform per pair. A later call for the same pair would overwrite the earlier
    * one.
    */
   private static void register(ModelRotation rotation, Direction2 facing, UvTransform transform) {
      renderers[getRendererIndex(rotation, facing)] = transform;
   }

   /**
    * Index is rotationCount × facing ordinal + rotation ordinal, so each facing owns a contiguous
    * block. With R rotations, facing ordinal 2 and rotation ordinal 3 give 2R + 3, which stays
    * below the table size R × directionCount.
    */
   private static int getRendererIndex(ModelRotation rotation, Direction2 facing) {
      return ModelRotation.values().length * facing.ordinal() + rotation.ordinal();
   }
}
