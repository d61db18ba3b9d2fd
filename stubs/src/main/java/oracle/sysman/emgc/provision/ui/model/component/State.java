// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class State {
    public State() {}
    public oracle.sysman.emgc.provision.component.ReferenceState[] getComponentReferences() { return new oracle.sysman.emgc.provision.component.ReferenceState[0]; }
    public oracle.sysman.emgc.provision.ui.model.component.Subtype getSubtype() { return new oracle.sysman.emgc.provision.ui.model.component.Subtype(); }
    public void setConfigurationProperties(oracle.sysman.emgc.provision.component.properties.PropertySetter props) {}
    public void setPropertyDictionary(oracle.sysman.emgc.provision.component.properties.PropertyDictionary a0) {}
    public oracle.sysman.emgc.provision.ValidationResults validateComponent(java.util.Locale a0) { return null; }
}
