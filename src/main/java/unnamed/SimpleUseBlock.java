/*
 * Defines a plain decoration block that, when the control flag is set, opens an interaction menu
 * for its position on the server and adds a stat on use.
 */
package unnamed;

public class SimpleUseBlock extends Block {
   protected SimpleUseBlock() {
      super(BlockBehavior.FOLIAGE_OPAQUE);
      this.setCreativeTab(CreativeTabs.DECORATIONS);
   }

   @Override
   public boolean onBlockActivated(World world, BlockPos2 pos, BlockState state, EntityPlayer player, EnumHand hand, Direction2 side, float hitX, float hitY, float hitZ) {
      boolean flag = Flags.isControlFlagSet();
      boolean remote = world.isRemote;
      // Without the flag nothing opens; the result is true only on the client.
      if (!flag) {
         return remote;
      }

      // The client only reports the use as handled; the server opens the menu.
      if (remote) {
         return true;
      }

      player.openGui(new InteractionMenu(world, pos));
      player.addStat(Achievement.OPEN_WORKBENCH);
      return true;
   }
}
