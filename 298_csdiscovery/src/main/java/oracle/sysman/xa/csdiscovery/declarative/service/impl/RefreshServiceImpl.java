/*
 * Refreshes an existing Exadata cloud service target by computing a delta of repository
 * associations and applying it in one transaction. Three helpers fill a shared RefreshDelta:
 * associations for hosts being added and their databases, deploys associations of databases on
 * hosts being removed, and databases found on hosts the service already has. Unless cell discovery
 * was skipped, it then adds new grid and cell targets and their associations. All writes go
 * through one execution-context connection and are committed together or rolled back. Afterwards
 * the delta and the cell results are flattened into name lists on the response.
 */
package oracle.sysman.xa.csdiscovery.declarative.service.impl;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.xa.common.XaFleetUtil;
import oracle.sysman.xa.csdiscovery.declarative.pojo.CellDiscoveryResponse;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshResponse;
import oracle.sysman.xa.csdiscovery.declarative.service.RefreshService;
import oracle.sysman.xa.csdiscovery.declarative.service.ServiceUtil;
import oracle.sysman.xa.csdiscovery.exception.ServiceException;
import oracle.sysman.xa.csdiscovery.model.pojo.CellTarget;
import oracle.sysman.xa.csdiscovery.model.pojo.Target;
import oracle.sysman.xa.csdiscovery.util.TargetUtil;
import oracle.sysman.xa.csdiscovery.util.Triplet;

public class RefreshServiceImpl implements RefreshService {
	
