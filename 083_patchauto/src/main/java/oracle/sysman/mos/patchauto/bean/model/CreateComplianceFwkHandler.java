/*
 * Facelets include handler for the compliance framework popup. It renders the fixed view id below,
 * and createComponent supplies a new CreateComplianceFwkComponent, so the page's bindings reach
 * CreateComplianceFwk's actions and callback lookup.
 */
package oracle.sysman.mos.patchauto.bean.model;

import javax.faces.view.facelets.ComponentConfig;
import javax.faces.view.facelets.FaceletContext;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.facelets.rich.IncludeHandler;

public class CreateComplianceFwkHandler extends IncludeHandler {

    private static final String _VIEW_ID = "/WEB-INF/mos/patchauto/template/CreateComplianceFwk.jspx";
    
    public CreateComplianceFwkHandler(ComponentConfig config) {
        super(config);
    }
    
    protected String getViewId(FaceletContext ctx) {
        return _VIEW_ID;
    }
    
    protected RichDeclarativeComponent createComponent() {
        return new CreateComplianceFwkComponent();
    }
}
