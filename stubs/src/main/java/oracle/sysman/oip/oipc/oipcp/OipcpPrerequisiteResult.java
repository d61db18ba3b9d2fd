// Stand-in for a class of the project's own package oip.oipc.oipcp (part 045) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.oip.oipc.oipcp;

public class OipcpPrerequisiteResult {
    public OipcpPrerequisiteResult() {}
    public java.lang.String getActualResultString() { return null; }
    public java.lang.String getExpectedResultString() { return null; }
    public java.lang.String getFormattedResultText() { return null; }
    public oracle.sysman.oip.oipc.oipcr.OipcrIResult getRawResult() { return new oracle.sysman.oip.oipc.oipcr.OipcrIResult(); }
    public java.lang.Object getResult() { return null; }
    public java.lang.Object getResultText() { return null; }
    public boolean isSuccess() { return false; }
}
