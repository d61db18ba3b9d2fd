// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.libStep.beans;

public class ProvCommonLibStepSegBean {
    public ProvCommonLibStepSegBean(javax.servlet.http.HttpServletRequest request) {}
    public java.util.Map buildLibStepPropValuesMap() { return new java.util.HashMap<>(); }
    public java.lang.String getLibStepsApplicable() { return null; }
    public void setReadOnly(boolean a0) {}
}
