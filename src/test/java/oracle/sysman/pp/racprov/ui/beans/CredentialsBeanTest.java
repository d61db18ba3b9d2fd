package oracle.sysman.pp.racprov.ui.beans;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/** The credentials page reads each product's entered credentials back from the targets segment. */
public class CredentialsBeanTest {

    @Test
    public void productCredentialsReadBackFromTargetsSegment() {
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
        ServiceUtil.initService(context, ConnectionService.class.getName(), ConnectionService.class.getName());
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> m.getName().equals("getServletContext") ? context : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? session
                        : m.getName().equals("getLocale") ? Locale.US : null);
        CredentialsBean bean = new CredentialsBean(request);
        bean.setSelectedTargets(new ArrayList());
        bean.initializeTargetsCredBean(request, false);
        bean.getCrsCreds().setPassword("crsPw");
        assertEquals("crsPw", bean.getCrsPlainPassword());

        bean.initAsmCredsData();
        assertEquals(bean.getAsmCreds(), bean.getTargetsCredBean().getEachProductCreds("ASM"));
        bean.removeAsmCredsData();
        assertNull(bean.getTargetsCredBean().getEachProductCreds("ASM"));
    }
}
