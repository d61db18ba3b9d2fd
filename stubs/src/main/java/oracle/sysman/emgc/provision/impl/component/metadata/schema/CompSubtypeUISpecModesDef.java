// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.impl.component.metadata.schema;

public class CompSubtypeUISpecModesDef {
    public CompSubtypeUISpecModesDef() {}
    public java.lang.Object getCreate() { return null; }
    public java.lang.Object getEdit() { return null; }
    public java.lang.Object getView() { return null; }
    public java.lang.Object isSupportsCustomProps() { return null; }
    public java.lang.Object isValidationRequired() { return null; }
}
