package unnamed;

/** An entity that a fishing line does not pull in while the pause switch is set, as players are not. */
public interface PullResistantEntity {
}
