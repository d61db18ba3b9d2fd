/*
 * Describes any target with a type and name passed through to the EM base entity, plus an optional
 * UUID and description. The shorter constructors chain into the three-argument one, so fields they
 * do not receive stay null.
 */
package oracle.sysman.vt.olvservice.target.entity;

import oracle.sysman.emSDK.core.target.ManageableEntity;

/**
 * OlvTargetManageableEntity represents information about a target that needs to be maintained in the EM Repository.
 */


public class OlvTargetManageableEntity extends ManageableEntity {
    private String targetUuid;
    private String description;

    /**
     * Create an entity which corresponds to a target
     */
    public OlvTargetManageableEntity(String targetType, String targetName, String targetUuid) {
        super(targetType, targetName);
        this.targetUuid = targetUuid;
    }

    /**
     * Delegates first so the type, name and UUID are set before the description is added.
     */
    public OlvTargetManageableEntity(String targetType, String targetName, String targetUuid, String targetDescription) {
        this(targetType, targetName, targetUuid);
        this.description=targetDescription;
    }

    /**
     * Chains with a null UUID, so getTargetUuid returns null until setTargetUuid is called.
     */
    public OlvTargetManageableEntity(String targetType, String targetName) {
        this(targetType, targetName, null);
    }

    public void setTargetUuid(String targetUuid) {
        this.targetUuid = targetUuid;
    }

    public String getTargetUuid() {
        return targetUuid;
    }


    public void setDescription(String description) {
        this.description = description;

    }

    public String getDescription() {
        return description;
    }

}
