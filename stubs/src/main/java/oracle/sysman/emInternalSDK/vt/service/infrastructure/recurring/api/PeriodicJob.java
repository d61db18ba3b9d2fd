// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.recurring.api;

public interface PeriodicJob {
    default java.lang.Boolean getEnable() { return null; }
    default java.lang.Integer getIntervalHours() { return null; }
    default void setEnable(java.lang.Boolean enable) {}
    default void setIntervalHours(java.lang.Integer intervalHours) {}
}
