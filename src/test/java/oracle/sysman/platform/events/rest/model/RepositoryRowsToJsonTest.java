package oracle.sysman.platform.events.rest.model;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.app.internal.LocalExecutionContext;
import oracle.sysman.platform.common.util.StringUtil;
import oracle.sysman.platform.events.model.SeverityCode;
import oracle.sysman.platform.events.repository.impl.AnnotationDataAccessImpl;
import oracle.sysman.platform.events.repository.model.Annotation;
import oracle.sysman.platform.events.repository.model.impl.IncidentImpl;
import oracle.sysman.platform.events.service.model.IncidentDetails;
import oracle.sysman.platform.events.service.model.impl.AnnotationSummaryImpl;
import oracle.sysman.platform.events.service.model.impl.IncidentDetailsImpl;
import oracle.sysman.platform.events.service.model.impl.IncidentRunbookContextImpl;
import oracle.sysman.platform.metrics.model.MetricRunbookContext;
import oracle.sysman.platform.metrics.repository.MetricRepositoryImpl;
import oracle.sysman.platform.metrics.rest.model.MetricGroupResource;
import oracle.sysman.platform.metrics.rest.model.MetricRunbookContextResource;
import oracle.sysman.platform.runbooks.model.ExternalContext;
import oracle.sysman.platform.runbooks.model.ExternalProperty;

/**
 * Event and metric rows read through the repositories over a fake JDBC connection, and runbook
 * contexts built by the services, mapped to JSON as the controllers do.
 */
public class RepositoryRowsToJsonTest {

    /** A JDBC object (or other interface) answering by method name; every query answers the given rows. */
    private static <T> T fake(Class<T> type, Object[][] rows, int[] at, Object... answers) {
        return type.cast(Proxy.newProxyInstance(RepositoryRowsToJsonTest.class.getClassLoader(), new Class[] {type}, (p, m, a) -> {
            for (int i = 0; i < answers.length; i += 2) {
                if (m.getName().equals(answers[i])) {
                    return answers[i + 1];
                }
            }
            Object cell = a != null && a.length == 1 && a[0] instanceof Integer && at[0] >= 0 && at[0] < rows.length ? rows[at[0]][(Integer) a[0] - 1] : null;
            switch (m.getName()) {
                case "prepareStatement": return fake(PreparedStatement.class, rows, at);
                case "prepareCall": return fake(CallableStatement.class, rows, at);
                case "executeQuery": at[0] = -1; return fake(ResultSet.class, rows, at);
                case "next": return ++at[0] < rows.length;
                case "getString": return cell == null ? null : cell.toString();
                case "getDate": return cell;
                case "getTimestamp": return cell == null ? null : new java.sql.Timestamp(((java.util.Date) cell).getTime());
                default: break;
            }
            Class<?> r = m.getReturnType();
            return r == boolean.class ? (Object) false : r == int.class || r == Integer.class ? (Object) (cell == null ? 0 : (Integer) cell) : null;
        }));
    }

    private static void injectRows(Object[]... rows) {
        ExecutionContext.injectExternalConnection(fake(Connection.class, rows, new int[] {-1}));
    }

    @After
    public void removeConnectionAndUser() {
        ExecutionContext.removeInjectedConnectionState();
        LocalExecutionContext.setEMUser(null);
    }

    @Test
    public void metricGroupJsonCarriesTheKeysAndColumnsOfItsRows() throws Exception {
        LocalExecutionContext.setEMUser("jdoe");
        injectRows(new Object[] {"Load", "Load", "G1", 0, "cpu", "CPU", "C0", 1, 1, null, null, 1, null, null, null, "host", "h1", "ABC"},
            new Object[] {"Load", "Load", "G1", 0, "cpuLoad", "CPU Load", "C1", 2, 0, "%", "Load", 0, null, null, null, "host", "h1", "ABC"});
        String json = StringUtil.convertToJsonByExcludingNulls(
            new MetricGroupResource(new MetricRepositoryImpl().getMetricGroupWithColumnsMetadata("Load", "ABC"), null, "ABC"));

        assertEquals("{\"id\":\"G1\",\"name\":\"Load\",\"displayName\":\"Load\",\"keys\":[{\"name\":\"cpu\",\"displayName\":\"CPU\"}],"
            + "\"metrics\":[{\"id\":\"C1\",\"name\":\"cpuLoad\",\"displayName\":\"CPU Load\",\"dataType\":\"NUMBER\",\"categoryName\":\"Load\","
            + "\"categoryDisplayName\":\"Load\",\"unitDisplayName\":\"%\"}],\"isMetricExtension\":false}", json);
    }

