/*
 * Connects the virtualization service's ServerPool API to the OVM integration-layer manager, which
 * it looks up by the id "serverpool", and to EM job submission. Direct methods (create, lookup,
 * update, policy update) convert the API pool to an EMServerPool, call the integration manager and
 * wrap any returned bean in ServerPoolImpl. The submit methods instead build an EM Job with named
 * variables, submit it through VtJobManager and return the execution id and name in an
 * EMJobInfoBean. Server and pool UUIDs come from the "OVMTargetUuid" property of EM targets, read
 * over the execution context's connection. Most failures are rethrown as VirtualizationException,
 * carrying integration-layer jobs when the cause is an EMOVMCommunicationServiceException.
 */
package oracle.sysman.vt.service.infrastructure.serverpool.impl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.PolicyNetworkControl;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPool;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.serverpool.api.ServerPoolManager;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.serverpool.EMServerPool;
import oracle.sysman.vt.ovm.integration.beans.util.SerializationUtil;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Implementation class for ServerPoolManager
 * 
 */
public final class ServerPoolManagerImpl implements ServerPoolManager {
	/**
	 * Only the two policy-control methods use this logger, and only for warnings logged just
	 * before they rethrow.
	 */
	private static Logger LOGGER = Logger.getLogger(ServerPoolManagerImpl.class);
	
	/**
	 * no-arg default constructor. 
	 */
	public ServerPoolManagerImpl() {
	}

	/**
	 * Create the serverpool.
	 * @param serverPool ServerPool
	 * @return ServerPool
	 * @throws VirtualizationException if something goes wrong
	 */
	public ServerPool createServerPool(ServerPool serverPool) throws VirtualizationException {
		
		// call the OVM IntegrationLayer.
		oracle.sysman.vt.ovm.integration.api.ServerPoolManager mgr = null;
		// Assigned only inside the inner try. If that call fails, the method throws instead of
		// reaching the return.
		EMServerPool srvPool = null;
		try {

			// The manager is fetched by id and cast. A lookup or cast failure lands in the outer
			// catch and becomes a VirtualizationException.
			mgr = (oracle.sysman.vt.ovm.integration.api.ServerPoolManager)EMOVMIntegrationService.getInstance().getManagerById("serverpool");
			// The servers in this converted bean are changed in place below. The same list is
			// later passed to addServerToPool, so the UUIDs set here are the ones the add call
			// sees.
			final EMServerPool origPool = InfrastructureUtil.getEMServerPool(serverPool);
			
			// Update server UUID which is needed by OVM integration layer.
			if(null != origPool.getServers() && !origPool.getServers().isEmpty())
				for(EMServer s : origPool.getServers())
					s.setUUID(
							VtEntityManagerUtil.getOVMTargetProperty(
									EMExecutionContext.getExecutionContext().getConnection(),
									"OVMTargetUuid",
									s.getHostname(),
									"oracle_vm_server"));

			// The inner try covers only pool creation in the integration layer, so the EM entity
			// cleanup runs just for failures of that call.
			try {
				srvPool = mgr.createServerPool(origPool);
			} catch (EMOVMCommunicationServiceException scex) {
				// revert persistence of OVM Entity in EM.
				final OracleVmTargetManageableEntity entity =
						new OracleVmTargetManageableEntity("oracle_vm_server_pool", serverPool.getServerPoolName());
				// Removes the EM entity for this pool name, using the integration context's
				// repository connection, so a failed creation leaves no pool target entry behind.
				// The communication exception's jobs are kept on the rethrown exception.
				VtEntityManagerUtil.deleteNYM(entity, EMOVMIntegrationContext.getContext().getReposConnection());
				throw new VirtualizationException(scex, scex.getJobs());
			} catch (Exception ex) {
				// revert persistence of OVM Entity in EM.
				final OracleVmTargetManageableEntity entity =
						new OracleVmTargetManageableEntity("oracle_vm_server_pool", serverPool.getServerPoolName());
				// Same cleanup for any other failure, but the wrapped exception carries no job
				// list.
				VtEntityManagerUtil.deleteNYM(entity, EMOVMIntegrationContext.getContext().getReposConnection());
				throw new VirtualizationException(ex);
			}
			
			// create the target for the OVM Entity in EM.
			createServerPoolTarget(srvPool);
			
			// Now add the servers to the serverpool.
			if(null != origPool.getServers() && !origPool.getServers().isEmpty()) {
				
				// Servers are added only after the pool exists and its EM target has been created.
				// A failure here reaches the outer catches without the entity cleanup above.
				final List<EMServer> emServers = mgr.addServerToPool(srvPool.getUUID(), origPool.getServers());
				srvPool.setServers(emServers);
				
			}
			
		} catch(EMOVMCommunicationServiceException scex) {
			// Catch order matters: a VirtualizationException raised inside, from the inner catches
			// or from createServerPoolTarget, is rethrown as is, so the generic Exception catch
			// does not wrap it a second time.
			throw new VirtualizationException(scex, scex.getJobs());
		} catch (VirtualizationException vcex) {
			throw vcex;	
		} catch (Exception ex) {
			throw new VirtualizationException(ex);				
		}
		
	    // The returned pool wraps the bean from the integration layer, with its server list
	    // replaced by the servers returned from addServerToPool when any were given.
	    return new ServerPoolImpl(srvPool);
	}

