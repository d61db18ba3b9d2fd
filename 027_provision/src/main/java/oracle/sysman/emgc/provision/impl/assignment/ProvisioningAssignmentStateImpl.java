/*
 * Holds the editable state of a provisioning assignment and keeps its typed property set in line
 * with the image, network profile, boot server, DHCP server and staging storage it refers to.
 * State comes from one of the constructors: from a live assignment, dispatched by image, cluster
 * or suite type; from a GUID plus a serialized properties string; or as a copy of another state.
 * The dictionary and the property set are built lazily. getConfigurationPropertiesTypes merges the
 * default assignment types with the image's and network profile's types.
 * getConfigurationProperties fills in values from those components and from admin and staging
 * lookups. Most setters update a field and, once the property set exists, also write the matching
 * named property, so calling a setter before or after the set is built decides where the value
 * ends up.
 */
package oracle.sysman.emgc.provision.impl.assignment;

import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminManager;
import oracle.sysman.emgc.provision.admin.AdminManagerFactory;
import oracle.sysman.emgc.provision.admin.BootServer;
import oracle.sysman.emgc.provision.admin.DhcpServer;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.AssignmentRsrc;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.assignment.ProvisioningClusterAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningSuiteAssignment;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.stage.StagingException;
import oracle.sysman.emgc.provision.stage.StagingManager;
import oracle.sysman.emgc.provision.stage.StagingManagerFactory;
import oracle.sysman.emgc.provision.stage.StagingStorage;

import org.apache.log4j.Category;

/**
 * 
 * Implementation of the ProvisioningAssignmentState abstract class, which defines that state of a ProvisioningAssignment. 
 * Refer to the documentation of the methods defined in the superclass for more details. For a description, see the underlying
 * ProvisioningAssignment class. 
 * 
 */

public class ProvisioningAssignmentStateImpl extends ProvisioningAssignmentState {
	
	/**
	 * Serialized property text from the string constructor. When it is non-null and no property
	 * set is cached, getConfigurationProperties parses it instead of assembling a fresh set from
	 * the linked components.
	 */
	private String _propertiesStr = null;
	
	/**
	 * Shared factories for the component, admin and staging managers. Each lookup helper below
	 * asks its factory for a manager on every call rather than holding one in a field.
	 */
	private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();
	private static final AdminManagerFactory ADMIN_FACTORY = AdminManagerFactory.getInstance();
	private static final StagingManagerFactory STAGE_FACTORY = StagingManagerFactory.getInstance();
    
	/**
	 * All log output of this class goes to the em.linux_provision category. Most info messages are
	 * guarded by isInfoEnabled, so their string building is skipped when info logging is off.
	 */
	private static final Category s_log = Category.getInstance("em.linux_provision");

	/**
	 * Constructor for the clone of ProvisioningAssignment
	 * 
	 * @param assignment ProvisioningAssignment for which editable state is to be created
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentStateImpl(ProvisioningAssignment assignment) throws AssignmentException {
		
		// The superclass constructor runs first, so the type-specific initialisation below can
		// overwrite anything it set, such as the target URNs.
		super(assignment);
		
		
		
		// Dispatches on the assignment type: image and cluster share the image initialisation, and
		// a suite also builds its child states. Any other type gets nothing beyond the superclass
		// constructor. Each cast relies on the runtime class matching the reported type; otherwise
		// it throws ClassCastException.
		ProvisioningAssignmentType type = assignment.getAssignmentType();
		
		if(type.equals(ProvisioningAssignmentType.IMAGE))
			initImageAssignment((ProvisioningImageAssignment) assignment);
		else if(type.equals(ProvisioningAssignmentType.CLUSTER))
			initClusterAssignment((ProvisioningClusterAssignment) assignment);
		else if(type.equals(ProvisioningAssignmentType.SUITE))
			initSuiteAssignment((ProvisioningSuiteAssignment) assignment);
	}
	
	/**
	 * Method to initialise the Image Assignment
	 * @param assignment
	 */
	public void initImageAssignment(ProvisioningImageAssignment assignment) throws AssignmentException{
		
	    // Hardware targets are the keys for the per-target property copies. For a cluster,
	    // initClusterAssignment replaces this list afterwards, but the copies made here are kept.
	    _targetUrns = assignment.getProvisioningHWTargets();
	    	    
	    if (_targetUrns !=null && _targetUrns.length>0){
	    	for (int i=0; i< _targetUrns.length; i++){
	    		// Targets without properties are skipped. The others are stored as the result of
	    		// getDeepCopy rather than as the assignment's own setter, and a copy failure
	    		// aborts initialisation as an AssignmentException.
	    		PropertySetter propertySetter =(PropertySetter)assignment.getTargetSpecificProperties(_targetUrns[i]);
	    		if(propertySetter != null)
	    			try {
						_targetSpecificProperties.put(_targetUrns[i], propertySetter.getDeepCopy());
					} catch (PropertyException err) {
						throw new AssignmentException(err);
					}
	    	}
	    }
	    
		_stagingStorageUrn = assignment.getStagingStorageUrn();
		_stageUsername     = assignment.getStagingUsername();
		_stagePassword     = assignment.getStagingPassword();
		_bootServerUrn     = assignment.getBootServerUrn();
		_dhcpServerUrn     = assignment.getDhcpServerUrn();
		_patchGroupName	   = assignment.getPatchGroupName();
		_monitoringTemplateName = assignment.getMonitoringTemplateName();
		_imageUrn          = assignment.getImageUrn();
		_networkProfileUrn = assignment.getNetworkProfileUrn();
		// The primitive reboot flag from the assignment is boxed into the Boolean field.
		_rebootAfterInstall = new Boolean(assignment.getRebootAfterInstall());
		// State built from an existing assignment starts with the target-setting flag cleared; the
		// suite path clears it as well.
		_allowToSetTargetFlag = false;

		// Copied as is. When this image assignment is a child of a suite, initSuiteAssignment sets
		// it again on the child state it builds.
		_suiteAssignmentUrn = assignment.getSuiteAssignmentUrn(); 
		_resetTime = assignment.getTargetResetTime();
		_preventReImage = assignment.getPreventReImageChoice();
		_dependent_on_assignmentUrn = assignment.getDependentOnAssignmentUrn();
		_nfs = assignment.getNFS();
		_inittab = assignment.getINITTAB();
		_disk = assignment.getDisk();
		_postsection = assignment.getPOSTSECTION();
		_oracle_home_path = assignment.getOracleHomePath();
		_selinux = assignment.getSELINUX();
		_firewall = assignment.getFIREWALL();
		_sysctl = assignment.getSYSCTL();
		_ntp = assignment.getNTP();
		_nis = assignment.getNIS();
		_enable_sudo = assignment.getEnableSudo();
		_agent_install_user = assignment.getAgentInstallUser();
		_agent_install_group = assignment.getAgentInstallGroup();
		_agent_install_loc = assignment.getAgentInstallLoc();
		_agent_install_rpm_path = assignment.getAgentInstallRPMPath();
		_numnics = assignment.getNumNICs();
		_boot_prop=assignment.getBootProp();
		
		

	}
	
