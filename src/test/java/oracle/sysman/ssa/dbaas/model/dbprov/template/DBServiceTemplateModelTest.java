package oracle.sysman.ssa.dbaas.model.dbprov.template;

import static org.junit.Assert.*;

import java.util.List;
import java.util.Locale;

import oracle.sysman.emInternalSDK.cfw.core.common.Property;
import oracle.sysman.emInternalSDK.cfw.core.servicetemplate.ServiceTemplateContext;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateGenState;

import org.junit.Test;

public class DBServiceTemplateModelTest {

    @Test
    public void createdTemplateKeepsTheProvisioningSourceTypeProperty() {
        DBServiceTemplateModel model = new DBServiceTemplateModel(new ServiceTemplateContext());
        model.setCreate(true);
        ServiceTemplateGenState nameState = new ServiceTemplateGenState("id", Locale.ENGLISH);
        nameState.setEntityType("USE_PROFILE");
        model.setTemplateproperties(nameState);
        List<Property> props = model.getServiceTemplateProperyList();
        assertEquals(1, props.size());
        assertEquals("SERVICE_TEMPLATE_PROV_SRC_TYPE", props.get(0).getKey());
        assertEquals("USE_PROFILE", props.get(0).getValue());
    }
}
