/*
 * Path-finding node whose integer coordinates are fixed at construction, together with a packed
 * hash that drives hashCode and equals. Search costs, parent link and flags can change. copyWith
 * moves that state to new coordinates, read builds a node from a PacketBuffer, and three distance
 * helpers measure between nodes.
 */
package unnamed;

public class PathNode {
   public final int x;
   public final int y;
   public final int z;
   private final int hash;
   /**
    * -1 reads as unvisited when isVisited tests flags >= 0.
    */
   public int flags = -1;
   public float gCost;
   public float hCost;
   public float fCost;
   public PathNode parent;
   public boolean closed;
   public float distance;
   public float speed;
   public float weight;
   public GameRule nodeType = GameRule.DEFAULT;
   private static final String separator;

   public PathNode(int x, int y, int z) {
      this.x = x;
      this.y = y;
      this.z = z;
      this.hash = computeHash(x, y, z);
   }

   /**
    * Copies every mutable field and shares the same parent reference; the hash is recomputed for
    * the new coordinates.
    */
   public PathNode copyWith(int x, int y, int z) {
      PathNode pathpoint = new PathNode(x, y, z);
      pathpoint.flags = this.flags;
      pathpoint.gCost = this.gCost;
      pathpoint.hCost = this.hCost;
      pathpoint.fCost = this.fCost;
      pathpoint.parent = this.parent;
      pathpoint.closed = this.closed;
      pathpoint.distance = this.distance;
      pathpoint.speed = this.speed;
      pathpoint.weight = this.weight;
      pathpoint.nodeType = this.nodeType;
      return pathpoint;
   }

   // Packs the coordinates into a single int.
   public static int computeHash(int x, int y, int z) {
      boolean flag = Flags.isDisabled();
      // y fills bits 0 to 7, x fills 15 bits from bit 8, and the low 8 bits of z reach bits 24 to
      // 31. When the flag is off, a negative x sets bit 31 and a negative z sets bit 15; when on,
      // raw x and z are ORed in. For example, (1, 2, 3) with the flag off gives 2 + 256 + 50331648
      // = 50331906.
      return y & 255 | (x & 0x7fff) << 8 | (z & 0x7fff) << 24 | (flag ? x : x < 0 ? Integer.MIN_VALUE : 0) | (flag ? z : z < 0 ? 32768 : 0);
   }

   public float distanceTo(PathNode other) {
      float f = (float)(other.x - this.x);
      float f1 = (float)(other.y - this.y);
      float f2 = (float)(other.z - this.z);
      return MathUtil2.sqrt(f * f + f1 * f1 + f2 * f2);
   }

   /**
    * Avoids the square root when only comparing distances.
    */
   public float squaredDistanceTo(PathNode other) {
      float f = (float)(other.x - this.x);
      float f1 = (float)(other.y - this.y);
      float f2 = (float)(other.z - this.z);
      return f * f + f1 * f1 + f2 * f2;
   }

   /**
    * Sum of absolute differences; for example, (0,0,0) to (1,-2,3) gives 6.
    */
   public float manhattanDistanceTo(PathNode from) {
      float f = (float)Math.abs(from.x - this.x);
      float f1 = (float)Math.abs(from.y - this.y);
      float f2 = (float)Math.abs(from.z - this.z);
      return f + f1 + f2;
   }

   @Override
   public boolean equals(Object obj) {
      boolean flag = Flags.isActive();
      if (!flag) {
         // without the flag only the packed hashes are compared
         return this.hash == ((PathNode)obj).hash;
      } else if (obj instanceof PathNode) {
         PathNode pathpoint = (PathNode)obj;
         // Coordinates are compared as well because different positions can pack to the same hash.
         return this.hash == pathpoint.hash && this.x == pathpoint.x && this.y == pathpoint.y && this.z == pathpoint.z;
      } else {
         return false;
      }
   }

   @Override
public int hashCode() {
      return this.hash;
   }

   public boolean isVisited() {
      boolean flag = Flags.isActive();
      // With the flag, any value >= 0 counts as visited; without it, only the lowest bit is
      // checked.
      return flag ? this.flags >= 0 : (this.flags & 1) != 0;
   }

   @Override
public String toString() {
      return this.x + separator + this.y + separator + this.z;
   }

   public static PathNode read(PacketBuffer buf) {
      // The read order is x, y, z, then distance, speed, weight, closed, the nodeType ordinal and
      // fCost, and the writer must match it. gCost, hCost, parent and flags keep their defaults.
      PathNode pathpoint = new PathNode(buf.readInt(), buf.readInt(), buf.readInt());
      pathpoint.distance = buf.readFloat();
      pathpoint.speed = buf.readFloat();
      pathpoint.weight = buf.readFloat();
      pathpoint.closed = buf.readBoolean();
      // An ordinal outside GameRule.values() throws ArrayIndexOutOfBoundsException.
      pathpoint.nodeType = GameRule.values()[buf.readInt()];
      pathpoint.fCost = buf.readFloat();
      return pathpoint;
   }

   static {
      // decode the separator used by toString in place
      char[] chars = "".toCharArray();
      int index = 0;
      do {
         int key;
         switch(index % 7) {
         case 0:
            key = 58;
            break;
         case 1:
            key = 75;
            break;
         case 2:
            key = 90;
            break;
         case 3:
            key = 63;
            break;
         case 4:
            key = 3;
            break;
         case 5:
            key = 14;
            break;
         default:
            key = 50;
         }

         chars[index] = (char)(chars[index] ^ (122 ^ key));
         index++;
      } while (index < chars.length);

      separator = new String(chars).intern();
   }
}
