/*
 * Updates the password stored in global named credentials of the ExaCLICred type whose ExaCLI user
 * name equals the job's "username" variable. execute reads the job variables and acts only when
 * the new password is non-empty and both "updateTgtRefs" and "updateGlobalRefs" equal "1".
 * changeGlobalRef then finds the matching credentials through getGlobalCredsList and loads each
 * one through getEMCredential. It writes the new ExaCLIPassword through the credential service and
 * commits on the connection saved in m_repConn. getDbmCount runs its own query on the execution
 * context's connection and is not called from execute.
 */
package oracle.sysman.xa.cellpwd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.ui.EMCredFilterCriteria;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;

public class UpdateGlobalCredRef implements Function
{

  private static Logger mLogger = Logger.getLogger(UpdateGlobalCredRef.class);
  private Connection m_repConn = null;
  
  private String m_targetType= "";
  private String m_userName= null;
  private String m_oldPassword="";
  private String m_newPassword="";
  private String m_updateTgtRefs = null;
  private String m_updateGlobalRefs = null;
  
  /**
   * Counts the targets of type oracle_dbmachine. Only getDbmCount runs this query.
   */
  private final String CHECK_DBM_COUNT =
      "select count(target_name) from mgmt$target where target_type = " + "'" + "oracle_dbmachine" + "'";
  
  private ResourceBundle rb = null;
  private Locale locale = null;
  
