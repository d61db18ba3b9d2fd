package oracle.sysman.vt.central.ui.target.zone.view;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;

import javax.faces.context.ExternalContext;
import javax.faces.context.ExternalContextWrapper;
import javax.faces.context.FacesContext;
import javax.faces.context.FacesContextWrapper;

import oracle.adf.share.ADFContext;
import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;
import oracle.sysman.vt.central.ui.target.JobConfirmData;
import oracle.sysman.vt.central.ui.target.zone.model.CreateZoneData;
import oracle.sysman.vt.central.ui.util.VtCentralUiUtil;

import org.junit.After;
import org.junit.Test;

public class CreateZoneViewTest
{
    /** The page's faces context; its external context has no servlet context here. */
    private static class Faces extends FacesContextWrapper
    {
        private final ExternalContext ec = new ExternalContextWrapper() {
            public ExternalContext getWrapped() { return null; }
            public Object getContext() { return null; }
        };

        Faces() { setCurrentInstance(this); }

        public FacesContext getWrapped() { return null; }
        public ExternalContext getExternalContext() { return ec; }
        public void release() { setCurrentInstance(null); }
    }

    @After
    public void clear()
    {
        FacesContext.getCurrentInstance().release();
        EMSecurityContext.setConnection(null);
        AdfUtil.pageFlowScope().clear();
        ADFContext.getCurrent().getViewScope().remove("vt_central_createZoneData");
        InterPageMessageBean.getCurrentInstance().getParams().remove("jobConfirmDataInput");
    }

    /** After a zone is created, the job confirmation page lists the zone's submitted job. */
    @Test
    public void confirmationListsTheCreatedZone()
    {
        new Faces();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> "prepareCall".equals(m.getName()) ? Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[] { OracleCallableStatement.class },
                (q, n, b) -> "getInt".equals(n.getName()) ? (Object) 0 : n.getReturnType() == boolean.class ? (Object) false : null) : null));
        final CreateZoneData data = new CreateZoneData();
        data.initializeData();
        data.setOvmManagerName("mgr1");
        data.getZoneGenInfo().setName("zone1");
        CreateZoneView view = new CreateZoneView() {
            public CreateZoneData getCreateZoneData() { return data; }
        };

        assertEquals("dialog:goto_vt-job-confirm", view.createZone());
        JobConfirmData confirm = new JobConfirmData();
        assertEquals(1, confirm.getJobExeData().size());
        JobConfirmData.JobExeData row = confirm.getJobExeData().get(0);
        assertEquals("zone1 oracle_vm_zone true", row.getTargetName() + " " + row.getTargetType() + " " + row.isSubmitFlag());
    }

    /** When the repository cannot check the zone name, the page reports a failed creation, not a name already in use. */
    @Test
    public void failedNameCheckIsNoNameInUse()
    {
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] { Connection.class }, (p, m, a) -> { throw new SQLException("connection lost"); }));
        CreateZoneData data = new CreateZoneData();
        data.initializeData();
        data.setOvmManagerName("mgr1");
        data.getZoneGenInfo().setName("zone1");
        ADFContext.getCurrent().getViewScope().put("vt_central_createZoneData", data);

        assertEquals(null, new CreateZoneView().createZone());
        assertEquals(VtCentralUiUtil.getVtCentralUIMsg("VT_ZONE_ERROR_CREATE_ZONE_FAILURE_SUMMARY"), faces.messages.get(0).getSummary());
    }
}