	private static final Logger LOGGER = Logger.getLogger(RefreshServiceImpl.class);
	
	
	/**
	 * The delta must be complete before getAllAssocsToAdd and getAllAssocsToRemove copy its lists.
	 * Cell associations are appended to the copied add list rather than to the delta, so they do
	 * not appear among the database and host names in the response. Targets are created before
	 * associations are saved, so associations can refer to new grid and cell targets. Writes run
	 * in create, add, remove order, and the response is prepared only after a successful commit.
	 * Any exception, checked or not, becomes ServiceException.
	 */
	@Override
	public RefreshResponse refreshExaCStarget(RefreshProcInputData inputData) throws ServiceException {
		RefreshDelta delta = new RefreshDelta();
		RefreshResponse resp = new RefreshResponse();
		CellDiscoveryResponse cellResponse;
		getTargetsForNewHost(inputData, delta);
		getTargetsForRemoval(inputData, delta);
		getNewTargetsInExistingHost(inputData, delta);
		cellResponse = ServiceUtil.discoverGridAndCells(inputData);
		resp.getRefreshMessages().addAll(cellResponse.getDiscoveryMessages());
		List<AssocInstance> assocsToAdd = delta.getAllAssocsToAdd();
		List<AssocInstance> assocsToRemove = delta.getAllAssocsToRemove();
		List<Target> targetsToSave = new ArrayList<Target>();
		// When cell discovery was skipped, only database and host associations are written.
		if(!cellResponse.isCellDiscSkipped()){
			targetsToSave = getNewTargetsToSave(cellResponse);
			List<AssocInstance> cellAssocs = getCellsAssocs(cellResponse);
			if(cellAssocs!=null && !cellAssocs.isEmpty()){
				assocsToAdd.addAll(cellAssocs);
			}
		}		
		AssociationManager am = AssociationManager.instance();
		Connection conn=null;
		try {
			EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
			conn = executionContext.getConnection();
			if(targetsToSave!=null && !targetsToSave.isEmpty()){
				LOGGER.info("Saving new Targets  to repository, number of targets:"+targetsToSave.size());
				EntityManager.instance().createEntities(conn, ServiceUtil.convertToManageableEntities(targetsToSave), true);
			}else{
				LOGGER.info("No new targets to save");
			}
			if(assocsToAdd !=null && !assocsToAdd.isEmpty()){
				LOGGER.info("Saving Assocs to repository, number of targets:"+assocsToAdd.size());
				am.saveAssocInstances(conn, assocsToAdd.toArray(new AssocInstance[0]));	
			}else{
				LOGGER.info("No new assocs to add");
			}
			if(assocsToRemove !=null && !assocsToRemove.isEmpty()){
				LOGGER.info("Removing Assocs from repository, number of targets:"+assocsToRemove.size());
				am.deleteAssocInstances(conn, assocsToRemove.toArray(new AssocInstance[0]));
			}else{
				LOGGER.info("No assocs to remove");
			}
			conn.commit();
			// The fleet refresh is submitted only after the commit, and only when the service has
			// a name.
			if(inputData.getTargetName() != null){
				XaFleetUtil.submitXaFleetRefresh(inputData.getTargetName(), "oracle_exadata_cloud_service", conn);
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
		
		prepareResponse(delta, cellResponse, resp);
		return resp;
	}
	
	/**
	 * Each host being added yields one app_composite_contains association from the cloud service
	 * to the host. Each database target found on those hosts yields one deploys association:
	 * oracle_database targets count as instances, every other type as RAC. A lookup failure on any
	 * host stops the whole refresh with ServiceException.
	 */
	private void getTargetsForNewHost(RefreshProcInputData inputData, RefreshDelta delta) throws ServiceException{
		List<ManageableEntity> me = new ArrayList<ManageableEntity>();
		ManageableEntity cs = new ManageableEntity("oracle_exadata_cloud_service", inputData.getTargetName());
		for(String dbHost: inputData.getDbHostsToAdd()){
			try {
				me.addAll(TargetUtil.getAllDBtargetsByHost(dbHost));
			} catch (SQLException e) {
				throw new ServiceException("Error while getting DB targets for host:"+dbHost, e);
			}
			AssocInstance hostAssoc = getAssocInstance(cs, new ManageableEntity("host", dbHost), "app_composite_contains");
			delta.getHostsToAdd().add(hostAssoc);
		}
		for(ManageableEntity e: me){
			if(e.getType().equals("oracle_database")){
				AssocInstance dbAssoc = getAssocInstance(cs, e, "deploys");
				delta.getDbInstancesToAdd().add(dbAssoc);
			}else{
				AssocInstance dbAssoc = getAssocInstance(cs, e, "deploys");
				delta.getRacDbsToAdd().add(dbAssoc);
			}
		}
		}

	private static void rollback(Connection conn) {
		if (conn != null)
			try {
				conn.rollback();
			} catch (SQLException sqle) {
				LOGGER.severe("Error while rollback", sqle);
			}
	}
	
	/**
	 * Builds an association from ready-made entities; getAssoc below does the same from Target
	 * objects.
	 */
	private AssocInstance getAssocInstance(ManageableEntity src, ManageableEntity dest, String assocType){
		AssocInstance assoc = new AssocInstance();
		assoc.setSource(src);
		assoc.setDestination(dest);
		assoc.setAssocType(assocType);
		return assoc;
	}
	
	/**
	 * Each database on a removed host is matched against the service's existing associations by
	 * destination type and name, and only associations of type contains qualify. A match has its
	 * type rewritten to deploys on the fetched instance before it is queued for deletion. Each
	 * removed host also yields an app_composite_contains removal, even when no databases are found
	 * on it. Example: host h1 carries database d1, and an existing contains association points
	 * from the service to d1. This gives a deploys removal for d1 and an app_composite_contains
	 * removal for h1.
	 */
	private void getTargetsForRemoval(RefreshProcInputData inputData, RefreshDelta delta) throws ServiceException {
		List<AssocInstance> existingAssocs = Collections.emptyList();
		try {
			existingAssocs = TargetUtil.getAllAssocsByCs(inputData.getTargetName());
		} catch (SQLException e) {
			throw new ServiceException("Error while getting the assocs for CS target", e);
		}
		ManageableEntity cs = new ManageableEntity("oracle_exadata_cloud_service", inputData.getTargetName());
		for (String host : inputData.getDbHostsToRemove()) {
			List<ManageableEntity> targets = Collections.emptyList();
			try {
				targets = TargetUtil.getAllDBtargetsByHost(host);
			} catch (SQLException e) {
				throw new ServiceException("Error while getting db targets for host:" + host, e);
			}
			if (!targets.isEmpty()) {
				for (ManageableEntity entity : targets) {
					for (AssocInstance assoc : existingAssocs) {
						if (entity.getType().equals(assoc.getDestination().getType()) && entity.getName().equals(assoc.getDestination().getName())
								&& assoc.getAssocType().equals("contains")) {
							if (entity.getType().equals("oracle_database")) {
								assoc.setAssocType("deploys");
								delta.getDbInstancesToRemove().add(assoc);
							} else {
								assoc.setAssocType("deploys");
								delta.getRacDbsToRemove().add(assoc);
							}
						}
					}
				}
			}
			AssocInstance hostAssoc = getAssocInstance(cs, new ManageableEntity("host",host), "app_composite_contains");
			delta.getHostsRemove().add(hostAssoc);
		}
	}
	
	/**
	 * Each delta list is reduced to the destination names of its associations, while refreshed
	 * hosts are copied as plain strings. Grid and cell fields are filled only when cell discovery
	 * ran: cells to save are reported as created and cells in cellsAssocs as refreshed.
	 */
	private void prepareResponse(RefreshDelta delta, CellDiscoveryResponse cellResp, RefreshResponse resp){
		setTargetName(resp.getDbInstancesAdded(), delta.getDbInstancesToAdd());
		setTargetName(resp.getRacsAdded(), delta.getRacDbsToAdd());
		setTargetName(resp.getHostsAdded(), delta.getHostsToAdd());
		setTargetName(resp.getDbInstancesRemoved(), delta.getDbInstancesToRemove());
		setTargetName(resp.getRacsRemoved(), delta.getRacDbsToRemove());
		setTargetName(resp.getHostsRemoved(), delta.getHostsRemove());
		setTargetName(resp.getDbInstancesRefreshed(), delta.getDbInstancesToRefresh());
		setTargetName(resp.getRacssRefreshed(), delta.getRacsToRefresh());
		resp.getHostsRefreshed().addAll(delta.getHostsRefreshed());
		resp.setCellDiscoverySkipped(cellResp.isCellDiscSkipped());
		if(!cellResp.isCellDiscSkipped()){
			resp.setCellDiscoverySkipped(false);
			resp.setGridExists(cellResp.isGridExists());
			resp.setGridTarget(cellResp.getGridTarget());
			resp.setCsToGridAssocExists(cellResp.isCsToGridAssocExists());
		for(CellTarget cell: cellResp.getCellsToSave()){
			resp.getCellCreated().add(cell.getCellName());
		}
		for(CellTarget cell: cellResp.getCellsAssocs()){
			resp.getCellRefreshed().add(cell.getCellName());
		}
		}
	}
	
	/**
	 * Appends destination names in list order; duplicates are kept.
	 */
	private void setTargetName(List<String> res, List<AssocInstance> assocs){
		for(AssocInstance inst: assocs){
			res.add(inst.getDestination().getName());
		}
	}
	
	/**
	 * Each triplet is used as name (value1), type (value2) and host (value3) and becomes a deploys
	 * association from the service. getAllAssocsToAdd includes these lists, so the refreshed
	 * databases are saved as associations. A host is added once per database, so a host with two
	 * databases appears twice in hostsRefreshed.
	 */
	private void getNewTargetsInExistingHost(RefreshProcInputData inputData, RefreshDelta delta) throws ServiceException {
		List<AssocInstance> assocs = new ArrayList<AssocInstance>();
		String csName = inputData.getTargetName();
		ManageableEntity cs = new ManageableEntity("oracle_exadata_cloud_service", csName);
		List<Triplet<String, String, String>> dbsToRefresh = null;
		try {
			dbsToRefresh = TargetUtil.getAllDatabasesForRefresh(csName);
		} catch (SQLException e) {
			throw new ServiceException("Error while getting all DBs to be added for all existing hosts for cloud service:"+csName, e);
		}
		if (dbsToRefresh != null && !dbsToRefresh.isEmpty()) {
			for (Triplet<String, String, String> db : dbsToRefresh) {
				AssocInstance dbAssoc = getAssocInstance(cs, new ManageableEntity(db.getValue2(), db.getValue1()), "deploys");
				if (db.getValue2().equals("oracle_database")) {
					delta.getDbInstancesToRefresh().add(dbAssoc);
				} else {
					delta.getRacsToRefresh().add(dbAssoc);
				}
				delta.getHostsRefreshed().add(db.getValue3());
			}
		}
	}
	
	/**
	 * When a grid is added it comes before the cells, which is the order createEntities receives
	 * them in; the list is empty when neither applies.
	 */
	private List<Target> getNewTargetsToSave(CellDiscoveryResponse resp){
		List<Target> targets = new ArrayList<Target>();
		// The grid target is saved only when it does not already exist and discovery found a
		// grid.
		if(!resp.isGridExists() && resp.getGridTarget() != null) targets.add(resp.getGridTarget());
		
		if(resp.getCellsToSave()!=null && !resp.getCellsToSave().isEmpty()){
			for(Target t: resp.getCellsToSave()) targets.add(t);
		}
		return targets;
	}
	
	/**
	 * Every cell in cellsAssocs gets a cluster_contains association from getGridTarget, so cells
	 * are linked to whichever grid discovery returned, whether existing or new.
	 */
	private List<AssocInstance> getCellsAssocs(CellDiscoveryResponse resp){
		List<AssocInstance> assocs = new ArrayList<AssocInstance>();
		
		if(!resp.isCsToGridAssocExists() && resp.getGridTarget() !=null){
			//add assoc between cs and grid target
			assocs.add(getAssoc(resp.getExaCsTarget(), resp.getGridTarget(), "app_composite_contains"));
		}
		if(resp.getCellsAssocs() !=null && !resp.getCellsAssocs().isEmpty()){
			for(Target t: resp.getCellsAssocs()){
				assocs.add(getAssoc(resp.getGridTarget(), t, "cluster_contains"));
			}
		}
		return assocs;
	}
	
	/**
	 * Source and destination are rebuilt as entities from each target's type and name.
	 */
	private AssocInstance getAssoc(Target src, Target dest, String assocType){
		AssocInstance assoc = new AssocInstance();
		assoc.setSource(new ManageableEntity(src.getTargetType(), src.getTargetName()));
		assoc.setDestination(new ManageableEntity(dest.getTargetType(), dest.getTargetName()));
		assoc.setAssocType(assocType);
		return assoc;
	}
	
	/**
     * A pojo to hold delta between old and new targets
     *
     */
    private class RefreshDelta {
            /**
             * Additions filled by getTargetsForNewHost.
             */
            List<AssocInstance> dbInstancesToAdd = new ArrayList<AssocInstance>();
            List<AssocInstance> racDbsToAdd = new ArrayList<AssocInstance>();
            List<AssocInstance> hostsToAdd = new ArrayList<AssocInstance>();  
            
            /**
             * Removals filled by getTargetsForRemoval, all deleted in the same transaction as the
             * additions.
             */
            List<AssocInstance> dbInstancesToRemove = new ArrayList<AssocInstance>();
            List<AssocInstance> racDbsToRemove = new ArrayList<AssocInstance>();
            List<AssocInstance> hostsRemove = new ArrayList<AssocInstance>();
            
            /**
             * Filled by getNewTargetsInExistingHost. The two association lists are also saved as
             * additions, while hostsRefreshed only feeds the response.
             */
            List<AssocInstance> dbInstancesToRefresh = new ArrayList<AssocInstance>();
            List<AssocInstance> racsToRefresh = new ArrayList<AssocInstance>();
            List<String> hostsRefreshed = new ArrayList<String>();
            
            
            public List<AssocInstance> getDbInstancesToAdd() {
                    return dbInstancesToAdd;
            }
            public List<AssocInstance> getRacDbsToAdd() {
                    return racDbsToAdd;
            }
           
            public List<AssocInstance> getDbInstancesToRemove() {
                    return dbInstancesToRemove;
            }
            public List<AssocInstance> getRacDbsToRemove() {
                    return racDbsToRemove;
            }
            public List<AssocInstance> getHostsToAdd() {
                return hostsToAdd;
            }
            public List<AssocInstance> getHostsRemove() {
                return hostsRemove;
            }
            
            public List<AssocInstance> getDbInstancesToRefresh() {
                return dbInstancesToRefresh;
            }

			public List<AssocInstance> getRacsToRefresh() {
				return racsToRefresh;
			}
			public List<String> getHostsRefreshed() {
				return hostsRefreshed;
			}
            
            

			/**
			 * Returns a new list on each call, so the caller's later additions do not change the
			 * delta; refresh associations are included alongside the new-host ones.
			 */
			public List<AssocInstance> getAllAssocsToAdd(){
                List<AssocInstance> assocsToAdd = new ArrayList<AssocInstance>();
                assocsToAdd.addAll(dbInstancesToAdd);
                assocsToAdd.addAll(racDbsToAdd);
                assocsToAdd.addAll(hostsToAdd);
                assocsToAdd.addAll(dbInstancesToRefresh);
                assocsToAdd.addAll(racsToRefresh);
                return assocsToAdd;
            }
            /**
             * Returns a new list on each call, covering database, RAC and host removals.
             */
            public List<AssocInstance> getAllAssocsToRemove(){
                    List<AssocInstance> assocsToRem = new ArrayList<AssocInstance>();
                    assocsToRem.addAll(dbInstancesToRemove);
                    assocsToRem.addAll(racDbsToRemove);
                    assocsToRem.addAll(hostsRemove);
                    return assocsToRem;
            }
    }

}
