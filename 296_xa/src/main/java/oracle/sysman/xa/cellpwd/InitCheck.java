/*
 * Runs as a job-procedure step that reads the password-change inputs from the execution data and
 * echoes them to the job output with the passwords masked. It then runs a fixed chain of checks
 * before the change goes ahead. verifyTargetType goes first because it fills m_cellMembers, and
 * the version, agent-credential and metric-source checks all loop over that list or index into it.
 * Any failed check raises a ProcedureException, which execute wraps again. When every check
 * passes, the cell names are written into the "cellList" target list, each with type
 * "oracle_exadata" and a "username" property.
 */
package oracle.sysman.xa.cellpwd;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.NLSedString;
import oracle.sysman.emSDK.core.job.procedure.Function;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManager;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.VariableDef;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.execution.ExecutionData;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.sec.credstore.types.host.HostCreds;
import oracle.sysman.emSDK.core.util.jdbc.EMConnection;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.DbMachineUtil;
import oracle.sysman.xa.common.TestDiscoveryTargetCreds;

/**
 * The instance fields are set by execute and read by the private checks, so they carry one run's
 * inputs and connection between those calls.
 */
public class InitCheck implements Function
{
	private static Logger mLogger = Logger.getLogger(InitCheck.class);
	
	/**
	 * Taken from the execution context in execute and used by every repository lookup below; this
	 * class never closes it.
	 */
	private Connection m_repConn = null;	
	private String m_targetName = null;
	private String m_targetType = null;
	private String m_emUser = null;
	private String m_changeAtTgt = null;
	private String m_updateTgtRefs = null;
	private String m_hostCreds = null;
	private String m_userName = null;
	private String m_oldPassword = "";
	private String m_newPassword = "";
	private String m_updateGlobalRefs = "";
	/**
	 * Stays null until verifyTargetType runs, which either assigns a fresh list or throws.
	 */
	private List<String> m_cellMembers = null;
	/**
	 * Binds the target name as parameter 1 and the type as parameter 2 to look up the target's
	 * GUID in the repository.
	 */
	public final String EM_TARGET_CHECK="select mgmt_target.get_target_guid( target_name_in =>? , target_type_in=>?) from dual";
	/**
	 * Used as the type for cell version lookups, agent lookups, metric-source lookups and the
	 * targets added to cellList.
	 */
	public final String CELL_TARGET_TYPE = "oracle_exadata";
	private ResourceBundle rb =null;
	private Locale locale = null;
	
	/**
	   * Returns the display message corressponding to passed string.
	   *
	   * @param  value
	   * @return String
	   *
	   *
	   */
	  private String getDisplayMsg(String value)
	  {
	    // Maps the flag "1" to the bundle's YES text and "0" to NO. Any other value, such as a
	    // user name, is returned unchanged, and null comes back as null because equals is called
	    // on the literal.
	    if ("1".equals(value))
	    {
	      return rb.getString("YES");
	    }
	    else if ("0".equals(value))
	    {
	      return rb.getString("NO");
	    }
	    return value;
	  }
	
