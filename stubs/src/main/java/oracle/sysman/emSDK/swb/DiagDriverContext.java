// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emSDK.swb;

public class DiagDriverContext {
    private java.lang.String targetType;
    private java.lang.String targetName;
    public DiagDriverContext() {}
    public DiagDriverContext(java.lang.String m_targetType, java.lang.String m_targetName, java.lang.Object a2, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_hostCredRef, oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference m_wlsCredRef, java.lang.Object a5, java.lang.Object a6) { this.targetType = m_targetType; this.targetName = m_targetName; }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrCredRef getAdrCredRef() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.AdrCredRef(); }
    public oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.TargetCredRef getTargetCredRef() { return new oracle.sysman.emInternalSDK.sdkas.general.pojo.fwk.swb.TargetCredRef(); }
    public java.lang.String getTargetName() { return targetName; }
    public java.lang.String getTargetType() { return targetType; }
}
