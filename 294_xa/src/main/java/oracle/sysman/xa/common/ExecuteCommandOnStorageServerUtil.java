package oracle.sysman.xa.common;

import java.io.IOException;
import java.io.StringReader;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.xpath.XPath;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathExpression;
import javax.xml.xpath.XPathExpressionException;
import javax.xml.xpath.XPathFactory;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.util.logging.Logger;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

/**
 * This class is used to implement core, low level functionality for all the commands that are
 * to be executed on Exadata Storage Servers while discovering and monitoring them.For example,
 * various methods in this class interfaces with Exadata Storage Severs using <b>cellcli</b>
 * or <b>exacli</b> or <b>restful api</b>, by passing the command to these interfaces and extracting
 * & returning the command output.
 */
@SuppressWarnings("rawtypes")
public final class ExecuteCommandOnStorageServerUtil {

  private static final Logger m_log = Logger.getLogger(ExecuteCommandOnStorageServerUtil.class);

  public static final String EXADATA_TARGET_TYPE = "oracle_exadata";

  public static final String CMD_LIST_EXASCALE_CLUSTER_NAME = "list escluster attributes name";
  public static final String ESCLUSTER_XML_TAG = "escluster";
  public static final String ESCLUSTER_NAME_XML_TAG = "name";

  public static final Set<String> CELLCLI_MON_MECH_SUPPORTED_CRED_TYPES = Stream.of(
      "ExaCreds", "ExaSSHCreds")
      .collect(Collectors.toCollection(HashSet::new));
  public static final Set<String> EXACLI_MON_MECH_SUPPORTED_CRED_TYPES = Stream.of("ExaCLICred")
      .collect(Collectors.toCollection(HashSet::new));
  public static final Set<String> RESTFUL_MON_MECH_SUPPORTED_CRED_TYPES = Stream.of("ExaCLICred")
      .collect(Collectors.toCollection(HashSet::new));

  /**
   * Enum defining various Monitoring Mechanisms available on Exadata Storage Servers.
   *
   */
  public static enum MONITORING_MECHANISM {
    CELLCLI, EXACLI, RESTFUL
  };

  /**
   * Enum defining status of Agent command execution carried out by this util class on Exadata Storage Servers
   *
   */
  public static enum CMD_EXEC_STATUS {
    SUCCESS, FAIL
  };

  private ExecuteCommandOnStorageServerUtil() {
    throw new AssertionError("Stateless utility class not allowed to instantiate");
  }

