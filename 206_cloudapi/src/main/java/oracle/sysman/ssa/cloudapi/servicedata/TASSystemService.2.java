package oracle.sysman.ssa.cloudapi.servicedata;
import java.net.URI;
import java.net.URLDecoder;
import java.sql.Connection;
import java.sql.Timestamp;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudResource;
import oracle.sysman.emInternalSDK.ssa.cloudapi.CloudServiceProvider;
import oracle.sysman.emInternalSDK.ssa.cloudapi.ResourceInteraction;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.HttpConstant;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestHelper;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ChildServices;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.Metrics;
import oracle.sysman.emInternalSDK.ssa.cloudapi.servicetype.ServiceTypeMetaData;
import oracle.sysman.emInternalSDK.ssa.cloudapi.util.MetricHelper;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;

/**
 * REST resource serving TAS system service data: it parses the requested service types,
 * filter and context id, and checks the availability of metric data.
 */
public class TASSystemService extends CloudResource
{

    private boolean m_debug_mode = false;
    private boolean m_querylog_mode = false;
    private List<String> m_serviceTypeList = null;

    private static final String EM_METRIC_EXECTIME = TASSystemService.Attr_em_metric_exectime;
    private final String DEBUG_MSG= Attr_debug_msg;
    private final String QUERY_PARAM= Attr_query_param_details;

    // filter option code; 3 when no filter is given
    private int m_filter = 3;

    protected ResourceBundle _opcBundle = ResourceBundle.getBundle("oracle.sysman.ssa.cloudapi.logging.rb.OpcLogRBMsg", Locale.getDefault());
    private  String m_system_id_uri = null;
    private String m_service_name_uri = null;

    private HttpServletRequest m_httpRequest = null;
    private EMSecurityContext m_context = null;
    private OpcServiceProvider provider = null;
    private EMSecurityContext context = null;
    private URI locationURI = null;

    private long ruei_elapsedTime=0;


    /**
     * This static buffer is shared across all requests and instances.
     */
    private static StringBuilder staticLogMsgs = new StringBuilder();

    protected MetricHelper.Rollup rollup = MetricHelper.Rollup.RAW;
    
    StringBuilder logMsg = new StringBuilder();
    StringBuilder querylogMsg = new StringBuilder();
    // Current primaries: members of a fusion_apps_dr_system that are not the destination of a
    // data_protected_by association, together with the sources of data_protected_by associations.
    private static final String GET_CURR_PRIMARIES = "SELECT target_name as PRIM_TARGET_NAME " +
                                              "FROM mgmt_targets " +
                                              "WHERE target_guid in (SELECT dest_me_guid " +
                                                                    "FROM gc_assoc_instances " +
                                                                    "WHERE assoc_type = 'internal_contains' " +
                                                                    "AND source_me_guid IN (SELECT target_guid FROM mgmt_targets WHERE target_type = 'fusion_apps_dr_system') "+
                                                                   "AND dest_me_guid NOT IN (SELECT UNIQUE dest_me_guid FROM gc_assoc_instances WHERE assoc_type = 'data_protected_by')) "+
                                                                    "UNION "+
                                                                   "SELECT UNIQUE s.target_name as PRIM_TARGET_NAME "+
                                                                   "FROM mgmt_targets s, gc_assoc_instances a "+
                                                                   "WHERE a.source_me_guid = s.target_guid "+
                                                                   "AND a.assoc_type = 'data_protected_by'";
    /**
     * The current secondaries are the destination targets of data_protected_by associations.
     * UNIQUE removes repeated names.
     */
    private static final String GET_CURR_SECONDARIES  = "SELECT UNIQUE d.target_name as SEC_TARGET_NAME "+
                                                 "FROM mgmt_targets s, mgmt_targets d, gc_assoc_instances a "+
                                                 "WHERE a.source_me_guid = s.target_guid "+
                                                 "AND a.dest_me_guid = d.target_guid "+
                                                 "AND a.assoc_type = 'data_protected_by'";
    
