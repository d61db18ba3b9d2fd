package oracle.sysman.siebel.management.util.cmdinvoker;

import static org.junit.Assert.*;

import java.util.Arrays;

import oracle.sysman.siebel.management.util.jmxwrapper.CompositeData;

import org.junit.Test;

public class CmdInvokerTest
{
    private static final String PROMPT = "mgr> ";
    /** An interactive shell whose prompt (written to stderr by sh) is sent to stdout. */
    private static final String[] SHELL = { "/bin/sh", "-c", "exec /bin/sh -i 2>&1" };
    private static final String[] ENV = { "PS1=" + PROMPT, "PATH=/bin:/usr/bin" };

    private final CmdInvoker invoker = CmdInvoker.getInstance ();

    @Test
    public void interactiveSessionAnswersEachCommandUpToThePrompt () throws Exception
    {
        Long id = invoker.createSession (SHELL, ENV, PROMPT, 60000L, "UTF-8");
        try
        {
            CompositeData first = invoker.start (id);
            assertEquals (id, first.get (CmdInvokerMBean.SESSIONID));
            assertFalse (((String) first.get (CmdInvokerMBean.OUTPUT_BUFFER)).contains (PROMPT));

            CompositeData r = invoker.sendCommand (id, "echo hello; echo world");
            assertEquals ("hello\nworld", r.get (CmdInvokerMBean.OUTPUT_BUFFER));

            r = invoker.sendCommand (id, "X=42; echo \"x=$X\"");
            assertEquals ("x=42", r.get (CmdInvokerMBean.OUTPUT_BUFFER));
            assertTrue (Arrays.asList (invoker.getSessionIds ()).contains (id));
        }
        finally
        {
            invoker.destroySession (id);
        }
        assertFalse (Arrays.asList (invoker.getSessionIds ()).contains (id));
        try
        {
            invoker.sendCommand (id, "echo again");
            fail ("destroyed session still answers");
        }
        catch (IllegalStateException expected)
        {
        }
    }

    @Test
    public void commandWithoutPromptRunsToCompletion () throws Exception
    {
        Long id = invoker.createSession (new String[] { "/bin/sh", "-c", "echo out; echo err >&2; exit 3" },
                                         null, null);
        CompositeData r = invoker.start (id);
        assertEquals (Integer.valueOf (3), r.get (CmdInvokerMBean.EXIT_VALUE));
        assertEquals ("out\n", r.get (CmdInvokerMBean.OUTPUT_BUFFER));
        assertEquals ("err\n", r.get (CmdInvokerMBean.ERROR_BUFFER));
        assertFalse (Arrays.asList (invoker.getSessionIds ()).contains (id));
    }

    @Test
    public void idleSessionTimesOut () throws Exception
    {
        Long id = invoker.createSession (SHELL, ENV, PROMPT, 300L, "UTF-8");
        invoker.start (id);
        Thread.sleep (1500);
        try
        {
            invoker.sendCommand (id, "echo late");
            fail ("timed-out session accepted a command");
        }
        catch (CmdInvokerException expected)
        {
        }
        assertFalse (Arrays.asList (invoker.getSessionIds ()).contains (id));
    }
}
