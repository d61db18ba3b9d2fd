/*
 * Defines two historical metric definitions for disk activity, one for I/O in bytes and one for
 * I/O operations, each with an empty map. It exposes them through instance getters. The same
 * metric and column pairs also appear as constants in the summary region model.
 */
package oracle.sysman.si.storageserver.ui.region;

import java.util.Collections;

import oracle.sysman.si.extension.model.HistoricalMetric;

public class SiStorageServerUIConstant {


    public static final HistoricalMetric.Definition DISK_USAGE_IO_BYTES_DEFINITION =
        new HistoricalMetric.Definition("DiskActivityIOinBytes", "DiskActivityTotIOS", Collections.emptyMap());
    public static final HistoricalMetric.Definition DISK_USAGE_IO_OPS_DEFINITION =
        new HistoricalMetric.Definition("DiskActivityIOinOps", "DiskActivityTotIOOps", Collections.emptyMap());

    /**
     * A public no-argument constructor lets the getters be called on an instance.
     */
    public SiStorageServerUIConstant() {
    }


    public HistoricalMetric.Definition getDISK_USAGE_IO_BYTES_DEFINITION() {
        return DISK_USAGE_IO_BYTES_DEFINITION;
    }

    public HistoricalMetric.Definition getDISK_USAGE_IO_OPS_DEFINTION() {
        return DISK_USAGE_IO_OPS_DEFINITION;
    }
}
