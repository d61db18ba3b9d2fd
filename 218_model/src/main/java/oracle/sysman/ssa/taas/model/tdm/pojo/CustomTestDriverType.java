/*
 * Holds the settings of a custom test driver type as named properties on top of TestDriverType: a
 * working directory, a results directory, a description, and six uploaded files (pre-execution,
 * execution, monitoring, post-execution and stop scripts plus a custom properties file). Each file
 * is kept as two properties: a name property that marks it as uploaded, and a file property
 * holding its bytes as a BlobDomain. Setting file bytes records that key in a set of changed
 * large-object properties, which a save can check with isLobPropertyChanged and reset with
 * cleanAfterSaved. storeProperty copies one property into a database row, choosing type code and
 * column by the value's type.
 */
package oracle.sysman.ssa.taas.model.tdm.pojo;

import java.sql.SQLException;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;

import oracle.jbo.domain.BlobDomain;
import oracle.jbo.domain.Number;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;
import oracle.sysman.ssa.taas.model.base.IPropertyRow;
import oracle.sysman.ssa.taas.model.base.PropertyType;
import oracle.sysman.ssa.taas.model.tdm.view.TestDriverTypePropertyVORowImpl;

public class CustomTestDriverType extends TestDriverType {
    
    /**
     * Keys of file properties whose bytes were set since the last cleanAfterSaved; the Data
     * setters add to it even when passed null, so clearing a file also counts as a change.
     */
    private Set<String> m_changedLobProps = new HashSet<String>();

    public CustomTestDriverType() {
        super();
    }

    public static final String PROP_EXEC_DIRECTIVE_URN = "EXEC_DIRECTIVE_URN";
    public static final String PROP_LAUNCH_DIRECTIVE_URN = "LAUNCH_DIRECTIVE_URN";
    public static final String PROP_EXEC_MONITORING_DIRECTIVE_URN =
        "EXEC_MONITOR_DIRECTIVE_URN";
    public static final String PROP_POST_EXEC_DIRECTIVE_URN = "POST_EXEC_DIRECTIVE_URN";
    public static final String PROP_STOP_EXEC_DIRECTIVE_URN = "STOP_DIRECTIVE_URN";
    /**
     * The working directory, results directory and description keys are private and reached only
     * through their getters and setters.
     */
    private static final String PROP_WORKING_DIR = "WORKING_DIR";
    private static final String PROP_RESULTS_DIR = "RESULTS_DIR";
    public static final String PROP_CUSTOM_PROPS_FILE_URN = "CUSTOM_PROPS_FILE_URN";
    private static final String PROP_DESCRIPION = "DESCRIPTION";

    /**
     * For each uploaded file a _NAME key holds its file name and the matching _FILE key below
     * holds its bytes; only the name decides whether the file counts as uploaded.
     */
    public static final String PROP_EXEC_DIRECTIVE_NAME = "EXEC_DIRECTIVE_NAME";
    public static final String PROP_LAUNCH_DIRECTIVE_NAME = "LAUNCH_DIRECTIVE_NAME";
    public static final String PROP_EXEC_MONITORING_DIRECTIVE_NAME =
        "EXEC_MONITOR_DIRECTIVE_NAME";
    public static final String PROP_POST_EXEC_DIRECTIVE_NAME = "POST_EXEC_DIRECTIVE_NAME";
    public static final String PROP_STOP_EXEC_DIRECTIVE_NAME = "STOP_DIRECTIVE_NAME";
    public static final String PROP_CUSTOM_PROPS_FILE_NAME = "CUSTOM_PROPS_FILE_NAME";

    public static final String PROP_EXEC_DIRECTIVE_FILE = "EXEC_DIRECTIVE_FILE";
    public static final String PROP_LAUNCH_DIRECTIVE_FILE = "LAUNCH_DIRECTIVE_FILE";
    public static final String PROP_EXEC_MONITORING_DIRECTIVE_FILE =
        "EXEC_MONITOR_DIRECTIVE_FILE";
    public static final String PROP_POST_EXEC_DIRECTIVE_FILE = "POST_EXEC_DIRECTIVE_FILE";
    public static final String PROP_STOP_EXEC_DIRECTIVE_FILE = "STOP_DIRECTIVE_FILE";
    public static final String PROP_CUSTOM_PROPS_FILE_FILE = "CUSTOM_PROPS_FILE_FILE";

    public String getWorkingDir() {
        return getString(PROP_WORKING_DIR);
    }

    public void setWorkingDir(String value) {
        setProperty(PROP_WORKING_DIR, value);
    }

    public String getResultsDir() {
        return getString(PROP_RESULTS_DIR);
    }

    public void setResultsDir(String value) {
        setProperty(PROP_RESULTS_DIR, value);
    }

    public String getDescription() {
        return getString(PROP_DESCRIPION);
    }

    public void setDescription(String value) {
        setProperty(PROP_DESCRIPION, value);
    }

    /**
     * True once a file name is stored, whether or not any bytes were set.
     */
    public boolean isPreExecutionScriptUploaded() {
        return getString(PROP_LAUNCH_DIRECTIVE_NAME) != null;
    }

