package oracle.sysman.pp.racprov.ui.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.util.Locale;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import oracle.sysman.emSDK.svc.ServiceUtil;
import oracle.sysman.emSDK.svc.conn.ConnectionService;

import org.junit.Test;

/** Default home locations join the Oracle base and the home name with one separator. */
public class InstallInputBeanTest {

    @Test
    public void homeLocationsUnderTheOracleBaseHaveOneSeparator() {
        ServletContext context = (ServletContext) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {ServletContext.class}, (p, m, a) -> null);
        ServiceUtil.initService(context, ConnectionService.class.getName(), ConnectionService.class.getName());
        HttpSession session = (HttpSession) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpSession.class}, (p, m, a) -> m.getName().equals("getServletContext") ? context : null);
        HttpServletRequest request = (HttpServletRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {HttpServletRequest.class}, (p, m, a) -> m.getName().equals("getSession") ? session
                        : m.getName().equals("getLocale") ? Locale.US : null);
        InstallInputBean bean = new InstallInputBean(request, false, false);
        bean.setOraBaseLocation("/u01/app");

        bean.setHomeDetails(null, "11.2.0.1.0", "11.2.0.1.0", "11.2.0.1.0");

        assertEquals("/u01/app/" + bean.getOraHomeName(), bean.getOraHomeLocation());
        assertEquals("/u01/app/" + bean.getCrsHomeName(), bean.getCrsHomeLocation());
    }
}
