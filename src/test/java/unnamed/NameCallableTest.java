/*
 * Gives a fresh GameClient a world whose settings carry a name, seed and generator options. It
 * then adds the client's details to an error report and checks the world section of the report
 * text.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NameCallableTest
{
    @Test
    void aReportOfTheClientNamesTheLoadedWorldAndItsSeedAndGeneratorOptions()
    {
        final PlayerSettings info = new PlayerSettings();
        info.levelName = "Lake";
        info.seed = 42L;
        info.generatorSettings = "flat:stone";
        final GameClient client = new GameClient(new String[0]);
        client.world = new World(null, info, null, null, true)
        {
            @Override
            protected ChunkProvider2 createChunkProvider()
            {
                return null;
            }
        };
        final ErrorReport report = client.addDetails(ErrorReport.create(new IllegalStateException("tick"), "Ticking the world"));
        // The match is exact, including newlines and tab indents, so changing the section's labels
        // or layout breaks it.
        assertTrue(report.getReport().contains("-- World --\nDetails:\n\tWorld name: Lake\n\tWorld seed: 42\n\tWorld generator settings: flat:stone"));
    }
}
