/*
 * Carries a read-only snapshot of one provision target for search results. The constructor sets
 * every final field once, and each getter returns its field unchanged, so a summary cannot be
 * altered after it is built.
 */
package oracle.sysman.emgc.provision.impl.hardware;

import oracle.sysman.emgc.provision.ProvisionStatusType;
import oracle.sysman.emgc.provision.ProvisionTargetType;
import oracle.sysman.emgc.provision.URN;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetStatusType;
import oracle.sysman.emgc.provision.hardware.ProvisionTargetSummary;

/**
 * Java Bean used to return summary information about provision targets
 * that met search criteria.
 */
public class ProvisionTargetSummaryImpl implements ProvisionTargetSummary
{
  private final URN _urn;
  private final String _displayName;
  private final String _hostname;
  private final ProvisionStatusType _status;
  private final ProvisionTargetStatusType _tgtStatus;
  private final URN _image;
  private final URN _network;
  private final String _serialNumber;
  private final ProvisionTargetType _targetType;
  private final String _description;
  private final URN _currentAsn;
  private final URN _parentUrn;
  private final String _parentName;
  private final int _childCount;

  @Override
  public URN getUrn()
  {
    return _urn;
  }

  @Override
  public String getDisplayName()
  {
    return _displayName;
  }

  @Override
  public String getHostname()
  {
    return _hostname;
  }

  /**
   * Returns the value passed as prov_status; the separate target status passed as tgt_status comes
   * from getTargetStatus.
   */
  @Override
  public ProvisionStatusType getStatus()
  {
    return _status;
  }

  @Override
  public ProvisionTargetStatusType getTargetStatus()
  {
    return _tgtStatus;
  }

  @Override
  public URN getImageUrn()
  {
    return _image;
  }

  @Override
  public URN getNetworkUrn()
  {
    return _network;
  }

  @Override
  public String getSerialNumber()
  {
    return _serialNumber;
  }

  @Override
  public ProvisionTargetType getTargetType()
  {
    return _targetType;
  }


  @Override
  public String getDescription()
  {
    return _description;
  }


    /**
     * Returns the URN passed to the constructor as currentAsn.
     */
    @Override
    public URN getCurrentAssignment()
    {
	return _currentAsn;
    }

   @Override
   public URN getParentUrn()
  {
    return _parentUrn;
  }

  @Override
  public String getParentName()
  {
    return _parentName;
  }

  @Override
  public int getChildCount()
  {
    return _childCount;
  }

  /**
   * Arguments are matched by position only. Five parameters are URNs and five are Strings, so
   * swapping two of them, such as image and network, still compiles but makes getImageUrn and
   * getNetworkUrn return each other's values. No argument is checked: nulls and any childCount
   * value are stored as given.
   */
  public ProvisionTargetSummaryImpl(URN urn,
                                    String displayName,
                                    String hostname,
                                    ProvisionStatusType prov_status,
				    ProvisionTargetStatusType tgt_status,
                                    URN image,
                                    URN network,
                                    String serialNumber,
                                    ProvisionTargetType type,
                                    String description,
                                    URN currentAsn,
                                    URN parentUrn,
                                    String parentName,
                                    int childCount)
  {
    _urn = urn;
    _displayName = displayName;
    _hostname = hostname;
    _status = prov_status;
    _tgtStatus = tgt_status;
    _image = image;
    _network = network;
    _serialNumber = serialNumber;
    _targetType = type;
    _description = description;
    _currentAsn = currentAsn;
    _parentUrn = parentUrn;
    _parentName = parentName;
    _childCount = childCount;
  }
}
