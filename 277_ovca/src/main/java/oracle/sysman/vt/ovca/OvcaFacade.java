package oracle.sysman.vt.ovca;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.xml.parsers.ParserConfigurationException;

import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.emSDK.emd.dtd.AssocTargetInstance;
import oracle.sysman.emSDK.emd.dtd.DiscoveryWarning;
import oracle.sysman.emSDK.emd.dtd.TargetInstance;
import oracle.sysman.emSDK.emd.dtd.TargetProperty;
import oracle.sysman.vt.ovca.exception.OvcaDiscoveryException;
import oracle.sysman.vt.ovca.model.Node;
import oracle.sysman.vt.ovca.model.RackComponent;
import oracle.sysman.vt.ovca.util.Utils;

import org.xml.sax.SAXException;

/**
 * OvcaFacade is the starting point of the class hierachy for Oracle VM CA plug-in discovery.
 */
public class OvcaFacade
{
	/**
	 * Stores the string that represents the OVCA UUID.  This is used as the EngineeredSystemId of the System and Rack targets
	 * and as part of the RackId.  It is also used as the rack hostname if no VIP hostname is given.
	 */
	protected String ovcaUUID = "";
	
	/**
	 * Stores the string that represents the top-level PCA Rack system target name.  The name is built based on the {@link #rackHostname}. 
	 * This is used as part of the composite relationship/topology.
	 */
	protected String si_rack_target_name = "";
	
	/**
	 * Stores the string that represents the VIP hostname.  If not empty, it is used as the {@link #rackHostname}.
	 */
	protected String vipHostname = "";
	
	/**
	 * Stores the string that represents the final rack hostname which is used as part of the target names.
	 * If a vipHostname exists, then that is used for the rackHostname, otherwise, the OVCA UUID is used.
	 */
	protected String rackHostname = "";
	
	private static final Logger LOG = LoggerFactory.getLogger(OvcaFacade.class);
	
	protected Locale clientLocale = Locale.getDefault();
	protected String properties = "oracle.sysman.vt.ovca.VtOvcaintegrationPojoMsg";
	
	/*
	 * The message properties resource bundle used to handle localized strings
	 */
	protected ResourceBundle bundle = null;
	
	/**
	 * a boolean to determine if the rack has a disk shelf or not
	 */
	protected boolean diskShelfExists = false;
	RackComponent diskShelfComponent = null;
	
	/**
	 * Constructs the facade.  The initialization includes getting the localized string resources.
	 */
	public OvcaFacade(String vip_hostname)
	{
		this.vipHostname = vip_hostname;
		
        try
        {
            // A missing bundle is only logged so construction still succeeds; every later
            // bundle.getString call depends on this having worked.
            bundle = ResourceBundle.getBundle(properties, clientLocale);
        } catch (MissingResourceException mre) {
        	LOG.warn("Message Properties File not found", mre);
        }	
	}

