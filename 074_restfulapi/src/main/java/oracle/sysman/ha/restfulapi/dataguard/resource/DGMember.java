/*
 * Carries the values describing one member: the constructor fixes its name and role, and setters
 * fill status, state, redo source, the enabled text, id, connect identifier, the nested pluggable
 * list and links. Two public static maps sit beside the instance data: one pairs some field names
 * with upper-case column names, the other stays empty. Getters return what was stored, with no
 * conversion.
 */
package oracle.sysman.ha.restfulapi.dataguard.resource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.ha.restfulapi.dataguard.svc.Link;

public class DGMember {
    String name;

    String dbUniqueName;

    String memberId;

    String status;

    String dgConnectIdentifier;

    String state;

    String dataguardRole;

    String redoSource;

    Map<String, Link> links = new HashMap<String, Link>();

    ArrayList<PluggableDatabase> pluggableDatabases;

    /**
     * Built by double-brace initialization, which makes an anonymous HashMap subclass; being
     * public, static and mutable, this one map is shared by every caller and instance.
     */
    public static HashMap<String, String> stringFieldsColumnMap;

    /**
     * The static block puts no entries in it, so every lookup here returns null.
     */
    public static HashMap<String, String> numberFieldsColumnMap;

    static {

        stringFieldsColumnMap = new HashMap<String, String>() {
            {
                put("name", "DATABASE");
                put("dataguardRole", "DATAGUARD_ROLE");
                put("status", "STATUS");
                put("redoSource", "REDO_SOURCE");
                put("enabled", "ENABLED");
            }
        };

        numberFieldsColumnMap = new HashMap<String, String>();
    }

    /**
     * Declared after the static block but still an instance field, so it starts null like the
     * other Strings until setEnabled runs.
     */
    String enabled;

    /**
     * Only name and role are set here; every other String field and pluggableDatabases stay null,
     * and links starts as an empty map, until setters replace them.
     */
    public DGMember(String name, String dgRole) {
        this.name = name;
        this.dataguardRole = dgRole;

    }

    public void setState(String state) {
        this.state = state;
    }

    public String getState() {
        return state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setRedoSource(String redoSource) {
        this.redoSource = redoSource;
    }

    public String getRedoSource() {
        return this.redoSource;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    /**
     * Returns the same String as getEnabled; it is text, not a boolean, so callers compare its
     * value rather than test it.
     */
    public String isEnabled() {
        return this.enabled;
    }

    public String getEnabled() {
        return this.enabled;
    }

    public String getName() {
        return name;
    }

    public String getDataguardRole() {
        return dataguardRole;
    }

    public String getStatus() {
        return status;
    }

    public String getDgConnectIdentifier() {
        return dgConnectIdentifier;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setPluggableDatabases(ArrayList<PluggableDatabase> pluggableDatabases) {
        this.pluggableDatabases = pluggableDatabases;
    }

    public ArrayList<PluggableDatabase> getPluggableDatabases() {
        return pluggableDatabases;
    }

    public void setDgConnectIdentifier(String dgConnectIdentifier) {
        this.dgConnectIdentifier = dgConnectIdentifier;
    }

    /**
     * Stores the caller's map reference instead of copying into it, so later changes to that map
     * show through here.
     */
    public void setLinks(Map<String, Link> links) {
        this.links = links;
    }

    public Map<String, Link> getLinks() {
        return this.links;
    }
}
