package oracle.sysman.xa.common.restfulapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.Base64;
import java.util.Collections;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.ws.rs.core.Response;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class IncidentRegionServiceTest
{
  private final IncidentRegionService svc = new IncidentRegionService();

  private static String page(String s)
  {
    return Base64.getEncoder().encodeToString(s.getBytes());
  }

  /** listIncidents paging/sort inputs: sort names map to ORDER BY columns, the page token decodes to a row offset */
  @Test
  public void sortAndPageParametersOfTheIncidentList()
  {
    assertEquals("timeUpdated desc,severity asc", svc.validateSortParam("timeUpdated:desc,severity"));
    assertEquals("severity asc,message DESC", svc.validateSortParam("severity,message:DESC,status:sideways"));
    assertNull(svc.validateSortParam("nosuchfield"));
    assertNull(svc.validateSortParam(null));

    assertEquals(50, svc.validatePageParam(page("offset:50")));
    assertEquals(0, svc.validatePageParam(null));
    assertEquals(-1, svc.validatePageParam(page("start:50")));
    assertEquals(-1, svc.validatePageParam(page("offset:fifty")));
    assertEquals(-1, svc.validatePageParam("%%not-base64%%"));
    assertEquals("offset 50 rows fetch next 25 rows only", svc.prepareLimitQuery(50, 25));
  }

  @After
  public void clearContexts()
  {
    EMSecurityContext.setConnection(null);
    EMExecutionContext.clearExecutionContext();
  }

  @SuppressWarnings("unchecked")
  private static <T> T proxy(Class<T> type, InvocationHandler handler)
  {
    return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, handler);
  }

  /** The incidents of the repository connection are listed, one row as the driver hands it over */
  @Test
  public void incidentsOfTheRepositoryAreListed()
  {
    // columns by position as listIncidents reads them
    final Object[] row = { "I1", 7, "Disk failed", 16, "G1", "cell01", "oracle_exadata_cell", "2024-01-01", "2024-01-02",
        5, "NEW", 0, "0", "3", 0, "cell_type_nlsid", null, null, null, null, 2, null, "Storage Server" };
    final int[] cursor = { 0 };
    final ResultSet rs = proxy(ResultSet.class, (p, m, a) -> {
      switch (m.getName())
      {
        case "next": return cursor[0]++ == 0;
        case "getString": return row[(Integer) a[0] - 1] == null ? null : row[(Integer) a[0] - 1].toString();
        case "getInt": return ((Number) row[(Integer) a[0] - 1]).intValue();
        case "getBoolean": return ((Number) row[(Integer) a[0] - 1]).intValue() != 0;
        default: return null;
      }
    });
    final OraclePreparedStatement stmt = proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
    EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));
    EMExecutionContext context = new EMExecutionContext();
    context.setLocale(Locale.ENGLISH);
    EMExecutionContext.setExecutionContext(context);
    svc.servletRequest = proxy(HttpServletRequest.class, (p, m, a) -> m.getName().equals("getRequestURI") ? "/incidents" : null);

    Response response = svc.listIncidents(null, 25, "rack1", "oracle_exadata", Collections.<String>emptyList(), false, "ALL",
        true, "-1", "timeUpdated:asc", null, null, null, false);

    String body = String.valueOf(response.getEntity());
    assertEquals(body, 200, response.getStatus());
    assertTrue(body, body.contains("\"cell01\"") && body.contains("Storage Server"));
  }

  /** The severity filter reaches the query as the severities' codes */
  @Test
  public void theSeverityFilterIsBoundAsTheSeveritiesCodes()
  {
    final java.util.List<Object> bound = new java.util.ArrayList<Object>();
    final ResultSet none = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) false : null);
    final OraclePreparedStatement stmt = proxy(OraclePreparedStatement.class, (p, m, a) -> {
      if (m.getName().equals("setARRAY"))
        bound.add(java.util.Arrays.asList((Object[]) ((oracle.sql.ARRAY) a[1]).getArray()));
      return m.getName().equals("executeQuery") ? none : null;
    });
    EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));

    Response response = svc.getIncidentSummary("rack1", "oracle_exadata", java.util.Arrays.asList("Critical", "Warning"), false, "-1",
        true, null, null, null, "ALL", false);

    assertEquals(String.valueOf(response.getEntity()), 200, response.getStatus());
    assertEquals("[[16, 8]]", bound.toString());
  }

  /** Escalated incidents, already counted under their severity, are not counted again in the total */
  @Test
  public void theSummaryTotalLeavesOutTheEscalatedCount()
  {
    // rows as the summary query hands them over: severity code, count; -1 is the escalated row
    final int[][] rows = { { 16, 2 }, { 8, 3 }, { -1, 2 } };
    final int[] cursor = { -1 };
    final ResultSet rs = proxy(ResultSet.class, (p, m, a) -> m.getName().equals("next") ? (Object) (++cursor[0] < rows.length)
        : m.getName().equals("getInt") ? (Object) rows[cursor[0]][(Integer) a[0] - 1] : null);
    final OraclePreparedStatement stmt = proxy(OraclePreparedStatement.class, (p, m, a) -> m.getName().equals("executeQuery") ? rs : null);
    EMSecurityContext.setConnection(proxy(Connection.class, (p, m, a) -> m.getName().equals("prepareStatement") ? stmt : null));

    Response response = svc.getIncidentSummary("rack1", "oracle_exadata", null, false, "-1", true, null, null, null, "ALL", false);

    String body = String.valueOf(response.getEntity());
    assertEquals(body, 200, response.getStatus());
    assertTrue(body, body.replace(" ", "").contains("\"total\":5") && body.replace(" ", "").contains("\"escalatedCount\":2"));
  }
}
