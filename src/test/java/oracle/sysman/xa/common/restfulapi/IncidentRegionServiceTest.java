package oracle.sysman.xa.common.restfulapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Base64;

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
}
