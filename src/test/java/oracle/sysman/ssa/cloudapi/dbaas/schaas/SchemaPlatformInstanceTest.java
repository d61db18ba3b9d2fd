package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import static org.junit.Assert.*;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import oracle.sysman.ssa.cloudapi.dbaas.pdbaas.PluggableDbPlatformInstanceTest;
import org.junit.Test;

/** A schema request posted to a zone. */
public class SchemaPlatformInstanceTest {

    /** A body that names no template is refused with 400, naming based_on. */
    @Test
    public void aRequestWithoutATemplateIsRefusedNamingIt() throws Exception {
        HttpServletRequest request = PluggableDbPlatformInstanceTest.requestWithBody("{\"name\": \"schemas1\", \"params\": {}}");
        try {
            SchemaPlatformInstance.generateSchPlatformInstanceFromDeployment(new DbaasServiceProvider(), request, null, "/em/cloud/dbaas/zone/z1");
            fail("a request without a template taken");
        } catch (RestServletException e) {
            assertEquals(HttpConstant.Code.C400, e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("based_on"));
        }
    }
}
