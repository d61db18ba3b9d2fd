/*
 * Exposes a stored procedure configuration as a database platform template REST resource. A GET
 * request runs through processRequest, then processGetRequest, which checks the base and request
 * URIs, then getDbPlatformTemplate, which loads the configuration by GUID through the procedure
 * metadata manager and calls populateAttributes. populateAttributes fills attributeToValue: uri,
 * type and name in every mode, and in full mode the creation date, description, values of named
 * scalar configuration variables, a derived backup flag and a zone collection read by getZones
 * with SQL. The second constructor takes an already loaded configuration and populates at once, so
 * procedureConfiguration must be set before populateAttributes or getVariableValueAsString runs.
 */
package oracle.sysman.ssa.cloudapi;

import java.net.URI;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.pojo.service.UserZone;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.job.procedure.ProcedureManagerFactory;
import oracle.sysman.emSDK.core.job.procedure.configuration.ProcedureConfiguration;
import oracle.sysman.emSDK.core.job.procedure.configuration.ScalarValue;
import oracle.sysman.emSDK.core.job.procedure.configuration.ValueObject;
import oracle.sysman.emSDK.core.job.procedure.configuration.Variable;
import oracle.sysman.emSDK.core.job.procedure.exception.PAFException;
import oracle.sysman.emSDK.core.job.procedure.metadata.ProcedureMetadataManager;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;

public class DbPlatformTemplate extends ServiceTemplate {

	/**
	 * Request saved by processRequest; getZones passes it to getSecurityContext during full
	 * population.
	 */
	private HttpServletRequest _httpRequest;
	
	enum Attr {
		uri, 
		name,
		description,
		type,
		created,
		db_version,
		db_type,
		storage_type,
		backup_enabled,
		total_memory,
		block_size,
		processes,
		cpu,
		nodes,
		zones,
		instance_configurable_params
	}
    
    /**
     * GUID of the procedure configuration; the request constructor uses the whole request URI
     * string as this GUID.
     */
    private String configGUID = null;
    
    /**
     * Set by getDbPlatformTemplate or by the second constructor; dereferenced without a null check
     * by populateAttributes and getVariableValueAsString.
     */
    private ProcedureConfiguration procedureConfiguration = null;
    
    /**
     * Shared fixed list published under instance_configurable_params in full mode.
     */
    private static final List<String> instance_configurable_params = Arrays.asList("username","password");
    
    /**
     * Names of variables in the configuration data, read as scalar strings by
     * getVariableValueAsString.
     */
    private static final String DB_VERSION_VARIABLE_NAME = "DATABASE_VERSION";
    private static final String DB_TYPE_VARIABLE_NAME = "DATABASE_TYPE";
    private static final String NODES_VARIABLE_NAME = "INSTANCE_COUNT";
	private static final String DB_STORAGE_TYPE_VARIABLE_NAME = "DB_STORAGE_TYPE";
    private static final String TOTAL_MEMORY_VARIABLE_NAME = "TOTAL_MEMORY";
    private static final String PROCESSES_VARIABLE_NAME = "PROCESSES";
    private static final String BLOCK_SIZE_VARIABLE_NAME = "BLOCK_SIZE";
    private static final String CPU_COUNT_VARIABLE_NAME = "CPU_COUNT";
    private static final String USE_FLASH_RECOVERY_VARIABLE_NAME = "USE_FLASH_RECOVERY";
    private static final String ARCHIVE_LOG_MODE_VARIABLE_NAME = "ARCHIVE_LOG_MODE";
    
    private static final String RAC_DB_TYPE = "RAC";

    private static String ZONE_NAME_COLUMN_NAME = "ENTITY_NAME";
    private static String ZONE_GUID_COLUMN_NAME = "ENTITY_GUID";
    private static String ZONE_TYPE_COLUMN_NAME = "ENTITY_TYPE";

    /**
     * Returns GUID, name and type of every managed entity linked to the template; the one
     * parameter is the configuration GUID, passed through hextoraw, so it must be a hex string.
     */
    private static String SSA_ZONES_IN_TEMPLATE = "SELECT a." + ZONE_GUID_COLUMN_NAME + ", a." + ZONE_NAME_COLUMN_NAME + ", a." +
                                                   ZONE_TYPE_COLUMN_NAME + " FROM GC_MANAGEABLE_ENTITIES a, SSA_SERVICE_TEMPLATE_ZONES b " +
						   "WHERE a." + ZONE_GUID_COLUMN_NAME + " = b.ZONE_GUID and b.CDP_GUID=hextoraw(?)";    

    /**
     * Request-handling constructor: attributes stay empty until a GET reaches populateAttributes.
     */
    DbPlatformTemplate(URI base,
        					URI request, 
        					HttpConstant.Method method
        					) throws RestServletException {
        super(base, request, method);
		configGUID = request.toString();     	
	}
    
