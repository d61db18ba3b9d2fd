/*
 * Holds one server or component target for the complex-task grid: its name, type, availability
 * code, host details and, for components, figures such as tasks, running and maximum MTS, and
 * time, all kept as strings. A server instance also owns its components in a map keyed by target
 * name. GroupUIBean.addNode fills that map through the package-private addComponentDataInfo, and
 * prepareHGrid later reads the map and each component's fields to build grid rows.
 */
package oracle.sysman.siebel.wfhome.data;

import java.util.HashMap;

/**
 * <p>An class to hold data for components/servers in 
 * the complex task UI.</p>
 * 
 */
 
 public class GroupDataInfo
 {
 	// target attributes
 	private String			targetName			= null;
 	private String			targetDisplayName	= null;
 	private String			targetType			= null;
	private String 			targetGuid			= null;
 	/**
 	 * Stays -1 until the four-argument constructor or setCurrentAvailStatus assigns a real
 	 * availability code.
 	 */
 	private int				currentAvailStatus	= -1;

 	// target specific properties
	private String					emdUrl							= null;
	private String					hostName						= null;
	private String                  oracleHome			            = null;
	private String					installDir						= null;
	private String                  internalName					= null; // for component targets, the internal component name
	private String                  sarmEnabled						= null;
	/**
	 * Created lazily on the first addComponentDataInfo call, so null means no component has been
	 * added yet.
	 */
	private HashMap					componentMap					= null;
	
private            String currentTasks = null;
/**
 * Kept as a string, but GroupUIBean.addComponentNodes parses it with Integer.parseInt, so a
 * component's status must be numeric text or row building fails.
 */
private            String status=null;
private String runningMTS=null;
private String maxMTS=null;
private String time=null;

/**
 * Leaves every field at its default, so callers fill it through the setters.
 */
public GroupDataInfo()
	{
	}
	
  public GroupDataInfo(  
  		String 				targetName, 
 		String 				targetDisplayName, 
 		String				targetType, 
 		int					currentAvailStatus)
	{
		this.targetName					= targetName;
		this.targetDisplayName			= targetDisplayName;
		this.targetType					= targetType;
		this.currentAvailStatus			= currentAvailStatus;

	}
	
	public String getTargetName()
		{
			return targetName;
		}
		
	public String getTargetDisplayName()
		{
			return targetDisplayName;
		} 		

	public String getTargetType()
		{
		 	return targetType;
		}


	public int getCurrentAvailStatus()
		{
			return currentAvailStatus;
		}	

	public String getEmdUrl()
		{
			return emdUrl;
		}  		

    public String getSarmEnabled()
    	{
    		return sarmEnabled;
    	} 

    public HashMap getComponentMap()
    	{
    		return componentMap;
    	}	
		
	public void setEmdUrl( String emdUrl )
		{
			this.emdUrl = emdUrl;
		} 		
	
	public void setOracleHome( String oracleHome )
		{
			this.oracleHome = oracleHome;
		} 
		
	public String getOracleHome()
		{
			return this.oracleHome;
		} 		

	public void setInternalName( String internalName )
		{
			this.internalName = internalName;
		} 

	public String getInternalName()
		{
			return this.internalName;
		} 
	
	public void setSarmEnabled( String sarmEnabled )
		{
			this.sarmEnabled = sarmEnabled;
		} 
					
		
	/**
	 * Package-private, so components are attached from this package, for example by
	 * GroupUIBean.addNode.
	 */
	void addComponentDataInfo( GroupDataInfo compInfo )
		{
			if ( componentMap == null )
				componentMap = new HashMap();

			// Keyed by the component's target name, so adding a second component with the same
			// name replaces the first.
			componentMap.put( compInfo.getTargetName(), compInfo );
		}		

	public GroupDataInfo getComponentDataInfo( String compTargetName )
		{
			// Returns null both when no component was ever added and when no component has this
			// name.
			if ( componentMap != null )
				{
					return (GroupDataInfo) componentMap.get( compTargetName );
				}

			return null;	
		}
												
	public void setTargetName( String targetName )
		{
			this.targetName = targetName;
		} 
		
	public void setTargetDisplayName( String targetDisplayName )
		{
			this.targetDisplayName = targetDisplayName;
		} 

	public void setTargetType( String targetType )
		{
			this.targetType = targetType;
		}

	public void setCurrentAvailStatus( int currentAvailStatus )
		{
			this.currentAvailStatus = currentAvailStatus;
		} 	
		
	public void setInstallDir( String installDir )
		{
			this.installDir = installDir;
		}

	public String getInstallDir()
		{
			return this.installDir;
		}

	public void setHostName( String hostName )
		{
			this.hostName = hostName;
		}
	
	public String getHostName()
		{
			return this.hostName;
		}
        
public String getCurrentTasks()
{
    return currentTasks;
}

public void setCurrentTasks(String p_currentTasks)
{
    currentTasks = p_currentTasks;
}

public String getStatus()
{
    return status;
}

public void setStatus(String p_status)
{
    status = p_status;
}

public String getRunningMTS()
{
    return runningMTS;
}

public void setRunningMTS(String p_runningMTS)
{
    runningMTS = p_runningMTS;
}

public String getMaxMTS()
{
    return maxMTS;
}

public void setMaxMTS(String p_maxMTS)
{
    maxMTS = p_maxMTS;
}

public String getTime()
{
    return time;
}

public void setTime(String p_time)
{
    time = p_time;
}

}