	/**
	 * Get a new, empty server pool
	 * @return the serverpool
	 */
	public ServerPool getServerPool() {	    
		// Makes no integration or database call. The pool is only populated by the caller.
		return new ServerPoolImpl();
	}
	
	/**
	 * @param  poolName string representing server pool name
	 */
	@Override
	public ServerPool getServerPoolByName(String poolName) throws VirtualizationException {
		
		ServerPoolImpl serverPool = null;
		oracle.sysman.vt.ovm.integration.api.ServerPoolManager mgr = null;
		
		try {
			
			mgr = (oracle.sysman.vt.ovm.integration.api.ServerPoolManager)EMOVMIntegrationService.getInstance().getManagerById("serverpool");
			
			// The value passed to the integration lookup is the "OVMTargetUuid" property of the EM
			// pool target named poolName, not the name itself.
			EMServerPool pool = mgr.getServerPoolByName(
					VtEntityManagerUtil.getOVMTargetProperty(
							EMExecutionContext.getExecutionContext().getConnection(),
							"OVMTargetUuid",
							poolName,
							"oracle_vm_server_pool"));
			
			serverPool = new ServerPoolImpl(pool);
						
		} catch(EMOVMCommunicationServiceException scex) {
			// Lookup failures are wrapped without any job list.
			throw new VirtualizationException(scex);
		} catch (Exception ex) {
			throw new VirtualizationException(ex);
		}

		return serverPool;
		
	}

	/**
	 * Get all the server pools managed by the manager 
	 * @return list of serverpools
	 * @throws VirtualizationException if something goes wrong
	 */
	@Override
	public List<ServerPool> getAllServerPools() throws VirtualizationException {
		
		oracle.sysman.vt.ovm.integration.api.ServerPoolManager mgr = null;
		
		try {
			
			final List<ServerPool> serverPools = new ArrayList<ServerPool>();
			
			mgr =  (oracle.sysman.vt.ovm.integration.api.ServerPoolManager)
				EMOVMIntegrationService.getInstance().getManagerById("serverpool");

			// Each integration bean becomes one ServerPoolImpl, in the order returned. An empty
			// list gives an empty result.
			final List<EMServerPool> emServerPools = mgr.getAllServerPools();

			for(final EMServerPool emServerPool : emServerPools)
				serverPools.add(new ServerPoolImpl(emServerPool));
			
			return serverPools;
		
		} catch(EMOVMCommunicationServiceException scex) {
			throw new VirtualizationException(scex);			
		} catch (Exception ex) {
			throw new VirtualizationException(ex);				
		}		
	}

