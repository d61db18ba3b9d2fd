package oracle.sysman.platform.events.model;

import static org.junit.Assert.*;

import java.util.ListResourceBundle;
import java.util.Locale;

import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import org.junit.After;
import org.junit.Test;

public class MsgParamUtilTest {
    /** A message bundle as the event producers name it in "value;id;bundle". */
    public static class PriorityMsg extends ListResourceBundle {
        protected Object[][] getContents() {
            return new Object[][] {{"PRIORITY_HIGH", "High"}};
        }
    }

    private static final String BUNDLE = PriorityMsg.class.getName();

    @After
    public void resetLocale() {
        LocalExecutionContext.setClientLocale(null);
    }

    @Test
    public void decodesTypedParametersForAnEventMessage() {
        LocalExecutionContext.setClientLocale(Locale.US);
        String[] p = MsgParamUtil.decodeParams("_V2_#s disk%26more full&#n12345.6789&#sHIGH;PRIORITY_HIGH&#n%5F%56%32%5Fx",
            BUNDLE, Locale.US, "UTC");
        assertArrayEquals(new String[] {" disk&more full", "12,345.679", "High", "_V2_x"}, p);
    }

    @Test
    public void olderFormatFormatsNumbersAndDates() {
        String[] p = MsgParamUtil.decodeParams("95.5&__DATE__20240501101530&/u01%3bx&&12", BUNDLE, Locale.GERMANY, "+02:00");
        assertEquals("95,5", p[0]);
        assertTrue(p[1], p[1].startsWith("01.05.2024") && p[1].contains("12:15:30"));
        assertEquals("/u01;x", p[2]);
        assertEquals("", p[3]);
        assertEquals("12", p[4]);
    }

    @Test
    public void emptyParamsAndUnknownResourceIds() {
        assertArrayEquals(new String[] {"", "a", ""}, MsgParamUtil.decodeParams("&a&", BUNDLE, Locale.US, "UTC"));
        assertNull(MsgParamUtil.decodeParams("_V2_  ", BUNDLE, Locale.US, "UTC"));
        assertNull(MsgParamUtil.decodeParams("a", null, Locale.US, "UTC"));
        LocalExecutionContext.setClientLocale(Locale.US);
        // id not in the bundle, and not embedded in the platform: the console lookup fails and the raw value stays
        assertArrayEquals(new String[] {"LOW"}, MsgParamUtil.decodeParams("_V2_#sLOW;PRIORITY_LOW", BUNDLE, Locale.US, "UTC"));
    }

    @Test
    public void formatNumberRules() {
        assertEquals("1,234.568", MsgParamUtil.formatNumber(Locale.US, "1234.5678"));
        assertEquals("2", MsgParamUtil.formatNumber(Locale.US, "2.0"));
        assertEquals("n/a", MsgParamUtil.formatNumber(Locale.US, "n/a"));
        assertNull(MsgParamUtil.formatNumber(null, "1"));
        assertEquals("1.50", MsgParamUtil.formatNumber(Locale.US, 1.5, 2, 2));
    }
}
