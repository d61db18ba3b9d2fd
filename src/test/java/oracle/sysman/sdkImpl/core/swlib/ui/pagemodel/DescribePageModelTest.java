package oracle.sysman.sdkImpl.core.swlib.ui.pagemodel;

import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class DescribePageModelTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // The describe page lists an entity's entity property with its value, and a value entered there is kept by the entity
    @Test
    public void anEntityPropertyIsListedAndKeepsItsNewValue() {
        ComponentState entity = new ComponentState();
        EntityPropertyDictionary epd = entity.getEntityPropertyDictionary();
        epd.putType("PRODUCT_CLASS", epd.setInitialValue(epd.getType("PRODUCT_CLASS"), "com.example.db"));
        Map<String, Object> input = new HashMap<String, Object>();
        input.put(Constants.COMP_STATE_PARAM, entity);
        input.put(Constants.MODE_PARAM, Constants.EDIT_MODE);
        DescribePageModel page = new DescribePageModel();
        page.setRegionInputParam(input);
        page.initializeData();

        assertEquals(1, page.getEntityProperties().size());
        EntityPropRow row = page.getEntityProperties().get(0);
        assertEquals("PRODUCT_CLASS", row.getRefID());
        assertEquals("com.example.db", row.getValue());
        row.setValue("com.example.app");
        assertEquals("com.example.app", entity.getEntityPropertyDictionary().getType("PRODUCT_CLASS").getInitialValue());
    }
}
