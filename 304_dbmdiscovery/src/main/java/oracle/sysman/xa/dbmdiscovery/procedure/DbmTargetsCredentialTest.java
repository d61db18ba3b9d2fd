/*
 * Checks that the credentials chosen during discovery work for the agent, storage cells, compute
 * nodes, server ILOMs, PDUs and InfiniBand switches. Each test method returns a pass/fail boolean
 * and appends localized, human-readable failure text to the caller's StringBuilder, so one builder
 * can gather messages from many checks. Agent, cell and compute node checks run through an agent
 * URL and count any status except FAIL as a pass. ILOM, PDU and switch checks take a repository
 * connection from the execution context and hand a manageable entity to
 * EntityManager.testConnection. Message text comes from a bundle cached in a static field.
 */
package oracle.sysman.xa.dbmdiscovery.procedure;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.comm.TMCommException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredsSegmentBean;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds.TestCredsOperationStatus;
import oracle.sysman.xa.common.TextUtil;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredAccessPoint;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredComputeNodeTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredIbSwitchSiTarget;
import oracle.sysman.xa.dbmdiscovery.model.pojo.DiscoveredPduSiTarget;

public final class DbmTargetsCredentialTest 
{
  private static Logger mLog = Logger.getLogger(DbmTargetsCredentialTest.class);
  /**
   * Cached message bundle, null until the first lookup and replaced by getDBMModelMsgBundle
   * whenever the execution context's locale differs from the bundle's locale.
   */
  private static ResourceBundle m_msgBundle = null;
  
  private static ResourceBundle getDBMModelMsgBundle() 
  {
    ResourceBundle bundle = m_msgBundle;
    // Reloads on the first call or after the context locale changes; otherwise the cached bundle
    // is returned without a new lookup.
    if (bundle == null || !bundle.getLocale().equals(EMExecutionContext.getExecutionContext().getLocale()))
    {
      bundle = ResourceBundle.getBundle("oracle.sysman.xa.dbmdiscovery.model.rsc.XaDbmDiscoveryModelMsg", EMExecutionContext.getExecutionContext().getLocale());
      m_msgBundle = bundle;
    }
    return bundle;
  }

  /**
   * Builds an auth scheme for the agent at emdUrl from credRef and runs the local-host credential
   * test. On a FAIL status it appends the formatted CHECK_AGENT_CRED text followed by a blank
   * line. When an exception is thrown, the exception message is appended on its own line after
   * that text, also followed by a blank line.
   */
  public static boolean testAgentCreds(String emdUrl, EMCredentialReference credRef, StringBuilder errMsg)
  {
    try 
    {
      TMAuthScheme authScheme = credRef.getTMAuthScheme(emdUrl);
      TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.testCredsOnLocalHost(emdUrl, authScheme);
      
      // Any status other than FAIL is treated as a pass.
      if (! TestCredsOperationStatus.FAIL.equals(status)) 
      {
        return true;
      }
      
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_AGENT_CRED"),emdUrl) + "\n\n");
      return false;
    }
    catch (EMCredentialException | TMExchangeException | TMCommException mulExc) 
    {
      mLog.fine("Issue while trying to validate agent creds:" + mulExc.getStackTrace());
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_AGENT_CRED"),emdUrl) + "\n");
      errMsg.append(mulExc.getMessage() + "\n\n");
      return false;
    }
    catch (Exception exc)
    {
      mLog.fine("Issue while trying to validate agent creds:" + exc.getStackTrace());
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_AGENT_CRED"),emdUrl) + "\n");
      errMsg.append(exc.getMessage() + "\n\n");
      return false;
    }
  }