  /**
   * This method executes the passed cell CLI command using the passed monitoring mechanism by interfacing with the passed
   * Exadata Storage Server. The output of the executed command is returned in the passed CommandOutput object. Also before
   * execution, each command is validated alongwith various parameters like the type of the EMCred being used etc
   * against the passed monitoringMethod name
   * 
   * @param monMech
   *          mechanism used to monitor Exadata Storage Severs : CelLI, ExaCLI, RESTFUL
   * @param cellName
   *          name of the Exadata Storage Server on which we want to execute the passed command
   * @param cellCred
   *          EMCredential used by CelLI or ExaCLI or RESTFUL interface to authenticate with the Exadata Storage Server
   * @param monAgEmdUrl
   *          emd url of the host agent which hosts the cell
   * @param agentCredRef
   *          host agent credentials on the passed host agent by which this agent will login to the Agent
   * @param clicmd
   *          cell CLI command that we want to execute on the passed Exadata Storage Server
   * @param cellProps
   *          Properties related to this specific cell which this agent needs while executing the passed command; this is
   *          not a standard property or a cell cred
   * @param cmdOutput
   *          user passed CmdOutput object which holds the actual command output of the passed command
   * @return CMD_EXEC_STATUS enum
   */
  public static CMD_EXEC_STATUS execCmd(MONITORING_MECHANISM monMech, String cellName, EMCredential cellCred,
      String monAgEmdUrl, EMCredentialReference agentCredRef, String clicmd, Map<String, String> cellProps,
      CommandOutput cmdOutput) throws IllegalArgumentException, Exception {
    String methodName = "execXmlCmd";

    // 1. sanity checks
    isParamValAvailable(methodName, "cellName", cellName);

    isObjectValAvailable(methodName, "cellCred", cellCred);
    isParamValAvailable(methodName, "monAgEmdUrl", monAgEmdUrl);
    isObjectValAvailable(methodName, "agentCredRef", agentCredRef);
    isParamValAvailable(methodName, "clicmd", clicmd);

    clicmd = clicmd.trim();

    // 1.1 if the passed cell command is starting with "cellcli", then it means its breaking the rule
    // its beging invoked
    if (clicmd.toLowerCase().startsWith("cellcli")) {
      throw new IllegalArgumentException("Command shoudn't be enclosed in the cellcli while invoking this "
          + "method. Expected command is the one that should run on cellcli prompt.");
    }

    // 2. Monitoring mechanism name is known and supported, do the operation
    if (MONITORING_MECHANISM.CELLCLI.equals(monMech)) {

      // validate number of credentials and their types
      if (!CELLCLI_MON_MECH_SUPPORTED_CRED_TYPES.contains(cellCred.getCredTypeName())) {
        throw new IllegalArgumentException("Exadata Storage Server CellCLI monitoring requires credential of type "
            + CELLCLI_MON_MECH_SUPPORTED_CRED_TYPES);
      }

      // prepare the command to be run using CellCli; it should be cellcli XML command
      String cellcliXmlCmd = getCellCliXmlCmd(clicmd);

      // command is prepared, execute it now
      cmdOutput.setCmdOutput(execCellcliCmd(monAgEmdUrl, cellName, cellCred, cellcliXmlCmd));
    } else if (MONITORING_MECHANISM.EXACLI.equals(monMech)) {

      // validate number of credentials and their types
      if (!EXACLI_MON_MECH_SUPPORTED_CRED_TYPES.contains(cellCred.getCredTypeName())) {
        throw new IllegalArgumentException("Exadata Storage Server CellCLI monitoring requires credential of type "
            + EXACLI_MON_MECH_SUPPORTED_CRED_TYPES);
      }

      cmdOutput.setCmdOutput(execExacliCmd(clicmd, cellName, cellCred, monAgEmdUrl, agentCredRef));
    } else if (MONITORING_MECHANISM.RESTFUL.equals(monMech)) {

      // validate number of credentials and their types
      if (!RESTFUL_MON_MECH_SUPPORTED_CRED_TYPES.contains(cellCred.getCredTypeName())) {
        throw new IllegalArgumentException("Exadata Storage Server CellCLI monitoring requires credential of type "
            + RESTFUL_MON_MECH_SUPPORTED_CRED_TYPES);
      }

      cmdOutput.setCmdOutput(execRestfulCallCmd(monAgEmdUrl, cellName, cellCred, clicmd, cellProps, agentCredRef));
    } else {
      throw new IllegalArgumentException("Unknown monitoring mechanism");
    }
    return CMD_EXEC_STATUS.SUCCESS;
  }

  /**
   * Pass the cellcli command and this method produces the expected cell CLI command with the -xml option prepended
   * in it
   * 
   * @param clicmd
   *          cellcli command
   * @return actual cellcli command with the -xml option prepended in it
   */
  public static String getCellCliXmlCmd(String clicmd) {

    return "cellcli -xml -e \"" + clicmd + "\"";
  }

  /**
   * Method to return the named credential values corresponding to the attributes <code>ExaCLIUserName</code>
   * and <code>ExaCLIPassword</code> from the EMCredential named <code>namedCred</code>. An array of size of
   * 2 is returned with the 1st element being the value of the <code>ExaCLIUserName</code> and 2nd element
   * as the value of the <code>ExaCLIPassword</code>. These named attribute credential values are used as the
   * username and password to access Exadata Storage Servers when in ExaCLI monitoring mechanism.
   * 
   * @param namedCred namedCredential from which Exadata Storage Server's root user and password are to be obtained
   * @return array of two strings, the first being the value of ExaCLIUserName and the 2nd is the ExaCLIPassword
   * @throws IllegalArgumentException
   * @throws EMCredentialException
   */
  public static String[] getExacliCredAttrValues(EMCredential namedCred)
      throws IllegalArgumentException, EMCredentialException {
    String methodName = "getExaCLICredAttrValues";
    //sanity check to verify that namedCred isn't null
    isObjectValAvailable(methodName, "namedCred", namedCred);

    String[] cred = null;
    try {
      // get the actual credentials from the passed credential object;  NEVER EVER DISPLAY THIS INFORMATION
      // IN ANY LOG OR SYSOUT
      cred = new String[2];

      // Obtain the username & password from the credential and return them
      try {
        cred[0] = new String(namedCred.getAttributeValue("ExaCLIUserName"));
        cred[1] = new String(namedCred.getAttributeValue("ExaCLIPassword"));

      } catch (EMCredentialException emce) {
        throw emce;
      }
    } catch (EMCredentialException emce) {
      throw emce;
    }

    return cred;
  }

