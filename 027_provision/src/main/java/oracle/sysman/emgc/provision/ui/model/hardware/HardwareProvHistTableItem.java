/*
 * Holds one row of a hardware provisioning-history table. The constructor takes a snapshot of an
 * assignment's label, start time, status, type and user as strings, and turns the image and
 * network profile URNs into component paths. selectValue then returns these values by column key.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.assignment.ProvisioningAssignmentState;
import oracle.sysman.emgc.provision.component.ComponentException;
import oracle.sysman.emgc.provision.component.ComponentManager;
import oracle.sysman.emgc.provision.component.ComponentManagerFactory;

public class HardwareProvHistTableItem
  implements DataObject
{
  private static final ComponentManagerFactory  COMPONENT_FACTORY = ComponentManagerFactory.getInstance();

  /**
   * These keys are instance fields and are compared by equals, so the page must ask for exactly
   * these strings.
   */
  private String                                ASSIGN_NAME_KEY      = "assgnName";
  private String                                ASSIGN_TYPE_KEY      = "assgnType";
  private String                                NET_PROFILE_PATH_KEY = "networkPath";
  private String                                IMAGE_SUITE_PATH_KEY = "imagePath";
  private String                                PROVISION_TIME_KEY   = "provTime";
  private String                                PROV_STATUS_KEY      = "provStatus";
  private String                                USERNAME_KEY         = "username";
  private String                                BOOT_SERVER_KEY      = "bootServer";
  private String                                STAGING_STORAGE_KEY  = "stagingStorage";

  private String                                _assgnName;
  private String                                _assignType;
  private String                                _provTime;
  private String                                _imagePath;
  private String                                _networkPath;
  private String                                _provStatus;
  private String                                _username;
  private String                                _bootServer;
  private String                                _stagingStorage;

  /**
   * Expects assgnState and its start time, status and assignment type to be non-null, because each
   * is converted with toString.
   */
  public HardwareProvHistTableItem( final ProvisioningAssignmentState assgnState )
  {
    this._assgnName = assgnState.getLabel();
    this._provTime = assgnState.getStartTime().toString();
    this._provStatus = assgnState.getStatus().toString();
    this._assignType = assgnState.getAssignmentType().toString();
    this._username = assgnState.getUsername();

    // No value for boot server or staging storage is ever set, so those columns always render
    // null.
    this._bootServer = null;
    this._stagingStorage = null;

    ComponentManager compMgr = null;

    // The two path lookups are in separate try blocks, so if resolving the image path fails, the
    // network path is still tried.
    try
    {
      compMgr = COMPONENT_FACTORY.getComponentManager();
      // If there is no ComponentManager, the path stays at the field default of null.
      if( null != compMgr )
      {
        _imagePath = compMgr.getComponentPath( assgnState.getImageUrn() );
      }
    }
    catch( ComponentException e )
    {
      _imagePath = null;
    }

    try
    {
      compMgr = COMPONENT_FACTORY.getComponentManager();
      if( null != compMgr )
      {
        _networkPath = compMgr.getComponentPath( assgnState.getNetworkProfileUrn() );
      }
    }
    catch( ComponentException e )
    {
      _networkPath = null;
    }
  }

  @Override
  public Object selectValue( final RenderingContext rc,
                             final Object key )
  {
    Object result = null;
    try
    {
      // Keys not listed here return null, because there is no fallback branch.
      if( ASSIGN_NAME_KEY.equals( key ) )
      {
        result = _assgnName;
      }
      else if( ASSIGN_TYPE_KEY.equals( key ) )
      {
        result = _assignType;
      }
      else if( IMAGE_SUITE_PATH_KEY.equals( key ) )
      {
        result = _imagePath;
      }
      else if( NET_PROFILE_PATH_KEY.equals( key ) )
      {
        result = _networkPath;
      }
      else if( PROVISION_TIME_KEY.equals( key ) )
      {
        result = _provTime;
      }
      else if( PROV_STATUS_KEY.equals( key ) )
      {
        result = _provStatus;
      }
      else if( USERNAME_KEY.equals( key ) )
      {
        result = _username;
      }
      else if( BOOT_SERVER_KEY.equals( key ) )
      {
        result = _bootServer;
      }
      else if( STAGING_STORAGE_KEY.equals( key ) )
      {
        result = _stagingStorage;
      }
    }
    catch( Exception err )
    {
      // An exception is logged to the rendering error log, and the column renders null.
      rc.getErrorLog().logError( err );
    }

    return result;
  }
}
