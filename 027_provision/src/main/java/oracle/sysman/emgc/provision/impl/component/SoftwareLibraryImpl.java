/*
 * Adapts a software library service to the provisioning component model: components map onto
 * library entities, categories onto library directories, and references onto library references,
 * with URNs carrying the guid and revision used to look each one up. Writes go through
 * setLibraryEntityFromComponentState, which copies a component state onto an entity, and then
 * through saveEntity or updateEntity. These check the entity, persist it and recompute its READY
 * or INCOMPLETE status from its job, upload and configuration properties. A library context must
 * be set before any call that needs the caller's user name. Category display paths are cached in a
 * static map shared by every instance and cleared whenever a category is updated or a directory is
 * deleted. Search results are wrapped in summaries that either copy an entity eagerly or, for
 * quick searches, read the remaining parameters lazily through their own library service.
 */
package oracle.sysman.emgc.provision.impl.component;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emgc.provision.ProvisionRsrc;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchCriteria;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSearchResults;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSummary;
import oracle.sysman.emgc.provision.component.Component;
import oracle.sysman.emgc.provision.component.ComponentCategory;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentRuntimeException;
import oracle.sysman.emgc.provision.component.ComponentSearchCriteria;
import oracle.sysman.emgc.provision.component.ComponentState;
import oracle.sysman.emgc.provision.component.ComponentSubtype;
import oracle.sysman.emgc.provision.component.ComponentSummary;
import oracle.sysman.emgc.provision.component.ComponentType;
import oracle.sysman.emgc.provision.component.ComponentTypeMetadata;
import oracle.sysman.emgc.provision.component.ConfiguredStatusType;
import oracle.sysman.emgc.provision.component.Describeable;
import oracle.sysman.emgc.provision.component.JobStatusType;
import oracle.sysman.emgc.provision.component.MaturityType;
import oracle.sysman.emgc.provision.component.Reference;
import oracle.sysman.emgc.provision.component.ReferenceState;
import oracle.sysman.emgc.provision.component.SoftwareLibDirSpaceUsageDetails;
import oracle.sysman.emgc.provision.component.SoftwareLibraryDirDetails;
import oracle.sysman.emgc.provision.component.StateType;
import oracle.sysman.emgc.provision.component.UploadStatusType;
import oracle.sysman.emgc.provision.component.properties.PropertyDictionary;
import oracle.sysman.emgc.provision.component.properties.PropertyGetter;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManager;
import oracle.sysman.emgc.provision.component.spi.ComponentSubtypeManagerFactory;
import oracle.sysman.emgc.provision.context.ProvisionContext;
import oracle.sysman.emgc.provision.context.ProvisioningRequest;
import oracle.sysman.emgc.provision.impl.component.properties.BasePropDictImpl;
import oracle.sysman.emgc.provision.impl.component.properties.BasePropSetterImpl;
import oracle.sysman.emgc.provision.util.ResourceKey;
import oracle.sysman.eml.swlib.ArchiveDetails;
import oracle.sysman.eml.swlib.Directory;
import oracle.sysman.eml.swlib.LibraryContext;
import oracle.sysman.eml.swlib.LibraryEntity;
import oracle.sysman.eml.swlib.LibraryReference;
import oracle.sysman.eml.swlib.LibraryService;
import oracle.sysman.eml.swlib.LibraryServiceFactory;
import oracle.sysman.eml.swlib.LibraryUtil;
import oracle.sysman.eml.swlib.bitstore.ArchiveSpaceCheckResult;
import oracle.sysman.eml.swlib.exception.LibraryException;

import org.apache.log4j.Category;

/**
 * This class provides the implementation of a generic SoftwareLibrary.  Type specific operations are not performed here.
 */
@Deprecated
public class SoftwareLibraryImpl
{
    /**
     * URN factory for the component model
     */
    private static final ComponentURNFactory URN_FACTORY = ComponentURNFactory.getInstance();

    /**
     * Metadata factory for the component model
     */
    private static final ComponentSubtypeManagerFactory METADATA_FACTORY = ComponentSubtypeManagerFactory
            .getInstance();

    /**
     * Document key for internal properties dictionary
     */
    static final String DICT_XML_DOC_KEY = "dictionary";

    /**
     * Document key for property setter
     */
    static final String PROP_XML_DOC_KEY = "properties";

    /**
     * file name key
     */
    static final String FILE_NAME_KEY = "filename";
    
    /**
     * product type key 
     */
    static final String PROD_TYPE_KEY = "ProductType";
    
    /**
     * product family key
     */
    static final String PROD_FAMILY_KEY = "ProductFamily";
    
    /**
     * release key
     */
    static final String RELEASE_KEY = "Release";
    
    /**
     * platform key
     */
    static final String PLATFORM_KEY = "Platform";
    
    /**
     * language key
     */
    static final String LANGUAGE_KEY = "Language";
   
    /** product id key */
    static final String PROD_ID_KEY = "ProductId";

    /**
     * cacheable key
     */
    static final String CACHEABLE_KEY = "cacheable";

    /**
  	 * configure status key
	 */
    static final String CONFIGURED_KEY = "configure_status";

    /**
  	 * job execution id key
	 */
    static final String JOB_EXEC_ID_KEY = "jobExecId";

	/**
  	 * upload status key
	 */
    static final String UPLOAD_STATUS_KEY = "upload_status";
     
    /**
  	 * job status key
	 */
    static final String JOB_STATUS_KEY = "job_status";
    
    /**
  	 * uploadRequired key
	 */
    static final String UPLOAD_REQUIRED_KEY = "uploadRequired";
    
    /** Mapping from library status to state code */
    private static final int[] LIB_STATUS_TO_STATE_CODE = new int[] { 0, 1, 2, 3, 4 };

    /** logging */
    static final Category LOGGER = Category
            .getInstance(SoftwareLibraryImpl.class.getName());

    /** Mapping from state code to library status */
    private static final int[] STATE_CODE_TO_LIB_STATUS = new int[] { 0, 1, 2, 3, 4 };

    /** The library service reference to which this class will delegate */
    private final LibraryService _libraryService;

    /** The library context used to write objects in the Software Library. */
    private LibraryContext _libraryContext;
    
    /**
     * Cache of display paths keyed by URN string and locale, shared by all instances; entries are
     * filled by constructDirPath and cleared when a category is updated or deleted.
     */
    private static Map dirUrnPathMap = Collections.synchronizedMap(new HashMap());

    // ##########################################################################
    // / CONSTRUCTORS
    // ##########################################################################

    /**
     * Creates a new software library that delegates to a library service obtained from the factory.
     * 
     * @throws NullPointerException
     *             if no library service is available
     */
    SoftwareLibraryImpl()
    {
        // The field is final and every library operation below delegates to it, so a null service
        // is rejected here at once rather than surfacing later as an unrelated failure.
        _libraryService = LibraryServiceFactory.createLibraryService();
        if (null == _libraryService) { throw new NullPointerException("libraryService"); }
    }

    // ##########################################################################
    // ## PUBLIC METHODS
    // ##########################################################################

    /**
     * Sets the library context.
     * 
     * @param context
     *            the library context to use for this library.
     */
    void setLibraryContext(LibraryContext context)
    {
        // The same context is kept locally, for getCallerUsername and createLibraryEntity, and is
        // also handed to the service, so both sides act for the same caller. Call this before any
        // save, since beforeSave, setLibraryEntityFromComponentState and setEntityData all stamp
        // the revision author from it.
        _libraryContext = context;
        _libraryService.setLibraryContext(_libraryContext);
    }

    /**
     * Reads the user name from the library context. Until setLibraryContext has been called the
     * context field is null and this throws NullPointerException, which every save path reaches
     * through beforeSave.
     */
    String getCallerUsername()
    {
        return _libraryContext.getCallerUsername();
    }

    // ##########################################################################
    // ### SOFTWARE LIBRARY CONCRETE IMPLEMENTATION
    // ##########################################################################

    //package visible for Facade
    ComponentCategory getRootCategory() throws ComponentException
    {
        //root is not cached, a new instance is created on each call
        return new RootCategory(this, getCallerUsername());
    }

