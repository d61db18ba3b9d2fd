/*
 * Declares fixed English error texts as String constants that request-processing code can share,
 * for example as the message passed to ServiceRequestException.
 */
package oracle.sysman.ssa.dbaas.model.common.request.exception;

public interface IServiceExceptionCodes {

    /**
     * Fields in an interface are public, static and final by default. Because these have constant
     * initializers, compilers inline the literal into each class that uses them, so changing a
     * text needs those classes to be recompiled as well.
     */
    public static final String UNKNOWN_ERROR = "An unknown error occured while processing request.";
    public static final String EXECUTABLE_ERROR = "Error occured while creating serviceExecutable";
    public static final String SQL_EXECUTION_ERROR = "Error occured while executing sql query";
    /**
     * Unlike the validators in the request beans, these texts are not looked up in a
     * ResourceBundle, so they read the same under every client locale.
     */
    public static final String MISSING_CREDENTIAL_ERROR = "Preferred Credentials not set for target";
    public static final String CREDENTIAL_RETRIEVAL_ERROR = "Error occured while retrieving preferred credentails for target";
    public static final String PAF_ERROR = "Error occured in retrieving/saving ProcedureConfiguration";
    public static final String CLASSCAST_ERROR = "Error occured while casting object to type";
    public static final String TARGET_ERROR = "Error occured while accessing target details";
    public static final String COMPONENT_ERROR = "Error occured while creating component";
    public static final String PROPERTY_ERROR = "Error occured while accessing property";
    public static final String MISSINGDATA_ERROR = "Required data was missing.";
    public static final String INVALIDENTITY_ERROR = "Invalid entity specified.";
    public static final String ENTITYSEARCH_ERROR = "Error occured while searching entity";
    public static final String METADATANOTFOUND_ERROR = "Metadata not found";
    public static final String ILLEGALDATAFORMAT_ERROR = "Illegal data format specified";
    public static final String LOCKEDVARIABLE_ERROR = "Variable mentioned is locked.";
    public static final String TARGET_NONUSERPROVISIONED_ERROR = "The target is not user provisioned";
    public static final String THIN_PLUGIN_DISABLED_ERROR = "Plugin to support thin provisioning based profile is not enabled";
    public static final String EMPLUGIN_CREATION_ERROR = "Error occured while creating EM plugin";
    public static final String URN_NOTFOUND_ERROR = "Error occured while accesing profile URN";
    public static final String REFLECTION_ERROR = "Error occured while using reflection";
    public static final String DATE_PARSE_ERROR = "Error occured while parsing date";
    public static final String INVALID_INSTANCE_ERROR = "Invalid RAC Instance specified";
    
}
