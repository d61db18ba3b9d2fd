package oracle.sysman.xa.csdiscovery.declarative.validator.refresh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.text.MessageFormat;
import java.util.Arrays;
import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.xa.csdiscovery.declarative.pojo.RefreshProcInputData;
import oracle.sysman.xa.csdiscovery.validation.ValidationService;

import org.junit.Test;

/** The refresh procedure's variable check. */
public class RefreshProcedureVariableValidatorTest {

    private static ValidationService validateRemoving(String... hosts) throws Exception {
        RefreshProcInputData input = new RefreshProcInputData();
        input.setTargetName("cs1");
        input.setDbHostsToAdd(Arrays.asList("h1", "h2"));
        input.setDbHostsToRemove(Arrays.asList(hosts));
        ValidationService service = ValidationService.newInstance(Arrays.asList(new RefreshProcedureVariableValidator()));
        service.getValidationContext().addCustomData("CSProcedureInputDataObj", input);
        service.setLocale(Locale.ENGLISH);

        service.validate();
        return service;
    }

    @Test
    public void aHostBothAddedAndRemovedFails() throws Exception {
        ValidationService service = validateRemoving("h2");

        assertFalse(service.isPassed());
        assertEquals(Arrays.asList(MessageFormat.format(ResourceBundle.getBundle("oracle.sysman.xa.csdiscovery.model.rsc.XaCsDiscoveryModelMsg",
            Locale.ENGLISH).getString("ERR_REFRESH_SAME_HOST_ADD_REMOVE_LIST"), "h2")), service.getValidationContext().getErros());
    }
}
