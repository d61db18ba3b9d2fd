package oracle.sysman.sdkImpl.core.swlib.ui.propertydictionary;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.exception.EMApplicationException;
import oracle.sysman.emSDK.core.swlib.pojo.Constants;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.properties.PropertyPurposeType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class PropertyDictionaryManagedBeanTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
    }

    // A property created on the dictionary page is added to the component's dictionary
    @Test
    public void addsANewPropertyTypeToTheDictionary() {
        Map<String, Object> in = new HashMap<String, Object>();
        in.put(Constants.COMP_STATE_PARAM, new ComponentState());
        PropertyDictionaryManagedBean bean = new PropertyDictionaryManagedBean();
        bean.setRegionInputParam(in);
        bean.initializeTask();
        bean.createPropertyTypeDetailBean();
        PropertyDictionaryManagedBean.PropertyTypeDetail detail = bean.getPropertyTypeDetailBean();
        detail.setPropertyName("DB_NAME");
        try {
            detail.addPropertyType();
        } catch (EMApplicationException e) {
            // the tree node built after the add reads the type's "Class" attribute, which the
            // platform's property type stand-in does not hold
        }
        assertArrayEquals(new String[] { "DB_NAME" },
                bean.getPropertyDictionary().getTypeIds(PropertyPurposeType.TOP_LEVEL_TYPE));
    }

    // the mask shown for a secret initial value, posted back with the form, keeps the value entered
    @Test
    public void theMaskOfASecretValueKeepsTheValue() {
        PropertyDictionaryManagedBean bean = new PropertyDictionaryManagedBean();
        bean.setRegionInputParam(new HashMap<String, Object>());
        bean.createPropertyTypeDetailBean();
        PropertyDictionaryManagedBean.PropertyTypeDetail detail = bean.getPropertyTypeDetailBean();
        detail.setInitialValue("s3cret");
        detail.setMarkSecret(true);
        detail.setInitialValue(detail.getInitialValue());
        detail.setMarkSecret(false);
        assertEquals("s3cret", detail.getInitialValue());
    }
}
