package oracle.sysman.emfa.model.scaleOut;

import javax.management.ObjectName;

public class WeblogicMachineInfo {
    private String name;
    private ObjectName objectName;

    public void setName(String name) {
        this.name = name;
    }

    public void setObjectName(ObjectName objectName) {
        this.objectName = objectName;
    }
}
