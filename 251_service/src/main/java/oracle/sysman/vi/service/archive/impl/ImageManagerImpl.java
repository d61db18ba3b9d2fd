/*
 * Manages machine images and templates for the virtualization service. Discover, list, get, edit
 * and delete pass straight to ViServiceUtil helpers under the MachineImage resource model.
 * addImage resolves the site endpoint, checks the upload privilege, streams the image through the
 * integration client, and builds a MachineImage reflectively from the JSON reply.
 * addImageFromSoftwareLibrary does not upload directly; it submits a background job instead. A
 * template is a machine image plus an image list of the same name holding one version-1 entry:
 * addTemplate deletes the image again if the list fails, and deleteTemplate removes the list, if
 * any, before the image.
 */
package oracle.sysman.vi.service.archive.impl;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.sql.Connection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageList;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageListEntry;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobManager;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceManager;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceModel;
import oracle.sysman.emInternalSDK.vi.webservice.consumer.ResourceObject;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.job.model.Job;
import oracle.sysman.emSDK.job.model.JobTarget;
import oracle.sysman.emSDK.job.model.JobVariable;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationContext;
import oracle.sysman.vi.nimbulaintegration.pojo.EMNimbulaIntegrationService;
import oracle.sysman.vi.nimbulaintegration.pojo.api.image.ImageIntegrationManager;
import oracle.sysman.vi.nimbulaintegration.pojo.bean.Parameter;
import oracle.sysman.vi.nimbulaintegration.pojo.util.CommonUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.codehaus.jettison.json.JSONException;
import org.codehaus.jettison.json.JSONObject;

public class ImageManagerImpl implements ImageManager {

	private static final Logger  _logger = Logger.getLogger(ImageManagerImpl.class);
	
	/**
	 * Discover machine images
	 */
	@SuppressWarnings("deprecation")
	@Override
	public List<String> discoverMachineImage(VirtualizationContext context, String container) throws ViServiceException{
		// Returns the names found for MachineImage resources in the given container.
		return ViServiceUtil.discoverNimbulaResource(context,"MachineImage", container);
	}	

	@SuppressWarnings("deprecation")
	@Override
	public List<MachineImage> listMachineImage(VirtualizationContext context, String container) throws ViServiceException {
		// Like discoverMachineImage, but returns full MachineImage objects instead of names.
		return ViServiceUtil.listNimbulaResource(context,"MachineImage", container, MachineImage.class);
	}

