package oracle.sysman.ssa.dbaas.model.common.request;

import static org.junit.Assert.assertNull;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

/** Choosing a data profile for a request in the portal. */
public class SsaDbaasRequestModelTest {

    @After
    public void clear() {
        ProvisioningRequest.clearContext();
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    @Test
    public void anEmptyProfileSelectionLeavesTheProfileUnsetAndReleasesTheLibraryContext() throws Exception {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("ssauser1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> null));
        EntitySelParam param = new EntitySelParam();
        param.setSelectedComponents(new ArrayList<ComponentSummary>());
        SsaDbaasRequestModel model = new SsaDbaasRequestModel();

        model.populateFromProfile(param);

        assertNull(model.getProfileName());
        assertNull(ProvisioningRequest.getContext());
    }
}
