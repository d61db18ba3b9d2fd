package oracle.sysman.siebel.enthome.diagnostics.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;

import org.junit.After;
import org.junit.Test;

/** 191's diagnostics configuration page: which saves its apply takes as a change. */
public class DiagConfigUIBeanTest {

    /** The page's SARM options are kept class-wide: they go back to the class's defaults. */
    @After
    public void resetSarmOptions() {
        Map<Object, Object> defaults = new HashMap<Object, Object>(sarmOptions("Enable"));
        defaults.put("SARM_LEVEL", "0");
        DiagConfigUIBean.setSarmParams(new HashMap<Object, Object>(defaults));
    }

    private static PageInfo page(Map<String, Object> query) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("target", "ENT1");
        properties.put("type", "siebel_enterprise");
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(DiagConfigUIBeanTest.class.getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> null);
        return new PageInfo("/diag/config", properties, query, null, request, null);
    }

    private static Map<String, Object> sarmOptions(String status) {
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("SARM_LEVEL", "1");
        options.put("SARM_FILENUMBER", "4");
        options.put("SARM_BUFFERSIZE", "1000");
        options.put("SARM_FILESIZE", "5000");
        options.put("SARM_INTERVAL", "3");
        options.put("SARM_STATUS", status);
        return options;
    }

    /** Only the SARM status is changed and no component box is ticked: the apply goes ahead. */
    @Test
    public void aChangedSarmStatusAloneIsAChange() {
        DiagConfigUIBean.setSarmParams(new HashMap<Object, Object>(sarmOptions("Enable")));
        DiagConfigUIBean bean = new DiagConfigUIBean(page(null));
        bean.addNode(null, new SarmInfo("srv1", "srv1", "siebel_server", 1));
        SarmInfo comp = new SarmInfo("comp1", "comp1", "siebel_component", 1);
        comp.setSarmEnabled("false");
        bean.addNode("srv1", comp);
        bean.prepareHGrid();

        Map<String, Object> query = new HashMap<String, Object>();
        query.put("diag_config_hgrid:length", "3");
        query.put("sarmLevel", "1");
        query.put("sarmFileMaxCount", "4");
        query.put("sarmBufferSize", "1000");
        query.put("sarmFileSize", "5000");
        query.put("sarmInterval", "3");
        query.put("sarmStatus", "Disable");
        bean.saveSelectionState(page(query));

        assertNull(bean.validateChanges());
    }

    /** An enterprise without servers: the apply is refused as having no changes. */
    @Test
    public void anEnterpriseWithoutServersHasNoChanges() {
        DiagConfigUIBean.setSarmParams(new HashMap<Object, Object>(sarmOptions("Enable")));
        DiagConfigUIBean bean = new DiagConfigUIBean(page(null));
        bean.prepareHGrid();

        assertEquals(Arrays.asList("No valid modifications"), bean.validateChanges());
    }
}
