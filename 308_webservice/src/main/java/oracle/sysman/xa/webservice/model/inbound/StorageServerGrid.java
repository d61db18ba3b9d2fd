package oracle.sysman.xa.webservice.model.inbound;

import java.util.ArrayList;
import java.util.List;
import oracle.sysman.emSDK.core.target.ManageableEntity;

public class StorageServerGrid {
    private ManageableEntity manageableEntity;
    private List storageServers = new ArrayList();
    private boolean isManagedTarget;
    private String name;
    private String targetName;

    public ManageableEntity getManageableEntity() {
        return manageableEntity;
    }

    public List getStorageServers() {
        return storageServers;
    }

    public boolean getIsManagedTarget() {
        return isManagedTarget;
    }

    public void setIsManagedTarget(boolean isManagedTarget) {
        this.isManagedTarget = isManagedTarget;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }
}