	  /**
	   * Falls back to the English label when a variable definition has no display name or was not
	   * found.
	   */
	  private String getNLSedStringValue(NLSedString nlsStr, String defaultValue)
	  {
		  if(nlsStr!=null)
		  {
			  return nlsStr.getString();
		  }
		  else 
		  {
			  return defaultValue;
		  }
	  }
	public Object execute(ExecutionContext execContext, Object[] params)throws ProcedureException 
	{
		EMConnection repConn = null;
		
		// The locale comes from the current execution context so that bundle messages follow the
		// user's language. rb must be loaded here before any helper method runs, because they all
		// read it.
		locale = EMExecutionContext.getExecutionContext().getLocale();
		
		 rb = ResourceBundle.getBundle("oracle.sysman.xa.cellpwd.rsc.UpdateCellPwdProcedureMsg", locale);
		
		try {

			repConn = (EMConnection) execContext.getConnection();
			if (repConn != null) {
			m_repConn = repConn;
			ProcedureManager procManager = ProcedureManagerFactory.instance(repConn).getManager();
			if (procManager != null) {
			ExecutionData execData = execContext.getExecutionData();
			// Each getVar result is dereferenced directly, so a missing variable raises a
			// NullPointerException, which the Throwable handler below wraps.
			Variable<ScalarValue> targetNameVar = execData.getVar("targetName");
			ScalarValue targetNameVal = (ScalarValue) targetNameVar.getValue();
			m_targetName = targetNameVal.getActualValue();
			
			Variable<ScalarValue> tgtTypeVar = execData.getVar("targetType");
			ScalarValue tgtTypeVal = (ScalarValue) tgtTypeVar.getValue();
			m_targetType = tgtTypeVal.getActualValue();
			
			Variable<ScalarValue> emUserVar = execData.getVar("emuser");
			ScalarValue emUserVal = (ScalarValue) emUserVar.getValue();
			m_emUser = emUserVal.getActualValue();
			
			Variable<ScalarValue> changeAtTargetVar = execData.getVar("changeAtTarget");
			ScalarValue changeAtTargetVal = (ScalarValue) changeAtTargetVar.getValue();
			m_changeAtTgt = changeAtTargetVal.getActualValue();
			
			Variable<ScalarValue> updateTgtRefsVar = execData.getVar("updateTgtRefs");
			ScalarValue updateTgtRefsVal = (ScalarValue) updateTgtRefsVar.getValue();
			m_updateTgtRefs = updateTgtRefsVal.getActualValue();
			
			Variable<ScalarValue> hostCredsVar = execData.getVar("agentCreds");
			ScalarValue hostCredsVal = (ScalarValue) hostCredsVar.getValue();
			m_hostCreds = hostCredsVal.getActualValue();
			String hostcredsDisplay = m_hostCreds;
			// mask the password part of the credentials before it is shown
			if(hostcredsDisplay.indexOf("HostPassword")!=-1)
			{
				// Everything from the first "HostPassword" on is replaced. For example,
				// "HostName:h1;HostUserName:u;HostPassword:p" is shown as
				// "HostName:h1;HostUserName:u;HostPassword:******".
				hostcredsDisplay = hostcredsDisplay.substring(0,hostcredsDisplay.indexOf("HostPassword"))+"HostPassword:******";
			}
			Variable<ScalarValue> oldPasswordVar = execData.getVar("oldPassword");
			ScalarValue oldPasswordVal = (ScalarValue) oldPasswordVar.getValue();
			m_oldPassword = oldPasswordVal.getActualValue();
			
			Variable<ScalarValue> newPasswordVar = execData.getVar("newPassword");
			ScalarValue newPasswordVal = (ScalarValue) newPasswordVar.getValue();
			m_newPassword = newPasswordVal.getActualValue();
			
			Variable<ScalarValue> usernameVar = execData.getVar("username");
			ScalarValue usernameVal = (ScalarValue) usernameVar.getValue();
			m_userName = usernameVal.getActualValue();
			
			Variable<ScalarValue> updateGlobalRefsVar = execData.getVar("updateGlobalRefs");
			ScalarValue updateGlobalRefsVal = (ScalarValue) updateGlobalRefsVar.getValue();
			m_updateGlobalRefs = updateGlobalRefsVal.getActualValue();
			
			NLSedString targetNameDisplay = null;
			NLSedString targetTypeDisplay=null;
			NLSedString changeAtTgtDisplay = null;
			NLSedString updateTgtRefsDisplay = null;
			NLSedString hostCredsDisplay = null;
			NLSedString oldPasswordDisplay = null;
			NLSedString newPasswordDisplay = null;
			NLSedString userNameDisplay = null;
			NLSedString updateGlobalRefsDisplay = null;
			
			// Names are matched case-insensitively. Any definition that is not found leaves its
			// display name null, and that row falls back to its default label.
			for (VariableDef vDef : execData.getProcedure().getVariableDefs()) {
				if (vDef.getName().equalsIgnoreCase("targetName")) {
					targetNameDisplay = vDef.getDisplayName();
				}
				else if (vDef.getName().equalsIgnoreCase("targetType")) 
				{
					targetTypeDisplay = vDef.getDisplayName();					
				}
				else if (vDef.getName().equalsIgnoreCase("changeAtTarget")) 
				{
					changeAtTgtDisplay = vDef.getDisplayName();			
				}
				else if(vDef.getName().equalsIgnoreCase("updateTgtRefs"))
				{
					updateTgtRefsDisplay = vDef.getDisplayName();						
				}
				else if(vDef.getName().equalsIgnoreCase("agentCreds"))
				{
					hostCredsDisplay = vDef.getDisplayName();						
				}
				else if(vDef.getName().equalsIgnoreCase("oldPassword"))
				{
					oldPasswordDisplay = vDef.getDisplayName();						
				}
				else if(vDef.getName().equalsIgnoreCase("newPassword"))
				{
					newPasswordDisplay = vDef.getDisplayName();						
				}
				else if(vDef.getName().equalsIgnoreCase("username"))
				{
					userNameDisplay = vDef.getDisplayName();						
				}
				else if(vDef.getName().equalsIgnoreCase("updateGlobalRefs"))
				{
					updateGlobalRefsDisplay = vDef.getDisplayName();						
				}			
				
			}
			
			String paramInfo = MessageFormat.format(rb.getString("DP_PARAMS_OUTPUT"),m_emUser);
			execContext.writeOutput(paramInfo+"\n\n");
			
			execContext.writeOutput(getNLSedStringValue(targetNameDisplay,"Target Name") +"  :   "+m_targetName+"\n");
			execContext.writeOutput(getNLSedStringValue(targetTypeDisplay,"Target Type") +"  :   "+m_targetType+"\n");
			execContext.writeOutput(getNLSedStringValue(hostCredsDisplay,"Agent Host Credentials") +"  :   "+hostcredsDisplay+"\n");
			execContext.writeOutput(getNLSedStringValue(changeAtTgtDisplay,"Change Target Password") +"  :   "+
					getDisplayMsg(m_changeAtTgt)+"\n");
			execContext.writeOutput(getNLSedStringValue(updateTgtRefsDisplay,"Update Target Level Credentials") +"  :   "+
					getDisplayMsg(m_updateTgtRefs)+"\n");
			execContext.writeOutput(getNLSedStringValue(userNameDisplay,"User Name") +"  :   "+
					getDisplayMsg(m_userName)+"\n");
			// The two password rows always print a fixed mask and never the entered values.
			execContext.writeOutput(getNLSedStringValue(oldPasswordDisplay,"Old Password") +"  :   "+"******\n");
			execContext.writeOutput(getNLSedStringValue(newPasswordDisplay," New Password") +"  :   "+"******\n");
			execContext.writeOutput(getNLSedStringValue(updateGlobalRefsDisplay,"Update Global Credential References")+" : "+getDisplayMsg(m_updateGlobalRefs)+"\n\n");
			
			 // The order is required. verifyTargetType builds m_cellMembers, verifyTargetExists
			 // first rejects a run where neither action flag is "1", and verifyTargetVersion loops
			 // over the cells.
			 verifyTargetType(execContext);
			 verifyTargetExists(execContext);
			 verifyTargetVersion(execContext);		
			 
			 if(m_cellMembers==null)
			 {
				 throw new ProcedureException(rb.getString("NO_CELL_ERROR"));
			 }
			 outputMsg(execContext, rb.getString("UPDATE_CELL_LIST"));
			 for(String cell: m_cellMembers)
			 {
				 execContext.writeOutput(cell+"\n");
			 }
			 execContext.writeOutput("\n\n");
			 
			 // The agent credentials are tested against a monitoring agent of the first cell only,
			 // so they must work on the host that monitors it.
			 verifyAgentHostCred(execContext);
			 verifyMetricSource(execContext);
			 TargetList tgtList = execData.getTargetList("cellList");
			 // Clearing first makes the list hold only this run's cells, whatever the procedure
			 // carried in before.
			 tgtList.getValues().clear();
			 for(String cell: m_cellMembers)
			 {
				 Target tgt = tgtList.createTarget();
				 tgt.setName(cell);
				 tgt.setType(CELL_TARGET_TYPE);
				 // Every cell gets the same user name from the "username" input.
				 ScalarValue username = procManager.createScalarValue(m_userName);
				 tgt.setProperty("username", username);
				 tgtList.add(tgt);				 			 				 
			 }
			}
			}
		} 

		catch (Throwable ex) {
			// Catching Throwable also catches the ProcedureExceptions raised by the checks. They
			// are wrapped again with the same message and kept as the cause.
			throw new ProcedureException(ex.getMessage(),ex);
		}
		outputMsg(execContext, rb.getString("INIT_CHECK_SUC"));
		return null;
	}
	
