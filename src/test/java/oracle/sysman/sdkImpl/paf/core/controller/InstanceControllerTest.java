package oracle.sysman.sdkImpl.paf.core.controller;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import org.junit.Test;

public class InstanceControllerTest {

    // the command listing the instances fails (the command stand-in answers no success): the client gets an error
    @Test
    public void aFailedListingAnswers500() throws Exception {
        final MultivaluedHashMap<String, String> params = new MultivaluedHashMap<>();
        final UriInfo uriInfo = (UriInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { UriInfo.class }, (p, m, a) -> params);
        ContainerRequestContext ctx = (ContainerRequestContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { ContainerRequestContext.class }, (p, m, a) -> uriInfo);

        Response r = new InstanceController().listDeploymentProcedureInstances(ctx, 0, null, null, null, null, null, null);

        assertEquals(500, r.getStatus());
    }
}
