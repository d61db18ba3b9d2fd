package oracle.sysman.emfa.services.sql;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import oracle.jdbc.OracleCallableStatement;
import oracle.sysman.emfa.services.FusionAppTarget;
import oracle.sysman.emfa.services.FusionProductFamilyService;
import oracle.sysman.emfa.services.FusionProductService;

import org.junit.Test;

public class ServicesSqlUtilTest {

    @Test
    public void aNewProductFamilyServiceHasItsTargetPropertiesSetUnderItsUniqueName() throws Exception {
        final List<Object> propBinds = new ArrayList<Object>();
        Connection conn = (Connection) Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> !m.getName().equals("prepareCall") ? null : Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {OracleCallableStatement.class}, (p2, m2, a2) -> {
                    if (m2.getName().equals("getString")) {
                        return "Family Service 1";
                    }
                    if (m2.getName().equals("setString") && a[0].toString().contains("update_svc_target_props")) {
                        propBinds.add(a2[1]);
                    }
                    return m2.getReturnType() == boolean.class ? false : null;
                }));
        FusionProductFamilyService pf = new FusionProductFamilyService("Family Service", "fusion_apps_pf_service");
        pf.setProductFamilyTarget(new FusionAppTarget("instance1_family1", "fusion_apps_pf_hcm"));
        pf.addProductService(new FusionProductService("Payroll Service", "fusion_apps_product_service"));

        assertEquals("Family Service 1", ServicesSqlUtil.createService(pf, conn));
        assertEquals(Arrays.asList("Family Service 1", "fusion_apps_pf_service", "Family Service", "instance1_family1", "fusion_apps_pf_hcm"), propBinds);
    }
}
