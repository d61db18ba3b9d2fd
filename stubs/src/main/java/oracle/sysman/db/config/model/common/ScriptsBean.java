// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.db.config.model.common;

public class ScriptsBean {
    private java.lang.Object selectedScript;
    private boolean swLibSelection;
    public ScriptsBean() {}
    public java.lang.String getInternalPath() { return null; }
    public java.lang.String getSelectedScript() { return (java.lang.String) selectedScript; }
    public java.util.List getSelectedScripts() { return new java.util.ArrayList<>(); }
    public boolean isSelectedScriptEmpty() { return false; }
    public boolean isSwLibSelection() { return swLibSelection; }
    public void setContinueOnError(boolean a0) {}
    public void setContinueOnErrorText(java.lang.String a0) {}
    public void setDisableContinueOnError(boolean a0) {}
    public void setHideContinueOnError(boolean a0) {}
    public void setRfbHostBean(java.lang.Object a0) {}
    public void setSelectedScript(java.lang.Object selectedScript) { this.selectedScript = selectedScript; }
    public void setSelectedScriptForDisplay(java.lang.Object a0) {}
    public void setSingleSelection(boolean a0) {}
    public void setSwLibSelection(boolean m_useSwLibForCustScripts) { this.swLibSelection = m_useSwLibForCustScripts; }
}