	private void verifyTargetExists(ExecutionContext ctx) throws ProcedureException {
		// check if the target name is valid in repository
		if (!m_changeAtTgt.equals("1") && !m_updateTgtRefs.equals("1")) {
			throw new ProcedureException(rb.getString("NO_ACTION_TOPERF"));

		}
		outputMsg(ctx, MessageFormat.format(rb.getString("VERIFY_TARGET_EXIST"), m_targetName));
		Statement stmt = null;
		PreparedStatement pstmt = null;
		ResultSet rs = null;
		try {
			// Only an SQLException from this query is reported as a missing target, formatted with
			// the name and the type.
			pstmt = m_repConn.prepareStatement(EM_TARGET_CHECK);
			pstmt.setString(1, m_targetName);
			pstmt.setString(2, m_targetType);
			rs = pstmt.executeQuery();
		} catch (SQLException e) {
			Object[] args = { m_targetName, m_targetType };
			throw new ProcedureException(MessageFormat.format(rb.getString("TARGET_DOES_NOT_EXIST_ERR"), args));
		} finally {
			JDBCUtil.close(pstmt, rs);
			JDBCUtil.close(stmt, rs);
		}
		outputMsg(ctx, rb.getString("COMPLETED"));
	}

	private void verifyTargetType(ExecutionContext ctx) throws ProcedureException {
		// check that the target type is one of the supported types
		 outputMsg(ctx, rb.getString("VERIFY_TARGET_TYPE"));
		// Five types are accepted here with an exact, case-sensitive match, while the branches
		// below compare with equalsIgnoreCase.
		if("oracle_exadata".equals(m_targetType) || "oracle_dbmachine".equals(m_targetType) || "oracle_si_rack".equals(m_targetType)|| 
				"oracle_exadata_grid".equals(m_targetType) || "oracle_exadata_dbsys".equals(m_targetType))
		 {
		       // as long as one of these types is fine
		 }
		 else
		 {
			 throw new ProcedureException(
					 MessageFormat.format(rb.getString("UNSUPPORTED_TARGET_TYPE"),m_targetType)
					 );
		 }
		 // A new list is built on each call, so members from an earlier call never carry over.
		 m_cellMembers = new ArrayList<String>();
		// get target members
		  if("oracle_si_rack".equalsIgnoreCase(m_targetType) ) {
			    List<String> cellMap = DbMachineUtil.getCellMembers(m_targetName, "oracle_si_rack", m_repConn);     
			    if(cellMap==null || cellMap.size() == 0)
				{
					throw new ProcedureException(MessageFormat.format(rb.getString("NO_CELL_MEMBER_FOUND"),m_targetName));
				}
			    m_cellMembers.addAll(cellMap);			    
		  }
		 else if("oracle_dbmachine".equalsIgnoreCase(m_targetType))
		 {
		     // For a dbmachine the members come back grouped by type, and only the
		     // "oracle_exadata" group is taken as cells.
		     Map<String,Set<String>>cellMap= DbMachineUtil.getDBMMembers(m_targetName, "oracle_exadata", m_repConn);    
		     if(cellMap==null || cellMap.size() == 0)
				{
					throw new ProcedureException(MessageFormat.format(rb.getString("NO_CELL_MEMBER_FOUND"),m_targetName));
				}
		     m_cellMembers.addAll(cellMap.get("oracle_exadata"));
		 }
		 else if("oracle_exadata_grid".equalsIgnoreCase(m_targetType) || "oracle_exadata_dbsys".equalsIgnoreCase(m_targetType))
		 {
			   List<String> cellList = DbMachineUtil.getCellMembers(m_targetName, m_targetType, m_repConn);               
			   if(cellList==null || cellList.size() == 0)
				{
					throw new ProcedureException(MessageFormat.format(rb.getString("NO_CELL_MEMBER_FOUND"),m_targetName));
				}
			   m_cellMembers.addAll(cellList);
		 }
		 else //oracle_exadata
		 {
			 // Only "oracle_exadata" reaches this branch, so a single cell target is its own only
			 // member.
			 m_cellMembers.add(m_targetName);
		 }
		 outputMsg(ctx, rb.getString("COMPLETED"));
	}	
	
	
	private void verifyTargetVersion(ExecutionContext ctx) throws ProcedureException
	{
	   // check target version, expect to be >= 12.1.2.1.0
		outputMsg(ctx, MessageFormat.format(rb.getString("VERIFY_TARGET_VERSION"),m_targetName));
		boolean pass = true;
		// The loop runs on after a failure so that every outdated or unreadable cell is reported
		// before the single exception.
		for(String cell: m_cellMembers)
		{
			try{
				String ver = DbMachineUtil.getTargetVersionFromRepos(m_repConn, cell, CELL_TARGET_TYPE);
				// A cell passes when compareVersions returns zero or more against "12.1.2.1.0".
				boolean isNewCell = VersionUtil.compareVersions(ver, "12.1.2.1.0", 4)>=0;
				if(!isNewCell)
				{
					pass = false;
					outputMsg(ctx, MessageFormat.format(rb.getString("OLD_CELL_VERSION_ERR"), cell));					
				}
			}catch(SQLException e)
			{
				outputMsg(ctx, MessageFormat.format(rb.getString("UNABLE_TO_DERTERMINE_CELL_VERSION"),cell));
				pass = false;
			}
		}
		if(!pass)
		{
			throw new ProcedureException(rb.getString("VERIFY_TARGET_VERSION_ERR"));
		}
		outputMsg(ctx, rb.getString("COMPLETED"));
	}
	
