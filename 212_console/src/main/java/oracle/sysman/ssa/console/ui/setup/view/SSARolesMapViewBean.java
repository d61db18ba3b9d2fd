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
import oracle.sysman.ssa.console.service.SSAUserZone;
import oracle.sysman.ssa.console.ui.setup.SSASetupViewHelper;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaMappedRolesBean;
import oracle.sysman.ssa.console.ui.setup.pojo.SsaNetworkProfileBean;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

/**
 * This view bean has all the functions exposed in UI layer.
 * All the functions in this class, are method expression, action listener
 * or handlers defined in the roles page or in the dialog and inline dialog boxes.
 * 
 */
public class SSARolesMapViewBean
{
	/**
	 * Stored value meaning no limit for the future reservation and restricted duration settings.
	 */
	private static final String UNLIMITED = "-1";
	private Logger logger = Logger.getLogger(SSARolesMapViewBean.class);

	/**
	 * This constructor will set the network restriction flag in role map model,
	 * so that this value is accessible in any UI layer 
	 */
	public SSARolesMapViewBean()
	{
		getRoleMapModel().refreshNetworkRestriction();
	}


	/**
	 * This function has to be called when the add dialog returns.
	 * This function will refresh the SsaMappedRoles1 view object and select
	 * the added row, so that it can be displayed in the roles table
	 * @param returnEvent
	 */
	public void onAddRoleMapDialogReturn(ReturnEvent returnEvent)
	{
		Map returnedParams = returnEvent.getReturnParameters();

		SsaMappedRolesBean returnedBean = (SsaMappedRolesBean)returnedParams.get("newSsaMapedRole");
		if (returnedBean != null)
		{
			ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();

			//clear cache and refresh the VO
			ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
			// The mapped roles cache is cleared before the query so the newly added row is read
			// back rather than served from cache.
			if (viewObj != null) {
				viewObj.clearCache();
				viewObj.executeQuery();
			}

			//set selection for the newly added row
			RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
			RowKeySet rks = rt.getSelectedRowKeys();
			rks.clear();
			String roleName = returnedBean.getRoleName();
			if (roleName != null && roleName.trim().length() != 0) {
				// The selection key is built from the role name alone, so it matches only while
				// RoleName is the single key attribute of SsaMappedRoles1.
				Key addedKey = new Key(new Object[] {roleName});
				rks.add(Collections.singletonList(addedKey));
			}

			// The unmapped roles list is cleared because the role just mapped should no longer be
			// offered there.
			ViewObject rolesObj = am.findViewObject("RolesNotMappedToQuota1");
			if (rolesObj != null) {
				rolesObj.clearCache();
			}

			refreshLeftAndRightPane();
		}
		else {

			ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();

			//refresh the VO
			ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
			viewObj.executeQuery();

			//clear the table selection
			RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
			RowKeySet rks = rt.getSelectedRowKeys();
			rks.clear();

			refreshLeftAndRightPane();	
		}

	}

	public void onDelete(DialogEvent dialogEvent)
	{
		// Only a "yes" outcome deletes; any other outcome does nothing.
		if (dialogEvent.getOutcome().equals(DialogEvent.Outcome.yes))
		{

			SSARolesMapModel model = getRoleMapModel();

			if (model != null) {
				// The role name is read from the highlighted row before the re-query and clearing
				// of the selection below, which would lose it.
				String roleName = getCurrentRowRoleName();
				model.setRoleName(roleName);
				model.processRoleQuotaDelete();

				ApplicationModule am = SSASetupViewHelper.getSSASetupApplicationModule();

				//refresh the VO
				ViewObject viewObj = am.findViewObject("SsaMappedRoles1");
				viewObj.executeQuery();
				//clear the table selection
				RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
				RowKeySet rks = rt.getSelectedRowKeys();
				rks.clear();
				
				refreshLeftAndRightPane();	
			}
		}
	}

	/**
	 * Get the currently Highlighted row from the table and return the POJO object
	 * @return
	 */
	public SsaMappedRolesBean getSelectedSsaMappedRolesBean()
	{
		return copyRowDataToPojo(getCurrentSelectedRow());

	}

