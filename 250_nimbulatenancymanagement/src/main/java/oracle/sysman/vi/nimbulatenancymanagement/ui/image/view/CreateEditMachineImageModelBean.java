/*
 * Backs the page that creates a machine image or template on a target site in one of two ways: it
 * streams an uploaded file directly, or it submits a job that copies a chosen software library
 * component. regionPreTask must run first. It stores the target, resets the image bean, checks
 * preferred credentials and loads the customer list, and it sets the exalogicNimbula and
 * cloud-admin flags that later steer naming, resource keys and which manager call is made. The
 * form fields feed getFormedName, whose result isNameValid checks for clashes and uploadImage uses
 * as the image name. Results go back to the page through createSuc, returnValue and jobData.
 */
package oracle.sysman.vi.nimbulatenancymanagement.ui.image.view;

import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.sql.Connection;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.faces.context.ExternalContext;
import javax.faces.context.FacesContext;
import javax.faces.model.SelectItem;

import oracle.sysman.emInternalSDK.vi.service.ViServiceException;
import oracle.sysman.emInternalSDK.vi.service.VirtualizationContext;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ArchiveManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.archive.api.ImageManager;
import oracle.sysman.emInternalSDK.vi.service.archive.api.MachineImage;
import oracle.sysman.emInternalSDK.vi.service.common.EMTarget;
import oracle.sysman.emInternalSDK.vi.service.common.ViCredential;
import oracle.sysman.emInternalSDK.vi.service.job.ViJobExecution;
import oracle.sysman.emInternalSDK.vi.service.privilege.api.PrivilegeException;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.CustomerManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.Quota;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.QuotaManager;
import oracle.sysman.emInternalSDK.vi.service.tenancy.api.TenancyManagerFactory;
import oracle.sysman.emInternalSDK.vi.service.util.SdkViTargetUtil;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.swlib.pojo.EntitySelParam;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.swlib.component.ComponentSummary;
import oracle.sysman.emSDK.swlib.context.ProvisioningRequest;
import oracle.sysman.emSDK.util.jdk.NLSUtil;
import oracle.sysman.emSDK.util.logging.Level;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.emSDK.view.util.AdfUtil;
import oracle.sysman.vi.nimbulatenancymanagement.model.SwlibProvisionContextImpl;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.MachineImageUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.image.view.bean.ViJobConfirmationDataUIBean;
import oracle.sysman.vi.nimbulatenancymanagement.ui.util.ViNimbulatenancymanagementUtil;
import oracle.sysman.vi.service.util.ViServiceUtil;

import org.apache.myfaces.trinidad.model.UploadedFile;

/**
 * CreateEditMachineImageModelBean.java 
 * 
 * This class acts as View model for Create Edit Image view.
 */
public class CreateEditMachineImageModelBean
{


    private static final Logger _logger = Logger.getLogger(CreateEditMachineImageModelBean.class);
    /**
     * Rewritten by getPageHeader on every call, so the stored value only mirrors the last lookup.
     */
    private String pageHeader;

    /**
     * Form-bound image bean. regionPreTask replaces it with a fresh instance, and uploadImage
     * overwrites its name with getFormedName() before creating anything.
     */
    private MachineImageUIBean image;

    private String createAction;

    /**
     * Set to true by uploadImage once the direct create returns or the job is submitted; it stays
     * false when either path throws.
     */
    private boolean createSuc = false;

    /**
     * Filled and sorted case-insensitively by initCustomerList; regionPreTask preselects its first
     * entry as customerName.
     */
    private List<SelectItem> customerItems = new ArrayList<SelectItem>();
    
    private String customerName;
    
    private String groupName;
    
    /**
     * Assigned by initCustomerList, or created in regionPreTask when the credential check failed
     * and the customer list was skipped.
     */
    private EMTarget nimbulaTarget;
    

    /**
     * Last path segment only; getFormedName puts the customer, group or container prefix in front
     * of it.
     */
    private String imageName;

    private boolean preferredCredentialsValid;

    private String targetName;
    
    private String targetType;
   

    /**
     * Set only by the direct-upload path of uploadImage; the software library path leaves it
     * untouched.
     */
    private MachineImage createdMachineImage;

    private UploadedFile machineImageFile;
    
    /**
     * uploadImage passes this stream and fileLength to addImage or addTemplate, so both must be
     * set before it runs.
     */
    private InputStream machineImageInputStream;

    private long fileLength;

    // Return Value from Page Flows initiated to Bounced Back to Page .nd.xml
    Object returnValue; 
    
    // The below is the list of variables required for using
    // Entity Selector to select source Nimbula Software library containter
    private boolean swlib;
    /**
     * Filled by prepareEntitySelectorParam for the software library selector.
     */
    private EntitySelParam entitySelParam;
    
