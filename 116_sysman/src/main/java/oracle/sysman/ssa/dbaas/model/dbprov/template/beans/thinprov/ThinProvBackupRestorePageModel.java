/*
 * Backs a page that lists snapshots of one target and lets the user create, restore or delete
 * them, handing all backend work to a ThinProvBackupRestoreActionHandler. initializeData and
 * refreshSnapshotList each build a new handler for the operations to run, give it a fresh snapshot
 * list and run it through doWorkAsUser under a fixed admin user. initializeData also copies the
 * thin-provisioned flag and backup count back from the handler. The create, restore and delete
 * methods reuse whichever handler was built last and change its operation type. Target name and
 * type must be set before a load, because each handler is built from them.
 */
package oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.dbaas.model.common.request.exception.ServiceRequestException;
import oracle.sysman.ssa.dbaas.model.dbprov.request.impl.ThinSsaDbLifecycleOperation;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.thinprov.ThinProvBackupRestoreActionHandler.OPERATIONS;

public class ThinProvBackupRestorePageModel extends EMObject {
	/**
	 * Replaced by a new list on every load, and that same list is passed to the handler with
	 * setSnapshots before the handler runs.
	 */
	private List<ThinProvBackupRestoreBean> m_snapshots = new ArrayList<ThinProvBackupRestoreBean>();
	private Integer m_backupCount = 0;
	private String m_targetName;
	private String m_targetType;
	private Logger m_logger = Logger.getLogger(ThinProvBackupRestorePageModel.class);
	/**
	 * Passed to doWorkAsUser, so handler work runs under this account and not the caller's.
	 */
	private String m_adminUser = "CLOUD_ENGINE_USER";
	private ThinProvBackupRestoreBean m_selectedSnapshot;
	/**
	 * Stays true until initializeData reads the value from the handler, and keeps its old value if
	 * that work throws.
	 */
	private Boolean m_targetThinProvisioned = new Boolean("true");
	ThinProvBackupRestoreActionHandler cloudAdminCtxt = null;
	/**
	 * True with a poll interval of "3000" only until initializeData finishes; then it becomes
	 * false and "-1", even when the load failed.
	 */
	private boolean fetchingData = true;
	private String fetchingDataPollInterval = "3000";

	/**
	 * Constructor
	 */
	public ThinProvBackupRestorePageModel() {
		// The setters have not run yet here, so this handler gets a null name and type;
		// initializeData and refreshSnapshotList replace it.
		cloudAdminCtxt = new ThinProvBackupRestoreActionHandler(getTargetName(),
				getTargetType(), OPERATIONS.FETCH_SNAPSHOTS);
	}

	// Get Set Functions
	public Integer getBackupCount() {
		return m_backupCount;
	}

	public void setSnapshots(List<ThinProvBackupRestoreBean> m_snapshots) {
		this.m_snapshots = m_snapshots;
	}

	public List<ThinProvBackupRestoreBean> getSnapshots() {
		return m_snapshots;
	}

	@Override
	public void initializeData() {
		// The three operations go to a single handler, so one doWorkAsUser call runs all of them.
		List<OPERATIONS> operationTypeList = new ArrayList<OPERATIONS>(3);
		operationTypeList.add(OPERATIONS.CHECK_TARGET_THINPROVISIONED);
		operationTypeList.add(OPERATIONS.FETCH_SNAPSHOTS);
		operationTypeList.add(OPERATIONS.BACK_ENABLED_FOR_TARGET);
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();

		this.cloudAdminCtxt = new ThinProvBackupRestoreActionHandler(
				getTargetName(), getTargetType(), operationTypeList);
		// A fresh list, so reloading does not add to the snapshots shown before.
		m_snapshots = new ArrayList<ThinProvBackupRestoreBean>();
		this.cloudAdminCtxt.setSnapshots(m_snapshots);
		try {
			// Any failure is only logged. The flag and backup count keep their previous values,
			// and the page shows the new list.
			ctxt.doWorkAsUser(m_adminUser, cloudAdminCtxt);
			m_targetThinProvisioned = cloudAdminCtxt
					.getTargetThinProvisioned();
			m_logger.fine("Is Target thin provisioned : "
					+ m_targetThinProvisioned);
			m_backupCount = cloudAdminCtxt.getTargetBackups();
			m_logger.fine("Got the Backup count from backend : "
					+ m_backupCount);
		} catch (Exception e) {
			m_logger.severe(
					"Error occured while submitting job. " + e.getMessage(), e);
		}

		fetchingData = false;
		fetchingDataPollInterval = "-1";

	}

