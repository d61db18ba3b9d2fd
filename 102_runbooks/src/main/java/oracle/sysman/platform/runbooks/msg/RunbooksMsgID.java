/*
 * A flat set of string constants, each of whose values spells out its own field name, except
 * RUNBOOKS_MSG_BUNDLE, whose value differs. They give the rest of the program one place to take
 * these keys from. The fields sit in an interface, so they are implicitly public, static and final
 * even where final is not written. No code can reassign them, and a class that implements the
 * interface can name them unqualified. Being compile-time constants set from literals, they are
 * copied into the class files of code that reads them, so changing a value means recompiling those
 * callers as well.
 */
package oracle.sysman.platform.runbooks.msg;

/**
 * The interface declares no methods, so implementing it only brings these constants into scope. If
 * another implemented interface declares a field with the same name, unqualified use of that name
 * becomes ambiguous and the referencing code stops compiling.
 */
public interface RunbooksMsgID {

   /**
    * Because every value here except the bundle name equals its field name, renaming a field
    * without changing its literal, or the reverse, silently breaks that match for any code that
    * relies on the text rather than the field.
    */
   public static String ORACLE                                             = "ORACLE";

   /**
    * The mismatch keys are split by operation, create session versus create draft, while the
    * DETAILS key carries no operation suffix and so is not tied to either one.
    */
   public static String CONTEXT_TYPE_NOT_SUPPORTED                         = "CONTEXT_TYPE_NOT_SUPPORTED";
   public static String CONTEXT_TYPE_MISMATCH_MSG_FOR_CREATE_SESSION       = "CONTEXT_TYPE_MISMATCH_MSG_FOR_CREATE_SESSION";
   public static String CONTEXT_TYPE_MISMATCH_MSG_FOR_CREATE_DRAFT         = "CONTEXT_TYPE_MISMATCH_MSG_FOR_CREATE_DRAFT";
   public static String CONTEXT_TYPE_MISMATCH_MSG_DETAILS                  = "CONTEXT_TYPE_MISMATCH_MSG_DETAILS";

   /**
    * The three header-order keys name distinct conditions: a duplicate property, a missing one and
    * a null one. The RECO_ group further down uses the same three suffixes and adds COMMON.
    */
   public static String HEADER_ORDER_DUPLICATE_PROP_MSG                    = "HEADER_ORDER_DUPLICATE_PROP_MSG";
   public static String HEADER_ORDER_MISSING_PROP_MSG                      = "HEADER_ORDER_MISSING_PROP_MSG";
   public static String HEADER_ORDER_NULL_PROP_MSG                         = "HEADER_ORDER_NULL_PROP_MSG";
   
   /**
    * These two keys follow the MSG and MSG_DETAILS pairing seen in the context-type group above,
    * one value for each part.
    */
   public static String INVALID_CONTEXT_PROPS_MSG                          = "INVALID_CONTEXT_PROPS_MSG";
   public static String INVALID_CONTEXT_PROPS_MSG_DETAILS                 = "INVALID_CONTEXT_PROPS_MSG_DETAILS";
   public static String INVALID_RUNBOOK_MSG                                = "INVALID_RUNBOOK_MSG";
   public static String INVALID_REQUEST                                    = "INVALID_REQUEST";
   /**
    * The two checksum keys separate a checksum that is present but wrong from one that is absent
    * altogether.
    */
   public static String INVALID_CHECKSUM                                   = "INVALID_CHECKSUM";
   public static String MISSING_CHECKSUM                                   = "MISSING_CHECKSUM";
   
   public static String OOB_RUNBOOKS_NOT_ENABLED                           = "OOB_RUNBOOKS_NOT_ENABLED";

   /**
    * Duplicate-step keys are split by where the duplicate was found, in the steps or in the steps
    * metadata. The EXTRA_IDS keys further down make the same split.
    */
   public static String DUPLICATE_STEPS_IN_STEPS                           = "DUPLICATE_STEPS_IN_STEPS";
   public static String DUPLICATE_STEPS_IN_STEPS_METADATA                  = "DUPLICATE_STEPS_IN_STEPS_METADATA";
   public static String INVALID_DATE_FORMAT                                = "INVALID_DATE_FORMAT";
   public static String INVALID_STEP_PROPERTIES                            = "INVALID_STEP_PROPERTIES";
   /**
    * The invalid-properties key has separate values for a plain import and an OOB import, so the
    * two cases stay distinguishable by key alone.
    */
   public static String STEP_IDS_WITH_INVALID_PROPERTIES_FOR_IMPORT        = "STEP_IDS_WITH_INVALID_PROPERTIES_FOR_IMPORT";
   public static String STEP_IDS_WITH_INVALID_PROPERTIES_FOR_OOB_IMPORT    = "STEP_IDS_WITH_INVALID_PROPERTIES_FOR_OOB_IMPORT";

