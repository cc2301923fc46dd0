package unnamed;

/**
 * The glowing arrow as it flies (what SpawnerFactory, the glowing arrow item, shoots); picked
 * up again it gives back a glowing arrow.
 */
public class BasicArrow extends ArrowEntity {
    public BasicArrow(World world) {
        super(world);
    }

    public BasicArrow(World world, Entity shooter) {
        super(world, shooter);
    }

    @Override
    protected ItemStack getArrowItem() {
        // A new stack on each pickup, so two arrows never share one.
        return new ItemStack(Items.SPECTRAL_ARROW);
    }
}
