package oracle.sysman.ssa.dbaas.model.sch.validator;

import static org.junit.Assert.assertEquals;

import java.util.Locale;
import java.util.ResourceBundle;

import oracle.sysman.ssa.dbaas.model.common.rb.SsaDbaasModelMsg;
import oracle.sysman.ssa.dbaas.model.common.validator.SsaDbaasFieldValidationException;
import oracle.sysman.ssa.dbaas.model.sch.rb.SchaasModelMsg;

import org.junit.Test;

public class SchemaObjectValidatorTest {

    private static String error(String roleName) {
        try {
            new SchemaObjectValidator(roleName, Locale.ENGLISH).validateFieldData();
            return null;
        } catch (SsaDbaasFieldValidationException e) {
            return e.getMessage();
        }
    }

    @Test
    public void roleNamesUpTo27BytesWithoutQuotesOrPeriodsAreAccepted() {
        assertEquals(null, error("APP_READ_ROLE"));
        assertEquals(null, error("R23456789012345678901234567"));
    }

    @Test
    public void emptyLongOrSpecialNamesAreRefusedWithTheirMessage() {
        ResourceBundle common = ResourceBundle.getBundle(SsaDbaasModelMsg.class.getName(), Locale.ENGLISH);
        ResourceBundle sch = ResourceBundle.getBundle(SchaasModelMsg.class.getName(), Locale.ENGLISH);
        assertEquals(common.getString("EMPTY_FIELD_ERR_MSG"), error(""));
        assertEquals(sch.getString("SCHAAS_OBJ_MAX_LEN_ERR_MSG"), error("R234567890123456789012345678"));
        // 14 two-byte characters are 28 bytes
        assertEquals(sch.getString("SCHAAS_OBJ_MAX_LEN_ERR_MSG"), error("\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9\u00e9"));
        for (String bad : new String[] { "HR.ROLE", "\"ROLE\"", "A\0B" })
            assertEquals(bad, common.getString("ENCODE_FAILURE_MSG"), error(bad));
    }
}
