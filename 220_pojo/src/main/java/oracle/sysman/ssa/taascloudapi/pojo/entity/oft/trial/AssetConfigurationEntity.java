/*
 * Describes how one asset runs inside a trial, as a JAXB bean. It holds three run-control flags,
 * inline lists of playback settings, CSV databanks and database databanks, and a URI for each of
 * those three groups. The lists and the URIs are independent fields: nothing here keeps them
 * consistent or requires one form over the other. JAXB writes the elements in propOrder sequence,
 * flags first.
 */
package oracle.sysman.ssa.taascloudapi.pojo.entity.oft.trial;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement(name = "assetConfiguration")
@XmlType(propOrder = {"runAlways",
                      "continueOnWarning",
                      "continueOnError",
                      "playbackSettings",
                      "csvDatabanks",
                      "databaseDatabanks",
                      "playbackSettingsUri",
                      "csvDatabanksUri",
                      "dbDatabanksUri"})
public class AssetConfigurationEntity {
    // Primitive booleans default to false and are always written, so a configuration built without
    // calling the setters marshals all three flags as false rather than omitting them.
    private boolean runAlways;
    private boolean continueOnWarning;
    private boolean continueOnError;
    private List<PlaybackSettingEntity> playbackSettings;
    private List<CsvDatabankEntity> csvDatabanks;
    private List<DbDatabankEntity> databaseDatabanks;
    private String playbackSettingsUri;
    private String csvDatabanksUri;
    private String dbDatabanksUri;

    public void setRunAlways(boolean runAlways) {
        this.runAlways = runAlways;
    }

    // JAXB pairs this is-prefixed getter with setRunAlways to form the runAlways property named in
    // propOrder; renaming either method breaks that match.
    public boolean isRunAlways() {
        return runAlways;
    }

    public void setContinueOnWarning(boolean continueOnWarning) {
        this.continueOnWarning = continueOnWarning;
    }

    public boolean isContinueOnWarning() {
        return continueOnWarning;
    }

    public void setContinueOnError(boolean continueOnError) {
        this.continueOnError = continueOnError;
    }

    public boolean isContinueOnError() {
        return continueOnError;
    }

    // Keeps the caller's list reference, so edits to that list after the call are visible here and
    // in the marshalled output.
    public void setPlaybackSettings(List<PlaybackSettingEntity> playbackSettings) {
        this.playbackSettings = playbackSettings;
    }

    public List<PlaybackSettingEntity> getPlaybackSettings() {
        return playbackSettings;
    }

    public void setCsvDatabanks(List<CsvDatabankEntity> csvDatabanks) {
        this.csvDatabanks = csvDatabanks;
    }

    public List<CsvDatabankEntity> getCsvDatabanks() {
        return csvDatabanks;
    }

    public void setDatabaseDatabanks(List<DbDatabankEntity> databaseDatabanks) {
        this.databaseDatabanks = databaseDatabanks;
    }

    public List<DbDatabankEntity> getDatabaseDatabanks() {
        return databaseDatabanks;
    }

    public void setPlaybackSettingsUri(String playbackSettingsUri) {
        this.playbackSettingsUri = playbackSettingsUri;
    }

    public String getPlaybackSettingsUri() {
        return playbackSettingsUri;
    }

    public void setCsvDatabanksUri(String csvDatabanksUri) {
        this.csvDatabanksUri = csvDatabanksUri;
    }

    public String getCsvDatabanksUri() {
        return csvDatabanksUri;
    }

    public void setDbDatabanksUri(String dbDatabanksUri) {
        this.dbDatabanksUri = dbDatabanksUri;
    }

    public String getDbDatabanksUri() {
        return dbDatabanksUri;
    }

}
