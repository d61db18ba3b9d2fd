/*
 * Runs as a job step that, after a cell user's ExaCLI password has changed, writes the new
 * password into the stored credentials that refer to that user. execute reads the step variables
 * and the current target's username property into fields, parses the agent host credential string,
 * and then calls changeCellPasswordRef when a new password was supplied. changeCellPasswordRef can
 * update matching instance-scope named credentials, found through getTargetCredsList and loaded
 * with getEMCredential, and then updates the target's monitoring credential set obtained from
 * getEMMonitoringCredential before committing the repository connection. The private helpers read
 * fields that execute fills first, and outputMsg writes every progress line to the job output.
 */
package oracle.sysman.xa.cellpwd;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;

public class UpdateCellCredRef implements Function
{
  private static Logger mLogger = Logger.getLogger(UpdateCellCredRef.class);
  /**
   * Repository connection taken from the execution context in execute; changeCellPasswordRef
   * passes it to the credential updates and commits it, and parseAgentHostCred uses it to look up
   * monitoring agents, so execute must set it before either runs.
   */
  private Connection m_repConn = null;
  private String m_emUser = null;
  private String m_targetType = null; 
  private String m_targetName = null;
  private String m_userName = null;
  /**
   * Both passwords start empty but are overwritten from the step variables; a null or empty new
   * password makes execute return before any credential is touched.
   */
  private String m_oldPassword = "";
  private String m_newPassword = ""; 
  /**
   * Only the exact value "1" turns on the named-credential update in changeCellPasswordRef.
   */
  private String m_updateTgtRefs = null; 
  private String m_changeAtTgt  = null;
  /**
   * Raw semicolon-separated agent credential string that parseAgentHostCred splits into host name
   * and host credential.
   */
  private String m_hostCreds = null;
  private String m_agentHostName = null;
  private HostCreds m_agentHostCred = null;
  /**
   * First monitoring agent URL that contains m_agentHostName; stays null if no agent URL matches.
   */
  private String m_emdURL = null;
  private ResourceBundle rb = null;
  private Locale locale = null;
  
