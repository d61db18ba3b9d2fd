package oracle.sysman.sdkImpl.core.aslm.ui.view.regions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.adf.share.ADFContext;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.sdkImpl.core.aslm.data.TimeZoneData;
import oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsg;
import oracle.sysman.sdkImpl.core.aslm.rsc.ServiceResourceMsgID;
import oracle.sysman.sdkImpl.core.aslm.ui.model.regions.GeneralStepModelBean;

import org.junit.After;
import org.junit.Test;

/** J126.1: a service's own time zone shows with the label the zone list gives it; a service on the server's zone shows it as the server's. */
public class GeneralStepViewBeanTest {

    @After
    public void clear() {
        ADFContext.getCurrent().getPageFlowScope().clear();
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
}
