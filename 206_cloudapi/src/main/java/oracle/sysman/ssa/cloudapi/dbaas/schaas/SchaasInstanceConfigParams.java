/*
 * Models the configuration for a schema instance as a CloudResource, storing every value as a
 * named attribute through the inherited setAttribute. The three constructors fill different
 * attribute sets: a supplied master account, prefix, workload and schema list; a template built
 * from schema and tablespace name lists, with blanks for the user to fill; or export metadata
 * (name, description, URN, status). getAttributes exposes a fixed list of ten names, and
 * simplified narrows the resource to the four configuration ones. processRequest always rejects
 * the call.
 */
package oracle.sysman.ssa.cloudapi.dbaas.schaas;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

class SchaasInstanceConfigParams extends CloudResource {
    static final String ATTR_MASTER_ACC = "masterAccount";
    static final String ATTR_SERVICE_NAME_PREFIX = "service_name_prefix";
    static final String ATTR_WORKLOAD_NAME = "workload_name";
    static final String ATTR_SCHEMA_LIST = "schema";
    static final String ATTR_TABLESPACE_LIST = "tablespaces";

    static final String ATTR_NAME = "name";
    static final String ATTR_DESCRIPTION = "description";
    static final String ATTR_URN = "URN";
    static final String ATTR_STATUS = "status";
    static final String ATTR_OSBINSTANCE = "osb_instance_id";

    /**
     * getAttributes returns this array as is, without merging the superclass attributes as
     * SchaasSchema and SchaasTablespace do.
     */
    private static String[] attributes = {ATTR_MASTER_ACC, ATTR_SERVICE_NAME_PREFIX, ATTR_WORKLOAD_NAME, ATTR_SCHEMA_LIST,
            ATTR_NAME, ATTR_DESCRIPTION, ATTR_URN, ATTR_STATUS, ATTR_TABLESPACE_LIST, ATTR_OSBINSTANCE};




    /**
     * Only the list-based constructor assigns these fields; the first constructor stores its list
     * in the attribute and leaves the fields null.
     */
    List<SchaasSchema> schemaList;
    List<SchaasTablespace> tablespaceList;

    SchaasInstanceConfigParams(String masterAccount, String serviceNamePrefix, String workLoadName, List<SchaasSchema> schemaList)
    {
        setAttribute(ATTR_MASTER_ACC,masterAccount);
        setAttribute(ATTR_SERVICE_NAME_PREFIX,serviceNamePrefix);
        setAttribute(ATTR_WORKLOAD_NAME,workLoadName);
        setAttribute(ATTR_SCHEMA_LIST,schemaList);
    }

    /**
     * A null schemas list yields two blank schemas and a blank master account. Otherwise each name
     * becomes one SchaasSchema holding it as original_name, with a blank username and password.
     * For example, ["HR","SALES"] yields two entries with original names HR and SALES.
     */
    SchaasInstanceConfigParams(List<String> schemas, List<String> tablespaces) {
        if(schemas == null)
        {
            //we need masterAccount and 2 schemas
            schemaList = new ArrayList<SchaasSchema>();
            schemaList.add(new SchaasSchema("",""));
            schemaList.add(new SchaasSchema("",""));
            setAttribute(ATTR_MASTER_ACC, "");
        }
        else {
            schemaList = new ArrayList<SchaasSchema>(schemas.size());
            for (String schema : schemas)
            {
                schemaList.add(new SchaasSchema(schema));
            }
        }

        // A null or empty tablespace list leaves both the field and the attribute unset, so the
        // tablespace attribute is missing rather than empty.
        if(tablespaces != null && tablespaces.size() > 0){
            tablespaceList = new ArrayList<>(tablespaces.size());
            for(String tablespace : tablespaces){
                tablespaceList.add(new SchaasTablespace(tablespace));
            }
            setAttribute(ATTR_TABLESPACE_LIST,tablespaceList);
        }

        // This constructor always writes these three as blank strings, whichever schema branch
        // ran.
        setAttribute(ATTR_SERVICE_NAME_PREFIX,"");
        setAttribute(ATTR_WORKLOAD_NAME,"");
        setAttribute(ATTR_SCHEMA_LIST,schemaList);
        setAttribute(ATTR_OSBINSTANCE,"");
    }

    /**
     * Only the four export attributes are set; the configuration attributes stay unset.
     */
    SchaasInstanceConfigParams(String exportName, String exportDesc, String exportUrn, String exportStatus)
    {
        setAttribute(ATTR_NAME,exportName);
        setAttribute(ATTR_DESCRIPTION,exportDesc);
        setAttribute(ATTR_URN,exportUrn);
        setAttribute(ATTR_STATUS,exportStatus);
    }

    @Override
    public void simplified()
    {
        // Drops the export attributes, the tablespaces and the osb instance id from the reduced
        // view.
        setAttributesSubset(new String[]{ATTR_MASTER_ACC, ATTR_SERVICE_NAME_PREFIX, ATTR_WORKLOAD_NAME, ATTR_SCHEMA_LIST});
    }

    @Override
    protected String[] getAttributes()
    {
        return attributes;
    }

    @Override
    public RestResponse processRequest(HttpServletRequest req) throws RestServletException {
        // Every request fails with HTTP 400.
        throw new RestServletException(HttpConstant.Code.C400,"Not Implemented");
    }
}
