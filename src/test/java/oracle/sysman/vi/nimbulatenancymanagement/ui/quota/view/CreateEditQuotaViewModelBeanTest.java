package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import static org.junit.Assert.assertTrue;

import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;

import org.junit.Test;

public class CreateEditQuotaViewModelBeanTest
{
    /** Creating a quota with restrictions goes through the tenancy quota manager (add, then update). */
    @Test
    public void createsQuotaWithRestrictions()
    {
        CreateEditQuotaViewModelBean bean = new CreateEditQuotaViewModelBean();
        QuotaUIBean quota = new QuotaUIBean();
        quota.setName("/acme/q1");
        bean.setQuota(quota);
        bean.setRestrictions(new String[] { "{\"/acme/user1\": 2}" });

        bean.createUpdateQuota();

        assertTrue(bean.isCreateUpdateSuc());
    }
}
