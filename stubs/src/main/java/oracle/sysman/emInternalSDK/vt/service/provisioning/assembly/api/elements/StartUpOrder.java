// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements;

public interface StartUpOrder {
    default java.util.List<oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.StartUpOrder.StartUpElement> getElements() { return new java.util.ArrayList<>(); }
    public interface StartUpElement extends java.lang.Comparable {
        default oracle.sysman.emInternalSDK.vt.service.provisioning.assembly.api.elements.Node getNode() { return null; }
        default java.lang.Integer getOrder() { return null; }
    }
}
