package oracle.sysman.install.prereq;

import java.io.File;
import java.util.List;
import java.util.Properties;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class handles Agent free port identification.
 * 
 * If a port is provided via EMCA Property and such port is not used and free, it will be returned.
 * Otherwise a free port in the agent port range is searched for.
 */ 
public class AgentPortHandler extends PortHandler {
	
	/**
	 * Relative path of the EMD properties file
	 */
	static public String EMD_PROPS = "";
	
	
	/**
	 * Property key holding the agent URL
	 */
	static public String EMD_URL = "";

	
	/**
	 * If true, the default port is returned instead of raising an error
	 */
	private boolean forceDefaultPort = false;


	
	/**
	 * Each subclass field and agentPortHandler is assigned after super() returns. init() is called
	 * only afterwards, so it sees them set.
	 */
	public AgentPortHandler(String oracleHome, String[] hosts,
			Logger logger,boolean isForceDefaultPort) throws PortHandlerException {
		super(oracleHome,hosts,new String[0],logger);
		m_logger = logger;
		forceDefaultPort = isForceDefaultPort;
		agentPortHandler = true;
		init();
	}
	
	/*
	 * We will trace the similar functionality for proxy port
	 * here.
	 */
	public AgentPortHandler(String oracleHome, String[] hosts, Logger logger,boolean isForceDefaultPort, boolean isForProxyPort) throws PortHandlerException	{
		
		super(oracleHome, hosts, new String[0], logger);
		
		m_logger = logger;
		
		forceDefaultPort = isForceDefaultPort;
		
		agentPortHandler = true;
		
		if (isForProxyPort) {
			proxyPortInit();
		} else {
			init();
		}
	}
	
	/*
	 * This method is similar to the below init method. This is used to initiate proxy port information.
	 * This needs to be called instead of the init method for proxy port handling.
	 */
	protected void proxyPortInit() throws PortHandlerException {
		PORT = "AGENT_PORT";
		PORT_MIN = "1830";
		PORT_MAX = "1849";
		PORT_IANA = "1748";
		
		// PORT, PORT_MIN, PORT_MAX and PORT_IANA must be assigned before super.init() reads them.
		super.init();
	}
	
	@Override
	protected void init() throws PortHandlerException {
		
		PORT = "AGENT_PORT";
		PORT_MIN = "1830";
		PORT_MAX = "1849";
		PORT_IANA = "3872";
		
		super.init();
		
	}
	
	/**
	 * 
	 * 
	 * @return free port on the agent
	 * @throws PortHandlerException
	 */
	@Override
	public String getFreePort() throws PortHandlerException {
		
		// Throws NullPointerException when the PORT property is missing. A non-numeric value
		// throws NumberFormatException at parseInt below.
		String port = m_emcaProps.getProperty(PORT).trim();

		m_logger.fine("getFreePort:default agent port from Property="+PORT+", port="+port);
		
		
		//Step: If port is not already used then use it
		
		System.out.println("PORT " + port);
		// The configured port is returned only if no other home has claimed it and it can be bound
		// now. Otherwise the code falls through to the strict or range logic.
		if ( !used.contains(port) ) 
		{
			m_logger.fine("getFreePort:Checking if free for Property="+PORT+", port="+port);
			//Step: Check if port is free
			if (this.isPortFree(Integer.parseInt(port)))
			{
				//Do not check free range 
				return port;
			}
		}

		//Otherwise we need to find free port
		//If strict, return the default port or fail
		if (portStrict)
		{
				String oops = "The Agent Port that is set will be:"+port;
				m_logger.log(Level.CONFIG, oops);
			
				if (forceDefaultPort)
				{
					return PORT_IANA;
				}
				else				
				{
					throw new PortHandlerException(oops);
				}
		}
		else
		{
			int min = Integer.parseInt(PORT_MIN);
			int max = Integer.parseInt(PORT_MAX);
		
			// Searches PORT_MIN..PORT_MAX, 1830..1849 here, for a port that is free and not in
			// used. A null or empty result means none was found.
			port = getFreePortInRange(min,max);
			if (port != null && port.length() != 0)				
			{
				return port;
			} 
			else
			{
				String oops = "The Agent Port value is null";

				m_logger.log(Level.CONFIG,oops);

				if (forceDefaultPort)
				{
					return PORT_IANA;
				}
				else
				{
					throw new PortHandlerException(oops);
				}								
			}
		}
	}
	
