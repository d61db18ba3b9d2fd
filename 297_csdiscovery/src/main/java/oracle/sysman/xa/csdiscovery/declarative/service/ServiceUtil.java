/*
 * Static helpers that find Exadata storage cells through the agents of database hosts and work out
 * how those cells join the grid of an Exadata Cloud Service target. discoverGridAndCells drives
 * the flow: it loads the service target, merges its stored hosts with the hosts to add and remove,
 * and calls discoverCellsFromComputeVM. That method reads an ExaCLI credential from the credential
 * store and asks each host's agent to discover cells until one finds any. The cell-to-grid mapping
 * then decides between joining an existing grid and building a new one. Cells, grid, associations
 * and user messages are all collected in a CellDiscoveryResponse; no state is kept between calls.
 */
package oracle.sysman.xa.csdiscovery.declarative.service;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import oracle.sysman.emSDK.core.discovery.target.DiscoveryUtils;
import oracle.sysman.emSDK.core.sec.credstore.EMCredential;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialService;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.emd.comm.DiscoveryCategory;
import oracle.sysman.emSDK.emd.comm.EnvVariable;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.xa.csdiscovery.declarative.pojo.CellDiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.exception.DiscoveryException;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.GridTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;

public class ServiceUtil {

	/** This method discover cells from passed hosts */
	public static List<CellTarget> discoverCellsFromComputeVM(
			final List<String> dbHosts, final List<String> csAgents,
			final String credSetName, final CellDiscoveryResponse resp)
			throws ServiceException, DiscoveryException {
		// Returns an empty list, never null, when no host yields cells and no host failed; resp
		// gains a message for each missing agent, failure, warning and success.
		List<CellTarget> cells = new ArrayList<CellTarget>();
		// Shared by every host's discovery call, so results accumulate here, and the loop stops as
		// soon as it holds anything.
		Vector<TargetInstance> targetList = new Vector<TargetInstance>();
		String username=null, password = null;
		EMCredential cellCredential = null;
		try {
			// credSetName must have the form owner:name; see getCellCredOwner and getCellCredName.
			cellCredential =  getCellCredential(credSetName);
			username=new String(cellCredential.getAttributeValue("ExaCLIUserName"));
			password=new String(cellCredential.getAttributeValue("ExaCLIPassword"));
		} catch (EMCredentialException e) {
			throw new ServiceException("Error while fetching credntial set for Cell", e);
		}

		// The ExaCLI user name and password reach the agent-side discovery as environment
		// variables of this category.
		DiscoveryCategory discoveryCategory = createDiscCategory(username, password);
		Map<String, String> agents;
		try {
			// One query maps host names to agent URLs; a host missing from the map has no agent.
			agents = TargetUtil.getEmdUrlByHostnames(dbHosts);
		}
		catch (SQLException e) {
			throw new ServiceException("Error while getting the EMD url for the hosts", e);
		}
		// Set by any missing agent or failed call, but it only matters if no host returns cells.
		boolean hasDiscError = false;
		// Declared outside the loop so that after the break it still holds the URL of the agent
		// that found the cells.
		String emdUrl = null;
		for (String host : dbHosts) {
			// The URL may be null when the host has no agent mapping; such a host is skipped.
			emdUrl = agents.get(host);
			if (emdUrl == null) {
				resp.addMessage("No agent found for host:"+host+"\n");
				hasDiscError = true;
				continue;
			}
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			Vector<DiscoveryWarning> warnings = new Vector<DiscoveryWarning>();
			// The agent's host name is cut out of its URL by getEmdHostName.
			String agentHostName = getEmdHostName(emdUrl);
			try {
				DiscoveryUtils.discoverTargetsNow(sc, "oracle.sysman.xa",
						agentHostName, emdUrl, targetList, warnings,
						discoveryCategory, true, 600);
			} catch (Throwable t) {
				// Throwable is caught so a failing host only adds a message and the loop moves on
				// to the next host.
				resp.addMessage("Oracle Exadata Storage Server Discovery returned error from host:"+host+", Error message:"+t.getMessage()+"\n");
				hasDiscError = true;
				continue;
			}
			// Warnings are reported but do not count as a discovery error.
			if (warnings != null && !warnings.isEmpty()) {
				resp.addMessage("Oracle Exadata Storage Server discovery has following warnings/errors from host:"+host+"\n");
				for (DiscoveryWarning warn : warnings) {
					resp.addMessage(warn.getWarning() + "\n");
				}
			}
			// The first host whose discovery leaves any cell in targetList ends the loop; later
			// hosts are not asked.
			if (!targetList.isEmpty()) {
				resp.addMessage("Found " + targetList.size() + " Oracle Exadata Storage Servers\n");
				break;
			}
		}
		// Errors alone do not fail the call: host A with no agent and host B returning cells still
		// succeeds. This is raised only when some host failed and none returned cells.
		if (hasDiscError && targetList.isEmpty()) {
			throw new DiscoveryException(
					"Error while discovering cells from host agents for Exadata cloud service. Make sure hosts have exacli installed or config file cellip.ora exists in host");
		}

		if (targetList != null && !targetList.isEmpty()) {
			for (TargetInstance cellInstance : targetList) {
				CellTarget cellTarget = new CellTarget(cellInstance);
				// Each cell is monitored through the agent that found it, with the credential used
				// to find it; csAgents.get(0) is used only when emdUrl is null.
				cellTarget.setAgentUrl(emdUrl != null ? emdUrl
						: csAgents.get(0));
				cellTarget.setMonitoringCredential(cellCredential);
				cells.add(cellTarget);
			}
			return cells;
		}
		return cells;
	}

