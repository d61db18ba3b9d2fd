package oracle.sysman.script.engine;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.BeforeClass;
import org.junit.Test;

/** A script runs in the shared interpreter with its arguments, and its exit code is answered. */
public class EMJythonScriptInterpreterTest
{
    private static File dir;

    /** The command-line client's install (not here): its emcli Jython module, holding the verb adder. */
    @BeforeClass
    public static void emcliInstall () throws Exception
    {
        dir = Files.createTempDirectory ("emcli").toFile ();
        try (JarOutputStream jar = new JarOutputStream (new FileOutputStream (new File (dir, "emCLI.jar"))))
        {
            jar.putNextEntry (new ZipEntry ("emcli/__init__.py"));
            jar.putNextEntry (new ZipEntry ("emcli/util.py"));
            jar.write ("def add_emcliverb_as_method(module, name):\n    setattr(module, name, None)\n".getBytes (StandardCharsets.UTF_8));
        }
        System.setProperty ("emcli.dir", dir.getPath ());
    }

    @Test
    public void scriptRunsWithItsArguments () throws Exception
    {
        File script = new File (dir, "count.py");
        Files.write (script.toPath (), "total = sum([int(a) for a in args])\nimport sys\nif total > 5: sys.exit(total)\n".getBytes (StandardCharsets.UTF_8));
        EMJythonScriptInterpreter interpreter = EMJythonScriptInterpreter.getInterpreter ();

        assertEquals (EMJythonScriptInterpreter.SCRIPT_EXECUTION_SUCCESS, interpreter.execfile (script.getPath (), new String[] { "1", "2" }));
        assertEquals (3, interpreter.get ("total").asInt ());
        assertEquals (7, interpreter.execfile (script.getPath (), new String[] { "3", "4" }));
        assertEquals (EMJythonScriptInterpreter.SCRIPT_EXECUTION_FAILURE, interpreter.execfile (script.getPath (), new String[] { "x" }));
    }
}
