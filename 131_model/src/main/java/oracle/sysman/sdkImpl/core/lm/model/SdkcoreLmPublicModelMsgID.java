/*
 * Holds a flat set of public string constants that act as identifier keys, with no methods and no
 * mutable state, so callers only read them by name. Most constants hold a string spelled exactly
 * like the constant's own name, e.g. ERROR_TASK_NOT_FOUND holds "ERROR_TASK_NOT_FOUND", so the
 * Java name and the runtime text can be searched for interchangeably. Each is a static final
 * String set from a literal, which Java treats as a compile-time constant. Referencing classes
 * therefore embed the text itself, and the constants may serve as case labels in a switch on a
 * String.
 */
package oracle.sysman.sdkImpl.core.lm.model;

/**
 * Declares no constructor, so Java supplies a public no-argument one, but an instance carries
 * nothing useful because each member here is static and final.
 */
public class SdkcoreLmPublicModelMsgID
{
  /**
   * Values are uppercase keys rather than display text; comparing one with a string read from
   * elsewhere needs equals, and that match is case-sensitive, so "Active" or "active" does not
   * equal ACTIVE.
   */
  public final static String OBSOLETE                              = "OBSOLETE";
  public final static String ACTIVE                                = "ACTIVE";
  public final static String DEACTIVATED                           = "DEACTIVATED";
  public final static String PENDING_ACTIVATION                    = "PENDING_ACTIVATION";
  /**
   * Names in this run combine a state with a qualifier, e.g. WITH_UNASSIGNED_TASKS, yet the value
   * is still one opaque key, so code cannot split it at the underscores to recover ACTIVE or
   * UNASSIGNED separately.
   */
  public final static String WITH_UNASSIGNED_TASKS                 = "WITH_UNASSIGNED_TASKS";
  public final static String WITH_OVERDUE_TASKS                    = "WITH_OVERDUE_TASKS";
  public final static String SPECIFICATION_IN_PROGRESS             = "SPECIFICATION_IN_PROGRESS";
  public final static String LINKS                                 = "LINKS";
  /**
   * CHOICE_ISSYSTEMDEF and CHOICE_NOTSYSTEMDEF are two distinct keys rather than one key plus a
   * boolean, so any caller that picks between them must choose the constant itself.
   */
  public final static String CHOICE_ISSYSTEMDEF                    = "CHOICE_ISSYSTEMDEF";
  public final static String CHOICE_NOTSYSTEMDEF                   = "CHOICE_NOTSYSTEMDEF";
  /**
   * UNKNOWN sits among the state keys below; code that maps an unrecognised state to a key can
   * fall back to this value instead of passing on null.
   */
  public final static String UNKNOWN                               = "UNKNOWN";
  public final static String NEW                                   = "NEW";
  public final static String UNASSIGNED                            = "UNASSIGNED";
  public final static String UNACKNOWLEDGED                        = "UNACKNOWLEDGED";
  public final static String ACKNOWLEDGED                          = "ACKNOWLEDGED";
  /**
   * Two constants with equal values would be the same case label in a switch, which Java rejects
   * at compile time, so new keys in any group here need a value not already used by another
   * constant.
   */
  public final static String IN_PROGRESS                           = "IN_PROGRESS";
  public final static String CANCELLED                             = "CANCELLED";
  public final static String EXCEPTION                             = "EXCEPTION";
  public final static String FAILED_ACTIVATION                     = "FAILED_ACTIVATION";
  public final static String WAITING                               = "WAITING";
  /**
   * The DEPENDS_ON_NAME_* names suggest text with several parts; the constants themselves hold
   * only the key, so any name, percentage or status is filled in by the code that uses the key.
   */
  public final static String DEPENDS_ON                            = "DEPENDS_ON";
  public final static String DEPENDS_ON_GROUP                      = "DEPENDS_ON_GROUP";
  public final static String DEPENDS_ON_NAME_PCT_COMPLETE          = "DEPENDS_ON_NAME_PCT_COMPLETE";
  public final static String DEPENDS_ON_NAME_STATUS                = "DEPENDS_ON_NAME_STATUS";
  public final static String DEPENDS_ON_NAME_WITH_TARGET_STATUS    = "DEPENDS_ON_NAME_WITH_TARGET_STATUS";
  public final static String MULTIPLE_ASSOC_TARGET                 = "MULTIPLE_ASSOC_TARGET";
  /**
   * TYPE_MANUAL and TYPE_AUTOMATIC differ from the later MANUAL key by their prefix, so a lookup
   * keyed on one does not match the other even though the words overlap.
   */
  public final static String TYPE_MANUAL                           = "TYPE_MANUAL";
  public final static String TYPE_AUTOMATIC                        = "TYPE_AUTOMATIC";
  public final static String TASK                                  = "TASK";
  public final static String TASKGROUP                             = "TASKGROUP";
  /**
   * COMPLETED, OVERDUE, DUE_SOON and ALL_ACTIVE are separate from IN_PROGRESS and CANCELLED above,
   * so a filter keyed on these values must list each key it accepts.
   */
  public final static String COMPLETED                             = "COMPLETED";
  public final static String OVERDUE                               = "OVERDUE";
  public final static String DUE_SOON                              = "DUE_SOON";
  public final static String ALL_ACTIVE                            = "ALL_ACTIVE";
  /**
   * CLEAR through CRITICAL run in the order of their names from mildest to harshest, but the
   * values are strings, so compareTo sorts them alphabetically, e.g. CLEAR, CRITICAL, INFO,
   * MINOR_WARNING, WARNING, and any ranking must come from the caller.
   */
  public final static String CLEAR                                 = "CLEAR";
  public final static String INFO                                  = "INFO";
  public final static String MINOR_WARNING                         = "MINOR_WARNING";
  public final static String WARNING                               = "WARNING";
  public final static String CRITICAL                              = "CRITICAL";
  /**
   * URGENT through LOW carry no numeric weight either; "HIGH".compareTo("LOW") is negative only
   * because H precedes L, and "URGENT" sorts after all four others, so priority order cannot be
   * read from the values.
   */
  public final static String URGENT                                = "URGENT";
  public final static String VERY_HIGH                             = "VERY_HIGH";
  public final static String HIGH                                  = "HIGH";
  public final static String MEDIUM                                = "MEDIUM";
  public final static String LOW                                   = "LOW";
  /**
   * Keys ending in _AND_OWNER or _AND_TYPE name a pair of items in one key; the value holds no
   * separator or placeholders, so the pairing is up to the code that uses it.
   */
  public final static String TASK_NAME_AND_TARGET                  = "TASK_NAME_AND_TARGET";
  /**
   * PATCH, UPGRADE, COMPLIANCE, MANUAL and CUSTOM are short keys that also appear as parts of
   * longer names below, e.g. PATCH_PLAN, so searching by prefix would pick up unrelated keys.
   */
  public final static String PATCH                                 = "PATCH";
  public final static String UPGRADE                               = "UPGRADE";
  public final static String COMPLIANCE                            = "COMPLIANCE";
  public final static String MANUAL                                = "MANUAL";
  public final static String CUSTOM                                = "CUSTOM";
  public final static String ACTION_NAME_AND_OWNER                 = "ACTION_NAME_AND_OWNER";
  /**
   * From NAME through ATTACHMENTS the keys read as field or column labels; renaming a Java
   * constant keeps behaviour only if its value stays the same, because compiled users hold the
   * value, not the field.
   */
  public final static String NAME                                  = "NAME";
  public final static String TYPE                                  = "TYPE";
  public final static String PROJECT_NAME                          = "PROJECT_NAME";
  public final static String PROJECT_OWNER                         = "PROJECT_OWNER";
  public final static String PROJECT_NAME_AND_OWNER                = "PROJECT_NAME_AND_OWNER";
  public final static String TARGET_NAME_AND_TYPE                  = "TARGET_NAME_AND_TYPE";
  /**
   * TASK_NAME and TASK_TYPE are distinct from NAME and TYPE above, so a table mapping keys to
   * values needs an entry for each form it uses.
   */
  public final static String TASK_NAME                             = "TASK_NAME";
  public final static String TASK_TYPE                             = "TASK_TYPE";
  public final static String OWNER                                 = "OWNER";
  public final static String PROGRESS                              = "PROGRESS";
  public final static String PRIORITY                              = "PRIORITY";
  public final static String DESCRIPTION                           = "DESCRIPTION";
  public final static String CREATED_BY                            = "CREATED_BY";
  public final static String CREATED_ON                            = "CREATED_ON";
  public final static String LAST_UPDATED_BY                       = "LAST_UPDATED_BY";
  public final static String LAST_UPDATED_ON                       = "LAST_UPDATED_ON";
  public final static String LAST_COMMENT                          = "LAST_COMMENT";
  /**
   * The four date keys differ only in their first word, e.g. SCHEDULED_END_DATE versus
   * ESTIMATED_END_DATE versus ACTUAL_END_DATE, so a one-word typo in a literal copy elsewhere
   * compares unequal and silently misses.
   */
  public final static String SCHEDULED_START_DATE                  = "SCHEDULED_START_DATE";
  public final static String SCHEDULED_END_DATE                    = "SCHEDULED_END_DATE";
  public final static String ESTIMATED_END_DATE                    = "ESTIMATED_END_DATE";
  public final static String ACTUAL_END_DATE                       = "ACTUAL_END_DATE";
  /**
   * STATUS and PROJECT_STATUS, like REQUIRES_ATTENTION and PROJECT_REQUIRES_ATTENTION further
   * down, are separate keys; a match on the shorter one never matches the prefixed one.
   */
  public final static String STATUS                                = "STATUS";
  public final static String PROJECT_STATUS                        = "PROJECT_STATUS";
  public final static String REQUIRES_ATTENTION                    = "REQUIRES_ATTENTION";
  /**
   * PROJECT_COUNT and TASK_COUNT hold only the key text; any count shown with them is supplied by
   * the caller, since the value contains no number or placeholder.
   */
  public final static String PROJECT_COUNT                         = "PROJECT_COUNT";
  public final static String TASK_COUNT                            = "TASK_COUNT";
  public final static String TEMPLATE_NAME                         = "TEMPLATE_NAME";
  public final static String VERSION                               = "VERSION";
  public final static String PLATFORM                              = "PLATFORM";
  public final static String TARGET_TYPE                           = "TARGET_TYPE";
  /**
   * Values are set once at class initialisation and cannot be reassigned, so there is no way to
   * change a key at runtime; a different value means editing the literal and recompiling every
   * class that reads it.
   */
  public final static String ORACLE_HOME                           = "ORACLE_HOME";
  public final static String TARGET_NAME                           = "TARGET_NAME";
  public final static String TARGET                                = "TARGET";
  public final static String HOST                                  = "HOST";
  public final static String ATTACHMENTS                           = "ATTACHMENTS";
  /**
   * The PROJECT_* flags and the *_TASK_FLAG keys form separate sets, one prefixed by PROJECT and
   * one ending in TASK_FLAG, so code testing for a flag should compare against the exact constant,
   * not a suffix.
   */
  public final static String PROJECT_REQUIRES_ATTENTION            = "PROJECT_REQUIRES_ATTENTION";
  public final static String PROJECT_OVERDUE                       = "PROJECT_OVERDUE";
  public final static String PROJECT_DUE_SOON                      = "PROJECT_DUE_SOON";
  public final static String UNASSIGNED_TASK_FLAG                  = "UNASSIGNED_TASK_FLAG";
  public final static String OVERDUE_TASK_FLAG                     = "OVERDUE_TASK_FLAG";
  public final static String EXCEPTION_TASK_FLAG                   = "EXCEPTION_TASK_FLAG";
  /**
   * ERR_ and WARN_ prefixes mark a severity only in the text; nothing in this class enforces it,
   * so any code deciding error versus warning from a key has to inspect the prefix itself.
   */
  public final static String ERR_TASK_OVERDUE                      = "ERR_TASK_OVERDUE";
  public final static String WARN_TASK_DUE_SOON                    = "WARN_TASK_DUE_SOON";
  public final static String WARN_TASK_END_DATE_AFTER_PROJECT      = "WARN_TASK_END_DATE_AFTER_PROJECT";
  public final static String WARN_WORK_ITEM_IS_UNASSIGNED          = "WARN_WORK_ITEM_IS_UNASSIGNED";
  /**
   * WARN_WORK_ITEM_COMPLETED_OOO is one key among the warnings; its abbreviation stands in the
   * name and value as written and is not expanded anywhere in this class.
   */
  public final static String WARN_WORK_ITEM_COMPLETED_OOO          = "WARN_WORK_ITEM_COMPLETED_OOO";
  /**
   * Keys from PATCHING_TEMPLATE to UPGRADE_PLAN read as kinds of linked item; PATCHING_TEMPLATE
   * and UPGRADE_TEMPLATE differ in their first word as well as their subject, so they do not share
   * a common stem.
   */
  public final static String PATCHING_TEMPLATE                      = "PATCHING_TEMPLATE";
  public final static String COMPLIANCE_RULE                       = "COMPLIANCE_RULE";
  public final static String UPGRADE_TEMPLATE                      = "UPGRADE_TEMPLATE";
  public final static String JOB                                   = "JOB";
  public final static String PATCH_PLAN                            = "PATCH_PLAN";
  public final static String DEPLOYMENT_PROCEDURE                  = "DEPLOYMENT_PROCEDURE";
  public final static String PROCEDURE_RUN                         = "PROCEDURE_RUN";
  public final static String UPGRADE_PLAN                          = "UPGRADE_PLAN";
  /**
   * The *_LOWERCASE keys hold uppercase text such as "JOB_LOWERCASE"; the value itself contains no
   * lowercase form, so calling toLowerCase on JOB does not produce an equal string.
   */
  public final static String JOB_LOWERCASE                         = "JOB_LOWERCASE";
  public final static String DP_LOWERCASE                          = "DP_LOWERCASE";
  public final static String PATCH_PLAN_LOWERCASE                  = "PATCH_PLAN_LOWERCASE";
  /**
   * ACTION_RETRY_JOB stands apart from the item kinds above, so a lookup over item kinds will not
   * find it unless it is listed too.
   */
  public final static String ACTION_RETRY_JOB                      = "ACTION_RETRY_JOB";
  /**
   * STATE_CHANGE through PROJ_OWNER_CHANGE read as kinds of recorded change; PROJ_OWNER_CHANGE
   * uses the short PROJ prefix while other keys spell out PROJECT, so code matching on a
   * "PROJECT_" prefix does not catch it.
   */
  public final static String STATE_CHANGE                          = "STATE_CHANGE";
  public final static String ASSIGNEE_CHANGE                       = "ASSIGNEE_CHANGE";
  public final static String GENERAL                               = "GENERAL";
  public final static String USER_COMMENT                          = "USER_COMMENT";
  public final static String OUT_OF_ORDER_COMPLETION               = "OUT_OF_ORDER_COMPLETION";
  public final static String PROJ_OWNER_CHANGE                     = "PROJ_OWNER_CHANGE";
  public final static String INFO_WI_AUTO_CLOSE                    = "OBSOLETE";  
  /**
   * The *_NO_LONGER_EXISTS keys use the short ERR_ prefix, while ERROR_PLAN_NO_LONGER_EXISTS
   * further down uses ERROR_; code grouping keys by prefix must handle both spellings.
   */
  public final static String ERR_JOB_NO_LONGER_EXISTS              = "ERR_JOB_NO_LONGER_EXISTS";
  public final static String ERR_JOB_EXECUTION_NO_LONGER_EXISTS    = "ERR_JOB_EXECUTION_NO_LONGER_EXISTS";
  public final static String ERR_PATCH_TEMPLATE_NO_LONGER_EXISTS   = "ERR_PATCH_TEMPLATE_NO_LONGER_EXISTS";
  public final static String ERR_PATCH_PLAN_NO_LONGER_EXISTS       = "ERR_PATCH_PLAN_NO_LONGER_EXISTS";
  /**
   * From here the ERROR_ keys each hold their own name as value, so a key read back from a log
   * line can be matched to its constant with a plain text search.
   */
  public final static String ERROR_GETTING_APP_MODULE              = "ERROR_GETTING_APP_MODULE";
  public final static String ERROR_BAD_PROJECT_ID                  = "ERROR_BAD_PROJECT_ID";
  public final static String ERROR_DELETING_PROJECT                = "ERROR_DELETING_PROJECT";
  public final static String ERROR_DELETING_PROJECTS               = "ERROR_DELETING_PROJECTS";
  public final static String ERROR_CANCELLING_PROJECT              = "ERROR_CANCELLING_PROJECT";
  public final static String ERROR_ACTIVATING_PROJECT              = "ERROR_ACTIVATING_PROJECT";
  public final static String ERROR_CHANGING_OWNER                  = "ERROR_CHANGING_OWNER";
  public final static String ERROR_CHANGING_TASK_STATUS            = "ERROR_CHANGING_TASK_STATUS";
  public final static String ERROR_CHANGING_TASK_START_DATE        = "ERROR_CHANGING_TASK_START_DATE";
  public final static String ERROR_CHANGING_TASK_END_DATE          = "ERROR_CHANGING_TASK_END_DATE";
  public final static String ERROR_ASSIGNING_TASK                  = "ERROR_ASSIGNING_TASK";
  /**
   * ERROR_BAD_ARG and ERROR_NO_CONN are generic keys next to the task-specific ones; they describe
   * no particular object, so any detail about the argument or connection has to travel alongside
   * the key.
   */
  public final static String ERROR_BAD_ARG                         = "ERROR_BAD_ARG";
  public final static String ERROR_NO_CONN                         = "ERROR_NO_CONN";
  public final static String ERROR_ADDING_COMMENT                  = "ERROR_ADDING_COMMENT";
  public final static String ERROR_SETTING_END_DATE                = "ERROR_SETTING_END_DATE";
  public final static String ERROR_PROJECT_OWNER_ONLY              = "ERROR_PROJECT_OWNER_ONLY";
  public final static String ERROR_UPDATING_TASK                   = "ERROR_UPDATING_TASK";
  public final static String ERROR_TASK_NOT_FOUND                  = "ERROR_TASK_NOT_FOUND";
  public final static String ERROR_TASK_NOT_WRITABLE               = "ERROR_TASK_NOT_WRITABLE";
  public final static String ERROR_TASK_ALREADY_MODIFIED           = "ERROR_TASK_ALREADY_MODIFIED";
  /**
   * ERROR_INVALID_TASK_START_DATE, ERROR_INVALID_TASK_END_DATE and
   * ERROR_INVALID_BULK_TASK_END_DATE are three separate keys, so a caller must choose the bulk
   * form itself; nothing here derives it from the single-task one.
   */
  public final static String ERROR_INVALID_TASK_START_DATE         = "ERROR_INVALID_TASK_START_DATE";
  public final static String ERROR_INVALID_TASK_END_DATE           = "ERROR_INVALID_TASK_END_DATE";
  public final static String ERROR_INVALID_BULK_TASK_END_DATE      = "ERROR_INVALID_BULK_TASK_END_DATE";
  public final static String ERROR_BULK_TASK_AUTO_ASSIGN           = "ERROR_BULK_TASK_AUTO_ASSIGN";
  public final static String ERROR_BULK_TASK_AUTO_ASSIGN_TO_OWNER  = "ERROR_BULK_TASK_AUTO_ASSIGN_TO_OWNER";
  public final static String ERROR_OLD_TASK_END_DATE               = "ERROR_OLD_TASK_END_DATE";
  public final static String ERROR_ADD_ATTACH                      = "ERROR_ADD_ATTACH";
  public final static String ERROR_ADD_RULEPARAM                   = "ERROR_ADD_RULEPARAM";
  public final static String ERROR_GETTING_PROJECT_PROPERTIES      = "ERROR_GETTING_PROJECT_PROPERTIES";
  /**
   * The ERROR_SAVING_* keys split one save into parts: plan, tasks, targets, dependencies,
   * attachments and compliance parameters, with one key for each part.
   */
  public final static String ERROR_SAVING_PLAN                     = "ERROR_SAVING_PLAN";
  public final static String ERROR_SAVING_TASKS                    = "ERROR_SAVING_TASKS";
  public final static String ERROR_SAVING_TARGETS                  = "ERROR_SAVING_TARGETS";
  public final static String ERROR_SAVING_DEPENDENCIES             = "ERROR_SAVING_DEPENDENCIES";
  public final static String ERROR_SAVING_ATTACHMENTS              = "ERROR_SAVING_ATTACHMENTS";
  public final static String ERROR_SAVING_COMPLIANCE_PARAMS        = "ERROR_SAVING_COMPLIANCE_PARAMS";
  public final static String ERROR_DURING_JOB_SUBMIT               = "ERROR_DURING_JOB_SUBMIT";
  public final static String ERROR_PLAN_NO_LONGER_EXISTS           = "ERROR_PLAN_NO_LONGER_EXISTS";
  public final static String ERROR_GETTING_TARGETS                 = "ERROR_GETTING_TARGETS";
  /**
   * ERROR_ASSOC_JOB, ERROR_ASSOC_DP and ERROR_ASSOC_PATCH pair with the JOB, DEPLOYMENT_PROCEDURE
   * and PATCH_PLAN item keys by name only; no code here links them, so adding an item kind does
   * not add its error key.
   */
  public final static String ERROR_ASSOC_JOB                       = "ERROR_ASSOC_JOB";
  public final static String ERROR_ASSOC_DP                        = "ERROR_ASSOC_DP";
  public final static String ERROR_ASSOC_PATCH                     = "ERROR_ASSOC_PATCH";
  /**
   * LIFECYCLE through CONTACT read as labels for descriptive properties; like the other keys they
   * are opaque, so any value shown with them comes from the caller.
   */
  public final static String LIFECYCLE                             = "LIFECYCLE";
  public final static String LINE_OF_BUSINESS                      = "LINE_OF_BUSINESS";
  public final static String MEMBER_OF_GROUP                       = "MEMBER_OF_GROUP";
  public final static String TIME                                  = "TIME";
  public final static String APPLICABLE_TO                         = "APPLICABLE_TO";
  public final static String DEPARTMENT                            = "DEPARTMENT";
  public final static String LOCATION                              = "LOCATION";
  public final static String COST_CENTER                           = "COST_CENTER";
  public final static String CONTACT                               = "CONTACT";
  public final static String COMMENT                               = "COMMENT";
  /**
   * The four ANNOTATION_* keys share a prefix, so they can be found together by that prefix;
   * ANNOTATION_TASK further down also starts with it.
   */
  public final static String ANNOTATION_TIME                       = "ANNOTATION_TIME";
  public final static String ANNOTATION_TYPE                       = "ANNOTATION_TYPE";
  public final static String ANNOTATION_USER                       = "ANNOTATION_USER";
  public final static String ANNOTATION_MESSAGE                    = "ANNOTATION_MESSAGE";
  /**
   * GRAPH_* keys split by subject: GRAPH_TASK_* for tasks, GRAPH_TARGETLESS_* for their targetless
   * counterparts and GRAPH_TG_* for another set, so adding a case to one group does not add it to
   * the others.
   */
  public final static String GRAPH_ANNOT_NO_TASKS                  = "GRAPH_ANNOT_NO_TASKS";
  public final static String GRAPH_START_NODE                      = "GRAPH_START_NODE";    
  public final static String GRAPH_COMPLETE_NODE                   = "GRAPH_COMPLETE_NODE"; 
  public final static String TARGET_COUNT                          = "TARGET_COUNT";        
  /**
   * START_DATE, END_DATE, TOTAL_TASKS and NONE are short keys that also form the endings of longer
   * names such as GRAPH_ANNOT_TOTAL_TASKS, so endsWith tests would match more than one constant.
   */
  public final static String START_DATE                            = "START_DATE";  
  public final static String END_DATE                              = "END_DATE";    
  public final static String TOTAL_TASKS                           = "TOTAL_TASKS"; 
  public final static String NONE                                  = "NONE";        
  public final static String GRAPH_ANNOT_SCHED_START               = "GRAPH_ANNOT_SCHED_START";
  public final static String GRAPH_ANNOT_END                       = "GRAPH_ANNOT_END";        
  public final static String GRAPH_ANNOT_SCHED_END                 = "GRAPH_ANNOT_SCHED_END";  
  public final static String GRAPH_ANNOT_TOTAL_TASKS               = "GRAPH_ANNOT_TOTAL_TASKS";
  public final static String GRAPH_TASK_CANCELED                   = "GRAPH_TASK_CANCELED";        
  public final static String GRAPH_TASK_IN_PROGRESS                = "GRAPH_TASK_IN_PROGRESS";        
  public final static String GRAPH_TASK_DUE_SOON                   = "GRAPH_TASK_DUE_SOON";           
  public final static String GRAPH_TASK_CLEAR                      = "GRAPH_TASK_CLEAR";              
  public final static String GRAPH_TASK_COMPLETE                   = "GRAPH_TASK_COMPLETE";           
  public final static String GRAPH_TASK_OVERDUE                    = "GRAPH_TASK_OVERDUE";            
  public final static String GRAPH_TASK_UNASSIGNED                 = "GRAPH_TASK_UNASSIGNED";         
  public final static String GRAPH_TASK_BEYOND_PLAN_DATE           = "GRAPH_TASK_BEYOND_PLAN_DATE";   
  /**
   * GRAPH_TASK_ALL_WARN and GRAPH_TARGETLESS_ALL_WARN are keys of their own and not built from the
   * separate warning keys, so code wanting the combined case must pass the ALL_WARN constant
   * itself.
   */
  public final static String GRAPH_TASK_ALL_WARN                   = "GRAPH_TASK_ALL_WARN";           
  public final static String GRAPH_TARGETLESS_TASK_DUE_SOON        = "GRAPH_TARGETLESS_TASK_DUE_SOON";        
  public final static String GRAPH_TARGETLESS_TASK_OVERDUE         = "GRAPH_TARGETLESS_TASK_OVERDUE";         
  public final static String GRAPH_TARGETLESS_UNASSIGNED           = "GRAPH_TARGETLESS_UNASSIGNED";           
  public final static String GRAPH_TARGETLESS_BEYOND_PLAN_DATE     = "GRAPH_TARGETLESS_BEYOND_PLAN_DATE";     
  public final static String GRAPH_TARGETLESS_ALL_WARN             = "GRAPH_TARGETLESS_ALL_WARN";             
  /**
   * GRAPH_TG_* has WARNING and MINOR_WARNING entries that GRAPH_TASK_* lacks, while GRAPH_TASK_*
   * has UNASSIGNED and BEYOND_PLAN_DATE that GRAPH_TG_* lacks, so the two groups do not line up
   * one to one.
   */
  public final static String GRAPH_TG_OVERDUE                      = "GRAPH_TG_OVERDUE";                      
  public final static String GRAPH_TG_WARNING                      = "GRAPH_TG_WARNING";                      
  public final static String GRAPH_TG_MINOR_WARNING                = "GRAPH_TG_MINOR_WARNING";                
  public final static String GRAPH_TG_DUE_SOON                     = "GRAPH_TG_DUE_SOON";                     
  public final static String GRAPH_TG_CLEAR                        = "GRAPH_TG_CLEAR";                        
  public final static String GRAPH_TG_CANCELED                     = "GRAPH_TG_CANCELED";                     
  public final static String GRAPH_TG_IN_PROGRESS                  = "GRAPH_TG_IN_PROGRESS";
  public final static String GRAPH_TG_COMPLETE                     = "GRAPH_TG_COMPLETE";
  /**
   * GRAPH_INCOMPLETE and NO_PLAN have no group prefix beyond GRAPH for the first and none for the
   * second, so prefix-based grouping leaves NO_PLAN outside the graph keys.
   */
  public final static String GRAPH_INCOMPLETE                      = "GRAPH_INCOMPLETE";
  public final static String NO_PLAN                               = "NO_PLAN";                               
  public final static String ANNOTATION_TASK                       = "ANNOTATION_TASK";
  /**
   * The ONE_* keys name a single unit while the plural *_AFTER_ACTIVATION keys leave the count to
   * the caller; none of these values carries a number, so a count such as 3 weeks must be supplied
   * separately.
   */
  public final static String ONE_WEEK_AFTER_ACTIVATION             = "ONE_WEEK_AFTER_ACTIVATION";
  public final static String ONE_DAY_AFTER_ACTIVATION              = "ONE_DAY_AFTER_ACTIVATION";
  public final static String ONE_MONTH_AFTER_ACTIVATION            = "ONE_MONTH_AFTER_ACTIVATION";
  public final static String WEEKS_AFTER_ACTIVATION                = "WEEKS_AFTER_ACTIVATION";
  public final static String DAYS_AFTER_ACTIVATION                 = "DAYS_AFTER_ACTIVATION";
  public final static String MONTHS_AFTER_ACTIVATION               = "MONTHS_AFTER_ACTIVATION";
  /**
   * PP_* keys read as a sequence of states, yet they are plain strings with no ordering, so code
   * that needs to know whether one state comes after another must define that order itself.
   */
  public final static String PP_NEVER                              = "PP_NEVER";            
  public final static String PP_NEEDSVALIDATION                    = "PP_NEEDSVALIDATION";  
  public final static String PP_INPROGRESS                         = "PP_INPROGRESS";       
  public final static String PP_CLEAN                              = "PP_CLEAN";            
  public final static String PP_CONFLICTS                          = "PP_CONFLICTS";        
  public final static String PP_ERRORS                             = "PP_ERRORS";           
  public final static String PP_TERMINATED                         = "PP_TERMINATED";
  public final static String PP_NOT_APPLICABLE                     = "PP_NOT_APPLICABLE";
  /**
   * Keys from PP_PRE_DEPLOY_INPROGRESS onward repeat INPROGRESS, SUCCESS, FAILED and ERRORS for
   * each stage, giving separate keys per stage rather than one stage key plus an outcome key.
   */
  public final static String PP_PRE_DEPLOY_INPROGRESS              = "PP_PRE_DEPLOY_INPROGRESS";
  public final static String PP_PRE_DEPLOY_SUCCESS                 = "PP_PRE_DEPLOY_SUCCESS";
  public final static String PP_PRE_DEPLOY_FAILED                  = "PP_PRE_DEPLOY_FAILED";
  public final static String PP_PRE_DEPLOY_ERRORS                  = "PP_PRE_DEPLOY_ERRORS";
  public final static String PP_DEPLOY_INPROGRESS                  = "PP_DEPLOY_INPROGRESS";
  public final static String PP_DEPLOY_SUCCESS                     = "PP_DEPLOY_SUCCESS";
  public final static String PP_DEPLOY_FAILED                      = "PP_DEPLOY_FAILED";
  public final static String PP_DEPLOY_ERRORS                      = "PP_DEPLOY_ERRORS";
  public final static String PP_SWITCH_BACK_SUCCESS                = "PP_SWITCH_BACK_SUCCESS";
  public final static String PP_SWITCH_BACK_FAILED                 = "PP_SWITCH_BACK_FAILED";
  public final static String PP_SWITCH_BACK_ERRORS                 = "PP_SWITCH_BACK_ERRORS";
  /**
   * PP_SWITCH_BACK_INPROGESS is spelled as shown in both name and value, so a literal typed as
   * "PP_SWITCH_BACK_INPROGRESS" elsewhere does not equal it.
   */
  public final static String PP_SWITCH_BACK_INPROGESS              = "PP_SWITCH_BACK_INPROGESS";
  public final static String PP_UNKNOWN                            = "PP_UNKNOWN";          
  /**
   * ERROR_GETTING_DPS and the *_DP_* keys after it return to the ERROR_ prefix; they sit after the
   * PP_ run, so keys are not grouped by prefix in declaration order.
   */
  public final static String ERROR_GETTING_DPS                     = "ERROR_GETTING_DPS";   
  public final static String ERROR_GETTING_DP_EXECS                = "ERROR_GETTING_DP_EXECS";
  public final static String ERROR_DP_EXEC_NOT_FOUND               = "ERROR_DP_EXEC_NOT_FOUND";
  public final static String ERROR_DP_NOT_FOUND                    = "ERROR_DP_NOT_FOUND";
  public final static String ERROR_GETTING_DP_URL                  = "ERROR_GETTING_DP_URL";
  public final static String ERROR_PLAN_MESSAGE                    = "ERROR_PLAN_MESSAGE";
  public final static String ERROR_PROJECT_USER_PRIV_INSUFFICIENT  = "ERROR_PROJECT_USER_PRIV_INSUFFICIENT";
  /**
   * ERROR_PROJECT_DELETE_INVALID_STATE_CHANGE is the longest key here; its value, like the rest,
   * repeats its own name, so its length has no effect on how it compares.
   */
  public final static String ERROR_PROJECT_DELETE_INVALID_STATE_CHANGE= "ERROR_PROJECT_DELETE_INVALID_STATE_CHANGE";
  public final static String ERROR_PROJECT_NOT_RESOLVED_FOR_ID     = "ERROR_PROJECT_NOT_RESOLVED_FOR_ID";
  /**
   * COMMA holds the word "COMMA", not a comma character, so concatenating it into text inserts
   * those five letters; any separator it stands for comes from code that resolves the key.
   */
  public final static String COMMA                                 = "COMMA"; 
  /**
   * The MONITOR_* keys mirror item kinds such as MANUAL, JOB and DP but are distinct strings, so
   * MONITOR_JOB never equals JOB and each must be matched on its own.
   */
  public final static String MONITOR_MANUAL                        = "MONITOR_MANUAL";
  public final static String MONITOR_RULE                          = "MONITOR_RULE";
  public final static String MONITOR_PATCH_TEMPLATE                = "MONITOR_PATCH_TEMPLATE";
  public final static String MONITOR_JOB                           = "MONITOR_JOB";
  public final static String MONITOR_DP                            = "MONITOR_DP";
  public final static String MONITOR_SUBTASKS                      = "MONITOR_SUBTASKS";
}
