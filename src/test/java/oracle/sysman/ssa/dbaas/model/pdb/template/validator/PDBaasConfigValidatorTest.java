package oracle.sysman.ssa.dbaas.model.pdb.template.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.pdb.template.rb.PDBaasTemplateMsg;
import oracle.sysman.ssa.dbaas.model.pdb.template.states.PDBaasTemplateConfigState;

import org.junit.After;
import org.junit.Test;

public class PDBaasConfigValidatorTest {

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    /** TDE is off, so a stored "null" temp location is not reported; only the missing workloads are. */
    @Test
    public void aNullTempLocationIsNotReportedWithoutTde() {
        // a repository that cannot be read: the state starts without workload attributes
        EMSecurityContext.setConnection((Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(),
            new Class<?>[] {Connection.class}, (p, m, a) -> { throw new SQLException("unreachable"); }));
        PDBaasTemplateConfigState state = new PDBaasTemplateConfigState("config", Locale.ENGLISH);
        state.setSwlibTempLocation("null");
        ResourceBundle rb = ResourceBundle.getBundle(PDBaasTemplateMsg.class.getName(), Locale.ENGLISH);
        try {
            new PDBaasConfigValidator(state, rb).validate();
            fail("missing workloads must be reported");
        } catch (StateValidationException e) {
            List<String> messages = new ArrayList<String>();
            for (StateFlowMessage msg : e.getMessageList()) {
                messages.add(msg.getErrorMessage());
            }
            List<String> expected = new ArrayList<String>();
            expected.add(rb.getString("EMPTY_WORKLOADS"));
            assertEquals(expected, messages);
        }
    }
}
