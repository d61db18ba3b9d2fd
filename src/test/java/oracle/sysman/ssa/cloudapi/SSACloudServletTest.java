package oracle.sysman.ssa.cloudapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

import org.junit.Test;

public class SSACloudServletTest
{
    private static Object getCode(String uri, String accept)
    {
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(SSACloudServletTest.class.getClassLoader(),
            new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> "getAttribute".equals(m.getName()) ? uri
                : "getHeader".equals(m.getName()) && "Accept".equals(a[0]) ? accept : null);
        try {
            new SSACloudServlet().performGet(req);
            fail("no error for " + uri);
            return null;
        } catch (RestServletException e) {
            return e.getCode();
        }
    }

    /**
     * A GET is routed by its URI space and Accept type: a known type on a known space reaches the
     * resource step (instance options have no processor: 501), an unknown space is a bad request.
     */
    @Test
    public void getIsRoutedByUriSpaceAndMediaType()
    {
        assertEquals(HttpConstant.Code.C501,
            getCode("/em/cloud/instanceoption/small", "application/oracle.com.cloud.common.InstanceOption+json"));
        assertEquals(HttpConstant.Code.C400, getCode("/em/cloud/nowhere", "application/oracle.com.cloud.common.VM+json"));
    }
}
