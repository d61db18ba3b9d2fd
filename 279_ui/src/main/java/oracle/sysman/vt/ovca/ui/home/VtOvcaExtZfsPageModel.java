/*
 * Backs the page that associates external ZFS storage servers with an OVCA target. On construction
 * it reads the target type and name from the inter-page message bean. It then loads the storage
 * servers already associated with that target. createZFSAssociationToPca checks a server against
 * that loaded list and saves app_composite_contains associations from the target to that server,
 * or to every server of its cluster. It then records a localized result message and heading. The
 * view bean in this package reads those results, the chosen appliance name and the bound table
 * from this model.
 */
package oracle.sysman.vt.ovca.ui.home;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.core.target.AssocInstance;
import oracle.sysman.emSDK.core.target.AssociationException;
import oracle.sysman.emSDK.core.target.AssociationManager;
import oracle.sysman.emSDK.core.target.EntityException;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.ovca.ui.discovery.ovcaUiUtil;
import oracle.sysman.vt.ovca.ui.intg.VtOvcaRegistry;

/**
 * This class checks for existing External ZFS resources available and Associate them to OVCA target
 * The External ZFS targets are 
 *        - Storage Servers (oracle_si_zfssa_storage_server) 
 *        - Storage Server Clusters (oracle_si_storage_server_cluster_zfssa) 
 */

public class VtOvcaExtZfsPageModel {

	/**
	 * Name of the storage server chosen on the page; the view bean passes it to
	 * createZFSAssociationToPca as the server to associate.
	 */
	private String zfsApplianceName;

	private String pcaTargetName;

	private String pcaTargetType;

	private String resultMessage;

	private String resultHeading;

	/**
	 * Starts true, so the Disassociate button stays disabled until the view bean's selection
	 * handler clears the flag.
	 */
	private boolean disableDisassociateBtn = true;

	
	/**
	 * Filled by getAssociatedExternalZfs and checked by createZFSAssociationToPca to skip
	 * duplicates; contains and remove depend on ManageableEntity equality.
	 */
	private List<ManageableEntity> associatedZfsList = new ArrayList<ManageableEntity>();
	
	/**
	 * Table bound from the page; the view bean turns selected row keys into row data through it.
	 */
	private RichTable zfsserversTable;

	public static final String VTOVCA_TARGET_TYPE      = "oracle_vcamachine";
	public static final String SIZFS_STORAGE_SERVER_TARGET_TYPE  = "oracle_si_zfssa_storage_server";
	public static final String SIZFS_STORAGE_CLUSTER_TARGET_TYPE = "oracle_si_storage_server_cluster_zfssa";

	private static final Logger logger = Logger.getLogger(VtOvcaExtZfsPageModel.class);

	public VtOvcaExtZfsPageModel() {

		// The "type" and "target" parameters come from the navigating page; the setters must run
		// before the list load, which builds its query entity from the target name.
		InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");

		this.setPcaTargetType((String) ipmBean.getParams().get("type"));
		this.setPcaTargetName((String) ipmBean.getParams().get("target"));
		this.getAssociatedExternalZfs();
	}


	/**
	 * Associates the given ZFS storage server to the OVCA target. Nothing is done if
	 * the server is already associated. If the server belongs to a ZFS storage
	 * cluster, every storage server of that cluster is associated; otherwise only the
	 * given server is associated.
	 */

	public void createZFSAssociationToPca(String pcaTargetName, String ZfsTargetName, boolean autocommit)
			throws AssociationException, SQLException, EntityException {


		Connection conn = null;
		EntityManager entityManager = EntityManager.instance();
		
		try {
						// A connection failure is logged and rethrown, so the caller's catch sets
						// the failure message.
						conn = EMSecurityContext.getConnection();
		} catch (java.sql.SQLException e) {
						logger.log(Level.WARNING, "Error getting connecttion", e);
						throw e;
		}
		
		ManageableEntity systemEntity = null;
		ManageableEntity zfsEntity = null;
		ManageableEntity zfssaCluster = null;
		
		
		AssociationManager assocMgr = AssociationManager.instance();
		if (systemEntity == null) {
			systemEntity = new ManageableEntity(VTOVCA_TARGET_TYPE,pcaTargetName);
			zfsEntity = new ManageableEntity(SIZFS_STORAGE_SERVER_TARGET_TYPE,ZfsTargetName);
			// Compares against the list loaded at construction; a match sets the skipped message
			// and returns before anything is written.
			if (getAssociatedZfsList().contains(zfsEntity)) {
				setResultMessage(ovcaUiUtil.getResourceString("ALREADY_ASSOCIATED"));
				setResultHeading(ovcaUiUtil.getResourceString("ASSOCIATION_SKIPPED"));
				return;
			}
			// Finds a storage cluster that holds the server through internal_contains; null means
			// the server is treated as standalone.
			zfssaCluster = VtOvcaRegistry.lookForSourceAssociate(zfsEntity,
					"internal_contains", SIZFS_STORAGE_CLUSTER_TARGET_TYPE);
		}
		if (zfssaCluster != null) {
			// For a clustered server, each storage-server member of the cluster gets its own
			// association, so choosing one node of a two-node cluster saves two associations.
			List<AssocInstance> assocs = entityManager.getAssociations(conn,
					zfssaCluster, "app_composite_contains");
			for (AssocInstance assoc : assocs) {
				ManageableEntity assocEntity = assoc.getDestination();
				if (assocEntity.getType().equalsIgnoreCase(SIZFS_STORAGE_SERVER_TARGET_TYPE)
						&& assoc.getAssocType().equalsIgnoreCase("app_composite_contains")) {
					AssocInstance association = new AssocInstance();
					association.setSource(systemEntity);
					association.setAssocType("app_composite_contains");
					association.setDestination(assocEntity);
					// Saving is skipped when no association manager instance is returned.
					if (assocMgr != null) {
						// autocommit is passed through unchanged; the view bean's submit passes
						// true.
						assocMgr.saveAssocInstance(conn, association, autocommit);
					}
				}
			}
		} else {

			// Standalone case: a single association from the OVCA target to the chosen server.
			AssocInstance association = new AssocInstance();
			association.setSource(systemEntity);
			association.setAssocType("app_composite_contains");
			association.setDestination(zfsEntity);
			if (assocMgr != null) {
				assocMgr.saveAssocInstance(conn, association, autocommit);
			}
		}
		// Reached only when every save returned; an exception from a save propagates past these
		// messages to the caller.
		setResultMessage(ovcaUiUtil.getResourceString("ASSOCIATE_EXT_ZFS_PASS"));
		setResultHeading(ovcaUiUtil.getResourceString("SUCCESS"));
		
	}
	/**
	 * Collects the external ZFS storage servers associated to the OVCA target,
	 * leaving out those that are members of a rack
	 */
	