  /**
   * Chooses the test by cellMetricSrc, which must be non-null because equals is called on it.
   * ExaCLI and RESTAPI read a user name and password from the cell credential and test them
   * through the agent using the agent credential. CellCLI requires an ExaCreds or ExaSSHCreds
   * credential and tests it against hostName. Any other source fails with
   * CHECK_CELL_METRIC_SOURCE.
   */
  public static boolean testCellCreds(String cellName, String hostName, HashMap<String, String> cellProps,
      String cellMetricSrc, String emdUrl, EMCredentialReference agentCredRef, EMCredentialReference cellCredRef,
      StringBuilder errMsg) 
  {

    EMCredential emCreds = null;
    String userName = null;
    String password = null;
    // Overwritten by both branches that test, so this initial value never decides a result on its
    // own.
    TestCredsOperationStatus status = TestCredsOperationStatus.SUCCESS;
    
    // ExaCLI and RESTAPI are tested through the agent; CellCLI is tested directly on the cell target
    if(cellMetricSrc.equals("ExaCLI") || cellMetricSrc.equals("RESTAPI"))
    {
      try 
      {
        TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(emdUrl);
        emCreds = cellCredRef.getCredential();
        // Attribute names depend on the credential type. ExaCLICred reads ExaCLIUserName and
        // ExaCLIPassword, and every other type reads ExaUserName and ExaPassword.
        if("ExaCLICred".equals(emCreds.getCredTypeName()))
        {
          userName = new String(emCreds.getAttributeValue("ExaCLIUserName"));
          password = new String(emCreds.getAttributeValue("ExaCLIPassword"));
        }
        else
        {
          userName = new String(emCreds.getAttributeValue("ExaUserName"));
          password = new String(emCreds.getAttributeValue("ExaPassword"));
        }

        // Filled by testCredOnCell. On failure each entry goes on its own line under the header,
        // for example two reasons give "header\nr1\nr2\n\n".
        List<String> failureReason = new ArrayList<String>();
        status = DbMachineUtil.testCredOnCell(cellName, userName, password, emdUrl, authScheme, failureReason,
            cellMetricSrc, cellProps);
        if (!TestCredsOperationStatus.FAIL.equals(status)) 
        {
          return true;
        }
        
        errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_CRED"),cellName) + "\n");
        for (String failureMsg : failureReason) 
        {
          errMsg.append(failureMsg + "\n");
        }
        errMsg.append("\n");
        return false;
      }
      catch (Exception exc) 
      {
        mLog.fine("Issue while trying to validate cell creds:" + exc.getStackTrace());
        errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_CRED"), cellName) + "\n\n");
        return false;
      }
    }
    else if(cellMetricSrc.equals("CellCLI"))
    {
      try 
      {
        emCreds = cellCredRef.getCredential();
        // The type is checked before the agent is contacted, so a wrong credential type fails with
        // CHECK_CELLCLI_CRED_TYPE and no test is run.
        if (!"ExaCreds".equals(emCreds.getCredTypeName()) && !"ExaSSHCreds".equals(emCreds.getCredTypeName()))
        {
          errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELLCLI_CRED_TYPE"), cellName)+ "\n\n");
          return false;
        }
        
        // The cell credential reference itself is passed together with hostName; the agent
        // credential is not used in this branch.
        status = TestDiscoveryTargetCreds.testCredsOnCellTarget(emdUrl, cellCredRef, hostName);
        if (!TestCredsOperationStatus.FAIL.equals(status)) 
        {
          return true;
        }
        
        errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_CRED"), cellName) + "\n\n");
        return false;
      }
      catch (EMCredentialException | TMExchangeException | TMCommException mulExc)
      {
        mLog.fine("Issue while trying to validate cell creds:" + mulExc.getStackTrace());
        errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_CRED"), cellName) + "\n\n");
        return false;
      }
      catch (Exception exc)
      {
        mLog.fine("Issue while trying to validate cell creds:" + exc.getStackTrace());
        errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_CRED"), cellName) + "\n\n");
        return false;
      }
    }
    else
    {
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CELL_METRIC_SOURCE"), cellName)+ "\n\n");
      return false;
    }
  }

