package oracle.sysman.platform.common.app.internal.local;

import static org.junit.Assert.*;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The platform REST application (events, metrics, runbooks, UI shell) answering real HTTP requests in
 * standalone "local" mode. There is no repository: app.properties is absent, so a service that
 * needs a connection fails; error bodies carry their codes and the texts of 095's CommonMsg bundle
 * (the console NLS service, asked only for texts no local bundle holds, is absent).
 */
public class PlatformAppTest {
    private static final String JDOE = "Basic amRvZTpzZWNyZXQ="; // jdoe:secret
    private static PlatformAppHost host;
    private static PlatformAppClient client;

    @BeforeClass
    public static void start() throws Exception {
        host = new PlatformAppHost(0, null);
        client = new PlatformAppClient(host);
    }

    @AfterClass
    public static void stop() throws Exception {
        host.close();
    }

    @Test
    public void registersTheServicesOfServicesJsonAndAnswersInvalidRequestsWithTheirErrors() throws Exception {
        assertEquals(15, new PlatformApp().getClasses().size());

        PlatformAppClient.Reply events = client.call("GET", "/incidents?ageInHoursLessThanOrEqualTo=0");
        assertEquals(400, events.status);
        assertEquals("application/json", events.header("Content-Type"));
        assertEquals("{\"code\":\"LimitExceeded\",\"message\":\"Invalid request with details\",\"errorDetails\":[{\"code\":\"LimitExceeded\",\"message\":\"Min breached: ageInHoursLessThanOrEqualTo, 0, 1\"}]}", events.body);

        PlatformAppClient.Reply metrics = client.call("GET", "/metricData?targetName=db1");
        assertEquals(400, metrics.status);
        assertEquals("{\"code\":\"MissingParameter\",\"message\":\"Invalid request with details\",\"errorDetails\":[{\"code\":\"MissingParameter\",\"message\":\"Missing parameters: [metricGroup, targetType]\"}]}", metrics.body);

        PlatformAppClient.Reply runbooks = client.call("GET", "/runbookParams/noSuchParam");
        assertEquals(400, runbooks.status);
        assertEquals("{\"code\":\"InvalidParameter\",\"message\":\"Invalid request: noSuchParam is not a valid parameter\"}", runbooks.body);

        PlatformAppClient.Reply uiShell = client.call("GET", "/hamburger/secondary");
        assertEquals(400, uiShell.status);
        assertEquals("{\"code\":\"MissingParameter\",\"message\":\"Invalid request with details\",\"errorDetails\":[{\"code\":\"MissingParameter\",\"message\":\"Missing parameters: [primary]\"}]}", uiShell.body);
    }

    @Test
    public void filtersHandTheBasicAuthUserToTheServicesAndAnswerCors() throws Exception {
        PlatformAppClient.Reply user = client.call("GET", "/user/current", "Authorization", JDOE);
        assertEquals(200, user.status);
        assertEquals("\"JDOE\"", user.body);

        // a CORS preflight is answered by IMAuthServletFilter before it reaches the app
        PlatformAppClient.Reply preflight = client.call("OPTIONS", "/user/current");
        assertEquals(200, preflight.status);
        assertEquals("OPTIONS,GET,POST,PUT,DELETE,PATCH", preflight.header("Access-Control-Allow-Methods"));

        // without a user the metrics repository refuses the caller
        PlatformAppClient.Reply anonymous = client.call("GET", "/targets/ABC/metricGroups");
        assertEquals(401, anonymous.status);
        assertEquals("{\"code\":\"NotAuthorized\",\"message\":\"Not authorized: null\"}", anonymous.body);
    }

    @Test
    public void serviceWithoutRepositoryConnectionAnswersInternalError() throws Exception {
        PlatformAppClient.Reply event = client.call("GET", "/events/1", "Authorization", JDOE);
        assertEquals(500, event.status);
        assertEquals("{\"code\":\"InternalServiceError\",\"message\":\"Internal error\"}", event.body);
    }

    @Test
    public void repositoryConnectionThatCannotBeHadAnswersServiceUnavailable() throws Exception {
        // 102 ConnectionUtil turns the failed connection into a ServiceUnavailableException
        PlatformAppClient.Reply runbook = client.call("GET", "/runbooks/ABC", "Authorization", JDOE);
        assertEquals(503, runbook.status);
        assertEquals("{\"code\":\"ServiceUnavailable\",\"message\":\"Service unavailable: inStream parameter is null\"}", runbook.body);

        PlatformAppClient.Reply session = client.call("GET", "/runbookSessions/ABC", "Authorization", JDOE);
        assertEquals(503, session.status);
        assertEquals("{\"code\":\"ServiceUnavailable\",\"message\":\"Service unavailable: inStream parameter is null\"}", session.body);
    }

    @Test
    public void runbookListGoesThroughTheRunbookServiceToTheRepository() throws Exception {
        PlatformAppClient.Reply runbooks = client.call("GET", "/runbooks", "Authorization", JDOE);
        assertEquals(500, runbooks.status);
        assertEquals("{\"code\":\"InternalServiceError\",\"message\":\"Internal error\"}", runbooks.body);
    }

    @Test
    public void contextInventoryIsMappedToJson() throws Exception {
        PlatformAppClient.Reply context = client.call("GET", "/context?contextType=incident&contextId=42");
        assertEquals(200, context.status);
        assertTrue(context.body, context.body.startsWith("{\"id\":\"42\",\"type\":\"INCIDENT\",\"properties\":"
            + "[{\"name\":\"ora_incident_id\",\"value\":\"543222\"},{\"name\":\"ora_incident_creation_date\","));
        assertTrue(context.body, context.body.endsWith("{\"name\":\"ora_metric\",\"value\":\"total_memory\"}]}"));
    }

    @Test
    public void registryRouteAnswersTheShippedRegistrations() throws Exception {
        PlatformAppClient.Reply engines = client.call("GET", "/registry/stepEngine", "Authorization", JDOE);
        assertEquals(engines.body, 200, engines.status);
        for (String id : new String[] {"text", "Metric", "ReposDBSQL", "TargetDBSQL", "OSCommand"}) {
            assertTrue(engines.body, engines.body.contains("{\"id\":\"" + id + "\"}"));
        }
    }

    @Test
    public void licenseToggleFlipsTheAnnotationsOfTheSession() throws Exception {
        PlatformAppClient.Reply first = client.call("PUT", "/license/toggleAnnotations", "Authorization", JDOE);
        assertEquals(first.body, 200, first.status);
        assertEquals("{ \"enableAnnotation\": true }", first.body);
        assertEquals("{ \"enableAnnotation\": false }", client.call("PUT", "/license/toggleAnnotations", "Authorization", JDOE).body);
    }
}
