package unnamed;

/**
 * The dragon boss: a mob made of parts (its head is one) whose flight its current phase steers (see
 * {@link PhaseType}, {@link PhaseManager}). Each tick on the server the phase updates, and the dragon
 * turns and climbs toward the place the phase names; on a client the phase adds its effects. It keeps
 * its yaw and height of the last ticks for the renderer, and its flight graph: nodes on a ring about the
 * world's centre that its phases find paths along.
 */
public class PhaseController extends Team {
    /** The ring of flight nodes: how many, how far from the centre and how high (the reach WanderTask3 searches at). */
    private static final int NODE_COUNT = 8;
    private static final double NODE_RADIUS = 40.0D;
    private static final int NODE_HEIGHT = 105;
    /** How many past ticks of yaw and height are kept. */
    private static final int HISTORY = 64;

    public final TeamProjectile head;
    /** Ticks since it died; the renderer tips the body over by it. */
    public int deathTime;
    /** Ticks left of the red flash after it was hurt. */
    public int hurtResistantTime;
    /** What heals it, drawn with a beam to it; null while nothing does. */
    public Entity2 target;
    private final PhaseManager phaseManager;
    /**
     * Each entry is {yaw, height}, used as a ring indexed by historyIndex.
     */
    private final double[][] history = new double[HISTORY][2];
    /**
     * -1 marks that no tick has run yet.
     */
    private int historyIndex = -1;
    /** x, y, z of each flight node. */
    private final int[][] nodes = new int[NODE_COUNT][];
    /** How fast it turns now, in degrees a tick before the 0.15 scale; it decays each tick toward the phase's turn. */
    private float turnSpeed;

    public PhaseController(World world) {
        super(world);
        this.head = new TeamProjectile(this, "head", 1.0F, 1.0F);
        // no file gives the dragon's size or health: plain picks of our own
        this.setSize(10.0F, 5.0F);
        this.setNoGravity(true);
        this.setMaxHealth(150.0F);
        this.setHealth(150.0F);
        for (int i = 0; i < NODE_COUNT; ++i) {
            // Nodes lie 45 degrees apart. floor moves negative coordinates down, so node 1 is (28,
            // 105, 28) and node 3 is (-29, 105, 28).
            double angle = 2.0D * Math.PI * i / NODE_COUNT;
            this.nodes[i] = new int[] {(int) Math.floor(NODE_RADIUS * Math.cos(angle)), NODE_HEIGHT, (int) Math.floor(NODE_RADIUS * Math.sin(angle))};
        }
        this.phaseManager = new PhaseManager(this);
    }

    public static void registerFixes(Registry2 registry) {
        Entity3.registerMobFixes(registry, PhaseController.class);
    }

    public PhaseManager getPhaseManager() {
        return this.phaseManager;
    }

    /**
     * Yaw and height of as many ticks ago as given (0 to 63), blended toward the tick after by
     * partialTicks, the yaw the short way round.
     */
    public double[] getPartRotations(int ticksAgo, float partialTicks) {
        // Once dead, the yaw and height are not blended.
        if (this.getHealth() <= 0.0F) {
            partialTicks = 0.0F;
        }
        // HISTORY is a power of two, so & 63 wraps the indexes, negative ones included. With
        // historyIndex 0 and ticksAgo 0, older is 63.
        int older = this.historyIndex - ticksAgo - 1 & HISTORY - 1;
        int newer = this.historyIndex - ticksAgo & HISTORY - 1;
        double turn = this.history[newer][0] - this.history[older][0];
        // The turn is brought into -180 to 180 degrees. For example, a turn of 350 becomes -10.
        turn -= 360.0D * Math.floor((turn + 180.0D) / 360.0D);
        double yaw = this.history[older][0] + turn * partialTicks;
        double y = this.history[older][1] + (this.history[newer][1] - this.history[older][1]) * partialTicks;
        return new double[] {yaw, y};
    }

    @Override
    public void onLivingUpdate() {
        if (this.historyIndex < 0) {
            // The first tick fills the whole history with the current yaw and height, so the
            // renderer never blends from zeros.
            for (double[] entry : this.history) {
                entry[0] = this.rotationYaw;
                entry[1] = this.posY;
            }
        }
        // The index goes from -1 to 0 on the first tick.
        this.historyIndex = this.historyIndex + 1 & HISTORY - 1;
        this.history[this.historyIndex][0] = this.rotationYaw;
        this.history[this.historyIndex][1] = this.posY;
        if (this.hurtResistantTime > 0) {
            --this.hurtResistantTime;
        }
        // Once dead, only deathTime counts: no phase runs, no flight happens and the head is not
        // placed.
        if (this.getHealth() <= 0.0F) {
            ++this.deathTime;
            return;
        }
        WorldObject phase = this.phaseManager.getCurrentPhase();
        if (this.world.isRemote) {
            // On a client the phase only runs reset.
            phase.reset();
        } else {
            phase.update();
            // If the update switched phases, the new phase also updates in this same tick.
            if (this.phaseManager.getCurrentPhase() != phase) {
                phase = this.phaseManager.getCurrentPhase();
                phase.update();
            }
            this.flyToward(phase);
        }
        this.placeHead();
        if (this.target != null && this.target.isDead) {
            this.target = null;
        }
    }

