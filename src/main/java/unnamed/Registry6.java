package unnamed;

/** Turns a registry name into its numeric id, or the fallback where the name is not registered. */
public interface Registry6 {
    /**
     * The caller chooses what an unknown name reads as.
     */
    int lookupInt(String id, int fallback);
}
