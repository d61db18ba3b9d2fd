package oracle.sysman.script.engine;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.Test;

/** The interactive console is set up with the verbs, also when a first set-up failed. */
public class EMJythonInterpreterTest
{
    @Test
    public void setUpThatFailedIsDoneAgain () throws Exception
    {
        // the command-line client's install (not here): its emcli Jython module, holding the verb adder
        File dir = Files.createTempDirectory ("emcli").toFile ();
        try (JarOutputStream jar = new JarOutputStream (new FileOutputStream (new File (dir, "emCLI.jar"))))
        {
            jar.putNextEntry (new ZipEntry ("emcli/__init__.py"));
            jar.putNextEntry (new ZipEntry ("emcli/util.py"));
            jar.write ("def add_emcliverb_as_method(module, name):\n    setattr(module, name, None)\n".getBytes (StandardCharsets.UTF_8));
        }
        EMJythonInterpreterUtil.emcliDir = dir.getPath ();
        Class.forName (EMJythonInterpreter.class.getName ());

        // the install directory is not there at the first call
        EMJythonInterpreterUtil.emcliDir = new File (dir, "missing").getPath ();
        try
        {
            EMJythonInterpreter.getInstance ();
            fail ();
        }
        catch (IllegalStateException expected)
        {
        }

        EMJythonInterpreterUtil.emcliDir = dir.getPath ();
        assertNotNull (EMJythonInterpreter.getInstance ().get ("add_emcliverb_as_method"));
    }
}