	/**
	 * Method to initialise the Cluster Assignment
	 * @param assignment
	 */
	public void initClusterAssignment(ProvisioningClusterAssignment assignment) throws AssignmentException{
		// Reuses the whole image initialisation, including the per-target property copies keyed by
		// hardware targets, then swaps in the cluster's provisioning targets as the target list.
		initImageAssignment(assignment);
		_targetUrns = assignment.getProvisioningTargets();
	}
	
	/**
	 * Method to initialise the Suite Assignment
	 * @param assignment
	 */
	public void initSuiteAssignment(ProvisioningSuiteAssignment assignment) throws AssignmentException {
		// A suite state copies the shared settings, with the suite URN in the image slot. It
		// leaves the DHCP server, reboot flag, reset time, re-image choice and per-target
		// properties untouched.
		_targetUrns = assignment.getProvisioningTargets();
		_imageUrn = assignment.getSuiteUrn();
		_stagingStorageUrn = assignment.getStagingStorageUrn();
		_stageUsername     = assignment.getStagingUsername();
		_stagePassword     = assignment.getStagingPassword();
		_bootServerUrn     = assignment.getBootServerUrn();
		_patchGroupName	   = assignment.getPatchGroupName();
		_monitoringTemplateName = assignment.getMonitoringTemplateName();
		_networkProfileUrn = assignment.getNetworkProfileUrn();
		_nfs = assignment.getNFS();
		_inittab = assignment.getINITTAB();
		_disk = assignment.getDisk();
		_postsection = assignment.getPOSTSECTION();
		_oracle_home_path = assignment.getOracleHomePath();
		_selinux = assignment.getSELINUX();
		_firewall = assignment.getFIREWALL();
		_sysctl = assignment.getSYSCTL();
		_ntp = assignment.getNTP();
		_nis = assignment.getNIS();
		_enable_sudo = assignment.getEnableSudo();
		_agent_install_user = assignment.getAgentInstallUser();
		_agent_install_group = assignment.getAgentInstallGroup();
		_agent_install_loc = assignment.getAgentInstallLoc();
		_agent_install_rpm_path = assignment.getAgentInstallRPMPath();
		_numnics = assignment.getNumNICs();
		_boot_prop=assignment.getBootProp();
		_allowToSetTargetFlag = false;
		// Cleared on the suite itself; only the child states built below receive a suite URN.
		_suiteAssignmentUrn = null; 
		_dependent_on_assignmentUrn = assignment.getDependentOnAssignmentUrn();
		ProvisioningAssignmentState assignState = null;		
		ArrayList  assignmentStateList = new ArrayList();
		
		// Each child image assignment yields its own editable state, which is tagged with this
		// suite's URN before it is collected. The cast expects getEditableAssignment to return
		// this implementation and throws ClassCastException for any other.
		ProvisioningImageAssignment[] imageAssignments = assignment.getChildAssignments();
		for (int i=0;i<imageAssignments.length; i++)
		{
			    assignState = imageAssignments[i].getEditableAssignment();
			    //Have to set this parameter to each of the child assignmentstate specific to 1 Suite assignmnent
			    ((ProvisioningAssignmentStateImpl)assignState).setSuiteAssignmentUrn(assignment.getUrn());
			    assignmentStateList.add(assignState);
		}
		// An empty child list makes the suite state invalid. Initialisation then fails with
		// NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE instead of leaving _assignmentStates unset.
		if(null!=assignmentStateList && assignmentStateList.size() != 0)
		{
			// The array's component type is ProvisioningAssignmentStateImpl, so storing any other
			// state type into it would throw ArrayStoreException. toArray fills it in the order
			// the children were listed.
			ProvisioningAssignmentState[] assignmentStates= new ProvisioningAssignmentStateImpl[assignmentStateList.size()];
			assignmentStateList.toArray(assignmentStates);
			_assignmentStates = assignmentStates; 
		}
		else
		   throw new AssignmentException(AssignmentImplRsrc.NO_CHILD_ASSIGNMENT_FOUND_FOR_SUITE);	
	}

	
	/**
	 * Constructor for the specified properties string. 
	 * 
	 * @param assignment_guid GUID for the assignment 
	 * @param propertiesStr Properties that define the state
	 * @param imageUrn Image to use
	 * @param networkProfileUrn Network profile to use 
	 * @param bootServerUrn Boot server to use
	 * @param dhcpServerUrn DHCP server to use
	 * @param stagingStorageUrn Staging storage to use
	 * @param encryptedProps Encrypted property values
	 */
	public ProvisioningAssignmentStateImpl(String assignment_guid, String propertiesStr, 
										   URN imageUrn, URN networkProfileUrn,
											URN bootServerUrn, URN dhcpServerUrn,
											URN stagingStorageUrn, Map encryptedProps) throws AssignmentException {
		
		PropertySetter propertySetter=null;
	    PropertyDictionary dict=null;
	    String numNICsStr=null;
		try {
			// The URN is derived from the GUID first, so a malformed GUID fails before any
			// property parsing.
			_urn = AssignmentURNFactory.newAssignmentURN(assignment_guid);
		} catch (UrnException e) {
			throw new AssignmentException(e);
		}
		 
		// The component URNs must be stored before the dictionary is built, because
		// getConfigurationPropertiesTypes reads _imageUrn and _networkProfileUrn to import their
		// property types.
		_imageUrn = imageUrn;
		_networkProfileUrn = networkProfileUrn;
		_bootServerUrn = bootServerUrn;
		_dhcpServerUrn = dhcpServerUrn;
		_stagingStorageUrn = stagingStorageUrn;
		
		_propertiesStr = propertiesStr;
		
		 // getConfigurationPropertiesTypes fills _dictionary itself when it is null; the next line
		 // stores the same reference again.
		 dict = getConfigurationPropertiesTypes();
		_dictionary = dict;
		try {
			 // Parses the text against the merged dictionary, with encryptedProps supplying the
			 // encrypted values. The result becomes the cached property set, so later
			 // getConfigurationProperties calls return it without parsing again.
			 propertySetter = dict.getProperties(propertiesStr,encryptedProps);
			_properties = propertySetter;
			// Individual fields are then read back out of the parsed set by the same property
			// names that the setters further down write.
			_patchGroupName= propertySetter.getAsString("NAME_PatchGroupName");
			_monitoringTemplateName= propertySetter.getAsString("NAME_MonitoringTemplateName");
			_nfs = propertySetter.getAsString("NAME_NFS");
		    _inittab = propertySetter.getAsString("NAME_INITTAB");
		    _postsection = propertySetter.getAsString("NAME_POSTSECTION");
		    _oracle_home_path = propertySetter.getAsString("NAME_ORACLE_HOME_PATH");
		    _selinux = propertySetter.getAsString("NAME_SELINUX");
		    _firewall = propertySetter.getAsString("NAME_FIREWALL");
		    _sysctl = propertySetter.getAsString("NAME_SYSCTL");
		    _ntp = propertySetter.getAsString("NAME_NTP");
		    _nis = propertySetter.getAsString("NAME_NIS");
		    _enable_sudo = propertySetter.getAsString("NAME_ENABLE_SUDO");
		    _agent_install_user = propertySetter.getAsString("NAME_AGENT_INSTALL_USER");
		    _agent_install_group = propertySetter.getAsString("NAME_AGENT_INSTALL_GROUP");
			_agent_install_loc = propertySetter.getAsString("NAME_AGENT_INSTALL_LOC");
		    _agent_install_rpm_path = propertySetter.getAsString("NAME_AGENT_INSTALL_RPM_PATH");
		    _boot_prop = propertySetter.getAsString("NAME_BOOT_PROP");
		    _disk = propertySetter.getAsString("NAME_DISK");
			numNICsStr = propertySetter.getAsString("NAME_NO_OF_NICS");
		    // The NIC count is stored as text; for example "2" becomes 2. When the property is
		    // absent the field keeps its prior value. Non-numeric text throws
		    // NumberFormatException, which the PropertyException handler below does not catch.
		    if(null!= numNICsStr)
			{
				_numnics = Integer.parseInt(numNICsStr);
			}
		} catch (PropertyException e) {
			// Property errors are logged with their cause and rethrown wrapped, so construction
			// never yields a half-parsed state.
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException in ProvisioningAssignmentStateImpl is ",e);
			throw new AssignmentException(e);
		}
		
	}