	/**
	 * Discovers the components in the Oracle Virtual Compute Appliance.
	 * 
	 * @param pWarnings contains any warnings generated during the discovery process
	 * 
	 * @return the list of discovered targets, a composite object consisting of all component targets, or empty in the case of
	 * any exception or error
	 */
	public List<TargetInstance> discover(List<DiscoveryWarning> pWarnings)
			throws ParserConfigurationException, SAXException, IOException, Exception
	{
		try
		{
			List<TargetInstance> list = new ArrayList<TargetInstance>();
			
			//initialize the data service and parse the data from the system
			OVCADataService ovcaDS = OVCADataService.getInstance();

			//get the UUID from the system
			ovcaUUID = ovcaDS.getUUID();

			// An empty VIP hostname falls back to the UUID, so every target name below ends in
			// either the VIP name or the UUID, e.g. "PCA Rack <uuid>".
			if (vipHostname.equals(""))
				rackHostname = ovcaUUID;
			else
				rackHostname = vipHostname;
			
			// The rack target name is fixed here, before any component is created, because every
			// association built later points at this name or at it with "-2" or "-3" appended.
			si_rack_target_name = "PCA Rack" + " " + rackHostname;
			
			//Allow discovery only if the version is 2.1.1 or later:
			String ovcaVersion = ovcaDS.getOVCAVersion().getRelease();
			
			// A negative compare result means the release is older than 2.1.1; discovery then
			// stops with an empty list and a warning instead of building a partial topology.
			if (Utils.versionCompare(ovcaVersion, "2.1.1") < 0) {
				pWarnings.add(new DiscoveryWarning("ERROR", 
						bundle.getString("VERSION_NOT_SUPPORTED_ERROR_MSG")));				
				return new ArrayList<TargetInstance>();
			}
			
			// Get the top-level system information
			TargetInstance sysTI = getOvcaSysData();
			list.add(sysTI);
			
			// Get the top-level Rack system information
			TargetInstance siRack = getSIRackTarget("");
			list.add(siRack);
			
			//compile the list of available rack components
			List<RackComponent> rcList = ovcaDS.getCurrentRackComponentsAsList("base");
			
			// Process all common rack components in the given rack
			getCommonRackComponents(rcList, list,si_rack_target_name);
			
			for (RackComponent rc : rcList) {			
				if (!rc.isEmptyRow()) {
					if (rc.getType().equalsIgnoreCase("xsigo")) {
						TargetInstance tgtInst = getXsigoTargetInstance(rc);
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
					else if (rc.getType().equalsIgnoreCase("pdu")) {
						// Two PDU targets are always created from a single "pdu" row, each with
						// its own fixed name and agent address but sharing the row's position and
						// height.
						TargetInstance tgtInst = getPDUTargetInstance(rc, "ovcapoPDU-Ar1", "192.168.4.210");
						if (tgtInst != null) {
							list.add(tgtInst);
						}
						tgtInst = getPDUTargetInstance(rc, "ovcapoPDU-Br1", "192.168.4.211");
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
					// Accept both "storage" and "zfs-storage".
					else if ((rc.getType().equalsIgnoreCase("storage") ||
					          rc.getType().equalsIgnoreCase("zfs-storage")) &&
					         (rc.getSubtype().startsWith("head") ||
					          rc.getSubtype().startsWith("zhead")))
					{
						TargetInstance tgtInst = getZFSTargetInstance(rc);
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
					//Get the information of the targets associated within storage disk shelf
					else if ((rc.getType().equalsIgnoreCase("storage") ||
					          rc.getType().equalsIgnoreCase("zfs-storage")) &&
					         rc.getSubtype().startsWith("jbod"))
					{
						diskShelfExists = true;
						diskShelfComponent = rc;
					}
				}
			}

			// storage disk shelf target has the property RackDiskShelfBeginPosition and RackDiskShelfHeight
			if (diskShelfExists)
			{
				// This pass runs after the main loop so that the shelf properties can be added
				// whether the shelf row came before or after the storage head rows in the
				// component list.
				for (TargetInstance it : list)
				{
					if ("oracle_si_zfssa_storage_server_websvc".equals(it.getType()))
					{
						TargetProperty rackDiskShelfBeginPosition = new TargetProperty("RackDiskShelfBeginPosition", Integer.toString(diskShelfComponent.getStartIndex()));
						TargetProperty rackDiskShelfHeight = new TargetProperty("RackDiskShelfHeight", Integer.toString(diskShelfComponent.getSize()));
						it.addProperty(rackDiskShelfBeginPosition);
						it.addProperty(rackDiskShelfHeight);
					}
				}
			}
			
			boolean expRack2Exists = false, expRack3Exists = false;
			Map<String, Node> nodes = ovcaDS.getNodeData();
			// loop through the nodes to find whether expansion rack exists or not. 
			Iterator<String> iter = nodes.keySet().iterator();
			// The loop stops early once both expansion racks are seen; further nodes cannot change
			// either flag, so scanning them would be wasted work.
			while (iter.hasNext() && !(expRack2Exists && expRack3Exists)) {
				Node node = nodes.get(iter.next());
				String componentName = node.getHostname();
				// Rack membership is inferred only from the hostname suffix, so a node named with
				// "r2" or "r3" at the end marks that expansion rack as present and causes its
				// components to be fetched and attached below.
				if (componentName.endsWith("r2")) {
					// If the hostname ends with "r2" then it is from rack 2
					expRack2Exists = true;
				} else if (componentName.endsWith("r3")) {
					// If the hostname ends with "r3" then it is from rack 3
					expRack3Exists = true;
				}
			}

			// Each expansion rack gets its own rack target whose name and RackId carry the "-2" or
			// "-3" suffix, and its components are associated with that suffixed name rather than
			// the base rack.
			if (expRack2Exists) {	
				// Get the second-level Rack system information
				TargetInstance siRack2 = getSIRackTarget("-2");
				list.add(siRack2);	
				rcList = ovcaDS.getCurrentRackComponentsAsList("expansion2");
				getCommonRackComponents(rcList,list,si_rack_target_name+"-2");
			}
			
			if (expRack3Exists) {	
				// Get the third-level Rack system information
				TargetInstance siRack3 = getSIRackTarget("-3");
				list.add(siRack3);					
				rcList = ovcaDS.getCurrentRackComponentsAsList("expansion3");
				getCommonRackComponents(rcList,list,si_rack_target_name+"-3");
			}
			
			// list checking 
			list = processList(list, pWarnings, ovcaVersion);
			return list;
		}
		catch (OvcaDiscoveryException e)
		{
			pWarnings.add(new DiscoveryWarning("ERROR", e.getMessage()));
		}
		catch (Exception e)
		{
			// If the resource bundle failed to load in the constructor, bundle is null here and
			// this line throws out of discover instead of returning an empty list.
			pWarnings.add(new DiscoveryWarning("ERROR", bundle.getString("OVCA_DISCOVERY_EXCEPTION_MSG") + e));
		}
		return new ArrayList<TargetInstance>();
	}

	/**
	 * Gets the top-level target representing the OracleVM System.
	 * 
	 * @return the discovered Virtual Machine system target information
	 * @throws Exception
	 */
	private TargetInstance getOvcaSysData() throws Exception {
		TargetInstance ovcaSys = null;
		
    	String targetName = 	"Private Cloud Appliance" + " " + this.rackHostname;
		
		try
		{
			ovcaSys = new TargetInstance("oracle_vcamachine", targetName);

			TargetProperty ovcaId;     ovcaId    = new TargetProperty("EngineeredSystemId" , this.ovcaUUID);
			
			ovcaSys.addProperty(ovcaId);
		}
		catch (Exception e)
		{
			ovcaSys = null;
			throw new OvcaDiscoveryException("ERROR_PARSING_OVCA", e.getLocalizedMessage() + e, e);
		} // end try/catch
		return ovcaSys;
	}
	
	/**
	 * Gets the top-level target representing the PCA Rack system.
	 * 
	 * @return the discovered PCA Rack system target information
	 * @throws OvcaDiscoveryException
	 */
	private TargetInstance getSIRackTarget(String rackPostFix) throws OvcaDiscoveryException {
		//the composite target type
		TargetInstance tgt = null;

		try
		{
			tgt = new TargetInstance("oracle_si_rack", si_rack_target_name + rackPostFix);

			TargetProperty ovcaId; ovcaId = new TargetProperty("EngineeredSystemId", ovcaUUID);
			// Rack Id should be unique per rack. Appending the rack POSTFIX value will provide unique identification
			TargetProperty rackId; rackId = new TargetProperty("RackId", ovcaUUID + rackPostFix);
			TargetProperty desc; desc = new TargetProperty("Description", "Private Cloud Appliance");
			TargetProperty rackType; rackType = new TargetProperty("RackType", "OPCA");
			TargetProperty rackSubType; rackSubType = new TargetProperty("RackSubtype", "Full");
			// Every rack target, including expansion racks, is reported as a full rack with 42
			// slots.
			TargetProperty totalSlots; totalSlots = new TargetProperty("TotalSlots", "42");

			tgt.addProperty(ovcaId);
			tgt.addProperty(rackId);
			tgt.addProperty(desc);
			tgt.addProperty(rackType);
			tgt.addProperty(rackSubType);
			tgt.addProperty(totalSlots);
		}
		catch (Exception e)
		{
			tgt = null;
			throw new OvcaDiscoveryException("ERROR_PARSING_OVCA", e.getLocalizedMessage() + e, e);
		} // end try/catch
		return tgt;
	}

	/**
	 * Iterate through the given rack components (denoted by the given list) to get all common target types
	 * @param rcList : List of rack components
	 * @param list : List of target instances 
	 * @param assoc_si_rack_target_name : name of the rack target the components are associated with
	 * @throws Exception
	 */
	private void getCommonRackComponents(List<RackComponent> rcList,
			List<TargetInstance> list,String assoc_si_rack_target_name) throws Exception {
		for (RackComponent rc : rcList) {
						
			if (!rc.isEmptyRow()) {
				if (rc.getType().equalsIgnoreCase("management") ||
						rc.getType().equalsIgnoreCase("compute")) {
					TargetInstance tgtInst = getNodeTargetInstance(rc, rc.getType(),assoc_si_rack_target_name);
					if (tgtInst != null) {
						list.add(tgtInst);
					}
				}
				else if (rc.getType().equalsIgnoreCase("ibswitch")) {
					TargetInstance tgtInst = getIBTargetInstance(rc,assoc_si_rack_target_name);
					if (tgtInst != null) {
						list.add(tgtInst);
					}
				}
				else if (rc.getType().equalsIgnoreCase("cisco") ||
						rc.getType().equalsIgnoreCase("cisco-data")) {
					TargetInstance tgtInst = getCiscoTargetInstance(rc,assoc_si_rack_target_name);
					if (tgtInst != null) {
						list.add(tgtInst);
					}
				}					
				else if (rc.getType().equalsIgnoreCase("opus") ||
						rc.getType().equalsIgnoreCase("opusw")) {
					// Only rack numbers 1 to 3 produce an OPUS target, each with its own fixed
					// name and address; any other rack number is skipped silently.
					if (rc.getRackNum() == 1) {
						TargetInstance tgtInst = getOpusTargetInstance(
								rc,
								"ovcasw21ar1",
								"192.168.4.200",
								assoc_si_rack_target_name);
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
					else if (rc.getRackNum() == 2) {
						TargetInstance tgtInst = getOpusTargetInstance(
								rc,
								"ovcasw18ar2",
								"192.168.4.220",
								assoc_si_rack_target_name);
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
					else if (rc.getRackNum() == 3) {
						TargetInstance tgtInst = getOpusTargetInstance(
								rc,
								"ovcasw18ar3",
								"192.168.4.222",
								assoc_si_rack_target_name);
						if (tgtInst != null) {
							list.add(tgtInst);
						}
					}
				}					
			}					
		}		
	}
	
	/**
	 * Checks whether a TCP connection to the given address and port can be opened within the timeout.
	 */
	private static boolean isReachable(String addr, int openPort, int timeOutMillis) {
        try {
            // The socket is closed by try-with-resources; any connect failure, refusal or timeout
            // is treated as unreachable.
            try (Socket soc = new Socket()) {
                soc.connect(new InetSocketAddress(addr, openPort), timeOutMillis);
            }
            return true;
        } catch (IOException ex) {
            return false;
        }
    }
	
	/**
	 * Creates the target instance for nodes
	 */
	private TargetInstance getNodeTargetInstance(RackComponent rc,String nodeType,String assoc_si_rack_target_name) throws Exception {
		TargetInstance tgt = null;
		
		String tgtName = "ilom-" + rc.getName();
		// The instance name combines the ILOM name with the rack hostname, e.g.
		// "ilom-node1/myrack", so identical node names in different racks stay distinct.
		String tgtInstanceName = tgtName+"/"+rackHostname; // ilom-<node name>/<rackHostname>
		
		// tgtName always starts with "ilom-", so this check is always true and a target is always
		// built.
		if (!tgtName.isEmpty()) {
			// Create the node target instance.
			tgt = new TargetInstance("oracle_si_server_ilom", tgtInstanceName);
			tgt.setDisplayName(tgtName);
	
			//Add target properties
			TargetProperty ilomType; ilomType = new TargetProperty("IlomType", nodeType);
			
			// The SP host and server target name come from the component's main node, so that node
			// must be present for every management and compute row.
			Node node = rc.getMainNode();
			String ipAddress = node.getIp();
			TargetProperty spHost; spHost = new TargetProperty("SpHost", ipAddress);
			TargetProperty serverTargetName; serverTargetName = new TargetProperty("ServerTargetName", node.getName());
			
			//determine target type specific property values
			String dispatchURLValue =""; 
		
			//if this is a management node, determine the currently active one and use that
			if (nodeType.equalsIgnoreCase("management")) {
				String hostname = InetAddress.getLocalHost().getHostName();
				boolean reachable = false;
				
				// The reachability probe targets the ILOM of the local host on SSH port 22 and can
				// block up to 30 seconds for each management node processed.
				reachable = isReachable("ilom-"+hostname, 22, 30000); //tests connection to ilom-<local hostname>
				
				//if this is the local mgmt node and its ILOM is not reachable from the local system, use an alternative address 
				if (rc.getName().equalsIgnoreCase(hostname) && !reachable) {
					dispatchURLValue = generateDispatchURL("oracle_si_server_ilom","169.254.182.76");
				}
				else {
					dispatchURLValue = generateDispatchURL("oracle_si_server_ilom", tgtName); // use hostname instead of ip address
				}
			}
			else {
				dispatchURLValue = generateDispatchURL("oracle_si_server_ilom", tgtName); // use hostname instead of ip address				
			}
			
			String rackBeginPosValue = Integer.toString(rc.getStartIndex());
			String rackHeightValue = Integer.toString(rc.getSize());
			String rackNumberValue = Integer.toString(rc.getRackNum());
			
			//Add the target properties 
			TargetProperty dispatchURL;	dispatchURL = new TargetProperty("dispatch.url", dispatchURLValue);
			TargetProperty rackBeginPos; rackBeginPos = new TargetProperty("RackBeginPosition", rackBeginPosValue);
			TargetProperty rackHeight;   rackHeight   = new TargetProperty("RackHeight", rackHeightValue);
			TargetProperty rackNumber;   rackNumber   = new TargetProperty("RackNumber", rackNumberValue);
					
			tgt.addProperty(ilomType);
			tgt.addProperty(spHost);
			tgt.addProperty(serverTargetName);	
			tgt.addProperty(rackBeginPos);
			tgt.addProperty(rackHeight);
			tgt.addProperty(rackNumber);
			tgt.addProperty(dispatchURL);
			
			// Add the relationship
			AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
																  assoc_si_rack_target_name,               // dest target name
																  "oracle_si_rack",                  // dest target type
																  tgtInstanceName,                          // assoc target name	
																  "oracle_si_server_ilom");     	           // assoc target type
			
			tgt.addAssocTargetInstance(assocTI);
		}
		return tgt;
	}

	/**
	 * Creates the target instance for IBSwitch
	 */
	private TargetInstance getIBTargetInstance(RackComponent rc,String assoc_si_rack_target_name) {
		TargetInstance tgt = null;

       try
       {
		String tgtName = rc.getName();
		
		String tgtInstanceName = tgtName+"/"+rackHostname;
		
		tgt = new TargetInstance("oracle_si_switch_oracle_ib", tgtInstanceName);
		tgt.setDisplayName(tgtName);

		String dispatchURLValue = null;
		// Switches in the base rack are reached through their "ilom-" prefixed name, while
		// switches in expansion racks use the plain switch name.
		if (rc.getRackNum() == 1) {
			 dispatchURLValue = generateDispatchURL("oracle_si_switch_oracle_ib", "ilom-" + tgtName);
		}
		else {
			 dispatchURLValue = generateDispatchURL("oracle_si_switch_oracle_ib", tgtName);
		}
			
		String rackHeightValue = Integer.toString(rc.getSize());
		String rackNumberValue = Integer.toString(rc.getRackNum());
		
		//Add the target properties
		TargetProperty dispatchURL;	dispatchURL = new TargetProperty("dispatch.url", dispatchURLValue);
		
		String rackBeginPosValue = Integer.toString(rc.getStartIndex());
		TargetProperty rackBeginPos;    rackBeginPos    = new TargetProperty("RackBeginPosition", rackBeginPosValue);
		TargetProperty rackHeight;      rackHeight      = new TargetProperty("RackHeight", rackHeightValue);
		TargetProperty switchHostName;  switchHostName  = new TargetProperty("Hostname", tgtName);
		TargetProperty numPorts;        numPorts        = new TargetProperty("NumPorts", "36");
		TargetProperty rackNumber;      rackNumber      = new TargetProperty("RackNumber", rackNumberValue);
		
		tgt.addProperty(dispatchURL);		
		tgt.addProperty(rackBeginPos);
		tgt.addProperty(rackHeight);
		tgt.addProperty(rackNumber);
        tgt.addProperty(switchHostName);
		tgt.addProperty(numPorts);
		
		// Add the relationship
		AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
															  assoc_si_rack_target_name,               // dest target name
															  "oracle_si_rack" ,                  // dest target type 
															  tgtInstanceName,                          // assoc target name	
															  "oracle_si_switch_oracle_ib");     	          // assoc target type
		
		tgt.addAssocTargetInstance(assocTI);

       }
       catch (Exception e)
	   {
		tgt = null;
		throw e;
	   }
       
		return tgt;
	}
	
	/**
	 * Creates the target instance for CiscoSwitch
	 */
	private TargetInstance getCiscoTargetInstance(RackComponent rc,String assoc_si_rack_target_name) {
		TargetInstance tgt = null;

       try
       {
		String tgtName = rc.getName();
		
		String tgtInstanceName = tgtName+"/"+rackHostname;
		
		tgt = new TargetInstance("oracle_si_switch_cisco_ios", tgtInstanceName);
		tgt.setDisplayName(tgtName);

		String dispatchURLValue = null;
			 dispatchURLValue = generateDispatchURL("oracle_si_switch_cisco_ios", tgtName);
			
		String rackHeightValue = Integer.toString(rc.getSize());
		String rackNumberValue = Integer.toString(rc.getRackNum());
		
		//Add the target properties
		TargetProperty dispatchURL;	dispatchURL = new TargetProperty("dispatch.url", dispatchURLValue);
		
		String rackBeginPosValue = Integer.toString(rc.getStartIndex());
		TargetProperty rackBeginPos;   rackBeginPos   = new TargetProperty("RackBeginPosition", rackBeginPosValue);
		TargetProperty rackHeight;     rackHeight     = new TargetProperty("RackHeight", rackHeightValue);
		TargetProperty switchHostName; switchHostName = new TargetProperty("Hostname", tgtName);
		TargetProperty rackNumber;     rackNumber     = new TargetProperty("RackNumber", rackNumberValue);
		
		tgt.addProperty(dispatchURL);		
		tgt.addProperty(rackBeginPos);
		tgt.addProperty(rackHeight);
        tgt.addProperty(rackNumber);		
        tgt.addProperty(switchHostName);
		
		// Add the relationship
		AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
															  assoc_si_rack_target_name,               // dest target name  
															  "oracle_si_rack",                  // dest target type 
															  tgtInstanceName,                          // assoc target name	
															  "oracle_si_switch_cisco_ios");     	          // assoc target type
		
		tgt.addAssocTargetInstance(assocTI);

       }
       catch (Exception e)
	   {
		tgt = null;
		throw e;
	   }
       
		return tgt;
	}
	
	private TargetInstance getPDUTargetInstance(RackComponent rc, String tgtName, String tgtIP) {
		
		TargetInstance tgt = null;
		String tgtInstanceName =tgtName+"/"+rackHostname;   
		
		try
		{
			tgt = new TargetInstance("oracle_si_pdu_http", tgtInstanceName);
			tgt.setDisplayName(tgtName);
	
			TargetProperty clientHostName;  clientHostName  = new TargetProperty("ClientHostname", tgtName);
						
			String dispatchURLValue = generateDispatchURL("oracle_si_pdu_http", tgtName);
			
			String rackHeightValue = Integer.toString(rc.getSize());
		
			TargetProperty dispatchURL;	dispatchURL = new TargetProperty("dispatch.url", dispatchURLValue);		
			String rackBeginPosValue = Integer.toString(rc.getStartIndex());
			TargetProperty rackBeginPos;   rackBeginPos   = new TargetProperty("RackBeginPosition", rackBeginPosValue);
			TargetProperty rackHeight;     rackHeight     = new TargetProperty("RackHeight", rackHeightValue);

			TargetProperty agentHost;      agentHost      = new TargetProperty("AgentHost", tgtIP);
	
			tgt.addProperty(dispatchURL);
			tgt.addProperty(rackBeginPos);
			tgt.addProperty(rackHeight);
			tgt.addProperty(clientHostName);
			tgt.addProperty(agentHost);
			
			// Add the relationship
			AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
																  si_rack_target_name,               // dest target name
																  "oracle_si_rack",                  // dest target type
																  tgtInstanceName,                          // assoc target name	
																  "oracle_si_pdu_http");     	           // assoc target type
			
			tgt.addAssocTargetInstance(assocTI);
		}
		catch (Exception e)
		{
			tgt = null;
			throw e;
		}
		
		return tgt;
	}
	
	/**
	 * Creates the target instance for ZFSStorage
	 */
	private TargetInstance getZFSTargetInstance(RackComponent rc) {
		TargetInstance tgt = null;

		
       String tgtName = rc.getName();
       String tgtInstanceName = tgtName+"/"+rackHostname;  
       String tgtIP = "";
	       // Start index 3 maps to the same address as index 2, and any other index leaves
	       // AgentHost as an empty string.
	       if (rc.getStartIndex() == 1) {
				tgtIP = "192.168.4.1";
			} else
			if (rc.getStartIndex() == 2) {
				tgtIP = "192.168.4.2";
			} else
			if (rc.getStartIndex() == 3) {
				tgtIP = "192.168.4.2";
			}
	       
       try
       {

		tgt = new TargetInstance("oracle_si_zfssa_storage_server_websvc", tgtInstanceName );
		tgt.setDisplayName(tgtName);
		
		TargetProperty clientHostName;  clientHostName  = new TargetProperty("ClientHostname", tgtName);
					
		String dispatchURLValue = generateDispatchURL("oracle_si_zfssa_storage_server_websvc", tgtName);
		
		String rackHeightValue = Integer.toString(rc.getSize());
	
		TargetProperty agentHost;      agentHost      = new TargetProperty("AgentHost", tgtIP);
		TargetProperty dispatchURL;	dispatchURL   = new TargetProperty("dispatch.url", dispatchURLValue);
		
		String rackBeginPosValue = Integer.toString(rc.getStartIndex());
		TargetProperty rackBeginPos;   rackBeginPos   = new TargetProperty("RackBeginPosition", rackBeginPosValue);
		TargetProperty rackHeight;     rackHeight     = new TargetProperty("RackHeight", rackHeightValue);

		tgt.addProperty(dispatchURL);
		tgt.addProperty(rackBeginPos);
		tgt.addProperty(rackHeight);
		tgt.addProperty(clientHostName);
        tgt.addProperty(agentHost);			
		
		// Add the relationship
		AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
				  si_rack_target_name,               // dest target name
				  "oracle_si_rack",                  // dest target type
				  tgtInstanceName,                          // assoc target name	
				  "oracle_si_zfssa_storage_server_websvc");     	           // assoc target type

		tgt.addAssocTargetInstance(assocTI);

       }
       catch (Exception e)
	   {
		tgt = null;
		 throw e;
	   }
       
		return  tgt; 
	}		
	
