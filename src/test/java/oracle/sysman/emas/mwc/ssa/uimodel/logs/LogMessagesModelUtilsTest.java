package oracle.sysman.emas.mwc.ssa.uimodel.logs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;

import org.junit.Test;

public class LogMessagesModelUtilsTest {

    /** Values typed into an added search field, e.g. message ids "BEA-000001,,BEA-000002". */
    @Test
    public void addedSearchFieldValueSplitsOnCommaAndDropsEmptyParts() {
        assertEquals(Arrays.asList("BEA-000001", "BEA-000002"),
            LogMessagesModelUtils.parseAddedSearchFieldValue("BEA-000001,,BEA-000002,"));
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
}
