package oracle.sysman.mos.patchauto.util;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import org.junit.Test;

public class ObjectUtilTest {

    @Test
    public void portalDateConvertsToCalendarAndCcFormat() {
        Calendar c = ObjectUtil.convertStringToCalendar("05-Mar-2024", ObjectUtil.PORTAL_DATE_PATTERN);
        assertEquals("03/05/2024", ObjectUtil.convert2CCdateFormat(c));
        assertEquals("05-Mar-2024", ObjectUtil.convertCalendarToString(c, ObjectUtil.PORTAL_DATE_PATTERN));
        assertEquals("2024-03-05", ObjectUtil.convertDateFormat("05-Mar-2024", ObjectUtil.PORTAL_DATE_PATTERN, "yyyy-MM-dd"));
        Date d = ObjectUtil.convertStringToDate("03/05/2024", ObjectUtil.CC_DATE_PATTERN);
        assertTrue(ObjectUtil.compareCalendar(c, ObjectUtil.convertDateToCalendar(d)));
    }

    @Test
    public void unparseableOrMissingInputGivesEmptyResults() {
        assertNull(ObjectUtil.convertStringToDate("2024-13-xx", ObjectUtil.CC_DATE_PATTERN));
        assertNull(ObjectUtil.convertStringToCalendar("  ", ObjectUtil.CC_DATE_PATTERN));
        assertEquals("", ObjectUtil.convertDateFormat("bad", ObjectUtil.CC_DATE_PATTERN, "yyyy"));
        assertEquals("", ObjectUtil.convert2CCdateFormat(null));
        assertTrue(ObjectUtil.compareCalendar(null, null));
        assertFalse(ObjectUtil.compareCalendar(Calendar.getInstance(), null));
    }

    @Test
    public void stringHelpers() {
        assertEquals(Arrays.asList("abc", "def", "g"), ObjectUtil.splitString("abcdefg", 3));
        assertEquals("a-X-b-c", ObjectUtil.substitute("a-b-b-c", "b", "X"));
        assertNull(ObjectUtil.substitute("abc", "z", "X"));
        assertEquals(Arrays.asList(1L, null), ObjectUtil.convertString2LongList(Arrays.asList("1", "x")));
        assertEquals("it''s", ObjectUtil.escapeCCDelimiter("it's"));
    }
}
