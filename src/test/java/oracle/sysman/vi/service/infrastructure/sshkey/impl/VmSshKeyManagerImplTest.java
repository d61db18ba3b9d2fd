package oracle.sysman.vi.service.infrastructure.sshkey.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.CreateEditQuotaViewModelBeanTest;

import org.junit.After;
import org.junit.Test;

public class VmSshKeyManagerImplTest
{
    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
    }

    /** A new SSH key goes as JSON to the context's site, whose resource manager first reads the site's access mode; where no site takes it, the create fails. */
    @Test
    public void aNewKeyGoesToTheSite()
    {
        List<Object> siteAsked = new ArrayList<Object>();
        CreateEditQuotaViewModelBeanTest.repositoryWithoutSites(siteAsked);
        VirtualizationContext ctx = new VirtualizationContext(null, new EMTarget("site1", "oracle_nimbula_site"), new ViCredential("/tenant1/user1", "pw1"));
        try {
            new VmSshKeyManagerImpl().createSshKey(ctx, "/tenant1/user1/key1", "ssh-rsa AAAA", true, "oracle");
            fail();
        } catch (ViServiceException e) {
            assertEquals(99002, e.getErrorCode());
            assertEquals("[site1, oracle_nimbula_site]", siteAsked.toString());
        }
    }
}
