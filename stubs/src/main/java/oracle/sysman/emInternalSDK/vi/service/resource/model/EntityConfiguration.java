// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class EntityConfiguration {
    public EntityConfiguration() {}
    public void addLink(java.lang.String a0, java.lang.String a1) {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
    public java.lang.String getValue() { return null; }
    public void setId(java.lang.String a0) {}
    public void setName(java.lang.String a0) {}
    public void setValue(java.lang.String a0) {}
}
