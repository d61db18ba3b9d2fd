// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oii.oiic;

public class OiicIOUIAPISession {
    public OiicIOUIAPISession() {}
    public void addAlertHandler(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler a0) {}
    public void addInstallCancelHandler(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler ouiHandler) {}
    public void addRetryHandler(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler ouiHandler) {}
    public void dispose() {}
    public java.lang.String getFromLocation() { return null; }
    public oracle.sysman.oii.oiic.OiicSummaryInformation getSessionSummary() { return new oracle.sysman.oii.oiic.OiicSummaryInformation(); }
    public void setInterviewProgressListener(oracle.sysman.oii.oiif.oiifm.OiifmAlertHandler ouiHandler) {}
}
