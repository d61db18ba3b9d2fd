package oracle.sysman.vi.nimbulatenancymanagement.ui.customer.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.customer.beans.CustomerUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;

import org.junit.After;
import org.junit.Test;

public class CreateEditCustomerViewModelBeanTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
    }

    /** J250.1: a tenant edited with a custom quota goes through 251's manager to the page's site, whose resource manager first reads that site's access mode; where no site answers, the page does not report it updated. */
    @Test
    public void anEditedTenantGoesToThePagesSiteAndIsNotReportedUpdatedWhereNoSiteTakesIt() throws Exception
    {
        final List<Object> siteAsked = new ArrayList<Object>();
        final ClassLoader loader = getClass().getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class},
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] {OraclePreparedStatement.class},
                (q, n, b) -> {
                    if ("setString".equals(n.getName())) siteAsked.add(b[1]);
                    return !"executeQuery".equals(n.getName()) ? null
                        : Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> "next".equals(o.getName()) ? (Object) false : null);
                }));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        CreateEditCustomerViewModelBean bean = new CreateEditCustomerViewModelBean();
        bean.initializeData("site1", "oracle_nimbula_site", "true", "tenant1");
        bean.setCustomer(new CustomerUIBean("tenant1", "tenant one", "user1@host1"));
        bean.setQuota(new QuotaUIBean());
        bean.setDefaultQuota(new QuotaUIBean("/default", null, null));

        bean.createUpdateCustomerAndUpdateQuota();

        assertEquals("[site1, oracle_nimbula_site]", siteAsked.toString());
        assertFalse(bean.isCreateUpdateCustomerSuc());
    }
}