  /**
   * Method to return the named credential values corresponding to the attributes <code>ExaCLIUserName</code>
   * and <code>ExaCLIPassword</code> from the EMCredential named <code>namedCred</code>. An array of size of
   * 2 is returned with the 1st element being the value of the <code>ExaCLIUserName</code> and 2nd element
   * as the value of the <code>ExaCLIPassword</code>. These named attribute credential values are used as the
   * username and password to access Exadata Storage Servers when in RESTAPI monitoring mechanism.
   * 
   * @param namedCred namedCredential from which Exadata Storage Server's root user and password are to be obtained
   * @return array of two strings, the first being the value of ExaCLIUserName and the 2nd is the ExaCLIPassword
   * @throws IllegalArgumentException
   * @throws EMCredentialException
   */
  public static String[] getRestfulCredAttrValues(EMCredential namedCred)
      throws IllegalArgumentException, EMCredentialException {
    return getExacliCredAttrValues(namedCred);
  }

  public static void isObjectValAvailable(String invokeMethod, String paramName, Object val)
      throws IllegalArgumentException {
    if (null == val) {
      StringBuilder msg = new StringBuilder().append("Method:").append(invokeMethod).append(", Parameter:")
          .append(paramName).append(" null");
      throw new IllegalArgumentException(msg.toString());
    }
  }

  public static void isParamValAvailable(String invokeMethod, String paramName, String val)
      throws IllegalArgumentException {
    if (null == val) {
      StringBuilder msg = new StringBuilder().append("Method:").append(invokeMethod).append(", Parameter:")
          .append(paramName).append(" null");
      throw new IllegalArgumentException(msg.toString());
    } else if (true == TextUtil.isNullOrEmpty(val)) {
      StringBuilder msg = new StringBuilder().append("Method:").append(invokeMethod).append(", Parameter:")
          .append(paramName).append(" not empty");
      throw new IllegalArgumentException(msg.toString());
    }
  }

  /**
   * This method interfaces with the passed cell name using the Agent and the cell credentials representing the
   * <b>root</b> or <b>celladmin</b> user (whichever is available) and runs the passed command.
   * 
   * @param monAgEmdUrl
   *          URL of the agent to which we want to pass the command to be executed
   * @param cellName
   *          name of the cell on which we want to run the passed command
   * @param cellcliCred
   *          Cell credentials representing the <b>root</b> or <b>celladmin</b> user (whichever is available) and runs the passed
   *          command
   * @param xmlCmd
   *          cellcli command that we want to execute on the passed <b>cellName</b>
   * @return cell cli command's output
   * @throws Exception typical exception strings are listed below:
   *           <ol>
   *           <li>For 2 named credential,if the root password in the second named credential
   *           is incorrect then:<br>
   *           <b> Failed to execute command on agent with url: https://test12.example.com:3872/emd/main using
   *           user: oracle. Output: IO failure, reason: User oracle is not equivalent to the expected user
   *           root.</b>
   * 
   *           <li>For 2 named credential,if the password in the 1st(root cred) is incorrect :
   *           <br><b> Failed to login with credential.
   *           <pre> SSHException 530: {service={application="agent", type="root"}}</pre>
   * 
   *           <li>For 2 named credential,if the username in  2nd (CD) is incorrect :
   *           <br><b> Failed to execute command on agent with url: https://test12.example.com:3872/emd/main using
   *           user: oracle. Output: IO failure, reason: User test is not equivalent to the expected user
   *           root.</b>
   * 
   *           <li>For 1 named root credential,if the username in named credential is incorrect :
   *           <br> <b> Failed to login with credential.
   *           <pre> SSHException 530: {service={application="agent", type="root"}}</pre>
   *           </ol>
   * 
   * 
   */
  public static String execCellcliCmd(String monAgEmdUrl, String cellName, EMCredential cellcliCred, String xmlCmd)
      throws Exception {
    AgentCommand agc = new AgentCommand(monAgEmdUrl);

    //Note: DO NOT display the "xml" or output of this command at any cost t avoid revealling password credntials of root inside the
    //output.
    String output = agc.runSshCommandOnCell(cellName, cellcliCred, "/bin/bash", xmlCmd);

    return output;
  }

