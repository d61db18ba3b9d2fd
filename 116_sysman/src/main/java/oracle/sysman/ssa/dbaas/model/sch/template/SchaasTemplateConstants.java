/*
 * Shared string constants for the schema template flow and schema export profiles: a flow id, the
 * keys of five flow states with their state class names, a model bean key, profile and export
 * settings, configuration property keys, encryption choices, a default privilege list and client
 * input keys. The class has only public static final fields and no methods.
 */
package oracle.sysman.ssa.dbaas.model.sch.template;

public class SchaasTemplateConstants
{
  public static final String SCHEMA_TEMPLATE_FLOW_ID                        = "SCHEMA_TEMPLATE_FLOW_ID";
  public static final String SCHEMA_TEMPLATE_NAME_STATE                     = "SCHEMA_TEMPLATE_NAME_STATE";
  public static final String SCHEMA_TEMPLATE_DETAILS_STATE                  = "SCHEMA_TEMPLATE_DETAILS_STATE";
  public static final String SCHEMA_TEMPLATE_ZONES_STATE                    = "SCHEMA_TEMPLATE_ZONES_STATE";
  public static final String SCHEMA_TEMPLATE_ROLES_STATE                    = "SCHEMA_TEMPLATE_ROLES_STATE";
  public static final String SCHEMA_TEMPLATE_SCRIPTS_STATE                  = "SCHEMA_TEMPLATE_SCRIPTS_STATE";
  /**
   * Each class name points into the states subpackage and matches one of the five state keys
   * above; being plain strings, a renamed state class is not caught by the compiler.
   */
  public static final String SCHEMA_TEMPLATE_NAME_STATE_CLASS_NAME          = "oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateNameState";
  public static final String SCHEMA_TEMPLATE_DETAILS_STATE_CLASS_NAME       = "oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateDetailsState";
  public static final String SCHEMA_TEMPLATE_ZONES_STATE_CLASS_NAME         = "oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateZonesState";
  public static final String SCHEMA_TEMPLATE_ROLES_STATE_CLASS_NAME         = "oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateRolesState";
  public static final String SCHEMA_TEMPLATE_SCRIPTS_STATE_CLASS_NAME       = "oracle.sysman.ssa.dbaas.model.sch.template.states.SchaasTemplateScriptsState";
  public static final String SCHEMA_TEMPLATE_MODEL_BEAN                     = "SCHEMA_TEMPLATE_MODEL_BEAN";

  /**
   * Database profile settings: the subtype name, the key for the data content mode, and EXPORT as
   * one value of that mode.
   */
  public static final String DB_PROFILE_SUBTYPE_NAME            = "SUB_DbProfile";
  public static final String DB_PROFILE_DATA_CONTENT_MODE_NAME  = "DATA_CONTENT_MODE";
  public static final String DB_PROFILE_DATA_CONTENT_MODE_EXPORT= "EXPORT";

  /**
   * Key for the export type, followed by the constants FULL_DATABASE and SELECTED_SCHEMAS, each
   * holding its own name as its value.
   */
  public static final String DB_PROFILE_EXPORT_TYPE      = "EXPORT_TYPE";
  public static final String FULL_DATABASE               = "FULL_DATABASE";
  public static final String SELECTED_SCHEMAS            = "SELECTED_SCHEMAS";
  
  public static final String DATA_CONTENT_ENTITY_URN     = "DATA_CONTENT_ENTITY_URN";
  public static final String TOTAL_SIZE_OF_DUMP          = "TOTAL_SIZE_OF_DUMP";
  public static final String USER_INITIATED              = "USER_INITIATED";


  /**
   * The CONF_PROP_ prefix exists only on the Java side; the strings drop it, so
   * CONF_PROP_SCHEMA_NAME holds "SCHEMA_NAME".
   */
  public static final String CONF_PROP_SCHEMA_LIST                    = "SCHEMA_LIST";
  public static final String CONF_PROP_SCHEMA_NAME                    = "SCHEMA_NAME";
  public static final String CONF_PROP_DUMP_FILE_NAME                 = "DUMP_FILE_NAME";
  public static final String CONF_PROP_DUMP_FILE_LOCATION             = "DUMP_FILE_LOCATION";
  public static final String CONF_PROP_DUMP_FILE_LIST                 = "DUMP_FILE_LIST";
  public static final String CONF_PROP_ARE_SCHEMAS_DEPENDENT          = "ARE_SCHEMAS_DEPENDENT";

  /**
   * ENCRYPTION_OPTION_3DES16 holds "3DES168", so code comparing strings must use the value, not
   * the constant's name; NONE is written "None" in mixed case.
   */
  public static final String ENCRYPTION_OPTION_NONE = "None";
  public static final String ENCRYPTION_OPTION_3DES16 = "3DES168";
  public static final String ENCRYPTION_OPTION_AES128 = "AES128";
  public static final String ENCRYPTION_OPTION_AES192 = "AES192";
  public static final String ENCRYPTION_OPTION_AES256 = "AES256";

  /**
   * Eleven system privileges joined by a comma and a space, the same separator across the
   * concatenation, so splitting on commas leaves a leading space to trim.
   */
  public static final String DEFAULT_PRIV_LIST = "CREATE SESSION, CREATE DIMENSION, CREATE INDEXTYPE, CREATE OPERATOR, CREATE PROCEDURE, " +
                                                 "CREATE SEQUENCE, CREATE TABLE, CREATE TRIGGER, CREATE TYPE, CREATE VIEW, CREATE SYNONYM";

  /**
   * Client input keys; WORKLOAD_CLIENT_INPUT_VAR holds "WORKLOADS", while the other three hold
   * their own names.
   */
  public static final String WORKLOAD_CLIENT_INPUT_VAR = "WORKLOADS";
  public static final String EXISTING_ROLES = "EXISTING_ROLES";
  public static final String CUSTOM_NEW_ROLE = "CUSTOM_NEW_ROLE";
  public static final String IS_PROFILE_CHANGED = "IS_PROFILE_CHANGED";

}
