package unnamed;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

/**
 * A report of a failure: what was being done, the throwable that stopped it, and the named
 * categories of details that the code on the way out added.
 */
public class ErrorReport {
    private final String description;
    private final Throwable cause;
    private final List<ReportCategory> categories = new ArrayList<>();

    public ErrorReport(String description, Throwable cause) {
        this.description = description;
        this.cause = cause;
    }

    /** The report of an error that is already wrapped is the one it carries. */
    public static ErrorReport create(Throwable cause, String description) {
        if (cause instanceof ErrorWrapper) {
            // The wrapped report comes back as it is, and the description passed here is dropped.
            return ((ErrorWrapper) cause).getError();
        }
        return new ErrorReport(description, cause);
    }

    public ReportCategory makeCategory(String name) {
        ReportCategory category = new ReportCategory(name);
        // Categories appear in the report in the order they were made.
        this.categories.add(category);
        return category;
    }

    public Throwable getCause() {
        return this.cause;
    }

    public String getMessage() {
        return this.description;
    }

    /** The whole report as text: the description, the cause's stack trace, then each category. */
    public String getReport() {
        StringWriter trace = new StringWriter();
        // With no cause the trace part stays empty.
        if (this.cause != null) {
            this.cause.printStackTrace(new PrintWriter(trace));
        }
        // The description, a blank line, then the trace, then each category.
        StringBuilder text = new StringBuilder("Description: ").append(this.description).append("\n\n").append(trace);
        for (ReportCategory category : this.categories) {
            category.appendTo(text);
        }
        return text.toString();
    }
}
