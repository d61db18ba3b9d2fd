/*
 * Backs the page that creates or edits an import rule. It opens a target selector limited to zone
 * targets, adds the returned targets to the page-flow model, records table selections so they can
 * be removed, and validates the rule name and target list on commit. Cancel clears the rule data
 * the model would return. Every method reaches shared state through the model that getModel looks
 * up in pageFlowScope on each call. handleTableSelection must record rows in the model before
 * removeVtTgts deletes them and before launchZoneTgtSelector excludes them.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.faces.event.ActionEvent;

import oracle.adf.view.rich.component.rich.data.RichTable;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.model.tgtsel.filter.AbstractTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.ListSQLExcludeTargetFilter;
import oracle.sysman.emSDK.model.tgtsel.filter.SQLTargetFilter;
import oracle.sysman.emSDK.model.util.EMObjectUtil;
import oracle.sysman.emSDK.pagemodel.tgtsel.AbstractTargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorColumn;
import oracle.sysman.emSDK.pagemodel.tgtsel.TargetSelectorUIBean;
import oracle.sysman.emSDK.pagemodel.tgtsel.filter.AbstractTargetFilterGroup;
import oracle.sysman.emSDK.view.table.TableUtilBean;
import oracle.sysman.emSDK.view.tgtsel.TargetSelectorUtils;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

import org.apache.myfaces.trinidad.event.ReturnEvent;
import org.apache.myfaces.trinidad.event.SelectionEvent;
import org.apache.myfaces.trinidad.model.RowKeySet;

public class SsaCreateEditImportRuleView
{
	/**
	 * Fills a new TargetSelectorUIBean and hands it to
	 * TargetSelectorUtils.setTargetSelectorParameters. zoneTgtSelectorDialogReturn later casts the
	 * dialog's return value back to this bean type to read the chosen targets.
	 */
	public void launchZoneTgtSelector(ActionEvent event)
	{
		try{
			TargetSelectorUIBean targetSelectorUIBean = new TargetSelectorUIBean();

			// Collections.emptyList is immutable, so later code must replace this list rather than
			// add filter groups to it.
			List<AbstractTargetFilterGroup> filterGroups = Collections.emptyList();
			// Initialize filter groups
			targetSelectorUIBean.getSearchBean().setFilterGroups(filterGroups);

			// Only choose from oracle_vm_zone target types
			List<String> targetTypes= new ArrayList<String>();
			targetTypes.add("oracle_vm_zone");
			targetSelectorUIBean.getSearchBean().setTargetTypes(targetTypes);
			// The same single-entry list is used for the searched types and the choosable types,
			// so only this one type can be picked.
			targetSelectorUIBean.getSearchBean().setTargetTypesToChooseFrom(targetTypes);

			// Hidden filters apply to the search without being shown. This one keeps only targets
			// whose GUIDs the database table function returns.
			String sqlFilterString =  "select * from TABLE(EM_SSA_IAAS_GENERAL.GET_ADMIN_SSA_ZONE_GUIDS)";
			SQLTargetFilter sqlFilter = new SQLTargetFilter(sqlFilterString);
			List<AbstractTargetFilter> hiddenFilters = new ArrayList<AbstractTargetFilter>();
			hiddenFilters.add(sqlFilter);
			targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);

			// Initialize columns
			TargetSelectorUIBean.TABLE_COLUMN[] standardColumns = new TargetSelectorUIBean.TABLE_COLUMN[]{TargetSelectorUIBean.TABLE_COLUMN.TARGET_NAME, TargetSelectorUIBean.TABLE_COLUMN.TARGET_TYPE, TargetSelectorUIBean.TABLE_COLUMN.CURRENT_STATUS};
			// Builds one column per standard column constant, titled with that constant's display
			// name.
			List<AbstractTargetSelectorColumn> columns = new ArrayList<AbstractTargetSelectorColumn>();
			TargetSelectorColumn col = null;
			for(TargetSelectorUIBean.TABLE_COLUMN tbCol : standardColumns)
			{
				col = new TargetSelectorColumn(tbCol.getDisplayName(), tbCol);                     
				columns.add(col);
			}
			targetSelectorUIBean.setColumns(columns);

			// The targets the model records as selected in the page's table are excluded by GUID.
			// The hidden filter list now holds two filters and is set again after the addition.
			List<TargetSelectorTarget> selectedTargets = getModel().getSeldVspZoneTargets();
			if (!SSAModelUtil.isEmpty(selectedTargets))
			{
				// Exclude already selected from the choice list
				List<String> excludeList = new ArrayList<String>();
				for (TargetSelectorTarget tgt : selectedTargets)
				{
					excludeList.add(tgt.getTargetGUID());
				}

				ListSQLExcludeTargetFilter filter = new ListSQLExcludeTargetFilter(excludeList);
				hiddenFilters.add(filter);
				targetSelectorUIBean.getSearchBean().setHiddenFilters(hiddenFilters);
			}

			String tgtHdr = SSAModelUtil.getStringFromResourceBundle("ZONES_SELECT_LABEL");
			String addBtn = SSAModelUtil.getStringFromResourceBundle("SSA_SETUP_ADD");
			targetSelectorUIBean.setPageHeader(tgtHdr);
			targetSelectorUIBean.setSimpleSearchFilters(3);      	
			targetSelectorUIBean.setSelectTargetsButtonText(addBtn);
			TargetSelectorUtils.setTargetSelectorParameters(targetSelectorUIBean);
			return;
		}catch(SQLException se)
		{
			// A SQLException raised while building the selector becomes an EMApplicationException
			// with a localized summary and detail. The SQLException itself is not attached to the
			// new exception.
			LocalizedMessage summExp = new LocalizedMessage(
					SSAModelUtil.
					getStringFromResourceBundle("SSA_TARGET_SELECT_ERROR"));
			LocalizedMessage detExp = new LocalizedMessage(
					SSAModelUtil.						
					getStringFromResourceBundle("SSA_TARGET_SELECT_ERROR_DETAIL"));
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);   
			EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);        
			throw emAppEx;    	
		}
	}

	/**
	 * @param returnEvent
	 */
	public void zoneTgtSelectorDialogReturn(ReturnEvent returnEvent)
	{
		// A null bean or an empty selection leaves the model and the page unchanged.
		TargetSelectorUIBean bean = (TargetSelectorUIBean)returnEvent.getReturnValue();
		List<TargetSelectorTarget> targets = null;
		if(bean != null)
			targets = bean.getSelectedTargets();

		if (null != targets && !targets.isEmpty())
		{
			// The model is updated first so that the re-rendered table shows the new targets.
			getModel().updateSeltdZonesVsp(targets);
			refreshPageData();
		}
	}

	/**
	 * Clears the selection of table pc1:tgt1 after its rows change, so old row keys are not
	 * carried onto the changed rows. Then queues the container and the table for partial
	 * re-rendering.
	 */
	private void refreshPageData() 
	{
		RichTable rTable = (RichTable)AdfUtil.findComponent("pc1:tgt1");
		if (null != rTable)
		{
			RowKeySet rks = rTable.getSelectedRowKeys();
			if (null != rks){
				rks.clear();
			}
		}
		AdfUtil.addPartialTarget("pc1");
		AdfUtil.addPartialTarget("pc1:tgt1");
	}

	/**
	 * @param event
	 */
	public void removeVtTgts(ActionEvent event)
	{
		event.getSource();
		// Deletes the rows that handleTableSelection last stored in the model, then refreshes the
		// table.
		getModel().deleteSeldTgtsFromList();
		refreshPageData();
	}


	/**
	 * @param se
	 */
	public void handleTableSelection(SelectionEvent se)
	{
		// Only a non-empty selection replaces the model's list. An empty selection event keeps
		// whatever was stored before.
		List<TargetSelectorTarget> tgtList = null;
		List seldRows = TableUtilBean.getSelectedRowData(se);  
		if(seldRows != null && seldRows.isEmpty() == false)
		{
			tgtList = new ArrayList<TargetSelectorTarget>();
			for(Object obj:seldRows)
				tgtList.add((TargetSelectorTarget)obj);
			getModel().setSeldVspZoneTargets(tgtList);
		}
	}

	/**
	 * @param ae
	 */
	public void onCommit(ActionEvent ae)
	{
		ae.getSource();
		// Any failed check throws a single EMApplicationException. When every check passes, the
		// method returns normally.
		SsaCreateEditImportRuleModel model = getModel();		
		SsaImportRuleData importRule = model.getReturnImportRuleParam();
		// getReturnImportRuleParam must return a non-null value here, because its fields are read
		// without a null check.
		List<TargetSelectorTarget> seldZonesVsp = importRule.getSelectedZonesOrVsps();

		String ruleName = importRule.getRuleName();
		// Validations
		String sumErrMsg = "";
		String detErrMsg = "";
		boolean flag = false;

		if (null == ruleName || ruleName.trim().isEmpty())
		{
			sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_RULE_MISSING");
			detErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_RULE_NAME_REQUIRED") + "\n\n";
			flag = true;
		}
		else if (model.isCreateMode())
		{
			if (!model.isValidRuleName(ruleName))
			{
				sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_RULE_MISSING");
				detErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_RULE_NAME_DUPLICATE") + "\n\n";
				flag = true;
			}
		}
		// This check runs whatever the name check found, and it appends to the detail text. For
		// example, a blank name with no targets gives the name-required message, a blank line,
		// then the targets-required message.
		if ((null == seldZonesVsp) || (seldZonesVsp.isEmpty()))
		{					
			sumErrMsg = SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_RULE_MISSING");
			detErrMsg = detErrMsg + SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_RULES_TGTS_REQUIRED");
			flag = true;
		}

		if (flag)
		{
			LocalizedMessage summExp = new LocalizedMessage(sumErrMsg);
			LocalizedMessage detExp = new LocalizedMessage(detErrMsg);

			EMApplicationExceptionMessage emAppExMsg = 
					new EMApplicationExceptionMessage(MessageType.ERROR, summExp, detExp);
			EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);

			throw emAppEx;
		}
	}

	/**
	 * @param ae
	 */
	public void onCancel(ActionEvent ae)
	{
		ae.getSource();
		// Nulling the return parameter means no rule data is left for the page flow to return.
		getModel().setReturnImportRuleParam(null);
	}

	public boolean isDeleteButtonDisabled() 
	{
		// The same table id used in refreshPageData. The button stays disabled until a row is
		// selected there.
		String tableId = "pc1" + ":" + "tgt1";
		return !SSASetupViewHelper.isAnyRowSelected(tableId);
	}

	public String getCurrentRuleName()
	{
		return getModel().getRuleName();	
	}

	private SsaCreateEditImportRuleModel getModel()
	{
		SsaCreateEditImportRuleModel model = null;
		// Tries EMObjectUtil first, then resolves the EL variable. The result is null if neither
		// lookup finds the model.
		model = (SsaCreateEditImportRuleModel) EMObjectUtil.getEMObject("pageFlowScope.ssaCreateEditImpRuleModel");
		if(model==null)
			model = (SsaCreateEditImportRuleModel)AdfUtil.resolveVariable("pageFlowScope.ssaCreateEditImpRuleModel");
		return model;
	}

}
