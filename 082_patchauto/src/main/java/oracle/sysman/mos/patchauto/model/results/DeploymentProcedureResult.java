/*
 * Groups a list of procedure names with four string-keyed maps holding an owner, a Boolean flag, a
 * customization URL and a display name, all set and read through plain accessors.
 */
package oracle.sysman.mos.patchauto.model.results;

import java.util.List;
import java.util.Map;

public class DeploymentProcedureResult {
    /**
     * No field is initialized and there is no constructor taking values, so every getter returns
     * null until its setter has been called.
     */
    private List<String> procNameList;
    private Map<String, String> procOwnerMap;
    private Map<String, Boolean> isOracleMap;
    private Map<String, String> customizationURLMap;
    private Map<String, String> nameDisplayMap;

    public void setProcNameList(List<String> procNameList) {
        this.procNameList = procNameList;
    }

    public List<String> getProcNameList() {
        return procNameList;
    }

    public void setCustomizationURLMap(Map<String, String> customizationURLMap) {
        this.customizationURLMap = customizationURLMap;
    }

    public Map<String, String> getCustomizationURLMap() {
        return customizationURLMap;
    }

    public void setProcOwnerMap(Map<String, String> procOwnerMap) {
        this.procOwnerMap = procOwnerMap;
    }

    public Map<String, String> getProcOwnerMap() {
        return procOwnerMap;
    }

    public void setIsOracleMap(Map<String, Boolean> isOracleMap) {
        this.isOracleMap = isOracleMap;
    }

    public Map<String, Boolean> getIsOracleMap() {
        // The map holds Boolean objects, so get on a missing key yields null, and unboxing that
        // into a primitive boolean throws NullPointerException.
        return isOracleMap;
    }

    public void setNameDisplayMap(Map<String, String> nameDisplayMap) {
        this.nameDisplayMap = nameDisplayMap;
    }

    public Map<String, String> getNameDisplayMap() {
        return nameDisplayMap;
    }
}
