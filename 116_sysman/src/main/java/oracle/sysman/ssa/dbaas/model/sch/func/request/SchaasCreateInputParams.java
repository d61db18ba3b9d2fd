/*
 * Runs as a job step that prepares a key=value input file, scriptInputFile.txt, for a script run
 * on the referenced database's host. fetchDbDetails resolves that host and must run first, because
 * later steps use hostName, targetName and targetType. createHostTargetList then registers the
 * host with its credential in HOST_TARGET_LIST. setStageDir replaces the %emd_emstagedir%
 * placeholder in WORK_DIR with the agent's stage directory. Finally getVarValues builds the lines
 * and saveVariableValues writes them into WORK_DIR on that host.
 */
package oracle.sysman.ssa.dbaas.model.sch.func.request;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

import oracle.sysman.emSDK.agent.client.TMClient;
import oracle.sysman.emSDK.agent.client.TMClientFactory;
import oracle.sysman.emSDK.agent.client.TMEnvironment;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.job.procedure.configuration.Target;
import oracle.sysman.emSDK.core.job.procedure.configuration.TargetList;
import oracle.sysman.emSDK.core.job.procedure.exception.ProcedureException;
import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.tgt.targetaccess.TargetManager;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.dbaas.model.common.beans.TargetPropertyInputParam;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.sch.api.RemoteDatabaseConnection;
import oracle.sysman.ssa.dbaas.model.sch.func.SchaasAbstractComputeStep;
import oracle.sysman.ssa.dbaas.model.sch.impl.RemoteDatabaseConnectionImpl;
import oracle.sysman.ssa.dbaas.util.TargetPropertyCommonUtil;

/***
 * This class creates the scriptInputFile.txt input file on the database host.
 *
 */
public class SchaasCreateInputParams extends SchaasAbstractComputeStep {
	
	/**
	 * Filled by fetchDbDetails from the database target's host, and used afterwards for the target
	 * list, the agent lookup, the HOST_NAME line and the file upload.
	 */
	private String hostName;	
	
	private TargetPropertyInputParam m_tgtPropertyInputParam = null;
	private List<TargetPropertyBean> m_targetPropList        = null;
	private String targetName;
	private String targetType;
	/**
	 * Reused for both the standard and the custom property name lists inside getVarValues.
	 */
	List<String> targetPropList = null;
	public SchaasCreateInputParams() {
		super(SchaasCreateInputParams.class, false);
	}

	@Override
	public void executeStep() throws ProcedureException {
		fetchDbDetails();
		createHostTargetList();
		getLogger().fine("host : "+hostName);
		setStageDir();
		String workDir=getVariableValueAsString("WORK_DIR");
		// setStageDir only logs its failures, so an unreplaced placeholder is caught here and
		// stops the step before any file is written.
		if(workDir!=null && workDir.contains("%emd_emstagedir%"))
		{
			getLogger().severe("Unable to resolve stage directory in WORK_DIR : "+workDir);
			throwError("Unable to resolve stage directory in WORK_DIR : "+workDir);
		}
		try {
			//Gets input params related to variables.
			String appendVarValues = getVarValues();
			getLogger().fine("creating input params for host : "+hostName);
			//saves variable values into a file scriptInputFile.txt
			saveVariableValues(workDir,"scriptInputFile.txt",hostName,getHostCredRef(),appendVarValues);
			writeDebugMsgToJobLog("Created file scriptInputFile.txt at directory "+workDir+" for host "+hostName);
		} catch (RemoteOperationException e) {
			getLogger().severe("SchaasCreateInputParams step failed...",e) ;
			throwError("SchaasCreateInputParams step failed.. "+e.getMessage());
		} catch (IOException e) {
			getLogger().severe("SchaasCreateInputParams step failed...",e) ;
			throwError("SchaasCreateInputParams step failed.. "+e.getMessage());
		}catch (CommException e) {
			getLogger().severe("SchaasCreateInputParams step failed...",e) ;
			throwError("SchaasCreateInputParams step failed.. "+e.getMessage());
		} catch (SQLException e) {
			getLogger().severe("SchaasCreateInputParams step failed...",e) ;
			throwError("SchaasCreateInputParams step failed.. "+e.getMessage());
		} catch (TargetException e) {
			getLogger().severe("SchaasCreateInputParams step failed...",e) ;
			throwError("SchaasCreateInputParams step failed.. "+e.getMessage());
		}
	}

