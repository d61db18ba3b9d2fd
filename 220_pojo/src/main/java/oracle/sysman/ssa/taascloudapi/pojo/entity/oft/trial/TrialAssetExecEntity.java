/*
 * Ties one asset's execution to a trial as a JAXB bean. It holds URIs and context ids for the
 * execution itself, the trial and the asset. It also nests an AssetConfigurationEntity for how the
 * asset runs and an AssetResultEntity for how it went. Both nested objects are written inline as
 * child elements named configuration and executionResult, not under their own root element names.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "oftTrialAssetExecution")
@XmlType(propOrder = {"uri",
                      "contextId",
                      "trialContextId",
                      "trialUri",
                      "assetContextId",
                      "assetUri",
                      "configuration",
                      "executionResult"
                     })
public class TrialAssetExecEntity {
    private String uri;
    private String contextId;
    private String trialContextId;
    private String trialUri;
    private String assetContextId;
    private String assetUri;
    // Held by reference, since the setters keep the objects passed in, so changing a configuration
    // or result after setting it changes what this execution marshals; either may be null, and its
    // element is then left out.
    private AssetConfigurationEntity configuration;
    private AssetResultEntity executionResult;

    public void setAssetContextId(String assetContextId) {
        this.assetContextId = assetContextId;
    }

    public String getAssetContextId() {
        return assetContextId;
    }

    public void setConfiguration(AssetConfigurationEntity configuration) {
        this.configuration = configuration;
    }

    public AssetConfigurationEntity getConfiguration() {
        return configuration;
    }

    public void setExecutionResult(AssetResultEntity executionResult) {
        this.executionResult = executionResult;
    }

    public AssetResultEntity getExecutionResult() {
        return executionResult;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setTrialContextId(String trialContextId) {
        this.trialContextId = trialContextId;
    }

    public String getTrialContextId() {
        return trialContextId;
    }

    public void setTrialUri(String trialUri) {
        this.trialUri = trialUri;
    }

    public String getTrialUri() {
        return trialUri;
    }

    public void setAssetUri(String assetUri) {
        this.assetUri = assetUri;
    }

    public String getAssetUri() {
        return assetUri;
    }

    public void setContextId(String contextId) {
        this.contextId = contextId;
    }

    public String getContextId() {
        return contextId;
    }

}
