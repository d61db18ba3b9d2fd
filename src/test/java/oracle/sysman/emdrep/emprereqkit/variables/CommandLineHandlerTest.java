package oracle.sysman.emdrep.emprereqkit.variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;

import org.junit.Test;

public class CommandLineHandlerTest {

    private static CommandLineHandler clh(String... args) {
        return new CommandLineHandler(args, new EMPrereqKitArguments());
    }

    private static void assertRejected(CommandLineHandler h, boolean options) {
        try {
            if (options) {
                h.validateOptions();
            } else {
                h.validateOperation();
            }
            fail("expected EMPKException");
        } catch (EMPKException expected) {
        }
    }

    @Test
    public void knownOptionsAndOneKindOfOperationAreAccepted() throws Exception {
        CommandLineHandler h = clh("-executionType", "upgrade", "-runPrerequisites", "-showPrereqs", "-dbUser", "sys");
        assertTrue(h.validateOptions());
        assertTrue(h.validateOperation());
        assertTrue(clh("-list", "-prereqResultLoc", "/tmp/r").validateOperation());
    }

    @Test
    public void unknownOptionMissingOrMixedOperationsAreRejected() {
        assertRejected(clh("-runPrerequisites", "-dbuser", "sys"), true);   // option names are case-sensitive
        assertRejected(clh("-dbUser", "sys"), false);                      // no operation
        assertRejected(clh("-list", "-purge"), false);                     // two sub-operations
        assertRejected(clh("-list", "-runPrerequisites"), false);          // sub- and main operation
    }

    @Test
    public void mandatoryParameterExpressionsOrBindsLooserThanAnd() {
        CommandLineHandler h = clh("-runPrerequisites", "-DBHOST", "h", "-dbPort", "1521", "-dbSid", "s");
        assertTrue(h.validateMandatoryParams(new String[] { "-connectString:-dbHost&-dbPort&-dbSid" }));
        assertFalse(h.validateMandatoryParams(new String[] { "-dbHost&-dbUser" }));
        assertFalse(h.validateMandatoryParams(new String[] { "-dbPort", "-connectString:-dbUser" }));
    }

    @Test
    public void responseFileIsTheTokenAfterTheOption() throws Exception {
        assertEquals("/tmp/rsp", clh("-list", "-RESPONSEFILE", "/tmp/rsp").getResponseFile());
        try {
            clh("-list", "-responseFile").getResponseFile();
            fail("expected EMPKException");
        } catch (EMPKException expected) {
        }
    }

    /** A list operation needs no DB user; the repository user is then left as given. */
    @Test
    public void listWithoutDbUserIsHandled() throws Exception {
        EMPrereqKitArguments a = new EMPrereqKitArguments();
        new CommandLineHandler(new String[] { "-list", "-connectString", "db1", "-reposUser", "SYSMAN" }, a).processArguments();
        assertEquals("SYSMAN", a.getReposUser());
    }
}
