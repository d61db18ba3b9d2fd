package oracle.sysman.pp.common.ui;

/**
 * Contains all Common page names and segment names that should be used for dispatching to them ..
 */
public class ProvCommonPageNames
{
  /**
   * Page and segment names used when dispatching; each value is a path relative to the common UI
   * root, so renaming a value breaks dispatch to that page.
   */
  public static final String PROV_COMMON_CCF_UPLOAD              = "common/ccf/ProvCCFUpload";
  /**
   * Segment name for the Registered Clusters segment
   */
  public static final String PROV_COMMON_REG_CLUSTERS_SEGMENT   = "common/rac/ProvRegClustersSegment";
  public static final String PAGE_SEGMENT_SELECT_CLUSTER         = "common/selcluster/ProvClusterSelect";
  /**
   * Segment name for manual cluster entry of work flows
   */
  public static final String PROV_COMMON_MANUAL_CLUSTER_ENTRY = "common/selcluster/ManualEntry";
  public static final String PROV_COMMON_INST_HOME_SEL = "common/insthome/instHomeSelector";
  

  /**
   * Target-selection segments: PROV_COMMON_TGT_SEL_ADD_COLS adds or removes columns,
   * PAGE_SEGMENT_RAC_TGT_SEL is the RAC variant.
   */
  public static final String PROV_COMMON_TGT_SEL_ADD_COLS                       = "common/targetselection/addRemCols";
  public static final String PAGE_SEGMENT_RAC_TGT_SEL                           = "common/rac/targetselection/targetSelSegment";

	/**
	 * ASM storage segment and its add-disk-group popup live under the same common/asmstorage path.
	 */
	public static final String PROV_COMMON_ASM_STORAGE_SEGMENT = "common/asmstorage/AsmStorage";
	public static final String PROV_COMMON_ASM_STORAGE_ADD_DISK_GROUP_POPUP = "common/asmstorage/AddDiskGroupPopup"; 
  
  /**
   * File-system storage counterparts of the ASM segment and popup.
   */
  public static final String PROV_COMMON_FS_STORAGE_SEGMENT        = "common/fsstorage/FSStorage";
  public static final String PROV_COMMON_FS_STORAGE_ADD_STORAGE_POPUP = "common/fsstorage/AddStoragePopup";
}
