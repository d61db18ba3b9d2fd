// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.target.api;

public class OperationValidatorAdaptor {
    public OperationValidatorAdaptor() {}
    public boolean canDoAction(java.lang.String a0, java.lang.String a1, java.lang.String a2, java.lang.String a3, boolean a4, java.lang.String a5) { return false; }
}
