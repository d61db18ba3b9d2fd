/*
 * Holds a platform's numeric id and display name as a plain bean with a no-argument constructor,
 * getters and setters.
 */
package oracle.sysman.ssa.console.ui.setup.pojo;

public class Platform
{
	  Integer m_platformId;
	  String  m_platformName; //Name 
	  
	  public Platform()
	  {
	  }

	  public Integer getPlatformId()
	  {
	    return m_platformId;
	  }

	  public void setPlatformId(Integer platformId)
	  {
	    m_platformId = platformId;
	  }

	  public String getPlatformName()
	  {
	    return m_platformName;
	  }

	  public void setPlatformName(String platformName)
	  {
	    m_platformName = platformName;
	  }
}
