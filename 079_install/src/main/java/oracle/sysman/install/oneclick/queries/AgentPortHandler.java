package oracle.sysman.install.oneclick.queries;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Properties;
import java.util.Vector;

import oracle.sysman.install.oneclick.EMGCOUIInstaller;
import oracle.sysman.install.oneclick.resource.ResourceBundleManager;
import oracle.sysman.install.oneclick.util.EMGCLoggingUtil;
import oracle.sysman.oii.oiio.oiiol.OiiolTextLogger;

/**
 *
 * The AgentPortHandler class identifies a free agent port for
 * installation purposes.
 * <p>For each Oracle home in the inventory, every entry of the home
 * directory that begins with the host name is assumed to contain an
 * emd.properties file (see EMD_PROPS). The EMD_URL property of that file
 * identifies the agent port already in use. The home's own emd.properties
 * is checked as well.</p>
 * <p>There are predefined reserved ports, in range  1830 - 1849,
 * which are searched for a free port when the default port is busy.</p>
 * <p>Additionally, there is an internet assigned number (IANA) port
 * that is used as the default port.</p>
 */
public class AgentPortHandler
{
    public static final int CONSOLE_TYPE = 0;
    protected static final String STATIC_COMMENT_STRING = "#";
    public static final String STATIC_PORTS_PROP = "oracle.static.ports";
    public static final String STATIC_KEY = "Enterprise Manager Central Console Port";
    public static final String STATIC_KEY11G = "Oracle Management Agent Port";
    public static final String AGENT_STATIC_KEY = "Enterprise Manager Central Agent Port";

    public static String        PORT_MIN;
    public static String        PORT_MAX;
    public static String        PORT_IANA;

    /**
     * Constant Specifies Max Port value
     */
    private static final int MAX_PORT_VALUE = 65536;
    public static String PORT ;

    public static final String EMD_PROPS = "sysman" + File.separator+
                                           "config"+ File.separator +
                                           "emd.properties";
    public static final String EMD_URL   = "EMD_URL";

    protected boolean        useSTATIC = true;
    protected boolean        useIANA = false;
    protected boolean        useRANGE = false;
    protected boolean        portStrict = false;

    // ports already used
    protected static List            used = new Vector();

    // our OracleHome directory
    protected String                 oracleHome;
    // holds the default port under the PORT key
    protected static Properties      m_emcaProps;

    protected String                 staticPort;
    // host names; the first one is used to locate agent config directories
    protected String hosts[];
    protected String sids[];

    protected boolean agentPortHandler = false;
    private boolean forceDefaultPort = false;

    /**
     * Constructor.
     * @throws PortHandlerException
     */
    public AgentPortHandler(String oraHome, String hosts[],boolean forceDefaultPort) throws PortHandlerException
    {

        oracleHome = oraHome;
        this.hosts = hosts;
        this.forceDefaultPort = forceDefaultPort;

        agentPortHandler = true;

        init();
    }


    /**
     * Initialization Method for Agent Port Handler
     * @throws PortHandlerException
	*/
	protected void init() throws PortHandlerException
	{
	    // These statics are shared by every instance, so each new handler overwrites the values
	    // seen by any other.
	    PORT = "AGENT_PORT";

	    PORT_MIN = "1830";

	    PORT_MAX = "1849";

	    PORT_IANA = "3872";

	    // The length check only guards this log line; getBusyPorts still reads hosts[0], and with
	    // an empty array that read throws and is caught there, so no ports are recorded.
	    if (hosts.length > 0)
	    {
			EMGCLoggingUtil.debug("PortHandler:Initializing for host[0]=" + hosts[0]);
	    }

	    // Check for a static port file given by the oracle.static.ports property
	    initStaticPorts();

	    // The default port has to be decided before the busy scan, because initStaticPorts sets
	    // the flags that getDefaultPort reads.
	    m_emcaProps = new Properties();
	    m_emcaProps.setProperty(PORT, getDefaultPort());

	    // The used list is static and only grows, so ports found by an earlier handler stay busy
	    // for later ones.
	    getBusyPorts();

	}
    /**
     * Initializes the StaticPort.
     */
    private void initStaticPorts()
    {
        String staticPortLoc = null;

            { staticPortLoc = System.getProperty(STATIC_PORTS_PROP, null); }

        // If we don't have a properties file to use,
        // we can't use static ports
        if (staticPortLoc == null)
        {
            // With no static port file the IANA port is the default and the reserved range is only
            // the fallback.
            useSTATIC = false;
            useIANA = true;
            useRANGE = false;
            return;
        }

        // If the file cannot be read, the exception is logged and useSTATIC stays true with
        // staticPort null, so getDefaultPort still falls back to the IANA port.
        try
        {
            Properties staticProps = new Properties();
            BufferedReader br = new BufferedReader(new FileReader(staticPortLoc));
            String line = "";
            String key;

                // An agent handler looks for the agent key; lines with the 11g agent key are
                // accepted too and stored under the same key.
                if (agentPortHandler)
                    key = AGENT_STATIC_KEY;
                else
                    key = STATIC_KEY;

            while ((line = br.readLine()) != null)
            {
                // Ignore lines that begin with #
                if (line.startsWith(STATIC_COMMENT_STRING))
                    continue;

                // Add valid entry to the Properties
                addStaticValue(staticProps, key, line);
            }
            br.close();

            // get the value of the static port,
            // if there is no entry, use IANA values
            staticPort = staticProps.getProperty(key, null);
            if (staticPort == null)
            {
                useSTATIC = false;
                useIANA = true;
            }
        }
        catch (Exception ex)
        { OiiolTextLogger.appendText(ex.getMessage() ); }
    }

