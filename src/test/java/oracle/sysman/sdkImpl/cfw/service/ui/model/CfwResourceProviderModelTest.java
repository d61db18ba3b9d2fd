package oracle.sysman.sdkImpl.cfw.service.ui.model;

import static org.junit.Assert.assertFalse;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import oracle.jbo.Row;
import oracle.sysman.emSDK.app.EMExecutionContext;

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
}
