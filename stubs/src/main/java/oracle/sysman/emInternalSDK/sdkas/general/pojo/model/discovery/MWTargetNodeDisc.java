// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (a node made for a target answers that target, its name and type), and does no other work.
package oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery;

public class MWTargetNodeDisc {
    private java.lang.String agentConfigured;
    public static final java.lang.Object STATUS_PUSHED_AGENT_FAILED = new java.lang.Object();
    public static final java.lang.Object STATUS_PUSHED_AGENT_SUCCESS = new java.lang.Object();
    public static final java.lang.Object STATUS_TARGET_AGENT_CHANGED = new java.lang.Object();
    public static final java.lang.Object STATUS_TARGET_CHANGED = new java.lang.Object();
    public static final java.lang.Object STATUS_TARGET_EXIST = new java.lang.Object();
    public MWTargetNodeDisc() {}
    private oracle.sysman.emSDK.emd.dtd.TargetInstance target;
    public MWTargetNodeDisc(oracle.sysman.emSDK.emd.dtd.TargetInstance pTarget) { this.target = pTarget; }
    public java.lang.String getAgentConfigured() { return agentConfigured; }
    public java.lang.String getAgentConfiguredEMDURL() { return null; }
    public oracle.sysman.emSDK.targetData.TargetKey getAgentProviderTargetKey() { return new oracle.sysman.emSDK.targetData.TargetKey(); }
    public java.util.List<oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.MWTargetNodeDisc> getChildNodes() { return new java.util.ArrayList<>(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.ExceptionPushingToAgent getExceptionPushingToAgent() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.model.discovery.ExceptionPushingToAgent(); }
    public java.lang.String getStatus() { return null; }
    public java.lang.Object getStatusId() { return null; }
    public oracle.sysman.emSDK.emd.dtd.TargetInstance getTargetInstance() { return target; }
    public java.lang.Object getTargetName() { return target == null ? null : target.getName(); }
    public java.lang.String getTargetType() { return target == null ? null : target.getType(); }
    public boolean isInvalidTarget() { return false; }
    public boolean isSavedToAgent() { return false; }
    public void setAgentConfigured(java.lang.String pValue) { this.agentConfigured = pValue; }
    public void setMonitoringCredentials(java.util.HashMap lProdtcCredAlias) {}
}
