package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import static org.junit.Assert.assertFalse;

import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;

import org.junit.Test;

public class CreateEditQuotaViewModelBeanTest
{
    /** J250.4: a quota with restrictions is sent to the site's resource manager; where no site answers, the page does not report it created. */
    @Test
    public void aQuotaNoSiteTakesIsNotReportedCreated()
    {
        CreateEditQuotaViewModelBean bean = new CreateEditQuotaViewModelBean();
        bean.initializeData("site1", "oracle_nimbula_site", "false", null);
        QuotaUIBean quota = new QuotaUIBean();
        quota.setName("/acme/q1");
        bean.setQuota(quota);
        bean.setRestrictions(new String[] { "{\"/acme/user1\": 2}" });

        bean.createUpdateQuota();

        assertFalse(bean.isCreateUpdateSuc());
    }
}
