package oracle.sysman.ssa.taas.model.report.olt.summary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** J218.8: a summary report asked for without its session is refused with the report's own message. */
public class SummaryReportGeneratorTest {

    @Test
    public void aReportWithoutParametersIsRefused() {
        try {
            SummaryReportGenerator.getDefaultInstance().generateSummaryReport(null, null);
            fail("no session was named");
        } catch (ReportException e) {
            assertEquals("Taas report olt summary illegal parameters error", e.getMessage());
        }
    }
}
