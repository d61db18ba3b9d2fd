// Stand-in for a class of the project's own package emas.mwc.wlaas.model.func (part 008) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emas.mwc.wlaas.model.func;

public class RemoteCtrl {
    public RemoteCtrl() {}
    public void remotePut(oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference credRef, java.io.InputStream in, long a2, java.lang.String fileLocation, boolean a4) {}
}