  @Override
  public Object execute(ExecutionContext execContext, Object[] arg) throws ProcedureException
  {
    EMConnection repConn = null;
    // The bundle is loaded before anything else because every job output message, including those
    // on failure paths in the helpers, is looked up in rb.
    locale = EMExecutionContext.getExecutionContext().getLocale();
    rb = ResourceBundle.getBundle("oracle.sysman.xa.cellpwd.rsc.UpdateCellPwdProcedureMsg", locale);
    try 
    {
      // Without a connection, or without a procedure manager, the step does nothing and returns
      // null.
      repConn = (EMConnection)execContext.getConnection();
      if (repConn != null)
      {
        m_repConn = repConn;
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if (procManager != null)
        {
          ExecutionData execData = execContext.getExecutionData();
          // retrieve the needed variables//
          Variable<ScalarValue> emUserVar             = (Variable<ScalarValue>)execData.getVar("emuser");
          ScalarValue emUserVal             = (ScalarValue)emUserVar.getValue();
          m_emUser        = emUserVal.getActualValue();
          Variable<ScalarValue> hostCredsVar             = (Variable<ScalarValue>)execData.getVar("agentCreds");
          ScalarValue hostCredsVal             = (ScalarValue)hostCredsVar.getValue();
          m_hostCreds        = hostCredsVal.getActualValue();
          Variable<ScalarValue> changeAtTargetVar = (Variable<ScalarValue>)execData.getVar("changeAtTarget"); 
          ScalarValue changeAtTargetVal = (ScalarValue)changeAtTargetVar.getValue();
          m_changeAtTgt  = changeAtTargetVal.getActualValue();
          Variable<ScalarValue> updateTgtRefsVar = (Variable<ScalarValue>)execData.getVar("updateTgtRefs");
          ScalarValue updateTgtRefsVal = (ScalarValue)updateTgtRefsVar.getValue();
          m_updateTgtRefs = updateTgtRefsVal.getActualValue(); 
          Variable<ScalarValue> oldPasswordVar = (Variable<ScalarValue>)execData.getVar("oldPassword");
          ScalarValue oldPasswordVal = (ScalarValue)oldPasswordVar.getValue();
          m_oldPassword = oldPasswordVal.getActualValue();
          Variable<ScalarValue> newPasswordVar = (Variable<ScalarValue>)execData.getVar("newPassword");
          ScalarValue newPasswordVal = (ScalarValue)newPasswordVar.getValue();
          m_newPassword = newPasswordVal.getActualValue();
          //Get target and its username property
          Target target = execContext.getCurrentTarget();
          m_targetName = target.getName();
          m_targetType = target.getType();
          // The target's username property names the cell user whose password changed; it filters
          // the named credentials and is compared with the monitoring credential's user.
          ScalarValue usernameVal = (ScalarValue)target.getProperty("username");
          m_userName = usernameVal.getActualValue();          
          // Parsing runs before the empty-password check, so a malformed agentCreds string fails
          // the step even when there is nothing to update.
          parseAgentHostCred(execContext);
          if (m_newPassword == null || m_newPassword.equals(""))
          {
            return null;
          }
          outputMsg(execContext, rb.getString("CHK_EM_CREDS"));

          // A nonzero result means one of the updates failed; the details were already written to
          // the job output, and this message only names the target.
          if (changeCellPasswordRef(execContext) != 0)
            throw new ProcedureException(MessageFormat.format(rb.getString("UPD_CRED_FAILED"), m_targetName));
        }
      }
      }
    catch (Throwable ex) 
    {
      // Every Throwable, including the ProcedureException thrown just above, is rewrapped with its
      // own message as the cause.
      throw new ProcedureException(ex.getMessage(), ex);
    }
    
    return null; 
  }
  /**
   * Returns 0 on success and 1 at the first failure; failures are reported through job output
   * instead of thrown, and the commit at the end is reached only on the success path.
   */
  private int changeCellPasswordRef(ExecutionContext execContext) 
  {
    try{
      boolean updated = false;
      boolean updateError = false;
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      //update target reference
      if (m_updateTgtRefs.equals("1"))
      {
            //Get credential list            
            List<EMCredentialInfo> namedCredsList = getTargetCredsList(m_targetName, m_targetType, m_userName);
            if (namedCredsList==null || namedCredsList.size()==0)
              mLogger.info("Did not find any named credential");
            if (namedCredsList!=null && namedCredsList.size()>0)
            {
                mLogger.info("NamecCredsList size is "+namedCredsList.size());
                outputMsg(execContext, MessageFormat.format(rb.getString("NAMED_CRED_FOUND"), namedCredsList.size()));

                // The loop stops at the first credential that cannot be loaded or updated, so
                // later credentials in the list keep the old password.
                for (int i = 0; i < namedCredsList.size(); i++)
                {
                  EMCredentialInfo credInfo = namedCredsList.get(i);
                  // getEMCredential returns null if the lookup fails; that credential is reported
                  // as not updated and the step fails.
                  EMCredential namedCred = getEMCredential(credInfo);                  
                  if (namedCred == null)
                  {
                    updateError = true;
                    outputMsg(execContext,MessageFormat.format( rb.getString("ERR_UPD_NAMED_CRED"), credInfo.getCredName()));
                    return 1;
                  }
                    try
                    {
                      outputMsg(execContext, MessageFormat.format(rb.getString("UPD_NAMED_CRED"), credInfo.getCredName()));
                      // The new password replaces the ExaCLIPassword attribute of the loaded
                      // credential, and updateCredential writes it back under the same credential
                      // GUID.
                      namedCred.setAttributeValue("ExaCLIPassword", m_newPassword.toCharArray());
                      cs.updateCredential(m_repConn, credInfo.getCredentialGuid(), credInfo, namedCred);
                      mLogger.info("Action : Updated the password in the named credential " + credInfo.getCredName() + " referring to the username " + m_userName + ".\n");
                      updated = true;
                    }
                    catch (EMCredentialException e)
                    {
                      updateError = true;
                      outputMsg(execContext,MessageFormat.format( rb.getString("ERR_UPD_NAMED_CRED"), credInfo.getCredName() + " : " + e.getMessage()));
                      return 1;
                  }
                }
            }
            // updated stays false when the search returned null or an empty list, which reports
            // that no named credential was found.
            if (!updated)
              outputMsg(execContext, rb.getString("NO_NAMED_CRED_FOUND"));
            else
              outputMsg(execContext, rb.getString("UPD_NAMED_CRED_SUC"));

      }// namedcredential handling
    
      //update monitoring credential
      EMCredential monitoringCredential = getEMMonitoringCredential(m_targetName, m_targetType);
      updated = false;
      updateError = false;
      if (monitoringCredential != null)
      {
        mLogger.info("found Monitoring credential");
        outputMsg(execContext, rb.getString("UPD_MON_CRED"));
        try 
        {
          String monitoringUser = String.valueOf(monitoringCredential.getAttributeValue( "ExaCLIUserName" ));
          String monitoringPassword = String.valueOf(monitoringCredential.getAttributeValue("ExaCLIPassword" ));
          mLogger.info("monitoringUser is " + monitoringUser);
          mLogger.info("user to update is " + m_userName);
          // The update happens whenever the stored ExaCLIUserName equals m_userName ignoring case;
          // for example a stored "CELLADMIN" matches the target username "celladmin".
          if ((monitoringUser!=null && monitoringUser.equalsIgnoreCase(m_userName))
            ||(monitoringUser!=null && monitoringUser.equalsIgnoreCase(m_userName) 
              && monitoringPassword!=null && monitoringPassword.equals(m_oldPassword)) )
          {          
            // Same credential set name that getEMMonitoringCredential reads, so the write replaces
            // the set that was just loaded.
            String credSet = "ExaCLIMonitoringCreds";
            
            mLogger.info("beginning updating monitoring credential...");
            mLogger.info("updateing monitoring credential password...");
            monitoringCredential.setAttributeValue("ExaCLIPassword", m_newPassword.toCharArray());
            mLogger.info("updating credential set");
            cs.setMonitoringCredential(m_repConn, m_targetName, m_targetType, credSet, monitoringCredential);
            updated  = true;
            mLogger.info("Action : Updated the password in the monitoring credential of target " + m_targetName + ":" + m_targetType +" referring to the username " + m_userName + ".\n");

          }
        }
        catch (EMCredentialException e)
        {
          mLogger.info("exception during update monitoring credential"+e.getLocalizedMessage());
          updateError = true;
          outputMsg(execContext, MessageFormat.format(rb.getString("UPD_MON_CRED_ERR"), e.getMessage()));
          return 1;
        }
      }
      // With no error, a missing monitoring credential or a user name mismatch both leave updated
      // false and report NO_MON_CRED_FOUND.
      if (!updateError)
      {
        mLogger.info("no error during monitoring credential update");
        if (!updated)
        {
          mLogger.info("monitoring credential is not updated");
          outputMsg(execContext, rb.getString("NO_MON_CRED_FOUND"));
        }
        else
          outputMsg(execContext, rb.getString("UPD_MON_CRED_SUC"));
      }
      // Commits the credential updates made on m_repConn only after both steps finished without
      // error.
      m_repConn.commit();
      return 0;
    }
    catch(Exception e)
    {
      mLogger.info("Encounter error when updating target level credential reference"+e.getLocalizedMessage());
      outputMsg(execContext,   rb.getString("UPD_CRED_EXP")+ e.getMessage() );
      return 1;
    }
  }
  private void parseAgentHostCred(ExecutionContext execContext)
   throws ProcedureException
  {
    //format: HostName:<hostname>;HostUserName:<hostuserid>;HostPassword:<hostpassword>
    //or HostName:<hostname>;HostNamedCreds:<named_credential_id>;HostCredsOwner:<owner>
    String[] attrs = m_hostCreds.split(";");
    
    String hostName="", hostUserName="", hostPassword="", hostNamedCred="", hostCredOwner="";
    HostCreds hostCred = null;
    int arrIndex = 0;
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = null;
    cs = EMSecurityContext.getCredentialService();


    try
    {
      //first field is HostName
      hostName = attrs[arrIndex].split(":")[1];
      arrIndex++;
      for(;arrIndex<attrs.length;arrIndex++)
      {
        if ((attrs[arrIndex].split(":")[0]).equals("HostUserName"))
        {
          // The limit of 2 keeps colons inside the values, so "HostPassword:a:b" yields "a:b"; the
          // password is read from the field right after HostUserName, and the extra arrIndex++
          // stops the loop from treating it as a key.
          hostUserName = attrs[arrIndex].split(":", 2)[1];
          arrIndex++;
          hostPassword  = attrs[arrIndex].split(":", 2)[1];
          hostCred = HostCreds.createHostCreds(hostUserName, hostPassword);
        }
        else if ((attrs[arrIndex].split(":")[0]).equals("HostNamedCreds"))
        {
          hostNamedCred = attrs[arrIndex].split(":")[1];
        }
        else if ((attrs[arrIndex].split(":")[0]).equals("HostCredsOwner"))
        {
          hostCredOwner = attrs[arrIndex].split(":")[1];
        }        
      }
      // With no explicit user and password, the host credential is resolved from the named
      // credential and its owner, and the owner falls back to the EM user from the emuser
      // variable.
      if (hostCred == null)
      {
        EMSecurityContext.getSecurityContext();
        cs = EMSecurityContext.getCredentialService();
        String hostCredGuid = null;
        if (hostCredOwner == null || hostCredOwner.isEmpty())
          hostCredOwner = m_emUser;
        hostCredGuid = cs.getCredentialId(hostCredOwner, hostNamedCred);
        EMCredentialReference credRef = cs.getCredentialReference(hostCredGuid);
        // The cast assumes the named credential is a host credential; any other type throws
        // ClassCastException, which the catch below reports.
        hostCred = (HostCreds)credRef.getCredential();
      }
      m_agentHostName = hostName;
      m_agentHostCred = hostCred;
      //figure out which emd url was passed in to use for authentication
      Set<String> agentsURL = DbMachineUtil.getTargetMonitoringAgents(m_repConn, m_targetName, m_targetType);
      // Matching is by substring in the set's iteration order, so host "node1" also matches an
      // agent URL containing "node10" if that URL comes first.
      for (String currentAgent : agentsURL)
      {
        if (currentAgent.contains(m_agentHostName))
        {
          m_emdURL = currentAgent;
          break;
        }
      }
      
    }
    catch (Exception e)
    {
      // Any exception, including an index error from a field without a colon, is written to the
      // job output and replaced by a generic localized ProcedureException.
      outputMsg(execContext, e.getLocalizedMessage());
      throw new ProcedureException( rb.getString("PARSE_AGENT_CRED_EXCEPTION"));
    }
  }

