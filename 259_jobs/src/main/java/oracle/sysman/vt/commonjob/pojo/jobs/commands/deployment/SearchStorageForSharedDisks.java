/*
 * Picks a storage repository that every available virtual server under a deployment target can
 * see, so the shared disks of an assembly deployment can be placed there, and passes its UUID on
 * as a job step parameter. The request's first destination target is resolved to a name and type,
 * and a lone virtual server target skips the search. Otherwise getServersUnderTarget lists the
 * target's member servers, the integration service supplies all repositories, and any repository
 * not presented to every listed server is dropped. The first survivor after sorting by available
 * space is chosen, and its UUID is set as sr_uuid only when the agent plugin version check passes.
 */
package oracle.sysman.vt.commonjob.pojo.jobs.commands.deployment;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vt.service.VtServiceUtil;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequest;
import oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AssemblyDeploymentRequestConfigData;
import oracle.sysman.emInternalSDK.vt.service.request.api.Request;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.sdkImpl.vt.service.common.api.exception.VirtualizationException;
import oracle.sysman.vt.ovm.integration.api.EMOVMIntegrationService;
import oracle.sysman.vt.ovm.integration.api.StorageRepositoryManager;
import oracle.sysman.vt.ovm.integration.beans.repository.EMRepository;
import oracle.sysman.vt.ovm.integration.beans.server.EMServer;
import oracle.sysman.vt.service.request.impl.RequestDAO;

