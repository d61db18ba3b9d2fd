// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public interface RepositoryElement {
    default java.lang.String getCreationTime() { return null; }
    default java.lang.String getDescription() { return null; }
    default java.lang.String getDisplayName() { return null; }
    default java.lang.String getName() { return null; }
    default long getSize() { return 0; }
    default java.lang.String getUUID() { return null; }
    default void setDescription(java.lang.String description) {}
    default void setName(java.lang.String name) {}
}