  /**
   * Fetches the admin credential from cnAdminCredRef and runs the DBMCLI test for targetName
   * through the agent at emdUrl. A FAIL status, or an exception while fetching or testing, appends
   * CHECK_CN_CRED followed by a blank line.
   */
  public static boolean testComputeNodeAdminCreds(String targetName, String emdUrl, EMCredentialReference agentCredRef,
      EMCredentialReference cnAdminCredRef, StringBuilder errMsg) 
  {
    try 
    {
      List<String> failureReason = new ArrayList<String>();
      TestCredsOperationStatus status = DbMachineUtil.testDbmcliCredOnComputeNode(emdUrl, targetName,
          cnAdminCredRef.getCredential(), failureReason);
      if (!TestCredsOperationStatus.FAIL.equals(status)) 
      {
        return true;
      }
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CN_CRED"), targetName) + "\n\n");
      return false;
    }
    catch(Exception exc)
    {
      mLog.fine("Issue while trying to validate compute node creds:" + exc.getStackTrace());
      errMsg.append(MessageFormat.format(getDBMModelMsgBundle().getString("CHECK_CN_CRED"), targetName)+ "\n\n");
      return false;
    }
  }


  /**
   * Resolves the agent URL, preferring the monitoring agent and falling back to the backup agent.
   * It then only checks that the ILOM has a monitoring credentials segment and that its credential
   * reference resolves; no connection to the ILOM is attempted.
   */
  public static boolean testServerIlomMonCreds(DiscoveredComputeNodeTarget server, StringBuilder errMsg)
  {
    EMCredentialReference credRef = null;
    EMCredsSegmentBean targetsEMCredsSegmentBean = null;
    
    String ilomName = server.getIlomTarget().getDisplayName();
    String emdUrl = server.getMonitoringAgentUrl();
    
    // TextUtil.isNullOrEmpty covers both null and empty, so an empty monitoring URL also falls
    // back to the backup agent.
    if (TextUtil.isNullOrEmpty(emdUrl))
      emdUrl = server.getBackupAgentUrl();
    if (TextUtil.isNullOrEmpty(emdUrl)) 
    {
      errMsg.append(ilomName + ": " + getDBMModelMsgBundle().getString("AGENT_NOT_ALLOCATED")).append("\n");
      return false;
    }

    targetsEMCredsSegmentBean = server.getIlomTarget().getServerIlomAPMonCredsSegmentBean();
    if (targetsEMCredsSegmentBean == null)
    {
      mLog.fine("In testServerIlomMonCreds method credsSegmentBean is null");
      errMsg.append(ilomName + ": " + getDBMModelMsgBundle().getString("CRED_REF_NULL")).append("\n");
      return false;
    }
    try
    {
      credRef = targetsEMCredsSegmentBean.getCredentialReference();
    }
    catch (EMCredentialException emce)
    {
      mLog.severe("Exception occurred", emce);
      errMsg.append(ilomName + ": " + emce.getLocalizedMessage()).append("\n");
    }
    // The result follows errMsg's total length, not only this method's own appends. Pass an empty
    // builder to judge this ILOM alone.
    if(errMsg != null && errMsg.length() != 0)
    {
        return false;
    }
    return true;
  }
  
  /**
   * Needs a repository connection, then tests the first master access point registered under
   * oracle_si_server_ilom. The access point map must hold that key, because the loop dereferences
   * the set it returns. When no master is found, nothing is tested and the method returns true.
   */
  public static boolean testServerIlomCreds(DiscoveredComputeNodeTarget server, StringBuilder errMsg)
  {
    Connection repConn = getConnection();
    if (repConn == null) 
    {
      errMsg.append("Errors when getting connection." + "\n");
      return false;
    }

    StringBuilder exceptions = new StringBuilder();
    Set<DiscoveredAccessPoint> ilomaps = server.getAccessPointTargets().get("oracle_si_server_ilom");
    String ilomName = server.getIlomTarget().getDisplayName();
    List<String> serverIlomExceptions = null; 
    // only the master access point is tested
    for (DiscoveredAccessPoint ilomap : ilomaps) 
    {
      if (!ilomap.isMaster())
      {
        continue;
      }
      try 
      {
        serverIlomExceptions = EntityManager.testConnection(repConn, ilomap.getManageableEntity());
      }
      catch (Exception exc) 
      {
        exceptions.append(ilomName + ":" + exc.getLocalizedMessage() + "\n\n");
        mLog.severe("Exception occurred while validating credentilas for target:" + ilomName, exc);
      }
      break;
    }
    // A non-null list is treated as failure even if it is empty. Its toString form is appended,
    // for example "ilom1:[a, b]" followed by a blank line.
    if (serverIlomExceptions != null)
    {
      exceptions.append(ilomName + ":" + serverIlomExceptions.toString() + "\n\n");
      mLog.fine(serverIlomExceptions.toString());
    }
    if (exceptions != null && exceptions.length() > 0)
    {
      errMsg.append(exceptions.toString());
      return false;
    }
    return true;
  }

