package oracle.sysman.mos.patchauto.bean.model;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import oracle.adf.view.rich.component.rich.RichPopup;
import oracle.adf.view.rich.component.rich.input.RichInputText;
import oracle.jdbc.OraclePreparedStatement;
import oracle.jdbc.OracleResultSet;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.auth.EMUserInfo;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

import org.junit.After;
import org.junit.Test;

/** A compliance framework is created from a plan under a name its author has not used. */
public class CreateComplianceFwkTest {

    @After
    public void clear() {
        EMExecutionContext.setConnection(null);
        EMSecurityContext.clearSecurityContext();
    }

    /** The user admin1 is signed in; the repository holds the framework FW1 of admin1 only. */
    private static void signedIn() {
        EMUserInfo user = new EMUserInfo();
        user.setEMUser("admin1");
        EMSecurityContext.setSecurityContext(new EMSecurityContext(user));
        ResourceBundleUtil.setLocale(Locale.US);
        EMExecutionContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> {
                if (!m.getName().equals("prepareStatement")) return null;
                final List<Object> bound = new ArrayList<Object>();
                return Proxy.newProxyInstance(OraclePreparedStatement.class.getClassLoader(), new Class<?>[] {OraclePreparedStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("setString")) bound.add(a2[1]);
                    if (!m2.getName().equals("executeQuery")) return null;
                    final int count = ((String) a[0]).contains("MGMT$COMPLIANCE_STANDARD_GROUP") && bound.equals(Arrays.asList("FW1", "admin1")) ? 1 : 0;
                    return Proxy.newProxyInstance(OracleResultSet.class.getClassLoader(), new Class<?>[] {OracleResultSet.class},
                        (p3, m3, a3) -> m3.getName().equals("next") ? Boolean.TRUE : m3.getName().equals("getInt") ? Integer.valueOf(count) : null);
                });
            }));
    }

    private static boolean nameRefused(String name) {
        CreateComplianceFwk popup = new CreateComplianceFwk();
        RichInputText field = new RichInputText();
        field.setValue(name);
        popup.setComplianceName(field);
        popup.setCompliancePopup(new RichPopup());
        popup.createComplianceFwkAction(null);
        return popup.getShowComplianceNameErrorMsg();
    }

    /** A name the user already gave a framework is refused on the popup; another name, or a blank one, goes on to the creation. */
    @Test
    public void aNameTheAuthorUsedIsRefused() {
        signedIn();
        assertTrue(nameRefused("FW1 "));
        assertFalse(nameRefused("FW2"));
        assertFalse(nameRefused(" "));
    }
}
