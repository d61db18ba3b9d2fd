package oracle.sysman.emgc.provision.ui.controller.component;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Collections;
import java.util.HashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageForward;
import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** Cancel on the component selection page goes to the intermediate page that returns to the caller. */
public class SelComponentControllerTest {

    @Test
    public void cancelEventForwardsToIntermediatePage() throws Exception {
        HashMap<Object, Object> attrs = new HashMap<>();
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
                (p, m, a) -> m.getName().equals("getAttribute") ? attrs.get(a[0])
                        : m.getName().equals("setAttribute") ? attrs.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? session
                        : m.getName().equals("getAttribute") ? attrs.get(a[0])
                        : m.getName().equals("setAttribute") ? attrs.put(a[0], a[1]) : null);
        PageInfo pageInfo = new PageInfo("provision/components/selcomp", new HashMap(),
                new HashMap(Collections.singletonMap("event", "cancel")), null, request, null);

        // A request thread of its own: it starts with the default provisioning context, which
        // other tests may have cleared on theirs.
        PageForward[] forward = new PageForward[1];
        Thread requestThread = new Thread(() -> {
            try {
                forward[0] = new SelComponentController().handleEvent(pageInfo);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        requestThread.start();
        requestThread.join();
        assertEquals("provision/components/selcompIntermediatePage", forward[0].getPath());
    }

    @Test
    public void newerMajorVersionIsShown() {
        assertEquals(true, new SelComponentController().getProductVersionCheck("9.0", "10.2"));
        assertEquals(false, new SelComponentController().getProductVersionCheck("10.2", "9.0"));
    }
}
