/*
 * Holds shared string keys and sentinel values for the lifecycle project model: message keys for
 * project priority, status, search filters and template kinds, an invalid-project id in string and
 * numeric form, and short identifiers for graph annotation, expand/collapse and layout choices.
 */
package oracle.sysman.sdkImpl.core.lm.model.project;

import oracle.sysman.sdkImpl.core.lm.model.util.SdkModelConst;

/**
 *  This class contains constants used by lifecycle project model classes.
 */
public class ProjectConst extends SdkModelConst
{
	  // Project priority
	    public static final String NLSID_URGENT                 = "URGENT";
	    /**
	     * ProjectNLSUtils.getTranslatedPriority passes these keys to getString to get the label
	     * for each priority, so each value must match an entry in the message resources.
	     */
	    public static final String NLSID_VERY_HIGH              = "VERY_HIGH";
	    public static final String NLSID_HIGH                   = "HIGH";
	    public static final String NLSID_MEDIUM                 = "MEDIUM";
	    public static final String NLSID_LOW                    = "LOW";
	    
	
	// Project status
	  public static final String NLSID_PENDING_ACTIVATION           = "PENDING_ACTIVATION";
	  /**
	   * ProjectNLSUtils.getTranslatedStatus looks up status labels through these keys; an
	   * ANALYSIS_IN_PROGRESS status is shown with the NLSID_ACTIVE label.
	   */
	  public static final String NLSID_SPECIFICATION_IN_PROGRESS    = "SPECIFICATION_IN_PROGRESS";
	  public static final String NLSID_ANALYSIS_IN_PROGRESS         = "ACTIVE_IN_PROGRESS";
	  public static final String NLSID_ACTIVE                       = "ACTIVE";
	  public static final String NLSID_COMPLETED                    = "COMPLETED";
	  public static final String NLSID_CANCELLED                    = "CANCELLED";
	  public static final String NLSID_DEACTIVATED                  = "DEACTIVATED";
	  
	// Search filter - project status
	  public static final String NLSID_ACTIVE_OVERDUE      = "ACTIVE_OVERDUE";
	  public static final String NLSID_ALL_ACTIVE      = "ALL_ACTIVE";
	  public static final String NLSID_WITH_UNASSIGNED      = "WITH_UNASSIGNED_TASKS";
	  public static final String NLSID_WITH_OVERDUE      = "WITH_OVERDUE_TASKS";
	// Failed ACTIVATION
	  public static final String NLSID_FAILED               = "FAILED_ACTIVATION";
	
	
   public static final String NLSID_PROJECT_NAME_AND_OWNER  = "PROJECT_NAME_AND_OWNER";  
   public static final String NLSID_PATCHING_TEMPLATE = "PATCHING_TEMPLATE";
   public static final String NLSID_COMPLIANCE_RULE = "COMPLIANCE_RULE";
   public static final String NLSID_UPGRADE_TEMPLATE = "UPGRADE_TEMPLATE";
   /**
    * Holds the same string as CreatePlanGraphModelImpl.S_PROJECT_PARAM, so either name refers to
    * the same parameter.
    */
   public static final String TOPO_PROJECT ="TOPO_PROJECT"; 
	
   // Id marking an invalid project
   public static final String INVALID_PROJECT_ID = "-1";
   /**
    * Numeric form of INVALID_PROJECT_ID; both stand for -1, so string and long ids can be checked
    * against the same sentinel.
    */
   public static final long INVALID_PROJECT_ID_NUM = -1;
   public static final String S_ANNOT_NONE = "mnone";
   public static final String S_ANNOT_START_DATE = "mstart";
   public static final String S_ANNOT_END_DATE = "mend";
   public static final String S_ANNOT_TASKS = "mtasks";
   /**
    * Identifiers for expanding or collapsing all nodes and for choosing a top-down or
    * left-to-right graph layout.
    */
   public static final String S_EXPAND_ALL = "mnexpandall";
   public static final String S_COLLAPSE_ALL = "mncollapseall";
   public static final String S_LAYOUT_TOP_DOWN = "mntopdown";
   public static final String S_LAYOUT_LEFT_RIGHT = "mnleftright";
   
}
