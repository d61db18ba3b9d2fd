// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the context (the target shown, its position and topology parent) the hardware view sets on it (setContext; blank until set) and hands it back; the rest does no real work.
package oracle.sysman.emInternalSDK.core.hwview.model.pojo.provider;

public class DataProvider {
    public DataProvider() {}
    public java.lang.String getCPUEnabledCores() { return null; }
    public java.lang.String getCPUName() { return null; }
    public java.lang.String getCPUPartNumber() { return null; }
    public java.lang.String getCPUSerialNumber() { return null; }
    public java.lang.String getCPUTotalCores() { return null; }
    private oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context = new oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters();
    public oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters getContext() { return context; }
    public void setContext(oracle.sysman.emInternalSDK.core.hwview.model.pojo.HwViewContextParameters context) { this.context = context; }
    public java.lang.String getDiskManufacturer() { return null; }
    public java.lang.String getDiskName() { return null; }
    public java.lang.String getDiskPartNumber() { return null; }
    public java.lang.String getDiskSerialNumber() { return null; }
    public java.lang.String getFanManufacturer() { return null; }
    public java.lang.String getFanName() { return null; }
    public java.lang.String getFanPartNumber() { return null; }
    public java.lang.String getFanSerialNumber() { return null; }
    public java.lang.String getLocatorLightValue() { return null; }
    public java.lang.String getMemoryManufacturer() { return null; }
    public java.lang.String getMemoryName() { return null; }
    public java.lang.String getMemoryPartNumber() { return null; }
    public java.lang.String getMemorySerialNumber() { return null; }
    public java.lang.String getMemorySize() { return null; }
    public java.lang.String getPowerSerialNumber() { return null; }
    public java.lang.String getPowerSupplyManufacturer() { return null; }
    public java.lang.String getPowerSupplyName() { return null; }
    public java.lang.String getPowerSupplyPartNumber() { return null; }
    public java.lang.String getServerArchitecture() { return null; }
    public java.lang.String getServerManufacturer() { return null; }
    public java.lang.String getServerName() { return null; }
    public java.lang.String getServerPartNumber() { return null; }
    public java.lang.String getServerSerialNumber() { return null; }
    public java.lang.String getSlotName() { return null; }
    public java.lang.String getSlotPartNumber() { return null; }
    public java.lang.String getSlotSerialNumber() { return null; }
    public java.lang.String getStorageServerIp() { return null; }
    public java.lang.String getStorageServerModel() { return null; }
    public void init() {}
}
