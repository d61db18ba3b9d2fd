/*
 * Exercises the deployment procedure instance REST resource against a live repository, checking
 * HTTP status codes and, in one listing case, that the body contains the instance name. A
 * class-level login as the repository user installs the security context once. Most tests then
 * resolve the GUID of the instance named TestInstance owned by sysman through a repository query,
 * build a URL under deploymentProcedureInstances and send GET or DELETE. The delete test removes
 * that same shared instance, so the tests that look it up depend on it still being present.
 * Response bodies are printed to standard output, pretty-printed when they parse as JSON.
 */
package oracle.sysman.sdkImpl.pafTest.core.controller;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.Response;

import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emdrep.jobs.procedure.dal.GetInstance;
import oracle.sysman.sdkImpl.paf.core.controller.InstanceController;
import oracle.sysman.test.emdrep.jobs.util.TestInitializer;
import oracle.sysman.test.util.EmRestApiTest;
import oracle.sysman.test.util.EmcliUtil;
import oracle.sysman.test.util.Util;

import org.codehaus.jackson.map.ObjectMapper;
import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class InstanceControllerTest extends EmRestApiTest
{
  /**
   * Empty, so each path below is resolved directly against the base target that target() supplies.
   */
  private static String REST_API_ROOT = "";
  /**
   * Overwritten by every getConnection call, so it holds only the most recent connection, and that
   * one is shared by all instances of this class.
   */
  private static Connection  s_conn = null;

  /**
   * Created under the controller's class name rather than this test's, so filtering on that name
   * also shows these messages.
   */
  private static Logger              logger = Logger
                                                .getLogger(InstanceController.class.getName());

  private static String OWNER = "sysman";
  private static String INSTANCENAME = "TestInstance";

  /**
   * Returns a new set holding InstanceController as its only element.
   */
  public Set<Class<?>> getClasses()
  {
    final Set<Class<?>> restApiClassSet = new HashSet<Class<?>>();
    restApiClassSet.add(InstanceController.class);
    return restApiClassSet;
  }

  /**
   * Runs once before any test: config, connection and audit services come first, then the
   * repository user logs in and its security context is installed, which getConnection later reads
   * through EMSecurityContext.getConnection(); the emcli invoker is set up last.
   */
  @BeforeClass
  public static void init() throws Exception
  {
    Util.initConfigManager();
    Util.initConnectionService();
    Util.initAuditManager();
    EMSecurityContext sc = EMLoginService._doEMLogin(REPOS_USER_NAME,
        REPOS_USER_PASSWORD, null);
    EMSecurityContext.setSecurityContext(sc);
    EmcliUtil.initEmcliCommandInvoker();
  }

  /**
   * Adds only a fine-level log line after the base class setup.
   */
  @Override
  @Before
  public void setUp() throws Exception
  {
    super.setUp();
    logger.fine("Jersey test framework Setup complete");
  }

  @Override
  @After
  public void tearDown() throws Exception
  {
    super.tearDown();
  }

  /**
   * Puts the include parameter through four cases: the real id, an unknown id, a misspelled
   * parameter name and an unknown parameter value.
   */
  @Test
  public void tst01_GetInstancedata()
  {
    // If the lookup fails, the test fails here before any request is sent.
    String instanceId = GetInstanceId(INSTANCENAME, OWNER);

    WebTarget target14 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + instanceId
        + "?include=instanceData");
    Response response14 = target14.request().buildGet().invoke();

    Assert.assertTrue(
        "Response code should be 200, got as " + response14.getStatus(),
        response14.getStatus() == Response.Status.OK.getStatusCode());

    // AAAAAA is expected to match no instance, which gives 404.
    String incorrectInstanceId = "AAAAAA";
    WebTarget target11 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?include=instanceData");
    Response response11 = target11.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 404, got as " + response11.getStatus(),
        response11.getStatus() == Response.Status.NOT_FOUND.getStatusCode());

    // pass incorrect query parameter
    WebTarget target12 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?includ=instanceData");
    // The id is unknown here too, yet 400 rather than 404 is expected, so this test requires the
    // misspelled name includ to be reported ahead of the missing instance.
    Response response12 = target12.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 400 got as " + response12.getStatus(),
        response12.getStatus() == Response.Status.BAD_REQUEST.getStatusCode());

    // pass incorrect query parameter value
    WebTarget target13 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?include=incorrectParam");
    // An unknown include value is not expected to count as a bad request: with the unknown id the
    // test expects 404, not 400.
    Response response13 = target13.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 404, got as " + response13.getStatus(),
        response13.getStatus() == Response.Status.NOT_FOUND.getStatusCode());
  }

  /**
   * Runs the same four cases as tst01_GetInstancedata, but with the exclude parameter in place of
   * include.
   */
  @Test
  public void tst01_GetInstanceStatus()
  {
    String jsonTxt = "";
    String instanceId = GetInstanceId(INSTANCENAME, OWNER);

    // exclude owner from the response
    WebTarget target2 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + instanceId + "?exclude=owner");
    Response response11 = target2.request().buildGet().invoke();

    Assert.assertTrue(
        "Response code should be 200, got as " + response11.getStatus(),
        response11.getStatus() == Response.Status.OK.getStatusCode());
    jsonTxt = response11.readEntity(String.class);

    String incorrectInstanceId = "AAAAAA";
    WebTarget target3 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?exclude=owner");
    Response response12 = target3.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 404, got as " + response12.getStatus(),
        response12.getStatus() == Response.Status.NOT_FOUND.getStatusCode());

    // pass incorrect query parameter
    WebTarget target4 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?excludes=owner");
    // As with includ above, the name excludes must produce 400 even though the id does not exist.
    Response response13 = target4.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 400 got as " + response13.getStatus(),
        response13.getStatus() == Response.Status.BAD_REQUEST.getStatusCode());

    // pass incorrect query parameter value
    WebTarget target5 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId
        + "?exclude=in");
    // exclude=in is not expected to be rejected as a bad request, so the unknown id yields 404.
    Response response14 = target5.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 404, got as " + response14.getStatus(),
        response14.getStatus() == Response.Status.NOT_FOUND.getStatusCode());
  }

  /**
   * Only the status of the executions sub-resource of TestInstance is checked, not its body.
   */
  @Test
  public void test02_getExecutions()
  {
    String instanceId = GetInstanceId(INSTANCENAME, OWNER);

    WebTarget target14 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + instanceId + "/executions");
    Response response14 = target14.request().buildGet().invoke();

    Assert.assertTrue(
        "Response code should be 200, got as " + response14.getStatus(),
        response14.getStatus() == Response.Status.OK.getStatusCode());
  }

  /**
   * Needs no GUID lookup, so it depends only on TestInstance appearing in the listing.
   */
  @Test
  public void tst04_ListInstances()
  {
    // test case : sort=asc
    // this will list all instances sorted in ascending order
    WebTarget target14 = target(REST_API_ROOT + "deploymentProcedureInstances")
        .queryParam("sort", "asc");
    Response response14 = target14.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 200, got as " + response14.getStatus(),
        response14.getStatus() == Response.Status.OK.getStatusCode());
    String jsonTxt = response14.readEntity(String.class);
    // The label passed here only becomes the prefix of the printed line.
    printJsonFormatted("checkInstanceApiReturnsAtleastoneInstance", jsonTxt);

    // The name is matched together with its quotes, so the JSON string "TestInstance" passes while
    // a longer name such as "TestInstance2" does not.
    Assert.assertTrue("Instance TestInstance found.",
        jsonTxt.contains("\"TestInstance\""));

    // test case : sort=desc & limit=2
    // this will list all instances sorted in descending order along with limit

    WebTarget target1 = target(REST_API_ROOT + "deploymentProcedureInstances")
        .queryParam("sort", "desc").queryParam("limit", "2");
    // If limit=2 caps the list at two entries, TestInstance has to sort into the first two in
    // descending order for the check below to pass.
    Response response1 = target1.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 200, got as " + response1.getStatus(),
        response1.getStatus() == Response.Status.OK.getStatusCode());
    jsonTxt = response1.readEntity(String.class);
    Assert.assertTrue("Instance TestInstance found.",
        jsonTxt.contains("\"TestInstance\""));

    // test case: query for specific execution Id and its instances

    WebTarget target3 = target(REST_API_ROOT + "deploymentProcedureInstances")
        .queryParam("executionId", "ALSOS101");
    // For the executionId filter only the status is asserted, and 200 is expected without any
    // check of which instances match.
    Response response3 = target3.request().buildGet().invoke();
    Assert.assertTrue(
        "Response code should be 200, got as " + response3.getStatus(),
        response3.getStatus() == Response.Status.OK.getStatusCode());
    jsonTxt = response3.readEntity(String.class);
  }

  /**
   * Deletes the shared TestInstance. Any test that runs later and looks it up will fail.
   */
  @Test
  public void tst020_DeleteInstance()
  {

    // A GUID-shaped id that the test expects to match no instance, so deleting it must return 404;
    // its body is printed.
    String incorrectInstanceId = "DAF4951657AA6824E053E00F4B64DA";

    WebTarget target15 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + incorrectInstanceId);
    Response response15 = target15.request().buildDelete().invoke();

    Assert.assertTrue(
        "Response code should be 404, got as " + response15.getStatus(),
        response15.getStatus() == Response.Status.NOT_FOUND.getStatusCode());
    String jsonTxt = response15.readEntity(String.class);
    printJsonFormatted(incorrectInstanceId, jsonTxt);

    String instanceId = GetInstanceId(INSTANCENAME, OWNER);

    WebTarget target14 = target(REST_API_ROOT
        + "deploymentProcedureInstances/" + instanceId);
    // Success is 204 No Content, so no body is read afterwards.
    Response response14 = target14.request().buildDelete().invoke();

    Assert.assertTrue(
        "Response code should be 204, got as " + response14.getStatus(),
        response14.getStatus() == Response.Status.NO_CONTENT.getStatusCode());

  }

  /**
   * Parses the body as generic JSON with the Jackson 1 ObjectMapper and writes it back with the
   * default pretty printer. Any parse error, for example on a plain-text body, falls back to the
   * raw string. printMessage then applies the same step again before printing.
   */
  private void printJsonFormatted(String printId, String pJsonString)
  {
    String formattedJsonString = null;

    try
    {
      ObjectMapper mapper = new ObjectMapper();
      Object jsonObj = mapper.readValue(pJsonString, Object.class);
      formattedJsonString = mapper.writerWithDefaultPrettyPrinter()
          .writeValueAsString(jsonObj);
    }
    catch (Exception e)
    {
      formattedJsonString = pJsonString;
    }

    printMessage(printId, formattedJsonString);
  }

  /**
   * Prints one line prefixed with InstanceControllerTest and printId. Input that is already pretty
   * JSON parses back to the same layout, and anything that does not parse is printed unchanged.
   */
  private static void printMessage(String printId, String pJsonString)
  {
    String formattedJsonString = null;

    try
    {
      ObjectMapper mapper = new ObjectMapper();
      Object jsonObj = mapper.readValue(pJsonString, Object.class);
      formattedJsonString = mapper.writerWithDefaultPrettyPrinter()
          .writeValueAsString(jsonObj);
    }
    catch (Exception e)
    {
      formattedJsonString = pJsonString;
    }

    System.out.println("InstanceControllerTest: " + printId + ": "
        + formattedJsonString);
  }

  /**
   * Prints only when a response exists and its status is other than 200, so a successful delete
   * with 204 would still be printed.
   */
  public static void printResponseOnError(Response response)
  {
    if (response != null && response.getStatus() != 200)
    {
      System.out.println("InstanceControllerTest: Response=" + response);
    }
  }

  /**
   * Sets the current EM user to username first and then takes a connection from EMSecurityContext.
   * The result is also stored in s_conn, replacing any earlier one.
   */
  protected static Connection getConnection(String username) throws Exception
  {
    TestInitializer.setCurrentEMUser(username);
    s_conn = EMSecurityContext.getConnection();
    return s_conn;
  }

  /**
   * Returns the GUID of the named instance, or fails the test when the lookup throws. The
   * exception is logged before the test is failed.
   */
  private String GetInstanceId(String instanceName, String owner)
  {
    // Assert.fail throws, so this empty default is never returned after an exception. On success,
    // whatever getInstanceGUID yields is returned without a check.
    String instanceGuid = "";
    GetInstance getInstance = new GetInstance();
    try
    {
      // The owner also serves as the EM user the connection is taken for, so with OWNER the lookup
      // runs as sysman.
      Connection conn = getConnection(owner);
      instanceGuid = getInstance.getInstanceGUID(conn, instanceName, owner);
    }
    catch (Exception e)
    {
      logger.severe("Exception caught:" + e);
      Assert.fail("Lookup of instance " + instanceName + " failed: " + e);
    }

    return instanceGuid;
  }

}