	@SuppressWarnings("restriction")
	@Override
	public MachineImage addImage(VirtualizationContext context, String name, String account, String quota,
			Map<String, String> attributes, InputStream inputStream, long totalSize) throws ViServiceException {
		// Steps run in a fixed order: argument check (error 9007), endpoint lookup (error 9006),
		// privilege check, then the upload. A blank name such as "  " fails like a null one.
		MachineImage retVal = null;
		String resourceModelName = "MachineImage";
		String addResourceJSONString=null;
		String nimbulaSiteURL = null;

		//check if name and input stream are valid
		if(name == null || "".equals(name.trim()) || inputStream == null) {
			_logger.severe("One of the mandatory parameters name and/or inputstream is null.");
			throw new ViServiceException(9007, "One of the mandatory parameters name and/or inputstream is null.", new Object[0]);
		}

		try{
			// Reads the site target's endpoint URL property through the execution context's
			// connection, not through the virtualization context's own connection.
			nimbulaSiteURL = ViServiceUtil.getTargetProperty(context.getNimbulaSiteTarget().getName(), context.getNimbulaSiteTarget().getType(), "NimbulaEndpointUrl", EMExecutionContext.getExecutionContext().getConnection());

		} catch (Exception e) {
			_logger.severe("An error occurred while getting nimbula endpoint url from nimbula site target " + context.getNimbulaSiteTarget().getName() + ":" + context.getNimbulaSiteTarget().getType(), e);
			throw new ViServiceException(9006, "An error occurred while retrieving Nimbula endpoint from Nimbula Site Target {0}:{1}", new Object[]{context.getNimbulaSiteTarget().getName(), context.getNimbulaSiteTarget().getType()},e);
		}

		// A missing or empty endpoint value also fails with 9006, before any privilege check or
		// upload.
		if(nimbulaSiteURL == null || "".equals(nimbulaSiteURL)){
			_logger.severe("An error occurred while getting nimbula endpoint url from nimbula site target.");
			throw new ViServiceException(9006, "An error occurred while retrieving Nimbula endpoint from Nimbula Site Target {0}:{1}", new Object[0]);			
		}

		// Outside the try block, so whatever the privilege check throws reaches the caller
		// unchanged rather than going to the backend error handler.
		ViServiceUtil.checkHasPrivilege(context, PrivilegeManager.ViAction.UPLOAD_IMAGE);
		
		String postURL = null;
		try{
			// The resource model is fetched up front because the ResourceObject built from the
			// reply needs it.
			ResourceModel resourceModel = ResourceManager.getResourceModel(ResourceManager.Type.Nimbula, resourceModelName);
			ViServiceUtil.validateViContext(context, _logger);
            ViCredential credential = ViServiceUtil.validateAndGetNimbulaBasicCreds(context, _logger);

			// Builds the JSON request body from the name, account, quota, attributes and declared
			// total size.
			addResourceJSONString =	CommonUtil.getNewImageJSONString(name, account, quota, attributes, totalSize);

            //Get the image integration client
            ImageIntegrationManager imageManager = (ImageIntegrationManager)EMNimbulaIntegrationService.getInstance().getClientManager("ImageManager");

            //Build the integration context from the current OMS context
            EMNimbulaIntegrationContext intgContext = ViServiceUtil.getNimbulaOMSContext(context,credential);

            // The caller's stream is handed to the integration context so the upload reads the
            // image body from it; the stream is not closed in this method.
            intgContext.setForwardInputStream(true);

            intgContext.setInputStream(inputStream);

            // The impersonation header is set only when a cloud admin uploads an image whose name
            // is outside /oracle/public/; public images are uploaded as the caller.
            if(ViServiceUtil.isCloudAdmin(context) && !(name.startsWith("/oracle/public/"))){
                String impersonateValue = ViServiceUtil.buildImpersonationUserName(name);
                intgContext.setImpersonateHeader(impersonateValue);
            }


            // The upload returns the created resource as a JSON string, which is parsed next.
            String result = imageManager.uploadImageFromInputStream(intgContext,
			new Parameter(resourceModelName), new Parameter(addResourceJSONString),
            new Parameter(totalSize));

            //build JSONObject which will be used by machineimage
            JSONObject object = new JSONObject(result);

			// Looks up MachineImage's constructor that takes a ResourceObject, so the image is
			// built from the model and the reply object.
			Constructor cc = MachineImage.class.getConstructor(
					new Class[] {ResourceObject.class});


			ResourceObject resObj= new ResourceObject(resourceModel, object);
			retVal =(MachineImage)cc.newInstance(resObj);
		}catch(Exception e){
			// Any failure in the block, including parsing, reflection or the upload, goes to the
			// handler with code 10014. If the handler returns without throwing, retVal is still
			// null and null is returned.
			ViServiceUtil.logAndHandleBackendError(e,10014,"An Error occurred while making Nimbula add resource call for resource {0}. Resource Model {1}. {2}", new Object[]{addResourceJSONString, resourceModelName});
		}
		return retVal;
	}

	@SuppressWarnings("deprecation")
	@Override
	public List<MachineImage> listAllMachineImagesForUser(VirtualizationContext virtualizationContext) throws  ViServiceException {
		// Returns every MachineImage visible to the context's user, with no container filter.
		return ViServiceUtil.getAllNimbulaResourcesForUser(virtualizationContext,"MachineImage", MachineImage.class);
	}

	@SuppressWarnings("deprecation")
	@Override
	public MachineImage getImage(VirtualizationContext virtualizationContext, String machineImageName)
			throws ViServiceException {
		// Fetches a single image by its full name.
		return ViServiceUtil.getNimbulaResource(virtualizationContext, "MachineImage", machineImageName, MachineImage.class);

	}

	@SuppressWarnings("deprecation")
	@Override
	public MachineImage editMachineImage(VirtualizationContext virtualizationContext, String machineImageName,
			String signature) throws ViServiceException {
		// The edit body carries only the name and the new signature. A JSON build failure becomes
		// error 9015.
		JSONObject newObject = new JSONObject();
		try {
			newObject.put("name", machineImageName);
			newObject.put("signature", signature);
		} catch (JSONException e) {
			_logger.severe("ImageManager.editMachineImage : An Error occurred while preparing resource {0} for edit.:"+ machineImageName,e);
			throw new ViServiceException(9015, "An Error occurred while preparing resource {0} for edit.", new Object[]{machineImageName});
		}
		return ViServiceUtil.editNimbulaResource(virtualizationContext, "MachineImage", newObject.toString(), MachineImage.class);
	}

