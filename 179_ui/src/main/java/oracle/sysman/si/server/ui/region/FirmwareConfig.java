/*
 * Holds one firmware component entry for display: its identifier, name, type, description,
 * version, installation date, provider, part number and release date, all as strings. Values are
 * set only through the constructor and read through getters, plus a normalized identifier used as
 * the sort key for firmware lists.
 */
package oracle.sysman.si.server.ui.region;

import java.io.Serializable;

import oracle.sysman.si.server.ui.common.ServerUIHelper;

public class FirmwareConfig implements Serializable {

    private String componentId;
    private String firmwareComponentName;
    private String type; 
    private String description;
    private String version;
    private String installationDate;
    private String provider;
    private String partNumber;
    private String releaseDate;
    
    private static final long serialVersionUID = 1L;

    public FirmwareConfig(String componentId, String firmwareComponentName, String type, String description,
                          String version, String installationDate, String provider, String partNumber, String releaseDate) {
        this.componentId = componentId;
        this.firmwareComponentName = firmwareComponentName;
        this.type = type;
        this.description = description;
        this.version = version;
        this.installationDate = installationDate;
        this.provider = provider;
        this.partNumber = partNumber;
        this.releaseDate = releaseDate;
    }

    public String getComponentId() {
        return componentId;
    }

    /**
     * A null identifier gives the empty string, so comparisons stay null-free and such entries
     * sort ahead of all others.
     */
    public String getNormalizedComponentId() {
        return componentId != null ? ServerUIHelper.normalizeName(componentId) : "";
    }


    public String getFirmwareComponentName() {
        return firmwareComponentName;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getVersion() {
        return version;
    }

    public String getInstallationDate() {
        return installationDate;
    }

    public String getProvider() {
        return provider;
    }

    public String getPartNumber() {
        return partNumber;
    }

    public String getReleaseDate() {
        return releaseDate;
    }
}