    /**
     * Builds the resource from a configuration loaded elsewhere; simple true fills only uri, type
     * and name.
     */
    DbPlatformTemplate(String cGUID, ProcedureConfiguration pConfiguration, boolean simple) throws RestServletException {
    	configGUID = cGUID;
	procedureConfiguration = pConfiguration;
	populateAttributes(simple);
    }
    
    @Override
    protected Object[] getAttributeValues() {
        return DbPlatformTemplate.Attr.values();
    }

    @Override
    protected Class getAttributeClass() {
        return DbPlatformTemplate.Attr.class;
    }

    @Override
    protected Object getUriAttribute() {
        return DbPlatformTemplate.Attr.uri;
    }
    
    @Override
    public String getContentType() {
        return CloudMediaType.DbPlatformTemplate.getMediaType();
    }

    @Override
    protected RestResponse processGetRequest(HttpServletRequest request) throws RestServletException {
        // Answers 400 unless baseURI is the same object as the template URI constant.
        if (baseURI != CloudUriSpace.dbPlatformTemplateURI) {
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-55"), 
                baseURI, requestMethod, CloudMediaType.DbPlatformTemplate, CloudUriSpace.dbPlatformTemplateURI);
            String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
            throw new RestServletException(HttpConstant.Code.C400, msg);
        }
        
