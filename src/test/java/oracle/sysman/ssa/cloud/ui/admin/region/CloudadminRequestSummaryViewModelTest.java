package oracle.sysman.ssa.cloud.ui.admin.region;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.adf.view.faces.bi.event.ClickEvent;
import oracle.dss.dataView.Attributes;
import oracle.dss.dataView.ComponentHandle;
import oracle.jbo.ViewCriteria;
import oracle.jbo.ViewCriteriaRow;
import oracle.jbo.ViewObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.ssa.cloud.model.util.SsaCloudModelUtil;
import oracle.sysman.ssa.cloud.ui.CloudHomeView;
import oracle.sysman.ssa.cloud.ui.admin.util.SSACloudModelUtil;

import org.junit.After;
import org.junit.Test;

/** A click on the failed slice of the request status graph lists the failed requests. */
public class CloudadminRequestSummaryViewModelTest {

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        EMExecutionContext.setConnection(null);
        InterPageMessageBean.getCurrentInstance().getParams().remove("filterParams");
    }

    @Test
    public void failedSliceFiltersTheRequestListOnTheQuotedErrorStatuses() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        final String label = SSACloudModelUtil.getStringFromResourceBundle("SSA_CLOUDADMIN_HOME_FAILED_REQ");
        final Attributes series = new Attributes() { public Object getValue(String k) { return label; } };
        final ComponentHandle handle = new ComponentHandle() { public Attributes[] getSeriesAttributes() { return new Attributes[] {series}; } };
        new CloudadminRequestSummaryViewModel().clickActionListener(new ClickEvent() { public ComponentHandle getComponentHandle() { return handle; } });

        final Map<Object, Object> where = new HashMap<Object, Object>();
        ViewObject requests = (ViewObject) Proxy.newProxyInstance(ViewObject.class.getClassLoader(), new Class<?>[] {ViewObject.class},
            (p, m, a) -> m.getName().equals("createViewCriteria") ? new ViewCriteria() {
                public ViewCriteriaRow createViewCriteriaRow() {
                    return new ViewCriteriaRow() { public void setAttribute(Object k, Object v) { where.put(k, v); } };
                }
            } : null);
        SsaCloudModelUtil.setViewCriteriaFromFilter((List) InterPageMessageBean.getCurrentInstance().getParams().get("filterParams"), requests);
        assertEquals(" IN ('ERROR_SCHEDULING','NO_QUOTA_ERROR','NO_RESOURCE_ERROR','EXECUTION_ERROR')", where.get("Status"));
    }

    @Test
    public void aCloudWithoutZoneHandlersShowsNoHandlerTaskFlow() {
        assertNull(new CloudHomeView().getHandlerTaskFlowId());
    }

    @Test
    public void aRefreshedZoneListsEachMemberOnce() {
        final String[][] members = { { "ovm1", "oracle_vm_zone" }, { "host1", "host" } };
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (c, cm, ca) -> !cm.getName().equals("prepareStatement") ? null
                : Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (s, sm, sa) -> {
                    if (!sm.getName().equals("executeQuery")) return null;
                    final int[] at = { -1 };
                    return Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                        (r, rm, ra) -> rm.getName().equals("next") ? (Object) (++at[0] < members.length)
                            : !rm.getName().equals("getString") ? null
                            : "member_target_name".equals(ra[0]) ? members[at[0]][0] : "member_target_type".equals(ra[0]) ? members[at[0]][1] : null);
                })));
        CloudadminSelfServiceZoneMembersViewModel zone = new CloudadminSelfServiceZoneMembersViewModel();

        zone.regionPreTask("zone1", "self_service_zone");
        zone.regionPreTask("zone1", "self_service_zone");

        assertEquals(2, zone.getAllList().size());
    }
}
