package oracle.sysman.ssa.cloud.model.admin.request.search;

/**
 * Each value must match an attribute name of the request view object, since filters refer to
 * columns through these aliases.
 */
public interface SsaXaasRequestColumnAlias
{
	
	/**
    * SQL alias for request lifecycle type property.
    */
    public static String REQ_LIFECYCLE_TYPE = "LifecycleTypeId";

    /**
    * SQL alias for request status property.
    */
    public static String REQ_REQUEST_STATUS = "Status";
 

}
