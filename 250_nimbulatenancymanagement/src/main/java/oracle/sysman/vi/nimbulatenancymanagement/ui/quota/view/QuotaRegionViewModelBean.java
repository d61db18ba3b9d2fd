package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import java.sql.Connection;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.faces.model.SelectItem;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.adf.view.rich.model.QueryDescriptor;
import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaElement;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.CustomQueryDescriptor;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.QBEImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.RowKeyPropertyModel;

/**
 * Backing bean for the quota region of one target. It holds the fetched quotas, their UI rows for
 * the chosen quota type, the filtered view of those rows, and the user's create, edit and delete
 * privileges.
 */
public class QuotaRegionViewModelBean {
	private static final Logger _logger = Logger.getLogger(QuotaRegionViewModelBean.class);
	private static final String VI_NIMBULA_QUOTA_TYPE = "VI_NIMBULA_QUOTA_TYPE_";
	private List<QuotaUIBean> quotaBeans;
	private List<QuotaUIBean> filteredQuota;
	private List<Quota> quotas;
	private String selectedQuotaName;
	private QBEImpl qbeImpl = null;
	private QueryDescriptor queryDescriptor = null;
	private String quotaType = "QUOTA_ALLOWANCE";
	private String targetName;
	private String targetType;
	private boolean deleteSuc = false;

	/* Indicates the preferred credentials for this target are valid: either the preferred credentials specified by the user
	 * are valid or a invalid target was marked with valid set of preferred credentials from registry
	 */
	private boolean preferredCredentialsValid;
	
	// hasXXXPrivilege is true if user has privilege to do XXX, false else
	private boolean exalogicNimbula;
	private boolean hasCreateQuotaPrivilege;
	private boolean hasEditQuotaPrivilege;
	private boolean hasDeleteQuotaPrivilege;
	private RowKeyPropertyModel quotaTableModel;