    /**
     * Carries no bytes itself: the result holds this type's id, the key of the bytes property and
     * the file name, and reads the bytes only when its input stream is requested.
     */
    public CustomTestDriverTypeUploadedFile getPreExecutionScript() {
        if (!isPreExecutionScriptUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(), PROP_LAUNCH_DIRECTIVE_FILE,
                                                    getString(PROP_LAUNCH_DIRECTIVE_NAME));
    }

    /**
     * Sets only the file name; the bytes are stored separately through setPreExecutionScriptData.
     */
    public void setPreExecutionScript(String name) {
        setProperty(PROP_LAUNCH_DIRECTIVE_NAME, name);
    }

    public void setPreExecutionScriptData(byte[] data) {
        // Wraps the bytes in a BlobDomain, or stores null when data is null; either way the key is
        // marked changed.
        setProperty(PROP_LAUNCH_DIRECTIVE_FILE, data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_LAUNCH_DIRECTIVE_FILE);
    }

    public boolean isExecutionScriptUploaded() {
        return getString(PROP_EXEC_DIRECTIVE_NAME) != null;
    }

    /**
     * Same pattern as the pre-execution script, using the EXEC_DIRECTIVE name and file keys.
     */
    public CustomTestDriverTypeUploadedFile getExecutionScript() {
        if (!isExecutionScriptUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(), PROP_EXEC_DIRECTIVE_FILE,
                                                    getString(PROP_EXEC_DIRECTIVE_NAME));
    }

    public void setExecutionScript(String name) {
        setProperty(PROP_EXEC_DIRECTIVE_NAME, name);
    }

    public void setExecutionScriptData(byte[] data) {
        setProperty(PROP_EXEC_DIRECTIVE_FILE, data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_EXEC_DIRECTIVE_FILE);
    }

    public boolean isExecutionMonitorScriptUploaded() {
        return getString(PROP_EXEC_MONITORING_DIRECTIVE_NAME) != null;
    }

    /**
     * Same pattern, using the EXEC_MONITOR_DIRECTIVE name and file keys.
     */
    public CustomTestDriverTypeUploadedFile getExecutionMonitorScript() {
        if (!isExecutionMonitorScriptUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(),
                                                    PROP_EXEC_MONITORING_DIRECTIVE_FILE,
                                                    getString(PROP_EXEC_MONITORING_DIRECTIVE_NAME));
    }

    public void setExecutionMonitorScript(String name) {
        setProperty(PROP_EXEC_MONITORING_DIRECTIVE_NAME, name);
    }

    public void setExecutionMonitorScriptData(byte[] data) {
        setProperty(PROP_EXEC_MONITORING_DIRECTIVE_FILE,
                    data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_EXEC_MONITORING_DIRECTIVE_FILE);
    }

    public boolean isPostExecutionScriptUploaded() {
        return getString(PROP_POST_EXEC_DIRECTIVE_NAME) != null;
    }

    /**
     * Same pattern, using the POST_EXEC_DIRECTIVE name and file keys.
     */
    public CustomTestDriverTypeUploadedFile getPostExecutionScript() {
        if (!isPostExecutionScriptUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(), PROP_POST_EXEC_DIRECTIVE_FILE,
                                                    getString(PROP_POST_EXEC_DIRECTIVE_NAME));
    }

    public void setPostExecutionScript(String name) {
        setProperty(PROP_POST_EXEC_DIRECTIVE_NAME, name);
    }

    public void setPostExecutionScriptData(byte[] data) {
        setProperty(PROP_POST_EXEC_DIRECTIVE_FILE, data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_POST_EXEC_DIRECTIVE_FILE);
    }

    public boolean isStopExecutionScriptUploaded() {
        return getString(PROP_STOP_EXEC_DIRECTIVE_NAME) != null;
    }

    /**
     * Same pattern, using the STOP_DIRECTIVE name and file keys.
     */
    public CustomTestDriverTypeUploadedFile getStopExecutionScript() {
        if (!isStopExecutionScriptUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(), PROP_STOP_EXEC_DIRECTIVE_FILE,
                                                    getString(PROP_STOP_EXEC_DIRECTIVE_NAME));
    }

    public void setStopExecutionScript(String name) {
        setProperty(PROP_STOP_EXEC_DIRECTIVE_NAME, name);
    }

    public void setStopExecutionScriptData(byte[] data) {
        setProperty(PROP_STOP_EXEC_DIRECTIVE_FILE, data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_STOP_EXEC_DIRECTIVE_FILE);
    }

    public boolean isCustomPropsFileUploaded() {
        return getString(PROP_CUSTOM_PROPS_FILE_NAME) != null;
    }

    /**
     * Same pattern, using the CUSTOM_PROPS_FILE name and file keys.
     */
    public CustomTestDriverTypeUploadedFile getCustomPropsFile() {
        if (!isCustomPropsFileUploaded()) {
            return null;
        }
        return new CustomTestDriverTypeUploadedFile(this.getId(), PROP_CUSTOM_PROPS_FILE_FILE,
                                                    getString(PROP_CUSTOM_PROPS_FILE_NAME));
    }

