package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.lang.reflect.Proxy;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.ssa.cloudapi.dbaas.DbaasServiceProvider;
import org.junit.Test;

/** J206.2: a schema request posted to a zone. */
public class SchemaPlatformInstanceTest {

    /** A body that names no template is refused with 400, naming based_on. */
    @Test
    public void aRequestWithoutATemplateIsRefusedNamingIt() throws Exception {
        final ByteArrayInputStream body = new ByteArrayInputStream("{\"name\": \"schemas1\", \"params\": {}}".getBytes("UTF-8"));
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) -> "getInputStream".equals(m.getName()) ? new ServletInputStream() {
                public int read() { return body.read(); }
                public boolean isFinished() { return body.available() == 0; }
                public boolean isReady() { return true; }
                public void setReadListener(ReadListener listener) {}
            } : null);
        try {
            SchemaPlatformInstance.generateSchPlatformInstanceFromDeployment(new DbaasServiceProvider(), request, null, "/em/cloud/dbaas/zone/z1");
            fail("a request without a template taken");
        } catch (RestServletException e) {
            assertEquals(HttpConstant.Code.C400, e.getCode());
            assertTrue(e.getMessage(), e.getMessage().contains("based_on"));
        }
    }
}
