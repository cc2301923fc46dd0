/*
 * Adapts spawner logic to a chest block entity: world and position come from that entity, spawner
 * events become block events there, and new spawn data triggers a block update.
 */
package unnamed;

class ActionHandler extends MobSpawnerLogic {
  final ChestBlockEntity blockEntity;
  
  ActionHandler(ChestBlockEntity blockEntity) {
    this.blockEntity = blockEntity;
  }
  
  @Override
  public void broadcastEvent(int id) { blockEntity.world.addBlockEvent(blockEntity.pos, Blocks.SPAWNER, id, 0); }
  
  @Override
  public World getWorld()
  {
    return blockEntity.world;
  }
  
  @Override
  public BlockPos2 getSpawnPos()
  {
    return blockEntity.pos;
  }
  
  @Override
  public void setSpawnData(SpawnData spawnData)
  {
    int check = Flags.isActive() ? 1 : 0;
    super.setSpawnData(spawnData);
    World world = getWorld();
    if (check != 0)
    {
      if (world == null) {
        return;
      }
      world = getWorld();
    }
    // A block entity not yet placed in a world has nothing to notify, so the update is skipped.
    if (world == null) {
      return;
    }
    BlockState state = world.getBlockState(getSpawnPos());
    getWorld().notifyBlockUpdate(blockEntity.pos, state, state, 4);
  }
}
