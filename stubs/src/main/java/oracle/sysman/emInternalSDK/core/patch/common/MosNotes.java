// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.patch.common;

public class MosNotes {
    public MosNotes() {}
    public oracle.sysman.emInternalSDK.core.patch.common.Get get(int a0) { return new oracle.sysman.emInternalSDK.core.patch.common.Get(); }
}
