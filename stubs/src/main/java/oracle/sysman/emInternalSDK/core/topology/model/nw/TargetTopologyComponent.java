// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.topology.model.nw;

public class TargetTopologyComponent {
    public TargetTopologyComponent() {}
    public void setId(java.lang.String a0) {}
    public void setLabel(java.lang.String a0) {}
    public void setNameValuePairs(java.util.Map<java.lang.String, java.lang.String> attributes) {}
    public void setStatus(java.lang.String status) {}
    public void setType(java.lang.Object a0) {}
    public static class ComponentType {
        public static final oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType DATALINK = new oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType();
        public static final java.lang.Object INNERNODE = null;
        public static final oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType INTERFACE = new oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType();
        public static final oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType PORT = new oracle.sysman.emInternalSDK.core.topology.model.nw.TargetTopologyComponent.ComponentType();
        public ComponentType() {}
    }
}
