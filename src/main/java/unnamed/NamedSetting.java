package unnamed;

public class NamedSetting {

  private final ResourceRegistry owner;
  private final String key;
  private final Category2 source;
  private TextureRef texture;
  private String name;

  public NamedSetting(ResourceRegistry owner, String key, Category2 source) {
    this.owner = owner;
    this.key = key;
    this.source = source;
    this.name = key;
    this.texture = source.getDefaultTexture();
  }

  public ResourceRegistry getOwner() {
    return this.owner;
  }

  public String getKey() {
    return this.key;
  }

  public Category2 getSource() {
    return this.source;
  }

  public String getName() {
    return this.name;
  }

  public void setName(String name) {
    this.name = name;
    this.owner.onItemUpdated(this);
  }

  public TextureRef getTexture() {
    return this.texture;
  }

  public void setTexture(TextureRef texture) {
    this.texture = texture;
    this.owner.onItemUpdated(this);
  }
}
