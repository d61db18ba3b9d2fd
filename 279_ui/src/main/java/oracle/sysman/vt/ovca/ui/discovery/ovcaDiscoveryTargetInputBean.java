/*
 * Carries the input for discovering one target: instance name, target type and target name are
 * fixed at construction, while the host name can be set later.
 */
package oracle.sysman.vt.ovca.ui.discovery;

import oracle.sysman.emSDK.util.logging.Logger;

public class ovcaDiscoveryTargetInputBean {
    
    private static final Logger logger = Logger.getLogger(ovcaDiscoveryTargetInputBean.class);
    private final String instanceName;
    private final String targetType;
    private final String targetName;
    
    private String hostName;
    
    public ovcaDiscoveryTargetInputBean(String instanceName, String targetType) {
        // The two-argument form uses an empty target name.
        this(instanceName, "", targetType);
    }
    
    public ovcaDiscoveryTargetInputBean(String instanceName, String targetName, String targetType) {
        this.instanceName = instanceName;
        this.targetType = targetType;
        // A null target name is stored as empty, so getTargetName never returns null.
        this.targetName = (targetName==null) ? "" : targetName;
    }
    
    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getHostName() {
        return hostName;
    }
    
    public String getInstanceName() {
        return instanceName;
    }

    public String getTargetType() {
        return targetType;
    }

    public String getTargetName() {
        return targetName;
    }
}
