package oracle.sysman.ssa.dbaas.model.dbprov.template.validator;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;
import oracle.sysman.ssa.dbaas.model.dbprov.template.beans.RemoteLocationBean;
import oracle.sysman.ssa.dbaas.model.dbprov.template.states.ServiceTemplateContentState;

import org.junit.Test;

public class ServiceTemplateContentValidatorTest {

    /** The content page of a template on pool1 whose monitoring user is dbsnmp. */
    private static ServiceTemplateContentState stateOfPool1() {
        ServiceTemplateContentState state = new ServiceTemplateContentState("content", Locale.ENGLISH);
        RemoteLocationBean pool = new RemoteLocationBean();
        pool.setSelectedPool("pool1");
        state.setRemoteFileBean(pool);
        state.setMonitoringUsername("dbsnmp");
        return state;
    }

    @Test
    public void aSysPasswordLongerThan30BytesIsRefusedWhenThePoolVersionIsUnknown() throws Exception {
        ServiceTemplateContentState state = stateOfPool1();
        state.setSameAdminPasswords(false);
        state.setSysPassword("abcdefghij0123456789abcdefghij0");
        state.setSystemPassword("ok");
        state.setMonitoringPassword("ok");
        try {
            state.getValidator().validate();
            fail("a 31-byte password must be refused");
        } catch (StateValidationException e) {
            List<String> codes = new ArrayList<>();
            for (StateFlowMessage m : e.getMessageList()) codes.add(m.getErrorCode());
            assertTrue(codes.toString(), codes.contains("DBAAS_PASSWORD_TOO_LONG_ERR_ACTION"));
        }
    }

    @Test
    public void oneSharedPasswordForAllAdminsPassesWithoutSeparateSysPassword() throws Exception {
        ServiceTemplateContentState state = stateOfPool1();
        state.setSameAdminPasswords(true);
        state.setAdminPassword("welcome1");
        state.setAdminConfirmPassword("welcome1");
        state.getValidator().validate();
    }

    @Test
    public void aSharedPasswordWithoutConfirmationIsRefusedAsDiffering() throws Exception {
        ServiceTemplateContentState state = stateOfPool1();
        state.setSameAdminPasswords(true);
        state.setAdminPassword("welcome1");
        try {
            state.getValidator().validate();
            fail("an unconfirmed password must be refused");
        } catch (StateValidationException e) {
            List<String> codes = new ArrayList<>();
            for (StateFlowMessage m : e.getMessageList()) codes.add(m.getErrorCode());
            assertTrue(codes.toString(), codes.contains("SRV_TEMPLATE_ERR_PASSWORD_DIFFER"));
        }
    }
}
