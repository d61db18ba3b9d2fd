// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps the values set on it and gives them back (its children, attributes and facets are kept by the UI library's component base), and does no other work.
package oracle.adf.view.rich.component.rich;

public class RichMenu extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    private java.lang.String id;
    private javax.faces.component.UIComponent parent;
    private boolean rendered;
    private java.lang.String rendererType;
    private boolean m_transient;
    public RichMenu() {}
    public void setText(java.lang.String a0) {}
    public boolean getRendersChildren() { return false; }
    public boolean isRendered() { return rendered; }
    public boolean isTransient() { return m_transient; }
    public java.lang.Object processSaveState(javax.faces.context.FacesContext a0) { return null; }
    public java.lang.Object saveState(javax.faces.context.FacesContext a0) { return null; }
    public java.lang.String getClientId(javax.faces.context.FacesContext a0) { return null; }
    public java.lang.String getFamily() { return null; }
    public java.lang.String getId() { return id; }
    public java.lang.String getRendererType() { return rendererType; }
    public javax.faces.component.UIComponent findComponent(java.lang.String a0) { return null; }
    public javax.faces.component.UIComponent getParent() { return parent; }
    public javax.faces.context.FacesContext getFacesContext() { return null; }
    public javax.faces.el.ValueBinding getValueBinding(java.lang.String a0) { return null; }
    public javax.faces.event.FacesListener[] getFacesListeners(java.lang.Class a0) { return new javax.faces.event.FacesListener[0]; }
    public javax.faces.render.Renderer getRenderer(javax.faces.context.FacesContext a0) { return null; }
    public void addFacesListener(javax.faces.event.FacesListener a0) {}
    public void broadcast(javax.faces.event.FacesEvent a0) {}
    public void decode(javax.faces.context.FacesContext a0) {}
    public void encodeBegin(javax.faces.context.FacesContext a0) {}
    public void encodeChildren(javax.faces.context.FacesContext a0) {}
    public void encodeEnd(javax.faces.context.FacesContext a0) {}
    public void processDecodes(javax.faces.context.FacesContext a0) {}
    public void processRestoreState(javax.faces.context.FacesContext a0, java.lang.Object a1) {}
    public void processUpdates(javax.faces.context.FacesContext a0) {}
    public void processValidators(javax.faces.context.FacesContext a0) {}
    public void queueEvent(javax.faces.event.FacesEvent a0) {}
    public void removeFacesListener(javax.faces.event.FacesListener a0) {}
    public void restoreState(javax.faces.context.FacesContext a0, java.lang.Object a1) {}
    public void setId(java.lang.String id) { this.id = id; }
    public void setParent(javax.faces.component.UIComponent parent) { this.parent = parent; }
    public void setRendered(boolean rendered) { this.rendered = rendered; }
    public void setRendererType(java.lang.String rendererType) { this.rendererType = rendererType; }
    public void setTransient(boolean a0) { this.m_transient = a0; }
    public void setValueBinding(java.lang.String a0, javax.faces.el.ValueBinding a1) {}
}
