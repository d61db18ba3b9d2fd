/*
 * Supplies hardware-view attributes for a storage server target by reading one XZfssaStorageServer
 * record that is looked up by target name and cached on first use. Server-level getters read the
 * summary, IP address or controller record from it and return null when that record is absent.
 * Component getters read the position from the current context and wrap the same record in a new
 * DataProviderUtil to get the list for one component kind. They return the chosen field of the
 * first entry whose physical parent relative position equals that position, or null when none
 * matches. Every getter dereferences the result of getStorageServer directly, so each needs the
 * lookup to find a record.
 */
package oracle.sysman.si.storageserver.model.provider;

import java.util.List;

import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemStatus;
import oracle.sysman.emInternalSDK.si.target.metrics.StorageSystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.ControllerConfig;
import oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics.StorageServerIPAddress;
import oracle.sysman.si.extension.model.server.CoolingDetail;
import oracle.sysman.si.extension.model.server.CpuDetail;
import oracle.sysman.si.extension.model.server.MemoryDetail;
import oracle.sysman.si.extension.model.server.PowerSupplyDetail;
import oracle.sysman.si.extension.model.server.SlotDetail;
import oracle.sysman.si.extension.model.server.StorageDetail;
import oracle.sysman.si.extension.model.storage.XZfssaStorageServer;
import oracle.sysman.si.storageserver.model.provider.util.DataProviderUtil;
import oracle.sysman.si.storageserver.model.repository.SiStorageServerRepository;

/**
 * Overrides DataProvider's per-attribute getters; all data flows through getStorageServer, and the
 * cached record is never cleared, so every later call on this instance reads the server resolved
 * at first use even if the context's target name changes.
 */
public class ZfssaStorageServerDataProvider extends DataProvider {
    /**
     * Cache for the looked-up record; it stays null until a lookup returns a record, so a lookup
     * that finds nothing is repeated on the next call.
     */
    private XZfssaStorageServer xzfssaServer = null;

    /**
     * Does no work; the repository lookup is deferred until the first getter calls
     * getStorageServer.
     */
    public ZfssaStorageServerDataProvider() {}

    @Override
    public String getServerName() {
        // Stays null when the server has no summary record, which is also the result when the
        // summary has no name.
        String serverName = null;
        // The summary record also feeds getServerManufacturer and getStorageServerModel; each
        // getter fetches it separately rather than sharing a copy.
        StorageSystemSummaryConfig sysSummary = getStorageServer()
                .getStorageSystemSummaryConfig();
        if (sysSummary != null) {
            serverName = sysSummary.getName();
        }
        return serverName;
    }

    @Override
    public String getStorageServerIp() {
        // Null is returned when no IP address record is attached to the server.
        String iPAddr = null;
        // Only the single address record held by the server is read; no list or position matching
        // is involved here.
        StorageServerIPAddress strgIPAddr = getStorageServer()
                .getStorageServerIPAddress();
        if (strgIPAddr != null) {
            iPAddr = strgIPAddr.getIPAddress();
        }
        return iPAddr;
    }

    @Override
    public String getServerArchitecture() {
        // No architecture information is available for this target.
        return null;
    }

    @Override
    public String getServerSerialNumber() {
        String serverSerialNumber = null;
        // The serial number is taken from the controller's identifier, not from the summary
        // record, so it is null whenever controller data is absent.
        ControllerConfig controllerConfig = getStorageServer()
                .getControllerConfig();
        if (controllerConfig != null) {
            serverSerialNumber = controllerConfig.getIdentifier();
        }
        return serverSerialNumber;
    }

    @Override
    public String getServerPartNumber() {
        // Part number is not available for the storage server.
        return null;
    }

    @Override
    public String getServerManufacturer() {
        String manufacturer = null;
        // Same summary lookup as getServerName, reading the manufacturer field instead.
        StorageSystemSummaryConfig sysSummary = getStorageServer()
                .getStorageSystemSummaryConfig();
        if (sysSummary != null) {
            manufacturer = sysSummary.getManufacturer();
        }
        return manufacturer;
    }

    @Override
    public String getStorageServerModel() {
        String model = null;
        // Same summary lookup again, reading the model field; null when the summary record is
        // missing.
        StorageSystemSummaryConfig sysSummary = getStorageServer()
                .getStorageSystemSummaryConfig();
        if (sysSummary != null) {
            model = sysSummary.getModel();
        }
        return model;
    }

