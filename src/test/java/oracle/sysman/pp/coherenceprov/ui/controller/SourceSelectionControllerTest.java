package oracle.sysman.pp.coherenceprov.ui.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.pp.coherenceprov.ui.CoherenceProvRuntimeDataBean;
import oracle.sysman.pp.coherenceprov.ui.model.CoherenceComponentInfo;

import org.junit.Test;

/** The source page takes each component's destination directory from the posted swlib table. */
public class SourceSelectionControllerTest {

    @Test
    public void postedDestinationDirectoryIsKept() throws Exception {
        final Map<String, String> params = new HashMap<String, String>();
        params.put("swlibTable:length", "1");
        params.put("swlibTable:hiddenComponentName:0", "comp1");
        params.put("swlibTable:destinationDirectoryName:0", "/u01/comp1");
        CoherenceProvRuntimeDataBean bean = new CoherenceProvRuntimeDataBean("guid", "run");
        CoherenceComponentInfo info = new CoherenceComponentInfo();
        info.setComponentName("comp1");
        info.setDestinationDirectory("");
        bean.addCoherenceComponent(info);
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? bean : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getParameter".equals(m.getName()) ? params.get(a[0])
                        : "getSession".equals(m.getName()) ? session : null);

        assertTrue(new SourceSelectionController().validateData(new PageInfo("p", new HashMap(), new HashMap(), null, request, null)));
        assertEquals("/u01/comp1", info.getDestinationDirectory());
    }

    @Test
    public void saveRedirectsToTheProvisioningAdvisor() throws Exception {
        final HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getParameter".equals(m.getName()) && "event".equals(a[0]) ? "save"
                        : "getSession".equals(m.getName()) ? session : null);

        assertEquals("paf/provisioningAdvisor",
                new SourceSelectionController().handleEvent(new PageInfo("p", new HashMap(), new HashMap(), null, request, null)).getPath());
    }
}
