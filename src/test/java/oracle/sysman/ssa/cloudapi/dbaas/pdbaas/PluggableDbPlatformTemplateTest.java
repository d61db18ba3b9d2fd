package oracle.sysman.ssa.cloudapi.dbaas.pdbaas;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudCommonMediaType;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.MediaType;
import oracle.sysman.ssa.dbaas.model.common.util.SsaDbaasCommonUtil;
import org.junit.Test;

/** A PDB template (simplified, id st1) asked for by GET, POST and PUT with the media types of the request's headers. */
public class PluggableDbPlatformTemplateTest {

    private static HttpServletRequest request(final String method, final String accept) {
        return (HttpServletRequest) Proxy.newProxyInstance(PluggableDbPlatformTemplateTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> "getMethod".equals(m.getName()) ? method
                : "getHeader".equals(m.getName()) && "Accept".equals(a[0]) ? accept : null);
    }

    /** A GET accepting service templates is served: the template's URI is made from its id, its full attributes cut to the simplified ones. */
    @Test
    public void aGetAcceptingServiceTemplatesIsServedWithTheSimplifiedAttributes() throws Exception {
        DbaasServiceProvider provider = new DbaasServiceProvider();
        PluggableDbPlatformTemplate template = new PluggableDbPlatformTemplate(provider, "cfg1", "st1", "tmpl1", "desc1", null, true);
        assertNotNull(template.processRequest(request("GET", CloudCommonMediaType.ServiceTemplate.getMediaType("json") + "; charset=utf-8")));
        assertEquals(provider.getCompleteUrlSpace(PluggableDbPlatformTemplate.class) + "/st1", template.getAttributeValue(PluggableDbPlatformTemplate.RESOURCE_URI));
        assertEquals("dbaas", template.getAttributeValue(template.TYPE));
        assertNull(template.getAttributeValue("zones"));
    }

    /** A POST must accept an instance and a PUT is no method of a template: each is refused, naming what it was. */
    @Test
    public void aPostAcceptingATemplateAndAPutAreRefused() throws Exception {
        PluggableDbPlatformTemplate template = new PluggableDbPlatformTemplate(new DbaasServiceProvider(), "cfg1", "st1", "tmpl1", "desc1", null, true);
        try {
            template.processRequest(request("POST", MediaType.PGDB_PLATFORM_TEMPLATE.getMediaType("json")));
            fail();
        } catch (RestServletException e) {
            assertEquals(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_MEDIA", "application/oracle.com.cloud.common.PluggableDbPlatformTemplate"), e.getMessage());
        }
        try {
            template.processRequest(request("PUT", MediaType.PGDB_PLATFORM_TEMPLATE.getMediaType("json")));
            fail();
        } catch (RestServletException e) {
            assertEquals(SsaDbaasCommonUtil.getStringFromResourceBundle("DBAAS_API_EX_INVALID_REQUEST_METHOD", "PUT"), e.getMessage());
        }
    }
}
