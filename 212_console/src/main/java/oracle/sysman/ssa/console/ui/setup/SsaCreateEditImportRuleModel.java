/*
 * Backing model for the page that creates or edits an assembly import rule. initializeData
 * prepares the editable rule data from the action mode and the input rule. Most accessors read or
 * write that editable object, returnImportRuleParam, which therefore must not be null. A separate
 * list holds the targets picked in the table of chosen zones or VSPs, and deleteSeldTgtsFromList
 * removes them from the rule. isValidRuleName queries the import rules table to reject names that
 * are already used.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.app.exception.EMApplicationExceptionMessage;
import oracle.sysman.emSDK.app.exception.LocalizedMessage;
import oracle.sysman.emSDK.app.exception.MessageType;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.model.tgtsel.TargetSelectorTarget;
import oracle.sysman.emSDK.sch.Schedule;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.console.service.SsaImportRuleData;
import oracle.sysman.ssa.console.ui.util.SSAModelUtil;

public class SsaCreateEditImportRuleModel {

	private static Logger logger = Logger.getLogger(SsaCreateEditImportRuleModel.class);

	/**
	 * Compared with MODE_CREATE and MODE_EDIT; any other value leaves returnImportRuleParam unset.
	 */
	private String actionMode;

	/**
	 * Rule passed in for editing; required in edit mode, and only ever read through clone().
	 */
	private SsaImportRuleData inputImportRuleParam;

	/**
	 * Editable rule data that the page's getters and setters read and write.
	 */
	private SsaImportRuleData returnImportRuleParam;

	/**
	 * Rows picked in the table of chosen targets, kept apart from the rule's own target list.
	 */
	private List<TargetSelectorTarget> seldVspZoneTargets;

	// MODE values
	private final String MODE_CREATE = "CREATE";

	private final String MODE_EDIT = "EDIT";

	/**
	 * Nothing is set up here; initializeData prepares the data once the bean is constructed.
	 */
	public SsaCreateEditImportRuleModel() {
	}

	public void setActionMode(String actionMode) {
		this.actionMode = actionMode;
	}

	public String getActionMode() {
		return actionMode;
	}

	public void setInputImportRuleParam(SsaImportRuleData inputImportRuleParam) {
		this.inputImportRuleParam = inputImportRuleParam;
	}

	public SsaImportRuleData getInputImportRuleParam() {
		return inputImportRuleParam;
	}

	public void setReturnImportRuleParam(SsaImportRuleData returnImportRuleParam) {
		this.returnImportRuleParam = returnImportRuleParam;
	}

	public SsaImportRuleData getReturnImportRuleParam() {
		return returnImportRuleParam;
	}

	/**
	 * Calling equals on the constant keeps this false, not failing, while actionMode is null.
	 */
	public boolean isCreateMode() {
		return MODE_CREATE.equals(actionMode);
	}

	public boolean isEditMode() {
		return MODE_EDIT.equals(actionMode);
	}

	/**
	 * Fixed setting strings handed to the schedule component, not derived from the rule.
	 */
	public String getHideComponents() {
		String hideComponents = "IMMEDIATEANDLATER";
		return hideComponents;
	}

	public String getDisableComponents() {
		String disableComponents = "IMMEDIATEANDLATER";
		return disableComponents;
	}

	public String getDisableRepeatTypes() {
		String disableRepeatTypes = "ONE_TIME_ONLY;BY_MINUTE;BY_HOUR";
		return disableRepeatTypes;
	}

	public String getHideDisabledRepeatTypes() {
		String hideDisabledRepeatTypes = "true";
		return hideDisabledRepeatTypes;
	}

	/**
	 * Schedule accessors delegate to the rule data, so edits made through them go straight into
	 * returnImportRuleParam.
	 */
	public Schedule getImportSchedule() {
		return returnImportRuleParam.getJobSchedule();
	}

	public void setImportSchedule(Schedule sch) {
		returnImportRuleParam.setJobSchedule(sch);
	}

	public void setRuleName(String ruleName) {
		returnImportRuleParam.setRuleName(ruleName);
	}

	public String getRuleName() {
		return returnImportRuleParam.getRuleName();
	}

	public String getVspZoneTargetsString() {
		return returnImportRuleParam.getZonesVspString();
	}

	public List<TargetSelectorTarget> getVspZoneTargets() {
		return returnImportRuleParam.getSelectedZonesOrVsps();
	}

	/**
	 * Writes to the rule's own target list, unlike setSeldVspZoneTargets, which only records the
	 * table selection.
	 */
	public void setVspZoneTargets(List<TargetSelectorTarget> seldVspZoneTargets) {
		returnImportRuleParam.setSelectedZonesOrVsps(seldVspZoneTargets);
	}

	public void setSeldVspZoneTargets(List<TargetSelectorTarget> seldVspZoneTargets) {
		this.seldVspZoneTargets = seldVspZoneTargets;
	}

	public List<TargetSelectorTarget> getSeldVspZoneTargets() {
		return seldVspZoneTargets;
	}

	@PostConstruct
	public void initializeData() {
		Schedule sch = null;
		List<TargetSelectorTarget> selectedZones = null;

		try {
			if (MODE_CREATE.equals(actionMode)) {
				// Create mode starts from fresh rule data with a default schedule.
				returnImportRuleParam = new SsaImportRuleData("");
				/* initialize a default schedule */
				sch = new Schedule();
				sch.setFrequencyCode(9);
				returnImportRuleParam.setJobSchedule(sch);
			} else if (MODE_EDIT.equals(actionMode)) {
				// Edit mode cannot continue without an input rule, so it fails with a localized
				// error.
				if (inputImportRuleParam == null) {
					LocalizedMessage summaryMsg = new LocalizedMessage(
							SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_EDIT_IMPORT_ERROR"));
					LocalizedMessage detailMsg = new LocalizedMessage(
							SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
					EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR,
							summaryMsg, detailMsg);
					EMApplicationException emAppEx = new EMApplicationException(emAppExMsg);
					throw emAppEx;
				}
				// Later edits are made on the object returned by clone(), not on
				// inputImportRuleParam.
				this.returnImportRuleParam = (SsaImportRuleData) inputImportRuleParam
						        .clone();

				sch = returnImportRuleParam.getJobSchedule();
				// An existing rule with no schedule gets the same default schedule that create
				// mode uses.
				if (sch == null) {
				/* initialize a default schedule */
					sch = new Schedule();
					sch.setFrequencyCode(9);
					returnImportRuleParam.setJobSchedule(sch);
				}

				// load data zones and vsps if they exist
				selectedZones = returnImportRuleParam.getSelectedZonesOrVsps();
				// Stored targets are preselected in the table only when the list is non-empty.
				if (!SSAModelUtil.isEmpty(selectedZones)) {
					setSeldVspZoneTargets(selectedZones);
				}
			}
		}
		catch (EMApplicationException emApp) {
			// Rethrown as is so the generic catch below does not wrap it with a different message.
			throw emApp;
		} catch (Exception exp) {
			// Any other failure is logged and turned into a localized application error that keeps
			// the cause.
			logger.warning("Unexpected Error while loading Create/Edit UPload rule data", exp);
			LocalizedMessage summaryMsg = new LocalizedMessage(
					SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_ERROR"));
			LocalizedMessage detailMsg = new LocalizedMessage(
					SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
			EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(MessageType.ERROR, summaryMsg,
					detailMsg);
			EMApplicationException emAppEx = new EMApplicationException(emAppExMsg, exp);
			throw emAppEx;
		}
	}

	/* Update the selected zones or VCCs 
	 * (1) Add all targets in the newList selected in the selection dialog to the SelectedZonesOrVsps list(oldList) if it does not already exist
	 * (2) If the oldList (SelectedZonesOrVsps stored in the DataBean) is empty or null, store the newList. 
	 */
	public void updateSeltdZonesVsp(List<TargetSelectorTarget> newList) {
		// Targets are compared with contains, so the merge follows TargetSelectorTarget equality;
		// for example, old [A, B] merged with new [B, C] becomes [A, B, C].
		List<TargetSelectorTarget> oldList = returnImportRuleParam.getSelectedZonesOrVsps();
		if ((oldList == null) || oldList.isEmpty()) {
			// if the list is empty or null, just store the whole newList
			returnImportRuleParam.setSelectedZonesOrVsps(newList);
		} else {
			// if the list already contains some vtargets, just add to it those that do not already exist
			for (TargetSelectorTarget vtTgt : newList) {
				if (!oldList.contains(vtTgt))
					oldList.add(vtTgt);
			}
		}
	}

	/*
	 * Loop through and remove all targets selected in the seltdVspZoneTgtsTab from the SelectedZonesOrVsps list in the DataBean.
	 */
	public void deleteSeldTgtsFromList() {
		// With old [A, B, C] and selection [B] the rule keeps [A, C]; an empty or null selection
		// leaves the list unchanged.
		List<TargetSelectorTarget> oldList = returnImportRuleParam.getSelectedZonesOrVsps();
		if ((seldVspZoneTargets != null) && !(seldVspZoneTargets.isEmpty())) {
			oldList.removeAll(seldVspZoneTargets);
			// The selection is cleared afterwards so stale rows cannot be removed a second time.
			returnImportRuleParam.setSelectedZonesOrVsps(oldList);
			// After deletion the selection is cleared.
			seldVspZoneTargets = null;
		}
	}

	/*
	 * check if rule name has duplicate in DB
	 */
	public boolean isValidRuleName(String ruleName) {
		EMExecutionContext emCtx = EMExecutionContext.getExecutionContext();
		// A bound parameter carries the name, and the count is read back through the RULE_NUM
		// alias.
		String sql = "select count(1) as RULE_NUM from ssa_assembly_import_rules where RULE_NAME = ?";
		Connection con = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		int cnt = 0;
		try {
			con = emCtx.getConnection();
			// A null or empty name skips the query and counts as valid.
			if (ruleName != null && !ruleName.isEmpty()) {
				ps = con.prepareStatement(sql);
				ps.setString(1, ruleName);
				rs = ps.executeQuery();
				while ((rs != null) && rs.next()) {
					cnt = rs.getInt("RULE_NUM");
				}
				// Any existing row with this name makes the name invalid.
				if (cnt > 0) {
					return false;
				}
			}
		} catch (Exception exp) {
			// a failed lookup treats the name as not valid
			logger.warning("Unexpected Error while checking import rule name", exp);
			return false;
		} finally {
			// Closes the statement and result set on every path, including the early returns.
			JDBCUtil.close(ps, rs);
		}
		return true;
	}
}
