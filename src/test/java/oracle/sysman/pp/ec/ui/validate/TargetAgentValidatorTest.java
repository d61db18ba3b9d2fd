package oracle.sysman.pp.ec.ui.validate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.cabo.ui.data.ListDataObjectList;

import org.junit.Test;

public class TargetAgentValidatorTest {

    private final Map<Object, Object> attributes = new HashMap<Object, Object>();
    private final HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? attributes.get(a[0]) : "setAttribute".equals(m.getName()) ? attributes.put(a[0], a[1]) : null);

    /** Agent versions are compared number by number: 10.10 is newer than the minimum 10.2.0.4.0, 9.2 older. */
    @Test
    public void agentVersionsAreComparedNumerically() {
        Map<String, String> existing = new HashMap<String, String>();
        existing.put("node1", "9.2.0.8.0");
        Map<String, String> added = new HashMap<String, String>();
        added.put("node2", "10.10.0.1.0");

        assertFalse(TargetAgentValidator.getInstance().validateMinProvAgentVersion(request, existing, added));

        ListDataObjectList warnings = (ListDataObjectList) ((Map) attributes.get("itemizedWarningMessageData")).get("childData");
        assertEquals(1, warnings.getLength());
        assertEquals("true", attributes.get("REQUEST_PREREQ_COMP_MISSING"));
        String text = (String) warnings.getItem(0).selectValue(null, "text");
        assertTrue(text, text.contains("The nodes node1 fail this requirement."));
    }
}
