/*
 * Holds message IDs as string constants whose values equal their own field names, for looking up
 * localized names and descriptions in an external properties file. The constants fall into blocks
 * for environments, TD items, tests and assets, plus a designer name and two software library
 * privileges. Each block starts with a class name and description pair and continues with
 * privilege name and description pairs. There are no methods and no state, so callers just read
 * the fields and pass them on as lookup keys.
 */
package oracle.sysman.ssa.taas.model.rsc;

/**
 * <p>Taas NLS resources class</p>
 */
public class TaasResourceMsgID
{
	/*================================================================================*
	 | String constants: IMPORTANT NOTE -- ensure the values shown below are          |
	 |                   the same as the external nlsProperties file and the message  |
	 |                   ID variable names                                            |
	 *================================================================================*/
	public static final String TAAS_ENVIRONMENT_CLASS_NAME = "TAAS_ENVIRONMENT_CLASS_NAME"; 
	/**
	 * The environment block has seven pairs: the class, then create-any, view-any, full-any, view,
	 * full and grant-view privileges, each a NAME constant followed by its DESC constant. A key
	 * added here needs an entry with identical text in the properties file, and renaming a value
	 * without the matching entry leaves the two out of step.
	 */
	public static final String TAAS_ENVIRONMENT_CLASS_DESC = "TAAS_ENVIRONMENT_CLASS_DESC";
	public static final String CREATE_ANY_TAAS_ENVIRONMENT_PRIV_NAME =  "CREATE_ANY_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String CREATE_ANY_TAAS_ENVIRONMENT_PRIV_DESC  = "CREATE_ANY_TAAS_ENVIRONMENT_PRIV_DESC";
	public static final String VIEW_ANY_TAAS_ENVIRONMENT_PRIV_NAME =  "VIEW_ANY_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String VIEW_ANY_TAAS_ENVIRONMENT_PRIV_DESC  = "VIEW_ANY_TAAS_ENVIRONMENT_PRIV_DESC";
	public static final String FULL_ANY_TAAS_ENVIRONMENT_PRIV_NAME =  "FULL_ANY_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String FULL_ANY_TAAS_ENVIRONMENT_PRIV_DESC  = "FULL_ANY_TAAS_ENVIRONMENT_PRIV_DESC";
	public static final String VIEW_TAAS_ENVIRONMENT_PRIV_NAME =  "VIEW_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String VIEW_TAAS_ENVIRONMENT_PRIV_DESC  = "VIEW_TAAS_ENVIRONMENT_PRIV_DESC";
	public static final String FULL_TAAS_ENVIRONMENT_PRIV_NAME =  "FULL_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String FULL_TAAS_ENVIRONMENT_PRIV_DESC  = "FULL_TAAS_ENVIRONMENT_PRIV_DESC";
	public static final String GRANT_VIEW_TAAS_ENVIRONMENT_PRIV_NAME =  "GRANT_VIEW_TAAS_ENVIRONMENT_PRIV_NAME";
	public static final String GRANT_VIEW_TAAS_ENVIRONMENT_PRIV_DESC  = "GRANT_VIEW_TAAS_ENVIRONMENT_PRIV_DESC";
	
	/**
	 * The TD block follows the environment block's layout but has no FULL_TAAS_TD pair, so it has
	 * six pairs rather than seven. A per-item full privilege for TD therefore has no message ID in
	 * this class.
	 */
	public static final String TAAS_TD_CLASS_NAME = "TAAS_TD_CLASS_NAME"; 
	public static final String TAAS_TD_CLASS_DESC = "TAAS_TD_CLASS_DESC";
	public static final String CREATE_ANY_TAAS_TD_PRIV_NAME =  "CREATE_ANY_TAAS_TD_PRIV_NAME";
	public static final String CREATE_ANY_TAAS_TD_PRIV_DESC  = "CREATE_ANY_TAAS_TD_PRIV_DESC";
	public static final String VIEW_ANY_TAAS_TD_PRIV_NAME =  "VIEW_ANY_TAAS_TD_PRIV_NAME";
	public static final String VIEW_ANY_TAAS_TD_PRIV_DESC  = "VIEW_ANY_TAAS_TD_PRIV_DESC";
	public static final String FULL_ANY_TAAS_TD_PRIV_NAME =  "FULL_ANY_TAAS_TD_PRIV_NAME";
	public static final String FULL_ANY_TAAS_TD_PRIV_DESC  = "FULL_ANY_TAAS_TD_PRIV_DESC";
	public static final String VIEW_TAAS_TD_PRIV_NAME =  "VIEW_TAAS_TD_PRIV_NAME";
	public static final String VIEW_TAAS_TD_PRIV_DESC  = "VIEW_TAAS_TD_PRIV_DESC";
	public static final String GRANT_VIEW_TAAS_TD_PRIV_NAME =  "GRANT_VIEW_TAAS_TD_PRIV_NAME";
	public static final String GRANT_VIEW_TAAS_TD_PRIV_DESC  = "GRANT_VIEW_TAAS_TD_PRIV_DESC";
	/**
	 * These two software library pairs end in DISP_NAME instead of the NAME suffix the other
	 * privilege pairs use. Their values still equal the field names.
	 */
	public static final String VIEW_ANY_SWLIB_OLT_SCENARIO_ENTITY_PRIV_DISP_NAME ="VIEW_ANY_SWLIB_OLT_SCENARIO_ENTITY_PRIV_DISP_NAME";
	public static final String VIEW_ANY_SWLIB_OLT_SCENARIO_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_OLT_SCENARIO_ENTITY_PRIV_DESC";
	public static final String VIEW_ANY_SWLIB_USER_DEFINED_TEST_ENTITY_PRIV_DISP_NAME ="VIEW_ANY_SWLIB_USER_DEFINED_TEST_ENTITY_PRIV_DISP_NAME";
	public static final String VIEW_ANY_SWLIB_USER_DEFINED_TEST_ENTITY_PRIV_DESC = "VIEW_ANY_SWLIB_USER_DEFINED_TEST_ENTITY_PRIV_DESC";