    //package visible for Facade
    LibraryEntity getLibraryEntity(URN urn) throws ComponentException
    {
        // Resolves a component URN to the stored entity of that exact revision; only a
        // ComponentURN carries the revision, so other URN kinds are rejected. The catch below
        // takes every Exception, so the type and not-found errors raised inside the try are also
        // re-wrapped as ERR_RETRIEVING_COMPONENT with the original as cause. Only the null check
        // escapes unwrapped, and a successful return is never null.
        if (null == urn) { throw new ComponentException(CompImplRsrc.ERR_NULL_URN); }
        LibraryEntity libraryEntity = null;
        try
        {
            if (!(urn instanceof ComponentURN)) { throw new ComponentException(
                    ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] { UrnRsrc.URN_COMPONENT_TYPE,
                            urn.getUrnType() }); }
            String id = urn.getGuid();
            // The guid identifies the item across revisions and the version picks one revision, so
            // two URNs that differ only in version return different entities.
            String revision = ((ComponentURN) urn).getVersion();
            libraryEntity = _libraryService.getEntity(id, revision);
            if (null == libraryEntity) { throw new ComponentException(
                    CompImplRsrc.ERR_COMP_NOT_FOUND, new Object[] { urn }); }
            return libraryEntity;
        }
        catch (Exception ex)
        {
            // The localized message is logged together with the original exception before the
            // wrapping exception is thrown.
            LOGGER.error(CompImplRsrc.ERR_RETRIEVING_COMPONENT.localize(new Object[] { urn }), ex);
            throw new ComponentException(CompImplRsrc.ERR_RETRIEVING_COMPONENT,
                    new Object[] { urn }, ex);

        }
    }
    
    protected String getValue(byte[] encryptedValue) throws ComponentException
    {
    	try{
    	// Delegates decryption of a stored secret value to the library service; a LibraryException
    	// is logged and rethrown as a ComponentException with the library error as cause.
    	return _libraryService.getValue(encryptedValue);
    	}catch(LibraryException e)
        {
        	LOGGER.error("Error occurred while retrieving clear text value of encrypted string",e);
        	throw new ComponentException(e);
        }
    	
    }
    
    private Component setConfigured(Component comp) throws ComponentException
    {
    // Components without a URN are returned unchanged. Otherwise the stored component is reloaded
    // and turned into a state, and the configured status is set to complete only when validation
    // passes. The update below runs either way, and its afterSave pass may move the status to
    // READY once isComplete holds.
    if (comp.getUrn() != null)
    	{
        	ComponentState compState = new ComponentState(getComponent(comp.getUrn()));
        	if(compState.validateComponent(null).isValid())
        		compState.setConfigured(ConfiguredStatusType.getComplete().getKey().toString());
        	//no revision upgrade on this update, no modification for binary data
        	comp = updateComponent(compState, false, false);
    	}
    	return comp;
    	
    }
    
 
    /**
     * create a new component from the passed state.
     */
    public Component newComponent(ComponentState state) throws ComponentException
    {
        // The entity is created unsaved and owned by the current caller. The state is then copied
        // onto it with isUploadToBeDone false, so the properties document is written only when the
        // property setter reports a change.
        LibraryEntity entity = createLibraryEntity();
        entity = setLibraryEntityFromComponentState(state, entity,false); //never upload binary data to new components
        // The value returned by saveEntity is not assigned back, so the component built below
        // wraps the instance that was passed in.
        saveEntity(entity);

        if (LOGGER.isInfoEnabled())
        {
            LOGGER.info(CompImplRsrc.INFO_CREATED_NEW_COMPONENT.localize(new Object[] {
                    entity.getName(), getKeyOrName(entity.getDirectory().getName()) }));
        }
        return getComponentFromLibraryEntity(entity);
    }

    /**
     * updates a component with updated attributes from the state allowing specification of whether uploading binary data to the new
     * revision of the component to be created is to be flagged or not.
     */
    public Component updateComponent(ComponentState state, boolean letRevisionUpgrade, boolean isUploadToBeDone)
            throws ComponentException
    {
        //Always set to lowest value so that new Revisions will actually start out as incomplete.
        //The setting of the correct value will not occur until someone calls setMaturity.
        state.setMaturity(MaturityType.getLowest());

        // The entity is loaded fresh, so fields the state does not overwrite keep their stored
        // values. These include references that checkEntityRef finds unchanged and documents whose
        // state reports no change.
        URN urn = state.getUrn();
        LibraryEntity entity = getLibraryEntity(urn);

        entity = setLibraryEntityFromComponentState(state, entity, isUploadToBeDone);
        // letRevisionUpgrade goes straight to the library's updateEntity, which decides whether a
        // new revision is created. afterSave then compares the revision before and after the call
        // to choose how the status is recomputed.
        updateEntity(entity, letRevisionUpgrade);
        return getComponentFromLibraryEntity(entity);
    }

    /**
     * Saves a new entity in library and assigns to it the latest revision. It configures the status.
     * 
     * @param entity
     *            entity to be updated
     * @return entity with revision
     */
    LibraryEntity saveEntity(LibraryEntity entity) throws ComponentException
    {
        // Names are turned into resource keys where possible, so the info and error messages can
        // localize them. They are computed before the try so that the catch block can reuse them.
        final Object lName = getKeyOrName(entity.getName());
        final Object lParent = getKeyOrName(entity.getDirectory().getName());
        try
        {
            beforeSave(entity);
            // The revision before the save is kept so afterSave can tell whether the library
            // assigned a different revision, which changes how setState picks the status.
            String oldVersion = entity.getRevision();
            entity = _libraryService.saveEntity(entity);
            // Runs after the library has persisted the entity; if the recomputed status differs,
            // afterSave writes the entity a second time without a revision upgrade. Only
            // LibraryException becomes ERR_SAVING_COMPONENT, so a ComponentException from
            // beforeSave passes through unchanged.
            afterSave(entity,oldVersion);
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info(CompImplRsrc.INFO_SAVED_COMPONENT.localize(new Object[] { lName,
                        lParent }));
            }
            return entity;
        }
        catch (LibraryException ex)
        {
            LOGGER.error(CompImplRsrc.ERR_SAVING_COMPONENT.localize(new Object[] { lName, lParent }), ex);
            throw new ComponentException(CompImplRsrc.ERR_SAVING_COMPONENT,
                    new Object[] { lName, lParent }, ex);
        }
    }

    /**
     * Saves a new revision for entity into the library. It configures the status.
     * 
     * @param entity
     *            entity to be updated
     * @param upgradeRevision
     * 			  whether a new revision is to be created 
     * @return entity with revision
     */
    LibraryEntity updateEntity(LibraryEntity entity, boolean upgradeRevision) 
            throws ComponentException
    {
    	// Same sequence as saveEntity, except that the library's updateEntity is used and is told
    	// whether to upgrade the revision. The revision captured before the call lets setState
    	// treat a changed revision as a fresh one.
    	final Object lName = getKeyOrName(entity.getName());
        final Object lParent = getKeyOrName(entity.getDirectory().getName());
        try
        {
        	beforeSave(entity);
            String oldVersion = entity.getRevision();
            entity = _libraryService.updateEntity(entity, upgradeRevision);
            afterSave(entity, oldVersion);
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info(CompImplRsrc.INFO_UPDATED_COMPONENT.localize(new Object[] { lName,
                        lParent }));
            }
            return entity;
        }
        catch (LibraryException ex)
        {
            LOGGER.error(CompImplRsrc.ERR_SAVING_COMPONENT.localize(new Object[] { lName, lParent }), ex);
            throw new ComponentException(CompImplRsrc.ERR_SAVING_COMPONENT,
                    new Object[] { lName, lParent }, ex);
        }
    }

    /**
     * Do a few specific checks before saving to give meaningful error messages, and set the revision author.
     * 
     * @param entity
     *            entity to be saved
     * @throws ComponentException
     *             if the entity has no name, owner or parent
     */
    private void beforeSave(LibraryEntity entity) throws ComponentException
    {
        // The checks run in the order name, owner, directory, so the first missing attribute
        // decides the message. The revision author is overwritten with the current caller on every
        // save, whatever the state supplied.
        String name = entity.getName();
        if (null == name) { throw new ComponentException(CompImplRsrc.ERR_ENTITY_MUST_HAVE_NAME); }
        if (null == entity.getOwner()) { throw new ComponentException(
                CompImplRsrc.ERR_ENTITY_MUST_HAVE_OWNER, new Object[] { name }); }
        Directory parent = entity.getDirectory();
        if (null == parent) { throw new ComponentException(
                CompImplRsrc.ERR_ENTITY_MUST_HAVE_PARENT, new Object[] { name }); }
        entity.setRevisionAuthor(getCallerUsername());
    }

    /**
     * Do post save checks and mark entity as ready if it is complete else set its status as INCOMPLETE
     * 
     * @param entity
     *            entity to be checked
     * @throws LibraryException
     */
    private void afterSave(LibraryEntity entity , String oldVersion)
            throws LibraryException
    {
        // The status is captured after the library save and compared after setState, so the extra
        // updateEntity call happens only when the status really changes, for example INCOMPLETE to
        // READY after an upload finishes. Before that, the entity's encrypted secret value map is
        // copied into its encrypted secret properties. The second write never upgrades the
        // revision, and its result is kept only in the local variable.
        final int oldStatus = entity.getStatus();
        entity.setEncryptedSecretProperties(entity.getEncryptedSecretValueMap());
        setState(entity, oldVersion);
        
        if (oldStatus != entity.getStatus()) entity = _libraryService.updateEntity(entity, false);
        
    }

    /**
     * Sets the status of entity
     * 
     * @param entity
     *            entity whose state needs to be set
     */
    private void setState(LibraryEntity entity, String oldVersion)
    {
        // When oldVersion equals the current revision, an INCOMPLETE entity that is now complete
        // moves to READY and any other status is left alone. When the revision changed, or there
        // was no previous revision, a complete entity becomes READY. The exception is a type
        // string containing _DefaultImage but not OVS, such as T_DefaultImage, which is set to
        // INCOMPLETE even when complete. An incomplete entity always becomes INCOMPLETE.
        if (isComplete(entity))
        {
            //Uploading not required or required & uploaded
        	
            if(oldVersion != null && entity.getRevision().equals(oldVersion)){
            	if(getEntityStatusFromStateType(StateType.INCOMPLETE) == entity.getStatus()){
            		entity.setStatus(getEntityStatusFromStateType(StateType.READY));
            	}
            }else{
            	String type_entity = entity.getType();
                if(type_entity.indexOf("_DefaultImage") != -1 && type_entity.indexOf("OVS") == -1) {
                	entity.setStatus(getEntityStatusFromStateType(StateType.INCOMPLETE));
                }else
            	    entity.setStatus(getEntityStatusFromStateType(StateType.READY));
            }

        }
        else
        {
            entity.setStatus(getEntityStatusFromStateType(StateType.INCOMPLETE));
        }

    }

    /**
     * Determine if entity is complete based on job status, upload status, configuration status and upload required flag. All of the
     * above status' have to be either success, uploaded successfully or complete respectively.
     * 
     * @param entity
     *            entity whose status is to be determined
     * @return true if complete else false
     */
    private boolean isComplete(LibraryEntity entity) 
    {
        //Check job status
	
        String jobStatus = entity.getRevProperty(JOB_STATUS_KEY) == null ? null : entity
                .getRevProperty(JOB_STATUS_KEY);
        
        // A missing job status or upload status reads as null and raises no objection in the first
        // two checks.
        final String uploadStatus = entity.getRevProperty(UPLOAD_STATUS_KEY) == null ? null : entity.getRevProperty(UPLOAD_STATUS_KEY);
        
        // The rules run in order. A job status other than SUCCESS fails, and an upload still in
        // progress fails. Then the configured status must equal complete, and if the
        // uploadRequired flag is true the upload status must be done. Example: job SUCCESS, no
        // upload status, configured complete and uploadRequired "false" give true; the same entity
        // with uploadRequired "true" gives false, because no done upload status is recorded.
        if (jobStatus != null && !JobStatusType.SUCCESS.getKey().toString().equals(jobStatus))
        {
            //Failure 
            return false;
        }
        
        //Check upload status
         if (uploadStatus != null && uploadStatus.equals(UploadStatusType.getProgress().getKey().toString()))
         {
        	 //Failure
             return false;
         }
         //Check configuration status
         final String configured = entity.getRevProperty(CONFIGURED_KEY);
         // The configure_status revision property and the uploadRequired property are both
         // dereferenced without null checks, so entities reaching this point must carry them.
         // setLibraryEntityFromComponentState sets both keys on every copy.
         if (configured.equals(ConfiguredStatusType.getComplete().getKey().toString()))
         {
             String uploadRequired = entity.getProperty(UPLOAD_REQUIRED_KEY);
             // The flag is stored as Boolean.toString output. trim tolerates surrounding spaces,
             // and any text other than a case-insensitive true counts as false.
             boolean uploadRequiredB = Boolean.valueOf(uploadRequired.trim()).booleanValue();
             if (uploadRequiredB)
             {
                 if (uploadStatus!=null && uploadStatus.equals(UploadStatusType.getDone().getKey().toString()))
                     //success
                     return true;
                 else
                     //Failure
                     return false;
             }
             else
             {
            	 //success
            	 return true; 
             }
         }
         else
         {
        	//Failure 
            return false;
         }      
    }         
    
    public Component setStateType(URN urn, StateType stateType) throws ComponentException
    {
        // Unlike setStatus, the entity is written straight through the library service, skipping
        // beforeSave and afterSave. The given state is therefore stored without the completeness
        // recomputation and without stamping the revision author.
        final LibraryEntity entity = getLibraryEntity(urn);
        entity.setStatus(getEntityStatusFromStateType(stateType));
        try
        {
            _libraryService.saveEntity(entity);
        }
        catch (LibraryException ex)
        {
            // Names are resolved only on failure here, for the log entry and the exception
            // arguments.
            final Object lName = getKeyOrName(entity.getName());
            final Object lParent = getKeyOrName(entity.getDirectory().getName());
            LOGGER
                    .error(CompImplRsrc.ERR_SAVING_COMPONENT.localize(new Object[] { lName, lParent }), ex);
            throw new ComponentException(CompImplRsrc.ERR_SAVING_COMPONENT, new Object[] { lName,
                    lParent }, ex);
        }
        return getComponentFromLibraryEntity(entity);
    }

    //package visible for Facade
    void deleteEntity(URN urn) throws ComponentException
    {
        // Loading the entity first makes unknown URNs fail before any referrer or assignment
        // lookup. Deletion then needs no referrers of this guid and revision, no loadable
        // provisioning assignment for an image, suite or network component, and a successful
        // library delete.
        LibraryEntity entity = getLibraryEntity(urn);

        final Object lName = getKeyOrName(entity.getName());
        final Object lParent = getKeyOrName(entity.getDirectory().getName());

        //Check if referred
        List referrers = getReferrers(urn.getGuid(), entity.getRevision());
        // A single referrer of any kind blocks the deletion; an empty or null list lets it
        // continue.
        if (null != referrers && referrers.size() > 0) { throw new ComponentException(
                CompImplRsrc.ERR_COMPONENT_STILL_REFERENCED, new Object[] { entity.getName() }); }

        if (urn instanceof ComponentURN)
        {
            Component comp = getComponentFromLibraryEntity(entity);
            // Images and suites are searched by image URN across all provisioning status types, so
            // assignments in any status count, not only running ones.
            if ( comp.getType().equals(ComponentType.IMAGE) || comp.getType().equals(ComponentType.SUITE) )
            {
                // deletion is denied while provisioning assignments still refer to this image
            	
            	boolean errInSettingCancel = false;
            	// Every assignment that can still be loaded sets the flag below and appends its
            	// label followed by a comma. Two blocking assignments A and B therefore produce
            	// the argument "A,B," in the error.
            	boolean notDeletable = false;
            	StringBuffer notDeletableAssBuffer = new StringBuffer();
            	
            	 
            	// Any failure while searching, checked or unchecked, becomes
            	// ERR_DELETING_COMPONENT without a cause attached.
            	try{
            	ProvisioningAssignmentSearchCriteria searchCriteria = new ProvisioningAssignmentSearchCriteria();
                searchCriteria.setImageUrn(urn);
                searchCriteria.setStatusTypes(ProvisionStatusType.getAllTypes());
                AssignmentManager assignmentMgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
                ProvisioningAssignmentSearchResults searchResults =
                assignmentMgr.getAssignments(searchCriteria);
                ProvisioningAssignmentSummary []summaries = null;
                if ( searchResults != null && (searchResults.getAllMatchingAssignmentCount() > 0)) {
                    summaries = searchResults.getMatchingAssignmentSummary();
                    if ( summaries != null )
                    {
                	for ( int i = 0; i < summaries.length ; i++)
                	{
                	    ProvisioningAssignmentSummary pasumm =  summaries[i];
                	    try{
                	    ProvisioningAssignment ass = assignmentMgr.getProvisioningAssignment(pasumm.getUrn());
                	    notDeletable = true;
                	    notDeletableAssBuffer.append(ass.getLabel());
                	    notDeletableAssBuffer.append(",");
                	    }catch(AssignmentException e)
                	    {
                	    	// assignments that cannot be retrieved do not block the deletion
                	    }
                	}
                    }
                }
            	}catch(Exception e)
            	{
            		throw new ComponentException(CompImplRsrc.ERR_DELETING_COMPONENT, new Object[] { lName, lParent });
            	}
            	
            	// Checked outside the try, so the blocking error keeps its own message and the
            	// collected labels instead of being replaced by the generic deletion error.
            	if(notDeletable)
            	{
            		throw new ComponentException(CompImplRsrc.ERR_IMAGE_NOT_DELETABLE_ASSIGNMENTS_REFERRING, new Object[] { lName, notDeletableAssBuffer.toString() });
            	}
            	                
            }
            else if (comp.getType().equals(ComponentType.NETWORK))
            {
                // a network profile may not be deleted while an assignment refers to it
                try
                {
                    // Network profiles use the same all-status search, keyed by network profile
                    // URN, but fail on the first assignment that can be loaded and report no
                    // labels.
                    ProvisioningAssignmentSearchCriteria searchCriteria = new ProvisioningAssignmentSearchCriteria();
                    searchCriteria.setNetworkProfileUrn(urn);
                    searchCriteria.setStatusTypes(ProvisionStatusType.getAllTypes());
                    AssignmentManager assignmentMgr = AssignmentManagerFactory.getInstance().getAssignmentManager();
                    ProvisioningAssignmentSearchResults searchResults = assignmentMgr.getAssignments(searchCriteria);
                    ProvisioningAssignmentSummary []summaries = null;
                    if ( searchResults != null && (searchResults.getAllMatchingAssignmentCount() > 0)) 
                    {
                        summaries = searchResults.getMatchingAssignmentSummary();
                        if ( summaries != null )
                        {
                            for (int i = 0; i < summaries.length ; i++)
                            {
                                ProvisioningAssignmentSummary pasumm =  summaries[i];
                                try{
                                    ProvisioningAssignment ass = assignmentMgr.getProvisioningAssignment(pasumm.getUrn());
                                    // This ComponentException is not an AssignmentException, so
                                    // neither catch here intercepts it and it leaves deleteEntity
                                    // directly. Only assignments whose lookup throws
                                    // AssignmentException are skipped.
                                    throw new ComponentException(CompImplRsrc.ERR_DELETE_NETWORK_DELETE_ASSIGNMENT);
                                }
                                catch(AssignmentException e)
                                {
                                                            
                                }
                                
                            }
                        }
                    }
                }
                catch (AssignmentException e)
                {
                    // Only an AssignmentException from the search is translated here; other
                    // exceptions from the search propagate unchanged.
                    throw new ComponentException(CompImplRsrc.ERR_DELETING_COMPONENT, new Object[] { lName, lParent });
                }
            }
        }

        try
        {
            // Only this revision is removed, identified by entity id and revision. Any failure,
            // checked or not, is logged and rethrown as ERR_DELETING_COMPONENT with its cause.
            _libraryService.deleteEntity(entity.getId(), entity.getRevision());
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info(CompImplRsrc.INFO_DELETED_COMPONENT.localize(new Object[] { lName,
                        lParent }));
            }
        }
        catch (Exception ex)
        {
            LOGGER
                    .error(CompImplRsrc.ERR_DELETING_COMPONENT.localize(new Object[] { lName, lParent }), ex);
            throw new ComponentException(CompImplRsrc.ERR_DELETING_COMPONENT, new Object[] { lName,
                    lParent }, ex);
        }
    }
    
    //package visible for Facade
    void purgeComponents() throws ComponentException
    {
        try {
            // Delegates the purge to the library; success is logged at info level and a
            // LibraryException becomes ERR_PURGING_SWLIB.
            _libraryService.purge();
            if (LOGGER.isInfoEnabled()) {
                LOGGER.info(CompImplRsrc.INFO_PURGED_COMPONENTS.localize());
            }
        } catch (LibraryException e) {
            throw new ComponentException(CompImplRsrc.ERR_PURGING_SWLIB, e);
        }
    }

    //package visible for Facade
    void exportEntities(String dirPath, String passwd, URN[] componentUrns, boolean metadataOnly)
            throws ComponentException
    {
        List entityList = null;
        // With no URNs the list stays null and is passed to the library as it is. Otherwise every
        // URN must be a ComponentURN that resolves to an entity, and the first one that does not
        // aborts the export before the library is called.
        if (componentUrns != null && componentUrns.length > 0 ) {
            entityList = new ArrayList();
            for(int i =0; i < componentUrns.length; i++)
            {
                URN urn  = componentUrns[i];
                if (!(urn instanceof ComponentURN))
                { 
                    throw new ComponentException(
                            ProvisionRsrc.ERR_UNEXPECTED_TYPE, 
                            new Object[] { UrnRsrc.URN_COMPONENT_TYPE, 
                                    urn.getUrnType() }
                    ); 
                }
                LibraryEntity en = getLibraryEntity(urn);
                if (en == null) {
                    throw new ComponentException(
                            CompImplRsrc.ERR_ENTITY_NOT_EXIST, 
                            new Object[] { urn.toString() }
                    );
                }
                entityList.add(en);
            }
        }
        try {
            // The target directory, the metadataOnly flag and the password are forwarded
            // unchanged; a LibraryException becomes ERR_EXPORTING_ENTITIES.
            _libraryService.exportEntities(dirPath,entityList, metadataOnly, passwd);
        } catch (LibraryException e) {
            throw new ComponentException(
                    CompImplRsrc.ERR_EXPORTING_ENTITIES,
                    e);
        }

    }

    //package visible for Facade
    InputStream getBinaryData(Component component) throws ComponentException
    {
        // Reads the data of the revision named by the component's URN. The type check sits inside
        // the try, but only LibraryException is caught, so the ComponentException for a wrong URN
        // type leaves unchanged.
        URN urn = component.getUrn();
        if (null == urn) { throw new ComponentException(CompImplRsrc.ERR_NULL_URN); }
        LibraryEntity libraryEntity = null;
        try
        {
            if (!(urn instanceof ComponentURN)) { throw new ComponentException(
                    ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] { UrnRsrc.URN_COMPONENT_TYPE,
                            urn.getUrnType() }); }
            String id = urn.getGuid();
            String revision = ((ComponentURN) urn).getVersion();
            return _libraryService.getEntityData(id, revision);
        }
        catch (LibraryException ex)
        {
            LOGGER.error(CompImplRsrc.ERR_RETRIEVING_BINARY_DATA.localize(new Object[] { urn }), ex);
            // The library's exception code picks the message: 13 maps to
            // ERR_SWLIB_LOC_NOT_ACCESSIBLE, 14 to ERR_BINARY_FILE_NOT_PRESENT, 15 to
            // ERR_BINARY_FILE_NOT_ACCESSIBLE and anything else to ERR_RETRIEVING_BINARY_DATA. The
            // item is named by display name plus version, so a component named Agent at version 2
            // is reported as Agent(2).
            int errorCode = ex.getExceptionCode();
            String itemName = component.getDisplayName() + "(" + ((ComponentURN)urn).getVersion() + ")";
            String filename = component.getFilename();
            if(errorCode == 13)
                throw new ComponentException(CompImplRsrc.ERR_SWLIB_LOC_NOT_ACCESSIBLE,new Object[] {filename, itemName}, ex);
            else if(errorCode == 14)
                throw new ComponentException(CompImplRsrc.ERR_BINARY_FILE_NOT_PRESENT,new Object[] {filename, itemName, itemName}, ex);
            else if (errorCode == 15)
                throw new ComponentException(CompImplRsrc.ERR_BINARY_FILE_NOT_ACCESSIBLE, new Object[] {filename, itemName}, ex);
            else
                throw new ComponentException(CompImplRsrc.ERR_RETRIEVING_BINARY_DATA,
                    new Object[] { itemName }, ex);
        }
    }

    public long getBinarySize(Component component) throws ComponentException
    {
        // Uses the same error mapping as getBinaryData, except that the URN is cast to
        // ComponentURN without an instanceof check and the fallback message is
        // ERR_RETRIEVING_BINARY_SIZE.
        URN urn = component.getUrn();
        if (null == urn) { throw new ComponentException(CompImplRsrc.ERR_NULL_URN); }

        try
        {
            String id = urn.getGuid();
            String revision = ((ComponentURN) urn).getVersion();
            return _libraryService.getEntityDataSize(id, revision);
        }
        catch (LibraryException ex)
        {
            LOGGER.error(CompImplRsrc.ERR_RETRIEVING_BINARY_SIZE.localize(new Object[] { urn }), ex);
            int errorCode = ex.getExceptionCode();
            String itemName = component.getDisplayName() + "(" + ((ComponentURN)urn).getVersion() + ")";
            String filename = component.getFilename();
            if(errorCode == 13)
                throw new ComponentException(CompImplRsrc.ERR_SWLIB_LOC_NOT_ACCESSIBLE,new Object[] {filename, itemName}, ex);
            else if(errorCode == 14)
                throw new ComponentException(CompImplRsrc.ERR_BINARY_FILE_NOT_PRESENT,new Object[] {filename, itemName, itemName}, ex);
            else if (errorCode == 15)
                throw new ComponentException(CompImplRsrc.ERR_BINARY_FILE_NOT_ACCESSIBLE, new Object[] {filename, itemName}, ex);
            else
                throw new ComponentException(CompImplRsrc.ERR_RETRIEVING_BINARY_SIZE,
                    new Object[] { itemName }, ex);
        }
    }

    //package visible for Facade
    ComponentSummary[] selectComponents(String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity, int status, String directory,
            Map properties, Map revProperties, Date startDate, Date endDate) throws ComponentException
    {
        // Entities are fetched with every filter passed through, then each is wrapped in an
        // eagerly filled summary. A null list from the library yields a null array, not an empty
        // one.
        List entities = selectEntities(name, platform, type, productName,
                productVersion, vendor, author, maturity, status, directory,
                properties, revProperties, startDate, endDate);

        return getComponentSummariesFromLibraryEntities(entities);
    }

    List selectEntities(String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity,
            int status, String directory, Map properties, Map revProperties,
            Date startDate, Date endDate) throws ComponentException {
        try {
            // Every filter goes to the library unchanged and any LibraryException becomes a
            // ComponentException with it as cause; the library decides what a null filter or a
            // status value means.
            return _libraryService.selectEntities(name, platform, type,
                    productName, productVersion, vendor, author, maturity, status, directory,
                    properties, revProperties, startDate, endDate);
        } catch (LibraryException ex) {
            throw new ComponentException(ex);
        }
    }

    //Overloaded method with additional revision parameter
    ComponentSummary[] selectComponents(String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity, int status, String directory,
            Map properties, Map revProperties, Date startDate, Date endDate, String revision) throws ComponentException
    {
        // Same as the overload above, with an extra revision filter passed to the library.
        List entities = selectEntities(name, platform, type, productName,
                productVersion, vendor, author, maturity, status, directory,
                properties, revProperties, startDate, endDate, revision);

        return getComponentSummariesFromLibraryEntities(entities);
    }

    //Overloaded method; a quick search returns maps instead of library entities
    ComponentSummary[] selectComponents(boolean quick, String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity, int status, String directory,
            Map properties, Map revProperties, Date startDate, Date endDate, String revision) throws ComponentException
    {
        // With quick true the library returns one map per row instead of entities. The summaries
        // are then built from maps and load product details, parameters and directory name lazily
        // on first use.
        List entities = selectEntities(quick, name, platform, type, productName,
                productVersion, vendor, author, maturity, status, directory,
                properties, revProperties, startDate, endDate, revision);
        if (quick) {
            return getComponentSummariesFromMaps(entities);
        }
        else {
            return getComponentSummariesFromLibraryEntities(entities);
        }
    }
    
    List selectEntities(String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity,
            int status, String directory, Map properties, Map revProperties,
            Date startDate, Date endDate, String revision) throws ComponentException {
        try {
            return _libraryService.selectEntities(name, platform, type,
                    productName, productVersion, vendor, author, maturity, status, directory,
                    properties, revProperties, startDate, endDate, revision);
        } catch (LibraryException ex) {
            throw new ComponentException(ex);
        }
    }

    List selectEntities(boolean quick, String name, String platform, String type,
            String productName, String productVersion, String vendor, String author, String maturity,
            int status, String directory, Map properties, Map revProperties,
            Date startDate, Date endDate, String revision) throws ComponentException {
        try {
            // The quick flag is forwarded so the library can return row maps instead of full
            // entities; selectComponents relies on that choice when it picks how to cast the
            // elements.
            return _libraryService.selectEntities(quick, name, platform, type,
                    productName, productVersion, vendor, author, maturity, status, directory,
                    properties, revProperties, startDate, endDate, revision);
        } catch (LibraryException ex) {
            throw new ComponentException(ex);
        }
    }
    
    /**
     * Get array of component summaries for a list of library entities.
     * @param entities list of library entities
     * @return component array
     */
    private ComponentSummary[] getComponentSummariesFromLibraryEntities(List entities) throws ComponentException
    {
        if (entities != null)
        {
            // The array keeps the list's length and order. Each element is cast to LibraryEntity,
            // so lists from a quick search must go through getComponentSummariesFromMaps instead.
            ComponentSummary[] summaries = new ComponentSummary[entities.size()];
            for (int i = 0; i < entities.size(); i++)
            {
                summaries[i] = getComponentSummaryFromLibraryEntity((LibraryEntity) entities.get(i));
            }
            return summaries;
        }
        return null;
    }
    
    private ComponentSummary[] getComponentSummariesFromMaps(List entities) throws ComponentException
    {
        if (entities != null)
        {
            // Each element is cast to Map, matching the row maps a quick search returns; the
            // summaries keep the list's order.
            ComponentSummary[] summaries = new ComponentSummary[entities.size()];
            for (int i = 0; i < entities.size(); i++)
            {
                summaries[i] = getComponentSummaryFromMap((Map) entities.get(i));
            }
            return summaries;
        }
        return null;
    }
       /**
     * Create a new library entity associating it to current caller
     * 
     * @return unstored entity
     */
    LibraryEntity createLibraryEntity()
    {
        // The caller becomes the owner of the new, unsaved entity. beforeSave rejects entities
        // without an owner, and this is what lets a new component pass that check.
        String owner = _libraryContext.getCallerUsername();
        return _libraryService.createLibraryEntity(owner);
    }

    /**
     * Store directory
     * 
     * @param directory
     *            directory to save
     */
    String saveDirectory(Directory directory) throws ComponentException
    {
        // The flag keeps the finally block from logging success after a failure; the string
        // returned by the library is passed straight back to the caller.
        boolean saved = true;
        try
        {
            return _libraryService.saveDirectory(directory);
        }
        catch (LibraryException ex)
        {
            saved = false;
            LOGGER.error(CompImplRsrc.ERR_SAVING_DIRECTORY.localize(new Object[] { directory.getName() }), ex);
            throw new ComponentException(ex);
        }
        finally
        {
            if (saved && LOGGER.isInfoEnabled())
            {
                LOGGER.info(CompImplRsrc.INFO_SAVED_DIRECTORY.localize(new Object[] { directory
                        .getName() }));
            }
        }
    }

    /**
     * Delete the directory identified by the guid of the urn
     * 
     * @param urn
     *            urn of the directory to delete
     */
    void deleteDirectory(URN urn) throws ComponentException
    {
        try
        {
            // Only the guid of the URN is used, so its kind is not checked here; a
            // LibraryException is logged and wrapped.
            _libraryService.deleteDirectory(urn.getGuid());
            // The path cache is cleared only after the library deletion succeeds.
            dirUrnPathMap.clear();
            if (LOGGER.isInfoEnabled())
            {
                LOGGER.info(CompImplRsrc.INFO_DELETED_DIRECTORY.localize(new Object[] { urn
                        .toString() }));
            }
        }
        catch (LibraryException ex)
        {
            LOGGER.error(CompImplRsrc.ERR_DELETING_DIRECTORY.localize(new Object[] { urn
                    .toString() }), ex);
            throw new ComponentException(ex);
        }
    }

    /**
     * Get a directory with specified Id
     * 
     * @param id
     *            directory Id
     * @return directory with specified Id
     */
    private Directory getDirectory(String id) throws ComponentException
    {
        try
        {
            // Returns whatever the library returns, including null; the URN overload of
            // getDirectory turns null into ERR_COMP_NOT_FOUND.
            return _libraryService.getDirectory(id);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }

    }

    /**
     * Select categories corresponding to parentId
     * 
     * @param parentId
     *            id of the parent directory
     * @return array of categories corresponding to supplied parentId
     */
    ComponentCategory[] getChildCategories(String parentId) throws ComponentException
    {
        try
        {
            // RootCategory passes null here to list its children. A null list is returned as null,
            // and each directory becomes a new category object in the library's order.
            List directories = _libraryService.getChildDirectories(parentId);
            if (directories == null) return null;
            ComponentCategory[] categories = new ComponentCategory[directories.size()];
            for (int i = 0; i < directories.size(); i++)
            {

                categories[i] = getCategoryFromDirectory((Directory) directories.get(i));
            }
            return categories;
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    /**
     * Get software library archive locations
     * 
     * @return array of available archive locations
     */
    String[] getArchiveLocations() throws ComponentException
    {
        try
        {
            // Returns the archive locations exactly as the library reports them.
            return _libraryService.getArchiveLocations();            
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }
    
    /**
     * Refresh the Archive Space Usage for a single Directory location 
     * and return a summary of the freespace usage for that location to the caller
     * @param location, the location of the directory for which space usage is to be computed.
     */
    SoftwareLibDirSpaceUsageDetails refreshArchiveSpaceUsage(String location,Locale locale) throws ComponentException 
    {
        ArchiveSpaceCheckResult archiveCheckResult =  null;
        try
        {
            // Asks the library to recompute space usage for one location. A null result gives a
            // null return; otherwise the location and its error and warning messages, localized
            // for the given locale, are copied into the returned details.
            archiveCheckResult = _libraryService.refreshSpaceUsage(location);
        }
        catch (LibraryException e)
        {
            throw new ComponentException(e);
        }
      
        SoftwareLibDirSpaceUsageDetails checkResult = null;
        if(archiveCheckResult != null) {
            checkResult = new SoftwareLibDirSpaceUsageDetails(archiveCheckResult
                .getLocation(), archiveCheckResult.getErrorMessages(locale),
                archiveCheckResult.getWarningMessages(locale));
        }
       
        return checkResult;
    }
    
    /**
     * Get details of software library archive locations
     * @return array of available archive locations
     */
    SoftwareLibraryDirDetails[] getArchiveLocationsDetails() throws ComponentException 
    {
        ArchiveDetails[] archiveDetails = null;
        SoftwareLibraryDirDetails[] softDetails = null;
        
        try {
            // Builds one details entry per archive location in the library's order, copying
            // location, last computation time, free space, used space and the space still used by
            // deleted entities. A null array from the library gives a null result.
            archiveDetails = _libraryService.getArchiveDetails();
            if(archiveDetails != null)
            {
                softDetails = new SoftwareLibraryDirDetails[archiveDetails.length];
                for(int i = 0; i < archiveDetails.length ; i++)
                {
                    softDetails[i] = new SoftwareLibraryDirDetails(archiveDetails[i].getLocation(),
                                        archiveDetails[i].getLastComputed(),
                                        archiveDetails[i].getFreeSpace(),
                                        archiveDetails[i].getUsedSpace(),
                                        archiveDetails[i].getUsedSpaceByDeletedEntities());
                }
            }
            return softDetails;
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }
    
    /**
     * @param archiveLocations The new set of archive locations to set
     */
    void setArchiveLocations(String[] archiveLocations) throws ComponentException
    {
        try
        {
            // The whole set of locations is handed to the library in one call; any
            // LibraryException is wrapped.
            _libraryService.setArchiveLocations(archiveLocations);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }
    
    void setMaturityLevels() throws ComponentException
    {
        try
        {
            //collect the maturity keys from lowest to highest
            ArrayList maturityTypes2 = new ArrayList();
            
            // The walk follows getNextHighest from the lowest level until isHighest, then appends
            // the highest level, so levels L1 < L2 < L3 give the array L1, L2, L3 with each level
            // once. If the lowest level is also the highest, the loop body never runs and the
            // array holds that single level.
            MaturityType curr = MaturityType.getLowest();
            int i = 0;
            while (! curr.isHighest())
            {
                maturityTypes2.add(curr.getKey().toString());
                curr = curr.getNextHighest();
                ++i;
            }
            
            maturityTypes2.add( MaturityType.getHighest().getKey().toString() );

            String []levels = new String[maturityTypes2.size()];
            maturityTypes2.toArray(levels);
            

            //if these match, don't set again
            String[] existing = _libraryService.getMaturityStatusLevels();
            
            // The library levels are redefined only when they differ in length or at any position.
            // A null existing array always counts as different, while an identical ordered list
            // skips the write.
            boolean same = ((null != existing) && (levels.length == existing.length));
            for (i = 0; same && (i < levels.length); ++i)
            {
                same = levels[i].equals(existing[i]);
            }
            
            //if library levels are different or empty, set them.
            if (!same)
            {
                _libraryService.defineMaturityStatusLevels(levels);
            }
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    /**
     * Builds the display path of a component from its category hierarchy.
     */
    String getComponentPath(URN urn, Locale locale) throws ComponentException
    {
        // Returns null for a null URN and rejects any URN that is not a ComponentURN. The result
        // is the category path, a slash and the component's display name, or the display name
        // alone when the component has no parent category.
        String   path ="";
        if (null == urn)
        {
           return null ;
        }
        if (!(urn instanceof ComponentURN)) { throw new ComponentException(ProvisionRsrc.ERR_UNEXPECTED_TYPE,
                new Object[] { UrnRsrc.URN_COMPONENT_TYPE, urn.getUrnType() }); }
        ComponentType type = ((ComponentURN)urn).getType();
        String key =  type.getPluralNameResourceKey().toString();
        
        
        
        // Loading the component gives its parent category. constructDirPath receives the
        // component's type, so a top-level category named after that type's plural-name key is
        // shown with the localized plural name.
        Component comp = getComponent(urn);
      	URN parentCategoryURN = comp.getParentCategoryUrn();
      	if (parentCategoryURN != null && !parentCategoryURN.equals("")){
       	    ComponentCategory category = getCategory(parentCategoryURN);      	
      	    List categoryList = new ArrayList();
      	    path = constructDirPath(categoryList, category, locale, type);
      	    path += "/" + comp.getDisplayName(); 
      	}else{
      	    path += comp.getDisplayName();
    	}
        
        return path;
    }

    /**
     * Builds the display path of a category, ending with a slash.
     */
    String getCategoryPath(URN urn, Locale locale) throws ComponentException
    {
        // Accepts only a CategoryURN, resolves the category and returns its path with a trailing
        // slash. Passing null as the type lets constructDirPath match a top-level category against
        // every component type.
        String   path ="";
        if (null == urn)
        {
           return null ;
        }
        if (!(urn instanceof CategoryURN)) { throw new ComponentException(ProvisionRsrc.ERR_UNEXPECTED_TYPE,
                new Object[] { UrnRsrc.URN_COMPONENT_TYPE, urn.getUrnType() }); }

        ComponentCategory category = getCategory(urn);
        List categoryList = new ArrayList();
        path = constructDirPath(categoryList, category, locale, null);
        path += "/" ;
        return path;
    }

/**
 * Walks up to the root category collecting the categories on the way, then builds and caches the path of each of them.
 */
private String constructDirPath(List categoryList, ComponentCategory category, Locale locale, ComponentType type) throws ComponentException
{
	    // Called with an empty list. Each recursive step puts the current category at the front of
	    // the list and moves to its parent. When an ancestor is found in the cache or the top is
	    // reached, the list holds the categories below that point, ordered from the top down.
	    ComponentCategory curr;
	    
	    String path ="";
	    if(category == null)
            return path;
	    
	    // On a cache hit, the cached path of this category is extended by each collected
	    // descendant, and each extension is cached too. Example: if A is cached as "Images/A" and
	    // the walk started at C under B under A, the list is B, C and the result is
	    // "Images/A/B/C". The category found in the cache is itself not in the list.
	    String dirPath= (String)dirUrnPathMap.get(pathKey(category.getUrn(), locale));
	    if(dirPath != null){
	    	for(int i = 0; i < categoryList.size(); i++){
	    	    curr = (ComponentCategory)categoryList.get(i);
	    	    dirPath = new String(dirPath + "/" + curr.getDisplayName());
	    	    dirUrnPathMap.put(pathKey(curr.getUrn(), locale), dirPath);
	    	}
	    	return dirPath;
	    }
	    
	    // The category is inserted at index 0 before recursing, so categories met earlier, which
	    // sit deeper, end up after their ancestors.
	    categoryList.add(0, category);
	    URN parentCategoryURN = category.getParentCategoryUrn();
	 	// A category without a parent URN is the top of the walk; getCategory throws if a parent
	 	// URN does not resolve to a directory.
	 	if ( parentCategoryURN != null) {
	     	ComponentCategory parentCategory = getCategory(parentCategoryURN);
	     	return constructDirPath(categoryList, parentCategory, locale, type);		
	 	}else{
	 	    // At the top, the first list element is the top-level category. Its shown name becomes
	 	    // a localized plural type name when its display name equals the plural-name resource
	 	    // key of the given type, or of any type when no type is given; otherwise the stored
	 	    // display name is kept.
	 	    curr = (ComponentCategory)categoryList.get(0);
	           	    	    
	 	    if(type == null){
	 	    	ComponentType[] types = ComponentType.getAllTypes();	
	 	    	boolean found = false;
	 	    	for(int i = 0; i < types.length; i++)
	 	    	{
	 	    	    final ComponentType currType = types[i];
	 	    	    if (curr.getDisplayName().equals(currType.getPluralNameResourceKey().toString())){
	 	    	    path = new String(currType.getPluralDisplayName(locale));
	 	    	    found = true;
	 	    	    break;
	 	    	    }
	 	    	}
	 	    	if(!found)
	 	    	     path = curr.getDisplayName();
	 	    }else{
	 	    	if (curr.getDisplayName().equals(type.getPluralNameResourceKey().toString()))
	     	    	 path =	new String(type.getPluralDisplayName(locale));
	 	    	else
	 	    	     path = curr.getDisplayName();
	 	    }
	 	
     	    
            // Every category on the walk is cached under its URN and locale, so later calls for
            // the same locale stop at the first cached ancestor. Example: a top category shown as
            // "Components" with B and C below it caches "Components", "Components/B" and
            // "Components/B/C".
            dirUrnPathMap.put(pathKey(curr.getUrn(), locale), path);
	    	for(int i = 1; i < categoryList.size(); i++){
	    	    curr = (ComponentCategory)categoryList.get(i);
	    	    path = new String(path + "/" + curr.getDisplayName());
	    	    dirUrnPathMap.put(pathKey(curr.getUrn(), locale), path);
	    	}
	    	return path;
	 	}
}

    /**
     * Key of the path cache for a category URN and locale.
     */
    private static String pathKey(URN urn, Locale locale)
    {
        // The locale is part of the key because the top-level name may be localized. A URN u with
        // locale en_US gives the key "u|en_US", and a null locale gives "u|null".
        return urn.toString() + "|" + locale;
    }

    static String typesAsString(ComponentType type, ComponentSubtype subtype)
    {
        // Encodes type and optional subtype as one string joined by a colon, as stored in the
        // entity type field. Type key T with subtype key S gives "T:S"; without a subtype the
        // result is just "T".
        if (subtype != null)
        {
            return type.getKey().toString() + ':' + subtype.getKey().toString();
        }
        else
        {
            return type.getKey().toString();
        }
    }

    static ComponentType typeFromTypesString(String types)
    {
        // Null or blank input gives null. Otherwise only the part before the first colon is looked
        // up, so "T:S" and "T" both yield the type for key T.
        if (types == null || types.trim().length() == 0) return null;
        int colonIndex = types.indexOf(':');
        String sType = types;
        if (colonIndex >= 0)
        {
            sType = types.substring(0, colonIndex);
        }
        ComponentType type = ComponentType.fromKey(sType);
        return type;
    }

    static ComponentSubtype subTypeFromTypesString(String types) throws ComponentException
    {
        // Returns null for null, blank or colon-free strings. For "T:S" the type T is looked up
        // and asked for the subtype whose key is everything after the first colon, here S.
        if (types == null || types.trim().length() == 0) return null;
        int colonIndex = types.indexOf(':');
        if (colonIndex < 0) return null;
        ComponentType type = ComponentType.fromKey(types.substring(0, colonIndex));
        return type.getSubtypeFromKey(types.substring(colonIndex + 1));
    }

    //package visible for Facade
    Directory getDirectory(URN urn) throws ComponentException
    {

        // Resolves only CategoryURN values. The guid is looked up through the id overload, and a
        // missing directory is reported as ERR_COMP_NOT_FOUND with the URN.
        if (null == urn)
        {
            throw new ComponentException(CompImplRsrc.ERR_NULL_URN);
        }

        if (!(urn instanceof CategoryURN))
        { throw new ComponentException(ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] { UrnRsrc.URN_CATEGORY_TYPE,
                urn.getUrnType() }); }

        String dirGuid = urn.getGuid();
        Directory dir = getDirectory(dirGuid);
        if (null == dir) { throw new ComponentException(CompImplRsrc.ERR_COMP_NOT_FOUND,
                new Object[] { urn }); }
        return dir;
    }

    /**
     * Not cached; the category is built from the directory on each call.
     */
    //package visible for Facade
    ComponentCategory getCategory(URN urn) throws ComponentException
    {
        Directory dir = getDirectory(urn);
        return getCategoryFromDirectory(dir);
    }

    /**
     * Create a category from the specified list of parameters. Create in library is implicit in this function.
     * 
     * @param parentId
     *            category parentId
     * @param name
     *            category name
     * @param desc
     *            category description
     */
    //package visible for Facade
    ComponentCategory getCategory(String parentId, String name, String desc)
            throws ComponentException
    {
        // The directory is created with the caller as owner and saved before the category is
        // built. The string returned by saveDirectory is not used, so the category's URN comes
        // from what the Directory object reports after the save.
        Directory dir = new Directory(name, parentId, desc);
        dir.setOwner(getCallerUsername());
        saveDirectory(dir);
        return getCategoryFromDirectory(dir);
    }

    /**
     * Update a category.
     * 
     * @param urn
     *            category urn
     * @param parentGuid
     *            guid of the new parent
     */
    //package visible for Facade
    ComponentCategory updateCategory(URN urn, String name, String desc, String parentGuid)
            throws ComponentException
    {
        // The existing directory is loaded so its id stays the same. Name, description and parent
        // are overwritten, and the owner becomes the current caller. The path cache is cleared
        // after the save because a rename or a move changes the paths of this category and of
        // every descendant.
        Directory dir = getDirectory(urn);
        dir.setName(name);
        dir.setDescription(desc);
        //TODO need to validate parentId, parent may not exist as of now.
        dir.setParent(parentGuid);
        dir.setOwner(getCallerUsername());
        saveDirectory(dir);
        dirUrnPathMap.clear();
        return getCategoryFromDirectory(dir);
    }

    /**
     * Not cached; a new category instance is built from the directory.
     */
    private ComponentCategory getCategoryFromDirectory(Directory dir) throws ComponentException
    {
        //creator and modifer tracking is not maintained for directory resources.
        return new CategoryImpl(this, makeCategoryUrn(dir.getParent()),makeCategoryUrn(dir.getId()), dir
                .getName(), dir.getDescription(), dir.getDate(), dir.getOwner(), dir.getDate(), dir
                .getOwner());
    }

    /**
     * Gets the references stored with the component identified by the urn.
     */
    Reference[] getReferencesFromComponent(URN urn) throws ComponentException
    {
        // Loads the entity once and wraps its stored references, passing the entity's encrypted
        // secret value map to every reference.
        LibraryEntity entity = getLibraryEntity(urn);
        return getReferencesFromLibraryReferences(urn, entity.getReferences(), entity.getEncryptedSecretValueMap());
    }

    /**
     * Make references given a list of library references and source urn.
     * 
     * @param sourceUrn
     *            urn for the references
     * @param libRefs
     *            library references
     * @param encryptedSecretPropsMap
     *            encrypted secret property values of the source entity
     * @return references for source urn, or null if there are no library references
     */
    Reference[] getReferencesFromLibraryReferences(URN sourceUrn, List libRefs, Map encryptedSecretPropsMap)
            throws ComponentException
    {
        // A null list gives null, not an empty array. Each library reference is wrapped in list
        // order with the same source URN and secret map.
        if (null == libRefs) { return null; }
        Reference[] refs = new Reference[libRefs.size()];
        for (int i = 0; i < libRefs.size(); i++)
        {
            LibraryReference ref = (LibraryReference) libRefs.get(i);
            refs[i] = new ReferenceImpl(this, ref, sourceUrn, encryptedSecretPropsMap);
        }

        return refs;
    }

    /**
     * Gets a library reference from a reference state instance. Reference types and subtypes that have been specified must match the descriptors for the component being referenced.
     * 
     * @param state
     *            state instance
     * @return LibraryReference implementation for reference state
     * @throws ComponentException
     */
    private LibraryReference getLibraryReferenceFromReferenceState(ReferenceState state, Map clearValueSecretPropsMap, List notUsedEncryptedValGuidsList, Map alreadyEncryptedSecretPropsRefs) throws ComponentException
    {

        // The referenced URN is cast to ComponentURN because its guid and version become the
        // reference's id and revision. A reference declared as type T that points at a URN of type
        // U fails with ERR_INVALID_REF_TYPE; a declared subtype is checked only when one is given.
        ComponentURN urn = (ComponentURN) state.getReferencedItemUrn();
        if (null == urn) { throw new NullPointerException("urn"); }
        String name = state.getReferenceId();
        ComponentType refType = state.getReferenceType();

        ComponentSubtype refSubtype = state.getReferenceSubtype();

        if (LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Retrieving Library Reference for " + name + " identified by " + urn.toString() + " urn.");
        }

        if (!refType.equals(urn.getType())) { throw new ComponentException(
                CompImplRsrc.ERR_INVALID_REF_TYPE, new Object[] { name, refType, urn.getType() }); }

        if (null != refSubtype && !refSubtype.equals(urn.getSubtype())) { throw new ComponentException(
                CompImplRsrc.ERR_INVALID_REF_SUBTYPE, new Object[] { name, refSubtype,
                        urn.getSubtype() }); }

        String type = typesAsString(urn.getType(), urn.getSubtype());
        // The referenced component is loaded here, so a revision that no longer exists fails the
        // whole reference. The component also supplies the properties and dictionary when the
        // state has none.
        Component comp = getComponent(urn);
        LibraryReference libraryReference = new LibraryReference(name, type);
        libraryReference.setId(urn.getGuid());
        libraryReference.setRevision(urn.getVersion());

        PropertyGetter props = state.getConfigurationProperties();

        // Without explicit configuration properties, the referenced component's full configuration
        // properties are stored with the reference.
        if (null == props)
        {
            props = comp.getFullConfigurationProperties();
        }
        //Add references property setter xml
        try
        {
            // Everything in this try, including the casts to BasePropSetterImpl, is wrapped as
            // ComponentException on failure. Secret values found here go into the caller's maps,
            // which collect them across all references of one state, so a later reference with the
            // same GUID overwrites an earlier one.
            libraryReference.setDocument(PROP_XML_DOC_KEY, props.toXml());
            Map propsGuidClearValueMap = ((BasePropSetterImpl)props).getGuidClearValSecretProps(); 
            if (propsGuidClearValueMap != null && !(propsGuidClearValueMap.isEmpty()))
            {
                clearValueSecretPropsMap.putAll(propsGuidClearValueMap);
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug("Guids for secret properties (clear) in reference: " +   urn.toString() + " in property setter.\n" + propsGuidClearValueMap.keySet().toString());
                }

            }
            Map propsGuidEncryptedValueMap = ((BasePropSetterImpl)props).getGuidEncryptedValMap();
            if (propsGuidEncryptedValueMap != null && ! (propsGuidEncryptedValueMap.isEmpty())){
            	alreadyEncryptedSecretPropsRefs.putAll(propsGuidEncryptedValueMap);
            	if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug("Guids for secret properties (already encrypted) in reference: " +   urn.toString() + " in property setter.\n" + propsGuidEncryptedValueMap.keySet().toString());
                }
        	}

            if (LOGGER.isDebugEnabled()) LOGGER.debug("Save reference properties for component, " + urn + ":\n" + props.toNamedValues());
        }
        catch (Exception err)
        {
            throw new ComponentException(err);
        }

        PropertyDictionary dict2 = null;
        
        // The dictionary comes from the properties, or, with a warning, from the referenced
        // component when the properties carry none.
        PropertyDictionary dict= props.getPropertyDictionary();

        if (null == dict)
        {
            dict = comp.getFullPropertyDictionary();
            LOGGER.warn("Dictionary not found in properties.  Fetching from component, " + urn);
        }
        // A reference created from an existing one keeps its dictionary as it is. Otherwise a copy
        // holding clear values for secret properties is requested, and a failure to get it is
        // logged and rethrown.
        if(state.createdFromExistingReference()) {
            dict2 = dict;
        } else {
            try
            {
                dict2 = ((BasePropDictImpl)dict).getDictionaryWithClearPropValues();
            }
            catch (Exception e)
            {
                LOGGER.error("Error occurred while trying to retreive dictionary with clear values for secret properties of reference identified by "+urn+" urn. and reference id "+name);
                throw new ComponentException(e);
            }
        }

        try
        {
         	// A serialization failure of the dictionary also aborts building the reference. The
         	// dictionary document is stored under the dictionary key, next to the properties
         	// document.
         	String xmlDtring = dict2.toXml();
         	libraryReference.setDocument(DICT_XML_DOC_KEY, xmlDtring);
        }
        catch (Exception err)
        {
            throw new ComponentException(err);
        }
        // Clear secret values from the dictionary go into the same shared map. GUIDs of encrypted
        // values no longer in use go into the shared list, which
        // setLibraryEntityFromComponentState later uses to drop those values.
        Map clearValueFromDict = ((BasePropDictImpl)dict2).getGuidClearValueSecretProps();
        if (clearValueFromDict != null && !(clearValueFromDict.isEmpty())){
        	
        	if(LOGGER.isDebugEnabled()){ 
        		LOGGER.debug("Guids for clear text values in Property Dictionary for reference :" + urn.toString() +" \n" + clearValueFromDict.keySet().toString());
        	}
        	
        	clearValueSecretPropsMap.putAll(clearValueFromDict);
        }
        
        List notUsedGuids = ((BasePropDictImpl)dict2).getNotUsedEncryptedValGuidsList();
        if (notUsedGuids!= null && ! notUsedGuids.isEmpty()){
        	 	
        	notUsedEncryptedValGuidsList.addAll(notUsedGuids);
        }

        return libraryReference;
    }

    /**
     * Get references for an array of reference states.
     * 
     * @param refs
     *            array of references
     */
    List getLibraryReferencesFromReferenceStates(ReferenceState[] refs, Map clearValueSecretPropsMap, List notUsedEncryptedValGuidsList, Map alreadyEncryptedSecretPropsRefs) throws ComponentException
    {
        // States without a referenced URN are skipped, so the result can be shorter than the
        // array; a null array gives an empty list, never null.
        ArrayList list = new ArrayList();
        if (null == refs) { return list; }
        for (int i = 0; i < refs.length; i++)
        {

            if (null != refs[i].getReferencedItemUrn())
            {
                list.add(getLibraryReferenceFromReferenceState(refs[i], clearValueSecretPropsMap, notUsedEncryptedValGuidsList, alreadyEncryptedSecretPropsRefs));
            }
        }
        return list;
    }

    //package visible for Facade
    String getEntityDocument(URN urn, String documentId) throws ComponentException
    {
        // Returns the document stored under the given key for the exact revision named in the URN.
        LibraryEntity entity = getLibraryEntity(urn);
        return entity.getDocument(documentId);
    }

    //package visible for Facade
    String getReferenceDocument(URN sourceUrn, String refId, String documentId)
            throws ComponentException
    {
        // Scans the source entity's references in order and stops at the first whose reference id
        // equals refId. A missing reference list or no match raises ERR_NO_SUCH_REFERENCE.
        LibraryEntity entity = getLibraryEntity(sourceUrn);
        List libRefs = entity.getReferences();
        LibraryReference ref = null;
        for (int i = 0; (null != libRefs) && (i < libRefs.size()) && (null == ref); i++)
        {
            LibraryReference aRef = (LibraryReference) libRefs.get(i);
            if (refId.equals(aRef.getReferenceId()))
            {
                ref = aRef;
            }
        }
        //only cases left are that there is no such reference, or that there was no id provided
        if (null == ref) { throw new ComponentException(CompImplRsrc.ERR_NO_SUCH_REFERENCE,
                new Object[] { sourceUrn, refId }); }
        return ref.getDocument(documentId);
    }

    //package visible for Facade
    Component getComponent(URN urn) throws ComponentException
    {

        // Every call builds a new component from a freshly loaded entity; nothing is cached here.
        LibraryEntity componentEntity = getLibraryEntity(urn);
        return getComponentFromLibraryEntity(componentEntity);
    }

    /**
     * Factory method for components backed by a library entity.
     */
    Component getComponentFromLibraryEntity(LibraryEntity entity) throws ComponentException
    {
        return new ComponentImpl(this, entity);
    }

    /**
     * Gets a component summary from library entity object
     * 
     * @param entity
     *            entity from which the summary is to be constructed
     */
    ComponentSummary getComponentSummaryFromLibraryEntity(LibraryEntity entity)
            throws ComponentException
    {
        // Copies every field from the entity up front, so this summary never needs library access
        // later.
        return new ComponentSummaryImpl(entity);
    }
    
    ComponentSummary getComponentSummaryFromMap(Map entityMap)
    throws ComponentException
{
// Builds a lazily loading summary from one quick-search row map.
return new ComponentSummaryImpl(entityMap);
}

    /**
     * Copies the attributes, properties, references, documents and secret property values of a component state onto a library entity.
     * 
     * @param state
     *            state to copy from
     * @param entity
     *            entity to fill
     * @param isUploadToBeDone
     *            whether the properties document is to be written even if the property setter did not change
     * @return the filled entity
     */
    LibraryEntity setLibraryEntityFromComponentState(ComponentState state, LibraryEntity entity,
            boolean isUploadToBeDone) throws ComponentException
    {
        // The state must be non-null and have a parent URN whose guid is not the root directory,
        // since components may not sit directly under the root. The parent directory must also
        // exist, or getDirectory fails.
        if (null == state) { throw new NullPointerException("state"); }
        URN parentUrn = state.getParentUrn();
        if (null == parentUrn) { throw new ComponentException(
                CompImplRsrc.ERR_ENTITY_MUST_HAVE_PARENT, new Object[] { state.getDisplayName() }); }
        if (Directory.ROOT.equals(parentUrn.getGuid()))
        {
            ComponentType type = state.getType();
            throw new ComponentException(CompImplRsrc.ERR_COMPONENTS_NOT_ALLOWED_IN_ROOT, new Object[] {
                    state.getDisplayName(), type.getKey(), type.getPluralNameResourceKey() });
        }
        Directory parent = getDirectory(parentUrn);
        // Core attributes are overwritten on every call. The status written here is the state's,
        // but saveEntity and updateEntity recompute it afterwards through afterSave.
        entity.setType(typesAsString(state.getType(), state.getSubtype()));
        entity.setDirectory(parent);
        entity.setName(state.getDisplayName());
        entity.setStatus(getEntityStatusFromStateType(state.getStateType()));
        entity.setProduct(state.getProductName());
        entity.setProductVersion(state.getProductVersion());
        entity.setVendor(state.getVendor());
        entity.setRevisionAuthor(getCallerUsername());
        entity.setDescription(state.getDescription());
        // The state's maturity is dereferenced here; updateComponent sets the lowest maturity
        // before calling this.
        entity.setMaturity(state.getMaturity().getKey().toString());

        //revision level properties
        Map revParams = state.getCompRevParameters();
        // State parameters are copied first and the fixed keys are written afterwards, so a
        // parameter named filename or upload_status is overwritten by the dedicated state value.
        if (revParams != null && !revParams.isEmpty())
        {
            Iterator it = revParams.keySet().iterator();
            while (it.hasNext())
            {
                String key = (String) it.next();
                entity.setRevProperty(key, (String) revParams.get(key));
            }
        }
        entity.setRevProperty(FILE_NAME_KEY, state.getFilename());
        entity.setRevProperty(CACHEABLE_KEY, Boolean.toString(state.isCacheable()));
        entity.setRevProperty(UPLOAD_STATUS_KEY, state.getUploadStatus());
        entity.setRevProperty(CONFIGURED_KEY, state.getConfigured());
        entity.setRevProperty(JOB_EXEC_ID_KEY, state.getJobExecId());
        // The job status is written only when present, so a revision keeps its previous job status
        // when the state has none, and isComplete keeps judging by it.
        if (state.getJobStatus() != null)
        {
            entity.setRevProperty(JOB_STATUS_KEY, state.getJobStatus().getKey().toString());
        }

        //entity level properties
        Map compParams = state.getCompParameters();
        // Entity-level parameters follow the same order, so the product keys written below win
        // over parameters of the same name.
        if (compParams != null && !compParams.isEmpty())
        {
            Iterator it = compParams.keySet().iterator();
            while (it.hasNext())
            {
                String key = (String) it.next();
                entity.setProperty(key, (String) compParams.get(key));
            }
        }
        entity.setProperty(PROD_TYPE_KEY, state.getProductType());
        entity.setProperty(PROD_FAMILY_KEY, state.getProductFamily());
        entity.setProperty(RELEASE_KEY, state.getRelease());
        entity.setProperty(PLATFORM_KEY, state.getPlatform());
        entity.setProperty(LANGUAGE_KEY, state.getLanguage());
        entity.setProperty(PROD_ID_KEY, state.getProductId());

        boolean uploadRequired;
        // The uploadRequired flag comes from subtype metadata when there is a subtype, otherwise
        // from type metadata; isComplete demands a done upload only when it is true.
        if (state.getSubtype() == null)
        {
            uploadRequired = state.getType().getMetadata().getUploadRequired();
        }
        else
        {
            uploadRequired = state.getSubtype().getMetadata().getUploadRequired();
        }
        entity.setProperty(UPLOAD_REQUIRED_KEY, Boolean.toString(uploadRequired));

        // References are rebuilt only when checkEntityRef finds a difference. Otherwise the stored
        // references stay, and the three collections below stay empty, so no secret values are
        // gathered from references.
        List prevRef = entity.getReferences();
        ReferenceState[] currentRef = state.getReferences();
        Map clearValueSecretPropsMap = new HashMap();
        List notUsedEncryptedValGuidsList = new ArrayList();
        Map alreadyEncryptedSecretPropsRefs = new HashMap();
        //only rebuild the references when they differ from the stored ones
        if (checkEntityRef(currentRef, prevRef))
        {
            entity.setReferences(getLibraryReferencesFromReferenceStates(state.getReferences(),
                    clearValueSecretPropsMap, notUsedEncryptedValGuidsList, alreadyEncryptedSecretPropsRefs));
        }
        if ((null == entity.getReferences() || entity.getReferences().isEmpty()) && LOGGER.isDebugEnabled())
        {
            LOGGER.debug("Component " + state.getDisplayName() + " has no reference data");
        }

        //property dictionary document
        PropertyDictionary pd = null;
        String currentDoc;
        try
        {
            // Both documents are serialized before the change checks, so a serialization failure
            // aborts the copy even when that document would not be written.
            pd = state.getPropertyDictionary();
            currentDoc = pd.toXml();
        }
        catch (Exception err)
        {
            throw new ComponentException(CompImplRsrc.ERR_SETTING_DOCUMENT, new Object[] { DICT_XML_DOC_KEY }, err);
        }
        String prevDoc = entity.getDocument(DICT_XML_DOC_KEY);
        // The dictionary document is written only when the state reports a changed dictionary. The
        // setter document below is written when it changed or when isUploadToBeDone asks for it.
        if (state.hasPropertyDictionaryChanged())
        {
            setDocument(entity, DICT_XML_DOC_KEY, currentDoc);
        }

        //property setter document
        BasePropSetterImpl propSetter = null;
        try
        {
            // The cast requires the state's configuration properties to be a BasePropSetterImpl;
            // any failure here is reported as ERR_SETTING_DOCUMENT for the properties key.
            propSetter = (BasePropSetterImpl) state.getConfigurationProperties();
            Map propsGuidClearValueMap = propSetter.getGuidClearValSecretProps();
            if (propsGuidClearValueMap != null && !propsGuidClearValueMap.isEmpty())
            {
                if (LOGGER.isDebugEnabled())
                {
                    LOGGER.debug("Fetching guids for all secret properties from Property Setter that have clear text values currently:\n" + propsGuidClearValueMap.keySet().toString());
                }
                clearValueSecretPropsMap.putAll(propsGuidClearValueMap);
            }
            currentDoc = state.getConfigurationProperties().toXml();
        }
        catch (Exception err)
        {
            throw new ComponentException(CompImplRsrc.ERR_SETTING_DOCUMENT, new Object[] { PROP_XML_DOC_KEY }, err);
        }
        prevDoc = entity.getDocument(PROP_XML_DOC_KEY);
        if (isUploadToBeDone || state.hasPropertySetterChanged())
        {
            setDocument(entity, PROP_XML_DOC_KEY, currentDoc);
        }

        //secret property values that are already encrypted, minus the ones no longer used
        Map alreadyEncryptedValues = ((BasePropDictImpl) pd).getGuidEncryptedValueSecretProps();
        // Encrypted secret values come from the dictionary and from rebuilt references, with
        // reference values winning on the same GUID. GUIDs reported as no longer used are then
        // removed: dictionary values g1 and g2 with unused list g2 leave only g1.
        Map fullMap = new HashMap();
        if (alreadyEncryptedValues != null && !alreadyEncryptedValues.isEmpty())
        {
            fullMap.putAll(alreadyEncryptedValues);
        }
        if (alreadyEncryptedSecretPropsRefs != null && !alreadyEncryptedSecretPropsRefs.isEmpty())
        {
            fullMap.putAll(alreadyEncryptedSecretPropsRefs);
        }
        if (!fullMap.isEmpty())
        {
            if (!notUsedEncryptedValGuidsList.isEmpty() && LOGGER.isDebugEnabled())
            {
                LOGGER.debug("Following guids (for already encrypted property values are not used anymore. These will not be saved.\n" + notUsedEncryptedValGuidsList.toString());
            }
            for (int i = 0; i < notUsedEncryptedValGuidsList.size(); i++)
            {
                fullMap.remove(notUsedEncryptedValGuidsList.get(i));
            }
        }
        // The entity receives the merged encrypted map, plus a clear-value map built from
        // references, the property setter and finally the dictionary, with later sources
        // overwriting earlier ones for the same GUID.
        entity.setEncryptedSecretProperties(fullMap);
        clearValueSecretPropsMap.putAll(((BasePropDictImpl) pd).getGuidClearValueSecretProps());
        entity.setClearTextSecretProperties(clearValueSecretPropsMap);
        return entity;
    }

    void setDocument(LibraryEntity entity, String docKey, String docValue) throws ComponentException
    {
        try
        {
            // Any failure while storing a document becomes ERR_SETTING_DOCUMENT naming the
            // document key.
            entity.setDocument(docKey, docValue);
        }
        catch (Exception err)
        {
            throw new ComponentException(CompImplRsrc.ERR_SETTING_DOCUMENT, new Object[] { docKey }, err);
        }
    }

    /**
     * Checks whether the references of the state differ from the stored library references.
     * 
     * @return true if the references have to be rebuilt
     */
    boolean checkEntityRef(ReferenceState[] currentRef, List prevRef)
    {
        // Only states with a referenced URN are compared, matching what
        // getLibraryReferencesFromReferenceStates stores, so the counts line up. The i-th state is
        // compared with the i-th stored reference by id, revision, reference name and properties
        // XML, so reordering alone counts as a change. A null stored list always counts as
        // changed, even when the state has no references.
        ArrayList currentRefList = new ArrayList();
        if (null != currentRef)
        {
            for (int i = 0; i < currentRef.length; i++)
            {
                if (null != currentRef[i].getReferencedItemUrn())
                {
                    currentRefList.add(currentRef[i]);
                }
            }
        }
        if (currentRefList == null)
        {
            if (prevRef != null) return true;
            return false;
        }
        if (prevRef == null) return true;
        if (currentRefList.size() != prevRef.size()) return true;
        for (int i = 0; i < currentRefList.size(); i++)
        {
            ReferenceState refState = (ReferenceState) currentRefList.get(i);
            ComponentURN compUrn = (ComponentURN) refState.getReferencedItemUrn();
            String refStateId = compUrn.getGuid();
            String refStateVersion = compUrn.getVersion();
            String refStateName = refState.getReferenceId();
            // If serialization fails on either side, that side stays an empty string, so two
            // failures compare as equal and a single failure as different.
            String refXmlDoc = "";
            try
            {
                refXmlDoc = refState.getConfigurationProperties().toXml();
            }
            catch (Exception e)
            {
            }
            LibraryReference prevReference = (LibraryReference) prevRef.get(i);
            String prevRefStateId = prevReference.getId();
            String prevRefStateVersion = prevReference.getRevision();
            String prevRefStateName = prevReference.getName();
            String prevXmlDoc = "";
            try
            {
                prevXmlDoc = prevReference.getDocument(PROP_XML_DOC_KEY);
            }
            catch (Exception e)
            {
            }
            if (!prevRefStateId.equals(refStateId) || !prevRefStateVersion.equals(refStateVersion)
                    || !prevRefStateName.equals(refStateName) || !refXmlDoc.equals(prevXmlDoc))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true when the two documents differ, treating null as a distinct value. Both null
     * gives false, one null gives true, and two non-null strings compare by equals.
     */
    boolean checkEntityDocs(String currentDoc, String prevDoc)
    {
        if (currentDoc != null)
        {
            if (prevDoc == null) return true;
            if (!currentDoc.equals(prevDoc)) return true;
        }
        else if (prevDoc != null)
        {
            return true;
        }
        return false;
    }

    public Component clearBinaryData(ComponentState state) throws ComponentException
    {
        // The state is reset first, so the revision records no file, no job and a pending upload.
        // The update keeps the current revision, and the reloaded entity's data is then set to
        // null through the library.
        state.setFilename(null);
        state.setJobExecId(null);
        state.setUploadStatus(UploadStatusType.getPending().getKey().toString());
        Component component = updateComponent(state, false, false);
        LibraryEntity entity = getLibraryEntity(component.getUrn());
        try
        {
            _libraryService.setData(entity, null);
            return component;
        }
        catch (LibraryException err)
        {
            LOGGER.error(CompImplRsrc.ERR_SAVING_BINARY_DATA.localize(new Object[] { state.getDisplayName() }), err);
            throw new ComponentException(CompImplRsrc.ERR_CLEARING_BINARY_DATA,
                    new Object[] { state.getDisplayName() }, err);
        }
    }

    Component setBinaryData(URN urn, String mimeType, InputStream is, String filename, boolean newRevision)
            throws ComponentException
    {
        // Defaults to binary mode, with "\r\n" as the line separator argument.
        return setBinaryData(urn, mimeType, is, filename, newRevision, false, "\r\n");
    }

    Component setBinaryData(URN urn, String mimeType, InputStream is, String filename, boolean newRevision,
            boolean isTextMode, String lineSeparator) throws ComponentException
    {
        // Without a new revision the data goes into the loaded revision in this order: file name,
        // data, upload done, then a save that recomputes the status. Finally setConfigured marks
        // configuration complete when the component validates.
        LibraryEntity entity = getLibraryEntity(urn);
        if (!newRevision)
        {
            try
            {
                entity.setRevProperty(FILE_NAME_KEY, filename);
                LibraryEntity newEntity = setEntityData(entity, is, isTextMode, lineSeparator);
                newEntity.setRevProperty(UPLOAD_STATUS_KEY, UploadStatusType.getDone().getKey().toString());
                newEntity = saveEntity(newEntity);
                return setConfigured(getComponentFromLibraryEntity(newEntity));
            }
            catch (Exception err)
            {
                // On any failure the revision is marked as an upload error with an empty file name
                // and saved, then forced to INCOMPLETE through setStateType so it cannot stay
                // READY. The original error is reported as ERR_SAVING_BINARY_DATA.
                entity.setRevProperty(UPLOAD_STATUS_KEY, UploadStatusType.getError().getKey().toString());
                entity.setRevProperty(FILE_NAME_KEY, "");
                entity = saveEntity(entity);
                setStateType(urn, StateType.INCOMPLETE);
                LOGGER.error(CompImplRsrc.ERR_SAVING_BINARY_DATA.localize(new Object[] { urn }), err);
                throw new ComponentException(CompImplRsrc.ERR_SAVING_BINARY_DATA, new Object[] { urn }, err);
            }
        }

        //mark the current revision as uploading while the new revision gets the data
        String currRevUploadStatus = entity.getRevProperty(UPLOAD_STATUS_KEY);
        // The loaded revision is marked in progress and saved first, so isComplete rejects it
        // while the upload runs. Its previous upload status is kept so it can be restored
        // afterwards.
        entity.setRevProperty(UPLOAD_STATUS_KEY, UploadStatusType.getProgress().getKey().toString());
        entity = saveEntity(entity);
        // A second copy is loaded to carry the file name and the data. Its save result is treated
        // as the new revision, which is then marked done and saved again.
        LibraryEntity currEntity = getLibraryEntity(urn);
        try
        {
            currEntity.setRevProperty(FILE_NAME_KEY, filename);
            currEntity.setData(is, mimeType);
            LibraryEntity newEntity = saveEntity(currEntity);
            newEntity.setRevProperty(UPLOAD_STATUS_KEY, UploadStatusType.getDone().getKey().toString());
            newEntity = saveEntity(newEntity);
            entity.setRevProperty(UPLOAD_STATUS_KEY, currRevUploadStatus);
            saveEntity(entity);
            return setConfigured(getComponentFromLibraryEntity(newEntity));
        }
        catch (Exception err)
        {
            // A failed upload marks the copy with an error status and an empty file name. The
            // finally block restores the original revision's upload status whether the upload
            // succeeded or failed.
            currEntity.setRevProperty(UPLOAD_STATUS_KEY, UploadStatusType.getError().getKey().toString());
            currEntity.setRevProperty(FILE_NAME_KEY, "");
            currEntity = saveEntity(currEntity);
            LOGGER.error(CompImplRsrc.ERR_SAVING_BINARY_DATA.localize(new Object[] { urn }), err);
            throw new ComponentException(CompImplRsrc.ERR_SAVING_BINARY_DATA, new Object[] { urn }, err);
        }
        finally
        {
            entity.setRevProperty(UPLOAD_STATUS_KEY, currRevUploadStatus);
            saveEntity(entity);
        }
    }

    LibraryEntity setEntityData(LibraryEntity entity, InputStream is, boolean isTextMode, String lineSeparator)
            throws ComponentException
    {
        // Repeats the name and directory checks of beforeSave, but not the owner check, and makes
        // the caller revision author before the data is written.
        String name = entity.getName();
        if (null == name) { throw new ComponentException(CompImplRsrc.ERR_ENTITY_MUST_HAVE_NAME); }
        Directory parent = entity.getDirectory();
        if (null == parent) { throw new ComponentException(
                CompImplRsrc.ERR_ENTITY_MUST_HAVE_PARENT, new Object[] { name }); }
        entity.setRevisionAuthor(getCallerUsername());
        try
        {
            return _libraryService.setData(entity, is, isTextMode, lineSeparator);
        }
        catch (LibraryException ex)
        {
            final Object lName = getKeyOrName(name);
            final Object lParent = getKeyOrName(parent.getName());
            // Library code 10 is reported as ERR_NO_ARHIVE_SET and code 16 as ERR_NO_SPACE, both
            // naming only the entity. Any other code falls back to ERR_SAVING_COMPONENT with the
            // entity and directory names.
            int code = ex.getExceptionCode();
            if (code == 10)
            {
                LOGGER.error(CompImplRsrc.ERR_NO_ARHIVE_SET.localize(new Object[] { lName }), ex);
                throw new ComponentException(CompImplRsrc.ERR_NO_ARHIVE_SET, new Object[] { lName }, ex);
            }
            if (code == 16)
            {
                LOGGER.error(CompImplRsrc.ERR_NO_SPACE.localize(new Object[] { lName }), ex);
                throw new ComponentException(CompImplRsrc.ERR_NO_SPACE, new Object[] { lName }, ex);
            }
            LOGGER.error(CompImplRsrc.ERR_SAVING_COMPONENT.localize(new Object[] { lName, lParent }), ex);
            throw new ComponentException(CompImplRsrc.ERR_SAVING_COMPONENT,
                    new Object[] { lName, lParent }, ex);
        }
    }

    void setMaturity(URN urn, MaturityType maturity) throws ComponentException
    {
        // Goes through saveEntity, so the change also stamps the revision author and recomputes
        // the status through afterSave.
        LibraryEntity entity = getLibraryEntity(urn);
        entity.setMaturity(maturity.getKey().toString());
        saveEntity(entity);
    }

    Component setStatus(URN urn, StateType stateType) throws ComponentException
    {
        // saveEntity recomputes the status afterwards, so the requested state may not survive:
        // READY requested for an entity that isComplete rejects ends as INCOMPLETE. setStateType
        // stores a status without that recomputation.
        LibraryEntity entity = getLibraryEntity(urn);
        int status = getEntityStatusFromStateType(stateType);
        entity.setStatus(status);
        return getComponentFromLibraryEntity(saveEntity(entity));
    }

    void setUploadStatus(URN urn, String status) throws ComponentException
    {
        // Writes the upload status to the loaded revision and saves it, so the afterSave pass may
        // move the status between READY and INCOMPLETE.
        LibraryEntity entity = getLibraryEntity(urn);
        entity.setRevProperty(UPLOAD_STATUS_KEY, status);
        saveEntity(entity);
    }

    URL getEntityDataURL(String id, String revision) throws ComponentException
    {
        try
        {
            // Delegates the URL lookup for one revision's data to the library and wraps its
            // exception.
            return _libraryService.getEntityDataURL(id, revision);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    void copyEntityData(String id, String revision, URL destination) throws ComponentException
    {
        try
        {
            // Copies the stored data of one revision to the destination URL through the library.
            _libraryService.copyEntityData(id, revision, destination);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    List getReferrers(String id, String revision) throws ComponentException
    {
        try
        {
            // Lists what refers to this guid and revision; deleteEntity refuses to delete while
            // the list is non-empty.
            return _libraryService.getReferrers(id, revision);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    Component[] getAllRevisions(URN urn) throws ComponentException
    {
        // Only the guid is used, so all revisions of the item are returned whatever version the
        // URN names; a null list from the library gives an empty array.
        if (null == urn) { throw new ComponentException(CompImplRsrc.ERR_NULL_URN); }
        if (!(urn instanceof ComponentURN)) { throw new ComponentException(
                ProvisionRsrc.ERR_UNEXPECTED_TYPE, new Object[] { UrnRsrc.URN_COMPONENT_TYPE,
                        urn.getUrnType() }); }
        String id = urn.getGuid();
        List list = getAllRevisions(id);
        int listSize = (list == null) ? 0 : list.size();
        Component[] components = new Component[listSize];
        for (int i = 0; i < listSize; i++)
        {
            components[i] = getComponentFromLibraryEntity((LibraryEntity) list.get(i));
        }
        return components;
    }

    public long getFreeSpaceInKB(String location) throws NullPointerException, ComponentException
    {
        try
        {
            // Passes the location to the library and wraps any LibraryException.
            return _libraryService.getFreeSpaceInKB(location);
        }
        catch (LibraryException e)
        {
            throw new ComponentException(e);
        }
    }

    public boolean hasEntityFiles(String configLoc) throws ComponentException
    {
        try
        {
            // Asks the library whether the given location holds entity files, wrapping any
            // LibraryException.
            return _libraryService.hasEntityFiles(configLoc);
        }
        catch (LibraryException e)
        {
            throw new ComponentException(e);
        }
    }

    List getAllRevisions(String id) throws ComponentException
    {
        try
        {
            // Returns the entities for every revision of the guid as the library returns them,
            // possibly null.
            return _libraryService.getAllRevisions(id);
        }
        catch (LibraryException ex)
        {
            throw new ComponentException(ex);
        }
    }

    /**
     * Has two construction modes. From an entity, every field is copied and all three loaded flags
     * start true, so no getter ever calls the library. From a quick-search row map, only the basic
     * columns are read, and product details, parameters and directory name are fetched on first
     * access through a library service owned by the summary. A load that returns null leaves its
     * flag false so the next getter tries again, and a library error becomes an unchecked
     * ComponentRuntimeException.
     */
    private static class ComponentSummaryImpl implements ComponentSummary
    {

        
        /** component urn */
        private URN _urn;

        /** display name */
        private final String _displayName;

        /** full description */
        private final String _description;

        /** date item was (first) created */
        private final Date _createTime;

        /** date this revision was created which is the lastest modification */
        private final Date _lastModifiedTime;

        /** creator of the first revision */
        private final String _creator;

        /** creator of this revision */
        private final String _lastModifier;

        /** resource type */
        private final ComponentType _type;

        /** version number */
        private final String _version;

        /** maturity status */
        private final MaturityType _maturity;

        /** state */
        private final StateType _state;

        /** product name */
        private final String _productName;

        /** product version */
        private final String _productVersion;
        
        /** Product Type */
        private String _productType;
        
        /** Product Family */
        private String _productFamily;
        
        /** Release */
        private String _release;
        
        /** Platform */
        private String _platform;
        
        /** Language */
        private String _language;
        
        /** Product Id */
        private String _productId;
        
        /** rev parameters */
        private Map _revParams;
        
        /** comp parameters */
        private Map _compParams;
        
        /** dir name */
        private String _directoryName;
        
        /** flag to check if entity params have been loaded */
        private boolean _loadedEntityParams = false;
        
        /** flag to check if rev params have been loaded */
        private boolean _loadedRevParams = false;
        
        /** flag to check if dir Name has been loaded */
        private boolean _loadedDirectory = false;
        
        /** directory Guid */
        private String _directoryGuid = null;
        
        
        /* used in case of a map passed to constructor - START */
        private LibraryService _innerLibraryService = null;
        
        /**
         * Entity id from the row, used to load entity-level parameters lazily.
         */
        private String _entityId = null;
        
        /**
         * Revision id from the row, used to load revision parameters lazily.
         */
        private String _revisionId = null;
        /* used in case of a map passed to constructor - END */
       
        //constructor for regular entity
        private ComponentSummaryImpl (LibraryEntity entity) throws ComponentException
        {
            super();
            // The URN is rebuilt from the stored type string, so a subtype encoded after the colon
            // is kept in the URN.
            _urn = makeComponentUrn (entity.getType(), entity.getId(),entity.getRevision());
            _displayName = entity.getName();
            _description = entity.getDescription();
            _createTime = entity.getCreationDate();
            _lastModifiedTime = entity.getModifiedDate();
            _creator = entity.getOwner();
            _lastModifier = entity.getRevisionAuthor();
            _type = typeFromTypesString(entity.getType());
            _version = entity.getRevision();
            _maturity = MaturityType.fromKeyString(entity.getMaturity());
            _state = getStateTypeFromEntityStatus(entity.getStatus());
            _productName = entity.getProduct();
            _productVersion = entity.getProductVersion();
            
            _productType = entity.getProperty(PROD_TYPE_KEY);
            _productFamily = entity.getProperty(PROD_FAMILY_KEY);
            _release = entity.getProperty(RELEASE_KEY);
            _platform = entity.getProperty(PLATFORM_KEY);
            _language = entity.getProperty(LANGUAGE_KEY);
            _productId = entity.getProperty(PROD_ID_KEY);
            
            _revParams = entity.getRevProperties();
            _compParams = entity.getProperties();
            
            // An entity without a directory reports an empty directory name rather than null.
            if (entity.getDirectory() != null)
            {
                _directoryName = entity.getDirectory().getName();
            }
            else
            {
                _directoryName ="";
            }

            _loadedEntityParams = true;
            _loadedRevParams = true;
            _loadedDirectory = true;
        }
        
        //constructor for map returned from a quick search
        private ComponentSummaryImpl (Map map) throws ComponentException
        {
            super();
            // Each summary built from a map creates its own library service; its context is set
            // only when a lazy load runs.
            _innerLibraryService = LibraryServiceFactory.createLibraryService();
            _displayName = (String) map.get("NAME");
            _entityId = (String)map.get("ENTITY_ID");
            _revisionId = (String)map.get("REVISION_ID");
            _creator = (String)map.get("OWNER");
            _createTime = (Date)map.get("CREATION_DATE");
            _description = (String)map.get("DESCRIPTION");
            _type = typeFromTypesString((String)map.get("TYPE"));
            _directoryGuid = (String) map.get("DIRECTORY_ID");
            _version = (String)map.get("REVISION");
            _urn = makeComponentUrn((String)map.get("TYPE"), _entityId,_version);
            _lastModifiedTime = (Date)map.get("MODIFIED_DATE");
            _lastModifier = (String)map.get("REVISION_AUTHOR");
            _maturity = MaturityType.fromKeyString((String)map.get("MATURITY_STATUS"));
            // STATUS is unboxed from an Integer, so a row without it fails with
            // NullPointerException. The other columns are read by their upper-case names and may
            // be null.
            _state = getStateTypeFromEntityStatus(((Integer) map.get("STATUS")).intValue());
            _productName = (String)map.get("PRODUCT");
            _productVersion = (String)map.get("PRODUCT_VERSION");         
        }
        
        private void prepareLibraryService() 
        {
            // The context is rebuilt from the current provisioning request before every lazy load,
            // so each load runs for whoever is making the request at that time.
            ProvisionContext provCtx = ProvisioningRequest.getContext();
            LibraryContext libCtx = new LibraryContextImpl(provCtx);
            _innerLibraryService.setLibraryContext(libCtx);
        }
        
        private void loadEntityParams()
        {
            prepareLibraryService();
            Map entityParams = null;
            try
            {
                // One call fills all six product fields and the parameter map together, which is
                // why those getters share one loaded flag.
                entityParams = _innerLibraryService.getParameters(this._entityId);
            }
            catch (LibraryException e)
            {
                throw new ComponentRuntimeException("Error loading entity parameters for entity " + this._displayName, e);
                
            }
            if((entityParams != null))
            {
                _productFamily = (String)entityParams.get(PROD_FAMILY_KEY);
                _release = (String)entityParams.get(RELEASE_KEY);
                _platform = (String)entityParams.get(PLATFORM_KEY);
                _language = (String)entityParams.get(LANGUAGE_KEY);
                _productType = (String)entityParams.get(PROD_TYPE_KEY);
                _productId = (String)entityParams.get(PROD_ID_KEY);
                _compParams = entityParams;
                _loadedEntityParams = true; 
            } 
            else
            {
               if (LOGGER.isDebugEnabled())
               {
                   LOGGER.debug("ComponentSummaryImpl.loadEntityParams: got null entity Parameters");
               }
            }
        }
        
        
        private void loadRevParams()
        {
            prepareLibraryService();
            Map revParams = null;
            try
            {
                // Revision parameters are looked up by the revision id from the row.
                revParams = _innerLibraryService.getRevParameters(this._revisionId);
            }
            catch (LibraryException e)
            {
                throw new ComponentRuntimeException("Error loading revision parameters for entity " + this._displayName, e);
                
            }
            if ((revParams != null))
            {
                _revParams = revParams;
                _loadedRevParams = true;  
               
            } 
            else
            {
               if (LOGGER.isDebugEnabled())
               {
                   LOGGER.debug("ComponentSummaryImpl.loadRevParams: got null revision Parameters for entity " + this._displayName);
               }
               
            }
        }
        
        
        private void loadDirectory()
        {
            prepareLibraryService();
            Directory dir = null;
            // A directory name that is already set ends the load early. Only map-built summaries
            // reach this method, and they start without a name.
            if (this._directoryName != null)
            {
                return;
            }
            try
            {
                dir = _innerLibraryService.getDirectory(this._directoryGuid);
            }
            catch (LibraryException e)
            {
                throw new ComponentRuntimeException("Error loading directory details for entity " + this._displayName, e);
                
            }
            if ((dir != null))
            {
                _directoryName = dir.getName();
                _loadedDirectory = true;  
               
            } 
            else
            {
               if (LOGGER.isDebugEnabled())
               {
                   LOGGER.debug("ComponentSummaryImpl.loadDirectory: got null directory details for entity " + this._displayName);
               }
               
            }
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getUrn()
         */
        public URN getUrn()
        {
            return _urn;
        }
        
        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getDisplayName()
         */
        public String getDisplayName()
        {
            return _displayName;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getDescription()
         */
        public String getDescription()
        {
            return _description;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getCreatTime()
         */
        public Date getCreatTime()
        {
            return _createTime;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getLastModifiedTime()
         */
        public Date getLastModifiedTime()
        {
            return _lastModifiedTime;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getCreator()
         */
        public String getCreator()
        {
            return _creator;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getLastModifier()
         */
        public String getLastModifier()
        {
            return _lastModifier;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getType()
         */
        public ComponentType getType()
        {
            return _type;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getVersion()
         */
        public String getVersion()
        {
            return _version;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getMaturity()
         */
        public MaturityType getMaturity()
        {
            return _maturity;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getState()
         */
        public StateType getState()
        {
            return _state;
        }

        
        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getProductName()
         */
        public String getProductName()
        {
            return _productName;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getProductVersion()
         */
        public String getProductVersion()
        {
            return _productVersion;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getProductFamily()
         */
        public String getProductFamily()
        {
            // Map-built summaries read the entity parameters on the first call of any product
            // getter; entity-built summaries return the copied value.
            if(!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _productFamily;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getRelease()
         */
        public String getRelease()
        {
            if(!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _release;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getPlatform()
         */
        public String getPlatform()
        {
            if(!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _platform;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getLanguage()
         */
        public String getLanguage()
        {
            if(!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _language;
        }
		
        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getProductId()
         */
        public String getProductId()
        {
            if(!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _productId;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getCompRevParameters()
         */
        public Map getCompRevParameters()
        {
            // Revision parameters are loaded separately from entity parameters, on first use.
            if(!_loadedRevParams)
            {
                loadRevParams();
            }
            return _revParams;
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getCompParameters()
         */
        public Map getCompParameters()
        {
            if (!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _compParams;
            
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getDirectoryName()
         */
        public String getDirectoryName()
        {
            // For map-built summaries, the first call looks the directory up by its guid.
            if (!_loadedDirectory)
            {
                loadDirectory();
            }
            return _directoryName;
        
        }

        /* (non-Javadoc)
         * @see oracle.sysman.emgc.provision.component.ComponentSummary#getProductType()
         */
        public String getProductType()
        {
            if (!_loadedEntityParams)
            {
                loadEntityParams();
            }
            return _productType;
        }
        
    };

    /**
     * Root category of the software library.
     */
    private static class RootCategory extends AbstractComponent implements ComponentCategory
    {

        /**
         * Set once when the class is loaded, so every root category reports the same creation and
         * modification time.
         */
        private static final Date CREATED = new Date();

        /**
         * Creates new root node with a null parent URN.
         * 
         * @param lib
         *            open software library
         * @param creator
         *            creator of the node
         * @throws ComponentException
         */
        public RootCategory(SoftwareLibraryImpl lib, String creator) throws ComponentException
        {

            // The root has no parent URN and uses the library's root directory constant as both
            // its guid and its name.
            super(lib, null, makeCategoryUrn(Directory.ROOT), Directory.ROOT, null, CREATED,
                    creator, CREATED, creator);
        }

        public Describeable[] getChildren() throws ComponentException
        {
        	// Lists the library's top-level directories by asking for the children of a null
        	// parent.
        	return super.getLibrary().getChildCategories(null);
        }
        
        /**
         * The filter is ignored, so every top-level category is returned.
         */
        public Describeable[] getChildren(ComponentSearchCriteria filter)
                throws ComponentException
        {
        	// Currently Filter not supported 
        	// invoking getChildren
            return getChildren();
        }

        /**
         * Adding a child to the root does nothing and raises no error.
         */
        public void addChild(Describeable child) throws ComponentException
        {
            // No Support for addChild        
        }
    }
    
    /**
     * Name validation is delegated to the library utility, so component code applies the same
     * rules as the library itself.
     */
    static boolean isValidName(String name)
    {
        return LibraryUtil.isValidName(name);
    }
    
    static boolean isValidEntityName(String name)
    {
        return LibraryUtil.isValidEntityName(name);
    }

    static boolean isValidDirectoryName(String name)
    {
        return LibraryUtil.isValidDirectoryName(name);
    }

    static boolean isValidReferenceName(String name)
    {
        return LibraryUtil.isValidReferenceName(name);
    }
    
    //
    // STATIC HELPER METHODS
    //

    /**
     * Create a CategoryURN for the specified ID. The URN will have no modifier/version.
     * 
     * @param dirGuid
     *            direcory guid
     * @return CategoryURN instance
     */
    static final CategoryURN makeCategoryUrn(String dirGuid) throws ComponentException
    {
        // A null guid gives a null URN; this is how a directory without a parent gets a null
        // parent URN in getCategoryFromDirectory.
        if (null == dirGuid) { return null; }
        try
        {
            return URN_FACTORY.newCatagoryURN(dirGuid);
        }
        catch (UrnException err)
        {
            throw new ComponentException(err);
        }
    }

    /**
     * Create a ComponentURN for the given item identfying information.
     * 
     * @param sType
     *            string format of resource type
     * @param guid
     *            object guid
     * @param revision
     *            revision
     * @return URN for the input parameters
     */
    static final ComponentURN makeComponentUrn(String sType, String guid, String revision)
            throws ComponentException
    {
        // A null guid gives null. Otherwise type and optional subtype are parsed from the stored
        // type string, so "T:S" yields type T with subtype S.
        if (null == guid) { return null; }
        ComponentType type = typeFromTypesString(sType);
        ComponentSubtype subtype = subTypeFromTypesString(sType);
        return makeComponentUrn(type, subtype, guid, revision);
    }
    
    /**
     * Create a ComponentURN for the given item identfying information.
     * 
     * @param type
     *            ComponentType to use
     * @param subtype
     *            ComponentSubtype to use or null if none to use
     * @param guid
     *            object guid to use
     * @param revision
     *            revision to use
     * @return URN for the input parameters
     */
    static final ComponentURN makeComponentUrn(ComponentType type, ComponentSubtype subtype,
            String guid, String revision) throws ComponentException
    {
        try
        {
            // Picks the factory overload by whether a subtype is present; URN construction errors
            // are wrapped as ComponentException.
            if (null == subtype)
            {
                return URN_FACTORY.newComponentURN(type, guid, revision);
            }
            else
            {
                return URN_FACTORY.newComponentURN(type, subtype, guid, revision);
            }
        }
        catch (UrnException err)
        {
            throw new ComponentException(err);
        }
    }

    /**
     * Get the metadata for the given type and subtype
     * 
     * @param type
     *            type of metadata to locate
     * @param subtype
     *            subtype of metadata to locate or null for type level metadata
     * @return metadata for specified type and subtype
     */

    static final ComponentTypeMetadata getMetadata(ComponentType type, ComponentSubtype subtype)
            throws ComponentException
    {
        // Subtype metadata is returned whenever a subtype is given; type metadata is used only for
        // a null subtype.
        ComponentSubtypeManager mgr = METADATA_FACTORY.getSubtypeManager();
        if (null != subtype)
        {
            return mgr.getSubtypeMetadata(subtype);
        }
        return mgr.getTypeMetadata(type);
    }

    /**
     * Translate a library entity status to a StateType through the mapping array.
     */
    static final StateType getStateTypeFromEntityStatus(int status)
    {
        // Both mapping arrays are identities over 0 to 4, so status 2 maps to state code 2. Any
        // status outside that range throws ArrayIndexOutOfBoundsException, including the -1 that
        // getEntityStatusFromStateType produces for a null state type.
        return StateType.fromCode(LIB_STATUS_TO_STATE_CODE[status]);
    }

    /**
     * Translate a state type to a library entity status. null maps to -1.
     */
    //package visible for Facade
    static final int getEntityStatusFromStateType(StateType state)
    {
        // A null state gives -1; otherwise the state's code indexes the mapping, so only codes 0
        // to 4 are accepted.
        return (null == state) ? -1 : STATE_CODE_TO_LIB_STATUS[state.getCode()];
    }

    /**
     * Find the resource key for the given name, if one is parseable
     */
    static final ResourceKey getResourceKeyForName(String name)
    {
        // Only the first resource key parsed from the name is used; a name containing none yields
        // null.
        ResourceKey[] keys = ResourceKey.getResourceKeys(name);
        if (null == keys || keys.length == 0)
        {
            return null;
        }
        else
        {
            return keys[0];
        }
    }

    /**
     * Get a resource key or name for a string. These are embedded for localized messages so that the key is used. For non-localized
     * strings embedded in messages, it is the name.
     * 
     * @param name
     *            name string to use
     * @return resource key if embeddable resource keys are available, otherwise the name string
     */
    static final Object getKeyOrName(String name)
    {
        // Used to build message arguments: a name with an embedded resource key is passed as that
        // key so the message localizes it, and any other name is passed as the plain string.
        ResourceKey key = getResourceKeyForName(name);
        return (null == key) ? (Object) name : (Object) key;
    }

}
