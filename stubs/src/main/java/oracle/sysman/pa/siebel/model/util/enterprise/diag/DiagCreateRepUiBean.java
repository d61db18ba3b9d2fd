// Stand-in for a class of the project's own part 092 (pa.siebel.model.util.enterprise.diag) that is not in this source tree: 191's DiagCreateRepUIBean under 092's name (the create report dialog's servers, components, selections, times and validation); it starts with an immediate schedule, answers its times' pattern as the one the 191 bean fills and checks them in, keeps the servers' SARM log directories set on it, and takes the page's render flags as the 191 bean's text ones; no selected component's log directory is kept (none is set).
package oracle.sysman.pa.siebel.model.util.enterprise.diag;

public class DiagCreateRepUiBean extends oracle.sysman.siebel.enthome.diagnostics.data.DiagCreateRepUIBean {
    private java.util.HashMap m_sarmLogDirMap;
    public DiagCreateRepUiBean() { super(null); setScheduleInfo(new oracle.sysman.emSDK.sch.Schedule()); }
    public java.lang.String getDatePattern() { return DATE_PATTERN_DISPLAY; }
    public java.util.HashMap getSARMLogDirMap() { return m_sarmLogDirMap; }
    public java.lang.String getSelectedCompLogDir() { return null; }
    public void setRenderComponentList(boolean renderComponentList) { setRenderComponentList(java.lang.String.valueOf(renderComponentList)); }
    public void setRenderServerList(boolean renderServerList) { setRenderServerList(java.lang.String.valueOf(renderServerList)); }
    public void setRenderUserName(boolean renderUserName) { setRenderUserName(java.lang.String.valueOf(renderUserName)); }
    public void setSARMLogDirMap(java.util.HashMap map) { this.m_sarmLogDirMap = map; }
}
