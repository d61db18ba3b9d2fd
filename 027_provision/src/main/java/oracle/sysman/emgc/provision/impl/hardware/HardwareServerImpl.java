/*
 * Models one provisioned hardware server on top of a ProvisionHWStateDTO: simple getters read that
 * DTO, while the status methods change it, store it through the inherited DAOs (_hwstatusdao,
 * _operationdao, _assignmentdao, _suiteinstdao) and tell observers through setStatus. The methods
 * follow a lifecycle: a STAGING or STAGED server is moved to RESET by updateStatusBeforeReset,
 * then to INSTALLING by updateStatusAfterReset, reports progress through updateInstallProgress,
 * and ends in updateStatusOnSuccess (PROVISIONED) or updateStatusOnFailure (ERROR). A failure
 * stores a '#'-joined message under the ERROR operation, which getLocalizedErrorMessage later
 * splits and localizes. Assignments are loaded by GUID and wrapped in an image, cluster or suite
 * implementation, chosen by their type.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import java.util.ArrayList;
import java.util.Locale;
import java.util.StringTokenizer;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.assignment.AssignmentException;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignment;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentSubtype;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentType;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.HardwareServer;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningAssignmentStateImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningClusterAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningImageAssignmentImpl;
import oracle.sysman.emgc.provision.impl.assignment.ProvisioningSuiteAssignmentImpl;
import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 * This is an implementation class that models a Hardware on the backing repository.
 * 
 */
public class HardwareServerImpl extends ProvisionTargetImpl implements HardwareServer 
{
    /**
     * Typed handle on the same DTO passed to the superclass constructor; the status methods change
     * it in memory and must then persist it through _hwstatusdao, or the change is lost.
     */
    protected ProvisionHWStateDTO _hwState = null;
    private static final String DELIMITER = ":";
    /**
     * Separator used when a failure message is flattened into one stored string and split again by
     * StringTokenizer; an argument's text must not contain '#', or it is read back as several
     * arguments.
     */
    private static final String ID_DELIM = "#";
    /**
     * Bundle name stored as the first token of every failure message, so getLocalizedErrorMessage
     * can rebuild a "bundle#key" id for ResourceKey.fromId.
     */
    private static final String RCBUNDLENAME = "HardwareImplProperties";
    
    /**
     * Constructor
     * Creates a hardware server backed by the given hardware state.
     *  
     */
    public HardwareServerImpl(ProvisionHWStateDTO hwState,
                              HardwareMgrImpl provTgtMgr) 
    {
        // The base class gets the DTO as a generic target state; the same object is kept here
        // under its hardware type for the hardware-only getters.
        super(hwState, provTgtMgr);
        _hwState = hwState;
    } 
    
    /**
     * Get the name of the host within the Enterprise Manager domain
     * 
     * @return String Hostname of this HardwareServer
     */
    @Override
    public String getHostname() 
    {
        return _hwState.getHostname();
    }
    
    /**
     * Get the desired hostname for this HardwareServer upon provisioning
     * 
     * @return String Desired hostname of this HardwareServer
     */
    @Override
    public String getNewHostname() 
    {
        return _hwState.getNewHostname();
    }

    /**
     * Get all MAC addresses associated with this <code>HardwareServer</code>
     * 
     * @return String[] An array of MAC addresses
     */
    public String[] getMacAddresses() 
    {
        return _hwState.getMacAddresses();
    }
    
    /**
     * Get the RF identifier of this <code>HardwareServer</code>.
     * 
     * @return String The RF identifier
     */
    @Override
    public String getRFIdentifier() 
    {        
        return _hwState.getRFIdentifier();
    } 
    
    /**
     *  Get the serial of the hardware. 
     */
    @Override
    public String getSerialNumber() 
    {        
        return _hwState.getSerialNumber();
    } 
    
    /**
     * Get the operation history of the Hardware.
     * 
     * @param startIndex  Starting index of the operation history
     * @param maxItems    Maximum number of history items to be returned
     * @return OperationStatus array
     * @throws HardwareException
     */
    @Override
    public OperationStatus[] getOperationHistory(int startIndex, int maxItems)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getOperationHistory");
        // Paging values go to the DAO unchecked, and its array is returned unchanged.
        OperationStatus[] oStatusHistory = _operationdao.findAllOperations(_hwState.getHwGuid(),startIndex,maxItems);

