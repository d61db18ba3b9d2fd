// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.repository.api;

public interface OvmEvent {
    default java.lang.String getSeverity() { return null; }
    default java.lang.String getSummary() { return null; }
    default java.lang.String getTimestamp() { return null; }
    default java.lang.String getType() { return null; }
    default java.lang.String getUUID() { return null; }
}
