/*
 * Builds an in-memory discovery result for an Exadata cloud service target, then later writes it
 * to the repository. discoverTargets first creates the cloud service target from the input hosts
 * and the database targets found on them. Only when a cell credential set name is given does it
 * discover storage cells from the compute VMs, work out which cells to save, and either reuse the
 * single grid those cells already map to or build a new grid. Nothing is written during discovery.
 * The response carries targetsToSave and the grid-to-cell associations, which saveExaCSTarget
 * creates on one repository connection, committing once and rolling back on failure.
 */
package oracle.sysman.xa.csdiscovery.declarative.service.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.XaFleetUtil;
import oracle.sysman.xa.csdiscovery.declarative.pojo.CellDiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.DiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.service.DiscoveryService;
import oracle.sysman.xa.csdiscovery.declarative.service.ServiceUtil;
import oracle.sysman.xa.csdiscovery.exception.DiscoveryException;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.ExaCSTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.GridTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;

public class DiscoveryServiceImpl implements DiscoveryService {
	
	private static final Logger LOGGER = Logger.getLogger(DiscoveryServiceImpl.class);
	
	/**
	 * A null input is rejected before any work. The cloud service target is always the first entry
	 * in targetsToSave, ahead of any cells and any new grid. A DiscoveryException from cell
	 * discovery becomes a response message instead of being thrown, so the caller still receives
	 * the cloud service target. SQL failures while mapping cells to grids or validating the grid
	 * become ServiceException.
	 */
	@Override
	public DiscoveryResponse discoverTargets(ProcInputData inputData) throws ServiceException, DiscoveryException{
		DiscoveryResponse resp = new DiscoveryResponse();
		ExaCSTarget target = null;
		List<CellTarget> cells = null;
		if (inputData == null) throw new ServiceException("Input data is null");
		target = getExaCSTargetAndPopulateDBs(inputData);
		resp.setTarget(target);
		resp.getTargetsToSave().add(target);
		try {
			String cellCredSetName = inputData.getCellCredSetName();
			// A blank or whitespace-only name skips cell discovery entirely, and the flag lets
			// callers tell this apart from the case where no cells were found.
			if (cellCredSetName == null || cellCredSetName.trim().equals("")) {
				resp.setCellDiscSkipped(true);
				resp.addMessage("Exadata Storage servers cannot be associated with Exadata cloud service as credential is not provided.\n");
			}else{
				CellDiscoveryResponse cellResp = new CellDiscoveryResponse();
				cells = ServiceUtil.discoverCellsFromComputeVM(inputData.getDbHosts(), inputData.getAgents(), inputData.getCellCredSetName(), cellResp);
				resp.getDiscoveryMessages().addAll(cellResp.getDiscoveryMessages());
				resp.getCellsDiscovered().addAll(cells);
				List<CellTarget> 			cellsToSave = null;
				if(cells!=null && !cells.isEmpty()){
					Map<String, String> cellGridMap = null;
					try {
						// Keys are cell names and values are the grid each cell already belongs
						// to; the null removal below allows for cells with no grid.
						cellGridMap = TargetUtil.getCellToGridMapping(cells);
					} catch (SQLException e) {
						throw new ServiceException("Error while fetching Oracle Exadata Storage Servers and Oracle Exadata Grid Mapping");
					}
					cellsToSave = ServiceUtil.cellTobeCreated(cellGridMap, cells);
					resp.setCellsToSave(cellsToSave);
					if(!cellsToSave.isEmpty()) resp.getTargetsToSave().addAll(cellsToSave);
					//validate grid
					Set<String> gridsAllreadyExists = new HashSet<String>(cellGridMap.values());
					gridsAllreadyExists.remove(null); //it may contain null, first remove it
					if(gridsAllreadyExists.size()>1) throw new ServiceException("Found more than one Oracle Exadata Grid for the discovered Oracle Exadata Storage Servers.");
					GridTarget grid = null;
					if(!(gridsAllreadyExists == null || gridsAllreadyExists.isEmpty())){
						// Exactly one existing grid: it is reused, but only if no other cloud
						// service already claims it.
						String gridName = gridsAllreadyExists.iterator().next();
						grid = new GridTarget(gridName);
						String csName = null;
						try {
							csName = TargetUtil.getGridPartOfAnotherCS(grid.getTargetName());
						} catch (SQLException e) {
							throw new ServiceException("Error while validating Oracle Exadata Grid Target", e);
						}						
						if(csName != null) throw new ServiceException("Oracle Exadata Grid is part of another Exadata Cloud Service :"+ csName);
						ManageableEntity src = new ManageableEntity(grid.getTargetType(), grid.getTargetName());
						// Associations are built only for the cells in cellsToSave, each with the
						// existing grid as source and the cell as destination.
						for(CellTarget cell: cellsToSave){
							AssocInstance assoc = ServiceUtil.getGridToCellAssoc(src, cell);
							resp.getGridToCellAssocs().add(assoc);
							resp.getCellsAssocs().add(cell);
						}
						resp.setGridExists(true);
					}else{
						//create Grid
						grid = ServiceUtil.getGridTarget(target, cells);	
						resp.getTargetsToSave().add(grid);
						// When some discovered cells are not being saved, those whose names are
						// keys in the cell-grid map are recorded in cellsAssocs; no AssocInstance
						// objects are built on this path.
						if(cells!=null && cellsToSave!=null && cells.size()>cellsToSave.size()){
							for(CellTarget cell: cells){
								if(cellGridMap.containsKey(cell.getCellName())) resp.getCellsAssocs().add(cell);
							}
						}
					}					
					target.setGridTarget(grid);
				}else{
					resp.addMessage("Oracle Exadata Storage Servers are not found.\n");
				}
			}
		} catch (DiscoveryException de) {
				resp.addMessage("Oracle Exadata Storage Servers cannot be associated with Exadata Cloud Service as cell discovery failed with error:"+de.getMessage());
		}
		return resp;
	}
	
