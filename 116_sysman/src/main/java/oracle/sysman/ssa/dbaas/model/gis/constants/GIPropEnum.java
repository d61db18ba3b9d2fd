/*
 * Enumerates property names for images and requests; each constant carries a string value, and
 * toString returns that value.
 */
package oracle.sysman.ssa.dbaas.model.gis.constants;

public enum GIPropEnum {	
		IMAGE_PROFILE_LOCATION("IMAGE_PROFILE_LOCATION"),
		IMAGE_CREATE_SOURCE("IMAGE_CREATE_SOURCE"),
		IMAGE_VERSION_HASHCODE("IMAGE_VERSION_HASHCODE"),
		CREATED_BY_GOLD_IMAGE("CREATED_BY_GOLD_IMAGE"),
		IMAGE_COMPONENT_TYPE("IMAGE_COMPONENT_TYPE"),
		CREATE_INSTANCE_GUID("CREATE_INSTANCE_GUID"),
		DELETE_INSTANCE_GUID("DELETE_INSTANCE_GUID"),
		CREATE_EXECUTION_GUID("CREATE_EXECUTION_GUID"),
		DELETE_EXECUTION_GUID("DELETE_EXECUTION_GUID"),
		REQUEST_SUBMISSION_GUID("REQUEST_SUBMISSION_GUID");
		
		/**
		 * Set once in the constructor and, for every constant, equal to name(), so name(),
		 * getValue() and toString() all yield the same text.
		 */
		private final String value;
	
	    GIPropEnum(String str){
	        this.value = str;
	    }
	
	    @Override
	    public String toString(){
	        return getValue();
	    }
	
	    public String getValue() {
	        return value;
	    }
}
