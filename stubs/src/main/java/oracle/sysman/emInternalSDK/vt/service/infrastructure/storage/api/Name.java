// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.storage.api;

public class Name {
    public Name() {}
    public int indexOf(java.lang.String a0) { return 0; }
}
