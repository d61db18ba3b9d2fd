/*
 * Adapts a virtualization manager's server operations to the service-level Server API. Direct
 * operations fetch the integration-layer server manager by the id "server", call it, and wrap the
 * returned EM beans in ServerImpl, PortImpl, BondPortImpl, RepositoryImpl, StorageInitiatorImpl or
 * YumRepositoryImpl. Many read methods first set the integration read context for a named manager,
 * server or guest target; the others use whatever context is already in effect. Job methods build
 * a job with a timestamped name, variables and one target, submit it through VtJobManager, and
 * return its execution id and name. Discovery also registers discovered servers as
 * oracle_vm_server targets, and failures surface as VirtualizationException, some carrying the job
 * list from the communication exception.
 */
package oracle.sysman.vt.service.infrastructure.server.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vt.service.infrastructure.common.api.EMJobInfoBean;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api.Port;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api.Repository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ArchitectureType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.HypervisorType;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.Server;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerManager;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.ServerRole;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.server.api.YumRepository;
import oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api.StorageInitiator;
import oracle.sysman.emInternalSDK.vt.service.job.util.VtJobManager;
import oracle.sysman.emInternalSDK.vt.service.ovm.OVMJobResult;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.job.model.Variable;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMCommunicationServiceException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationContext;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.beans.network.EMBondPort;
import oracle.sysman.vt.ovm.integration.beans.network.EMPort;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.ovm.integration.beans.server.EMYumRepository;
import oracle.sysman.vt.ovm.integration.beans.storage.EMStorageInitiator;
import oracle.sysman.vt.service.common.util.VtServiceUtil;
import oracle.sysman.vt.service.infrastructure.common.InfrastructureUtil;
import oracle.sysman.vt.service.infrastructure.network.impl.BondPortImpl;
import oracle.sysman.vt.service.infrastructure.network.impl.PortImpl;
import oracle.sysman.vt.service.infrastructure.repository.impl.RepositoryImpl;
import oracle.sysman.vt.service.infrastructure.storage.impl.StorageInitiatorImpl;
import oracle.sysman.vt.service.target.entity.OracleVmTargetManageableEntity;
import oracle.sysman.vt.service.target.util.VtEntityManagerUtil;

/**
 * Holds no fields. Every call fetches the integration manager anew, so calls share no state
 * through the instance.
 */
public class ServerManagerImpl implements ServerManager {

	/**
	 * Converts each Server to an EMServer and has the manager discover the batch. It returns a
	 * ServerImpl for every result, whether or not discovery succeeded. Only results that are both
	 * discovered and owned get targets created. A null or empty input returns an empty list and
	 * creates no targets.
	 */
	@Override
	public List<Server> discoverServer(List<Server> servers) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Server> rtnVal = new ArrayList<Server>();
		List<EMServer> emServers = null;
		List<EMServer> discoveredServers = new ArrayList<EMServer>();