    /** Climbs or sinks (no faster than the phase allows) and turns toward the phase's place, then flies on along its yaw. */
    private void flyToward(WorldObject phase) {
        Vec3 place = phase.getOwner();
        // With no place, the dragon only coasts under drag.
        if (place != null) {
            double dx = place.xCoord - this.posX;
            double dy = place.yCoord - this.posY;
            double dz = place.zCoord - this.posZ;
            double horizontal = Math.sqrt(dx * dx + dz * dz);
            float rise = phase.getWidth();
            if (horizontal > 0.0D) {
                // dy becomes the slope, held to ±rise. Straight above or below the place
                // (horizontal 0) the raw difference is used.
                dy = Math.max(-rise, Math.min(rise, dy / horizontal));
            }
            this.motionY += dy * 0.1D;
            // the yaw that faces the place (forward is -sin(yaw), cos(yaw)); the turn limit, the turn's decay, the
            // speed and the drag below are plain picks of our own: no file gives the dragon's flight
            double wanted = -Math.toDegrees(Math.atan2(dx, dz)) - this.rotationYaw;
            wanted -= 360.0D * Math.floor((wanted + 180.0D) / 360.0D);
            double turn = Math.max(-40.0D, Math.min(40.0D, wanted));
            // Old turning decays by 0.7 each tick before this tick's clamped turn is added.
            this.turnSpeed *= 0.7F;
            this.turnSpeed += (float) turn * phase.getHeight();
            // For example, with a turnSpeed of 0, a wanted turn of 90 (clamped to 40) and a factor
            // of 1, the yaw moves 6 degrees.
            this.rotationYaw += this.turnSpeed * 0.15F;
            double yaw = Math.toRadians(this.rotationYaw);
            // A complete phase adds no forward push, but drag still slows the dragon.
            double speed = phase.isComplete() ? 0.0D : 0.05D;
            this.motionX += -Math.sin(yaw) * speed;
            this.motionZ += Math.cos(yaw) * speed;
        }
        this.move(MovementType.SELF, this.motionX, this.motionY, this.motionZ);
        // The drag of 0.85 applies every tick, with or without a place.
        this.motionX *= 0.85D;
        this.motionY *= 0.85D;
        this.motionZ *= 0.85D;
    }

    /** Puts the head in front of the body, along its yaw. */
    private void placeHead() {
        double yaw = Math.toRadians(this.rotationYaw);
        // A width of 10 puts the head 5 ahead and, with a height of 5, 2.5 up.
        double reach = this.width / 2.0F;
        // Last tick's place is kept first, so the head is drawn moving from it.
        this.head.prevPosX = this.head.lastTickPosX = this.head.posX;
        this.head.prevPosY = this.head.lastTickPosY = this.head.posY;
        this.head.prevPosZ = this.head.lastTickPosZ = this.head.posZ;
        this.head.setPosition(this.posX - Math.sin(yaw) * reach, this.posY + this.height / 2.0F, this.posZ + Math.cos(yaw) * reach);
    }

    @Override
    public Entity2[] getParts() {
        return new Entity2[] {this.head};
    }

    /** Harm to a part is harm to the dragon, as much of it as its phase lets through. */
    @Override
    public boolean canDamage(TeamProjectile part, DamageSource2 source, float amount) {
        float adjusted = this.phaseManager.getCurrentPhase().getBrightness(part, source, amount);
        // The phase may shrink the harm to nothing. Then the harm is ignored and there is no
        // flash.
        if (adjusted <= 0.0F || !this.attackEntityFrom(source, adjusted)) {
            return false;
        }
        // The flash lasts 10 ticks.
        this.hurtResistantTime = 10;
        return true;
    }

    /** One of the things that heal it was destroyed at pos: it heals from it no more, and its phase is told (with the player to blame, if any). */
    public void onMemberDestroyed(Entity2 member, BlockPos2 pos, DamageSource2 source) {
        if (member == this.target) {
            this.target = null;
        }
        Entity2 blamed = source.getTrueSource();
        // Only a player is passed on as the one to blame; otherwise null is.
        this.phaseManager.getCurrentPhase().place(member, pos, source, blamed instanceof EntityPlayer ? (EntityPlayer) blamed : null);
    }

    /** The flight node nearest to the dragon. */
    public int findClosestNode() {
        return this.findClosestNode(this.posX, this.posY, this.posZ);
    }

    /** The flight node nearest to the point. */
    public int findClosestNode(double x, double y, double z) {
        int closest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < NODE_COUNT; ++i) {
            double dx = this.nodes[i][0] - x;
            double dy = this.nodes[i][1] - y;
            double dz = this.nodes[i][2] - z;
            // Squared distances compare the same as distances. On a tie the lower index wins.
            double distance = dx * dx + dy * dy + dz * dz;
            if (distance < best) {
                best = distance;
                closest = i;
            }
        }
        return closest;
    }

    /** A path along the ring from node start to node end, the shorter way round, then on to the final point where one is given. */
    public NodePath findPath(int start, int end, @javax.annotation.Nullable PathNode finalPoint) {
        // floorMod keeps forward in 0 to 7. For example, from 6 to 1 forward is 3, giving 6, 7, 0,
        // 1. From 1 to 6 it is 5, so the path goes back through 1, 0, 7, 6. At exactly 4 the path
        // goes forward.
        int forward = Math.floorMod(end - start, NODE_COUNT);
        int step = forward <= NODE_COUNT / 2 ? 1 : -1;
        int steps = step > 0 ? forward : NODE_COUNT - forward;
        // There is one point per node visited, both ends included, plus the final point. Start
        // equal to end gives one node.
        PathNode[] points = new PathNode[steps + 1 + (finalPoint != null ? 1 : 0)];
        for (int i = 0; i <= steps; ++i) {
            // floorMod also wraps the negative indexes of backward steps.
            int[] node = this.nodes[Math.floorMod(start + i * step, NODE_COUNT)];
            points[i] = new PathNode(node[0], node[1], node[2]);
        }
        if (finalPoint != null) {
            points[points.length - 1] = finalPoint;
        }
        return new NodePath(points);
    }
}
