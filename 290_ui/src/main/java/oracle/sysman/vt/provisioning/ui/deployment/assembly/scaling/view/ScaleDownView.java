/*
 * Backing bean for the scale-down page, keeping its data in the ScaleDownModel that it resolves
 * from pageFlowScope on every call. prepareTargetSelector sets up a multi-select target selector
 * that lists only guest VMs found in the tier instance by a hidden SQL filter.
 * returnFromTargetSelector adds the chosen targets to the model, and handleRemoveVMs takes
 * selected rows out of the model's list; both then repaint the table. submitRequest checks the
 * request name, submits through the model and either returns the job-confirmation dialog outcome
 * or shows a message matched to the error.
 */
package oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.view;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestMgmtException;
import oracle.sysman.emInternalSDK.vt.service.request.api.RequestSummary;
import oracle.sysman.emInternalSDK.vt.service.target.EMTarget;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorSearchBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vt.central.ui.common.VtJobConfirmationData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;
import oracle.sysman.vt.provisioning.ui.deployment.assembly.scaling.model.ScaleDownModel;
import oracle.sysman.vt.service.provisioning.deployment.common.util.DeploymentUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.CollectionModel;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class ScaleDownView {
	private static Logger LOGGER = Logger.getLogger(ScaleDownView.class); 
	
	/**
	 * Bound to the VM table through getVmTable and setVmTable; handleRemoveVMs reads its selected
	 * row keys.
	 */
	private RichTable m_oVmTable;
    
    public RichTable getVmTable()
    {
    	return this.m_oVmTable;
    }
    
    public void setVmTable(RichTable table)
    {
    	this.m_oVmTable = table;
    }
    
    public void prepareTargetSelector(ActionEvent ae){
		TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();
		TargetSelectorSearchBean tssb = new TargetSelectorSearchBean();
		tssb.setIncludeSimpleSearch(true);
    	
		/* 
		 * Add the desired columns to be displayed: target name, target type and current status.
		 */
		
		// target name
		targetSelectorUIBean.setSimpleSearchFilters( 1 );
		List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>( );
		columns.add( new TargetSelectorColumn( TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME.getDisplayName( ) ,
				TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME ) );
		// target type
		TargetSelectorColumn typeColumn =
				new TargetSelectorColumn( TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE.getDisplayName( ) ,
						TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE );
		columns.add( typeColumn );
		// current status
		columns.add( new TargetSelectorColumn( TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS.getDisplayName( ) ,
				TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS ) );
		targetSelectorUIBean.setColumns( columns );
		
		/*
		 *  Set the target types for the search fields (type drop list), i.e. the target types that will be shown in this dialog
		 */
		List<String> applicableTargetTypes = new ArrayList<String>( );
		
		// The same single type fills both the search type list and the list of types the user may
		// choose from.
		applicableTargetTypes.add( "oracle_vm_guest" );
		
		tssb.setTargetTypes( applicableTargetTypes );
		tssb.setTargetTypesToChooseFrom(applicableTargetTypes);	
			
		// only guests contained in the tier instance that are not down
		String sql = "select d.entity_guid as target_guid from gc_manageable_entities s, gc_manageable_entities d, gc_assoc_instances a, mgmt_current_availability st where a.source_me_guid = s.entity_guid and a.dest_me_guid = d.entity_guid and st.target_guid = d.entity_guid and st.current_status != 0 and a.assoc_type = 'app_composite_contains' and s.entity_type = 'oracle_tier_instance'";
		// Shows only targets whose GUID is returned by this SQL.
		SQLTargetFilter filter = new SQLTargetFilter( );
		
		// The tier instance name is quoted with any single quotes doubled, so tier'1 becomes
		// 'tier''1'. Without a model or target, the filter covers guests of every tier instance.
		if(getModelBean() != null && getModelBean().getTarget() != null)
			sql += " and s.entity_name = '" + getModelBean().getTarget().replace("'", "''") + "'";
		
		filter.setSql( sql );
		
		List< AbstractTargetFilter > filters = new ArrayList< AbstractTargetFilter >( );
		filters.add( filter );
		// Hidden filters are applied to the search without being shown to the user.
		tssb.setHiddenFilters( filters );
		targetSelectorUIBean.setSearchBean( tssb );
		
		// enable multi select mode so that multiple VMs can be selected
		targetSelectorUIBean.setSingleSelect( false );

		// hand the selector configuration to the target selector dialog
		TargetSelectorUtils.setTargetSelectorParameters( targetSelectorUIBean );
    }
    
    public void returnFromTargetSelector(ReturnEvent re){
		TargetSelectorUIBean bean = (TargetSelectorUIBean ) re.getReturnValue();
		// Nothing is changed when no bean or no selection list comes back.
		if(bean != null){
			List<TargetSelectorTarget> targets = bean.getSelectedTargets();
			if(targets != null){
				//get Backing bean
				getModelBean().addVMsToScaleDown(targets);
				// The table is repainted so the newly added VMs appear.
				refreshTable();			
			}
		}
    }
    
	/*
	 * Helper method to determine if component of removeVMButton is to be enabled .
	 * Removing vm is allowed if there is atleast one VM present in Model bean 
	 */
	public boolean isRemoveVMButtonEnabled(){
		// The button is enabled only when a model exists and its list of VMs to scale down has at
		// least one entry.
		if(getModelBean() != null){
			if(getModelBean().getVMsToScaleDown() != null && getModelBean().getVMsToScaleDown().size() > 0){
				return true;
			}
		}
		return false;
	}
	
	
	/*
	 * To remove selected VMs from displaying List
	 */
	public void handleRemoveVMs(ActionEvent ae){
		// Nothing happens when the table binding or its selection is missing.
		if(m_oVmTable != null){
			RowKeySet rks = m_oVmTable.getSelectedRowKeys();
			if(rks != null){
				List<EMTarget> toRemove = new ArrayList<EMTarget>();
				Iterator rksIter = rks.iterator();
				while(rksIter.hasNext()){
					// Only row keys whose first element is an Integer are used, and that value is
					// read as a row index into the table. Rows are gathered first and removed
					// after the loop so that the indexes given to getRowData still match the rows
					// while they are being read.
					List rowKey = (List)rksIter.next();
					if(rowKey != null && rowKey.size() > 0){
						Object obj = rowKey.get(0);
						if(obj != null && obj instanceof Integer){
							Integer intObj = (Integer)obj;
							int i = intObj.intValue();
							Object row = m_oVmTable.getRowData(i);
							if(row instanceof EMTarget){
								toRemove.add((EMTarget)row);
							}
						}
					}
				}
				// Removes the gathered rows from the list returned by the model and repaints the
				// table.
				getModelBean().getVMsToScaleDown().removeAll(toRemove);
				refreshTable();
			}
		}
	}
	
	private void refreshTable(){

		// Adds the component with this id as a partial target so that only it is redrawn.
		AdfUtil.addPartialTarget("emT:pc1");
	}
	

	/*
	 * To show list of selected VMs on the page
	 */

	public CollectionModel getVMCollection() {
		// Builds a new ChildPropertyTreeModel over the model's current list on each call, using
		// "vms" as the child property name.
		List<EMTarget> vms = getModelBean().getVMsToScaleDown();
		return new ChildPropertyTreeModel(vms,"vms");
	}
	
    
	/**
	 * The pattern is checked before the length, and the first failure shows an error message, logs
	 * it and returns false. The length check is done in the service-side DeploymentUtil; 256 is
	 * used here only as the message parameter.
	 */
	boolean isRequestNameValid() {
		String requestname = getModelBean().getRequestName();
		if (!DeploymentUtil.isMatchRequestNamePattern(requestname)) {
			oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
					.showErrorMessage(null, "REQUEST_NAME_INVALID_ERROR",
							"REQUEST_NAME_INVALID_ERROR");
			LOGGER.severe(oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
					.getLocalizedString("REQUEST_NAME_INVALID_ERROR", null,
							null));
			return false;
		}
		if (DeploymentUtil.isRequestNameTooLong(requestname)) {
			int maxLength = 256;
			String[] param = { maxLength + "" };
			oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
					.showErrorMessage(null, "REQUEST_NAME_TOO_LONG_ERROR",
							param, "REQUEST_NAME_TOO_LONG_ERROR", param);
			LOGGER.severe(oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
					.getLocalizedString("REQUEST_NAME_TOO_LONG_ERROR", null,
							null));
			return false;
		}
		return true;
	}
    
	/**
	 * Checks only the request name at present.
	 */
	boolean validate() {
		boolean valid = true;
		if (!isRequestNameValid()) {
			valid = false;
		}
		return valid;
	}
	
	/*
	 * Creates request by retrieving scale down model bean information
	 */
	public String submitRequest() {
		// A failed validation returns null, so no navigation happens and the page shows the error
		// messages.
		if (this.validate()) {
			try {
				// call the scale down model's request submission method
				RequestSummary rs = this.getModelBean().submitRequest();
				// If submission gives no summary, no confirmation data is stored, but the dialog
				// outcome is still returned.
				if (rs != null) {
					InterPageMessageBean ipmBean = InterPageMessageBean
							.getCurrentInstance();
					VtJobConfirmationData jobData = new VtJobConfirmationData(
							oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
									.getLocalizedString(
											"oracle.sysman.vt.infrastructure.ui.VtInfrastructureUiMsg",
											"SCALE_DOWN_JOB_HAS_BEEN_SUBMITTED_SUCCESS",
											null, AdfUtil.getClientLocale()),
							"navigateToLogicalActivity", ipmBean.getParams(),
							VtCentralUiUtil.getJobPageUrlByJobName(
									rs.getStartJobName(), false));
					// The confirmation data and the activity type are passed to the confirmation
					// dialog through the inter-page message parameters.
					ipmBean.getParams().put("jobConfirmDataInput", jobData);
					ipmBean.getParams().put("sdk_navi_param_activity_type",
							"TARGET_HOME");
				}
				return "dialog:goto_vt-job-confirm";
			} catch (SQLException sqle) {
				LOGGER.severe("Unable to submit scale down request", sqle);
				oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
						.showErrorMessage(null, "SQL_ERROR", "SQL_ERROR");
				return null;
			} catch (RequestMgmtException rme) {
				LOGGER.severe("Unable to submit scale down request", rme);
				// Known request error codes are mapped to their own messages: 1211 to
				// NAME_RESERVATION_FAILURE, 8007 to JOB_START_BEYOND_TARGET_END_TIME and 1204 to
				// GVM_NOT_SELECTED_FOR_SCALE_DOWN. Any other code shows UNEXPECTED_ERROR.
				if (rme.getErrorCode() == 1211) {
					oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
							.showErrorMessage(null,
									"NAME_RESERVATION_FAILURE",
									"NAME_RESERVATION_FAILURE");
				} else if (rme.getErrorCode() == 8007) {
					oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
							.showErrorMessage(
									null,
									"JOB_START_BEYOND_TARGET_END_TIME",
									"JOB_START_BEYOND_TARGET_END_TIME");
				} else if (rme.getErrorCode() == 1204) {
					oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
							.showErrorMessage(null,
									"GVM_NOT_SELECTED_FOR_SCALE_DOWN",
									"GVM_NOT_SELECTED_FOR_SCALE_DOWN");
				} else {
					oracle.sysman.vt.provisioning.ui.deployment.util.DeploymentUtil
							.showErrorMessage(null, "UNEXPECTED_ERROR",
									"UNEXPECTED_ERROR");
				}
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Navigates away from the job-confirmation dialog; any failure is logged and shown in an error
	 * dialog instead of being thrown.
	 */
	public void jobConfirmationDialogListener(ReturnEvent returnEvent) {
		try {
			VtCentralUiUtil.navigateFromVtJobConfirmationDialog(returnEvent);
		} catch (Exception ex) {
			LOGGER.severe("Unexpected Error!", ex);
			AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR,
					VtCentralUiUtil.getVtCentralUIRsc(),
					"VT_JOB_CONFIRM_NAV_ERROR_SUMM",
					"VT_JOB_CONFIRM_NAV_ERROR_DET");
		}
	}
	    
    public ScaleDownModel getModelBean(){
		// Resolved again on each call, so the view keeps no model state of its own. The checks in
		// prepareTargetSelector and isRemoveVMButtonEnabled allow for a null result.
		return (ScaleDownModel)AdfUtil.resolveVariable("pageFlowScope.scaleDownModel");
		}
}
