/*
 * Backs the create/edit import rule dialog. Set actionMode and, for edit, inputImportRuleParam
 * before initializeData runs, because that method builds the working SsaImportRuleData in
 * returnImportRuleParam: a new one with a default schedule in create mode, or a clone of the input
 * in edit mode. If actionMode matches neither mode, nothing is built. The schedule, rule-name and
 * zone/VSP accessors all read and write through that working object. The zone/VSP list grows
 * through updateSeltdZonesVsp and shrinks through deleteSeldTgtsFromList, which removes the
 * targets held in seldVspZoneTargets. isValidRuleName checks a name against
 * ssa_assembly_import_rules.
 */
package oracle.sysman.ssa.console.ui.setup;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;

import javax.annotation.PostConstruct;

import oracle.sysman.emInternalSDK.vt.central.ui.tgtSelector.SelectorParams;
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

/**
 * Model class that supports the Edit/Create Import Rule dialog
 */
public class SsaCreateEditImportRuleModel
{

	private static Logger logger = Logger.getLogger(SsaCreateEditImportRuleModel.class);

	private String actionMode;
	private SsaImportRuleData inputImportRuleParam;
	private SsaImportRuleData returnImportRuleParam;
	private SelectorParams vtTgtSelectorParam;
	private List<TargetSelectorTarget> seldVspZoneTargets;

	/**
	 * Matched with equals, so the mode test is case-sensitive, and a null actionMode makes both
	 * isCreateMode and isEditMode false.
	 */
	private final String MODE_CREATE = "CREATE";
	private final String MODE_EDIT   = "EDIT";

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

	public SelectorParams getVtTgtSelectorParam() {
		return vtTgtSelectorParam;
	}

	public boolean isCreateMode() {
		return MODE_CREATE.equals(actionMode);
	}
	public boolean isEditMode() {
		return MODE_EDIT.equals(actionMode);
	}

	public String getHideComponents() {

		// Schedule components to hide
		String hideComponents = "IMMEDIATEANDLATER";

		return hideComponents;
	}

	public String getDisableComponents() {

		// Schedule components to disable
		String disableComponents = "IMMEDIATEANDLATER";

		return disableComponents;
	}

	/**
	 * The repeat types are one string separated by semicolons.
	 */
	public String getDisableRepeatTypes() {

		// Disable Repeat type "one-time, every minute, every hour".
		String disableRepeatTypes = "ONE_TIME_ONLY;BY_MINUTE;BY_HOUR";

		return disableRepeatTypes;
	}

	public String getHideDisabledRepeatTypes() {

		// Hide the disabled repeat types in "Repeat" list.
		String hideDisabledRepeatTypes = "true";

		return hideDisabledRepeatTypes;
	}

	/**
	 * This and the accessors below dereference returnImportRuleParam. They need initializeData to
	 * have built it, or a NullPointerException follows.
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

		String vspZoneStr = returnImportRuleParam.getZonesVspString();

		return vspZoneStr;
	}

	public List<TargetSelectorTarget> getVspZoneTargets() {
		return returnImportRuleParam.getSelectedZonesOrVsps();
	}

	public void setVspZoneTargets(List<TargetSelectorTarget> seldVspZoneTargets) {
		returnImportRuleParam.setSelectedZonesOrVsps(seldVspZoneTargets);
	}

	/**
	 * Holds the rows the user has checked, which is a separate list from the rule's full zone/VSP
	 * list. deleteSeldTgtsFromList consumes it.
	 */
	public void setSeldVspZoneTargets(List<TargetSelectorTarget> seldVspZoneTargets) {
		this.seldVspZoneTargets = seldVspZoneTargets;
	}

	public List<TargetSelectorTarget> getSeldVspZoneTargets() {
		return this.seldVspZoneTargets;
	}

