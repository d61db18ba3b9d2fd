// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it keeps the counts it is made with.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Compute {
    private java.lang.Long instances;
    private java.lang.Long ram;
    private java.lang.Long cpus;
    public Compute() {}
    public Compute(java.lang.Long instances, java.lang.Long ram, java.lang.Long cpus) { this.instances = instances; this.ram = ram; this.cpus = cpus; }
    public java.lang.Long getCpus() { return cpus; }
    public java.util.List<java.lang.String> getInstance_restrictions() { return new java.util.ArrayList<>(); }
    public java.lang.Long getInstances() { return instances; }
    public java.lang.Long getRam() { return ram; }
}
