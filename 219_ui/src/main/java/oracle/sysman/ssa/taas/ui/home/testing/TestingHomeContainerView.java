/*
 * Backs the testing home tab container by deciding from the user's roles which of the admin-home
 * and my-library tabs render, and by handling tab disclosure. Role checks read cached flags from
 * the view-scoped TestingHomeContainerViewModel when it resolves, and otherwise query UserRoleUtil
 * and the security context directly. When a tab is expanded, its name goes to the inter-page
 * message bean and the view model, the view model is reinitialized, and navigation returns to the
 * testing home.
 */
package oracle.sysman.ssa.taas.ui.home.testing;

import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;
import javax.faces.event.ActionEvent;

import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.base.AbstractViewBean;
import oracle.sysman.ssa.taas.ui.util.UserRoleUtil;

import org.apache.myfaces.trinidad.event.DisclosureEvent;

public class TestingHomeContainerView extends AbstractViewBean {


    private static Logger LOGGER = Logger.getLogger(TestingHomeContainerView.class);

    /**
     * Tab names recorded as the disclosed tab; TestingHomeContainerViewModel compares against the
     * same values.
     */
    private static final String ADMIN_HOME_TAB_NAME = "taas-admin-home";
    private static final String MY_LIBRARY_TAB_NAME = "taas-my-library";

    /**
     * Client id of the tab container, refreshed after a tab is opened programmatically.
     */
    private static final String CONTAINER_CLIENT_ID = "emT:taasTabs";
    /**
     * Substrings searched for in a disclosed component's id to tell which tab was expanded.
     */
    private static final String ADMIN_HOME_TAB_ID = "sdi-home";
    private static final String MY_LIBRARY_TAB_ID = "sdi-library";

    private static final String CONTAINER_VIEW_MODEL_BEAN = "#{viewScope.ssa_taas_testingHomeContainerViewModel}";

    @Override
    public Logger getLogger() {
        return LOGGER;
    }

    public boolean isTestingHomePrivileged() {
        // True if the user may see at least one of the two tabs.
        return isRenderMyLibTab() || isRenderHomeTab();
    }

    public boolean isRenderMyLibTab() {
        TestingHomeContainerViewModel vm = this.getViewModel();
        // When the view model does not resolve, roles are queried live instead of read from its
        // cached flags.
        if(vm != null){
            return vm.isTaasDesigner() || vm.isSuperUser();
        }
        return UserRoleUtil.isTaasDesigner() || EMSecurityContext.getSecurityContext().isSuperUser();
    }

    public boolean isRenderHomeTab() {
        TestingHomeContainerViewModel vm = this.getViewModel();
        if(vm != null){
            return vm.isTaasAdmin() || vm.isSuperUser();
        }
        return UserRoleUtil.isTaasAdmin() || EMSecurityContext.getSecurityContext().isSuperUser();
    }

    public void taasTabClicked(DisclosureEvent event) {
        UIComponent comp = event.getComponent();
        String idd = comp.getId();
        // A component without an id falls back to the admin-home name, which contains neither
        // tab-id substring, so no name is recorded but the view model is still reinitialized on
        // expansion.
        if (idd == null) {
            idd = ADMIN_HOME_TAB_NAME;
        }
        boolean expand = event.isExpanded();

        /*
         * On expansion, record the disclosed tab name in the page memory, reinitialize the view model
         * and navigate back to the testing home.
         */
        if (expand) {
            // Matched by substring, so an id such as "x-sdi-home" still selects the admin-home
            // tab.
            if (idd.contains(ADMIN_HOME_TAB_ID)) {
                setDisclosedTabNameToIpmBean(ADMIN_HOME_TAB_NAME);
            } else if (idd.contains(MY_LIBRARY_TAB_ID)) {
                setDisclosedTabNameToIpmBean(MY_LIBRARY_TAB_NAME);
            }
            
            // Reinitializing after the name is set lets the view model load data for the newly
            // disclosed tab.
            this.getViewModel().initializeData();

            FacesContext facesContext = FacesContext.getCurrentInstance();
            facesContext.getApplication().getNavigationHandler().handleNavigation(facesContext,null,"goto_ssa-taas-testing-home");
            
        }
    }

    /**
     * This method will get user the tab on which wants to navigate.
     *
     * @param actionEvent
     */
    public void navigateToTabs(ActionEvent actionEvent) {
        // The target tab id comes from a "targetid" attribute on the clicked component and is
        // looked up under the "emT:" prefix.
        String targetid = (String) actionEvent.getComponent().getAttributes().get("targetid");
        UIComponent comp = AdfUtil.findComponent("emT:" + targetid);
        comp.getClientId(FacesContext.getCurrentInstance());
        // Queues an expanded disclosure event on the tab, the same kind of event taasTabClicked
        // handles.
        DisclosureEvent disclosureEvent = new DisclosureEvent(comp, true);
        comp.queueEvent(disclosureEvent);
        // And finally queueing up a partial refresh.
        AdfUtil.addPartialTarget(CONTAINER_CLIENT_ID);
    }

    private void setDisclosedTabNameToIpmBean(String tabName) {
        InterPageMessageBean ipmBean = InterPageMessageBean.getCurrentInstance();
        // The name is kept in two places, the message bean under "disclosedTabName" and the view
        // model field.
        ipmBean.getParams().put("disclosedTabName", tabName);
        this.getViewModel().setDisclosedTabName(tabName);
    }

    private TestingHomeContainerViewModel getViewModel(){
        // Yields null when the view-scoped bean does not resolve; the role checks handle that
        // case.
        Object obj = AdfUtil.evaluateExpression(CONTAINER_VIEW_MODEL_BEAN, TestingHomeContainerViewModel.class);
        return (TestingHomeContainerViewModel)obj;
    }

}
