/*
 * Serves read-only REST endpoints over test drivers taken from the TestDriverManager singleton.
 * One endpoint lists every driver as a collection, and the other returns a single driver by guid
 * or answers 404. Each driver is wrapped in a TestDriverEntity built against getRootPath(), and
 * any Exception is logged and returned as a 500 with the generic internal-error message.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriver;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestDriverCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

/**
 * Sibling of the test_assets root; per-driver routes add a {test_driver_guid} segment.
 */
@Path("extws/cloudservices/taas/v1/test_drivers")
public class TestDriverAPI extends AbstractCloudAPI
{
  public static final String SUB_PATH = "test_drivers";
  private static final Logger s_log = Logger.getLogger("taas.cloudapi");

  @GET
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getAllTestDrivers() {
	    List<TestDriverEntity> list = new ArrayList<TestDriverEntity>();
	   try {
	    TestDriverManager tdm = TestDriverManager.getInstance();
	    // An empty driver list still yields a collection, with status 200.
	    List<TestDriver> testDrivers = tdm.listTestDriver();
	    
	    for (TestDriver td : testDrivers) {
	        TestDriverEntity tde = new TestDriverEntity(td, getRootPath());
	        list.add(tde);
	    }
	          // The collection's own URI is the current request path, while each driver entity
	          // above was given the root path.
	          TestDriverCollection tdc = new TestDriverCollection(list);
	    	  tdc.setUri(getCurrentPath());
	    Response r = Response.ok(tdc).build();
	    // Every successful listing logs the built Response's toString at info level.
	    s_log.info(r.toString());
	            return r;
	   } catch (Exception e)
	   {
	            s_log.severe("Error occured while retrieving the list of Test Drivers : ", e);
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
	  }

//get by Test Driver guid
  @GET
  @Path("{test_driver_guid}")
  @Produces({MediaType.APPLICATION_JSON, MediaType.APPLICATION_XML})
  public Response getTestDriverByGuid(@PathParam("test_driver_guid") String testDriverGuid) {
	    try {
		    TestDriverManager tdm = TestDriverManager.getInstance();
		    TestDriver td = tdm.getTestDriverByGuid(testDriverGuid);
		    // A null lookup is the only not-found case here; unlike the asset endpoints, there is
		    // no status check.
		    if (td != null) {
		        TestDriverEntity entity = new TestDriverEntity(td, getRootPath());
			    
	            return Response.ok(entity).build();
		    }
		    return Response.status(Response.Status.NOT_FOUND)
			        .entity(MessageUtil.getEntityeNotFoundMessage(
			        		TestDriverEntity.class.getSimpleName(), testDriverGuid))
			        .build();
		    
	   } catch (Exception e)
	   {
	            s_log.severe("Error occured while retrieving  Test Driver by GUID: "+testDriverGuid, e);
	            String internalErrMsg = "Internal Error";
	            return Response.status(Response.Status.INTERNAL_SERVER_ERROR)
	            		.entity(MessageUtil.getInternalErrorMessage())
	                    .build();
	   }
  }
}
