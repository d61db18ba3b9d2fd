/*
 * Exercises the deployment procedure REST resource against a live repository. It submits the
 * procedure named UDDP_for_execui2 with hand-built JSON bodies and reads procedure listings and
 * input descriptions, checking only HTTP status codes. A one-time login as the repository user
 * installs the security context. Most tests then resolve the procedure GUID through
 * ProcedureMetadataManagerImpl on a connection taken for sysman and build a URL under
 * deploymentProcedures. Every submit body targets the host named by the HOSTNAME test property
 * with the named credential AIMECRED owned by sysman, and one submit sets the instance name
 * TestInstance.
 */
package oracle.sysman.sdkImpl.pafTest.core.controller;

import java.sql.Connection;
import java.util.HashSet;
import java.util.Set;
import java.util.logging.Logger;

import javax.ws.rs.client.Entity;
import javax.ws.rs.client.WebTarget;
import javax.ws.rs.core.MediaType;
import javax.ws.rs.core.Response;
import javax.ws.rs.core.Response.Status;

import oracle.sysman.emSDK.core.job.procedure.Procedure;
import oracle.sysman.emSDK.sec.auth.EMLoginService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emdrep.jobs.procedure.impl.metadata.ProcedureMetadataManagerImpl;
import oracle.sysman.sdkImpl.paf.core.controller.ProcedureController;
import oracle.sysman.test.emdrep.jobs.util.TestInitializer;
import oracle.sysman.test.emdrep.jobs.util.TestProperties;
import oracle.sysman.test.util.EmRestApiTest;
import oracle.sysman.test.util.EmcliUtil;
import oracle.sysman.test.util.Util;

