/*
 * Models a database target by name and type, with an optional display name and a list of child
 * targets, so callers can build a tree with addChild.
 */
package oracle.sysman.ssa.common.model.beans;

import java.util.ArrayList;
import java.util.List;

public class SsaDatabaseTargetDataBean {
    private String targetName = null;
    private String targetType = null;
    private String targetDisplayName = null;
    
    /**
     * Stays null until the first addChild call, so getChildren returns null, not an empty list,
     * for a target with no children.
     */
    private List <SsaDatabaseTargetDataBean> children = null;

    public SsaDatabaseTargetDataBean(String name, String type) {
        super();
        this.targetName = name;
        this.targetType = type;
    }
    
    public String getTargetName(){
        return this.targetName;
    }
    public String getTargetType(){
        return this.targetType;
    }
    public String getTargetDisplayName(){
        return this.targetDisplayName;
    }

    public void addChild(SsaDatabaseTargetDataBean child) {
        if(children == null) {
            children = new ArrayList<SsaDatabaseTargetDataBean>();
        }
        children.add(child);
    }

    public List <SsaDatabaseTargetDataBean> getChildren(){
        return children;
    }
    
    public void setTargetDisplayName(String targetDName) {
        this.targetDisplayName = targetDName;
    }
    
    
    // Kind of unique identification for each database
    public String getKey() {
        // Joins name and type with an underscore; for example, name "orcl" and type "db" give
        // "orcl_db", and a null part appears as "null".
        return targetName+ "_"+targetType;
    }
}