    @Override
    public String getFanName() {
        // A fresh DataProviderUtil is built on every call, so the fan list is derived from the
        // record again each time; the private helper does the position match.
        return _getFanName(new DataProviderUtil(getStorageServer()).getFanDetailList());
    }

    private String _getFanName(List<CoolingDetail> coolingList) {
        String name = null;
        // Position of the component being rendered; for example position 2 selects the cooling
        // entry whose physical parent relative position is 2.
        int componentPosition = getContext().getPosition();
        for (CoolingDetail fc : coolingList) {
            // Calling intValue requires every entry scanned before a match to have a non-null
            // position; break keeps the first match, so a later entry with the same position is
            // never read.
            if (componentPosition == fc.getPhysicalParentRelativePosition().intValue()) {
                name = fc.getName();
                break;
            }
        }

        return name;
    }

    @Override
    public String getFanManufacturer() {
        return _getFanManufacturer(new DataProviderUtil(getStorageServer()).getFanDetailList());
    }

    private String _getFanManufacturer(List<CoolingDetail> coolingList) {
        // Same position match as _getFanName, returning the manufacturer of the first matching fan
        // or null if none matches.
        int componentPosition = getContext().getPosition();
        String fanManufacturer = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition == fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanManufacturer = fanDetail.getManufacturer();
                break;
            }
        }
        return fanManufacturer;
    }

    @Override
    public String getFanSerialNumber() {
        return _getFanSerialNumber(new DataProviderUtil(getStorageServer()).getFanDetailList());
    }
    
    private String _getFanSerialNumber(List<CoolingDetail> coolingList) {
        // Same match again for the serial number; an empty fan list returns null without entering
        // the loop.
        int componentPosition = getContext().getPosition();
        String fanSerialNumber = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition == fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanSerialNumber = fanDetail.getSerialNumber();
                break;
            }
        }
        return fanSerialNumber;
    }

    @Override
    public String getFanPartNumber() {
        return _getFanPartNumber(new DataProviderUtil(getStorageServer()).getFanDetailList());
    }

    private String _getFanPartNumber(List<CoolingDetail> coolingList) {
        // Same match, returning the part number of the first fan at this position.
        int componentPosition = getContext().getPosition();
        String fanPartNumber = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition == fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanPartNumber = fanDetail.getPartNumber();
                break;
            }
        }
        return fanPartNumber;
    }

    @Override
    public String getMemoryName() {
        // Memory getters repeat the fan pattern inline: position from the context, list from a new
        // DataProviderUtil, first entry with an equal parent position wins.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = new DataProviderUtil(getStorageServer())
                .getMemoryDetailList();
        String name = null;
        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition == memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                name = memoryDetail.getName();
                break;
            }
        }
        return name;
    }

    @Override
    public String getMemoryManufacturer() {
        // Null when no module matches or the matching module has no manufacturer.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = new DataProviderUtil(getStorageServer())
                .getMemoryDetailList();
        String memoryManufacturerName = null;
        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition == memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                memoryManufacturerName = memoryDetail.getManufacturer();
                break;
            }
        }
        return memoryManufacturerName;
    }

    @Override
    public String getMemorySize() {
        // Position of the memory module whose size is wanted.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = new DataProviderUtil(getStorageServer())
                .getMemoryDetailList();
        String memorySize = null;

        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition == memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                // The unit is appended to the size's string form with no space, so a size of 16
                // yields "16GB"; a null size yields null instead of "nullGB".
                memorySize = ((memoryDetail.getSize() != null) ? memoryDetail.getSize() + "GB"
                        : null);
                break;
            }
        }
        return memorySize;
    }

    @Override
    public String getMemoryPartNumber() {
        // Same first-match scan over the memory list, reading the part number.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = new DataProviderUtil(getStorageServer())
                .getMemoryDetailList();
        String memoryPartNumber = null;
        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition == memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                memoryPartNumber = memoryDetail.getPartNumber();
                break;
            }
        }
        return memoryPartNumber;
    }

    @Override
    public String getMemorySerialNumber() {
        // Same scan, reading the serial number; null on no match.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = new DataProviderUtil(getStorageServer())
                .getMemoryDetailList();
        String memorySerialNumber = null;
        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition == memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                memorySerialNumber = memoryDetail.getSerialNumber();
                break;
            }
        }
        return memorySerialNumber;
    }

    @Override
    public String getSlotName() {
        // Slot getters use getSlotList with the same position rule as the other components.
        int componentPosition = getContext().getPosition();
        List<SlotDetail> slotDetailList = new DataProviderUtil(getStorageServer())
                .getSlotList();
        String slotName = null;
        for (SlotDetail slotDetail : slotDetailList) {
            if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue()) {
                slotName = slotDetail.getName();
                break;
            }
        }
        return slotName;
    }

    @Override
    public String getSlotPartNumber() {
        // Returns the part number of the first slot whose parent position equals the context
        // position.
        int componentPosition = getContext().getPosition();
        List<SlotDetail> slotDetailList = new DataProviderUtil(getStorageServer())
                .getSlotList();
        String slotPartNumber = null;
        for (SlotDetail slotDetail : slotDetailList) {
            if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue()) {
                slotPartNumber = slotDetail.getPartNumber();
                break;
            }
        }
        return slotPartNumber;
    }

    @Override
    public String getSlotSerialNumber() {
        // Returns that slot's serial number, or null when the slot list is empty or nothing
        // matches.
        int componentPosition = getContext().getPosition();
        List<SlotDetail> slotDetailList = new DataProviderUtil(getStorageServer())
                .getSlotList();
        String slotSerialNumber = null;
        for (SlotDetail slotDetail : slotDetailList) {
            if (componentPosition == slotDetail.getPhysicalParentRelativePosition().intValue()) {
                slotSerialNumber = slotDetail.getSerialNumber();
                break;
            }
        }
        return slotSerialNumber;
    }

    @Override
    public String getCPUName() {
        // CPU getters scan getCPUDetailList for the first entry at the context position.
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = new DataProviderUtil(getStorageServer())
                .getCPUDetailList();
        String name = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition == cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                name = cpuDetail.getName();
                break;
            }
        }
        return name;
    }

    @Override
    public String getCPUTotalCores() {
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = new DataProviderUtil(getStorageServer())
                .getCPUDetailList();
        // Held as a Number so an absent core count can be told apart from a real value.
        Number cpuTotalCores = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition == cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuTotalCores = cpuDetail.getNumCores();
                break;
            }
        }

        // Converts through intValue, which drops any fraction, so a count of 8 gives "8"; null is
        // returned when no CPU matches or the count is missing.
        if (cpuTotalCores != null) {
            return Integer.toString(cpuTotalCores.intValue());
        }

        return null;
    }

    @Override
    public String getCPUEnabledCores() {
        // Same scan as getCPUTotalCores, reading the enabled core count instead.
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = new DataProviderUtil(getStorageServer())
                .getCPUDetailList();
        Number cpuEnabledCores = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition == cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuEnabledCores = cpuDetail.getEnabledCores();
                break;
            }
        }

        // Same conversion, for example 6 enabled cores gives "6", with null for a missing value or
        // no match.
        if (cpuEnabledCores != null) {
            return Integer.toString(cpuEnabledCores.intValue());
        }

        return null;

    }

    @Override
    public String getCPUSerialNumber() {
        // Same first-match CPU scan, reading the serial number.
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = new DataProviderUtil(getStorageServer())
                .getCPUDetailList();
        String cpuSerialNumber = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition == cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuSerialNumber = cpuDetail.getSerialNumber();
                break;
            }
        }
        return cpuSerialNumber;
    }

    @Override
    public String getCPUPartNumber() {
        // Same scan, reading the part number.
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = new DataProviderUtil(getStorageServer())
                .getCPUDetailList();
        String cpuPartNumber = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition == cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuPartNumber = cpuDetail.getPartNumber();
                break;
            }
        }
        return cpuPartNumber;
    }

    @Override
    public String getPowerSupplyName() {
        // Power supply getters scan getPowerSupplyDetailList with the same position rule.
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList = new DataProviderUtil(
                getStorageServer()).getPowerSupplyDetailList();
        String powerSupplyName = null;

        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition()
                    .intValue()) {
                powerSupplyName = powerSupplyDetail.getName();
                break;
            }
        }
        return powerSupplyName;
    }

    @Override
    public String getPowerSupplyManufacturer() {
        // Returns the manufacturer of the first supply at this position, or null.
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList = new DataProviderUtil(
                getStorageServer()).getPowerSupplyDetailList();
        String powerSupplyManufacturerName = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition()
                    .intValue()) {
                powerSupplyManufacturerName = powerSupplyDetail.getManufacturer();
                break;
            }
        }
        return powerSupplyManufacturerName;
    }

    @Override
    public String getPowerSupplyPartNumber() {
        // Returns the part number of the first matching supply.
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList = new DataProviderUtil(
                getStorageServer()).getPowerSupplyDetailList();
        String powerSupplyPartNumber = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition()
                    .intValue()) {
                powerSupplyPartNumber = powerSupplyDetail.getPartNumber();
                break;
            }
        }

        return powerSupplyPartNumber;
    }

    @Override
    public String getPowerSerialNumber() {
        // Returns the serial number of the first supply whose parent position matches.
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList = new DataProviderUtil(
                getStorageServer()).getPowerSupplyDetailList();
        String powerSupplySerialNumber = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition == powerSupplyDetail.getPhysicalParentRelativePosition()
                    .intValue()) {
                powerSupplySerialNumber = powerSupplyDetail.getSerialNumber();
                break;
            }
        }
        return powerSupplySerialNumber;
    }

    @Override
    public String getDiskName() {
        // Disk getters read getHDDList and match on parent position like the other components.
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = new DataProviderUtil(getStorageServer())
                .getHDDList();
        String diskName = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskName = diskDetail.getName();
                break;
            }
        }
        return diskName;
    }

    @Override
    public String getDiskPartNumber() {
        // Returns the part number of the first disk at this position.
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = new DataProviderUtil(getStorageServer())
                .getHDDList();
        String diskPart = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskPart = diskDetail.getPartNumber();
                break;
            }
        }
        return diskPart;
    }

    @Override
    public String getDiskManufacturer() {
        // Returns the manufacturer of the first disk at this position, or null.
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = new DataProviderUtil(getStorageServer())
                .getHDDList();
        String diskManufacturer = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskManufacturer = diskDetail.getManufacturer();
                break;
            }
        }
        return diskManufacturer;
    }

    @Override
    public String getDiskSerialNumber() {
        // Returns the serial number of the first matching disk; an empty disk list gives null.
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = new DataProviderUtil(getStorageServer())
                .getHDDList();
        String diskSerialNumber = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition == diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskSerialNumber = diskDetail.getSerialNumber();
                break;
            }
        }
        return diskSerialNumber;
    }

    @Override
    public String getLocatorLightValue() {
        // The status record may be absent, in which case the value is treated as null.
        StorageSystemStatus status = getStorageServer().getStorageSystemStatus();
        String value = (status == null) ? null : status.getLocatorLight();

        // The comparison ignores case and is called on the literal, so null is handled: "ON" gives
        // "1" while null, "off" or any other text gives "0"; the result is never null.
        return "on".equalsIgnoreCase(value) ? "1" : "0";
    }

    /**
     * Return the {@link XZfssaStorageServer} for the target.
     * 
     * @return {@link XZfssaStorageServer}
     */
    private XZfssaStorageServer getStorageServer() {
        // Lazy load: the lookup runs only while no record is cached.
        if (xzfssaServer == null) {
            // A new repository is built over the entity manager from PersistenceManager for each
            // lookup attempt.
            SiStorageServerRepository serverRepo = new SiStorageServerRepository(
                    PersistenceManager.getEntityManager());

            // For a storage server target use its own name, otherwise the name of its
            // topology parent.
            String targetName = "oracle_si_zfssa_storage_server".equals(getContext().getTargetType()) ? getContext()
                    .getTargetName() : getContext().getTopologyParentTargetName();
            // Whatever the repository returns is cached as is; a null result leaves the field
            // null, so the caller's dereference fails and the lookup runs again on the next call.
            xzfssaServer = serverRepo.findXZfssaStorageServerFindByTargetName(targetName);
        }

        return xzfssaServer;
    }

}
