/*
 * Adds a host entry to a DHCP configuration file on a remote host for each assigned hardware
 * server, carrying its eth0 MAC, hostname and IP and a common boot server.
 * executeProvisioningCommand validates parameters and loads the assignment, its network profile
 * component and that profile's adapter names. For each hardware target it then reads the MAC and
 * the eth0 adapter's hostname and IP, and builds a Group of Host entries. configureDHCP downloads
 * the file, runs it through BootAutomationParser with the group and uploads the result to a
 * temporary path. It then runs sudo chmod, chown and mv in that order, each only when the previous
 * one returned 0. The instance field logString gathers progress text across these steps and is
 * written to the job output at the end.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.util.ba.BootAutomationParser;
import oracle.sysman.emgc.provision.util.ba.Group;
import oracle.sysman.emgc.provision.util.ba.Host;

import org.apache.log4j.Category;

/**
 ************************************************************************************************
 ** This class edits the remote dhcp configuration file with the
 ** MAC addresses of the assigned hardware servers, using the
 ** configureDHCP() method.
 */
public class
  ConfigureDHCPCommand extends AbstractProvisioningCommand
{
  /**
   * Shared factories; managers are obtained from them on each use.
   */
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  /**
   * Keys looked up in the command parameter map.
   */
  private static final  String DHCP_LOCATION  = "configFile";
  private static final String TARGET_NAME = "targetName";
  private static final String TARGET_TYPE = "targetType";
  private static final String USERNAME = "username";
  private static final String PASSWORD = "password";
  private static final String SUDO_PATH = "sudo_path";
  /**
   * Set once per instance and only ever appended to by configureDHCP; it is never reset, so text
   * from an earlier run on the same instance stays in it.
   */
  private String logString = JobsRsrc.INFO_RESULTS.localize() + "\n";
 
  
  
  /* Logger initialization */
  private static final Category s_log =
    Category.getInstance("prov.jobs.ConfigureDHCPCommand");
  
  /* 
   * This method performs the steps necessary to retrieve the 
   * MAC addresses to be appended to the dhcp configuration file
   * and further invokes the configureDHCP() method to edit the
   * remote dhcp configuration file.
   */
  protected int[] executeProvisioningCommand (String         cmdName,
          HashMap        commandParameters,
          CommandManager manager,
          ProvisionContext ctx)  {
    
    // Returns {3, 1} for missing parameters, and {4, 23} when the URN, assignment, network
    // component or adapter names cannot be obtained or hwURNs is null. Later per-server or
    // boot-parameter failures return {4, 0}; otherwise the result of configureDHCP is returned.
    debug("entring method executeProvisioningCommand:");

    if (!isParamValid(manager, commandParameters))
    {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete "+ cmdName);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_JOB_PARAMS_INVALID.localize());
      return new int[] {3, 1};        
    }

    String targetName = (String)commandParameters.get(TARGET_NAME);
    String targetType = (String)commandParameters.get(TARGET_TYPE);
    String username = (String)commandParameters.get(USERNAME);
    String password = (String)commandParameters.get(PASSWORD);
    String configFile = (String)commandParameters.get(DHCP_LOCATION);
    // isParamValid does not require sudo_path, so this can be null and is passed on as the remote
    // command.
    String sudoPath = (String)commandParameters.get(SUDO_PATH);
   
   URN asgnmtUrn = null;

    try
    {
      /* Get assignment. */
      asgnmtUrn =
          URN.fromString((String) commandParameters.get("assignment_urn"));
    }
    catch (UrnException e)
    {
      s_log.error("executeProvisioningCommand: error in forming URN: error is ",e);
      CommandHelper.writeOutput(manager, JobsRsrc.ERR_URN.localize());
      return new int[] {4, 23};
    }
    
    URN[]                      hwURNs = null;
    AssignmentManager         asgnmntManager = null;
    ProvisioningAssignment assignment = null;
    try
    {
    	asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
        assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
        hwURNs = assignment.getProvisioningHWTargets();
    }
    catch (AssignmentException e)
    {
    	s_log.error("executeProvisioningCommand: Error while getting HW URN from asgnmntManager: error is ",e);
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_ASSIGNEMNT_REFERENCE.localize());
      	return new int[] {4, 23};
    }

    // The network profile supplies the adapter name list; the position of "eth0" in it is reused
    // below as the NAME_NetworkConfig index.
    URN networkURN = assignment.getNetworkProfileUrn();
    Component networkComp = null;
    
    try
    {
      ComponentManager mgr = COMP_FACTORY.getComponentManager();
      networkComp = mgr.getComponent(networkURN);
    }
    catch (ComponentException e)
    {
    	s_log.error("executeProvisioningCommand:Error while getting networkComp from ComponentManager: error is ",e);
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_COMP.localize());
      	return new int[] {4, 23};
    }
    
    PropertyGetter adapterProp = null;
    String[] adapterNames = null;

    try
    {
      // The order of adapterNames matters: the name at position i describes NAME_NetworkConfig[i].
      adapterProp=networkComp.getFullConfigurationProperties().getPropertyGetter("NAME_AdapterConfig");
      adapterNames=adapterProp.getMapElementNames();
    }
    catch (Exception e)
    {
    	s_log.error("executeProvisioningCommand: Error while getting adapterNames from Network Component: error is ",e);
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_PROPERTIES.localize());
      	return new int[] {4, 23};
    }
    
    // This null check comes after the assignment and component lookups, so those run even when no
    // targets come back.
    if (hwURNs == null)
     {
    	s_log.error("executeProvisioningCommand: hwURNs = null");
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_ASSIGNEMNT_REFERENCE.localize());
      	return new int[] {4, 23};
     }
    // All three arrays are sized to the number of targets but filled only up to serverCount; Host
    // entries are built from the first serverCount slots only.
    String[] hwServerList = new String[hwURNs.length];
    String[] hwServerMACList = new String[hwURNs.length]; 
    String[] hwServerIPList = new String[hwURNs.length]; 
    int serverCount = 0;
    // serverCount advances only when a server yields an eth0 entry. Example: for 3 targets where
    // the second has no eth0 MAC, the first fills slot 0, the second writes null into slot 1 and
    // is skipped, and the third overwrites slot 1, giving serverCount 2.
    for (int urnCount = 0; urnCount < hwURNs.length; urnCount++)
    {
      try
      {  
        HardwareManager hwManager = HW_FACTORY.getHardwareManager();
        HardwareServer hwServer = hwManager.getHardwareServer(hwURNs[urnCount]);
        hwServerMACList[serverCount] = hwServer.getMacAddress("eth0");
        // A server without an eth0 MAC gets no host entry; its slot is reused by the next server.
        if(hwServerMACList[serverCount] == null)
        {
            continue;
        }
      }
      catch (HardwareException e)
      {
    	  s_log.error("executeProvisioningCommand: Command Failed to execute while getting MacAddress from HardwareManager,",e);
    	  CommandHelper.writeOutput(manager,JobsRsrc.ERR_GET_NETWORK_PARAMS.localize());
    	  return new int[] {4, 0};
      }
      
      PropertyGetter properties = null;
      try
      {
        // Assumes an image assignment; any other type raises ClassCastException, which this
        // AssignmentException handler does not catch.
        properties = ((ProvisioningImageAssignment)assignment).getTargetSpecificProperties(hwURNs[urnCount]);
        // Target-specific properties take precedence; the assignment-wide configuration is used
        // only when none exist for this target.
        if(properties == null)
         {
            properties = assignment.getConfigurationProperties();
         }
      }
      catch (AssignmentException e)
      {
    	  s_log.error("executeProvisioningCommand: Command Failed to execute while getting ConfigurationProperties using hwURNs, ",e);
    	  CommandHelper.writeOutput(manager,JobsRsrc.ERR_PROPERTIES.localize());
    	  return new int[] {4, 0};
      }
      
      try
      {
        // When no adapter name trims to "eth0", serverCount is not incremented and the MAC just
        // stored is overwritten by the next server.
        for(int i=0; i<adapterNames.length;i++)
        {
          if(adapterNames[i].trim().equals("eth0"))
          {
            // Example: with adapterNames {"eth1", "eth0"}, i is 1 and both keys read
            // NAME_NetworkConfig[1].
            hwServerList[serverCount]=properties.getAsString("NAME_NetworkProfile.NAME_NetworkConfig["+i+"].NAME_Hostname");
            hwServerIPList[serverCount]=properties.getAsString("NAME_NetworkProfile.NAME_NetworkConfig["+i+"].NAME_IPAddr");
            serverCount++;
            debug("executeProvisioningCommand:executeProvisioningCommand:----HW server:"+hwServerList[serverCount-1]+
                 "MAC:"+hwServerMACList[serverCount-1]+
                 "IP"+hwServerIPList[serverCount-1]);
            // Only the first adapter named eth0 is used.
            break;
           }          
        }
      }  
      catch (PropertyException e)
      {
    	  s_log.error("executeProvisioningCommand: Command Failed to execute ",e);
    	  CommandHelper.writeOutput(manager,JobsRsrc.ERR_GET_NETWORK_PARAMS.localize());
    	  return new int[] {4, 0};
      }
    }
    String bootServer = null;
    // The quotes are part of the value and go into each host entry as they stand.
    String bootLocation = "\"linux-install/pxelinux.0\""; //with quote
    // The boot server comes from the assignment-wide properties, not the target-specific ones, so
    // every host gets the same boot server.
    try
    {
    /*
     * The boot location is fixed; only the boot server
     * comes from the configuration properties
     */
    bootServer = assignment.getConfigurationProperties().
    getAsString("NAME_BootServerHostname");
    }
    catch(Exception e)
    {
    	s_log.error("executeProvisioningCommand: Unable to retrieve Boot parameters. ",e);
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_GET_BOOT_PARAMS.localize());
        return new int[] {4, 0};

    }
    
    Group group = new Group();
    // The size given is only an initial capacity; the list ends up holding serverCount hosts.
    List hosts = new ArrayList(hwServerList.length); 
    /*
     * Populate the group structure 
     */
     for(int i =0 ; i<serverCount; i++)
     {
       Host host = new Host();
       host.setHostname(hwServerList[i]);
       host.setFixedaddress(hwServerIPList[i]);
       host.setMacaddress(hwServerMACList[i]);
       host.setBootServer(bootServer);
       host.setBootLocation(bootLocation);
       hosts.add(host);
     }
     
     // When no server qualified, an empty host list is still passed to configureDHCP.
     group.setHosts(hosts);
     
    /* Invoke the configureDHCP() method which would edit the
     * appropriate dhcpd configuration file on the provisioning 
     * server with the hw mac addresses retreived.
     */
     return configureDHCP(manager, targetName, targetType, username, password, configFile, group, sudoPath);
  }
  
  /*
   * This method edits the dhcp file on the provisioning server
   * with the set of hw mac addresses retrieved.
   * The edited file is first put to a temp file on the
   * provisioning server, which is then moved with sudo to the
   * original location.
   */
  private int[]  configureDHCP(CommandManager manager,
                               String targetName,
                               String targetType,
                               String username,
                               String password,
                               String configFile,
                               Group group,
                               String sudoPath)
  {
    // Each run uses its own remote temp path, which the mv step below also uses.
    String tempDHCPFile = "/tmp/dhcpd.conf." + Long.toHexString(new SecureRandom().nextLong());
    // Download, parse and upload form one stage; any exception in it writes logString with the
    // failure text and returns {4, 0}.
    try
    {
      logString=logString+JobsRsrc.INFO_EDITING.localize()+" "+configFile+ ".\n";
      InputStream input = null;
      input = manager.getFile(targetName,targetType,
                            configFile,username, password);
      try
      {
      BootAutomationParser parser = new BootAutomationParser();
      
      parser.parseForGroup(input, group);
      String parsedOutput = parser.getOutputString();
      
      // The byte count sent is the length of the encoded bytes in the platform's default encoding.
      byte[] outputBytes = parsedOutput.getBytes();
      InputStream output = new ByteArrayInputStream(outputBytes);
      // The upload goes to the temporary path, not to configFile, so the live file is unchanged
      // until the final mv succeeds.
      manager.putFile(targetName,targetType,output,
                       outputBytes.length, tempDHCPFile,username, password);
      // The output stream is closed only on the success path; the input stream is always closed.
      output.close();
      }
      finally
      {
        // Closes the downloaded stream even when parsing or upload fails; if getFile itself
        // throws, this block is never entered.
        input.close();
      }
      
    }
    catch (Exception e)
    {
    	s_log.error("configureDHCP: Command Failed to execute,", e);
    	logString = logString + JobsRsrc.ERR_DHCP_CONFIG_FAILED.localize();
    	CommandHelper.writeOutput(manager,logString);
    	return new int[] {4, 0};    	
    }
    
    // From here on, logString is written out only on success, because the later failure returns
    // log the error without writing it to the job output.
    logString = logString + configFile + " " + JobsRsrc.INFO_UPDATED_SUCCESSFULLY.localize() + "\n";

    // The sudo path is the remote command; "-S" makes sudo read the password from standard input,
    // which is supplied through input.
    String	command = sudoPath;         
    String args[] = new String[4];
    args[0] = "-S";
    args[1] = "chmod";
    args[2] = "644";
    args[3] = tempDHCPFile;
    String input = password;
    String[] output = new String[1];
    // Both statuses start at -1, so when chmod or chown fails, mv is skipped and returnStatusmv
    // stays -1, which the check after the try catches.
    int returnStatuschmod = -1;
    int returnStatusmv = -1;

    try
    {
    	// Exceptions from removeSudoTimeStamp still reach the catch below and end the sequence;
    	// the timestamp is cleared before chmod and before chown, but not before mv.
    	removeSudoTimeStamp(manager,targetName, username, password, sudoPath); // We don't care about the return status
    	returnStatuschmod = manager.executeRemoteCommand(command, args, targetName, targetType, username, password,input, output);

    	if(returnStatuschmod == 0)
    	{
    		String[] argschown   = new String[4]; 
    		argschown[0] = "-S";
    		argschown[1] = "chown";
    		argschown[2] = "root:root" ;
    		argschown[3] = tempDHCPFile;
    		input = password;
    		output = new String[1];
    		int returnStatuschown = -1;

    		removeSudoTimeStamp(manager, targetName, username, password, sudoPath);  // We don't care about the return status
    		returnStatuschown = manager.executeRemoteCommand(command, argschown, targetName, targetType, username, password,input, output);
        
    		// chmod 644 and chown root:root are applied to the temporary file before the move, so
    		// the file that lands at configFile already has that mode and owner.
    		if(returnStatuschown == 0)
    		{
    			String[] argsmv   = new String[4]; 
    			argsmv[0] = "-S";
    			argsmv[1] = "mv";
    			argsmv[2] = tempDHCPFile;
    			argsmv[3] = configFile;
    			input = password;
    			output = new String[1];
    			// mv replaces configFile with the uploaded temporary file.
    			returnStatusmv = manager.executeRemoteCommand(command, argsmv, targetName, targetType, username, password,input, output);             
    		}
    	}
    }
    catch(Exception e)
    {
    	s_log.error("configureDHCP: Exception while moving DHCP file back from tmp to original location." ,e);
    	return new int[] {4, 0};   	
    }

    // This one check covers chmod, chown and mv failures, because a skipped step leaves
    // returnStatusmv at -1.
    if(returnStatusmv != 0)
    {
    	s_log.error("ConfigureDHCPCommand: Failed while moving DHCP file back from tmp to original location." );
    	return new int[] {4, 0};   	
    }

    
    // Reached only after all three sudo steps return 0.
    logString = logString + JobsRsrc.INFO_DHCP_CONFIG_SUCCESSFUL.localize();
    CommandHelper.writeOutput(manager,logString);  
    return new int[] {5, 0};
  }
  
   
  /*
   * This method checks the parameters required for this command
   * are present, else returns false.
   */
  private boolean isParamValid(CommandManager manager,
                              HashMap cmdParams)
  {
      boolean paramFlag=true;

      // The password value is not included in this info line.
      debug("isParamValid:----isParamValid() with values"+
                    cmdParams.get("assignment_urn")+
                    cmdParams.get(DHCP_LOCATION)+
                    cmdParams.get(TARGET_NAME)+
                    cmdParams.get(TARGET_TYPE)+
                    cmdParams.get(USERNAME));

      // password is required because it is also fed to sudo on standard input; sudo_path is not
      // checked.
      if (cmdParams.get("assignment_urn") == null
          || cmdParams.get(DHCP_LOCATION) == null
          || cmdParams.get(TARGET_NAME) == null
          || cmdParams.get(TARGET_TYPE) == null
          || cmdParams.get(USERNAME) == null
          || cmdParams.get(PASSWORD) == null
         )
      {
          paramFlag=false;
      }
      return paramFlag;
  }
  


  /*
   * This method invalidates the sudo time stamp on the
   * target before a sudo command is run.
   */
  private void removeSudoTimeStamp(CommandManager manager,
                                   String targetName,
                                   String username,
                                   String password,
                                   String sudo_path)
  throws Exception
  {
    int retCode =  -1 ;
    String remoteCommand = sudo_path;
    String[] args = new String[1];
    // "-K" makes sudo remove its cached timestamp. The call uses the fixed target type "host"
    // instead of the caller's targetType, and its status is discarded, but any exception goes to
    // the caller.
    args[0] = "-K";
    String input = "";
    String[] output = new String[1];
    
    retCode = manager.executeRemoteCommand(remoteCommand,args,targetName,"host",username,password,input,output);
  
  }
  
  /*
   * Logs the message at info level.
   */
  private void debug(String message)
  {
    // Messages go out at info level; the caller has already built the string even when info is
    // disabled.
    if (s_log.isInfoEnabled())
    	s_log.info( message);
  }
  
}
