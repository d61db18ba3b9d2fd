// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the columns set on it (as the entity manager loads the metric row) and answers them (nothing set: null), and does no other work.
package oracle.sysman.emInternalSDK.si.target.zfssastorageserver.metrics;

public class DiskShelfConfig {
    private java.lang.Object identifier;
    private java.lang.Number paths;
    public DiskShelfConfig() {}
    public java.lang.Object getIdentifier() { return identifier; }
    public java.lang.Number getPaths() { return paths; }
    public void setIdentifier(java.lang.Object identifier) { this.identifier = identifier; }
    public void setPaths(java.lang.Number paths) { this.paths = paths; }
}
