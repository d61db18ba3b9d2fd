package oracle.sysman.platform.runbooks.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Export Runbook class that has extra metadata for OOB content creation
 */
@JsonPropertyOrder({"internalName", "displayName", "contextType", "description", "createdBy", "timeCreated",
        "variables", "displayMetadata", "stepsMetadata", "steps", "recommendationMetadata",
        "displayNameNlsId", "descriptionNlsId","resourceBundleName", "pluginId", "exportFormatVersion", "checksum"})
@JsonIgnoreProperties(ignoreUnknown = true)
public class OOBRunbook extends ExportedRunbook {
    // Copied from the source runbook along with the NLS ids, bundle name and plugin id.
    private String internalName;

    // Use these three if OOB runbook is created
    private String displayNameNlsId;
    private String descriptionNlsId;
    private String resourceBundleName;

    // plug in id referenced by runbooks
    private String pluginId;

    /**
     * Instantiates a new empty OOBRunbook
     */
    public OOBRunbook() {
        super();
    }

    // A null runbook gives only what the superclass constructor yields, with every OOB field left
    // null.
    public OOBRunbook(Runbook runbook) {
        super(runbook);

        if (runbook != null) {
            setInternalName(runbook.getInternalName());
            setDisplayNameNlsId(runbook.getDisplayNameNlsId());
            setDescriptionNlsId(runbook.getDescriptionNlsId());
            setResourceBundleName(runbook.getResourceBundleName());
            setPluginId(runbook.getPluginId());
        }
    }

    /**
     * Excluded from the OOB checksum
     * @return displayNameNlsId
     */
    public String getDisplayNameNlsId() {
        return displayNameNlsId;
    }

    /**
     * Use this one for OOB runbook creation
     * @param displayNameNlsId
     */
    public void setDisplayNameNlsId(String displayNameNlsId) {
        this.displayNameNlsId = displayNameNlsId;
    }

    /**
     * Excluded from the OOB checksum
     * @return descriptionNlsId
     */
    public String getDescriptionNlsId() {
        return descriptionNlsId;
    }

    /**
     * Use this one for OOB runbook creation
     * @param descriptionNlsId
     */
    public void setDescriptionNlsId(String descriptionNlsId) {
        this.descriptionNlsId = descriptionNlsId;
    }

    /**
     * Use this one for OOB runbook creation
     * @return resourceBundleName
     */
    public String getResourceBundleName() {
        return resourceBundleName;
    }

    /**
     * Use this one for OOB runbook creation
     * @param resourceBundleName
     */
    public void setResourceBundleName(String resourceBundleName) {
        this.resourceBundleName = resourceBundleName;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getPluginId() {
        return pluginId;
    }

    public void setPluginId(String pluginId) {
        this.pluginId = pluginId;
    }

    // elements that are excluded from the checksum calculation for OOB runbooks
    private static final List<String> oobElementsToExcludeFromChecksum = Arrays.asList(
            "displayNameNlsId", "descriptionNlsId", "resourceBundleName");

    // Returns a fresh list each time, holding the inherited exclusions followed by the three OOB
    // names, so callers may change it without touching either source. If the parent list holds two
    // names, the result holds five.
    public static List<String> getElementsToExcludeFromChecksum() {
        ArrayList<String> elementsToExclude = new ArrayList<>(ExportedRunbook.getElementsToExcludeFromChecksum());
        elementsToExclude.addAll(oobElementsToExcludeFromChecksum);
        return elementsToExclude;
    }

}
