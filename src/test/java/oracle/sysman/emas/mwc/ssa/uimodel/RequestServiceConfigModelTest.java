package oracle.sysman.emas.mwc.ssa.uimodel;

import static org.junit.Assert.assertEquals;

import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateConfiguration;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueDescriptor;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueHolder;
import oracle.sysman.emInternalSDK.cfw.core.value.ValueType;

import org.junit.Test;

public class RequestServiceConfigModelTest {

    /** The request form offers the number of servers the profile defines, the default of the request's field. */
    @Test
    public void theProfilesServerCountIsTheFieldsDefault() {
        ServiceTemplateConfiguration configuration = new ServiceTemplateConfiguration();
        configuration.getConfigurationMap().put("initialNumberOfManagedServers", new ValueHolder(
            new ValueDescriptor("initialNumberOfManagedServers", "Number of servers", true, false, "3", ValueType.STRING), null));
        RequestServiceConfigModel model = new RequestServiceConfigModel();
        model.setServiceTemplateConfiguration(configuration);
        assertEquals(3, model.getNumServersFromProfile());
    }
}