  /**
   * This method interfaces with the passed cell name using the Agent and the cell credentials representing the
   * <b>root</b> or <b>celladmin</b> user (whichever is available) and runs the passed command.
   * 
   * @param cliCmd
   *          exacli command that we want to execute on the passed <b>cellName</b>
   * @param cellName
   *          name of the cell on which we want to run the passed command
   * @param cellCred
   *          Cell credentials representing the cell superuser. In case of exacli we use
   *          the ExaCLICred named credential which stores real cell superuser
   * @param monAgEmdUrl
   *          URL of the agent to which we want to pass the command to be executed
   * @param agentCredRef
   *          EMCred reference of the agent
   * @return exacli command's output
   * @throws Exception typical exception strings are listed below:
   *           <ol>
   *           <li>Failed to execute command on agent with url: https://test12.example.com:3872/emd/main using
   *           user: oracle. Output: IO failure, reason: User oracle is not equivalent to the expected user
   *           root.</b>
   *           </ol>
   * 
   * 
   */
  public static String execExacliCmd(String cliCmd, String cellName, EMCredential cellCred, String monAgEmdUrl,
      EMCredentialReference agentCredRef) throws Exception {
    String[] credAttrVal = getExacliCredAttrValues(cellCred);
    String exacliCmd = getExacliCmd(cellName, credAttrVal[0], cliCmd, true);
    String cliCmdScriptToRunOnAgent = DbMachineUtil.constructAgentExaCLICommand(exacliCmd, credAttrVal[1]);

    TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(monAgEmdUrl);
    AgentCommand agc = new AgentCommand(monAgEmdUrl);
    return agc.runCommand(agentAuthScheme, "/usr/bin/expect", cliCmdScriptToRunOnAgent, null);
  }

  /**
   * This method interfaces with the passed cell name using the Agent and the cell credentials representing the
   * <b>root</b> or <b>celladmin</b> user (whichever is available) and runs the passed command.
   * 
   * @param monAgEmdUrl
   *          URL of the agent to which we want to pass the command to be executed
   * @param cellName
   *          name of the cell on which we want to run the passed command
   * @param cellCred
   *          Cell credentials representing the cell superuser. In case of restful we use
   *          the ExaCLICred named credential which stores real cell superuser
   * @param cmd
   *          restful command that we want to execute on the passed <b>cellName</b>
   * @param cellProps
   *          cell properties 
   * @param agentCredRef
   *          EMCred reference of the agent
   * @return restful call's output
   * @throws Exception typical exception strings are listed below:
   *           <ol>
   *           <li>Failed to execute command on agent with url: https://test12.example.com:3872/emd/main using
   *           user: oracle. Output: IO failure, reason: User oracle is not equivalent to the expected user
   *           root.</b>
   *           </ol>
   * 
   * 
   */
  public static String execRestfulCallCmd(String monAgEmdUrl, String cellName, EMCredential cellCred, String cmd,
      Map cellProps, EMCredentialReference agentCredRef) throws Exception {
    String[] credAttrVal = getRestfulCredAttrValues(cellCred);
    TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(monAgEmdUrl);
    String output = DbMachineUtil.issueCellRestAPICall(cmd, cellName, credAttrVal[0], credAttrVal[1], monAgEmdUrl,
        agentAuthScheme, true, cellProps);
    return output;
  }

  /**
   * Constructs the exacli command that will be used to interface with a passed storage server using ExaCLI or RESTFUL
   * methods
   * 
   * @param cellName
   * @param exacliUsername
   * @param cliCmd
   * @param useXmlFormat
   *          true means the returned exacli command will be in XML format
   * @return exacli command
   */
  public static String getExacliCmd(String cellName, String exacliUsername, String cliCmd, boolean useXmlFormat) {
    if (useXmlFormat) {
      return "exacli -c " + cellName + " -l " + exacliUsername + " --xml  -e \"" + cliCmd + "\"";
    } else {
      return "exacli -c " + cellName + " -l " + exacliUsername + " -e \"" + cliCmd + "\"";
    }

  }

