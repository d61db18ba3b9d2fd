package oracle.sysman.platform.common.rest;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.DefaultValue;
import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.QueryParam;

import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.model.ErrorDetail;
import org.junit.Test;

public class RestParamsValidatorTest {

    /** A controller as the REST layer has it: the request is read inside the resource method. */
    @Path("/incidents")
    public static class IncidentsController extends BaseController {
        @GET
        @Path("/{id}/events")
        public RestRequest listEvents(HttpServletRequest req, @PathParam("id") String id,
                @QueryParam("limit") @DefaultValue("25") String limit, @QueryParam("since") String since)
                throws InvalidRestRequestException {
            RestRequest rr = RestRequest.Builder.newInstance(req)
                .sortFieldToColumnMap(Collections.singletonMap("severity", "SEVERITY_NUM")).build();
            RestParamsValidator.Builder.newInstance(rr).required("id").date("since").list("status")
                .limitConstraint(1, 100).maxLength("id", 8).build().validate();
            return rr;
        }
    }

    private static HttpServletRequest request(final String path, final String query) {
        return (HttpServletRequest) Proxy.newProxyInstance(RestParamsValidatorTest.class.getClassLoader(),
            new Class[] {HttpServletRequest.class}, (p, m, a) ->
                m.getName().equals("getPathInfo") ? path : m.getName().equals("getQueryString") ? query : null);
    }

    @Test
    public void controllerReadsPathQueryDefaultsAndSort() throws Exception {
        RestRequest rr = new IncidentsController().listEvents(request("/incidents/42/events",
            "since=2024-05-01T10:00:00.000Z&status=open&status=ack&sort=severity:desc&x=a%20b"), null, null, null);
        assertEquals("42", rr.getParam("id"));
        assertEquals("25", rr.getParam("limit"));
        assertEquals("a b", rr.getParam("x"));
        assertEquals(2, rr.getListParam("status").size());
        SortParameter sort = rr.getSortParams().get(0);
        assertEquals("SEVERITY_NUM", sort.getName());
        assertEquals(SortParameter.SortOrder.DESC, sort.getSortOrder());
    }

    @Test
    public void collectsAllErrorsOfOneRequest() throws Exception {
        try {
            new IncidentsController().listEvents(request("/incidents/123456789/events",
                "since=yesterday&limit=500&x=1&x=2&sort=name:sideways"), null, null, null);
            fail("expected InvalidRestRequestException");
        } catch (InvalidRestRequestException e) {
            List<ErrorCode> codes = new ArrayList<ErrorCode>();
            for (ErrorDetail d : e.getErrorDetails()) codes.add(d.getErrorCode());
            // limit > max, id longer than 8, bad date, x given twice, unknown sort field, bad sort order
            assertEquals(6, codes.size());
            assertTrue(codes.contains(ErrorCode.LIMIT_EXCEEDED));
            assertTrue(codes.contains(ErrorCode.INVALID_PARAMETER));
            assertTrue(e.toJson(), e.toJson().startsWith("{\"code\":\"" + e.getErrorCode().getErrorCode() + "\",\"errorDetails\":[{\"code\":\"LimitExceeded\"}"));
        }
    }

    @Test
    public void badLimitValuesAndBrokenConstraint() throws Exception {
        RestRequest rr = new IncidentsController().listEvents(request("/incidents/1/events", ""), null, null, null);
        try {
            RestParamsValidator.Builder.newInstance(rr).integerConstraint("limit", 10, 5)
                .integerConstraint("id", null, 0).longConstraint("id", null, null).build().validate();
            fail();
        } catch (InvalidRestRequestException e) {
            assertEquals(3, e.getErrorDetails().size());
            assertEquals(ErrorCode.INVALID_CONSTRAINT, e.getErrorDetails().get(0).getErrorCode());
        }
    }

    @Test(expected = InvalidRestRequestException.class)
    public void requestWithoutPathIsRejected() throws Exception {
        new IncidentsController().listEvents(request(null, null), null, null, null);
    }
}