	/**
	 * A single name key with no DESC partner.
	 */
	public static final String EM_TAAS_DESIGNER_NLS_NAME = "EM_TAAS_DESIGNER_NLS_NAME";
	
	/**
	 * The test block has all seven pairs, in the same order as the environment block.
	 */
	public static final String TAAS_TEST_CLASS_NAME = "TAAS_TEST_CLASS_NAME"; 
	public static final String TAAS_TEST_CLASS_DESC = "TAAS_TEST_CLASS_DESC";
	public static final String CREATE_ANY_TAAS_TEST_PRIV_NAME =  "CREATE_ANY_TAAS_TEST_PRIV_NAME";
	public static final String CREATE_ANY_TAAS_TEST_PRIV_DESC  = "CREATE_ANY_TAAS_TEST_PRIV_DESC";
	public static final String VIEW_ANY_TAAS_TEST_PRIV_NAME =  "VIEW_ANY_TAAS_TEST_PRIV_NAME";
	public static final String VIEW_ANY_TAAS_TEST_PRIV_DESC  = "VIEW_ANY_TAAS_TEST_PRIV_DESC";
	public static final String FULL_ANY_TAAS_TEST_PRIV_NAME =  "FULL_ANY_TAAS_TEST_PRIV_NAME";
	public static final String FULL_ANY_TAAS_TEST_PRIV_DESC  = "FULL_ANY_TAAS_TEST_PRIV_DESC";
	public static final String VIEW_TAAS_TEST_PRIV_NAME =  "VIEW_TAAS_TEST_PRIV_NAME";
	public static final String VIEW_TAAS_TEST_PRIV_DESC  = "VIEW_TAAS_TEST_PRIV_DESC";
	public static final String FULL_TAAS_TEST_PRIV_NAME =  "FULL_TAAS_TEST_PRIV_NAME";
	public static final String FULL_TAAS_TEST_PRIV_DESC  = "FULL_TAAS_TEST_PRIV_DESC";
	public static final String GRANT_VIEW_TAAS_TEST_PRIV_NAME =  "GRANT_VIEW_TAAS_TEST_PRIV_NAME";
	public static final String GRANT_VIEW_TAAS_TEST_PRIV_DESC  = "GRANT_VIEW_TAAS_TEST_PRIV_DESC";
	
	/**
	 * The asset block matches the test block pair for pair, with ASSET in place of TEST in every
	 * field name and value.
	 */
	public static final String TAAS_ASSET_CLASS_NAME = "TAAS_ASSET_CLASS_NAME"; 
	public static final String TAAS_ASSET_CLASS_DESC = "TAAS_ASSET_CLASS_DESC";
	public static final String CREATE_ANY_TAAS_ASSET_PRIV_NAME =  "CREATE_ANY_TAAS_ASSET_PRIV_NAME";
	public static final String CREATE_ANY_TAAS_ASSET_PRIV_DESC  = "CREATE_ANY_TAAS_ASSET_PRIV_DESC";
	public static final String VIEW_ANY_TAAS_ASSET_PRIV_NAME =  "VIEW_ANY_TAAS_ASSET_PRIV_NAME";
	public static final String VIEW_ANY_TAAS_ASSET_PRIV_DESC  = "VIEW_ANY_TAAS_ASSET_PRIV_DESC";
	public static final String FULL_ANY_TAAS_ASSET_PRIV_NAME =  "FULL_ANY_TAAS_ASSET_PRIV_NAME";
	public static final String FULL_ANY_TAAS_ASSET_PRIV_DESC  = "FULL_ANY_TAAS_ASSET_PRIV_DESC";
	public static final String VIEW_TAAS_ASSET_PRIV_NAME =  "VIEW_TAAS_ASSET_PRIV_NAME";
	public static final String VIEW_TAAS_ASSET_PRIV_DESC  = "VIEW_TAAS_ASSET_PRIV_DESC";
	public static final String FULL_TAAS_ASSET_PRIV_NAME =  "FULL_TAAS_ASSET_PRIV_NAME";
	public static final String FULL_TAAS_ASSET_PRIV_DESC  = "FULL_TAAS_ASSET_PRIV_DESC";
	public static final String GRANT_VIEW_TAAS_ASSET_PRIV_NAME =  "GRANT_VIEW_TAAS_ASSET_PRIV_NAME";
	public static final String GRANT_VIEW_TAAS_ASSET_PRIV_DESC  = "GRANT_VIEW_TAAS_ASSET_PRIV_DESC";
}
