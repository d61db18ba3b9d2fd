// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class PsetUsage {
    private java.lang.String pSetName;
    public PsetUsage() {}
    public PsetUsage(java.lang.String a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Number a5) { this.pSetName = a0; }
    public oracle.sysman.emInternalSDK.si.target.host.metrics.Ncpus getNcpus() { return new oracle.sysman.emInternalSDK.si.target.host.metrics.Ncpus(); }
    public java.lang.Object getPSetName() { return pSetName; }
}
