// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.network.api;

public class Status {
    public Status() {}
    public java.lang.Integer getFailedAllocations() { return null; }
    public java.lang.Integer getReserved() { return null; }
    public java.lang.Integer getTotal() { return null; }
    public java.lang.Integer getUsed() { return null; }
}
