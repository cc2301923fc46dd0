/*
 * Holds a piece's owner, template and children list; both constructors start children as a new
 * empty list.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

public class TileLink extends RoomPiece7 {

   public ClassSlot owner;
   public RoomPiece5 template;
   public List children;


   public TileLink() {
      this.children = Lists.newArrayList();
   }

   public TileLink(int componentType, Random random, int x, int z) {
      super(0, random, x, z);
      this.children = Lists.newArrayList();
   }
}
