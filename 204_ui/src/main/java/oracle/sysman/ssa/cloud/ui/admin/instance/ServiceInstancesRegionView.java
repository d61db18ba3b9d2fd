package oracle.sysman.ssa.cloud.ui.admin.instance;

import javax.el.ELContext;
import javax.el.ExpressionFactory;
import javax.el.MethodExpression;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

import oracle.adf.view.rich.event.QueryEvent;
import oracle.binding.OperationBinding;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.cloud.ui.util.SsaCloudUiUtil;

/**
 * View class for the Service Instances region.
 *
 */
public class ServiceInstancesRegionView {


    // call back function for pre processing the region
    public String regionPreTask(ServiceInstancesRegionParam param) {
        // The model is taken from page flow scope, so it must exist there before this pre-task
        // runs.
        getModel().initialize(param);
        return "init_model";
    }


    /**
     * This function resets the view criteria for the iterator and executes the query from the query listener.
     */
    public void processQuery(QueryEvent qe) {

        // reset the view criteria
        OperationBinding op = SsaCloudUiUtil.findOperation("clearServiceInstancesViewCriteria");
        // Criteria are cleared first so the query below runs without criteria left from an earlier
        // search.
        op.execute();

        String expr1 = "#{bindings.DefaultSearchCriteriaQuery.processQuery}";

        // get a handle on the component
        UIComponent comp =
            ((UIComponent)qe.getSource()).getParent().findComponent("pc1");
        // reload the region so that the criteria is also reset.
        SsaCloudUiUtil.reloadUIComponent(comp);

        // execute the query from the query listener
        FacesContext fc = FacesContext.getCurrentInstance();

        ELContext elc = fc.getELContext();

        ExpressionFactory ef =
            fc.getApplication().getExpressionFactory();
        // Calls the binding's own query listener with the original event, keeping the default
        // query behavior after the reset.
        MethodExpression me =
            ef.createMethodExpression(elc, expr1, Object.class,
                                      new Class[] { QueryEvent.class });

        me.invoke(elc, new Object[] { qe });
    }

    // method to get the region model
    private ServiceInstancesRegionModel getModel() {
        return (ServiceInstancesRegionModel)AdfUtil.resolveVariable("pageFlowScope.serviceInstancesRegionModel");
    }


}
