// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage.plugin;

public class NFSStorageLocationImpl {
    public NFSStorageLocationImpl() {}
    public java.lang.String getName() { return null; }
    public oracle.sysman.emSDK.swlib.storage.PathURI getPathURI() { return new oracle.sysman.emSDK.swlib.storage.PathURI(); }
    public java.lang.String getServerName() { return null; }
    public oracle.sysman.emSDK.swlib.storage.Status getStatus() { return new oracle.sysman.emSDK.swlib.storage.Status(); }
}
