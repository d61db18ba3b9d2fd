// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface AffinityRule {
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.AffinityRuleType getAffinityRuleType() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.AffinityRuleType(); }
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node> getParticipatingNodes() { return new java.util.ArrayList<>(); }
    default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope getScope() { return new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope(); }
    public static class AffinityRuleType {
        public static final java.lang.Object AFFINITY = null;
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.AffinityRuleType ANTI_AFFINITY = new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.AffinityRuleType();
        public AffinityRuleType() {}
        public java.lang.String name() { return null; }
    }
    public static class Scope {
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope VIRTUAL_SERVER = new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope();
        public static final oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope VIRTUAL_SERVER_POOL = new oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.AffinityRule.Scope();
        public Scope() {}
        public java.lang.String name() { return null; }
    }
}
