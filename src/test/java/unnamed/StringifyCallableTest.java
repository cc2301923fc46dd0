/*
 * Checks the "Entity riding" line that addEntityCrashInfo writes into a crash report category.
 * Riding nothing, the line holds a NullPointerException. After startRiding, it holds the vehicle's
 * toString.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class StringifyCallableTest
{
    @Test
    void anEntitysReportNamesTheVehicleItRides()
    {
        final Entity2 rider = new Entity2(null);
        // toString is overridden so the report line can be matched as an exact string.
        final Entity2 vehicle = new Entity2(null)
        {
            @Override
            public String toString()
            {
                return "the boat";
            }
        };
        final ErrorReport report = ErrorReport.create(new IllegalStateException("tick"), "Ticking an entity");
        rider.addEntityCrashInfo(report.makeCategory("Entity being ticked"));
        // The tab and label are matched with the value so that no other line of the report can
        // satisfy the check.
        assertTrue(report.getReport().contains("\tEntity riding: java.lang.NullPointerException"), "riding nothing, the detail reports the failure");

        rider.startRiding(vehicle);
        // A fresh report keeps the first report's text from answering the second check.
        final ErrorReport riding = ErrorReport.create(new IllegalStateException("tick"), "Ticking an entity");
        rider.addEntityCrashInfo(riding.makeCategory("Entity being ticked"));
        assertTrue(riding.getReport().contains("\tEntity riding: the boat"));
    }
}