import org.junit.After;
import org.junit.Assert;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ProcedureControllerTest extends EmRestApiTest
{
  private static final Logger s_log                    = Logger
                                                           .getLogger(ProcedureControllerTest.class
                                                               .getName());
  /**
   * Empty, so each path is resolved directly against the base target that target() supplies.
   */
  private static String       REST_API_ROOT            = "";
  /**
   * Read once when the class loads and spliced into every request body without escaping, so a
   * value containing a quote or backslash would break the JSON. If the property yields null,
   * string concatenation writes the text null as the target name.
   */
  private static String       HOSTNAME = TestProperties.getProperty("HOSTNAME");

  /**
   * Replaced on every getConnection call and shared by all instances of this class.
   */
  private static Connection  s_conn = null;
                                                        
  /**
   * Returns a new set whose only element is ProcedureController.
   */
  public Set<Class<?>> getClasses()
  {
    final Set<Class<?>> restApiClassSet = new HashSet<Class<?>>();
    restApiClassSet.add(ProcedureController.class);
    return restApiClassSet;
  }

  /**
   * Runs once before any test: services first, then the repository login whose security context
   * getConnection later relies on, then the emcli invoker.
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

  @Override
  @Before
  public void setUp() throws Exception
  {
    super.setUp();
    s_log.fine("Jersey test framework Setup complete");
  }

  @Override
  @After
  public void tearDown() throws Exception
  {
    super.tearDown();
  }


  /**
   * Baseline submit with one target list named host_target_list holding a single host. The host's
   * credential reference has usage defaultHostCred, type NAME, owner sysman and name AIMECRED.
   */
  @Test
  public void tst01_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    // If the procedure cannot be resolved, this throws a NullPointerException before any request
    // is sent; see GetProcedureId.
    String procedureId = GetProcedureId(procName,owner);
    
    //simple case, configured host as an input
    String requestBody = "    {"
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }" + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ]" 
        + "    }";
        // Logs the full request body at info level; of the submit tests, only this one does so.
        s_log.info("requestBody=" + requestBody);
    WebTarget target = target(REST_API_ROOT + "deploymentProcedures/"
        + procedureId + "/actions/submit");
    Response response = target.request()
        .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
        .invoke();
       // 202 Accepted is the HTTP status for a request taken for processing but not yet completed.
       Assert
        .assertTrue(
            "Response code should be 202, got as " + response.getStatus(),
            response.getStatus() == Status.ACCEPTED.getStatusCode());

  }


  /**
   * The body built here is not well-formed JSON: the two credential objects have no comma between
   * them and a stray { comes before the closing ], so the submit is expected to fail with 400.
   */
  @Test
  public void tst02_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    //negative case, invalid input passed
    String requestBody = "    {"
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"        
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"
        + "                       {"
        + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ]" 
        + "    }";
    WebTarget target14 = target(REST_API_ROOT + "deploymentProcedures/"
        + procedureId + "/actions/submit");
    Response response14 = target14.request()
        .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
        .invoke();

    // Compared with the literal 400, the same value as Status.BAD_REQUEST.getStatusCode().
    Assert
        .assertTrue(
            "Response code should be 400, got as " + response14.getStatus(),
            response14.getStatus() == 400);

  }

  /**
   * maxAutomaticReruns and automaticRerunDelay are sent as the JSON strings "5" and "10", not as
   * numbers, and the submit is still expected to be accepted with 202.
   */
  @Test
  public void tst03_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    //simple case with maxReruns, delay as input
    String requestBody = "    {"
        + "        \"maxAutomaticReruns\": \"5\","
        + "        \"automaticRerunDelay\": \"10\","
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"        
        + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ]" 
        + "    }";
        WebTarget target13 = target(REST_API_ROOT + "deploymentProcedures/"
            + procedureId + "/actions/submit");
        Response response13 = target13.request()
            .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
            .invoke();


    Assert
        .assertTrue(
            "Response code should be 202, got as " + response13.getStatus(),
            response13.getStatus() == Status.ACCEPTED.getStatusCode());

  }


  /**
   * Sends the same body as tst01_submitprocedure, without the rerun, instance name and variables
   * fields that the other accepted cases add.
   */
  @Test
  public void tst04_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    //simple case with all optional values missing
    String requestBody = "    {"
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"        
        + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ]" 
        + "    }";
        WebTarget target12 = target(REST_API_ROOT + "deploymentProcedures/"
            + procedureId + "/actions/submit");
        Response response12 = target12.request()
            .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
            .invoke();


    Assert
        .assertTrue(
            "Response code should be 202, got as " + response12.getStatus(),
            response12.getStatus() == Status.ACCEPTED.getStatusCode());

  }

  /**
   * Adds a variables object whose items list holds one name and value pair. The comma written
   * after the closing ] of targetList is what joins that object into the body, and 202 is
   * expected.
   */
  @Test
  public void tst05_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    //simple case with simple string input for variables
    String requestBody = "    {"
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"        
        + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ],"
        //variables with valid values
        + "                       \"variables\": {                         \"items\": ["
        + "                        {"
        + "                               \"variableName\": \"variableNameTest\","
        + "                               \"variableValue\": \"variabletest\""
        + "                       }" 
        + "                   ] }"
        + "    }";
        WebTarget target11 = target(REST_API_ROOT + "deploymentProcedures/"
            + procedureId + "/actions/submit");
        Response response11 = target11.request()
            .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
            .invoke();


    Assert
        .assertTrue(
            "Response code should be 202, got as " + response11.getStatus(),
            response11.getStatus() == Status.ACCEPTED.getStatusCode());

  }

  /**
   * Sets instanceName to TestInstance, the same name that InstanceControllerTest looks up with
   * owner sysman. The rerun fields are sent as strings, as in tst03_submitprocedure.
   */
  @Test
  public void tst06_submitprocedure()
  {
    String defaultHostCred = "defaultHostCred";
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    //simple case with maxReruns, delay and InstanceName as input
    String requestBody = "    {"
        + "        \"maxAutomaticReruns\": \"5\","
        + "        \"automaticRerunDelay\": \"10\","
        + "        \"instanceName\": \"TestInstance\","
        + "        \"targetList\": [" 
        + "        {"
        + "            \"name\": \"host_target_list\","
        + "            \"targets\": {"
        + "            \"items\": [" 
        + "                {"
        + "                    \"targetName\": \""
        + HOSTNAME
        + "\","
        + "                    \"targetType\": \"host\","
        + "                       \"credentialReferences\": ["
        + "                       {"
        + "                               \"usage\": \""
        + defaultHostCred
        + "\","
        + "                               \"credentialType\": \"NAME\","
        + "                               \"owner\": \""
        + owner
        + "\","
        + "                               \"credentialName\": \"AIMECRED\""
        + "                       }"        
        + "                   ]" + "               }" 
        + "            ]"
        + "          }" 
        + "        }" 
        + "    ]" 
        + "    }";
        WebTarget target13 = target(REST_API_ROOT + "deploymentProcedures/"
            + procedureId + "/actions/submit");
        Response response13 = target13.request()
            .buildPost(Entity.entity(requestBody,MediaType.APPLICATION_JSON))
            .invoke();

    Assert
        .assertTrue(
            "Response code should be 202, got as " + response13.getStatus(),
            response13.getStatus() == Status.ACCEPTED.getStatusCode());

  }


  /**
   * The GUID is discarded, so the call only makes the test error out early when the procedure
   * cannot be resolved. The GET then lists procedures with no id in the path and expects 200.
   */
  @Test
  public void test07_getProcedure()
  {
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    GetProcedureId(procName,owner);
    
    //without supplying any procedure id
    WebTarget target18 = target(REST_API_ROOT + "deploymentProcedures");
    Response response18 = target18.request().buildGet().invoke();
    Assert
        .assertTrue(
            "Response code should be 200, got as " + response18.getStatus(),
            response18.getStatus() == Response.Status.OK.getStatusCode());
    
  }

  /**
   * Requests the procedure with include=procedureInput; only the 200 status is checked, not the
   * inputs it describes.
   */
  @Test
  public void test08_describeProcedureInput()
  {
    String owner = "sysman";
    String procName = "UDDP_for_execui2";

    String procedureId = GetProcedureId(procName,owner);
    
    WebTarget target35 = target(REST_API_ROOT + "deploymentProcedures/"
        + procedureId + "?include=procedureInput");
    Response response35 = target35.request().buildGet().invoke();

    Assert
        .assertTrue(
            "Response code should be 200, got as " + response35.getStatus(),
            response35.getStatus() == Response.Status.OK.getStatusCode());

  }
  
  /**
   * Uses a fixed GUID that the test expects to match no procedure, so include=procedureInput must
   * give 404. No lookup is done, so this case does not depend on UDDP_for_execui2.
   */
  @Test
  public void test09_describeProcedureInput()
  {
    String procedureId = "DCDDF854257C2B9EE053E00F4B643538";
    
    WebTarget target35 = target(REST_API_ROOT + "deploymentProcedures/"
        + procedureId + "?include=procedureInput");
    Response response35 = target35.request().buildGet().invoke();

    Assert
        .assertTrue(
            "Response code should be 404, got as " + response35.getStatus(),
            response35.getStatus() == Response.Status.NOT_FOUND.getStatusCode());

  }

  /**
   * Sets the current EM user to username before taking a connection from EMSecurityContext, and
   * keeps the result in s_conn as well.
   */
  protected static Connection getConnection(String username) throws Exception
  {
    TestInitializer.setCurrentEMUser(username);
    s_conn = EMSecurityContext.getConnection();
    return s_conn;
  }

  /**
   * Resolves the procedure named procName through ProcedureMetadataManagerImpl on a connection
   * taken for owner and returns its GUID. An exception is only logged, leaving procedure null, so
   * getGUID below throws NullPointerException and the test errors instead of failing an assertion.
   * A lookup that returns null ends the same way.
   */
  private String GetProcedureId(String procName, String owner)
  {
    Procedure procedure = null;
    try
    {
      Connection conn = getConnection(owner);
      // The manager is obtained for this connection, and getLatestProcedureByName selects the
      // procedure by name alone; owner only decides which user the connection is taken for.
      ProcedureMetadataManagerImpl m_ProMataMgr = ProcedureMetadataManagerImpl
          .instance(conn);
      procedure = m_ProMataMgr.getLatestProcedureByName(procName);
    }
    catch (Exception e)
    {
      s_log.severe("Exception caught:" + e);
    }
    String procedureId = procedure.getGUID();

    return procedureId;
  }

}
