// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a value holder that keeps what it is given (see Target).
package oracle.sysman.emInternalSDK.vi.service.discovery.api;

public class VirtualServerTarget extends oracle.sysman.emInternalSDK.vi.service.discovery.api.Target {
    public VirtualServerTarget() {}
    private java.lang.String tenant, ipAddress;
    private oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget virtualPlatform;
    public VirtualServerTarget(java.lang.Object tgtName) { super(tgtName); }
    public java.lang.String getNimbulaId() { return nimbulaId; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent getParent() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.Parent(); }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent getStickToParent() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.StickToParent(); }
    public java.lang.String getTenant() { return tenant; }
    public oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatform getVirtualPlatform() { return new oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatform(); }
    public void setIpAddress(java.lang.String a0) { this.ipAddress = a0; }
    public void setTenant(java.lang.String tenant) { this.tenant = tenant; }
    public void setVirtualPlatform(oracle.sysman.emInternalSDK.vi.service.discovery.api.VirtualPlatformTarget a0) { this.virtualPlatform = a0; }
    public boolean add(java.lang.Object a0) { return false; }
    public boolean addAll(int a0, java.util.Collection a1) { return false; }
    public boolean addAll(java.util.Collection a0) { return false; }
    public boolean contains(java.lang.Object a0) { return false; }
    public boolean containsAll(java.util.Collection a0) { return false; }
    public boolean isEmpty() { return false; }
    public boolean remove(java.lang.Object a0) { return false; }
    public boolean removeAll(java.util.Collection a0) { return false; }
    public boolean retainAll(java.util.Collection a0) { return false; }
    public int indexOf(java.lang.Object a0) { return 0; }
    public int lastIndexOf(java.lang.Object a0) { return 0; }
    public int size() { return 0; }
    public java.lang.Object get(int a0) { return null; }
    public java.lang.Object remove(int a0) { return null; }
    public java.lang.Object set(int a0, java.lang.Object a1) { return null; }
    public java.lang.Object[] toArray() { return new java.lang.Object[0]; }
    public java.lang.Object[] toArray(java.lang.Object[] a0) { return new java.lang.Object[0]; }
    public java.util.Iterator iterator() { return java.util.Collections.emptyIterator(); }
    public java.util.List subList(int a0, int a1) { return new java.util.ArrayList<>(); }
    public java.util.ListIterator listIterator() { return null; }
    public java.util.ListIterator listIterator(int a0) { return null; }
    public void add(int a0, java.lang.Object a1) {}
    public void clear() {}
}
