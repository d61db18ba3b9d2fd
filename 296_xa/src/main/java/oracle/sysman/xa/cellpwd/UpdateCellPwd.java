package oracle.sysman.xa.cellpwd;

import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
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
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialInfo;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialObjectFactory;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.AgentCommand;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;

/**
 * Exadata Cell Password Change Procedure
 *
 * UpdateCellPwd.java checks EM Exacli username and password 
 * provided for the specified target and updates the cell password 
 * with the new password provided.Previous password also verified.
 */

public class UpdateCellPwd implements Function
{
	private static Logger mLogger = Logger.getLogger(UpdateCellPwd.class);
  private Connection m_repConn = null;
  private String m_emUser = null;
  private String m_targetType= null;
  private String m_targetName= null;
  private String m_userName= null;
  private String m_oldPassword="";
  private String m_newPassword="";
  private String m_updateTgtRefs = null;
  private String m_changeAtTgt = null;
  private String m_hostCreds=null;
  private String m_agentHostName = null;
  private HostCreds m_agentHostCred =null;
  private String m_emdURL = null;
  private String metricSrc = null;
  
  private ResourceBundle rb = null;
  private Locale locale = null;
  
  Map<String, String> m_cellProps = null; //to be used if metric source is Rest API


  /**
   * Execute function Entry point of procedure.
   *
   * @param  execContext     ExecutionContext
   * @param  args            arguments for scope aware function
   *
   * @return null
   * @exception ProcedureException if verifying or changing the password fails
   */
  public Object execute(ExecutionContext execContext, Object[] args) 
      throws ProcedureException
  {
    EMConnection repConn = null;
    locale = EMExecutionContext.getExecutionContext().getLocale();
    rb =     ResourceBundle.getBundle ("oracle.sysman.xa.cellpwd.rsc.UpdateCellPwdProcedureMsg",  locale);
    try
    {
      repConn = (EMConnection)execContext.getConnection();
      if(repConn != null)
      {
        m_repConn = repConn;
        ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
        if(procManager != null)
        {
          ExecutionData execData = execContext.getExecutionData();
          
          Variable<ScalarValue> emUserVar = (Variable<ScalarValue>) execData.getVar("emuser");
          ScalarValue emUserVal = (ScalarValue) emUserVar.getValue();
          m_emUser = (String) emUserVal.getActualValue();
          
          Variable<ScalarValue> hostCredsVar = (Variable<ScalarValue>) execData.getVar("agentCreds");
          ScalarValue hostCredsVal = (ScalarValue) hostCredsVar.getValue();
          m_hostCreds=(String)hostCredsVal.getActualValue();
          
          Variable<ScalarValue> changeAtTargetVar = (Variable<ScalarValue>) execData.getVar("changeAtTarget");
          ScalarValue changeAtTargetVal = (ScalarValue) changeAtTargetVar.getValue();
          m_changeAtTgt = (String) changeAtTargetVal.getActualValue();
          
          Variable<ScalarValue> updateTgtRefsVar = (Variable<ScalarValue>) execData.getVar("updateTgtRefs");
          ScalarValue updateTgtRefsVal = (ScalarValue) updateTgtRefsVar.getValue();
          m_updateTgtRefs = (String) updateTgtRefsVal.getActualValue();
          
          Variable<ScalarValue> oldPasswordVar = (Variable<ScalarValue>) execData.getVar("oldPassword");
          ScalarValue oldPasswordVal = (ScalarValue) oldPasswordVar.getValue();
          m_oldPassword = (String) oldPasswordVal.getActualValue();
          
          Variable<ScalarValue> newPasswordVar = (Variable<ScalarValue>) execData.getVar("newPassword");
          ScalarValue newPasswordVal = (ScalarValue) newPasswordVar.getValue();
          m_newPassword = (String) newPasswordVal.getActualValue();
          
          Target target = execContext.getCurrentTarget();
          m_targetName = (String)target.getName();
          m_targetType = (String)target.getType();
          
          //get metric source property
          TargetInstance cellTgt = TargetManager.getInstance().getTargetInstance(m_targetName, "oracle_exadata");
          String metricSrcProp = cellTgt.getProperty("SupportExacli");
          // Starts empty so that a SupportExacli value other than "1" or "2" leaves no source
          // selected; changeCellPasswordOnTgt then reports it as unsupported.
          metricSrc = "";

          // "1" selects ExaCLI and "2" selects the REST API; only the REST path needs the cell
          // properties loaded here.
          if (metricSrcProp.equals("1")) metricSrc = "ExaCLI";
          else if (metricSrcProp.equals("2"))
          {
            metricSrc = "RESTAPI";
            m_cellProps = DbMachineUtil.getCellPropsForRestAPI(m_targetName);
          }
          //get cell username
          ScalarValue usernameVal = (ScalarValue)target.getProperty("username");
          m_userName = (String) usernameVal.getActualValue();

          // Must run before the password test, because it sets the agent host, its credential and
          // the agent URL that both cell calls use.
          parseAgentHostCred(execContext);
          
          //first test old password before changing.
          int testPassNum = testCellPassword(execContext);
          // Any nonzero result stops the job before the password is changed, so the target is
          // never changed with an old password that failed to verify.
          if(testPassNum != 0)
          {
            throw new ProcedureException(MessageFormat.format(rb.getString("PASSWORD_FAILED"),m_targetName));
          }
          else 
          {
            outputMsg(execContext,MessageFormat.format(rb.getString("PASSWORD_VERIFIED"),m_targetName));
          }
          
          //test old password succeed and change at target is enabled then change it at target.
          if(m_changeAtTgt.equals("1")) 
          {
            int changePassNum = changeCellPasswordOnTgt(execContext);
            if (changePassNum != 0)
            {
              throw new ProcedureException(MessageFormat.format(rb.getString("UPDATE_CRED_SKIPPED"),m_targetName));
            }
          }
          else 
          {
            outputMsg(execContext,MessageFormat.format(rb.getString("UPDATE_CELL_PWD_SKIP"),m_targetName));
          }
        }
      }
      return  null ; 
    }
  
    catch(Throwable ex)
    {
      throw new ProcedureException(ex.getMessage(), ex);
    }
  }
  
