package oracle.sysman.vt.service.provisioning.deployment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;

import oracle.sysman.emSDK.swlib.component.Component;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.properties.EntityPropertyDictionary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class TargetDiscoveryUtilTest {

    /** Found by JAXB through the package name; named here so it is compiled with the test when run on its own. */
    static final Class<?> FACTORY = oracle.sysman.vt.service.provisioning.deployment.discovery.schema.ObjectFactory.class;

    private final ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
    private Component mapping;

    @After
    public void clear() {
        if (mapping != null) library.deleteComponent(mapping.getUrn());
        ProvisioningRequest.clearContext();
    }

    // A product's Product Mapping component is found by its class (no component of the version asked) and its mapping.xml read; a class with none has no mapping
    @Test
    public void aProductClassFindsItsMappingComponent() throws Exception {
        ComponentState state = new ComponentState(ComponentType.fromInternalName("Virtualization"), ComponentType.getSubtypeFromInternalName("Product Mapping"));
        state.setDisplayName("app mapping");
        state.setParentUrn(library.getRootCategory().getUrn());
        EntityPropertyDictionary epd = state.getEntityPropertyDictionary();
        epd.putType("PRODUCT_CLASS", epd.setInitialValue(epd.getType("PRODUCT_CLASS"), "com.example.app"));
        epd.putType("TARGET_TYPE", epd.setInitialValue(epd.getType("TARGET_TYPE"), "weblogic_j2eeserver"));
        epd.putType("TARGET_META_VER", epd.setInitialValue(epd.getType("TARGET_META_VER"), "1.0"));
        byte[] xml = ("<m:ActionMappings xmlns:m='http://www.oracle.com/sysman/vt/EMTargetMappingSchema'>"
            + "<OnCreate className='com.example.AppHandler' methodName='discover' staticType='true'><Parameters/></OnCreate></m:ActionMappings>").getBytes("UTF-8");
        state.addAttachment("mapping.xml", new ByteArrayInputStream(xml), xml.length, "text/xml", false);
        mapping = library.newComponent(state);

        TargetDiscoveryData found = TargetDiscoveryUtil.getTargetDiscoveryDataForProduct("com.example.app", "2.0", ActionType.CREATE, new StringBuffer());
        assertEquals("weblogic_j2eeserver", found.getTargetType());
        assertEquals("app mapping", found.getSwlibCompPath());
        assertEquals("com.example.AppHandler", found.getHandlerClass());

        StringBuffer log = new StringBuffer();
        assertNull(TargetDiscoveryUtil.getTargetDiscoveryDataForProduct("com.example.db", null, ActionType.CREATE, log));
        assertTrue(log.toString().contains("No associated mapping found for the product."));
    }
}
