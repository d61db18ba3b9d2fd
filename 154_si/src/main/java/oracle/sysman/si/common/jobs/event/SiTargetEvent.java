package oracle.sysman.si.common.jobs.event;

import oracle.sysman.emSDK.core.target.ManageableEntity;

public class SiTargetEvent extends SiAssocEvent {
    private ManageableEntity accessPoint;
    private ManageableEntity target;
    private SiTargetEvent.SiEventType type;

    public ManageableEntity getAccessPoint() {
        return accessPoint;
    }

    public ManageableEntity getTarget() {
        return target;
    }

    public SiTargetEvent.SiEventType getType() {
        return type;
    }

    public enum SiEventType {
        PLUGIN_DEPLOYED_ON_AGENT, TARGET_AP_REGISTRATION, TARGET_AP_UNREGISTRATION, TARGET_CONFIG_CHANGE, TARGET_DISASSOCIATION, TARGET_METADATA_UPDATE, TARGET_PROPERTY_CHANGE, TARGET_REFRESH, TARGET_REGISTRATION, TARGET_UNREGISTRATION;
    }
}
