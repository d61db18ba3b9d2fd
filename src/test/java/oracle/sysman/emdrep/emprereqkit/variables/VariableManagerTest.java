package oracle.sysman.emdrep.emprereqkit.variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintStream;

import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

import org.junit.Test;

public class VariableManagerTest {

    /** A secured variable with no value is asked for and read from the user's input line. */
    @Test
    public void missingSecuredValueIsPromptedForAndRead() throws Exception {
        Variable var = new Variable("sysmanPwd", null, true, true, "repos", "string", null);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        InputStream in = System.in;
        PrintStream out = System.out;
        try {
            System.setIn(new ByteArrayInputStream("s3cret\nnext\n".getBytes("UTF-8")));
            System.setOut(new PrintStream(buf, true, "UTF-8"));
            VariableManager.setVariableValueFromUser(var, new EMPrereqKitLogger().getEMPrereqKitLogger("VariableManagerTest"));
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals("s3cret", var.getValue());
        assertTrue(buf.toString("UTF-8").contains("Enter Variable: sysmanPwd value: "));
    }
}
