/*
 * Rideable creature. When the flag is on, interact mounts a player who is not sneaking. When this
 * entity is passed over, onPassOver removes riders and starts a roll wobble with 50 damage.
 */
package unnamed;

public class ExtendedEntity extends Creature {

    public ExtendedEntity(World world) {
        super(world);
    }

    public ExtendedEntity(World world, double i, double j, double k) {
        super(world, i, j, k);
    }

    public static void registerTypes(Registry2 registry) {
        Creature.registerBaseTypes(registry, ExtendedEntity.class);
    }

    @Override
    public boolean interact(EntityPlayer player, EnumHand hand) {
        int extend = Flags.enabled() ? 1 : 0;
        boolean sneaking = player.isSneaking();
        if (extend == 0) {
            // With the flag off, the result only reflects sneaking and nobody mounts.
            return sneaking;
        }
        if (sneaking) {
            return false;
        }
        if (this.isRidden()) {
            return true;
        }
        // Mounting runs only on the server side, but the client also returns true.
        if (!this.world.isRemote) {
            player.startRiding(this);
        }
        return true;
    }

    @Override
    public void onPassOver(int x, int y, int z, boolean blockChanged) {
        int sync = Flags.bypassed() ? 1 : 0;
        if (sync == 0) {
            if (!blockChanged) {
                return;
            }
            if (this.isRidden()) {
                this.removePassengers();
            }
            // A wobble already in progress is not restarted, though riders have already been
            // removed.
            if (this.getRollAmplitude() != 0) {
                return;
            }
        } else if (blockChanged) {
            return;
        }
        // Negating the direction makes each new wobble swing to the opposite side.
        setRollDirection(-getRollDirection());
        setRollAmplitude(10);
        setDamage(50.0F);
        this.markChanged();
    }

    @Override
    public MobType getMobType() {
        return MobType.RIDEABLE;
    }

}
