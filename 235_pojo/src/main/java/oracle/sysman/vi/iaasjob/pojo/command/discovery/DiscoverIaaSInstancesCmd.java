/*
 * Reconciles the instances that the Nimbula site reports with the instance targets held in the EM
 * repository, as a job command. It reads the site's preference credentials, lists the site's
 * instances and keys them by site name plus instance name. It then fetches the repository's
 * instance targets as CLOUD_ENGINE_USER and sorts each one by whether the current user already
 * holds FULL_TARGET on it. Grants are applied before the matched targets are registered with CFW
 * under the request id. executeIaasCommand must run first because it fills the connection,
 * credential and currentEmUser fields that the helper methods read.
 */
package oracle.sysman.vi.iaasjob.pojo.command.discovery;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestException;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.provisioning.deployment.nimbula.api.NimbulaInstance;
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

public class DiscoverIaaSInstancesCmd extends AbstractIaasCommand {

	/**
	 * Logger for this class
	 */
	private static final Logger logger = Logger
			.getLogger(DiscoverIaaSInstancesCmd.class);

	/**
	 * @return logger for this command
	 */
	@Override
	protected Logger getLogger() {
		return logger;
	}
	
	/**
	 * Holds the site preference credentials loaded in executeIaasCommand; they are used only to
	 * build the NimbulaResourceManager.
	 */
	private ViCredential credential;
	/**
	 * Holds the EM user of the running security context; grantPrivileges grants to this user, so
	 * it must be set before that call.
	 */
	private String currentEmUser;