	/**
	 * Runs only FETCH_SNAPSHOTS, so the backup count, the thin-provisioned flag and the polling
	 * fields are left as they were.
	 */
	public void refreshSnapshotList() {
		EMSecurityContext ctxt = EMSecurityContext.getSecurityContext();
		cloudAdminCtxt = new ThinProvBackupRestoreActionHandler(
				getTargetName(), getTargetType(), OPERATIONS.FETCH_SNAPSHOTS);
		m_snapshots = new ArrayList<ThinProvBackupRestoreBean>();
		cloudAdminCtxt.setSnapshots(m_snapshots);
		try {
			ctxt.doWorkAsUser(m_adminUser, cloudAdminCtxt);
		} catch (Exception e) {
			m_logger.severe(
					"Error occured while submitting job. " + e.getMessage(), e);
		}

	}

	public void setTargetName(String m_targetName) {
		this.m_targetName = m_targetName;
	}

	@Override
	public String getTargetName() {
		return m_targetName;
	}

	public void setTargetType(String m_targetType) {
		this.m_targetType = m_targetType;
	}

	@Override
	public String getTargetType() {
		return m_targetType;
	}

	public void createSnapshot(String profileName, String profileDescription)
			throws Exception {
		m_logger.fine("Creating a snapshot");
		if (null != cloudAdminCtxt) {
			// Changes the operation on the handler kept from the last load instead of building a
			// new one.
			cloudAdminCtxt.setOperationType(OPERATIONS.CREATE_SNAPSHOT);
			cloudAdminCtxt.setProfileName(profileName);
			cloudAdminCtxt.setProfileDescription(profileDescription);
			cloudAdminCtxt.createSnapshotFromSelectedProfile();
		}
	}
	
	public ThinSsaDbLifecycleOperation createSnapshotProfileComponent(String profileName, String profileDescription)
			throws ServiceRequestException{
		m_logger.fine("Creating a snapshot");
		ThinSsaDbLifecycleOperation operation = null;
		// Returns null when there is no handler, otherwise the operation the handler creates.
		if(null != cloudAdminCtxt){
			cloudAdminCtxt.setOperationType(OPERATIONS.CREATE_SNAPSHOT);
			cloudAdminCtxt.setProfileName(profileName);
			cloudAdminCtxt.setProfileDescription(profileDescription);
			operation = cloudAdminCtxt.createSnapshotProfileComponent();
		}
		return operation;
		
	}

	public void restoreSnapshot() throws Exception {
		// Falls back to the first snapshot when none is selected. With no selection and an empty
		// list the selection stays null, and the status check below throws NullPointerException.
		if (null == getSelectedSnapshot() && getSnapshots().size() >= 1) {
			setSelectedSnapshot(getSnapshots().get(0));
		}
		// The restore goes ahead only when the snapshot's status string equals StateType.READY;
		// any other status returns silently.
		if (getSelectedSnapshot().getStatus().equals(StateType.READY.toString())) {
		m_logger.fine("Restoring a snapshot");
		if (null != cloudAdminCtxt) {
			cloudAdminCtxt.setOperationType(OPERATIONS.RESTORE_SNAPSHOT);
			cloudAdminCtxt.setSelectedSnapshot(getSelectedSnapshot());
			cloudAdminCtxt.restoreSnapshotFromSelectedProfile();
		}
		}
	}

	public void deleteSnapshot() throws Exception {
		// Unlike restore, delete checks no status, and with an empty list it passes a null
		// selection to the handler.
		if (null == getSelectedSnapshot() && getSnapshots().size() >= 1) {
			setSelectedSnapshot(getSnapshots().get(0));
		}
		m_logger.fine("Deleting a snapshot");
		if (null != cloudAdminCtxt) {
			cloudAdminCtxt.setOperationType(OPERATIONS.DELETE_SNAPSHOT);
			cloudAdminCtxt.setSelectedSnapshot(getSelectedSnapshot());
			cloudAdminCtxt.deleteSelectedProfile();
		}
	}

	public void setSelectedSnapshot(ThinProvBackupRestoreBean m_selectedSnapshot) {
		this.m_selectedSnapshot = m_selectedSnapshot;
	}

	public ThinProvBackupRestoreBean getSelectedSnapshot() {
		return this.m_selectedSnapshot;
	}

	public void setTargetThinProvisioned(Boolean m_targetThinProvisioned) {
		this.m_targetThinProvisioned = m_targetThinProvisioned;
	}

	public Boolean getTargetThinProvisioned() {
		return m_targetThinProvisioned;
	}

	public boolean isFetchingData() {
		return fetchingData;
	}
	
	public String getFetchingDataPollInterval() {
		return fetchingDataPollInterval;
	}

}
