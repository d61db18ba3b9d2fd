package oracle.sysman.sdkImpl.cfw.service.ui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.adf.share.ADFContext;
import oracle.jbo.Row;
import oracle.sysman.emInternalSDK.cfw.service.model.applicationModule.common.SdkcfwRsrcProvAM;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwFilterParam;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.pagemodel.InterPageMessageBean;
import oracle.sysman.sdkImpl.cfw.service.ui.util.CfwServiceUiUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The resource providers region decides its provision and delete-configuration actions for the selected provider. */
public class CfwResourceProviderModelTest {

    @Before
    public void context() {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
    }

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
        InterPageMessageBean.getCurrentInstance().getParams().clear();
        ADFContext.getCurrent().getRequestScope().clear();
    }

    @Test
    public void aProviderWithoutProvisioningOrSavedConfigurationOffersNeither() {
        final Row selected = new Row() {
            @Override public Object getAttribute(Object name) {
                return "TargetName".equals(name) ? "pool1" : "TargetType".equals(name) ? "mwaas_zone" : null;
            }
        };
        CfwResourceProviderModel region = new CfwResourceProviderModel() {
            @Override public List<Row> getSelectedRowsData() { return Collections.singletonList(selected); }
        };

        assertFalse(region.isCanProvision());
        assertFalse(region.isDeleteConfigurationEnable());
    }

    /** The region loads for the filter its caller passes: only IaaS adapters, so no service instance or type column. */
    @Test
    public void theRegionLoadsForItsFilterOfIaasAdapters() {
        CfwFilterParam filter = new CfwFilterParam();
        filter.setRsrcProvTypes(Collections.singletonList("iaas_adapter"));
        filter.setServiceType("iaas");
        CfwServiceUiUtil.setIpmBeanParam("cfwResourceProviderFilterParam", filter);
        ADFContext.getCurrent().getRequestScope().put("data", Collections.singletonMap("SdkcfwRsrcProvAMDataControl",
            Collections.singletonMap("dataProvider", new SdkcfwRsrcProvAM())));
        CfwResourceProviderModel region = new CfwResourceProviderModel();
        region.initializeData();

        assertEquals("cfw-resource-providers-region-outcome", region.regionPreTask());
        assertFalse(region.isShowServiceInstColumn());
        assertFalse(region.isShowRsrcTypeColumn());
        assertEquals("iaas", region.getServiceType());
    }
}
