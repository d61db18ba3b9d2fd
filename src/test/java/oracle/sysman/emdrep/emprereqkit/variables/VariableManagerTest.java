package oracle.sysman.emdrep.emprereqkit.variables;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.InputStream;
import java.io.PrintStream;
import java.util.ArrayList;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPrereqKitArguments;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class VariableManagerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Blank lines in emprereqkit.init are passed over and a value keeps any '=' it holds. */
    @Test
    public void initFileWithBlankLineAndEqualsInValueIsRead() throws Exception {
        File resources = tmp.newFolder("resources");
        FileWriter w = new FileWriter(new File(resources, "emprereqkit.init"));
        w.write("# kit settings\n\nINIT_TEST_JDBC=jdbc:x?a=b\n");
        w.close();
        EMPrereqKitArguments args = new EMPrereqKitArguments();
        args.setPrerequisiteXMLRootDir(new File(tmp.getRoot(), "xml").getPath());
        args.setConfigurationType("SMALL");
        new VariableManager(new EMPrereqKitLogger().getEMPrereqKitLogger("VariableManagerTest"))
            .processVariablesInOrder(args, new ArrayList());

        assertEquals("jdbc:x?a=b", VariableManager.getVariableValue("global", "INIT_TEST_JDBC"));
    }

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

    /** Values piped in one per line reach the prompts in turn, secured or not. */
    @Test
    public void pipedValuesAreReadOneLinePerPrompt() throws Exception {
        Variable pwd = new Variable("sysmanPwd", null, true, true, "repos", "string", null);
        Variable agentPwd = new Variable("agentPwd", null, true, true, "repos", "string", null);
        Variable host = new Variable("omsHost", null, false, true, "repos", "string", null);
        EMPrereqKitLogger logger = new EMPrereqKitLogger().getEMPrereqKitLogger("VariableManagerTest");
        InputStream in = System.in;
        PrintStream out = System.out;
        try {
            System.setIn(new ByteArrayInputStream("s3cret\nagent1\nhost1\n".getBytes("UTF-8")));
            System.setOut(new PrintStream(new ByteArrayOutputStream(), true, "UTF-8"));
            VariableManager.setVariableValueFromUser(pwd, logger);
            VariableManager.setVariableValueFromUser(agentPwd, logger);
            VariableManager.setVariableValueFromUser(host, logger);
        } finally {
            System.setIn(in);
            System.setOut(out);
        }
        assertEquals("s3cret", pwd.getValue());
        assertEquals("agent1", agentPwd.getValue());
        assertEquals("host1", host.getValue());
    }
}