    protected void addStaticValue(Properties staticProps, String key,
                                  String line)
    {
        /*
         * Accepts lines that start with the given key or with the
         * Oracle Management Agent Port key; the value is stored under
         * the given key.
         */

        if (line.startsWith(key) || line.startsWith(STATIC_KEY11G))
        {
            // Only the text between the first and second '=' is kept, and it is not trimmed;
            // getFreePort trims it later.
            String parts[] = line.split("=");
            if (parts.length < 2)
            {
                // No EM port
                return;
            }
            // A later matching line replaces an earlier one, so the last entry in the file wins.
            staticProps.setProperty(key, parts[1]);
        }
    }

    private String getDefaultPort()
    {
        // Use the static port if there is one, otherwise the IANA port
        if ((useSTATIC) && (staticPort != null))
        {
            // A port taken from the static file is strict: if it is busy, getFreePort fails
            // instead of searching the range.
            portStrict = true;
            return staticPort;
        }
        return PORT_IANA;
    }

    /**
     * Get a free port.<br>
     * This method will throw an exceprion if there are no ports
     * left, unless the default port is forced.<br>
     * The calling class should catch this exception.
     * @throws PortHandlerException
     */
    public String getFreePort() throws PortHandlerException
    {
        // A port from the static file that is not a number makes parseInt throw
        // NumberFormatException here, not PortHandlerException.
        String port = (m_emcaProps.getProperty(PORT)).trim();
        EMGCLoggingUtil.debug("getFreePort:default agent port from Property=" + PORT + ", port=" + port);
        // First, search if port is used by EM already or not.
        if (!used.contains(port))
        {
			EMGCLoggingUtil.debug("getFreePort:Checking if free for Property=" + PORT + ", port=" + port);
            if(isPortFree(Integer.parseInt(port)))
                return port;
        }

        // Default port is busy at this point
        // if we have a strict port (specified by STATIC_PORTS_PROP property),
        // we must fail here
        if (portStrict)
        {
            String oops = ResourceBundleManager.getString("ERROR_AGENT_STRICT_PORT_USED",
                                                          new String[] {port});
            OiiolTextLogger.appendText(oops);
            // When forced, the IANA port is returned even though it was never checked for being
            // free.
            if(forceDefaultPort)
                return  PORT_IANA;
            else
                throw new PortHandlerException(oops,port);
        }

        // We don't have a strict port, search for another port in the
        // reserved range.
        int min = Integer.parseInt(PORT_MIN);

        int max = Integer.parseInt(PORT_MAX);
        // The range 1830 to 1849 is scanned upward and the first port that is neither in the used
        // list nor bound on this host is returned.
        port = getFreePortInRange(min, max);
        if ((port != null) && (port.length() != 0))
            return port;

        // Write to logs that no port in the range is free
        String oops = ResourceBundleManager.getString("ERROR_RANGE_NO_FREE_PORTS",
                                                      new String[] {""  +"Enterprise Manager Central Console Port",
                                                                    PORT_MIN,
                                                                    PORT_MAX});
        OiiolTextLogger.appendText(oops);
        // Fall back to the IANA port only when forced
        if(forceDefaultPort)
            return  PORT_IANA;
        else
            throw new PortHandlerException(oops);
    }

    /**
     * Return true if the port can be used by the agent. Does not consider the ports in static ports file.
     * @param port The port to be checked
     * @return True if the port can be used by the agent, false otherwise
     */
    public boolean isPortValidForAgent(String port)
    {
        // Two checks are needed: an agent that is configured but not running holds no socket, so
        // the used list is what catches its port.
        if (!used.contains(port))
        {
            if (isPortFree(Integer.parseInt(port)))
                return true;
        }

        return false;
    }