  /**
   *  
   *  parseAgentHostCred() method takes hostcredential name value 
   *  pair, parses the name value pair and stores the host credential
   *  and the URL of the monitoring agent on that host.
   *
   * @param  ExecutionContext  execContext variable
   * @return none
   * @exception   ProcedureException if the credential cannot be parsed
   */
  
  private void parseAgentHostCred(ExecutionContext execContext) throws ProcedureException 
  {
    
    // The value is a ';'-separated list of "key:value" pairs, and the first pair always holds the
    // agent host name, e.g. "HostName:h1;HostNamedCreds:NC1;HostCredsOwner:u". The host user name
    // and password keep any ':' they hold; other values are cut at their first ':'.
    String[] attrs = m_hostCreds.split(";"); //get the name value pair
    String hostName = "";
    String hostUserName = "";
    String hostPassword = "";
    String hostNamedCred = "";
    String hostCredOwner = "";
    HostCreds hostCred = null;
    int arrIndex = 0;
    
    EMSecurityContext sc = EMSecurityContext.getSecurityContext();
    EMSecurityContext context = sc;
    EMCredentialService cs = EMSecurityContext.getCredentialService();

    try 
    {
      hostName = attrs[arrIndex].split(":")[1];
      arrIndex++;

      for (; arrIndex < attrs.length; arrIndex++)
      {
        // A HostUserName pair must be followed directly by the password pair; the loop reads that
        // next pair here and advances past it.
        if (attrs[arrIndex].split(":")[0].equals("HostUserName"))
        {
          hostUserName = attrs[arrIndex].split(":", 2)[1];
          arrIndex++;
          hostPassword = attrs[arrIndex].split(":", 2)[1];
          hostCred = HostCreds.createHostCreds(hostUserName, hostPassword);
        }
        else if (attrs[arrIndex].split(":")[0].equals("HostNamedCreds"))
          hostNamedCred = attrs[arrIndex].split(":")[1];
        
        else if (attrs[arrIndex].split(":")[0].equals("HostCredsOwner"))
          hostCredOwner = attrs[arrIndex].split(":")[1];
      }
      
      // Explicit user and password take precedence; otherwise the named credential is looked up,
      // owned by the given owner or by the job's EM user.
      if (hostCred == null) 
      {
        sc = EMSecurityContext.getSecurityContext();
        EMSecurityContext context1 = sc;
        cs = EMSecurityContext.getCredentialService();
        
        if (hostCredOwner == null || hostCredOwner.isEmpty())
          hostCredOwner = m_emUser;
        
        String hostCredGuid = cs.getCredentialId(hostCredOwner, hostNamedCred);
        EMCredentialReference credRef = cs.getCredentialReference(hostCredGuid);
        hostCred = (HostCreds) credRef.getCredential();
      }
      
      m_agentHostName = hostName;
      m_agentHostCred = hostCred;
      
      //getting the emd for the agent hostname
      Set<String> agentsURL = DbMachineUtil.getTargetMonitoringAgents(m_repConn, m_targetName, m_targetType);
      Iterator iter = agentsURL.iterator();
      // The first monitoring agent URL that contains the host name is used as a plain substring
      // match; if none matches, m_emdURL stays null.
      while (iter.hasNext()) 
      {
        String currentAgent = (String)iter.next();
        if (currentAgent.contains(m_agentHostName)) 
        {
          m_emdURL = currentAgent;
          break;
        }
      }
    } 
    catch (Exception e)
    {
      outputMsg(execContext,e.getLocalizedMessage());
      throw new ProcedureException(rb.getString("PARSE_AGENT_CRED_EXCEPTION"));
    }
  }
  
