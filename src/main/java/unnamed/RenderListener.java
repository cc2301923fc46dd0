package unnamed;

/**
 * A step of the tutorial ({@link DelegatingHolder}): it hears each tick, the player's movement input and mouse,
 * what the player looks at, the blocks the player hits and the items the player gets, and may hand the tutorial
 * on to another step. A step hears only what it overrides.
 */
public interface RenderListener {
   /**
    * Empty by default, like every hook here, so a step that needs nothing each tick leaves it out.
    */
   default void update() {
   }

   /** The step ends (another takes its place or the tutorial stops): it takes away what it shows. */
   default void close() {
   }

   /** The tutorial is asked to start again. */
   default void restart() {
   }

   default void handleTicker(AbstractTicker ticker) {
   }

   /**
    * Mouse input reaches the step here.
    */
   default void handleScroll(ScrollEvent event) {
   }

   /** What the player looks at now. */
   default void handleLevelTag(World world, AiContext target) {
   }

   /** The player hits the block: progress is how far it is broken (0 to 1), -1 when the player stops. */
   default void handleBlock(World world, BlockPos2 pos, BlockState state, float progress) {
   }

   /** The player got the stack. */
   default void handleItem(ItemStack stack) {
   }
}
