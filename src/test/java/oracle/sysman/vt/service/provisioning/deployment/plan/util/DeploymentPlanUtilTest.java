package oracle.sysman.vt.service.provisioning.deployment.plan.util;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The command line its help shows (every option, placeholders filled in) is read through to the OVF file. */
public class DeploymentPlanUtilTest {

    @Test
    public void commandLineAsTheHelpShowsItIsAccepted() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream help = new ByteArrayOutputStream();
        System.setOut(new PrintStream(help, true));
        try {
            DeploymentPlanUtil.main(new String[0]);
            fail("no arguments must be refused");
        } catch (IllegalArgumentException expected) {
        } finally {
            System.setOut(out);
        }

        List<String> args = new ArrayList<String>();
        for (String word : help.toString().split("\\R")[0].split(" ")) {
            word = word.replace("[", "").replace("]", "");
            if (word.startsWith("<")) {
                word = word.contains("|") ? word.substring(1, word.indexOf('|'))
                    : word.equals("<prodductProperties>") ? "node1:port:8080" : "missing-" + word.substring(1, word.length() - 1);
            }
            args.add(word);
        }
        try {
            DeploymentPlanUtil.main(args.toArray(new String[0]));
            fail("the OVF file is not there");
        } catch (FileNotFoundException e) {
            // the file named is the OVF path given; the reason after it is the platform's own text
            assertTrue(e.getMessage(), e.getMessage().startsWith("missing-ovfFilePath "));
        }
    }
}
