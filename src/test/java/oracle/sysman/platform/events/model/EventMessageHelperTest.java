package oracle.sysman.platform.events.model;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import org.junit.After;
import org.junit.Test;

/** Labels of the events model: the bundle's text, else the default label the caller gives. */
public class EventMessageHelperTest {

    @After
    public void resetLocale() {
        LocalExecutionContext.setClientLocale(null);
    }

    @Test
    public void aLabelNoBundleHoldsIsTheDefaultLabel() {
        LocalExecutionContext.setClientLocale(Locale.US);
        assertEquals("Sev critical", SeverityCode.CRITICAL.getLocalizedLabel(Locale.US));
        // not embedded in the platform: the console lookup fails too
        assertEquals("Disk usage", EventMessageHelper.getLocalizedLabel(Locale.US, "DISK_USAGE_LABEL", "Disk usage"));
    }
}
