// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.admin;

public class SoftwareLibraryLocCheckResults {
    public SoftwareLibraryLocCheckResults() {}
    public SoftwareLibraryLocCheckResults(java.lang.String dirLoc) {}
    public java.util.Map getEmdURLHostMap() { return new java.util.HashMap<>(); }
    public java.lang.String getErrorMessage(java.util.Locale locale) { return null; }
    public java.util.List getLocationNotVisibleHostList() { return new java.util.ArrayList<>(); }
    public java.util.List getNormalCredsNotSetHostList() { return new java.util.ArrayList<>(); }
    public java.util.Collection getOMSDownList() { return new java.util.ArrayList<>(); }
    public boolean isError() { return false; }
    public boolean isHostPrefCredMissing() { return false; }
}
