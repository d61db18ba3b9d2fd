// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the time and value set on it and gives them back as its properties (so a JSON mapper writes them), and does no other work.
package oracle.sysman.emInternalSDK.vi.service.resource.model;

public class MetricDatum {
    private long t;
    private java.lang.String v;
    public MetricDatum() {}
    public long getT() { return t; }
    public java.lang.String getV() { return v; }
    public void setT(long t) { this.t = t; }
    public void setV(java.lang.String v) { this.v = v; }
}