	private void verifyAgentHostCred(ExecutionContext ctx) throws ProcedureException
	{
		// check the agent host credentials on the monitoring agent host
		  outputMsg(ctx, rb.getString("VERIFY_AGENT_CRED")); 
		  // The credential string is ';'-separated "key:value" entries. The host user name and
		  // password keep any ':' they hold; other values are cut at their first ':'.
		  String attrs[] = m_hostCreds.split(";");
		  // Trace for "HostName:h1;HostUserName:u;HostPassword:a:b": hostName is "h1",
		  // hostUserName is "u" and hostPassword is "a:b". A credential is built and the
		  // named-credential lookup is skipped.
		  String hostName ="";
		  String hostUserName = "";
		  String hostPassword = "";     
		  String hostNamedCred = "";
		  String hostCredOwner="";
		  EMCredentialReference credRef = null;
		  HostCreds hostCred = null;
		  int arrIndex=0;
		  EMSecurityContext sc = EMSecurityContext.getSecurityContext();
		  EMSecurityContext secContext = sc;
		  EMCredentialService cs = EMSecurityContext.getCredentialService();
		  TestDiscoveryTargetCreds.TestCredsOperationStatus status = TestDiscoveryTargetCreds.TestCredsOperationStatus.FAIL;
	try{
		   // first entry holds the host name, the rest are key:value credential attributes
		   hostName= attrs[arrIndex].split(":")[1];
	       arrIndex= arrIndex+1;
	       while(arrIndex<attrs.length)
	       {
	    	   if(attrs[arrIndex].split(":")[0].equals("HostUserName"))
	    	   {
	    		    hostUserName = attrs[arrIndex].split(":", 2)[1];
	    		    arrIndex++;
	    		    // The password is taken from the entry right after HostUserName, whatever its
	    		    // key. If HostUserName is the last entry, this read throws
	    		    // ArrayIndexOutOfBoundsException, which the catch below turns into
	    		    // PARSE_AGENT_CRED_EXCEPTION.
	    		    hostPassword = attrs[arrIndex].split(":", 2)[1];
		   		    hostCred = HostCreds.createHostCreds(hostUserName, hostPassword);
		   		  
	    	   }
	    	   else if(attrs[arrIndex].split(":")[0].equals("HostNamedCreds"))
	    	   {
	    		    hostNamedCred = attrs[arrIndex].split(":")[1];	    	
	    	   }
	    	   else if(attrs[arrIndex].split(":")[0].equals("HostCredsOwner"))
	    	   {
	    		    hostCredOwner = attrs[arrIndex].split(":")[1];	    		   	    	
	    	   }
		    		   // This increment also steps past the password entry that the HostUserName
		    		   // branch consumed.
		    		   arrIndex++;	    	   
	       }	       
	   // Without a user name and password, the credential comes from a named credential, and its
	   // owner defaults to the run's EM user when none was given.
	   if(hostCred==null)
	     {
	    	   sc = EMSecurityContext.getSecurityContext();         
	    	   secContext = sc;
	    	   cs = EMSecurityContext.getCredentialService();	
	    	   if (hostCredOwner == null || hostCredOwner.isEmpty())
               {
            	   hostCredOwner = m_emUser;
               }
              String hostCredGuid = cs.getCredentialId(hostCredOwner, hostNamedCred);
              credRef = cs.getCredentialReference(hostCredGuid);               
              hostCred = (HostCreds)credRef.getCredential();
	     }		       
	       // This throw is also caught below, so the user sees its text followed by
	       // PARSE_AGENT_CRED_EXCEPTION.
	       if((hostName.isEmpty() || hostCred==null))
	       {
	    	   throw new ProcedureException(rb.getString("CHECK_AGENT_CRED_INPUT"));
	       }
	       String emdUrl = "";
	       // emdUrl becomes the first agent URL, in the set's iteration order, that contains
	       // hostName as a substring. If none matches, the empty string is passed to the test.
	       Set<String> agentsURL=  DbMachineUtil.getTargetMonitoringAgents(m_repConn, m_cellMembers.get(0),CELL_TARGET_TYPE);
	       Iterator iter = agentsURL.iterator();
	       while(iter.hasNext())
	       {
	    	   String currentAgent = (String)iter.next();
	    	   if(currentAgent.contains(hostName))
	    	   { 
	    		   emdUrl = currentAgent;
	    		   break;   
	    	   }	    	   
	       }	       
	       // A named credential is tested through its reference with the async call, and directly
	       // entered user and password go through testCredsOnLocalHost.
	       if(credRef!=null)
	       {
	    	   status =
	                   TestDiscoveryTargetCreds.testCredsOnLocalHostAsync(emdUrl,
	                      credRef);
	       }
	       else
	       {
	       status =
	            TestDiscoveryTargetCreds.testCredsOnLocalHost(emdUrl,
	                      hostUserName, hostPassword);
	       }        
	       if(status!=TestDiscoveryTargetCreds.TestCredsOperationStatus.SUCCESS)
	       {
	    	   throw new ProcedureException(rb.getString("VERIFY_AGENT_CRED_ERROR"));
	       }	     
	     }catch(Exception e)
	       {
	    	   // Any failure in parsing, lookup or testing is echoed with its own message and then
	    	   // replaced by the single PARSE_AGENT_CRED_EXCEPTION.
	    	   outputMsg(ctx, e.getLocalizedMessage());
	    	   throw new ProcedureException(rb.getString("PARSE_AGENT_CRED_EXCEPTION"));	       
	       }
	}
	
	
	/**
	 * Write failures are logged as an incident and swallowed, so output problems never stop a
	 * check.
	 */
	private void outputMsg(ExecutionContext ctx, String msg)
	{
		try{
			ctx.writeOutput(msg+"\n\n");
		}catch(Exception e)
		{
			mLogger.incident(e.toString(),e);
		}
	}
	