        enum RueiRollup {

            /**
             * The multipliers are relative to one hour: MINUTE counts 60 per hour and DAY counts
             * 1/24 per hour.
             */
            MINUTE("minute", 60.0),
            HOUR("hour", 1.0),
            DAY("day", 1./24.),
            DAY_AVGPERDAY("day", 1.0),
            MONTH("month", 1.0);

            private String rueiRollup;
            private double multiplier;

            private RueiRollup(String rollup, double mult) {
                this.rueiRollup = rollup;
                this.multiplier = mult;
            }
            
            public String getRueiRollup() {
                return rueiRollup;
            }
            
            public double getMultiplier() {
                return multiplier;
            }
            
            /**
             * Enum constants are single shared instances. A changed multiplier is seen by every
             * later user of the constant.
             */
            public void setMultiplier(double mult) {
                this.multiplier = mult;
            }

            /**
             * The first constant whose name matches is returned. "day" therefore always resolves
             * to DAY and never to DAY_AVGPERDAY. An unknown value throws IllegalArgumentException.
             */
            public static RueiRollup fromValue(String v) {
                for (RueiRollup c: RueiRollup.values()) {
                    if (c.getRueiRollup().equals(v)) {
                        return c;
                    }
                }
                throw new IllegalArgumentException((String)v);
            }

        };
    
        enum CUSTOM_METRICS_ERROR_LEVELS {
            INFO,
            WARN
        }

    @Override
    public String getContentType() {
        return OpcServiceProvider.MediaType.mTASSystemService.toString();
    }

    /**
     * Instantiates a new tAS system service.
     * @param provider
     *            the provider
     * @param context_id
     *            the id of the targets instance
     */
    public TASSystemService(OpcServiceProvider provider, String context_id)
    {
      this.provider = provider;
      this.setContextId(context_id);
    }


    /**
     * Determines the service types covered by the incoming GET TAS REST API url.
     *
     * @param serviceTypesInUrl - comma-separated list of service types specified in the GET url.
     * @return List<String> - list of all service types supported / specified 
     * @throws RestServletException
     */
    public static List<String> determineServiceType(String serviceTypesInUrl) throws RestServletException
    {
        List<String> finalServiceTypeList = new ArrayList<String>();
        
	// The literal "&&==NULL==&&" is treated the same as an absent parameter, and both select every
	// supported service type.
	if (null == serviceTypesInUrl || serviceTypesInUrl.equals("&&==NULL==&&"))
	{
            /**
             * None of the supported service types are specified; so will return information for all of them.
             */
            Set<String>supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();

            finalServiceTypeList.addAll(supportedTypes);
        }
        else
        {
        	if (serviceTypesInUrl != null)
    		{
                    //supportedTypesMap is a map of service type in serviceTypes.xml converted to lowercase to the 'true' service type in the serviceTypes.xml. 
                    // for example 'eloqua on demand' to 'Eloqua on Demand'
                    Map<String, String>supportedTypesMap = ServiceTypeUtil.getInstance().getSupportedServiceTypeLowerAndActualCaseMap();
    
                    //split the incoming service types, if comma separated
                    String [] splits = serviceTypesInUrl.split(",");
                    for (String serviceTypeInUrl: splits)
                    {
                        serviceTypeInUrl = serviceTypeInUrl.trim();//this is a service type; trim it.
                        // The lookup is case-insensitive. It uses the English locale, so the
                        // lowercasing does not depend on the server's default locale. The result
                        // keeps the case stored in the map.
                        String actualServiceTypeFromMap = supportedTypesMap.get(serviceTypeInUrl.toLowerCase(Locale.ENGLISH));
                        if(actualServiceTypeFromMap == null)
                        {
                            // The first unsupported entry rejects the whole request with a 400. No
                            // partial list is returned.
                            throw new RestServletException(HttpConstant.Code.C400, serviceTypeInUrl + " is an unsupported Service type");
                        }
                        // Repeated service types are not collapsed, so "Eloqua,eloqua" yields the
                        // same type twice.
                        finalServiceTypeList.add(actualServiceTypeFromMap);
                    }
    		}
        }
        return finalServiceTypeList;
    }

