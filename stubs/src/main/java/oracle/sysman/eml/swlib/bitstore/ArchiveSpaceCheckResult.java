// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.eml.swlib.bitstore;

public class ArchiveSpaceCheckResult {
    public ArchiveSpaceCheckResult() {}
    public java.lang.String[] getErrorMessages(java.util.Locale locale) { return new java.lang.String[0]; }
    public java.lang.String getLocation() { return null; }
    public java.lang.String[] getWarningMessages(java.util.Locale locale) { return new java.lang.String[0]; }
}
