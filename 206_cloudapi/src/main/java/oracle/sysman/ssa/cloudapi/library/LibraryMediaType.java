/*
 * Pairs each library resource kind with its media-type string and converts in both directions.
 * getType matches case-insensitively and returns null for a null or unrecognised string.
 */
package oracle.sysman.ssa.cloudapi.library;

/**
 * Media types supported by the Library service
 * 
 */
enum LibraryMediaType
{
	Template ("application/oracle.com.cloud.common.Template"), 
	Templates ("application/oracle.com.cloud.common.Templates"), 
	FileEntry ("application/oracle.com.cloud.common.FileEntry"), 
	Repository("application/oracle.com.cloud.common.ReferencedRepository"),
	Repositories("application/oracle.com.cloud.common.Repositories");
	
	private String mediaType = null;
	
	LibraryMediaType (String mediaType)
	{
		this.mediaType = mediaType;
	}

	/**
	 * Get the media type
	 * @return media type string
	 */
	public String getMediaType(){
		return this.mediaType;
	}
	
	/**
	 * Compares against each constant in declaration order, ignoring case, so
	 * "APPLICATION/ORACLE.COM.CLOUD.COMMON.TEMPLATE" returns Template.
	 */
	public static LibraryMediaType getType(String mediaType){
		if(mediaType == null)
			return null;
		
		if(mediaType.equalsIgnoreCase(Template.getMediaType())){
			return Template;
		}
		else if(mediaType.equalsIgnoreCase(Templates.getMediaType())){
			return Templates;
		}
		else if(mediaType.equalsIgnoreCase(FileEntry.getMediaType())){
			return FileEntry;
		}
		else if(mediaType.equalsIgnoreCase(Repository.getMediaType())){
			return Repository;
		}
		else if(mediaType.equalsIgnoreCase(Repositories.getMediaType())){
			return Repositories;
		}
		else{
			return null;
		}
	}
}
