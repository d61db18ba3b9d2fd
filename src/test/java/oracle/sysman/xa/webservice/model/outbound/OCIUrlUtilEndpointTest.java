package oracle.sysman.xa.webservice.model.outbound;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** (OCIUrlUtilTest in src/main is the product's own test; it needs the platform test harness.) */
public class OCIUrlUtilEndpointTest
{
  /** the find-services call builds its cloud endpoint from region, service and resource path */
  @Test
  public void endpointCarriesServiceRegionAndApiVersion()
  {
    assertEquals("https://database.us-phoenix-1.oraclecloud.com/20160918/exadataCloudInfrastructures",
                 OCIUrlUtil.getOCIEndpoint("us-phoenix-1", OCIUrlUtil.OCIService.DATABASE, "exadataCloudInfrastructures"));
    assertEquals("https://query.eu-frankfurt-1.oraclecloud.com/20180409/resources",
                 OCIUrlUtil.getOCIEndpoint("eu-frankfurt-1", OCIUrlUtil.OCIService.QUERY, "resources"));
  }

  @Test
  public void devRegionUsesItsOwnHost()
  {
    assertEquals("https://identity.r1.oracleiaas.com/20160918/regionSubscriptions",
                 OCIUrlUtil.getOCIEndpoint("us-seattle-1", OCIUrlUtil.OCIService.IDENTITY, "regionSubscriptions"));
  }

  @Test
  public void regionNames()
  {
    assertEquals("US West (Phoenix)", OCIUrlUtil.getRegionName("us-phoenix-1"));
    assertEquals("US Dev West (Seattle)", OCIUrlUtil.getRegionName("us-seattle-1"));
    assertEquals("xx-nowhere-1", OCIUrlUtil.getRegionName("xx-nowhere-1"));
  }
}
