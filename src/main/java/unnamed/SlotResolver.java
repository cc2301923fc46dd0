package unnamed;

import com.google.common.collect.Sets;

import java.util.Set;

import javax.annotation.Nullable;

/**
 * A {@link SlotResolver} holds entity instances to be resolved by
 * {@link Address}.
 */
public class SlotResolver {

  private final float scale;
  private final ServerWorld layout;
  private final JsonDataCache sprite;
  @Nullable
  private final Entity2 primary;
  @Nullable
  private final EntityPlayer secondary;
  @Nullable
  private final DamageSource2 tertiary;
  private final Set listeners = Sets.newLinkedHashSet();

  public SlotResolver(float scale, ServerWorld layout, JsonDataCache sprite, @Nullable Entity2 primary,
                      @Nullable EntityPlayer secondary, @Nullable DamageSource2 tertiary) {
    this.scale = scale;
    this.layout = layout;
    this.sprite = sprite;
    this.primary = primary;
    this.secondary = secondary;
    this.tertiary = tertiary;
  }

  /**
   * @return the primary entity
   */
  @Nullable
  public Entity2 getPrimary() {
    return this.primary;
  }

  /**
   * @return the secondary entity
   */
  @Nullable
  public Entity2 getSecondary() {
    return this.secondary;
  }

  /**
   * @return the entity behind the {@link DamageSource2}
   */
  @Nullable
  public Entity2 getTertiary() {
    final boolean assertionsDisabled = Flags.lenient();
    if (this.tertiary == null) {
      return null;
    }
    return this.tertiary.getSourceEntity();
  }

  /**
   * Adds a {@link LootTable}.
   * 
   * @param listener the {@link LootTable}
   * @return {@code true} if successful
   */
  public boolean addListener(LootTable listener) {
    return this.listeners.add(listener);
  }

  /**
   * Removes a {@link LootTable}.
   * 
   * @param listener the {@link LootTable}
   */
  public void removeListener(LootTable listener) {
    this.listeners.remove(listener);
  }

  /**
   * @return the {@link JsonDataCache} of this resolver
   */
  public JsonDataCache getSprite() {
    return this.sprite;
  }

  /**
   * @return the context scale
   */
  public float getScale() {
    return this.scale;
  }

  /**
   * @return the entity resolved by the specified {@link Address}
   */
  @Nullable
  public Entity2 resolve(Address target) {
    switch (PieceTypeMap.pieceTypeOrdinals[target.ordinal()]) {
      case 1:
        return getPrimary();
      case 2:
        return getTertiary();
      case 3:
        return getSecondary();
    }
    return null;
  }
}
