/*
 * Holds shared string keys for storage form components, events and bean properties, plus two
 * integer redundancy levels.
 */
package oracle.sysman.pp.common.ui.fsstorage.util;

public class FSStorageSegmentConstants
{
	// CONSTANTS for Components
	public static final String MOUNT_LOCATION = "mountLocation";
	/**
	 * MOUNT_FORMAT, SIZE and PARTITION_NAME match the request parameter names that
	 * AddStoragePopupCtlr.updateForm reads.
	 */
	public static final String MOUNT_FORMAT = "mountFormat";
	public static final String SIZE = "size";
	public static final String PARTITION_NAME = "partitionName";

	// CONSTANTS for EVENTS
	public static final String MOUNT_FORMAT_CLICKED_EVENT = "mountFormatClicked";
	/**
	 * Each mount-location and redundancy event has its own name, so a handler can tell which of
	 * several fields fired.
	 */
	public static final String EVENT_CHANGE_OCR_MOUNT_LOC1 = "ocrMountLoc1Clicked";
	public static final String EVENT_CHANGE_OCR_MOUNT_LOC2 = "ocrMountLoc2Clicked";
	public static final String EVENT_CHANGE_OCR_MOUNT_LOC3 = "ocrMountLoc3Clicked";
	public static final String EVENT_CHANGE_VDSK_MOUNT_LOC1 = "vdskMountLoc1Clicked";
	public static final String EVENT_CHANGE_VDSK_MOUNT_LOC2 = "vdskMountLoc2Clicked";
	public static final String EVENT_CHANGE_VDSK_MOUNT_LOC3 = "vdskMountLoc3Clicked";
	public static final String EVENT_CHANGE_DATAFILES_MOUNT_LOC = "datafilesMountLocClicked";
	public static final String EVENT_CHANGE_RECOVERY_MOUNT_LOC = "recoveryMountLocClicked";
	public static final String EVENT_CHANGE_VDSK_REDUNDANCY = "vdskRedundancyClicked";
	public static final String EVENT_CHANGE_OCR_REDUNDANCY = "ocrRedundancyClicked";
	// REDUNDANCY LEVELS
	public static final int REDUNDANCY_EXTERNAL = 1;
	public static final int REDUNDANCY_NORMAL = 2;
	
	
	// CONSTANTS used for accessing beans
	public static final String FORMAT_COMBO_NAME = "formatComboName";
	public static final String FORMAT_COMBO = "formatCombo";
	/**
	 * MOUNT_LOC has the same value as MOUNT_LOCATION, so either key reaches the same entry.
	 */
	public static final String MOUNT_LOC = "mountLocation";
	public static final String MOUNT_LOC_LBL = "mountLocationLbl";
	public static final String MOUNT_SIZE = "mountSize";
	public static final String DISK_STAMP = "diskStamp";
	public static final String IS_MOUNTED = "isMounted";
	public static final String PARTITION_USAGE = "usage";
	/**
	 * DISK_NUMBER and PARTITION_NUMBER match the Windows parameter names read in
	 * AddStoragePopupCtlr.updateForm.
	 */
	public static final String DISK_NUMBER = "diskNumber";
	public static final String PARTITION_NUMBER = "partitionNumber";
	public static final String PARTITION_LTR = "partitionLtr";
	public static final String PARTITION_LTR_LIST = "partitionLtrList";
	public static final String PARTITION_COMBO_LBL = "partitionComboLbl";
	public static final String EVENT_SEL_PARTITION_LTR = "selPartitionLtr";
	public static final String OPTION_TXT = "optionTxt";
	public static final String ROW_NUM = "rowNumber";
	public static final String IS_RENDERED = "isRendered";
	public static final String PARTIAL_ACTION = "firePartialAction";
	public static final String EVENT_DEL_ROW = "deleteRow";
    /**
     * IS_WINDOWS and IS_NOT_WINDOWS are separate keys, so a page can test either flag directly
     * without negating the other.
     */
    public static final String IS_WINDOWS = "isWindows";
    public static final String IS_NOT_WINDOWS = "isNotWindows";
}
