package oracle.sysman.platform.metrics.util;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.platform.metrics.model.MetricKeyValue;
import oracle.sysman.platform.metrics.model.MetricSettings;
import org.junit.Test;

public class MetricSettingsUtilTest {
    private static MetricSettings settings(String... patterns) {
        MetricSettings s = new MetricSettings();
        for (String p : patterns) s.addNextKeyPattern(p);
        s.setNumKeys(patterns.length);
        return s;
    }

    private static List<MetricKeyValue> keys(String... values) {
        List<MetricKeyValue> l = new ArrayList<MetricKeyValue>();
        for (String v : values) {
            MetricKeyValue kv = new MetricKeyValue();
            kv.setValue(v);
            l.add(kv);
        }
        return l;
    }

    @Test
    public void thresholdSettingAppliesToMatchingKeys() {
        MetricSettings s = settings("/u0%", "%");
        assertTrue(MetricSettingsUtil.keyPatternsMatch(s, keys("/u01", "anything"), "Like"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(s, keys("/tmp", "anything"), "Like"));
        assertNotNull(s.fetchRegexPatternFromCache("/u0%"));
    }

    @Test
    public void likeWildcardsEscapesAndRegexCharacters() {
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings("a%b%c"), keys("aXXbYc"), "Like"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(settings("a%b"), keys("aXbY"), "Like"));
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings("50\\%"), keys("50%"), "Like"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(settings("50\\%"), keys("500"), "Like"));
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings("C:\\\\%"), keys("C:\\temp"), "Like"));
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings("a.b%"), keys("a.bc"), "Like"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(settings("a.b%"), keys("axbc"), "Like"));
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings(" "), keys((String) null), "Like"));
    }

    @Test
    public void equalsAndUnknownOperators() {
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings("a%"), keys("a%"), "Equals"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(settings("a%"), keys("ab"), "Equals"));
        assertTrue(MetricSettingsUtil.keyPatternsMatch(settings((String) null), keys(""), "Equals"));
        assertFalse(MetricSettingsUtil.keyPatternsMatch(settings("a"), keys("a"), "Contains"));
        assertEquals("UNDEFINED", MetricSettingsUtil.getUndefinedMetricSettings().getCriticalThreshold());
    }
}
