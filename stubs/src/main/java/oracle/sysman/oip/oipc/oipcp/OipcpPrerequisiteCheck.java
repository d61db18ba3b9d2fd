// Stand-in for a class of the project's own package oip.oipc.oipcp (part 079) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrerequisiteCheck {
    public OipcpPrerequisiteCheck() {}
    public oracle.sysman.oip.oipc.oipcp.ContainedChecks getContainedChecks() { return new oracle.sysman.oip.oipc.oipcp.ContainedChecks(); }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getErrMsg() { return null; }
    public java.lang.Object getErrorText() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getRecommendation() { return null; }
    public oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult getResult() { return new oracle.sysman.oip.oipc.oipcp.OipcpPrerequisiteResult(); }
    public java.lang.String getTitle() { return null; }
    public java.lang.String getTitleId() { return null; }
    public boolean isRequired() { return false; }
}
