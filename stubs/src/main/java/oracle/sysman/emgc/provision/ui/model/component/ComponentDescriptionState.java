// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class ComponentDescriptionState {
    public ComponentDescriptionState() {}
    public oracle.sysman.emgc.provision.URN getUrn() { return null; }
}