	/**
	 * Creates the target instance for OPUS
	 */
	private TargetInstance getOpusTargetInstance(RackComponent rc, String tgtName, String tgtIP,
			String assoc_si_rack_target_name) {
		TargetInstance tgt = null;
		
		String tgtInstanceName = tgtName+"/"+rackHostname;
		
		try
		{
			tgt = new TargetInstance("oracle_vca_opus", tgtInstanceName);
			tgt.setDisplayName(tgtName);
						
			// OPUS target properties
			TargetProperty clientHostName;  clientHostName  = new TargetProperty("Hostname", tgtName);
						
			String rackBeginPosValue = Integer.toString(rc.getStartIndex());
			String rackNumberValue = Integer.toString(rc.getRackNum());
			
			//Add the target properties 
			TargetProperty rackBeginPos;  rackBeginPos   = new TargetProperty("RackBeginPosition", rackBeginPosValue);
			TargetProperty ipAddr;        ipAddr         = new TargetProperty("IPAddr", tgtIP);
			// OPUS height is always reported as one rack unit, regardless of the size in the
			// component row.
			TargetProperty rackHeight;    rackHeight     = new TargetProperty("RackHeight", "1");
			TargetProperty rackNumber;    rackNumber     = new TargetProperty("RackNumber", rackNumberValue);

			tgt.addProperty(rackBeginPos);
			tgt.addProperty(clientHostName);
			tgt.addProperty(ipAddr);
			tgt.addProperty(rackHeight);
			tgt.addProperty(rackNumber);
			
			// Add the relationship
			AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
					assoc_si_rack_target_name ,               // dest target name
						"oracle_si_rack",                  // dest target type
								  tgtInstanceName,                          // assoc target name	
								  "oracle_vca_opus");     	           // assoc target type
			
			tgt.addAssocTargetInstance(assocTI);
		}
		catch (Exception e)
		{
			tgt = null;
			throw e;
		}

