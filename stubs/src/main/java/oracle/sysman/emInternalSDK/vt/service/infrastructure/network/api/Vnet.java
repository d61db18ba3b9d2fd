// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; a network made from an id (a UUID, or null for a local network) and a name keeps them and gives them back.
package oracle.sysman.emInternalSDK.vt.service.infrastructure.network.api;

public class Vnet {
    private java.lang.String id;
    private java.lang.String name;
    public Vnet() {}
    public Vnet(java.lang.String id, java.lang.String backendNetwork) { this.id = id; this.name = backendNetwork; }
    public java.lang.String getId() { return id; }
    public java.lang.String getName() { return name; }
}
