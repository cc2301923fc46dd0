package unnamed;

/** The spawner a spawner cart carries: it spawns around the cart, wherever the cart has gone. */
class EntityTracker4 extends MobSpawnerLogic {
    final TrackedMob cart;

    EntityTracker4(TrackedMob cart) {
        this.cart = cart;
    }

    @Override
    public void broadcastEvent(int id) {
        // The id is narrowed to a byte, so only values from -128 to 127 arrive unchanged.
        this.cart.world.broadcastEntityEvent(this.cart, (byte) id);
    }

    @Override
    public World getWorld() {
        return this.cart.world;
    }

    @Override
    public BlockPos2 getSpawnPos() {
        // The position is taken from the cart on every call, so spawns follow the cart as it
        // moves.
        return new BlockPos2(this.cart);
    }
}