public class SearchStorageForSharedDisks extends AbstractDeploymentCommand
{
	@Override
	protected int[] executeDeploymentCommand(HashMap cmdParams, Request request)
	{
		AssemblyDeploymentRequest req = (AssemblyDeploymentRequest) request;
		String destinationTargetName = null;
		String destinationTargetType = null;
		// The context is bound to this command's connection with an English locale before any
		// target or repository lookup below runs.
		VirtualizationContext.setContext(getConnection(), "VT", Locale.ENGLISH);
		AssemblyDeploymentRequestConfigData requestConfigData = req.getRequestConfigData();
		if (requestConfigData != null) {
			try
			{
				// Only the first destination GUID is used, and the lookup must yield at least the
				// name and then the type, in that order, or the step fails.
				String[] tgtDetails = RequestDAO.getTargetDetails(req.getDestTargetGUIDs()[0]);
				if(tgtDetails == null || tgtDetails.length < 2) {
					LOGGER.error("Target details obtained from Request are null or invalid.");
					throw new VirtualizationException("Target Details obtained from Request are null or invalid.");
				}
				destinationTargetName = tgtDetails[0];
				destinationTargetType = tgtDetails[1];
			} 
			catch (Exception sqe)
			{
				// This catch also receives the VirtualizationException thrown just above, so
				// invalid target details end here with the same {4, 1} result as a database error.
				writeError("Error while searching storage for shared disks: " + sqe.getMessage());
				LOGGER.error("Error while searching storage for shared disks: ", sqe);
				return new int[] {4, 1};
			}
			// A single virtual server target needs no search for a shared repository
			if (destinationTargetType != null && destinationTargetType.equals("oracle_vm_server"))		
			{
				writeOutput("Skip searching for shared Repository for " + destinationTargetName + ".");
				LOGGER.info("Skip searching for shared Repository for " + destinationTargetName+ ".");
				return new int[] {5, 0};
			}
			else
			{
				List<String> serverNameList = null;
				List<EMRepository> reposList = null;
				try
				{
					// Members are matched by the first GUID together with the resolved target
					// type, so both values must come from the same target.
					serverNameList = getServersUnderTarget(req.getDestTargetGUIDs()[0], destinationTargetType);
				} 
				catch (SQLException sqe)
				{
					writeError("Error while getting all virtual servers under "
							+ destinationTargetName + ": " + sqe.getMessage());
					LOGGER.error("Error while getting all virtual servers under "
							+ destinationTargetName + ": ", sqe);
					return new int[] {4, 1};
				}
				if(serverNameList != null && serverNameList.size() > 0) {
					try
					{
						// The read context is set before the integration service singleton is
						// fetched and asked for its repository manager.
						setEMOVMReadContext();
						EMOVMIntegrationService emOVMIntegrationService = EMOVMIntegrationService.getInstance();
						StorageRepositoryManager srMgr = 
								(StorageRepositoryManager) emOVMIntegrationService.getManagerById("storagerepository");
						reposList = srMgr.getRepositories();
					}catch (Exception e) 
					{
						writeError("Error while getting all repositories: " + e.getMessage());
						LOGGER.error("Error while getting all repositories: ", e);
						return new int[] {4, 1};
					}
					if(reposList != null && reposList.size() > 0) {
						List<EMRepository> nonSharedReposList = new ArrayList<EMRepository>();
						// A repository counts as shared only if each listed server name equals a
						// hostname among its presented servers. For example, with servers A, B and
						// C: R1, presented to A, B and C, survives. R2, presented to A and B, has
						// 2 < 3 entries and is dropped on the first pass. R3, presented to A, B
						// and D, passes the size check but is dropped when C is checked.
						for (String servName : serverNameList)
						{
							// Once every repository is excluded, later servers cannot change the
							// outcome, so the outer loop stops early.
							if(nonSharedReposList.size() == reposList.size()) {
								break;
							}
							for (EMRepository sr : reposList)
							{
								// already known as not shared
								if (nonSharedReposList.contains(sr)) {
									continue;
								}
								boolean presentedFlag = false;
								if (sr.getEMPresentedServers() != null && sr.getEMPresentedServers().size() >= serverNameList.size())
								{
									for (EMServer serv : sr.getEMPresentedServers())
									{
										if (serv.getHostname() != null && serv.getHostname().equals(servName))
										{
											presentedFlag = true;
											break;
										}
									}
									// A repository not presented to this server is not shared by all servers
									if (!presentedFlag)
									{
										nonSharedReposList.add(sr);
									}							
								}								
								// A repository presented to fewer servers than the target has is not shared by all servers
								else
								{
									nonSharedReposList.add(sr);
								}								
							}
						}
						String sharedSRUuid = null;
						// reposList is reduced in place to the shared repositories, and removeAll
						// matches by EMRepository equality, as the contains check above does.
						reposList.removeAll(nonSharedReposList);
						if (reposList.size() == 0)
						{
							writeOutput("Warning:");
							writeOutput("No suitable Repository which is shared by all the Virtual Servers under " 
							+ destinationTargetName + " to place the shared disks, this may result in shared disks unaccessible issue for some Guest VM(s).");
							writeOutput("Please contact the Infrastructure Cloud Administrator to create a shared Repository for the deployment target " 
							+ destinationTargetName + ".");
							// With no shared repository the step still continues, and this single
							// space is the value later set as sr_uuid.
							sharedSRUuid = " ";
						}
						else if (reposList.size() == 1)
						{
							sharedSRUuid = reposList.get(0).getUUID();
							// Available size is allocated minus used bytes divided by 1024^3 as a
							// double, so 10737418240 allocated and 5368709120 used prints 5.0 GB.
							writeOutput("Found a shared Repository " + reposList.get(0).getName() + "(Available Size: " 
									+ (reposList.get(0).getAllocatedSize() - reposList.get(0).getUsedSize()) / (1024 * 1024 * 1024.0) 
									+ " GB)for the deployment target " + destinationTargetName + ".");
							writeOutput("All the shared disks will be placed on the Repository: " + reposList.get(0).getName());
						}
						else if (reposList.size() > 1)
						{
							try
							{
								// The code relies on this helper reordering reposList itself,
								// since index 0 is read afterwards as the chosen repository; the
								// false argument selects the helper's ordering.
								sortRepositoriesOnAvailableSpace(reposList, false);
							} catch (Exception e)
							{
								writeError("Error while sorting Repositories: " + e.getMessage());
								LOGGER.error("Error while sorting Repositories: ", e);
								return new int[] {4, 1};
							}
							for (EMRepository sr : reposList) 
							{
								writeOutput("Found a shared Repository " + sr.getName() + "(Available Size: " 
										+ (sr.getAllocatedSize() - sr.getUsedSize()) / (1024 * 1024 * 1024.0) 
										+ " GB)for the deployment target " + destinationTargetName + ".");
							}
							// choose the first repository after sorting on available space
							sharedSRUuid = reposList.get(0).getUUID();
							writeOutput("All the shared disks will be placed on the Repository: " + reposList.get(0).getName());
						}		
						// The value -1 is only an initial placeholder; any exception from the
						// comparison returns before the value is read.
						int compareVersion = -1;
						try
						{ 
							compareVersion = VtServiceUtil.compareAgentVtPluginVersion(destinationTargetName, destinationTargetType, "12.1.0.4.0");
						} catch (Exception e)
						{			
							writeError("Error while comparing the vt agent plugin version: " + e.getMessage());
							LOGGER.error("Error while comparing the vt agent plugin version: ", e);
							return new int[] {4, 1};
						}		
						try
						{				
							// sr_uuid is only passed to agent plugins of 12.1.0.4.0 or later
							if (compareVersion >= 0)
							{
								addScalarParam("sr_uuid", sharedSRUuid); 
							}
							else
							{						
								// With an older plugin no sr_uuid is set, yet the step still ends
								// with {5, 0} below.
								writeOutput("Failed to create the shared disks on the common Repository. Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
								LOGGER.info("Failed to create the shared disks on the common Repository. Please upgrade Agent VT Plugin to 12.1.0.4 or above.");
							}
						}catch (SQLException e)
						{
							writeError("Error while setting the job step input paramater: " + e.getMessage());
							LOGGER.error("Error while setting the job step input paramater: ", e);
							return new int[] {4, 1};
						}
						return new int[] {5, 0};	
					}
					else {
						// Reached when the integration service reports no repositories at all,
						// before any sharing check is made.
						writeError("Error while searching storage for shared disks: No available storage repository for deployment.");
						LOGGER.error("Error while searching storage for shared disks: No available storage repository for deployment.");
						return new int[] {4, 1};	
					}
				}
				else {
					// An empty list also results when the target has members but none of them meet
					// the query's status condition.
					writeError("Error while searching storage for shared disks: No Virtual Servers under target "
							+ destinationTargetName + ".");
					LOGGER.error("Error while searching storage for shared disks: No Virtual Servers under target "
							+ destinationTargetName + ".");
					return new int[] {4, 1};
				}
			}			
		}
		else {
			writeError("Error while searching storage for shared disks: Request's configuration data is Null.");
			LOGGER.error("Error while searching storage for shared disks: Request's configuration data is Null.");
			return new int[] {4, 1};
		}		
	}

	@Override
	protected RequestType getValidRequestType()
	{
		// The cast at the top of executeDeploymentCommand assumes a request of this type.
		return RequestType.ASSEMBLY_DEPLOYMENT;
	}

	private List<String> getServersUnderTarget(String targetGuid,
			String targetType) throws SQLException
	{
		// An empty list, never null, is returned when no member row matches.
		List<String> serverList = new ArrayList<String>();
		// Only get the servers with available status.
		String SQL = "SELECT MEMBER_TARGET_NAME FROM MGMT$TARGET_FLAT_MEMBERS ASSOC, MGMT_CURRENT_AVAILABILITY A "
				+ "WHERE MEMBER_TARGET_TYPE = 'oracle_vm_server' AND CURRENT_STATUS=1 "
				+ "AND MEMBER_TARGET_GUID=A.TARGET_GUID(+) AND AGGREGATE_TARGET_TYPE=? AND AGGREGATE_TARGET_GUID=?";
		PreparedStatement pStmt = null;
		ResultSet rSet = null;
		Connection conn = getConnection();
		try
		{
			pStmt = conn.prepareStatement(SQL);
			// Bind order follows the placeholders: the aggregate target type first, then the
			// aggregate target GUID.
			pStmt.setString(1, targetType);
			pStmt.setString(2, targetGuid);
			rSet = pStmt.executeQuery();
			while (rSet.next())
			{
				serverList.add(rSet.getString(1));
			}
		} finally
		{
			// The statement and result set are released even when the query throws, and the
			// SQLException then propagates to executeDeploymentCommand, which reports it.
			JDBCUtil.close(pStmt, rSet);
		}
		return serverList;
	}

}
