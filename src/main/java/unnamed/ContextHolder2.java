/*
 * Mutable holder for a Packet2, a ProfileBatch, a ContextEntry and a string label. Each is set and
 * read on its own, with no checks, and stays null until set.
 */
package unnamed;

public class ContextHolder2 {
    private Packet2 primary;
    private ProfileBatch secondary;
    private ContextEntry tertiary;
    private String label;

    public Packet2 getPrimary() {
        return primary;
    }

    public void setPrimary(Packet2 primary) {
        this.primary = primary;
    }

    public ProfileBatch getSecondary() {
        return secondary;
    }

    public void setSecondary(ProfileBatch secondary) {
        this.secondary = secondary;
    }

    public ContextEntry getTertiary() {
        return tertiary;
    }

    public void setTertiary(ContextEntry tertiary) {
        this.tertiary = tertiary;
    }

    public void setLabel(String result) {
        label = result;
    }

    public String getLabel() {
        return label;
    }
}
