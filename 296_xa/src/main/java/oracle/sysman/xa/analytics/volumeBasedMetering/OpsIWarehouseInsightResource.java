/*
 * Holds one warehouse insight resource as it appears in create and list replies: id, compartment,
 * display name, allocated CPU and storage, lifecycle state and details, and creation and update
 * times.
 */
package oracle.sysman.xa.analytics.volumeBasedMetering;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;

/**
 * JSON keys that match no property are ignored instead of failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OpsIWarehouseInsightResource {
    /**
     * NON_NULL is declared on id only; the other null fields are still written unless the mapper
     * is set otherwise.
     */
    @JsonInclude(JsonInclude.Include.NON_NULL)
    private String id;
    private String compartmentId;
    private String displayName;
    /**
     * These primitive ints read as 0 when the JSON leaves them out.
     */
    private int cpuAllocated;
    private int storageAllocatedInGBs;
    private String lifecycleState;
    private String lifecycleDetails;
    /**
     * Times are kept as the strings received; nothing here parses them.
     */
    private String timeCreated;
    private String timeUpdated;

    public OpsIWarehouseInsightResource() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setCompartmentId(String compartmentId) {
        this.compartmentId = compartmentId;
    }

    public String getCompartmentId() {
        return compartmentId;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
    public void setLifecycleState(String lifecycleState) {
        this.lifecycleState = lifecycleState;
    }

    public String getLifecycleState() {
        return lifecycleState;
    }

    public void setLifecycleDetails(String lifecycleDetails) {
        this.lifecycleDetails = lifecycleDetails;
    }

    public String getLifecycleDetails() {
        return lifecycleDetails;
    }

    public void setCpuAllocated(int cpuAllocated) {
        this.cpuAllocated = cpuAllocated;
    }

    public int getCpuAllocated() {
        return cpuAllocated;
    }

    public void setStorageAllocatedInGBs(int storageAllocatedInGBs) {
        this.storageAllocatedInGBs = storageAllocatedInGBs;
    }

    public int getStorageAllocatedInGBs() {
        return storageAllocatedInGBs;
    }

    public void setTimeCreated(String timeCreated) {
        this.timeCreated = timeCreated;
    }

    public String getTimeCreated() {
        return timeCreated;
    }

    public void setTimeUpdated(String timeUpdated) {
        this.timeUpdated = timeUpdated;
    }

    public String getTimeUpdated() {
        return timeUpdated;
    }
}
