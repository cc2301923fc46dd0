package unnamed;

/**
 * Plays the client's sounds; the buttons hand it to playPressSound when clicked.
 */
public class SoundHandler
{
}
