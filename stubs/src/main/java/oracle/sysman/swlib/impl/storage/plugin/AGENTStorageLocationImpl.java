// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.impl.storage.plugin;

public class AGENTStorageLocationImpl extends oracle.sysman.swlib.impl.storage.plugin.OMSStorageLocationImpl {
    public AGENTStorageLocationImpl() {}
    public java.lang.String getCredentialRefGuid() { return null; }
    public java.lang.String getHostName() { return null; }
}
