package unnamed;

/**
 * The armour stand: a standing figure whose head, body, arms and legs each hold a rotation in degrees, which
 * {@link ArmorStandModel} and {@link ArmedBipedModel2} turn its parts by, and which may show its arms and stand
 * without its base plate. These are synced values, read as the client receives them (no file names the stand's
 * save keys or starting pose, so the pose starts upright).
 */
public class ArmorStand extends Entity3 {
    /**
     * Each part's rotation is read back per axis in degrees, as the models turn their parts.
     */
    private static final DataKey<Vec3f> HEAD_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Vec3f> BODY_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Vec3f> LEFT_ARM_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Vec3f> RIGHT_ARM_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Vec3f> LEFT_LEG_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Vec3f> RIGHT_LEG_ROTATION = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.entryJ);
    private static final DataKey<Boolean> SHOW_ARMS = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.BOOLEAN);
    private static final DataKey<Boolean> NO_BASE_PLATE = EntityDataManager.createKey(ArmorStand.class, ItemRegistry.BOOLEAN);

    public ArmorStand(World world) {
        super(world);
    }

    @Override
    protected void entityInit() {
        super.entityInit();
        // All six parts start at zero on every axis, which is why the stand starts upright.
        Vec3f upright = new Vec3f(0.0F, 0.0F, 0.0F);
        this.dataManager.register(HEAD_ROTATION, upright);
        this.dataManager.register(BODY_ROTATION, upright);
        this.dataManager.register(LEFT_ARM_ROTATION, upright);
        this.dataManager.register(RIGHT_ARM_ROTATION, upright);
        this.dataManager.register(LEFT_LEG_ROTATION, upright);
        this.dataManager.register(RIGHT_LEG_ROTATION, upright);
        // Until other values arrive, the arms are hidden and the base plate is shown.
        this.dataManager.register(SHOW_ARMS, false);
        this.dataManager.register(NO_BASE_PLATE, false);
    }

    /**
     * Puts the mob-wide fixes on the registry under this class.
     */
    public static void registerFixes(Registry2 registry) {
        Entity3.registerMobFixes(registry, ArmorStand.class);
    }

    public Vec3f getHeadRotation() {
        return this.dataManager.get(HEAD_ROTATION);
    }

    public Vec3f getBodyRotation() {
        return this.dataManager.get(BODY_ROTATION);
    }

    public Vec3f getLeftArmRotation() {
        return this.dataManager.get(LEFT_ARM_ROTATION);
    }

    public Vec3f getRightArmRotation() {
        return this.dataManager.get(RIGHT_ARM_ROTATION);
    }

    public Vec3f getLeftLegRotation() {
        return this.dataManager.get(LEFT_LEG_ROTATION);
    }

    public Vec3f getRightLegRotation() {
        return this.dataManager.get(RIGHT_LEG_ROTATION);
    }

    public boolean getShowArms() {
        return this.dataManager.get(SHOW_ARMS);
    }

    /**
     * True means the base plate is not drawn.
     */
    public boolean hasNoBasePlate() {
        return this.dataManager.get(NO_BASE_PLATE);
    }
}