  /**
   * Entry point of procedure
   *
   * @param  execContext     ExecutionContext
   * @param  arg             arguments for scope aware function
   *
   * @return null for scope aware function
   * @exception ProcedureException if updating the global credentials fails
   */
  public Object execute(ExecutionContext execContext, Object[] arg) 
      throws ProcedureException
  {
    EMConnection repConn = null;
    // The locale and bundle are loaded before the try, so a failure here escapes without being
    // wrapped in ProcedureException.
    locale = EMExecutionContext.getExecutionContext().getLocale();
    rb =     ResourceBundle.getBundle ("oracle.sysman.xa.cellpwd.rsc.UpdateCellPwdProcedureMsg",  locale);
    
    try
    {
      repConn = (EMConnection) execContext.getConnection();
      
      if (repConn != null)
      {
        // Kept in a field so that changeGlobalRef updates credentials and commits on this same
        // repository connection.
        m_repConn = repConn;
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if(procManager != null)
        {
          ExecutionData execData = execContext.getExecutionData();
          
          Variable<ScalarValue> tgtTypeVar = (Variable<ScalarValue>) execData.getVar("targetType");
          ScalarValue tgtTypeVal = (ScalarValue) tgtTypeVar.getValue();
          m_targetType = (String) tgtTypeVal.getActualValue();
          
          Variable<ScalarValue> updateTgtRefsVar = (Variable<ScalarValue>) execData.getVar("updateTgtRefs");
          ScalarValue updateTgtRefsVal = (ScalarValue) updateTgtRefsVar.getValue();
          m_updateTgtRefs = (String) updateTgtRefsVal.getActualValue();
          
          Variable<ScalarValue> oldPasswordVar = (Variable<ScalarValue>) execData.getVar("oldPassword");
          ScalarValue oldPasswordVal = (ScalarValue) oldPasswordVar.getValue();
          m_oldPassword = (String) oldPasswordVal.getActualValue();
          
          Variable<ScalarValue> newPasswordVar = (Variable<ScalarValue>) execData.getVar("newPassword");
          ScalarValue newPasswordVal = (ScalarValue) newPasswordVar.getValue();
          m_newPassword = (String) newPasswordVal.getActualValue();
          
          //get cell username
          Variable<ScalarValue> usernameVar = (Variable<ScalarValue>) execData.getVar("username");
          ScalarValue usernameVal = (ScalarValue) usernameVar.getValue();
          m_userName = (String) usernameVal.getActualValue();

          Variable<ScalarValue> updateGlobalRefsVar = (Variable<ScalarValue>) execData.getVar("updateGlobalRefs");
          ScalarValue updateGlobalRefsVal = (ScalarValue) updateGlobalRefsVar.getValue();
          m_updateGlobalRefs = (String) updateGlobalRefsVal.getActualValue();


          // With a null or empty new password the job does nothing and writes no message.
          if (m_newPassword != null && !m_newPassword.equals("")) 
          {
            
            // A null flag makes equals throw NullPointerException here, and the catch below turns
            // it into a ProcedureException. Flags are compared only with the exact string "1".
            if (m_updateTgtRefs.equals("1"))
            {
              // If updateGlobalRefs is not "1", no credentials are touched and no message is
              // written.
              if (m_updateGlobalRefs.equals("1"))
              {
                outputMsg(execContext,rb.getString("CHK_EM_CREDS")); //checking global named credentials.
                
                int cellDbmUpdateStatus = changeGlobalRef(execContext); //updating global creds.
                if (cellDbmUpdateStatus != 0)
                {
                  throw new ProcedureException(rb.getString("UPD_GLOBAL_CRED_FAILED"));
                }
              }
            }
            else
            {outputMsg(execContext,rb.getString("SKIP_UPDATE_EM_CREDS_NO_CAR")); }
          }
        }
      }
      return null;
    }
    
    catch(Throwable ex)
    {
      // Every Throwable is wrapped here, including the ProcedureException thrown above, so the job
      // sees the original message text.
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
  
  
  /**
   * Prints message in job console.
   *
   */
  private void outputMsg(ExecutionContext ctx, String msg)
  {
    try
    {
      // Each message is followed by a blank line in the job output. A write failure is logged as
      // an incident and not rethrown, so output problems never abort the job.
      ctx.writeOutput(msg + "\n\n");
    }
    catch (Exception e)
    {
      mLogger.incident(e.toString(), e);
    }
  }
  
  
  /**
   * Updates global ref of named credentials
   */
  private int changeGlobalRef(ExecutionContext execContext)
  {
    try
    {
      EMSecurityContext sc = EMSecurityContext.getSecurityContext();
      EMCredentialService cs = EMSecurityContext.getCredentialService();
      
      boolean updated = false;
      boolean updateError = false;
      
      // When called from execute this flag is already "1". If it is anything else, only the commit
      // below runs.
      if (m_updateTgtRefs.equals("1"))
      {
        //cell only
        List<EMCredentialInfo> namedCredsList = getGlobalCredsList("oracle_exadata", m_userName);
        // A null list, which comes back for a blank username, is treated the same as an empty one
        // and leads to the "no named credential" message.
        if (namedCredsList != null && namedCredsList.size() > 0)
        {
          outputMsg(execContext,MessageFormat.format(rb.getString("NAMED_CRED_FOUND"),namedCredsList.size()));
          
          // The loop stops at the first credential that cannot be loaded or updated and returns 1.
          // In that case the commit below is skipped.
          for (int i = 0; i < namedCredsList.size(); i++)
          {
            EMCredentialInfo credInfo = namedCredsList.get(i);
            EMCredential namedCred = getEMCredential(credInfo);
            if (namedCred == null)
            {
              updateError = true;
              outputMsg(execContext,MessageFormat.format(rb.getString("ERR_UPD_NAMED_CRED"),credInfo.getCredName()));
              return 1;
            }
            try
            {
              outputMsg(execContext,MessageFormat.format(rb.getString("UPD_NAMED_CRED"),credInfo.getCredName()));
              // The attribute name must match the ExaCLICred credential type. Only the password is
              // changed; the user name stays as it was.
              namedCred.setAttributeValue("ExaCLIPassword", m_newPassword.toCharArray());
              cs.updateCredential(m_repConn, credInfo.getCredentialGuid(), credInfo, namedCred);
              mLogger.info("Action : Updated the password in the named credential "
                  + credInfo.getCredName() + " referring to the username " + m_userName + ".\n",new Object[0]);
              updated = true;
            }
            catch (EMCredentialException e)
            {
              updateError = true;
              outputMsg(execContext,MessageFormat.format(rb.getString("ERR_UPD_NAMED_CRED"),credInfo.getCredName() + " : " + e.getMessage()));
              return 1;
            }
          }
        }
        if (!updateError)
        {
          if (!updated)
            outputMsg(execContext,rb.getString("NO_NAMED_CRED_FOUND"));
          else
            outputMsg(execContext,rb.getString("UPD_NAMED_CRED_SUC"));
        }
      }
      // The commit runs on every path that reaches here without an exception, even when nothing
      // was updated.
      m_repConn.commit();
    }
    catch (Exception e)
    {
      // This also catches the IllegalStateException raised by getGlobalCredsList and a failed
      // commit, reporting each as status 1.
      outputMsg(execContext, rb.getString("UPD_CRED_EXP") + e.getMessage());
      return 1;
    }
    return 0;
  }
  
  
  /**
   * Returns list of credentials with the EXA username 
   */
  public List<EMCredentialInfo> getGlobalCredsList(String targetType, String userName)
  {
    List<EMCredentialInfo> credsList = null;
    List<EMCredentialInfo> resultList = new ArrayList<EMCredentialInfo>();
    
    // Blank or null inputs return null, not an empty list, so callers must check for null.
    if (userName == null || userName.trim().equals("") || targetType == null || targetType.trim().equals(""))
      return credsList;
    
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    
    EMCredFilterCriteria credfilter = EMCredentialObjectFactory.createFilterCriteria();
    
    List<String> userList = new ArrayList<String>();
    userList.add(userName);
    
    String credType = "ExaCLICred";
    String credColumnUser = "ExaCLIUserName";
    
    // The filter includes only ExaCLICred credentials whose ExaCLIUserName column equals userName.
    // For example, "celladmin" matches credentials for that user only.
    credfilter.setCriteria(credType, credColumnUser, userList, EMCredFilterCriteria.FilterOption.INCLUDE_CRED);
    
    List<String> credTypeList = new ArrayList<String>();
    credTypeList.add(credType);
    
    try
    {
      // The search is limited to the single credential type in credTypeList, with the target type
      // passed in both type positions.
      credsList =
          cs.searchNamedCredentials("TARGETS", "", targetType, targetType, credTypeList, null,
              credfilter);
    }
    catch (EMCredentialException e)
    {
      mLogger.severe("Exception in getCredsList():" + targetType + "): ", new Object[0]);
      // The checked credential exception is converted to an unchecked one. changeGlobalRef's
      // general Exception handler catches it.
      throw new IllegalStateException(e.getMessage(), e);
    }
    
    
    //keep only the global scope creds from the list of creds
    for (EMCredentialInfo credInfo : credsList)
    {
      // Only global-scope credentials are kept. For example, if the search returns three
      // credentials and one of them is global, the result holds that one.
      if (credInfo.getCredScope().equals(EMCredentialInfo.CredScope.CRED_SCOPE_GLOBAL))
        resultList.add(credInfo);
    }
    
    return resultList;
  }
  
  /**
   * Returns EMCredential object for given EM Credential
   */
  public EMCredential getEMCredential(EMCredentialInfo credInfo)
  {
    EMSecurityContext sec = EMSecurityContext.getSecurityContext();
    EMCredentialService cs = EMSecurityContext.getCredentialService();
    EMCredential cred = null;
    try
    {
      String credGuid = credInfo.getCredentialGuid();
      // On a credential-service error the failure is logged and null is returned. changeGlobalRef
      // treats null as an update error and stops.
      cred = cs.getCredentialReference(credGuid).getCredential();
    }
    catch (EMCredentialException e)
    {
      mLogger.severe("Exception in getEMCredential()", new Object[0]);
    }
    return cred;
  }
  
  public int getDbmCount()
  {
    
    PreparedStatement stmt = null;
    ResultSet rs = null;
    // Starts at 1, so a failed query reports one machine rather than zero.
    int count = 1;
    
    try
    {
      EMExecutionContext em = EMExecutionContext.getExecutionContext();
      Connection repConn = em.getConnection();
      stmt = repConn.prepareStatement(CHECK_DBM_COUNT);
      rs = stmt.executeQuery();
      
      // A count query yields one row; if there were more, the last row's value would win.
      while (rs.next())
        count = rs.getInt(1);
    }
    catch (SQLException e)
    {
      mLogger.severe("Exception while checking DB Machine count: " + e.getMessage(), e);
    }
    finally
    {
      // The statement and result set are always closed here. The connection obtained from the
      // execution context is left open.
      JDBCUtil.close(stmt, rs);
    }
    return count;
  }
}