    @SuppressWarnings("deprecation")
    @Override
    public void deleteMachineImage(VirtualizationContext virtualizationContext, String machineImageName) throws ViServiceException {
        // Deletion requires the DELETE_IMAGE privilege, checked before the backend call.
        ViServiceUtil.checkHasPrivilege(virtualizationContext, PrivilegeManager.ViAction.DELETE_IMAGE);
        ViServiceUtil.deleteNimbulaResource(virtualizationContext, "MachineImage", machineImageName);
    }

	@SuppressWarnings("deprecation")
	@Override
	public List<MachineImage> listAllMachineImageForUser(VirtualizationContext context) throws ViServiceException {
		// Makes the same call as listAllMachineImagesForUser.
		return ViServiceUtil.getAllNimbulaResourcesForUser(context,"MachineImage", MachineImage.class);
	}

	/**
	 * This method will be used to perform Image Add operation by uploading an Image from Software Library Item
	 * @param viContext
	 * @param name
	 * @param account
	 * @param quota
	 * @param attributes
	 * @param urn
     * @param emUser
	 * @return
	 * @throws ViServiceException
	 */
	@Override
	public ViJobExecution addImageFromSoftwareLibrary(final VirtualizationContext viContext, final String name, final String account, final String quota, final Map<String, String> attributes, final String urn, final String emUser)
			throws ViServiceException {
		// Returns as soon as the job is submitted; the upload from the software library runs in
		// the job. The returned execution wraps the job object.
		ViJobExecution viJobexecution = null;

		try {

			ViServiceUtil.validateViContext(viContext, _logger);

			ViServiceUtil.checkHasPrivilege(viContext, PrivilegeManager.ViAction.UPLOAD_IMAGE);

			final Connection conn = viContext.getConnection();
			final String nimbulaSitetargetName = viContext.getNimbulaSiteTarget().getName();

			// The user name is cut to 13 characters and followed by a millisecond timestamp, so
			// "CLOUD_ADMINISTRATOR" gives "ViCreateNimbulaImage_CLOUD_ADMINIS_<timestamp>". A null
			// emUser throws here and is reported as 10022.
			final String jobName = "ViCreateNimbulaImage_" + ((emUser.length() > 13) ? emUser.substring(0, 13) : emUser) + "_" + new SimpleDateFormat("yyyy-MM-dd_HH-mm-ss-S", Locale.US).format(new Date());
			final Job createNimbulaImageJob = Job.createForNew(jobName, "ViCreateNimbulaImage", "Create Nimbula Image");

			// Each optional input is added only when it is non-null and non-empty, so the job sees
			// a missing variable rather than an empty one.
			if ((null != name) && !name.isEmpty()) {
				createNimbulaImageJob.addVariable(new JobVariable("name", name));
			}
			if ((null != account) && !account.isEmpty()) {
				createNimbulaImageJob.addVariable(new JobVariable("account", account));
			}
			if ((null != quota) && !quota.isEmpty()) {
				createNimbulaImageJob.addVariable(new JobVariable("quota", quota));
			}
			if ((null != attributes) && !attributes.isEmpty()) {
				// The attribute map is nested under the key "attributes" and passed to the job as
				// one JSON string.
				final JSONObject attObject = new JSONObject();
				attObject.put("attributes", attributes);
				createNimbulaImageJob.addVariable(new JobVariable("attributes", attObject.toString()));
			}
			if ((null != urn) && !urn.isEmpty()) {
				createNimbulaImageJob.addVariable(new JobVariable("comp_urn", urn));
			}

			// The site target is attached as the job's target only when its name is present.
			if ((null != nimbulaSitetargetName) && !nimbulaSitetargetName.isEmpty()) {
				createNimbulaImageJob.addTarget(new JobTarget(nimbulaSitetargetName, "oracle_nimbula_site"));
			}

			_logger.log(Level.INFO,"Invoking ViCreateNimbulaImage job to create Nimbula image by uploading the selected Nimbula image software library component to Nimbula");

			// Submitted on the virtualization context's connection, on behalf of emUser.
			ViJobManager.submitJob(createNimbulaImageJob, false, conn, emUser);

			_logger.log(Level.INFO,"Job to create Nimbula image by uploading the selected Nimbula image software library component to Nimbula successfully submitted");

			viJobexecution = new ViJobExecution(createNimbulaImageJob);
		} catch (final ViServiceException pe) {
			throw pe;
		} catch (final Exception e) {
			_logger.severe("An error occurred during invocation of Create Nimbula Image Job",e);
			throw new ViServiceException(10022, "An Error occurred while submitting job to create Nimbula Image. Please check logs for details.", null, e);

		}

		return viJobexecution;

	}