	/**
	 * This is the action listener for the edit button in the roles page.
	 * This will retrieve the currently selected row, copy its columns into
	 * a POJO and put it in the page flow scope
	 * @param event
	 */
	public void editRoleMapAction(ActionEvent event)
	{
		Row row = getCurrentSelectedRow();
		SsaMappedRolesBean bean = copyRowDataToPojo(row);

		AdfUtil.pageFlowScope().put("ssaMappedRolesPojo", bean);

	}

	/**
	 * If no row is higlighted then return true,
	 * else return false.
	 * This will be called when wants to check whether a row is highlighted or not.
	 * @return
	 */
	public boolean isNoRowSelected()
	{
		Row currentRow = getCurrentSelectedRow();
		return currentRow == null;
	}


	//Util function to find if the edit button is disabled/enabled
	/**
	 * If atleast a Row is Highlighted return false
	 * else return true.
	 * This function will be called to know whether the edit action should be enabled or disabled.
	 * @return
	 */
	public boolean isEditButtonDisabled()
	{
		return ! isAnyRowSelected();
	}


	/**
	 * Delete button is disabled when no row is highlighted.
	 * This function calls the isEditButtonDisabled() and returns the same value. 
	 * @return
	 */
	public boolean isDeleteButtonDisabled()
	{
		return isEditButtonDisabled();
	}

	/**
	 * This will return the 'RoleName' attribute of the currently highlighted roleRow
	 * This function will be used in the EL expresssions
	 * @return
	 */
	public String getCurrentRowRoleName()
	{
		return (String)getCurrentRowAttributeValue("RoleName");
	}

	private Object getCurrentRowAttributeValue(String attributeName)
	{
		Row currentRow = getCurrentSelectedRow();
		if (currentRow == null) {
			return null;
		}

		return currentRow.getAttribute(attributeName);
	}

	/**
	 * This will get the key of the highlighted row and retuns the 
	 * row data.
	 * @return
	 */
	private Row getCurrentSelectedRow()
	{
		Row selectedRow = null;
		ApplicationModule am = SSASetupViewHelper
		.getSSASetupApplicationModule();

		ViewObject viewObj = am.findViewObject("SsaMappedRoles1");

		//get the selected row keys of the table
		RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
		RowKeySet rks = rt.getSelectedRowKeys();
		// Only the first key in the selection is used, and only the first element of that key
		// path.
		if (rks != null && !rks.isEmpty()) {
			Iterator rowkeyiter = rks.iterator();
			List<Key> rowkeys =  (List<Key>)rowkeyiter.next();
			selectedRow = viewObj.getRow(rowkeys.get(0));

		}

		return selectedRow;
	}

	private boolean isAnyRowSelected()
	{
		RichTable rt = (RichTable)AdfUtil.findComponent("emT:lrmd1:pc1:t1");
		RowKeySet rks = rt.getSelectedRowKeys();
		if (rks != null && !rks.isEmpty()) {
			return true;
		}

		return false;
	}


	private void refreshLeftAndRightPane()
	{
		AdfUtil.addPartialTarget("emT:lrmd1:master:pgl");
		AdfUtil.addPartialTarget("emT:lrmd1:pc1");
	}


	/**
	 * return "font bold" string if the page is ssa-console-setup-roles
	 * 
	 * else return empty string
	 * */
	public String getRolesInlineStyle()
	{
		String viewId = AdfUtil.viewId();
		if ("/ssa-console-setup-roles".equalsIgnoreCase(viewId))
		{
			return "font-weight:bold";
		}

		return "";
	}

	public boolean isRoleMappingSetUpDone()
	{
		SsaConsoleModelAM ssaAppModule = SSASetupViewHelper.getSSASetupApplicationModule();
		return ssaAppModule.isSSARoleMappingSetupDone();

	}