   /**
    * The version keys come in message and detail pairs, one pair for the OMS version and one for
    * the runbook internal version. The MISSING_ keys below cover a step that declares neither.
    */
   public static String MIN_OMS_VERSION_CHECK_FAILED_MSG                   = "MIN_OMS_VERSION_CHECK_FAILED_MSG";
   public static String MIN_OMS_VERSION_CHECK_FAILED_DETAIL_MSG            = "MIN_OMS_VERSION_CHECK_FAILED_DETAIL_MSG";
   /**
    * The initializer wraps onto the next line only because of its length; the value still equals
    * the field name.
    */
   public static String MIN_RUNBOOK_INTERNAL_VERSION_CHECK_FAILED_DETAIL_MSG
                                                                           = "MIN_RUNBOOK_INTERNAL_VERSION_CHECK_FAILED_DETAIL_MSG";
   public static String MIN_RUNBOOK_INTERNAL_VERSION_CHECK_FAILED_MSG      = "MIN_RUNBOOK_INTERNAL_VERSION_CHECK_FAILED_MSG";
   public static String MISSING_MIN_OMS_VERSION_FOR_STEP                   = "MISSING_MIN_OMS_VERSION_FOR_STEP";
   public static String MISSING_MIN_RUNBOOK_INTERNAL_VERSION_FOR_STEP      = "MISSING_MIN_RUNBOOK_INTERNAL_VERSION_FOR_STEP";

   public static String USE_NAMED_QUERY                                    = "USE_NAMED_QUERY";

   /**
    * These keys describe faults in the step structure: missing engine, no metadata, no steps, a
    * null step, missing ids, a null entry in the metadata order, and ids present on only one side.
    */
   public static String MISSING_STEP_ENGINE                                = "MISSING_STEP_ENGINE";
   public static String NO_STEPS_METADATA                                  = "NO_STEPS_METADATA";
   public static String NO_STEPS                                           = "NO_STEPS";
   public static String NULL_STEP                                          = "NULL_STEP";
   public static String MISSING_STEP_IDS                                   = "MISSING_STEP_IDS";
   public static String NULL_STEP_IN_STEPS_METADATA_ORDER                  = "NULL_STEP_IN_STEPS_METADATA_ORDER";
   public static String EXTRA_IDS_IN_STEPS                                 = "EXTRA_IDS_IN_STEPS";
   public static String EXTRA_IDS_IN_STEPS_METADATA                        = "EXTRA_IDS_IN_STEPS_METADATA";

   /**
    * The NULL_*_IN_VARIABLES family is separate from the VARIABLE_*_NULL_MSG family further down,
    * and their values differ. Code that switches between them gets a different key, not the same
    * one under another name.
    */
   public static String NULL_KEY_IN_VARIABLES                              = "NULL_KEY_IN_VARIABLES";
   public static String NULL_VALUE_IN_VARIABLES                            = "NULL_VALUE_IN_VARIABLES";
   public static String NULL_NAME_IN_VARIABLES                             = "NULL_NAME_IN_VARIABLES";
   public static String NULL_DATA_TYPE_IN_VARIABLES                        = "NULL_DATA_TYPE_IN_VARIABLES";
   public static String NULL_SOURCE_IN_VARIABLES                           = "NULL_SOURCE_IN_VARIABLES";
   public static String MISSING_ORIGINAL_VALUE_IN_USED_VARIABLES           = "MISSING_ORIGINAL_VALUE_IN_USED_VARIABLES";
   public static String ORACLE_VARIABLE_NOT_MATCHING_PREFIX                = "ORACLE_VARIABLE_NOT_MATCHING_PREFIX";
   public static String CUSTOMER_VARIABLE_NOT_MATCHING_PREFIX              = "CUSTOMER_VARIABLE_NOT_MATCHING_PREFIX";
   public static String NON_MATCHING_NAME_AND_KEY                          = "NON_MATCHING_NAME_AND_KEY";

