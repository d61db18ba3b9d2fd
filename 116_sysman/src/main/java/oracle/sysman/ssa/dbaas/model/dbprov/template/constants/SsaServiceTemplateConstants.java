package oracle.sysman.ssa.dbaas.model.dbprov.template.constants;

import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateContentState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateInitParamState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateReviewState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateRoleSelectionState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateScriptsState;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateZoneSelectionState;

/**
 * Constants for Create Service Template Flow
 *
 */
public class SsaServiceTemplateConstants {

	/**
	 * Service Template Flow Id
	 */
	public static final String SRV_TEMPLATE_FLOW_ID = "SRV_TEMPLATE_FLOW_ID";
	/**
	 * General Options State display name
	 */
	public static final String SRV_TEMPLATE_GENERAL_STATE = "SRV_TEMPLATE_GENERAL_STATE";
	/**
	 * Content Options State display name
	 */
	public static final String SRV_CONTENT_OPTIONS_STATE = "SRV_CONTENT_OPTIONS_STATE";
	/**
	 * Initialization Parameters State display name
	 */
	public static final String SRV_INIT_PARAM_STATE = "SRV_INIT_PARAM_STATE";
	/**
	 * Custom Scripts State display name
	 */
	public static final String SRV_CUSTOM_SCRIPTS_STATE = "SRV_CUSTOM_SCRIPTS_STATE";
	/**
	 * Select Zone State display name
	 */
	public static final String SRV_SEL_ZONE_STATE = "SRV_SEL_ZONE_STATE";
	/**
	 * Select Role State display name 
	 */
	public static final String SRV_SEL_ROLE_STATE = "SRV_SEL_ROLE_STATE";
	/**
	 * Review and Submit State display name
	 */
	public static final String SRV_REVIEW_STATE = "SRV_REVIEW_STATE";

	/**
	 * General Options State class name
	 */
	public static final String SRV_TEMPLATE_GENERAL_STATE_CLASS_NAME = ServiceTemplateGenState.class.getName();
	/**
	 * Content Options State class name
	 */
	public static final String SRV_CONTENT_OPTIONS_STATE_CLASS_NAME = ServiceTemplateContentState.class.getName();
	/**
	 * Initialization Parameters State class name 
	 */
	public static final String SRV_INIT_PARAM_STATE_CLASS_NAME = ServiceTemplateInitParamState.class.getName();
	/**
	 * Custom Scripts State class name 
	 */
	public static final String SRV_CUSTOM_SCRIPTS_CLASS_NAME = ServiceTemplateScriptsState.class.getName();
	/**
	 * Select Zone State class name
	 */
	public static final String SRV_SEL_ZONE_STATE_CLASS_NAME = ServiceTemplateZoneSelectionState.class.getName();
	/**
	 * Select Role State class name 
	 */
	public static final String SRV_SEL_ROLE_STATE_CLASS_NAME = ServiceTemplateRoleSelectionState.class.getName();
	/**
	 * Review and Submit State class name
	 */
	public static final String SRV_REVIEW_STATE_CLASS_NAME = ServiceTemplateReviewState.class.getName();
	
}
