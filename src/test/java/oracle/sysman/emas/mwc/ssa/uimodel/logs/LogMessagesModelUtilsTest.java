package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.logmgmt.TargetInstance;
import oracle.sysman.emSDK.logmgmt.error.LogMgmtInvalidTargetError;
import oracle.sysman.emfa.logmgmt.LogUtils;

import org.junit.Test;

public class LogMessagesModelUtilsTest {

    /** Values typed into an added search field, e.g. message ids "MSG-000001,,MSG-000002". */
    @Test
    public void addedSearchFieldValueSplitsOnCommaAndDropsEmptyParts() {
        assertEquals(Arrays.asList("MSG-000001", "MSG-000002"),
            LogMessagesModelUtils.parseAddedSearchFieldValue("MSG-000001,,MSG-000002,"));
        assertEquals(Collections.emptyList(), LogMessagesModelUtils.parseAddedSearchFieldValue(","));
        assertNull(LogMessagesModelUtils.parseAddedSearchFieldValue(""));
    }

    @Test
    public void labelTranslationFallsBackToTheLabel() {
        assertEquals("plain", LogMessagesModelUtils.getTranslatedLabel("plain", Locale.US));
        assertEquals("KEY@", LogMessagesModelUtils.getTranslatedLabel("KEY@", Locale.US));
        assertEquals("KEY@no.such.Bundle", LogMessagesModelUtils.getTranslatedLabel("KEY@no.such.Bundle", Locale.US));
        assertEquals("KEY@x", LogMessagesModelUtils.getTranslatedLabel("KEY@x", null));
    }

    @Test
    public void bundleMessageFormatsArgumentsAndBlanksNulls() {
        ResourceBundle rb = new ListResourceBundle() {
            protected Object[][] getContents() {
                return new Object[][] { { "M", "{0} of {1} targets" } };
            }
        };
        assertEquals("3 of  targets", LogMessagesModelUtils.getResourceBundleMsg(rb, "M", new Object[] { "3", null }));
        assertEquals("", LogMessagesModelUtils.getResourceBundleMsg((ResourceBundle) null, "M", null));
    }

    /** Targets of errors with one message (021's errors) are listed under it, the cache-cluster nodes left out. */
    @Test
    public void invalidTargetErrorsAreGroupedByMessage() {
        TargetInstance ms1 = new TargetInstance("weblogic_j2eeserver", "ms1");
        TargetInstance ms2 = new TargetInstance("weblogic_j2eeserver", "ms2");
        LogMgmtInvalidTargetError.ERROR_TYPE online = LogMgmtInvalidTargetError.ERROR_TYPE.ONLINE_LOGS;
        Map<String, Set<TargetInstance>> map = LogMessagesModelUtils.getErrorMessagesMap(Arrays.asList(
            LogUtils.createInvalidTargetError(ms1, online, "No log host"),
            LogUtils.createInvalidTargetError(Arrays.asList(ms2, new TargetInstance("oracle_coherence_node", "c1")), online, "No log host"),
            LogUtils.createInvalidTargetError(new TargetInstance("oracle_coherence_node", "c2"), online, "Only nodes")));
        assertEquals(Collections.singleton("No log host"), map.keySet());
        assertEquals(new HashSet<>(Arrays.asList(ms1, ms2)), map.get("No log host"));
    }
}
