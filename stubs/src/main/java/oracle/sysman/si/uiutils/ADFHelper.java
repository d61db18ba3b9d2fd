// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work, except: execute runs the page's operation findTargetByNameAndType as 188's SiSF.findTargetByNameAndType (the one method of that name, taking the targetName and targetType the callers pass) and answers its target as the class asked; any other operation answers null.
package oracle.sysman.si.uiutils;

public class ADFHelper {
    public ADFHelper() {}
    public static <T> T execute(oracle.binding.BindingContainer a0, java.lang.String a1, java.util.Map params, java.lang.Class a3) {
        if (!"findTargetByNameAndType".equals(a1)) return null;
        return (T) a3.cast(new oracle.sysman.si.uifwk.model.service.SiSF().findTargetByNameAndType((java.lang.String) params.get("targetName"), (java.lang.String) params.get("targetType")));
    }
    public static oracle.adf.model.binding.DCControlBinding getBindingFromComponent(javax.faces.component.UIComponent listView) { return new oracle.adf.model.binding.DCControlBinding(); }
    public static java.lang.Object getRowDataProvider(oracle.jbo.uicli.binding.JUCtrlHierBinding treeBinding, java.util.List key, java.lang.Class a2) { return null; }
    public static java.util.Set<javax.faces.component.UIComponent> getUIComponentByAttribute(javax.faces.component.UIViewRoot a0, java.lang.String a1) { return new java.util.HashSet<>(); }
    public static java.util.Set<javax.faces.component.UIComponent> getUIComponentByAttribute(javax.faces.component.UIViewRoot a0, java.lang.String a1, java.lang.String a2) { return new java.util.HashSet<>(); }
    public static <T> T getUIComponentById(javax.faces.component.UIViewRoot a0, java.lang.String a1) { return null; }
    public static java.lang.Object getUIComponentByType(oracle.adf.view.rich.component.UIXInputPopup lovComponent, java.lang.Class a1) { return null; }
}
