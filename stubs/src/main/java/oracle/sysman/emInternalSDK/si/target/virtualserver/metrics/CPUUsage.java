// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.virtualserver.metrics;

public class CPUUsage {
    private java.lang.Number cPUUsage;
    public CPUUsage() {}
    public CPUUsage(java.lang.Number cPUUsage) { this.cPUUsage = cPUUsage; }
    public java.lang.Number getCPUUsage() { return cPUUsage; }
}
