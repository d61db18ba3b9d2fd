package oracle.sysman.install.oneclick.queries;

/**
 * Result codes are public static but not final, so any caller can reassign them and change what
 * every method here returns.
 */
public class SmtpTestUtil
{
    public static int UNKNOWN_ERROR       = -1;
    public static int NO_ERROR            = 0;
    public static int UNKNOWN_HOST        = 1;
    public static int CONNECTION_REFUSED  = 2;
    public static int CONNECTION_TIMED_OUT = 3;

    /**
     * Tests if the gateway is reachable at port 25.
     * @param gateway host name to test
     * @return code which indicates the result of the test, any code except NO_ERROR means failure
     */
    public static int testGateWay(String gateway)
    {
        // A null gateway counts as a pass: no connection is tried and NO_ERROR comes back.
        if(gateway == null)
        {
            return NO_ERROR;
        }
        // Uses the fixed SMTP port 25 with a 20 second limit.
        return testPort(gateway, 25, 20);
    }
    
    /**
     * Tests the given host at the given port by making a socket connection.
     * @param host host name or ip address
     * @param port port number
     * @param timeout timeout to wait in seconds
     * @return code which indicates the result of the test, any code except NO_ERROR means failure
     */
    public static int testPort(String host, int port, int timeout)
    {
        try
        {
            Connect c = new Connect(host, port);
            Thread t = new Thread(c);
            t.setName("notificationTcpTest");
            t.start();
            
            // Polls once a second, so a connection that finishes early is only seen at the next
            // tick. The total wait is about timeout seconds.
            for(int i = 0; i < timeout; i++)
            {
                try
                {
                    Thread.sleep(1000L);
                    if(c.isFinished())
                    {
                        if(c.wasSuccessful())
                        {
                            return NO_ERROR;
                        }
                        else
                        {
                            return c.getError();
                        }
                    }
                }
                catch(InterruptedException e)
                {
                    // An interrupt of the polling thread is swallowed and still uses up one tick
                    // of the timeout.
                    continue;
                }
            }
            // Interrupting the worker thread does not promise that a socket connect in progress is
            // abandoned.
            if(!c.isFinished())
            {
                // stop the thread
                t.interrupt();
                return CONNECTION_TIMED_OUT;
            }
            // Reached only when the connect finished during the last sleep without being checked
            // inside the loop.
            return c.getError();
        } catch (Exception e)
        {
            return UNKNOWN_ERROR;
        }
    }
}