	/**
	 * Runs once after construction and property injection, so actionMode and inputImportRuleParam
	 * must already be set.
	 */
	@PostConstruct
	public void initializeData() {

		Schedule sch = null;
		List<TargetSelectorTarget> selectedZones = null;

		try {

			if (MODE_CREATE.equals(actionMode)) {

				// set the default return value
				returnImportRuleParam = new SsaImportRuleData("");

				// Create default schedule info
				sch = new Schedule();
				// Gives a new rule the same default frequency code that edit mode uses when a
				// cloned rule has no schedule.
				sch.setFrequencyCode(9);
				returnImportRuleParam.setJobSchedule(sch);

			} else if (MODE_EDIT.equals(actionMode)) {

				// clone the data so that any change made here will not affect parent model
				if (inputImportRuleParam == null) {
					// Edit mode without input data fails at once with the edit-specific summary
					// message instead of a NullPointerException at the clone.
					LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_EDIT_IMPORT_ERROR"));
                    LocalizedMessage detailMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
                    EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
                            MessageType.ERROR, summaryMsg, detailMsg);
                    EMApplicationException emAppEx = new EMApplicationException(
                            emAppExMsg);
                    throw (emAppEx);				}

				// The cast requires clone to return an SsaImportRuleData.
				returnImportRuleParam = 
						(SsaImportRuleData)(inputImportRuleParam.clone());

				// Get Schedule info from the cloned rule data
				sch = returnImportRuleParam.getJobSchedule();
				// A cloned rule with no schedule gets the create-mode default, so
				// getImportSchedule returns a schedule afterwards.
				if (sch == null) {
					sch = new Schedule();
					sch.setFrequencyCode(9);
					returnImportRuleParam.setJobSchedule(sch);
				}
				
				selectedZones = returnImportRuleParam.getSelectedZonesOrVsps();
				// Starts the dialog with every existing zone/VSP of the rule marked as selected.
				if(!SSAModelUtil.isEmpty(selectedZones)){
					setSeldVspZoneTargets(selectedZones);
				}

			}

		} catch (EMApplicationException emApp) {
			// Rethrown as is, so the edit error built above is not wrapped by the generic handler
			// below.
			throw (emApp);
		} catch (Exception exp) {



			// Any other failure is logged and wrapped with the original exception as its cause.
			logger.warning("Unexpected Error while loading Create/Edit UPload rule data",exp);

			LocalizedMessage summaryMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_IMPORT_ERROR"));
            LocalizedMessage detailMsg = new LocalizedMessage(SSASetupViewHelper.getSsaUiRscBundleMsgFromId("SSA_SETUP_UNEXPECTED_ERR_MSG"));
            EMApplicationExceptionMessage emAppExMsg = new EMApplicationExceptionMessage(
                                     MessageType.ERROR, summaryMsg, detailMsg);
            EMApplicationException emAppEx = new EMApplicationException(
                                     emAppExMsg, exp);
            throw(emAppEx);

		}
	}


    /**
     * Merges newList into the rule's list. If the rule has no list or an empty one, newList itself
     * is stored. Otherwise each target not already present is appended to the existing list in
     * place, using TargetSelectorTarget.equals. For example, old [A, B] with new [B, C] gives [A,
     * B, C].
     */
    public void updateSeltdZonesVsp(List<TargetSelectorTarget> newList){
    	
    	List<TargetSelectorTarget> oldList = returnImportRuleParam.getSelectedZonesOrVsps();
    	//always ensure we add only uniq elements
    	if(oldList == null || oldList.isEmpty()){
    		returnImportRuleParam.setSelectedZonesOrVsps(newList);
    	}else{
    		for (TargetSelectorTarget vtTgt : newList) {
    			if(!oldList.contains(vtTgt)){
      				oldList.add(vtTgt);
    			}
			}
         }
    }

    /**
     * Removes the currently checked targets from the rule's list. Afterwards the selection is
     * cleared.
     */
    public void deleteSeldTgtsFromList(){
    	
    	   List<TargetSelectorTarget> oldList = returnImportRuleParam.getSelectedZonesOrVsps();
    	   
    	   if(seldVspZoneTargets != null && !seldVspZoneTargets.isEmpty()){
    		   
    		   // Removes every element equal to any selected target. For example, [A, B, C] minus
    		   // selection [B] gives [A, C]. With a non-empty selection, the rule's list must be
    		   // non-null here.
    		   oldList.removeAll(seldVspZoneTargets);
    		   returnImportRuleParam.setSelectedZonesOrVsps(oldList);
        	   // Clearing the selection makes a repeated call a no-op until new rows are checked.
        	   seldVspZoneTargets = null;
    	   }

    }
    
    /**
     * Returns true when the name is unused, null or empty. It returns false if the lookup
     * throws, so a name that could not be checked is not taken as unique.
     */
    public boolean isValidRuleName(String ruleName) {

        EMExecutionContext emCtx =
                        EMExecutionContext.getExecutionContext();

        // The name is bound as a parameter, and the count query returns exactly one row.
        String sql = "select count(1) as RULE_NUM from ssa_assembly_import_rules where RULE_NAME = ?";

        Connection con = null;
        PreparedStatement ps = null;
        ResultSet rs = null;

        int cnt = 0;

        try {

            con = emCtx.getConnection();
            // Checked after the connection is obtained, so a failing getConnection still ends in
            // the catch and returns false.
            if (ruleName == null || ruleName.isEmpty())
                return true;

            ps = con.prepareStatement(sql);
            ps.setString(1, ruleName);
            rs = ps.executeQuery();

            // Keeps the last row's count. Any count above zero means the name is already taken.
            while (rs != null && rs.next()) {
                cnt = rs.getInt("RULE_NUM");            
            }

            if (cnt > 0) {
                return false;
            }
        } catch (Exception exp) {
            logger.warning("Unexpected Error while checking import rule name", exp);
            return false;
        } finally {
            // Runs on every return path after the try starts, including the early returns.
            JDBCUtil.close(ps, rs);
        }

        return true;
    }
}
