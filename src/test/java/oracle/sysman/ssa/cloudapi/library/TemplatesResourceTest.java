package oracle.sysman.ssa.cloudapi.library;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentManager;
import oracle.sysman.emSDK.swlib.component.ComponentManagerFactory;
import oracle.sysman.emSDK.swlib.component.ComponentState;
import oracle.sysman.emSDK.swlib.component.ComponentType;
import oracle.sysman.emSDK.swlib.component.StateType;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;

import org.junit.After;
import org.junit.Test;

public class TemplatesResourceTest
{
    @After
    public void clear()
    {
        ProvisioningRequest.clearContext();
    }

    /** A listing of the library's templates with no query answers those ready, incomplete or inactive, not a deleted one; the `all` query answers them all. */
    @Test
    public void theDefaultListingAnswersTheUsableTemplates() throws Exception
    {
        ComponentManager library = ComponentManagerFactory.getInstance().getComponentManager();
        Object[][] templates = {{"web-assembly", StateType.READY}, {"db-assembly", StateType.INACTIVE}, {"old-assembly", StateType.DELETED}};
        for (Object[] template : templates) {
            ComponentState state = new ComponentState(ComponentType.fromInternalName("Virtualization"));
            state.setDisplayName((String) template[0]);
            state.setStatus((StateType) template[1]);
            state.setParentUrn(library.getRootCategory().getUrn());
            library.newComponent(state);
        }
        List<Object> names = listTemplates(null);
        assertTrue(names.toString(), names.contains("web-assembly") && names.contains("db-assembly"));
        assertFalse(names.toString(), names.contains("old-assembly"));
        // the `all` query searches with no filter: every kept template, the deleted one too
        assertTrue(listTemplates("all").containsAll(Arrays.asList("web-assembly", "db-assembly", "old-assembly")));
    }

    private List<Object> listTemplates(String query) throws Exception
    {
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpSession.class},
            (p, m, a) -> "getAttribute".equals(m.getName()) ? new EMSecurityContext() : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {HttpServletRequest.class},
            (p, m, a) -> "getSession".equals(m.getName()) ? session : "getQueryString".equals(m.getName()) ? query : null);
        TemplatesResource listing = new TemplatesResource(LibraryUriSpace.baseURI, new URI(""));
        listing.processRequest(request);

        List<Object> names = new ArrayList<Object>();
        for (Object template : (List<?>) listing.getAttributeValue("templates"))
            names.add(((TemplateResource) template).getAttributeValue("name"));
        return names;
    }
}
