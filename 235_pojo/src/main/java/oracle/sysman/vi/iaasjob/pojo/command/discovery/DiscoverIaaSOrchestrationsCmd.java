/*
 * Reconciles the orchestrations that the Nimbula site reports with the orchestration targets in
 * the EM repository, as a job command. It checks parameters, registers the job execution with CFW,
 * validates the site credentials and lists the site's orchestrations keyed by site name plus
 * orchestration name. It then reads the repository's orchestration targets and their CFW service
 * instances as CLOUD_ENGINE_USER and keeps only those that Nimbula also reports. The kept targets
 * get FULL_TARGET for the current user and are registered under the request id, after which
 * VIEW_TARGET is revoked and FULL_TARGET is granted again. The connection and currentEmUser fields
 * are set in executeIaasCommand before any helper reads them.
 */
package oracle.sysman.vi.iaasjob.pojo.command.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.Orchestration;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.cred.exception.CredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.iaasjob.pojo.command.AbstractIaasCommand;
import oracle.sysman.vi.iaasjob.pojo.command.Util;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;

public class DiscoverIaaSOrchestrationsCmd extends AbstractIaasCommand {

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger
			.getLogger(DiscoverIaaSOrchestrationsCmd.class);
	
	/**
	 * @return logger for this command
	 */
	@Override
	protected Logger getLogger() {
		return logger;
	}
	
	/**
	 * Set from site preferences in executeIaasCommand and used only to build the
	 * NimbulaResourceManager.
	 */
	private ViCredential credential;
	/**
	 * The grantee of the grant and revoke calls, so it must be set before them.
	 */
	private String currentEmUser;
			
