package oracle.sysman.sdkImpl.paf.core.controller;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;

import javax.ws.rs.container.ContainerRequestContext;
import javax.ws.rs.core.MultivaluedHashMap;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import com.fasterxml.jackson.databind.ObjectMapper;

import org.junit.Test;

public class ProcedureControllerTest {

    @Test
    public void listingWithALimitOutOfBoundAnswers400WithCodeAndMessage() throws Exception {
        final MultivaluedHashMap<String, String> params = new MultivaluedHashMap<>();
        params.add("limit", "100000");
        final UriInfo uriInfo = (UriInfo) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { UriInfo.class }, (p, m, a) -> params);
        ContainerRequestContext ctx = (ContainerRequestContext) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { ContainerRequestContext.class }, (p, m, a) -> uriInfo);

        Response r = new ProcedureController().listDeploymentProcedures(ctx, 100000, null, null, null, null, null, null, null, null);

        assertEquals(400, r.getStatus());
        assertEquals("{\"code\":400,\"message\":\"Limit out of bound\"}", new ObjectMapper().writeValueAsString(r.getEntity()));
    }
}
