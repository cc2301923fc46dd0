package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class NameCallableTest
{
    @Test
    void aReportOnAWorldNamesItsGeneratorOptions()
    {
        final PlayerSettings info = new PlayerSettings();
        info.generatorSettings = "3;7,2x3,2;1";
        final ErrorReport report = ErrorReport.create(new IllegalStateException("tick"), "Ticking the world");
        info.addToCrashReport(report.makeCategory("Affected level"));
        assertTrue(report.getReport().contains("-- Affected level --\nDetails:\n\tLevel generator options: 3;7,2x3,2;1"));
    }
}
