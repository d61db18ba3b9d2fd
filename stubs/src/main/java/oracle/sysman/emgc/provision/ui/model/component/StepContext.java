// Stand-in for a class of the project's own package emgc.provision.ui.model.component (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class StepContext extends oracle.sysman.emgc.provision.ui.model.AbstractPageContext {
    public StepContext() { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public StepContext(oracle.sysman.emgc.provision.ui.model.component.ComponentData componentData) { super((java.lang.String) null, null, null, (oracle.sysman.emgc.provision.ui.model.PageButton[]) null); }
    public oracle.sysman.emgc.provision.ui.model.component.ComponentData getComponentData() { return null; }
    public java.lang.Object clone() { return null; }
}
