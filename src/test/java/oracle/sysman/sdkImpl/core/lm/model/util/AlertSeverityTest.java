package oracle.sysman.sdkImpl.core.lm.model.util;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Severity texts of the lifecycle pages come from the lifecycle model bundle. */
public class AlertSeverityTest {

    @BeforeClass
    public static void locale() { EMExecutionContext ctx = new EMExecutionContext(); ctx.setLocale(Locale.ENGLISH); EMExecutionContext.setExecutionContext(ctx); }

    @AfterClass
    public static void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void severitiesAreDescribedInTheCallersLanguage() {
        ResourceBundle lm = ResourceBundle.getBundle(SdkModelNLSUtil.S_LM_SDK_MODEL_MSG_BUNDLE, Locale.ENGLISH);
        assertEquals(lm.getString("CRITICAL"), AlertSeverity.getSeverityIconDesc(AlertSeverity.CRITICAL));
        assertEquals(lm.getString("INFO"), AlertSeverity.getSeverityIconDesc(AlertSeverity.INFO_WARNING));
    }
}