	/**
	 * Create and return the POJO with the data extracted from the DB row 
	 * 
	 * null if the Row is null
	 * 
	 * @param row
	 * @return
	 */
	private SsaMappedRolesBean copyRowDataToPojo(Row row)
	{
		SsaMappedRolesBean bean = null;
		// Numeric columns are copied as strings; flag columns hold 1 for true, and any other value
		// reads as false.
		BigDecimal bigIntVal = null;
		Integer intVal = null;
		String value = null;

		if (row != null)
		{

			bean = new SsaMappedRolesBean();
			value = (String)row.getAttribute("RoleName");
			bean.setRoleName(value);

			bigIntVal = (BigDecimal)row.getAttribute("NumOfInstances");
			if (bigIntVal != null) { 
				bean.setNumberOfInstance(bigIntVal.toString());
			}

			bigIntVal = (BigDecimal)row.getAttribute("Vcpu");
			if (bigIntVal != null) {
				bean.setVCpus(bigIntVal.toString());
			}

			bigIntVal = (BigDecimal)row.getAttribute("Memory");
			if (bigIntVal != null) {
				bean.setMemory(bigIntVal.toString());
			}

			bigIntVal = (BigDecimal)row.getAttribute("LocalStorage");
			if (bigIntVal != null) {
				bean.setLocalStorage(bigIntVal.toString());
			}

			bigIntVal = (BigDecimal)row.getAttribute("ExtraStorage");
			if (bigIntVal != null) {
				bean.setExtraStorage(bigIntVal.toString());
			}

			intVal = (Integer)row.getAttribute("SaveToSwlib");
			if (intVal != null) {
				bean.setSaveToSwlib(intVal.intValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
			}

			bigIntVal = (BigDecimal)row.getAttribute("SwlibStorage");
			if (bigIntVal != null) { 
				bean.setSwlibStorage(bigIntVal.toString());
			}


			intVal = (Integer)row.getAttribute("CommunityShare");
			if (intVal != null) {
				bean.setCommunityShare(intVal.intValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
			}

			intVal = (Integer)row.getAttribute("SaveToSwlibOnExpiration");
			if (intVal != null) {
				bean.setSaveToSwlibOnExpiration(intVal.intValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
			}

			intVal = (Integer)row.getAttribute("InstanceExpiryIndefinite");
			if (intVal != null) {
				bean.setInstanceExpirtyIndefinite(intVal.intValue() == 1 ? Boolean.TRUE : Boolean.FALSE);
			}

			bigIntVal = (BigDecimal)row.getAttribute("QuotaId");
			if (bigIntVal != null) {
				bean.setQuotaId(bigIntVal.toString());
			}

			value = (String)row.getAttribute("Zones");		
			if (value != null && value.trim().length() != 0)
			{
				// This only sets the model's role name; no zones are copied to the bean here.
				SSARolesMapModel model = getRoleMapModel();

				if (model != null) {
					String roleName = getCurrentRowRoleName();
					model.setRoleName(roleName);
				}
			}


			value = (String)row.getAttribute("Nwprofiles");
			// Zones are read from the bean, which this method never sets above.
			List<NetworkProfile> networkServicelist = getRoleMapModel().getAdministerableNetworkProfiles(value,bean.getZonesMapped());
			String nwProfileMapped = getNwProfiledMappedDisplay(networkServicelist);
			if (nwProfileMapped != null && nwProfileMapped.trim().length() != 0)
			{
				bean.setNwprofilesMapped(nwProfileMapped);
			}

			oracle.jbo.domain.Number requestFutureReservation = (oracle.jbo.domain.Number)row.getAttribute("RequestFutureReservation");
			// A stored value turns on the override of global request settings; -1 means
			// unrestricted, any other value restricted, and a null value means unrestricted.
			if (requestFutureReservation != null)
			{
				bean.setRequestFutureReservation(requestFutureReservation.toString());
				bean.setEnableOverrideGlobalRequestSettings(true);

				if (requestFutureReservation.toString().equals(UNLIMITED))
				{
					bean.setFutureReservationUnrestricted(true);
					bean.setFutureReservationRestricted(false);

				} else
				{
					bean.setFutureReservationUnrestricted(false);
					bean.setFutureReservationRestricted(true);
				}

			} else
			{
				bean.setEnableOverrideGlobalRequestSettings(false);
				bean.setFutureReservationUnrestricted(true);
				bean.setFutureReservationRestricted(false);
			}

			oracle.jbo.domain.Number futureReservationUom = (oracle.jbo.domain.Number)row.getAttribute("FutureReservationUom");
			if (futureReservationUom != null)
			{
				bean.setFutureReservationUom(futureReservationUom.toString());
			}

			// This check sets the override flag too; a null restricted duration keeps it on when a
			// future reservation value switched it on above.
			oracle.jbo.domain.Number requestRestrictedDuration = (oracle.jbo.domain.Number)row.getAttribute("RequestRestrictedDuration");
			if (requestRestrictedDuration != null)
			{
				bean.setRequestRestrictedDuration(requestRestrictedDuration.toString());
				bean.setEnableOverrideGlobalRequestSettings(true);

				if (requestRestrictedDuration.toString().equals(UNLIMITED))
				{
					bean.setDurationUnrestricted(true);
					bean.setDurationRestricted(false);

				} else
				{
					bean.setDurationUnrestricted(false);
					bean.setDurationRestricted(true);
				}
			} else
			{
				bean.setEnableOverrideGlobalRequestSettings(requestFutureReservation != null);
				bean.setDurationUnrestricted(true);
				bean.setDurationRestricted(false);
			}

			oracle.jbo.domain.Number restrictedDurationUom = (oracle.jbo.domain.Number)row.getAttribute("RestrictedDurationUom");
			if (restrictedDurationUom != null)
			{
				bean.setRestrictedDurationUom(restrictedDurationUom.toString());
			}

			Integer enableAgentPush = (Integer)row.getAttribute("EnableAgentPush");
			if (enableAgentPush != null)
			{
				bean.setEnableAgentPush(enableAgentPush.toString());
			}

			oracle.jbo.domain.Number defalutDuration = (oracle.jbo.domain.Number)row.getAttribute("DefaultDurationLength");
			if (defalutDuration != null)
			{
				bean.setRequestDefaultDuration(defalutDuration.toString());
			}

			oracle.jbo.domain.Number defaultDurationUom = (oracle.jbo.domain.Number)row.getAttribute("DefaultDurationUom");
			if (defaultDurationUom != null)
			{
				bean.setDefaultDurationUom(defaultDurationUom.toString());
			}

		}

		return bean;
	}

	private SSARolesMapModel getRoleMapModel()
	{
		SSARolesMapModel model = null;

		//	First try with EM object utils.
		model = (SSARolesMapModel)EMObjectUtil.getEMObject("pageFlowScope.ssa_iaas_rolesMapModel");

		if (model == null)
		{
			// Try with ADF resolve variable.
			model = (SSARolesMapModel)AdfUtil.resolveVariable("pageFlowScope.ssa_iaas_rolesMapModel");
		}
		return model;
	}

	
	
	/**
	 * The returned list is always empty; the call only sets the model's role name when the row has
	 * zones.
	 */
	public List<SSAUserZone> getMappedSSAZonesForCurrentRow() {
		List<SSAUserZone> retList = new ArrayList<SSAUserZone>();
		
		String value = (String)getCurrentRowAttributeValue("Zones");		
		if (value != null && value.trim().length() != 0)
		{
			SSARolesMapModel model = getRoleMapModel();

			if (model != null) {
				String roleName = getCurrentRowRoleName();
				model.setRoleName(roleName);
			}
		}
		
		return retList;
	
	
	}
	
	
	/**
	 * returns always true
	 * @return 
	 */
	public Boolean getNWProfileDialogMode() {
		return true;
	}
	
	/**
	 * returns always true
	 * @return 
	 */
	public Boolean getNetworkDialogMode() {
		return Boolean.TRUE;
	}
	
	
	public List<SsaNetworkProfileBean> getNWProfilesForCurrentRow() {
		List<SsaNetworkProfileBean> retList = new ArrayList<SsaNetworkProfileBean>();
		
		List<NetworkProfile> netPList = getRoleMapModel().getAdministerableNetworkProfiles((String)getCurrentRowAttributeValue("Nwprofiles"),getMappedSSAZonesForCurrentRow());
		if (netPList != null && netPList.size() > 0) {
			for (NetworkProfile nw : netPList) {
				retList.add(new SsaNetworkProfileBean(nw));
			}
		}
	
		return retList;
	}

	
	public boolean isNetworkRendered()
	{
		return getRoleMapModel().isNetworkRestriction();
		
	}
	
	
	/**
	 * Profile names are joined with commas and no spaces, for example "a,b,c"; a null or empty
	 * list gives "".
	 */
	public String  getNwProfiledMappedDisplay(List<NetworkProfile> nwpList) {
		StringBuilder sB = new StringBuilder("");
		if (nwpList != null && !nwpList.isEmpty()) {
			int size = nwpList.size();
			for (int count = 0; count<size ; count++) {
				String nwName = nwpList.get(count).getName();
				if (count == (size-1)) {
					sB.append(nwName);
				} else {
					sB.append(nwName + ","); 
				}
			}
		} 
		
		return sB.toString();	
	}
	
	
}