	/**
	 * Get all used port on the given hosts
	 */
	@Override
	protected List getBusyPorts() throws PortHandlerException {
			
			List oracleHomes = null;
			try {
				oracleHomes = OracleInventory.getAllHomes();
			}catch(Exception e){
				m_logger.log(Level.CONFIG, "AgentPortHandler:getBusyPorts:Failed to retrieve ORACLE_HOME's from inventory");
				oracleHomes = new Vector();
			}
			m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:Obtained a list of ORACLE_HOME's from inventory="+ oracleHomes.size());
			
			// getAllHomes may return null without throwing. The size() log call above would then
			// throw, before this check is reached.
			if (oracleHomes == null)
			{
				m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:Failed to retrieve ORACLE_HOME's from inventory");
				oracleHomes = new Vector();
			}
			
			try {
			for (int i=0; i<oracleHomes.size(); i++) 
			{				
				String oracleHome = (String)oracleHomes.get(i);

				m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:Searching all DBConsole instances for used agent ports under ORACLE_HOME " + oracleHome );
								
				File oh = new File(oracleHome);	
				
				if (oh.exists()) {
					
					String[] ohdirfiles = oh.list();
					
					if ((ohdirfiles != null) && (ohdirfiles.length != 0))
					{		
						String port = "";
					
						for (int j=0; j<ohdirfiles.length; j++) 
						{
							
							// Only entries whose names start with the first host are treated as
							// per-host config directories. hosts must have at least one element.
							if(ohdirfiles[j].startsWith(hosts[0]))
							{
								String configpath = oh.getAbsolutePath() + File.separator + ohdirfiles[j] + File.separator + EMD_PROPS;
							
								port = getAgentEmdPort(configpath);
								if (port != null && port.length() > 0 && !used.contains(port)) 
								{
									used.add(port);
								}
							}
						}
						
						/*
						 * Also check the EMD properties file located directly under the ORACLE_HOME.
						 */
						String emconfigdir = oracleHome + File.separator + EMD_PROPS;
						
						port = getAgentEmdPort(emconfigdir);
						// Unlike the loop above, an empty port is not filtered here.
						// getAgentEmdPort returns only null or a numeric string, though.
						if (port != null && !used.contains(port)) 
						{
							used.add(port);
						}
					
					}
					else
					{
						m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:list for ORACLE_HOME="+oracleHome+" can not be obtained. Skipped.");
					}				
				}
				else
				{
					m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:inventory ORACLE_HOME="+oracleHome+" does not exsits. Skipped.");
				}
			}
			}catch(Exception ignore){
				//logged and ignored
				m_logger.log(Level.FINE,	"AgentPortHandler:getBusyPorts:Exception ignored="+ignore.getLocalizedMessage());
				
			}
			m_logger.log(Level.FINE, "AgentPortHandler:getBusyPorts:Found used ports total = "+used.size());
			// Returns the shared used list, which has been extended in place.
			return used;
	}

	@Override
	public boolean isANumber(String s)
	{
		
		try {
			
			Integer.parseInt(s);

			return true;
			
		} catch( NumberFormatException e) {
			return false;
		}
	
	}
	
	/**
	 * 
	 * Example of the EMD_URL value containing the port: https://agent-host.example:3872/emd/main/ 	
	 * 
	 * @param path
	 * @return port
	 */
	private String getAgentEmdPort(String path)
	{		 
			 m_logger.log(Level.FINE, "AgentPortHandler:getAgentEmdPort:Looking for Agent port in ="+path);

			 
			 String port=null;
			 
			 if (( new File(path)).exists())
			 {
					 Properties emdprops = PortHandler.getProperties(path);
			 
					 if (emdprops != null)
					 {						 
						    String emd_url = emdprops.getProperty(EMD_URL);
						    
						    m_logger.log(Level.FINE, "AgentPortHandler:getAgentEmdPort:Read emd_url="+emd_url);

						    if (emd_url != null && emd_url.length() != 0)
						    {
						    	String[] results = emd_url.split(":");
						    	
						    	// A URL without an explicit port yields only two parts and is
						    	// rejected.
						    	if (results.length >= 3)
						    	{
						    		//get index on port / folder end
						    		int index = results[2].indexOf(47);  //slash
						    		
						    		if (index != -1)  //-1 means not found
						    		{
						    			port = results[2].substring(0, index);
						    		}						    	
						    	}						    	
						    }						    
					 }
					 
					 if (port == null || (!isANumber(port)))
					 {
						 m_logger.log(Level.CONFIG, "AgentPortHandler:getAgentEmdPort:Cannot parse in "+path+" field EMD_URL correctly. No port identified");						 
						 return null;
					 }
					 m_logger.log(Level.FINE, "AgentPortHandler:getAgentEmdPort:Used Agent port found ="+port+" in ="+path);		
			 }
			 return port;
	}
	
	
	public static void main(String[] args)
	{
		String oh = "/tmp"; 
		
		String[] hosts = {"localhost"};
		try {
			AgentPortHandler ph = new AgentPortHandler(oh, hosts, Logger.getLogger("Logger"),false);
			String port = ph.getFreePort();
			System.out.println(port);
			
			AgentPortHandler ph1 = new AgentPortHandler(oh, hosts, Logger.getLogger("Logger"),false,true);
			// The used port is added to ph, not ph1.
			ph.addUsedPort("1748");
			port = ph1.getFreePort();
			System.out.println(port);
			
		} catch (PortHandlerException e) {
			e.printStackTrace();
		}
	}

}
