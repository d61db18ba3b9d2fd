/*
 * Supplies display strings about one server and its hardware components to the data-provider
 * framework it extends. The server record is looked up once through a repository, using a target
 * name taken from the context, and cached. Its summary and per-component lists are then fetched
 * lazily and kept in fields for the life of the instance. Component getters usually pick one entry
 * by comparing the context's position with each entry's physical parent relative position, and the
 * first match wins; PCI devices instead match the context's target name against a controller ID.
 * Board-type components read their attribute by invoking a named getter through reflection, and
 * numeric values are turned into text, sometimes with a unit suffix or a computed difference.
 */
package oracle.sysman.si.server.model.provider;

import java.lang.reflect.Method;
import java.util.List;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider.DataProvider;
import oracle.sysman.emInternalSDK.core.model.PersistenceManager;
import oracle.sysman.emInternalSDK.si.target.metrics.NetworkPortExtendedConfig;
import oracle.sysman.emInternalSDK.si.target.server.entity.Server;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SystemStatus;
import oracle.sysman.emInternalSDK.si.target.server.metrics.SystemSummaryConfig;
import oracle.sysman.emInternalSDK.si.target.server.metrics.TemperatureInfo;
import oracle.sysman.si.extension.model.server.CoolingDetail;
import oracle.sysman.si.extension.model.server.CpuDetail;
import oracle.sysman.si.extension.model.server.CpuSummary;
import oracle.sysman.si.extension.model.server.DiskshelfSlotDetail;
import oracle.sysman.si.extension.model.server.MemoryDetail;
import oracle.sysman.si.extension.model.server.PciDeviceDetail;
import oracle.sysman.si.extension.model.server.PowerSupplyDetail;
import oracle.sysman.si.extension.model.server.ServerTargetComponent;
import oracle.sysman.si.extension.model.server.StorageDetail;
import oracle.sysman.si.extension.model.server.XServer;
import oracle.sysman.si.server.model.repository.SiServerRepository;

public class ServerDataProvider extends DataProvider {
    private SiServerRepository serverRepo = null;

    /**
     * The resolved server for the current context, set by init or by the first successful
     * getServer call and never cleared afterwards, so every later getter reads the same record.
     */
    private XServer xServer = null;

    /**
     * This list and the lists below start null and are each filled on first use by their matching
     * list getter from the cached server; once non-null they are reused, so component data stays
     * as first read for the life of this provider.
     */
    private List<CpuDetail> cpuDetailList = null;

    private List<MemoryDetail> memoryDetailList = null;

    private List<PowerSupplyDetail> powerSupplyDetailList = null;

    private List<PciDeviceDetail> pciDeviceDetailList = null;

    /**
     * Plain fans come from the server's cooling detail list, while fanModuleDetailList comes from
     * its separate fan module list; both hold CoolingDetail entries and are read through the same
     * private helpers.
     */
    private List<CoolingDetail> fanDetailList = null;

    private List<CoolingDetail> fanModuleDetailList = null;

    private List<StorageDetail> hddDetailList = null;

    private List<DiskshelfSlotDetail> slotDetailList = null;

    private List<ServerTargetComponent> spDetailList = null;

    private List<ServerTargetComponent> proxySPDetailList = null;

    private List<ServerTargetComponent> scalabilityDetailList = null;
    private List<ServerTargetComponent> powerDistributionBoardDetailList = null;
    private List<ServerTargetComponent> clockBoardDetailList = null;
    private List<ServerTargetComponent> cmuDetailList = null;
    private List<ServerTargetComponent> cpumemioDetailList = null;

    /**
     * Names of no-argument getters that getServerComponentAttribute invokes by reflection on
     * ServerTargetComponent; renaming a getter there without updating these strings makes the
     * board getters quietly return null.
     */
    private String nameMethodName = "getName";
    private String manufacturerMethodName = "getManufacturer";
    private String operationalStatusMethodName = "getOperationalStatus";
    private String serialNumberMethodName = "getSerialNumber";
    private String partNumberMethodName = "getPartNumber";

