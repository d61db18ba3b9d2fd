// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.virtualinfrastructure.adapter.elements.virtualmachine.network;

public class Network {
    public Network() {}
    public java.util.Map<java.lang.String, oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder> getCustomParameters() { return new java.util.HashMap<>(); }
}
