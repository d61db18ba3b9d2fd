package oracle.sysman.platform.common.util;

import static org.junit.Assert.*;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.util.UriUtil;
import oracle.sysman.platform.common.util.HashGenerator.DigestAlgorithm;
import org.junit.Test;

/** The REST utilities of the platform common layer: ISO-8601 dates, hashes, JSON/base64, URLs. */
public class DateUtilTest {

    @Test
    public void iso8601RoundTripAndValidation() {
        Date d = DateUtil.parse("2024-05-01T10:15:30.250Z");
        assertEquals(1714558530250L, d.getTime());
        assertEquals("2024-05-01T10:15:30.250Z", DateUtil.format(d));
        assertTrue(DateUtil.validateIso8601Format("2024-05-01T10:15:30.250Z"));
        assertFalse(DateUtil.validateIso8601Format("2024-05-01 10:15:30"));
        assertFalse(DateUtil.validateIso8601Format(null));
        assertNull(DateUtil.parse("yesterday"));
        assertNull(DateUtil.parseIfNotNull(null));
        assertEquals(Date.UTC(124, 4, 1, 10, 15, 30), DateUtil.getJavaDateFromUtcString("20240501101530").getTime());
    }

    @Test
    public void formattedDateInRegionOrOffset() {
        Date d = DateUtil.parse("2024-05-01T10:15:30.000Z");
        assertEquals("GMT+05:30", DateUtil.formatTZ("+05:30"));
        assertEquals("Europe/Paris", DateUtil.formatTZ("Europe/Paris"));
        String s = DateUtil.getFormattedDateWithTZ(Locale.US, d, "+02:00", DateFormat.SHORT, 0, true);
        assertTrue(s, s.startsWith("5/1/24") && s.endsWith(" 12:15 PM GMT+02:00"));
        assertTrue(DateUtil.getFormattedDateWithTZ(Locale.US, d, "Asia/Kolkata", DateFormat.SHORT, 0, true).endsWith(" 3:45 PM IST"));
    }

    @Test
    public void hashesJsonBase64AndUrls() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", HashGenerator.generateHexHash("abc", DigestAlgorithm.MD5));
        assertEquals("A9993E364706816ABA3E25717850C26C9CD0D89D", HashGenerator.generateHexHash("abc", DigestAlgorithm.SHA1));
        try {
            HashGenerator.generateHexHash(null, DigestAlgorithm.MD5);
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("MA==", StringUtil.base64Encode("0"));
        assertEquals("a?b>", StringUtil.base64Decode(StringUtil.base64Encode("a?b>")));
        Map<String, Object> m = StringUtil.getMapFromJson(StringUtil.convertToJson(Collections.singletonMap("k", 1)));
        assertEquals(1, m.get("k"));
        assertEquals("a+b%26c%3D%C3%A9", UriUtil.urlEncode("a b&c=\u00e9"));
        assertEquals("a b&c=\u00e9", UriUtil.urlDecode("a+b%26c%3D%C3%A9"));
    }

    @Test
    public void orderByClauseMapsAndChecksColumns() {
        assertEquals("SEV DESC, t.name ASC", StringUtil.getOrderByClause(
            Arrays.asList(new SortParameter("severity", "DESC"), new SortParameter("t.name", "ASC")),
            Collections.singletonMap("severity", "SEV")));
        try {
            StringUtil.getOrderByClause(Arrays.asList(new SortParameter("name;drop", "ASC")));
            fail();
        } catch (IllegalArgumentException expected) {
        }
        assertEquals("12.35", StringUtil.getValueDisplayStr(12.3456));
        assertEquals("0.1235", StringUtil.getValueDisplayStr(0.123456));
        assertEquals("7", StringUtil.getValueDisplayStr(7.0));
    }
}
