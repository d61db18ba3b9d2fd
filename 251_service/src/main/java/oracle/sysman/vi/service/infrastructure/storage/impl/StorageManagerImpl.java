/*
 * Wraps storage operations against a Nimbula site behind the StorageManager interface: listing,
 * creating, snapshotting and deleting volumes, listing pools, properties and attachments, and
 * attaching or detaching volumes. Most methods build a fresh NimbulaResourceManager from the
 * VirtualizationContext on every call and pass it a resource class or type string plus an optional
 * container URI. The volume-creating and volume-reading methods run a storage privilege check
 * before any backend call. The deprecated createVolume and deleteVolume go through the
 * StorageIntegrationManager client using basic credentials instead. The attached and unattached
 * volume lists are derived by joining listVolumes with listStorageAttachments on the volume name.
 */
package oracle.sysman.vi.service.infrastructure.storage.impl;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageAttachment;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageManager;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StoragePools;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageProperty;
import oracle.sysman.emInternalSDK.vi.service.infrastructure.storage.api.StorageVolume;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager.ViAction;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ManagerNotFoundException;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.VersionNotSupportedException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.exception.IntegrationException;
import oracle.sysman.vi.nimbulaintegration.pojo.api.infrastructure.storage.StorageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.service.NimbulaResourceManager;
import oracle.sysman.vi.service.ResourceHandlingException;
import oracle.sysman.vi.service.privilege.impl.PrivilegeManagerImpl;
import oracle.sysman.vi.service.util.ViInfrastructureUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

/**
 * Keeps no instance fields, only the static logger, so calls do not affect one another through
 * this object.
 */
public class StorageManagerImpl implements StorageManager {

	private static final Logger s_log = Logger.getLogger (StorageManagerImpl.class);

	/**
	 * Checks the GET_STORAGE_VOLUME privilege before touching the backend, and wraps any listing
	 * failure as error 8808. The resource manager fills the supplied list in place rather than
	 * returning one.
	 */
	public List<StorageVolume> listVolumes (VirtualizationContext virtualizationContext,
											String container) throws ViServiceException {
		ViAction viAction = ViAction.GET_STORAGE_VOLUME;
		
		ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
		List <StorageVolume> vols = new ArrayList<StorageVolume> ( ) ;
		
		// the container is not applied: volumes are always listed from the root
		String cont = null;
		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager (virtualizationContext ) ;
		try {
			// Because cont is null, the ternary always yields null and new URI(container) is never
			// evaluated, so a malformed container string cannot raise an exception here.
			nrm.listResources ( null , cont == null ? null : new URI ( container ) , null , StorageVolume.class , vols , true    ) ;
		}catch ( Exception e ){
			s_log.severe ("An Error occurred while getting one of the attributes of the Storage Volume", e);
			throw new ViServiceException (8808 , "An Error occurred while getting one of the attributes of the Storage Volume", new Object[0], e ) ;
		}
		
		
		return vols ;
	}
	
	/**
	 * Keys volumes by name so attachment records, which carry only a volume name, can be matched
	 * against them. When two volumes share a name, the later one in the list wins. A null or empty
	 * input gives an empty, mutable map, so callers can remove from it without a null check.
	 */
	private Map<String , StorageVolume > convertToVolumeMap( List <StorageVolume > volumns ){
		Map<String , StorageVolume > volMap = new HashMap<String , StorageVolume >();
		if ( volumns == null || volumns.isEmpty() ) {
			return volMap ;
		}else {
			for ( StorageVolume vol : volumns){
				volMap.put ( vol.getName() , vol) ;
			}
		}
		return volMap ;
	}

	/**
	 * Computes all volumes minus those named by any attachment in the container. For example,
	 * volumes A, B and C with one attachment naming B give A and C.
	 */
	public List<StorageVolume> listUnattachedVolumes(
			VirtualizationContext virtualizationContext,
			String container) throws ViServiceException {
		
		ViAction viAction = ViAction.GET_STORAGE_VOLUME;
		
		ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
		
		List <StorageVolume > vols = new ArrayList < StorageVolume > ( ) ;
		
		// Both listings are fetched before the empty check, so the attachment listing runs, and
		// can fail, even when there are no volumes.
		List <StorageVolume > allVolumes = listVolumes( virtualizationContext, container) ;
		List<StorageAttachment> atts = listStorageAttachments(virtualizationContext, container) ;
		if ( allVolumes == null || allVolumes.isEmpty() ){
			return vols ;
		}else{
			
			Map<String , StorageVolume > volMap = convertToVolumeMap ( allVolumes ) ;
			
			if (atts != null && ! atts.isEmpty() ){
				for ( StorageAttachment att : atts ){
					// Removing a name that is not in the map does nothing, so attachments to
					// volumes outside the listing are ignored.
					volMap.remove( att.getStorageVolumeName() ) ;
				}
			}
			
			// The result follows HashMap iteration order, not the order the backend returned.
			for ( String volName : volMap.keySet () ){
				vols.add ( volMap.get( volName ) ) ;
			}
		}
		
		return vols ;
	}