	@Override
	protected int[] executeIaasCommand(HashMap commandParameters) {
		try {
			// A missing map key makes get return null and toString throw, which the generic catch
			// turns into the result {4}.
			String targetName = commandParameters.get("targetName").toString();
			String targetType = commandParameters.get("targetType").toString();
			List<String>registerServiceInstances = new ArrayList<String>();
			List<String>grantInstances = new ArrayList<String>();
			List<String>revokeInstances = new ArrayList<String>();
			String requestId = commandParameters.get("requestId").toString();
			boolean bIsValid = true;
			
			// The checks chain, so the first null or empty value stops the rest and writes
			// "Invalid params" once.
			bIsValid = isParamValid(targetName);
			if (bIsValid)
				bIsValid = isParamValid(targetType);
			if (bIsValid)
				bIsValid = isParamValid(requestId);

			if (!bIsValid) {
				// Returns before any connection or credential is touched.
				return new int[] { 3, 2 };
			}
			
			// Stores the inherited connection field, which registerAsServiceInstances later hands
			// to CfwContext.
			connection = EMSecurityContext.getConnection();
			currentEmUser = EMSecurityContext.getSecurityContext().getEMUser();
					
			//get site specific credentials through preferences
			credential = Util.getSitePrefCredentials(targetName);
			
			NimbulaResourceManager nrm = new NimbulaResourceManager (new ManageableEntity(targetType,targetName),
					credential.getUserName(),credential.getPassword());
			
			List<NimbulaInstance> instances = new ArrayList<NimbulaInstance>();
			// The passed list receives the listed instances; its size is logged on the next line.
			nrm.listResources(null, null, null, NimbulaInstance.class, instances,true);
			writeJobOutput("Total number of instances retrieved from Nimbula is " + instances.size());
			Map<String, NimbulaInstance> instanceMap = new HashMap<String, NimbulaInstance>();
			for(NimbulaInstance instance : instances){
				writeJobOutput("Retrieved instance "+instance.getName());
				instanceMap.put(targetName+instance.getName(), instance);
			}
			ListAllTargets lvm = new ListAllTargets(connection, targetName, null, oracle.sysman.vi.iaas.pojo.ListAllTargets.TargetType.INSTANCES);
			// Runs the lookup as CLOUD_ENGINE_USER; its results are read afterwards through
			// getAllTargets.
			EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", lvm);
			
			List <String> allVMs = lvm.getAllTargets();
			for(String allVM : allVMs){
				// Checks whether the connection's user holds FULL_TARGET on the target as type
				// oracle_si_virtual_server.
				Boolean hasPrivilege = Util.checkTargetPrivilege(connection, allVM, "oracle_si_virtual_server", "FULL_TARGET");
				// With the privilege, a target found in Nimbula is only registered and one not
				// found goes to revoke; without it, a found target is granted and registered, and
				// one not found is ignored.
				if (hasPrivilege){
					if(instanceMap.containsKey(allVM)){
						writeJobOutput("User already has privilege on target "+allVM);
						registerServiceInstances.add(allVM);
					}else
						revokeInstances.add(allVM);
				}else{
					if(instanceMap.containsKey(allVM)){
						grantInstances.add(allVM);
						registerServiceInstances.add(allVM);
					}
				}

			}
			// Grants run before registration, so a failed grant throws and skips registration.
			grantPrivileges(grantInstances);
			revokePrivileges(revokeInstances);
			registerAsServiceInstances (registerServiceInstances, requestId, targetName);

		} catch (SQLException e) {
			// SQL failures map to {4, 7} and both credential exception types map to {4, 2}; every
			// failure writes its stack trace to the job output.
			writeJobOutput(stackTraceToString(e));
			return new int[] { 4, 7 };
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

		// Reached only when every step returned normally.
		return new int[] { 5, 0 };
	}

	/**
	 * Rejects only null or zero-length values; a blank string such as " " passes.
	 */
	private boolean isParamValid(String param) {
		if (param == null || param.length() == 0) {
			writeJobOutput("Invalid params");
			return false;
		} else
			return true;
	}
	
	/**
	 * Registers every named target as an oracle_si_virtual_server service instance under the
	 * site's GUID and the numeric request id. An empty list still registers an empty set. A
	 * non-numeric requestId throws NumberFormatException from parseInt.
	 */
	private void registerAsServiceInstances (List<String> instancesToRegister, String requestId, String resourceProviderName) throws RequestException, SQLException {
		try {
			// Binds CFW to this connection, the locale and the job owner; the finally block always
			// removes that binding.
			CfwContext.setContext(connection,
					EMExecutionContext.getExecutionContext().getLocale(),cmdManager.getJobOwner());
			RequestManagerFactory rmf = RequestManagerFactory.getInstance();
			RequestManager reqMgr = rmf.getRequestManager();
			Set<CfwServiceInstance> insts = new HashSet<CfwServiceInstance>();
			Map<String, Set<CfwServiceInstance>> rscProvGuidToServices = new HashMap<String, Set<CfwServiceInstance>>();
			for(String instanceToRegister: instancesToRegister){
				CfwServiceInstance cfwInst = new CfwServiceInstance(
						instanceToRegister, "oracle_si_virtual_server");
				writeJobOutput("Adding "+instanceToRegister+" to the service instances list");
				insts.add(cfwInst);
			}
			String resourceProviderGuid = Util.getTargetGuid(getConnection(), resourceProviderName, "oracle_nimbula_site");
			
			rscProvGuidToServices.put(resourceProviderGuid, insts);
			reqMgr.registerServiceInstance(Integer.parseInt(requestId),
					rscProvGuidToServices);
		} finally {
			CfwContext.removeContext();
		}
	}
	
	/**
	 * Skips an empty list, otherwise grants FULL_TARGET on every named instance to currentEmUser,
	 * running as CLOUD_ENGINE_USER.
	 */
	private void grantPrivileges (List <String> grantInstances) throws Exception{
		if(grantInstances.size() < 1)
			return;
		
		List<ManageableEntity> targets = new ArrayList<ManageableEntity>();
		for (String instance : grantInstances){
			targets.add(new ManageableEntity("oracle_si_virtual_server",instance));
		}
		UpdatePrivilege up = new UpdatePrivilege(targets, currentEmUser, "FULL_TARGET", UpdatePrivilege.UpdateType.GRANT, logger);
		
		EMSecurityContext.getSecurityContext().doWorkAsUser("CLOUD_ENGINE_USER", up);
	}
	
	private void revokePrivileges (List <String> revokeInstances) {
	
	}
}