    /**
     * Cached system summary, filled only through getSysSummary; the server-level getters declare a
     * local variable of the same name, which shadows this field but is assigned from
     * getSysSummary, so both refer to the same object.
     */
    private SystemSummaryConfig sysSummary = null;

    private static final ADFLogger LOGGER =
        ADFLogger.createADFLogger(ServerDataProvider.class);

    /**
     * Leaves the server unresolved; init or the first getter call performs the lookup.
     */
    public ServerDataProvider() {
        super();
    }

    public void init() {
        // Resolves and caches the server eagerly, so later getters do not trigger the repository
        // lookup themselves; getServer already stores its result, so this assignment only repeats
        // it.
        xServer = getServer();
    }

    public String getServerName() {
        // Returns null when no summary is available; the summary getters that follow use the same
        // pattern, each reading a different summary field.
        String serverName = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverName = sysSummary.getName();
        }
        return serverName;
    }

    public String getServerManufacturer() {
        String serverManufacturer = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverManufacturer = sysSummary.getManufacturer();
        }
        return serverManufacturer;
    }

    public String getServerModel() {
        String serverModel = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverModel = sysSummary.getModel();
        }
        return serverModel;
    }

    public String getServerArchitecture() {
        String serverArch = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverArch = sysSummary.getArchitecture();
        }
        return serverArch;
    }

    public String getServerSerialNumber() {
        String serverSerialNumber = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverSerialNumber = sysSummary.getSerialNumber();
        }
        return serverSerialNumber;
    }

    public String getServerPartNumber() {
        String serverPartNumber = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverPartNumber = sysSummary.getPartNumber();
        }
        return serverPartNumber;
    }

    /**
     * The MAC address comes from the summary's ILOM field, not from the server's network port list
     * used by getStorageIP.
     */
    public String getServerILOMMACAddress() {
        String serverMACAddress = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            serverMACAddress = sysSummary.getIlomMacAddress();
        }
        return serverMACAddress;
    }

    public String getIp() {
        // Reads the address straight from the cached server, so it works even when the server has
        // no summary.
        XServer xserver = getServer();
        return xserver == null ? null : xserver.getIpAddress();
    }

    public String getTemperature() {
        // Uses the exhaust temperature in Celsius. String.valueOf keeps the Number's own
        // formatting, so an Integer 41 gives "41" and a Double 41.5 gives "41.5"; a missing
        // server, temperature record or value gives null.
        Number temperature = null;
        XServer xserver = getServer();
        if (xserver != null) {
            TemperatureInfo temperatureInfo = xserver.getTemperatureInfo();
            if (temperatureInfo != null) {
                temperature = temperatureInfo.getExhaustTempInCelsius();
            }
        }
        if (temperature == null) {
            return null;
        }
        return String.valueOf(temperature);
    }

    public String getInstalledAvailableCPUs() {
        // Result is the installed count followed by the number of free CPU slots, or null when the
        // installed count is unknown.
        String installedAvailableCPUs = null;
        XServer xServer = getServer();
        if (xServer != null) {
            CpuSummary cpuSummary = xServer.getCpuSummary();
            if (cpuSummary != null) {
                Number maxCPU = cpuSummary.getMaxCpu();
                Number installedCPU = cpuSummary.getInstalledCpu();
                if (installedCPU != null) {
                    // The second figure is max minus installed, so installed 2 with max 4 gives "2
                    // / 2"; when the max is null only "2" is returned. Both values are truncated
                    // with intValue before the subtraction.
                    installedAvailableCPUs =
                            installedCPU.intValue() + (maxCPU != null ?
                            " / " + ((maxCPU.intValue()) -
                            installedCPU.intValue()) : "");
                }
            }
        }
        return installedAvailableCPUs;
    }

    public String getTotalInstalledMemorySize() {
        // Unlike getMemorySize, no unit is appended here; the total is returned in whatever form
        // the summary's Number prints.
        Number memorySize = null;
        SystemSummaryConfig sysSummary = getSysSummary();
        if (sysSummary != null) {
            memorySize = sysSummary.getTotalMemory();
        }
        if (memorySize == null) {
            return null;
        }
        return String.valueOf(memorySize);
    }

    //----- CPU Getter -----//
    public String getCPUName() {
        // Position of the component being rendered, read from the framework context; each CPU
        // getter returns data from the first CPU whose physical parent relative position equals
        // it, so with entries at positions 0, 1, 1 and a context position of 1 the second entry is
        // used.
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = getCPUDetailList();
        String name = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition ==
                cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                name = cpuDetail.getName();
                break;
            }
        }
        return name;
    }

    public String getCPUTotalCores() {
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = getCPUDetailList();
        // Stays null when no CPU matches, which the null check below turns into a null result.
        Number cpuTotalCores = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition ==
                cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuTotalCores = cpuDetail.getNumCores();
                break;
            }
        }
        // intValue truncates any fractional part, so a stored 8 gives "8" and 8.9 would also give
        // "8".
        if (cpuTotalCores != null)
            return Integer.toString(cpuTotalCores.intValue());
        return null;
    }

    public String getCPUEnabledCores() {
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = getCPUDetailList();
        Number cpuEnabledCores = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition ==
                cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuEnabledCores = cpuDetail.getEnabledCores();
                break;
            }
        }
        // Same truncation as the total core count; no match or a null count returns null.
        if (cpuEnabledCores != null)
            return Integer.toString(cpuEnabledCores.intValue());
        return null;
    }

    public String getCPUSerialNumber() {
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = getCPUDetailList();
        String cpuSerialNumber = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition ==
                cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuSerialNumber = cpuDetail.getSerialNumber();
                break;
            }
        }
        return cpuSerialNumber;
    }

    public String getCPUPartNumber() {
        int componentPosition = getContext().getPosition();
        List<CpuDetail> cpuDetailList = getCPUDetailList();
        String cpuPartNumber = null;
        for (CpuDetail cpuDetail : cpuDetailList) {
            if (componentPosition ==
                cpuDetail.getPhysicalParentRelativePosition().intValue()) {
                cpuPartNumber = cpuDetail.getPartNumber();
                break;
            }
        }
        return cpuPartNumber;
    }
    //---- CPU Getter Ends ----//

    //----- Memory Getter -----//
    private MemoryDetail getMemoryDetail() {
        // Shared lookup for all memory getters: walks the cached memory list and returns the first
        // entry whose position matches the context, or null, which every memory getter turns into
        // a null result.
        int componentPosition = getContext().getPosition();
        List<MemoryDetail> memoryDetailList = getMemoryDetailList();
        for (MemoryDetail memoryDetail : memoryDetailList) {
            if (componentPosition ==
                memoryDetail.getPhysicalParentRelativePosition().intValue()) {
                return memoryDetail;
            }
        }
        return null;
    }

    public String getMemoryName() {
        MemoryDetail memoryDetail = getMemoryDetail();
        return memoryDetail == null ? null : memoryDetail.getName();
    }

    public String getMemorySerialNumber() {
        MemoryDetail memoryDetail = getMemoryDetail();
        return memoryDetail == null ? null : memoryDetail.getSerialNumber();
    }

    public String getMemoryManufacturer() {
        MemoryDetail memoryDetail = getMemoryDetail();
        return memoryDetail == null ? null : memoryDetail.getManufacturer();
    }

    public String getMemorySize() {
        MemoryDetail memoryDetail = getMemoryDetail();
        // The unit is appended directly to the size's string form, so a size of 16 gives "16GB"; a
        // missing entry or a null size gives null, never "nullGB".
        return memoryDetail == null || memoryDetail.getSize() == null ?
                null : (memoryDetail.getSize() + "GB");
    }

    public String getMemoryPartNumber() {
        MemoryDetail memoryDetail = getMemoryDetail();
        return memoryDetail == null ? null : memoryDetail.getPartNumber();
    }

    public String getMemoryLocation() {
        MemoryDetail memoryDetail = getMemoryDetail();
        return memoryDetail == null ? null : memoryDetail.getLocation();
    }
    //----- Memory Getter Ends -----//

    //----- Power Supply Getter -----//
    public String getPowerSupplyName() {
        // Power supply getters each repeat the position match over the cached power supply list
        // instead of sharing a helper; changing the match rule means changing every one of them.
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList =
            getPowerSupplyDetailList();
        String powerSupplyName = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition ==
                powerSupplyDetail.getPhysicalParentRelativePosition().intValue()) {
                powerSupplyName = powerSupplyDetail.getName();
                break;
            }
        }
        return powerSupplyName;
    }
    //----- Power Supply Getter Ends-----//

    //----- PCI Device Getter ------//
    public String getPCIDeviceDescription() {
        // PCI devices are selected by name rather than by position; getPCIDeviceDetail does the
        // matching and returns null when nothing matches.
        PciDeviceDetail pciDeviceDetail = getPCIDeviceDetail();

        return pciDeviceDetail == null ? null :
            pciDeviceDetail.getDescription();
    }

    public String getPCIDeviceEndPoint() {
        PciDeviceDetail pciDeviceDetail = getPCIDeviceDetail();
        return pciDeviceDetail == null ? null :
            pciDeviceDetail.getPciEndPoint();
    }
    //----- PCI Device Getter Ends-----//

    //----- Power Supply Unit Getter -----//
    public String getPowerSupplyManufacturer() {
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList =
            getPowerSupplyDetailList();
        String powerSupplyManufacturerName = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition ==
                powerSupplyDetail.getPhysicalParentRelativePosition().intValue()) {
                powerSupplyManufacturerName =
                        powerSupplyDetail.getManufacturer();
                break;
            }
        }
        return powerSupplyManufacturerName;
    }

    public String getPowerSupplyPartNumber() {
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList =
            getPowerSupplyDetailList();
        String powerSupplyPartNumber = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition ==
                powerSupplyDetail.getPhysicalParentRelativePosition().intValue()) {
                powerSupplyPartNumber = powerSupplyDetail.getPartNumber();
                break;
            }
        }
        return powerSupplyPartNumber;
    }

    public String getPowerSerialNumber() {
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList =
            getPowerSupplyDetailList();
        String powerSupplySerialNumber = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition ==
                powerSupplyDetail.getPhysicalParentRelativePosition().intValue()) {
                powerSupplySerialNumber = powerSupplyDetail.getSerialNumber();
                break;
            }
        }
        return powerSupplySerialNumber;
    }

    public String getPSUOutputPower() {
        int componentPosition = getContext().getPosition();
        List<PowerSupplyDetail> powerSupplyDetailList =
            getPowerSupplyDetailList();
        // Current output of the matched power supply; formatted with String.valueOf, so no unit is
        // added and a missing value gives null.
        Number psuOutputPower = null;
        for (PowerSupplyDetail powerSupplyDetail : powerSupplyDetailList) {
            if (componentPosition ==
                powerSupplyDetail.getPhysicalParentRelativePosition().intValue()) {
                psuOutputPower = powerSupplyDetail.getCurrentOutput();
                break;
            }
        }
        if (psuOutputPower == null) {
            return null;
        }
        return String.valueOf(psuOutputPower);
    }
    //----- Power Supply Unit Getter Ends -----//

    //----- Fan Module Getters -----//
    public String getFanModuleName() {
        // Fan module and plain fan getters share the private helpers below and differ only in
        // which cached list they pass in.
        return _getFanName(getFanModuleList());
    }

    public String getFanName() {
        return _getFanName(getFanList());
    }

    private String _getFanName(List<CoolingDetail> coolingList) {
        String name = null;
        // The helper matches by the context's position like the other component getters; an empty
        // list or no match returns null.
        int componentPosition = getContext().getPosition();
        for (CoolingDetail fc : coolingList) {
            if (componentPosition ==
                fc.getPhysicalParentRelativePosition().intValue()) {
                name = fc.getName();
                break;
            }
        }
        return name;
    }

    public String getFanModuleRPM() {
        return _getFanRPM(getFanModuleList());
    }

    public String getFanRPM() {
        return _getFanRPM(getFanList());
    }

    private String _getFanRPM(List<CoolingDetail> coolingList) {
        int componentPosition = getContext().getPosition();
        String fanRPM = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition ==
                fanDetail.getPhysicalParentRelativePosition().intValue()) {
                // A percent sign is appended to the rpm value, so 60 gives "60%"; a null rpm gives
                // null rather than the text "null%".
                fanRPM =
                        fanDetail.getRpm() != null ? (fanDetail.getRpm() + "%") :
                        null;
                break;
            }
        }
        return fanRPM;
    }

    public String getFanModuleSerialNumber() {
        return _getFanSerialNumber(getFanModuleList());
    }

    public String getFanSerialNumber() {
        return _getFanSerialNumber(getFanList());
    }

    private String _getFanSerialNumber(List<CoolingDetail> coolingList) {
        // Serial, part number and manufacturer helpers repeat the same first-match-by-position
        // loop, each reading a different field from the matched entry.
        int componentPosition = getContext().getPosition();
        String fanSerialNumber = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition ==
                fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanSerialNumber = fanDetail.getSerialNumber();
                break;
            }
        }
        return fanSerialNumber;
    }

    public String getFanModulePartNumber() {
        return _getFanPartNumber(getFanModuleList());
    }

    public String getFanPartNumber() {
        return _getFanPartNumber(getFanList());
    }

    private String _getFanPartNumber(List<CoolingDetail> coolingList) {
        int componentPosition = getContext().getPosition();
        String fanPartNumber = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition ==
                fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanPartNumber = fanDetail.getPartNumber();
                break;
            }
        }
        return fanPartNumber;
    }

    public String getFanModuleManufacturer() {
        return _getFanManufacturer(getFanModuleList());
    }

    public String getFanManufacturer() {
        return _getFanManufacturer(getFanList());
    }

    private String _getFanManufacturer(List<CoolingDetail> coolingList) {
        int componentPosition = getContext().getPosition();
        String fanManufacturer = null;
        for (CoolingDetail fanDetail : coolingList) {
            if (componentPosition ==
                fanDetail.getPhysicalParentRelativePosition().intValue()) {
                fanManufacturer = fanDetail.getManufacturer();
                break;
            }
        }
        return fanManufacturer;
    }
    //----- Fan Module Getters Ends-----//

    //----- Disk Drives Getters -----//

    public String getDiskName() {
        // Disk getters match by position over the cached storage detail list; each stops at the
        // first match and returns null when none matches.
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskName = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskName = diskDetail.getName();
                break;
            }
        }
        return diskName;
    }

    public String getDiskManufacturer() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskManufacturer = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskManufacturer = diskDetail.getManufacturer();
                break;
            }
        }
        return diskManufacturer;
    }

    public String getDiskSerialNumber() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskSerialNumber = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskSerialNumber = diskDetail.getSerialNumber();
                break;
            }
        }
        return diskSerialNumber;
    }

    public String getDiskPartNumber() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskPartNumber = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskPartNumber = diskDetail.getPartNumber();
                break;
            }
        }
        return diskPartNumber;
    }

    public String getDiskVersion() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskVersion = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                // Version, model and type are returned exactly as stored, with no formatting.
                diskVersion = diskDetail.getVersion();
                break;
            }
        }
        return diskVersion;
    }

    public String getDiskModel() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskModel = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskModel = diskDetail.getModel();
                break;
            }
        }
        return diskModel;
    }

    public String getDiskType() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskType = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskType = diskDetail.getType();
                break;
            }
        }
        return diskType;
    }

    /**
     * A matched disk with a null size gives null here, as a missing value does in the other disk
     * getters.
     */
    public String getDiskSize() {
        int componentPosition = getContext().getPosition();
        List<StorageDetail> diskDetailList = getHDDList();
        String diskSize = null;
        for (StorageDetail diskDetail : diskDetailList) {
            if (componentPosition ==
                diskDetail.getPhysicalParentRelativePosition().intValue()) {
                diskSize = diskDetail.getSize() == null ? null :
                        diskDetail.getSize().toString();
                break;
            }
        }
        return diskSize;
    }
    //----- Disk Drives Getters Ends-----//

    //------SP GETTER---------//

    public String getSPName() {
        // Each board-type getter pairs one cached component list with one of the method name
        // fields; the position lookup and the reflective read are shared by all of them, so a
        // missing component gives null through the reflection path.
        return getServerComponentAttribute(getServerTargetComponent(getSPDetailList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getSPManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getSPDetailList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getSPPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getSPDetailList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getSPSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getSPDetailList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    /**
     * Proxy service processors come from their own list, separate from the list read by the SP
     * getters above.
     */
    public String getProxySPName() {
        return getServerComponentAttribute(getServerTargetComponent(getProxySPDetailList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getProxySPManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getProxySPDetailList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getProxySPPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getProxySPDetailList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getProxySPSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getProxySPDetailList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    /**
     * CMU, CPU/memory/IO, clock board, scalability switch board and power distribution board
     * getters below follow the same pattern, each on its own cached list.
     */
    public String getCMUName() {
        return getServerComponentAttribute(getServerTargetComponent(getCMUDetailList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getCMUManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getCMUDetailList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getCMUPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getCMUDetailList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getCMUSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getCMUDetailList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    public String getCPUMemIOName() {
        return getServerComponentAttribute(getServerTargetComponent(getCPUMemIODetailList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getCPUMemIOManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getCPUMemIODetailList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getCPUMemIOPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getCPUMemIODetailList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getCPUMemIOSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getCPUMemIODetailList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    public String getClockBoardName() {
        return getServerComponentAttribute(getServerTargetComponent(getClockBoardDetailList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getClockBoardManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getClockBoardDetailList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getClockBoardPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getClockBoardDetailList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getClockBoardSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getClockBoardDetailList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    public String getScalabilitySwitchBoardName() {
        return getServerComponentAttribute(getServerTargetComponent(getScalabilitySwitchBoardList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getScalabilitySwitchBoardManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getScalabilitySwitchBoardList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getScalabilitySwitchBoardPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getScalabilitySwitchBoardList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getScalabilitySwitchBoardSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getScalabilitySwitchBoardList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    /**
     * Power distribution board data is read from getPowerDistributionBoardList, which caches the
     * server's list of that name.
     */
    public String getPowerDistributionBoardName() {
        return getServerComponentAttribute(getServerTargetComponent(getPowerDistributionBoardList(),
                                                                    getContext().getPosition()),
                                           nameMethodName);
    }

    public String getPowerDistributionBoardManufacturer() {
        return getServerComponentAttribute(getServerTargetComponent(getPowerDistributionBoardList(),
                                                                    getContext().getPosition()),
                                           manufacturerMethodName);
    }

    public String getPowerDistributionBoardPartNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getPowerDistributionBoardList(),
                                                                    getContext().getPosition()),
                                           partNumberMethodName);
    }

    public String getPowerDistributionBoardSerialNumber() {
        return getServerComponentAttribute(getServerTargetComponent(getPowerDistributionBoardList(),
                                                                    getContext().getPosition()),
                                           serialNumberMethodName);
    }

    private String getServerComponentAttribute(ServerTargetComponent serverTargetComponent,
                                               String methodName) {
        // Stays null unless the reflective call succeeds and returns a non-null value.
        String attributeValue = null;
        try {
            // The class is resolved by name on every call. getDeclaredMethod finds only methods
            // declared by ServerTargetComponent itself, not inherited ones, and only no-argument
            // ones because no parameter types are passed.
            Class c =
                Class.forName("oracle.sysman.si.extension.model.server.ServerTargetComponent");
            Method m = c.getDeclaredMethod(methodName);
            // When no component matched, the target is null and the call throws; that, like any
            // lookup or invocation failure, lands in the catch below and the method returns null.
            Object result = m.invoke(serverTargetComponent);
            if (result != null) {
                // toString makes numeric or other non-string attributes come back as text too.
                attributeValue = result.toString();
            }
        } catch (Exception e) {
            // The failure is logged at error level and the method falls through to return null, so
            // callers never see the exception.
            LOGGER.log(ADFLogger.ERROR,
                       "Error in fetching attribute value from ServerTargetComponent object");
        }
        return attributeValue;
    }

    private ServerTargetComponent getServerTargetComponent(List<ServerTargetComponent> compList,
                                                           int position) {
        // The first component whose position equals the given one wins; later entries with the
        // same position are ignored, and no match returns null.
        ServerTargetComponent serverTargetComponent = null;
        for (ServerTargetComponent comp : compList) {
            if (position ==
                comp.getPhysicalParentRelativePosition().intValue()) {
                serverTargetComponent = comp;
                break;
            }
        }
        return serverTargetComponent;
    }

    //------SP GETTER ENDS-----//
    private SystemSummaryConfig getSysSummary() {
        // Only a non-null summary is cached; when the server is missing or has no summary, the
        // field stays null and the next call asks again.
        if (sysSummary == null && getServer() != null)
            sysSummary = getServer().getSystemSummaryConfig();
        return sysSummary;
    }

    private List<CpuDetail> getCPUDetailList() {
        // The list is fetched once and reused; if the server returns null, the field stays null
        // and the next call fetches again.
        if (cpuDetailList == null)
            cpuDetailList = getServer().getCpuDetailList();
        return cpuDetailList;
    }

    private List<MemoryDetail> getMemoryDetailList() {
        if (memoryDetailList == null)
            memoryDetailList = getServer().getMemoryDetailList();
        return memoryDetailList;
    }

    private List<PowerSupplyDetail> getPowerSupplyDetailList() {
        if (powerSupplyDetailList == null)
            powerSupplyDetailList = getServer().getPowerSupplyDetailList();
        return powerSupplyDetailList;
    }

    private List<PciDeviceDetail> getPCIDeviceDetailList() {
        if (pciDeviceDetailList == null)
            pciDeviceDetailList = getServer().getPCIDeviceDetailList();
        return pciDeviceDetailList;
    }

    private PciDeviceDetail getPCIDeviceDetail() {
        // Uses the context's target name, not its position, and compares it with each device's
        // controller ID using equals, so the match is exact and case-sensitive; a null name or
        // list returns null.
        String componentName = getContext().getTargetName();
        List<PciDeviceDetail> pciDeviceDetailList = getPCIDeviceDetailList();
        if (componentName != null && pciDeviceDetailList != null) {
            for (PciDeviceDetail pciDeviceDetail : pciDeviceDetailList) {
                if (componentName.equals(pciDeviceDetail.getControllerId())) {
                    return pciDeviceDetail;
                }
            }
        }
        return null;
    }

    private List<CoolingDetail> getFanModuleList() {
        // Fan modules and plain fans are cached in separate fields, so the two getter families
        // never read each other's list.
        if (fanModuleDetailList == null)
            fanModuleDetailList = getServer().getFanModuleDetailList();
        return fanModuleDetailList;
    }

    private List<CoolingDetail> getFanList() {
        if (fanDetailList == null)
            fanDetailList = getServer().getCoolingDetailList();
        return fanDetailList;
    }

    private List<StorageDetail> getHDDList() {
        // Storage entries back all disk getters; they are read once per provider like the other
        // lists.
        if (hddDetailList == null)
            hddDetailList = getServer().getStorageDetailList();
        return hddDetailList;
    }


    public List<ServerTargetComponent> getSPDetailList() {
        // The public list getters below use the same lazy caching and are what the board getters
        // pass to getServerTargetComponent.
        if (spDetailList == null)
            spDetailList = getServer().getSPDetailList();
        return spDetailList;

    }

    public List<ServerTargetComponent> getProxySPDetailList() {
        if (proxySPDetailList == null)
            proxySPDetailList = getServer().getProxySPDetailList();
        return proxySPDetailList;
    }

    public List<ServerTargetComponent> getScalabilitySwitchBoardList() {
        // The scalability switch board list is cached in scalabilityDetailList.
        if (scalabilityDetailList == null)
            scalabilityDetailList =
                    getServer().getScalabilitySwitchBoardList();
        return scalabilityDetailList;
    }

    public List<ServerTargetComponent> getClockBoardDetailList() {
        if (clockBoardDetailList == null)
            clockBoardDetailList = getServer().getClockBoardDetailList();
        return clockBoardDetailList;
    }

    public List<ServerTargetComponent> getPowerDistributionBoardList() {
        if (powerDistributionBoardDetailList == null)
            powerDistributionBoardDetailList =
                    getServer().getPowerDistributionBoardList();
        return powerDistributionBoardDetailList;
    }

    public List<ServerTargetComponent> getCMUDetailList() {
        if (cmuDetailList == null)
            cmuDetailList = getServer().getCMUDetailList();
        return cmuDetailList;
    }

    public List<ServerTargetComponent> getCPUMemIODetailList() {
        if (cpumemioDetailList == null)
            cpumemioDetailList = getServer().getCPUMemIODetailList();
        return cpumemioDetailList;
    }


    public String getLocatorLightValue() {
        // Unlike the cached lists, the system status is read from the server on every call.
        SystemStatus status = getServer().getSystemStatus();
        String value = status == null ? null : status.getLocatorLight();
        // "on" in any letter case maps to "1"; every other value, including a missing status or a
        // null light value, maps to "0".
        if ("on".equalsIgnoreCase(value)) {
            return "1";
        } else {
            return "0";
        }
    }

    public String getStorageIP() {
        // An empty string, not null, is returned when there is no server, no port list, or no port
        // with a local address.
        String mangementIp = "";

        XServer xs = this.getServer();
        if (xs == null)
            return mangementIp;
        List<NetworkPortExtendedConfig> list =
            xs.getNetworkPortExtendedConfigList();
        if (list == null || list.isEmpty())
            return mangementIp;

        // Takes the first port, in list order, that has a non-null local address; later ports are
        // not looked at.
        for (NetworkPortExtendedConfig ip : list) {
            if (ip.getLocalIpAddress() != null) {
                mangementIp = ip.getLocalIpAddress();
                break;
            }
        }
        return mangementIp;
    }

    public String getDiskShelfIp() {
        XServer xs = this.getServer();
        String mangementIp = "";
        if (xs == null)
            return mangementIp;
        Server dsServer = null;
        // The first install-home server, when present, supplies the network ports instead of the
        // server itself.
        List<Server> serverList = xs.getServerInstallHomeList();
        // without an install home entry the server itself is used
        if (!serverList.isEmpty()) {
            dsServer = serverList.get(0);
        } else {
            dsServer = xs;
        }
        List<NetworkPortExtendedConfig> list =
            dsServer.getNetworkPortExtendedConfigList();
        if (list == null || list.isEmpty())
            return mangementIp;

        // Same first-non-null selection as getStorageIP, applied to the ports of the chosen
        // server.
        for (NetworkPortExtendedConfig ip : list) {
            if (ip.getLocalIpAddress() != null) {
                mangementIp = ip.getLocalIpAddress();
                break;
            }
        }
        return mangementIp;
    }

    private XServer getServer() {
        if (xServer == null) {
            // A new repository over the entity manager is built for each lookup; because the
            // result is cached in xServer, the lookup runs again only while it keeps returning
            // null.
            SiServerRepository serverRepo =
                    new SiServerRepository(PersistenceManager.getEntityManager());
            // A target of type oracle_si_server_map names the server directly; any other target
            // type uses the topology parent's name for the lookup.
            String targetName =
                "oracle_si_server_map".equals(getContext().getTargetType()) ?
                    getContext().getTargetName() :
                    getContext().getTopologyParentTargetName();
            // The second argument is passed as true. The returned XServer may be null, and callers
            // such as getCPUDetailList dereference it without a check.
            xServer =
                    serverRepo.getServerByTargetName(targetName, true);
        }
        return xServer;
    }
}