	/**
	 * Constructor to create a copy of the specified editable state for
	 * the specified UUID
	 * 
	 * @param assignment_guid GUID to create an assignment for
	 * @param assignState Editable state to use
	 * 
	 * @throws AssignmentException
	 */
	public ProvisioningAssignmentStateImpl(String assignment_guid, ProvisioningAssignmentState assignState) throws AssignmentException {
		
		// The superclass constructor receives the given state; this constructor then assigns a URN
		// derived from the new GUID.
		super(assignState);
	    
		try {
			_urn = AssignmentURNFactory.newAssignmentURN(assignment_guid);
		} catch (UrnException e) {
			throw new AssignmentException(e);
		}
		
	}
	
	/**
	 * Leaves every field at its default and the URN null; values come later through the setters.
	 */
	public ProvisioningAssignmentStateImpl() throws AssignmentException{
		_urn = null;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setLastModifiedTime(Date lastModifiedTime) {
		_lastModifiedTime = lastModifiedTime;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setStatus(ProvisionStatusType status) {
		_status = status;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setAssignmentType(ProvisioningAssignmentType assignmentType) {
		_assignmentType = assignmentType;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public PropertyDictionary getConfigurationPropertiesTypes() throws AssignmentException {
		
		if (s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getConfigurationPropertiesTypes");
		}
		 
		
		/*
		 * If we don't have a dictionary then we have to create the default dictionary and
		 * possibly import any image information, networkProfile information
		 */
		if(null == _dictionary){

			// Built once per state: first the default assignment types, then the image's types
			// under NAME_Image, then network profile types under NAME_NetworkProfile when a
			// profile is set. Later calls return the cached dictionary. setImageUrn does not
			// rebuild it, while setNetworkProfileUrn edits it in place.
			_dictionary = AssignmentManagerFactory.getInstance().getDefaultAssignmentTypes();
			
				String imagePropertyName = "NAME_Image";
				
				// getting image types
				importToAssignmentProperties(_imageUrn,imagePropertyName);
				
				
			
			
				// Network profile types are merged only when a profile is linked;
				// setNetworkProfileUrn can add them later.
				if(null!=_networkProfileUrn){
					String networkProfilePropertyName = "NAME_NetworkProfile";
				
					importToAssignmentProperties(_networkProfileUrn,networkProfilePropertyName);
				}
		}
		
		return _dictionary;
	}
	
	/**
	 *{@inheritDoc}
	 */
	public PropertySetter getConfigurationProperties() throws AssignmentException {
		
		if (s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getConfigurationProperties");
		}
		// Returns the cached set when present. Otherwise it builds the set once, either by parsing
		// _propertiesStr or from scratch out of the linked components.
		PropertyDictionary dict;
		
		// If we have already created properties, return them
		if(null==_properties){
			
			// we have to call getConfiguraitonPropertyTypes because this will set the dictionary
			dict = this.getConfigurationPropertiesTypes();
			
			// create a new properties
			if (null==_propertiesStr){
				try {
					// A blank set shaped by the dictionary. The steps below run in a fixed order:
					// updateAssignmentproperties replaces _properties, so the boot, DHCP, staging
					// and NIC values written after it land on the replacement set.
					_properties = dict.newProperties();
				} catch (PropertyException e) {
					s_log.error("ProvisioningAssignmentStateImpl:PropertyException in new Properties is ",e);
					throw new AssignmentException(e);
				}
	
				// add the image host- only at creation time should we do a copy, for changes we't refer back to image
				// and the networkProfile
				if (null!= _imageUrn){
					
					// Patch group and monitoring template are written only inside this image
					// branch. Without an image URN they stay unset in a fresh set even when their
					// fields hold values.
					Component imageComponent = getComponent(_imageUrn);
					
					// the image properties are copied from the component found for the image urn
					PropertySetter imageProperties = getComponentProperties(imageComponent);
					
					// now add the patchgroupname
					if (null!=_patchGroupName){
						try {
							_properties.setFromString("NAME_PatchGroupName",_patchGroupName);
						} catch (PropertyException e) {
							s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting patching group "+" properties ",e);
							throw new AssignmentException(e);
						} 
					}
					
					// now add the monitoringTemplateName
					if (null!=_monitoringTemplateName){
						try {
							_properties.setFromString("NAME_MonitoringTemplateName",_monitoringTemplateName);
						} catch (PropertyException e) {
							s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting monitoring "+" properties ",e);
							throw new AssignmentException(e);
						} 
					}
					
					
						PropertySetter imagePropSetter = null;
						String imagePropertyName = "NAME_Image";
						
							try {
								// The image's configuration values are imported into the
								// NAME_Image sub-set. getComponentProperties returns a copy from
								// getDeepCopy, so this is a snapshot of the image taken when the
								// set is built.
								imagePropSetter = _properties.getPropertySetter(imagePropertyName);
							} catch (PropertyException e) {
								s_log.error("ProvisioningAssignmentStateImpl:PropertyException, getPropertySetter is ",e);
								throw new AssignmentException(e);
							}
						
						
						try {
							imagePropSetter.importPropertyValues(imageProperties);
						} catch (PropertyException e) {
							s_log.error("ProvisioningAssignmentStateImpl:PropertyException, set properties is ",e);
							throw new AssignmentException(e);
						}
					
					
				}
				
				// update the assignment with any networkProfile properties
				if (null!= _networkProfileUrn){
					// Network profile values go through updateAssignmentproperties. It rebuilds
					// the whole set from the dictionary, carries over the values written so far
					// and imports the profile's values under NAME_NetworkProfile.
					Component networkProfileComponent = getComponent(_networkProfileUrn);
					String networkProfilePropertyName = "NAME_NetworkProfile";
					updateAssignmentproperties(networkProfileComponent,networkProfilePropertyName);
				}
				
				// now add the bootserver if we have it
				if (null!=_bootServerUrn){
					try {
						// getBootServer returns null when no configured server matches the URN,
						// and the boot server values are then left empty.
						BootServer bootServer = getBootServer(_bootServerUrn);
						String bootServerHostname = (null!=bootServer) ? bootServer.getTftpHostname() : "";
						String bootConfigDir = (null!=bootServer) ? bootServer.getBootConfigDirectory() : "";
						// Both boot values are written even when empty, so once a boot server URN
						// is given the set holds both keys.
						_properties.setFromString("NAME_BootServerHostname",bootServerHostname);
						_properties.setFromString("NAME_BootServerPath",bootConfigDir);
					} catch (PropertyException e) {
						s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting boot server properties ",e);
						throw new AssignmentException(e);
					}

				}
				
				// add the dhcp server if it is not null
				if (null!=_dhcpServerUrn){
					try {
						// set with the dhcp info
						DhcpServer dhcpServer = getDhcpServer(_dhcpServerUrn);
						// As with the boot server, an unmatched DHCP URN writes an empty hostname
						// and path rather than leaving the keys absent.
						String dhcpServerHostname = (null!=dhcpServer) ? dhcpServer.getDhcpHostname() : "";
						String dhcpConfigDir = (null!=dhcpServer) ? dhcpServer.getDhcpConfigDirectory() : "";
						
						_properties.setFromString("NAME_DhcpServerHostname",dhcpServerHostname);
						_properties.setFromString("NAME_DhcpServerPath",dhcpConfigDir);
					} catch (PropertyException e) {
						s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting dhcp server properties ",e);
						throw new AssignmentException(e);
					}
					
				}
				
				// add the staging storage for the properties
				if (null!=_stagingStorageUrn){
					try {
						// The base URL becomes null when the storage reports none. The shared
						// mount point is read directly from the returned storage.
						StagingStorage stagingStorage = getStagingStorage(_stagingStorageUrn);
						String stageBaseUrl = getStageBaseUrl(stagingStorage);
						String stageSharedMountpoint = stagingStorage.getSharedMountPoint();
						_properties.setFromString("NAME_StageBaseUrl",stageBaseUrl);
						_properties.setFromString("NAME_StageSharedMountPoint",stageSharedMountpoint);
					} catch (PropertyException e) {
						s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting stage URL" +" property ",e);
						throw new AssignmentException(e);
					}
	                
				}
				
				try {
					// Every fresh build writes the current NIC field as text; for example a count
					// of 3 is stored as "3".
					_properties.setFromString("NAME_NO_OF_NICS",String.valueOf(_numnics));
				} catch (PropertyException e) {
					s_log.error("ProvisioningAssignmentStateImpl:PropertyException while setting No. of NICs property ",e);
					throw new AssignmentException(e);
				}
			}
			else{
				try {
					// Parses the stored text again; unlike the string constructor, no encrypted
					// values map is passed here.
					_properties = dict.getProperties(_propertiesStr);
				} catch (PropertyException e) {
					s_log.error("ProvisioningAssignmentStateImpl:PropertyException in new Properties is ",e);
					throw new AssignmentException(e);
				}
				
			}
		}
		
		
		return _properties;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setImageUrn(URN imageUrn) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setImageUrn");
		}
		 
		
		// Only the field changes. An existing dictionary or property set keeps the types and
		// values of the previous image.
		_imageUrn = imageUrn;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setNetworkProfileUrn(URN networkProfileUrn) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setNetworkProfileUrn");
		}
		
		
		// only do a change if this is a different networkProfile setting
		if (networkProfileUrn.equals(_networkProfileUrn)){
			return;
		}
		
		String networkProfilePropertyName = "NAME_NetworkProfile";
		
		// now need to remove the existing network profile types
		if (null!=_dictionary){
			
			// The old profile's types are removed only when a profile was linked before. The
			// dictionary is rendered to XML before and after the removal for the info log.
			if (null!= _networkProfileUrn){
				try {
					String toXml=this.getConfigurationPropertiesTypes().toXml();
					if(s_log.isInfoEnabled()){
						s_log.info("provassignmentstateimpl: dictinaryxml b/r setting networkiprofile is=> "+toXml);
					}
					 
					_dictionary.removeType(networkProfilePropertyName);
					toXml=_dictionary.toXml();
					
					 if(s_log.isInfoEnabled()){
						 s_log.info("provisioningassignmentstateimpl: dictinaryxml a/f removing networkiprofile is=> "+toXml);
					 }
					 
				} catch (PropertyException e) {
					s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
					throw new AssignmentException(e);
				}
				
			}
			
			
			
			// The new profile's types are merged under the same name. If values already exist, the
			// set is rebuilt so it matches the updated dictionary and carries the new profile's
			// values.
			importToAssignmentProperties(networkProfileUrn,networkProfilePropertyName);
			
			// importing the new values if necessary
			if(null!=_properties){
				Component networkProfileComponent = getComponent(networkProfileUrn);
				updateAssignmentproperties(networkProfileComponent,networkProfilePropertyName);
			}
		}
		// Assigned last, so a failure during removal or import leaves the previous URN in place.
		// When no dictionary exists yet, only this field changes and the lazy build imports the
		// profile later.
		_networkProfileUrn = networkProfileUrn;
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setBootServerUrn(URN bootServerUrn) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setBootServerUrn");
		}
		 
		
		_bootServerUrn = bootServerUrn;
		// if we have properties, then set the boot server information
		
		if (null!=_properties){
			// A null URN, or one that no configured boot server matches, writes an empty hostname
			// and path and so clears earlier values. Without a property set only the field is
			// stored, and a later fresh build reads it.
			BootServer bootServer = (null!=_bootServerUrn) ? getBootServer(_bootServerUrn) : null;
			String bootServerHostname = (null!=bootServer) ? bootServer.getTftpHostname() : "";
			String bootConfigDir = (null!=bootServer) ? bootServer.getBootConfigDirectory() : "";
			try {
				_properties.setFromString("NAME_BootServerHostname",bootServerHostname);
				_properties.setFromString("NAME_BootServerPath",bootConfigDir);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}
		}

	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setDhcpServerUrn(URN dhcpServerUrn) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setDhcpServerUrn");
		}
		 
		
		_dhcpServerUrn = dhcpServerUrn;
		
		
		// if there are properties, as should be set the values
		if (null!=_properties){
			
			// a null urn clears the dhcp values
			DhcpServer dhcpServer = null;
			// The defaults are empty strings, so a null URN or an unmatched DHCP server clears
			// both values. The null check skips the admin lookup entirely.
			String dhcpServerHostname = "";
			String dhcpConfigDir = "";
			if(null!=_dhcpServerUrn){
				dhcpServer = getDhcpServer(_dhcpServerUrn);
				if(null!=dhcpServer){
					dhcpServerHostname = dhcpServer.getDhcpHostname();
					dhcpConfigDir = dhcpServer.getDhcpConfigDirectory();
				}
			}
			
			try {
				_properties.setFromString("NAME_DhcpServerHostname",dhcpServerHostname);
				_properties.setFromString("NAME_DhcpServerPath",dhcpConfigDir);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);						
			}
			
		} 
		
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setPatchGroupName(String patchGroupName) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setPatchGroupName");
		}
		 
		
		// The field always changes; the named property is written only once the property set
		// exists. A fresh build copies this field in only when an image URN is set.
		_patchGroupName = patchGroupName;
		if (null!=_properties){
			try {
				_properties.setFromString("NAME_PatchGroupName",patchGroupName);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setMonitoringTemplateName(String monitoringTemplateName) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setMonitoringTemplateName");
		}
		 
		
		// Same rule as the patch group: the field is always set, the NAME_MonitoringTemplateName
		// property only when a set exists, and a fresh build copies it only within the image
		// branch.
		_monitoringTemplateName = monitoringTemplateName;
		if (null!=_properties){
			try {
				_properties.setFromString("NAME_MonitoringTemplateName",monitoringTemplateName);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}
		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setStagingStorageUrn(URN stagingStorageUrn) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setStagingStorageUrn");
		}
		 
		
		// Unlike the boot and DHCP setters there is no null branch here: whenever a property set
		// exists, the storage lookup and getSharedMountPoint both run.
		_stagingStorageUrn = stagingStorageUrn;
		if (null!=_properties){
			StagingStorage stagingStorage = getStagingStorage(_stagingStorageUrn);
			String stageBaseUrl = getStageBaseUrl(stagingStorage);
			String stageSharedMountpoint = stagingStorage.getSharedMountPoint();
			try {
				_properties.setFromString("NAME_StageBaseUrl",stageBaseUrl);
				_properties.setFromString("NAME_StageSharedMountPoint",stageSharedMountpoint);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}

		}
	}
	
	/**
	 * {@inheritDoc}
	 */
	public void setChildAssignmentStates(ProvisioningAssignmentState assignmentStates[]) throws AssignmentException {
		
		// Throw an exception if this is not a suite provisioning assignment
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside setChildAssignmentStates");
		}
		 
		
		// Identity comparison against the SUITE constant. Any other type, and a state whose type
		// was never set, is rejected with ERR_INVALID_OPERATION and the children are left as they
		// were. initSuiteAssignment assigns _assignmentStates directly and does not go through
		// this check.
		if(_assignmentType == ProvisioningAssignmentType.SUITE){
			_assignmentStates = assignmentStates;
		}else{
			throw new AssignmentException(AssignmentRsrc.ERR_INVALID_OPERATION);
		}
		
	}
	
	/**
	 * Returns the stored array itself, which is null when no children were ever set.
	 */
	public ProvisioningAssignmentState[] getChildAssignmentStates() {
		//no Exceptions here
		
		return _assignmentStates;
	}

	public void setDependentOnAssignmentUrn(URN assignmentUrn)
	{
		_dependent_on_assignmentUrn = assignmentUrn;

	}	
	
	/**
	 * initSuiteAssignment calls this on each child state so the child records which suite it
	 * belongs to.
	 */
	public void setSuiteAssignmentUrn(URN suiteAssignmentUrn)
	{
		_suiteAssignmentUrn = suiteAssignmentUrn;

	}

	/**
	 * Stores the reference only; no property values are copied from the parent.
	 */
	public void setParentAssignmentState(ProvisioningAssignmentState parentAssignmentState){
		_parentAssignmentState = parentAssignmentState;
	}
	
	/**
	 * Method to import the components properties to Assignments properties 
	 * in a specific Category.
	 * 
	 * @param componentUrn Urn of the component, that needs to imported.
	 * @param propertyName category for the assignment specific to the component
	 */
	private void importToAssignmentProperties(URN componentUrn, String propertyName) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside importToAssignmentProperties");
		}
		 
		
		Component component ;
		PropertyDictionary componentDict ;
		
		// find the component with this urn
		component = this.getComponent(componentUrn);
		// get the properties associated with this component
		componentDict = this.getComponentDictionary(component);
	
		// now we have our component, now we need to copy the property types to ours

			try {
				// Copies the component's property types into _dictionary under the given name.
				// _dictionary must already exist, and both callers call this only after it is set.
				_dictionary.importPropertyTypes(componentDict, propertyName);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}


	}
	
	/**
	 * Method to get the componentDictionary of the component.
	 * @param component
	 * @return PropertyDictionary componentDict
	 */
	private PropertyDictionary getComponentDictionary(Component component) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getComponentDictionary");
		}
		 
		PropertyDictionary componentDict = null;
		try {
			
			// A ComponentException is logged and wrapped in AssignmentException, so callers deal
			// with a single exception type.
			componentDict = component.getFullPropertyDictionary();
			return componentDict;
		} catch (ComponentException e) {
			// something went wrong getting the property dictionary
			s_log.error("ProvisioningAssignmentStateImpl:getComponentDictionary: =>",e);
			throw new AssignmentException(e);
		}
	
	}
	
	
	/**
	 * This metod updateAssignmentproperties updats the Assignments properties with the new Components properties.
	 * @param component ,Component 
	 * @param propertyName
	 * @return the updated assignment properties
	 */
	private PropertySetter updateAssignmentproperties(Component component,String propertyName) throws AssignmentException {
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside updateAssignmentproperties");
		}
		 
		
		String[] propertyNames = null;
		PropertySetter newAssignmentProperties =null;
		// Requires an existing property set; both callers reach this only after _properties is
		// non-null.
		PropertyGetter assignmentProp = _properties;
		PropertyGetter componentProperties = null;
		PropertySetter componentProp=null;
		String namedValues=null;
		
		try {
			// Carries over the value of each name that getMapElementNames reports, copying it
			// unchanged into a blank set made from the current dictionary. The result therefore
			// follows the dictionary as it now stands, including any types just imported.
			propertyNames = assignmentProp.getMapElementNames();
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException is ",e);
			throw new AssignmentException(e);
		}
		
		try {
			 newAssignmentProperties = _dictionary.newProperties();
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException is ",e);
			throw new AssignmentException(e);
		}
		
		for(int i=0; i<propertyNames.length; i++){
			try {
			
				newAssignmentProperties.set(propertyNames[i],assignmentProp.get(propertyNames[i])) ;
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException is ",e);
				throw new AssignmentException(e);
			}
					
		}
		
		
		try {
			// The sub-set under the component's name is then filled with the component's current
			// values; for a changed network profile, the new profile's values go under
			// NAME_NetworkProfile.
			componentProp = newAssignmentProperties.getPropertySetter(propertyName);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException is ",e);
			throw new AssignmentException(e);
		}
		// now we need to add in the *new* component properties - this property setter
		// should work
		
		componentProperties = getComponentProperties(component);
		try {
			componentProp.importPropertyValues((PropertySetter)componentProperties);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException is ",e);
			throw new AssignmentException(e);
		}
		
		// The rebuilt set replaces _properties. A PropertySetter obtained from an earlier
		// getConfigurationProperties call is a different object and does not see the values
		// written from here on.
		_properties = newAssignmentProperties;
		try {
			// toNamedValues runs even when info logging is off. If it fails, the update aborts
			// after _properties has already been replaced.
			namedValues = _properties.toNamedValues();
			if(s_log.isInfoEnabled()){
				s_log.info("ProvisioningAssignmentStateImpl:updateAssignmentproperties: total-name value pair after modification is=> "+ namedValues);
			}
			 
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:updateAssignmentproperties: PropertyException =>",e);
			throw new AssignmentException(e);
		}
		
		return _properties ;
	
	}
	
	
	/**
	 * Method to get the component.
	 * @param compUrn
	 * @return Component
	 */
	private Component getComponent(URN compUrn) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getComponent");
		}
		 
		
		ComponentManager compManager=null;
		try {
			 // A manager is obtained on every call. Both the manager lookup and the component
			 // lookup wrap ComponentException in AssignmentException.
			 compManager =  COMP_FACTORY.getComponentManager();
		} catch (ComponentException e) {
			s_log.error("AssignmentManager: getComponent :Exception: error is ",e);
			throw new AssignmentException(e);

		}
		Component component = null;
		
		try{
		   component = compManager.getComponent(compUrn);
		}catch(ComponentException e){
			s_log.error("AssignmentManager: getComponent: Exception while Getting the Component",e);
		    throw new AssignmentException(e);
		}
		return component;
	}
	
	
	/**
	 * Method to get the componentProperties of the component.
	 * @param component
	 * @return PropertySetter componentProp
	 */
	private PropertySetter getComponentProperties(Component component) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getComponentProperties");
		}
		 
		PropertySetter properties;
		PropertyGetter propertyGetter =null;
		try {
			 // Returns null when the component has no configuration properties. Otherwise it
			 // returns a copy from getDeepCopy, which callers import into the assignment set.
			 propertyGetter = component.getFullConfigurationProperties();
			 
		} catch (ComponentException e) {
			s_log.error("AssignmentManager: getComponentProperties :ComponentException=>",e);
			throw new AssignmentException(e);
		}
		properties = null;
		// return a deep copy of the component properties
		if (null!=propertyGetter){
			try {
				properties = propertyGetter.getDeepCopy();
			} catch (PropertyException e) {
				s_log.error("AssignmentManager: propertyGetter.getDeepCopy :PropertyException=>",e);
				throw new AssignmentException(e);
			}  
		}
		
		return properties;
	}
	
	/** 
	 * Method to get the boot server with the given URN.
	 * @param bootServerUrn
	 * @return bootServer
	 */
	private BootServer getBootServer(URN bootServerUrn) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getBootServer");
		}
		 
		AdminManager adminManager = null;
		try {			
			adminManager = ADMIN_FACTORY.getAdminManager();			
		} catch (AdminException e) {
			s_log.error("getBootServer:AdminException while getting adminMgr",e);			
			throw new AssignmentException(e);
		}
		BootServer[] bootServers = null;
		try {
			// Searches every configured boot server in order and returns the first whose URN is
			// equal; null means none matched. bootServerUrn must be non-null, since equals is
			// called on it, and every caller checks this first.
			bootServers = adminManager.getBootServers();
		} catch (AdminException e) {
			s_log.error("ProvisioningAssignmentStateImpl:getBootServer: adminException",e);
			throw new AssignmentException(e);
		}
		for (int i=0;i<bootServers.length; i++){
			if(bootServerUrn.equals(bootServers[i].getUrn())){
				return bootServers[i];
			}
		}
		return null;	
	}
	
	/** 
	 * Method to get the DHCP server with the given URN.
	 * @param dhcpServerUrn
	 * @return dhcpServer
	 */
	private DhcpServer getDhcpServer(URN dhcpServerUrn) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getDhcpServer");
		}
		 
		AdminManager adminManager = null;
		// A null URN returns null before any admin lookup.
		if(dhcpServerUrn == null){
			return null;
		} 
		try {			
			adminManager = ADMIN_FACTORY.getAdminManager();			
		} catch (AdminException e) {
			s_log.error("getDhcpServer:AdminException while getting adminMgr", e);			
			throw new AssignmentException(e);
		}
		DhcpServer[] dhcpServers = null;
		try {
			dhcpServers = adminManager.getDhcpServers();
		} catch (AdminException e) {
			s_log.error("ProvisioningAssignmentStateImpl:getDhcpServer: adminException",e);
			throw new AssignmentException(e);
		}
		// Same search as for boot servers: the first DHCP server with an equal URN wins, and null
		// means no match.
		for (int i=0;i<dhcpServers.length; i++){
			if(dhcpServerUrn.equals(dhcpServers[i].getUrn())){
				return dhcpServers[i] ;
			}
		}
		return null;	
	}
	
	
	/** 
	 * Method to get the staging storage of this assignment.
	 * @param stagingStorageUrn
	 * @return stageStorage
	 */
	private StagingStorage getStagingStorage(URN stagingStorageUrn) throws AssignmentException{
		
		if(s_log.isInfoEnabled()){
			s_log.info("ProvisioningAssignmentStateImpl: inside getStageBaseUrl");
		}
		 
		StagingStorage stageStorage =null;
		try {
			StagingManager stageManager = STAGE_FACTORY.getStagingManager();
		    // The lookup key comes from getStagingStorageUrn(); both callers assign
		    // _stagingStorageUrn just before calling this. A StagingException is logged and
		    // wrapped as AssignmentException.
		    stageStorage = stageManager.getStorage(getStagingStorageUrn());
		}
		catch(StagingException e){
			s_log.error("ProvisioningAssignmentsTATEiMPL: getStageBaseUrl: stageException is ",e);
			throw new AssignmentException(e);
		}
		return stageStorage;
	}
	
	private String getStageBaseUrl(StagingStorage stageStorage) throws AssignmentException{
		
		 
		String stageBaseUrl = null ;
		// A null base URL maps to a null string; otherwise the URL's toString form is what gets
		// stored as NAME_StageBaseUrl.
		if (null!=stageStorage.getBaseUrl()){
			stageBaseUrl = stageStorage.getBaseUrl().toString();
		}
		return stageBaseUrl;
	}

	/**
	 * Stores the field, then writes NAME_NFS only if the property set exists. A fresh build does
	 * not copy this field into the set, so a value set before the set is built stays only in the
	 * field.
	 */
	public void setNFS(String nfs) throws AssignmentException {
		_nfs=nfs;
		s_log.info("ProvisioningAssignmentStateImpl: inside setNFS"+nfs);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_NFS",nfs);
			s_log.info("ProvisioningAssignmentStateImpl: inside setNFS and the value is "+nfs);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}
	
	/**
	 * Same pattern under NAME_SELINUX; the properties-string constructor reads this key back into
	 * the field.
	 */
	public void setSELINUX(String selinux) throws AssignmentException {
		_selinux=selinux;
		s_log.info("ProvisioningAssignmentStateImpl: inside setSELINUX"+selinux);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_SELINUX",selinux);
			s_log.info("ProvisioningAssignmentStateImpl: inside setSELINUX and the value is "+selinux);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}
	
	/**
	 * Writes NAME_POSTSECTION when a set exists. As with the other text settings, a fresh build
	 * does not copy this field in.
	 */
	public void setPOSTSECTION(String postsection) throws AssignmentException {
		_postsection=postsection;
		s_log.info("ProvisioningAssignmentStateImpl: inside setPOSTSECTION"+postsection);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_POSTSECTION",postsection);
			s_log.info("ProvisioningAssignmentStateImpl: inside setPOSTSECTION and the value is "+postsection);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}
	
	/**
	 * Writes NAME_ORACLE_HOME_PATH, the same key the properties-string constructor reads back into
	 * this field.
	 */
	public void setOracleHomePath(String oracle_home_path) throws AssignmentException {
		_oracle_home_path=oracle_home_path;
		s_log.info("ProvisioningAssignmentStateImpl: inside setPOSTSECTION"+oracle_home_path);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_ORACLE_HOME_PATH",oracle_home_path);
			s_log.info("ProvisioningAssignmentStateImpl: inside setOracleHomePath and the value is "+oracle_home_path);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}
	
	
	/**
	 * Writes NAME_INITTAB only when a property set exists. The field alone is updated otherwise,
	 * and the value is logged at info level without a guard.
	 */
	public void setINITTAB(String inittab) throws AssignmentException {
		_inittab=inittab;
		s_log.info("ProvisioningAssignmentStateImpl: inside setINITTAB"+inittab);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_INITTAB",inittab);
			s_log.info("ProvisioningAssignmentStateImpl: inside setINITTAB and the value is "+inittab);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}
	
	/**
	 * Writes NAME_DISK; the string constructor fills _disk from this key, which keeps field and
	 * property paired.
	 */
	public void setDisk(String disk) throws AssignmentException {
		_disk=disk;
		s_log.info("ProvisioningAssignmentStateImpl: inside setDisk"+disk);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_DISK",disk);
			s_log.info("ProvisioningAssignmentStateImpl: inside setDisk and the value is "+disk);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}


	/**
	 * Writes NAME_FIREWALL when a set exists; a PropertyException is logged and rethrown wrapped,
	 * after the field has already changed.
	 */
	public void setFIREWALL(String firewall) throws AssignmentException{
	_firewall=firewall;
	s_log.info("ProvisioningAssignmentStateImpl: inside setFIREWALL"+firewall);
	if (null!=_properties){
	try {
		_properties.setFromString("NAME_FIREWALL",firewall);
		s_log.info("ProvisioningAssignmentStateImpl: inside setFIREWALL and the value is "+firewall);
	} catch (PropertyException e) {
		s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
		throw new AssignmentException(e);
	}
	}
	 
	}

	/**
	 * Writes NAME_SYSCTL. If the property write fails, the field has already been set and is not
	 * restored.
	 */
	public void setSYSCTL(String sysctl) throws AssignmentException{
			_sysctl=sysctl;
			s_log.info("ProvisioningAssignmentStateImpl: inside setSYSCTL"+sysctl);
			if (null!=_properties){
			try {
				_properties.setFromString("NAME_SYSCTL",sysctl);
				s_log.info("ProvisioningAssignmentStateImpl: inside setSYSCTL and the value is "+sysctl);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
				}
			 }
			 
	}

	/**
	 * Writes NAME_NTP, the key the properties-string constructor reads into _ntp.
	 */
	public void setNTP(String ntp) throws AssignmentException{
		_ntp=ntp;
		s_log.info("ProvisioningAssignmentStateImpl: inside setNTP"+ntp);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_NTP",ntp);
			s_log.info("ProvisioningAssignmentStateImpl: inside setNTP and the value is "+ntp);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
		}
	}

	/**
	 * Writes NAME_NIS when a set exists. Without one, only the field holds the value.
	 */
	public void setNIS(String nis) throws AssignmentException{
		_nis=nis;
		s_log.info("ProvisioningAssignmentStateImpl: inside setNIS"+nis);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_NIS",nis);
			s_log.info("ProvisioningAssignmentStateImpl: inside setNIS and the value is "+nis);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
			}
		 }
		 
	}

	/**
	 * Writes NAME_ENABLE_SUDO; the value is passed as text unchanged, with no check on its
	 * content.
	 */
	public void setEnableSudo(String val) throws AssignmentException {
		_enable_sudo=val;
		s_log.info("ProvisioningAssignmentStateImpl: inside setEnableSudo");
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_ENABLE_SUDO", val);
			s_log.info("ProvisioningAssignmentStateImpl: inside setEnableSudo and the value is "+val);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
	 }
	
	}

  /**
   * Writes NAME_AGENT_INSTALL_USER when a property set exists.
   */
  public void setAgentInstallUser(String usr) throws AssignmentException {
		_agent_install_user=usr;
		s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallUser"+usr);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_AGENT_INSTALL_USER",usr);
			s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallUser and the value is "+usr);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
	 }

  }

  /**
   * Writes NAME_BOOT_PROP. Unlike its neighbours this setter does not log, so a failure is wrapped
   * without an error log entry.
   */
  public void setBootProp(String prop) throws AssignmentException {
	  _boot_prop=prop;
	  if (null!=_properties){
		  try {
			  _properties.setFromString("NAME_BOOT_PROP",prop);
		   } catch (PropertyException e) {
			   throw new AssignmentException(e);
		   }
	     }
  }
	
  /**
   * Writes NAME_AGENT_INSTALL_GROUP, paired with the agent user and location setters around it.
   */
  public void setAgentInstallGroup(String grp) throws AssignmentException  {
		_agent_install_group=grp;
		s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallGroup"+grp);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_AGENT_INSTALL_GROUP",grp);
			s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallGroup and the value is "+grp);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
	 }

  }
  
  /**
   * Writes NAME_AGENT_INSTALL_LOC when a property set exists.
   */
  public void setAgentInstallLoc(String loc) throws AssignmentException  {
		_agent_install_loc=loc;
		s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallLoc"+loc);
		if (null!=_properties){
		try {
			_properties.setFromString("NAME_AGENT_INSTALL_LOC",loc);
			s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallLoc and the value is "+loc);
		} catch (PropertyException e) {
			s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
			throw new AssignmentException(e);
		}
	 }

  }

  /**
   * Writes NAME_AGENT_INSTALL_RPM_PATH; the field is set first, so it keeps the new value even if
   * the property write fails.
   */
  public void setAgentInstallRPMPath(String path) throws AssignmentException {  
	  _agent_install_rpm_path=path;
	  s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallRPMPath"+path);
	  if (null!=_properties)
	  {
		  try {
			  _properties.setFromString("NAME_AGENT_INSTALL_RPM_PATH", path);
			  s_log.info("ProvisioningAssignmentStateImpl: inside setAgentInstallRPMPath and the value is "+path);
			  } catch (PropertyException e) {
				  s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				  throw new AssignmentException(e);
			  }
	  }
  }
    
  /**
   * The int is stored as decimal text; for example 4 becomes "4", which the properties-string
   * constructor turns back into 4 with Integer.parseInt.
   */
  public void setNumNICs(int numNICs) throws AssignmentException
	{
	  	_numnics=numNICs;
	  	s_log.info("ProvisioningAssignmentStateImpl: inside setNumNICs"+numNICs);
		if (null!=_properties)
		{
			try {
				_properties.setFromString("NAME_NO_OF_NICS", String.valueOf(numNICs));
				s_log.info("ProvisioningAssignmentStateImpl: inside setNumNICs and the value is "+numNICs);
			} catch (PropertyException e) {
				s_log.error("ProvisioningAssignmentStateImpl:PropertyException is ",e);
				throw new AssignmentException(e);
			}
		}
   }
  
}