   /**
    * The RECO_ keys mirror the HEADER_ORDER_ keys above for duplicate, missing and null, plus one
    * extra COMMON key.
    */
   public static String RECO_COMMON_PROP_MSG                               = "RECO_COMMON_PROP_MSG";
   public static String RECO_DUPLICATE_PROP_MSG                            = "RECO_DUPLICATE_PROP_MSG";
   public static String RECO_MISSING_PROP_MSG                              = "RECO_MISSING_PROP_MSG";
   public static String RECO_NULL_PROP_MSG                                 = "RECO_NULL_PROP_MSG";

   /**
    * The not-found keys are kept apart for draft session, session, draft and runbook, so each
    * lookup failure maps to its own value.
    */
   public static String RUNBOOK_NOT_EXPORTABLE                             = "RUNBOOK_NOT_EXPORTABLE";
   public static String RUNBOOK_DRAFT_SESSION_NOT_FOUND_MSG                = "RUNBOOK_DRAFT_SESSION_NOT_FOUND_MSG";
   public static String RUNBOOK_SESSION_NOT_FOUND_MSG                      = "RUNBOOK_SESSION_NOT_FOUND_MSG";
   public static String RUNBOOK_DRAFT_NOT_FOUND_MSG                        = "RUNBOOK_DRAFT_NOT_FOUND_MSG";
   public static String RUNBOOK_NOT_FOUND_MSG                              = "RUNBOOK_NOT_FOUND_MSG";
   public static String STEP_DATA_TOO_BIG_MSG                              = "STEP_DATA_TOO_BIG_MSG";
   public static String MAX_STEPS_EXCEEDED_MSG                             = "MAX_STEPS_EXCEEDED_MSG";
   public static String TIME_UPDATED_START_INVALID_MSG                     = "TIME_UPDATED_START_INVALID_MSG";
   public static String TIME_UPDATED_RANGE_INVALID_MSG                     = "TIME_UPDATED_RANGE_INVALID_MSG";
   /**
    * The incoming-step keys pair a plain form with a BOTH form, for steps that exist and steps
    * that do not, giving four values in all.
    */
   public static String INCOMING_STEP_NOT_EXISTS_BOTH_MSG                  = "INCOMING_STEP_NOT_EXISTS_BOTH_MSG";
   public static String INCOMING_STEP_NOT_EXISTS_MSG                       = "INCOMING_STEP_NOT_EXISTS_MSG";
   public static String INCOMING_STEP_EXISTS_BOTH_MSG                      = "INCOMING_STEP_EXISTS_BOTH_MSG";
   public static String INCOMING_STEP_EXISTS_MSG                           = "INCOMING_STEP_EXISTS_MSG";
   public static String DUPLICATE_INCOMING_STEPS_MSG                       = "DUPLICATE_INCOMING_STEPS_MSG";
   public static String INCOMING_STEPS_MISMATCH_MSG                        = "INCOMING_STEPS_MISMATCH_MSG";
   public static String EXISTING_ORDER_HAS_STEPS_MSG                       = "EXISTING_ORDER_HAS_STEPS_MSG";
   public static String EXISTING_ORDER_HAS_NO_STEPS_MSG                    = "EXISTING_ORDER_HAS_NO_STEPS_MSG";
   public static String INVALID_USED_VARIABLES_MSG                         = "INVALID_USED_VARIABLES_MSG";
   public static String STEP_ID_MISMATCH_MSG                               = "STEP_ID_MISMATCH_MSG";
   public static String STEP_MISSING_FROM_METADATA_MSG                     = "STEP_MISSING_FROM_METADATA_MSG";
   public static String STEP_MISSING_FROM_DRAFT_MSG                        = "STEP_MISSING_FROM_DRAFT_MSG";
   public static String PLUGIN_ID_NULL_MSG                                 = "PLUGIN_ID_NULL_MSG";

