package unnamed;

/** What a fishing hook is doing: flying from the rod, hooked into an entity, or bobbing on water. */
public enum FishingState {
   FLYING,
   HOOKED_IN_ENTITY,
   BOBBING;
}
