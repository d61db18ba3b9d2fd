/*
 * Exposes one default image, cached as a DefaultImageDTO, through the DefaultImage interface, and
 * ties it to a provisioning image assignment. Getters read the cached DTO and return null on
 * failure. Setters first write through the image DAO and only then update the DTO. Staging goes
 * through the assignment: getAssignment resolves it from the DTO's assignment id, getStageStatus
 * maps its status and operation history to a StageStatusType, and initiateStaging starts its
 * provisioning.
 */
package oracle.sysman.emgc.provision.impl.admin;

import java.util.Date;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.admin.AdminException;
import oracle.sysman.emgc.provision.admin.AdminUpdateConflictException;
import oracle.sysman.emgc.provision.admin.DefaultImage;
import oracle.sysman.emgc.provision.admin.StageStatusType;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.AssignmentManager;
import oracle.sysman.emgc.provision.assignment.AssignmentManagerFactory;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningImageAssignment;
import oracle.sysman.emgc.provision.assignment.StaleDataException;
import oracle.sysman.emgc.provision.impl.admin.dao.AdminDaoFactory;
import oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageBaseDAO;
import oracle.sysman.emgc.provision.impl.admin.dao.DefaultImageDTO;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURN;
import oracle.sysman.emgc.provision.impl.assignment.AssignmentURNFactory;

import org.apache.log4j.Category;

/**
 * Implementation of {@link DefaultImage}.
 *
 */