    /**
     * Get busy ports by scanning the inventory Oracle homes
     * and reading agent port info from their emd.properties files.
     * @return List of busy ports
     * @throws PortHandlerException
     */
    protected List getBusyPorts() throws PortHandlerException
    {
        List oracleHomes = null;
        try
        {
            oracleHomes=EMGCOUIInstaller.getAllHomes();
        }
        catch(Exception e)
        {
			EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes=new Vector();
        }

        EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Obtained a list of ORACLE_HOME's from inventory="+oracleHomes.size());
        // The size() call in the log line above has already run, so a null list would throw there
        // before reaching this check.
        if(oracleHomes==null)
        {
            // no list from the inventory; continue with an empty one
			EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Failed to retrieve ORACLE_HOME's from inventory");
            oracleHomes=new Vector();
        }
        try
        {
            int i=0;
            // One failure inside this loop aborts the scan of all remaining homes, because the
            // catch is outside the loop.
            for (i=0;i < oracleHomes.size();i++)
            {
        	    String nextOracleHome=(String)oracleHomes.get(i);
                {
		           EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Searching for used agent ports under ORACLE_HOME "+nextOracleHome);
                   File oh = new File(nextOracleHome);
                   if(oh.exists()==false)
                   {
            	            EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:inventory ORACLE_HOME="+nextOracleHome+" does not exsits. Skipped.");
            		        continue;
                   }
                    // directory exists; list its entries
                    String[] ohdirfiles = oh.list();
                    if (ohdirfiles == null || ohdirfiles.length == 0)
                    {
                        // entries cannot be listed; skip this home
            	        EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:list for ORACLE_HOME="+nextOracleHome+" can not be obtained. Skipped.");
                        continue;
                    }
                    String port = "";

                    // construct the list of ports already used by EM
                    for (int j = 0; j < ohdirfiles.length; j++)
                    {
                        // entries that start with the first host name
                        if ((ohdirfiles[j].startsWith(hosts[0])))
                        {
                            // Get the used ports
                            String configpath = oh.getAbsolutePath() + File.separator
                                                + ohdirfiles[j] + File.separator + EMD_PROPS;
                            port = getAgentEmdPort(configpath);
                            // Duplicates are skipped so each port appears once in the shared list.
                            if (port != null && port.length() > 0 && !used.contains(port))
                                used.add(port);
                        }
                    }
                    // the home's own emd.properties may also hold a port;
                    // a missing file is tolerated
                    String emconfigdir = nextOracleHome+ File.separator +EMD_PROPS;
                    port = getAgentEmdPort(emconfigdir);
                    if(port != null && !used.contains(port))
                        used.add(port);
               }
            }
        }
        catch(Exception ignore)
        {
		    EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Exception ignored="+ignore.getLocalizedMessage());
        }
		EMGCLoggingUtil.debug("AgentPortHandler:getBusyPorts:Found used ports total = "+used.size());
        return used;
    }

    /**
     * Get agent port from the EMD_URL in the given emd.properties file
     * @param path
     * @return agent port
     */
    private String getAgentEmdPort(String path)
    {
        EMGCLoggingUtil.debug("AgentPortHandler:getAgentEmdPort:Looking for Agent port in =" + path);
        String port = null;
        Properties emdprops = getProperties(path);
        if (emdprops != null)
        {
            String emd_url = emdprops.getProperty(EMD_URL);
            EMGCLoggingUtil.debug("AgentPortHandler:getAgentEmdPort:Read emd_url=" + emd_url);
            if ((emd_url != null) && (emd_url.length() != 0))
            {
                String[] results = emd_url.split(":");
                if(results.length >= 3)
                {
                    // prefix:host:port/... - the port is the part of the third field before '/'
                    int index = results[2].indexOf('/');
                    if (index!= -1)
                        port  = results[2].substring(0, index);
                }
            }
        }
        // Values such as "abc" are rejected here, but negative or out-of-range numbers still pass
        // isANumber.
        if (port != null && isANumber(port))
        { 	EMGCLoggingUtil.debug("AgentPortHandler:getAgentEmdPort:Used Agent port found ="+port+" in ="+path);
            return port;
        }
        else
        {   EMGCLoggingUtil.debug("AgentPortHandler:getAgentEmdPort:Cannot parse in "+path+" field EMD_URL correctly. No port identified");
        }
        return null;
    }

