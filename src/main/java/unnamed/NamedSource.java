/*
 * Holds a fixed name and icon packet, reports itself as persistent and uses the icon's text as its
 * label.
 */
package unnamed;

public class NamedSource implements ResolverType {
  private final String name;
  private final Packet2 icon;

  public NamedSource(final String name, final Packet2 icon) {
    this.name = name;
    this.icon = icon;
  }

  @Override
  public AbstractController resolve(final PlayerInventory inventory, final EntityPlayer player) {
    throw new UnsupportedOperationException();
  }

  @Override
  public String getLabel() {
    return this.icon.getText();
  }

  @Override
  public boolean isPersistent() {
    return true;
  }

  @Override
  public String getName() {
    return this.name;
  }

  @Override
  public Packet2 getIconSource() {
    return this.icon;
  }
}
