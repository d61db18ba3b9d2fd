package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.UrnException;
import oracle.sysman.emgc.provision.hardware.HardwareException;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetPurposeType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.impl.hardware.cluster.ClusterURNFactory;
import oracle.sysman.emgc.provision.impl.hardware.suiteinst.SuiteInstanceURNFactory;

import org.apache.log4j.Category;

/**
 * Stores state information about a particular ProvisionTarget.
 */
public class ProvisionTargetStateDTO
{

  /* The category used for all log and trace messages in this file. */
  protected static final Category s_log = Category.getInstance("em.linux_provision");

  /**
   * The URN that uniquely identifies this provisioning target.
   */
  protected URN _urn;

  /* The short name of this provisioning target. */
  protected String _label = null;

  /* A description of this provisioning target. */
  protected String _description = null;

  /* This provisioning target's type. */
  protected ProvisionTargetType _pTargetType = null;

  /* The status of this provisioning target. */
  protected ProvisionStatusType _pStatus = null;

  /* The provisioning target status of this provisioning target. */
  protected ProvisionTargetStatusType _pTargetStatus = null;

  /* The target's purpose. */
  protected ProvisionTargetPurposeType _purpose = null;

  /**
   * The image URN associated with the provisioning target, which may be
   * null.
   */
  protected String _imageUrnStr = null;
  
  /**
   * The network URN associated with the provisioning target, which may be
   * null.
   */
  protected String _networkProfileUrnStr = null;

  /** The assignment log entry's GUID for the most recent assignment
   * of this provisioning target
   */
  protected String _assignmentGuid = null;

  /** The assignment log entry's GUID for the most recent sucessful assignment
   * of this provisioning target
   */
  protected String _lastSuccAssignmentGuid = null;

  /**
   * The member component URN associated with the provisioning target, which may be
   * null.
   */
  protected String _memberComponentUrnStr = null;
  
  /**
   * Global UID of this provisioning target in the DB.
   */
  protected String _tgtGuid = null;

  /**
   * Constructs a provisioning target state object.
   *
   * @param tgt_guid The global unique ID of this provisioning target in the DB.
   * 
   * @param tgt_type The provisioning target type of this provisioning target.
   * 
   * @exception HardwareException on failure.
   */
  public ProvisionTargetStateDTO(String tgt_guid, ProvisionTargetType tgt_type)
      throws HardwareException
  {
    // A null GUID is allowed; the fields are stored but no URN is built.
    _tgtGuid = tgt_guid;

    _pTargetType = tgt_type;

    if (tgt_guid != null)
    {
      try
      {
        // Only hardware servers, clusters and suite instances get a URN; any other type leaves
        // _urn null even with a GUID.
        if (ProvisionTargetType.HARDWARE_SERVER.equals(_pTargetType))
        {
          _urn = HardwareURNFactory.newHardwareServerURN(_tgtGuid);
        }
        else if (ProvisionTargetType.CLUSTER.equals(_pTargetType))
        {
          _urn = ClusterURNFactory.newClusterURN(_tgtGuid);
        }
        else if (ProvisionTargetType.SUITE_INSTANCE.equals(_pTargetType))
        {
          _urn = SuiteInstanceURNFactory.newSuiteInstanceURN(_tgtGuid);
        }
      }
      catch (UrnException e)
      {
        // URN construction errors are rethrown wrapped, so the object is never returned half-built
        // with a failed URN.
        throw new HardwareException (e);
      }
    }
  }

  /**
   * Get the URN for this provisioning target
   * 
   * @return The URN for this provisioning target.
   */
  public URN getURN()
  {
    return _urn;
  }

  /**
   * Get the GUID for this provisioning target
   * 
   * @return The GUID for this provisioning target.
   */
  public String getGuid()
  {
    return _tgtGuid;
  }

  /**
   * Get the short name of this provisioning target.
   *
   * @return The short name of this provisioning target. 
   */
  public String getLabel()
  {
    return _label;
  }


  /**
   * Get the longer description of this provisioning target.
   *
   * @return The longer description of this provisioning target.
   */
  public String getDescription()
  {
    return _description;
  }


  /**
   * Get the type of this provisioning target.
   *
   * @return The type of this provisioning target. 
   */
  public ProvisionTargetType getTargetType()
  {
    return _pTargetType;
  }


  /**
   * Get the current status of this provisioning target.
   *
   * @return The current status of this provisioning target.
   */
  public ProvisionStatusType getProvisionStatus()
  {
    return _pStatus;
  }

