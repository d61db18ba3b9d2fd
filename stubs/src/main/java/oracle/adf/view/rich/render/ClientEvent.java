// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.adf.view.rich.render;

public class ClientEvent {
    public ClientEvent() {}
    public javax.faces.component.UIComponent getComponent() { return null; }
    public java.util.Map<java.lang.String, java.lang.Object> getParameters() { return new java.util.HashMap<>(); }
    public java.lang.String getType() { return null; }
}
