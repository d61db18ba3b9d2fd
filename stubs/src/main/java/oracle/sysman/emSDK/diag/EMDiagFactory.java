// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.diag;

public class EMDiagFactory {
    public EMDiagFactory() {}
    public oracle.sysman.emSDK.diag.EMDiag getEMDiagObject(java.lang.String a0) { return new oracle.sysman.emSDK.diag.EMDiag(); }
    public static oracle.sysman.emSDK.diag.EMDiagFactory getInstance(java.lang.String a0) { return new oracle.sysman.emSDK.diag.EMDiagFactory(); }
}
