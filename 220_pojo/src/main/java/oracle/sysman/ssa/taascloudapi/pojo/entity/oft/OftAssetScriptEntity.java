/*
 * Holds the data for one test asset's scripts as a JAXB-bound bean. It carries a self URI, the
 * asset's context id and URI, the list of script entities, and the URLs found inside those
 * scripts. It also carries URIs pointing to the CSV databanks, playback settings and database
 * databanks. JAXB reads and writes it through the getter and setter pairs, and emits elements in
 * the propOrder sequence rather than in field or method order.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * When propOrder is given, JAXB requires every mapped property to appear in it, so a new getter
 * and setter pair must also be added to this list or creating the JAXB context fails.
 */
@XmlRootElement(name = "oftAssetScript")
@XmlType(propOrder = {"uri",
                      "testAssetContextId",
                      "testAssetUri",
                      "scripts",
                      "urlsInsideScripts",
                      "csvDatabanksUri",
                      "playbackSettingsUri",
                      "dbDatabanksUri"
                    })
public class OftAssetScriptEntity {
    private String uri;
    private String testAssetContextId;
    private String testAssetUri;
    private List<OftScriptEntity> scripts;
    private List<String> urlsInsideScripts;
    private String csvDatabanksUri;
    private String playbackSettingsUri;
    private String dbDatabanksUri;

    public void setUri(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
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

    // Stores the caller's list itself, so later changes to that list show up here; a null list
    // produces no script elements when marshalled.
    public void setScripts(List<OftScriptEntity> scripts) {
        this.scripts = scripts;
    }

    public List<OftScriptEntity> getScripts() {
        return scripts;
    }

    public void setCsvDatabanksUri(String csvDatabanksUri) {
        this.csvDatabanksUri = csvDatabanksUri;
    }

    public String getCsvDatabanksUri() {
        return csvDatabanksUri;
    }

    public void setPlaybackSettingsUri(String playbackSettingsUri) {
        this.playbackSettingsUri = playbackSettingsUri;
    }

    public String getPlaybackSettingsUri() {
        return playbackSettingsUri;
    }

    public void setDbDatabanksUri(String dbDatabanksUri) {
        this.dbDatabanksUri = dbDatabanksUri;
    }

    public String getDbDatabanksUri() {
        return dbDatabanksUri;
    }

    public void setUrlsInsideScripts(List<String> urlsInsideScripts) {
        this.urlsInsideScripts = urlsInsideScripts;
    }

    public List<String> getUrlsInsideScripts() {
        return urlsInsideScripts;
    }

}
