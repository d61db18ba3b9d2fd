/*
 * JUnit checks for OCIUrlUtil after the test configuration, connection and audit services are
 * initialized once. The tests compare the development and production endpoint formats, the Seattle
 * name fallback, and the size of the region map. The URL assertions hold only while the simulation
 * property is not "true", because simulation would replace the host.
 */
package oracle.sysman.xa.webservice.model.outbound;

import oracle.sysman.test.util.LogUtil;
import oracle.sysman.test.util.Util;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;

public class OCIUrlUtilTest {

  private static LogUtil logger = null;
  
  /**
   * Runs once before all tests, and any initialization error fails the whole class.
   */
  @BeforeClass
  public static void setUp() {
    try {
      Util.initConfigManager();
      Util.initConnectionService();
      Util.initAuditManager();
      logger = LogUtil.getInstance ();
    } catch (Exception e) {
      // logger is still null if initialization fails before getInstance, so it is only used when
      // set.
      if (logger != null) {
        logger.error("Error while initializing the test environment in OCIUrlUtilTest "+e.getMessage(),e);
      }
      Assert.fail(e.toString());
    }
  }
  
  /**
   * Seattle takes the r1.oracleiaas.com branch, and the DATABASE version becomes the first path
   * segment.
   */
  @Test
  public void testDevOCIEndPoint() {
    String regionCode = "us-seattle-1";
    String resourcePath = "exadataCloudInfrastructures";
    String url = OCIUrlUtil.getOCIEndpoint(regionCode, OCIUrlUtil.OCIService.DATABASE, resourcePath);
    logger.info("testDevOCIEndPoint: "+url);
    Assert.assertEquals(url, "https://database.r1.oracleiaas.com/20160918/exadataCloudInfrastructures");
    
  }
  
  @Test
  public void testProdOCIEndPoint() {
    String regionCode = "us-phoenix-1";
    String resourcePath = "exadataCloudInfrastructures";
    String url = OCIUrlUtil.getOCIEndpoint(regionCode, OCIUrlUtil.OCIService.DATABASE, resourcePath);
    Assert.assertEquals(url, "https://database.us-phoenix-1.oraclecloud.com/20160918/exadataCloudInfrastructures");
    
  }
  
  /**
   * The map has no Seattle entry, so the value comes from the literal fallback in getRegionName.
   */
  @Test
  public void testDevRegionName() {
    String regionName = OCIUrlUtil.getRegionName("us-seattle-1");
    Assert.assertEquals(regionName, "US Dev West (Seattle)");
    
  }
  
  /**
   * This counts keys in the live static map, so a setRegionCodeToNameMap call earlier in the same
   * JVM changes the result. numRegions is widened to long to match 28L.
   */
  @Test
  public void testOCIRegionCount() {
    int numRegions = OCIUrlUtil.getRegionCodeToNameMap().keySet().size();
    logger.info("number of regions : "+numRegions);
    Assert.assertEquals(numRegions, 28L);
    
  }
}
