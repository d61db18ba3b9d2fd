package oracle.sysman.ssa.cloudapi.serializers;

/**
 * Utility class to keep track of the intended get details operation
 * requested by the client.
 */
public class SoftwarePoolGetDetailsEnum
{
   
    /**
     * Association names as clients spell them, probably in a request path or parameter.
     */
    public static final String GET_ASSOC_MEMBERS        = "members";
    public static final String GET_ASSOC_CONSTRAINTS    = "constraints";
    public static final String GET_ASSOC_FILTERS        = "filters";
    public static final String GET_ASSOC_PROPERTIES     = "properties";
    
   /**
    * Identifies which get details method was called.
    */
   public static enum SoftwarePoolGetDetailsMethod
   {
       GET_DETAILS_NONE_EXPANDED,
       GET_DETAILS_MEMBERS_EXPANDED,
       GET_DETAILS_FILTERS_EXPANDED,
       GET_DETAILS_CONSTRAINTS_EXPANDED,
       GET_DETAILS_PROPERTIES_EXPANDED,
       GET_DETAILS_ALL_EXPANDED,
       GET_ASSOC_MEMBERS,
       GET_ASSOC_FILTERS,
       GET_ASSOC_CONSTRAINTS,
       GET_ASSOC_PROPERTIES
   }; 
}
