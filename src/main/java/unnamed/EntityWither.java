package unnamed;

/**
 * The wither boss: a three-headed mob. Its two side heads turn on their own, toward what it attacks
 * (else where its body faces); while it is still invulnerable after being made it counts the ticks
 * down, and the renderer shrinks and flashes it by them.
 */
public class EntityWither extends Entity3 {
    private static final DataKey<Integer> INVULNERABLE_TICKS = EntityDataManager.createKey(EntityWither.class, ItemRegistry.INTEGER);
    /** The most a side head turns in a tick, in degrees. */
    private static final float HEAD_TURN = 10.0F;
    private final float[] headYaw = new float[2];
    private final float[] headPitch = new float[2];

    public EntityWither(World world) {
        super(world);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.registerMobFixes(registry, EntityWither.class);
    }

    @Override
    protected void defineSynchedData() {
        super.defineSynchedData();
        this.dataManager.register(INVULNERABLE_TICKS, 0);
    }

    public int getInvulnerableTicks() {
        return this.dataManager.get(INVULNERABLE_TICKS);
    }

    public void setInvulnerableTicks(int ticks) {
        this.dataManager.set(INVULNERABLE_TICKS, ticks);
    }

    /** The yaw of side head 0 or 1, in degrees. */
    public float getHeadYaw(int head) {
        return this.headYaw[head];
    }

    /** The pitch of side head 0 or 1, in degrees. */
    public float getHeadPitch(int head) {
        return this.headPitch[head];
    }

    @Override
    public boolean isInvulnerable(DamageSource2 source) {
        // Precedence reads (ticks > 0 && source != OUT_OF_WORLD) || super: while counting down
        // only falling out of the world can hurt it, and super may still make it invulnerable
        // afterwards.
        return this.getInvulnerableTicks() > 0 && source != DamageSource2.OUT_OF_WORLD || super.isInvulnerable(source);
    }

    @Override
    public void onLivingUpdate() {
        super.onLivingUpdate();
        // Only the server counts down. Clients see the count through the synched data.
        if (!this.world.isRemote && this.getInvulnerableTicks() > 0) {
            this.setInvulnerableTicks(this.getInvulnerableTicks() - 1);
        }
        Entity2 target = this.getAttackTarget();
        for (int i = 0; i < 2; ++i) {
            // With no target both heads drift back to the body's yaw and a level pitch.
            float wantedYaw = this.bodyYaw;
            float wantedPitch = 0.0F;
            if (target != null) {
                double dx = target.posX - this.posX;
                // Aims from the top of the wither at the middle of the target's height.
                double dy = target.posY + target.height / 2.0F - (this.posY + this.height);
                double dz = target.posZ - this.posZ;
                // The 90 degrees puts +z at yaw 0: a target straight along +z gives atan2(1, 0) =
                // 90, minus 90 = 0.
                wantedYaw = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90.0F;
                // Negated, so a target above (dy > 0) gives a negative pitch.
                wantedPitch = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
            }
            this.headYaw[i] = turn(this.headYaw[i], wantedYaw);
            this.headPitch[i] = turn(this.headPitch[i], wantedPitch);
        }
    }

    /** From the angle toward the wanted one, the short way round, by at most HEAD_TURN. */
    private static float turn(float from, float wanted) {
        float difference = wanted - from;
        // Wraps the difference into [-180, 180): from 350 toward 10 the difference -340 becomes
        // 20, so the head turns +10 rather than -10.
        difference -= 360.0F * (float) Math.floor((difference + 180.0F) / 360.0F);
        return from + Math.max(-HEAD_TURN, Math.min(HEAD_TURN, difference));
    }
}
