package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.aslm.data.TimeZoneData;
import oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsg;
import oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsgID;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.GeneralStepModelBean;
import oracle.sysman.vi.infrastructure.ui.ViInfrastructurePagesTest;

import org.junit.After;
import org.junit.Test;

/** A service's own time zone shows with the label the zone list gives it; a service on the server's zone shows it as the server's. */
public class GeneralStepViewBeanTest {

    @After
    public void clear() {
        ADFContext.getCurrent().getPageFlowScope().clear();
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void chosenZoneShowsWithItsListedLabelAndTheServerZoneAsTheServers() {
        GeneralStepModelBean model = new GeneralStepModelBean();
        model.setTimeZone("Asia/Tokyo");
        ADFContext.getCurrent().getPageFlowScope().put("generalBeanModel", model);
        GeneralStepViewBean bean = new GeneralStepViewBean();

        String label = bean.getOMSTimeZone();

        String listed = null;
        for (TimeZoneData zone : bean.getTimeZonesForDisplay())
            if ("Asia/Tokyo".equals(zone.getTimeZoneRegion())) listed = zone.getTimeZoneLabel();
        assertEquals(listed, label);
        assertNotNull(label);

        model.setTimeZone(null);
        String server = NLSUtil.getTZLabels(Locale.getDefault(), new String[] {NLSUtil.getDefaultTimeZone()})[0];
        assertEquals(MessageFormat.format(ResourceBundle.getBundle(ServiceResourceMsg.class.getName()).getString(ServiceResourceMsgID.OMS_TIME_ZONE), server), bean.getOMSTimeZone());
    }

    /** "Check" on the name of a service the repository holds says it exists; on another name, that it does not. */
    @Test
    public void checkSaysWhetherTheRepositoryHoldsTheService() throws Exception {
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final Map<Object, Object> binds = new HashMap<>();
            return !"prepareStatement".equals(m.getName()) || !"select count(target_name) as target_count from MGMT$TARGET where (target_name=? or display_name=?) and target_type=?".equals(a[0]) ? null
                : Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class}, (p2, m2, a2) -> {
                    if ("setString".equals(m2.getName())) binds.put(a2[0], a2[1]);
                    final boolean held = "CRM Portal".equals(binds.get(1)) && "CRM Portal".equals(binds.get(2)) && "generic_service".equals(binds.get(3));
                    final int[] row = {0};
                    return !"executeQuery".equals(m2.getName()) ? null : Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                        (p3, m3, a3) -> "next".equals(m3.getName()) ? (Object) (row[0]++ == 0) : "getInt".equals(m3.getName()) ? (Object) (held ? 1 : 0) : null);
                });
        }));
        ResourceBundle bundle = ResourceBundle.getBundle(ServiceResourceMsg.class.getName());
        GeneralStepModelBean model = new GeneralStepModelBean();
        model.setServiceType("generic_service");
        ADFContext.getCurrent().getPageFlowScope().put("generalBeanModel", model);
        ViInfrastructurePagesTest.Faces faces = new ViInfrastructurePagesTest.Faces();
        try {
            for (String name : new String[] {"CRM Portal", "HR Portal"}) {
                model.setServiceName(name);
                new GeneralStepViewBean().checkIfTargetPresent(null);
            }
            assertEquals(bundle.getString("SVC_EXISTS_RETRY_ANOTHER_NAME"), faces.messages.get(0).getSummary());
            assertEquals(bundle.getString("SVC_DOES_NOT_EXIST"), faces.messages.get(1).getSummary());
        } finally {
            faces.release();
        }
    }
}
