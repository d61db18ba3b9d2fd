package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.OperationStatus;
import oracle.sysman.emgc.provision.OperationType;
import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.UrnRsrc;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTarget;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisioningHistory;
import oracle.sysman.emgc.provision.impl.assignment.dao.ProvisionAssignmentDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ClusterDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionHWStatusDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionOperationDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.ProvisionUtilityDAO;
import oracle.sysman.emgc.provision.impl.hardware.dao.SuiteInstanceDAO;

import org.apache.log4j.Category;

/**
 * Base implementation of the {@link ProvisionTarget} interface
 */
public abstract class ProvisionTargetImpl extends ProvisionTargetObservable
                                          implements ProvisionTarget {
    
  /* The category used for all log and trace messages in this file. */
  protected static final Category s_log = Category.getInstance("em.linux_provision");

  // The state information about this provisoning target.
  protected ProvisionTargetStateDTO _tgtState = null;
  
  // The manager that manages this provisioning target.
  protected HardwareMgrImpl _tgtMgr = null;

  // The parent URN of this provisioning target.
  protected URN _parentUrn = null;

  // The ProvisionHWStatusDAO used for persistence.
  protected ProvisionHWStatusDAO _hwstatusdao = null;
  
  // The ProvisionOperationDAO used for operations.
  protected ProvisionOperationDAO _operationdao = null;

  // The ProvisionAssignmentDAO used for assignments.
  protected ProvisionAssignmentDAO _assignmentdao = null;

  // The ClusterDAO used for clusters.
  protected ClusterDAO _clusterdao = null;

  // The SuiteInstanceDAO used for suite instances.
  protected SuiteInstanceDAO _suiteinstdao = null;
  
  // The ProvisionUtility Dao to access various EM Rep views/tables (Jobs,Target,...)
  protected ProvisionUtilityDAO _utilitydao = null;
  
  /**
   * Construct a ProvisionTargetImpl
   *
   * @param tgtState The state information about this provisioning
   * target; must not be null.
   * 
   * @param tgtMgr    The HardwareMgrImpl object that manages this provisioning target;
   *        must not be null.
   */
  public ProvisionTargetImpl(ProvisionTargetStateDTO tgtState,
                              HardwareMgrImpl tgtMgr)
  {
    super (tgtMgr);
    
    if (null == tgtState)
    {
        // Checked after super(), which has already rejected a null manager and a manager without a
        // context.
        throw new NullPointerException("ProvisionTarget:tgtState");
    }
      
    _tgtState = tgtState;

    _tgtMgr = tgtMgr;

    // The DAOs are built from _context, which the superclass set in its constructor, so they must
    // be created after super().
    _hwstatusdao = new ProvisionHWStatusDAO(_context);
    
    _operationdao = new ProvisionOperationDAO(_context);
    
    _assignmentdao = new ProvisionAssignmentDAO(_context);

    _clusterdao = new ClusterDAO(_context);

    _suiteinstdao = new SuiteInstanceDAO(_context);

    _utilitydao = new ProvisionUtilityDAO(_context);
  }

  /**
   * Get the image URN assigned to this provisioning target.
   *
   * @return The image URN assigned to this provisioning target.
   */ 
  @Override
  public URN getImageUrn()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getImageUrn");
    }

    // An absent image URN gives null rather than an exception; only a malformed string raises
    // HardwareException.
    String imageUrnStr = _tgtState.getImageUrn();

    if (null == imageUrnStr)
    {
      return null;
    }

    URN imageUrn = null;
    try
    {
      imageUrn = URN.fromString(imageUrnStr);
    }
    catch (UrnException e)
    {
      throw new HardwareException(e);
    }

    return imageUrn;
  }

  /**
   * Get the network URN assigned to this provisioning target.
   *
   * @return The network URN assigned to this provisioning target.
   */ 
  @Override
  public URN getNetworkUrn()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getNetworkUrn");
    }

    String networkUrnStr = _tgtState.getNetworkProfileUrn();

    if (null == networkUrnStr)
    {
      return null;
    }

    URN networkUrn = null;
    try
    {
      networkUrn = URN.fromString(networkUrnStr);
    }
    catch (UrnException e)
    {
      throw new HardwareException(e);
    }

    return networkUrn;
  }


  /**
   * Get the current status of this provisioning target
   *
   * @return The current status of this provisioning target
   */ 
  @Override
  public ProvisionStatusType getStatus()
  {
    return _tgtState.getProvisionStatus();
  }
  
  /**
   * Get a URN for this target.
   *
   * @return A URN for this target.
   */
  @Override
  public URN getUrn()
  {
      return _tgtState.getURN();
  }
  
  /**
   * Gets the purpose of this target.
   *
   * @return The purpose of this target.
   */
  @Override
  public ProvisionTargetPurposeType getPurpose()
  {
      return _tgtState.getPurpose();
  }

  /**
   * Get the description associated with this provisioning target.
   *
   * @return The description associated with this provisioning target.
   */
  @Override
  public String getDescription()
  {
      return _tgtState.getDescription();
  }

  /**
   * Get the name to be used in the user interface for displaying this
   * provisioning target.
   *
   * @return The name to be used in the user interface for displaying
   * this provisioning target.
   */
  @Override
  public String getDisplayName()
  {
      return _tgtState.getLabel();
  }

  /**
   * Get the type of this provisioning target.
   *
   * @return The type of this provisioning target.
   */
  @Override
  public ProvisionTargetType getTargetType()
  {
      return _tgtState.getTargetType();
  }

  /**
   * Get the status of this provisioning target
   *
   * @return The current status of this provisioning target
   */
  @Override
  public ProvisionTargetStatusType getProvisionTargetStatus()
  {
    return _tgtState.getProvisionTargetStatus();
  }

  /**
   * Get the status of the latest operation for this provisioning target
   *
   * @return The OperationStatus for the latest operation.
   */ 
  @Override
  public OperationStatus getOperationStatus()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getOperationStatus");
    }
    // Lookups are by the target GUID, so a target built without a GUID passes null to the DAO.
    return _operationdao.findLatestOperation(_tgtState.getGuid());
  }

  /**
   * Get the fraction complete for the most recent install operation on this provisioning target
   *
   * @return The fraction complete, or 0 if there is no install operation
   */ 

  @Override
  public float getInstallProgress()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getInstallProgress");
    }
    OperationStatus oStatus = _operationdao.findOperation(_tgtState.getGuid(), OperationType.INSTALL);
    if (oStatus != null)
    {
          // The value comes from the most recent operation of this type, whatever its outcome.
          return oStatus.getFractionComplete();
    }
    else
    {
          return 0.0F;
    }
  }

  /**
   * Get the fraction complete for the most recent stage operation on this provisioning target
   *
   * @return The fraction complete, or 0 if there is no stage operation
   */ 

  @Override
  public float getStageProgress()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getStageProgress");
    }
    OperationStatus oStatus = _operationdao.findOperation(_tgtState.getGuid(), OperationType.STAGE);
    if (oStatus != null)
    {
          return oStatus.getFractionComplete();
    }
    else
    {
          return 0.0F;
    }
  }

  /**
   * Get the history of the most recent operations for this provisioning target
   *
   * @param startIndex - the 0 based index for the first operation record to return
   * @param maxItems - the maximum number of items to return
   * @return The OperationStatus array of most recent operations.
   */ 
  @Override
  public OperationStatus[] getOperationHistory(int startIndex, int maxItems)
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getOperationHistory");
    }
    return _operationdao.findAllOperations(_tgtState.getGuid(), startIndex, maxItems);
  }

  /**
   * Get the history of the most recent operations for this provisioning target
   *
   * @return The list of most recent operations.
   */ 
  @Override
  public OperationStatus[] getOperationHistory()
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getOperationHistory");
    }
    return _operationdao.findAllOperations(_tgtState.getGuid());
  }

  /**
   * Get the provisioning history of this provisioning target
   *
   * @param startIndex - the 0 based index for the first provisioning record to return
   * @param maxItems - the maximum number of items to return
   * @return The ProvisioningHistory for this provisioning target
   */ 
  @Override
  public ProvisioningHistory getProvisioningHistory(int startIndex, int maxItems)
  throws HardwareException
  {
    if (s_log.isInfoEnabled())
    {
      s_log.info("HardwareServerImpl: inside getProvisioningHistory");
    }
    return _operationdao.findProvisioningHistory(_tgtState.getGuid(), startIndex, maxItems);
  }

  /**
   * Cancelling the current assignment is not implemented; this does nothing.
   */ 
  @Override
  public void cancelAssignment()
  throws HardwareException
  {
  }
  
  /**
   * Get the parent of this provisioning target
   *
   * @return The parent of this provisioning target
   */ 
  @Override
  public ProvisionTarget getParent()
  throws HardwareException
  {
    ProvisionTarget parent = null;
    // The parent URN is computed once and cached; the parent target itself is fetched from the
    // manager on every call.
    if (_parentUrn == null)
      _parentUrn = getParentURN();
    if (_parentUrn != null)
      parent = _tgtMgr.getProvisionTarget(_parentUrn);
    return parent;
  }

  /**
   * Get the URN of the parent of this provisioning target
   *
   * @return The parent URN of this provisioning target
   */
  @Override
  public URN getParentURN()
  throws HardwareException
  {
    // A null result is not cached, so a target with no parent queries the DAOs again on every
    // call.
    if (_parentUrn == null)
      {
        try
          {
            // A hardware server's cluster takes precedence: the suite instance lookup runs only
            // when no parent cluster exists.
            if (_tgtState.getTargetType().equals(ProvisionTargetType.HARDWARE_SERVER))
              {
                String clusterGuid = _clusterdao.getParentClusterGuid(_tgtState._tgtGuid);
                if (clusterGuid != null)
                  _parentUrn = URN.fromTypeAndGuid(UrnRsrc.URN_CLUSTER_TYPE.localize(), clusterGuid);
                else
                  {
                    String suiteinstGuid = _suiteinstdao.getParentSuiteInstGuid(_tgtState._tgtGuid, ProvisionTargetType.HARDWARE_SERVER.getKey().toString());
                    if (suiteinstGuid != null)
                      _parentUrn = URN.fromTypeAndGuid(UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize(), suiteinstGuid);
                  }
              }
            else if (_tgtState.getTargetType().equals(ProvisionTargetType.CLUSTER))
              {
                // Any target type other than hardware server or cluster has no parent and yields
                // null.
                String suiteinstGuid = _suiteinstdao.getParentSuiteInstGuid(_tgtState._tgtGuid, ProvisionTargetType.CLUSTER.getKey().toString());
                if (suiteinstGuid != null)
                  _parentUrn = URN.fromTypeAndGuid(UrnRsrc.URN_SUITE_INSTANCE_TYPE.localize(), suiteinstGuid);
              }
          }
        catch (UrnException e)
          {
            throw new HardwareException(e);
          }
      }
    return _parentUrn;
  }
}
