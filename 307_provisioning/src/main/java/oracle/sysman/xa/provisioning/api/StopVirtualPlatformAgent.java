/*
 * Stops the Enterprise Manager agent on each host in the job's vpList input by running emctl over
 * SSH. execute resolves the AGENT_OS_CREDS input once, through getEMCredRef, into a host user name
 * and password. For each host it builds a target name from the vmNames value and the domain of the
 * name value. It then looks up the AgentBaseDir property of that host's agents and runs the stop
 * command for every agent found. Per-host errors are only logged, while SQL or setup errors end
 * the step with a ProcedureException.
 */
package oracle.sysman.xa.provisioning.api;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.auth.TMSSHHostInfo;
import oracle.sysman.emSDK.agent.auth.TMSSHPasswordAuthScheme;
import oracle.sysman.emSDK.agent.client.TMOperationOutput;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReferenceForCredSet;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.provisioning.SshCommand;
import oracle.sysman.xa.provisioning.util.DBProvisioningExadataUtil;

public class StopVirtualPlatformAgent extends DbProvComputeStep
{
  private static final Logger logger = Logger.getLogger(StopVirtualPlatformAgent.class);
  private Connection repConn;
  /**
   * Returns one row per agent target whose name matches the bound pattern, together with its
   * AgentBaseDir property, which becomes the root of the emctl path.
   */
  private static final String fetch_agent_oraclebase = "select t.target_name, p.property_name, p.property_value from mgmt_target_properties p, mgmt_targets t where t.target_guid = p.target_guid and t.target_name like ? and t.target_type = 'oracle_emd' and p.property_name = 'AgentBaseDir'";
  private static final String CRED_SEP = ":";

  @SuppressWarnings("unchecked")
  public Object execute()
    throws ProcedureException
  {
    writeDebugMsgToJobLog(
            "Initializing Dynamic data...\n");
    try
    {
      this.repConn = getConn();

      if (this.repConn != null) {
        Map inputParams = collectParams();
        PreparedStatement ps = null;
        ResultSet rs = null;
        try
        {
          writeDebugMsgToJobLog("Stopping Agent...\n");

          // This local connection from the execution context shadows the field, so the lookup is
          // prepared on it rather than on the connection checked above. The one statement is
          // reused for every host.
          EMConnection repConn = (EMConnection)EMExecutionContext.getExecutionContext().getConnection();
          ps = repConn.prepareStatement(fetch_agent_oraclebase);

          List hostlist = (List)inputParams.get("vpList");

          String sAgentCredRef = (String)inputParams.get("AGENT_OS_CREDS");
          // Only the named-credential path of getEMCredRef is taken here, because no set name or
          // target type is passed.
          EMCredentialReference agentCredRef = getEMCredRef(sAgentCredRef, null, null, null);
          EMCredential credential = agentCredRef.getCredential();
          String userName = new String(credential.getAttributeValue("HostUserName"));
          String password = new String(credential.getAttributeValue("HostPassword"));

          // A missing vpList makes this call throw, and the outer catch turns that into a
          // ProcedureException.
          Iterator iter = hostlist.iterator();
          while (iter.hasNext())
          {
            Map vphost = (Map)iter.next();
            String server = (String)vphost.get("name");
            // The domain is everything from the first dot of the server name, dot included: a name
            // of node1.dom.net with vmNames vm1 gives the target vm1.dom.net. A name without a dot
            // makes substring throw outside the per-host try, which ends the whole step.
            String domain = server.substring(server.indexOf("."), server.length());
            String targetName = ((String)vphost.get("vmNames")) + domain;

            // Errors inside this block, including SSH failures, are logged, and the loop moves on
            // to the next host.
            try {
              writeDebugMsgToJobLog("\n\nStopping agent on the host " + targetName);


              TMSSHPasswordAuthScheme passwordAuthScheme = new TMSSHPasswordAuthScheme(userName, password, new TMSSHHostInfo(targetName));
              TMAuthScheme authScheme = passwordAuthScheme;

              // Matches agent targets named after this host (host:port), so only agents on this
              // host are stopped over SSH to this host.
              ps.setString(1, targetName + ":%");
              rs = ps.executeQuery();

              while (rs.next()) {
                String target_name = rs.getString("TARGET_NAME");
                String propertyName = rs.getString("PROPERTY_NAME");
                String sPropertyValue = rs.getString("PROPERTY_VALUE");

                writeDebugMsgToJobLog("\nAgent Base Location : " + sPropertyValue);
                // For an AgentBaseDir of /u01/agent, the command is
                // /u01/agent/agent_inst/bin/emctl stop agent.
                String stopAgentCommand = sPropertyValue + "/agent_inst/bin/emctl stop agent";
                writeDebugMsgToJobLog("\nStop Agent Command is: " + stopAgentCommand);
                TMOperationOutput remoteResult = SshCommand.execSshCommand(targetName, "host", authScheme, stopAgentCommand);
                // The exit code is only logged, so a non-zero code does not mark the step as
                // failed.
                int exitVal = -1;
                String output = null;
                if (remoteResult != null) {
                  exitVal = remoteResult.getExitCode();
                  output = remoteResult.getOutput();
                  writeDebugMsgToJobLog("\nOutput for stopping agent command is: \n" + output + "\n");
                  writeDebugMsgToJobLog("\nStop agent on host " + targetName + " complete, ExitCode " + exitVal);
                }
                else {
                  writeDebugMsgToJobLog("Error at stopping agent on the traget machine"); }
              }
            }
            catch (Exception e) {
              writeDebugMsgToJobLog("\nStopping agent :  Error stopping the agent on the host " + targetName + ": " + e.getMessage());
            }
            finally {
              // Each host's result set is closed here, before the shared statement is executed
              // again for the next host.
              JDBCUtil.close(rs);
            }
          }
        }
        catch (SQLException ex)
        {
          writeDebugMsgToJobLog("\nSQL Exception while stopping Agent Target: " + ex.getMessage());
          // Rethrown so that the outer catch logs it and wraps it in a ProcedureException.
          throw ex;
        }
        finally {
          JDBCUtil.close(ps);
        }
      }
    } catch (Throwable ex) {
      logger.severe("SQL Exception while stopping Agent Target:", ex);
      throw new ProcedureException("SQL Exception while stopping Agent Target:" + ex);
    }

    writeDebugMsgToJobLog("\n");

    return null;
  }

