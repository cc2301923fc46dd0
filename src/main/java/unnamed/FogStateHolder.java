/*
 * Holds fog settings; mode starts at the same integer that FogModeState.EXP carries.
 */
package unnamed;

/** Cached fog state. */
class FogStateHolder {
    public GlToggle toggle = new GlToggle(2912);
    public int mode = 2048;
    public float density = 1.0F;
    public float start;
    public float end = 1.0F;

    FogStateHolder(KindOrdinalMap marker) {
    }
}
