package oracle.sysman.emas.mwc.wlaas.model.handler;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;

import oracle.sysman.emInternalSDK.cfw.core.CfwContext;
import oracle.sysman.emInternalSDK.cfw.core.common.CfwExecutableOperationInfo;
import oracle.sysman.emInternalSDK.cfw.core.common.OperationContext;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwEntityType;
import oracle.sysman.emInternalSDK.cfw.core.entity.CfwServiceInstance;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestActionSummary;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManager;
import oracle.sysman.emInternalSDK.cfw.core.request.RequestManagerFactory;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;

import org.junit.Test;

public class WlaasDPExecutableHandlerTest {

    private final ServiceTemplateContext ctx = new ServiceTemplateContext();
    private final ServiceTemplateConfiguration configuration = ctx.getCurrentTemplate().getConfiguration();
    private final ProcedureConfiguration procedure = (ProcedureConfiguration) configuration.getConfigDataObject();

    private Map<String, ValueHolder> form(CfwExecutableOperationInfo opInfo) {
        WlaasDPExecutableHandler handler = (WlaasDPExecutableHandler) new WlaasExecutableFactoryHandler()
            .getExecutableHandler(configuration.getDefinition().getExecutable());
        return handler.fetchUserConfiguration(new HashMap<String, ValueHolder>(), null, procedure, opInfo);
    }

    @Test
    public void aNewTemplateAsksForTheServiceNameAndGetsTheDefaultPorts() {
        Map<String, ValueHolder> form = form(new CfwExecutableOperationInfo(OperationContext.OPERATION_TYPE.CREATE,
            CfwEntityType.SERVICE_TEMPLATE, ctx.getCurrentTemplate().getAction(), ctx.getOrigExecutableCharacs()));

        ValueDescriptor serviceName = form.get("serviceName").getValueDescriptor();
        assertEquals("Service Instance Name", serviceName.getDescription().getLocalizedString());
        assertEquals(ValueType.STRING, serviceName.getValueType());
        assertEquals("1", ((ScalarValue) procedure.getConfigData().getVar("topology").getValue()).getActualValue());
        assertEquals("1024", ((ScalarValue) procedure.getConfigData().getVar("portRangeStart").getValue()).getActualValue());
    }

    @Test
    public void aCreateRequestAsksForTheServiceAndItsServerCounts() {
        RequestActionSummary create = new RequestActionSummary() {
            public String getName() { return "Create"; }
        };
        Map<String, ValueHolder> form = form(new CfwExecutableOperationInfo(OperationContext.OPERATION_TYPE.CREATE,
            CfwEntityType.REQUEST, create, new ArrayList<Object>()));

        assertEquals(new TreeSet<String>(Arrays.asList("serviceName", "initialNumberOfManagedServers", "minNumberOfServers")),
            new TreeSet<String>(form.keySet()));
    }

    /** The server count a scale-up request is given reaches the procedure variable of that name. */
    @Test
    public void aScaleUpRequestsServerCountReachesItsProcedure() throws Exception {
        RequestManager requests = RequestManagerFactory.getInstance().getRequestManager();
        ServiceTemplateConfiguration request = requests.getRequestContext(new CfwServiceInstance("svc1", "composite_application_system"),
            requests.getRequestAction("WLAAS", "SCALE_UP")).getCurrentRequestDetails().getServiceConfiguration();
        request.getConfigurationMap().get("numberOfServers").setValue("3");
        ProcedureConfiguration dp = (ProcedureConfiguration) request.getConfigDataObject();
        RequestActionSummary scaleUp = new RequestActionSummary() {
            public String getName() { return "SCALE_UP"; }
        };
        CfwContext.setContext(null, Locale.ENGLISH, "user1");
        try {
            new WlaasDPExecutableHandler(request.getDefinition().getExecutable()).transformConfiguration(dp, request.getConfigurationMap(),
                new CfwExecutableOperationInfo(null, CfwEntityType.REQUEST, scaleUp, new ArrayList<Object>()));
        } finally {
            CfwContext.removeContext();
        }
        assertEquals("3", ((ScalarValue) dp.getConfigData().getVar("numberOfServers").getValue()).getActualValue());
    }
}
