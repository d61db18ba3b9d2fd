// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.si.common.jobs.event;

public class SiTargetEvent extends oracle.sysman.si.common.jobs.event.SiAssocEvent {
    public SiTargetEvent() {}
    public oracle.sysman.emSDK.core.target.ManageableEntity getAccessPoint() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.emSDK.core.target.ManageableEntity getTarget() { return new oracle.sysman.emSDK.core.target.ManageableEntity(); }
    public oracle.sysman.si.common.jobs.event.SiTargetEvent.SiEventType getType() { return null; }
    public enum SiEventType {
        PLUGIN_DEPLOYED_ON_AGENT, TARGET_AP_REGISTRATION, TARGET_AP_UNREGISTRATION, TARGET_CONFIG_CHANGE, TARGET_DISASSOCIATION, TARGET_REFRESH, TARGET_REGISTRATION, TARGET_UNREGISTRATION;
        public static final java.lang.Object TARGET_METADATA_UPDATE = null;
        public static final java.lang.Object TARGET_PROPERTY_CHANGE = null;
    }
}
