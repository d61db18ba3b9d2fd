/*
 * Backs a setup page that lists roles mapped to quotas in an ADF table bound to the
 * "SsaMappedRoles1" view object and the component "emT:lrmd1:pc1:t1". Selection is read from the
 * table's row key set, and the first selected key is resolved against the view object.
 * copyRowDataToPojo turns that row into a SsaMappedRolesBean for the edit flow. The add-dialog
 * return and the delete confirmation both re-run the query, reset the table selection and repaint
 * two partial targets. Zone and network profile lookups go through a SSARolesMapModel found in
 * page flow scope, whose role name is set before fetchZoneTargets is called.
 */
package oracle.sysman.ssa.console.ui.setup.view;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.adf.view.rich.event.DialogEvent;
import oracle.jbo.ApplicationModule;
import oracle.jbo.Key;
import oracle.jbo.Row;
import oracle.jbo.ViewObject;
import oracle.sysman.emInternalSDK.core.provbmp.bmp.api.admin.NetworkProfile;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.model.SSARolesMapModel;
import oracle.sysman.ssa.console.model.applicationModule.common.SsaConsoleModelAM;
import oracle.sysman.ssa.console.model.pojo.SsaNetworkBean;
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SSARolesMapViewBean {

	/**
	 * Compared with the string form of a stored reservation or duration number to mark that window
	 * as unrestricted.
	 */
	private static final String UNLIMITED = "-1";
	
	private Logger logger = Logger.getLogger(SSARolesMapViewBean.class);

	/**
	 * Requires the role map model to already be in page flow scope when the bean is created,
	 * because the looked-up model is dereferenced here without a null check.
	 */
	public SSARolesMapViewBean() {
		getRoleMapModel().refreshNetworkRestriction();
	}

	/**
	 * When the dialog returns a bean under "newSsaMapedRole", the mapped roles are requeried and
	 * the new role's key becomes the only selection; with no returned bean the query still reruns
	 * and the selection is just cleared.
	 */
	public void onAddRoleMapDialogReturn(ReturnEvent returnEvent) {

		Map returnedParams = returnEvent.getReturnParameters();
		SsaMappedRolesBean returnedBean = (SsaMappedRolesBean)returnedParams.get("newSsaMapedRole");
		if (returnedBean != null) {
		
			ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();
			ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
			if (viewObj != null) {
				 // Drops cached rows so that the re-executed query shows the newly added mapping.
				 viewObj.clearCache();
				 viewObj.executeQuery();
			}
		
			RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
			RowKeySet rks = rt.getSelectedRowKeys();
			rks.clear();
		
			String roleName = returnedBean.getRoleName();
			if (roleName != null && roleName.trim().length() != 0) {
				// The key holds only the role name, so selecting works only while RoleName is the
				// view object's key attribute; a blank name leaves nothing selected.
				Key addedKey = new Key(new Object []{roleName});
				// Each row key set entry is a list of keys, which is the shape
				// getCurrentSelectedRow reads back by taking element 0 of the first entry.
				rks.add(Collections.singletonList(addedKey));	 
			}
			
			// The unmapped-roles view object is cache-cleared so that a role which was just mapped
			// is not offered again when it is next queried.
			ViewObject rolesObj = am.findViewObject("RolesNotMappedToQuota1");
			if (rolesObj != null) 
			  rolesObj.clearCache();
			
			refreshLeftAndRightPane();
		}
		else {
 	         // No bean came back, so the table is requeried and its selection cleared without
 	         // selecting any row.
 	         ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();
			 ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
			 viewObj.executeQuery();
		
			 RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
			 RowKeySet rks = rt.getSelectedRowKeys();
			 rks.clear();
		     refreshLeftAndRightPane();
		}	
	}

	public void onDelete(DialogEvent dialogEvent) {
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes)) {
			SSARolesMapModel model = getRoleMapModel();
			if (model != null) {
				// The role name must be read before the query reruns and the selection is cleared;
				// read afterwards, it would be null.
				String roleName = getCurrentRowRoleName();
				model.setRoleName(roleName);
				model.processRoleQuotaDelete();

				ApplicationModule am = SSASetupViewHelper
						.getSSASetupApplicationModule();
				ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
				viewObj.executeQuery();

				RichTable rt = (RichTable) AdfUtil
						.findComponent("emT:lrmd1:pc1:t1");
				RowKeySet rks = rt.getSelectedRowKeys();
				rks.clear();
				refreshLeftAndRightPane();
			}
		}
	}

	/**
	 * Returns null when no row is selected, because copyRowDataToPojo passes a null row straight
	 * through.
	 */
	public SsaMappedRolesBean getSelectedSsaMappedRolesBean() {
		return copyRowDataToPojo(getCurrentSelectedRow());
	}

	public void editRoleMapAction(ActionEvent event) {

		Row row = getCurrentSelectedRow();
		SsaMappedRolesBean bean = copyRowDataToPojo(row);

		// Hands the copied row to the edit flow through page flow scope under
		// "ssaMappedRolesPojo"; the value is null when nothing is selected.
		AdfUtil.pageFlowScope().put("ssaMappedRolesPojo", bean);
	}

	public boolean isNoRowSelected() {
		Row currentRow = getCurrentSelectedRow();
		return (currentRow == null);
	}

	/**
	 * Edit and delete are both disabled exactly when the table's selected key set is null or
	 * empty.
	 */
	public boolean isEditButtonDisabled() {
		return (!isAnyRowSelected());
	}

	public boolean isDeleteButtonDisabled() {
		return isEditButtonDisabled();
	}

	public String getCurrentRowRoleName() {
		return (String) getCurrentRowAttributeValue("RoleName");
	}

	private Object getCurrentRowAttributeValue(String attributeName) {
		Row currentRow = getCurrentSelectedRow();
		if (currentRow == null) {
			return null;
		}
		return currentRow.getAttribute(attributeName);
	}

	/**
	 * Only the first entry of the row key set is used, so with several rows selected the others
	 * are ignored.
	 */
	private Row getCurrentSelectedRow() {
		Row selectedRow = null;
		ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();
		ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
		RichTable rt = (RichTable) AdfUtil.findComponent("emT:lrmd1:pc1:t1");
		RowKeySet rks = rt.getSelectedRowKeys();

		if (rks != null && !rks.isEmpty()) {
			Iterator rowkeyiter = rks.iterator();
			List<Key> rowkeys = (List<Key>) rowkeyiter.next();
			selectedRow = viewObj.getRow(rowkeys.get(0));
		}
		return selectedRow;
	}

	private boolean isAnyRowSelected() {
		RichTable rt = (RichTable) AdfUtil.findComponent("emT:lrmd1:pc1:t1");
		RowKeySet rks = rt.getSelectedRowKeys();
		if (rks != null && !rks.isEmpty()) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Repaints the master panel and the detail container so that both show the refreshed query and
	 * selection.
	 */
	private void refreshLeftAndRightPane() {
		AdfUtil.addPartialTarget("emT:lrmd1:master:pgl");
		AdfUtil.addPartialTarget("emT:lrmd1:pc1");
	}

    public String getRolesInlineStyle() {
    	String viewId = AdfUtil.viewId();
    	// Bold only when the current view id matches the roles page, compared case-insensitively.
    	if ("/ssa-console-setup-roles".equalsIgnoreCase(viewId)) {
    		return "font-weight:bold";
    	} else {
    		return "";
    	}
    }

    public boolean isRoleMappingSetUpDone() {
    	SsaConsoleModelAM ssaAppModule = SSASetupViewHelper.getSSASetupApplicationModule();
    	
    	return ssaAppModule.isSSARoleMappingSetupDone();
    	
    }    
    /**
     * Numeric columns are copied as strings only when non-null, so missing values keep the bean's
     * defaults. Integer flag columns map 1 to TRUE and any other value to FALSE; for example, a
     * SaveToSwlib of 0 or 2 gives FALSE. A null row yields null.
     */
    private SsaMappedRolesBean copyRowDataToPojo(Row row) {
		SsaMappedRolesBean bean = null;

		BigDecimal bigIntVal = null;
		Integer intVal = null;
		String value = null;
		if (row != null) {
			bean = new SsaMappedRolesBean();
			value = (String) row.getAttribute("RoleName");
			bean.setRoleName(value);
			
			bigIntVal = (BigDecimal) row.getAttribute("NumOfInstances");
			if (bigIntVal != null) 
				bean.setNumberOfInstance(bigIntVal.toString());

			bigIntVal = (BigDecimal) row.getAttribute("Vcpu");
			if (bigIntVal != null) 
			    bean.setVCpus(bigIntVal.toString());

			bigIntVal = (BigDecimal) row.getAttribute("Memory");
			if (bigIntVal != null) 
			   bean.setMemory(bigIntVal.toString());

			bigIntVal = (BigDecimal) row.getAttribute("LocalStorage");
			if (bigIntVal != null) 
			   bean.setLocalStorage(bigIntVal.toString());

			bigIntVal = (BigDecimal) row.getAttribute("ExtraStorage");
			if (bigIntVal != null) 
			  bean.setExtraStorage(bigIntVal.toString());

			intVal = (Integer) row.getAttribute("SaveToSwlib");
			if (intVal != null)
				bean.setSaveToSwlib((intVal.intValue()==1)?Boolean.TRUE:Boolean.FALSE);

			bigIntVal = (BigDecimal) row.getAttribute("SwlibStorage");
			if (bigIntVal != null) 
			  bean.setSwlibStorage(bigIntVal.toString());

			intVal = (Integer) row.getAttribute("CommunityShare");
			if (intVal != null)
				bean.setCommunityShare((intVal.intValue()==1)?Boolean.TRUE:Boolean.FALSE);

			intVal = (Integer) row.getAttribute("SaveToSwlibOnExpiration");
			if (intVal != null) 
				bean.setSaveToSwlibOnExpiration((intVal.intValue()==1)?Boolean.TRUE:Boolean.FALSE);
				
			intVal = (Integer) row.getAttribute("InstanceExpiryIndefinite");
			if (intVal != null)
				bean.setInstanceExpirtyIndefinite((intVal.intValue()==1)?Boolean.TRUE:Boolean.FALSE);
				
			bigIntVal = (BigDecimal) row.getAttribute("QuotaId");
			if (bigIntVal != null) 
			  bean.setQuotaId(bigIntVal.toString());
			
			/* Zones Tab Start */
			value = (String)row.getAttribute("Zones");
			// Zones are fetched only for a non-blank Zones column. The role name given to the
			// model comes from the table's current selection rather than from row; the two agree
			// for both callers here, which copy the selected row.
			if(value != null && (value.trim().length() != 0)) {
				SSARolesMapModel model = getRoleMapModel();
				if (model != null) {
					String roleName = getCurrentRowRoleName();
					model.setRoleName(roleName); 		
					List<SSAUserZone> zoneTargets = model.fetchZoneTargets();
					bean.setZonesMapped(zoneTargets);
				}
			} 
			
			/* Zones Tab End */
			
			/* Network Compute Tab Start */
			value = getNwProfiledMappedDisplay(getRoleMapModel().getAdministerableNetworkProfiles((String)row.getAttribute("Nwprofiles"),bean.getZonesMapped()));
			if(value!= null && value.trim().length() != 0)
				bean.setNwprofilesMapped(value);
			
			// A stored reservation turns on the override of global request settings. "-1" means
			// unrestricted and any other value means restricted; for example, 30 is stored as "30"
			// with restricted set. A null reservation means no override and an unrestricted
			// window.
			oracle.jbo.domain.Number requestFutureReservation = (oracle.jbo.domain.Number) row.getAttribute("RequestFutureReservation");
			if(requestFutureReservation != null)
			{
				bean.setRequestFutureReservation(requestFutureReservation.toString());
				bean.setEnableOverrideGlobalRequestSettings(true);
				if(requestFutureReservation.toString().equals(UNLIMITED))
				{
					bean.setFutureReservationUnrestricted(true);
					bean.setFutureReservationRestricted(false);
				}
				else
				{
					bean.setFutureReservationUnrestricted(false);
					bean.setFutureReservationRestricted(true);
				}
			}
			else
			{
				bean.setEnableOverrideGlobalRequestSettings(false);
				 // Unrestricted future reservation window
				 bean.setFutureReservationUnrestricted(true);
				 bean.setFutureReservationRestricted(false);
			}
				
			oracle.jbo.domain.Number futureReservationUom = (oracle.jbo.domain.Number) row.getAttribute("FutureReservationUom");
			if(futureReservationUom != null)
				bean.setFutureReservationUom(futureReservationUom.toString());
			
			
			// This handles duration the same way as reservation; a null duration keeps the
			// override flag that a stored reservation value turned on.
			oracle.jbo.domain.Number requestRestrictedDuration = (oracle.jbo.domain.Number) row.getAttribute("RequestRestrictedDuration");
			if(requestRestrictedDuration != null)
			{
				bean.setRequestRestrictedDuration(requestRestrictedDuration.toString());
				bean.setEnableOverrideGlobalRequestSettings(true);
				if(requestRestrictedDuration.toString().equals(UNLIMITED))
				{
					bean.setDurationUnrestricted(true);
					bean.setDurationRestricted(false);
				}
				else
				{
					bean.setDurationUnrestricted(false);
					bean.setDurationRestricted(true);
				} 
			}
			else
			{
				// Duration Unrestricted window
				bean.setEnableOverrideGlobalRequestSettings(requestFutureReservation != null);
				bean.setDurationUnrestricted(true);
				bean.setDurationRestricted(false);
			}
			
			oracle.jbo.domain.Number restrictedDurationUom = (oracle.jbo.domain.Number) row.getAttribute("RestrictedDurationUom");		
			if(restrictedDurationUom != null)
				bean.setRestrictedDurationUom(restrictedDurationUom.toString());
			/* Network Compute Tab End */
			Integer enableAgentPush = (Integer)row.getAttribute("EnableAgentPush");
			if(enableAgentPush != null)
			{
				bean.setEnableAgentPush(enableAgentPush.toString());
			}
		
			oracle.jbo.domain.Number defalutDuration = (oracle.jbo.domain.Number) row.getAttribute("DefaultDurationLength");		
			if(defalutDuration != null)
				bean.setRequestDefaultDuration(defalutDuration.toString());
			oracle.jbo.domain.Number defaultDurationUom = (oracle.jbo.domain.Number) row.getAttribute("DefaultDurationUom");		
			if(defaultDurationUom != null)
				bean.setDefaultDurationUom(defaultDurationUom.toString());
		}

		return bean;
	}

    /**
     * Tries EMObjectUtil first and falls back to EL resolution of the same page flow scope name;
     * the result is null if neither lookup finds the model.
     */
    private SSARolesMapModel getRoleMapModel() {
    	SSARolesMapModel model = null;
		model = (SSARolesMapModel)
                        EMObjectUtil.getEMObject("pageFlowScope.ssa_iaas_rolesMapModel");
		if (model == null) {
			model = (SSARolesMapModel)AdfUtil.resolveVariable("pageFlowScope.ssa_iaas_rolesMapModel");
		}
    	return model;
    }

	/**
	 * Returns an empty list, never null, when nothing is selected, the Zones column is blank, or
	 * the model is missing.
	 */
	public List<SSAUserZone> getMappedSSAZonesForCurrentRow() {

		List<SSAUserZone> retList = new ArrayList<SSAUserZone>();
		String value = (String) getCurrentRowAttributeValue("Zones");

		if (value != null && (value.trim().length() != 0)) {
			SSARolesMapModel model = getRoleMapModel();
			if (model != null) {
				String roleName = getCurrentRowRoleName();
				model.setRoleName(roleName);
				retList = model.fetchZoneTargets();
			}
		}

		return retList;
	}

	/**
	 * Both dialog mode getters always return true.
	 */
	public Boolean getNWProfileDialogMode()
	{
		return true;
	}
	
	public Boolean getNetworkDialogMode()
	{
		return true;
	}
	
	/**
	 * Profiles are narrowed by the selected role's zones; each one is wrapped in a
	 * SsaNetworkProfileBean, and a null or empty result gives an empty list.
	 */
	public List<SsaNetworkProfileBean> getNWProfilesForCurrentRow() {

		List<SsaNetworkProfileBean> retList = new ArrayList<SsaNetworkProfileBean>();
		List<NetworkProfile> netPList = getRoleMapModel().getAdministerableNetworkProfiles((String) getCurrentRowAttributeValue("Nwprofiles"),getMappedSSAZonesForCurrentRow());
		
		if ((netPList != null) && (netPList.size() > 0)) {
			for (NetworkProfile nw : netPList)
			{
				retList.add(new SsaNetworkProfileBean(nw));
			}
							
		}

		return retList;
	}
	
	public boolean isNetworkRendered() {
	
		return getRoleMapModel().isNetworkRestriction();
	}
	
	public List<SsaNetworkBean> getNetworksForCurrentRow()
	{
		// With no selection, roleName is null and the zone list is empty.
		String roleName = (String) getCurrentRowAttributeValue("RoleName");
		List<SSAUserZone> zones = getMappedSSAZonesForCurrentRow();
		List<SsaNetworkBean> netList = getRoleMapModel().getAdministerableNetworks(roleName,zones,false);
	
		return netList;
	}
	
	/**
	 * Joins names with commas, without spaces or a trailing comma; for example, a, b and c give
	 * "a,b,c". A null or empty list gives "".
	 */
	public String getNwProfiledMappedDisplay(List<NetworkProfile> nwpList)
	{
		StringBuilder  sB = new StringBuilder("");
		
		if (nwpList != null && !nwpList.isEmpty()) 
		{
			int size = nwpList.size();
			for (int count = 0; count < size; count++) {
				String nwName = nwpList.get(count).getName();
				if( count == size -1)
					sB.append(nwName);
				else
					sB.append(nwName + ",");
			}
		}
		
		return sB.toString();
		
	}
}
