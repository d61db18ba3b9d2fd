/*
 * Holds the values describing one pluggable entry and its relation to a source and to target
 * entries, each reached through a plain getter and setter pair. Target entries are of this same
 * class, so instances can nest into a tree of sources and targets. The static
 * stringFieldsColumnMap pairs selected names with upper-case column names, while
 * numberFieldsColumnMap is created empty. Primitive fields read as 0 or false until set, object
 * fields as null, except links, which starts as an empty map.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class PluggableDatabase {

    private String name;

    private String pluggableDatabaseId;

    private String dataguardRole;

    private String status;

    private String pdbConId;

    private String containerDatabase;

    private String sourcePluggableDatabase;

    private String sourceContainerDatabase;

    /**
     * Package-private and null until setTargetPluggableDatabases runs; each entry is the same
     * class, so it may carry its own targets in turn.
     */
    List<PluggableDatabase> targetPluggableDatabases;

    private String redoSource;

    private String state;

    /**
     * Kept as text rather than a number, so no parsing or unit conversion happens here.
     */
    private String averageApplyRateInKBperSec;

    private String sourcePluggableDatabaseConId;

    /**
     * A primitive int, so a lag that was never set reads as 0 rather than as absent.
     */
    private int applyLagInSeconds;

    /**
     * Primitive booleans default to false when no setter runs.
     */
    private boolean isRealTimeQueryEnabled;

    private boolean enabled;

    Map<String, Link> links = new HashMap<String, Link>();

    /**
     * Public, static and mutable, so the one map is shared by every caller; for example
     * containerDatabase maps to CDB_NAME and state to INTENDED_STATE.
     */
    public static HashMap<String, String> stringFieldsColumnMap;

    public static HashMap<String, String> numberFieldsColumnMap;

    static {

        // Double-brace initialization, which builds an anonymous HashMap subclass holding the
        // seven pairs below.
        stringFieldsColumnMap = new HashMap<String, String>() {
            {
                put("name", "PDB_NAME");
                put("containerDatabase", "CDB_NAME");
                put("dataguardRole", "DATAGUARD_ROLE");
                put("sourcePluggableDatabase", "SOURCE_PDB");
                put("sourceContainerDatabase", "SOURCE_CDB");
                put("state", "INTENDED_STATE");
                put("canRealTimeQuery", "RTQ_STATE");
            }
        };
        // Left empty, so a lookup of any name here returns null.
        numberFieldsColumnMap = new HashMap<String, String>();
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPluggableDatabaseId(String pluggableDatabaseId) {
        this.pluggableDatabaseId = pluggableDatabaseId;
    }

    public String getPluggableDatabaseId() {
        return pluggableDatabaseId;
    }

    public void setDataguardRole(String dataguardRole) {
        this.dataguardRole = dataguardRole;
    }

    public String getDataguardRole() {
        return dataguardRole;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }

    public void setContainerDatabase(String containerDatabase) {
        this.containerDatabase = containerDatabase;
    }

    public String getContainerDatabase() {
        return containerDatabase;
    }

    public void setSourcePluggableDatabase(String sourcePluggableDatabase) {
        this.sourcePluggableDatabase = sourcePluggableDatabase;
    }

    public String getSourcePluggableDatabase() {
        return sourcePluggableDatabase;
    }

    public void setRedoSource(String redoSource) {
        this.redoSource = redoSource;
    }

    public String getRedoSource() {
        return redoSource;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setAverageApplyRateInKBperSec(String averageApplyRateInKBperSec) {
        this.averageApplyRateInKBperSec = averageApplyRateInKBperSec;
    }

    public String getAverageApplyRateInKBperSec() {
        return averageApplyRateInKBperSec;
    }

    public void setApplyLagInSeconds(int applyLagInSec) {
        this.applyLagInSeconds = applyLagInSec;
    }

    public int getApplyLagInSeconds() {
        return applyLagInSeconds;
    }

    /**
     * Paired with isIsRealTimeQueryEnabled, whose doubled prefix makes bean-style tools see a
     * property named isRealTimeQueryEnabled.
     */
    public void setIsRealTimeQueryEnabled(boolean realTimeQuery) {
        this.isRealTimeQueryEnabled = realTimeQuery;
    }

    public boolean isIsRealTimeQueryEnabled() {
        return isRealTimeQueryEnabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setSourceContainerDatabase(String sourceContainerDatabase) {
        this.sourceContainerDatabase = sourceContainerDatabase;
    }

    public String getSourceContainerDatabase() {
        return sourceContainerDatabase;
    }

    public void setSourcePluggableDatabaseConId(String sourcePluggableDatabaseConId) {
        this.sourcePluggableDatabaseConId = sourcePluggableDatabaseConId;
    }

    public String getSourcePluggableDatabaseConId() {
        return sourcePluggableDatabaseConId;
    }

    public void setPdbConId(String pdbConId) {
        this.pdbConId = pdbConId;
    }

    public String getPdbConId() {
        return pdbConId;
    }

    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show through.
     */
    public void setTargetPluggableDatabases(List<PluggableDatabase> targetPluggableDatabases) {
        this.targetPluggableDatabases = targetPluggableDatabases;
    }

    public List<PluggableDatabase> getTargetPluggableDatabases() {
        return targetPluggableDatabases;
    }

    /**
     * Replaces the whole map reference; the empty map created at construction is dropped.
     */
    public void setLinks(Map<String, Link> links) {
        this.links = links;
    }

    public Map<String, Link> getLinks() {
        return this.links;
    }
}
