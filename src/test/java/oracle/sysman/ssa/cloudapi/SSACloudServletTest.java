package oracle.sysman.ssa.cloudapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.ssa.console.ui.request.SSARequestTrainModelBeanTest;

import org.junit.After;
import org.junit.Test;

public class SSACloudServletTest
{
    /** Runs the request through the servlet as a logged-in user: the response, or the error thrown. */
    private static Object perform(String method, String uri, String type)
    {
        HttpSession session = (HttpSession) Proxy.newProxyInstance(SSACloudServletTest.class.getClassLoader(),
            new Class<?>[] { HttpSession.class }, (p, m, a) -> "getAttribute".equals(m.getName()) ? new EMSecurityContext() : null);
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(SSACloudServletTest.class.getClassLoader(),
            new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> "getAttribute".equals(m.getName()) ? uri
                : "getHeader".equals(m.getName()) ? type : "getSession".equals(m.getName()) ? session : null);
        SSACloudServlet servlet = new SSACloudServlet();
        try {
            return "POST".equals(method) ? servlet.performPost(req) : "DELETE".equals(method) ? servlet.performDelete(req) : servlet.performGet(req);
        } catch (RestServletException e) {
            return e;
        }
    }

    private static Object getCode(String uri, String accept)
    {
        Object result = perform("GET", uri, accept);
        return result instanceof RestServletException ? ((RestServletException) result).getCode() : result;
    }

    @After
    public void clear()
    {
        VirtualizationContext.removeContext();
        ProvisioningRequest.clearContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /**
     * A GET is routed by its URI space and Accept type: a known type on a known space reaches the
     * resource step (instance options have no processor: 501), a type the space does not serve is
     * a bad request.
     */
    @Test
    public void getIsRoutedByUriSpaceAndMediaType()
    {
        assertEquals(HttpConstant.Code.C501,
            getCode("/em/cloud/instanceoption/small", "application/oracle.com.cloud.common.InstanceOption+json"));
        assertEquals(HttpConstant.Code.C400, getCode("/em/cloud/nowhere", "application/oracle.com.cloud.common.VM+json"));
    }

    /**
     * The cloud root and a scalability group addressed by its request are answered; a server the
     * repository does not know is not found, an unknown tier or assembly request a bad request; a POST is
     * handed to the zone it is posted to, which looks the zone up among the user's: a zone of the user's roles is
     * answered, one of no role of theirs is refused by its id.
     */
    @Test
    public void cloudRootRequestSpacesAndPostsReachTheirResources() throws Exception
    {
        EMExecutionContext.setConnection(SSARequestTrainModelBeanTest.zonesRepository());
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("U2");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        assertTrue(getCode("/em/cloud", "application/oracle.com.cloud.common.Cloud+json") instanceof RestResponse);
        assertTrue(getCode("/em/cloud/scalabilitygroup/byrequest/5",
            "application/oracle.com.cloud.common.ScalabilityGroup+json") instanceof RestResponse);
        assertEquals(HttpConstant.Code.C404, getCode("/em/cloud/server/G1", "application/oracle.com.cloud.common.VM+json"));
        assertEquals(HttpConstant.Code.C400,
            getCode("/em/cloud/scalabilitygroup/T1", "application/oracle.com.cloud.common.ScalabilityGroup+json"));
        assertEquals(HttpConstant.Code.C400,
            getCode("/em/cloud/assembly/byrequest/5", "application/oracle.com.cloud.common.AssemblyInstance+json"));
        assertTrue(getCode("/em/cloud/zone/G2", "application/oracle.com.cloud.common.Zone+json") instanceof RestResponse);
        Object posted = perform("POST", "/em/cloud/zone/Z1", "application/oracle.com.cloud.common.VM+json");
        assertEquals(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.sdkImpl.ssa.logging.rb.SSALogRBMsg").getString("EM-03627-3"), "Z1"),
            ((Exception) posted).getMessage());
    }

    /** A DELETE whose resource path is no valid URI is a bad request, as for the other methods. */
    @Test
    public void deleteOfAPathThatIsNoUriIsABadRequest()
    {
        Object deleted = perform("DELETE", "/em/cloud/server/a b", "application/oracle.com.cloud.common.VM+json");
        assertEquals(HttpConstant.Code.C400, ((RestServletException) deleted).getCode());
    }

    /** A Basic login whose password holds a colon logs in the user named before the first colon. */
    @Test
    public void aBasicLoginWithAColonInThePasswordLogsInItsUser() throws Exception
    {
        final String credential = "Basic " + java.util.Base64.getEncoder().encodeToString("u1:pa:ss".getBytes("UTF-8"));
        HttpServletRequest req = (HttpServletRequest) Proxy.newProxyInstance(SSACloudServletTest.class.getClassLoader(),
            new Class<?>[] { HttpServletRequest.class }, (p, m, a) -> "getHeader".equals(m.getName()) && "Authorization".equals(a[0]) ? credential
                : "getRequestURL".equals(m.getName()) ? new StringBuffer("http://oms.example/em/cloud") : null);
        new SSACloudServlet().authenticate(req, null);
        assertEquals("u1", EMSecurityContext.getSecurityContext().getEMUser());
    }
}
