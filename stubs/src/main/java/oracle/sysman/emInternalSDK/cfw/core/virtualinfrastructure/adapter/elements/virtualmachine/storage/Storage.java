// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.storage;

public class Storage {
    private long size;
    public Storage() {}
    public Storage(java.lang.String diskName, java.lang.String a1, java.lang.String a2) {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getCustomParameters() { return new java.util.HashMap<>(); }
    public java.lang.Object getSize() { return size; }
    public void setSize(long size) { this.size = size; }
    public void setStorageType(java.lang.Object a0) {}
}
