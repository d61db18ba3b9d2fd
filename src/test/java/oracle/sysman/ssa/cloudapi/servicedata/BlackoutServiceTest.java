package oracle.sysman.ssa.cloudapi.servicedata;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.ssa.cloudapi.CloudUriSpace;

import org.junit.Test;

/** A GET of a service's blackouts answers the resource, its URI made from the service and system asked for. */
public class BlackoutServiceTest {

    @Test
    public void aGetAnswersTheBlackoutResourceOfTheServiceAskedFor() throws Exception {
        HttpServletRequest get = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getMethod".equals(m.getName()) ? "GET" : null);
        BlackoutService blackouts = new BlackoutService(new OpcServiceProvider(), "svc1@SYS1");
        blackouts.setupResource(get);

        blackouts.processRequest(get);
        assertEquals(CloudUriSpace.cloudURI + "/svc1@SYS1", blackouts.getAttributeValue(BlackoutService.RESOURCE_URI));
        assertEquals("Blackout Information", blackouts.getAttributeValue(BlackoutService.NAME));
    }
}