  /**
   *  
   *  testCellPassword() method tests the old password that is being
   *  modified.
   *
   * @param  ExecutionContext  execContext variable
   * @return int, indicates success or failure.
   * @exception   none
   */
  private int testCellPassword(ExecutionContext execContext)
  {
    TestDiscoveryTargetCreds.TestCredsOperationStatus tResult = null;
    List<String> failureReason = new ArrayList<String>();
    try
    {
      //Test old password
      //Create Credentials for the host agent.
      EMCredentialInfo hostCredInfo = EMCredentialObjectFactory.createCredentialInfo();
      hostCredInfo.setTargetName(m_agentHostName);
      hostCredInfo.setTargetType("host");
      EMCredentialReference agentCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(m_agentHostCred,hostCredInfo , null, null);
      TMAuthScheme authScheme = agentCredRef.getTMAuthScheme(m_emdURL);
      
      AgentCommand agent = new AgentCommand(m_emdURL);
      // Uses the old password, so the credentials currently in use are verified before anything
      // changes.
      tResult = DbMachineUtil.testCredOnCell(m_targetName, m_userName, m_oldPassword, m_emdURL, authScheme, failureReason, metricSrc, m_cellProps);
      
    }
    catch (Exception e)
    {
      mLogger.info("Test cell password encountered exception : "+e.getMessage(), new Object[0]);
      outputMsg(execContext,MessageFormat.format(rb.getString("INCORRECT_CELL_PWD"),m_targetName));
      return 1;
    }
    
    
    if ( TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS.equals(tResult) ){
      return 0;
    }
    else
    {
      // A failed status with no reasons gives no console message here; the caller still stops the
      // job.
      if (failureReason.size() > 0)
      {
        outputMsg(execContext,MessageFormat.format(rb.getString("INCORRECT_CELL_PWD"),m_targetName));
        mLogger.info("Test cell password failed:  " + failureReason.toString(),new Object[0]);
      }
      return 1;
    }
  }
  