	@Override
	protected int[] executeIaasCommand(HashMap commandParameters) {
		try {
			// A missing key throws on toString and ends in the generic catch with {4}.
			String targetName = commandParameters.get("targetName").toString();
			String targetType = commandParameters.get("targetType").toString();
			List<String>registerOrchestrations = new ArrayList<String>();
			String requestId = commandParameters.get("requestId").toString();
			boolean bIsValid = true;
			
			//Validating all the incoming parameters
			bIsValid = isParamValid(targetName);
			if (bIsValid)
				bIsValid = isParamValid(targetType);
			if (bIsValid)
				bIsValid = isParamValid(requestId);
			if (!bIsValid) {
				// Invalid parameters return {3, 2} before any connection is taken.
				return new int[] { 3, 2 };
			}
			connection = EMSecurityContext.getConnection();
			//Register job execution Guid with CFW
			bIsValid = Util.registerJobExecutionGuid(cmdManager, cmdName, requestId, connection);			
			if(!bIsValid) {
				writeJobOutput("Error registering the Job/DP execution Guid with CFW!");
				}
			currentEmUser = EMSecurityContext.getSecurityContext().getEMUser();
			
			// A failed credential check returns {3, 2} before the site is contacted.
			bIsValid = Util.validateCredential(targetName);
			if(!bIsValid){
				writeJobOutput("Invalid Oracle Compute site credentials!");
				return new int[] { 3, 2 };			
			}
			
			//get site specific credentials through preferences
			credential = Util.getSitePrefCredentials(targetName);
			NimbulaResourceManager nrm = new NimbulaResourceManager (new ManageableEntity(targetType,targetName),
					credential.getUserName(),credential.getPassword());
			
			//Get all the orchestrations from nimbula
			List<Orchestration> orchestrations = new ArrayList<Orchestration>();
			// The passed list receives the orchestrations, and its size is logged next.
			nrm.listResources(null, null, null, Orchestration.class, orchestrations,true);
			writeJobOutput("Total number of orchestrations retrieved from Nimbula is " + orchestrations.size());
			Map<String, Orchestration> orchestrationMap = new HashMap<String, Orchestration>();
			for(Orchestration orch : orchestrations){
				writeJobOutput("Retrieved orchestration "+orch.getName());
				// Keys join site and orchestration name with no separator, so "s1" and "orchA"
				// give "s1orchA", the form that the repository names are matched against below.
				orchestrationMap.put(targetName+orch.getName(), orch);
			}
				
			//Fetch all the orchestrations in EM repository and grant privileges to orchestrations returned from Nimbula
			ListAllTargets lorch = new ListAllTargets(connection, targetName, null,
					oracle.sysman.vi.iaas.pojo.ListAllTargets.TargetType.ORCHESTRATIONS);			
			// The lookup runs as CLOUD_ENGINE_USER; both its name list and its service-instance
			// set are read afterwards.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", lorch);
				
			List <String> allOrchestrations = lorch.getAllTargets();
			Set<CfwServiceInstance> insts = lorch.getServiceInstances();
					
			// Repository targets that Nimbula does not report are neither granted nor registered.
			for(String allOrch : allOrchestrations){
				if(orchestrationMap.containsKey(allOrch)){
					registerOrchestrations.add(allOrch);
				}
			}					
			
			// Filters the repository's service instances by target name with the same key map, so
			// only those matched in Nimbula are registered.
			Set<CfwServiceInstance>instancesToRegister = new HashSet<CfwServiceInstance>();
			Iterator<CfwServiceInstance>iterator = insts.iterator();
			while(iterator.hasNext()){
				CfwServiceInstance csi = iterator.next();
				if(orchestrationMap.containsKey(csi.getTargetName()))
					instancesToRegister.add(csi);
			}
			
			//Grant privileges to orchestrations
			grantPrivileges(registerOrchestrations);
			//Register orchestrations with CFW
			registerAsServiceInstances (instancesToRegister, requestId, targetName);
			// revokePrivileges swallows its own exceptions, so the second grant still runs.
			revokePrivileges(registerOrchestrations);
			grantPrivileges(registerOrchestrations);			
		}  catch (SQLException e) {
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4, 7 };
		} catch (ViServiceException e) {
			// Only a fixed message is written here, not the stack trace.
			writeJobOutput("Invalid Oracle Compute site credentials in preferences and orchestrations cannot be discovered!");
			return new int[] { 4, 2 };
		} catch (CredentialException e) {
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4, 2 };
		} catch (EMCredentialException e) {
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4, 2 };
		} catch (ResourceHandlingException e) {
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4 };
		} catch (Exception e) {
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4 };
		}

		return new int[] { 5, 0 };
	}
	
	/**
	 * Verify user incoming parameters are not invalid or empty
	 * 
	 * @param param
	 * @return Boolean signifying valid or invalid parameters
	 */
	private boolean isParamValid(String param) {
		if (param == null || param.length() == 0) {
			writeJobOutput("Invalid params");
			return false;
		} else
			return true;
	}
	
	/**
	 * Registers the given service instances as they stand under the site's GUID, with the request
	 * id parsed as an int. An empty set is still passed through, and the CFW context is removed in
	 * the finally block.
	 */
	private void registerAsServiceInstances (Set<CfwServiceInstance> insts, String requestId, String resourceProviderName) throws RequestException, SQLException, Exception {
		try {
			CfwContext.setContext(connection,
					EMExecutionContext.getExecutionContext().getLocale(),cmdManager.getJobOwner());
			RequestManagerFactory rmf = RequestManagerFactory.getInstance();
			RequestManager reqMgr = rmf.getRequestManager();

			Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = new HashMap<String, Set<CfwServiceInstance>>();
			// Resolves the site's GUID as an oracle_nimbula_site target; this GUID is the single
			// map key.
			String resourceProviderGuid = Util.getTargetGuid(getConnection(), resourceProviderName, "oracle_nimbula_site");
			
			rscProvGuidToServices.put(resourceProviderGuid, insts);
			reqMgr.registerServiceInstance(Integer.parseInt(requestId),
					rscProvGuidToServices);
		} finally {
			CfwContext.removeContext();
		}
	}
	
	/**
	 * Skips an empty list, otherwise grants FULL_TARGET on each oracle_nimbula_orchestration
	 * target to currentEmUser, running as CLOUD_ENGINE_USER.
	 */
	private void grantPrivileges (List <String> grantOrchestrations) throws Exception{
		
		if(grantOrchestrations.size() < 1)
			return;
		
		List<ManageableEntity> targets = new ArrayList<ManageableEntity>();
		for (String orch : grantOrchestrations){
			targets.add(new ManageableEntity("oracle_nimbula_orchestration", orch));
		}
		UpdatePrivilege up = new UpdatePrivilege(targets, currentEmUser, "FULL_TARGET", UpdatePrivilege.UpdateType.GRANT, logger);
		EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", up);
	}

	
	/**
	 * Revokes VIEW_TARGET on each named orchestration from currentEmUser, running as
	 * CLOUD_ENGINE_USER. Any exception is caught and discarded, so the caller never sees a failed
	 * revoke.
	 */
	private void revokePrivileges (List <String> revokeOrchestrations) {
		try {
			if(revokeOrchestrations.size() < 1)
				return;
			List<ManageableEntity> targets = new ArrayList<ManageableEntity>();
			for (String orch : revokeOrchestrations){
				targets.add(new ManageableEntity("oracle_nimbula_orchestration", orch));
			}
			UpdatePrivilege up = new UpdatePrivilege(targets, currentEmUser, "VIEW_TARGET", UpdatePrivilege.UpdateType.REVOKE, logger);
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", up);
		} catch (Exception e){
			
		}
	}
	
}
