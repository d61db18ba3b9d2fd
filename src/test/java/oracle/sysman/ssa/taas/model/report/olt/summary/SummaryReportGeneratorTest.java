package oracle.sysman.ssa.taas.model.report.olt.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

/** A summary report asked for without its session is refused with the report's own message. */
public class SummaryReportGeneratorTest {

    @Test
    public void aReportWithoutParametersIsRefused() {
        try {
            SummaryReportGenerator.getDefaultInstance().generateSummaryReport(null, null);
            fail("no session was named");
        } catch (ReportException e) {
            assertEquals(ResourceBundle.getBundle(ReportLocalizer.RESOURCE_BUNDLE_BASE_NAME, Locale.US)
                .getString(SummaryReportGenerator.RB_ILLEGAL_PARAMETERS_ERROR), e.getMessage());
        }
    }
}
