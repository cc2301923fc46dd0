/*
 * Works out, for a push from an origin position in one direction, which positions must move
 * (selected, in order) and which will be destroyed (completed), and whether the push stays within
 * a limit of 12 moved positions. The constructor fixes the goal position and the push direction.
 * canFinish clears and refills both lists through canReach, so it has to run before the getters
 * are read. canReach walks backwards through sticky chains and forwards along the push line, and
 * isEligible calls canReach again for the sideways neighbours of each sticky position, so the two
 * recurse over the shared selected list. getSelected and getCompleted return the fields
 * themselves.
 */
package unnamed;

import com.google.common.collect.Lists;

import java.util.List;

public class ItemSelector {
   private final World context;
   private final BlockPos2 origin;
   private final BlockPos2 goal;
   private final Direction2 mode;
   private final List selected;
   private final List completed;

   /**
    * When not extending, the goal lies two steps from origin along direction and the push runs the
    * opposite way; when extending, the goal is the adjacent position and the push follows
    * direction.
    */
   public ItemSelector(World world, BlockPos2 origin, Direction2 direction, boolean extending) {
      this.selected = Lists.newArrayList();
      this.completed = Lists.newArrayList();
      this.context = world;
      this.origin = origin;
      if (extending) {
         this.mode = direction;
         this.goal = origin.xyz(direction);
      } else {
         this.mode = direction.getOpposite();
         this.goal = origin.xyz(direction, 2);
      }
   }

   public boolean canFinish() {
      this.selected.clear();
      this.completed.clear();
      BlockState state = this.context.getBlockState(this.goal);
      if (!SpecialBlock.canPush(state, this.context, this.goal, this.mode, false, this.mode)) {
         // a block that cannot be pushed may still be destroyed instead
         if (state.getPushReaction() == PushReaction.DESTROY
            && state.getBlock() != Blocks.UNBREAKABLE
            && state.getBlock() != Blocks.IMMOVABLE) {
            this.completed.add(this.goal);
            return true;
         }

         return false;
      }

      if (!this.canReach(this.goal, this.mode)) {
         return false;
      }

      // isEligible can add to selected, so size() is read again on every pass and sticky positions
      // added during the loop are checked as well.
      for (int i = 0; i < this.selected.size(); i++) {
         BlockPos2 pos = (BlockPos2)this.selected.get(i);
         if (this.context.getBlockState(pos).getBlock() == Blocks.STICKY && !this.isEligible(pos)) {
            return false;
         }
      }

      return true;
   }

   /**
    * Returns false only when the push would exceed 12 positions or meets a position ahead that
    * cannot be pushed; a position that needs no moving (OPAQUE_SIMPLE, unpushable from this side,
    * the origin, or already listed) counts as success.
    */
   private boolean canReach(BlockPos2 pos, Direction2 direction) {
      BlockState state = this.context.getBlockState(pos);
      Block block = state.getBlock();
      if (state.getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
         return true;
      }

      if (!SpecialBlock.canPush(state, this.context, pos, this.mode, false, direction)) {
         return true;
      }

      if (pos.equals(this.origin)) {
         return true;
      }

      if (this.selected.contains(pos)) {
         return true;
      }

      // length counts pos plus the sticky-linked positions behind it; with 10 already selected,
      // pos gives 11, one sticky step behind gives 12, and a second gives 13 > 12, so the call
      // fails.
      int length = 1;
      if (length + this.selected.size() > 12) {
         return false;
      }

      // follow a chain of sticky blocks backwards
      while (block == Blocks.STICKY) {
         BlockPos2 behind = pos.xyz(this.mode.getOpposite(), length);
         state = this.context.getBlockState(behind);
         block = state.getBlock();
         if (state.getBehavior() == BlockBehavior.OPAQUE_SIMPLE
            || !SpecialBlock.canPush(state, this.context, behind, this.mode, false, this.mode.getOpposite())
            || behind.equals(this.origin)) {
            break;
         }

         length++;
         if (length + this.selected.size() > 12) {
            return false;
         }
      }

      int added = 0;

      // Adds from the farthest-behind position down to pos, so the back of each chain is listed
      // before its front.
      for (int offset = length - 1; offset >= 0; offset--) {
         this.selected.add(pos.xyz(this.mode.getOpposite(), offset));
         added++;
      }

      int distance = 1;

      // Walks forward from pos along the push line, adding each pushable position until it meets
      // free space, a destroyable position, a blocker or one that is already listed.
      while (true) {
         BlockPos2 ahead = pos.xyz(this.mode, distance);
         int index = this.selected.indexOf(ahead);
         // A position ahead that is already listed must move after this run, so rotate places the
         // entries added here at index, and the sticky ones in the reordered range are checked for
         // side links.
         if (index > -1) {
            this.rotate(added, index);

            for (int i = 0; i <= index + added; i++) {
               BlockPos2 moved = (BlockPos2)this.selected.get(i);
               if (this.context.getBlockState(moved).getBlock() == Blocks.STICKY && !this.isEligible(moved)) {
                  return false;
               }
            }

            return true;
         }

         state = this.context.getBlockState(ahead);
         if (state.getBehavior() == BlockBehavior.OPAQUE_SIMPLE) {
            return true;
         }

         if (!SpecialBlock.canPush(state, this.context, ahead, this.mode, true, this.mode) || ahead.equals(this.origin)) {
            return false;
         }

         if (state.getPushReaction() == PushReaction.DESTROY) {
            this.completed.add(ahead);
            return true;
         }

         // The limit of 12 also applies to positions pushed ahead of pos.
         if (this.selected.size() >= 12) {
            return false;
         }

         this.selected.add(ahead);
         added++;
         distance++;
      }
   }

   /**
    * Moves the last count entries to sit at index and shifts the entries from index onward after
    * them: [A,B,C,D,E] with count 2 and index 1 gives [A,D,E,B,C].
    */
   private void rotate(int count, int index) {
      List head = Lists.newArrayList();
      List tail = Lists.newArrayList();
      List middle = Lists.newArrayList();
      head.addAll(this.selected.subList(0, index));
      tail.addAll(this.selected.subList(this.selected.size() - count, this.selected.size()));
      middle.addAll(this.selected.subList(index, this.selected.size() - count));
      this.selected.clear();
      this.selected.addAll(head);
      this.selected.addAll(tail);
      this.selected.addAll(middle);
   }

   /**
    * A sticky position is eligible only when each neighbour off the push axis can also be taken
    * along; each check goes through canReach, which may add to selected.
    */
   private boolean isEligible(BlockPos2 pos) {
      Direction2[] directions = Direction2.values();
      int count = directions.length;

      for (int i = 0; i < count; i++) {
         Direction2 direction = directions[i];
         if (direction.getAxis() != this.mode.getAxis() && !this.canReach(pos.xyz(direction), direction)) {
            return false;
         }
      }

      return true;
   }

   public List getSelected() {
      return this.selected;
   }

   public List getCompleted() {
      return this.completed;
   }
}
