// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; a procedure's display name is an NLS string.
package oracle.sysman.emSDK.core.job.procedure;

public class DisplayName extends oracle.sysman.emSDK.core.job.NLSedString {
    public DisplayName() {}
    public java.lang.String getDefaultString() { return null; }
}
