/*
 * Holds the testing home container state, which is the disclosed tab name and cached flags for the
 * TAAS designer, TAAS admin and super-user roles. initializeData picks a default tab when none is
 * set, giving admins the admin home and everyone else the library. It then initializes the
 * disclosed tab's model and refreshes the role flags. The view bean reads these flags to decide
 * which tabs render, and it sets the tab name before it calls initializeData.
 */
package oracle.sysman.ssa.taas.ui.home.testing;

import oracle.sysman.emSDK.model.EMObject;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.taas.ui.home.HomeContainerTabViewModel;
import oracle.sysman.ssa.taas.ui.util.UserRoleUtil;

public class TestingHomeContainerViewModel extends EMObject {

    private static Logger LOGGER = Logger.getLogger(TestingHomeContainerViewModel.class);

    private static final String ADMIN_HOME_TAB_NAME = "taas-admin-home";
    private static final String MY_LIBRARY_TAB_NAME = "taas-my-library";

    private static final String CONTAINER_CLIENT_ID = "emT:taasTabs";
    private static final String ADMIN_HOME_TAB_ID = "sdi-home";
    private static final String MY_LIBRARY_TAB_ID = "sdi-library";

    /**
     * View-scoped library view model, initialized only when the library tab is disclosed.
     */
    private static final String LIBRARY_VIEW_MODE_BEAN = "#{viewScope.ssa_taas_myLibraryViewModel}";

    private String disclosedTabName;
    /**
     * Role flags stay false until initializeTabData runs.
     */
    private boolean isTaasDesigner;
    private boolean isTaasAdmin;
    private boolean isSuperUser;

    @Override
    public void initializeData() {
        super.initializeData();

        // The default is chosen only once, so a name already set by the view bean is kept.
        if(this.disclosedTabName == null){
            if(UserRoleUtil.isTaasAdmin()){
                this.disclosedTabName = ADMIN_HOME_TAB_NAME;
            }else{
                this.disclosedTabName = MY_LIBRARY_TAB_NAME;
            }
         }
        this.initializeTabData();
    }

    public void setDisclosedTabName(String disclosedTabName) {
        this.disclosedTabName = disclosedTabName;
    }

    public String getDisclosedTabName() {
        return disclosedTabName;
    }


    /*
     * Calling the initialize data method on the disclosed tab and refreshing the user role flags.
     */
    private void initializeTabData() {
        String tabName = this.getDisclosedTabName();
        Object obj = null;
        HomeContainerTabViewModel model = null;

        // Only the my-library tab has a model loaded here; for the admin home or any other name
        // obj stays null and no tab model is initialized.
        if(!ADMIN_HOME_TAB_NAME.equals(tabName) && MY_LIBRARY_TAB_NAME.equals(tabName)){
            obj = AdfUtil.evaluateExpression(LIBRARY_VIEW_MODE_BEAN, HomeContainerTabViewModel.class);
        }

        // instanceof also rejects a null result, so an unresolved bean is skipped.
        if(obj instanceof HomeContainerTabViewModel){
            model = (HomeContainerTabViewModel)obj;
        }

        if(model != null){
            model.initializeData();
        }

        // Flags are refreshed on every initializeData call, after the tab model is initialized.
        isTaasDesigner = UserRoleUtil.isTaasDesigner();
        isTaasAdmin    = UserRoleUtil.isTaasAdmin();
        isSuperUser    = EMSecurityContext.getSecurityContext().isSuperUser();
    }

    public void setTaasDesigner(boolean isTaasDesigner) {
        this.isTaasDesigner = isTaasDesigner;
    }

    public boolean isTaasDesigner() {
        return isTaasDesigner;
    }

    public void setTaasAdmin(boolean isTaasAdmin) {
        this.isTaasAdmin = isTaasAdmin;
    }

    public boolean isTaasAdmin() {
        return isTaasAdmin;
    }

    public void setSuperUser(boolean isSuperUser) {
        this.isSuperUser = isSuperUser;
    }

    public boolean isSuperUser() {
        return isSuperUser;
    }
}