   /**
    * The variable keys cover null, naming, length, type, existence and in-use checks. The ORA_
    * pair separates modify from delete for variables that may not be changed.
    */
   public static String VARIABLE_NULL_MSG                                  = "VARIABLE_NULL_MSG";
   public static String VARIABLE_NAME_NULL_MSG                             = "VARIABLE_NAME_NULL_MSG";
   public static String VARIABLE_NAME_PREFIX_ERROR_MSG                     = "VARIABLE_NAME_PREFIX_ERROR_MSG";
   public static String VARIABLE_NAME_SYNTAX_ERROR_MSG                     = "VARIABLE_NAME_SYNTAX_ERROR_MSG";
   public static String VARIABLE_NAME_LENGTH_EXCEEDED_MSG                  = "VARIABLE_NAME_LENGTH_EXCEEDED_MSG";
   public static String VARIABLE_VALUE_LENGTH_EXCEEDED_MSG                 = "VARIABLE_VALUE_LENGTH_EXCEEDED_MSG";
   public static String VARIABLE_DATA_TYPE_NULL_MSG                        = "VARIABLE_DATA_TYPE_NULL_MSG";
   public static String VARIABLE_EXISTS_MSG                                = "VARIABLE_EXISTS_MSG";
   public static String VARIABLE_DOES_NOT_EXIST_MSG                        = "VARIABLE_DOES_NOT_EXIST_MSG";
   public static String VARIABLE_IN_USE_MSG                                = "VARIABLE_IN_USE_MSG";
   public static String ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG                = "ORA_VARIABLE_MODIFY_NOT_ALLOWED_MSG";
   public static String ORA_VARIABLE_DELETE_NOT_ALLOWED_MSG                = "ORA_VARIABLE_DELETE_NOT_ALLOWED_MSG";
   public static String INVALID_VARIABLE_SOURCE_MSG                        = "INVALID_VARIABLE_SOURCE_MSG";

   /**
    * These keys cover session and publish preconditions together with OOB-runbook restrictions,
    * which are split by operation into delete, import and edit.
    */
   public static String AUTHOR_SESSION_MISSING_MSG                         = "AUTHOR_SESSION_MISSING_MSG";
   public static String PUBLISH_NOT_ALLOWED_NO_STEPS_MSG                   = "PUBLISH_NOT_ALLOWED_NO_STEPS_MSG";
   public static String INVALID_SOURCE_MSG                                 = "INVALID_SOURCE_MSG";
   public static String INVALID_SOURCE_FOR_IMPORT                          = "INVALID_SOURCE_FOR_IMPORT";
   public static String INVALID_SOURCE_FOR_OOB_IMPORT                      = "INVALID_SOURCE_FOR_OOB_IMPORT";
   public static String OOB_RUNBOOK_DELETE_NOT_ALLOWED                     = "OOB_RUNBOOK_DELETE_NOT_ALLOWED";
   public static String OOB_RUNBOOK_IMPORT_NOT_ALLOWED                     = "OOB_RUNBOOK_IMPORT_NOT_ALLOWED";
   public static String OOB_RUNBOOK_EDIT_NOT_ALLOWED                       = "OOB_RUNBOOK_EDIT_NOT_ALLOWED";
   public static String SESSION_NOT_DONE_MSG                               = "SESSION_NOT_DONE_MSG";
   public static String EXTENSIONS_EXHAUSTED_MSG                           = "EXTENSIONS_EXHAUSTED_MSG";

   /**
    * PRIV_REQUIRED_MSG and PRIVS_REQUIRED_MSG differ by one letter but are separate keys, an easy
    * place to pick the wrong one when editing.
    */
   public static String PRIV_REQUIRED_MSG                                  = "PRIV_REQUIRED_MSG";
   public static String PRIVS_REQUIRED_MSG                                 = "PRIVS_REQUIRED_MSG";
   public static String DRAFT_OWNER_AUTHOR_PRIV_MSG                        = "DRAFT_OWNER_AUTHOR_PRIV_MSG";
   public static String ADMIN_PRIV_MSG                                     = "ADMIN_PRIV_MSG";
   public static String OWNER_AUTHOR_OR_ADMIN_PRIV_MSG                     = "OWNER_AUTHOR_OR_ADMIN_PRIV_MSG";
   public static String NOT_SESSION_OWNER_MSG                              = "NOT_SESSION_OWNER_MSG";
   public static String NOT_DRAFT_OWNER_MSG                                = "NOT_DRAFT_OWNER_MSG";
   public static String NOT_RUNBOOK_OWNER_MSG                              = "NOT_RUNBOOK_OWNER_MSG";
   public static String OWNER_OR_ADMIN_REQUIRED_MSG                        = "OWNER_OR_ADMIN_REQUIRED_MSG";
   
   /**
    * RESOURCE_BUSY_ERROR_MSG uses an _ERROR_MSG suffix, unlike its neighbours, and its value
    * follows that spelling exactly.
    */
   public static String VARIABLE_MISMATCH_MSG                              = "VARIABLE_MISMATCH_MSG";
   public static String RESOURCE_BUSY_ERROR_MSG                            = "RESOURCE_BUSY_ERROR_MSG";
   public static String RUNBOOK_NAME_NULL_MSG                              = "RUNBOOK_NAME_NULL_MSG";
   public static String RUNBOOK_PUBLISH_FAILURE_MSG                        = "RUNBOOK_PUBLISH_FAILURE_MSG";

