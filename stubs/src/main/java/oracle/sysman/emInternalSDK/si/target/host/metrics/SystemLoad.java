// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values it is given and gives them back, and does no other work.
package oracle.sysman.emInternalSDK.si.target.host.metrics;

public class SystemLoad {
    private java.lang.Number noOfCores;
    public SystemLoad() {}
    public SystemLoad(java.lang.Number a0, java.lang.Number a1, java.lang.Number a2, java.lang.Number noOfCores, java.lang.Number a4, java.lang.Number a5, java.lang.Number a6, java.lang.Number a7, java.lang.Number a8) { this.noOfCores = noOfCores; }
    public java.lang.Number getNoOfCores() { return noOfCores; }
}
