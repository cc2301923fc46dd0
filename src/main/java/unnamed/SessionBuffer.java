/*
 * Holds a GlToggle and two size fields that are always set to fixed values; the KindOrdinalMap
 * constructor ignores its argument and uses those defaults.
 */
package unnamed;

class SessionBuffer {

    public GlToggle buffer;
    public int sizeY;
    public int sizeX;

    private SessionBuffer() {
        this.buffer = new GlToggle(2903);
        this.sizeY = 1032;
        this.sizeX = 5634;
    }

    SessionBuffer(KindOrdinalMap kindMap) {
        this();
    }
}
