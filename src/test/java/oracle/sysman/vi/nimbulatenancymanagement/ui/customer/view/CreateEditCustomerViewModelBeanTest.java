package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans.CustomerUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.CreateEditQuotaViewModelBeanTest;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;

import org.junit.After;
import org.junit.Test;

public class CreateEditCustomerViewModelBeanTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    /** A tenant edited with its quota goes through 251's manager to the page's site, whose resource manager first reads that site's access mode; where no site answers, the page reports the update (not a create) failed. */
    @Test
    public void anEditedTenantGoesToThePagesSiteAndIsNotReportedUpdatedWhereNoSiteTakesIt() throws Exception
    {
        final List<Object> siteAsked = new ArrayList<Object>();
        CreateEditQuotaViewModelBeanTest.repositoryWithoutSites(siteAsked);
        CreateEditCustomerViewModelBean bean = new CreateEditCustomerViewModelBean();
        bean.initializeData("site1", "oracle_nimbula_site", "true", "tenant1");
        siteAsked.clear();
        bean.setCustomer(new CustomerUIBean("tenant1", "tenant one", "user1@host1"));
        bean.setQuota(new QuotaUIBean());
        bean.setDefaultQuota(new QuotaUIBean("/default", null, null));

        bean.createUpdateCustomerAndUpdateQuota();

        assertEquals("[site1, oracle_nimbula_site]", siteAsked.toString());
        assertFalse(bean.isCreateUpdateCustomerSuc());
        assertEquals("CUSTOMER_MANAGEMENT_UPDATE_FAILED_ERROR", bean.getErrorKey());
    }
}