  /**
   * Returns null when any argument is null or blank, an empty list when the search finds nothing
   * (a failed search throws), and otherwise only instance-scope ExaCLICred credentials whose ExaCLIUserName
   * matches userName.
   */
  public List<EMCredentialInfo> getTargetCredsList(String targetName, String targetType, String userName)
    {
      List<EMCredentialInfo> credsList = null;
      List<EMCredentialInfo> resultList = new ArrayList<EMCredentialInfo>();
      if (userName == null || userName.trim().equals("") || targetName == null 
	    || targetName.trim().equals("") || targetType == null || targetType.trim().equals(""))
      {
        return credsList;
      }
      
      EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      // The filter includes only ExaCLICred credentials whose ExaCLIUserName column is in
      // userList, which holds just the single user name.
      EMCredFilterCriteria credfilter = EMCredentialObjectFactory.createFilterCriteria();
      List<String> userList = new ArrayList<String>();
      userList.add(userName);
      
      String credType = "ExaCLICred";
      String credColumnUser = "ExaCLIUserName";
      credfilter.setCriteria(credType, credColumnUser, userList, EMCredFilterCriteria.FilterOption.INCLUDE_CRED); 
      
      List<String> credTypeList = new ArrayList<String>();
      credTypeList.add("ExaCLICred");
      
      try
      {
        // Searches the target-level named credentials of type ExaCLICred for this target with the
        // user-name filter above.
        credsList = cs.searchNamedCredentials("TARGETS", targetName, targetType, targetType, credTypeList, null, credfilter);
      } catch (EMCredentialException e)
      { 
        // A search failure is logged and rethrown, so the caller fails the step.
        mLogger.severe("Exception in getCredsList():" + targetName + "," + targetType +"): ");
        throw new IllegalStateException(e.getMessage(), e);
      }
      
      //keep only instance-scope credentials
      if (credsList != null)
      {
        for (EMCredentialInfo credInfo : credsList)
        {
          // Only instance-scope entries are kept; a null search result leaves resultList empty.
          if (credInfo.getCredScope().equals(EMCredentialInfo.CredScope.CRED_SCOPE_INSTANCE))
            resultList.add(credInfo);
        }
      }
      return resultList;      
    }  
    
