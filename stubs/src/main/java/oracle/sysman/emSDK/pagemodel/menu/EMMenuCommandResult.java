// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.pagemodel.menu;

public class EMMenuCommandResult {
    private java.util.Map<java.lang.String, java.lang.String> paramsMap = new java.util.HashMap<>();
    public EMMenuCommandResult() {}
    public java.util.Map<java.lang.String, java.lang.String> getParamsMap() { return paramsMap; }
    private java.lang.String actionOutcome;
    public java.lang.String getActionOutcome() { return actionOutcome; }
    public void setActionOutcome(java.lang.String m_outcomeToNavigate) { this.actionOutcome = m_outcomeToNavigate; }
    public void setJsCode(java.lang.String a0) {}
    public void setParamsMap(java.util.Map<java.lang.String, java.lang.String> map) { this.paramsMap = map; }
    public void setUrl(java.lang.String a0) {}
}
