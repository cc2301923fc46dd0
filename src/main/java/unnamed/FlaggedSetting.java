package unnamed;

/**
 * A {@link BaseEntry} with an extra boolean flag.
 */
public class FlaggedSetting extends BaseEntry {

  private final boolean enabled3;

  public FlaggedSetting(int selectedEntry, String name, boolean enabled, boolean enabled3) {
    super(selectedEntry, name, enabled);
    this.enabled3 = enabled3;
  }

  public boolean isEnabled2() {
    return enabled3;
  }
}
