package oracle.sysman.vi.nimbulatenancymanagement.ui.permission.view;

import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.CreateEditQuotaViewModelBeanTest;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Test;

public class CreatePermissionModelBeanTest
{
    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    /** Where the site's permission resources cannot be read, the page still opens, with no subject. */
    @Test
    public void aPageWhoseResourcesCannotBeReadOpensWithoutSubject()
    {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        CreateEditQuotaViewModelBeanTest.repositoryWithoutSites(new ArrayList<Object>());
        CreatePermissionModelBean bean = new CreatePermissionModelBean();
        bean.setTargetName("site1");
        bean.setTargetType("oracle_nimbula_site");

        bean.initializeData();

        assertNull(bean.getSubject());
    }
}