	private static DiscoveryCategory createDiscCategory(
			final String username, final String password) {
		DiscoveryCategory discoveryCategory = new DiscoveryCategory(
				"ORACLE_EXA_CLOUD_CELL");
		discoveryCategory.setPluginId("oracle.sysman.xa");
		discoveryCategory.addEnvVariable(new EnvVariable("EXACLI_USERNAME",
				username));
		discoveryCategory.addEnvVariable(new EnvVariable("EXACLI_PASSWORD",
				password, true));
		return discoveryCategory;
	}

	private static EMCredential getCellCredential(final String credSetName)
			throws EMCredentialException {
		// Resolves owner and name to a credential id, the id to a reference, then the reference to
		// the credential.
		EMCredentialService cs = EMSecurityContext.getCredentialService();
		String cellCredId = cs.getCredentialId(getCellCredOwner(credSetName),
				getCellCredName(credSetName));
		EMCredentialReference cellCredRef = cs
				.getCredentialReference(cellCredId);
		EMCredential cellCredential = cellCredRef.getCredential();
		return cellCredential;
	}

	public static String getCellCredOwner(final String credSetName) {
		// For "owner:name" this gives "owner"; a name without a colon comes back whole.
		return credSetName.split(":")[0];
	}

	public static String getCellCredName(final String credSetName) {
		// Takes the second colon-separated part, so "a:b:c" gives "b"; the name needs a colon, or
		// the split array has no second element and indexing it throws.
		return credSetName.split(":")[1];
	}

	public static List<CellTarget> cellTobeCreated(
			final Map<String, String> cellGridMap, final List<CellTarget> cells) {
		List<CellTarget> cellsToSave = new ArrayList<CellTarget>();
		for (CellTarget cell : cells) {
			// Keeps cells whose name is not a key of the mapping: cells A, B, C with mapping {A to
			// G1} give B and C. A key mapped to null still excludes its cell.
			if (!cellGridMap.containsKey(cell.getCellName())) {
				cellsToSave.add(cell);
			}
		}
		return cellsToSave;
	}

