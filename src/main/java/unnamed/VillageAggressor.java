package unnamed;

/** An entity that attacked a village, and the village tick at which it last did. */
class VillageAggressor {
    final Village2 village;
    final Entity entity;
    /**
     * Not final: it moves when the same entity attacks again.
     */
    int time;

    VillageAggressor(Village2 village, Entity entity, int time) {
        this.village = village;
        this.entity = entity;
        this.time = time;
    }
}
