/*
 * Converts raw metric values into the display unit chosen by the metric's label, using binary
 * multiples of 1024. convertToUnits first scales the input up to bytes from its source unit and
 * then down to the target unit with the private helpers; labels it does not list are returned as
 * given.
 */
package oracle.sysman.si.storageserver.model.topology;

/**
 * This class provides helper methods for Hardware topology format data
 */
public final class HwTopoFormatDataHelper {

    private HwTopoFormatDataHelper() {
    }

    private static final double KB_VALUE = 1024;
    private static final double MB_VALUE = 1024 * 1024;
    private static final double GB_VALUE = 1024 * 1024 * 1024;
    /**
     * The 1024.0 makes this product use double arithmetic, because 1024 to the fourth power
     * exceeds the int range, whereas GB_VALUE's 2^30 still fits in an int.
     */
    private static final double TB_VALUE = 1024.0 * 1024 * 1024 * 1024;

    /**
     * A null label throws NullPointerException, as any switch on a String does.
     */
    public static double convertToUnits(double metricValueInBytes, final String metricFriendlyName) {

        switch (metricFriendlyName) {

        case HwTopoConstant.CAPACITY1_TOTAL_MEMORY:
        case HwTopoConstant.DB_CAPACITY_MEM_USAGE:
        case HwTopoConstant.DB_CAPACITY2_TB_ALLOC:
        case HwTopoConstant.DB_CAPACITY3_TB_USED:
        case HwTopoConstant.DB_CAPACITY4_PGA_TOTAL:
        case HwTopoConstant.DB_CAPACITY5_SGA_SIZE:
        case HwTopoConstant.HOST_CAPACITY_SEGMENT_SIZE:
            // For example, 2048 MB becomes 2048 * 1048576 = 2147483648 bytes, and dividing by
            // 1073741824 gives 2.0 GB.
            metricValueInBytes = convertMBtoBytes(metricValueInBytes);

            metricValueInBytes = convertBytestoGB(metricValueInBytes);

            break;
        case HwTopoConstant.EXADATA_CAPACITY1_FLASH_DISK:
        case HwTopoConstant.EXADATA_CAPACITY2_HARDDISK:
            // For example, 1536 GB becomes 1536 * 2^30 bytes, and dividing by 2^40 gives 1.5 TB.
            metricValueInBytes = convertGBtoBytes(metricValueInBytes);
            metricValueInBytes = convertBytestoTB(metricValueInBytes);

            break;
        case HwTopoConstant.HOST_CAPACITY1_TOTAL_MEMORY:
        case HwTopoConstant.HOST_CAPACITY2_USED_MEMORY:
        case HwTopoConstant.HOST_CAPACITY3_TOTAL_SWAP:
        case HwTopoConstant.HOST_CAPACITY4_USED_SWAP:

            // For example, 1048576 KB * 1024 = 2^30 bytes, which is 1.0 GB.
            metricValueInBytes = convertKBtoBytes(metricValueInBytes);
            metricValueInBytes = convertBytestoGB(metricValueInBytes);

            break;
        case HwTopoConstant.ZFS_CAPACITY1_USED:
        case HwTopoConstant.ZFS_CAPACITY2_TOTAL:

            metricValueInBytes = convertBytestoTB(metricValueInBytes);

            break;
        case HwTopoConstant.ZFS_PERF2_DISK_BYTES:
            metricValueInBytes = convertBytestoMB(metricValueInBytes);

            break;
        // Throughput arrives as KB and leaves as MB: 2048 KB gives 2097152 bytes, then 2.0 MB.
        // Without a break this case runs on into default, which only breaks.
        case HwTopoConstant.SWITCH_HIGHT_THRUPUT:
        case HwTopoConstant.SWITCH_PERF_AVG_THRUPUT:
            metricValueInBytes = convertKBtoBytes(metricValueInBytes);
            metricValueInBytes = convertBytestoMB(metricValueInBytes);
        default:
            break;
        }

        return metricValueInBytes;
    }

    private static double convertKBtoBytes(double sizeMB) {
        return sizeMB * KB_VALUE;
    }

    private static double convertMBtoBytes(double sizeMB) {
        return sizeMB * MB_VALUE;
    }

    private static double convertGBtoBytes(double sizeGB) {
        return sizeGB * GB_VALUE;
    }

    private static double convertBytestoMB(double bytes) {
        return bytes / MB_VALUE;
    }

    private static double convertBytestoGB(double bytes) {
        return bytes / GB_VALUE;
    }

    private static double convertBytestoTB(double bytes) {
        return bytes / TB_VALUE;
    }
}