	/**
	 * This method handles the action method defined in pageDef for 
	 * task flow Enter.
	 * @param targetName - Name of the target
	 * @param targetType - Type of the target
	 * @param credentialsValid - Valid/Invalid credentials to be used
	 * @return "init_model"
	 */
	public String regionPreTask(final String targetName, final String targetType, final Boolean credentialsValid) {
		this.targetName = targetName;
		this.targetType = targetType;
		// A missing credentials flag is treated as valid, so the quota list is still fetched.
		if(credentialsValid != null) {
			setPreferredCredentialsValid(credentialsValid);
		} else {
			setPreferredCredentialsValid(true);
		}
		
		setHasCreateQuotaPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName,
				targetType, PrivilegeManager.ViAction.CREATE_QUOTA));
		
		setHasEditQuotaPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName,
				targetType, PrivilegeManager.ViAction.EDIT_QUOTA));
		
		setHasDeleteQuotaPrivilege(ViNimbulatenancymanagementUtil.checkHasPrivilege(targetName,
				targetType, PrivilegeManager.ViAction.DELETE_QUOTA));
		
		/* check whether target is Nimbula target on Exalogic and save it for later use */
		try {
			// If the lookup throws, exalogicNimbula keeps its previous value (false on a new bean)
			// and the region still loads.
			exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(
					ViNimbulatenancymanagementUtil.getConnection(), getTargetName());
		} catch (Exception e) {
			_logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
		}
		// Both lists and the filtered view are reset before loading, so rows from an earlier target
		// do not remain when credentials are invalid or the fetch fails.
		quotas = new ArrayList<Quota>();
		quotaBeans = new ArrayList<QuotaUIBean>();
		filteredQuota = null;
		initializeQuotaList();
		return "init_model";
	}

	/**
	 * Initializes Quota list.
	 * If valid credential then fetches and populates the quota data for that Site.
	 */
	public void initializeQuotaList() {
		if (isPreferredCredentialsValid()) {
			fetchQuotaList();
		}
		queryDescriptor = new CustomQueryDescriptor();
		qbeImpl = new QBEImpl(quotaBeans, queryDescriptor);
		// filteredQuota is still null when credentials are invalid or the fetch failed, so the
		// table model wraps null. getNumberOfQuotas returns 0 in that case.
		quotaTableModel = new RowKeyPropertyModel(filteredQuota, "name");
	}

	/**
	 * Fetches the list of Quotas.
	 */
	void fetchQuotaList() {

		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			// On SQLException the connection stays null and the context is still built with it.
			conn = EMSecurityContext.getConnection();
		} catch (SQLException e) {
			_logger.severe("Error getting SQL Connection", e);
		}
		ViCredential credential = null;
		try {
			// If this fails, the error dialog is shown but processing continues with a null
			// credential. Any resulting failure of the quota call is reported through
			// ViServiceException below.
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}

		EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
		VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		QuotaManager quotaManager = null;
		try {
			quotaManager = factory.getQuotaManager();
			// The whole list is replaced only when the call succeeds; on failure the previous
			// quotas and rows stay as they were.
			quotas = quotaManager.listAllQuotasForUser(context);
			populateQuotaUIBean();
		} catch (ViServiceException e) {
			_logger.info("Unable to fetch all the quotas for user", new Object[] { e });
			ViNimbulatenancymanagementUtil.showErrorMessage(e,
					"USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
					ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_QUOTAS"));
		}


	}

	/**
	 * Populates the quota details UI bean which is then used to display in UI.
	 */
	void populateQuotaUIBean() {
		QuotaUIBean quotaBean = null;
		QuotaElement quotaElement = null;
		quotaBeans = new ArrayList<QuotaUIBean>();
		// The quota type is read once per populate. After changing it, populateQuotaUIBean must
		// run again for the rows to switch between allowance and usage figures.
		QuotaType quotaType = QuotaType.getQuotaType(getQuotaType());
		for (Quota quota : quotas) {
			switch (quotaType) {
			case QUOTA_ALLOWANCE:
				quotaElement = quota.getAllowance();
				break;
			case QUOTA_USAGE:
				quotaElement = quota.getUsage();
				break;

			default:
				break;
			}

			if (quotaElement != null) {
				// The constructor is passed only the first instance restriction, or "{}" when there
				// is none.
				quotaBean = new QuotaUIBean(quota.getName(), quota.getDescription(), quota.getURI(),
						quotaElement.getNumOfMachineImages(), quotaElement.getMachineImageTotalMB(),
						quotaElement.getComputeCPUs(), quotaElement.getRAMSize(), quotaElement.getInstances(),
						QuotaUIBean.firstRestriction(quotaElement.getInstanceRestrictions()), quotaElement.getIPReservations(),
						quotaElement.getVnetReservations(), quotaElement.getTotalStorageVolinMB());
			} else {
				// When the chosen element is absent, the row carries only name, description and
				// URI.
				quotaBean = new QuotaUIBean(quota.getName(), quota.getDescription(), quota.getURI());
			}
			quotaBeans.add(quotaBean);
		}
		// Rows are ordered by name without regard to case, e.g. "alpha", "Beta", "gamma" rather
		// than "Beta", "alpha", "gamma".
		Collections.sort(quotaBeans, new Comparator<QuotaUIBean>() {
			@Override
			public int compare(QuotaUIBean bean1, QuotaUIBean bean2) {
				return bean1.getName().compareToIgnoreCase(bean2.getName());
			}
		});
		// The filtered view starts as the very same list object as quotaBeans, not a copy, so
		// until a filter runs both names refer to one list.
		filteredQuota = quotaBeans;
	}

	/**
	 * Deletes the given quota.
	 * 
	 * @param quotaName - selected quota to be deleted
	 */
	public void deleteQuota(String quotaName) {

		ViCredential credential = null;
		try {
			credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
		} catch (Exception e) {
			_logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[] { e });
			final String message = ViNimbulatenancymanagementUtil
					.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
		}
		Connection conn = null;
		try {
			EMSecurityContext.getSecurityContext();
			conn = EMSecurityContext.getConnection();
		} catch (Exception e) {
			_logger.severe("Failed getting the connection", e);
		}
		EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
		VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
		TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
		QuotaManager quotaManager = null;
		try {
			quotaManager = factory.getQuotaManager();
			quotaManager.deleteQuota(context, quotaName);
			// The flag is set only after deleteQuota returns without an exception, so it stays as
			// it was when the delete fails.
			setDeleteSuc(true);

			String successMsg = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("QUOTA_MANAGEMENT_DELETE_QUOTA_SUCCESS",
					new Object[] { selectedQuotaName });
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, successMsg, successMsg, true);
		} catch (ViServiceException e) {
			_logger.info("Unable to delete the Quota", new Object[] { e });
			String msg = ViNimbulatenancymanagementUtil.getStringFromResourceBundle("QUOTA_MANAGEMENT_DELETE_QUOTA_FAILED_ERROR");
			String formattedMessage = null;
			// An empty argument fills the placeholder when there is no root cause message, so the
			// raw pattern text is not shown.
			if(e.getRootCauseMessage() == null)	{
				formattedMessage = MessageFormat.format(msg, new Object[] { "" });
			} else	{
				formattedMessage = MessageFormat.format(msg,
					new Object[] { e.getRootCauseMessage() });
			}
			
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage,
					false);
		}
	}

	/**
	 * Process the table filter dialog.
	 * @param event QueryEvent.
	 */
	public void processTableFilter(QueryEvent event) {
		// populateQuotaUIBean replaces quotaBeans with a new list, so the filter is rebound to the
		// current list before each query.
		qbeImpl.setData(quotaBeans);
		filteredQuota = qbeImpl.processQuery();
		// A null result from the query means no filter applies, so the full list is shown again.
		if (filteredQuota == null) {
			filteredQuota = quotaBeans;

		}
		quotaTableModel = new RowKeyPropertyModel(filteredQuota, "name");
	}

	/**
	 * Gets the quota beans.
	 * @return quota beans.
	 */
	public List<QuotaUIBean> getQuotaBeans() {
		return quotaBeans;
	}

	/**
	 * Is edit button allowed, when a quota is selected
	 * then only it is allowed.
	 * @return true/false
	 */
	public boolean isEditAllowed() {
		// Edit is enabled by selection alone; the edit privilege is exposed separately through
		// isHasEditQuotaPrivilege.
		return (selectedQuotaName != null);
	}


	/**
	 * Sets the quota type.
	 * @param quotaType - quota type.
	 */
	public void setQuotaType(String quotaType) {
		this.quotaType = quotaType;
	}

	/**
	 * Gets the quota type.
	 * @return quota type.
	 */
	public String getQuotaType() {
		return quotaType;
	}

	/**
	 * Get the confirmation message for delete quota operation
	 * @return confirmation message
	 */
	public String getDeleteConfirmationMsg() {
		return ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(
				"QUOTA_MANAGEMENT_DELETE_CONFIRM", new Object[] { selectedQuotaName });
	}

	/**
	 * Get the total number of quotas present
	 * @return total number of quotas
	 */
	public int getNumberOfQuotas() {
		// Counts the filtered rows, not all quotas, so the number matches what the table shows.
		return filteredQuota == null ? 0 : filteredQuota.size();
	}

	/**
	 * Sets selected Quota name.
	 * @param selectedQuotaName  - selected Quota name.
	 */
	public void setSelectedQuotaName(String selectedQuotaName) {
		this.selectedQuotaName = selectedQuotaName;
	}

	/**
	 * Gets selected Quota name.
	 * @return  - selected Quota name.
	 */
	public String getSelectedQuotaName() {
		return selectedQuotaName;
	}

	/**
	 * Gets the query descriptor.
	 * @return query descriptor.
	 */
	public QueryDescriptor getQueryDescriptor() {
		return queryDescriptor;
	}

	/**
	 * Gets the filtered quota.
	 * @return quota.
	 */
	public List<QuotaUIBean> getFilteredQuota() {
		return filteredQuota;
	}

	/**
	 * Set delete operation status.
	 * @param deleteSuc operation status.
	 */
	public void setDeleteSuc(boolean deleteSuc) {
		this.deleteSuc = deleteSuc;
	}

	/**
	 * Is delete succesfull.
	 * @return  - true/false.
	 */
	public boolean isDeleteSuc() {
		return deleteSuc;
	}

	public void setPreferredCredentialsValid(boolean preferredCredentialsSet) {
		preferredCredentialsValid = preferredCredentialsSet;
	}

	public boolean isPreferredCredentialsValid() {
		return preferredCredentialsValid;
	}

	public RowKeyPropertyModel getQuotaTableModel() {
		return quotaTableModel;
	}
	
    /**
     * @return targetName
     */
    public String getTargetName() {
    	return targetName;
    }

    /**
     * @return targetType
     */
    public String getTargetType() {
    	return targetType;
    }
    
	public boolean isExalogicNimbula() {
		return exalogicNimbula;
	}
	
	public void setHasCreateQuotaPrivilege(boolean hasCreateQuotaPrivilege) {
		this.hasCreateQuotaPrivilege = hasCreateQuotaPrivilege;
	}

	public boolean isHasCreateQuotaPrivilege() {
		return hasCreateQuotaPrivilege;
	}
	
	public void setHasEditQuotaPrivilege(boolean hasEditQuotaPrivilege) {
		this.hasEditQuotaPrivilege = hasEditQuotaPrivilege;
	}

	public boolean isHasEditQuotaPrivilege() {
		return hasEditQuotaPrivilege;
	}
	
	public void setHasDeleteQuotaPrivilege(boolean hasDeleteQuotaPrivilege) {
		this.hasDeleteQuotaPrivilege = hasDeleteQuotaPrivilege;
	}

	public boolean isHasDeleteQuotaPrivilege() {
		return hasDeleteQuotaPrivilege;
	}
	/**
	 * 
	 * Enum to store the Type of Quotas - Usage or allowance.
	 *
	 */
	private static enum QuotaType {
		QUOTA_USAGE("Usage"), QUOTA_ALLOWANCE("Allowance");
		/**
		 * An enum is serialized by name, so this field has no effect on its form.
		 */
		private static final long serialVersionUID = 1L;
		String type;
		QuotaType(String type) {
			this.type = type;
		}
		String getType() {
			return type;
		}
	
		/**
		 * Matching is on the constant name (e.g. "QUOTA_ALLOWANCE"), not on the display type
		 * "Allowance". A null or unknown value falls back to QUOTA_USAGE.
		 */
		static QuotaType getQuotaType(String type) {
			for (QuotaType s : QuotaType.values()) {
				if (s.toString().equals(type)) {
					return s;
				}
			}
			return QUOTA_USAGE;
		}
	}

	public List<SelectItem> getAllQuotaTypes() {
		List<SelectItem> quotaTypes = new ArrayList<SelectItem>();
		SelectItem item = null;
		for (QuotaType quotaType : QuotaType.values()) {
			// The item value is the constant name, so a value selected in the UI maps back through
			// getQuotaType. The label key appends the display type, e.g.
			// VI_NIMBULA_QUOTA_TYPE_Usage.
			item = new SelectItem(quotaType.toString(), ViNimbulatenancymanagementUtil.
					getTranslatedString(VI_NIMBULA_QUOTA_TYPE + quotaType.getType()));
			quotaTypes.add(item);
		}
		return quotaTypes;
	}
	
	
}
