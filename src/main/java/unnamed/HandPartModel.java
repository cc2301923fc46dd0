package unnamed;

/** A model that hands out the part of the arm on a given side. */
public interface HandPartModel {
    /**
     * Returns the arm part on the given side of the model.
     */
    ModelPart getPart(HandSide side);
}
