/*
 * Registers one listener for the criterion "joined" of story:root and fires the listeners. It then
 * saves the progress to a player file under a JUnit temporary folder, and checks that a fresh
 * Event read from that file has the criterion granted.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ListenerSet4Test
{
    @Test
    void aTriggerEventGrantsTheListeningCriterionAndTheGrantIsKeptInThePlayersFile(@TempDir Path folder)
    {
        final File file = folder.resolve("advancements/player.json").toFile();
        final Event progress = new Event(null, file, null);
        final NamespacedId advancement = new NamespacedId("story:root");
        final ListenerSet4 listeners = new ListenerSet4(progress);
        listeners.addListener(new ModelKey<SectionPos>(() -> new NamespacedId("tick"), advancement, "joined"));
        listeners.notifyListeners();
        progress.save();
        assertTrue(new Event(null, file, null).isGranted(advancement, "joined"));
    }
}
