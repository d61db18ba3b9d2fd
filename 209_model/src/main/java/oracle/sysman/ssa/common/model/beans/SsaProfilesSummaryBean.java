/*
 * Carries a profile's summary as strings. Name, location, type and description are fixed by the
 * constructor, while source database details, contents, overdue state and image id can be changed
 * later; nothing is checked or converted.
 */
package oracle.sysman.ssa.common.model.beans;

public class SsaProfilesSummaryBean {
    private String name = null;
    private String compLoc = null;
    private String type = null;
    private String description = null;
    private String contains;
    private String removalOverdue;
    private String sourceDatabaseName;
    private String sourceDatabaseType;
    private String imageId;
	
    /**
     * The first four arguments map in order to name, location, type and description; contains,
     * removalOverdue and imageId stay null until their setters run.
     */
    public SsaProfilesSummaryBean(String n, String cl, String t, String desc,
    							String sourceDatabaseName, String sourceDatabaseType){
        name = n;
        compLoc = cl;
        type = t;
        description = desc;
        this.sourceDatabaseName = sourceDatabaseName;
        this.sourceDatabaseType = sourceDatabaseType;
       
    }
    
    public String getName(){
        return name;
    }
    
    public String getDescription(){
        return description;
    }
    
    public String getCompLoc(){
        return compLoc;
    }
    
    public String getType(){
        return type;
    }
    
    public void setContains(String contains){
        this.contains = contains;
    }
    
    public String getContains(){
        return contains;
    }
    
    /**
     * Kept as a string, not a boolean, so the caller decides how the value is written.
     */
    public void setRemovalOverdue(String removalOverdue){
        this.removalOverdue = removalOverdue;
    }
    
    public String getRemovalOverdue(){
        return removalOverdue;
    }

    	public void setSourceDatabaseName(String sourceDatabaseName){
        this.sourceDatabaseName = sourceDatabaseName;
	}
        
    	public String getSourceDatabaseName(){
        return sourceDatabaseName;
	}
       
    	/**
    	 * Replaces the value given to the constructor.
    	 */
    	public void setSourceDatabaseType(String sourceDatabaseType){
        this.sourceDatabaseType = sourceDatabaseType;
	}
        
    	public String getSourceDatabaseType(){
        return sourceDatabaseType;
	}
    
	/**
	 * No constructor argument sets this, so getImageId returns null until this is called.
	 */
	public void setImageId(String imageId){
        this.imageId = imageId;
	}
        
    public String getImageId(){
        return imageId;
	}
	
}
