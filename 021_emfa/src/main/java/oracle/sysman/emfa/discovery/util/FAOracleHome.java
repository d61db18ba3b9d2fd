package oracle.sysman.emfa.discovery.util;

/**
 * This class represents a Oracle Home for FA and holds the information like host, 
 * host location and volume. This class is used by both auto and bulk discovery.
 */
public class FAOracleHome
{
  /**
   * Host name
   */
  private String host = null;
  
  /**
   * Location of Oracle home on the host
   */
  private String location = null;

  /**
   * Name of the volume. For the types of Oracle Home see constants
   * defined in FAOracleHomeDiscoveryUtil.java     
   */
  private String volume = null;

  public FAOracleHome(String host, String location, String volume)
  {
    this.host = host;
    this.location = location;
    this.volume = volume;
  }

  public void setHost(String host)
  {
    this.host = host;
  }

  public String getHost()
  {
    return host;
  }

  public void setLocation(String location)
  {
    this.location = location;
  }

  public String getLocation()
  {
    return location;
  }

  public void setVolume(String volume)
  {
    this.volume = volume;
  }

  public String getVolume()
  {
    return volume;
  }
  
  /**
   * Two homes are equal only when host, location and volume all match, with nulls equal to nulls.
   */
  @Override
  public boolean equals(Object object)
  {
    if(this == object)
    {
      return true;
    }
    if(!(object instanceof FAOracleHome))
    {
      return false;
    }
    
    FAOracleHome other = (FAOracleHome) object;
    if(this.host == null ? other.host != null : !this.host.equals(other.host))
    {
      return false;
    }
    else if(this.location == null ? other.location != null : !this.location.equals(other.location))
    {
      return false;
    }
    else if(this.volume == null ? other.volume != null : !this.volume.equals(other.volume))
    {
      return false;
    }
    
    return true;
  }
  
  /**
   * Uses the same three fields as equals, so equal homes land in the same hash bucket.
   */
  @Override
  public int hashCode()
  {
    final int PRIME = 37;
    
    int result = 11;
    result = PRIME * result + (host == null ? 0 : host.hashCode());
    result = PRIME * result + (location == null ? 0 : location.hashCode());
    result = PRIME * result + (volume == null ? 0 : volume.hashCode());

    return result;
  }
}
