// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Compute {
    public Compute() {}
    public java.lang.Long getCpus() { return null; }
    public java.util.List<java.lang.String> getInstance_restrictions() { return new java.util.ArrayList<>(); }
    public java.lang.Long getInstances() { return null; }
    public java.lang.Long getRam() { return null; }
}
