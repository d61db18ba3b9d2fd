/*
 * Carries one channel's values, all as strings, with identity based on the hierarchical id alone.
 * The seven-argument constructor fills the target GUID and name but not the advisories. The
 * six-argument one fills the advisories but leaves both target fields null. channelGUID is set
 * only through its setter, and equals and hashCode work only while hierachicalId holds an
 * int-parsable string.
 */
package oracle.sysman.mos.patchauto.model.entities;

/**
 * Provides channel information.
 * 
 */
public class ChannelData
{
    private String name;
    private String type;
    private String targetGUID;
    private String targetName;
    private String systemPatchId;
    private String hierachicalId;
    private String packagesInChannel;
    private String advisoriesInChannel;
    private String channelGUID;
    
	public ChannelData()
	{}

	public ChannelData(String name, String type, String targetGUID, String targetName, String systemPatchId, String hierachicalId, String packagesInChannel)
	{
		this.name 				= name;
		this.type 				= type;
		this.targetGUID     	= targetGUID;
		this.targetName 		= targetName;
		this.systemPatchId 		= systemPatchId;
		this.hierachicalId 		= hierachicalId;
		this.packagesInChannel 	= packagesInChannel;
	}
	public ChannelData(String name, String type, String systemPatchId, String hierarchicalId, String packagesInChannel, String advisoriesInChannel)
	{
		this.name 				 = name;
		this.type 				 = type;
		this.systemPatchId 		 = systemPatchId;
		this.hierachicalId 		 = hierarchicalId;
		this.packagesInChannel 	 = packagesInChannel;
		this.advisoriesInChannel = advisoriesInChannel;
	}
	public void setName(String name)
	{
		this.name = name;
	}

	public String getName()
	{
		return name;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getType()
	{
		return type;
	}

	public void setTargetName(String targetName)
	{
		this.targetName = targetName;
	}

	public String getTargetName()
	{
		return targetName;
	}

	public void setSystemPatchId(String systemPatchId)
	{
		this.systemPatchId = systemPatchId;
	}

	public String getSystemPatchId()
	{
		return systemPatchId;
	}

	public void setHierachicalId(String hierachicalId)
	{
		this.hierachicalId = hierachicalId;
	}

	public String getHierachicalId()
	{
		return hierachicalId;
	}

	public String getTargetGUID()
	{
		return targetGUID;
	}

	public void setTargetGUID(String targetGUID)
	{
		this.targetGUID = targetGUID;
	}

	public String getPackagesInChannel()
	{
		return packagesInChannel;
	}

	public void setPackagesInChannel(String packagesInChannel)
	{
		this.packagesInChannel = packagesInChannel;
	}

	/**
	 * This overload is also reached through equals(Object), so collections compare channels
	 * by hierarchical id.
	 */
	public boolean equals(ChannelData cd)
	{
		// Throws NullPointerException when cd is null or this object's hierachicalId is null. A
		// null id on cd alone just gives false.
		return (this.hierachicalId.equals(cd.hierachicalId));
	}

	@Override
	public boolean equals(Object o)
	{
		// instanceof is false for null and for other types, so equals(null) returns false without
		// reaching the overload or the cast.
		return (o instanceof ChannelData) && equals((ChannelData) o);
	}

	@Override
	public int hashCode()
	{
		// hierachicalId must be a decimal int: 17 hashes to 17 and -3 to -3, while null, empty or
		// 12a throw NumberFormatException. Strings that are equal under equals parse to the same
		// int, so equal channels share a hash code.
		return (Integer.parseInt(this.hierachicalId));
	}

	public void setAdvisoriesInChannel(String advisoriesInChannel)
	{
		this.advisoriesInChannel = advisoriesInChannel;
	}

	public String getAdvisoriesInChannel()
	{
		return advisoriesInChannel;
	}
	/**
	 * @param channelGUID the channelGUID to set
	 */
	public void setChannelGUID(String channelGUID)
	{
		this.channelGUID = channelGUID;
	}
	/**
	 * @return the channelGUID
	 */
	public String getChannelGUID()
	{
		return this.channelGUID;
	}

}