   /**
    * The OOB import conflict keys separate a clash on the internal name, a clash on the display
    * name, and several conflicts at once. IMPORT_DISPLAY_NAME_EXISTS_MSG is the plain-import
    * counterpart.
    */
   public static String OOB_IMPORT_MULTI_CONFLICTS_MSG                     = "OOB_IMPORT_MULTI_CONFLICTS_MSG";
   public static String OOB_IMPORT_INTERNAL_NAME_EXISTS_MSG                = "OOB_IMPORT_INTERNAL_NAME_EXISTS_MSG";
   public static String OOB_IMPORT_DISPLAY_NAME_EXISTS_MSG                 = "OOB_IMPORT_DISPLAY_NAME_EXISTS_MSG";
   public static String IMPORT_DISPLAY_NAME_EXISTS_MSG                     = "IMPORT_DISPLAY_NAME_EXISTS_MSG";
   public static String RUNBOOK_DRAFT_EXISTS_MSG                           = "RUNBOOK_DRAFT_EXISTS_MSG";
   public static String RUNBOOK_DRAFT_CREATE_FAILURE_MSG                   = "RUNBOOK_DRAFT_CREATE_FAILURE_MSG";
   public static String RUNBOOK_DRAFT_PATCH_FAILURE_MSG                    = "RUNBOOK_DRAFT_PATCH_FAILURE_MSG";

   /**
    * The null and length keys come in a runbook set and a SESSION_ set; each check has its own
    * value for the two kinds of object.
    */
   public static String DISPLAY_NAME_NULL_MSG                              = "DISPLAY_NAME_NULL_MSG";
   public static String DISPLAY_NAME_LENGTH_EXCEEDED_MSG                   = "DISPLAY_NAME_LENGTH_EXCEEDED_MSG";
   public static String DESCRIPTION_LENGTH_EXCEEDED_MSG                    = "DESCRIPTION_LENGTH_EXCEEDED_MSG";
   public static String SESSION_DISPLAY_NAME_NULL_MSG                      = "SESSION_DISPLAY_NAME_NULL_MSG";
   public static String SESSION_DISPLAY_NAME_LENGTH_EXCEEDED_MSG           = "SESSION_DISPLAY_NAME_LENGTH_EXCEEDED_MSG";
   public static String SESSION_DESCRIPTION_LENGTH_EXCEEDED_MSG            = "SESSION_DESCRIPTION_LENGTH_EXCEEDED_MSG";

   /**
    * This key has no _MSG suffix, unlike the session keys just above it, yet its value is still
    * its own name.
    */
   public static String SESSION_DESCRIPTION                                = "SESSION_DESCRIPTION";

   /**
    * The required-property pair separates a property that is absent from one that is present but
    * does not match.
    */
   public static String REQUIRED_PROP_NOT_MATCHING                         = "REQUIRED_PROP_NOT_MATCHING";
   public static String REQUIRED_PROP_MISSING                              = "REQUIRED_PROP_MISSING";

   /**
    * This is the only constant whose value is not its own field name. Renaming the field leaves
    * the value unchanged, and changing the value requires every other reference to this text to
    * change with it.
    */
   public static String RUNBOOKS_MSG_BUNDLE                                = "RunbooksMsg";

   /**
    * This key is the import counterpart of PUBLISH_NOT_ALLOWED_NO_STEPS_MSG above.
    */
   public static String IMPORT_NOT_ALLOWED_NO_STEPS_MSG                    = "IMPORT_NOT_ALLOWED_NO_STEPS_MSG";

   //------------AUTH DATA -------------------//
   public static String RUNBOOKS_AUTH_PRIV_DESC                            = "RUNBOOKS_AUTH_PRIV_DESC";
   /**
    * The auth entries come in DESC and LABEL pairs, one pair for each of the two privileges and
    * one for the security class.
    */
   public static String RUNBOOKS_AUTH_PRIV_LABEL                           = "RUNBOOKS_AUTH_PRIV_LABEL";
   public static String RUNBOOKS_MNG_PRIV_DESC                             = "RUNBOOKS_MNG_PRIV_DESC";
   public static String RUNBOOKS_MNG_PRIV_LABEL                            = "RUNBOOKS_MNG_PRIV_LABEL";

   public static String RUNBOOKS_SEC_CLASS_DESC                            = "RUNBOOKS_SEC_CLASS_DESC";
   public static String RUNBOOKS_SEC_CLASS_LABEL                           = "RUNBOOKS_SEC_CLASS_LABEL";
   //------------AUTH DATA -------------------//
}
