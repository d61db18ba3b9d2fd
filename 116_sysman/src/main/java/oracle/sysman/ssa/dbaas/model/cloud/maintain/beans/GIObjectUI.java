/*
 * Wraps one image for a selection table, holding the row's checked, subscribed and in-progress
 * flags, a link and a current version label alongside the image. Platform names are resolved from
 * the image's platform id through a static cache, so a successful lookup for an id is reused by
 * every later row in the process.
 */
package oracle.sysman.ssa.dbaas.model.cloud.maintain.beans;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.ssa.dbaas.model.gis.types.GIObject;
import oracle.sysman.ssa.dbaas.util.DbaasModelUtil;

public class GIObjectUI {

  private boolean checked;
  private boolean subscribed;
  private GIObject image;
  private boolean inProgress = false;
  /**
   * Static, so the cache is shared by all instances and threads and is never cleared; access to
   * the map is synchronized.
   */
  private static Map<String, String> platformMap =
    Collections.synchronizedMap( new HashMap<String, String>() );

  private String dpURL;
  private String currentVersion = "None";

  public GIObjectUI( boolean subscribed, boolean checked, GIObject image)
  {
    this.subscribed = subscribed;
    this.checked = checked;
    this.image = image;
  }

  public void setChecked( boolean checked )
  {
    this.checked = checked;
  }

  public boolean isChecked()
  {
    return checked;
  }

  public void setImage( GIObject image )
  {
    this.image = image;
  }

  public GIObject getImage()
  {
    return image;
  }

  /**
   * On a miss it queries the database over the execution context's connection and caches whatever
   * comes back. Because containsKey is checked rather than the value, a null name is cached too
   * and is never looked up again.
   */
  public String getPlatformName() throws SQLException
  {
    String platformId = getImage().getmPlatformId();
    String platformName = null;
    if( platformMap.containsKey( platformId ) )
    {
      platformName = platformMap.get( platformId );
    }
    else
    {
      Connection conn = EMExecutionContext.getExecutionContext().getConnection();
      platformName = DbaasModelUtil.getPlatformName( platformId, conn );
      platformMap.put( platformId, platformName );
    }
    return platformName;
  }
  
  public void setSubscribed( boolean subscribed )
  {
    this.subscribed = subscribed;
  }

  public boolean isSubscribed()
  {
    return subscribed;
  }
  
  public void setInProgress( boolean inProgress )
  {
    this.inProgress = inProgress;
  }

  public boolean isInProgress()
  {
    return inProgress;
  }
  
  public void setDpURL( String dpURL )
  {
    this.dpURL = dpURL;
  }

  /**
   * Drops the first three characters of a non-empty link, so "/em/x" is returned as "/x". A
   * non-empty link shorter than three characters throws StringIndexOutOfBoundsException, and null
   * or empty comes back unchanged.
   */
  public String getDpURL()
  {
    if( null != dpURL && !dpURL.isEmpty() )
    {
      return dpURL.substring( 3, dpURL.length() );
    }
    
    return dpURL;
  }
  
  public void setCurrentVersion( String currentVersion )
  {
    this.currentVersion = currentVersion;
  }

  public String getCurrentVersion()
  {
    return currentVersion;
  }
}
