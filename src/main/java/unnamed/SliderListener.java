package unnamed;

/**
 * Told the new value each time a slider moves.
 */
public interface SliderListener
{
    /**
     * The id is the moving slider's id; value is its new value.
     */
    void onValueChanged(int id, float value);
}
