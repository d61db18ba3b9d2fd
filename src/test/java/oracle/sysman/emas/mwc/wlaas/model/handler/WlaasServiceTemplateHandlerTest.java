package oracle.sysman.emas.mwc.wlaas.model.handler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.Map;
import java.util.ResourceBundle;

import oracle.sysman.emInternalSDK.cfw.core.CfwException;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.instance.Characteristic;
import oracle.sysman.emInternalSDK.cfw.core.characteristic.value.ReferencedSimpleValue;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityInfo;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ConfigData;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;

import org.junit.Test;

public class WlaasServiceTemplateHandlerTest {

    @Test
    public void theConfigurationStepRefusesAUserNameStartingWithAHash() {
        ServiceTemplateContext ctx = new ServiceTemplateContext();
        ServiceTemplateConfiguration configuration = ctx.getCurrentTemplate().getConfiguration();
        Map<String, ValueHolder> entered = configuration.getConfigurationMap();
        String[][] fields = {{"wlsUserName", "#admin1"}, {"wlsUserPassword", "welcome12"}, {"wlsUserPassword2", "welcome12"},
            {"isScriptExecuteOnAdminServer", "0"}, {"isScriptExecuteOnManagedServer", "0"}};
        for (String[] f : fields) {
            entered.put(f[0], new ValueHolder(new ValueDescriptor(f[0], f[0], true, false, null, ValueType.STRING), f[1]));
        }
        ConfigData procedureData = ((ProcedureConfiguration) configuration.getConfigDataObject()).getConfigData();
        for (String[] v : new String[][] {{"topology", "0"}, {"isScriptExecuteOnAdminServer", "0"}, {"isScriptExecuteOnManagedServer", "0"}}) {
            ScalarValue value = new ScalarValue();
            value.setActualValue(v[1]);
            procedureData.getVar(v[0]).setValue(value);
        }

        try {
            new WlaasServiceTemplateHandler().validateTemplateConfigStep(ctx);
            fail("accepted");
        } catch (CfwException e) {
            assertEquals(1, e.getLocalizedMsgs().size());
            assertEquals(ResourceBundle.getBundle("oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg")
                .getString("WLAAS_TEMPLATE_CONFIG_VALIDATION_WLS_USERNAME_REGEX"),
                e.getLocalizedMsgs().get(0).getLocalizedString());
        }
    }

    /** A template whose map has no admin-server script flag, and which selects no scripts, is accepted. */
    @Test
    public void aTemplateWithoutTheAdminServerScriptFlagIsAccepted() throws Exception {
        ServiceTemplateContext ctx = new ServiceTemplateContext();
        ServiceTemplateConfiguration configuration = ctx.getCurrentTemplate().getConfiguration();
        Map<String, ValueHolder> entered = configuration.getConfigurationMap();
        for (String[] f : new String[][] {{"wlsUserName", "admin1"}, {"wlsUserPassword", "welcome12"}, {"wlsUserPassword2", "welcome12"}}) {
            entered.put(f[0], new ValueHolder(new ValueDescriptor(f[0], f[0], true, false, null, ValueType.STRING), f[1]));
        }
        ConfigData procedureData = ((ProcedureConfiguration) configuration.getConfigDataObject()).getConfigData();
        for (String[] v : new String[][] {{"topology", "0"}, {"isScriptExecuteOnAdminServer", "0"}, {"isScriptExecuteOnManagedServer", "0"}}) {
            ScalarValue value = new ScalarValue();
            value.setActualValue(v[1]);
            procedureData.getVar(v[0]).setValue(value);
        }

        new WlaasServiceTemplateHandler().validateTemplateConfigStep(ctx);
    }

    /** The general step offers Yes and No for the template's JRF characteristic, named from the model's bundle, and sets No for a profile without JRF. */
    @Test
    public void theGeneralStepOffersYesAndNoForJrf() {
        ServiceTemplateContext ctx = new ServiceTemplateContext();
        ReferencedSimpleValue jrf = new ReferencedSimpleValue();
        ctx.getCurrentTemplate().getCharacteristics().add(new Characteristic(new CfwEntityInfo("oracle.sysman.emas.mwc.wlaas.isJrfEnabled"), null, jrf));
        try {
            new WlaasServiceTemplateHandler().validateTemplateGeneralStep(ctx);
        } catch (CfwException e) {
            // no profile is in the software library: the step also reports it
        }
        ResourceBundle bundle = ResourceBundle.getBundle("oracle.sysman.emas.mwc.wlaas.model.MwcWlaasModelMsg");
        assertEquals("No", jrf.getSingleValue());
        assertEquals(bundle.getString("CHAR_VALUE_YES"), jrf.getLocalizedValue().get(0).getDisplayName().getLocalizedString());
    }
}
