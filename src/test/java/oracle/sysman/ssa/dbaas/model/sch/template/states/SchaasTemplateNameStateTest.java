package oracle.sysman.ssa.dbaas.model.sch.template.states;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.stateflow.bean.StateFlowMessage;
import oracle.sysman.ssa.common.model.stateflow.exception.StateValidationException;

import org.junit.After;
import org.junit.Test;

/** The schema service template's name step says why it refuses a name. */
public class SchaasTemplateNameStateTest {

    /** A repository that holds no service template. */
    private static Connection repository() {
        final ResultSet none = (ResultSet) Proxy.newProxyInstance(ResultSet.class.getClassLoader(), new Class<?>[] {ResultSet.class},
            (p, m, a) -> m.getReturnType() == boolean.class ? false : null);
        return (Connection) Proxy.newProxyInstance(Connection.class.getClassLoader(), new Class<?>[] {Connection.class},
            (p, m, a) -> "prepareStatement".equals(m.getName()) ? Proxy.newProxyInstance(PreparedStatement.class.getClassLoader(),
                new Class<?>[] {PreparedStatement.class}, (s, m2, a2) -> "executeQuery".equals(m2.getName()) ? none : null) : null);
    }

    @After
    public void clear() {
        EMSecurityContext.setConnection(null);
    }

    @Test
    public void aNameOfBadCharactersShowsItsFormatError() throws Exception {
        EMSecurityContext.setConnection(repository());
        SchaasTemplateNameState state = new SchaasTemplateNameState("name", Locale.ENGLISH);
        state.setSchemaWithData(false);
        state.setCreate(true);
        state.setName("bad/name!");
        List<String> texts = new ArrayList<String>();
        try {
            state.getValidator().validate();
            fail("a bad name passes");
        } catch (StateValidationException e) {
            for (Object message : e.getMessageList()) texts.add(((StateFlowMessage) message).getErrorMessage());
        }
        assertEquals("The value bad/name! has an invalid format.", texts.get(0));
    }

    /** An empty name is refused as empty. */
    @Test
    public void anEmptyNameShowsItIsEmpty() throws Exception {
        EMSecurityContext.setConnection(repository());
        SchaasTemplateNameState state = new SchaasTemplateNameState("name", Locale.ENGLISH);
        state.setSchemaWithData(false);
        state.setCreate(true);
        state.setName("");
        List<String> texts = new ArrayList<String>();
        try {
            state.getValidator().validate();
            fail("an empty name passes");
        } catch (StateValidationException e) {
            for (Object message : e.getMessageList()) texts.add(((StateFlowMessage) message).getErrorMessage());
        }
        assertEquals("The Service Template name is empty", texts.get(0));
    }
}