  /**
   * Tests the PDU's own manageable entity directly, with no access point lookup. A non-null result
   * list or an exception is appended under the PDU's target name.
   */
  public static boolean testPduCreds(DiscoveredPduSiTarget pdu,  StringBuilder errMsg)
  {
    Connection repConn = getConnection();
    if(repConn == null)
    {
      errMsg.append("Errors when getting connection." + "\n");
      return false;
    }

    StringBuilder exceptions = new StringBuilder();
    List<String> pduExceptions = null;
    try 
    {
      pduExceptions = EntityManager.testConnection(repConn, pdu.getManageableEntity());
    } 
    catch (Exception exc)
    {
      exceptions.append(pdu.getTargetName() + ":" + exc.getLocalizedMessage() + "\n\n");
      mLog.severe("Exception occurred while validating credentilas for target:" + pdu.getTargetName(), exc);
    }
    if (pduExceptions != null)
    {
      exceptions.append(pdu.getTargetName() + ":" + pduExceptions.toString() + "\n\n");
      mLog.fine(pduExceptions.toString()); 
    }
    if (exceptions != null && exceptions.length() > 0)
    {
      errMsg.append(exceptions.toString()); 
      return false;
    }

    return true;
  }

  /**
   * Follows the same pattern as testServerIlomCreds, but uses access points under
   * oracle_si_switch_oracle_ib and prefixes messages with the switch's target name. That key must
   * exist in the access point map.
   */
  public static boolean testIbSwitchCreds(DiscoveredIbSwitchSiTarget ibSwitch, StringBuilder errMsg)
  {
    Connection repConn = getConnection();
    if(repConn == null)
    {
      errMsg.append("Errors when getting connection." + "\n");
      return false;
    }

    StringBuilder exceptions = new StringBuilder();
    List<String> ibSwitchExceptions = null;
    
    Map<String, Set<DiscoveredAccessPoint>> mapAccessPoints = ibSwitch.getAccessPointTargets();
    Set<DiscoveredAccessPoint> ilomAccessPoints = mapAccessPoints.get("oracle_si_switch_oracle_ib");
    
    for (DiscoveredAccessPoint ilomAcessPoint : ilomAccessPoints) 
    {
      if (!ilomAcessPoint.isMaster())
      {
        continue;
      }
      try 
      {
        ibSwitchExceptions = EntityManager.testConnection(repConn, ilomAcessPoint.getManageableEntity());
        
        // The result list is checked inside the try block, so it is recorded only when
        // testConnection returned normally.
        if (ibSwitchExceptions != null)
        {
          exceptions.append(ibSwitch.getTargetName() + ":" + ibSwitchExceptions.toString() + "\n\n");
          mLog.fine(ibSwitchExceptions.toString());
        }
      } 
      catch (Exception exc)
      {
        exceptions.append(ibSwitch.getTargetName() + ":" + exc.getLocalizedMessage() + "\n\n");
        mLog.severe("Exception occurred while validating credentilas for target:" + ibSwitch.getTargetName(), exc);
      }
      break;
    }
    
    if (exceptions != null && exceptions.length() > 0) 
    {
      errMsg.append(exceptions.toString());
      return false;
    }

    return true;
  }
  
  /**
   * Returns null instead of throwing when the context cannot supply a connection. Each caller
   * checks for null and appends a generic connection error.
   */
  public static Connection getConnection() 
  {
    Connection repConn = null;
    try
    {
      repConn = EMExecutionContext.getExecutionContext().getConnection();
    } 
    catch (SQLException sqle) 
    {
      mLog.severe("Exception occurred while fetching EMConnection", sqle);
    }
    return repConn;
  }

}
