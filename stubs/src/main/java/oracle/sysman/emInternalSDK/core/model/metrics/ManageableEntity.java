// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the entity GUID set on it and answers it (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.core.model.metrics;

public class ManageableEntity {
    private java.lang.String entityGuid;
    public ManageableEntity() {}
    public java.lang.String getEntityGuid() { return entityGuid; }
    public void setEntityGuid(java.lang.String entityGuid) { this.entityGuid = entityGuid; }
}
