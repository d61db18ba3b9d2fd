package oracle.sysman.vi.nimbulatenancymanagement.ui.user.view;

import static org.junit.Assert.assertFalse;

import java.util.ArrayList;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.CreateEditQuotaViewModelBeanTest;

import org.junit.After;
import org.junit.Test;

public class CreateUserModelBeanTest
{
    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** A new user's page opens with the tenant user role, which is not the cloud administrator's. */
    @Test
    public void aNewUserStartsAsTenantUser()
    {
        CreateEditQuotaViewModelBeanTest.repositoryWithoutSites(new ArrayList<Object>());
        CreateUserModelBean bean = new CreateUserModelBean();
        bean.initializeData("site1", "oracle_nimbula_site", "create", null);

        assertFalse(bean.isCloudAdminRole());
    }
}
