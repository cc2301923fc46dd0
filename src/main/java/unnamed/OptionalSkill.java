package unnamed;

/** A dispensing behaviour that may fail: it clicks when it worked and gives the empty click when not. */
public class OptionalSkill extends DefaultStore {
    /**
     * This starts true. A behaviour clears it on failure so that the effect played afterwards is
     * the empty click.
     */
    protected boolean successful = true;

    @Override
    protected void playEffect(BlockInfoSource source) {
        source.getWorld().playEvent(this.successful ? 1000 : 1001, source.getTileEntity(), 0);
    }
}
