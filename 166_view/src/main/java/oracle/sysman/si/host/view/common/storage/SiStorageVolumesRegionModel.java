/*
 * Supplies the local-volume specifics to the shared storage region model. The component type is
 * oracle_si_volume, the components are the host's local volumes, and each volume's identifier
 * serves as both its mount point and its filter text. Its summaries are hourly read and write
 * operation rates over the last 24 hours. Volumes are sorted only by name or size.
 */
package oracle.sysman.si.host.view.common.storage;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import oracle.adf.view.rich.context.AdfFacesContext;
import oracle.sysman.si.extension.model.host.storage.LocalVolumeComponent;
import oracle.sysman.si.host.model.repository.pojo.StorageSummary;
import oracle.sysman.si.uifwk.CommonDates;

public class SiStorageVolumesRegionModel extends SiStorageDefaultRegionModel<LocalVolumeComponent> {
    @Override
    protected String getTargetComponentType() {
        return "oracle_si_volume";
    }

    @Override
    protected List<LocalVolumeComponent> loadStorageComponents() {
        return getHost().getLocalVolumes();
    }

    @Override
    protected String extractMountPoint(LocalVolumeComponent component) {
        return component.getIdentifier();
    }

    @Override
    protected String extractTextFilteringAttribute(LocalVolumeComponent component) {
        return component.getIdentifier();
    }

    @Override
    protected Map<String, StorageSummary> initComponentsStore() {
        // The window runs from the common "NOW_MINUS_24H" date to "NOW" and is grouped by hour in
        // the user's ADF time zone, so the buckets line up with the times displayed.
        Date timeFrom = (Date) CommonDates.getCommonDates().get("NOW_MINUS_24H");
        Date timeTo = (Date) CommonDates.getCommonDates().get("NOW");
        TimeZone timeZone = AdfFacesContext.getCurrentInstance().getTimeZone();
        return getHostSF().getStorageSummaryByMountPointGrouByHour(
                timeZone,
                timeFrom,
                timeTo,
                getTargetName(),
                getTargetType(),
                "VolumeStatistics",
                Arrays.asList("ReadOpsPerSec", "WriteOpsPerSec"),
                getStorageComponentsAsMountPoints()
        );
    }

    @Override
    protected String getStorageComponentClassSimpleName() {
        return LocalVolumeComponent.class.getSimpleName();
    }

    @Override
    protected StorageType getStorageType(LocalVolumeComponent component) {
        // Only an isLocal value of exactly 1 counts as local; 0 or any other number is treated as
        // remote.
        if(component.getIsLocal().intValue() == 1) {
            return StorageType.LOCAL;
        }
        return StorageType.REMOTE;
    }

    @Override
    protected SortType[] getAvailableSortTypes() {
        return new SortType[] {SortType.BY_NAME, SortType.BY_SIZE};
    }
}