	/**
	 * The first agent becomes the target's agent URL, so the agents list must not be empty. Every
	 * DB host is added, and each database target found on those hosts is sorted by type:
	 * oracle_database entries become DB instances and every other type becomes a RAC database.
	 */
	private ExaCSTarget getExaCSTargetAndPopulateDBs(ProcInputData inputData) throws ServiceException{
		ExaCSTarget target = new ExaCSTarget(inputData.getTargetName());
		try {
			target.setAgentUrl(inputData.getAgents().get(0));
			target.setRegion(inputData.getRegion());
			target.setTenancy(inputData.getTenancy());
			target.setServiceType(inputData.getServiceType());			
			for(String host: inputData.getDbHosts()) target.addHosts(host);
			List<ManageableEntity> me = new ArrayList<ManageableEntity>();
			for(String dbHost: inputData.getDbHosts()){
				me.addAll(TargetUtil.getAllDBtargetsByHost(dbHost));				
			}
			for(ManageableEntity e: me){
				if(e.getType().equals("oracle_database")) target.addDBInstance(e.getName());
				else target.addRacDB(e.getName());
			}
		} catch (SQLException t) {
			throw new ServiceException("Error while DB targets from HOST", t);
		} 
		return target;
	}

	@Override
	public void saveExaCSTarget(List<Target> targetsToSave, List<AssocInstance> newGridToCellAssocs) throws ServiceException {
		Connection conn = null;
		try {
			EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
			conn = executionContext.getConnection();
			LOGGER.info("Saving targets to repository, number of targets:"+targetsToSave.size());
			EntityManager.instance().createEntities(conn, ServiceUtil.convertToManageableEntities(targetsToSave), true);

			if(newGridToCellAssocs!=null && !newGridToCellAssocs.isEmpty()){
				LOGGER.info("Saving Assocs to repository, number of assocs:"+newGridToCellAssocs.size());
				saveAssocs(conn, newGridToCellAssocs.toArray(new AssocInstance[0]));
			}
			conn.commit();
			for (Target tgt : targetsToSave) {
				if ("oracle_exadata_cloud_service".equals(tgt.getTargetType())) {
					XaFleetUtil.submitXaFleetRefresh(tgt.getTargetName(), tgt.getTargetType(), conn);
				}
			}					
		} catch (SQLException sqle) {
			rollback(conn);
			LOGGER.severe("SQLException while saving targets", sqle);
			throw new ServiceException("SQLException while saving targets", sqle);
		} catch (Throwable e) {
			rollback(conn);
			LOGGER.severe("Error while saving targets", e);
			throw new ServiceException("Error while saving targets", e);
		}
	}

	private void saveAssocs(Connection repConn, AssocInstance[] assocs) throws AssociationException, SQLException {
		AssociationManager am = AssociationManager.instance();
		am.saveAssocInstances(repConn, assocs);			
	}

	/**
	 * A rollback failure is only logged, so the error the caller sees is the original one. A null
	 * connection means getConnection never returned, so there is nothing to roll back.
	 */
	private static void rollback(Connection conn) {
		if (conn != null)
			try {
				conn.rollback();
			} catch (SQLException sqle) {
				LOGGER.severe("Error while rollback", sqle);
			}
	}

}