  @SuppressWarnings("unchecked")
  private Map<String, Object> collectParams()
    throws Exception
  {
    Map inputParams = new HashMap();
    ExecutionData data = getExecData();

    writeDebugMsgToJobLog("\nReading Input Params for Stopping Agent...\n");

    setListMapToInputParam(data, inputParams, "vpList");
    setValueToInputParam(data, inputParams, "AGENT_OS_CREDS");

    return inputParams;
  }

  /**
   * Prefers a preferred credential set whenever prefCredSetName is given. That path returns null
   * without a targetType and applies targetName only when it is present. Otherwise the reference
   * is built from credName as a named credential.
   */
  public EMCredentialReference getEMCredRef(String credName, String targetName, String targetType, String prefCredSetName) throws EMCredentialException, SQLException
  {
    Object reference = null;
    if ((DBProvisioningExadataUtil.isNullOrEmpty(credName)) && (DBProvisioningExadataUtil.isNullOrEmpty(prefCredSetName))) {
      return (EMCredentialReference)reference;
    }
    if (!DBProvisioningExadataUtil.isNullOrEmpty(prefCredSetName))
    {
      if (DBProvisioningExadataUtil.isNullOrEmpty(targetType))
      {
        return (EMCredentialReference)reference;
      }
      EMCredentialReferenceForCredSet credRefForCredSet = 
        EMCredentialObjectFactory.createCredentialReferenceUsingSetName(targetType, prefCredSetName, null, 
        EMCredentialObjectFactory.createDefaultActivity());

      if (!DBProvisioningExadataUtil.isNullOrEmpty(targetName))
      {
        credRefForCredSet.setTargetName(targetName);
      }
      reference = credRefForCredSet;
    } else if (!DBProvisioningExadataUtil.isNullOrEmpty(credName))
    {
      String sCredName = null;
      String sCredOwner = null;
      // A credName such as MYCRED:ADMIN is split into the name MYCRED and the owner ADMIN. Without
      // a colon, the owner is the current EM user.
      if (credName.indexOf(":") != -1) {
        List credList = 
          DBProvisioningExadataUtil.explodeString(credName, ":");
        sCredName = (String)credList.get(0);
        sCredOwner = (String)credList.get(1);
      } else {
        sCredName = credName;
        sCredOwner = EMExecutionContext.getExecutionContext().getEMUser();
      }
      reference = 
        EMCredentialObjectFactory.createCredentialReferenceUsingNamedCred(sCredOwner, sCredName, null, 
        EMCredentialObjectFactory.createDefaultActivity());
    }

    // A built reference is saved through the credential service on the execution context's
    // connection before it is returned. When neither name is given, null is returned and nothing
    // is saved.
    if (null != reference) {
      EMSecurityContext.getCredentialService()
        .saveCredentialReference(
        getExecutionContext().getConnection(), 
        (EMCredentialReference)reference);
    }
    return (EMCredentialReference)reference;
  }
}
