package oracle.sysman.emgc.provision.ui.model.admin;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emSDK.svlt.PageInfo;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentStateImpl;
import oracle.sysman.emgc.provision.ui.model.ProvisionContext;

import org.junit.Test;

/** OK on the advanced-property page copies the edited properties to the caller only for an accepted RPM path. */
public class AdvancedPropertyCallingPageTest {

    private static PropertySetter setter() {
        return (PropertySetter) Proxy.newProxyInstance(PropertySetter.class.getClassLoader(),
            new Class<?>[] {PropertySetter.class}, (p, m, a) -> null);
    }

    @Test
    public void rejectedRpmPathLeavesCallerStateUnchanged() throws Exception {
        PropertySetter kept = setter();
        ProvisioningAssignmentState shared = new ProvisioningAssignmentStateImpl();
        shared.setConfigurationProperties(kept);
        ProvisioningAssignmentState edited = new ProvisioningAssignmentStateImpl();
        edited.setConfigurationProperties(setter());
        DefaultImageData data = new DefaultImageData();
        data.setProvAssignState(edited);
        AdvancedPropertyCallingPage callingPage = new AdvancedPropertyCallingPage(shared);
        AdvancedPropContext page = new AdvancedPropContext(callingPage, data, "edit");
        ProvisionContext pctx = new ProvisionContext("/em", "/console");
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
            new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> "getAttribute".equals(m.getName()) ? pctx : null);
        Map<String, String> query = new HashMap<String, String>();
        query.put("AgtInsRPMPathName", "/opt/rpms/agent.rpm");

        assertNull(callingPage.onOk(page, new PageInfo("p", new HashMap(), query, null, request, null)));
        assertSame(kept, shared.getConfigurationProperties());
    }
}
