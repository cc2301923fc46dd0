/*
 * Holds a keyed, named entry with a texture kind for a registry owner. The name starts as the key,
 * and the texture starts as the source's kind.
 */
package unnamed;

public class NamedSetting {

  private final ResourceRegistry owner;
  private final String key;
  private final Category2 source;
  private EntryKind texture;
  private String name;

  public NamedSetting(ResourceRegistry owner, String key, Category2 source) {
    this.owner = owner;
    this.key = key;
    this.source = source;
    this.name = key;
    this.texture = source.getKind();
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
    // The owner is told only after the field is assigned, so it reads the new value; setTexture
    // does the same.
    this.owner.onItemUpdated(this);
  }

  public EntryKind getTexture() {
    return this.texture;
  }

  public void setTexture(EntryKind texture) {
    this.texture = texture;
    this.owner.onItemUpdated(this);
  }
}
