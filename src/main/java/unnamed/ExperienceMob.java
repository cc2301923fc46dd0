/*
 * A thrown projectile that, once it hits on the server side, plays world event 2002 at its
 * position, scatters a random amount of experience as several ItemDrop entities and removes
 * itself. applyDefaults passes the class's stored key to AbstractProjectile.addInformation, and
 * getGravityVelocity sets how fast it falls.
 */
package unnamed;

public class ExperienceMob extends AbstractProjectile {

    /**
     * Key handed to addInformation by applyDefaults; assigned once by the static block below.
     */
    private static final String encodedKey;

    static {
        // decode the stored key in place
        char[] charArray = "".toCharArray();
        int n = charArray.length;
        int n2 = 0;
        boolean decode = n <= 1;
        while (true) {
            if (decode) {
                int n3;
                switch (n2 % 7) {
                    case 0:
                        n3 = 105;
                        break;
                    case 1:
                        n3 = 47;
                        break;
                    case 2:
                        n3 = 50;
                        break;
                    case 3:
                        n3 = 53;
                        break;
                    case 4:
                        n3 = 44;
                        break;
                    case 5:
                        n3 = 76;
                        break;
                    default:
                        n3 = 108;
                        break;
                }
                // Each character is XORed with a value chosen by its index modulo 7, so the seven
                // cases repeat in a cycle along the string.
                charArray[n2] = (char)(charArray[n2] ^ (121 ^ n3));
                ++n2;
                decode = false;
                continue;
            }
            if (n <= n2) {
                encodedKey = new String(charArray).intern();
                break;
            }
            decode = true;
        }
    }

    public ExperienceMob(World world) {
        super(world);
    }

    public ExperienceMob(World world, Entity entity) {
        super(world, entity);
    }

    public ExperienceMob(World world, double d, double d2, double d3) {
        super(world, d, d2, d3);
    }

    public static void applyDefaults(Registry2 registry2) {
        AbstractProjectile.addInformation(registry2, encodedKey);
    }

    @Override
    protected float getGravityVelocity() {
        return 0.07f;
    }

    @Override
    protected void onHit(AiContext compoundTag) {
        // A client-side hit returns at once without calling setDead, leaving the drops and the
        // removal to the server.
        if (this.world.isRemote) {
            return;
        }
        this.world.playEvent(2002, new BlockPos2(this), EnchantmentTooltips.getEventData(EmptyHolder.DEFAULT));
        // Each nextInt(5) roll gives 0 to 4, so the total ranges from 3 to 11 and is most often
        // near 7.
        int n = 3 + this.world.rand.nextInt(5) + this.world.rand.nextInt(5);
        // spawn the experience in several drops
        while (n > 0) {
            // Each pass spawns one drop holding the amount ItemDrop.splitXp picks from what
            // remains and subtracts it, so the drops add up to the rolled total.
            int n2 = ItemDrop.splitXp(n);
            n -= n2;
            this.world.spawnEntity(new ItemDrop(this.world, this.posX, this.posY, this.posZ, n2));
        }
        this.setDead();
    }
}