	/** 
	 * Update Server Pool via integration layer
	 * @param pool
	 * @return OVMJobResult
	 */
	public OVMJobResult updateServerPool(ServerPool pool) throws VirtualizationException {
		
		// Starts with an empty job list and collects only the jobs returned by the integration
		// update.
		OVMJobResult result = new OVMJobResult(new ArrayList<>());
		oracle.sysman.vt.ovm.integration.api.ServerPoolManager mgr = null;
    	// This conversion runs before the try, so anything it throws is not rewrapped by the
    	// catches below.
    	final EMServerPool origPool = InfrastructureUtil.getEMServerPool(pool);
		
		try {
			mgr =  (oracle.sysman.vt.ovm.integration.api.ServerPoolManager)EMOVMIntegrationService.getInstance().getManagerById("serverpool");
			
			// Update server UUID which is needed by OVM integration layer.
			if(null != origPool.getServers() && !origPool.getServers().isEmpty())
				for(EMServer s : origPool.getServers())
					s.setUUID(
							VtEntityManagerUtil.getOVMTargetProperty(
									EMExecutionContext.getExecutionContext().getConnection(),
									"OVMTargetUuid",
									s.getHostname(),
									"oracle_vm_server"));
			
			
	        // - update target info in EM that's outside the scope of VT.
			final String[] attrs = VtEntityManagerUtil.getEMTargetFromUUID(origPool.getUUID());

			// Exactly three attributes are required, though only the first two are used. This
			// exception is thrown inside the try and is therefore wrapped again by the generic
			// catch.
			if(null==attrs || attrs.length!=3)
				throw new VirtualizationException("Failed to retrieve the virtual server pool details information.");

			// The EM target properties, including the description, are written before the
			// integration update. If that update then fails, this change has already been made.
			VtServiceUtil.updateEMTargetProperties(
					attrs[0],
					attrs[1],
					origPool.getUUID(),
					origPool.getDescription());

			// Jobs from the integration update are copied into the result, so callers see the same
			// list the integration layer produced.
			result.getJobs().addAll(mgr.updateServerPool(origPool).getJobs());
			
		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);			
		} catch(EMOVMCommunicationServiceException scex) {
			throw new VirtualizationException(scex, scex.getJobs());			
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return result;

	}

	/**
	 * Persist the OVM Entity in EM.
	 * 
	 * @param emServerPool EMServerPool
	 * @throws VirtualizationException thrown by VtEntityManagerUtil.promoteEntities
	 */
	private void createServerPoolTarget(EMServerPool emServerPool)
			throws VirtualizationException {
		
		// create Target
		final OracleVmTargetManageableEntity[] ovmEntities = new OracleVmTargetManageableEntity[1];

		// Unlike the two-argument entity built in submitCreatePoolJob, this one carries the UUID
		// and description assigned by the integration layer.
		ovmEntities[0] = new OracleVmTargetManageableEntity(
				"oracle_vm_server_pool",
				emServerPool.getServerPoolName(),
				emServerPool.getUUID(),
				emServerPool.getDescription());

		ArrayList<OracleVmTargetManageableEntity> failed = null;
		try {
			// promoteEntities returns the entities that failed. Only one entity is passed, so a
			// size of 1 means that one failed.
			failed = VtEntityManagerUtil.promoteEntities(ovmEntities, EMOVMIntegrationContext.getContext().getTargetName(),
					EMExecutionContext.getExecutionContext().getConnection());
			if(failed != null && failed.size() == 1) {
				throw new VirtualizationException("Error creating EM server pool target");
			}
		} catch (VirtualizationException vcex) {
			// Keeps the specific message above from being wrapped again by the generic catch.
			throw vcex;
		} catch (Exception ex) {
			throw new VirtualizationException(ex);
		}
		
	}

