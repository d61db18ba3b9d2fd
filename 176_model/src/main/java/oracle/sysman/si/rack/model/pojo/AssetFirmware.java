/*
 * Holds one firmware record of a rack asset as an immutable row, copying each field out of a
 * FirmwareInfoConfig together with a separately supplied asset model. compareTo gives a sort order
 * by target, target type, asset model, firmware type and description.
 */
package oracle.sysman.si.rack.model.pojo;

import oracle.sysman.emInternalSDK.si.target.metrics.FirmwareInfoConfig;

public class AssetFirmware implements Comparable<AssetFirmware> {

    private final String targetName;
    private final String targetDisplayName;
    private final String targetType;
    private final String assetModel;
    private final String componentId;
    private final String type;
    private final String description;
    private final String version;
    private final String installationDate;
    private final String provider;
    private final String partNumber;
    private final String releaseDate;

    /**
     * The config's getTarget() result is dereferenced for the display name, so it must be
     * non-null; every other field is stored as returned, nulls included.
     */
    public AssetFirmware(FirmwareInfoConfig firmwareInfoConfig, String assetModel) {
        this.targetName = firmwareInfoConfig.getCmTargetName();
        this.targetDisplayName = firmwareInfoConfig.getTarget().getDisplayName();
        this.targetType = firmwareInfoConfig.getCmTargetType();
        this.assetModel = assetModel;
        this.componentId = firmwareInfoConfig.getComponentId();
        this.type = firmwareInfoConfig.getType();
        this.description = firmwareInfoConfig.getDescription();
        this.version = firmwareInfoConfig.getVersion();
        this.installationDate = firmwareInfoConfig.getInstallationDate();
        this.provider = firmwareInfoConfig.getProvider();
        this.partNumber = firmwareInfoConfig.getPartNumber();
        this.releaseDate = firmwareInfoConfig.getReleaseDate();
    }

    public String getTargetName() { return targetName; }
    public String getTargetDisplayName() { return targetDisplayName; }
    public String getTargetType() { return targetType; }
    public String getAssetModel() { return assetModel; }
    public String getComponentId() { return componentId; }
    public String getType() { return type; }
    public String getDescription() { return description; }
    public String getVersion() { return version; }
    public String getInstallationDate() { return installationDate; }
    public String getProvider() { return provider; }
    public String getPartNumber() { return partNumber; }
    public String getReleaseDate() { return releaseDate; }

    @Override
    public int compareTo(AssetFirmware o) {
        int c;
        // Display names are compared only when both sides have one; for example, "db1" against
        // null falls through to comparing target names, which then must both be non-null.
        if(getTargetDisplayName() != null && o.getTargetDisplayName() != null) {
            if((c=getTargetDisplayName().compareTo(o.getTargetDisplayName())) != 0) {
                return c;
            }
        } else { // fallback to name when a display name is missing
            if((c=getTargetName().compareTo(o.getTargetName())) != 0) {
                return c;
            }
        }
        // Target type has no null check, so both sides must carry one.
        if((c=getTargetType().compareTo(o.getTargetType())) != 0) {
            return c;
        }
        // Model, type and description each count only when both sides are non-null; a null on
        // either side ties that key and moves on to the next.
        if(getAssetModel() != null && o.getAssetModel() != null) {
            if((c=getAssetModel().compareTo(o.getAssetModel())) != 0) {
                return c;
            }
        }
        if(getType() != null && o.getType() != null) {
            if((c=getType().compareTo(o.getType())) != 0) {
                return c;
            }
        }
        if(getDescription() != null && o.getDescription() != null) {
            if((c=getDescription().compareTo(o.getDescription())) != 0) {
                return c;
            }
        }
        // Version, dates, provider, part number and component id never take part, so records
        // differing only in those compare as 0.
        return 0;
    }
}
