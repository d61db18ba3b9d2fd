package oracle.sysman.pp.sidb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;

import org.junit.Test;

/** A database configuration field is checked for special characters before the deployment is submitted. */
public class SidbUtilTest {

    @Test
    public void aDiskGroupNameIsAcceptedAndOneWithASpecialCharacterRefused() {
        final Map<String, Object> attributes = new HashMap<String, Object>();
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(HttpServletRequest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> {
                if (m.getName().equals("setAttribute")) attributes.put((String) a[0], a[1]);
                return null;
            });
        Vector<Object> messages = new Vector<Object>();

        assertTrue(SidbUtil.validateInputNullOrEmpty(messages, "DATA", "DISK_GROUP", "EMPTY", "dgErr", "dgErrMsg", request, true, "INVALID"));
        assertTrue(messages.isEmpty());

        assertFalse(SidbUtil.validateInputNullOrEmpty(messages, "DATA#1", "DISK_GROUP", "EMPTY", "dgErr", "dgErrMsg", request, true, "INVALID"));
        assertEquals(1, messages.size());
        assertEquals("error", attributes.get("dgErr"));
    }
}
