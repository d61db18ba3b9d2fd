package oracle.sysman.pp.coherenceprov.ui.controller;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvComponentTableBean;

import org.junit.Test;

/** The source page's "add software component" event opens the component selection for its cache-cluster product. */
public class SelectComponentControllerTest {

    @Test
    public void addComponentEventSetsUpComponentSelection() throws Exception {
        Map<Object, Object> sessionAttrs = new HashMap<>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
                (p, m, a) -> m.getName().equals("getAttribute") ? sessionAttrs.get(a[0])
                        : m.getName().equals("setAttribute") ? sessionAttrs.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getLocale") ? Locale.US
                        : m.getName().equals("getSession") ? session : null);
        PageInfo pageInfo = new PageInfo("coherenceprov/coherenceProvSelComp", new HashMap(),
                new HashMap(Collections.singletonMap("event", "ADD_SW_COMPONENT")), null, request, null);

        new SelectComponentController().handleEvent(pageInfo);

        CoherenceProvComponentTableBean bean = (CoherenceProvComponentTableBean) sessionAttrs.get("compTableBean");
        assertEquals("Coherence", bean.getProductName());
        assertEquals("returnFromCompSelect", bean.getCallBackEvent());
        assertEquals(3, bean.getTable().getColumnInfo().length);
    }
}