        return oStatusHistory;
    }

    /**
     * Get associated job ids of the Hardware.
     * @param opType OperationType to be searched for
     * @return jobid 
     * @throws HardwareException
     */
    private String getJobId(OperationType opType)
        throws HardwareException
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getJobId");
        // Looks up the single operation of the given type recorded for this hardware GUID and
        // returns its job id, or null when the DAO finds no such operation.
        OperationStatus oStatus = 
            _operationdao.findOperation(_hwState.getHwGuid(),opType);
        String jobId = null;
        if (null != oStatus)
            jobId = oStatus.getJobId(); 
        return jobId;
    }
    
    /**
     * Returns the job id stored with the INSTALL operation, as recorded by updateStatusAfterReset,
     * or null when there is none.
     */
    @Override
    public String getInstallJobId()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getInstallJobId");
        return getJobId(OperationType.INSTALL);
    }

    /**
     * Returns the job id stored with the RESET operation, as recorded by updateStatusBeforeReset,
     * or null when there is none.
     */
    @Override
    public String getResetFailureJobId()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getResetFailureJobId");
        return getJobId(OperationType.RESET);
    }

    /**
     * Returns the job id stored with the SCHEDULE operation; staging progress is written under
     * STAGE instead, so the two are read from different operation types.
     */
    @Override
    public String getStageJobId()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getStageJobId");
        return getJobId(OperationType.SCHEDULE);
    }    
    
    /**
     * Returns the Assignment associated with the ProvisioningTarget.
     * 
     * @return the ProvisioningAssignment associated with the ProvisioningTarget.
     */
    @Override
    public ProvisioningAssignment getAssignment()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getAssignment");
        ProvisioningAssignmentState assignState = null;
        
        try {
            // The current assignment GUID is read through the inherited _tgtState; a lookup
            // failure is wrapped so callers only see HardwareException.
            assignState = _assignmentdao.findAssignment(_tgtState.getAssignmentGuid());
        }
        catch (AssignmentException e) {
            throw new HardwareException(e);
        }
        
        // A target with no current assignment yields null instead of an exception.
        if (assignState == null)
        {
            return null;
        }
        ProvisioningAssignmentType asnType = assignState.getAssignmentType();
	ProvisioningAssignment assignment = null;	

        // The wrapper class is chosen by assignment type, e.g. a CLUSTER state becomes a
        // ProvisioningClusterAssignmentImpl; any type other than IMAGE, CLUSTER or SUITE leaves
        // the result null.
        if (ProvisioningAssignmentType.IMAGE.equals(asnType))
            assignment = new ProvisioningImageAssignmentImpl(assignState,_context);
        else if (ProvisioningAssignmentType.CLUSTER.equals(asnType))
            assignment = new ProvisioningClusterAssignmentImpl(assignState,_context);
        else if (ProvisioningAssignmentType.SUITE.equals(asnType))
            assignment = new ProvisioningSuiteAssignmentImpl(assignState,_context);

        return assignment;
    }
    
    /**
     * Returns the last successful Assignment associated with the ProvisioningTarget.
     * 
     * @return the ProvisioningAssignment associated with the ProvisioningTarget.
     */
    @Override
    public ProvisioningAssignment getLastSuccessfulAssignment()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getLastSuccessfulAssignment");
        ProvisioningAssignmentState assignState = null;
        
        try {
            // Same lookup and type dispatch as getAssignment, but keyed by the GUID that
            // updateStatusOnSuccess moves into the last-successful slot.
            assignState = 
                _assignmentdao.findAssignment(_tgtState.getLastSuccessfulAssignmentGuid());
        }
        catch (AssignmentException e) {
            throw new HardwareException(e);
        }
        if (assignState == null)
        {
            return null;
        }
        ProvisioningAssignmentType asnType = assignState.getAssignmentType();
	ProvisioningAssignment assignment = null;	

        if (ProvisioningAssignmentType.IMAGE.equals(asnType))
            assignment = new ProvisioningImageAssignmentImpl(assignState,_context);
        else if (ProvisioningAssignmentType.CLUSTER.equals(asnType))
            assignment = new ProvisioningClusterAssignmentImpl(assignState,_context);
        else if (ProvisioningAssignmentType.SUITE.equals(asnType))
            assignment = new ProvisioningSuiteAssignmentImpl(assignState,_context);
        return assignment;
    }
    
    /**
     * Cancels Assignment of the ProvisioningTarget.
     * This operation fails if the ProvisioningTarget is in progress.
     */
    @Override
    public void cancelAssignment() 
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside cancelAssignment");
        // The guard uses the target status, not the provision status: any value other than
        // INPROGRESS allows the cancel.
        ProvisionTargetStatusType status = _hwState.getProvisionTargetStatus();
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: Hardware Server Status is " + status);
        if (!ProvisionTargetStatusType.INPROGRESS.equals(status))
        {
            // The server returns to PROVISIONED and the pending new hostname is dropped, so a
            // later success cannot apply a hostname from the cancelled assignment; updateAll
            // stores the whole record.
            _hwState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
            _hwState.setNewHostname(null);
            _hwstatusdao.updateAll(_hwState);
            // Observers are told only after the record is stored; if they fail, the stored change
            // stays and the caller gets a HardwareException.
            setStatus(ProvisionStatusType.PROVISIONED, OperationType.CANCEL, null);
            return;
        }
        else
        {
            throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_CANCEL_ASSIGNMENT);
        }
    } 

    /**
     * Not supported for hardware servers; always fails.
     * 
     */
    @Override
    public void updateStatusToInitial()
            throws HardwareException 
    {
        // Both status setters throw the same resource key unconditionally, whatever the current
        // status.
        throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_TO_UPDATE_STATUS_TO_PROVISIONED);
    }
    
    /**
     * Not supported for hardware servers; always fails.
     * 
     */
    @Override
    public void updateStatusToProvisioning()
            throws HardwareException 
    {
        throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_TO_UPDATE_STATUS_TO_PROVISIONED);
    }
    
    /**
     * Updates the status of the  <code>HardwareServer</code> to failure.
     * 
     * @param messageKey key of the status message
     * @param args arguments of the status message
     */
    @Override
    public void updateStatusOnFailure(ResourceKey messageKey, Object[] args)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside updateStatusOnFailure");
        // A message key is required; args may be null, which stores only bundle and key.
        if (messageKey == null)
            throw new HardwareException(
                    HardwareImplRsrc.INVALID_PARAMETER,new Object[] { "ResourceKey" });

        // Builds "bundle#key#arg...": a key whose toString is K with args {"a", 5} gives
        // "HardwareImplProperties#K#a#5"; a null element in args throws NullPointerException from
        // toString.
        String statusMsg = RCBUNDLENAME + ID_DELIM + messageKey.toString();
        if (args != null)
        {
            for (int i=0;i<args.length;i++)
            {
                statusMsg = statusMsg + ID_DELIM +  args[i].toString();
            }
        }
        ProvisioningAssignmentState assignState = null;
            
        // The failure is recorded only if a current assignment exists, looked up through
        // _tgtState.
        try {
            assignState = 
                    _assignmentdao.findAssignment(_tgtState.getAssignmentGuid());
        }
        catch (AssignmentException e) {
            throw new HardwareException(e);
        }
        if (null == assignState)
            throw new HardwareException(
                    HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);

        // The DTO must also carry a current assignment GUID; either check missing throws with the
        // same resource key.
        String asnGuid = _hwState.getAssignmentGuid();
        if (null == asnGuid)
            throw new HardwareException(
                HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
        
        // Observers are told of the ERROR before the DTO fields are changed and persisted, so an
        // observer failure leaves the stored record untouched.
        setStatus(ProvisionStatusType.ERROR,OperationType.ERROR,null);        
        _hwState.setProvisionStatus(ProvisionStatusType.ERROR);

        // set target status to error also.
        _hwState.setProvisionTargetStatus(ProvisionTargetStatusType.ERROR);
        // Both provision status and target status become ERROR here and are stored with
        // updateHwServerStatus, not the full updateAll.
        _hwstatusdao.updateHwServerStatus(_hwState);
        // The flattened message is stored under the ERROR operation, the exact place
        // getLocalizedErrorMessage later reads it from.
        _operationdao.updateHardwareStatusMsg(statusMsg,_hwState.getHwGuid(),OperationType.ERROR);
    } 
    
    /**
     * Updates the status of the  <code>HardwareServer</code> to provisioned.
     * 
     */
    @Override
    public void updateStatusOnSuccess()
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside updateStatusOnSuccess");
        ProvisionStatusType status = _hwState.getProvisionStatus();
        String imageUrnStr = null;
        String networkUrnStr = null;
        ProvisioningAssignmentState passignState = null;
        
        // Success needs the current assignment from the DTO; without one it throws before anything
        // is changed.
        try {
            passignState = 
                _assignmentdao.findAssignment(_hwState.getAssignmentGuid());
        }
        catch (AssignmentException e) {
            throw new HardwareException(e);
        }
        
        if (null == passignState)
            throw new HardwareException(
                    HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
        
        // URNs are turned into strings with null kept as null, because the DTO stores them as
        // text.
        imageUrnStr = (null == passignState.getImageUrn()) ? null : 
                            passignState.getImageUrn().toString();
        
        networkUrnStr = (null == passignState.getNetworkProfileUrn()) ? null : 
                            passignState.getNetworkProfileUrn().toString();

        /* For a suite delete assignment, the hardware target status is left unchanged. */
        if ((passignState.getSuiteAssignmentUrn() == null)
           || 
           ((passignState.getSuiteAssignmentUrn() != null)
            && !   (ProvisioningAssignmentSubtype.DELETE.equals(passignState.getAssignmentSubtype()))))
        {
          // Provision status and target status both become PROVISIONED only on this branch; for a
          // suite delete assignment they keep their earlier values.
          _hwState.setProvisionStatus(ProvisionStatusType.PROVISIONED);
          _hwState.setProvisionTargetStatus(ProvisionTargetStatusType.PROVISIONED); 
          
          // The image URN is always overwritten, even with null, while a null network profile URN
          // keeps the earlier one.
          _hwState.setImageUrn(imageUrnStr);
          if (null != networkUrnStr)
          {
              _hwState.setNetworkProfileUrn(networkUrnStr);    
          }
        
          // A pending new hostname becomes the server's hostname; without one the old hostname
          // stays.
          if (null != getNewHostname())
            _hwState.setHostname(getNewHostname());
        }
        
        // Observers hear PROVISIONED on both branches, including a suite delete that left the DTO
        // status unchanged.
        setStatus(ProvisionStatusType.PROVISIONED,OperationType.PROVISION,null);        
    
        // The current GUID must be read before it is cleared on the next lines; it becomes the
        // last successful assignment, and the server is left with no current assignment.
        String currentAsnGuid = _hwState.getAssignmentGuid();  
        
        _hwState.setLastSuccessfulAssignmentGuid(currentAsnGuid);
        _hwState.setAssignmentGuid(null);
                    
        // A single updateAll stores every change above; an observer failure in setStatus has
        // already thrown before this point, leaving nothing persisted.
        _hwstatusdao.updateAll(_hwState);
    }    
    
    /**
     * Return the localized error message.
     * 
     * @param locale the locale for the error message
     * @return the localized error message
     */
    @Override
    public String getLocalizedErrorMessage(Locale locale)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getLocalizedErrorMessage");
        String localizedError = null;
        // Only a server whose provision status is ERROR has a message to return; any other status
        // throws.
        ProvisionStatusType status = _hwState.getProvisionStatus();

        if (ProvisionStatusType.ERROR.equals(status))
        {
            // Reads the ERROR operation written by updateStatusOnFailure and requires both the
            // operation and its message to exist.
            OperationStatus oStatus = _operationdao.findOperation(
                                        _hwState.getHwGuid(),OperationType.ERROR);
            if (null == oStatus)
                throw new HardwareException(HardwareImplRsrc.ERROR_WHILE_GETTING_STATUS_MESG);
            
            String statusMsg = oStatus.getStatusMessage();
            if (null == statusMsg)
                throw new HardwareException(HardwareImplRsrc.NO_ERROR_MESSAGE_FOUND);
            
            if (s_log.isInfoEnabled()) s_log.info("getLocalizedErrorMessage:statusmsg is " + statusMsg);
            // StringTokenizer merges adjacent '#' characters, so empty arguments are dropped;
            // "HardwareImplProperties#K#a#5" splits into bundle, key K and args {"a", "5"}, all
            // now strings.
            StringTokenizer statusMsgTokens = new StringTokenizer(statusMsg,ID_DELIM);
            // extract the bundle name and message key
            String rcBundleName = null;
            String messageKey = null;
            if (statusMsgTokens.hasMoreTokens())
                    rcBundleName = statusMsgTokens.nextToken();
            if (statusMsgTokens.hasMoreTokens())
                    messageKey = statusMsgTokens.nextToken();
                      
            ArrayList argsList = new ArrayList();

            while (statusMsgTokens.hasMoreTokens()){
                argsList.add(statusMsgTokens.nextToken());
            }
            String[] args = new String[argsList.size()];
            argsList.toArray(args);
            
            // Bundle and key are joined again so ResourceKey.fromId can find the message, and the
            // leftover tokens fill its placeholders for the given locale.
            String resourceId = rcBundleName + ID_DELIM + messageKey;
            ResourceKey resourceKey = ResourceKey.fromId(resourceId);
            localizedError = resourceKey.localize(locale,args);

            if (s_log.isInfoEnabled()) s_log.info("getLocalizedErrorMessage: Error is " + localizedError);

            return localizedError;
        }
        else {
            throw new HardwareException(HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_TO_RETURN_ERROR_MESG);
        }
    }    
    /**
     * Notifies the observers of a status change of the target.
     * 
     */
    private void setStatus(ProvisionStatusType status,
                           OperationType opType,
                           String jobId)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside setStatus");
        // Any exception from the observers is logged and rethrown as HardwareException, so callers
        // that already stored changes see the failure only after storing them.
        try 
        {
            notifyObservers(status,opType,jobId);
        }
        catch(Exception e)
        {
            s_log.error("HardwareServerImpl: Exception in setStatus is=>" , e);
            throw new HardwareException(e);
        }     
        return;
    }
    
    /**
     * Update the status of the Hardware to reset. This operation is 
     * valid only if the status is STAGING or STAGED.
     * 
     */
    @Override
    public void updateStatusBeforeReset(String resetFailureJobId)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside updateStatusBeforeReset");
        // A reset job id is required because it is passed to the observers with the RESET
        // operation.
        if (null == resetFailureJobId)
            throw new HardwareException(
                    HardwareImplRsrc.INVALID_PARAMETER,new Object[] 
                            { "Reset Failure JobId" });
        ProvisionStatusType status = _hwState.getProvisionStatus();

        // A reset is accepted only from STAGING or STAGED; any other status throws and nothing is
        // changed.
        if (ProvisionStatusType.STAGING.equals(status) ||
            ProvisionStatusType.STAGED.equals(status))
        {
           // The DTO is set to RESET with target status INPROGRESS and stored before observers
           // hear RESET with the job id, and the suite update runs last.
           _hwState.setProvisionStatus(ProvisionStatusType.RESET); 
           _hwState.setProvisionTargetStatus(ProvisionTargetStatusType.INPROGRESS);
           _hwstatusdao.updateHwServerStatus(_hwState);
           setStatus(ProvisionStatusType.RESET,OperationType.RESET,resetFailureJobId);
           // Only the target status INPROGRESS passed here reaches the suite instance; the suite
           // assignment itself is always set to INSTALLING.
           updateSuiteAssignmentStateBeforeReset(_hwState,ProvisionStatusType.INSTALLING, ProvisionTargetStatusType.INPROGRESS);
        }
        else
            throw new HardwareException(
                HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_RESET);
        return;
    }
    
    /**
     * Update the staging progress of the Hardware. This operation is 
     * valid only if the status is STAGING.
     * 
     */
    public void updateStagingProgress(int currentStep, int totalSteps)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside updateStagingProgress");
        ProvisionStatusType status = _hwState.getProvisionStatus();

        // Staging progress is accepted only while the provision status is STAGING and is stored
        // under the STAGE operation.
        if (ProvisionStatusType.STAGING.equals(status))
        {
            float fractionComplete;
            // The cast makes the division floating point: step 3 of 4 gives 0.75; totalSteps 0
            // gives Infinity or NaN rather than an exception.
            fractionComplete = (float) currentStep / totalSteps;
            _operationdao.updateHardwareprogress(fractionComplete,_hwState.getHwGuid(),OperationType.STAGE);
        }
        else
            throw new HardwareException(
                HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STAGING_PROGRESS);
 
        return;       
    }
    
    /**
     * Update the install progress of the Hardware. This operation is 
     * valid only if the status is INSTALLING.
     * 
     */
    @Override
    public void updateInstallProgress(int currentStep, int totalSteps)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled())
        {
            s_log.info("HardwareServerImpl: inside updateInstallProgress");
            s_log.info ("HardwareServerImpl: currentstep=> " + currentStep + " and TotalSteps are " + totalSteps);
        }
        ProvisionStatusType status = _hwState.getProvisionStatus();
        
        // Same calculation as staging progress, but allowed only in INSTALLING and stored under
        // the INSTALL operation.
        if (ProvisionStatusType.INSTALLING.equals(status))
        {
            float fractionComplete;
            fractionComplete = (float) currentStep / totalSteps;
            _operationdao.updateHardwareprogress(fractionComplete,_hwState.getHwGuid(),OperationType.INSTALL);
         }
       else
           throw new HardwareException(
               HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_INSTALL_PROGRESS);
 
       return;
    }
    
    /**
     * Update the status of the Hardware to installing from reset. This operation is 
     * valid only if the status is RESET.
     * 
     */
    @Override
    public void updateStatusAfterReset(String installJobId)
            throws HardwareException 
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside updateStatusAfterReset");
        // The install job id is required because it is passed to the observers with the INSTALL
        // operation.
        if (null == installJobId)
            throw new HardwareException(
                    HardwareImplRsrc.INVALID_PARAMETER,new Object[] 
                            { "Install JobId" });

        ProvisionStatusType status = _hwState.getProvisionStatus();

        // Only RESET moves on to INSTALLING; the target status is not changed, so after
        // updateStatusBeforeReset it stays INPROGRESS.
        if (ProvisionStatusType.RESET.equals(status))
        {
           _hwState.setProvisionStatus(ProvisionStatusType.INSTALLING);            
           _hwstatusdao.updateHwServerStatus(_hwState);
           // Observers are told after the status is stored; a failure here leaves INSTALLING
           // persisted.
           setStatus(ProvisionStatusType.INSTALLING,OperationType.INSTALL,installJobId);
        }
        else
            throw new HardwareException(
                HardwareImplRsrc.TARGETS_NOT_IN_VALID_STATE_FOR_UPDATING_STATUS_TO_INSTALL);
    }

    /**
     * Update the status of the Suite to installing, From the target.
     * 
     */
    private void updateSuiteAssignmentStateBeforeReset(ProvisionHWStateDTO hwState,
                                                       ProvisionStatusType status,
                                                       ProvisionTargetStatusType targetStatus)
        throws HardwareException     
    {
        // Check if this assignment belongs to a suite.
        // If so, update the suite assignment and suite instance status.
        ProvisioningAssignmentState passignState = null;
        // The assignment must exist even when it is not part of a suite; a missing one throws.
        try {
            passignState = 
                _assignmentdao.findAssignment(hwState.getAssignmentGuid());
        }
        catch (AssignmentException e) {
                throw new HardwareException(e);
        }
        
        if (null == passignState)
                throw new HardwareException(
                    HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
            
        // Assignments without a suite URN need no further work and the method returns quietly.
        URN suiteUrn = passignState.getSuiteAssignmentUrn();
        if (suiteUrn != null)
        {
            ProvisioningAssignmentStateImpl suiteAsn = null;
            // The suite assignment is loaded by the GUID inside the suite URN and must exist.
            try {
               suiteAsn = 
                      _assignmentdao.findAssignment(suiteUrn.getGuid());
            }
            catch (AssignmentException e) {
                 throw new HardwareException(e);
            }
            
            if (suiteAsn == null)
            {
                 throw new HardwareException(
                              HardwareImplRsrc.NO_ASSIGNMENT_FOUND_TO_UPDATE_SUCCESS);
            }
            else 
            {
                // When the suite is already INSTALLING, the suite assignment and suite instance
                // are both left alone, so resetting a second member of the same suite changes
                // nothing here.
                if (!ProvisionStatusType.INSTALLING.equals(suiteAsn.getStatus()))
                {
                     suiteAsn.setStatus(ProvisionStatusType.INSTALLING);
                     try 
                     {
                        // Only the assignment row is stored through updateAssignmentOnly before
                        // its targets are looked up.
                        _assignmentdao.updateAssignmentOnly(suiteAsn);
                     }
                     catch (AssignmentException e) {
                          throw new HardwareException(e);
                     } 

                     // Update the suite instance status also.
                     ProvisioningSuiteAssignmentImpl suiteAsnImpl = 
                             new ProvisioningSuiteAssignmentImpl(suiteAsn,_context);
                     URN[] provTargetUrn = null;
                     try
                     {
                         // The suite assignment is wrapped only to read its provisioning target
                         // URNs; a null result throws NO_TARGET_FOUND.
                         provTargetUrn = suiteAsnImpl.getProvisioningTargets();
                     }
                     catch (AssignmentException e)
                     {
                          throw new HardwareException(e);
                     } 
                     if (provTargetUrn == null)
                     {
                          throw new HardwareException(HardwareImplRsrc.NO_TARGET_FOUND);
                     }
                     ProvisionTargetStateDTO suiteInst = null;
                     // For suite instance, there will be only one entry.
                     suiteInst = 
                               _suiteinstdao.findSuiteInstance(provTargetUrn[0].getGuid());
                     if (suiteInst == null) 
                          throw new HardwareException(HardwareImplRsrc.NO_TARGET_FOUND_FOR_URN);
                     else 
                     {
                          suiteInst.setProvisionTargetStatus(targetStatus);
                          _suiteinstdao.updateSuiteInstanceStatus(suiteInst);
                     }
                }
            }
        }
    }

    /**
     * Get the MAC address for a given network adapter device name.
     * 
     * @param networkAdapterDeviceName Network device name
     * @return MAC Address of the device name
     */
    @Override
    public String getMacAddress(String networkAdapterDeviceName) 
    throws HardwareException
    {
        if (s_log.isInfoEnabled()) s_log.info("HardwareServerImpl: inside getMacAddress");
        // A device name is required; it is matched exactly and case-sensitively against the
        // interface names.
        if (null ==  networkAdapterDeviceName)
            throw new HardwareException(
                    HardwareImplRsrc.INVALID_PARAMETER,new Object[] 
                            { "NetworkAdapterDeviceName" });
        
        String[] macAddresses = _hwState.getMacAddresses();
        String[] interfaceNames = _hwState.getInterfaceNames();
        
        // MAC addresses and interface names are parallel arrays, index i of one belonging to index
        // i of the other, so unequal lengths are reported as an internal error.
        if ((macAddresses.length) != (interfaceNames.length))
        {
            throw new HardwareException(
                    HardwareImplRsrc.INTERNAL_ERROR);
        }
        
        // Returns the MAC at the first matching index, e.g. interfaces {"eth0","eth1"} with "eth1"
        // gives the second MAC; no match returns null.
        for(int i=0;i<interfaceNames.length;i++)
        {
            if (networkAdapterDeviceName.equals(interfaceNames[i]))
            {
                return macAddresses[i];
            }
        }
        
        return null;
    }
    
    /**
     * Get all network adapter device names associated with the
     * <code>ProvisioningTarget</code>
     * 
     * @return A String array with all network adapter cards on this
     *         <code>HardwareServer</code>
     */
    @Override
    public String[] getNetworkAdapterDeviceNames() 
    {
        return _hwState.getInterfaceNames();
    }
    
    /**
     * return true if the hw server is a cluster node.
     * 
     */
    @Override
    public boolean isClusterNode()
            throws HardwareException
    {
        // True only when a parent exists and its type is CLUSTER; a server with no parent is not a
        // cluster node.
        ProvisionTarget parent = getParent();
        if (parent != null)
        {
            if (parent.getTargetType().equals(ProvisionTargetType.CLUSTER))
            {
                return true; 
            }
        }
        return false;
    }

    /**
     * return true if the HW server is a member of a suite instance
     *
     */
    @Override
    public boolean isSuiteInstanceMember()
            throws HardwareException
    {
        // Same parent check as isClusterNode, but for the SUITE_INSTANCE type.
        ProvisionTarget parent = getParent();
        if (parent != null)
        {
            if (parent.getTargetType().equals(ProvisionTargetType.SUITE_INSTANCE))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Apply a monitoring template to a hardware server
     * @param monitoringTemplateName  The name of the target type level monitoring template 
     *
     */
    @Override
    public void applyMonitoringTemplate(String monitoringTemplateName)
        throws HardwareException
    {
        // The template is applied by the current hostname, not by any pending new hostname.
        String hostName=this.getHostname();
        _utilitydao.applyMonitoringTemplate(monitoringTemplateName,hostName);
    }

}
