/*
 * JSP tag for the compliance framework component. It names the component type, the fixed view id
 * and the component class. An optional createComplianceCallBack expression is copied into the
 * component's property bean under the same name that initPopupInfo later reads through
 * getAttribute.
 */
package oracle.sysman.mos.patchauto.bean.model;

import javax.el.ValueExpression;

import oracle.adf.view.rich.component.rich.fragment.RichDeclarativeComponent;
import oracle.adfinternal.view.faces.taglib.region.RichDeclarativeComponentTag;

import org.apache.myfaces.trinidad.bean.FacesBean;
import org.apache.myfaces.trinidad.bean.PropertyKey;

public class CreateComplianceFwkTag extends RichDeclarativeComponentTag {
    
    @Override
    public String getComponentType() {
        return "oracle.sysman.mos.patchauto.bean.model.CreateComplianceFwkComponentType";
    }
    
    protected String getViewId() {
        return "/WEB-INF/mos/patchauto/template/CreateComplianceFwk.jspx";
    }

    @Override
    protected RichDeclarativeComponent createComponent() {
        return new CreateComplianceFwkComponent();
    }

    public void setCreateComplianceCallBack(ValueExpression createComplianceCallBack) {
        this._createComplianceCallBack = createComplianceCallBack;
    }


    @Override
    protected void setProperties(FacesBean bean) {
        super.setProperties(bean);
        // The value expression is set only when the tag supplied the attribute; otherwise the
        // property bean gets none for this key.
        if (_createComplianceCallBack != null) {
            bean.setValueExpression(_CREATECOMPLIANCECALLBACK_KEY, _createComplianceCallBack);
        }
    }


    @Override
    public void release() {
        // Clearing the field on release stops a reused tag instance from carrying the last
        // expression into its next use.
        super.release();
        this._createComplianceCallBack = null;
    }

    private ValueExpression _createComplianceCallBack;

    private static final PropertyKey _CREATECOMPLIANCECALLBACK_KEY =
        PropertyKey.createPropertyKey("createComplianceCallBack");

}
