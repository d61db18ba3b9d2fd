/*
 * Implements a provisioning job command that checks its parameters and resolves a staging storage,
 * an assignment and an image from URN strings in the command parameters. For each hardware target
 * of the assignment it writes a set of configuration files into that target's directory on the
 * staging host. It then searches the assignment's configuration for a root password property and
 * adds it to the job as parameters. Control runs executeProvisioningCommand → isParamValid →
 * copyProperties → doCopy (which uses getImageHWDirectory and getAgentPort per target) →
 * setJobParams. The class keeps no instance state, and failures surface as StagingException.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.HashMap;
import java.util.StringTokenizer;

import oracle.sysman.emSDK.emd.comm.CommException;
import oracle.sysman.emSDK.emd.comm.RemoteOperationException;
import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.job.dtd.Parameter;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.hardware.HardwareManager;
import oracle.sysman.emgc.provision.hardware.HardwareManagerFactory;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;
import oracle.sysman.util.jdbc.JDBCUtil;

import org.apache.log4j.Category;

/**
 * Has no instance fields; every method works only from its arguments, the static factories and the
 * logger.
 */
public class CopyProvosionProperties extends AbstractProvisioningCommand
{

  /**
   * Factory singletons are fetched once when the class loads; the managers themselves are
   * requested from them on each call.
   */
  private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
  private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();
  private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
  private static final HardwareManagerFactory HW_FACTORY = HardwareManagerFactory.getInstance();
  
  /**
   * Logger used for error messages and, through debug(), for trace output.
   */
  private final static Category s_log = Category.getInstance(("prov.jobs.CopyProvosionProperties"));
  
