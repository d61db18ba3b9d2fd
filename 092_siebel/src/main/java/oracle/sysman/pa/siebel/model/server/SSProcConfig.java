package oracle.sysman.pa.siebel.model.server;

import java.util.Arrays;
import java.util.HashMap;

import oracle.jdbc.OracleConnection;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMNativeAgentAuthScheme;
import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMOperation;
import oracle.sysman.emSDK.agent.client.TMOperationInput;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.agent.client.TMUserDefinedOperation;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.jdk.EMException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.siebel.util.SiebelUtil;

/**
 * Starts or shuts down an enterprise's server (siebel_server target), or starts, stops, pauses or resumes its selected
 * components, by running the plug-in's ssMaintain.pl on the server's agent with the host's
 * preferred credentials; the server manager credentials go to the script on its input.
 * The credential look-ups, gateway address and per-event command are those of 191's
 * siebelhome.SSProcConfig.
 */
public class SSProcConfig
{
  private static final Logger s_log = Logger.getLogger(SSProcConfig.class);

  private String target;
  private String type;
  private String event;
  private String selectedComponents;

  /** Set by the caller; committed, rolled back and always closed by doConfiguration. */
  private OracleConnection connection = null;

  public SSProcConfig(String target, String type)
  {
    this.target = target;
    this.type = type;
  }

  /** True when the server's host has preferred credentials (user name and password). */
  public boolean checkHostCreds()
  {
    HashMap map = SiebelUtil.getHostCredsMap(target, type);
    return map != null && map.get("HostUserName") != null && map.get("HostPassword") != null;
  }

  /** True when the server manager credentials (user name and password) are set. */
  public boolean checkSvrMgrCreds()
  {
    HashMap map = SiebelUtil.getSvrMgrCreds(target, "siebel_server");
    return map != null && map.get("SIEBEL_USER") != null && map.get("SIEBEL_PASSWORD") != null;
  }

  /**
   * Runs the event's command on the agent and answers the script's output (one record per
   * component or server, each ending in "EndofLine"). Missing credentials throw an EMException
   * whose message is the bundle key of the step that checks them.
   */
  public String doConfiguration() throws Exception
  {
    try
    {
      HashMap map = SiebelUtil.getSiebSvrGateCreds(connection, target, type);
      String siebelServerHost = (String)map.get("host");
      String gatewayPort = (String)map.get("SIEBEL_PORT");
      String siebelEnt = (String)map.get("SIEBEL_ENTERPRISE");
      String siebinternalName = (String)map.get("INTERNAL_NAME");
      String installDir = (String)map.get("filesystem:installdir");
      String version = cleanVersion((String)map.get("version"));
      String gatewayHost = (String)map.get("SIEBEL_GATEWAY");
      String emdURL = SiebelUtil.getEMDUrl(connection, siebelServerHost, "host");

      map = SiebelUtil.getHostCredsMap(target, type);
      String userCred = map == null ? null : (String)map.get("HostUserName");
      String passCred = map == null ? null : (String)map.get("HostPassword");
      if (userCred == null || passCred == null)
        throw new EMException("SIEBEL_SERVER_CRED");

      map = SiebelUtil.getSvrMgrCreds(target, "siebel_server");
      String siebelUser = map == null ? null : (String)map.get("SIEBEL_USER");
      String siebelPass = map == null ? null : (String)map.get("SIEBEL_PASSWORD");
      if (siebelUser == null || siebelPass == null)
        throw new EMException("SERVER_MGR_CRED");

      String command = null;
      if ("siebelshut".equals(event) || "compStop".equals(event))
        command = "stop";
      else if ("siebelstart".equals(event) || "compStart".equals(event))
        command = "start";
      else if ("compPause".equals(event))
        command = "pause";
      else if ("compResume".equals(event))
        command = "resume";

      // Port 2320 or a missing port is left out of the gateway address
      if (gatewayPort != null && !gatewayPort.equals("2320"))
        gatewayPort = ":" + gatewayPort;
      else
        gatewayPort = "";

      String commandToExec = "/g " + gatewayHost + gatewayPort + " /e " + siebelEnt + " /s " + siebinternalName
          + " /i " + installDir;
      if (event.startsWith("comp"))
        commandToExec += " /c " + selectedComponents + " /v " + version;
      commandToExec += " " + command;
      s_log.fine("commandToExec :" + commandToExec);

      String sep = SiebelUtil.getPathSeparator(installDir);
      String scriptToExec = "%PLUGIN_ROOT%" + sep + "scripts" + sep + "ssMaintain.pl";
      TMUserDefinedOperation userOperation = new TMUserDefinedOperation("perl", Arrays.asList(new String[]{scriptToExec, commandToExec}));
      userOperation.setPluginId("oracle.sysman.empa");
      userOperation.setInput(" /u " + siebelUser + " /p " + siebelPass);

      TMOperation operation = userOperation;
      TMAuthScheme authScheme = new TMNativeAgentAuthScheme(userCred, passCred, null);
      TMOperationInput input = operation.input();
      TMOperationOutput output = operation.output();
      TMClient tm = TMClientFactory.getTMClient(emdURL);
      tm.performOperation(operation, authScheme, input, output);
      tm.upload();
      connection.commit();
      return output.getOutput();
    }
    catch (Exception ex)
    {
      JDBCUtil.forceTransactionRollback(connection);
      throw ex;
    }
    finally
    {
      JDBCUtil.close(connection);
    }
  }

  /** As 191's: trimmed, blanks to '_', and a '[' from index 2 on cut with the character before it. */
  private String cleanVersion(String version)
  {
    String result = version.trim().replaceAll(" ", "_").replaceAll("\t", "_");
    int idx;
    if ((idx = result.indexOf('[')) > 1)
      result = result.substring(0, idx - 1);
    return result;
  }

  public String getTarget()
  {
    return target;
  }

  public String getType()
  {
    return type;
  }

  public void setConnection(OracleConnection connection)
  {
    this.connection = connection;
  }

  public void setEvent(String event)
  {
    this.event = event;
  }

  public void setSelectedComponents(String selectedComponents)
  {
    this.selectedComponents = selectedComponents;
  }
}
