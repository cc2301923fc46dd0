/*
 * Drives an entity along a block path. The createPath and getPathToEntity methods ask the node
 * evaluator for a path inside a cube around the entity, and the moveTo methods adopt a result as
 * the current path. Each tick advances the node index, steers the move control toward the current
 * node, and drops the path when the entity stops making progress. Subclasses supply the evaluator,
 * the entity position, whether a search may run, and the line-of-travel test. The updatePath
 * method spaces replanning at least 20 game ticks apart.
 */
package unnamed;

import javax.annotation.Nullable;

public abstract class PathNavigator2 {
   protected Entity3 entity;
   protected World level;
   @Nullable
   protected NodePath path;
   protected double speed;
   /**
    * Read again on every getPathSearchRange call, so changes to the attribute affect the next
    * search.
    */
   private final PlayerTracker rangeAttribute;
   /**
    * Incremented once per tick; lastTickCount and lastPos mark the tick and position where the
    * 100-tick progress check last started.
    */
   protected int tickCount;
   private int lastTickCount;
   private Vec3 lastPos = Vec3.ZERO;
   private Vec3 lastStuckPos = Vec3.ZERO;
   /**
    * Holds wall-clock milliseconds spent on the same node, not ticks, because checkForStuck adds
    * System.currentTimeMillis differences.
    */
   private long stuckTicks;
   private long lastCheckTime;
   /**
    * The expected milliseconds to reach the current node; zero disables the give-up test.
    */
   private double currentSpeed;
   protected float nodeReach = 0.5F;
   /**
    * Set when updatePath is called too soon after a replan, so tick calls it again until the
    * 20-tick gap has passed.
    */
   protected boolean updated;
   private long lastUpdateTime;
   protected TerrainGenerator pathFinder;
   /**
    * The last requested target; createPath and getPathToEntity return the existing unfinished path
    * when asked for this same position.
    */
   private BlockPos2 targetPos;
   private final PathFinder2 nodeEvaluator;
   /**
    * The label for the profiler section that surrounds each path search.
    */
   private static final String profilerSection;

   static {
      char[] chars = "".toCharArray();
      int index = 0;
      // a string of at most one char is decoded before the length is checked
      boolean decodeFirst = chars.length <= 1;
      while (decodeFirst || index < chars.length) {
         decodeFirst = false;
         int key;
         switch (index % 7) {
            case 0:
               key = 51;
               break;
            case 1:
               key = 96;
               break;
            case 2:
               key = 18;
               break;
            case 3:
               key = 58;
               break;
            case 4:
               key = 113;
               break;
            case 5:
               key = 58;
               break;
            default:
               key = 102;
               break;
         }
         chars[index] = (char)(chars[index] ^ (59 ^ key));
         ++index;
      }
      profilerSection = new String(chars).intern();
   }

   public PathNavigator2(Entity3 entity, World level) {
      this.entity = entity;
      this.level = level;
      this.rangeAttribute = entity.getAttribute(Attributes2.FOLLOW_RANGE);
      // This runs inside the base constructor, so a subclass's createNodeEvaluator must not rely
      // on its own fields being set yet.
      this.nodeEvaluator = this.createNodeEvaluator();
   }

   protected abstract PathFinder2 createNodeEvaluator();

   public void setSpeed(double speed) {
      this.speed = speed;
   }

   public float getPathSearchRange() {
      return (float)this.rangeAttribute.getValue();
   }

   public boolean isUpdated() {
      return this.updated;
   }

   public void updatePath() {
      // Example: if the last replan was at game time 100, a call at 115 only sets updated, and a
      // call at 121 replans.
      if (this.level.getGameTime() - this.lastUpdateTime > 20L) {
         if (this.targetPos != null) {
            // Clearing the path first keeps createPath from returning the old path for the
            // unchanged target.
            this.path = null;
            this.path = this.createPath(this.targetPos);
            this.lastUpdateTime = this.level.getGameTime();
            this.updated = false;
         }
      } else {
         this.updated = true;
      }
   }

   @Nullable
   public final NodePath getPathTo(double x, double y, double z) {
      return this.createPath(new BlockPos2(x, y, z));
   }

   @Nullable
   public NodePath createPath(BlockPos2 pos) {
      if (!this.canUpdatePath()) {
         return null;
      } else if (this.path != null && !this.path.isFinished() && pos.equals(this.targetPos)) {
         return this.path;
      } else {
         this.targetPos = pos;
         float range = this.getPathSearchRange();
         this.level.profiler.beginSection(profilerSection);
         BlockPos2 origin = new BlockPos2(this.entity);
         int radius = (int)(range + 8.0F);
         NodeContext context = new NodeContext(this.level, origin.offset(-radius, -radius, -radius), origin.offset(radius, radius, radius), 0);
         NodePath found = this.nodeEvaluator.findPath(context, this.entity, this.targetPos, range);
         this.level.profiler.endSection();
         return found;
      }
   }

