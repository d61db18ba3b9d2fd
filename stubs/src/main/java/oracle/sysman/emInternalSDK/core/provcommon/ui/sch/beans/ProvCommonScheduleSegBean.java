// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.provcommon.ui.sch.beans;

public class ProvCommonScheduleSegBean {
    public ProvCommonScheduleSegBean(javax.servlet.http.HttpServletRequest a0) {}
    public java.lang.Object getDurationIntervalHours() { return null; }
    public java.lang.Object getDurationIntervalMinutes() { return null; }
    public java.lang.String getDurationType() { return null; }
    public boolean getIsStartNowSelected() { return false; }
    public void setHideShowHeaderDisclosed(java.lang.String a0) {}
}
