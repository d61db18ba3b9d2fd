/*
 * Holds playback settings for a test asset as a JAXB bean: its own URI, the asset's context id and
 * URI, a script details URI and the settings themselves.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "playbackSettings")
@XmlType(propOrder = {"uri",
                      "testAssetContextId",
                      "testAssetUri",
                      "scriptDetailsUri",
                      "values"
                     })
public class PlaybackSettingsEntity {
    private String uri;
    private String testAssetContextId;
    private String testAssetUri;
    private String scriptDetailsUri;
    // The settings arrive and leave as one opaque string that this class neither parses nor
    // validates, so any structure inside it is up to whoever fills and reads it; a null value
    // drops the values element.
    private String values;

    public void setValues(String values) {
        this.values = values;
    }

    public String getValues() {
        return values;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    public void setScriptDetailsUri(String scriptDetailsUri) {
        this.scriptDetailsUri = scriptDetailsUri;
    }

    public String getScriptDetailsUri() {
        return scriptDetailsUri;
    }

    public void setTestAssetContextId(String testAssetContextId) {
        this.testAssetContextId = testAssetContextId;
    }

    public String getTestAssetContextId() {
        return testAssetContextId;
    }

    public void setTestAssetUri(String testAssetUri) {
        this.testAssetUri = testAssetUri;
    }

    public String getTestAssetUri() {
        return testAssetUri;
    }
}