  public static String execExacliCmd(EMCredential exacliCred, String emdUrl, EMCredentialReference agentCredRef,
      String exacliCmd) throws Exception {
    // The exacli command will need the actual cell superuser user name and password
    String[] cred = getExacliCredAttrValues(exacliCred);
    String expectSciptWithExacliCmd = DbMachineUtil.constructAgentExaCLICommand(exacliCmd, cred[1], 20);

    AgentCommand agc = null;
    try {
      agc = new AgentCommand(emdUrl);
    } catch (Exception e) {
      m_log.severe("Failed to get AgentCommand object using agent url:" + emdUrl, new Object[0]);
      // propagate the exception to the higher method
      throw e;
    }

    TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(emdUrl);

    // run the command now
    String commandOutput = null;
    commandOutput = agc.runCommand(authScheme, "/usr/bin/expect", expectSciptWithExacliCmd);
    return commandOutput;
  }

  public static String getESClusterNameXml(String xmlCmdOutput) 
  {
	  String esclusterName = "";
	  
	  esclusterName=getXmlAttrVal(xmlCmdOutput, ESCLUSTER_XML_TAG, ESCLUSTER_NAME_XML_TAG);
	  
	  return esclusterName;
  }

  /**
   * method to return the attribute values from the xml output returned from agent
   *
   * @param cmdXmlOutput
   *          agent command output in xml format
   * @param baseXmlTag
   *          tag whose first occurrence holds the requested element
   * @param reqXmlTagData
   *          element under the base tag whose text has to be returned
   * @return text of the requested element, an empty string if the output holds no xml,
   *         or null if the xml could not be parsed
   */
  public static String getXmlAttrVal(String cmdXmlOutput, String baseXmlTag, String reqXmlTagData) {

    //some strings are known to be returned even before xml data in agent job output
    if (true == TextUtil.isNullOrEmpty(cmdXmlOutput) || -1 == cmdXmlOutput.indexOf("<?xml")) {
      return "";
    }

    String onlyXmlOutput = cmdXmlOutput.substring(cmdXmlOutput.indexOf("<?xml"), cmdXmlOutput.lastIndexOf(">") + 1);
    m_log.info("onlyXmlOutput:" + onlyXmlOutput, new Object[0]);
    m_log.info("baseXmlTag", new Object[]{baseXmlTag});
    m_log.info("reqXmlTagData", new Object[]{reqXmlTagData});

    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
    String value = null;
    try {
      // do not resolve external entities or DTDs from the command output
      factory.setFeature("http://xml.org/sax/features/external-general-entities", false);
      factory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
      factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
      factory.setExpandEntityReferences(false);
      DocumentBuilder builder = factory.newDocumentBuilder();
      Document doc = builder.parse(new InputSource(new StringReader(onlyXmlOutput)));
      XPathFactory xPathfactory = XPathFactory.newInstance();

      XPath xpath = xPathfactory.newXPath();

      //eg: '/ESCluster[1]/cluster_size/text()', it requires lower bounds, so [1]
      String xpathStr = "//" + baseXmlTag + "[1]" + "/" + reqXmlTagData + "/text()";

      XPathExpression expr = xpath.compile(xpathStr);

      value = (String) expr.evaluate(doc, XPathConstants.STRING);
      m_log.info("ESCluster name:" + value, new Object[0]);
    } catch (ParserConfigurationException | SAXException | IOException | XPathExpressionException exc) {
      StringBuilder sb = new StringBuilder().append("Exception occurred in method: getXmlAttrVal ")
          .append("for parameters:").append(cmdXmlOutput).append(", ").append(baseXmlTag).append(", ")
          .append(reqXmlTagData).append(".").append(" Reason for Exception:").append(exc.getMessage());
      m_log.severe(sb.toString(), exc);
    }

    return value;

  }

  public static MONITORING_MECHANISM getMonitoringMechanism(String mm)
      throws java.lang.UnsupportedOperationException, java.lang.IllegalArgumentException {
    if (true == TextUtil.isNullOrEmpty(mm)) {
      throw new IllegalArgumentException("Monitoring mechanism parameter is null or empty.");
    }
    if (mm.equals("CellCLI")) {
      return MONITORING_MECHANISM.CELLCLI;
    } else if (mm.equals("ExaCLI")) {
      return MONITORING_MECHANISM.EXACLI;
    } else if (mm.equals("RESTAPI")) {
      return MONITORING_MECHANISM.RESTFUL;
    } else {
      throw new UnsupportedOperationException("Monitoring Mechanism: " + mm + " is not supported");
    }
  }
}