  /**
   * Resolves rpm_url, then the staging storage, then the assignment, then the image, each failure
   * with its own error key, before any file is written. It then runs doCopy, searches four
   * property paths for the root password and hands the result to setJobParams.
   */
  private int [] copyProperties(CommandManager manager, HashMap cmdParams, ProvisionContext context) throws StagingException {
    ProvisioningAssignment assignment = null;
    String [] imgDirs = null;
    String stageHostName = null;
    StagingStorage stageStorage = null;
    String rpm_url = null;
    
    // Get the staging reference
    try {
      // rpm_url is not among the keys isParamValid requires, so its absence is handled here.
      rpm_url = (String)cmdParams.get("rpm_url");   
      if(null == rpm_url){
          debug(" copyProperties:rpm_url parameter not found\nAborting due to insufficient parameters");
          // Returns the pair {3, 1} without throwing, so nothing is looked up or copied when
          // rpm_url is absent.
          return new int[] { 3, 1 };
      }
      debug("copyProperties:executeProvisioningCommand:----Getting Staging reference");
      String stageUrnString = (String)cmdParams.get("stage_urn");
      // stage_urn is non-null here because isParamValid requires it; a malformed value still fails
      // inside this try.
      URN stageUrn = URN.fromString(stageUrnString);
      StagingManager stageManager = STAGE_FACTORY.getStagingManager();
      stageStorage = stageManager.getStorage(stageUrn);
      // This host name is the destination of every putFile call in doCopy.
      stageHostName = stageStorage.getStagingService().getHostname();
      debug("copyProperties:executeProvisioningCommand:----Staging Server:" + stageHostName);
    }
    catch(Exception e) {
      // Any failure in the staging lookup, including a null storage or service, is reported under
      // ERR_STAGING_REFERENCE with the original exception as cause.
      throw new StagingException(JobsRsrc.ERR_STAGING_REFERENCE, e);
    }
        
    Component image = null;
    try {
      // Get the assignment reference
     debug("copyProperties:executeProvisioningCommand:----Getting Assignment reference");
      URN asgnmtUrn = URN.fromString((String)cmdParams.get("assignment_urn"));
      AssignmentManager asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      // doCopy later casts this assignment to ProvisioningImageAssignment.
      assignment = asgnmntManager.getProvisioningAssignment(asgnmtUrn);
    }
    catch(Exception e) {
      throw new StagingException(JobsRsrc.ERR_ASSIGNEMNT_REFERENCE, e);
    }
    
    try {
      // Get the image reference
      debug("copyProperties:executeProvisioningCommand:----Getting Image reference");
      String imgUrnString = (String)cmdParams.get("image_urn");
      URN imgUrn = URN.fromString(imgUrnString);
      ComponentManager compManager = COMP_FACTORY.getComponentManager();
      image = compManager.getComponent(imgUrn);
    }
    catch(Exception e) {
      throw new StagingException(JobsRsrc.ERR_URN, e);
    }   
    
    // Copy the files to the staging machine
    doCopy(stageStorage, stageHostName, assignment, image, manager, cmdParams, rpm_url, context);
    
    //Get the root password from image properties
    
    PropertyGetter props = null;
    // isEncrypted starts as "true" and becomes "false" only when the flag beside the password that
    // was found is exactly "false" and that password is non-empty.
    String passPath = "";
    String passValue="";
    String isEncrypted = "true";
    
    try
    {
    	props = assignment.getConfigurationProperties();
    	
      	try
        {
    		// Four locations are tried in order: REF_OSComponent, REF_SUSEOSComponent,
    		// REF_OELOSComponent, then NAME_Image itself. Each later block runs only while
    		// passValue is still null or empty. For example, an empty REF_OSComponent password and
    		// a filled REF_SUSEOSComponent one whose flag is "false" leave passPath at the SUSE
    		// path with isEncrypted "false".
    		passPath = "NAME_Image.REF_OSComponent.NAME_RootPassword";
    		passValue = props.getAsString(passPath);
    		String val=props.getAsString("NAME_Image.REF_OSComponent.NAME_IS_PASSWORD_ENCRYPTED");
    		// equals is case-sensitive, so a flag such as "FALSE" leaves isEncrypted at "true".
    		if( (val!=null) && val.equals("false") && passValue!=null && !"".equals(passValue) )
    		{
    			isEncrypted = "false";
    		}
    		debug("copyProperties: In RHEL and isEncrypted is " + isEncrypted);
        }
    	catch(Exception e)
    	{
    		// An exception in any of the first three lookups is only logged, so the search moves
    		// on to the next location.
    		debug("copyProperties: Exception in RHEL" + e.getMessage());
    	}

      	
      	
      	if(passValue==null || "".equals(passValue))
      	{
      		try
      		{
      			passPath = "NAME_Image.REF_SUSEOSComponent.NAME_RootPassword";
      			passValue = props.getAsString(passPath);
      			String val = props.getAsString("NAME_Image.REF_SUSEOSComponent.NAME_IS_PASSWORD_ENCRYPTED");
      			if( (val!=null) && val.equals("false") && passValue!=null && !"".equals(passValue))
      			{
      				isEncrypted = "false";
      			}
      			debug("copyProperties: In Suse and isEncrypted is " + isEncrypted);
      		}
          	catch(Exception e)
          	{
          		debug("copyProperties: Exception in SUSE " + e.getMessage());
          	}

      	}
      	
      	if(passValue==null || "".equals(passValue))
      	{
	      	try
	      	{
	      		passPath = "NAME_Image.REF_OELOSComponent.NAME_RootPassword";
	      		passValue = props.getAsString(passPath);
	      		String val= props.getAsString("NAME_Image.REF_OELOSComponent.NAME_IS_PASSWORD_ENCRYPTED");
	      		if( (val!=null) && val.equals("false") && passValue!=null && !"".equals(passValue) )
	      		{
	      			isEncrypted = "false";
	      		}
	      		debug("copyProperties: In OEL and isEncrypted is " + isEncrypted);
	      	}
	      	catch(Exception e)
	      	{
	      		debug("copyProperties: Exception in OEL" + e.getMessage()); 
	      	}
      	}
      	
      	if(passValue==null || "".equals(passValue))
      	{
      		try 
      		{
      			passPath = "NAME_Image.NAME_RootPassword";
      			passValue = props.getAsString(passPath);
      			String val = props.getAsString("NAME_Image.NAME_IS_PASSWORD_ENCRYPTED");
      			if( (val!=null) && val.equals("false") && passValue!=null && !"".equals(passValue) )
      			{
      				isEncrypted = "false";
      			}
      			debug("copyProperties: In Image and isEncrypted is," + isEncrypted);    
      		}
      		catch(Exception e) 
      		{
      			// In the last location an exception ends the search and the command fails.
      			s_log.error("copyProperties: Exception in Image. No password props found in all OS and Image " + e.getMessage());
      			throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
      		}
      	}
 	}
    catch (AssignmentException e) 
    {
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPCOPYPROP.localize() + e.getMessage());
		throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
	}
    // passPath already holds the last path tried, so the outcome depends on whether any location
    // yielded a non-empty password.
    if(passPath == null || "".equals(passPath) || passValue==null || "".equals(passValue))
    {
		throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES);
    }
    
    return setJobParams(manager, cmdParams, passPath, passValue, isEncrypted); 
  }

  /**
   * Wraps the three values as job parameters named passPath, passValue and isEncrypted and adds
   * them to the job. On success it writes the success message to the job output and returns the
   * pair {5, 0}.
   */
  private int[] setJobParams(CommandManager manager, HashMap cmdParams, String passPath, String passValue, String isEncrypted) throws StagingException 
  {
	    
	     Parameter passPathParam = new Parameter("passPath", passPath);
	     Parameter passValueParam = new Parameter("passValue", passValue);
	     Parameter isEncryptedParam = new Parameter("isEncrypted", isEncrypted);
	       
	     Parameter[] params = new Parameter[3];
	       
	     params[0]= passPathParam;
	     params[1]= passValueParam; 
	     params[2] = isEncryptedParam;
	       
	     try 
	     {
	    	// If adding the parameters fails, the exception is wrapped as ERR_SET_PARAM and the
	    	// success message is not written.
	    	manager.addJobParams(params);
	     }
	     catch (Exception e) 
	     {
	  	    throw new StagingException(JobsRsrc.ERR_SET_PARAM, e);
	     }
	  
	      CommandHelper.writeOutput(manager, JobsRsrc.INFO_COMMANDSUCCESS.localize());
	     return new int[] { 5, 0 };
	    
  }
  
  /**
   * For each hardware target it writes, in this order: the properties file, postsection, every
   * non-empty NAME_INTG_NW* value, rpmInfoFile, inittab, disk_property, firewall_config, fstab,
   * sysctl.conf, ntp.conf, yp.conf and agentPortFile. A write is skipped when its source value is
   * absent. A non-zero putFile code stops the loop over all remaining targets.
   */
  private void doCopy(StagingStorage stageStorage, String stageHostName,
                      ProvisioningAssignment assignment, Component image, 
                      CommandManager manager, HashMap cmdParams, String rpm_url, ProvisionContext context) throws StagingException {
    
    URN [] targetURNs = null;
    ByteArrayInputStream propStream = null;
    int retCode = 0;
    // Every target receives the same file name, derived from the assignment GUID; targets differ
    // only by directory.
    String targetFileName = assignment.getUrn().getGuid() + ".properties";
    String nfsFileName = "fstab";
    String nfsFilePathToCopy = null;
    
    String firewallFileName = "firewall_config";
    
    String sysctlFileName = "sysctl.conf";
    String sysctlFilePathToCopy = null;
    
    String ntpFileName = "ntp.conf";
    String ntpFilePathToCopy = null;
    
    String nisFileName = "yp.conf";
    String nisFilePathToCopy = null;
    
    String propetyFilePathToCopy = null;
    String inittabFileName = "inittab";
    String diskFileName  = "disk_property";
    String postsectionFileName  = "postsection";
    String initFilePathToCopy = null;
    String postsectionFilePathToCopy = null;
    
    String rpmFileName =  "rpmInfoFile";
    String rpmFilePathToCopy = null;
    
  	String agtPortFilePathToCopy=null;
  	String agtPortFileName = "agentPortFile";
 
    // Holds the path of the most recent file attempted, so the error logs and output name the file
    // that failed.
    String nextProp="";
    
    try {
      // retrieve target specific USERNAME and PASSWORD for a given target
      String userName = assignment.getStagingUsername();
      String password = assignment.getStagingPassword();
      // When the assignment has no staging user, both the user name and the password come from the
      // command parameters, and the assignment's password is dropped.
      if (userName == null || userName.equals("")) {
        // use the preferred credentials specified in the command.
        debug("doCopy:executeProvisioningCommand:----using Pref. credentials");
        userName = (String)cmdParams.get("username");
        password = (String)cmdParams.get("password");
      }
      
      // With an empty array the loop does not run, retCode stays 0, and the success message is
      // written with a null path.
      targetURNs = assignment.getProvisioningHWTargets();

      // For each target, copy the properties of that target to the corresponding location in stage
      
      HardwareManager hwManager = HW_FACTORY.getHardwareManager();
      
      // The label lets a failed write inside the nested NAME_INTG_NW loop leave the target loop
      // directly.
      targets:
      for(int i=0; i<targetURNs.length; i++) {
      // For example, mount point "/st", image GUID "G", version "2", target GUID "T" and
      // assignment GUID "A" give "/st/Images/G_2_T/A.properties".
      propetyFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + targetFileName;
      debug("doCopy:executeProvisioningCommand:----Copying:" + propetyFilePathToCopy);
	  nextProp = propetyFilePathToCopy;
	  PropertyGetter properties = null;
      // fall back to the assignment's configuration when the target has no own properties
      if((properties = ((ProvisioningImageAssignment)assignment).getTargetSpecificProperties(targetURNs[i]))==null)
      	properties = assignment.getConfigurationProperties();
   	
      String propertiesAsString = properties.toNamedValues();
      // getBytes uses the platform default charset. available() on a ByteArrayInputStream returns
      // the full byte length, which is passed as the file size.
      propStream = new ByteArrayInputStream(propertiesAsString.getBytes());
      retCode = manager.putFile(stageHostName, "host", propStream,
                                propStream.available(), propetyFilePathToCopy,
                                userName, password);
      if(0 != retCode) break targets;
      
	   //retrieve the postsection configured in the assignment and write it to the staging area
      String postsection = assignment.getPOSTSECTION();
	  // Only null is skipped here, so an empty postsection is written as an empty file.
	  if(postsection!=null)
	  {
		  postsectionFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + postsectionFileName;
		  nextProp = postsectionFilePathToCopy;

	  	  propStream = new ByteArrayInputStream(postsection.getBytes());
	  	  retCode = manager.putFile(stageHostName, "host", propStream, propStream.available(), postsectionFilePathToCopy,
	  	          						userName, password);
	  	  if(0 != retCode) break targets;
	  }
      
      // write each non-empty NAME_INTG_NW* image property to its own file
      PropertyGetter ps = assignment.getConfigurationProperties();
      String [] names = ps.getMapElementNames("NAME_Image");
  	  
  	  if(names!=null)
  	  {
  		  for(int z=0;z<names.length;z++)
  		  {
  			  // Each matching element becomes a file named after it; for example, element
  			  // NAME_INTG_NW1 with value "x" gives a file NAME_INTG_NW1 containing "x".
  			  if(names[z].startsWith("NAME_INTG_NW"))
  			  {
  				  String value = ps.getAsString("NAME_Image."+names[z]);
  				 
  				  if(value!=null && !"".equals(value))
  				  {
  					  String filePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + names[z];
  					  nextProp = filePathToCopy;
  					  propStream = new ByteArrayInputStream(value.getBytes());
  				      retCode = manager.putFile(stageHostName, "host", propStream,
  				          								propStream.available(), filePathToCopy, userName, password);
  				      if(0 != retCode) break targets;
  				  }
  			  }
  		  }

  	  	  // This sits inside the names != null block, so rpmInfoFile is written only when
  	  	  // NAME_Image has map element names.
  	  	  if(rpm_url != null){
  	        rpmFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + rpmFileName;
  	        nextProp = rpmFilePathToCopy;
  	        propStream = new ByteArrayInputStream(rpm_url.getBytes());
  	        retCode = manager.putFile(stageHostName, "host", propStream,
  	       				                            propStream.available(), rpmFilePathToCopy,
  	      				                               userName, password);   	
  	        if(0 != retCode) break targets;
  		  }
   	  }
 	   
  	  //Writing the content of INITTAB for the target
  	  String inittab = assignment.getINITTAB();
  	  // inittab, disk, firewall and nfs skip both null and empty values, while sysctl, ntp and nis
  	  // skip only null.
  	  if(inittab !=null && !inittab.equals(""))
  	  {
  	     initFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + inittabFileName;
  	     nextProp = initFilePathToCopy;
  	     
  	     
  		propStream = new ByteArrayInputStream(inittab.getBytes());
  		retCode = manager.putFile(stageHostName, "host", propStream,
  		     			                         propStream.available(), initFilePathToCopy,
  		        			                        userName, password);
  		if(0 != retCode) break targets;
  	  }
  	  
	// Writing the disk property
	String diskprop =assignment.getDisk();
	
	if(diskprop !=null && !"".equals(diskprop))
	{
		String diskFilePathToCopy= getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + diskFileName;
		nextProp = diskFilePathToCopy;
		  
		propStream = new ByteArrayInputStream(diskprop.getBytes());
		retCode = manager.putFile(stageHostName, "host", propStream, propStream.available(), diskFilePathToCopy, userName, password);
		if(0 != retCode) break targets;
	}
			
	// Write firewall conf file
	String firewallConf =assignment.getFIREWALL();
	if(firewallConf !=null && !"".equals(firewallConf))
	{
		String firewallConfPathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + firewallFileName;
		nextProp = firewallConfPathToCopy;
		propStream = new ByteArrayInputStream(firewallConf.getBytes());
		retCode = manager.putFile(stageHostName, "host", propStream, propStream.available(), firewallConfPathToCopy, userName, password);
		if(0 != retCode) break targets;
	}
	//for nfs	  
	String nfs = assignment.getNFS();
	   
	if(nfs !=null && !nfs.equals("")){
	  	  
	  	   nfsFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + nfsFileName;
	  	   nextProp = nfsFilePathToCopy;
	  		  
	  	   propStream = new ByteArrayInputStream(nfs.getBytes());
	  	   retCode = manager.putFile(stageHostName, "host", propStream, propStream.available(), nfsFilePathToCopy, userName, password);
	  	   if(0 != retCode) break targets;
	}
		   //Writing the content of sysctl for the target
	 String sysctl = assignment.getSYSCTL();
	   
	  	  if(sysctl != null){	  		  
	  	  	sysctlFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + sysctlFileName;
	  	  	nextProp = sysctlFilePathToCopy;
	  		  
	  	  	propStream = new ByteArrayInputStream(sysctl.getBytes());
	  		retCode = manager.putFile(stageHostName, "host", propStream,
	  		     			                         propStream.available(), sysctlFilePathToCopy,
	  		        			                        userName, password);
	  		if(0 != retCode) break targets;
	  	  }
			  
			  //Writing the content of ntp for the target
	String ntp =assignment.getNTP();
	  	  if(ntp != null){
	  	  	ntpFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + ntpFileName;
	  	  	nextProp = ntpFilePathToCopy;
	  		  
	  	  	propStream = new ByteArrayInputStream(ntp.getBytes());
	  		retCode = manager.putFile(stageHostName, "host", propStream,
	  		     			                         propStream.available(), ntpFilePathToCopy,
	  		        			                        userName, password);
	  		if(0 != retCode) break targets;
	  	  }
			  
	String nis =assignment.getNIS();
	if(nis !=null){
	  	nisFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + nisFileName;
	  	nextProp = nisFilePathToCopy;
	  		  
	  	propStream = new ByteArrayInputStream(nis.getBytes());
	  	retCode = manager.putFile(stageHostName, "host", propStream,propStream.available(), 
			                  nisFilePathToCopy,userName, password);
	  	if(0 != retCode) break targets;
	  	  }
	   
      // getAgentPort returns null on any failure, which makes this step skip the agentPortFile
      // instead of failing the copy.
      String port = getAgentPort(hwManager, targetURNs[i],context);
      if((port!=null)&&(!"".equals(port)))
    	{
        // For example, port "4000" is written as the single line "AgentPort=4000".
        port = "AgentPort="+port;
    	  agtPortFilePathToCopy = getImageHWDirectory(image, targetURNs[i], stageStorage) + "/" + agtPortFileName;
    	  nextProp = agtPortFilePathToCopy;
	    	propStream = new ByteArrayInputStream(port.getBytes());
	    	retCode = manager.putFile(stageHostName, "host", propStream, propStream.available(), agtPortFilePathToCopy,
						                        					userName, password);
    	}
	   // Earlier writes for this target leave the loop as soon as they fail, so only the last
	   // putFile result remains to be checked here.
	   if(0 != retCode)
	{
		break;
	}

    }
    }
    catch (RemoteOperationException e) 
    {
    	// The specific handlers come before the generic one; each logs the failing path, appends
    	// the exception message to the job output and rethrows as ERR_COPY_PROPERTIES.
    	s_log.error("doCopy: RemoteOperationException while Copying Property File,"+nextProp,e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_REMOPEXCEPCOPYPROP.localize() + e.getMessage());
    	throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
    }
    catch (CommException e) 
    {
    	s_log.error("doCopy: CommException while Copying Property File,"+nextProp,e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMEXCEPCOPYPROP.localize() + e.getMessage());
    	throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
    }
    catch (IOException e) 
    {
    	s_log.error("doCopy: IOException while Copying Property File,"+nextProp,e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_IOEXCEPCOPYPROP.localize() + e.getMessage());
        throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
    }
    catch (Exception e) 
    {
    	s_log.error("doCopy:  Exception while Copying Property File,"+nextProp,e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_EXCEPCOPYPROP.localize() + e.getMessage());
        throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES, e);
    }
    
    // Reached either after all targets were copied or after the loop broke on a non-zero putFile
    // result; the message names the file that failed.
    if(0 != retCode) 
    {
    	s_log.error("doCopy: Failed while Coppying :Properties file "+nextProp);
      	CommandHelper.writeOutput(manager, JobsRsrc.ERR_COPYPROPFILE.localize() + nextProp);
      	throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES);
    }
        
    // Names the properties file of the last target processed, not of every target.
    CommandHelper.writeOutput(manager, JobsRsrc.INFO_SUCCESSCOPYPROP.localize() + propetyFilePathToCopy);
  }
  
  // Reads the agent port from the emd_url registered for the target's host
  private String getAgentPort(HardwareManager hwMgr, URN urn, ProvisionContext context) throws StagingException
  {
  	// Casts the provision target to HardwareServer and looks up the emd_url of the repository
  	// target whose name equals its host name. It then takes the port from that URL.
  	// StringTokenizer skips empty tokens, so after splitting on "/" the second token is the
  	// "host:port" part, for example "h1:4000"; splitting that on ":" yields "4000".
  	PreparedStatement stmt = null;
  	ResultSet rs = null;
	try 
	{
	  	ProvisionTarget target = hwMgr.getProvisionTarget(urn);
	  	String hostname = ((HardwareServer)target).getHostname();
		// Only the result set and statement are closed in finally; the connection is left open.
		Connection conn = context.getRepositoryConnection();
		stmt = conn.prepareStatement("select emd_url from mgmt_targets where target_name=?");
		stmt.setString(1, hostname);
		rs = stmt.executeQuery();
		// With no matching row, getString throws and the catch returns null.
		rs.next();
		String emdUrl = rs.getString(1);
		StringTokenizer urlParts = new StringTokenizer(emdUrl,"/");
		urlParts.nextToken();
		String hostAndPort = urlParts.nextToken();
		StringTokenizer hostParts = new StringTokenizer(hostAndPort,":");
		hostParts.nextToken();
		String port = hostParts.nextToken();
		port.trim();
		return port;
	}
	catch (Exception e) 
	{
		// Any failure, such as a wrong target type, an SQL error or a URL without a port token,
		// prints the stack trace and yields null.
		e.printStackTrace();
		return null;
	}
	finally
	{
		if(rs!=null)
		{
			JDBCUtil.close(rs);
		}
		if(stmt!=null)
		{
			JDBCUtil.close(stmt);
		}
	}
  }

  /**
   * Invalid parameters are logged, reported to the job output and thrown as ERR_JOB_PARAMS_INVALID
   * with the command name and job id. Any exception from copyProperties, including its own
   * StagingException, is wrapped again as ERR_COPY_PROPERTIES, so callers see one error key for
   * all copy failures.
   */
  @Override
  protected int[] executeProvisioningCommand(String cmdName, HashMap commandParameters,
					     CommandManager manager, ProvisionContext context) throws StagingException {
    debug("executeProvisioningCommand:");
    // Get the command parameters and verify if they are valid.
    if(!isParamValid(manager, commandParameters)) {
      s_log.error("executeProvisioningCommand: Parameters are invalid/incomplete for " + cmdName);
    	CommandHelper.writeOutput(manager,JobsRsrc.ERR_PARAMINVALIDFORCOPYPROVISION.localize());
      throw new StagingException(JobsRsrc.ERR_JOB_PARAMS_INVALID, 
                              new Object [] { cmdName, manager.getJobId() });
    }

    // Copy properties to staging
    try {
      return  copyProperties(manager, commandParameters, context);
    }
    catch(Exception e) {
      s_log.error("executeProvisioningCommand: Command Failed to execute " + cmdName, e);
    	CommandHelper.writeOutput(manager, JobsRsrc.ERR_COMMANDFAILED.localize() + e.getMessage());
      throw new StagingException(JobsRsrc.ERR_COPY_PROPERTIES,
                              new Object [] { cmdName, manager.getJobId() }, e);
    }
  }
 
  /**
   * Used to verify if the parameters passed to this command are valid
   * @param manager The CommandManager of the job to which this command belongs.
   * @param cmdParams The command parameters passed to this command
   * @return true if parameters are valid, false otherwise
   */ 
  private boolean isParamValid(CommandManager manager, HashMap cmdParams) {
    // Only checks that the four keys are present; their values are not parsed here, so a malformed
    // URN fails later inside copyProperties.
    boolean paramFlag = true;
    
    // assignment_urn, stage_urn, image_dirs, image_urn
    if(   (cmdParams.get("assignment_urn") == null)
       || (cmdParams.get("stage_urn") == null)
       || (cmdParams.get("image_dirs") == null)
       || (cmdParams.get("image_urn") == null))
      paramFlag = false;
    
    return paramFlag;
  }
  
  // Create the directory string for staging
  private String getImageHWDirectory(Component image,
                                     URN targetUrn,
                                     StagingStorage stageStorage) {
    
    // For example, image GUID "G", version "2" and target GUID "T" give "G_2_T" under
    // "<mount>/Images".
    String imageRelativeDir = image.getUrn().getGuid() + "_" + image.getVersion()
                              +  "_" + targetUrn.getGuid();
    return stageStorage.getSharedMountPoint() 
           + "/"
           + "Images"
           + "/" + imageRelativeDir;
    
  }
  
  /**
   * The message string is built by the caller even when debug is off; only the logging call is
   * skipped.
   */
  private void debug(String message) {
    if (s_log.isDebugEnabled()) {
      s_log.debug(message);
    }
  }
}
