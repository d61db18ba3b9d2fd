// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class NewCpuUsage {
    private long cpuId;
    private java.lang.Number idleTimePct;
    public NewCpuUsage() {}
    public NewCpuUsage(long cpuId, java.lang.Number idleTimePct, java.lang.Number a2, java.lang.Number a3, java.lang.Number a4, java.lang.Number a5, java.lang.Number a6, java.lang.Number a7, java.lang.Number a8, java.lang.Number a9, java.lang.Number a10, java.lang.Number a11, java.lang.Number a12) { this.cpuId = cpuId; this.idleTimePct = idleTimePct; }
    public java.lang.Long getCpuId() { return (java.lang.Long) cpuId; }
    public java.lang.Number getIdleTimePct() { return idleTimePct; }
}
