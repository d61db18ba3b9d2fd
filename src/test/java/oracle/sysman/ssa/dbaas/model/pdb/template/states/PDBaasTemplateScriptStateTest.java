package oracle.sysman.ssa.dbaas.model.pdb.template.states;

import static org.junit.Assert.*;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.common.template.beans.TargetPropertyBean;
import oracle.sysman.ssa.dbaas.model.pdb.template.rb.PDBaasTemplateMsg;

import org.junit.After;
import org.junit.Test;

/**
 * The scripts step of the pluggable database template wizard, on a repository whose pluggable
 * databases have one custom target property, "Cost Center".
 */
public class PDBaasTemplateScriptStateTest {

    private final List<Object> binds = new ArrayList<Object>();

    private Connection repository() {
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> m.getName().equals("prepareStatement") ? statement() : null);
    }

    private PreparedStatement statement() {
        final int[] row = {-1};
        final ResultSet rs = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getName().equals("next") ? ++row[0] < 1 : m.getName().equals("getString") ? "Cost Center " : null);
        return (PreparedStatement) Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(), new Class<?>[] {PreparedStatement.class},
            (p, m, a) -> {
                if (m.getName().equals("setString")) {
                    binds.add(a[1]);
                }
                return m.getName().equals("executeQuery") ? rs : null;
            });
    }

    @After
    public void clear() {
        EMExecutionContext.clearExecutionContext();
    }

    @Test
    public void mandatoryLockedPropertyLeftEmptyIsRefusedByName() throws Exception {
        final Connection repo = repository();
        EMExecutionContext context = new EMExecutionContext() {
            public Connection getConnection() { return repo; }
        };
        context.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(context);

        PDBaasTemplateScriptState state = new PDBaasTemplateScriptState("PDB_TEMPLATE_SCRIPTS_STATE", Locale.ENGLISH);
        assertEquals("oracle_pdb", binds.get(0));
        TargetPropertyBean costCenter = state.getTgtInputParam().getTargetPropListCustom().get(0);
        assertEquals("Cost Center", costCenter.getTargetProp());

        costCenter.setTgtPropMandatory(true);
        costCenter.setTargetPropLockUnlcock(true);
        try {
            state.getValidator().validate();
            fail("an empty mandatory locked property passed");
        } catch (StateValidationException e) {
            String empty = ResourceBundle.getBundle(PDBaasTemplateMsg.class.getName(), Locale.ENGLISH).getString("TARGET_PROPERTY_VAL_EMPTY");
            assertEquals(MessageFormat.format(empty, "Cost Center"), e.getMessageList().get(0).getErrorMessage());
        }

        costCenter.setTargetPropValue("CC-42");
        state.getValidator().validate();
    }
}
