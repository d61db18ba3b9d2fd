// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work; it keeps the counts it is made with.
package oracle.sysman.emInternalSDK.vi.service.tenancy.api;

public class Machineimage {
    private java.lang.Long number;
    private java.lang.Long megabytes;
    public Machineimage() {}
    public Machineimage(java.lang.Long number, java.lang.Long megabytes) { this.number = number; this.megabytes = megabytes; }
    public java.lang.Long getMegabytes() { return megabytes; }
    public java.lang.Long getNumber() { return number; }
}
