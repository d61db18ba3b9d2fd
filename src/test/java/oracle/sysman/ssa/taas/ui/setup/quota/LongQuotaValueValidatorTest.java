package oracle.sysman.ssa.taas.ui.setup.quota;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import javax.faces.validator.ValidatorException;

import oracle.sysman.ssa.taas.ui.util.MessageUtil;

import org.junit.Test;

public class LongQuotaValueValidatorTest {

    // A quota of twenty digits passes the digits-only pattern but exceeds the long range;
    // it is refused with the validation message instead of failing the request
    @Test
    public void digitsBeyondLongRangeGetTheValidationMessage() {
        try {
            new LongQuotaValueValidator().validate(null, null, "99999999999999999999");
            fail("value accepted");
        } catch (ValidatorException e) {
            assertEquals(MessageUtil.getDefaultBundleString("TAAS_SETUP_QUOTA_VALIDATE_LONG_VALUE"),
                    e.getFacesMessage().getSummary());
        }
    }
}