	public void getAssociatedExternalZfs(){ 
		

		Connection conn = null;
		EntityManager entityManager = EntityManager.instance();
		
		try {
						// On failure the method logs and returns, leaving the list as it was.
						conn = EMSecurityContext.getConnection();
		} catch (java.sql.SQLException e) {
						logger.log(Level.WARNING, "Error getting connection", e);
						return;
		}

		ManageableEntity systemEntity = null;
		
		List<AssocInstance> assocs = null;
		systemEntity = new ManageableEntity(VTOVCA_TARGET_TYPE,getPcaTargetName());
		try {
			// Look for existing association between the VCA system and attached ZFs
			assocs = entityManager.getAssociations(conn, systemEntity, "app_composite_contains");
		} catch (EntityException | SQLException e) {
			logger.log(Level.WARNING, "Error getting associations", e);
			return;
		}
		List<AssocInstance>  zfsAssocs = null;
		// Each storage-server destination is added first and removed again if it is a member of an
		// oracle_si_rack, so rack members never remain in the list.
		for (AssocInstance assoc : assocs) {
			ManageableEntity assocEntity = assoc.getDestination();
			if (assocEntity.getType().equalsIgnoreCase(SIZFS_STORAGE_SERVER_TARGET_TYPE)
					&& assoc.getAssocType().equalsIgnoreCase("app_composite_contains")) {
			
			// The list is not cleared first, so each call appends to what is already there.
			associatedZfsList.add(assocEntity);
			try {
					// If the rack lookup fails, the server stays in the list and the loop moves to
					// the next association.
					zfsAssocs = entityManager.getAssociations(conn, assocEntity, "member_of_composite_app");
				} catch(EntityException | SQLException e) {
					logger.log(Level.WARNING, "Error getting associations", e);
					continue;
				}
				for (AssocInstance rackAssoc : zfsAssocs){
			    ManageableEntity rackEntity = rackAssoc.getDestination();
			    if ((rackEntity.getType().equalsIgnoreCase("oracle_si_rack"))
						&& rackAssoc.getAssocType().equalsIgnoreCase("member_of_composite_app")){
					associatedZfsList.remove(assocEntity);
				}
				
			}
		}
		
		}
	}

	/**
	 * Replaces the list used for the duplicate check in createZFSAssociationToPca.
	 */
	public void setAssociatedZfsList(List<ManageableEntity> list) {
		this.associatedZfsList = list;
		
	}

    public List<ManageableEntity> getAssociatedZfsList() {
	        return associatedZfsList;
    }

	public void setZFSApplianceName(String name) {

		this.zfsApplianceName = name;

	}

	public String getZFSApplianceName() {

		return zfsApplianceName;
	}

	public void setPcaTargetName(String pcaTargetName) {

		this.pcaTargetName = pcaTargetName;

	}

	public String getPcaTargetName() {

		return pcaTargetName;
	}

	public void setPcaTargetType(String pcaTargetType) {

		this.pcaTargetType = pcaTargetType;

	}
	public String getPcaTargetType() {

		return pcaTargetType;
	}


	
	public String getResultMessage() {
		return resultMessage;
	}

	public void setResultMessage(String msg) {
		this.resultMessage = msg;
	}

	public String getResultHeading() {
		return resultHeading;
	}

	public void setResultHeading(String msg) {
		this.resultHeading = msg;
	}
	
	/**
	 * Bound to the Disassociate button's disabled state.
	 */
	public void setDisableDisassociateBtn(boolean disableDisassociateBtn) {
		this.disableDisassociateBtn = disableDisassociateBtn;
	}

	public boolean isDisableDisassociateBtn() {
		return disableDisassociateBtn;
	}
	
	public void setZfsserversTable(RichTable zfsserversTable) {
		this.zfsserversTable = zfsserversTable;
	}

	public RichTable getZfsserversTable() {
		return zfsserversTable;
	}


}
