/*
 * Reserves network addresses and submits an asynchronous Kubernetes cluster creation in three
 * steps, each returning its own failure status. First it builds a KubernetesClusterConfigBean from
 * the request config and reserves addresses through AdminManager: always one load balancer IP,
 * plus three master and workerQty worker addresses when a network profile is used. Second it
 * stores the reserved IPs in the config and persists it through RequestManager. Third it calls
 * KubernetesClusterManager and marks the job as an async operation. Every reserved address is
 * tracked in ipsUsed so failure paths can release it.
 */
package oracle.sysman.vt.pcajobs.pojo.jobs.commands.KubernetesCluster;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManager;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.AdminManagerFactory;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.exception.BMPException;
import oracle.sysman.emInternalSDK.core.provbmp.common.context.BMPContext;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterCreateRequest;
import oracle.sysman.emInternalSDK.vt.pcaservice.provisioning.kubecluster.KubeClusterRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestManager;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.ppc.job.util.JobCommandManagerUtil;
import oracle.sysman.emSDK.swlib.URN;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCACommunicationServiceException;
import oracle.sysman.vt.pcaintegration.pojo.api.EMPCAIntegrationService;
import oracle.sysman.vt.pcaintegration.pojo.api.KubernetesClusterManager;
import oracle.sysman.vt.pcaintegration.pojo.beans.EMPCAJobResult;
import oracle.sysman.vt.pcaintegration.pojo.beans.cluster.KubernetesClusterConfigBean;

public class CreateKubeCluster extends AbstractKubeClusterCommand 
{
	
