package oracle.sysman.sdkImpl.core.uifwk.model.targetHistory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider;
import oracle.sysman.core.model.tgtctls.common.dataprovider.DataProvider.TargetShortcut;

import org.junit.Test;

public class TargetHistorySessionCacheTest {

    private static <T> T proxy(Class<T> type, java.lang.reflect.InvocationHandler h) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, h));
    }

    /** Visited targets are remembered newest first; a repeat visit adds none. */
    @Test
    public void visitedTargetsAreListedNewestFirst() {
        DataProvider.getDataProvider().saveMRUTargets(new ArrayList<TargetShortcut>());
        final Map<String, Object> attributes = new HashMap<String, Object>();
        final HttpSession session = proxy(HttpSession.class, (p, m, a) -> m.getName().equals("setAttribute")
                ? attributes.put((String) a[0], a[1]) : m.getName().equals("getAttribute") ? attributes.get(a[0]) : null);
        HttpServletRequest request = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getSession") ? session : null);

        assertTrue(TargetHistorySessionCache.addShortcut("db1", "oracle_database", request));
        assertTrue(TargetHistorySessionCache.addShortcut("host1", "host", request));
        assertFalse(TargetHistorySessionCache.addShortcut("db1", "oracle_database", request));

        List<TargetShortcut> shortcuts = TargetHistorySessionCache.getVerifiedShortcuts(request);
        assertEquals(2, shortcuts.size());
        assertEquals("db1", shortcuts.get(0).getName());
        assertEquals("host1", shortcuts.get(1).getName());
    }
}