  /**
   *  
   *  changeCellPasswordOnTgt() method changes the cell password at 
   *  target if specified, now it can be exacli or REST based.
   *
   * @param  ExecutionContext  execContext variable
   * @return int, indicates success or failure.
   * @exception   none
   */
  private int changeCellPasswordOnTgt(ExecutionContext execContext)
  {
    outputMsg(execContext,MessageFormat.format(rb.getString("CHG_CELL_PWD"),m_targetName));
    String output = "";
    try
    {
      //create credentials
      EMCredentialInfo hostCredInfo = EMCredentialObjectFactory.createCredentialInfo();
      hostCredInfo.setTargetName(m_agentHostName);
      hostCredInfo.setTargetType("host");
      EMCredentialReference agentCredRef = EMCredentialObjectFactory.createCredentialReferenceUsingNewCred(m_agentHostCred,hostCredInfo , null, null);
      TMAuthScheme agentAuthScheme = agentCredRef.getTMAuthScheme(m_emdURL);
      mLogger.info("metricSrc is " + metricSrc, new Object[0]);
      // Only the source read in execute selects the path; an unknown source is logged and counted
      // as success so the job goes on.
      if (metricSrc.equals("ExaCLI"))
        output = DbMachineUtil.issueUpdatePwdExaCLICmd(m_targetName, m_userName, m_oldPassword, m_newPassword, m_emdURL, agentAuthScheme);
      else if (metricSrc.equals("RESTAPI")) 
      {
        mLogger.info("using RESTful API", new Object[0]);
        // The cell properties are read again here, instead of using the copy loaded in execute.
        Map<String,String> cellProps = DbMachineUtil.getCellPropsForRestAPI(m_targetName);
        output = DbMachineUtil.issueUpdatePwdCellRestAPICall(m_targetName, m_userName, m_oldPassword, m_emdURL, agentAuthScheme, true, cellProps, m_newPassword);
      }
      else
      {
        String errMsg = "Monitoring mechanism for " + m_targetName + " is unsupported: " + metricSrc;
        outputMsg(execContext,errMsg);
        mLogger.severe(errMsg, new Object[0]);
        return 0; //don't fail on update cred
      }
      mLogger.info(output, new Object[0]);
      //a failure is reported as an XML fault document; strip anything before it
      if (output.contains("fault"))
      {
        // Cuts the output down to the XML starting at the first '<' before the error text is
        // pulled out of it.
        output = output.substring(output.indexOf("<"));
        String cliErr = DbMachineUtil.getCliErrorMsg(output);
        outputMsg(execContext,MessageFormat.format(rb.getString("UPDATE_CELLPASSWORD_ON_TGT_ERR"),m_targetName, cliErr));
        return 1;
      }

    }
    catch (Exception e)
    {
      mLogger.info("Exception during change cell password", new Object[0]);
      String exMsg = e.getMessage();
      // Exception messages that carry a fault document are parsed like regular output; any other
      // message is shown as it is.
      if (exMsg != null && exMsg.contains("fault") && exMsg.indexOf("<") >= 0)
      {
        String cliErr = exMsg.substring(exMsg.indexOf("<"));
        cliErr = DbMachineUtil.getCliErrorMsg(cliErr);
        outputMsg(execContext,MessageFormat.format(rb.getString("UPDATE_CELLPASSWORD_ON_TGT_ERR"),m_targetName, cliErr));
      }
      else
      {
        outputMsg(execContext,MessageFormat.format(rb.getString("UPDATE_CELLPASSWORD_ON_TGT_ERR"),m_targetName, exMsg));
      }
      return 1;
    }
    
    outputMsg(execContext,MessageFormat.format(rb.getString("PASSWORD_CHG_SUC"),m_targetName));
    return 0;
  }


  /**
   *  
   *  outputMsg() method writes out the checking status message in the job console.
   *
   * @param  ExecutionContext  ctx
   * @param String  msg
   * @return none
   * @exception   none
   */
  private void outputMsg(ExecutionContext ctx, String msg)
  {
    try
    {
      // Console errors are only logged, so a failed write never changes the result of the job.
      ctx.writeOutput(msg + "\n\n");
    }
    catch (Exception e)
    {
      mLogger.incident(e.toString(), e);
    }
  }


}
