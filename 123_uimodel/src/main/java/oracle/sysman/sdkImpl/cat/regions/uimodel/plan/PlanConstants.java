/*
 * Public constants for the plan UI model: string names for plans, versions, dates, templates, tree
 * nodes, estimate state and suggestion data, plus fixed numeric ids. The class keeps no state,
 * every member is static and final, and its constructor only calls Object's.
 */
package oracle.sysman.sdkImpl.cat.regions.uimodel.plan;

public class PlanConstants
{
	public PlanConstants()
	{
		super();
	}

	public static final String CREATE_PLAN = "CreatePlan";
	public static final String PLAN_VIEW = "PlanView";
	public static final String PLAN_ID = "PlanId";
	public static final String PLAN_NAME = "PlanName";
	public static final String PLAN_VERSION_ID = "PlanVersionId";
	public static final String CREATE_NEW_VERSION = "CreateNewVersion";
	public static final String START_DATE = "StartDate";
	public static final String END_DATE = "EndDate";
	public static final String USER = "EMUser";
	public static final String PLAN = "Plan";
	public static final String PLAN_TREE_NODES = "PlanTreeNodes";
	public static final String PLAN_NODE_TYPE = "PlanNodeType";
	public static final String PLAN_TEMPLATE = "PlanTemplate";
	public static final String PLAN_TEMPLATE_ID = "PlanTemplateId";
	/**
	 * This value uses a lowercase underscore form, unlike the name-styled strings around it.
	 */
	public static final String SPEC_RATE_UNIT_NLSID = "em_ct_u_spec_rate";

	public static final int BASE_PLAN_ID = 1;
	public static final String BASE_PLAN = "BasePlan";
	/**
	 * The universal template id and item set id are both -1, so a value alone cannot tell them
	 * apart.
	 */
	public static final int UNIVERSAL_PLAN_TEMPLATE_ID = -1;
	public static final int UNIVERSAL_PLAN_ITEMSET_ID = -1;
	public static final String OLD_PLAN = "OldPlan";
	public static final String PLAN_LIST = "PlanList";
	public static final String PLAN_TEMPLATE_LIST = "PlanTemplateList";

	public static final String UNIV_TARGET_TYPE = "universal";
	//Plan management(Not Applied, like Historical, Active)
	public static final String ESTIMATE_STATE = "EstimateState";
	public static final String ESTIMATE_STATE_RESTORE = "restore";
	public static final String RESTORE_STATE_FOR_EDIT = "restoreStateForEdit";
	public static final String CHARGE_ITEM_SET_NODE = "ChargeItemSetNode";

	//Key for suggested Plan Data
	public static final String PLAN_SUGGESTIONS = "PlanSuggestions";
	public static final String SUGGEST_RATE_MODE = "SuggestRateMode";
	public static final String SUGGEST_ERROR_CODE = "SuggestErrorCode";
	public static final String SUGGEST_ENTITY = "SuggestEntity";
	public static final String NEW_SUGGEST_ENTITY = "NewSuggestEntity";
	public static final String EXISTING_USAGE_MODE_ID = "ExistingUsageModeId";
	public static final String EXISTING_USAGE_MODE_NAME = "ExistingUsageModeName";

}
