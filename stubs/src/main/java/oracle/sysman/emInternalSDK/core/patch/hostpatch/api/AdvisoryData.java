// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.hostpatch.api;

public class AdvisoryData {
    protected java.lang.String advisoryID;
    public AdvisoryData() {}
    public java.lang.String getAdvisoryID() { return advisoryID; }
    public java.lang.String getAdvisoryType() { return null; }
    public java.lang.String getDescription() { return null; }
    public java.lang.String getSummary() { return null; }
}