	public static GridTarget getGridTarget(final ExaCSTarget target,
			final List<CellTarget> cells) throws ServiceException,
			DiscoveryException {
		GridTarget grid = null;
		// Null or empty cells give null; otherwise the grid is named "Exadata Grid " plus the
		// service target's name and uses that target's agent URL.
		if (cells != null && !cells.isEmpty()) {
			grid = new GridTarget("Exadata Grid "+target.getTargetName());
			grid.setAgentUrl(target.getAgentUrl());
			grid.addCells(cells);
		}
		return grid;

	}

	public static AssocInstance getGridToCellAssoc(final ManageableEntity src,
			final CellTarget cell) {
		AssocInstance assoc = new AssocInstance();
		// The grid passed as src is the source and the cell, identified by type and name, is the
		// destination.
		assoc
				.setAssocType("application_contains");
		assoc.setSource(src);
		assoc.setDestination(new ManageableEntity(cell.getTargetType(), cell
				.getTargetName()));
		return assoc;
	}

	public static ManageableEntity[] convertToManageableEntities(
			final List<? extends Target> targets) {
		// Null or empty input gives null, not an empty array; otherwise the entries keep the
		// list's order.
		ManageableEntity[] entities = null;
		if (targets != null && !targets.isEmpty()) {
			entities = new ManageableEntity[targets.size()];
			int i = 0;
			for (Target tgt : targets) {
				entities[i++] = tgt.toManageableEntity();
			}
		}
		return entities;
	}

