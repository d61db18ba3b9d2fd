package oracle.sysman.vt.service.provisioning.deployment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;

import org.junit.Test;

/** A product's mapping.xml (from the software library) read into the discovery handler call for an action. */
public class ProductMappingMgmtUtilTest {

    /** Found by JAXB through the package name; named here so it is compiled with the test when run on its own. */
    static final Class<?> FACTORY = oracle.sysman.vt.service.provisioning.deployment.discovery.schema.ObjectFactory.class;

    private static final String MAPPING =
        "<m:ActionMappings xmlns:m='http://www.oracle.com/sysman/vt/EMTargetMappingSchema'>"
      + " <OnCreate className='com.example.AppHandler' methodName='discover' staticType='true'>"
      + "  <Parameters>"
      + "   <SimpleParams>"
      + "    <SimpleParam propertyOrder='3' productPropertyName='admin-port' defaultValue='7001' isRequired='true'/>"
      + "    <SimpleParam propertyOrder='1' productPropertyName='admin-host' overridingNodeType='parent' overridingNode='AdminServer'/>"
      + "   </SimpleParams>"
      + "   <MapParams><MapParam propertyOrder='2'>"
      + "    <entry productPropertyName='admin-user' isReceived='true'><key>username</key></entry>"
      + "   </MapParam></MapParams>"
      + "  </Parameters>"
      + " </OnCreate>"
      + " <OnDelete className='com.example.AppHandler' methodName='remove' staticType='false'><Parameters/></OnDelete>"
      + "</m:ActionMappings>";

    private static TargetDiscoveryData read(ActionType action) throws Exception {
        ProductMappingDTO dto = new ProductMappingDTO();
        dto.setProductClass("AppServer");
        Method m = ProductMappingMgmtUtil.class.getDeclaredMethod("getTargetDiscoveryDataFromComp",
                InputStream.class, ProductMappingDTO.class, ActionType.class);
        m.setAccessible(true);
        return (TargetDiscoveryData) m.invoke(null,
                new ByteArrayInputStream(MAPPING.getBytes(StandardCharsets.UTF_8)), dto, action);
    }

    @Test
    public void createMappingGivesHandlerAndParametersInPropertyOrder() throws Exception {
        TargetDiscoveryData d = read(ActionType.CREATE);
        assertEquals("com.example.AppHandler", d.getHandlerClass());
        assertEquals("discover", d.getHandlerMethod());
        assertTrue(d.IsStatic());
        assertEquals("AppServer", d.getOvfProductClass());

        List<TargetDiscoveryData.Parameter> p = d.getParameters();
        assertEquals(3, p.size());
        TargetDiscoveryData.SimpleParam host = (TargetDiscoveryData.SimpleParam) p.get(0);
        assertEquals("admin-host", host.getProductPropertyName());
        assertEquals(TargetDiscoveryData.OveriridingNodeType.parent, host.getOverridingNodeType());
        TargetDiscoveryData.MapParam map = (TargetDiscoveryData.MapParam) p.get(1);
        assertEquals("admin-user", map.get("username").getProductPropertyName());
        assertTrue(map.get("username").isReceived());
        TargetDiscoveryData.SimpleParam port = (TargetDiscoveryData.SimpleParam) p.get(2);
        assertEquals("7001", port.getDefaultValue());
        assertTrue(port.isRequired());
    }

    @Test
    public void actionWithoutMappingGivesNoHandler() throws Exception {
        assertEquals(0, read(ActionType.DELETE).getParameters().size());
        TargetDiscoveryData none = read(ActionType.SCALE_UP);
        assertNull(none.getHandlerClass());
        assertNull(none.getParameters());
    }
}