  /**
   * Get the current target status of this provisioning target.
   *
   * @return The current target status of this provisioning target.
   */
  public ProvisionTargetStatusType getProvisionTargetStatus()
  {
    return _pTargetStatus;
  }

  /**
   * Get the purpose of this provisioning target.
   *
   * @return The purpose of this provisioning target.
   */
  public ProvisionTargetPurposeType getPurpose()
  {
    return _purpose;
  }

  /**
   * Get the image URN for this provisioning target.
   *
   * @return The image URN for this provisioning target.
   */
  public String getImageUrn()
  {
    // The URN is kept as a string here; parsing happens in ProvisionTargetImpl, so bad values
    // surface only when read there.
    return _imageUrnStr;
  }
  
  /**
   * Get the member component URN for this provisioning target.
   *
   * @return The member component URN for this provisioning target.
   */
  public String getMemberComponentUrn()
  {
    return _memberComponentUrnStr;
  }

  /**
   * Get the network URN for this provisioning target.
   *
   * @return The network URN for this provisioning target.
   */
  public String getNetworkProfileUrn()
  {
    return _networkProfileUrnStr;
  }

  /**
   * Get the GUID of the most recent assignment of this provisioning target
   *
   * @return The GUID of the most recent assignment of this provisioning target.
   */
  public String getAssignmentGuid()
  {
    return _assignmentGuid;
  }

  /**
   * Get the GUID of the most recent successful assignment of this provisioning target
   *
   * @return The GUID of the most recent successful assignment of this provisioning target.
   */
  public String getLastSuccessfulAssignmentGuid()
  {
    return _lastSuccAssignmentGuid;
  }

  /**
   * Sets the name to be used in the user inferface for displaying this
   * provisioning target.
   *
   * @param label The name to use when displaying the provisioning target in a GUI.
   */
  public void setLabel(String label)
  {
    _label = label;
  }


  /**
   * Sets the description associated with this provisioning target.
   *
   * @param description The description for this provisioning target.  This is intended to be a longer description of the provisiong target.
   */
  public void setDescription(String description)
  {
    _description = description;
  }


  /**
   * Sets the current status of this provisioning target.
   *
   * @param pStatus The current status of this provisiong target;
   */
  public void setProvisionStatus(ProvisionStatusType pStatus)
  {
    _pStatus = pStatus;
  }


  /**
   * Sets the current provisioning target status of this provisioning target.
   *
   * @param pTargetStatus The current provisiong target status of this provisiong target;
   */
  public void setProvisionTargetStatus(ProvisionTargetStatusType pTargetStatus)
  {
    _pTargetStatus = pTargetStatus;
  }

  /**
   * Sets the current purpose of this provisioning target.
   *
   * @param purpose The current purpose of this provisioning target.
   */
  public void setPurpose(ProvisionTargetPurposeType purpose)
  {
    _purpose = purpose;
  }


  /**
   * Sets the image URN associated with this provisioning target.
   *
   * @param imageUrnStr The image URN associated with this provisioning target.
   */
  public void setImageUrn(String imageUrnStr)
  {
    _imageUrnStr = imageUrnStr;
  }

  /**
   * Sets the member component URN associated with this provisioning target.
   *
   * @param memberComponentUrnStr The member component URN associated with this provisioning target.
   */
  public void setMemberComponentUrn(String memberComponentUrnStr)
  {
    _memberComponentUrnStr = memberComponentUrnStr;
  }

  
  /**
   * Sets the network URN associated with this provisioning target.
   *
   * @param networkProfileUrnStr The network URN associated with this provisioning target.
   */
  public void setNetworkProfileUrn(String networkProfileUrnStr)
  {
    _networkProfileUrnStr = networkProfileUrnStr;
  }


  /**
   * Sets the assignment_guid of the assignment log entry for most recent  assignment 
   *
   * @param assignmentGuid  The assignment log entry's assignment_guid
   */
  public void setAssignmentGuid(String assignmentGuid)
  {
    _assignmentGuid = assignmentGuid;
  }

  /**
   * Sets the assignment GUID of the most recent sucessful assignment
   *
   * @param lastSuccAssignmentGuid  The assignment log entry's assignment_guid of the last sucessful assignment
   */
  public void setLastSuccessfulAssignmentGuid(String lastSuccAssignmentGuid)
  {
    _lastSuccAssignmentGuid = lastSuccAssignmentGuid;
  }

}
