/*
 * Filesystem version of the storage region model. Components are the host's local filesystems;
 * each one's identifier serves as its mount point and its name as the text filtering attribute,
 * and a filesystem counts as local only when getIsLocal() equals 1. The component store merges two
 * per-mount-point summary queries on the filesystem statistics metric: read and write operations
 * over the last 24 hours, and used space over the last 7 days, both grouped by hour. All sort
 * types are offered.
 */
package oracle.sysman.si.host.view.common.storage;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.extension.model.host.storage.LocalFilesystemComponent;
import oracle.sysman.si.host.model.repository.pojo.StorageSummary;
import oracle.sysman.si.uifwk.CommonDates;

public class SiStorageFilesystemsRegionModel extends
        SiStorageDefaultRegionModel<LocalFilesystemComponent> {

    @Override
    protected String getTargetComponentType() {
        // Component type used to fetch incident summaries for this region.
        return "oracle_si_filesystem";
    }

    @Override
    protected List<LocalFilesystemComponent> loadStorageComponents() {
        return getHost().getLocalFilesystems();
    }

    @Override
    protected String extractMountPoint(LocalFilesystemComponent component) {
        return component.getIdentifier();
    }

    @Override
    protected String extractTextFilteringAttribute(
            LocalFilesystemComponent component) {
        return component.getName();
    }

    @Override
    protected Map<String, StorageSummary> initComponentsStore() {
        // Starts from a copy of the IO summaries. Each usage summary is then either added under a
        // new mount point or merged into the existing summary through add(), so a mount point
        // found in both queries ends with a single combined entry.
        Map<String, StorageSummary> merged = new HashMap<String, StorageSummary>(getIOSummaries());
        Map<String, StorageSummary> usageSummaries = getUsageSummaries();
        for (Map.Entry<String, StorageSummary> entry : usageSummaries.entrySet()) {
            StorageSummary summaryForMountPoint = merged.get(entry.getKey());
            if (summaryForMountPoint == null) {
                merged.put(entry.getKey(), entry.getValue());
            } else {
                summaryForMountPoint.add(entry.getValue());
            }
        }
        return merged;
    }

    @Override
    protected String getStorageComponentClassSimpleName() {
        return LocalFilesystemComponent.class.getSimpleName();
    }

    @Override
    protected StorageType getStorageType(LocalFilesystemComponent component) {
        // getIsLocal() must be non-null; 1 means local and any other value, 0 included, means
        // remote.
        if(component.getIsLocal().intValue() == 1) {
            return StorageType.LOCAL;
        }
        return StorageType.REMOTE;
    }

    @Override
    protected SortType[] getAvailableSortTypes() {
        return SortType.values();
    }

    /**
     * Covers from 24 hours before now to now in the current user's time zone, limited to the mount
     * points of the loaded components, so it depends on loadStorageComponents having run.
     */
    private Map<String, StorageSummary> getIOSummaries() {
        final Date timeFrom = (Date) CommonDates.getCommonDates()
                                         .get("NOW_MINUS_24H");
        final Date timeTo = (Date) CommonDates.getCommonDates()
                                     .get("NOW");
        final TimeZone timeZone = AdfFacesContext.getCurrentInstance()
                                                 .getTimeZone();
        return getHostSF()
                .getStorageSummaryByMountPointGrouByHour(timeZone,
                                                         timeFrom,
                                                         timeTo,
                                                         getTargetName(),
                                                         getTargetType(),
                                                         "FilesystemStatistics",
                                                         Arrays.asList(
                                                            "ReadOpsPerSec",
                                                            "WriteOpsPerSec"),
                                                         getStorageComponentsAsMountPoints());
    }

    /**
     * Same query as the IO summaries, but over the last 7 days and for used space only.
     */
    private Map<String, StorageSummary> getUsageSummaries() {
        final Date timeFrom = (Date) CommonDates.getCommonDates()
                                         .get("NOW_MINUS_7D");
        final Date timeTo = (Date) CommonDates.getCommonDates()
                                     .get("NOW");
        final TimeZone timeZone = AdfFacesContext.getCurrentInstance()
                                                 .getTimeZone();
        return getHostSF()
                .getStorageSummaryByMountPointGrouByHour(timeZone,
                                                         timeFrom,
                                                         timeTo,
                                                         getTargetName(),
                                                         getTargetType(),
                                                         "FilesystemStatistics",
                                                         Arrays.asList(
                                                            "UsedSpaceInBytes"),
                                                         getStorageComponentsAsMountPoints());
    }

}
