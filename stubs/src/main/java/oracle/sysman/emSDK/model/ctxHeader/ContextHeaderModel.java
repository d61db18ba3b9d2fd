// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.model.ctxHeader;

public class ContextHeaderModel {
    public ContextHeaderModel() {}
    public java.lang.String getEmPageTimeZone() { return null; }
    public java.lang.String getTargetName() { return null; }
    public void setTargetDisplayName(java.lang.String a0) {}
    public void setTargetHostName(java.lang.String a0) {}
    public void setTargetStatus(int a0) {}
}
