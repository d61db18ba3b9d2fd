// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class EcmOs {
    private java.lang.String baseVersion;
    private java.lang.String name;
    public EcmOs() {}
    public java.lang.String getBaseVersion() { return baseVersion; }
    public java.lang.String getName() { return name; }
    public void setBaseVersion(java.lang.String baseVersion) { this.baseVersion = baseVersion; }
    public void setName(java.lang.String name) { this.name = name; }
}
