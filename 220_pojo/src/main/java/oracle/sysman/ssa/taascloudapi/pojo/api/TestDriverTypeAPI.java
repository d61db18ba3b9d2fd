/*
 * Serves test driver types as read-only REST resources: one GET lists them all and one GET fetches
 * a single type by numeric id. Both read from the TestDriverManager singleton and wrap each model
 * object in a TestDriverTypeEntity built with the root path. A missing or unparsable id becomes a
 * 404 through ResponseUtil. Any other exception is logged and answered with a 500 carrying a
 * generic message.
 */
package oracle.sysman.ssa.taascloudapi.pojo.api;

import java.util.ArrayList;
import java.util.List;

import javax.ws.rs.GET;
import javax.ws.rs.Path;
import javax.ws.rs.PathParam;
import javax.ws.rs.Produces;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverManager;
import oracle.sysman.ssa.taas.model.tdm.pojo.TestDriverType;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestDriverTypeCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestDriverTypeEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;
import oracle.sysman.ssa.taascloudapi.pojo.util.ResponseUtil;

/**
 * The URL is the v1 prefix plus SUB_PATH, which gives .../v1/test_driver_types. SUB_PATH must stay
 * a compile-time constant for the annotation to accept it.
 */
@Path("extws/cloudservices/taas/v1/" + TestDriverTypeAPI.SUB_PATH)
public class TestDriverTypeAPI extends AbstractCloudAPI
{
  /**
   * JAX-RS needs a public no-argument constructor to create this resource class.
   */
  public TestDriverTypeAPI()
  {
  }

  /**
   * get all test driver types
   */
  @GET
  @Produces({ "application/json", "application/xml" })
  public Response getAllTestDriverTypes()
  {
    try {
      TestDriverManager tdm = TestDriverManager.getInstance();
      List<TestDriverType> testDriverTypes = tdm.listTestDriverType();
      List<TestDriverTypeEntity> list = new ArrayList<TestDriverTypeEntity>();
      // Each model type becomes one entity, in the order the manager returns them. An empty list
      // still gives a 200 with an empty collection.
      for (TestDriverType tdt : testDriverTypes) {
        TestDriverTypeEntity tdte = new TestDriverTypeEntity(tdt, getRootPath());
        list.add(tdte);
      }
      TestDriverTypeCollection collection = new TestDriverTypeCollection(list);
      // The collection's own uri is the request path, while each entity builds its links from the
      // root path.
      collection.setUri(getCurrentPath());

      return Response.ok(collection).build();
    }
    catch (Exception e) {
      // Every failure is caught here, so the client gets only the generic message and the details
      // go to the log.
      s_log.severe("Error occured while retrieving the list of Test Drivers : ", e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
  }

  @GET
  @Path("{test_driver_type_id}")
  @Produces({ "application/json", "application/xml" })
  public Response getTestDriverTypeById(@PathParam("test_driver_type_id") String testDriverTypeId)
  {
    try {
      TestDriverManager tdm = TestDriverManager.getInstance();
      // A non-numeric id throws NumberFormatException, which is answered with 404.
      TestDriverType type = tdm.getTestDriverType(Long.parseLong(testDriverTypeId));
      // A null result means no type has this id, and the client gets a 404 that quotes the raw id
      // string.
      if (type != null) {
        TestDriverTypeEntity entity = new TestDriverTypeEntity(type, getRootPath());
        return Response.ok(entity).build();
      }
      else {
        return ResponseUtil.getNotFoundErrorResponse(TestDriverTypeEntity.class, testDriverTypeId);
      }
    }
    catch (NumberFormatException e) {
      return ResponseUtil.getNotFoundErrorResponse(TestDriverTypeEntity.class, testDriverTypeId);
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving  Test Driver Type by ID: " + testDriverTypeId, e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
  }

  public static final String SUB_PATH = "test_driver_types";
  /**
   * All three API classes log under the same "taas.cloudapi" name.
   */
  private static final Logger s_log = Logger.getLogger("taas.cloudapi");
}