		try {
			// No read context is set here. createVSTarget later reads the target name from the
			// current integration context, so the caller must already have set one.
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");

			if (null != servers && !servers.isEmpty()) {
				emServers = new ArrayList<EMServer>(servers.size());

				for (Server s : servers) {
					emServers.add(InfrastructureUtil.getEMServer(s));
				}

				// The returned list replaces the converted input, and all later steps read from
				// the manager's results, not from the originals.
				emServers = serverMgr.discover(emServers);

				for (EMServer ems : emServers) {
					rtnVal.add(new ServerImpl(ems));
					// Example: three results that are (discovered, owned), (discovered, not owned)
					// and (not discovered) give three ServerImpl entries, but only the first is
					// registered as a target.
					if (ems.isDiscovered() && ems.isOwned()) {
						discoveredServers.add(ems);
					}
				}
				// Runs after every result is wrapped. If target creation throws, rtnVal is
				// discarded and the caller sees only the exception, although discover has already
				// been called on the manager.
				createVSTarget(discoveredServers);
			}

			return rtnVal;
		} catch (EMOVMCommunicationServiceException ex) {
			// Passes the exception's jobs along so callers can inspect what ran on the manager.
			throw new VirtualizationException(ex, ex.getJobs());
		}
	}

	/**
	 * Splits discovery results into the two caller-supplied lists, which are appended to and never
	 * cleared. Unlike the single-list overload, a server only needs isDiscovered to count as a
	 * success and get a target; ownership is not checked.
	 */
	@Override
	public void discoverServer(List<Server> serversTobeDiscovered, List<Server> successServers, List<Server> failedServers) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<EMServer> emServers = null;

		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			if (null != serversTobeDiscovered && !serversTobeDiscovered.isEmpty()) {

				emServers = new ArrayList<EMServer>(serversTobeDiscovered.size());
				for (Server s : serversTobeDiscovered) {
					emServers.add(InfrastructureUtil.getEMServer(s));
				}

				List<EMServer> servers = serverMgr.discover(emServers);
				List<EMServer> sucServers = new ArrayList<EMServer>();
				List<EMServer> failServers = new ArrayList<EMServer>();
				// Each result lands in exactly one list, so the two sizes add up to
				// servers.size().
				for (EMServer eMServer : servers) {
					if (eMServer.isDiscovered()) {
						sucServers.add(eMServer);
					} else {
						failServers.add(eMServer);
					}
				}

				// Targets are created before any success is reported. If createVSTarget throws,
				// neither output list receives entries from this call, because the failed list is
				// filled afterwards.
				if (null != sucServers && !sucServers.isEmpty()) {
					createVSTarget(sucServers);
					for (EMServer ems : sucServers) {
						successServers.add(new ServerImpl(ems));
					}
				}
				
				if(null != failServers && !failServers.isEmpty()) {
					for (EMServer ems : failServers) {
						failedServers.add(new ServerImpl(ems));
					}
				}
			}
		} catch (EMOVMCommunicationServiceException ex) {
			// Wraps without the exception's jobs, unlike the single-list overload.
			throw new VirtualizationException(ex);
		}

	}

	/**
	 * Sets the read context to the named manager before the lookup, so the fetched manager serves
	 * that target. Returns an empty list rather than null when no manager is found.
	 */
	public List<Server> getUnassignedServers(String ovmMgrName) throws VirtualizationException {
		List<Server> unassignedServers = new ArrayList<Server>();
		oracle.sysman.vt.ovm.integration.api.ServerManager server_mgr = null;
		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			server_mgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance()
					.getManagerById("server");

			if (null != server_mgr) {
				List<EMServer> servers = server_mgr.getUnassignedServers();

				for (EMServer s : servers) {
					unassignedServers.add(new ServerImpl(s));
				}
			}
		} catch (EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		}

		return unassignedServers;
	}

	/**
	 * Same shape as getUnassignedServers, but calls the manager's getServers. An empty list comes
	 * back when no manager is found.
	 */
	public List<Server> getServers(String ovmMgrName) throws VirtualizationException {
		List<Server> serverList = new ArrayList<Server>();
		oracle.sysman.vt.ovm.integration.api.ServerManager server_mgr = null;
		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			server_mgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance()
					.getManagerById("server");

			if (null != server_mgr) {
				List<EMServer> servers = server_mgr.getServers();

				for (EMServer s : servers) {
					serverList.add(new ServerImpl(s));
				}
			}
		} catch (EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		}

		return serverList;

	}

	/**
	 * Returns an empty list when serverUUID is null or empty or the manager reports no ports.
	 * Otherwise it returns one Port per reported port, in the manager's order. No read context is
	 * set here.
	 */
	@Override
	public List<Port> getAvaiablePorts(List<String> serverUUID) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Port> ports = new ArrayList<Port>();
		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			if(null != serverUUID && !serverUUID.isEmpty()) {
				List<EMPort> emPorts = serverMgr.getAvaiablePorts(serverUUID);
				if(null != emPorts && !emPorts.isEmpty()) {
					ports = new ArrayList<Port>(emPorts.size());
					for (EMPort p : emPorts) {
						// The wrapper is picked by runtime type, so bond ports come back as
						// BondPortImpl and all other ports as PortImpl.
						if(p instanceof EMBondPort) {
							ports.add(new BondPortImpl((EMBondPort)p));
						} else {
							ports.add(new PortImpl(p));
						}
						
					}
				} 
			}

			return ports;
		} catch (EMOVMCommunicationServiceException ex) {
			throw new VirtualizationException(ex);
		}
	}


	/**
	 * Calls the manager's getAllPorts instead of getAvaiablePorts. The empty-input rules and the
	 * bond/plain wrapping are the same.
	 */
	@Override
	public List<Port> getAllPorts(List<String> serverUUID) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Port> ports = new ArrayList<Port>();
		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			if(null != serverUUID && !serverUUID.isEmpty()) {
				List<EMPort> emPorts = serverMgr.getAllPorts(serverUUID);
				if(null != emPorts && !emPorts.isEmpty()) {
					ports = new ArrayList<Port>(emPorts.size());
					for (EMPort p : emPorts) {
						if(p instanceof EMBondPort) {
							ports.add(new BondPortImpl((EMBondPort)p));
						} else {
							ports.add(new PortImpl(p));
						}
						
					}
				} 
			}

			return ports;
		} catch (EMOVMCommunicationServiceException ex) {
			throw new VirtualizationException(ex);
		}
	}

	/**
	 * Builds one oracle_vm_server entity per server, named by host name and keyed by UUID, and
	 * adds them under the current integration context's target. Any entities that addTargets
	 * reports in ovmFailEntities cause a VirtualizationException.
	 */
	private void createVSTarget(List<EMServer> discoveredServers) throws VirtualizationException {
		// Both collections are sized to the input. An empty input gives a zero-length array to
		// addTargets.
		OracleVmTargetManageableEntity ovmEntities[] = new OracleVmTargetManageableEntity[discoveredServers.size()];	
		ArrayList<OracleVmTargetManageableEntity> ovmFailEntities = new ArrayList<OracleVmTargetManageableEntity>(discoveredServers.size());
		for(int i=0; i< discoveredServers.size(); i++) {
			// Each entity is named by the server's host name and keyed by its UUID.
			ovmEntities[i] = new OracleVmTargetManageableEntity("oracle_vm_server", discoveredServers.get(i).getHostname(), discoveredServers.get(i).getUUID());
		}
		try {
			// The parent comes from the current integration context and the connection from the
			// execution context. Failures reported through ovmFailEntities are checked only after
			// the call returns.
			VtEntityManagerUtil.addTargets(ovmEntities, EMOVMIntegrationContext.getContext().getTargetName(), EMExecutionContext.getExecutionContext().getConnection(), ovmFailEntities);
		} catch (InvalidEntityException iex) {
			// The InvalidEntityException arm must come before the general Exception arm, or the
			// later arm would be unreachable and the code would not compile. Both arms wrap the
			// cause the same way.
			throw new VirtualizationException(iex);
		} catch (Exception ex) {
			throw new VirtualizationException(ex);
		}
		// A non-empty failure list raises one generic message that does not say which servers
		// failed.
		if (!ovmFailEntities.isEmpty()) {
			throw new VirtualizationException("Failed to create targets for some discovered servers.");
		}
	}

	/**
	 * Returns a fresh, empty ServerImpl without contacting any manager.
	 */
	public Server getServer() {
		return new ServerImpl();
	}

	/**
	 * Delegates with a null connection, so the five-argument form uses the two-argument submitJob
	 * overload.
	 */
	@Override
	public EMJobInfoBean submitDiscoverServerJob(String[] servers, String ovmAgentPwd, String ovmAgentUser, String ovmMgrName) throws VirtualizationException {
		return submitDiscoverServerJob(servers, ovmAgentPwd, ovmAgentUser, ovmMgrName, null);
	}
	
	/**
	 * Builds a DiscoverVSs job against the named manager target, with the server list and agent
	 * credentials as job variables. It submits the job and returns the execution id together with
	 * the generated name.
	 */
	@Override
	public EMJobInfoBean submitDiscoverServerJob(String[] servers, String ovmAgentPwd, String ovmAgentUser, String ovmMgrName, Connection conn) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		// The name embeds the submission time down to milliseconds (pattern
		// yyyy-MM-dd_HH-mm-ss-S), so separate submissions normally get distinct names.
		String jobName = "EM-DiscoverVirtualServer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job discoverVSJob = Job.createForNew(jobName, "DiscoverVSs", "discover Oracle Virtual Servers job");

			// The whole server array becomes one job variable. The user name and password are
			// added as separate single-value variables.
			discoverVSJob.addVariable(new JobVariable("to_discover_servers", servers));
			discoverVSJob.addVariables(new Variable[] { new JobVariable("ovm_agent_password", ovmAgentPwd) });
			discoverVSJob.addVariables(new Variable[] { new JobVariable("ovm_agent_username", ovmAgentUser) });

			discoverVSJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));
			// submit job
			if(conn != null) {
				VtJobManager.submitJob(discoverVSJob, true, conn);
			} else {
				VtJobManager.submitJob(discoverVSJob, true);
			}

			String jobID = discoverVSJob.getExecutionId(); 
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Asks the manager to refresh one server and returns the jobs that refresh produced. A null or
	 * empty UUID skips the call and returns null.
	 */
	@Override
	public OVMJobResult rediscoverServer(String serverUuid) throws VirtualizationException {
		OVMJobResult rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			if(null != serverUuid && !serverUuid.isEmpty()) {
				rtnVal = new OVMJobResult(serverMgr.refresh(serverUuid).getJobs());
			}

			return rtnVal;
		} catch (EMOVMCommunicationServiceException ex) {
			throw new VirtualizationException(ex, ex.getJobs());
		}
	}

	/**
	 * Unlike the discovery job, this job targets the server itself (type oracle_vm_server, named
	 * by host name) rather than the manager. It passes both the UUID and the host name as
	 * variables.
	 */
	@Override
	public EMJobInfoBean rediscoverServerJob(String hostname, String serveruuid) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-RediscoverVirtualServer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job discoverVSJob = Job.createForNew(jobName, "RediscoverVS", "rediscover Oracle Virtual Servers job");

			discoverVSJob.addVariable(new JobVariable("server_uuid", serveruuid));
			discoverVSJob.addVariable(new JobVariable("server_name", hostname));

			discoverVSJob.addTarget(new JobTarget(hostname, "oracle_vm_server"));

			VtJobManager.submitJob(discoverVSJob, true);

			String jobID = discoverVSJob.getExecutionId();
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Returns null, not an empty list, when the manager reports no unowned servers, so callers
	 * must check for null. No read context is set; the one already in effect is used.
	 */
	public List<Server> getUnownedServers() throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Server> servers = null;

		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			List<EMServer> emServers = serverMgr.getUnownedServers();
			if (null != emServers && !emServers.isEmpty()) {
				servers = new ArrayList<Server>(emServers.size());
				for (EMServer s : emServers) {
					servers.add(new ServerImpl(s));
				}
			}
			return servers;
		} catch (EMOVMCommunicationServiceException e) {
			throw new VirtualizationException(e);
		}
	}
	
	/**
	 * Sets the manager read context first. Like getUnownedServers, it returns null when nothing is
	 * reported.
	 */
	public List<Server> getOwnedServers(String ovmMgrName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Server> servers = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			List<EMServer> emServers = serverMgr.getOwnedServers();
			if (null != emServers && !emServers.isEmpty()) {
				servers = new ArrayList<Server>(emServers.size());
				for (EMServer s : emServers) {
					servers.add(new ServerImpl(s));
				}
			}
			return servers;
		} catch (EMOVMCommunicationServiceException e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Takes ownership of the server with the given host name through the current context's manager
	 * and wraps the bean the manager returns.
	 */
	@Override
	public Server takeOwnership(String hostname) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;

		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			EMServer emServer = serverMgr.takeOwnership(hostname);
			return new ServerImpl(emServer);
		} catch (EMOVMCommunicationServiceException e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Sends the servers array as the single variable unownedServers on a TakeServerOwnership job
	 * aimed at the manager target.
	 */
	@Override
	public EMJobInfoBean submitTakeServerOwnershipJob(String[] servers, String ovmMgrName) throws VirtualizationException {

		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-TakeVirtualServerOwnership -" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job takeOwnershipJob = Job.createForNew(jobName, "TakeServerOwnership", "Take Ownership of Virtual Server");

			takeOwnershipJob.addVariable(new JobVariable("unownedServers", servers));

			takeOwnershipJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

			VtJobManager.submitJob(takeOwnershipJob, true);

			String jobID = takeOwnershipJob.getExecutionId();
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Looks the server up by name in the current integration context and wraps whatever bean the
	 * manager returns.
	 */
	@Override
	public Server getServerByName(String servername) throws VirtualizationException {
		Server server = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager mgr = null;
		try {
			mgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");

			EMServer s = mgr.getServerByName(servername);

			server = new ServerImpl(s);
		} catch (EMOVMCommunicationServiceException scex) {
			throw new VirtualizationException(scex);
		}
		return server;
	}
	
	/**
	 * Same as getServerByName, but the lookup is by UUID.
	 */
	@Override
	public Server getServerByUUID(String uuid) throws VirtualizationException {
		Server server = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager mgr = null;
		try {
			mgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");

			EMServer s = mgr.getServerByUUID(uuid);

			server = new ServerImpl(s);
		} catch (EMOVMCommunicationServiceException scex) {
			throw new VirtualizationException(scex);
		}
		return server;
	}

	/**
	 * Applies the attribute map on the manager, then mirrors the description into the EM target
	 * properties. The target lookup by UUID runs first and must yield exactly three values;
	 * otherwise the manager is never called.
	 */
	@Override
	public OVMJobResult  updateVirtualServer(String key, Map<String, String> map) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager mgr = null;
		try {
			mgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			String[] attrs = VtEntityManagerUtil.getEMTargetFromUUID(key);
			if(attrs == null || attrs.length != 3){ 
				throw new VirtualizationException("Failed to retrieve the virtual server details information."); 
			}

			// The manager update runs before the property update, so if it throws, the EM target
			// properties stay unchanged. map.get("description") is null when the map has no such
			// key.
			OVMJobResult result = new OVMJobResult(mgr.updateVirtualServer(key, map).getJobs());
			VtServiceUtil.updateEMTargetProperties(attrs[0],attrs[1],key,map.get("description"));  
			return result;
		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (EMOVMCommunicationServiceException scex) {
			// Carries the jobs from the communication exception so callers can see what ran.
			throw new VirtualizationException(scex, scex.getJobs());
		} 
	}

	/**
	 * Flattens the server's editable settings into two parallel string arrays, names and values,
	 * where index i of each describes one setting. It submits them with the server UUID as an
	 * EditVirtualServer job on the server's own target.
	 */
	@Override
	public EMJobInfoBean submitEditVirtualServerJob(Server server, String ovmMgrName) throws VirtualizationException {

		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-EditVirtualServer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			
			List<ServerRole> serverRoles = new ArrayList<ServerRole>();
			// getServerRoles must not return null, because contains is called on the result when
			// the values are built.
			serverRoles = server.getServerRoles();
				
			Job editServer = Job.createForNew(jobName, "EditVirtualServer", "edit virtual server job");


			editServer.addTarget(new JobTarget(server.getHostname(), "oracle_vm_server"));
			String names[] = new String[]{"description","isManagementControll","ipAddress","username","password","isUtilityRole","isVirtualMachineRole","isInboundMigrationLocked"};
			// Booleans are sent as "true"/"false" text. Example: a server whose roles are
			// [UTILITY] gives values[5] = "true" for isUtilityRole and values[6] = "false" for
			// isVirtualMachineRole. Reordering one array without the other would pair values with
			// the wrong names.
			String values[] = new String[]{ server.getDescription(), String.valueOf(server.isManagementControl()), server.getManagementIPAddress(), server.getManagementUserName(), server.getManagementPassword(), String.valueOf(serverRoles.contains(ServerRole.UTILITY)), String.valueOf(serverRoles.contains(ServerRole.VIRTUAL_MACHINE)), String.valueOf(server.isInboundMigrationLocked())};

			editServer.addVariable(new JobVariable("server_uuid", server.getUUID()));
			editServer.addVariable(new JobVariable("names", names));
			editServer.addVariable(new JobVariable("values", values));

			VtJobManager.submitJob(editServer, true);

			String jobID = editServer.getExecutionId();
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Sets the read context on the guest target and resolves the guest name to its UUID. It then
	 * asks the manager for the servers returned by getUnFitServersForVMMigrate. Returns null when
	 * there are none, and every failure, including unchecked ones, is wrapped.
	 */
	@Override
	public List<Server> getUnFitServersForVMMigrate(String gvmName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Server> servers = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
			String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			List<EMServer> emServers = serverMgr.getUnFitServersForVMMigrate(gvmUUID);
			if (null != emServers && !emServers.isEmpty()) {
				servers = new ArrayList<Server>(emServers.size());
				for (EMServer s : emServers) {
					servers.add(new ServerImpl(s));
				}
			}
			return servers;
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}


	/**
	 * The context and UUID come from the server target named server_name, not from a manager.
	 * Returns null when the manager reports no local repositories.
	 */
	@Override
	public List<Repository> getLocalRepositories(String server_name) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Repository> repos = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(server_name, "oracle_vm_server");
			String serverUuid = VtEntityManagerUtil.getOVMTargetUuid(server_name, "oracle_vm_server");
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			List<EMRepository> emRepos = serverMgr.getLocalRepositories(serverUuid);
			if (null != emRepos && !emRepos.isEmpty()) {
				repos = new ArrayList<Repository>(emRepos.size());
				for (EMRepository r : emRepos) {
					repos.add(new RepositoryImpl(r));
				}
			}
			return repos;
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Counterpart of getUnFitServersForVMMigrate that calls getServersForVMMigrate. It uses the
	 * same guest context setup and also returns null on an empty result.
	 */
	@Override
	public List<Server> getFitServersForVMMigrate(String gvmName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		List<Server> servers = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(gvmName, "oracle_vm_guest");
			String gvmUUID = VtEntityManagerUtil.getOVMTargetUuid(gvmName, "oracle_vm_guest");
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			List<EMServer> emServers = serverMgr.getServersForVMMigrate(gvmUUID);
			if (null != emServers && !emServers.isEmpty()) {
				servers = new ArrayList<Server>(emServers.size());
				for (EMServer s : emServers) {
					servers.add(new ServerImpl(s));
				}
			}
			return servers;
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}
	
	/**
	 * Returns an empty list when no manager is found. The communication-exception arm must precede
	 * the general arm, and both wrap the cause the same way.
	 */
	@Override
	public List<StorageInitiator> getStorageInitiators(String ovmMgrName) throws VirtualizationException {
		List<StorageInitiator> siList = new ArrayList<StorageInitiator>();
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;
		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance()
					.getManagerById("server");

			if (null != manager) {
				List<EMStorageInitiator> servers = manager.getStorageInitiators();

				for (EMStorageInitiator s : servers) {
					siList.add(new StorageInitiatorImpl(s));
				}
			}
		} catch (EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}

		return siList;
	}
	

	/**
	 * Returns the manager's list as it comes, or null if no manager is found.
	 */
	@Override
	public List<String> getNtpServers(String ovmMgrName) throws VirtualizationException {

		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;

		List<String> rtnVal = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			if(null != manager) { 
				rtnVal = manager.getNtpServers();
			}

		} catch(EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return rtnVal;
	} 

	
	/**
	 * Returns null when no manager is found. Otherwise it wraps the single repository bean the
	 * manager returns.
	 */
	@Override
	public YumRepository getServerYumRepository(String ovmMgrName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;

		YumRepository repo = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			if(null != manager) {
				EMYumRepository emrepo = manager.getServerYumRepository();
				repo =  new YumRepositoryImpl(emrepo);
			}

		} catch(EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return repo;
	}

	/**
	 * Copies each service-level repository field by field into a new EMYumRepository, then asks
	 * the manager to delete the given UUIDs and apply the copies in one call. yumRepositories must
	 * be non-null: it is iterated before the try, so a failure there is not wrapped. A successful
	 * call returns a result with an empty job list.
	 */
	public OVMJobResult updateServerYumRepositories(List<String> deleteUuids, List<YumRepository> yumRepositories) throws VirtualizationException {
		OVMJobResult rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;

		List<EMYumRepository> emYumRepositories = new ArrayList<EMYumRepository>();
		// Copying fields, rather than casting, accepts any YumRepository implementation.
		// submitUpdateServerYumRepositoriesJob instead requires YumRepositoryImpl.
		for(YumRepository yumRepository : yumRepositories) {
			EMYumRepository emYumRepository = new EMYumRepository();
			emYumRepository.setUuid(yumRepository.getUuid());
			emYumRepository.setEnabled(yumRepository.isEnabled());
			emYumRepository.setName(yumRepository.getName());
			emYumRepository.setDescription(yumRepository.getDescription());
			emYumRepository.setRepoName(yumRepository.getRepoName());
			emYumRepository.setBaseUrl(yumRepository.getBaseUrl());
			emYumRepository.setPackageSignatureType(yumRepository.getPackageSignatureType());
			emYumRepository.setPackageSignatureKey(yumRepository.getPackageSignatureKey());
			emYumRepositories.add(emYumRepository);
		}

		try {

			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			manager.updateServerYumRepositories(deleteUuids, emYumRepositories);
			rtnVal = new OVMJobResult(new ArrayList<>());
			return rtnVal;

		} catch(EMOVMCommunicationServiceException e) {
			throw new VirtualizationException(e, e.getJobs());
		}
	}
	
	/**
	 * Uses the context already in effect. Returns an empty job result on success, and failures
	 * carry the exception's jobs.
	 */
	@Override
	public  OVMJobResult setServerYumRepository(String repoName, String baseUrl, Boolean gpgKeyCheck, String gpgKey) throws VirtualizationException {
		OVMJobResult rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;
		try {
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");
			manager.setServerYumRepository(repoName, baseUrl, gpgKeyCheck, gpgKey);
			rtnVal = new OVMJobResult(new ArrayList<>());
			return rtnVal;
		} catch(EMOVMCommunicationServiceException e) {
			throw new VirtualizationException(e, e.getJobs());
		}
	}
	

	/**
	 * Returns null when no manager is found; otherwise it returns the manager's list directly.
	 */
	@Override
	public List<String> getYumPackageSignatureTypeNames(String ovmMgrName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;

		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			if(null != manager) {
				return manager.getYumPackageSignatureTypeNames();			
			}
			return null;

		} catch(EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * Wraps every repository from the manager in list order. An empty list comes back when there
	 * is no manager.
	 */
	@Override
	public List<YumRepository> getServerYumRepositoryList(String ovmMgrName) throws VirtualizationException {
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;

		List<YumRepository> repos = new ArrayList<YumRepository>();

		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			if(null != manager) {
				List<EMYumRepository> emrepos = manager.getServerYumRepositoryList();
				for (EMYumRepository emrepo : emrepos) {
					YumRepository repo = new YumRepositoryImpl(emrepo);
					repos.add(repo);
				}
			}

		} catch(EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
		return repos;
	}
	

	/**
	 * Spreads the repositories across eight parallel string arrays, one per field, so index i of
	 * every array belongs to the same repository. The UUIDs to delete go in a separate array. Both
	 * input lists must be non-null.
	 */
	@Override
	public EMJobInfoBean submitUpdateServerYumRepositoriesJob(String ovmMgrName, List<String> deleteUuids, List<YumRepository> yumRepositories)
			throws VirtualizationException {

		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-ServerYumRepoListUpdate -" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job yumJob = Job.createForNew(jobName, "YumRepoListUpdate", "Server Yum Repo List Update Job");

			List<String> repoNameList = new ArrayList<String>();
			List<String> nameList = new ArrayList<String>();
			List<String> uuidList = new ArrayList<String>();
			List<String> repoDescriptionList = new ArrayList<String>();
			List<String> enabledList = new ArrayList<String>();
			List<String> repoUrlList = new ArrayList<String>();
			List<String> packageSignatureTypeList = new ArrayList<String>();
			List<String> packageSignatureKeyList = new ArrayList<String>();
			
			for(YumRepository yumRepository : yumRepositories) {
				// Every element must be a YumRepositoryImpl. Any other implementation fails this
				// cast and surfaces as a wrapped VirtualizationException before anything is
				// submitted.
				EMYumRepository emYumRepository = ((YumRepositoryImpl)yumRepository).getEmrepo();
				uuidList.add(emYumRepository.getUuid());
				repoNameList.add(emYumRepository.getRepoName());
				nameList.add(emYumRepository.getName());
				repoDescriptionList.add(emYumRepository.getDescription());
				// Example: two repositories, the first enabled and the second not, give
				// yumrepoenabledlist = ["true", "false"], with the name, URL and other arrays
				// lined up at the same two indexes.
				enabledList.add(emYumRepository.isEnabled() ? "true" : "false");
				repoUrlList.add(emYumRepository.getBaseUrl());
				packageSignatureTypeList.add(emYumRepository.getPackageSignatureType());
				packageSignatureKeyList.add(emYumRepository.getPackageSignatureKey());
			}
			
			yumJob.addVariable(new JobVariable("yumdeleteuuidslist", deleteUuids.toArray(new String[deleteUuids.size()])));
			yumJob.addVariable(new JobVariable("yumreponamelist", repoNameList.toArray(new String[repoNameList.size()])));
			yumJob.addVariable(new JobVariable("yumnamelist", nameList.toArray(new String[nameList.size()])));
			yumJob.addVariable(new JobVariable("yumrepouuidslist", uuidList.toArray(new String[uuidList.size()])));
			yumJob.addVariable(new JobVariable("yumrepodescriptionlist", repoDescriptionList.toArray(new String[repoDescriptionList.size()])));
			yumJob.addVariable(new JobVariable("yumrepoenabledlist", enabledList.toArray(new String[enabledList.size()])));
			yumJob.addVariable(new JobVariable("yumrepourllist", repoUrlList.toArray(new String[repoUrlList.size()])));
			yumJob.addVariable(new JobVariable("yumpackagesignaturetypelist", packageSignatureTypeList.toArray(new String[packageSignatureTypeList.size()])));
			yumJob.addVariable(new JobVariable("yumpackagesignaturekeylist", packageSignatureKeyList.toArray(new String[packageSignatureKeyList.size()])));
			yumJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

			VtJobManager.submitJob(yumJob, true);

			String jobID = yumJob.getExecutionId(); 
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}

	}


	/**
	 * gpgkeycheck is always sent, as text. gpgKeyCheck must be non-null, because it is unboxed
	 * both there and in the condition below.
	 */
	@Override
	public EMJobInfoBean submitServerYumRepositoryJob(String ovmMgrName, String repoName, String baseUrl, Boolean gpgKeyCheck, String gpgKey) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-ServerYumRepoUpdate -" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job yumJob = Job.createForNew(jobName, "YumRepoUpdate", "Server Yum Repo Update Job");
			
			yumJob.addVariable(new JobVariable("reponame", repoName));
			yumJob.addVariable(new JobVariable("baseurl", baseUrl));
			yumJob.addVariable(new JobVariable("gpgkeycheck", Boolean.toString(gpgKeyCheck)));
			// The key is added only when checking is on and a key is given. Example: false with a
			// key sends no gpgkey variable, and true with a null key also sends none.
			if(gpgKeyCheck && null != gpgKey)
				yumJob.addVariable(new JobVariable("gpgkey", gpgKey));
			
			yumJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

			VtJobManager.submitJob(yumJob, true);

			String jobID = yumJob.getExecutionId(); 
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}

	/**
	 * A null or empty ntpServers list submits the job without any ntp_config_servers variable,
	 * rather than with an empty array.
	 */
	@Override
	public EMJobInfoBean submitUpdateNtpConfigJob(String ovmMgrName, List<String> ntpServers) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-NtpConfigUpdate-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job ntpConfigUpdateJob = Job.createForNew(jobName, "NtpConfigUpdate", "NTP Configuration Update Job");

			if (ntpServers != null && ntpServers.size() > 0) {
				ntpConfigUpdateJob.addVariable(new JobVariable("ntp_config_servers", ntpServers.toArray(new String[ntpServers.size()])));
			}
			
			ntpConfigUpdateJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

			VtJobManager.submitJob(ntpConfigUpdateJob, true);

			String jobID = ntpConfigUpdateJob.getExecutionId(); 
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}


	}

	/**
	 * The job carries no variables, only the manager target.
	 */
	@Override
	public EMJobInfoBean submitPushNtpConfigToAllServersWithinOVMJob(String ovmMgrName) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-PushNtpConfig-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job pushNtpConfigJob = Job.createForNew(jobName, "PushNtpConfig", "Push NTP Configuration To All Servers within OVM Job");

			pushNtpConfigJob.addTarget(new JobTarget(ovmMgrName, "oracle_vm_manager"));

			VtJobManager.submitJob(pushNtpConfigJob, true);

			String jobID = pushNtpConfigJob.getExecutionId(); 
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}
	}


	/**
	 * Calls the manager's one-argument updateVirtualServer for the UUID and returns an empty job
	 * result. A null or empty UUID returns null without calling the manager.
	 */
	public OVMJobResult upgradeServer(String serverUuid) throws VirtualizationException {

		OVMJobResult rtnVal = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager serverMgr = null;
		try {
			serverMgr = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance().getManagerById("server");
			if(null != serverUuid && !serverUuid.isEmpty()) {
				serverMgr.updateVirtualServer(serverUuid);
				rtnVal = new OVMJobResult(new ArrayList<>());
			}

			return rtnVal;
		} catch (EMOVMCommunicationServiceException ex) {
			throw new VirtualizationException(ex, ex.getJobs());
		}

	}

	/**
	 * Built like rediscoverServerJob, with the same variables and the server as target, but with
	 * job type UpdateServer.
	 */
	public EMJobInfoBean upgradeServerJob(String hostname, String serveruuid) throws VirtualizationException {
		EMJobInfoBean rtnVal = new EMJobInfoBean();

		String jobName = "EM-UpdateVirtualServer-" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S").format(new Date());

		try {
			Job updateVSJob = Job.createForNew(jobName, "UpdateServer", "Update Virtual Server Job");

			updateVSJob.addVariable(new JobVariable("server_uuid", serveruuid));
			updateVSJob.addVariable(new JobVariable("server_name", hostname));
			updateVSJob.addTarget(new JobTarget(hostname, "oracle_vm_server"));

			VtJobManager.submitJob(updateVSJob, true);

			String jobID = updateVSJob.getExecutionId();
			rtnVal.setJobID(jobID);
			rtnVal.setJobName(jobName);
			return rtnVal;

		} catch (SQLException sqle) {
			throw new VirtualizationException(sqle);
		} catch (Exception e) {
			throw new VirtualizationException(e);
		}

	}

	/**
	 * Passes the hypervisor and architecture as their getName() strings, so neither may be null.
	 * Returns an empty list when no manager is found.
	 */
	@Override
	public List<Server> getUnassignedServersForPool(String ovmMgrName, String poolUUID, HypervisorType hypervisorType, ArchitectureType architectureType) throws VirtualizationException {
		List<Server> unassignedServers = new ArrayList<Server>();
		oracle.sysman.vt.ovm.integration.api.ServerManager manager = null;
		try {
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
			manager = (oracle.sysman.vt.ovm.integration.api.ServerManager) EMOVMIntegrationService.getInstance()
					.getManagerById("server");

			if (null != manager) {
				List<EMServer> servers = manager.getUnassignedServersForPool(poolUUID, hypervisorType.getName(), architectureType.getName());

				for (EMServer s : servers) {
					unassignedServers.add(new ServerImpl(s));
				}
			}
		} catch (EMOVMCommunicationServiceException cex) {
			throw new VirtualizationException(cex);
		}

		return unassignedServers;
	}

	/**
	 * A fixed mapping with no manager call: XEN gives [X86_64, X86_32], LDOMS gives [SPARC_64],
	 * and any other value gives an empty list. Null also gives an empty list, because the constant
	 * is the receiver of equals.
	 */
	@Override
	public List<ArchitectureType> getArchitectureTypes(HypervisorType hypervisorType) {
		List<ArchitectureType> archTypes = new ArrayList<ArchitectureType>();
		if (HypervisorType.XEN.equals(hypervisorType)) {
			archTypes.add(ArchitectureType.X86_64);
			archTypes.add(ArchitectureType.X86_32);
		} else if (HypervisorType.LDOMS.equals(hypervisorType)) {
			archTypes.add(ArchitectureType.SPARC_64);
		}

		return archTypes;
	}

	/**
	 * When either version comparison is below zero, returns true without querying anything.
	 * Otherwise it resolves the target's manager through the database, sets that manager's read
	 * context, maps the target type to its internal name, and asks whether the VM role is enabled.
	 */
	@Override
	public boolean checkVMRole(String targetName, String targetType) throws VirtualizationException {
		String uuid = null;
		boolean isEnabled = true;
		String ovmMgrName = null;
		oracle.sysman.vt.ovm.integration.api.ServerManager serverManager = null;
		try {

			// the VM role check is only supported from OVM Manager 3.2.1 and agent plug-in 12.1.0.4.0 onwards
			if (oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareOVMManagerVersion(targetName, targetType, "3.2.1") >= 0
					&& oracle.sysman.emInternalSDK.vt.service.VtServiceUtil.compareAgentVtPluginVersion(targetName, targetType, "12.1.0.4.0") >= 0) {


				ovmMgrName = VtEntityManagerUtil.getOvmManagerForTarget(targetType, targetName, EMExecutionContext.getExecutionContext().getConnection());
				if (ovmMgrName == null) {
					throw new VirtualizationException("Unable to determine OVM Manager for target");
				}

				EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");
				serverManager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

				if (serverManager == null) {
					throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
				}

				if (targetName == null || targetType == null) {
					throw new VirtualizationException("The parameters target name or target type cannot be null.");
				}

				// Each type is accepted by either its internal name or its display label. Both map
				// to the same internal type for the UUID lookup and the role check.
				if (targetType.equals("oracle_vm_zone") || targetType.equals("Oracle VM Zone")) {
					uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, "oracle_vm_zone");
					if (uuid == null) {
						throw new VirtualizationException("The pair of target name and target type values provided is Invalid.");
					}

					isEnabled = serverManager.checkVMRoleEnabled(uuid, "oracle_vm_zone");

				} else if (targetType.equals("oracle_vm_server_pool") || targetType.equals("Oracle VM Server Pool")) {
					uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, "oracle_vm_server_pool");
					if (uuid == null) {
						throw new VirtualizationException("The pair of target name and target type values provided is Invalid.");
					}

					isEnabled = serverManager.checkVMRoleEnabled(uuid, "oracle_vm_server_pool");

				} else if (targetType.equals("oracle_vm_server") || targetType.equals("Oracle VM Server")) {
					uuid = VtEntityManagerUtil.getOVMTargetUuid(targetName, "oracle_vm_server");
					if (uuid == null) {
						throw new VirtualizationException("The pair of target name and target type values provided is Invalid.");
					}

					isEnabled = serverManager.checkVMRoleEnabled(uuid, "oracle_vm_server");

				} else {
					throw new VirtualizationException("Invalid target type value");
				}
			}

		} catch (Exception ex) {
			// Catches everything, so the VirtualizationExceptions thrown above reach the caller
			// wrapped inside another VirtualizationException.
			throw new VirtualizationException(ex);
		}

		return isEnabled;
	}

	/**
	 * Resolves the server's manager through the database, sets that manager's read context, then
	 * looks up the server's UUID and asks the manager about maintenance mode. Every failure,
	 * including those thrown inside, is rewrapped with one fixed message.
	 */
	@Override
	public boolean isInMaintenanceMode(String serverName) throws VirtualizationException {
		String serverUuid = null;
		boolean inMaintenance = false;
		String ovmMgrName = null;
		try {
			ovmMgrName = VtEntityManagerUtil.getOvmManagerForTarget("oracle_vm_server", serverName, EMExecutionContext.getExecutionContext().getConnection());
			if (ovmMgrName == null) {
				throw new VirtualizationException("Unable to determine OVM Manager for target");
			}
			EMOVMIntegrationContext.setOMSReadContext(ovmMgrName, "oracle_vm_manager");

			oracle.sysman.vt.ovm.integration.api.ServerManager serverManager = null;

			serverManager = (oracle.sysman.vt.ovm.integration.api.ServerManager)EMOVMIntegrationService.getInstance().getManagerById("server");

			serverUuid = VtEntityManagerUtil.getOVMTargetUuid(serverName, "oracle_vm_server");

			if (serverManager == null) {
				throw new VirtualizationException("Error retrieving Server Manager instance. Either the context is not set or has expired.");
			}

			inMaintenance = serverManager.isInMaintenanceMode(serverUuid);

		} catch(Exception ex) {
			throw new VirtualizationException("Error occured while checking for the server maintenance mode", ex); 
		}

		return inMaintenance;

	}


}
