/*
 * Checks that a report created from an ErrorWrapper is the inner report it wraps. It then crashes
 * the client with that report and checks that the loop stops. Finally it checks that the text
 * shows the description, the cause, the Sprite detail and the Client section.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class ErrorReportTest
{
    @Test
    void aWrappedFailureKeepsItsReportAndTheClientAddsItsDetailsBeforeStopping()
    {
        final GameClient client = new GameClient(new String[0]);
        final ErrorReport inner = ErrorReport.create(new IllegalStateException("page out of range"), "Loading a sprite");
        // The detail is given as a CallableTask, and the assertions below expect its value, 7, in
        // the text.
        inner.makeCategory("Sprite").addDetail("Frame", (CallableTask) () -> 7);

        final ErrorReport report = ErrorReport.create(new ErrorWrapper(inner), "Running the client loop");
        assertSame(inner, report, "a wrapped error brings the report it was thrown with");

        // addDetails adds the Client section to the same report before the crash; in this bare
        // client its Screen class detail fails and is written as the exception.
        client.crash(client.addDetails(report));
        assertFalse(client.isRunning(), "a crash stops the loop");
        final String text = report.getReport();
        assertTrue(text.startsWith("Description: Loading a sprite"));
        assertTrue(text.contains("IllegalStateException: page out of range"));
        assertTrue(text.contains("-- Sprite --") && text.contains("\tFrame: 7"), "a task detail is reported by its value");
        assertTrue(text.contains("-- Client --") && text.contains("\tScreen class: java.lang.NullPointerException"),
            "a detail that fails is reported by its failure");
    }
}