	/**
	 * Resolves the VM target to its Nimbula instance name, then lists only that instance's
	 * attachments and maps each one back to a full volume object by name.
	 */
	public List<StorageVolume> listAttachedVolumes(
			VirtualizationContext virtualizationContext,
			String container, String vmTargetName) throws ViServiceException {
		
		List <StorageVolume > vols = new ArrayList < StorageVolume > ( ) ;
		
		// Validation comes before the privilege check, so an empty name fails with 9017 without
		// any privilege lookup.
		if ( ViServiceUtil.isEmptyString(vmTargetName) ) {
			s_log.severe ( "vmTargetName can not be null or empty" ) ;
			throw new ViServiceException ( 9017 , "Mandatory parameter {0} is null or empty.", new String [] {"vmTargetName"} );
		}
		
		ViAction viAction = ViAction.GET_STORAGE_VOLUME;
		
		ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
		
		String instanceName = null ;
		
		try {
			
			// Reads the NimbulaID property of the oracle_si_virtual_server target using the
			// connection from the current EMExecutionContext, not the one held by the
			// virtualization context. Any lookup failure is rethrown as 2001.
			instanceName = SdkViTargetUtil.getTargetProperty (vmTargetName, "oracle_si_virtual_server", "NimbulaID", EMExecutionContext.getExecutionContext ().getConnection () ) ;
			
		}catch(Exception ex ){
			s_log.severe ( "An error occurred while getting target property value for targetName " + vmTargetName + ", targetType " + "oracle_si_virtual_server" + ", property " + "NimbulaID", ex ) ;
			throw new ViServiceException ( 2001 , "An error occurred while getting target property value for targetName {0}, targetType {1}, property {2}", new Object[] {vmTargetName, "oracle_si_virtual_server", "NimbulaID"}, ex);
		}
		
	
		List <StorageVolume > allVolumes = listVolumes( virtualizationContext, container) ;
		// Uses the overload that filters attachments by instance_name, so only this VM's
		// attachments are returned.
		List<StorageAttachment> atts = this.listStorageAttachments (virtualizationContext, container, instanceName ) ;
		if ( allVolumes == null || allVolumes.isEmpty() ){
			return vols ;
		}else{
			
			Map<String , StorageVolume > volMap = convertToVolumeMap ( allVolumes ) ;
			
			if (atts != null && ! atts.isEmpty() ){
				for ( StorageAttachment att : atts ){
					// Adds one entry per attachment in attachment order, so a volume that appears
					// in two attachments is added twice.
					vols.add ( volMap.get( att.getStorageVolumeName() ) ) ;
				}
			}
			
		}
		return vols ;
	}

	/**
	 * Parses the JSON into a StorageVolume before the try block, so whatever that constructor
	 * throws is not wrapped by the catch below. The impersonation header is built from the parsed
	 * volume's name.
	 */
	public StorageVolume createVolume ( VirtualizationContext viContext, String json ) throws ViServiceException {
		StorageVolume volume = new StorageVolume ( json ) ;
		try{

			ViAction viAction = ViAction.CREATE_STORAGE_VOLUME;

			ViInfrastructureUtil.checkHasStoragePrivilegeEx ( viContext, viAction );
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( viContext ) ;
			volume = nrm.createResource ( null , null, ViServiceUtil.buildImpersonationHeaderMap ( viContext, volume.getName() ), StorageVolume.class, volume.toJSONObject ().toString () );
			return volume;

		}catch ( Exception ex ){

			// If the handler returns instead of throwing, control falls through to the null
			// return.
			ViServiceUtil.logAndHandleBackendError ( ex, 8709, "Failed to create Storage Volume : {0} . Cause: {1}.", new Object[] { volume.toString () } );

		}

		return null;
	}

