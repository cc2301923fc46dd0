package unnamed;

/**
 * Holds the dragon's phase objects, one of each type made when first needed, and which one steers it
 * now. Leaving a phase deactivates it, entering one activates it.
 */
public class PhaseManager {
    /**
     * The dragon every phase object is made for; each phase type builds against this same one.
     */
    private final PhaseController dragon;
    private final WorldObject[] phases = new WorldObject[PhaseType.getTotalPhases()];
    private WorldObject phase;

    public PhaseManager(PhaseController dragon) {
        this.dragon = dragon;
        // Starting in the holding pattern means a current phase is set and active before any
        // caller can ask for it.
        this.setPhase(PhaseType.HOLDING_PATTERN);
    }

    public void setPhase(PhaseType type) {
        // Setting the phase already in force does nothing, so it is not deactivated and
        // reactivated.
        if (this.phase != null && type == this.phase.getType()) {
            return;
        }
        if (this.phase != null) {
            this.phase.deactivate();
        }
        this.phase = this.getPhase(type);
        this.phase.activate();
    }

    public WorldObject getCurrentPhase() {
        return this.phase;
    }

    public WorldObject getPhase(PhaseType type) {
        int id = type.getId();
        // Made once per type on first request and reused after that, so a phase left and entered
        // again is the same object.
        if (this.phases[id] == null) {
            this.phases[id] = type.createPhase(this.dragon);
        }
        return this.phases[id];
    }
}
