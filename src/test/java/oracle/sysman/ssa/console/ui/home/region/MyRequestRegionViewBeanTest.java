package oracle.sysman.ssa.console.ui.home.region;

import static oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest.repository;
import static oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest.row;
import static oracle.sysman.vt.commonjob.pojo.jobs.commands.UpdateGvmCommandTest.sql;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.rowset.serial.SerialBlob;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.jbo.Row;
import oracle.sysman.emInternalSDK.vt.service.VirtualizationContext;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.ssa.dbaas.model.dbprov.util.RequestSubmissionUtil;
import oracle.sysman.vt.service.provisioning.edit.gvm.impl.GuestVMUpdateRequestConfigDataImpl;
import oracle.sysman.vt.service.request.impl.RequestDAO;

import org.junit.After;
import org.junit.Test;

public class MyRequestRegionViewBeanTest {

    @After
    public void clear() {
        VirtualizationContext.removeContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.setConnection(null);
        AdfUtil.pageFlowScope().clear();
    }

    /** The region's edit page, its model in the page flow with executing request 7 selected, on a repository of the rows given. */
    private static MyRequestRegionViewBean editPageOfRequest7(Map<String, List<Map<Object, Object>>> rows, MyRequestRegionViewModelBean model) throws Exception {
        Connection conn = repository(rows);
        EMExecutionContext.setConnection(conn);
        EMSecurityContext.setConnection(conn);
        AdfUtil.pageFlowScope().put("my_request_region_view_model", model);
        model.setSelectedRow(new Row() {
            public Object getAttribute(Object name) { return "RequestId".equals(name) ? new BigDecimal(7) : "Status".equals(name) ? "EXECUTING" : null; }
        });
        MyRequestRegionViewBean page = new MyRequestRegionViewBean();
        page.setEditPopup(new RichPopup());
        return page;
    }

    /** Editing running request 7 (begun 1 March): a 30-day retirement policy bounds its end date at 31 March and allows no indefinite end; a policy of 0 allows one. */
    @Test
    public void theEndDateIsBoundByThePolicysRetirementPeriod() throws Exception {
        ByteArrayOutputStream config = new ByteArrayOutputStream();
        new ObjectOutputStream(config).writeObject(new GuestVMUpdateRequestConfigDataImpl());
        Map<String, List<Map<Object, Object>>> rows = new HashMap<>();
        rows.put(sql(RequestDAO.class, "GET_REQUEST_TYPE") + "|[7]", row(1, "UPDATE_GVM"));
        rows.put(sql(RequestDAO.class, "GET_REQUEST_SUMMARY_BY_ID") + "|[7]", row("BEGIN_DATE", Timestamp.valueOf("2024-03-01 10:00:00"), "CONFIG_DATA", new SerialBlob(config.toByteArray())));
        rows.put(RequestSubmissionUtil.REQUEST_SETTINGS_QUERY_BY_TYPE + "|[IAAS]", row("DEFAULT_RETIREMENT_PERIOD", "30", "DEFAULT_RETIREMENT_UOM", "0"));
        MyRequestRegionViewModelBean model = new MyRequestRegionViewModelBean();
        MyRequestRegionViewBean page = editPageOfRequest7(rows, model);

        page.onEdit();
        assertEquals(Timestamp.valueOf("2024-03-31 10:00:00").getTime(), model.getMaxRequestEndDate().getTime());
        assertTrue(model.isDisabledIndefiniteRequestEndDate());

        rows.put(RequestSubmissionUtil.REQUEST_SETTINGS_QUERY_BY_TYPE + "|[IAAS]", row("DEFAULT_RETIREMENT_PERIOD", "0", "DEFAULT_RETIREMENT_UOM", "0"));
        page.onEdit();
        assertFalse(model.isDisabledIndefiniteRequestEndDate());
    }

    /** Editing request 7 that cannot be read under a 30-day retirement policy allows no indefinite end. */
    @Test
    public void anUnreadableRequestAllowsNoIndefiniteEnd() throws Exception {
        Map<String, List<Map<Object, Object>>> rows = new HashMap<>();
        rows.put(RequestSubmissionUtil.REQUEST_SETTINGS_QUERY_BY_TYPE + "|[IAAS]", row("DEFAULT_RETIREMENT_PERIOD", "30", "DEFAULT_RETIREMENT_UOM", "0"));
        MyRequestRegionViewModelBean model = new MyRequestRegionViewModelBean();
        MyRequestRegionViewBean page = editPageOfRequest7(rows, model);

        page.onEdit();
        assertTrue(model.isDisabledIndefiniteRequestEndDate());
    }
}
