package unnamed;

/** A model with the weight it is picked by among the variants of a {@link WeightedDelegate}. */
public class WeightedModel extends ValueHolder {
    /**
     * The wrapped model; the weight it is picked by is held by ValueHolder, set in the
     * constructor.
     */
    protected final ConfigValue delegate;

    /**
     * The weight goes to ValueHolder unchanged; this class puts no range on it.
     */
    public WeightedModel(ConfigValue delegate, int weight) {
        super(weight);
        this.delegate = delegate;
    }
}
