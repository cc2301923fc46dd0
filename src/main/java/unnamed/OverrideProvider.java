package unnamed;

public class OverrideProvider extends InteractionManager
{
    private boolean inProgress;
    private BlockPos lastChunk;
    private Entity4 lastSource;
    
    public OverrideProvider(final GameClient client, final PacketSender outgoing) {
        super(client, outgoing);
        this.inProgress = false;
        this.lastChunk = null;
        this.lastSource = null;
    }
    
    @Override
    public boolean isValidAt(final BlockPos lastChunk, final Direction direction) {
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final boolean b = super.isValidAt(lastChunk, direction);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public boolean isValidPlacement(final BlockPos lastChunk, final Direction direction) {
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final boolean a = super.isValidPlacement(lastChunk, direction);
        this.inProgress = false;
        return a;
    }
    
    @Override
    public ActionResult2 generateAt(final EntityPlayer playerEntity, final World level, final Hand townHall) {
        this.inProgress = true;
        final ActionResult2 b = super.generateAt(playerEntity, level, townHall);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public ActionResult2 generateWithState(final AbstractClientPlayer abstractClientPlayer, final LevelRenderer levelRenderer, final BlockPos lastChunk, final Direction direction, final Vec3 vec3, final Hand townHall) {
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final ActionResult2 b = super.generateWithState(abstractClientPlayer, levelRenderer, lastChunk, direction, vec3, townHall);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public ActionResult2 generateFrom(final EntityPlayer playerEntity, final Entity4 lastSource, final Hand townHall) {
        this.lastSource = lastSource;
        return super.generateFrom(playerEntity, lastSource, townHall);
    }
    
    @Override
    public ActionResult2 generateFromWith(final EntityPlayer playerEntity, final Entity4 lastSource, final AiContext aiContext, final Hand townHall) {
        this.lastSource = lastSource;
        return super.generateFromWith(playerEntity, lastSource, aiContext, townHall);
    }
    
    public boolean isInProgress() {
        return this.inProgress;
    }
    
    public BlockPos getLastChunk() {
        return this.lastChunk;
    }
    
    public Entity4 getLastSource() {
        return this.lastSource;
    }
}
