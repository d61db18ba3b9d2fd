package oracle.sysman.siebel.discovery.service;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.Test;

/** 191's service creation page. */
public class ServiceUIHandlerTest {

    /** Opened while the repository holds no Siebel enterprise: the page is shown, with no enterprise to choose. */
    @Test
    public void pageOpensWithoutAnyEnterprise() throws Exception {
        final Map<Object, Object> session = new HashMap<Object, Object>(), attributes = new HashMap<Object, Object>();
        final HttpSession s = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> m.getName().equals("getAttribute") ? session.get(a[0]) : m.getName().equals("setAttribute") ? session.put(a[0], a[1]) : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? s
                : m.getName().equals("setAttribute") ? attributes.put(a[0], a[1])
                : m.getName().equals("getAttribute") ? attributes.get(a[0]) : null);

        new ServiceUIHandler().prepareData(new PageInfo("/siebel/discovery/svcFirst", null, null, null, request, null));

        assertEquals(new ArrayList<Object>(), attributes.get("entList"));
    }
}
