/*
 * Grid row for an application target that adds the deployment target's shown name, full name and
 * type to the fields of HGridRowInfo. The static setRowInfo fills a row in one call and also
 * records the row's identity in caller-owned lists.
 */
package oracle.sysman.emfa.model.util;

import java.util.List;

/**
 * Model POJO for the HGrids that display information about
 * Apps targets.
 */
public class HGridAppRowInfo extends HGridRowInfo {
    private String m_deploymentTarget;
    private String m_deploymentTargetFullName;
    private String m_deploymentTargetType;
    
    public void setDeploymentTarget(String deploymentTarget) {
        m_deploymentTarget = deploymentTarget;
    }

    public String getDeploymentTarget() {
        return m_deploymentTarget;
    }

    public void setDeploymentTargetFullName(String deploymentTargetFullName) {
        m_deploymentTargetFullName = deploymentTargetFullName;
    }

    public String getDeploymentTargetFullName() {
        return m_deploymentTargetFullName;
    }

    public void setDeploymentTargetType(String targetType) {
        m_deploymentTargetType = targetType;
    }

    public String getDeploymentTargetType() {
        return m_deploymentTargetType;
    }
    
    /**
     * deploymentTargetDisplayName goes to m_deploymentTarget and deploymentTargetName to the
     * full-name field. The three lists must be non-null and mutable, and they get name, type and
     * guid appended together, so index i in each refers to the same row.
     */
    public static void setRowInfo(HGridAppRowInfo row,
        String name, String type, String guid, String displayName,
        String deploymentTargetName, String deploymentTargetType, String deploymentTargetDisplayName,
        List<String> targetGuids, List<String> targetNames, List<String> targetTypes) {
        row.setName(name);
        row.setDisplayName(displayName);
        row.setType(type);
        row.setGuid(guid);
        row.setDeploymentTarget(deploymentTargetDisplayName); 
        row.setDeploymentTargetFullName(deploymentTargetName);
        row.setDeploymentTargetType(deploymentTargetType);
        targetNames.add(name);
        targetTypes.add(type);
        targetGuids.add(guid);        
    }
        
}
