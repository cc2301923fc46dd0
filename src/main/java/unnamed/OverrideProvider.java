/*
 * Wraps the parent navigator's movement and item actions so callers can tell whether one is
 * running and what it last touched. moveTo, walkTo and both item-use methods raise inProgress
 * around the parent call, the block-taking ones also store the position, and both entity
 * interactions store the target entity. The stored values are read back through the three getters
 * and stay until overwritten.
 */
package unnamed;

public class OverrideProvider extends PathNavigator4
{
    /**
     * True only while one of the four wrapped calls is inside its parent method; it is reset only
     * after the parent returns normally.
     */
    private boolean inProgress;
    private BlockPos lastChunk;
    private Entity lastSource;
    
    public OverrideProvider(final GameClient client, final ClientNetHandler outgoing) {
        super(client, outgoing);
        this.inProgress = false;
        this.lastChunk = null;
        this.lastSource = null;
    }
    
    @Override
    public boolean moveTo(final BlockPos2 lastChunk, final Direction direction) {
        // The position is stored before the parent call, so it is kept even when the call returns
        // false.
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final boolean b = super.moveTo(lastChunk, direction);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public boolean walkTo(final BlockPos2 lastChunk, final Direction direction) {
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final boolean a = super.walkTo(lastChunk, direction);
        this.inProgress = false;
        return a;
    }
    
    @Override
    public ActionResult useItem(final EntityPlayer playerEntity, final World level, final EnumHand townHall) {
        this.inProgress = true;
        final ActionResult b = super.useItem(playerEntity, level, townHall);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public ActionResult useItemOnBlock(final LocalPlayer abstractClientPlayer, final World levelRenderer, final BlockPos2 lastChunk, final Direction direction, final Vec3 vec3, final EnumHand townHall) {
        this.inProgress = true;
        this.lastChunk = lastChunk;
        final ActionResult b = super.useItemOnBlock(abstractClientPlayer, levelRenderer, lastChunk, direction, vec3, townHall);
        this.inProgress = false;
        return b;
    }
    
    @Override
    public ActionResult interactWithEntity(final EntityPlayer playerEntity, final Entity lastSource, final EnumHand townHall) {
        // Entity interactions record their target but leave inProgress unchanged.
        this.lastSource = lastSource;
        return super.interactWithEntity(playerEntity, lastSource, townHall);
    }
    
    @Override
    public ActionResult interactWithEntityAt(final EntityPlayer playerEntity, final Entity lastSource, final AiContext aiContext, final EnumHand townHall) {
        this.lastSource = lastSource;
        return super.interactWithEntityAt(playerEntity, lastSource, aiContext, townHall);
    }
    
    public boolean isInProgress() {
        return this.inProgress;
    }
    
    /**
     * Null until a block-taking call runs; afterwards the position from the latest such call.
     */
    public BlockPos getLastChunk() {
        return this.lastChunk;
    }
    
    public Entity getLastSource() {
        return this.lastSource;
    }
}