   @Nullable
   public NodePath getPathToEntity(Entity2 target) {
      if (!this.canUpdatePath()) {
         return null;
      }

      BlockPos2 pos = new BlockPos2(target);
      if (this.path != null && !this.path.isFinished() && pos.equals(this.targetPos)) {
         return this.path;
      } else {
         this.targetPos = pos;
         float range = this.getPathSearchRange();
         this.level.profiler.beginSection(profilerSection);
         BlockPos2 origin = (new BlockPos2(this.entity)).up();
         int radius = (int)(range + 16.0F);
         NodeContext context = new NodeContext(this.level, origin.offset(-radius, -radius, -radius), origin.offset(radius, radius, radius), 0);
         NodePath found = this.nodeEvaluator.findPath(context, this.entity, target, range);
         this.level.profiler.endSection();
         return found;
      }
   }

   public boolean isReachableAt(double x, double y, double z, double speed) {
      // Searches and adopts the path in one step, returning true only when a non-empty path was
      // accepted.
      return this.moveTo(this.getPathTo(x, y, z), speed);
   }

   /** The same as {@link #isReachableAt}, under the names the goals call. */
   public boolean tryMoveTo(double x, double y, double z, double speed) {
      return this.isReachableAt(x, y, z, speed);
   }

   public boolean moveTo(double x, double y, double z, double speed) {
      return this.isReachableAt(x, y, z, speed);
   }

   public boolean tryMoveTo(Entity2 target, double speed) {
      return this.moveToEntity(target, speed);
   }

   public boolean moveTo(Entity2 target, double speed) {
      return this.moveToEntity(target, speed);
   }

   public boolean setPath(@Nullable NodePath newPath, double speed) {
      return this.moveTo(newPath, speed);
   }

   @Nullable
   public NodePath createPathTo(double x, double y, double z) {
      return this.getPathTo(x, y, z);
   }

   public double getSpeed() {
      return this.speed;
   }

   public boolean isUpdating() {
      return this.isUpdated();
   }

   public boolean noPath() {
      return this.isDone();
   }

   public void stop() {
      this.clearPath();
   }

   public boolean moveToEntity(Entity2 target, double speed) {
      NodePath newPath = this.getPathToEntity(target);
      // A failed search returns false here without clearing the current path.
      return newPath != null && this.moveTo(newPath, speed);
   }

   /**
    * A null path clears the current one. An empty path stays stored but returns false. On success,
    * the progress check restarts from the current tick and position.
    */
   public boolean moveTo(@Nullable NodePath newPath, double speed) {
      if (newPath == null) {
         this.path = null;
         return false;
      } else {
         // Keeps the existing object when it describes the same path, so the node index reached so
         // far is not lost.
         if (!newPath.isSamePathAs(this.path)) {
            this.path = newPath;
         }

         this.raisePathPoints();
         if (this.path.getPathLength() <= 0) {
            return false;
         } else {
            this.speed = speed;
            Vec3 position = this.getEntityPosition();
            this.lastTickCount = this.tickCount;
            this.lastPos = position;
            return true;
         }
      }
   }

   @Nullable
   public NodePath getPath() {
      return this.path;
   }

   public void tick() {
      ++this.tickCount;
      // Retries a replan that updatePath postponed.
      if (this.updated) {
         this.updatePath();
      }

      if (!this.isDone()) {
         if (this.canUpdatePath()) {
            this.pruneNodes();
         } else if (this.path != null && this.path.getCurrentIndex() < this.path.getPathLength()) {
            Vec3 position = this.getEntityPosition();
            Vec3 nodePosition = this.path.getPositionAt(this.entity, this.path.getCurrentIndex());
            if (position.y > nodePosition.y && !this.entity.onGround && MathUtil2.floor(position.x) == MathUtil2.floor(nodePosition.x) && MathUtil2.floor(position.z) == MathUtil2.floor(nodePosition.z)) {
               this.path.setCurrentIndex(this.path.getCurrentIndex() + 1);
            }
         }

         this.advanceToNext();
         if (!this.isDone()) {
            Vec3 target = this.path.getPosition(this.entity);
            BlockPos2 below = (new BlockPos2(target)).down();
            BoundingBox box = this.level.getBlockState(below).getBoundingBox((BlockAccess)this.level, below);
            // Lowers the target by the gap above the supporting block's box; a box top of 0.5
            // drops the target half a block, and a full block leaves it unchanged.
            target = target.subtract(0.0, 1.0 - box.maxY, 0.0);
            this.entity.getMoveControl().setWantedPosition(target.x, target.y, target.z, this.speed);
         }
      }
   }

   protected void advanceToNext() {
   }

