package unnamed;

/** The plain riding horse; paired with a {@link Villager2} it makes a {@link Mule}. */
public class HorseEntity extends TameableMount {
    public HorseEntity(World world) {
        super(world);
    }

    @Override
    public MobEntity createChild(MobEntity mate) {
        return mate instanceof Villager2 ? new Mule(this.world) : new HorseEntity(this.world);
    }
}
