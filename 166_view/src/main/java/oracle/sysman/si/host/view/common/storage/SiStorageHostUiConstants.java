package oracle.sysman.si.host.view.common.storage;

/**
 * These names must match those queried in SiStorageFilesystemsRegionModel; the volume and
 * filesystem read/write names are the same.
 */
public class SiStorageHostUiConstants {    

    //the Timeseries MetricName to get the write operations for a given File System
    public String getFilesystemWriteOpsMetricName() {
             return "WriteOpsPerSec";
         }

     //the Timeseries MetricName to get the read operations for a given File System
     public String getFilesystemReadOpsMetricName() {
             return "ReadOpsPerSec";
         }

    //the Timeseries MetricName to get the used space for a given File System
     public String getFilesystemUsageMetricName() {
             return "UsedSpaceInBytes";
         }

    //the Timeseries MetricName to get the write operations for a given volume
     public String getVolumeWriteOpsMetricName() {
             return "WriteOpsPerSec";
         }

    //the Timeseries MetricName to get the read operations for a given volume
     public String getVolumeReadOpsMetricName() {
             return "ReadOpsPerSec";
         }
 }
