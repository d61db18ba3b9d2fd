package oracle.sysman.pp.common.ui.asmstorage.util;

/**
 * This class contains constants specifically used in this segment
 */
public class AsmStorageSegmentConstants
{
    // asm related attribute names
    /**
     * The attribute name for disk group name
     */
    public final static String    DISK_GROUP_NAME    =    "diskGroupName";

    /**
     * The attribute name for the list of disk names. The associated
     * value is a comma separated string combining the disk names.
     * E.g., "/dev/raw/raw4,/dev/raw/raw5,/dev/raw/raw6".
     */
    public final static String    DISK_LIST        =    "diskList";

    /**
     * The attribute name for the list of disks that are candidates 
     * and which can be used to create an ASM disk group. The associated
     * value is a comma separated string combining the disk names
     */
    public final static String    DISK_STAMP_LIST        =    "diskStampList";

    /**
     * The attribute name for disk group redundancy. The level of 
     * redundancy should be defined using one of the redundancy
     * level constants
     */
    public final static String    REDUNDANCY        =    "redundancy";

    /**
     * The attribute name for user readable redundancy string. 
     */
    public final static String    REDUNDANCY_STR        =    "redundancyStr";
    
    
    /**
     * The attribute name for the disk discovery string. 
     */
    public final static String    DISCOVERY_STRING        =    "discoveryString";    

    /**
     * The value of external redundancy.
     */
    public final static int        REDUNDANCY_EXTERNAL    =    1;

    /**
     * The value of normal redundancy.
     */
    public final static int        REDUNDANCY_NORMAL    =    2;

    /**
     * The value of high redundancy.
     */
    public final static int        REDUNDANCY_HIGH        =    3;
}
