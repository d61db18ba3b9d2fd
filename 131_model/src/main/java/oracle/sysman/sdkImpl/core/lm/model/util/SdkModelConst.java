/*
 * Collects shared constants: the row cap for queries, database sequence names, query bind variable
 * names, message keys, and image paths for severity and node icons. S_MAX_ROWS is the only value
 * not fixed in code; it is taken from SearchUtil.getMaxNumRows() when the class first loads and
 * kept from then on.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import oracle.sysman.emSDK.util.search.SearchUtil;

public class SdkModelConst
{

  // Max rows returned by the queries.
    public static final int S_MAX_ROWS = SearchUtil.getMaxNumRows();

    // sequence names
    public static final String SEQ_PROJECT = "EM_LM_PROJECT_SEQ";
    public static final String SEQ_PROJECT_SOURCE = "EM_LM_PROJECT_SOURCE_SEQ";
    public static final String SEQ_ANNOTATION = "EM_LM_ANNOTATION_SEQ";
    public static final String SEQ_TASK = "EM_LM_TASK_SEQ";
    public static final String SEQ_TASK_WORK_ITEM = "EM_LM_TASK_WORK_ITEM_SEQ";

    // bind variable names
    public static final String BIND_PROJECT_ID = "project_id";
    /**
     * Each string must match the name of a bind variable declared by the queries, so that a value
     * set under that name reaches the query.
     */
    public static final String BIND_PROJECT_TYPE = "project_type";
    public static final String BIND_PROJECT_SOURCE_GUIDS = "project_source_guids";
    public static final String BIND_PROJECT_ENTITY_GUIDS = "project_entity_guids";
    public static final String BIND_ENTITY_TYPE = "entity_type";
    public static final String BIND_CALCULATED_LANG = "calculated_lang";
    public static final String BIND_CALCULATED_COUNTRY = "calculated_country";
    
    public static final String BIND_TASK_ID = "task_id";
    
    public static final String BIND_TASK_WORK_ITEM_ASSIGNEE = "assignee";
    public static final String BIND_TASK_WORK_ITEM_ID = "task_work_item_id";
    
    // Externalizable NLS IDs
    public static final String NLSID_ANNOTATION_STATE_CHANGE = "STATE_CHANGE";
    public static final String NLSID_ANNOTATION_ASSIGNEE_CHANGE = "ASSIGNEE_CHANGE";
    public static final String NLSID_ANNOTATION_GENERAL = "GENERAL";
    public static final String NLSID_ANNOTATION_USER_COMMENT = "USER_COMMENT";
    public static final String NLSID_ANNOTATION_OUT_OF_ORDER_COMPLETION = "OUT_OF_ORDER_COMPLETION";
    public static final String NLSID_TARGET_NAME_AND_TYPE = "TARGET_NAME_AND_TYPE";
    public static final String NLSID_UNASSIGNED = "UNASSIGNED";

    // Icon constants for severity
    public static final String SEVERITY_ICON_INFO = "/images/info.png";
    /**
     * Read by AlertSeverity.getSeverityIcon; INFO and INFO_WARNING both map to the info image, and
     * CLEAR maps to an empty string rather than to a constant here.
     */
    public static final String SEVERITY_ICON_MINOR_WARNING = "/images/minor_warning_16x16.png";
    public static final String SEVERITY_ICON_WARNING = "/images/warning.png";
    public static final String SEVERITY_ICON_CRITICAL = "/images/error.png";
    public static final String SEVERITY_ICON_OVERDUE = "/images/overdue_qualifier_16.png";
    
    // Node icon definitions
    public static final String S_NODE_TYPE_NOT_STARTED_ICON = "/images/notstarted_16.png";
    /**
     * Several node icons share paths with the severity icons, for example critical nodes and
     * critical severity both use error.png, yet they are separate constants, so changing one
     * leaves the other as it was.
     */
    public static final String S_NODE_TYPE_COMPLETE_ICON = "/images/checkmark.png";
    public static final String S_NODE_TYPE_CRITICAL_ICON = "/images/error.png";
    public static final String S_NODE_TYPE_OVERDUE_ICON =  "/images/overdue_qualifier_16.png";
    public static final String S_NODE_TYPE_IN_PROGRESS_ICON = "/images/progressbar_ovr.png";
    public static final String S_NODE_TYPE_MINOR_WARNING_ICON = "/images/minor_warning_16x16.png";
    public static final String S_NODE_TYPE_WARNING_ICON = "/images/warning.png";
    public static final String S_NODE_TYPE_DUE_SOON_ICON =  "/images/info.png";
    public static final String S_NODE_TYPE_CANCELED_ICON = "/images/cancelled_status_12.png";
    
    /**
     * A boxed Long of -1; compare it with equals, since == on two Long objects compares identity.
     */
    public static final Long S_NO_TASK = -1L;
           
}
