package unnamed;

/** Something that moves about the world, at a position in block units. */
public class Entity2 {
    public double posX;
    public double posY;
    public double posZ;
    public double motionX;
    public double motionY;
    public double motionZ;
    public float rotationYaw;
    public float rotationPitch;
    public float width = 0.6F;
    public float height = 1.8F;
    public float fallDistance;
    public boolean onGround;
    public boolean isDead;
    public int ticksExisted;
    public World world;
    protected final java.util.Random rand = new java.util.Random();
    private java.util.UUID uniqueId = java.util.UUID.randomUUID();
    private static Entity2 instance;

    public Entity2() {
    }

    public Entity2(World world) {
        this.world = world;
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
    }

    public void setPosition(double x, double y, double z) {
        this.posX = x;
        this.posY = y;
        this.posZ = z;
    }

    /** One tick of the entity's life; subclasses move and think here. */
    public void onUpdate() {
        ++this.ticksExisted;
    }

    public void setDead() {
        this.isDead = true;
    }

    public boolean isDead() {
        return this.isDead;
    }

    public boolean isEntityAlive() {
        return !this.isDead;
    }

    public boolean isAlive() {
        return this.isEntityAlive();
    }

    public double getDistanceSq(double x, double y, double z) {
        double dx = this.posX - x;
        double dy = this.posY - y;
        double dz = this.posZ - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double getDistanceSq(Entity2 other) {
        return this.getDistanceSq(other.posX, other.posY, other.posZ);
    }

    public float getEyeHeight() {
        return this.height * 0.85F;
    }

    public java.util.UUID getUniqueID() {
        return this.uniqueId;
    }

    public java.util.UUID getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(java.util.UUID uniqueId) {
        this.uniqueId = uniqueId;
    }

    /** The entity the client views the world from; null until one is set. */
    public static Entity2 getInstance() {
        return instance;
    }

    /** Stops on a state that the caller found broken. */
    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
