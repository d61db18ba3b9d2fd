/*
 * Links an image component to the newest version of an OS component found by name, then saves the
 * image with a success job status. executeProvisioningCommand reads five string parameters and
 * hands them to addComponentsToImage. That method gets a component manager and picks the
 * highest-versioned name match through getLatestVersion. It then loads the stage-directory
 * component and the image's editable state, and clears two stage-directive references. Each
 * reference id in DEFAULT_IMAGE_REFS is pointed at the OS component via setComponentRefs before
 * updateComponent is called. Every exit writes a message to the command manager and returns a
 * two-element int array; a failure before updateComponent returns early without calling it.
 */
package oracle.sysman.emgc.provision.jobs.commands;

import java.util.HashMap;

import oracle.sysman.emSDK.job.CommandManager;
import oracle.sysman.emSDK.util.jdk.VersionUtil;
import oracle.sysman.emdrep.jobs.commands.CommandHelper;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.JobStatusType;
import oracle.sysman.emgc.provision.component.ReferenceDef;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.properties.PropertyException;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.properties.PropertySetter;
import oracle.sysman.emgc.provision.context.ProvisionContext;

import org.apache.log4j.Category;

public class AddComponentsToImageCommand extends AbstractProvisioningCommand {

    /**
     * Obtained once for the class; a fresh component manager is requested from it on every run of
     * addComponentsToImage.
     */
    private static final ComponentManagerFactory COMP_FACTORY = ComponentManagerFactory.getInstance();

    /**
     * Keys looked up in the command parameter map; the value under linuxos_name is used as a
     * search name pattern rather than parsed as a URN.
     */
    protected static final String IMAGE_URN_PARAM = "image_urn";
    protected static final String LINUXOS_URN_PARAM = "linuxos_name";
    protected static final String STAGEIMAGEDIR_URN_PARAM = "stageimagedir_urn";
    protected static final String TARGETNAME_PARAM = "targetName";
    protected static final String TARGETTYPE_PARAM = "targetType";
    protected static final String SUCESSSTATUS_PARAM = "successStatus";
    protected static final String FAILURESTATUS_PARAM = "failureStatus";
    protected static final String USERNAME_PARAM = "username";
    protected static final String PASSWORD_PARAM = "password";
    
    protected static final String MIMETYPE = "application/x-tar";
    /**
     * The values read under these two keys decide which OS reference id addComponentsToImage
     * writes into DEFAULT_IMAGE_REFS[0].
     */
    protected static final String DEFAULT_OS_TYPE_PARAM = "OS_Type";
    protected static final String SUB_OS_TYPE_PARAM = "SUB_OS_Type";

    
    private static final Category s_log =
            Category.getInstance("oracle.sysman.emgc.provision.jobs.commands.AddComponentsToImageCommand");
    
    // Reference ids set on the image; the first entry is switched according to the OS type.
    String[] DEFAULT_IMAGE_REFS = { ReferenceDef.REF_OS_COMPONENT.toString() };
	  
    /**
     * Returns {5, 0} once the image state has been updated. Otherwise the first failing step logs
     * the exception, writes a localized message and the exception text, and returns its own pair:
     * {4, 21} for the component manager, {4, 23} for lookups, and {3, 23} for reference or
     * property errors. Both OS type strings must be non-null because equals is called on them
     * directly.
     */
    public int[] addComponentsToImage(
                                        CommandManager manager,
                                        String imageURNStr,
                                        String linuxosURNStr,
                                        String imageDirURNStr,
                                        String defaultOSTypeStr,
                                        String sub_OS_Type) {
        
    	// The checks run in order, so a sub type of "OEL" overrides "Suse": "Suse" with "OEL"
    	// leaves REF_OEL_OS_COMPONENT. The array is an instance field, so a value written here
    	// stays for later calls on the same object until another check overwrites it.
    	if(defaultOSTypeStr.equals("Suse")){
        	DEFAULT_IMAGE_REFS[0] = ReferenceDef.REF_SUSE_OS_COMPONENT.toString();
        }
        
    	if(sub_OS_Type.equals("OEL"))
    	{
    		DEFAULT_IMAGE_REFS[0] = ReferenceDef.REF_OEL_OS_COMPONENT.toString();
    	
    	}
        
    	
        if (s_log.isDebugEnabled()) {
            s_log.debug("addComponentsToImage: inside addComponentsToImage");
        }
        ComponentManager compManager = null;
        URN linuxOSURN;
        try {
            compManager = COMP_FACTORY.getComponentManager();
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage:Error in getting component manager: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETCOMPMANAGER.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 21 };
        }
        
