package unnamed;

/**
 * Told how a long task goes: its name, its current step and how far it is, and when it is done.
 */
public interface MessageSink
{
    /** The name of the whole task. */
    void onName(String name);

    /** Starts over with a new text, its step unset. */
    void onText(String text);

    /** The current step. */
    void onTitle(String title);

    /** How far the task is, in percent. */
    void onIndex(int percent);

    /** The task is done. */
    void onClose();
}
