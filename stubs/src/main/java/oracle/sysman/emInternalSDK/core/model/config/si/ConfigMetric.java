// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.model.config.si;

public class ConfigMetric {
    public ConfigMetric() {}
    public java.lang.String getCmTargetName() { return null; }
    public java.lang.String getCmTargetType() { return null; }
}