	/**
	 * Builds newline-terminated KEY=VALUE lines, e.g.
	 * "DB_CONNECT_STRING=...\nOPERATION=CREATE\nHOST_NAME=h1\n...". The standard and then the
	 * custom target property details are appended after these lines.
	 */
	private String getVarValues() throws SQLException, TargetException {
		
			String dbName = this.getVariableValueAsString("REF_DB_NAME");
			String dbType = this.getVariableValueAsString("REF_DB_TYPE");
			// Built with a null credential reference; only its connection descriptor is read here.
			RemoteDatabaseConnection rconn = new RemoteDatabaseConnectionImpl(dbName, dbType, null);		
			String cdbConnectDescriptor = rconn.getConnectionDescriptor();
			String addVarValues = "DB_CONNECT_STRING=" + cdbConnectDescriptor + "\n";
			StringBuilder additionalVars = new StringBuilder(addVarValues);
			additionalVars.append("OPERATION=CREATE\n");
			additionalVars.append("HOST_NAME=" + hostName + "\n");
			additionalVars.append("POOL_NAME=" + this.m_requestData.getPoolName() + "\n");
			additionalVars.append("TEMPLATE_NAME=" + this.m_requestData.getServiceTemplateName() + "\n");
			additionalVars.append("ORACLE_HOME=" + this.getOracleHome(targetName, targetType) + "\n");
			m_tgtPropertyInputParam = new TargetPropertyInputParam();
			// Loads the property definitions for the database target type; the standard and custom
			// definition lists are read from this object afterwards.
			m_tgtPropertyInputParam.getTgtPorpList(this.targetType);
			// Declares a local with the same name as the field, so the field behind
			// getTargetPropList is not changed by this method.
			List<TargetPropertyBean> m_targetPropList = m_tgtPropertyInputParam.getTargetPropList();
			targetPropList = this.getVariableValueAsList("TARGET_PROP_LIST", null);
			additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList, m_targetPropList, "TARGET_PROP_LIST"));
			// to get user preferred target properties
			targetPropList = this.getVariableValueAsList("CUSTOM_TARGET_PROP_LIST", executionData);
			m_targetPropList = m_tgtPropertyInputParam.getTargetPropListCustom();
			additionalVars.append(TargetPropertyCommonUtil.getTargetPropertyDetails(targetPropList, m_targetPropList, "CUSTOM_TARGET_PROP_LIST"));
			return additionalVars.toString();
	}

	// Adds the database host, with its credential, to the host target list
	private void createHostTargetList() throws ProcedureException 
	{
		// The host target is created from HOST_TARGET_LIST and only added to it after its
		// credential is attached.
		TargetList targetList = getTargetList("HOST_TARGET_LIST");
		getLogger().fine("Creating Host Target list");
		Target hostTarget = createTarget(targetList);
		writeDebugMsgToJobLog("Creating target list for host:"+hostName+"\n");			
		hostTarget.setName(hostName);
		hostTarget.setType("host");
		try 
		{
			// Attaches the step's host credential under the usage name "defaultHostCred"; a
			// CredentialException is rethrown as a ProcedureException carrying its message.
			hostTarget.addCredential("defaultHostCred", getHostCredRef());
			writeDebugMsgToJobLog("\t\t Credential usage for host target is set.\n");
		} 
		catch (CredentialException c) 
		{
			getLogger().severe("createHostTargetList failed", c);
			throw new ProcedureException(c.getMessage());
		}
		targetList.add(hostTarget);
	}

	private void fetchDbDetails() throws ProcedureException
	{
		targetName = this.getVariableValueAsString("REF_DB_NAME");
		targetType = this.getVariableValueAsString("REF_DB_TYPE");
		try 
		{
			TargetInstance m_targetInstance = TargetManager.getInstance().getTargetInstance(targetName, targetType);
			hostName = m_targetInstance.getHost();
			writeDebugMsgToJobLog("\nDatabase Host Name: "+hostName);
		} catch (TargetException e) {
			getLogger().severe("Exception occured while fetching target data. "+e.getMessage(), e);
			this.throwError("Unable to fetch target data from repository. "+e.getMessage());
		}
	}
	
	//Method to set the working directory
	private void setStageDir()
   {
	   try{
	   // Finds the agent that monitors this host, so the stage directory comes from that agent's
	   // plugin environment.
	   String emdURL= TargetManager.getInstance().getAgentEmdUrl(hostName, "host", getConn());
	   TMClient tmClient = TMClientFactory.getTMClient(emdURL);
	   TMEnvironment env = tmClient.getPluginEnvironment(null);
	   // With no environment returned, WORK_DIR is left as it was.
	   if(env!=null)
	       {
		   String workDir = env.get("emStageDir");
			String newDir=workDir;
			String oldDir= getVariableValueAsString("WORK_DIR");
			if(!SsaCommonUtil.isNullOrEmpty(oldDir))
			{
				// Backslashes are doubled because replaceFirst treats them as escapes in the
				// replacement, e.g. C:\stage must be passed as C:\\stage to come out as C:\stage.
				workDir = workDir.replace("\\", "\\\\"); 
				
				// Only the first placeholder is replaced; when WORK_DIR is empty it is set to the
				// stage directory itself.
				newDir = oldDir.replaceFirst("%emd_emstagedir%", workDir);
			}
			this.writeDebugMsgToJobLog("\nSetting Variable WORK_DIR with value :"+newDir);
			this.setVariableValue("WORK_DIR", newDir);
			}
	   }
	   catch(TargetException te)
	   {
		   this.getLogger().severe("Unable to fetch target instance. "+te.getMessage(), te);
	   }
	   catch(Exception e)
		{
			this.getLogger().severe("Unable to fetch TM client agent properties. "+e.getMessage(), e);
	   }

   }
	/**
	 * Accessors for the m_targetPropList field; getVarValues neither reads nor sets it.
	 */
	public void setTargetPropList(List<TargetPropertyBean> m_targetPropList) {
		this.m_targetPropList = m_targetPropList;
	}

	public List<TargetPropertyBean> getTargetPropList() {
		return m_targetPropList;
	}

}
