// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.cxl;

public class UndeployMetricExtensionRequest {
    public UndeployMetricExtensionRequest() {}
    public java.lang.String getName() { return null; }
    public java.lang.String getTargetTypeName() { return null; }
    public java.lang.String getVersion() { return null; }
}
