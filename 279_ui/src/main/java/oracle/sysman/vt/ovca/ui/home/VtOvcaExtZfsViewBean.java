/*
 * Handles the actions of the external ZFS association page by working through the page model held
 * in view scope. submit associates the chosen appliance with the OVCA target.
 * handleDisassociateEvent takes the selected table rows, widens clustered servers to their whole
 * cluster and deletes those associations in one call. Both record a result message and heading on
 * the model. The submit and cancel listeners write the target and the TARGET_HOME activity into
 * the inter-page message bean for the return to the target home page, and submit also opens the
 * result popup.
 */
package oracle.sysman.vt.ovca.ui.home;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.emSDK.core.target.AssocInstance;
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

import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This class provides utility methods that control the UI behavior of the external 
 * ZFS assoc page for a given OVCA target
 */
public class VtOvcaExtZfsViewBean {

	/**
	 * Read from view scope under "vt_pca_ext_zfs_PageModel" when the bean is built; every action
	 * method goes through it, so the model must already be in view scope.
	 */
	private VtOvcaExtZfsPageModel extZfsPageModel = null;

	private static final Logger logger = Logger.getLogger(VtOvcaExtZfsViewBean.class);

	public VtOvcaExtZfsViewBean() {
		AdfFacesContext adfContext = AdfFacesContext.getCurrentInstance();
		this.extZfsPageModel = (VtOvcaExtZfsPageModel) adfContext.getViewScope().get("vt_pca_ext_zfs_PageModel");
	}
	
	private RowKeySet getZFSSeversRowKeySet() {
		// Row keys of the currently selected rows in the ZFS servers table.
		return (RowKeySet) AdfUtil.resolveVariable("viewScope.vt_pca_zfsServersRowKeys");
	}

	public void submit() {

		try {
			// Passes autocommit true; a SQL or entity failure is logged and replaced by the
			// failure message and heading.
			this.extZfsPageModel.createZFSAssociationToPca(this.extZfsPageModel.getPcaTargetName(), this.extZfsPageModel.getZFSApplianceName(),true);
		} catch ( SQLException | EntityException e ) {

			logger.log(Level.SEVERE, "Association Error", e);
			this.extZfsPageModel.setResultMessage(ovcaUiUtil.getResourceString("ASSOCIATE_EXT_ZFS_FAIL"));
			this.extZfsPageModel.setResultHeading(ovcaUiUtil.getResourceString("FAILED"));
		
		}

	}

	/**
	 * Sets the navigation back to the OVCA home page and shows the result popup
	 */
	public void submitButtonListener(ActionEvent actionEvent) {

		setNavDetails(this.extZfsPageModel.getPcaTargetName(), this.extZfsPageModel.getPcaTargetType());
		showPopup("emT:resultpopup");
	}

	/**
	 * Enables the Disassociate button when a row is selected
	 */
	public void handleSelectZfsServerEvent(SelectionEvent selectionEvent) {	
		this.extZfsPageModel.setDisableDisassociateBtn(false);
		// Re-renders component "cb3", found relative to the selection component's parent, so the
		// enabled button shows without a full page refresh.
		AdfUtil.addPartialTarget(selectionEvent.getComponent().getParent().findComponent("cb3"));
	}		
	
	
	public static void showPopup(String popupId) {
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		RichPopup popup = (RichPopup) AdfUtil.findComponent(popupId);
		popup.show(hints);
	}

	public void cancelButtonListener(ActionEvent actionEvent) {

		// Cancel only sets the navigation target; no result message is written.
		setNavDetails(this.extZfsPageModel.getPcaTargetName(), this.extZfsPageModel.getPcaTargetType());
	}

	private void setNavDetails(String targetName, String targetType) {

		InterPageMessageBean ipmBean = (InterPageMessageBean) AdfUtil.resolveVariable("sdk_ipmbean");

		ipmBean.getParams().put("type", targetType);
		ipmBean.getParams().put("target", targetName);
		// Together with type and target, this activity value selects the home page of that target
		// for the next navigation.
		ipmBean.getParams().put("sdk_navi_param_activity_type", "TARGET_HOME");
		
	}

	public void handleDisassociateEvent() {

		RowKeySet rks = getZFSSeversRowKeySet();
        Iterator iter = rks.iterator();
		ManageableEntity systemEntity = null;
		ManageableEntity zfsServerEntity = null;
		ManageableEntity zfssaCluster = null;
		List<ManageableEntity> zfsEntityList = new ArrayList<ManageableEntity>();
		AssociationManager assocMgr = AssociationManager.instance();
		EntityManager entityManager = EntityManager.instance();
		Connection conn = null;
		
		try {
			conn = EMSecurityContext.getConnection();
		} catch (java.sql.SQLException e) {
			logger.log(Level.WARNING, "Error getting connection", e);
		}
		systemEntity = new ManageableEntity(VtOvcaExtZfsPageModel.VTOVCA_TARGET_TYPE,this.extZfsPageModel.getPcaTargetName());
		try {
			while (iter.hasNext()) {
				// Each row key is cast to Integer and used as the table's row index.
				Object server =	this.extZfsPageModel.getZfsserversTable().getRowData((Integer)iter.next());
				if (server instanceof ManageableEntity)
					zfsServerEntity = (ManageableEntity) server;
				// Skips servers already gathered through an earlier cluster; selecting both nodes
				// of one cluster does one cluster lookup, because the second node is already
				// listed.
				if (!zfsEntityList.contains(zfsServerEntity)) {
					// A clustered server is disassociated together with all servers of its cluster
					zfssaCluster = VtOvcaRegistry.lookForSourceAssociate(
																	zfsServerEntity,
																	"internal_contains",
																	VtOvcaExtZfsPageModel.SIZFS_STORAGE_CLUSTER_TARGET_TYPE);
					if (zfssaCluster != null) {
						// Every destination of the cluster's app_composite_contains associations
						// is added, with no type filter.
						List<AssocInstance> assocs = entityManager.getAssociations(conn,
								zfssaCluster, "app_composite_contains");
						for (AssocInstance assoc : assocs) {
							ManageableEntity assocEntity = assoc.getDestination();
							zfsEntityList.add(assocEntity);
						}
					} else {
						zfsEntityList.add(zfsServerEntity);
					}
				}
			}
		
				// All gathered servers go into one deleteAssocInstances call for
				// app_composite_contains from the OVCA target.
				ManageableEntity[] zfsEntityArray = new ManageableEntity[zfsEntityList.size()];
				zfsEntityList.toArray(zfsEntityArray);
				assocMgr.deleteAssocInstances(conn, "app_composite_contains",
						systemEntity, zfsEntityArray);
		} catch (SQLException | EntityException e) {
			// On failure the method returns early, so the success message below is never set.
			this.extZfsPageModel.setResultMessage(ovcaUiUtil.getResourceString("DISASSOCIATE_EXT_ZFS_FAIL"));
			this.extZfsPageModel.setResultHeading(ovcaUiUtil.getResourceString("FAILED"));
			return;
		} 
		this.extZfsPageModel.setResultMessage(ovcaUiUtil.getResourceString("DISASSOCIATE_EXT_ZFS_PASS"));
		this.extZfsPageModel.setResultHeading(ovcaUiUtil.getResourceString("SUCCESS"));
	}
	
}
