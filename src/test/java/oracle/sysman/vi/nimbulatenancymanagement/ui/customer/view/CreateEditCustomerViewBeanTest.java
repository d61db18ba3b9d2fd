package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;
import oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans.CustomerUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.CreateEditQuotaViewModelBeanTest;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;

import org.junit.After;
import org.junit.Test;

public class CreateEditCustomerViewBeanTest
{
    private static final String MODEL = "vi_tenancymanagementui_create_edit_customer_model";

    @After
    public void clear()
    {
        EMSecurityContext.setConnection(null);
        EMExecutionContext.clearExecutionContext();
        ADFContext.scope("pageFlowScope").remove(MODEL);
        EMSecurityContext.getCredentialService().clearPreferredCredential(null, "site1", "oracle_nimbula_site", "NimbulaCredsAdmin");
    }

    private static CreateEditCustomerViewModelBean newTenantPage(String site, List<Object> siteAsked)
    {
        CreateEditQuotaViewModelBeanTest.repositoryWithoutSites(siteAsked);
        CreateEditCustomerViewModelBean model = new CreateEditCustomerViewModelBean();
        model.initializeData(site, "oracle_nimbula_site", "false", null);
        siteAsked.clear();
        CustomerUIBean customer = new CustomerUIBean();
        customer.setName("tenant1");
        customer.setPassword("secret1");
        customer.setConfirmPassword("secret1");
        model.setCustomer(customer);
        model.setQuota(new QuotaUIBean());
        ADFContext.scope("pageFlowScope").put(MODEL, model);
        return model;
    }

    /** With the site's credential handed out, a new tenant whose password the page wrote goes to the page's site; where no site takes it the dialog stays open. */
    @Test
    public void aNewTenantWithItsPasswordGoesToThePagesSite() throws Exception
    {
        NetworkManagerImplTest.keepSiteCredential("site1", "/site1/admin", "pw1");
        List<Object> siteAsked = new ArrayList<Object>();
        newTenantPage("site1", siteAsked);

        String outcome = new CreateEditCustomerViewBean().processCreateEditAction();

        assertEquals("", outcome);
        assertEquals("[site1, oracle_nimbula_site]", siteAsked.toString());
    }

    /** A site whose credential the store does not keep gets no tenant: the dialog stays open reporting the credentials missing. */
    @Test
    public void aSiteWithoutCredentialGetsNoTenant() throws Exception
    {
        List<Object> siteAsked = new ArrayList<Object>();
        CreateEditCustomerViewModelBean model = newTenantPage("noSuchSite", siteAsked);

        assertEquals("", new CreateEditCustomerViewBean().processCreateEditAction());
        assertFalse(model.isPreferredCredentialsValid());
        assertEquals("[]", siteAsked.toString());
    }
}
