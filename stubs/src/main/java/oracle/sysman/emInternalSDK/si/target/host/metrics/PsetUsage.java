// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class PsetUsage {
    private java.lang.String pSetName;
    private java.lang.Number ncpus;
    public PsetUsage() {}
    public PsetUsage(java.lang.String pSetName, java.lang.Number a1, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Number ncpus) { this.pSetName = pSetName; this.ncpus = ncpus; }
    public java.lang.Number getNcpus() { return ncpus; }
    public java.lang.Object getPSetName() { return pSetName; }
}