    /** Given the credential info, get the respective credential
   * 
   * @param credInfo
   * @return EMCredential
   */
  public EMCredential getEMCredential(EMCredentialInfo credInfo)
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredential cred = null;
    
    try 
    {
      // An EMCredentialException is logged and leaves cred null, which changeCellPasswordRef
      // treats as a failed update.
      String credGuid = credInfo.getCredentialGuid();
      cred = cs.getCredentialReference(credGuid).getCredential();

      
    } catch (EMCredentialException e)
    {
      mLogger.severe("Exception in getEMCredential()");
    }
    return cred;
  }

  /** Given the target name/target type, get the respective monitoring credentials
   * 
   * @param target
   * @param type
   * @return EMCredential
   */
  public EMCredential getEMMonitoringCredential(String target, String type)
  {
    EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredential cred = null;
    try 
  {
    // Reads through the security context's own connection, not m_repConn.
    Connection repConn = EMSecurityContext.getConnection();
    cred = cs.getMonitoringCredential(repConn, target, type,"ExaCLIMonitoringCreds");
  } catch (SQLException e)
  {
    mLogger.severe("Exception in getEMMonitoringCredential() for target: " + target + " type: " + type);
    throw new IllegalStateException(e.getMessage(), e);
  } catch (EMCredentialException ece)
  {
    mLogger.severe("Exception in EMCredsUtil.getEMMonitoringCredential() for target: " + target + " type: " + type);
    // MonitoringCredNotSet is swallowed, so the method returns null and the caller reports that no
    // monitoring credential was found; any other credential or SQL error becomes an
    // IllegalStateException.
    if (ece.getErrorCode() != EMCredentialException.ErrorCode.MonitoringCredNotSet)
      throw new IllegalStateException(ece.getMessage(), ece);
  }
    return cred;
  }
    
    private void outputMsg(ExecutionContext ctx, String msg)
    {
      try
      {
        // Two newlines leave a blank line between messages in the job output; an exception while
        // writing is logged as an incident and does not fail the step.
        ctx.writeOutput(msg + "\n\n");
      } catch (Exception e)
      {
        mLogger.incident(e.toString(), e);
      }
    }
}
