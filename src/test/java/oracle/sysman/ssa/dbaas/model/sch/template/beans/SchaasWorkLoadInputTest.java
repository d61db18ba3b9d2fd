package oracle.sysman.ssa.dbaas.model.sch.template.beans;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Proxy;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.dbaas.model.common.states.WorkloadDefinitionState;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateConfigState;

import org.junit.After;
import org.junit.Test;

/** A workload of the pluggable database template, built from the attributes the repository lists. */
public class SchaasWorkLoadInputTest {

    private static final String[] ATTRIBUTES = {"Memory", "CPU", "Storage", "Sessions"};

    /** A repository whose service type attribute call lists the four size attributes for PDBAAS. */
    private static Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class}, (p, m, a) -> {
            if (!m.getName().equals("prepareCall") || !"{? = call ssa_depl_size.fetch_service_type_attributes(?, ?, ?)}".equals(a[0])) {
                return null;
            }
            final Map<Object, Object> binds = new HashMap<Object, Object>();
            final int[] row = {-1};
            final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
                (r, m2, a2) -> m2.getName().equals("next") ? ++row[0] < ATTRIBUTES.length
                    : m2.getName().equals("getString") ? ("INTERNAL_NAME".equals(a2[0]) ? ATTRIBUTES[row[0]] : a2[0] + "" + row[0]) : null);
            return Proxy.newProxyInstance(CallableStatement.class.getClassLoader(), new Class<?>[] {CallableStatement.class}, (s, m2, a2) -> {
                if (m2.getName().equals("setString")) {
                    binds.put(a2[0], a2[1]);
                }
                return m2.getName().equals("getObject") && "PDBAAS".equals(binds.get(2)) ? rs : m2.getReturnType() == boolean.class ? false : null;
            });
        });
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** Each size attribute of a new workload carries the message shown for a value its pattern refuses. */
    @Test
    public void newWorkloadsSizeAttributesCarryTheirPatternMessages() {
        EMSecurityContext.setConnection(repository());
        WorkloadDefinitionState dialog = new WorkloadDefinitionState();
        dialog.setWorkloadAttrs(new PDBaasTemplateConfigState("config", Locale.ENGLISH).getWorkloadAttrs());

        Map<String, String> messages = new LinkedHashMap<String, String>();
        for (SchaasResourceAttributeInput attribute : dialog.getWorkload().getWorkloadAttributes()) {
            messages.put(attribute.getInternalName(), attribute.getAttributePatternErrorMessage());
        }
        Map<String, String> expected = new LinkedHashMap<String, String>();
        expected.put("Memory", "Workload attr number regex err");
        expected.put("CPU", "Workload attr number regex err");
        expected.put("Storage", "Workload attr number regex err");
        expected.put("Sessions", "Workload attr naturalnumber regex err");
        assertEquals(expected, messages);
    }
}
