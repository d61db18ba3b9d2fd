/*
 * Extends the storage plugin bean with a file-system type and two help strings describing extra
 * info for file-system records and file records. Every member is a plain field accessor: nothing
 * validates, defaults or copies the values.
 */
package oracle.sysman.vt.ovm.integration.beans.storage;

public class EMFileSystemPlugin extends EMStoragePlugin {
    
    private static final long serialVersionUID = -4644773701862812438L;
    /**
     * Null until setEMFileSystemType is called; no default type is assigned.
     */
    private EMFileSystemType emFileSystemType;
    /**
     * Help text for the extra info on file-system records, kept apart from the per-file text
     * below.
     */
    private String pluginFileSystemRecordExtraInfoHelp;
    /**
     * Help text for the extra info on individual file records.
     */
    private String pluginFileRecordExtraInfoHelp;

    /**
     * Sets the emFileSystemType property.
     */
    public void setEMFileSystemType(final EMFileSystemType emFileSystemType) {
        // Stores the value as given; passing null clears the type.
        this.emFileSystemType = emFileSystemType;
    }

    /**
     * Gets the emFileSystemType property.
     */
    public EMFileSystemType getEMFileSystemType() {
        return emFileSystemType;
    }

    /**
     * Sets the pluginFileSystemRecordExtraInfoHelp property.
     */
    public void setPluginFileSystemRecordExtraInfoHelp(final String pluginFileSystemRecordExtraInfoHelp) {
        this.pluginFileSystemRecordExtraInfoHelp = pluginFileSystemRecordExtraInfoHelp;
    }

    /**
     * Gets the pluginFileSystemRecordExtraInfoHelp property.
     */
    public String getPluginFileSystemRecordExtraInfoHelp() {
        return pluginFileSystemRecordExtraInfoHelp;
    }

    /**
     * Sets the pluginFileRecordExtraInfoHelp property.
     */
    public void setPluginFileRecordExtraInfoHelp(final String pluginFileRecordExtraInfoHelp) {
        this.pluginFileRecordExtraInfoHelp = pluginFileRecordExtraInfoHelp;
    }

    /**
     * Gets the pluginFileRecordExtraInfoHelp property.
     */
    public String getPluginFileRecordExtraInfoHelp() {
        return pluginFileRecordExtraInfoHelp;
    }

}