	@Override
	protected int[] executeKubeClusterCommand(HashMap cmdParams, Request request) 
	{
		// ipsUsed collects every IP reserved by this call, in order: the load balancer first, then
		// masters, then workers; the cleanup paths free exactly this list.
		KubeClusterCreateRequest req = null;
		KubeClusterRequestConfigData configData = null;
		KubernetesClusterConfigBean kcBean = new KubernetesClusterConfigBean();
		List<String> ipsUsed = new ArrayList<String>();
		String targetName;
		String targetType;
		
		req = (KubeClusterCreateRequest) request;
		configData = req.getRequestConfigData();

		// These are the job's own target name and type; they are used later for the OMS read/write
		// contexts, while the scalar params below are overwritten with the cluster target's name
		// and type.
		targetType = (String)cmdParams.get("targetType");
		targetName = (String)cmdParams.get("targetName");

		AdminManager adminMgr = null;

		/****** STEP: Set Kubernetes Cluster Parameters *******/
		try 
		{
			// Populate Oracle_vt_cluster Target Name
			addScalarParam("targetName", configData.getKubeClusterName());
			addScalarParam("targetType", "oracle_vt_kubernetes_cluster");

			// Get the backend name for Kubernetes Cluster.
			String[] values = configData.getKubeClusterName().split("/");
			// The cluster name must contain a "/", and only the second segment is used: "x/y/z"
			// gives "y". A name without "/" throws here and ends the step with {4, 2} through the
			// outer catch.
			String backendClusterName = values[1];

			// Initialize Kcluster parameters from request config
			kcBean.setClusterName(backendClusterName);
			kcBean.setTenantGroupName(configData.getServerPoolName());
			kcBean.setRepository(configData.getRepoName());
			kcBean.setExternalNetworkName(configData.getPublicNetworkName());
			kcBean.setVrrp(configData.getVrrp());

			// Reserve an IP addres for Kluster Loadbalancer IP.
			BMPContext.setContext(getConnection(), Locale.ENGLISH, getRequestOwner());
			adminMgr = AdminManagerFactory.getInstance().getAdminManager();
			// The load balancer IP is reserved whether or not a network profile is used, so
			// ipsUsed is never empty once this line succeeds.
			HashMap<String,String> lbIpDetails = adminMgr.reserveIP(URN.fromString(configData.getLoadBalancerNwProfileUrn()));
			String lbIp = lbIpDetails.get("IPADDRESS");
			kcBean.setLoadBalancerIP(lbIp);
			ipsUsed.add(lbIp);

			// If the Kubernetes Cluster is being created using Network Profile
			if (configData.isNwProfile()) 
			{
				kcBean.setIsDhcp(false);

				// Initialize compute infrastructure parameters
				kcBean.setMasterCpus(configData.getMasterCpus());
				kcBean.setMasterMemory(configData.getMasterMemory());
				kcBean.setWorkerCpus(configData.getWorkerCpus());
				kcBean.setWorkerMemory(configData.getWorkerMemory());
				kcBean.setWorkerQty(configData.getWorkerQty());

				String ip = null;
				try  // Try to reserve Network resources
				{
					// Read the Network Profile associated with Kubernetes Cluster.
					NetworkProfile nwProfile = adminMgr.getNetworkProfile(URN.fromString(configData.getNwProfileUrn()));

					// Reserve Node IP ADDRESSES/Hostnames.
					List<Map<String,String>> MasterIpsnHostnames = new ArrayList<Map<String,String>>();
					List<String> WorkerHostnames = new ArrayList<String>();

					// We need 3 Master Node IPs/Hostnames
					
					HashMap<String,String> ipDetails = adminMgr.reserveIP(URN.fromString(configData.getNwProfileUrn()));
					ip = ipDetails.get("IPADDRESS");
					MasterIpsnHostnames.add(Collections.singletonMap(ipDetails.get("HOSTNAME"), ip));
					ipsUsed.add(ip);
					// Together with the reservation above, this gives three masters. Only the
					// first master entry maps its hostname to an IP; the other two map their
					// hostname to an empty string, though their IPs are still tracked for release.
					for (int i = 0; i < 2; i++) {
						ipDetails = adminMgr.reserveIP(URN.fromString(configData.getNwProfileUrn()));
						ip = ipDetails.get("IPADDRESS");
						MasterIpsnHostnames.add(Collections.singletonMap(ipDetails.get("HOSTNAME"),""));
						ipsUsed.add(ip);
					}

					// The total number of reserved IPs is 1 + 3 + workerQty; for example,
					// workerQty 2 reserves 6 addresses, all recorded in ipsUsed.
					for (int i = 0; i < configData.getWorkerQty(); i++) 
					{
						ipDetails = adminMgr.reserveIP(URN.fromString(configData.getNwProfileUrn()));
						ip = ipDetails.get("IPADDRESS");
						WorkerHostnames.add(ipDetails.get("HOSTNAME"));
						ipsUsed.add(ip);
					}

					kcBean.setMasterHostnames(MasterIpsnHostnames);
					kcBean.setWorkerHostnames(WorkerHostnames);

					// Set Nameservers
					kcBean.setNameServerList(Arrays.asList(nwProfile.getDnsServerAddresses()));

					kcBean.setNetmask(nwProfile.getSubnetMask());
					// Only the first gateway address of the profile is passed to the cluster.
					kcBean.setGateway(nwProfile.getGatewayAddresses()[0]);

					List<String> domainList = new ArrayList<String>();
					domainList.add(nwProfile.getDomainName());
					kcBean.setSearchDomainList(domainList);
					
				} 
				catch (Exception e) // If unable to reserve Network Resources.
				{
					// This releases everything reserved so far, including the load balancer IP.
					// The recorded list in the config is then emptied so it does not name released
					// addresses.
					freeReservedIps(adminMgr, ipsUsed);
					configData.setIpAddressesUsed(Collections.<String>emptyList());
					writeError("Execution Failed: Create Kube Cluster failed." + "Network Profile error", e);
					LOGGER.error("Execution Failed: Create Kube Cluster failed." + "Network Profile error", e);
					addScalarParam("step_failed", "true");
					return new int[] { 4, 2 };
				}
			}
			// The recorded list is persisted with the rest of the config in the next step.
			configData.setIpAddressesUsed(ipsUsed);
			
		} 
		catch (Exception e) 
		{
			writeError("Execution Failed: Create Kube Cluster failed." + "Failed to set Cluster parameters.", e);
			LOGGER.error("Execution Failed: Create Kube Cluster failed." + "Failed to set Cluster parameters.", e);
			try 
			{
				addScalarParam("step_failed", "true");
			} 
			catch (SQLException e1) 
			{
			}
			return new int[] { 4, 2 };
		}

		/****** STEP: Update request config DATA **********/
		try 
		{
			// Each failure path in this step releases all reserved IPs, because no cluster has
			// been created with them yet.
			RequestManager requestManager = RequestManager.getInstance();
			// Returns status {4, 1} after freeing the IPs reserved above.
			if (requestManager == null) 
			{
				this.writeOutput("Request Manager is Null. Can't update the Request .");
				LOGGER.warn("Request Manager is Null. Can't update the Request .");
				addScalarParam("step_failed", "true");
				freeReservedIps(adminMgr, ipsUsed);
				return new int[] { 4, 1 };
			}

			this.writeOutput(
					"Request config data may have been modified...updating the config data in repository.");
			// The config must be saved before the create call, so the reserved IPs are recorded in
			// the repository while the asynchronous job runs.
			requestManager.updateRequestConfigData(request.getRequestId(), configData);
			this.writeOutput("Request config data successfully updated.");

		} 
		catch (Exception e) 
		{
			writeError("Execution Failed: Error while Updating Request configuration."
					+ "Check log files for details.");
			LOGGER.error("Execution Failed: Error while Updating Request configuration."
					+ "Check log files for details.", e);
			try 
			{
				addScalarParam("step_failed", "true");
			} 
			catch (SQLException e1) 
			{
			}
			freeReservedIps(adminMgr, ipsUsed);
			return new int[] { 4, 1 };
		}

		/****** STEP: Create Kubernetes Cluster **********/
		boolean createReturned = false;
		try 
		{
			// The read context is needed for getEmdUrl. The write context on the async command
			// channel is then set before the create call.
			setOMSReadContext(targetName, targetType);

			EMPCAJobResult result = new EMPCAJobResult();
			EMPCAIntegrationService emPCAIntegrationService = EMPCAIntegrationService.getInstance();

			KubernetesClusterManager kcManager = (KubernetesClusterManager) emPCAIntegrationService.getManagerById("kubernetes_cluster");
			String emdUrl = getEmdUrl(targetName, targetType);
			setOMSWriteContextAsyncCommandChannel(targetName, targetType);
			//First create a Kubernetes Cluster.
			result = kcManager.createKubernetesCluster(kcBean);
			// The flag marks that the create call has returned. A later failure, such as in
			// setAsyncOpRequested, then keeps the IPs, which the submitted cluster already holds.
			createReturned = true;
			// Set Job as an Asynchronous Job.
			JobCommandManagerUtil.setAsyncOpRequested(getCommandManager(), emdUrl);
		} 
		catch(EMPCACommunicationServiceException e)
		{
			// The exception carries job lines, which are echoed to the job output before every
			// tracked IP is released.
			for (String job : e.getJobs())
			{
				this.writeOutput(job);
			}
			for (String i : ipsUsed) 
			{
				if (i != null) 
				{
					try 
					{
						adminMgr.freeIPAddress(i);
					} 
					catch (BMPException f) 
					{
						writeError("Error freeing IPs");
						LOGGER.error("Error freeing IPs");
					}
				}
			}
			writeError("Execution Failed: Error when creating Kubernetes Cluster [" + e.getMessage() + "]");
			LOGGER.error("Execution Failed: Error when creating Kubernetes Cluster", e);
			try 
			{
				addScalarParam("step_failed", "true");
			} 
			catch (SQLException e1) 
			{
			}
			return new int[] { 4, 4 };
		}
		catch (Exception e) 
		{
			LOGGER.error("Execution Failed: Error when creating Kubernetes Cluster", e);
			try 
			{
				addScalarParam("step_failed", "true");
			} 
			catch (SQLException e1) 
			{
			}
			if (!createReturned)
			{
				freeReservedIps(adminMgr, ipsUsed);
			}
			return new int[] { 4, 4 };
		}

		// JOB is successfully submitted, exit the JOB here.
		return new int[] { 5, 0 };
	}

	@Override
	protected RequestType getValidRequestType() 
	{
		// Only cluster creation requests are accepted by this command.
		return RequestType.CREATE_KUBECLUSTER;
	}

	/**
	 * Null entries are skipped, since reserveIP results may lack an IPADDRESS value. A failed
	 * release is logged and the loop continues, so one failure does not stop the remaining
	 * addresses from being freed.
	 */
	private void freeReservedIps(AdminManager adminMgr, List<String> ipsUsed)
	{
		for (String i : ipsUsed)
		{
			if (i != null)
			{
				try
				{
					adminMgr.freeIPAddress(i);
				}
				catch (BMPException f)
				{
					writeError("Error freeing IPs");
					LOGGER.error("Error freeing IPs");
				}
			}
		}
	}

}
