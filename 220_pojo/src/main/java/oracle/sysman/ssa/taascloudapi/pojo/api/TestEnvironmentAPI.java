/*
 * Serves test environments as read-only REST resources: one GET lists them all and one GET fetches
 * a single environment by GUID. Both read from the EnvironmentManager singleton and wrap results
 * in TestEnvironmentEntity objects that carry the root path. The GUID is passed through as a
 * string with no parsing, so unlike the numeric-id APIs there is no NumberFormatException branch.
 * An unknown GUID gives a 404 built inline with MessageUtil, and any other exception is logged and
 * answered with a 500.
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
import oracle.sysman.ssa.taas.model.environment.Environment;
import oracle.sysman.ssa.taas.model.environment.EnvironmentManager;
import oracle.sysman.ssa.taascloudapi.pojo.collection.TestEnvironmentCollection;
import oracle.sysman.ssa.taascloudapi.pojo.common.AbstractCloudAPI;
import oracle.sysman.ssa.taascloudapi.pojo.entity.TestEnvironmentEntity;
import oracle.sysman.ssa.taascloudapi.pojo.util.MessageUtil;

/**
 * SUB_PATH is appended to the shared v1 prefix, which gives .../v1/test_environments.
 */
@Path("extws/cloudservices/taas/v1/" + TestEnvironmentAPI.SUB_PATH)
public class TestEnvironmentAPI extends AbstractCloudAPI
{
  /**
   * JAX-RS creates the resource through this public no-argument constructor.
   */
  public TestEnvironmentAPI()
  {
  }

  @GET
  @Produces({ "application/json", "application/xml" })
  public Response getAllTestEnvironments()
  {
    try {
      List<TestEnvironmentEntity> list = new ArrayList<TestEnvironmentEntity>();
      // If listEnvironments returned null, the loop would throw, and the catch block would turn
      // that into a 500.
      List<Environment> environments = EnvironmentManager.getInstance().listEnvironments();
      for (Environment env : environments) {
        TestEnvironmentEntity entity = new TestEnvironmentEntity(env, getRootPath());
        list.add(entity);
      }
      TestEnvironmentCollection collection = new TestEnvironmentCollection(list);
      collection.setUri(getCurrentPath());
      // Each successful listing also logs the built response at info level.
      Response r = Response.ok(collection).build();
      s_log.info(r.toString());
      return r;
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving the list of Test Drivers : ", e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
  }

  @GET
  @Path("{test_environment_guid}")
  @Produces({ "application/json", "application/xml" })
  public Response getTestEnvironmentById(@PathParam("test_environment_guid") String envGuid)
  {
    try {
      // The path segment is passed unchanged, so any string is accepted and only a null lookup
      // result leads to a 404.
      Environment env = EnvironmentManager.getInstance().getEnvByGuid(envGuid);
      if (env != null) {
        TestEnvironmentEntity entity = new TestEnvironmentEntity(env, getRootPath());
        return Response.ok(entity).build();
      }
      else {
        // The not-found message is keyed by the entity's simple class name and the GUID the caller
        // sent.
        return Response.status(Status.NOT_FOUND).entity(MessageUtil.getEntityeNotFoundMessage(TestEnvironmentEntity.class.getSimpleName(),
                                                                                              envGuid)).build();
      }
    }
    catch (Exception e) {
      s_log.severe("Error occured while retrieving  Test Environment by id: " + envGuid, e);
      return Response.status(Status.INTERNAL_SERVER_ERROR).entity(MessageUtil.getInternalErrorMessage()).build();
    }
  }

  public static final String SUB_PATH = "test_environments";
  /**
   * This logger name matches the one used by the other API classes.
   */
  private static final Logger s_log = Logger.getLogger("taas.cloudapi");
}