public class DefaultImageImpl
implements DefaultImage
{
    /** Assignment manager factory which creates instances of {@link AssignmentManager}. */
    private static final AssignmentManagerFactory ASGNMNT_FACTORY = AssignmentManagerFactory.getInstance();

    /** Assignment URN factory. */
    private static final AssignmentURNFactory ASGNMNT_URN_FACTORY = AssignmentURNFactory.getInstance();
    
    private static final Category s_log = Category.getInstance("em.linux_provision_jobs");
    
    /**
     * Instance of the factory class that creates AdminDao objects.
     */
    private static final AdminDaoFactory DAO_ADMIN_FACTORY = AdminDaoFactory.getInstance();
    
    private AdminMgrImpl manager = null;
    
    /**
     * Looked up once in the constructor and reused by getAssignment and updateAssignment; it is
     * null after the default constructor.
     */
    private AssignmentManager asgnmntManager = null;
    
    /**
     * DAO bound to the manager's provision context; every setter persists through it, keyed by the
     * image id.
     */
    private DefaultImageBaseDAO imgBaseDao = null;
    
    /**
     * In-memory copy of the stored row. Setters change it only after the DAO call succeeds, so it
     * never holds a value that failed to persist.
     */
    private DefaultImageDTO defaultImageDTO = null;

    /** Default constructor. */
    public DefaultImageImpl() { }
    
    /**
     * The manager is stored before the lookups run, but a failure in either lookup, including a
     * null manager, is rethrown as AdminException with ERR_SETTING_CONTEXT, so no half-built
     * object is returned.
     */
    public DefaultImageImpl(DefaultImageDTO defaultImageDTO, AdminMgrImpl manager) throws AdminException
    {
      this.manager = manager;
      try {
        this.imgBaseDao = DAO_ADMIN_FACTORY.getImgDAO(manager.getProvisionContext());
        this.asgnmntManager = ASGNMNT_FACTORY.getAssignmentManager();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        throw new AdminException(AdminImplRsrc.ERR_SETTING_CONTEXT, e);
      }
      this.defaultImageDTO = defaultImageDTO;
    }

    @Override
    public URN getUrn()
    {
      URN urn = null;
      String bootId = null;
      
      try {
        bootId = defaultImageDTO.getImgId();
        // The image id doubles as the guid of the DefaultImageUrn. Any failure while reading it or
        // building the URN gives a null result.
        urn = new DefaultImageUrn(bootId);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return urn;
    }

    @Override
    public String getMacAddress()
    {
      debug("DefaultImageImpl:getMacAddress:----Entered getMacAddress()");
      
      String macAddress = null;
      
      try {
        macAddress = defaultImageDTO.getMacAddress();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return macAddress;
    }

    @Override
    public String getIpAddressPrefix()
    {
      debug("DefaultImageImpl:getIpAddressPrefix:----Entered getIpAddressPrefix()");
      
      String ipAddressPrefix = null;
      
      try {
        ipAddressPrefix = defaultImageDTO.getIpAddressPrefix();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      
      return ipAddressPrefix;
    }

    @Override
    public String getDefaultImageDescription()
    {
      debug("DefaultImageImpl:getDefaultImageDescription:----Entered getDefaultImageDescription()");
      
      String defImageDesc = null;
      
      try {
        defImageDesc = defaultImageDTO.getDefaultImageDescription();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return defImageDesc;
    }

    @Override
    public void setMacAddress(String macAddress) throws AdminException
    {
      debug("DefaultImageImpl:setMacAddress:----Entered setMacAddress()");
      
      try {
      // Persist first, then update the cached DTO. If the DAO throws, the cache keeps the old MAC
      // and the failure surfaces as AdminException.
      imgBaseDao.setMacAddress(defaultImageDTO.getImgId(), macAddress);
      debug("DefaultImageImpl:setMacAddress:----Setting MAC:" + macAddress);
      defaultImageDTO.setMacAddress(macAddress);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        debug("DefaultImageImpl:setMacAddress:----Leaving setMacAddress()");
        throw new AdminException(AdminImplRsrc.ERR_UPDATING_IP_PREFIX, e);
      }
    }

    @Override
    public void setIpAddressPrefix(String ipAddressPrefix) throws AdminException
    {
      debug("DefaultImageImpl:setIpAddressPrefix:----Entered setIpAddressPrefix()");
      try {
      // Same write-then-cache order as setMacAddress, so the DTO's prefix changes only once the
      // DAO call has succeeded.
      imgBaseDao.setIpAddressPrefix(defaultImageDTO.getImgId(), ipAddressPrefix);
      debug("DefaultImageImpl:setIpAddressPrefix:----Setting IP prefix:" + ipAddressPrefix);
      defaultImageDTO.setIpAddressPrefix(ipAddressPrefix);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        debug("DefaultImageImpl:setIpAddressPrefix:----Leaving setIpAddressPrefix()");
        throw new AdminException(AdminImplRsrc.ERR_UPDATING_IP_PREFIX, e);
      }
    }

    @Override
    public void setDefaultImageDescription(String defImageDesc) throws AdminException
    {
      debug("DefaultImageImpl:setDefaultImageDescription:----Entered setDefaultImageDescription()");
      try {
      // Same write-then-cache order as the other setters; on failure the DTO still holds the old
      // description.
      imgBaseDao.setDefaultImageDescription(defaultImageDTO.getImgId(), defImageDesc);
      debug("DefaultImageImpl:setDefaultImageDescription:----Setting default Image Desc:" + defImageDesc);
      defaultImageDTO.setDefaultImageDescription(defImageDesc);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        debug("DefaultImageImpl:setDefaultImageDescription:----Leaving setDefaultImageDescription()");
        throw new AdminException(AdminImplRsrc.ERR_UPDATING_IP_PREFIX, e);
      }
    }

    @Override
    public StageStatusType getStageStatus()
    {
      debug("DefaultImageImpl:getStageStatus:----Entered getStageStatus()");
      float fraction = 0.0f;
      // ERROR is the starting value, so every path that sets nothing else reports ERROR. This
      // covers an exception, a STAGING assignment whose history has no STAGE operation, and a
      // fraction above 1.0.
      StageStatusType status = StageStatusType.ERROR;
      ProvisioningImageAssignment assignment = null;
      OperationStatus[] opsStatusList = null;
      
      try {
        // A failure here, or a null assignment or status, throws inside the try block and is
        // caught below, yielding ERROR rather than an exception.
        assignment = getAssignment();
        ProvisionStatusType asnStatus = assignment.getStatus();
        if (asnStatus.equals(ProvisionStatusType.STAGED)) {
          status = StageStatusType.STAGED;
        } else if (asnStatus.equals(ProvisionStatusType.STAGING)) {
          debug("DefaultImageImpl:setIpAddressPrefix:----Assignment has a STAGING/STAGED status::");
          opsStatusList = assignment.getOperationHistory();
          // The first STAGE operation in the history decides the status.
          for (int i=0; i < opsStatusList.length; i++) {
            if (opsStatusList[i].getType().equals(OperationType.STAGE)) {
              fraction = opsStatusList[i].getFractionComplete();
              debug("DefaultImageImpl:setIpAddressPrefix:----Assignment returned fraction::" + fraction);
              // A fraction under 1.0 means STAGING and exactly 1.0 means STAGED. Any other value
              // only ends the loop, leaving ERROR.
              if (fraction < 1.0) {
                status = StageStatusType.STAGING;
                break;
              } else if (fraction == 1.0) {
                status = StageStatusType.STAGED;
                break;
              } else {
                break;
              }
            }
          }
        } else if (asnStatus.equals(ProvisionStatusType.ERROR)) {
          debug("DefaultImageImpl:setIpAddressPrefix:----Assignment has ERROR status::");
          status = StageStatusType.ERROR;
        } else {
          debug("DefaultImageImpl:setIpAddressPrefix:----Assignment has NOT_STAGED status::");
          status = StageStatusType.NOT_STAGED;
        }

        } catch (Exception e) {
          s_log.error("Failed, exception Trace is:", e);
          status = StageStatusType.ERROR;
        }
      debug("DefaultImageImpl:getStageStatus:----leaving getStageStatus()");

      return status;
    }

    @Override
    public void updateStatus(StageStatusType status) throws AdminException
    {
      // Does nothing.
    }

    @Override
    public Date getLastModified()
    {
      Date lastModifiedTime = null;
      
      try {
        // Read from the cached DTO, so the value reflects what was loaded or last set through this
        // object, not a fresh read of storage.
        lastModifiedTime = defaultImageDTO.getLastModifiedTime();
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        return null;
      }
      return lastModifiedTime;
    }

    @Override
    public ProvisioningImageAssignment getAssignment() throws AdminException
    {
      debug("DefaultImageImpl:getAssignment:----Entered getAssignment()");

      ProvisioningImageAssignment assignment = null;
      
      try {
        // The assignment id stored on the DTO is turned into an AssignmentURN, and the assignment
        // is fetched fresh on each call. Any failure is wrapped as AdminException with
        // ERR_GETTING_ASSIGNMENT.
        AssignmentURN asgnmntUrn = ASGNMNT_URN_FACTORY.newAssignmentURN(defaultImageDTO.getAssignmentId());
        assignment = asgnmntManager.getProvisioningImageAssignment(asgnmntUrn);
      } catch (Exception e) {
        s_log.error("Failed, exception Trace is:", e);
        debug("DefaultImageImpl:getAssignment:----Leaving getAssignment()");
        throw new AdminException(AdminImplRsrc.ERR_GETTING_ASSIGNMENT, e);
      }
      return assignment;
    }

    @Override
    public ProvisioningImageAssignment updateAssignment(ProvisioningAssignmentState assignmentState) throws AdminException, AdminUpdateConflictException
    {
      ProvisioningImageAssignment assignment = null;
      debug("DefaultImageImpl:updateAssignment:----Entered updateAssignment()");
      
      try {
        // The update goes straight to the assignment manager using the caller's state object; the
        // cached image DTO is not changed.
        assignment = asgnmntManager.updateImageAssignment(assignmentState);
      } catch (StaleDataException e) {
        s_log.error("Failed, exception Trace is:", e);
        throw new AdminUpdateConflictException(e.getLastModifiedTime(), AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA, new Object[] { AdminImplRsrc.ERR_CONFLICT_UPDATE_DATA });
      } catch (AssignmentException e) {
        s_log.error("Failed, exception Trace is:", e);
        throw new AdminException(AdminImplRsrc.ERR_UPDATING_ASSIGNMENT, e);
      }
      
      return assignment;
    }

    @Override
    public String initiateStaging(String omsRegistrationPassword) throws AdminException
    {
      debug("DefaultImageImpl:initiateStaging:----Entered initiateStaging()");
      ProvisioningImageAssignment assignment = null;
      String taskUrn = null;
      try {
        // An AdminException from getAssignment propagates unchanged; only AssignmentException from
        // starting provisioning is wrapped with ERR_INITIATE_STAGING_DEFAULT_IMAGE.
        assignment = getAssignment();
        debug("DefaultImageImpl:initiateStaging:----STARTING the default image staging operation!");
        // Staging is started by starting provisioning on the assignment, and the returned task URN
        // string is passed back to the caller as is.
        taskUrn = assignment.initiateProvisioning(omsRegistrationPassword);
        
      } catch (AssignmentException e) {
        s_log.error("Failed, exception Trace is:", e);
        debug("DefaultImageImpl:initiateStaging:----Leaving initiateStaging()");
        throw new AdminException(AdminImplRsrc.ERR_INITIATE_STAGING_DEFAULT_IMAGE, e);
      }
      return taskUrn;
    }
    
    private void debug(String message) {
      // Writes at INFO level, and only when INFO is enabled for the em.linux_provision_jobs
      // category.
      if (s_log.isInfoEnabled()) s_log.info(message);
    }

}