   /**
    * Trims the path to the points on the entity's current floor level, advances past a node the
    * entity has reached, then skips ahead to the farthest remaining point that isPathClear
    * accepts.
    */
   protected void pruneNodes() {
      Vec3 position = this.getEntityPosition();
      int length = this.path.getPathLength();

      // the path is cut at the first point that is not on the entity's level
      for (int index = this.path.getCurrentIndex(); index < this.path.getPathLength(); ++index) {
         if ((double)this.path.getPoint(index).y != Math.floor(position.y)) {
            length = index;
            break;
         }
      }

      // Example: a width of 0.6 gives a reach of 0.75 minus 0.3, which is 0.45; a width of 1.0
      // gives 0.5.
      this.nodeReach = this.entity.width > 0.75F ? this.entity.width / 2.0F : 0.75F - this.entity.width / 2.0F;
      Vec3 current = this.path.getCurrentPosition();
      // The distance is measured to the node's block centre, which is why 0.5 is added, and the
      // entity must also be within one block vertically.
      if (MathUtil2.abs((float)(this.entity.posX - (current.x + 0.5))) < this.nodeReach && MathUtil2.abs((float)(this.entity.posZ - (current.z + 0.5))) < this.nodeReach && Math.abs(this.entity.posY - current.y) < 1.0) {
         this.path.setCurrentIndex(this.path.getCurrentIndex() + 1);
      }

      int width = MathUtil2.ceil(this.entity.width);
      int height = MathUtil2.ceil(this.entity.height);
      int depth = width;

      // Scans backward, so the first clear point found is the farthest one; when none is clear,
      // the index stays where it is.
      for (int index = length - 1; index >= this.path.getCurrentIndex(); --index) {
         if (this.isPathClear(position, this.path.getPositionAt(this.entity, index), width, height, depth)) {
            this.path.setCurrentIndex(index);
            break;
         }
      }

      this.checkForStuck(position);
   }

   protected void checkForStuck(Vec3 position) {
      // Every 100 ticks, the path is dropped if the entity moved less than 1.5 blocks, because
      // 2.25 is the squared distance.
      if (this.tickCount - this.lastTickCount > 100) {
         if (position.squareDistanceTo(this.lastPos) < 2.25) {
            this.clearPath();
         }

         this.lastTickCount = this.tickCount;
         this.lastPos = position;
      }

      if (this.path != null && !this.path.isFinished()) {
         Vec3 current = this.path.getCurrentPosition();
         if (current.equals(this.lastStuckPos)) {
            this.stuckTicks += System.currentTimeMillis() - this.lastCheckTime;
         } else {
            this.lastStuckPos = current;
            double distance = position.distanceTo(this.lastStuckPos);
            // Example: with a node 2 blocks away and a move speed of 0.1, the expected time is 2 /
            // 0.1 * 1000 = 20000 ms, so the path is dropped after more than 60000 ms on that node.
            this.currentSpeed = this.entity.getMoveSpeed() > 0.0F ? distance / (double)this.entity.getMoveSpeed() * 1000.0 : 0.0;
         }

         // gives up when reaching the node takes three times longer than expected
         if (this.currentSpeed > 0.0 && (double)this.stuckTicks > this.currentSpeed * 3.0) {
            this.lastStuckPos = Vec3.ZERO;
            this.stuckTicks = 0L;
            this.currentSpeed = 0.0;
            this.clearPath();
         }

         this.lastCheckTime = System.currentTimeMillis();
      }
   }

   public boolean isDone() {
      return this.path == null || this.path.isFinished();
   }

   public void clearPath() {
      this.path = null;
   }

   protected abstract Vec3 getEntityPosition();

   protected abstract boolean canUpdatePath();

   protected boolean canNavigate() {
      // True only while the entity is in water or lava.
      return this.entity.isInWater() || this.entity.isInLava();
   }

   // Lifts points that stand in the step-up block, and the following point when it is not higher.
   protected void raisePathPoints() {
      if (this.path != null) {
         for (int index = 0; index < this.path.getPathLength(); ++index) {
            PathNode point = this.path.getPoint(index);
            PathNode next = index + 1 < this.path.getPathLength() ? this.path.getPoint(index + 1) : null;
            BlockState state = this.level.getBlockState(new BlockPos2(point.x, point.y, point.z));
            Block block = state.getBlock();
            if (block == Blocks.CAULDRON) {
               this.path.setPoint(index, point.copyWith(point.x, point.y + 1, point.z));
               // The next point is lifted to the same raised height only when it is not above the
               // cauldron point, so the path does not step down right after the step up.
               if (next != null && point.y >= next.y) {
                  this.path.setPoint(index + 1, next.copyWith(next.x, point.y + 1, next.z));
               }
            }
         }
      }
   }

   protected abstract boolean isPathClear(Vec3 from, Vec3 to, int width, int height, int depth);

   public boolean isValidPosition(BlockPos2 pos) {
      BlockPos2 below = pos.down();
      // A position counts as valid only when the block directly below it is a full cube.
      return this.level.getBlockState(below).isFullCube();
   }

   public TerrainGenerator getPathFinder() {
      return this.pathFinder;
   }
}
