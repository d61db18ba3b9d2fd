// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emSDK.emdrep.emprereqkit;

public class GenericCorrectiveAction {
    private java.lang.String m_compiledStatus;
    private java.util.List m_actions = new java.util.ArrayList<>();
    public GenericCorrectiveAction() {}
    public void setActions(java.util.List correctiveActionList) { this.m_actions = correctiveActionList; }
    public void setCompiledStatus(java.lang.String compiledStatus) { this.m_compiledStatus = compiledStatus; }
    public java.util.List getActions() { return m_actions; }
    public java.lang.String getCompiledStatus() { return m_compiledStatus; }
}
