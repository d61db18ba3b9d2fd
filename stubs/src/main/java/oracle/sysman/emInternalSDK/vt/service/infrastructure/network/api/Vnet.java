// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public class Vnet {
    public Vnet() {}
    public Vnet(java.lang.String a0, java.lang.String backendNetwork) {}
    public java.lang.String getId() { return null; }
    public java.lang.String getName() { return null; }
}
