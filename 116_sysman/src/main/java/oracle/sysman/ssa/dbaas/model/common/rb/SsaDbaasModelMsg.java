/*
 * Supplies the default English texts for the DBaaS model messages as a list resource bundle. Each
 * row pairs a key string from SsaDbaasModelMsgID with its text, and ResourceBundle lookups by that
 * key return the text. Texts holding {0} are MessageFormat patterns that expect one argument, and
 * a doubled apostrophe ('') in them formats as a single apostrophe, so NO_POOL_ASSOC with "Z1"
 * gives Associate a Pool with the Zone 'Z1'. The plain label texts, such as Production or Stage,
 * have no placeholders.
 */
package oracle.sysman.ssa.dbaas.model.common.rb;

import java.util.ListResourceBundle;

/**
 * Lookup goes by the constant's string value, not its field name, so POOL_MAINTENANCE_MENU_HDR is
 * found under the key "POOL_MAINTAIN_MENU_HDR".
 */
public class SsaDbaasModelMsg extends ListResourceBundle
{
	
  /**
   * {@inheritDoc}
   */
  @Override
  protected Object[][] getContents()
  {
	// Returns the shared static table itself; ListResourceBundle reads it to build its key map.
	return contents;  
  }
  
  /**
   * Each row is {key, text}; a key with no row here makes getString throw MissingResourceException
   * for this bundle.
   */
  static final Object[][] contents = {
		 {SsaDbaasModelMsgID.EMPTY_ZONE_LIST,"Select at least one Zone and Pool combination to create a service template."},
 		 {SsaDbaasModelMsgID.NO_POOL_ASSOC,"Associate a Pool with the Zone ''{0}''."},
 		 {SsaDbaasModelMsgID.EMPTY_ROLE_LIST,"Select at least one Role to create a service template."},
 		 {SsaDbaasModelMsgID.EMPTY_QUOTA_FOR_ROLE,"Quota not defined for role {0}."},
 		 {SsaDbaasModelMsgID.EMPTY_FIELD_ERR_MSG,"You must provide a valid input value."},
 		 {SsaDbaasModelMsgID.ENCODE_FAILURE_MSG,"Name contains one or more invalid characters(\",\0,.). Specify a valid name."},
 		 {SsaDbaasModelMsgID.ENTITY_AVBL_ERROR_MSG,"Entity ''{0}'' does not exists."},
 		 {SsaDbaasModelMsgID.ENTITY_INPUT_ERROR_MSG,"Entity ''{0}'' does not have the expected input format."},
 		 {SsaDbaasModelMsgID.REF_TARGET_NOT_UP,"Target ''{0}'' is not up and available."},
 		 {SsaDbaasModelMsgID.REF_TARGET_HOST_ERROR,"Host of reference target ''{0}'' is not reachable."},
 		 {SsaDbaasModelMsgID.INCORRECT_REF_LOCATION,"Location ''{0}'' does not exist."},
 		 {SsaDbaasModelMsgID.CLIENT_ERR_MSG_INVALID_INPUT_FORMAT,"The input parameter \"{0}\" has an invalid format."},
 		 {SsaDbaasModelMsgID.CLIENT_ERR_MSG_INCOMPLETE_INPUT_FORMAT,"Not all expected input parameters are provided."},
 		 {SsaDbaasModelMsgID.CLIENT_ERR_MSG_WORKLOAD_EDIT,"Following workload(s) are in use by service requests and hence can''t be edited: \"{0}\"."},
 		 {SsaDbaasModelMsgID.LIFE_CYCLE_STATUS,"LifeCycle Status"},
 		 {SsaDbaasModelMsgID.MISSION_CRITICAL,"Mission Critical"},
 		 {SsaDbaasModelMsgID.PRODUCTION,"Production"},
 		 {SsaDbaasModelMsgID.STAGING,"Stage"},
 		 {SsaDbaasModelMsgID.TEST,"Test"},
 		 {SsaDbaasModelMsgID.DEVELOPMENT,"Development"},
 		 {SsaDbaasModelMsgID.NONE,"None"},
 		 {SsaDbaasModelMsgID.POOL_INVALID_PRIV_CREDS,"Default privileged  credentials are not set for the target {0}."},
 		{SsaDbaasModelMsgID.POOL_INVALID_PREF_CREDS,"Default preferred credentials are not set for the target {0}"},
 		{SsaDbaasModelMsgID.MISMATCH_PREF_CREDS,"Default preferred Database Oracle Home credentials are not same for all the members "},
 		{SsaDbaasModelMsgID.POOL_MAINTENANCE_MENU_HDR,"Maintenance"}
 		 };
  
 

}
