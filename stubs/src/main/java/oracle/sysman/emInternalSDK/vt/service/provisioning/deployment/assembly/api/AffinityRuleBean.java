// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; its rule types and scopes are the names of the assembly AffinityRule's, which the tree converts to them by name.
package oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api;

public interface AffinityRuleBean extends java.io.Serializable {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean.AffinityRuleType getAffinityRuleType() { return null; }
    default java.lang.String getId() { return null; }
    default java.lang.String getName() { return null; }
    default java.util.List<java.lang.String> getParticipatingNodeNames() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean.Scope getScope() { return null; }
    public enum AffinityRuleType {
        AFFINITY, ANTI_AFFINITY;
        public static oracle.sysman.emInternalSDK.vt.service.provisioning.deployment.assembly.api.AffinityRuleBean.AffinityRuleType fromValue(java.lang.String a0) { return null; }
        public java.lang.String getValue() { return null; }
    }
    public enum Scope {
        VIRTUAL_SERVER, VIRTUAL_SERVER_POOL;
    }
}