	private void verifyMetricSource(ExecutionContext ctx) throws ProcedureException
	{
		// check that every cell is monitored through ExaCLI
			outputMsg(ctx, MessageFormat.format(rb.getString("VERIFY_METRIC_SOURCE"),m_targetName));
			boolean pass = true;
			for(String cell: m_cellMembers)
			{
				try{
					TargetInstance cellTI = TargetManager.getInstance().getTargetInstance(cell, CELL_TARGET_TYPE);
					// Only an explicit "0" marks the cell as not using ExaCLI. A missing property
					// or any other value passes.
					String exacliEnabled = cellTI.getProperty("SupportExacli");					
					if("0".equals(exacliEnabled))
					{
						pass = false;
						outputMsg(ctx, MessageFormat.format(rb.getString("MONITORED_BY_CELLCLI_ERR"), cell));								
					}
				}catch(Exception e)
				{
					// A cell whose target instance or property cannot be read also fails the
					// check, and its name is still reported.
					pass = false;
					outputMsg(ctx, MessageFormat.format(rb.getString("COLLECT_MTR_SRC_ERR"),cell));
				}
			}
			if(!pass)
			{
				throw new ProcedureException(rb.getString("VERIFY_METRIC_SOURCE_ERR"));
			}
			outputMsg(ctx, rb.getString("COMPLETED"));
		}
}