		return tgt;
	}	
	
	/**
	 * Creates the target instance for Xsigo
	 */
	private TargetInstance getXsigoTargetInstance(RackComponent rc) {
		TargetInstance tgt = null;

       String tgtName = rc.getName();
       String tgtInstanceName =tgtName+"/"+rackHostname;
       
       String tgtIP = "";
       // Only a Xsigo at start index 22 gets the first address; every other position gets the
       // second.
       if (rc.getStartIndex() == 22) {
			tgtIP = "192.168.4.205";
		} else {
			tgtIP = "192.168.4.204";
		}
       
       try
       {
		tgt = new TargetInstance("oracle_vca_xsigo", tgtInstanceName);
		tgt.setDisplayName(tgtName);

		TargetProperty clientHostName;  clientHostName  = new TargetProperty("Hostname", tgtName);
					
		String rackBeginPosValue = Integer.toString(rc.getStartIndex());
		TargetProperty rackBeginPos;  rackBeginPos   = new TargetProperty("RackBeginPosition", rackBeginPosValue);
		TargetProperty ipAddr;        ipAddr         = new TargetProperty("IPAddr", tgtIP);
		// Xsigo height is always reported as four rack units, regardless of the size in the
		// component row.
		TargetProperty rackHeight;    rackHeight     = new TargetProperty("RackHeight", "4");
		
		TargetProperty ovnHostName;    ovnHostName     = new TargetProperty("ovnHostName", rackHostname);
		
		tgt.addProperty(rackBeginPos);
		tgt.addProperty(clientHostName);
		tgt.addProperty(ipAddr);
		tgt.addProperty(rackHeight);
		tgt.addProperty(ovnHostName);
		
		// Add the relationship
		AssocTargetInstance assocTI = new AssocTargetInstance("member_of_composite_app", // assoc name 
							  si_rack_target_name,               // dest target name
								"oracle_si_rack",                  // dest target type
								  tgtInstanceName,                          // assoc target name	
								  "oracle_vca_xsigo");     	           // assoc target type
		
		tgt.addAssocTargetInstance(assocTI);
       }
       catch (Exception e)
	   {
		tgt = null;
		 throw e;
	   }
		return tgt; 
	}	
	
	/**
	 * Verifies the minimum topology: at least one system, one rack and one network switch target
	 * must be present, or the list is discarded.
	 */
	private List<TargetInstance> processList(List<TargetInstance> list, 	List<DiscoveryWarning> pWarnings, String ovcaVersion){
		boolean isSystemFound  = false;
		boolean isRackFound    = false;
		boolean isNetworkFound = false;
		// A target counts as network only if it is a Cisco or InfiniBand switch; PDUs, OPUS and
		// Xsigo targets do not satisfy this check.
		for (TargetInstance it : list) {
			if ("oracle_vcamachine".equals(it.getType())){
				isSystemFound = true;
			} else if ("oracle_si_rack".equals(it.getType())){
				isRackFound = true;
			} else if ("oracle_si_switch_cisco_ios".equals(it.getType()) ||
					   "oracle_si_switch_oracle_ib".equals(it.getType())){
				isNetworkFound = true;
			}		
		}
		
		// The three checks are independent: a missing system, rack or network target each adds its
		// own warning, and any one of them empties the result, so callers get either a complete
		// topology or nothing.
		if (!isSystemFound){
			list = new ArrayList<TargetInstance>();
			pWarnings.add(new DiscoveryWarning("ERROR", bundle.getString("PCA_SYSTEM_NOT_FOUND")));
		}
		if (!isRackFound){
			list = new ArrayList<TargetInstance>();
			pWarnings.add(new DiscoveryWarning("ERROR", bundle.getString("PCA_RACK_NOT_FOUND")));
		}
		if (!isNetworkFound){
			list = new ArrayList<TargetInstance>();
			pWarnings.add(new DiscoveryWarning("ERROR", bundle.getString("PCA_NETWORK_NOT_FOUND")));
		}

		return list;
	}
	
	
	/**
	 * Format dispatch URLs: Format
	 * protocol://hostname (e.g. ilom-ssh://hostname)
	 * https://hostname:port/resource for the ZFS storage appliance
	 *
	 * @param targetType   the target type
	 * @param hostName     the hostname or ip address of the target
	 *
	 * @return a URL for this target, or an empty string for unhandled target types
	 */
	private static String generateDispatchURL(String targetType, String hostName) {
		String dispatchUrl = "";		
		switch (targetType) {

		case "oracle_si_server_ilom":
			dispatchUrl = "ilom-ssh" + "://" + hostName;
			break;
		case "oracle_si_switch_oracle_ib":
			dispatchUrl = "ilom-ssh" + "://" + hostName;
			break;
		case "oracle_si_switch_cisco_ios":
			dispatchUrl = "ios-ssh" + "://" + hostName;

				break;
		case "oracle_si_zfssa_storage_server_websvc":
			dispatchUrl = "https" + "://" + hostName + ":" + "215"  +
				"/api";
			break;
		case "oracle_si_pdu_http": 
			dispatchUrl = "http" + "://" + hostName;  //http://ovcapoPDU-Ar1
			break;
		// Unknown target types yield an empty URL rather than an exception.
		default:
			dispatchUrl = "";
			break;
		}
		return dispatchUrl;
	}	
	
}