	/**
	 * Create CreatePool job
	 * @param ovmMgrName String
	 * @param serverPool ServerPool
	 * @return EMJobInfoBean job information
	 * @throws VirtualizationException if something goes wrong
	 */
	public EMJobInfoBean submitCreatePoolJob(String ovmMgrName, ServerPool serverPool) throws VirtualizationException {

		// The target name is reserved before any job is built. If the reservation fails, no job is
		// submitted.
		final EMJobInfoBean rtnVal = new EMJobInfoBean(); 
		// get the NYM entry as part of job creation
		// and fail the job if NYM fails
        // create Target
		final OracleVmTargetManageableEntity[] ovmEntities = new OracleVmTargetManageableEntity[1];
		ovmEntities[0] = new OracleVmTargetManageableEntity(
				"oracle_vm_server_pool",
				serverPool.getServerPoolName());
		ovmEntities[0].setDescription(serverPool.getDescription());
		ArrayList<OracleVmTargetManageableEntity> failed = null;
		try {
			// The pool entity is registered against the manager target named ovmMgrName, of type
			// "oracle_vm_manager".
			failed = VtEntityManagerUtil.createNYMEntities(ovmEntities, ovmMgrName, "oracle_vm_manager",
					EMExecutionContext.getExecutionContext().getConnection());
		} catch (SQLException sqe) {
			throw new VirtualizationException(sqe);
		}
		if(failed != null && failed.size() == 1) {
			throw new VirtualizationException("Failure reserving target name");
		}
		// The name is the prefix plus a timestamp down to the millisecond. Two calls within the
		// same millisecond produce the same job name.
		final String jobName =
			"EM-CreateVirtualServerPool-"
			+ (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
		// get the simple list of server names
		final List<String> serverNames = new ArrayList<String>();
        final List<Server> servers = serverPool.getServers();
        // A null or empty server list yields an empty server_names array rather than no variable.
        if(servers != null && servers.size() > 0) {
			for(Server s : servers) {
                serverNames.add(s.getHostname());
			}
        }
        // new create the job
		try {
	        Job createVSPJob = Job.createForNew(jobName, "CreateVSP", "create Virtual Server Pool job");
	        createVSPJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
	        createVSPJob.addVariable(new JobVariable("server_pool_name", serverPool.getServerPoolName()));
			// A null description or keymap is replaced by a single space, so these variables
			// always have a non-null value.
			createVSPJob.addVariable(
					new JobVariable(
							"server_pool_description", 
							serverPool.getDescription()==null?" ":serverPool.getDescription()));
			createVSPJob.addVariable(
					new JobVariable(
							"server_pool_keymap", 
							serverPool.getKeyMapName()==null?" ":serverPool.getKeyMapName()));

			// The start-policy variable is added only when a policy is set. A policy with a null
			// name is sent as a single space.
			if(null != serverPool.getVMStartPolicy())
				createVSPJob.addVariable(
						new JobVariable(
								"server_pool_vm_start_policy", 
								serverPool.getVMStartPolicy().getName() == null ? " " : serverPool.getVMStartPolicy().getName()));
			
			// The virtual IP is passed as is, without the blank substitution used above.
			createVSPJob.addVariable(new JobVariable("server_pool_vip", serverPool.getVirtualIP()));
			createVSPJob.addVariable(new JobVariable("server_pool_enable_secure_migrate", String.valueOf(serverPool.isEnableSecureVmMigrate())));
			createVSPJob.addVariable(new JobVariable("server_pool_enable_cluster", String.valueOf(serverPool.isEnableCluster())));
			// Cluster variables are added only when clustering is enabled. An NFS file system
			// takes precedence over a storage element. Either branch sets all four of se_id,
			// fs_id, fs_storage_name and fs_path, with unused ones set to a single space.
			if(serverPool.isEnableCluster()){
				if(serverPool.getNFSPoolFileSystem() != null){
					createVSPJob.addVariable(new JobVariable("server_pool_se_id", " "));
					createVSPJob.addVariable(new JobVariable("server_pool_fs_id", serverPool.getNFSPoolFileSystem().getUUID() == null ? " " : serverPool.getNFSPoolFileSystem().getUUID()));
					createVSPJob.addVariable(new JobVariable("server_pool_fs_path", serverPool.getNFSPoolFileSystem().getPath() == null ? " " : serverPool.getNFSPoolFileSystem().getPath()));
					if(serverPool.getNFSPoolFileSystem().getFileServer() != null)
						createVSPJob.addVariable(new JobVariable("server_pool_fs_storage_name", serverPool.getNFSPoolFileSystem().getFileServer().getStorageName() == null ? " " : serverPool.getNFSPoolFileSystem().getFileServer().getStorageName()));
					else
						createVSPJob.addVariable(new JobVariable("server_pool_fs_storage_name", " "));
				}else{
					createVSPJob.addVariable(new JobVariable("server_pool_se_id", serverPool.getStorageElement() != null ? serverPool.getStorageElement().getUUID() : " "));
					createVSPJob.addVariable(new JobVariable("server_pool_fs_id", " "));
					createVSPJob.addVariable(new JobVariable("server_pool_fs_storage_name", " "));
					createVSPJob.addVariable(new JobVariable("server_pool_fs_path", " "));
				}					
				// When no timeout is set, the job receives the literal value 120.
				if(null != serverPool.getClusterTimeout()) {
					createVSPJob.addVariable(new JobVariable("server_pool_cluster_timeout", serverPool.getClusterTimeout().toString()));
				} else {
					createVSPJob.addVariable(new JobVariable("server_pool_cluster_timeout", String.valueOf(120)));
				}
			}
	        // Hostnames collected above are sent as a string array.
	        createVSPJob.addVariable(new JobVariable("server_names", serverNames.toArray(new String[]{})));
			
			// now submit the job
	        VtJobManager.submitJob(createVSPJob, true);
			// The execution id is available only after submitJob has run.
			final String jobID = createVSPJob.getExecutionId();
	        rtnVal.setJobID(jobID);
	        rtnVal.setJobName(jobName);
		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return rtnVal;
	}

	/**
	 * Create EditPool job
	 * @param ovmMgrName String
	 * @param pool ServerPool
	 * @return EMJobInfoBean job information
	 * @throws VirtualizationException if something goes wrong
	 */
	public EMJobInfoBean submitEditPoolJob(String ovmMgrName, ServerPool pool) throws VirtualizationException {
		
		final EMJobInfoBean rtnVal = new EMJobInfoBean();
		
		// Get the simple list of server names
		final List<String> serverNames = new ArrayList<String>();
		
        // This loop runs before the try, so an exception from it is not wrapped in
        // VirtualizationException.
        for(Server s : pool.getServers())
        	serverNames.add(s.getHostname());

        // Name job
		final String jobName =
			"EM-EditVirtualServerPool-"
			+ (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());

        // new edit the job
		try {
			// create job
			Job editVirtualServerPool = Job.createForNew(jobName, "EditVSP", "Edit virtual server pool job");

			final List<Server> servers = pool.getServers();
			final List<String> newServerList = new ArrayList<String>();
			for(Server server : servers) {
				newServerList.add(server.getHostname());
			}

			// updatedServerList becomes the symmetric difference of the requested and current
			// server names. For example, with current [a, b] and new [b, c], the first loop adds c
			// and the second adds a, giving [c, a].
			final List<String> updatedServerList = new ArrayList<String>(); 
			final List<String> currentServerList = getCurrentServers(
					EMExecutionContext.getExecutionContext().getConnection(),
					pool.getServerPoolName());
			for(String serverName : newServerList) {
				if(! currentServerList.contains(serverName)) {
					updatedServerList.add(serverName);
				}	
			}	
			for(String serverName : currentServerList) {
				if(!newServerList.contains(serverName)) {
					updatedServerList.add(serverName);
				}	
			}	

			// Make sure to include master server
			final String currentMasterVSName = getCurrentMasterServer(
					EMExecutionContext.getExecutionContext().getConnection(),
					pool.getServerPoolName());			

			final String newMasterVSHostName = pool.getMasterServer().getHostname();

			// When the master changes, both the old and the new master are included, each only if
			// not already present, and the new one only if non-null. For example, current master a
			// and new master b with an unchanged member list [a, b] gives [a, b].
			if(null != currentMasterVSName && !currentMasterVSName.equals(newMasterVSHostName)) {

				if(!updatedServerList.contains(currentMasterVSName)) {
					updatedServerList.add(currentMasterVSName);
				}	

				if(!updatedServerList.contains(newMasterVSHostName) && newMasterVSHostName != null) {
					updatedServerList.add(newMasterVSHostName);
				}	

			}

			// Add target for job.
			editVirtualServerPool.addTarget(new JobTarget(pool.getServerPoolName(), "oracle_vm_server_pool"));

			// Add variables for job
			editVirtualServerPool.addVariable(new JobVariable("serialized_virtual_server_pool"));
			// The serialized pool variable is declared above without a value. Its content is
			// attached only after submitJob, via addLargeParameter under the same name, so the two
			// names must stay identical.
			editVirtualServerPool.addVariable(new JobVariable("updated_server_names", updatedServerList.toArray(new String[]{})));

			
	        // Submit the job
			VtJobManager.submitJob(editVirtualServerPool, true);
			
	        // Add large param after submitting the job
			VtJobManager.addLargeParameter(
					editVirtualServerPool, 
					"serialized_virtual_server_pool", 
					SerializationUtil.serializeAndEncode(pool));
			
			// The execution id is read after both the submission and the large-parameter upload
			// have completed.
			final String jobID = editVirtualServerPool.getExecutionId();
	        rtnVal.setJobID(jobID);
	        rtnVal.setJobName(jobName);
		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}

		return rtnVal;

	}

    /**
     * 
     * @param serverPool ServerPool
     * @return EmJobInfoBean job info bean
     * @throws VirtualizationException if something goes wrong
     */
    public EMJobInfoBean submitUpdatePolicyControlJob(ServerPool serverPool) 
        throws VirtualizationException {
        // Submits with a null schedule, which is passed straight to setSchedule.
        return submitUpdatePolicyControlJob(serverPool, null);
    }
    
    /**
     * @param serverPool ServerPool
     * @param schedule schedule for the job
     * @return EMJobInfoBean job information, or null if the pool or its policy is null
     * @throws VirtualizationException if something goes wrong
     */
    @Override
    public EMJobInfoBean submitUpdatePolicyControlJob(ServerPool serverPool, Schedule schedule)
    throws VirtualizationException {
    	// Stays null when the pool or its policy control is null. In that case no job is created
    	// and no exception is thrown.
    	EMJobInfoBean rtnVal = null;
        if(serverPool != null && serverPool.getPolicyControl() != null) {
        	final String jobName =
        		"EM-UpdateVSPPolicyControl-"
        		+ (new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S")).format(new Date());
        	try {
            	// create job
            	final Job updateVSPPolicy = Job.createForNew(jobName, "UpdateServerPoolPolicy",
            			"Update OVM Policies for Virtual Server Pool job");
            	// add target for job.
            	updateVSPPolicy.addTarget(new JobTarget(serverPool.getServerPoolName(), "oracle_vm_server_pool"));
				// add variables for job
            	updateVSPPolicy.addVariable(new JobVariable("policy_mode", serverPool.getPolicyControl().getMode().toString()));
            	// Period and CPU threshold are ints, sent as decimal strings. The CPU flag is sent
            	// as "true" or "false".
            	updateVSPPolicy.addVariable(new JobVariable("policy_period", Integer.toString(serverPool.getPolicyControl().getPeriod())));
            	updateVSPPolicy.addVariable(new JobVariable("cpu_constraint_enabled",Boolean.toString(serverPool.getPolicyControl().isCPUEnabled())));
            	updateVSPPolicy.addVariable(new JobVariable("cpu_constraint_threshold", Integer.toString(serverPool.getPolicyControl().getCPUThreshold())));

            	// Server UUIDs
            	final List<String> serverUUIDs = new ArrayList<String>();
            	// UUIDs are taken as stored on the policy's servers. A null server list yields an
            	// empty server_uuids array.
            	final List<Server> servers = serverPool.getPolicyControl().getServers();
				if(servers != null) {
					for(Server s: servers) {
						serverUUIDs.add(s.getUUID());
					}	
				}
            	updateVSPPolicy.addVariable(new JobVariable("server_uuids", serverUUIDs.toArray(new String[] {})));

            	// Networks
            	final List<String> networkNames = new ArrayList<String>();
            	final List<String> networkUUIDs = new ArrayList<String>();
            	final List<String> networkConstraintEnableds = new ArrayList<String>();
            	final List<String> networkConstraintThresholds = new ArrayList<String>();
            	
				// The four network arrays are parallel. Entries with no network are skipped in all
				// four, so indexes stay aligned. For example, [n1 enabled/80, no network, n2
				// disabled/50] gives uuids [u1, u2], enabled ["true", "false"] and thresholds
				// ["80", "50"].
				final List<PolicyNetworkControl> networks = serverPool.getPolicyControl().getNetworks();
        		if(networks != null) {
        			for(PolicyNetworkControl pnc : networks) {
        				if(pnc.getNetwork() != null) {
        					networkUUIDs.add(pnc.getNetwork().getUUID());
        					networkNames.add(pnc.getNetwork().getNetworkName());
        					networkConstraintEnableds.add(Boolean.toString(pnc.isEnabled()));
        					networkConstraintThresholds.add(Integer.toString(pnc.getThreshold()));
        				}
        			}
        		}
				updateVSPPolicy.addVariable(new JobVariable("network_uuids", networkUUIDs.toArray(new String[] {})));
				updateVSPPolicy.addVariable(new JobVariable("network_names", networkNames.toArray(new String[] {})));
				updateVSPPolicy.addVariable(new JobVariable("networks_constraint_enabled", networkConstraintEnableds.toArray(new String[] {})));
				updateVSPPolicy.addVariable(new JobVariable("networks_constraint_threshold", networkConstraintThresholds.toArray(new String[] {})));

            	// attached schedule if necessary
            	updateVSPPolicy.setSchedule(schedule);

            	// Submit the job
            	VtJobManager.submitJob(updateVSPPolicy, true);

            	// The bean is built only after a successful submit. Unlike the other submit
            	// methods, it also records the job id itself alongside the execution id.
            	rtnVal = new EMJobInfoBean();
            	rtnVal.setJobID(updateVSPPolicy.getExecutionId());
            	rtnVal.setJobName(updateVSPPolicy.getJobName());
            	rtnVal.setJobActualID(updateVSPPolicy.getJobId());
        	} catch (SQLException sqle) {
        		// The failure is logged with the pool name before being wrapped, so the log
        		// identifies the pool even if the caller discards the exception.
        		LOGGER.warning("Error while submitting job to update OVM policy for server pool " + serverPool.getServerPoolName()
        				, sqle);
        		throw new VirtualizationException(sqle);
        	} catch (Exception ex) {
        		LOGGER.warning("Error while submitting job to update OVM policy for server pool " + serverPool.getServerPoolName()
        				, ex);
        		throw new VirtualizationException(ex);
        	}
        }
        return rtnVal;
	}

	/**
	 * Update OVM Server Pool Policy via integration layer
	 * @param pool ServerPool
	 * @return OVMJobResult
	 */
	public OVMJobResult updatePolicyControl(ServerPool pool)
			throws VirtualizationException {
		// Holds only the jobs returned by the integration layer's policy update.
		final OVMJobResult result = new OVMJobResult(new ArrayList<>());
		oracle.sysman.vt.ovm.integration.api.ServerPoolManager mgr = null;
		
		// - update OVM Server Pool via integration layer.
    	final EMServerPool emServerPool = InfrastructureUtil.getEMServerPool(pool);
		
		try {
			// The call below submits work in the integration layer and returns its jobs.
			// Communication failures keep those jobs when rethrown.
			mgr =  (oracle.sysman.vt.ovm.integration.api.ServerPoolManager) EMOVMIntegrationService.getInstance()
				.getManagerById("serverpool");
			
			// This is basically a submit job operation.
			result.getJobs().addAll(mgr.updatePolicyControl(emServerPool).getJobs());
		
		} catch(EMOVMCommunicationServiceException scex) {
			LOGGER.warning("Error while updating policy control for server pool " + pool.getServerPoolName(), scex);
			throw new VirtualizationException(scex, scex.getJobs());
		} catch (Exception e) {
			LOGGER.warning("Error while updating policy control for server pool " + pool.getServerPoolName(), e);
			throw new VirtualizationException(e);
		}
		return result;
	}

	/**
	 * Get the current "master" server
	 * @param conn Database connection
	 * @param poolName server pool name
	 * @return "master" server
	 * @throws SQLException when issues arises processing the query
	 */
	private String getCurrentMasterServer(Connection conn, String poolName) throws SQLException {
		String server = null;
		// The query joins server config data to the pool association and returns every server of
		// the named pool, with no ORDER BY.
		String SQL = "select vs.target_name, vs.target_type from vt_vs_config_data vs inner join vt_vs_vsp_assoc vsp on vs.target_guid=vsp.target_guid where vsp.parent_target_name= ? and vsp.parent_target_type= ? ";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = conn.prepareStatement(SQL);
			pStmt.setString(1, poolName);
			pStmt.setString(2, "oracle_vm_server_pool");
			rSet = pStmt.executeQuery();
			// Each row overwrites server, so the last row returned is the result. With no rows the
			// method returns null.
			while(rSet.next()) {
				server = rSet.getString(1);
			}
		} finally {
			// Only the statement and result set are closed. The connection comes from the caller,
			// which keeps ownership of it.
			JDBCUtil.close(pStmt, rSet);			
		}
		return server;
	}

	/**
	 * Get the names of the servers currently in the pool
	 * @param conn Database connection
	 * @param poolName server pool name
	 * @return server names
	 * @throws SQLException when issues arises processing the query
	 */
	private List<String> getCurrentServers(Connection conn, String poolName) throws SQLException {
		final List<String> serverList = new ArrayList<String>();
		// Returns the name of each server associated with the pool. A pool with no associations
		// gives an empty list, never null.
		final String SQL = "SELECT target_name, target_type FROM vt_vs_vsp_assoc WHERE parent_target_name = ? AND parent_target_type = ? ";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		try {
			pStmt = conn.prepareStatement(SQL);
			pStmt.setString(1, poolName);
			pStmt.setString(2, "oracle_vm_server_pool");
			rSet = pStmt.executeQuery();
			while(rSet.next()) {
				serverList.add(rSet.getString(1));
			}
		} finally {
			JDBCUtil.close(pStmt, rSet);			
		}
		return serverList;
	}

	/**
	 * @param poolName server pool name
	 */
	public void setOvmReadContext(String poolName) throws VirtualizationException {
		
		try {
			
			// Sets the OMS read context for the named pool target. Communication failures are
			// wrapped without a job list.
			EMOVMIntegrationContext.setOMSReadContext(poolName, "oracle_vm_server_pool");
		
		} catch (EMOVMCommunicationServiceException ovmExp) {
			throw new VirtualizationException(ovmExp);
		}
	}	
}