        Component linuxOSComp;
        try {
            // The name pattern can match several versions of the component; getLatestVersion keeps
            // the highest, and its URN is used to load the full component.
            ComponentSearchCriteria searchCrit = new ComponentSearchCriteria();
            searchCrit.setNamePattern(linuxosURNStr);
            ComponentSummary[] components = compManager.findComponents(searchCrit);
            ComponentSummary latestSummary = getLatestVersion(components);
            linuxOSURN = latestSummary.getUrn();
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage:Error occured in the process of getting Component URN: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETLINUXOSURN.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        // findComponents yields summaries only; the full Component is needed later for its URN and
        // configuration properties.
        try {
            linuxOSComp = compManager.getComponent(linuxOSURN);
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage:Error while getting component from URN: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETLINUXOSCOMPFROMURN.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        URN imageDirURN;
        Component imageDirURNComp;
        try {
            // Both parsing and loading the stage directory URN end with {4, 23} on failure, each
            // with its own localized message.
            imageDirURN = URN.fromString(imageDirURNStr);
        } catch (UrnException e) {
            s_log.error("addComponentsToImage:Error in forming URN: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETDEFAULTIMAGESDURN.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        try {
            imageDirURNComp = compManager.getComponent(imageDirURN);
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage:Error while getting component from URN: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETDEFAULTIMAGESDURN.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        URN imageURN;
        try {
            imageURN = URN.fromString(imageURNStr);
        } catch (UrnException e) {
            s_log.error("addComponentsToImage:Error in forming URN: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETDEFAULTIMAGESURN.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        ComponentState compState;
        try {
            // The editable state fetched here receives all reference and status changes below and
            // is the object passed to updateComponent.
            compState = compManager.getComponentState(imageURN);
            
            // clean up stage directive - they are to be empty.
            ReferenceState[] directiveRefs = compState.getReferences();
            // Each reference named "Default OS Stage Directives" or "Default Image Stage
            // Directives" gets a null target; every other reference keeps its current target.
            for (int i = 0; i < directiveRefs.length; i++) {
                if (directiveRefs[i].getReferenceName(null).equals("Default OS Stage Directives") ||
                    directiveRefs[i].getReferenceName(null).equals("Default Image Stage Directives")) {
                    directiveRefs[i].setReferencedItemUrn(null);
                }
            }
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage:Error in getting Component State: error is ", e);
            CommandHelper.writeOutput(manager, JobsRsrc.ERR_GETIMAGESSTATE.localize());
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 4, 23 };
        }
        
        
        // set the references in the compState 
        try {
            // components[i] is paired with DEFAULT_IMAGE_REFS[i]; both hold one entry, so the
            // single OS reference id is bound to linuxOSComp.
            Component[] components =
                { linuxOSComp};
            for (int i = 0; i < DEFAULT_IMAGE_REFS.length; i++) {
                setComponentRefs(DEFAULT_IMAGE_REFS[i], components[i], compState);
            }
            //set the job status of the default image component.
            compState.setJobStatus(JobStatusType.SUCCESS);
            // Runs only after every reference and the job status have been set on compState, so an
            // exception from setComponentRefs skips this call.
            compManager.updateComponent(compState, false, false);
        } catch (ComponentException e) {
            s_log.error("addComponentsToImage: error adding references to the default image", e);
            CommandHelper.writeOutput(manager, e.getMessage());
            return new int[] { 3, 23 };
        } catch (PropertyException err) {
            s_log.error("addComponentsToImage: error adding references to the default image. Error setting properties",
                        err);
            CommandHelper.writeOutput(manager, err.getMessage());
            return new int[] { 3, 23 };
        }
        // On success the localized info text is followed directly by the image's display name.
        CommandHelper.writeOutput(manager, JobsRsrc.INFO_ADDREFTODEFIMG.localize() + compState.getDisplayName());
        return new int[] { 5, 0 };
    }
    
    /**
     * Returns the component with the highest numeric version among the given components.
     */
    private ComponentSummary getLatestVersion(ComponentSummary[] components) {
        if (s_log.isDebugEnabled()) {
            s_log.debug("getLatestVersion: inside getLatestVersion");
        }
        // Starting from "0", a summary replaces the current best only when compareVersions reports
        // its version strictly greater. With versions 1.0, 2.0, 2.0 the summary at index 1 wins.
        // An empty array, or one where no version exceeds "0", returns null.
        int size = components.length;
        ComponentSummary component;
        ComponentSummary latestVerComponent = null;
        String latestVerNumber = "0";
        String version = null;
        for (int i = 0; i < size; i++) {
            component = components[i];
            version = component.getVersion();
            if (VersionUtil.compareVersions(version, latestVerNumber) > 0) {
                latestVerNumber = version;
                latestVerComponent = component;
            }
        }
        return latestVerComponent;
    }
    
    /**
     * Looks up the reference by id on the parent state, targets it at the referred component's
     * URN, and seeds the reference's configuration properties from that component. Exceptions from
     * these calls are thrown to addComponentsToImage, which maps them to {3, 23}.
     */
    private void setComponentRefs(
                                   String refId,
                                   Component referredComponent,
                                   ComponentState parentComponentState) throws ComponentException, PropertyException {
        if (s_log.isDebugEnabled()) {
            s_log.debug("setComponentRefs: inside setComponentRefs");
        }
        ReferenceState refState = parentComponentState.getReference(refId);
        refState.setReferencedItemUrn(referredComponent.getUrn());
        
        // now set the configuration properties for this reference
        // using the reference definitions and the referred
        // component
        PropertyGetter configProps = referredComponent.getFullConfigurationProperties();
        PropertySetter initialRefProps = null;
        // Without configuration properties, an empty property set is built from the component's
        // full property dictionary. Otherwise a deep copy is taken, so later edits to the
        // reference's properties do not act on the component's own property object.
        if (null == configProps) {
            initialRefProps = referredComponent.getFullPropertyDictionary().newProperties();
        } else {
            initialRefProps = configProps.getDeepCopy();
        }
        refState.setConfigurationProperties(initialRefProps);
    }
    
    /**
     * Retrieves the parameters from the command parameters and then calls the business logic method.
     */
    @Override
    protected final int[] executeProvisioningCommand(String commandName,
                                                     HashMap commandParameters,
                                                     CommandManager manager,
                                                     ProvisionContext context) {
        if (s_log.isDebugEnabled()) {
            s_log.debug("executeProvisioningCommand: inside executeProvisioningCommand");
        }
        // One-slot holder passed to getStringParam; whenever a lookup returns null, output[0] is
        // written to the manager before returning.
        String[] output = new String[1];
        
        String image_urn = null;
        // Parameters are checked in this order, and the first one that comes back null aborts with
        // {3, 1} before any component work starts.
        if ((image_urn = CommandHelper.getStringParam(commandParameters, IMAGE_URN_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:image_urn not found " + IMAGE_URN_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }
        
        // Now get the linux OS name from the command parameters
        String linuxos_urn = null;
        if ((linuxos_urn = CommandHelper.getStringParam(commandParameters, LINUXOS_URN_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:linuxos_urn not found: " + LINUXOS_URN_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }
        
        // Now get the imageDirURN input from the command parameters
        String imagedir_urn = null;
        if ((imagedir_urn = CommandHelper.getStringParam(commandParameters, STAGEIMAGEDIR_URN_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:stageimagedir_urn not found: " + STAGEIMAGEDIR_URN_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }        
    
        String default_os_type = null;
        if ((default_os_type = CommandHelper.getStringParam(commandParameters, DEFAULT_OS_TYPE_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:default_os_type not found: " + DEFAULT_OS_TYPE_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }
        
        String sub_OS_Type = null;
        if ((sub_OS_Type = CommandHelper.getStringParam(commandParameters, SUB_OS_TYPE_PARAM, output)) == null) {
            s_log.error("executeProvisioningCommand:sub_os_type not found: " + SUB_OS_TYPE_PARAM);
            s_log.error("executeProvisioningCommand: Aborting, insufficient params");
            CommandHelper.writeOutput(manager, output[0]);
            return new int[] { 3, 1 };
        }
        
        // Any exception escaping addComponentsToImage is logged, its message is written to the
        // manager, and {3, 23} is returned instead of letting it propagate.
        try {
            return addComponentsToImage(manager,           		
                                    image_urn,
                                    linuxos_urn,
                                    imagedir_urn,
                                    default_os_type,
                                    sub_OS_Type);
        } catch (Exception e1) {
            s_log.error("executeProvisioningCommand: Error in  adding  components to image:", e1);
            CommandHelper.writeOutput(manager, e1.getMessage());
            return new int[] { 3, 23 };
        }
    }
}
