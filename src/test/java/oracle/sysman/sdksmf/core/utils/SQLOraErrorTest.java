package oracle.sysman.sdksmf.core.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SQLOraErrorTest {

    @Test
    public void bundleKeyAndParamsComeFromTheFirstLineOfTheStack() {
        String text = SQLOraError.getErrorText(
            "ORA-20001: SMF_NO_SUCH_TARGET|db1|oracle_database\nORA-06512: at \"SYSMAN.PKG\", line 12\n");
        assertEquals("SMF_NO_SUCH_TARGET|db1|oracle_database", text);
        assertEquals("SMF_NO_SUCH_TARGET", SQLOraError.getErrorMsgToken(text));
        assertArrayEquals(new Object[] {"db1", "oracle_database"}, SQLOraError.getErrorMsgParamTokens(text));
    }

    @Test
    public void plainMessageWithoutParamsIsKeptAsItIs() {
        String text = SQLOraError.getErrorText("connection refused");
        assertEquals("connection refused", text);
        assertEquals(0, SQLOraError.getErrorMsgParamTokens(text).length);
    }
}