	public static CellDiscoveryResponse discoverGridAndCells(
			final RefreshProcInputData inputData) throws ServiceException {
		CellDiscoveryResponse resp = new CellDiscoveryResponse();
		try {
			String cellCredSetName = inputData.getCellCredSetName();
			// A null or blank credential set name skips cell discovery: the response is flagged
			// and messaged, and no grid or cells are set.
			if (cellCredSetName != null && !cellCredSetName.trim().equals("")) {
				ExaCSTarget target = TargetUtil.getExaCSTarget(inputData
						.getTargetName());
				if (target == null) {
					throw new ServiceException(
							"Unable to retrieve ExaCSTarget:"
									+ inputData.getTargetName());
				}
				resp.setExaCsTarget(target);

				List<String> mergedHosts = getHostsPostRefresh(inputData);
				if (mergedHosts == null) {
					throw new ServiceException(
							"Error while fetching hosts of the Exadata Cloud Service");
				}
				/* Discover cells from passed hosts */
				List<CellTarget> cells = ServiceUtil.discoverCellsFromComputeVM(
						mergedHosts, Arrays
								.asList(new String[] { target.getAgentUrl() }),
						inputData.getCellCredSetName(), resp);
				if (cells != null && !cells.isEmpty()) {
					Map<String, String> cellGridMap = null;
					try {
						cellGridMap = TargetUtil.getCellToGridMapping(cells);
					} catch (SQLException e) {
						throw new ServiceException(
								"Error while fetching Oracle Exadata Storage Servers and Oracle Exadata Grid Mapping");
					}
					/* Get cells which are not part of any grid already */
					List<CellTarget> cellsToSave = ServiceUtil.cellTobeCreated(
							cellGridMap, cells);
					resp.setCellsToSave(cellsToSave);
					String gridName;
					// Distinct grid names of the discovered cells; the removed null comes from
					// cells mapped to no grid.
					Set<String> gridsAllreadyExists = new HashSet<String>(
							cellGridMap.values());
					gridsAllreadyExists.remove(null);

					/* Trying to create all the cells of same Grid */
					if (gridsAllreadyExists.size() > 1) {
						// All discovered cells must join one grid, so two distinct existing grids
						// among them fail the whole refresh.
						throw new ServiceException(
								"Found more than one Oracle Exadata Grid for the discovered Oracle Exadata Storage Servers.");
					}
					GridTarget grid;
					/* Grid target already exists for this compute VM */
					if (gridsAllreadyExists != null
							&& !gridsAllreadyExists.isEmpty()) {
						// Exactly one grid exists, so new cells are attached to it instead of
						// creating a grid.
						gridName = gridsAllreadyExists.iterator().next();
						grid = new GridTarget(gridName);
						String csName = null;
						try {
							// Looks up which cloud service, if any, already holds this grid.
							csName = TargetUtil
									.getGridPartOfAnotherCS(grid
											.getTargetName());
						} catch (SQLException e) {
							throw new ServiceException("Error while validating Oracle Exadata Grid Target", e);
						}
						// When the grid belongs to this same service only the association flag is
						// set; with no owning service (null) neither check applies and the grid is
						// free to join.
						if (csName != null
								&& !csName.equals(target.getTargetName())) {
							throw new ServiceException(
									"Oracle Exadata Grid is part of another Exadata Cloud Service :"
											+ csName);
						}
						if (csName != null
								&& csName.equals(target.getTargetName())) {
							resp.setCsToGridAssocExists(true);
						}
						ManageableEntity src = new ManageableEntity(grid
								.getTargetType(), grid.getTargetName());
						// Only cells in no grid yet get an association; cells already in this grid
						// are left out.
						for (CellTarget cell : cellsToSave) {
							AssocInstance assoc = getGridToCellAssoc(src, cell);
							resp.getGridToCellAssocs().add(assoc);
							resp.getCellsAssocs().add(cell);
						}
						resp.setGridExists(true);
					} else {
						/* Need to create new Grid Target */
						grid = ServiceUtil.getGridTarget(target, cells);
						if (cells != null && cellsToSave != null
								&& cells.size() > cellsToSave
										.size()) {/* Some cells already Cell Target */
							// No grid name survived, so every key here maps to null; cells that
							// are keys go to cellsAssocs while the others are in cellsToSave.
							for (CellTarget cell : cells) {
								if (cellGridMap.containsKey(cell
										.getCellName())) {
									resp.getCellsAssocs().add(cell);
								}
							}
						} 
						resp.setGridExists(false);
					}
					resp.setGridTarget(grid);
				} else {
					resp.addMessage("Oracle Exadata Storage Servers are not found.\n");
				}
			} else {
				resp.setCellDiscSkipped(true);
				resp.addMessage("Exadata Storage servers cannot be associated with Exadata cloud service as credential is not provided.\n");
			}
		} catch (DiscoveryException de) {
			// A DiscoveryException becomes a message and a response with no grid; a
			// ServiceException is not caught and reaches the caller.
			resp.addMessage("Oracle Exadata Storage Servers cannot be associated with Exadata Cloud Service as cell discovery failed with error:"+de.getMessage()+"");
		}
		return resp;
	}

	private static List<String> getHostsPostRefresh(
			final RefreshProcInputData inputData) {
		Set<String> hosts = new HashSet<String>();
		try {
			// Result is stored hosts plus hosts to add minus hosts to remove, in HashSet order;
			// removal runs last, so stored {h1, h2}, add {h3}, remove {h1, h3} gives {h2}.
			Set<String> assocHosts = TargetUtil.getAllHostAssocsByCs(inputData
					.getTargetName());
			hosts.addAll(assocHosts);
			for(String addHost: inputData.getDbHostsToAdd()){
				hosts.add(addHost);
			}
			for(String removeHosts: inputData.getDbHostsToRemove()){
				hosts.remove(removeHosts);
			}
		} catch (SQLException e) {
			// A database error yields null instead of a host list; the caller reports it as a
			// service error.
			return null;
		}
		return new ArrayList<String>(hosts);
	}

	private static String getEmdHostName(final String emdUrl) {
		String emdHostname = "";
		int slashIndex = emdUrl.indexOf("//");
		int colonIndex = emdUrl.lastIndexOf(":");
		if (slashIndex > 0 && colonIndex > 0) {
			emdHostname = emdUrl.substring(slashIndex + 2, colonIndex);
		}
		return emdHostname;
	}



}
