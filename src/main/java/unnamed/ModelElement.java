/*
 * Holds one box of a model by its from and to corners, and fills each face's UV rectangle from
 * those corners as it is built. bakeFaces walks the faces map and asks getFaceUvs for the four
 * numbers of each face's direction. These come from the two coordinates lying in that face's
 * plane, some flipped as 16 minus the value.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nullable;

import org.lwjgl.util.vector.Vector3f;

public class ModelElement {
   public final Vector3f from;
   public final Vector3f to;
   public final Map faces;
   public final SampledPoint point;
   public final boolean shaded;

   public ModelElement(Vector3f from, Vector3f to, Map faces, @Nullable SampledPoint point, boolean shaded) {
      this.from = from;
      this.to = to;
      this.faces = faces;
      this.point = point;
      this.shaded = shaded;
      // Must run after from, to and faces are assigned, because getFaceUvs reads the corners and
      // the loop rewrites each face in the map.
      this.bakeFaces();
   }

   private void bakeFaces() {
      boolean flag = ControlFlags.isActive();
      Iterator iterator = this.faces.entrySet().iterator();

      while(iterator.hasNext()) {
         Map.Entry entry = (Map.Entry)iterator.next();
         float[] uvs = this.getFaceUvs((Direction2)entry.getKey());
         ((Slot4)entry.getValue()).uv.setUvs(uvs);
         if (!flag) {
            break;
         }
      }

   }

   private float[] getFaceUvs(Direction2 face) {
      boolean flag = ControlFlags.isActive();
      int index = EnumMapping.ordinalMap[face.ordinal()];
      if (flag) {
         switch(index) {
         case 1:
            // Example: from.x 2, to.x 14, from.z 0 and to.z 4 give {2, 12, 14, 16}, with the z
            // range flipped as 16 minus each end.
            return new float[]{this.from.x, 16.0F - this.to.z, this.to.x, 16.0F - this.from.z};
         case 2:
            return new float[]{this.from.x, this.from.z, this.to.x, this.to.z};
         case 4:
            return new float[]{this.from.x, 16.0F - this.to.y, this.to.x, 16.0F - this.from.y};
         case 5:
            return new float[]{this.from.z, 16.0F - this.to.y, this.to.z, 16.0F - this.from.y};
         case 6:
            index = 4;
            break;
         default:
            // Both axes are mirrored here, so from.x 2 and to.x 14 give x values 2 and 14 in
            // reversed order.
            return new float[]{16.0F - this.to.x, 16.0F - this.to.y, 16.0F - this.from.x, 16.0F - this.from.y};
         }
      }

      // The array length is the mapped index itself when the switch was skipped
      float[] uvs = new float[index];
      uvs[0] = 16.0F - this.to.z;
      uvs[1] = 16.0F - this.to.y;
      uvs[2] = 16.0F - this.from.z;
      uvs[3] = 16.0F - this.from.y;
      return uvs;
   }
}