    /**
     * Returns the properties of a file name or null.
     * @param propFile
     * @return Properties
     */
    public static Properties getProperties(String propFile)
    {
        Properties props = new Properties();
        FileInputStream iStream = null;
        try
        {
           iStream = new FileInputStream(propFile);
           props.load(iStream);
           // The stream is closed in finally on both the success and the failure path.
           return props;
        }
        catch (Exception ex)
        {   OiiolTextLogger.appendText( ResourceBundleManager.getString( "ERROR_READ_FILE", new String[]{""+propFile } ) ); }
        finally
        {
            try
            {
                if (iStream != null)
                    iStream.close();
            }
            catch(Exception e){}
        }
        // A missing or unreadable file is logged and gives null, which callers treat as "no port".
        return null;
    }

public static boolean isANumber(String s)
{
    try
    {
        Integer.parseInt(s);
        return true;
    }
    catch (NumberFormatException e)
    {
        return false;
    }
}

    /**
     * Returns a free port, checked within reasonable range having value <= 65536.
     * @param beginrange Begin search from here
     * @param endrange End search at this point
     * @return A String containing the port, or "" if none is free
     */
    protected String getFreePortInRange(int beginrange, int endrange)
    {
        // The upper bound allows 65536, but isPortFree on 65536 throws from ServerSocket, which is
        // caught there and reported as busy.
        if ((beginrange < 0) || (endrange > MAX_PORT_VALUE) || (beginrange > endrange))
        {
            return "";
        }
        for (int i = beginrange; i <= endrange; i++)
        {
            if ((!used.contains(Integer.toString(i))) && (isPortFree(i)))
            {
                return Integer.toString(i);
            }
        }

        // An empty string, not null, means no free port; getFreePort tests for both.
        return "";
    }

    /**
     *Returns true if the port is available.
     * @param port
     * @return true if the port is available
     */
    private boolean isPortFree(String port)
    {
        if (!(isPortValid(port)))
            return false;
        return isPortFree(Integer.parseInt(port));
    }

    protected boolean isPortFree(int port)
    {
        ServerSocket s = null;
        InetAddress[] allHostInetAddresses = null;
        InetAddress localInetAddress = null;
        /**
         * Collect all addresses of the local host name, then switch
         * to the loopback address.
         */
        try
        {
            // If the local host name cannot be resolved, allHostInetAddresses stays null and the
            // loopback address is never set, so only the wildcard bind is tried.
            localInetAddress = InetAddress.getLocalHost();
            String hostName = localInetAddress.getHostName();
            allHostInetAddresses = InetAddress.getAllByName(hostName);
            localInetAddress = InetAddress.getByName("127.0.0.1");
        }
        catch (UnknownHostException uhe)
        {
            OiiolTextLogger.appendText( "Cannot determine IP address" );
        }

        try
        {

                /**
                 * Go through each array element and try to bind the server
                 * socket to that explicit IP Address.
                 */
                if (allHostInetAddresses != null)
                {
                    for (int i = 0; i < allHostInetAddresses.length; i++)
                    {
                        // The port counts as free only if it binds on every address of the host
                        // name, then on loopback, then on all interfaces; a single failure means
                        // busy.
                        s = new ServerSocket(port, 0, allHostInetAddresses[i]);
                        s.close();
                        s = null;
                    }
                }

               // try the loopback address
               if(localInetAddress!=null)
               {
                   s=new ServerSocket(port,0,localInetAddress);
                   s.close();
                   s=null;
               }
                /**
                 * We also check for all local IPs by not specifying any
                 * explicit IP Address (see Socket).
                 */
                s = new ServerSocket(port);
                s.close();
                s = null;

        }
        catch (IOException ioe)
        {
		    EMGCLoggingUtil.debug("isPortFree:Port="+port+" is busy. Exception ioe="+ioe.getMessage());
            return false;
        }
		catch (Exception e)
        {
		    EMGCLoggingUtil.debug("isPortFree:Port="+port+"  Exception ioe="+e.getMessage());
            return false;
        }
		return true;
    }

    /**
     * @param port
     * @return True is port is valid
     */
    public boolean isPortValid(String port)
    {
        // Accepts 1 to 65535.
        if ((port == null) || (port.length() == 0))
            return false;

        return
            (isANumber(port) && (Integer.parseInt(port) > 0) &&
             (Integer.parseInt(port) < MAX_PORT_VALUE));
    }



    /**
     * Main method of the class.It can be used to test its capacities.
     * @param args Usage: AgentPortHandler oh host <br>
     * oh: ORACLE_HOME<br>
     * host: hostname<br>
     */
    public static void main(String[] args)
    {
        String oh = args[0];
        String[] hosts = { args[1] };
        try
        {
            AgentPortHandler ph = new AgentPortHandler(oh, hosts,false);
            String port = ph.getFreePort();

             System.out.println(port);

        }
        catch (PortHandlerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Without a port argument, port stays "-1".
     */
    public static class PortHandlerException extends Exception
    {
        public String port = "-1";

        public PortHandlerException(String msg)
        {
            super(msg);
        }

        public PortHandlerException(String msg, String port)
        {
            super(msg);
            this.port =  port;
        }
    }
}
