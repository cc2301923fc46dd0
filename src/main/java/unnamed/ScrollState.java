/*
 * Holds two GlToggle instances, built with fixed arguments, plus two scale factors; outside code
 * constructs it through the AccessMarker constructor.
 */
package unnamed;

class ScrollState
{

    public GlToggle primaryBuffer;
    public GlToggle secondaryBuffer;
    public float scaleX;
    public float scaleY;


    private ScrollState()
    {
        primaryBuffer = new GlToggle(32823);
        secondaryBuffer = new GlToggle(10754);
    }

    ScrollState(AccessMarker marker)
    {
        this();
    }
}