    @Test
    public void annotationJsonCarriesTypeMessageAndAuthorOfItsRow() throws Exception {
        injectRows(new Object[] {new java.sql.Date(0), "A1", "Disk checked", null, null, null, 1, "JDOE"});
        List<Annotation> annotations = new AnnotationDataAccessImpl().getAnnotationsForIncident("42", Collections.emptyList(), 0, 10);
        String json = StringUtil.convertToJsonByExcludingNulls(new AnnotationSummaryResource(
            new AnnotationSummaryImpl(annotations.get(0), Locale.US), null));

        assertEquals("{\"message\":\"Disk checked\",\"id\":\"A1\",\"type\":\"COMMENT\",\"timeCreated\":\"1970-01-01T00:00:00.000Z\",\"createdBy\":\"JDOE\"}", json);
    }

    @Test
    public void runbookContextPropertiesAreNamedByAttributeIdAsTheRunbookSessionReadsThem() throws Exception {
        IncidentDetails incident = fake(IncidentDetails.class, null, new int[] {-1}, "getId", "42", "getSummary", "Disk full", "getSeverityCode", SeverityCode.CRITICAL);
        ExternalContext fromIncident = StringUtil.getPojoFromJson(
            StringUtil.convertToJsonByExcludingNulls(new RunbookContext(new IncidentRunbookContextImpl(incident))), ExternalContext.class);
        ExternalProperty message = fromIncident.getProperties().get(3);
        assertEquals(Arrays.asList("ora_incident_message", "Message", "Disk full", "STRING"),
            Arrays.asList(message.getName(), message.getDisplayName(), message.getValue(), message.getDataType()));
        MetricRunbookContext metric = new MetricRunbookContext();
        metric.setContextId("K1");
        metric.setKeyValues(Collections.emptyList());
        metric.initMetricRunbookVariablesAndDisplayMetadata();
        metric.initRecommendationMetadata();
        String json = StringUtil.convertToJsonByExcludingNulls(new MetricRunbookContextResource(metric));
        assertTrue(json, json.contains("\"properties\":[{\"name\":\"ora_context_id\",\"displayName\":\"Context Id\","
            + "\"description\":\"Context Id\",\"dataType\":\"STRING\",\"value\":\"K1\"},{\"name\":\"ora_event_time\""));
        assertEquals(Arrays.asList("ora_context_id", "ora_event_time"), Arrays.asList(StringUtil.<ExternalContext>getPojoFromJson(json,
            ExternalContext.class).getProperties().stream().map(p -> p.getName()).toArray()));
    }

    @Test
    public void runbookRecommendationMetadataWithoutPropertyListsKeepsItsRunbooks() throws Exception {
        IncidentImpl stored = new IncidentImpl();
        stored.setId("42");
        stored.setSeverityCode(SeverityCode.CRITICAL);
        stored.setTotalEventsCount(1);
        IncidentDetails incident = new IncidentDetailsImpl(stored, Locale.US);
        IncidentRunbookContextImpl context = new IncidentRunbookContextImpl(incident);
        context.setRecommendationMetadata(StringUtil.getMapFromJson("{\"associatedRunbooks\":[{\"name\":\"rb1\"}]}"), incident);
        Map<?, ?> metadata = (Map<?, ?>) context.getRecommendationMetadata();
        assertEquals(Arrays.asList(Collections.singletonMap("name", "rb1")), metadata.get("associatedRunbooks"));
        assertEquals(Collections.emptyList(), metadata.get("requiredProperties"));
        assertEquals(Collections.emptyList(), metadata.get("optionalProperties"));
    }
}