    //For JobData Popup
    private ComponentSummary selComponentSummary;
    /**
     * Filled by handleSourceSelection; uploadImage passes selComponentURN to
     * addImageFromSoftwareLibrary on the job path.
     */
    private String selComponentName, selComponentURN;
    private ViJobConfirmationDataUIBean jobData;
    /**
     * Handed to the job confirmation bean through getCloseOutcome as the outcome for closing the
     * confirmation.
     */
    private String CREATE_IMAGE_JOB_CLOSE_OUTCOME = "cancelFromCreateDlg";
    
    /**
     * Set once in regionPreTask and left at its earlier value if the lookup throws. It picks
     * addTemplate over addImage, the naming scheme in getFormedName, and the resource keys for
     * headers and messages.
     */
    private boolean exalogicNimbula ;
    /**
     * regionPreTask copies cloudAdminUser into this flag, so for admin users getFormedName uses
     * the public template container unless the setter changes it later.
     */
    private boolean cloudPublicTemplate ;
    private boolean cloudAdminUser;

    private String maxFileUploadSizeTipText;
    /**
     * Becomes true only after the init parameter parses as a number, so the page shows the tip
     * only when its text was built.
     */
    private boolean renderMaxFileUploadSizeTipText = false;
    private static final String IMAGE_MANAGEMENT_MAX_FILE_UPLOAD_SIZE_TIP_MSG = "IMAGE_MANAGEMENT_MAX_FILE_UPLOAD_SIZE_TIP_MSG";


