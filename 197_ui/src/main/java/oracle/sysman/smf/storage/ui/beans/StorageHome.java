package oracle.sysman.smf.storage.ui.beans;

import java.math.BigDecimal;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.application.Application;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;
import javax.faces.event.PhaseEvent;
import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;

import oracle.adf.model.BindingContext;
import oracle.adf.model.binding.DCBindingContainer;
import oracle.adf.model.binding.DCIteratorBinding;
import oracle.adf.share.ADFContext;
import oracle.adf.view.faces.bi.model.GraphDataModel;
import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.component.rich.data.RichTreeTable;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.adf.view.rich.component.rich.nav.RichCommandMenuItem;
import oracle.adf.view.rich.component.rich.nav.RichCommandToolbarButton;
import oracle.adf.view.rich.component.rich.output.RichOutputText;
import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.binding.BindingContainer;
import oracle.binding.OperationBinding;
import oracle.dss.dataView.LocalXMLDataSource;
import oracle.jbo.Row;
import oracle.jbo.uicli.binding.JUCtrlHierBinding;
import oracle.jbo.uicli.binding.JUCtrlHierNodeBinding;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.execution.ProcedureExecution;
import oracle.sysman.emSDK.sec.authz.EMAuthzService;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.sec.authz.perms.EMPermission;
import oracle.sysman.emSDK.sec.authz.perms.TargetPermission;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.emSDK.view.util.RefreshBean;
import oracle.sysman.sdksmf.core.utils.NumberUtilities;
import oracle.sysman.sdksmf.core.utils.StringUtilities;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class StorageHome {
    private static Logger mLog = Logger.getLogger(StorageHome.class);
    private ResourceBundle msgBundle =
        ResourceBundle.getBundle("oracle.sysman.smf.storage.ui.SmfStorageUiMsg",
                                 EMExecutionContext.getExecutionContext().getLocale());

    private RichTreeTable projectTable;
    private RichTable targetTable;
    private RichCommandToolbarButton enableThinProvBtn;
    private RichCommandToolbarButton disableThinProvBtn;
    private String jobUrl;
    private RichPopup allocateSpacePopup;
    private RichCommandMenuItem allocateStorageCmdMenu;
    private RichCommandToolbarButton storageCeilingBtn;
    private RichOutputText storageCeilingTipText;
    private RichOutputText storageCeilingValueRange;
	private GraphDataModel usageGraph;
	private GraphDataModel cloneGraph;
	private RichTreeTable targetTree;
	private String storageDetailFacet;
	private RichTable volumeDetailTable;
	private String sumVolAllocSpace;
	private String sumVolUsedSpace;
	private String sumVolAvailSpace;
	private String sumVolVirtualSpace;
	private RichTable snapshotDetailTable;
	private String sumSnapDataSize;
	private String sumSnapUsedSpace;
	private String selectedEntityName;
	private String detailsTabName;
	private RichCommandToolbarButton rmvTgtVolBtn;
	private RichCommandToolbarButton rmvSnpGrpBtn;
	private RichCommandToolbarButton syncTgtBtn;

	/**
	 * These reference type codes are passed to the procedure query in getStorageDetails.
	 */
	public static final String PROC_REFERENCE_SNAP  = "S"; //Procedure reference type for snapshot
	public static final String PROC_REFERENCE_TRGT  = "T"; //Procedure reference type for target / volume
    /**
     * These names are returned by getTreeTableName depending on whether the hardware is EMC.
     */
    public static final String NAS_TREE_TABLE_NAME  = "NASTreeTable";
    public static final String SAN_TREE_TABLE_NAME  = "SANTreeTable";
	private RichTreeTable sanTargetTree;
	private Boolean envEnabled;
	private RichPopup deleteJobPop;
	private RichPopup bkpJobPop;
	private String bkpJobMsg;
	private Boolean refreshStampRendered;
    
    public StorageHome() {
		initUsageGraph();
		initCloneGraph();
    }

	/**
     * Shows the pending success / job submission message from the request scope, then clears it
     */
    private void showJobSuccess() {

        ADFContext adfContext = ADFContext.getCurrent();
        Map requestScope = adfContext.getRequestScope();
        String jobName = "";
        String jobURL = "";
        // A plain success message gets its own dialog only when no job was submitted. When a
        // submission GUID is present, the same message becomes the text of the job link dialog
        // below instead.
        if (null != requestScope.get("successMessage") && null == requestScope.get("jobSubmissionGuid")) {
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "Info", requestScope.get("successMessage").toString(),
                                      true);

        }

        if (null != requestScope.get("jobSubmissionGuid")) {

            FacesContext context = FacesContext.getCurrentInstance();
            HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
            ServletContext servletContext = request.getSession().getServletContext();
            String submissionGuid = requestScope.get("jobSubmissionGuid").toString();

            try {

                ProcedureManagerFactory fac =
                    ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection());
                ProcedureExecution exec =
                    fac.getExecutionManager().getExecutionBySubmissionID(submissionGuid);
                // If the execution lookup fails, jobName and jobURL stay empty strings. The
                // confirmation is still shown, just without a usable link.
                jobName = exec.getName();
                jobURL = fac.getUIManager().getExecutionTrackingURL(exec.getGUID(), servletContext);
            } catch (Exception e) {
                mLog.severe(e.getMessage(),e);
            }

            String jobMsg = msgBundle.getString("PROCEDURE_SUBMIT_SUCC");
            if (null != requestScope.get("successMessage"))
                jobMsg = requestScope.get("successMessage").toString();
            String jobConfirmationMsg = StringUtilities.constructJobUrlLink(jobMsg, jobName, jobURL);
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "Info", jobConfirmationMsg, true);
        }

        // Both keys are cleared after display so a later render in the same request cannot show
        // the message twice.
        requestScope.remove("successMessage");
        requestScope.remove("jobSubmissionGuid");
    }

	/**
     * Shows any pending job message on the first call
     * @return always true
     */
    public boolean isRefreshStampRendered() {
        
    	// Null means this bean has not been rendered yet, so the pending job message is shown only
    	// on the first evaluation. Every later call returns the cached true without showing the
    	// dialog again.
    	if (refreshStampRendered == null) {
        
    		showJobSuccess();
        
    		refreshStampRendered = true;
        
    	}
    	
        return refreshStampRendered;
    }

    public void setTargetTable(RichTable targetTable) {
        this.targetTable = targetTable;
    }

    public RichTable getTargetTable() {
        return targetTable;
    }

	public void setProjectTable(RichTreeTable projectTable) {
		this.projectTable = projectTable;
	}

	public RichTreeTable getProjectTable() {
		return projectTable;
	}

	public void setEnableThinProvBtn(RichCommandToolbarButton enableThinProvBtn) {
		this.enableThinProvBtn = enableThinProvBtn;
	}

	public RichCommandToolbarButton getEnableThinProvBtn() {
		return enableThinProvBtn;
	}

	public void setDisableThinProvBtn(RichCommandToolbarButton disableThinProvBtn) {
		this.disableThinProvBtn = disableThinProvBtn;
	}

	public RichCommandToolbarButton getDisableThinProvBtn() {
		return disableThinProvBtn;
	}
	
	/**
	 * @return storageHardware
	 */
	private DCIteratorBinding getStorageHardwareIter() {
		BindingContext bc = BindingContext.getCurrent();
		DCBindingContainer dcb = (DCBindingContainer) bc.getCurrentBindingsEntry();
		return dcb.findIteratorBinding("StorageHardware1Iterator");
	}

	/**
	 * @return volumeDetail
	 */
	private DCIteratorBinding getVolumeDetailIter() {
		BindingContext bc = BindingContext.getCurrent();
		DCBindingContainer dcb = (DCBindingContainer) bc.getCurrentBindingsEntry();
		return dcb.findIteratorBinding("VolumeDetail1Iterator");
	}
	
	/**
	 * @return storageTarget
	 */
	private DCIteratorBinding getStorageTargetIter() {
		BindingContext bc = BindingContext.getCurrent();
		DCBindingContainer dcb = (DCBindingContainer) bc.getCurrentBindingsEntry();
		return dcb.findIteratorBinding("StorageTarget1Iterator");
	}
	
	/**
	 * Refresh the target table to update the state of the 
	 * enable and disable thin provisioning buttons
	 */
	private void refreshTargetTable() {
		// The target query is re-executed so ThinProvEnable and the button states are re-read from
		// the model.
		DCIteratorBinding iter = getStorageTargetIter();
		iter.executeQuery();
		AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
		adfFacesContext.addPartialTarget(getTargetTable());
		adfFacesContext.addPartialTarget(getEnableThinProvBtn());
		adfFacesContext.addPartialTarget(getDisableThinProvBtn());
	}

	/**
	 * @return storageProject
	 */
	private DCIteratorBinding getStorageProjectIter() {
		BindingContext bc = BindingContext.getCurrent();
		DCBindingContainer dcb = (DCBindingContainer) bc.getCurrentBindingsEntry();
		return dcb.findIteratorBinding("StorageProject1Iterator");
	}

	/**
	 * Refresh the project table to update the state of the 
	 * the allocated storage section
	 */
	private void refreshProjectTable() {
		DCIteratorBinding iter = getStorageProjectIter();
		iter.executeQuery();
		AdfFacesContext adfFacesContext = AdfFacesContext.getCurrentInstance();
		adfFacesContext.addPartialTarget(getProjectTable());
	}

	/**
	 * Refresh passed component
	 */
	protected void refreshComponent(UIComponent c) {
		if (c != null) {
			AdfFacesContext.getCurrentInstance().addPartialTarget(c);
		}
	}
	
	/**
	 * Refreshes the whole page after the hardware has been updated.
	 */
    public void postHardwareUpdate(ReturnEvent returnEvent) {
    	RefreshBean.refreshPage();
    }

	/**
	 * Invoke the toggleThinProvStatus bean method to enable or disable thin provisioning
	 * on the currently selected target
	 * @param enable - True to enable thin provisioning, false to disable thin provisioning
	 * @return Name of target whose thin provisioning status was changed
	 */
	private String updTargetThinProvStatus(boolean enable) {
		DCIteratorBinding iter = getStorageTargetIter();
		// Name and id are read from the current row before the operation runs, so the returned
		// name is the one the user selected.
		String targetName = (String)iter.getCurrentRow().getAttribute("TargetName");
		BigDecimal targetId = (BigDecimal)iter.getCurrentRow().getAttribute("TargetId");
        BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
		OperationBinding method = bindings.getOperationBinding("toggleThinProvStatus");
		Map paramsMap = method.getParamsMap();
		// The parameter keys must match the argument names of toggleThinProvStatus in the page
		// definition.
		paramsMap.put("targetId", targetId);
		paramsMap.put("enable", enable);
		method.execute();
		
		return targetName;
	}
	
    public void enableThinProv(ActionEvent actionEvent) {

        // The privilege is checked against the TargetGuid of the current target row. When there is
        // no current row, this always takes the error branch.
        if (hasTargetPriv("SNAP_CLONE_TARGET")) {
            DCIteratorBinding iter = getStorageTargetIter();
            // The row key is captured before the update because refreshTargetTable() re-executes
            // the query, which can move the iterator's current row.
            String curRow = iter.getCurrentRowKeyString();
            String targetName = updTargetThinProvStatus(true);
            refreshTargetTable();
            // This restores the previously selected target, so ThinProvEnable below is read from
            // the same target that was just updated.
            iter.setCurrentRowWithKey(curRow);
            Integer thinProvEnable = (Integer)iter.getCurrentRow().getAttribute("ThinProvEnable");
            // The confirmation appears only when the reloaded row really shows 1 (enabled). If the
            // toggle did not take effect, no dialog is shown.
            if (thinProvEnable.intValue() == 1) {
                MessageFormat formatter = new MessageFormat(msgBundle.getString("ENABLE_TP_CONFIRM"));
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, null,
                                          formatter.format(new Object[] { targetName }), true);
            }
        } else {
            MessageFormat formatter = new MessageFormat(msgBundle.getString("SNAP_CLONE_ENABLE_PRIV_ERROR"));
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null,
                                      formatter.format(new Object[] { msgBundle.getString("SNAP_CLONE_TARGET_NLSID") }));
        }
		

	}

	public void disableThinProv(ActionEvent actionEvent) {
       
	    if(hasTargetPriv("SNAP_CLONE_TARGET")){
		DCIteratorBinding iter = getStorageTargetIter();
		String curRow = iter.getCurrentRowKeyString();
		String targetName = updTargetThinProvStatus(false);
		refreshTargetTable();
		iter.setCurrentRowWithKey(curRow);
		Integer thinProvEnable = (Integer)iter.getCurrentRow().getAttribute("ThinProvEnable");
		// The confirmation appears only when the reloaded row really shows 0 (disabled).
		if (thinProvEnable.intValue() == 0) {
			MessageFormat formatter = new MessageFormat(msgBundle.getString("DISABLE_TP_CONFIRM"));
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, null, 
				formatter.format(new Object[] {targetName}), true);
        }
	    }else{
	        MessageFormat formatter = new MessageFormat(msgBundle.getString("SNAP_CLONE_DISABLE_PRIV_ERROR"));
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, 
                formatter.format(new Object[] {msgBundle.getString("SNAP_CLONE_TARGET_NLSID")}));
	    }
	}

	public void setJobUrl(String jobUrl) {
		this.jobUrl = jobUrl;
	}

	public String getJobUrl() {	
		// The field is reset on every call so a row without an ExecutionGuid yields null instead
		// of the previous row's URL.
		jobUrl = null;
		// This is resolved against the table's current "row" variable, so it only has meaning
		// while a table row is being rendered.
		String execGuid = (String) AdfUtil.evaluateExpression("#{row.ExecutionGuid}", String.class);

		if (execGuid != null) {
			FacesContext context = FacesContext.getCurrentInstance();
			HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
			ServletContext servletContext = request.getSession().getServletContext();

			EMSecurityContext.getSecurityContext();

			try {

				ProcedureManagerFactory fac = ProcedureManagerFactory.instance(EMSecurityContext.getConnection());
				jobUrl = fac.getUIManager().getExecutionTrackingURL(execGuid, servletContext);
				if (jobUrl != null) {
					// Only the first "em/" is stripped; for example "/em/faces/job" becomes
					// "/faces/job". Any later occurrence is kept.
					jobUrl = jobUrl.replaceFirst("em/", "");
				}
			} catch (Exception e) {
				mLog.severe(e.getMessage(),e);
			}
		}

		return jobUrl;
	}
	
	/**
	 * Check to see whether user has the given privilege
	 * @param privName Name of the required Privilege
	 * @return true if the user is authorized, false otherwise
	 */
	private boolean hasStoragePriv(String privName) {
		// This stays false when the hardware iterator has no current row, which disables every
		// action that depends on it.
		Boolean hasPriv = false;
		// retrieve the storage hardware guid
		DCIteratorBinding iter = getStorageHardwareIter();
		Row curRow = iter.getCurrentRow();
		if (curRow != null) {
			String hardwareGuid = (String)curRow.getAttribute("StorageHardwareGuid");
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			EMAuthzService authzSvc = sc.getEMAuthzService();
			EMPermission perm = new EMPermission(hardwareGuid, privName);
			hasPriv = authzSvc.checkEMPermission(perm);
		}
		return hasPriv;
	}
	
	/**
	 * Check to see whether user has the given privilege
	 * @param privName Name of the required Privilege
	 * @return true if the user is authorized, false otherwise
	 */
	private boolean hasTargetPriv(String privName) {
		// This stays false when no target row is current.
		Boolean hasPriv = false;
		// retrieve the target guid
		DCIteratorBinding iter = getStorageTargetIter();
		Row curRow = iter.getCurrentRow();
		if (curRow != null) {
			String targetGuid = (String)curRow.getAttribute("TargetGuid");
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			EMAuthzService authzSvc = sc.getEMAuthzService();
			TargetPermission perm = new TargetPermission(targetGuid, privName);
			hasPriv = authzSvc.checkEMPermission(perm);
		}
		return hasPriv;
	}
	
	/**
	 * Control whether edit button is disabled or not
	 * @return true if the edit button is disabled, false if enabled
	 */
	public boolean isEditDisabled() {
		// Requires full storage priv
		return !hasStoragePriv("FULL_STORAGE");
	}
	
	/**
	 * Control whether delete button is disabled or not
	 * @return true if the delete button is disabled, false if enabled
	 */
	public boolean isDeleteDisabled() {
		// Requires full storage priv
		return !hasStoragePriv("FULL_STORAGE");
	}
	
	/**
	 * Control whether the remove storage hardware button is disabled or not
	 * @return true if the remove storage hardware button is disabled, false if enabled
	 */
	public boolean isMgmtAccDisabled() {
		Boolean hasPriv = false;
		// Only the owner / superuser can do this
		DCIteratorBinding iter = getStorageHardwareIter();
		Row curRow = iter.getCurrentRow();
		if (curRow != null) {
			String owner = (String)curRow.getAttribute("CreatedBy");
			EMSecurityContext sc = EMSecurityContext.getSecurityContext();
			String curUser = sc.getEMUser();
			// A superuser passes regardless of who created the hardware. Anyone else must match
			// CreatedBy exactly.
			if (owner.equals(curUser) || sc.isSuperUser()) {
				hasPriv = true;
			}
		}
		return !hasPriv;
	}
	
	/**
	 * Control whether the create lun button is enabled or not 
	 * @return false if the create lun button is disabled, true if enabled
	 */
	public boolean isCreateLunEnabled() {
		// only enable this button for EMC
		DCIteratorBinding iter = getStorageHardwareIter();
		Row curRow = iter.getCurrentRow();
		if (curRow != null) {
			String vendorName = (String) iter.getCurrentRow().getAttribute("VendorName");

			// This is an exact, case-sensitive vendor match, and it also decides SAN versus NAS
			// elsewhere in this class.
			if (vendorName != null && vendorName.equals("EMC")) {
				return true;
			}
		}

		return false;
	}
	
	/**
	 * Control whether sync button is disabled or not
	 * @return true if the sync button is disabled, false if enabled
	 */
	public boolean isSyncDisabled() {
		// Requires manage storage priv
		return !hasStoragePriv("MANAGE_STORAGE");
	}
	
	/**
	 * Control whether the edit storage ceiling button is disabled or not
	 * @return true if the edit storage ceiling button is disabled, false if enabled
	 */
	public boolean isEditCeilDisabled() {
		// Requires full storage priv
		return !hasStoragePriv("FULL_STORAGE");
	}
	
	/**
	 * Control whether show files action is disabled or not
	 * @return true if the show files button is disabled, false if enabled
	 */
	public boolean isShowFilesDisabled() {
		Boolean enable = false;
		// enabled only when a target is selected
		DCIteratorBinding iter = getStorageTargetIter();
		Row curRow = iter.getCurrentRow();
		// This is enabled whenever any target row is current; no privilege is checked.
		if (curRow != null) {
			enable = true;
		}
		return !enable;
	}
	
	/**
	 * Display the allocated storage error message and refresh the project table
	 */
	private void displayAllocateStorageErr(String err) {
		AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, null, err);
		refreshProjectTable();	
	}
	
	/**
	 * Edit the storage ceiling listener triggered by the OK button where the storage ceiling is
	 * changed in the target environment upon confirmation
	 * @param dialogEvent 
	 */
	public void setStorageCeiling(DialogEvent dialogEvent) {
		// only change the storage ceiling if the user hits the OK button
		if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
			// Get all values required for later checking and invoking the bean
			DCIteratorBinding iter = getStorageProjectIter();
			BigDecimal storageProjectId = (BigDecimal)iter.getCurrentRow().getAttribute("StorageProjectId");
			String totalSizeStr = (String) iter.getCurrentRow().getAttribute("SizeGb");
			String emUsedSpaceStr = (String) iter.getCurrentRow().getAttribute("EmUsedSpace");
			// Values are parsed in the client locale, so the display strings must be formatted in
			// that same locale. For example, "1.234,5" reads as 1234.5 under a German locale.
			NumberFormat numFormat = NumberFormat.getInstance(NLSUtil.getClientLocale());
			Double totalSize = new Double(0.0);
			Double emUsedSpace = new Double(0.0);
			Double allocatedSpace = new Double(0.0);
            try {
            	// If either stored value fails to parse, it remains 0.0. A zero total then rejects
            	// any positive ceiling as exceeding total space.
            	totalSize = numFormat.parse(totalSizeStr).doubleValue();
            	emUsedSpace = numFormat.parse(emUsedSpaceStr).doubleValue();
            } catch (ParseException e) {
            	mLog.severe(e.getMessage(),e);
            }
			// "it1" must match the id of the input field inside the allocate space popup.
			UIComponent inputText = getAllocateSpacePopup().findComponent("it1");
			// Retrieve what the user entered
			String inputTextValue = (String)((RichInputText)inputText).getValue();
			// Take the inputTextValue as zero if the user leaves it blank
			if (inputTextValue == null) {
				// A blank entry is treated as 0. It is then rejected whenever the EM used space is
				// above zero.
				inputTextValue = "0";
			}
            try {
            	// NumberFormat.parse reads the leading number only, so "12abc" is taken as 12.
            	// Only input with no leading number, such as "abc", reaches the non-numeric error.
            	allocatedSpace = numFormat.parse(inputTextValue).doubleValue();
            } catch (Exception e) {
            	displayAllocateStorageErr(msgBundle.getString("STORAGE_CEILING_NON_NUMERIC_CHAR_ERRMSG"));
            	return;
            }
			// User has entered a value greater than available amount of storage
			if (totalSize.compareTo(allocatedSpace) == -1) {
				displayAllocateStorageErr(msgBundle.getString("STORAGE_CEILING_EXCEEDS_TOTALSPACE_ERRMSG"));
				return;
			}
			else if (allocatedSpace < 0) {
				displayAllocateStorageErr(msgBundle.getString("STORAGE_CEILING_NEG_VALUE_ERRMSG"));
				return;
			}
			// User has allocated less than currently used
			else if (allocatedSpace.compareTo(emUsedSpace) == -1) {
				displayAllocateStorageErr(msgBundle.getString("STORAGE_CEILING_EXCEEDS_EM_USED_ERRMSG"));
				return;
			}
			// Convert from GB to KB
	        allocatedSpace = NumberUtilities.convertGBtoKB(allocatedSpace);
			BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
			OperationBinding method = bindings.getOperationBinding("setStorageProjectCeiling");
			Map paramsMap = method.getParamsMap();
			// The parameter keys must match the setStorageProjectCeiling arguments in the page
			// definition.
			paramsMap.put("storageProjectId", storageProjectId);
			paramsMap.put("allocatedSpace", allocatedSpace);
			method.execute();
			// Update the project table to reflect new storage ceiling
			refreshProjectTable();
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "Info", msgBundle.getString("UPDATE_CEIL_SUCC"), true);
		}
	}
	
	public void setAllocateSpacePopup(RichPopup allocateSpacePopup) {
		this.allocateSpacePopup = allocateSpacePopup;
	}

	public RichPopup getAllocateSpacePopup() {
		return allocateSpacePopup;
	}
	
	/**
	 * Does a manual EL evaluation on a method expression
	 * @param methodExpression The EL expression string indicating
	 * the method to be evaluated
	 * @param parameters The list of parameters to the methods
	 * @param expectedParamTypes The list of types for the parameters
	 * @return Generic object that is the result of the method. Can be null.
	 * Should be typecasted to expected return type
	 */
	private Object invokeMethodExpression(String methodExpression,
			Object[] parameters,
			Class[] expectedParamTypes) {
		FacesContext fctx = FacesContext.getCurrentInstance();
		ELContext elctx = fctx.getELContext();
		Application app = fctx.getApplication();
		ExpressionFactory exprFactory = app.getExpressionFactory();
		MethodExpression methodExpr =
			exprFactory.createMethodExpression(elctx, methodExpression,
					Object.class, expectedParamTypes);
		return methodExpr.invoke(elctx, parameters);
	}
	
	/**
	 * Since the row selection is done in single select mode,
	 * the Edit Storage Ceiling button is enabled or disabled based
	 * on the selected project row
	 * @param selectionEvent
	 */
	public void enableDisableAllocateStorage(SelectionEvent selectionEvent) {
		// commit the row selection in the table
		invokeMethodExpression("#{bindings.StorageProject1.treeModel.makeCurrent}",
				new Object[] { selectionEvent },
				new Class[] { SelectionEvent.class });
		
		RowKeySet selectedRowKeys = getProjectTable().getSelectedRowKeys();
		if (selectedRowKeys != null) {
			Iterator iter = selectedRowKeys.iterator();
			if(iter != null && iter.hasNext()){
				Object rowKey = iter.next();
				// In single-select mode only the first selected key is used.
				getProjectTable().setRowKey(rowKey);
			}
			else{
				// When the selection is empty, the first row is used as the reference row.
				getProjectTable().setRowIndex(0);
			}
		}
		else {
			getStorageCeilingBtn().setDisabled(true);
			
		}
		JUCtrlHierNodeBinding rowData = (JUCtrlHierNodeBinding)getProjectTable().getRowData();
		Row currRow = rowData.getRow();
		String storageType = (String)currRow.getAttribute("StorageType");
		String systemGenerated = (String)currRow.getAttribute("SystemGenerated");
		String projectStatus = (String)currRow.getAttribute("Status");
		
		// Control the disabled and enabled state of the Edit Storage Ceiling button
		if (storageType.equalsIgnoreCase("Aggregate")
			|| storageType.equalsIgnoreCase("Project")
			|| storageType.equalsIgnoreCase("Zpool")
			|| storageType.equalsIgnoreCase("Thin Pool")
			|| (storageType.equalsIgnoreCase("Storage Pool") && !projectStatus.equals("Locked"))) {
				getStorageCeilingBtn().setDisabled(false);
		}
		else {
			getStorageCeilingBtn().setDisabled(true);
		}
		// refresh the parent button to enable / disable the edit button.
		refreshComponent(getStorageCeilingBtn());
	}
	
	public void setAllocateStorageCmdMenu(RichCommandMenuItem allocateStorageCmdMenu) {
		this.allocateStorageCmdMenu = allocateStorageCmdMenu;
	}

	public RichCommandMenuItem getAllocateStorageCmdMenu() {
		return allocateStorageCmdMenu;
	}

	public void setStorageCeilingBtn(RichCommandToolbarButton storageCeilingBtn) {
		this.storageCeilingBtn = storageCeilingBtn;
	}

	public RichCommandToolbarButton getStorageCeilingBtn() {
		return storageCeilingBtn;
	}
	
	/**
	 * Display the Set Storage Ceiling dialog
	 */
	public void showSetCeilingPopup(ActionEvent actionEvent) {
		DCIteratorBinding iter = getStorageProjectIter();
		String storageType = (String) iter.getCurrentRow().getAttribute("StorageType");
		String totalSpace = (String) iter.getCurrentRow().getAttribute("SizeGb");
		// Customize allocated storage tool tip with the storage type
		storageCeilingTipText
			.setValue(MessageFormat.format(msgBundle.getString("SET_STORAGE_CEILING_TIP_MSG"), storageType, totalSpace));
		// The tooltip is set before the popup opens so it shows the current project's type and
		// size.
		showPopup((UIComponent) actionEvent.getSource(), getAllocateSpacePopup());
	}
	
	public void showPopup(UIComponent source, RichPopup popup) {
		RichPopup.PopupHints hints = new RichPopup.PopupHints();
		popup.show(hints);
	}

	public void setStorageCeilingTipText(RichOutputText storageCeilingTipText) {
		this.storageCeilingTipText = storageCeilingTipText;
	}

	public RichOutputText getStorageCeilingTipText() {
		return storageCeilingTipText;
	}

	public void setStorageCeilingValueRange(RichOutputText storageCeilingValueRange) {
		this.storageCeilingValueRange = storageCeilingValueRange;
	}

	public RichOutputText getStorageCeilingValueRange() {
		return storageCeilingValueRange;
	}

    /**
     * This looks up the job by submission GUID to build a name and tracking link. On failure, both
     * stay null and the confirmation is still shown with the plain message.
     */
    private void showJobConfirm(String submissionGuid, String message) {

        FacesContext context = FacesContext.getCurrentInstance();
        HttpServletRequest request = (HttpServletRequest)context.getExternalContext().getRequest();
        ServletContext servletContext = request.getSession().getServletContext();
        String syncJobName = null;
        String syncJobUrl = null;

        try {
            ProcedureManagerFactory fac =
                ProcedureManagerFactory.instance(EMExecutionContext.getExecutionContext().getConnection());
            ProcedureExecution exec =
                fac.getExecutionManager().getExecutionBySubmissionID(submissionGuid);
            syncJobName = exec.getName();
            syncJobUrl = fac.getUIManager().getExecutionTrackingURL(exec.getGUID(), servletContext);
        } catch (Exception e) {
            mLog.severe(e.getMessage(),e);
        }

        String jobConfirmationMsg = StringUtilities.constructJobUrlLink(message, syncJobName, syncJobUrl);
        AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "Info", jobConfirmationMsg, true);
    }
	
	/**
	 * Invoke the submitHardwareSyncJob bean method to submit a job to sync the hardware
	 * when OK button on confirmation is clicked
	 * @param dialogEvent
	 */
	public void syncJobListener(DialogEvent dialogEvent) {
		// only submit the sync job if the user hits the OK button
		if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
			String syncHWName = (String) AdfUtil.evaluateExpression("#{bindings.StorageHardwareName.inputValue}", String.class);
            BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
            OperationBinding method = bindings.getOperationBinding("submitHardwareSyncJob");
            Map paramsMap = method.getParamsMap();
            // A null schedule is passed as the syncSched parameter.
            paramsMap.put("syncSched", null);
            method.execute();
            // A null result means no job was submitted. In that case there is no confirmation and
            // no page refresh.
            String submissionGuid = (String)method.getResult();
            if (submissionGuid != null) {

                showJobConfirm(submissionGuid, MessageFormat.format(msgBundle.getString("SYNC_SUBMIT_CONFIRM"), syncHWName));
                
                // The page refresh comes after the dialog call so the whole page reflects the sync
                // request.
                RefreshBean.refreshPage();
            }

		}
	}

	public void setUsageGraph(GraphDataModel usageGraph) {
		this.usageGraph = usageGraph;
	}

	public GraphDataModel getUsageGraph() {
		return usageGraph;
	}
	
	/**
	 * This is called from the constructor, so the UsedSpace and AvailableSpace bindings must
	 * already resolve when the bean is created. The graph has one column and two series (used,
	 * available).
	 */
	private void initUsageGraph() {
		String alloc = (String) AdfUtil.evaluateExpression("#{bindings.UsedSpace.inputValue}", String.class);
		String avail = (String) AdfUtil.evaluateExpression("#{bindings.AvailableSpace.inputValue}", String.class);		
		// Set the dataset values
		String[] columnLabels = new String[] {""};
		String[] seriesLabels = new String[] {msgBundle.getString("USED_SPACE_TB"), msgBundle.getString("AVAILABLE_SPACE_TB")};
		Object[][] space = new Object[1][2];
		
		// If either value is empty or fails to parse, the cells stay null and the graph is built
		// with no data instead of failing.
		if (!alloc.isEmpty() && !avail.isEmpty()) {
            try {
            	space[0][0] = NLSUtil.parseNumber(NLSUtil.getClientLocale(), alloc);
            	space[0][1] = NLSUtil.parseNumber(NLSUtil.getClientLocale(), avail);
            } catch (Exception e) {
            	mLog.severe(e.getMessage(),e);
            }
		}
		
		LocalXMLDataSource ds = new LocalXMLDataSource(columnLabels, seriesLabels, space);
		usageGraph = new GraphDataModel();
		usageGraph.setDataSource(ds);
	}

	public void setCloneGraph(GraphDataModel cloneGraph) {
		this.cloneGraph = cloneGraph;
	}

	public GraphDataModel getCloneGraph() {
		return cloneGraph;
	}
	
	/**
	 * This is also called from the constructor. The graph has two columns and one series: row 0
	 * holds the allocated value ("not using snap clone") and row 1 holds the virtual value ("using
	 * snap clone").
	 */
	private void initCloneGraph() {
		String virtual = (String) AdfUtil.evaluateExpression("#{bindings.CloneVirtual.inputValue}", String.class);
		String alloc = (String) AdfUtil.evaluateExpression("#{bindings.CloneAllocated.inputValue}", String.class);
		// Set the dataset values
		String[] columnLabels = new String[] {msgBundle.getString("NOT_USING_SNAP_CLONE"), msgBundle.getString("USING_SNAP_CLONE")};
		String[] seriesLabels = new String[] {""};
		Object[][] space = new Object[2][1];
		
		if (!virtual.isEmpty() && !alloc.isEmpty()) {
            try {
            	// The indices are deliberately crossed relative to the read order: virtual goes to
            	// row 1 and allocated goes to row 0, matching the column labels.
            	space[1][0] = NLSUtil.parseNumber(NLSUtil.getClientLocale(), virtual);
            	space[0][0] = NLSUtil.parseNumber(NLSUtil.getClientLocale(), alloc);
            } catch (Exception e) {
            	mLog.severe(e.getMessage(),e);
            }
		}
		
		LocalXMLDataSource ds = new LocalXMLDataSource(columnLabels, seriesLabels, space);
		cloneGraph = new GraphDataModel();
		cloneGraph.setDataSource(ds);
	}

	public void setTargetTree(RichTreeTable targetTree) {
		this.targetTree = targetTree;
	}

	public RichTreeTable getTargetTree() {
		return targetTree;
	}
	
	/**
	 * Executes query for volume or snapshot - depending on the selected target
	 */
	private void getStorageDetails(Boolean isTargetSan){
		Iterator iter;
	    if(isTargetSan){
	        iter = sanTargetTree.getSelectedRowKeys().iterator();
	    }
	    else{
		iter = targetTree.getSelectedRowKeys().iterator();
	    }
		if (iter.hasNext()) {
			List key = (List)iter.next();
			JUCtrlHierBinding treeBinding;
		    if(isTargetSan){
	            treeBinding = (JUCtrlHierBinding) ((CollectionModel)sanTargetTree.getValue()).getWrappedData();
	        }
	        else{
			treeBinding = (JUCtrlHierBinding)((CollectionModel)targetTree.getValue()).getWrappedData();
	        }
			JUCtrlHierNodeBinding nodeBinding = treeBinding.findNodeByKeyPath(key);
			// A key path that is no longer in the tree model leaves the current details untouched.
			if (nodeBinding == null) return;
			String nodeStuctureDefname = nodeBinding.getHierTypeBinding().getStructureDefName();
			Row r = nodeBinding.getRow();
			BindingContext bc = BindingContext.getCurrent();
			DCBindingContainer bindingContainer = (DCBindingContainer) bc.getCurrentBindingsEntry();
			// These operation binding names must exist in the page definition. ExecuteWithParams
			// loads volumes, ExecuteWithParams1 loads snapshots, and ExecuteWithParams2 loads
			// procedures.
			OperationBinding volumeOb = bindingContainer.getOperationBinding("ExecuteWithParams");
			OperationBinding snapshotOb = bindingContainer.getOperationBinding("ExecuteWithParams1");
			OperationBinding procedureOb = bindingContainer.getOperationBinding("ExecuteWithParams2");
			if (nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.VolumeTargetVO") ||
			    nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.SANTargetVO") ||
				nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.ChildTargetVO") ||
				nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.SnapshotTargetVO")) {
				BigDecimal targetId = (BigDecimal)r.getAttribute("TargetId");
				volumeOb.getParamsMap().put("targetId", targetId);
				volumeOb.execute();
				procedureOb.getParamsMap().put("referenceId", targetId);
				// Procedure history is filtered by reference type: "T" for targets and volumes,
				// "S" for snapshot groups.
				procedureOb.getParamsMap().put("referenceType", PROC_REFERENCE_TRGT);
				procedureOb.execute();
				// Totals are computed after the detail query has run, so they sum the newly loaded
				// rows.
				getVolumeTotals();
				setStorageDetailFacet("volume");
				setSelectedEntityName((String)r.getAttribute("DisplayName"));
				setDetailsTabName(msgBundle.getString("VOLUME_DETAILS"));
				if (nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.SnapshotTargetVO")) {
					AdfFacesContext context = AdfFacesContext.getCurrentInstance();
					Map vScope = context.getViewScope();
					// This is set only for SnapshotTargetVO nodes. Other volume-type selections
					// leave the previous view-scope value in place.
					vScope.put("SnapshotGroupType", r.getAttribute("SnapshotGroupType"));
				}

			}
			else if (nodeStuctureDefname.equalsIgnoreCase("oracle.sysman.smf.storage.model.view.SnapshotGroupVO")) {
				BigDecimal snapshotGroupId = (BigDecimal)r.getAttribute("SnapshotGroupId");
				snapshotOb.getParamsMap().put("snapshotGroupId", snapshotGroupId);
				snapshotOb.execute();
				procedureOb.getParamsMap().put("referenceId", snapshotGroupId);
				procedureOb.getParamsMap().put("referenceType", PROC_REFERENCE_SNAP);
				procedureOb.execute();
				getSnapshotTotals();
				setStorageDetailFacet("snapshot");
				setSelectedEntityName((String)r.getAttribute("SnapshotGroupName"));
				setDetailsTabName(msgBundle.getString("SNAPSHOT_DETAILS"));
			}
		}
	}
	
	/**
	 * Sets the target tree selection to the user's selected row, then 
	 * calls method used to execute the query for volume and snapshot details
	 * @param selectionEvent The selection event on the target tree
	 */
	
	public void targetTreeSelect(SelectionEvent selectionEvent) {
		// makeCurrent syncs the tree binding's current row with the selection before the details
		// are queried.
		AdfUtil.invokeEL("#{bindings.VolumeTarget2.treeModel.makeCurrent}",
            new Class[]{SelectionEvent.class},
            new Object[] {selectionEvent});
		getStorageDetails(false);
	}

	public void setStorageDetailFacet(String storageDetailFacet) {
		this.storageDetailFacet = storageDetailFacet;
	}

	public String getStorageDetailFacet() {
		return storageDetailFacet;
	}

	public void setVolumeDetailTable(RichTable volumeDetailTable) {
		this.volumeDetailTable = volumeDetailTable;
	}

	public RichTable getVolumeDetailTable() {
		return volumeDetailTable;
	}

	public void setSumVolAllocSpace(String sumVolAllocSpace) {
		this.sumVolAllocSpace = sumVolAllocSpace;
	}

	public String getSumVolAllocSpace() {
		return sumVolAllocSpace;
	}

	public void setSumVolUsedSpace(String sumVolUsedSpace) {
		this.sumVolUsedSpace = sumVolUsedSpace;
	}

	public String getSumVolUsedSpace() {
		return sumVolUsedSpace;
	}

	public void setSumVolAvailSpace(String sumVolAvailSpace) {
		this.sumVolAvailSpace = sumVolAvailSpace;
	}

	public String getSumVolAvailSpace() {
		return sumVolAvailSpace;
	}

	public void setSumVolVirtualSpace(String sumVolVirtualSpace) {
		this.sumVolVirtualSpace = sumVolVirtualSpace;
	}

	public String getSumVolVirtualSpace() {
		return sumVolVirtualSpace;
	}

	/**
	 * Calls method to retrieve various total storage numbers.
	 */
	private void getVolumeTotals() {
		setSumVolAllocSpace(getColumnTotal(getVolumeDetailTable(), "AllocatedSpace"));
		setSumVolUsedSpace(getColumnTotal(getVolumeDetailTable(), "UsedSpace"));
		setSumVolAvailSpace(getColumnTotal(getVolumeDetailTable(), "AvailableSpace"));
		setSumVolVirtualSpace(getColumnTotal(getVolumeDetailTable(), "VirtualSpace"));
	}

	public void setSnapshotDetailTable(RichTable snapshotDetailTable) {
		this.snapshotDetailTable = snapshotDetailTable;
	}

	public RichTable getSnapshotDetailTable() {
		return snapshotDetailTable;
	}

	public void setSumSnapDataSize(String sumSnapDataSize) {
		this.sumSnapDataSize = sumSnapDataSize;
	}

	public String getSumSnapDataSize() {
		return sumSnapDataSize;
	}

	public void setSumSnapUsedSpace(String sumSnapUsedSpace) {
		this.sumSnapUsedSpace = sumSnapUsedSpace;
	}

	public String getSumSnapUsedSpace() {
		return sumSnapUsedSpace;
	}

	/**
	 * Calls method to retrieve total Data Size and total Used Space
	 * for selected snapshots.
	 */
	private void getSnapshotTotals() {
		setSumSnapDataSize(getColumnTotal(getSnapshotDetailTable(), "DataSize"));
		setSumSnapUsedSpace(getColumnTotal(getSnapshotDetailTable(), "UsedSpace"));	
	}
	
	/**
	 * Loop through Collection Model to accumulate data values given the column name,
	 * and return the result.
	 * @param tab - Table to be queried for total values
	 * @param col - column to be used for summing
	 * @return sum
	 */
	private String getColumnTotal(RichTable tab, String col) {
		Double sum = new Double(0);
		Number value;
		CollectionModel cm = (CollectionModel)tab.getValue();
		// Unparseable or null cells are logged and skipped. An empty table gives a total of zero.
		for (int i = 0; i < cm.getRowCount(); i++) {
			JUCtrlHierNodeBinding n = (JUCtrlHierNodeBinding)cm.getRowData(i);
			Row r = n.getRow();
			value = null;
			try {
				value = NLSUtil.parseNumber(NLSUtil.getClientLocale(), (String) r.getAttribute(col));
			} catch (Exception e) {
				mLog.severe(e.getMessage(),e);
			}
			if (value != null) {
				sum = sum + value.doubleValue();
			}
		}
		
		// The result always has exactly two decimals in the client locale. For example, "1.5" plus
		// "2.25" gives "3.75", and an empty table gives "0.00".
		return NLSUtil.formatNumber(NLSUtil.getClientLocale(), sum, 2, 2);
	}

	public void setSelectedEntityName(String selectedEntityName) {
		this.selectedEntityName = selectedEntityName;
	}

	/**
	 * Returns the volume / snapshot name that is being viewed - empty if no target is selected
	 * @return selectedEntityName
	 */
	public String getSelectedEntityName() {
		// Lazy first load: when no entity name has been set yet, the details are queried from the
		// selected tree node. isCreateLunEnabled() is true only for EMC hardware, so EMC reads the
		// SAN tree and every other vendor reads the NAS tree.
		if (selectedEntityName == null) {
			getStorageDetails(isCreateLunEnabled());
		}

		// This returns an empty string when the selection yields no volume or snapshot node, so
		// the page never receives null.
		if (selectedEntityName != null) {
			return selectedEntityName;
		}

		else {
				return "";
			}
		}

	public void setDetailsTabName(String detailsTabName) {
		this.detailsTabName = detailsTabName;
	}

	public String getDetailsTabName() {
		return detailsTabName;
	}

	public void setRmvTgtVolBtn(RichCommandToolbarButton rmvTgtVolBtn) {
		this.rmvTgtVolBtn = rmvTgtVolBtn;
	}

	public RichCommandToolbarButton getRmvTgtVolBtn() {
		return rmvTgtVolBtn;
	}

	public void setRmvSnpGrpBtn(RichCommandToolbarButton rmvSnpGrpBtn) {
		this.rmvSnpGrpBtn = rmvSnpGrpBtn;
	}

	public RichCommandToolbarButton getRmvSnpGrpBtn() {
		return rmvSnpGrpBtn;
	}

	public void setSyncTgtBtn(RichCommandToolbarButton syncTgtBtn) {
		this.syncTgtBtn = syncTgtBtn;
	}

	public RichCommandToolbarButton getSyncTgtBtn() {
		return syncTgtBtn;
	}
	
	/**
	 * Control whether delete volume button is disabled or not
	 * @return true if the delete volume button is disabled, false if enabled
	 */
	public boolean isRmvTgtVolBtnDisabled() {
		Boolean enable = false;
		// Without FULL_STORAGE the button stays disabled and canDeleteTarget is never called.
		if (hasStoragePriv("FULL_STORAGE")) {
			BigDecimal targetId = (BigDecimal)AdfUtil.evaluateExpression("#{bindings.TargetId.inputValue}", BigDecimal.class);
			
			BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
			OperationBinding method = bindings.getOperationBinding("canDeleteTarget");
			Map paramsMap = method.getParamsMap();
			paramsMap.put("targetId", targetId);
			method.execute();
			Boolean canSubmit = (Boolean)method.getResult();
			// A null result from canDeleteTarget counts as "cannot delete", so the button is
			// disabled.
			if (canSubmit != null) {
				enable = canSubmit;
			}
		}
		return !enable;
	}
	
	/**
	 * Control whether delete snapshot group button is disabled or not
	 * @return true if the delete snapshot group button is disabled, false if enabled
	 */
	public boolean isRmvSnpGrpBtnDisabled() {
		Boolean enable = false;
		if (hasStoragePriv("FULL_STORAGE")) {
			BigDecimal snapshotGroupId = (BigDecimal)AdfUtil.evaluateExpression("#{bindings.SnapshotGroupId.inputValue}", BigDecimal.class);
			
			BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
			OperationBinding method = bindings.getOperationBinding("canDeleteSnapshot");
			Map paramsMap = method.getParamsMap();
			paramsMap.put("snapshotGroupId", snapshotGroupId);
			method.execute();
			Boolean canSubmit = (Boolean)method.getResult();
			// A null result from canDeleteSnapshot also leaves the button disabled.
			if (canSubmit != null) {
				enable = canSubmit;
			}
		}
		return !enable;
	}

	/**
	 * This method returns the appropriate "Number of <> Label" to
	 * display in the Properties facet, with the proper label based on the type of storage target:
	 * NetApp will display the number of aggregates, Sun ZFS the number of projects, Solaris ZFS
	 * the number of zpools, EMC VNX the number of Storage Pools, EMC VMAX the Number of Thin Pools
	 */
	public String getNumberOfProjectsLabel() {
		String vendor = (String)AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		String model = (String) AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);
		// The vendor must match exactly. For EMC, the model is tested for VMAX before VNX. An EMC
		// model containing neither falls through to the generic project label.
		if (vendor.equals("NetApp")) {
			return msgBundle.getString("NUMBER_OF_AGGREGATES");
		} else if (vendor.equals("Sun ZFS")) {
			return msgBundle.getString("NUMBER_OF_PROJECTS");
		} else if (vendor.equals("Solaris ZFS")) {
			return msgBundle.getString("NUMBER_OF_ZPOOLS");
		} else if (vendor.equals("EMC") && model.contains("VMAX")) {
			return msgBundle.getString("NUMBER_OF_THIN_POOLS");
		} else if (vendor.equals("EMC") && model.contains("VNX")) {
			return msgBundle.getString("NUMBER_OF_STORAGE_POOLS");
		}
		return msgBundle.getString("NUMBER_OF_PROJECTS");
	}
	
	/**
	 *
	 * This method returns the appropriate "Number of <> Label" to
	 * display in the Properties facet, with the proper label based on the type of storage target
	 * vendors such as Netapp will display the number of volumes, Sun ZFS, Solaris ZFS will display 
	 * the number of shares, EMC VNX will display the number of Thin LUNs, EMC VMAX will 
	 * display the Number of Thin Volumes.
	 */
	public String getNumberOfVolumesLabel() {
		String vendor = (String)AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		String model = (String) AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);
		// This uses the same vendor and model rules as getNumberOfProjectsLabel; unknown vendors
		// get the volume label.
		if (vendor.equals("NetApp")) {
			return msgBundle.getString("NUMBER_OF_VOLUMES");
		} else if (vendor.equals("Sun ZFS") || vendor.equals("Solaris ZFS")) {
			return msgBundle.getString("NUMBER_OF_SHARES");
		} else if (vendor.equals("EMC") && model.contains("VMAX")) {
			return msgBundle.getString("NUMBER_OF_THIN_VOLUMES");
		} else if (vendor.equals("EMC") && model.contains("VNX")) {
			return msgBundle.getString("NUMBER_OF_THIN_LUNS");
		}
		return msgBundle.getString("NUMBER_OF_VOLUMES");
	}
	
	/**
	 * This method returns the appropriate Aggregate / Project Name label to
	 * display in the target table column header, with the proper label based on the type of storage target
	 */
	public String getProjectNameLabel() {
		String vendor = (String)AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		String model = (String) AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);
		// Unknown vendors, and EMC models that are neither VMAX nor VNX, get the project name
		// label.
		if (vendor.equals("NetApp")) {
			return msgBundle.getString("AGGREGATE_NAME");
		} else if (vendor.equals("Sun ZFS")) {
			return msgBundle.getString("PROJECT_NAME");
		} else if (vendor.equals("Solaris ZFS")) {
			return msgBundle.getString("ZPOOL_NAME");
		} else if (vendor.equals("EMC") && model.contains("VMAX")) {
			return msgBundle.getString("THIN_POOL_NAME");
		} else if (vendor.equals("EMC") && model.contains("VNX")) {
			return msgBundle.getString("STORAGE_POOL_NAME");
		}
		return msgBundle.getString("PROJECT_NAME");
	}
	
	/**
	 * This method returns the appropriate Volume Name Label to
	 * display in the target table column header, and field labels, with the proper label based 
	 * on the type of storage target	 
	 */
	public String getVolumeNameLabel() {
		String vendor = (String)AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		String model = (String) AdfUtil.evaluateExpression("#{bindings.model.inputValue}", String.class);
		// Unknown vendors get the volume name label.
		if (vendor.equals("NetApp")) {
			return msgBundle.getString("VOLUME_NAME");
		} else if (vendor.equals("Sun ZFS") || vendor.equals("Solaris ZFS")) {
			return msgBundle.getString("SHARE_NAME");
		} else if (vendor.equals("EMC") && model.contains("VMAX")) {
			return msgBundle.getString("THIN_VOLUME_NAME");
		} else if (vendor.equals("EMC") && model.contains("VNX")) {
			return msgBundle.getString("LUN_NAME");
		}
		return msgBundle.getString("VOLUME_NAME");
	}
	
	/**
	 * This method determines whether the "# of Snapshots" field
	 * appears on the properties tab. 
	 * @return true for all targets besides EMC
	 */
	public boolean isNumberOfSnapshotLabelVisible() {
		String vendor = (String) AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		// Only the exact vendor "EMC" hides the snapshot count.
		if(vendor.equals("EMC")) {
			return false;
		}
		else 
			return true;
	}
	
	/**
	 * Control whether sync target button is disabled or not
	 * @return true if the sync target button is disabled, false if enabled
	 */
	public boolean isSyncTgtBtnDisabled() {
		Boolean enable = false;
		// canSyncTarget is consulted only with FULL_STORAGE; a null result keeps the button
		// disabled.
		if (hasStoragePriv("FULL_STORAGE")) {
			String targetGuid = (String)AdfUtil.evaluateExpression("#{bindings.TargetGuid.inputValue}", String.class);
			
			BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
			OperationBinding method = bindings.getOperationBinding("canSyncTarget");
			Map paramsMap = method.getParamsMap();
			paramsMap.put("targetGuid", targetGuid);
			method.execute();
			Boolean canSubmit = (Boolean)method.getResult();
			if (canSubmit != null) {
				enable = canSubmit;
			}
		}
		return !enable;
	}
	
	/**
	 * Control whether the NFS exports are shown: false if any volume in the details is a LUN
	 */
	public boolean isShowNFSExports() {

		DCIteratorBinding volDetailIter = getVolumeDetailIter();
		// Only rows in the iterator's current range are checked. An empty range shows the exports.
		Row[] rows = volDetailIter.getAllRowsInRange();
		for (Row row : rows) {
			String volType = (String) row.getAttribute("VolumeType");
			// The match is exact and case-sensitive on "Lun".
			if (volType.equals("Lun")) {
				return false;
			}
		}
		return true;
	}
	
	/**
	 * Control whether resize target button is disabled or not
	 * @return true if the resize target button is disabled, false if enabled
	 */
	public boolean isResizeTgtBtnDisabled() {
		String vendor = (String)AdfUtil.evaluateExpression("#{bindings.VendorName.inputValue}", String.class);
		// EMC targets can never be resized from here, whatever the user's privileges.
		if(vendor.equals("EMC")) {
			return true;
		}
		else {
			if (hasStoragePriv("FULL_STORAGE")) {
				BigDecimal targetId = (BigDecimal)AdfUtil.evaluateExpression("#{bindings.TargetId.inputValue}", BigDecimal.class);
	
				BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
				OperationBinding method = bindings.getOperationBinding("canResizeTarget");
				Map paramsMap = method.getParamsMap();
				paramsMap.put("targetId", targetId);
				method.execute();
				if (Boolean.TRUE.equals(method.getResult())) {
					return false;
				}
			}
			return true;
		}
		
	}

	public void setSanTargetTree(RichTreeTable sanTargetTree) {
		this.sanTargetTree = sanTargetTree;
	}

	public RichTreeTable getSanTargetTree() {
		return sanTargetTree;
	}
	
	/**
	 * Sets the SAN target tree selection to the user's selected row, then 
	 * calls method used to execute the query for volume and snapshot details
	 * @param selectionEvent The selection event on the target tree
	 */	
	public void sanTargetTreeSelect(SelectionEvent selectionEvent) {
        // This mirrors targetTreeSelect but uses the SAN tree binding.
        AdfUtil.invokeEL("#{bindings.SANTarget4.treeModel.makeCurrent}",
            new Class[]{SelectionEvent.class},
            new Object[] {selectionEvent});
		getStorageDetails(true);
	}
	
	/**
	 * Determines the name of the tree table based on if the current selected type of storage is SAN or NAS
	 */
	public String getTreeTableName() {
		// EMC hardware uses the SAN tree table; all other vendors use the NAS tree table.
		if(isCreateLunEnabled()) {	
			return SAN_TREE_TABLE_NAME;
		}
		else {
			return NAS_TREE_TABLE_NAME;}
	}
	
	/**
	 * The Remove Volume button was clicked, so we check to see if the 
	 * target is environment & if so, display a delete job confirmation popup.
	 * Otherwise, navigate to the Storage Registration page to delete a SAN or NAS.
	 * @param actionEvent 
	 */
	public void rmvTgtVolBtnActionListener(ActionEvent actionEvent) {

		// Check target type
		String targetType = (String)AdfUtil.evaluateExpression("#{bindings.TargetType.inputValue}", String.class);
		// Only an exact "environment" target is deleted through a job confirmation popup. Every
		// other type navigates to the storage registration page.
		if (targetType.equals("environment")) {
		    //Show msg dlg
		    RichPopup.PopupHints hints = new RichPopup.PopupHints();
			deleteJobPop.show(hints);
		} else {
			FacesContext context = FacesContext.getCurrentInstance();
			context.getApplication().getNavigationHandler().handleNavigation(context, null,"goto_smf-storage-registration-manage");
		}
	}

	public Boolean getEnvEnabled() {
		
		// The result is cached after the first non-null answer. A null result leaves envEnabled
		// null, so the operation runs again on the next call.
		if (envEnabled == null) {
			BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();	
			OperationBinding method = bindings.getOperationBinding("isEnvEnabled");
			method.execute();
			if(method.getResult() != null) {
				envEnabled = (Boolean)method.getResult();
			}
		}
		
		return envEnabled;

	}
    
    public void pageViewAfterPhase(PhaseEvent phaseEvent) {

        AdfFacesContext context = AdfFacesContext.getCurrentInstance();
        Map vScope = context.getViewScope();
        // A confirmation message without a submission GUID is shown as a plain dialog.
        if (vScope.get("submissionGuid") == null) {
            if( vScope.get("confirmMsg") != null){
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.CONFIRMATION, "Info", vScope.get("confirmMsg").toString(),
                                          true);
                vScope.remove("confirmMsg");
            }
        }
        // When both keys are present, a job link dialog is shown and both keys are removed so it
        // appears only once per view.
        if (vScope.get("submissionGuid") != null && vScope.get("confirmMsg") != null) {
            showJobConfirm((String)vScope.get("submissionGuid"), (String)vScope.get("confirmMsg"));
            vScope.remove("submissionGuid");
            vScope.remove("confirmMsg");
        }

    }

	public void setDeleteJobPop(RichPopup deleteJobPop) {
		this.deleteJobPop = deleteJobPop;
	}

	public RichPopup getDeleteJobPop() {
		return deleteJobPop;
	}
	
    /**
     * Invoke the submitDeleteEnv bean method to submit a job to delete an environment target
     * when OK button on confirmation is clicked
     * @param dialogEvent
     */
    public void deleteJobListener(DialogEvent dialogEvent) {
        // only submit the delete job if the user hits the OK button
        if (dialogEvent.getOutcome() == DialogEvent.Outcome.ok) {
            BigDecimal targetId = (BigDecimal)AdfUtil.evaluateExpression("#{bindings.TargetId.inputValue}", BigDecimal.class);
            String targetName = (String)AdfUtil.evaluateExpression("#{bindings.TargetName.inputValue}", String.class);
            
            BindingContainer bindings = BindingContext.getCurrent().getCurrentBindingsEntry();
            OperationBinding deleteTargetOp = bindings.getOperationBinding("submitDeleteEnv");
            Map paramsMap = deleteTargetOp.getParamsMap();
            paramsMap.put("targetId", targetId);
            deleteTargetOp.execute();
            String submissionGuid = (String)deleteTargetOp.getResult();
            // A null GUID means the delete job was not submitted, so no confirmation is shown.
            if (submissionGuid != null) {

                showJobConfirm(submissionGuid, MessageFormat.format(msgBundle.getString("DELETE_TARGET_CONFIRM"), targetName));
            }

        }
    }

	public void setBkpJobPop(RichPopup bkpJobPop) {
		this.bkpJobPop = bkpJobPop;
	}

	public RichPopup getBkpJobPop() {
		return bkpJobPop;
	}

	public void setBkpJobMsg(String bkpJobMsg) {
		this.bkpJobMsg = bkpJobMsg;
	}

	public String getBkpJobMsg() {
		return bkpJobMsg;
	}


}
