// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.pcaservice.infrastructure;

public interface PCAJobResult {
    default java.lang.String getError() { return null; }
    default java.util.List<java.lang.String> getJobDetailsList() { return new java.util.ArrayList<>(); }
    default java.lang.String getMessage() { return null; }
    default java.lang.String getName() { return null; }
    default java.lang.String getUUID() { return null; }
    default boolean isSuccessful() { return false; }
    default void setError(java.lang.String error) {}
    default void setMessage(java.lang.String message) {}
    default void setSuccessful(boolean successful) {}
    default void setUUID(java.lang.String uuid) {}
}
