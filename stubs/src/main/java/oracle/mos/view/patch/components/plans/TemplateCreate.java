// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.mos.view.patch.components.plans;

public class TemplateCreate {
    public TemplateCreate() {}
    public oracle.mos.view.patch.components.plans.TemplateCreatePopup getTemplateCreatePopup() { return new oracle.mos.view.patch.components.plans.TemplateCreatePopup(); }
    public void initPopupInfo() {}
}