        // An empty relative URI names no template, so it is refused with 400 before any lookup.
        if (requestURI.toString().equals("")) {
            String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03625-56"), 
                requestMethod, CloudMediaType.DbPlatformTemplate);
            String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
            throw new RestServletException(HttpConstant.Code.C400, msg);
        }

        return getDbPlatformTemplate(request);
    }
    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException{
        // Saved first because getZones, reached later through populateAttributes, needs it.
        _httpRequest = request;
        //if it's a GET request.
        switch (requestMethod) {
            case GET:
                return processGetRequest(request);
            // Methods other than GET produce a null response.
            default:
                break;
        }
        return null;
    }
    
    protected RestResponse getDbPlatformTemplate(HttpServletRequest request) throws RestServletException {
        HttpConstant.Code code = null;
        try {
	    // Sets up the security context before the execution context connection is taken.
	    getSecurityContext(request);
            /*
             * Bring the connection to access the ProcedureMetadataApi.
             */
            EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
            Connection conn = execContext.getConnection();

            ProcedureManagerFactory pfm = ProcedureManagerFactory.instance(conn);
            ProcedureMetadataManager pmm = pfm.getMetadataManager();

            /*
             * Retrieve the configuration using the provided Guid.
             */
            procedureConfiguration = pmm.getProcedureConfiguration(configGUID);
            
            // An unknown GUID yields 400, with the full template URI (base plus "/" plus request)
            // in the message.
            if (null == procedureConfiguration) {
               String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-13"), 
                    CloudUriSpace.dbPlatformTemplateURI.toString()+"/"+requestURI.toString());
                throw new RestServletException(HttpConstant.Code.C400, errMsg);
            }
            // Full mode, so this also runs the zones query.
            populateAttributes(false);
		code = HttpConstant.Code.C200;
        } catch (PAFException exception) {
            String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-14"), 
                requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C500, msg, exception);
        } catch (SQLException sqle) {
            String msg = MessageFormat.format(_ssaBundle.getString("EM-03630-15"), 
                requestURI.toString());
            throw new RestServletException(HttpConstant.Code.C500, msg, sqle);
        }
        return RestResponse.createResponse(code, null, this, this, null);
    }
    
    /**
     * Method used to populate all the fields of the attribute
     * @param simple A flag to determine whether to populate all the attributes (false) or just the uri, name, type attributes
     * @throws RestServletException when the zones of the template cannot be read.
     */
    @Override
    protected void populateAttributes(boolean simple) throws RestServletException {
        // The URI is the template base plus "/" plus the GUID, normalized; for base "/a/b" and
        // GUID "G1" it is "/a/b/G1".
        attributeToValue.put(Attr.uri, URI.create(CloudUriSpace.dbPlatformTemplateURI.toString() + "/"+ configGUID).normalize().toString());
        attributeToValue.put(Attr.type, "dbaas");

        String name = procedureConfiguration.getName();
        // Missing values are left out of the map rather than stored as null; the same holds for
        // each variable below.
        if (name != null) {
            attributeToValue.put(Attr.name, name);
        }
        
	// simple skips everything below, including the database query for zones.
	if (!simple) {
        	Date created = procedureConfiguration.getCreated();
        		if (created != null) {
            			attributeToValue.put(Attr.created, created.toString());
        		}
        	String desc = procedureConfiguration.getDescription();
        	if (desc != null) {
        		attributeToValue.put(Attr.description, desc);
        	}
        
        	String db_version = getVariableValueAsString(DB_VERSION_VARIABLE_NAME);
		if (null != db_version) {
		    attributeToValue.put(Attr.db_version, db_version);
		}
		
		String db_type = getVariableValueAsString(DB_TYPE_VARIABLE_NAME);
            	if (null != db_type) {
		    attributeToValue.put(Attr.db_type, db_type);
		}
            
            	String storage_type = getVariableValueAsString(DB_STORAGE_TYPE_VARIABLE_NAME);
            	if (null != storage_type) {
		    attributeToValue.put(Attr.storage_type, storage_type);
		}
            
            	String total_memory = getVariableValueAsString(TOTAL_MEMORY_VARIABLE_NAME);
            	if (null != total_memory) {
		    attributeToValue.put(Attr.total_memory, total_memory);
		}
            
            	String block_size = getVariableValueAsString(BLOCK_SIZE_VARIABLE_NAME);
            	if (null != block_size) {
		    attributeToValue.put(Attr.block_size, block_size);
		}
            
            	String processes = getVariableValueAsString(PROCESSES_VARIABLE_NAME);
            	if (null != processes) {
		    attributeToValue.put(Attr.processes, processes);
		}
            
            	String cpu = getVariableValueAsString(CPU_COUNT_VARIABLE_NAME);
            	if (null != cpu) {
		    attributeToValue.put(Attr.cpu, cpu);
		}
            
            	String use_flash_recovery = getVariableValueAsString(USE_FLASH_RECOVERY_VARIABLE_NAME);
            	String archive_log_mode = getVariableValueAsString(ARCHIVE_LOG_MODE_VARIABLE_NAME);
            	// backup_enabled is set only when both variables exist, and is "true" only when
            	// both equal "true" ignoring case: "TRUE" and "true" give "true", "true" and
            	// "false" give "false", and a missing one leaves the attribute out.
            	if ((null != use_flash_recovery) && (null != archive_log_mode)) {
                	if ("true".equalsIgnoreCase(use_flash_recovery) && "true".equalsIgnoreCase(archive_log_mode)) {
                    		attributeToValue.put(Attr.backup_enabled, "true");
			} else {
				attributeToValue.put(Attr.backup_enabled, "false");
			}
            	}
        
		attributeToValue.put(Attr.instance_configurable_params, instance_configurable_params);
		
		// A SQL failure here leaves this method as a RestServletException with code 500.
		List<Zone> zones = getZones();
		// Zones are wrapped as a collection whose URI is the zone URI plus "/" plus the GUID and
		// whose total is the zone count.
		if (zones != null) {
			//The uri of the CollectionResource is the canonical URI of the collection, which can be used to construct the complete URI of individual elements.
			attributeToValue.put(Attr.zones, 
				new CollectionResource(CloudMediaType.Zone, zones, CloudUriSpace.dbPlatformTemplateZoneURI.toString() + "/" + configGUID));
		}
	}
    }
        
   /**
   * This function retrieves the value of the variable and returns that value of the variable as string.
   *
   * @param sVarName the Variable Name as String
   * @return The value of the variable as String
   */
    public String getVariableValueAsString(String sVarName) {

    // Returns the variable's actual value only when the variable exists and holds a ScalarValue;
    // any other value kind, or an absent variable, gives null.
    Variable v = procedureConfiguration.getConfigData().getVariable(sVarName);
    if (null != v) {
        ValueObject vo = v.getValue();
        if (vo instanceof ScalarValue) {
        
        return ((ScalarValue)vo).getActualValue();
        }

    }
    return null;
    }   
	/**
	 * Lists the zones linked to this template; the result is empty, not null, when no rows match
	 * or no connection is available.
	 */
	public List<Zone> getZones() throws RestServletException {
        	getSecurityContext(_httpRequest);
		EMExecutionContext execContext = EMExecutionContext.getExecutionContext();
    
        	Connection conn = null;
        	PreparedStatement pstmt = null;
        	ResultSet rs = null;
        	ArrayList<Zone> zones = new ArrayList<Zone>();

		try {
            		conn = execContext.getConnection();
            		// A null connection yields an empty list instead of an error.
            		if(conn != null) {
                		pstmt = conn.prepareStatement(SSA_ZONES_IN_TEMPLATE);
                		pstmt.setString(1, configGUID);
                	
                		rs = pstmt.executeQuery();
                
                		while(rs.next()) {
                    			String name = rs.getString(ZONE_NAME_COLUMN_NAME);
                     			String guid = rs.getString(ZONE_GUID_COLUMN_NAME);
                    			String type = rs.getString(ZONE_TYPE_COLUMN_NAME);
                    
                    			// The entity name is passed as both of the first two UserZone
                    			// arguments.
                    			UserZone userZone = new UserZone(name, name, guid, type);
                    			zones.add(new Zone(userZone, true));
                		}
            		}
		} catch (SQLException e) {
			String errMsg = MessageFormat.format(_ssaBundle.getString("EM-03630-10"), configGUID);
			String msg = MessageFormat.format(_ssaBundle.getString("EM-03625"), errMsg);
			// SQL errors become 500 with the GUID in the message; the SQLException is not chained.
			throw new RestServletException(HttpConstant.Code.C500, msg);
		} finally {
		    // Statement and result set are closed on every path, including the error path.
		    JDBCUtil.close(pstmt, rs);
		}
		return zones;
    }
}
