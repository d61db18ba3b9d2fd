package oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import oracle.jdbc.OraclePreparedStatement;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.vi.nimbulatenancymanagement.ui.quota.view.bean.QuotaUIBean;
import oracle.sysman.vi.service.infrastructure.network.impl.NetworkManagerImplTest;

import org.junit.After;
import org.junit.Test;

public class CreateEditQuotaViewModelBeanTest
{
    @After
    public void clear()
    {
        EMExecutionContext.clearExecutionContext();
        EMSecurityContext.setConnection(null);
    }

    /** The execution context's repository keeps the values bound to its queries in asked and finds no row: no site answers; the security context's (the page's) is the same repository, granting the privilege checked on site1. */
    public static void repositoryWithoutSites(final List<Object> asked)
    {
        final ClassLoader loader = CreateEditQuotaViewModelBeanTest.class.getClassLoader();
        final Connection conn = (Connection) Proxy.newProxyInstance(loader, new Class<?>[] {Connection.class},
            (p, m, a) -> !"prepareStatement".equals(m.getName()) ? null : Proxy.newProxyInstance(loader, new Class<?>[] {OraclePreparedStatement.class},
                (q, n, b) -> {
                    if ("setString".equals(n.getName())) asked.add(b[1]);
                    return !"executeQuery".equals(n.getName()) ? null
                        : Proxy.newProxyInstance(loader, new Class<?>[] {ResultSet.class}, (r, o, c) -> "next".equals(o.getName()) ? (Object) false : null);
                }));
        EMExecutionContext.setExecutionContext(new EMExecutionContext() { public Connection getConnection() { return conn; } });
        EMSecurityContext.setConnection(NetworkManagerImplTest.privilegeOnSite(conn, "site1", 1));
    }

    /** A new quota with restrictions is first sent to the page's site without them (the site's resource manager reads its access mode), so restrictions 251 cannot encode (the form's text before it is read) do not stop the create as they would an update; where no site answers, the page does not report it created. */
    @Test
    public void aQuotaGoesToThePagesSiteAndIsNotReportedCreatedWhereNoSiteTakesIt()
    {
        final List<Object> siteAsked = new ArrayList<Object>();
        repositoryWithoutSites(siteAsked);
        CreateEditQuotaViewModelBean bean = new CreateEditQuotaViewModelBean();
        bean.initializeData("site1", "oracle_nimbula_site", "false", null);
        QuotaUIBean quota = new QuotaUIBean();
        quota.setName("/acme/q1");
        bean.setQuota(quota);
        bean.setRestrictions(new String[] { "user1=2" });

        bean.createUpdateQuota();

        // the page first reads the site's IsExalogic property, then sends the quota to the site
        assertEquals("[site1, oracle_nimbula_site, IsExalogic, site1, oracle_nimbula_site]", siteAsked.toString());
        assertFalse(bean.isCreateUpdateSuc());
    }
}
