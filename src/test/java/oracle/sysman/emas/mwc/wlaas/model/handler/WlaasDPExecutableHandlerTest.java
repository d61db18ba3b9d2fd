package oracle.sysman.emas.mwc.wlaas.model.handler;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;

import org.junit.Test;

public class WlaasDPExecutableHandlerTest {

    @Test
    public void aTemplateMadeLikeAnotherAsksForTheServiceName() {
        ServiceTemplateContext ctx = new ServiceTemplateContext();
        ServiceTemplateConfiguration configuration = ctx.getCurrentTemplate().getConfiguration();
        ProcedureConfiguration procedure = (ProcedureConfiguration) configuration.getConfigDataObject();
        ScalarValue user = new ScalarValue();
        user.setActualValue("admin1");
        procedure.getConfigData().getVar("wlsUserName").setValue(user);
        WlaasDPExecutableHandler handler = (WlaasDPExecutableHandler) new WlaasExecutableFactoryHandler()
            .getExecutableHandler(configuration.getDefinition().getExecutable());

        Map<String, ValueHolder> form = handler.fetchUserConfiguration(new HashMap<String, ValueHolder>(), null, procedure,
            new CfwExecutableOperationInfo(OperationContext.OPERATION_TYPE.CREATE_LIKE, CfwEntityType.SERVICE_TEMPLATE,
                ctx.getCurrentTemplate().getAction(), ctx.getOrigExecutableCharacs()));

        ValueDescriptor serviceName = form.get("serviceName").getValueDescriptor();
        assertEquals("Service Instance Name", serviceName.getDescription().getLocalizedString());
        assertEquals(ValueType.STRING, serviceName.getValueType());
        assertEquals("1", ((ScalarValue) procedure.getConfigData().getVar("topology").getValue()).getActualValue());
    }
}
