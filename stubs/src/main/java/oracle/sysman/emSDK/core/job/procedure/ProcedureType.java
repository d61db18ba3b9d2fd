// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.core.job.procedure;

public class ProcedureType {
    public ProcedureType() {}
    public java.lang.String getDescription() { return null; }
    public java.lang.String getName() { return null; }
    public java.util.ResourceBundle getResourceBundle(java.util.Locale a0) { return null; }
}