	/**
	 * Uses the older integration client: it validates the context, obtains basic Nimbula
	 * credentials, posts the volume JSON, and rebuilds the reply as a StorageVolume through the
	 * Nimbula StorageVolume resource model.
	 */
	@Deprecated
	public StorageVolume createVolume( VirtualizationContext virtualizationContext,
								String name,
								Long sizeInMB,
								List<String> properties) throws ViServiceException {

		try {
		ViServiceUtil.validateViContext(virtualizationContext, s_log);
		ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(virtualizationContext, s_log);


		    	ViAction viAction = ViAction.CREATE_STORAGE_VOLUME;
		    	
				ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
		    	
	    		StorageIntegrationManager storageManager = (StorageIntegrationManager)EMNimbulaIntegrationService.getInstance().getClientManager("StorageManager");
	        	StorageVolume vol = new StorageVolume(name, sizeInMB, properties);
	        	String volJsonStr = storageManager.createVolume(ViServiceUtil.getNimbulaOMSContext(virtualizationContext, credential), new Parameter(vol.toJSONObject().toString()));
	        	// A null reply is rejected with 8802 before any parsing is attempted.
	        	if(volJsonStr == null)
	        	{
	        		s_log.severe("Failed to get JSON response from storage integration manager.");
	        		throw new ViServiceException(8802, "Failed to get JSON response from storage integration manager.", null);
	        	}
	
	        	JSONObject volJson = new JSONObject(volJsonStr);
	        	
	        	// The model lookup can throw ManagerNotFoundException or
	        	// VersionNotSupportedException. Both map to the same 8804 error.
	        	ResourceModel storageModel = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, "StorageVolume");
	        	ResourceObject volResObj = new ResourceObject(storageModel, volJson);
	        	return new StorageVolume(volResObj);
	        	
	    	} catch(IntegrationException ie) {
	    		s_log.severe("Failed to create storage volume.", ie);
	    		throw new ViServiceException(8801, "Failed to create storage volume. Cause: {1}.", null, ie);
	    	} catch (JSONException je) {
	    		s_log.severe("Failed to parse JSON response from storage integration manager.", je);
	        	throw new ViServiceException(8803, "Failed to parse JSON response from storage integration manager.", null, je);
	        } catch (ManagerNotFoundException me) {
	        	s_log.severe("Failed to get storage volume resource model.", me);
	        	throw new ViServiceException(8804, "Failed to get {0} resource model.", new String[] {"StorageVolume"}, me);
	        } catch (VersionNotSupportedException ve) {
	        	s_log.severe("Failed to get storage volume resource model.", ve);
	        	throw new ViServiceException(8804, "Failed to get {0} resource model.", new String[] {"StorageVolume"}, ve);
	        }
	}



	/**
	 * Creates a volume that can be seeded from an image list entry, with the size given in GB. If
	 * validation or the privilege check fails, vol is still null, so the error arguments carry
	 * null.
	 */
	@Override
	public StorageVolume  createVolume ( VirtualizationContext virtualizationContext , String name , String description , Long sizeInGB , List<String > properties , String imageListName, Integer imagelistEntryVersion  ) throws ViServiceException {

		StorageVolume vol = null;

		try {

			ViServiceUtil.validateViContext( virtualizationContext, s_log);

			ViAction viAction = ViAction.CREATE_STORAGE_VOLUME;
			ViInfrastructureUtil.checkHasStoragePrivilegeEx ( virtualizationContext, viAction );
		
			vol = new StorageVolume (name, description, sizeInGB , properties, imageListName , imagelistEntryVersion);
			
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			// The impersonation header uses the requested name, and the resource manager returns
			// the created volume that is handed back to the caller.
			return nrm.createResource(null, null, ViServiceUtil.buildImpersonationHeaderMap(virtualizationContext, name), StorageVolume.class, vol.toJSONObject( ).toString( ) );


		}catch ( ResourceHandlingException rhe) {

			s_log.severe("Failed to create storage volume.", rhe);
			ViServiceUtil.logAndHandleBackendError( rhe, 8801, "Failed to create storage volume. Cause: {1}.", new Object[] { vol } );
		
		} catch ( Exception ie) {

			s_log.severe("Failed to create storage volume.", ie);
			ViServiceUtil.logAndHandleBackendError( ie, 8801, "Failed to create storage volume. Cause: {1}.", new Object[] { vol } );

		}

		return null;
	}


	/**
	 *  Snapshot the storage volume.
	 *	@param virtualizationContext
	 *	@param name  name of the new volume
	 *	@param description
	 *	@param sizeInGB
	 *	@param properties
	 *	@param sourceVolumeName  volume to be snapshotted
	 *	@return the created volume, or null on failure
	 * @throws ViServiceException 
	*/

	public StorageVolume snapshotVolume ( VirtualizationContext virtualizationContext, String name, String description,
			Long sizeInGB , List<String > properties , String sourceVolumeName ) throws ViServiceException {

	// Follows the same flow as volume creation but under the SNAPSHOT_STORAGE_VOLUME privilege.
	// Errors are reported as 8828 and name the source volume rather than the new one.
	StorageVolume vol = null;

	try {

		ViServiceUtil.validateViContext( virtualizationContext, s_log);

		ViAction viAction = ViAction.SNAPSHOT_STORAGE_VOLUME;
		ViInfrastructureUtil.checkHasStoragePrivilegeEx ( virtualizationContext, viAction );

		// The constructor that takes a source volume name is what makes the created resource a
		// snapshot rather than a blank volume.
		vol = new StorageVolume (name, description, sizeInGB , properties, sourceVolumeName);
		
		NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
		return nrm.createResource(null, null, ViServiceUtil.buildImpersonationHeaderMap(virtualizationContext, name), StorageVolume.class, vol.toJSONObject( ).toString( ) );


	}catch ( ResourceHandlingException rhe) {

		s_log.severe("Failed to snapshot storage volume.", rhe);
		ViServiceUtil.logAndHandleBackendError( rhe, 8828, "An error occurred while snapshoting Storage Volume: {0}. Cause: {1}", new Object[] { sourceVolumeName } );
	
	} catch ( Exception ie) {

		s_log.severe("Failed to snapshot storage volume.", ie);
		ViServiceUtil.logAndHandleBackendError( ie, 8828, "An error occurred while snapshoting Storage Volume: {0}. Cause: {1}", new Object[] { sourceVolumeName } );

	}

	return null;
}



	/**
	 * Does nothing: it makes no privilege check, no backend call and throws no exception.
	 */
	@Deprecated
	public void updateVolume(VirtualizationContext virtualizationContext,
						     String name, String description) {
	   // not supported
	}
	
	/**
	 * Deletes by name through the integration client using basic credentials. Only
	 * IntegrationException is routed to the 8805 handler; exceptions from validation or the
	 * privilege check propagate as thrown.
	 */
	public void deleteVolume(VirtualizationContext virtualizationContext, String name) throws ViServiceException
	{

		try {
		ViServiceUtil.validateViContext(virtualizationContext, s_log);
		ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(virtualizationContext, s_log);


			ViAction viAction = ViAction.DELETE_STORAGE_VOLUME;
	    	
			ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
			
			StorageIntegrationManager storageManager = (StorageIntegrationManager)EMNimbulaIntegrationService.getInstance().getClientManager("StorageManager");
			storageManager.deleteVolume(ViServiceUtil.getNimbulaOMSContext(virtualizationContext, credential), new Parameter(name));
		
									
    	} catch(IntegrationException ie) {
    		s_log.severe("Failed to delete storage volume.", ie);
    		ViServiceUtil.logAndHandleBackendError( ie, 8805, "Failed to delete storage volume \"{0}\". Cause: {1}.", new Object[] { name } );
	}

	}


	/**
	 * Runs two checks before listing: the storage privilege helper, and
	 * PrivilegeManagerImpl.hasActionPrivEx for the current EM user on the context's Nimbula site
	 * target. A PrivilegeException and any other failure both surface as 8877.
	 */
	public List<StoragePools > listStoragePools (
			VirtualizationContext virtualizationContext, String container) throws ViServiceException {

		List <StoragePools > sps = new ArrayList<StoragePools > () ;
		
		try {

			// The EM user name comes from the thread's security context, not from the
			// virtualization context.
			EMSecurityContext securityContext = EMSecurityContext.getSecurityContext();
			String emUser =securityContext.getEMUser();

			//Check for Nimbula user privilege for the given user
			ViAction viAction = ViAction.GET_STORAGE_POOL ;
			ViInfrastructureUtil.checkHasStoragePrivilegeEx (virtualizationContext, viAction ) ;
			PrivilegeManagerImpl privilegeManagerImpl = new PrivilegeManagerImpl();
			privilegeManagerImpl.hasActionPrivEx( viAction, virtualizationContext.getNimbulaSiteTarget().getName(),
					virtualizationContext.getNimbulaSiteTarget().getType() , emUser, virtualizationContext.getConnection() );

			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			// Unlike listVolumes, the container is applied here when it is non-null.
			nrm.listResources ( null , container == null ? null : new URI ( container ) , null , StoragePools.class , sps , true    ) ;

		} catch ( PrivilegeException pe ) {

			s_log.severe ( pe.getMessage(), pe );
			throw new ViServiceException( 8877, "An error occurred while getting all Storage Pools.", null, pe);

		} catch ( Exception e ) {

			s_log.severe("Failed to get all Storage Pools." , e );
			throw new ViServiceException( 8877, "An error occurred while getting all Storage Pools.", null, e);

		}

		return sps ;


	}

	/**
	 * Lists storage properties with no privilege check in this method, and wraps any failure as
	 * 8817.
	 */
	public List<StorageProperty> listStorageProperties ( VirtualizationContext virtualizationContext,
			String container)	throws ViServiceException {

		List<StorageProperty> sps = new ArrayList<StorageProperty > () ;
		
		try {

			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			nrm.listResources ( null , container == null ? null : new URI ( container ) , null , StorageProperty.class , sps , true    ) ;


		}catch ( Exception e ) 
		{
			s_log.severe("Failed to get all Storage Properties.", e);
			throw new ViServiceException(8817, "An error occurred while listing StorageProperty under container \"{0}\".", null, e);
		}


		return sps ;

	}

	
	/**
	 * Lists every attachment in the container. If the backend error handler returns instead of
	 * throwing, the empty or partly filled list is returned.
	 */
	public List<StorageAttachment > listStorageAttachments (
			VirtualizationContext virtualizationContext, String container) throws ViServiceException {

		List<StorageAttachment> atts = new ArrayList<StorageAttachment > ( ) ;
		
		try {
			
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			nrm.listResources ( null , container == null ? null : new URI ( container ) , null , StorageAttachment.class , atts , true    ) ;
			
		}catch ( Exception e ) {
			s_log.severe("Failed to get all Storage Attachment." , e);
			ViServiceUtil.logAndHandleBackendError(e, 8827, "An error occurred while listing StorageAttachment in container \"{0}\". Cause: {1}.", new Object[] { container });
		}
		
		return atts ;
	}

	/**
	 * Same as the two-argument form, but sends instance_name as a query parameter so the backend
	 * returns only attachments for that instance.
	 */
	public List<StorageAttachment > listStorageAttachments (
			VirtualizationContext virtualizationContext, String container, String instanceName) throws ViServiceException {

		List<StorageAttachment> atts = new ArrayList<StorageAttachment > ( ) ;
		
		try {
			
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			Map<String, String > queryParameters = new HashMap<String, String> () ;
			queryParameters.put ( "instance_name", instanceName);
			nrm.listResources ( null , container == null ? null : new URI ( container ) , queryParameters , StorageAttachment.class , atts , true    ) ;
			
		}catch ( Exception e ) {
			s_log.severe("Failed to get all Storage Attachement." , e);
			ViServiceUtil.logAndHandleBackendError(e, 8827, "An error occurred while listing StorageAttachment in container \"{0}\". Cause: {1}.", new Object[] { container });
		}
	
		return atts ;
	}

	
	/**
	 * Treats the name as a URI path and normalizes it, so "/a/./b" becomes "/a/b". A syntax error
	 * from URI.create is an unchecked exception and is caught below like any backend failure.
	 */
	public StorageAttachment getStorageAttachment(VirtualizationContext virtualizationContext, String name) throws ViServiceException {
		StorageAttachment storageAttachment = null;
		try {
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
    		storageAttachment = nrm.getResource(null, URI.create(name).normalize(), null, StorageAttachment.class);
		}catch ( Exception e ){
			s_log.severe("Failed to get Storage Attachment." , e);
			ViServiceUtil.logAndHandleBackendError(e, 8827, "An error occurred while listing StorageAttachment in container \"{0}\". Cause: {1}.", new Object[] { name });
		}
		return storageAttachment;
	}


	/**
	 * Returns resource identifiers as strings rather than full objects. If the error handler
	 * returns, the initial empty list is returned.
	 */
	@Override
	public List<String> discoverStorageAttachments(
			VirtualizationContext viContext, String path) throws ViServiceException {
		List<String> result = new ArrayList<String> () ;
		try{
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( viContext ) ;
			result = nrm.discoverResources("StorageAttachment", null, path == null ? null : new URI ( path ) , null);
		}catch(Exception e)
		{
			ViServiceUtil.logAndHandleBackendError(e, 8608, "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.", new Object[] { "StorageAttachment", path });
		}
		return result;
	}

	/**
	 * Deletes the attachment whose identifier is parsed as a URI. Both a bad URI and a backend
	 * failure become 8814, with the identifier in the message.
	 */
	@Override
	public void deleteStorageAttachment(VirtualizationContext virtualizationContext, String storageAttachmentId) throws ViServiceException {
		try
		{
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
	        nrm.deleteResource(null, new URI(storageAttachmentId), null, "StorageAttachment");
	        
		}catch(Exception e){
			s_log.severe("Failed to delete storage attachment  " + storageAttachmentId + ".", e);
			throw new ViServiceException( 8814, "Failed to detach storage volume {0}. Cause: {1}", new String[] { storageAttachmentId }, e);
		}
	}
	
	/**
	 * Builds the attachment payload by hand and posts it. Unlike volume creation, no impersonation
	 * header is sent.
	 */
	public StorageAttachment addStorageAttachment(VirtualizationContext virtualizationContext, String virtualServerId, String storageVolumeId, int index ) throws ViServiceException
	{
		StorageAttachment rtnVal = null;
		try
		{
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			// strip the site name prefix from the instance name
			if ( virtualServerId.startsWith( virtualizationContext.getNimbulaSiteTarget().getName() ) )
			{
				// Removes only a leading copy of the site target name; for example, with site
				// "siteA", "siteA/vm1" becomes "/vm1", and an id without that prefix is sent
				// unchanged.
				virtualServerId = virtualServerId.substring ( virtualizationContext.getNimbulaSiteTarget().getName().length() ) ;
			}
			JSONObject payload = new JSONObject();
			// The index is sent exactly as passed; no range check is made here.
			payload.put("index", index);
			payload.put("storage_volume_name", storageVolumeId);
			payload.put("instance_name", virtualServerId);

			rtnVal =  nrm.createResource(null, null, null, StorageAttachment.class, payload.toString());

		}catch(JSONException je)
		{
			s_log.severe("Failed to build the payload for invoking remote Nimbula API.", je);
			throw new ViServiceException(8812, "Failed to build the payload for invoking remote Nimbula API.", null, je);
		}catch(Exception e)
		{
			s_log.severe("Failed to attach storage volume " + storageVolumeId + " to virtual server instance " + virtualServerId +  ".", e);
			throw new ViServiceException(8813, "Failed to attach storage volume {0} to virtual server instance {1}. Cause: {2}", new String[] { storageVolumeId, virtualServerId }, e);
		}

		return rtnVal;
	}

	/**
	 * Discovers volume identifiers in the container under the "StorageVolume" type string.
	 * Failures go to the shared 8608 handler.
	 */
	@Override
	public List<String> discoveryStorageVolumes(
			VirtualizationContext virtualizationContext, String container) throws ViServiceException {
		
		List<String> result = new ArrayList<String> () ;
		try{
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			result = nrm.discoverResources("StorageVolume", null, container == null ? null : new URI ( container ) , null);
		}catch(Exception e)
		{
			ViServiceUtil.logAndHandleBackendError(e, 8608, "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.", new Object[] { "StorageVolume", container });
		}
		return result;
		
	}

	/**
	 * Uses the type string "StoragePool" for discovery, while listStoragePools lists through the
	 * StoragePools class. Failures go to the same 8608 handler.
	 */
	@Override
	public List<String> discoveryStoragePools(
			VirtualizationContext virtualizationContext, String container) throws ViServiceException {

		List<String> result = new ArrayList<String> () ;
		try{
			
			NimbulaResourceManager nrm = ViServiceUtil.initNimbulaResourceManager ( virtualizationContext ) ;
			result = nrm.discoverResources("StoragePool", null, container == null ? null : new URI ( container ) , null);
			
		}catch(Exception e)
		{
			ViServiceUtil.logAndHandleBackendError(e, 8608, "Failed to discover Nimbula {0} resource for container {1}. Please check the logs for details.", new Object[] { "StoragePool", container });
		}
		
		return result;
		
	}
}