	@Override
	public MachineImage addTemplate(final VirtualizationContext viContext, final String name, final String account, final String quota, final Map<String, String> attributes, final InputStream fileInputStream, final long totalSize) throws ViServiceException {
		// A template is an image plus an image list of the same name, with one entry at version 1
		// and a fixed description.
		MachineImage retValue = null;
		List<ImageListEntry> imageListEntries = null;
		ImageListEntry imageListEntry = null;
		final int imageListEntryVersion = 1;
		String imageListDescription = "Nimbula Template";

		try {
			ViServiceUtil.validateViContext(viContext, _logger);
			ViServiceUtil.checkHasPrivilege(viContext, PrivilegeManager.ViAction.UPLOAD_IMAGE);

			// The image is uploaded first; the image list below can only be created once the image
			// exists.
			retValue = addImage(viContext, name, account, quota,attributes, fileInputStream, totalSize);

			imageListEntries = new ArrayList<ImageListEntry>();
			// Entry for the uploaded image at version 1; its two null arguments are left unset.
			imageListEntry = new ImageListEntry(name, null, imageListEntryVersion, null); // for now Order will be null
			imageListEntries.add(imageListEntry);

			ImageListManagerImpl imageListManagerImpl = new ImageListManagerImpl();
			try {
				// The same version number is also passed as the string "1".
				imageListManagerImpl.addImageListWithEntries(viContext, name, imageListDescription, String.valueOf(imageListEntryVersion), imageListEntries);
			} catch (ViServiceException ve) {
				_logger.severe("An error occurred while creating underlying Imagelist object for Template"+name + " in Nimbula",ve);
				_logger.info("Delete the underlying Machine Image object created for Template " +name +" in Nimbula");
				// Undo step: the image is deleted again so that no image is left without its list.
				// A failure here is only logged, so the original list error is rethrown.
				if (name != null && !name.isEmpty()){
					try {
						deleteMachineImage(viContext, name);
					} catch (ViServiceException f) {
						_logger.info("Unable to delete the image after imagelist creation failure", new Object[]{f});
					}
				}
				throw ve;
			}
		}catch (ViServiceException vse){
			throw vse;
		} catch (final Exception e) {
			_logger.severe("An error occurred while creating template object "+name + " in Nimbula",e);
			throw new ViServiceException(10027, "An Error occurred while creating Nimbula Template. Check logs for details.", new Object[]{name,"Template"}, e);
		}
		return retValue;
	}


	@Override
	public void deleteTemplate(final VirtualizationContext virtualizationContext,
			final String templateName) throws ViServiceException {
		// Deletion order is the image list first and then the image, which is the reverse of
		// creation.
		ImageListManagerImpl imageListManagerImpl = new ImageListManagerImpl();
		try {
			ImageList imageList = null;
			try {
				imageList = imageListManagerImpl.getImagelist(virtualizationContext, templateName);
			}catch (ViServiceException f) {
				// A missing list is tolerated only when the root-cause message equals "ImageList
				// does not exist", ignoring case. A null, empty or different message is logged and
				// rethrown.
				String rootCauseMessage = f.getRootCauseMessage();
				String validRootCauseMsg = "ImageList does not exist";
				if (rootCauseMessage == null || rootCauseMessage.isEmpty()) {
					_logger.severe("An error occurred while deleting template object "+templateName + " in Nimbula",f);
					throw f;
				} else if(validRootCauseMsg.equalsIgnoreCase(rootCauseMessage)){
					_logger.info("Unable to get the imagelist as ImageList does not exist", new Object[]{f});
				} else {
					_logger.severe("An error occurred while deleting template object "+templateName + " in Nimbula",f);
					throw f;
				}
			}

			// imageList is null here only when the lookup reported that the list does not exist.
			if (imageList != null){
				imageListManagerImpl.deleteImageListWithEntries(virtualizationContext, templateName, imageList.getEntries());
			}

			// Runs even when no list was found, so a template whose list is already gone still has
			// its image removed.
			deleteMachineImage(virtualizationContext, templateName);

		}catch (ViServiceException vse){
			_logger.severe("An error occurred while deleting template object "+templateName + " in Nimbula", vse);
			// Service errors from any step are passed to the backend handler under code 10028;
			// other exceptions are wrapped with the same code.
			ViServiceUtil.logAndHandleBackendError(vse, 10028,
					"An Error occurred while deleting Nimbula Template. Check logs for details.", new Object[]{templateName,"Template"});
		} catch (final Exception e) {
			_logger.severe("An error occurred while deleting template object "+templateName + " in Nimbula",e);
			throw new ViServiceException(10028, "An Error occurred while deleting Nimbula Template. Check logs for details.", new Object[]{templateName,"Template"}, e);
		}
	}


}
