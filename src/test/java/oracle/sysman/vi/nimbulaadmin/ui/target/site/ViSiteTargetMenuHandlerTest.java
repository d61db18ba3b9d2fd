package oracle.sysman.vi.nimbulaadmin.ui.target.site;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emSDK.pagemodel.EMContext;
import oracle.sysman.emSDK.pagemodel.menu.EMMenuItem;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

import org.junit.After;
import org.junit.Test;

public class ViSiteTargetMenuHandlerTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** The site's groups menu item, as the handler gives it for the site of that name. */
    private static EMMenuItem groupsItem(String site) {
        EMContext context = new EMContext();
        context.getPageContext().setName(site);
        context.getPageContext().setType("oracle_nimbula_site");
        ViSiteTargetMenuHandler handler = new ViSiteTargetMenuHandler();
        handler.setMenuItem(new EMMenuItem(ViSiteTargetMenuHandler.NIMBULA_USER_MANAGEMENT_GROUPS_MENUITEM_ID));
        return handler.getMenuItem(context);
    }

    /** A site whose IsExalogic target property is "TRUE" hides its groups item; one whose property is "false" shows it. */
    @Test
    public void aSiteWhoseIsExalogicPropertyIsTrueHidesItsGroupsItem() {
        // the repository's IsExalogic target properties, by the target name, type and property name bound
        final Map<List<Object>, String> properties = new HashMap<List<Object>, String>();
        properties.put(Arrays.<Object>asList("exa1", "oracle_nimbula_site", "IsExalogic"), "TRUE");
        properties.put(Arrays.<Object>asList("opc1", "oracle_nimbula_site", "IsExalogic"), "false");
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            final List<Object> binds = new ArrayList<Object>();
            final boolean[] read = {false};
            return a == null || !String.valueOf(a[0]).contains("mgmt$target_properties") ? null : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {PreparedStatement.class},
                (q, n, b) -> "setString".equals(n.getName()) ? (Object) binds.add(b[1]) : !"executeQuery".equals(n.getName()) ? null
                    : Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {ResultSet.class},
                        (r, o, c) -> "next".equals(o.getName()) ? (Object) (properties.containsKey(binds) && !read[0] && (read[0] = true)) : properties.get(binds)));
        }));

        assertEquals(false, groupsItem("exa1").isVisible());
        assertEquals(true, groupsItem("opc1").isVisible());
    }
}
