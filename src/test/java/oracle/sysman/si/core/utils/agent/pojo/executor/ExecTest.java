package oracle.sysman.si.core.utils.agent.pojo.executor;

import static org.junit.Assert.*;

import java.util.Properties;

import oracle.sysman.emSDK.agent.fetchlet.exception.FetchletException;
import oracle.sysman.si.core.utils.agent.pojo.sessionmgmt.pojo.CommandResult;

import org.junit.Test;

public class ExecTest
{
    @Test
    public void shellCommandRunsOnThisHost () throws Exception
    {
        Properties env = new Properties ();
        env.setProperty ("dispatch.url", "local://localhost");

        CommandResult ok = Exec.execCommandResult (env, new String[] { "tr a-z A-Z; echo \"done $((6*7))\"" }, "hello\n", 30, false, true);
        assertEquals (0, ok.getExitCode ());
        assertEquals ("HELLO\ndone 42\n", ok.getStdout ());

        CommandResult failed = Exec.execCommandResult (env, new String[] { "echo partial; echo broken >&2; exit 3" }, 30, false, false);
        assertEquals (3, failed.getExitCode ());
        assertEquals ("partial\n", failed.getStdout ());
        assertEquals ("broken\n", failed.getStderr ());
        try {
            Exec.exec (env, "echo broken >&2; exit 3");
            fail ();
        } catch (FetchletException e) {
            assertTrue (e.getMessage (), e.getMessage ().startsWith ("Non-zero exit status: 3,") && e.getMessage ().contains ("broken"));
        }
    }
}
