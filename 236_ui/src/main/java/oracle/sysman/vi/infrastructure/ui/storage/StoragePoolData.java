/*
 * Holds one storage pool's name, path, status, sizes and properties as a bean that pages bind to.
 * Two getters turn the sizes into client-locale text and fall back to a localized "not available"
 * message when the total size is negative.
 */
package oracle.sysman.vi.infrastructure.ui.storage;

import java.util.List;

import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.vi.infrastructure.ui.UIUtils;

public class StoragePoolData {

    private String name;
    private String poolPath;
    private String status;
    @Deprecated
    private double unreservedSize;
    /**
     * The constructor does not take this value. It stays 0.0 until setReservedSize is called.
     */
    private double reservedSize;
    private double availableSize;
    private double size;
    /**
     * Text form of the properties. It is filled on its own and is not derived from the properties
     * list.
     */
    private String propertiesStr;
    private List<String> properties;

    public StoragePoolData() {
    }

    public StoragePoolData(String name, String poolPath, String status,
                           double unreservedSize, double availableSize,
                           double size, String propertiesStr,
                           List<String> properties) {
        super();
        this.name = name;
        this.poolPath = poolPath;
        this.status = status;
        this.unreservedSize = unreservedSize;
        this.availableSize = availableSize;
        this.size = size;
        this.propertiesStr = propertiesStr;
        this.properties = properties;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }


    public void setPoolPath(String poolPath) {
        this.poolPath = poolPath;
    }

    public String getPoolPath() {
        return poolPath;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setUnreservedSize(double unreservedSize) {
        this.unreservedSize = unreservedSize;
    }

    public double getUnreservedSize() {
        return unreservedSize;
    }

    public void setAvailableSize(double availableSize) {
        this.availableSize = availableSize;
    }

    public double getAvailableSize() {
        return availableSize;
    }

    public void setSize(double size) {
        this.size = size;
    }

    public double getSize() {
        return size;
    }

    public void setProperties(List<String> properties) {
        this.properties = properties;
    }

    public List<String> getProperties() {
        return properties;
    }

    public void setPropertiesStr(String propertiesStr) {
        this.propertiesStr = propertiesStr;
    }

    public String getPropertiesStr() {
        return propertiesStr;
    }

    /**
     * A negative size means no size is known. For example, -1.0 gives the NOT_AVAILABLE message,
     * while 0.0 or more is formatted for the client locale.
     */
    public String getLocalizedTotalStoragePoolSize() {
        if (size >= 0.0) {
            return NLSUtil.formatNumber(NLSUtil.getClientLocale(), size, 2, 0);
        } else {
            return UIUtils.getLocalizedMsg("NOT_AVAILABLE");
        }
    }

    /**
     * The check uses the total size but prints reservedSize. So with size -1.0 and reservedSize
     * 5.0 the result is still NOT_AVAILABLE.
     */
    public String getLocalizedTotalUsedStoragePoolSize() {
        if (size >= 0.0) {
            return NLSUtil.formatNumber(NLSUtil.getClientLocale(), reservedSize, 2, 0);
        } else {
            return UIUtils.getLocalizedMsg("NOT_AVAILABLE");
        }
    }


    public void setReservedSize(double reservedSize) {
        this.reservedSize = reservedSize;
    }

    public double getReservedSize() {
        return reservedSize;
    }
}
