// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.swlib.spi.storage;

public class AbstractStorageLocation extends oracle.sysman.swlib.impl.storage.plugin.EXAGTStorageLocationImpl {
    public AbstractStorageLocation() {}
    public java.lang.Object getTenantId() { return null; }
}
