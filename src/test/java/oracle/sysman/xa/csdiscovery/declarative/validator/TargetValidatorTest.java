package oracle.sysman.xa.csdiscovery.declarative.validator;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.xa.csdiscovery.declarative.pojo.ProcInputData;
import oracle.sysman.xa.csdiscovery.validation.ValidationService;

import org.junit.After;
import org.junit.Test;

/** J297.1: the target checks of the discovery's validation step append their values to plain texts. */
public class TargetValidatorTest {

    @After
    public void clear() { EMExecutionContext.clearExecutionContext(); }

    @Test
    public void theCheckedValuesFollowTheTextsWithoutPlaceholders() throws Exception {
        EMExecutionContext ctx = new EMExecutionContext();
        ctx.setLocale(Locale.ENGLISH);
        EMExecutionContext.setExecutionContext(ctx);
        ProcInputData input = new ProcInputData();
        input.setTargetName("cs1");
        input.setAgents(new ArrayList<String>());
        input.setDbHosts(new ArrayList<String>());
        ValidationService service = ValidationService.newInstance(Collections.singletonList(new TargetValidator()));
        service.getValidationContext().addCustomData("CSProcedureInputDataObj", input);

        try {
            service.validate();
        } catch (Exception hostMappingNeedsTheRepository) {
            // what was checked before the repository query is reported all the same
        }

        String output = service.getValidationsMessages() + service.getValidationErrors();
        assertTrue(output, output.contains(" : "));
        assertFalse(output, output.contains("{"));
    }
}
