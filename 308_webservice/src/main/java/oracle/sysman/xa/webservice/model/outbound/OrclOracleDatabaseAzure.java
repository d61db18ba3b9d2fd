/*
 * Jackson-mapped holder for four values under PascalCase JSON keys, with plain getters and
 * setters; a key missing from the JSON leaves its field null.
 */
package oracle.sysman.xa.webservice.model.outbound;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.UUID;

public class OrclOracleDatabaseAzure {
    /**
     * Kept as a free-form String, unlike AzureSubscriptionId below, so any text is accepted here.
     */
    @JsonProperty("SubscriptionId")
    private String subscriptionID;
    @JsonProperty("AzureAvailabilityZone")
    private String azureAvailabilityZone;
    /**
     * Typed as UUID, so Jackson parses the JSON string into a UUID; text not in UUID form makes
     * deserialization fail instead of being stored.
     */
    @JsonProperty("AzureSubscriptionId")
    private UUID azureSubscriptionID;
    @JsonProperty("AzureResourceGroup")
    private String azureResourceGroup;

    public void setSubscriptionID(String subscriptionID) {
        this.subscriptionID = subscriptionID;
    }

    public String getSubscriptionID() {
        return subscriptionID;
    }

    public void setAzureAvailabilityZone(String azureAvailabilityZone) {
        this.azureAvailabilityZone = azureAvailabilityZone;
    }

    public String getAzureAvailabilityZone() {
        return azureAvailabilityZone;
    }

    public void setAzureSubscriptionID(UUID azureSubscriptionID) {
        this.azureSubscriptionID = azureSubscriptionID;
    }

    public UUID getAzureSubscriptionID() {
        return azureSubscriptionID;
    }

    public void setAzureResourceGroup(String azureResourceGroup) {
        this.azureResourceGroup = azureResourceGroup;
    }

    public String getAzureResourceGroup() {
        return azureResourceGroup;
    }
}
