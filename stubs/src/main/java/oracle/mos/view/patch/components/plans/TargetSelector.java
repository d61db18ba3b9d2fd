// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.components.plans;

public class TargetSelector extends org.apache.myfaces.trinidad.component.UIXComponentBase {
    public TargetSelector() {}
    public java.lang.String getFamily() { return null; }
    public void clear() {}
    public java.util.List<oracle.mos.fwk.model.services.entities.config.ConfigurationTarget> getSelectedTargets() { return new java.util.ArrayList<>(); }
    public oracle.adf.view.rich.component.rich.data.RichTable getTargetsTable() { return new oracle.adf.view.rich.component.rich.data.RichTable(); }
}