    /**
     * Held for the page; regionPreTask maps a null argument to false.
     */
    private boolean iaasMode;
    /**
     * Entry task for the page, returning the "init_model" outcome. Steps run in a fixed order:
     * target first, because every later service call builds its context from targetName and
     * targetType; then credentials, customers, the site kind, the cloud-admin flag and finally the
     * upload tip. Each step catches its own failure, so a later step still runs after an earlier
     * one fails.
     */
    public String regionPreTask(String targetName, String targetType, Boolean iaasMode)
    {
        setTargetName(targetName);
        setTargetType(targetType);
        
        if(iaasMode != null){
        	setIaasMode(iaasMode);
        }else{
        	setIaasMode(false);
        }


        // A fresh bean on each pre-task keeps values from an earlier create from showing up in the
        // form.
        setImage(new MachineImageUIBean(null, false));


        boolean validationThrew = false;
        try
        {
            // If validation throws, the flag is set to false and only the invalid-credentials
            // dialog is shown here.
            setPreferredCredentialsValid(ViServiceUtil.validateNimbulaCredentials(getTargetName(), getTargetType()));
        }
        catch (Exception e)
        {
            setPreferredCredentialsValid(false);
            // Tells the branch below that the invalid-credentials dialog is already showing, so a
            // second, missing-credentials dialog is not added.
            validationThrew = true;
            _logger.info("Provided Nimbula credentials are not valid.", new Object[]
                            {
                               e
                            });
            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_INVALID_MSG");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        // The customer list is loaded only when the credential check succeeded. When that check
        // threw, the flag is false.
        if (isPreferredCredentialsValid())
        {
            // A SelectItem built from one value uses that value's string as its label, so the
            // label is the customer name itself; after sorting, the alphabetically first customer
            // becomes the default.
            initCustomerList();
            if (customerItems != null && !customerItems.isEmpty())
            {
                customerName = customerItems.get(0).getLabel();
            }
        }
        else if (!validationThrew)
        {
            // Reached only when validation returned false without throwing, which the message
            // reports as missing credentials for this target.
            String message = MessageFormat.format(ViNimbulatenancymanagementUtil
                            .getStringFromResourceBundle("USER_MANAGEMENT_NIMBULA_PREFERRED_CREDS_MISSING_MSG"),
                            getTargetName());
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        //Check if this is exalogic nimbula.
        try
        {
           
            // On any failure the flag keeps its earlier value, which is false for a fresh bean,
            // and the page treats the site as a plain one.
            exalogicNimbula = SdkViTargetUtil.isManagedByExalogic(ViNimbulatenancymanagementUtil.getConnection(), getTargetName());

        }
        catch (Exception e)
        {
            _logger.warning("Exception while retrieving IsExalogic property for Nimbula Site", e);
        }

        //Check if logged in user has CLOUD_ADMINISTRATOR role.
        try {
            // initCustomerList assigns the target only when credentials were valid, so it may
            // still be null here.
            if(nimbulaTarget == null)
            {
                nimbulaTarget = new EMTarget(targetName, targetType);
            }
            
        	ViCredential credential = null;
        	credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
            // Any failure here, including a null credential, falls into the catch below.
            // cloudAdminUser and cloudPublicTemplate then keep their earlier values.
            String userName = credential.getUserName();
            setCloudAdminUser(ViServiceUtil.isCloudAdmin(getVirtualizationContext(), userName));
            
            setCloudPublicTemplate(isCloudAdminUser());

        }
        catch (Exception e)
        {
            _logger.severe("Error occurred while checking if user is cloud administrator.", e);

            String message = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_CLOUD_ADMIN_USER_ERROR_MESSAGE");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        
        // fetch the upload limit stored in context-param UPLOAD_MAX_FILE_SIZE in web.xml  
        setMaxFileUploadSizeTipText() ;
        
        //Pre-task complete.
        return "init_model";
    }
    
    /**
     * Builds the upload-size tip from the Trinidad UPLOAD_MAX_FILE_SIZE context parameter. The
     * byte count is divided by 1073741824 into gigabytes with three decimals, rounding up. For
     * example, 1500000000 bytes gives 1.39698..., which is shown as 1.397. When the parameter is
     * missing or empty, nothing changes; when it is not a number, the exception is logged and the
     * tip stays hidden.
     */
    private void setMaxFileUploadSizeTipText() {
    	Long maxFileUploadSize = 0L ;
		try {
			FacesContext ctx = FacesContext.getCurrentInstance() ;
			if ( ctx != null ) {
				ExternalContext eCtx = ctx.getExternalContext() ;
				if ( eCtx != null ) {
					String maxFileUploadSizeStrVal = eCtx.getInitParameter("org.apache.myfaces.trinidad.UPLOAD_MAX_FILE_SIZE");
					if ( (maxFileUploadSizeStrVal != null) && !maxFileUploadSizeStrVal.isEmpty() ) {
						maxFileUploadSize = Long.parseLong(maxFileUploadSizeStrVal);
						// Placed after parseLong so that a value that fails to parse leaves the
						// render flag false.
						renderMaxFileUploadSizeTipText = true ;
						BigDecimal fileSizeInBytes = new BigDecimal(maxFileUploadSize);
						// CEILING rounding keeps the limit shown to the user from ever being
						// smaller than the real one.
						BigDecimal fileSizeInGB = fileSizeInBytes.divide(new BigDecimal(1073741824), 3, RoundingMode.CEILING) ;
						maxFileUploadSizeTipText = ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(IMAGE_MANAGEMENT_MAX_FILE_UPLOAD_SIZE_TIP_MSG,new Object[] {fileSizeInGB}) ;
					}
				}
			}
		} catch (Exception e) {
			_logger.severe("An error occurred while getting UPLOAD_MAX_FILE_SIZE init parameter",e) ;
		}
    }
	    
    /**
	 * @return the pageHeader
	 */
	public String getPageHeader() {
		String rbKey =null;
		// The header key follows exalogicNimbula, and the text is looked up again on every call.
		if(isExalogicNimbula()){
			rbKey = "CREATE_TEMPLATE_HEADER_TEXT";
		}else{
			rbKey ="CREATE_MACHINEIMAGE_HEADER_TEXT"; 
		}
		pageHeader = ViNimbulatenancymanagementUtil.getTranslatedString(rbKey);
		return pageHeader;
	}

	/**
     * @param image the image to set
     */
    public void setImage(MachineImageUIBean image)
    {
        this.image = image;
    }

    /**
     * @return the image
     */
    public MachineImageUIBean getImage()
    {
        return image;
    }

    /**
     * @return the quotas
     */
    public List<SelectItem> getQuotas()
    {
        // Builds the quota choices for the form on each call. An empty value comes first so that
        // no quota can be chosen; uploadImage later turns that empty choice into null. If listing
        // fails, only the empty choice is returned.
        List<SelectItem> quotas = new ArrayList<SelectItem>();
        quotas.add(new SelectItem(""));

        // The context is built fresh here, so each render fetches the connection and pooled
        // credentials again.
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        QuotaManager quotaManager = null;
        List<Quota> quotaList = new ArrayList<Quota>();
        try
        {
            quotaManager = factory.getQuotaManager();
            quotaList = quotaManager.listAllQuotasForUser(getVirtualizationContext());
        }
        catch (ViServiceException e)
        {
            _logger.severe("Unable to fetch all the quotas for user", e);
        }

        for (Quota quota : quotaList)
        {
            // Null entries in the service list are skipped.
            if (quota != null)
            {
                quotas.add(new SelectItem(quota.getName()));
            }
        }

        // Case-insensitive sort by value. The empty first choice compares lowest and stays at the
        // top: "", "Gold", "silver".
        Collections.sort(quotas, new Comparator<SelectItem>()
        {
            @Override
            public int compare(SelectItem o1, SelectItem o2)
            {
                return o1.getValue().toString().compareToIgnoreCase(o2.getValue().toString());
            }
        });

        return quotas;
    }
    
    /**
     * Creates the image directly from the uploaded stream, or submits a job that copies a software
     * library component. On success createSuc is set and returnValue holds the created image or
     * the job page URL. On failure a dialog is shown, and for non-privilege errors the image is
     * deleted by name, unless an image already held that name before the create.
     */
    void uploadImage(UploadedFile file, boolean isSwlib)
    {
        // Setting the formed name first means the existence check, the create call and the
        // rollback delete all use the same name.
        image.setName(getFormedName());

        String emUser = null ;
        // Get emUser to pass on to ImageManager
        try
        {
            // emUser is used only on the software library path; if the lookup fails, it stays null
            // and is passed as such.
            emUser = EMSecurityContext.getSecurityContext().getEMUser();
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the connection", e);
        }

        VirtualizationContext context = getVirtualizationContext();
             
        ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();
        ImageManager imageManager = null;

        Map<String, String> attributes = null;
        // The rollback delete runs only when no image held the name before the create.
        boolean nameTaken = true;

        // Turns the empty choice that getQuotas offers into null, so that no quota is sent to the
        // manager.
        if (ViNimbulatenancymanagementUtil.isEmptyString(image.getQuotaCreate()))
        {
            image.setQuotaCreate(null);
        }

        try
        {
            // attributes stays null when the form has no attribute text, and the manager receives
            // null.
            if (!ViNimbulatenancymanagementUtil.isEmptyString(image.getImageAttributes()))
            {
                attributes = new HashMap<String, String>();
                populateImageAttributes(attributes, image.getImageAttributes());
            }

            // nameTaken starts true, so a failure before the lookup below (in attribute parsing or
            // in getImageManager) skips the rollback delete. That delete would otherwise run with
            // imageManager still null.
            imageManager = factory.getImageManager();
            try
            {
                // The existence check comes before the create, so a failed create never deletes an
                // image that was already there under this name.
                nameTaken = imageManager.getImage(context, image.getName()) != null;
            }
            catch (ViServiceException e)
            {
                // The site answers a name it does not hold with an error.
                nameTaken = false;
            }

            // Direct path: the stream and fileLength go straight to the manager, and the call
            // returns the created image.
            if (!isSwlib)
            {
		        // Template sites take addTemplate; all others take addImage, with the same
		        // arguments.
		        if(isExalogicNimbula()) {
		        	createdMachineImage = imageManager.addTemplate(context, image.getName(), image.getAccount(),
	                                                               image.getQuotaCreate(), attributes,
	                                                               getMachineImageInputStream(), getFileLength());
		        } else {
		            createdMachineImage = imageManager.addImage(context, image.getName(), image.getAccount(),
		                                                               image.getQuotaCreate(), attributes,
		                                                               getMachineImageInputStream(), getFileLength());
		        }

                // On this path returnValue holds the MachineImage, which the calling flow
                // receives.
                setReturnValue(createdMachineImage);
                setCreateSuc(true);
            }
            else
            {
                // Upload Machine Image from software library via job

                ViJobExecution viJobExecution =
                    imageManager.addImageFromSoftwareLibrary(context, image.getName(), image.getAccount(),
                                                             image.getQuotaCreate(), attributes,
                                                             getSelComponentURN().toString(), emUser);
                // Success here means only that the job was submitted; the copy itself runs later
                // in that job. If no component was selected, the URN is null, the toString call
                // above throws, and the generic catch handles it.
                setCreateSuc(true);
                _logger.log(Level.INFO,
                            "Job to create Nimbula image by uploading the selected Nimbula image software library component to Nimbula successfully submitted",
                            new Object[]
                {
                });

                String rbKey =null;
        		if(isExalogicNimbula()){
        			rbKey = "VI_UPLOAD_TEMPLATE_JOB_SUBMISSION_TEXT";
        		}else{
        			rbKey ="VI_UPLOAD_IMAGE_JOB_SUBMISSION_TEXT"; 
        		}

                // job submission confirm message
                String jobConfirmationMessage =
                    ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey);
                // Collects the job name, id, type, the confirmation text, the job page URL for
                // this target type and the close outcome for the confirmation popup.
                ViJobConfirmationDataUIBean jobData =
                    new ViJobConfirmationDataUIBean(viJobExecution.getJobName(),
                                                    viJobExecution.getJobExecutionID(),
                                                    viJobExecution.getJobType(),
                                                    jobConfirmationMessage,
                                                    ViNimbulatenancymanagementUtil.getJobPageUrl(viJobExecution.getJobName(),
                                                                                                 false,
                                                                                                 getTargetType()),
                                                    getCloseOutcome());

                setJobData(jobData);
                // On the job path returnValue is the job page URL string, not an image.
                setReturnValue(getJobData().getJobPageUrl());
            }
        }
        catch (ViServiceException ve)
        {
            String formattedMessage = null;
            String rbKey1 =null;
    		if(isExalogicNimbula()){
    			rbKey1 = "TEMPLATE_MANAGEMENT_CREATE_TEMPLATE_FAILED_ERROR";
    		}else{
    			rbKey1 ="IMAGE_MANAGEMENT_CREATE_IMAGE_FAILED_ERROR"; 
    		}

            String rbKey2 =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");
            // Privilege failures show the localized privilege text and skip the rollback delete.
            // Every other service failure shows the root cause and may delete the partly created
            // image.
            if (ve instanceof PrivilegeException)
            {

                PrivilegeException pe = (PrivilegeException)ve;
                String logMessage = pe.getMessage();
                _logger.info(logMessage, new Object[]
                                {
                                    pe
                                });

                // Not checking for mappings from Privilege Impl here assuming
                // that it is configered correctly.
                Locale locale = EMExecutionContext.getExecutionContext().getLocale();

                // When no localized text exists for this locale, the "check log" message fills the
                // placeholder instead.
                String displayMessage = PrivilegeException.getLocalizedMessage(locale, pe);
                if (displayMessage == null)
                {
                    formattedMessage =
                            ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1,
                                                                                        new Object[]
                                    {
                                        rbKey2
                                    });
                }
                else
                {
                    formattedMessage =
                            ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1,
                                                                                        new Object[]
                                    {
                                        displayMessage
                                    });
                }
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
            }
            else
            {
                // The root cause message is preferred; without one, the placeholder gets the
                // "check log" text.
                if (ve.getRootCauseMessage() == null)
                {
                    formattedMessage =
                            ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1,
                                                                                        new Object[]
                                    {
                                        rbKey2
                                    });
                }
                else
                {
                    formattedMessage =
                            ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1,
                                                                                        new Object[]
                                    {
                                        ve.getRootCauseMessage()
                                    });
                }
                AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
                try
                {
                    // Delete image, in case upload/create fails
                    if (!nameTaken)
                    {
                        // Deletes only a name that did not exist before this call, so an earlier
                        // image with the same name survives.
                        imageManager.deleteMachineImage(context, image.getName());
                    }
                }
                catch (ViServiceException f)
                {
                    // Failure of the cleanup is only logged, so the create-failure dialog stays
                    // the one message the user sees.
                    _logger.info("Unable to delete the image after upload fail", new Object[]
                                    {
                                        ve
                                    });
                }
            }
            _logger.info("Unable to create the image", new Object[]
                            {
                                ve
                            });
        }
        catch (Exception e)
        {

            // Handles every other exception, including runtime errors from attribute parsing or a
            // null component URN. It always shows the "check log" text, because no service root
            // cause is available.
            String rbKey1 =null;
    		if(isExalogicNimbula()){
    			rbKey1 = "TEMPLATE_MANAGEMENT_CREATE_TEMPLATE_FAILED_ERROR";
    		}else{
    			rbKey1 ="IMAGE_MANAGEMENT_CREATE_IMAGE_FAILED_ERROR"; 
    		}

            String rbKey2 =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CHECK_LOG_FOR_DETAILS_MESSAGE");

            String formattedMessage =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg(rbKey1,
                                                                            new Object[]
                            {
                                rbKey2
                            });

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
            try
            {
                // Delete image, in case upload/create fails
                if (!nameTaken)
                {
                    // Same guard as above; when the failure came before the existence check,
                    // nameTaken is still true and nothing is deleted.
                    imageManager.deleteMachineImage(context, image.getName());
                }
            }
            catch (ViServiceException f)
            {
                _logger.info("Unable to delete the image after upload fail", new Object[]
                                {
                                    e
                                });
            }
            _logger.info("Unable to create the image", new Object[]
                            {
                                e
                            });
        }
    }
    
    /**
     * Checks that the formed name is free on the target. When an image already holds it, the
     * method shows an error naming it and returns false. A credential failure shows a dialog and
     * continues with a null credential. Any failure of the lookup itself is logged and returns
     * true, so the create is not blocked; uploadImage's own existence check and rollback still
     * apply.
     */
    public boolean isNameValid()
    {
        ViCredential credential = null;
        try
        {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        }
        catch (Exception e)
        {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]
                            {
                               e
                            });
            String message =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        Connection conn = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the connection", e);
        }
        // Builds its own context here rather than calling getVirtualizationContext; the steps are
        // the same.
        EMTarget nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
        VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
        ArchiveManagerFactory factory = ArchiveManagerFactory.getInstance();
        ImageManager imageManager = null;

        try
        {
            imageManager = factory.getImageManager();
            // Uses the name formed from the current form fields.
            String formedName = getFormedName();
            // A non-null result means the name is taken; the lookup is made with the same
            // getFormedName() value that uploadImage will use.
            MachineImage machineImage = imageManager.getImage(context, formedName);
            if (machineImage == null)
            {
                return true;
            }

            // Name exists
            String msg =
                ViNimbulatenancymanagementUtil.getStringFromResourceBundle("IMAGE_MANAGEMENT_CREATE_IMAGE_VALIDATE_ERROR");
            // The resource text carries one placeholder, filled with the full formed path such as
            // /cust1/dev/img.
            String formattedMessage = MessageFormat.format(msg, new Object[] {formedName});

            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, formattedMessage, formattedMessage, false);
            return false;
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the machine image", e);
            return true;
        }
    }
    
    public void setCreateAction(String createAction)
    {
        this.createAction = createAction;
    }

    
    /**
     * Returns the stored outcome, so whatever string was set through setCreateAction decides where
     * the action navigates.
     */
    public String createAction()
    {
        return this.createAction;
    }

    /**
     * Parses comma-separated key=value pairs into the map. For example, "os=linux,arch=x86" gives
     * os to linux and arch to x86. A repeated key keeps its last value; in "k=a=b" the text after
     * the second '=' is dropped. An entry without '=' throws, and uploadImage turns that into the
     * generic failure dialog.
     */
    private void populateImageAttributes(Map<String, String> attributes, String attributeStr)
    {
        String[] attributesArr = attributeStr.split(",");

        for (String attribute : attributesArr)
        {
            String[] arr = attribute.split("=");
            attributes.put(arr[0], arr[1]);
        }
    }

    public void setCreateSuc(boolean createSuc)
    {
        this.createSuc = createSuc;
    }

    public boolean isCreateSuc()
    {
        return createSuc;
    }
    
    public void setCustomerItems(List<SelectItem> customerItems)
    {
        this.customerItems = customerItems;
    }

    public List<SelectItem> getCustomerItems()
    {
    	return this.customerItems;
    }

    /**
     * @param customerName the customerName to set
     */
    public void setCustomerName(String customerName)
    {
        this.customerName = customerName;
    }

    /**
     * @return the customerName
     */
    public String getCustomerName()
    {
        return customerName;
    }

    /**
     * @param groupName the groupName to set
     */
    public void setGroupName(String groupName)
    {
        this.groupName = groupName;
    }

    /**
     * @return the groupName
     */
    public String getGroupName()
    {
        return groupName;
    }

    /**
     * Fills customerItems from the customers found under "/" on the target, and sets nimbulaTarget
     * on the way. Credential or connection failures are reported but do not stop the lookup, which
     * then runs with null values. If discovery fails, an error is shown and the list stays empty.
     * Entries are added to the existing list.
     */
    private void initCustomerList()
    {
        ViCredential credential = null;
        try
        {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(targetName, targetType);
        }
        catch (Exception e)
        {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]
                            {
                               e
                            });
            String message =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }

        Connection conn = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the connection", e);
        }

        nimbulaTarget = new EMTarget(getTargetName(), getTargetType());
        VirtualizationContext context = new VirtualizationContext(conn, nimbulaTarget, credential);
        // Starts as the shared empty list, so a failed discovery leads to no items instead of a
        // null check failing.
        List<String> customers = Collections.emptyList();
        
        TenancyManagerFactory factory = TenancyManagerFactory.getInstance();
        CustomerManager customerManager = null;
        try
        {
            customerManager = factory.getCustomerManager();
            customers = customerManager.discoverCustomers(context, "/");
        }
        catch (ViServiceException e)
        {
            _logger.info("Unable to list the customer", new Object[]
                            {
                                e
                            });
            ViNimbulatenancymanagementUtil.showErrorMessage(e,
             	                                            "USER_MANAGEMENT_RESOURCES_FETCH_ERROR",
																ViNimbulatenancymanagementUtil.getStringFromResourceBundle("USER_MANAGEMENT_CUSTOMERS"));
        }

        if (customers != null)
        {
            for (String customer : customers)
            {
                // substring(1) drops the leading path character, so a discovered "/cust1" becomes
                // the choice "cust1", the form that getFormedName expects.
                customerItems.add(new SelectItem(customer.substring(1)));
            }

            Collections.sort(customerItems, new Comparator<SelectItem>()
            {
                @Override
                public int compare(SelectItem o1, SelectItem o2)
                {
                    return o1.getValue().toString().compareToIgnoreCase(o2.getValue().toString());
                }
            });
        }
    }

    /**
     * Builds the full path of the image from the form. Plain site with customer "cust1", group
     * "dev" and name "img": "/cust1/dev/img". Template site with cloudPublicTemplate:
     * getPublicTemplateContainer() followed by "img". Template site otherwise:
     * "/cust1/public/img". A null field shows up as the text "null" in the path.
     */
    public String getFormedName()
    {
		if(isExalogicNimbula()){
			if(isCloudPublicTemplate()) {
				return (getPublicTemplateContainer()+getImageName());
			} else {
				return("/"+getCustomerName()+"/public/"+getImageName());
			}
		}else{
			return ("/" + getCustomerName() + "/" + getGroupName() + "/" + getImageName());
		}
    }

    public void setImageName(String imageName)
    {
        this.imageName = imageName;
    }

    public String getImageName()
    {
        return imageName;
    }

    public boolean getGroupMultiSelect()
    {
        return false;
    }

    public void setPreferredCredentialsValid(boolean preferredCredentialsValid)
    {
        this.preferredCredentialsValid = preferredCredentialsValid;
    }

    public boolean isPreferredCredentialsValid()
    {
        return preferredCredentialsValid;
    }
    
    public void setSwlib(boolean swlib)
    {
        this.swlib = swlib;
    }

    public boolean isSwlib()
    {
        return swlib;
    }

    // Handle selection retrieved from Entity Selector
    public void handleSourceSelection(ComponentSummary selectedComponentSummary)
    {
        // Any Throwable, including errors from the provisioning context, is passed to the shared
        // handler, so selection failures appear in the UI and are not thrown on.
        try
        {
            // A null summary means no selection came back; the earlier selection fields are left
            // unchanged.
            if (selectedComponentSummary != null)
            {
                // Create new context and set it for events in Entity Selector.
                ProvisioningRequest.setContext(SwlibProvisionContextImpl.createNewInstance());
            
                // A new provisioning context is set first, so later selector events use a fresh
                // one.
                setSelComponentSummary(selectedComponentSummary);
                setSelComponentName(selectedComponentSummary.getDisplayName(NLSUtil.getClientLocale()));
                // Without a URN the earlier selComponentURN stays, so the job path would use the
                // previous component.
                if (null != selectedComponentSummary.getUrn())
                {
                    setSelComponentURN(selectedComponentSummary.getUrn().toString());
                }
            }
        }
        catch (Throwable th)
        {
            // propagate all unhandled exceptions to the user
            ViNimbulatenancymanagementUtil.handleApplicationException(th,
                                                                      "VI_UPLOAD_IMAGE_ENTITY_SELECTOR_RETURN_ERROR");
        }
    }

    /**
     * Must run before the software library selector opens, because the selector reads
     * entitySelParam; a failure is logged and shown through the shared handler.
     */
    public void prepareEntitySelectorParam()
    {
        try
        {
            entitySelParam = ViNimbulatenancymanagementUtil.prepareEntitySelectorParam();
        }
        catch (Exception ex)
        {
            _logger.severe("Exception while preparing entity selector parameters for enity selector in upload Nimbula Image",
                           ex);
            ViNimbulatenancymanagementUtil.handleApplicationException(ex,
                                                                      "VI_UPLOAD_IMAGE_ENTITY_SELECTOR_PAGE_LOAD_ERROR");
        }
    }

    public void setEntitySelParam(EntitySelParam entitySelParam)
    {
        this.entitySelParam = entitySelParam;
    }

    public EntitySelParam getEntitySelParam()
    {
        return entitySelParam;
    }

    public void setSelComponentSummary(ComponentSummary selComponentSummary)
    {
        this.selComponentSummary = selComponentSummary;
    }

    public ComponentSummary getSelComponentSummary()
    {
        return selComponentSummary;
    }

    public void setSelComponentName(String selComponentName)
    {
        this.selComponentName = selComponentName;
    }

    public String getSelComponentName()
    {
        return selComponentName;
    }

    public void setSelComponentURN(String selComponentURN)
    {
        this.selComponentURN = selComponentURN;
    }

    public String getSelComponentURN()
    {
        return selComponentURN;
    }

    public void setJobData(ViJobConfirmationDataUIBean jobData)
    {
        this.jobData = jobData;
    }

    public ViJobConfirmationDataUIBean getJobData()
    {
        return jobData;
    }

    private String getCloseOutcome()
    {
        return CREATE_IMAGE_JOB_CLOSE_OUTCOME;
    }
    
    public void setTargetName(String targetName)
    {
        this.targetName = targetName;
    }

    public String getTargetName()
    {
        return targetName;
    }

    public void setTargetType(String targetType)
    {
        this.targetType = targetType;
    }

    public String getTargetType()
    {
        return targetType;
    }


   
    public void setCreatedMachineImage(MachineImage createdMachineImage)
    {
        this.createdMachineImage = createdMachineImage;
    }

    public MachineImage getCreatedMachineImage()
    {
        return createdMachineImage;
    }
    
    public void setMachineImageFile(UploadedFile machineImageFile)
    {
        this.machineImageFile = machineImageFile;
    }

    public UploadedFile getMachineImageFile()
    {
        return machineImageFile;
    }

    public void setMachineImageInputStream(
                                           InputStream machineImageInputStream)
    {
        this.machineImageInputStream = machineImageInputStream;
    }

    public InputStream getMachineImageInputStream()
    {
        return machineImageInputStream;
    }

    public void setFileLength(long fileLength)
    {
        this.fileLength = fileLength;
    }

    public long getFileLength()
    {
        return fileLength;
    }

    public void setReturnValue(Object returnValue)
    {
        this.returnValue = returnValue;
    }

    public Object getReturnValue()
    {
        return returnValue;
    }

    /**
     * @return the exalogicNimbula
     */
    public boolean isExalogicNimbula() {
        return exalogicNimbula;
    }
    
    /**
     * Column heading key chosen by exalogicNimbula, looked up on each call.
     */
    public String getSelectorName() {
    	String rbKey =null;
		if(isExalogicNimbula()){
			rbKey = "TEMPLATE_SELECTOR_COLUMN";
		}else{
			rbKey ="MACHINEIMAGE_IMAGE_SELECTOR_COLUMN"; 
		}

		return ViNimbulatenancymanagementUtil.getStringFromResourceBundle(rbKey);
    }
    
    /**
     * Required-file message key follows the same template-or-image choice.
     */
    public String getRequiredMessage() {
    	String rbKey =null;
		if(isExalogicNimbula()){
			rbKey = "TEMPLATE_UPLOAD_FILE_RQD_ERR";
		}else{
			rbKey ="MACHINEIMAGE_UPLOAD_FILE_RQD_ERR"; 
		}
		
		return ViNimbulatenancymanagementUtil.getStringFromResourceBundle(rbKey);
    }

	/**
	 * @param publicTemplate the template to set
	 */
	public void setCloudPublicTemplate(boolean publicTemplate) {
		this.cloudPublicTemplate = publicTemplate;
	}

	/**
	 * @return the cloudPublicTemplate
	 */
	public boolean isCloudPublicTemplate() {
		return cloudPublicTemplate;
	}

    /**
     * Prepare VirtualizationContext object with Connection information from EMSecurityContext and Target credentials.
     * @return VirtualizationContext object
     */
    private VirtualizationContext getVirtualizationContext() {
    	// Builds a new context on each call from the current security connection and the pooled
    	// credentials for this target. Either lookup may fail and leave its value null; the
    	// context is still returned, so the failure surfaces in the service call that uses it. A
    	// credential failure also shows a dialog on every call.
    	Connection conn = null;
        try
        {
            EMSecurityContext.getSecurityContext();
            conn = EMSecurityContext.getConnection();
        }
        catch (Exception e)
        {
            _logger.severe("Failed getting the connection", e);
        }
        
        ViCredential credential = null;
        try
        {
            credential = ViServiceUtil.getCredentialsFromTargetConnectionPool(getTargetName(), getTargetType());
        }
        catch (Exception e)
        {
            _logger.info("Cannot get Nimbula credentials from target connection pool.", new Object[]
                            {
                               e
                            });
            String message =
                ViNimbulatenancymanagementUtil.getViNimbulaTenancyMgmtUIMsg("CRED_FETCH_FROM_TARGRET_CONN_POOL_ERROR");
            AdfUtil.showMessageDialog(AdfUtil.MESSAGE_TYPE.ERROR, message, message, true);
        }
        // A new target object is built here; the nimbulaTarget field is not read or changed.
        EMTarget nimbulaTarget = new EMTarget(targetName, targetType);
        return new VirtualizationContext(conn, nimbulaTarget, credential);
    }
	/**
	 * @param cloudAdminUser the cloudAdminUser to set
	 */
	public void setCloudAdminUser(boolean cloudAdminUser) {
		this.cloudAdminUser = cloudAdminUser;
	}
	/**
	 * @return the cloudAdminUser
	 */
	public boolean isCloudAdminUser() {
		return cloudAdminUser;
	}


	/**
	 * Prefix that getFormedName uses for public templates on template sites; it already ends with
	 * "/", so the image name is appended directly.
	 */
	public String getPublicTemplateContainer() {
		return "/oracle/public/";
	}


	/**
	 * Same segment that getFormedName writes inline for customer templates; this getter is not
	 * used there.
	 */
	public String getExalogicTenantResourceLocation() {
		return "/public/";
	}





	/**
	 * @param iaasMode the iaasMode to set
	 */
	public void setIaasMode(boolean iaasMode) {
		this.iaasMode = iaasMode;
	}


	/**
	 * @return the iaasMode
	 */
	public boolean isIaasMode() {
		return iaasMode;
	}


    /**
     * Stays null until setMaxFileUploadSizeTipText builds it; isRenderMaxFileUploadSizeTipText
     * shows whether it was built.
     */
    public String getMaxFileUploadSizeTipText() {
        return maxFileUploadSizeTipText;
    }

    public boolean isRenderMaxFileUploadSizeTipText() {
        return renderMaxFileUploadSizeTipText;
    }
}