    public void setCustomPropsFile(String name) {
        setProperty(PROP_CUSTOM_PROPS_FILE_NAME, name);
    }

    public void setCustomPropsFileData(byte[] data) {
        setProperty(PROP_CUSTOM_PROPS_FILE_FILE, data != null ? new BlobDomain(data) : null);
        m_changedLobProps.add(PROP_CUSTOM_PROPS_FILE_FILE);
    }

    /**
     * Lets a save write a large-object column only when its bytes were set since the last
     * cleanAfterSaved; for example, after only setExecutionScriptData this is true for
     * EXEC_DIRECTIVE_FILE and false for the other file keys.
     */
    public boolean isLobPropertyChanged(String propertyName) {
        return m_changedLobProps.contains(propertyName);
    }

    /**
     * Call after the properties are persisted; otherwise the next save still sees the same files
     * as changed.
     */
    public void cleanAfterSaved() {
        m_changedLobProps.clear();
    }

    /**
     * Returns false and leaves the row untouched when the property has no value; otherwise sets
     * the property name and returns true, even for values it writes nothing else for.
     */
    public boolean storeProperty(String key, IPropertyRow row) throws SQLException {
        Object propValue = this.getProperty(key);
        if (propValue == null)
            return false;
        row.setPropName(key);
        
        // The value's type picks the PROP_TYPE code and the value column used below.
        PropertyType pt = PropertyType.getValueType(propValue);
        // A ClobDomain value leaves the row with only its name set: no type code or value is
        // written.
        if( pt == PropertyType.ClobDomain )
        {
            return true;
        }
        else if( pt == PropertyType.BlobDomain )
        {
            row.setPropType(new Number(PropertyType.BlobDomain.getValue()));
            ((TestDriverTypePropertyVORowImpl)row).setPropValueBlob((BlobDomain)propValue);
            return true;
        }
        else if (pt == PropertyType.String)
        {
            row.setPropType(new Number(PropertyType.String.getValue()));
            row.setPropValueStr(propValue.toString());

        }
        else if (pt == PropertyType.Date)
        {
            // A java.util.Date is wrapped in an EMDate and an EMDate is passed as is; any other
            // value of this kind leaves only the name set.
            if(propValue instanceof Date)
            {
                row.setPropType(new Number(PropertyType.Date.getValue()));
                row.setPropValueDate(new EMDate(((Date)propValue)));
            }
            else if (propValue instanceof EMDate)
            {
                row.setPropType(new Number(PropertyType.Date.getValue()));
                row.setPropValueDate(((EMDate)propValue));
            }
        }
        else if (pt == PropertyType.Number)
        {
            row.setPropType(new Number(PropertyType.Number.getValue()));
            // The Number type code is set first; Java numbers are converted to a jbo Number, a
            // Boolean becomes 1 for true and 0 for false, and a jbo Number is passed as is, so
            // Boolean.TRUE stores 1.
            if (propValue instanceof java.lang.Number)
                row.setPropValueNumber(new Number(propValue));
            else if (propValue instanceof Boolean)
            {
                Boolean temp = (Boolean)propValue;
                row.setPropValueNumber(new Number(temp.booleanValue() ? 1 : 0));
            }
            else if (propValue instanceof Number)
                row.setPropValueNumber(((Number)propValue));
        }
        else
        {
            // Any other kind is stored as its toString text under the String type code.
            row.setPropType(new Number(PropertyType.String.getValue()));
            row.setPropValueStr(propValue.toString());
        }
        return true;
    }
    
    /**
     * Maps each script slot to the lowercase name getScript accepts; the custom properties file
     * has no entry.
     */
    public enum ScriptType {
        PRE_SCRIPT("prescript"), RUN_SCRIPT("runscript"), MONITOR_SCRIPT("monitorscript"), POST_SCRIPT("postscript"), STOP_SCRIPT("stopscript");
        private String scriptTypeName;
        ScriptType(String sName)
        {
            this.scriptTypeName = sName;
        }
        
        public String getScriptTypeName()
        {
            return this.scriptTypeName;
        }
    }
    
    /**
     * Compares scType case-sensitively, so "runscript" returns the execution script while
     * "RunScript" or any unknown name returns null; a null scType throws NullPointerException.
     */
    public CustomTestDriverTypeUploadedFile getScript(String scType)
    {
        if (scType.equals(ScriptType.PRE_SCRIPT.getScriptTypeName()))
            return this.getPreExecutionScript();
        else if (scType.equals(ScriptType.RUN_SCRIPT.getScriptTypeName()))
            return this.getExecutionScript();
        else if (scType.equals(ScriptType.MONITOR_SCRIPT.getScriptTypeName()))
            return this.getExecutionMonitorScript();
        else if (scType.equals(ScriptType.POST_SCRIPT.getScriptTypeName()))
            return this.getPostExecutionScript();
        else if (scType.equals(ScriptType.STOP_SCRIPT.getScriptTypeName()))
            return this.getStopExecutionScript();
        else
            return null;
    }

}
