package oracle.sysman.ssa.dbaas.model.common.beans;

/**
 * Input bean class for Profile used in pages.
 */
public class PdbProfileSummaryBean {

	private String name = null ;
	private String compLoc= null ;
	private String status = null ;
	private String description = null ;
	private String maturity  = null ;
	private String ownerName  = null ;
	private String contains;
	/**
	 * Held as a long; its unit comes from whoever sets it.
	 */
	private long removalOverdue;
	private String sourceDatabaseName;
	private String sourceDatabaseType;
	private String imageId;
	private String removalOverdueDesc;
	private String profileCompPayLoadLoc = null ;
	private String fileSize = null ;
	/**
	 * @param name
	 * @param location
	 */
	public PdbProfileSummaryBean(String name, String location){
		 this.name = name;
		 this.compLoc = location;
	}
	
	/**
	 * @param name
	 * @param location
	 * @param type
	 * @param desc
	 * @param sourceDatabaseName
	 * @param sourceDatabaseType
	 */
	public PdbProfileSummaryBean(String name, String location, String type, String desc, String sourceDatabaseName, String sourceDatabaseType){
		 this.name = name;
		 this.compLoc = location;
		 // The type argument is stored as the owner name.
		 this.ownerName = type;
		 this.description = desc;
		 this.sourceDatabaseName = sourceDatabaseName;
		 this.sourceDatabaseType = sourceDatabaseType;
	}
	
	/**
	 * Set profile name
	 */
	public void setName(String name){
		this.name = name;
	}
	/**
	 * Get profile name
	 */
	public String getName() {
		return name;
	}
	/**
	 * Set profile location
	 */
	public void setCompLoc(String compLoc){
		this.compLoc = compLoc;
	}
	/**
	 * Get profile location
	 */
	public String getCompLoc() {
		return compLoc;
	}

	/**
	 * Set profile component status
	 */
	public void setStatus(String status) {
		this.status = status;
	}
	/**
	 * Get profile component status
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * Set profile description
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * Get profile description
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Set profile Maturity
	 */
	public void setMaturity(String maturity) {
		this.maturity = maturity;
	}
	/**
	 * Get profile Maturity
	 */
	public String getMaturity() {
		return maturity;
	}

	/**
	 * Set profile owner
	 */
	public void setOwnerName(String type){
		this.ownerName = type;
	}
	
	/**
	 * Get profile owner
	 */
	public String getOwnerName() {
		return ownerName;
	}

	/**
	 * Return Stringified version of the bean data
	 * @param includeAllProps
	 * @return the bean data as text
	 */
	public String toString(boolean includeAllProps) {
		// StringBuffer is local here, so its synchronization gains nothing; StringBuilder would
		// behave the same.
		StringBuffer sb = new StringBuffer();
		sb.append("Name=").append(name).append(",");
		sb.append("Owner=").append(ownerName);

		// If include all props, add more
		if( includeAllProps ){
			sb.append(",").append("Location=").append(compLoc);
			sb.append(",").append("Status=").append(status);
			sb.append(",").append("imageId=").append(imageId);
			sb.append(",").append("Payload Location=").append(profileCompPayLoadLoc);
			sb.append(",").append("FileSize(MB)=").append(fileSize);
		}

		sb.append(".");
		return sb.toString();
	}
	
	/**
	 * @param contains
	 */
	public void setContains(String contains) {
		this.contains = contains;
	}
	/**
	 * @return contains
	 */
	public String getContains() {
		return contains;
	}
	/**
	 * @param removalOverdue
	 */
	public void setRemovalOverdue(long removalOverdue) {
		this.removalOverdue = removalOverdue;
	}
	/**
	 * @return removalOverdue
	 */
	public long getRemovalOverdue() {
		return removalOverdue;
	}
	/**
	 * @param sourceDatabaseName
	 */
	public void setSourceDatabaseName(String sourceDatabaseName) {
		this.sourceDatabaseName = sourceDatabaseName;
	}
	/**
	 * @return sourceDatabaseName
	 */
	public String getSourceDatabaseName() {
		return sourceDatabaseName;
	}
	/**
	 * @param sourceDatabaseType
	 */
	public void setSourceDatabaseType(String sourceDatabaseType) {
		this.sourceDatabaseType = sourceDatabaseType;
	}
	/**
	 * @return sourceDatabaseType
	 */
	public String getSourceDatabaseType() {
		return sourceDatabaseType;
	}
	/**
	 * @param imageId
	 */
	public void setImageId(String imageId) {
		this.imageId = imageId;
	}
	/**
	 * @return imageId
	 */
	public String getImageId() {
		return imageId;
	}
	/**
	 * @param removalOverdueDesc
	 */
	public void setRemovalOverdueDesc(String removalOverdueDesc) {
		this.removalOverdueDesc = removalOverdueDesc;
	}
	/**
	 * @return removalOverdueDesc
	 */
	public String getRemovalOverdueDesc() {
		return removalOverdueDesc;
	}
	
	/**
	 * Set profile Payload location
	 */
	public void setProfileCompPayLoadLoc(String profileCompPayLoadLoc) {
		this.profileCompPayLoadLoc = profileCompPayLoadLoc;
	}
	/**
	 * Get profile Payload location
	 */
	public String getProfileCompPayLoadLoc() {
		return profileCompPayLoadLoc;
	}
	/**
	 * Set profile file Size
	 */
	public void setFileSize(String fileSize) {
		this.fileSize = fileSize;
	}
	/**
	 * Get profile file Size
	 */
	public String getFileSize() {
		return fileSize;
	}
}
