// Stand-in for a class of the project's own package emgc.provision.ui.model.component (part 027) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emgc.provision.ui.model.component;

public class ComponentSaveHelper {
    public ComponentSaveHelper() {}
    public static void handleCancelComponent(oracle.sysman.emgc.provision.ui.model.ProvisionContext ctx, oracle.sysman.emgc.provision.ui.model.component.ComponentData compData) {}
    public static void handleFinishComponent(oracle.sysman.emgc.provision.ui.model.ProvisionContext ctx, oracle.sysman.emgc.provision.ui.model.component.ComponentData compData, boolean a2) {}
    public static void handleSaveComponent(oracle.sysman.emgc.provision.ui.model.ProvisionContext ctx, oracle.sysman.emgc.provision.ui.model.component.ComponentData compData, boolean a2) {}
    public static void validateComponent(oracle.sysman.emgc.provision.ui.model.ProvisionContext ctx, oracle.sysman.emgc.provision.ui.model.component.ComponentData compData, boolean a2) {}
}
