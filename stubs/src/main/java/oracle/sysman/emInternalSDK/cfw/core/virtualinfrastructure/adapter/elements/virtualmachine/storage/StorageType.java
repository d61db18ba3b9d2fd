// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage;

public class StorageType {
    public static final java.lang.Object LOCAL = null;
    public static final java.lang.Object SHARED = null;
    public StorageType() {}
}