    private void determineFilterType() throws RestServletException
    {
	// A missing filter, or the "&&==NULL==&&" literal, keeps the default code 3. The codes
	// assigned are metric 0, availability 1, data_check 2 and ruei_metrics 4.
	String value = (String) queryParams.get("filter");

	if ((value != null) && !value.equals("&&==NULL==&&"))
	{
            try
            {
                // Matching is exact and case-sensitive. Any other value is answered with a 400.
                if("metric".equals(value))
                {
                    m_filter = 0;
                }
                else if("availability".equals(value))
                {
                    m_filter = 1;
                }
                else if ("data_check".equals(value))
                {
                    m_filter = 2;
                }
                else if ("ruei_metrics".equals(value))
                {
                    m_filter = 4;
                }
                else
                    this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, value + " is not a valid filter"));
                
            }
            catch(IllegalArgumentException exception)
            {
                this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, 
                                            "Error while parsing filter " + value, exception));
            }
	}
    }
    private void determineSystemService() throws RestServletException
    {
        String contextId = this.getContextId();

	// A missing or empty context id leaves both the system id and the service name null.
	if ((contextId == null) || (contextId.toString().length() == 0))
	{
            return;
	}
        
        String decoded = null;
        try
	{
            // The context id arrives URL-encoded and is decoded as UTF-8 before the split. For
            // example, "%40" becomes '@'.
            decoded = URLDecoder.decode(contextId, "UTF-8");
	}
	catch(Exception exception)
	{
            this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Exception while trying to decode the snippet:" + contextId, exception));
	}


        String service_name = "";
        String system_id = "";
        try
        {
           // The last '@' splits the value, so a service name may itself contain '@'. For example,
           // "a@b@c" gives the service name "a@b" and the system id "c".
           int i = decoded.lastIndexOf("@");
           if (i < 0)
           {
              this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, "Decoded Request URI:" + decoded + " does not conform to the format of <service_name>@<system_id>"));
           }
           service_name = decoded.substring(0, i);
           system_id = decoded.substring(i+1, decoded.length());

           if (service_name == null) service_name = "";
           if (system_id == null) system_id = "";

        }
        catch(Exception e)
        {
           String errorMsg = MessageFormat.format( _opcBundle.getString("OPC-00002") , contextId);
           this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C400, errorMsg, e));
        }
        m_system_id_uri = system_id;
        m_service_name_uri = service_name;
    }
    private void init(HttpServletRequest request) throws RestServletException
    {        
        // Query parameters already set on the resource are kept. They are parsed from the request
        // only when absent.
        if (queryParams == null)
            queryParams = RestHelper.getQueryParameters(request);

        m_httpRequest = request;

        context = CloudServiceProvider.GetSecurityContext(request);
        locationURI = provider.getCompleteUrlSpace(TASSystemService.class);

        String mode = (String) queryParams.get("is_debug_mode");
        String is_query_enable= (String) queryParams.get("is_query_enable");
        // Debug mode copies the static log buffers into this request's message. They are shared by
        // all instances of this class.
        if (mode != null && mode.equalsIgnoreCase("true"))
        {
            m_debug_mode = true;
            logMsg.append("TASSystemService static logs=" + staticLogMsgs.toString()+
                          "..ServiceTyeUtil static logs=" + ServiceTypeUtil.getStaticLogMsgs() + 
                          "..OPCServiceRefreshCallbackHandler static logs=" + OPCServiceRefreshCallbackHandler.getStaticLogMsgs()+
                          "..Service META-DATA Loading Logs=" + ServiceTypeUtil.getInstance().getLogMsg().toString()+"****");
        }

        if(is_query_enable != null && is_query_enable.equalsIgnoreCase("true"))
        {
        	m_querylog_mode = true;
        }
        // The steps run in a fixed order. The query parameters must be loaded first, then the
        // context id is parsed, then the service types, then the filter.
        determineSystemService();
        try {
            m_serviceTypeList = determineServiceType((String) queryParams.get("service_type"));
        } catch (RestServletException e) {
            this.logAndThrowRestServletException(e);
        }
        determineFilterType();

    }

    /**
     * main method; given the HTTP servlet request, has to iterate through the request to construct json representation of response
     *
     * @param request
     * @return
     * @throws RestServletException
     */
    @Override
    public RestResponse processRequest(HttpServletRequest request) throws RestServletException
    {
        long metricsStartexecTime = System.currentTimeMillis();
        // Init runs outside the try below, so its parse errors propagate to the caller. Errors
        // while populating attributes are instead recorded in the response, and the response is
        // still returned.
        init(request);
        try
        {
            ResourceInteraction ri = CloudServiceProvider.DescribeResourceInteraction(request, provider);

            switch (ri.getMethod())
            {
                case GET:
                {
                    //get system information
                    this.populateAttributes();
                    break;
                }
                default:
                    break;
            }
        }
        catch(RestServletException  exception)
        {
            this.addExceptionToMessages(exception.getMessage(), exception);
            this.logMsg(exception.getMessage(), exception);
        }

        long metricsEndexecTime = System.currentTimeMillis();
        long metricsExec = metricsEndexecTime - metricsStartexecTime;
        // The reported time excludes the time spent on RUEI metrics. It is set only in debug mode.
        long metric_elapsedTime = metricsExec - ruei_elapsedTime;
        if (m_debug_mode)
        {        
            this.setAttribute(EM_METRIC_EXECTIME, convertMillitoTime(metric_elapsedTime));
        }

        return RestResponse.createResponse(this);
    }


    private void populateAttributes() throws RestServletException
    {
        populateAllServiceInstancesAtrs();


        if (m_debug_mode)
        {
            this.setAttribute(DEBUG_MSG, logMsg.toString());
        }
        if (m_querylog_mode)
        {
        	this.setAttribute(QUERY_PARAM, querylogMsg.toString());
        }
    }

    /**
     * Builds comma separated lists of <code>HEXTORAW('guid')</code> entries for the parent targets of the
     * requested service types and for their child services, for use in an <code>IN()</code> clause of the
     * data check query. A list is closed and a new one started once it reaches 15000 characters.
     *
     * @return the comma separated GUID lists
     * @throws RestServletException if no service type metadata is found
     */
    public List<String> getCommaSeparatedTargetGuidStringsForDataCheck() throws RestServletException
    {
	StringBuilder targetsGuidQuery = new StringBuilder();
	boolean firstGuidInQuery = true;
	List<String> result = new ArrayList<String>();
        // Get the list of all supported service types and loop through the list for getting the xml files and other details about it.
        Set<String>supportedTypes = ServiceTypeUtil.getInstance().getSupportedServiceTypes();
        if(supportedTypes == null || supportedTypes.size() == 0)
        {
            throw new RestServletException(HttpConstant.Code.C500, "DataCheck::No XML files for Service Type Metadata found.");
        }
        for(String serviceType:m_serviceTypeList)
        {
            // Get a service type meta data based on service type e.g Eloqua
            ServiceTypeMetaData metaData = ServiceTypeUtil.getInstance().getServiceTypeMetaData(serviceType);
            if(metaData == null)
            {
                logMsg("DataCheck::Meta-Data not found for the service " + serviceType);
                continue;                
            }
            boolean isEnabled=metaData.isIsEnabled();
            if(!isEnabled)
            {
            	logMsg("DataCheck:: Ignoring service_type="+serviceType+" as the service is not enable");
            	continue;
            }

            //metadata is enabled, proceed accessing other fields
            Metrics metrics = metaData.getMetrics();

            //get parent targets
            List<String[]> targetsDetails = this.getParentTargets(null, null, metaData, context, null);
            // The parent target list is replaced by the filtered one. An empty result skips this
            // service type.
            List<String[]> targetsToProcess = this.discountCurrentSecondaryFAInsts(metaData, targetsDetails);
            targetsDetails=targetsToProcess;
            if (targetsDetails == null || targetsDetails.size() == 0)
            {
                logMsg("DataCheck::No targets found for the service type " + metaData.getServiceType());
                continue;
            }
            String targetType = metaData.getTargetType();
            for (String [] target: targetsDetails)
            {
                // Index 2 of each parent target row holds the name and index 3 holds the GUID.
                // Rows missing either value, or with an empty name, are skipped.
                String targetName = target[2];
                String targetGuid = target[3];
                if(targetGuid == null || targetName == null || "".equals(targetName))
                {
                    continue;
                }
                ChildServices childServices = metaData.getChildServices();

                // Targets without metrics add no GUID, but their child services are still walked
                // below.
                if (metrics != null && metrics.getMetric() != null && metrics.getMetric().size() > 0)
                {
                    if (firstGuidInQuery)
                        firstGuidInQuery = false;
                    else
                    {
                        targetsGuidQuery.append(",");
                    }
                    targetsGuidQuery.append("HEXTORAW('" + targetGuid+ "')");
                }
                // A list is cut only after it reaches 15000 characters. It can therefore run past
                // the limit by one HEXTORAW entry. Lowering this threshold gives more, shorter
                // data check queries.
                if (targetsGuidQuery.length() >= 15000)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }
                // The first-entry flag is passed into the child walk and read back. This way the
                // child GUIDs continue the same comma-separated list without a leading or doubled
                // comma.
                firstGuidInQuery = processChildServiceForDataCheck(childServices, targetName, targetType, targetsGuidQuery, firstGuidInQuery, result);
                if (targetsGuidQuery.length() >= 15000)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }


            }
        }
	// This flushes the last partial list. If no GUID was collected, the returned list is empty
	// rather than holding an empty string.
	resetQuery(targetsGuidQuery, result);
	firstGuidInQuery=true;

	return result;
    }

    /**
     * Adds the collected GUID list to the result, if not empty, and clears the builder.
     */
    private void resetQuery(StringBuilder targetsGuidQuery, List<String> result)
    {
    	// An empty builder adds nothing, so the caller never receives an empty GUID list from
    	// here.
    	if (targetsGuidQuery.length() > 0)
    	{
    		result.add(targetsGuidQuery.toString());
    	}
    	targetsGuidQuery.setLength(0);
    }

    /**
     * Appends the GUIDs of the targets associated with the given parent through its child services,
     * recursing into nested child services.
     *
     * @return whether the next GUID is the first one of the current list
     * @throws RestServletException
     */
    private boolean processChildServiceForDataCheck(ChildServices childServices, String parentName, String parentType, StringBuilder targetsGuidQuery, boolean firstGuidInQuery,List<String> result)
         throws RestServletException
    {
        if (childServices == null || childServices.getService() == null)
        {
        	return firstGuidInQuery;
        }
        //iterate through each child-services
        for (ChildServices.Service service: childServices.getService())
        {
            //get the target-type
            String destTargetType = service.getTargetType();
            //get child-relationship
            String association = service.getChildRelationship().getChildAssociation();

            if(destTargetType == null || "".equals(destTargetType) || association == null || "".equals(association))
            {
                logMsg("DataCheck:: Null or empty value for destTargetType=" + destTargetType + ",association=" + association);
                continue;
            }
            Metrics metrics = service.getMetrics();
            try
            {
                List<ManageableEntity> values = this.getAssociatedTargets(parentName, parentType, association, destTargetType);
                // A null association list skips this child service. An empty list simply adds
                // nothing.
                if (values == null)
                {
                    logMsg("DataCheck:: No associated targets found for parentName=" + parentName + ",parentType=" + parentType+",association="+association+",destTargetType="+destTargetType);
                    continue;
                }
                Iterator<ManageableEntity> itr = values.iterator();
                EntityManager mgr = EntityManager.instance();
                Connection conn = EMSecurityContext.getConnection();

                while (itr.hasNext())
                {
                    ManageableEntity entity = itr.next();
                    //get metric for this entity
                    if (entity != null)
                    {

                    	String currentTargetGuid = mgr.getEntityGuid(conn, entity);
                    	String currentTargetName = entity.getName();
                    	String currentTargetType = entity.getType();
                    	// Entities lacking a GUID, name or type are skipped with a log line. This
                    	// keeps malformed entries such as HEXTORAW('') out of the list.
                    	if(currentTargetGuid == null || "".equals(currentTargetGuid) || currentTargetName == null || "".equals(currentTargetName)  ||
                    	   currentTargetType == null || "".equals(currentTargetType))
                    	{
                        	logMsg("DataCheck:: Null or empty value for currentTargetGuid=" + currentTargetGuid + ",currentTargetName="+ currentTargetName+",currentTargetType="+currentTargetType);
                    		continue;
                    	}
                    	if(metrics != null && metrics.getMetric() != null && metrics.getMetric().size() > 0)
                        {
                            if (firstGuidInQuery)
                                firstGuidInQuery = false;
                            else
                            {
                                targetsGuidQuery.append(",");
                            }
                            targetsGuidQuery.append("HEXTORAW('" + currentTargetGuid+ "')");
                        }
                        if (targetsGuidQuery.length() >= 15000)
                        {
                            resetQuery(targetsGuidQuery, result);
                            firstGuidInQuery = true;
                        }
                        ChildServices currentTargetChildServices = service.getChildServices();
                        if(currentTargetChildServices != null)
                        {
                            // Nested child services recurse with this entity as the parent. The
                            // flag returned from the recursion keeps comma placement consistent
                            // across levels.
                            firstGuidInQuery = processChildServiceForDataCheck(currentTargetChildServices, currentTargetName, currentTargetType, targetsGuidQuery, firstGuidInQuery, result);
                        }
                        if (targetsGuidQuery.length() >= 15000)
                        {
                            resetQuery(targetsGuidQuery, result);
                            firstGuidInQuery = true;
                        }
                    }
                }
                if (targetsGuidQuery.length() >= 15000)
                {
                    resetQuery(targetsGuidQuery, result);
                    firstGuidInQuery = true;
                }
            }
            catch (Exception e)
            {
                // Any failure inside the loop, including one from a nested recursion, is rewrapped
                // here as a 400. The message names the current parent.
                throw new RestServletException(HttpConstant.Code.C400, "Exception while getting Metrics for target =" + parentName, e);
            }


        }
        return firstGuidInQuery;
    }

    /**
     * Given a time, returns an array of 2 String items. The first item indicates whether corresponding
     * metric data is available in the EM site or not; the second one is data_end_timestamp that indicates the latest timestamp available for the metric data.
     * <p>
     * This method logic is this
     * <ol>
     * 	<li>Gets the last rollup job completion time.</li>
     * 	<li>If it is not later than the time passed, returns false and an empty time</li>
     * 	<li>Otherwise looks at GC$TARGET_ROLLUP_AND_LOAD_TIME for the latest rollup time of the targets' data</li>
     * 	<li>If it is not later than the time passed, returns false</li>
     * 	<li>If it is, returns true and that time less one second</li>
     * </ol>
     *
     * @param inputTime
     * @return
     */
    private String[] checkMetricDataAvailability(Date inputTime) throws RestServletException
    {

    	// Epoch milliseconds are compared below, so the UTC conversion matters only for the log
    	// messages that print inputTimeUtc.
    	Date inputTimeUtc = RestHelper.convertDateFromSystemTimezoneToUtcTimezone(inputTime);
	String[] dataCheck = new String[2];
	// The default answer is "false" with an empty timestamp. It is returned unchanged when any
	// query yields no rows or a null value.
	dataCheck [0] ="false";
	dataCheck [1] ="";
	List<Object[]> result = null;
	//is there data for lastcollected/collectionTimestamp?
	try
	{
		//gets the most recent completion time - known to be in the UTC timezone - for rollup job
		result = Metric.ExecuteQuery(context, LAST_ROLLUP_COMPLETED_JOB_TIME_UTC, new Object[0]);
	}
	catch(RestServletException exception)
	{
            this.logAndThrowRestServletException(new RestServletException(HttpConstant.Code.C500, "Exception while getting rollup details", exception));
	}
	if ( result!= null && result.size() >= 1)
	{

            Object[] firstRow = result.get(0);
            if (firstRow != null && firstRow.length >= 1)
            {

                Timestamp lastCompletedJobTimeUtc = (Timestamp)firstRow[0];
                if(lastCompletedJobTimeUtc != null)
                {
                    //convert values
                    long lastCompletedJobTimeEpochUtc = lastCompletedJobTimeUtc.getTime();//EPOCH time is timezone-agnostic
                    long inputTimeEpochUtc = inputTimeUtc.getTime();//EPOCH time is timezone-agnostic

                    //rollup job completed after the input time; which means 'may be' corresponding data (at raw level together) exist here - to be verified
                    if ( (lastCompletedJobTimeEpochUtc - inputTimeEpochUtc) > 0)
                    {
                        long lastMaxRawEndTime = 0;
                        List<String> queries = this.getCommaSeparatedTargetGuidStringsForDataCheck();
                        //check if there is RAW data available, for the timestamp passed in.
                        //result for data check
                        if (queries != null)
                        {
                            for (Iterator itr = queries.iterator(); itr.hasNext();)
                            {

                                String query = (String)itr.next();
                                if(query == null || "".equals(query))
                                {
                                    logMsg("getCommaSeparatedTargetGuidStringsForDataCheck() returned a null query");
                                    continue;
                                }
                                
                                try
                                {
                                    StringBuilder finalQuery = new StringBuilder();
                                    // The GUID list is placed directly inside the IN clause. Each
                                    // list is kept at about 15000 characters, which bounds the
                                    // statement length.
                                    finalQuery.append("select max(MGMT_GLOBAL.adjust_tz( a.ROLLUP_TIMESTAMP ,b.TIMEZONE_REGION, 'GMT' )) from GC$TARGET_ROLLUP_AND_LOAD_TIME a , mgmt_targets b where a.target_guid = b.target_guid ");
                                    finalQuery.append("and a.target_guid IN ( ");

                                    finalQuery.append(query);
                                    finalQuery.append(" )");

                                    logMsg("Executing Data Check Query->" + finalQuery.toString() + "<-");
                                    //gets the rollup time for RAW data processing
                                    result = Metric.ExecuteQuery(context, finalQuery.toString(), new Object[0]);
                                }
                                catch(RestServletException exception)
                                {
                                    this.logMsg("Exception while getting roll up details for raw data.Message=" + exception.getCause());
                                    throw new RestServletException(HttpConstant.Code.C500, "Exception while getting roll up details for raw data.Message=" +exception.getCause());
                                }
                                if ( result!= null && result.size() >= 1)
                                {
                                    firstRow = result.get(0);
                                    if (firstRow != null && firstRow.length >= 1)
                                    {
                                        Timestamp rawEndTimeUtc = (Timestamp)firstRow[0];
                                        if(rawEndTimeUtc != null)
                                        {
                                            long rawEndTimeEpochUtc = rawEndTimeUtc.getTime();//EPOCH time is timezone-agnostic
                                            //RAW data processing has take place completely - beyond the time passed in.
                                            if (rawEndTimeEpochUtc > inputTimeEpochUtc)
                                            {
                                                dataCheck [0] ="true";
                                                if (rawEndTimeEpochUtc > lastMaxRawEndTime)
                                                {
                                                    lastMaxRawEndTime = rawEndTimeEpochUtc;
                                                    // The reported data_end_timestamp is one second
                                                    // before the latest raw rollup time. For example, a
                                                    // rollup at 10:00:05 UTC is reported as 10:00:04
                                                    // UTC. Only a value later than every earlier GUID
                                                    // list's value replaces it, so the maximum over all
                                                    // lists wins.
                                                    dataCheck [1] = RestHelper.formateUtcDateToUtcString(new Date(rawEndTimeEpochUtc - 1000));
                                                    logMsg("Data Check.Changing value for data_end_timestamp to="+dataCheck [1]);
                                                }
                                            }
                                            else
                                            {
                                                logMsg("RAW data end time=\""+ rawEndTimeUtc+"\" is not greater than input time=\""+inputTimeUtc+"\"");
                                            }
                                        }
                                        else
                                        {
                                            logMsg("Data check API got null for end time for RAW data rolled up");
                                        }
                                    }
                                    else
                                    {
                                       logMsg("Data check API got null for first row while getting end time for RAW data rolled up");
                                    }
                                }
                                else
                                {
                                    logMsg("Data check API got null while getting end time for RAW data rolled up");
                                }
                            }
                        }
                        else
                        {
                            logMsg("getCommaSeparatedTargetGuidStringsForDataCheck() returned null");
                        }
                    }
                    else
                    {
                    	logMsg("most recent rollup job completion time=\"" + lastCompletedJobTimeUtc+"\" is not greater than input time=\""+inputTimeUtc+"\"");
                    }
                }
                else
                {
                	logMsg("Query for getting completion time for most recent rollup job returned null time in the first row");
                }
            }
            else
            {
           	 logMsg("Query for getting completion time for most recent rollup job returned nothing in the first row");
            }
	}
	else
	{
	 logMsg("Query for getting completion time for most recent rollup job returned nothing");
	}

	return dataCheck;
    }
    
    /**
     * Compares two versions.
     * <p/>
     * The versions are compared component-wise (numerically) from the most significant to the
     * least significant. The first differing component decides the result. If one version is a
     * prefix of the other, the shorter version precedes the longer one, so {@literal 2.0}
     * precedes {@literal 2.0.0.0}.
     * 
     * @param firstVersion
     * @param secondVersion
     * @return -1 if first precedes second, 1 if first follows second, and 0 only if first and
     * second are equal.
     */
    public static Integer versionCompare(String firstVersion, String secondVersion) {
        // Components are parsed with Integer.valueOf, so a non-numeric component throws
        // NumberFormatException. A null version throws NullPointerException.
        String[] vals1 = firstVersion.split("\\.");
        String[] vals2 = secondVersion.split("\\.");
        int i = 0;
        // set index to first non-equal ordinal or length of shortest version string
        while (i < vals1.length && i < vals2.length && vals1[i].equals(vals2[i])) {
            i++;
        }
        // compare first non-equal ordinal number
        if (i < vals1.length && i < vals2.length) {
            int diff = Integer.valueOf(vals1[i]).compareTo(Integer.valueOf(vals2[i]));
            return Integer.signum(diff);
        } else {
            // the strings are equal or one string is a substring of the other
            // e.g. "1.2.3" = "1.2.3" or "1.2.3" < "1.2.3.4"
            return Integer.signum(vals1.length - vals2.length);
        }
    }
    
}
