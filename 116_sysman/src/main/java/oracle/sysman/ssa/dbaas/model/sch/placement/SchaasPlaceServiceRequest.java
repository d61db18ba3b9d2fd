/*
 * Picks the target in a schema-service pool on which one request is placed, and writes each step
 * as readable text to the supplied writer. The public placeServiceRequest creates the pool model
 * that every private method then relies on, and it must run first. The private flow loads the
 * pool's targets and their in-progress usage, and reads version metadata that can turn off
 * listener validation. It then turns the request's workload into placement descriptors, runs the
 * validators and drops targets whose host or listener is down. Finally it ranks the rest with the
 * pack-maximum strategy, lets the model pick one target after checking schemas and tablespaces,
 * and records that target as in progress.
 */
package oracle.sysman.ssa.dbaas.model.sch.placement;

import java.io.IOException;
import java.io.Writer;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppMetadataProperty;
import oracle.sysman.emInternalSDK.core.provapp.metadata.api.ProvAppVersionProperties;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppIllegalDataFormatException;
import oracle.sysman.emInternalSDK.core.provapp.metadata.exception.ProvAppMetadataNotFoundException;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialException;
import oracle.sysman.emSDK.core.sec.credstore.EMCredentialReference;
import oracle.sysman.emSDK.core.target.EntityManager;
import oracle.sysman.emSDK.core.target.InvalidEntityException;
import oracle.sysman.emSDK.core.target.ManageableEntity;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.emSDK.tgt.targetaccess.TargetException;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.placement.DbaasPlacementFactory;
import oracle.sysman.ssa.dbaas.model.common.placement.DbaasStateValidatorFactory;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasAbstractPlacementValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.api.DbaasServicePlacement;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementConstraintDescriptor;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.PlacementTargetDiscardedReason;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.placement.beans.TargetNode;
import oracle.sysman.ssa.dbaas.model.common.placement.exception.ValidateException;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.HostValidator;
import oracle.sysman.ssa.dbaas.model.common.placement.impl.ListenerValidator;

/**
 * Helper class for placement engine
 * 
 */
public class SchaasPlaceServiceRequest
{
    private String                    m_poolName     = null;
    private String                    m_poolType     = null;
    /**
     * Replaced on every public placeServiceRequest call, so one instance can serve repeated calls
     * for the same pool; the private helpers dereference it and must not run before that call.
     */
    private SchaasPlacementModel     m_placementModel = null;
    private Long                      m_requestId    = null;
    /**
     * Receives every progress, header and error message; writeMessage flushes after each write, so
     * partial output is visible even when placement later fails.
     */
    private Writer                    m_writer       = null;
    private Connection                m_conn         = null;
    private static final Logger       s_logger       = Logger.getLogger(SchaasPlaceServiceRequest.class);
    private String                    m_schemaServiceName = null;
    /**
     * Name of the version metadata property whose boolean value, when true, removes the listener
     * validator from the validator list.
     */
    private static final String       BYPASS_LISTENER_CHECK = "BYPASS_LISTENER_CHECK";
    private ProvAppVersionProperties  m_versionProperties = null;
    /**
     * Stays false, so listener validation runs, unless checkPlacementDescriptors finds metadata
     * and the property reads true.
     */
    private boolean                   m_disableListenerCheck = false;
    
    public SchaasPlaceServiceRequest(String poolName, String poolType, Long requestId, Writer writer, Connection conn)
    {
        m_poolName  = poolName;
        m_poolType  = poolType;
        m_requestId = requestId;
        m_writer    = writer;
        m_conn      = conn;
    }
    
    /**
     * Builds a new model for the pool name and type given at construction, then delegates; returns
     * null when the model picks no candidate from the ranked list.
     */
    public TargetNode placeServiceRequest(EMCredentialReference dbCredRef, List<String> schemaList, List<String> tablespaceList)
            throws IOException, SQLException, TargetException, EMCredentialException, ProvAppIllegalDataFormatException,
                   InvalidEntityException, ValidateException
    {
        TargetNode node = null;

        m_placementModel = new SchaasPlacementModel(m_poolName, m_poolType);
        
        node = placeServiceRequest(schemaList, tablespaceList, dbCredRef);
        
        return node;
    }
    
    /**
     * Execute the placement logic and identify the node on which
     * the service request can be placed.
     * @param schemaList  List of schemas requested for the schema service.
     * @param tablespaceList  List of tablespaces requested for the schema service.
     * @param dbcredRef  Database credentials used to check the candidate targets.
     * @return  The best target on which the request should be placed. 
     * @throws IOException
     * @throws SQLException
     * @throws TargetException
     * @throws EMCredentialException
     * @throws InvalidEntityException
     * @throws ValidateException
     */
    private TargetNode placeServiceRequest(List<String> schemaList, List<String> tablespaceList, EMCredentialReference dbcredRef) throws IOException, SQLException, TargetException, EMCredentialException, InvalidEntityException, ValidateException
    {
        // Order matters: fetchTargetNodes needs the model created by the caller, and
        // checkPlacementDescriptors must set m_disableListenerCheck before the validator list is
        // built below. The metadata check uses the security-context connection, while the other
        // repository calls use m_conn.
        List<TargetNode>                  nodeList = fetchTargetNodes();
        checkPlacementDescriptors(EMSecurityContext.getConnection());
        List<PlacementConstraintDescriptor>  placementDescriptors = getPlacementDescriptors(schemaList);
        List<TargetNode>                 candidateNodes = null;
        TargetNode                        candidateNode = null;
        // Stored-function calls that the host and listener validators run to find targets they
        // should reject.
        String                      fetchDiscardableTargetForHost = "{? = call ssa_schaas.fetchDiscardableTgtsFromPool(?,?)}";
        String                      fetchTargetForListener = "{? = call ssa_schaas.fetchLsnrTgts(?,?)}";
        
        try {
            List<DbaasAbstractPlacementValidator> validatorList = new LinkedList<DbaasAbstractPlacementValidator>();
            validatorList.add( new HostValidator(m_poolName, m_poolType, fetchDiscardableTargetForHost) );
            // The listener validator is added only when the metadata did not ask to bypass the
            // listener check.
            if (!m_disableListenerCheck) {
                validatorList.add( new ListenerValidator(m_poolName, m_poolType, null, fetchTargetForListener) );
            }
            DbaasStateValidatorFactory.instance().validTargetNodes(validatorList, nodeList);

            // Removes, from nodeList itself, each node whose host or listener status is Down and
            // prints why; the same list object comes back.
            nodeList = printAnddiscardData(nodeList);
            
            // A null or empty list after filtering ends the placement with ValidateException,
            // which the catch below logs and rethrows.
            if (SsaCommonUtil.isNullOrEmpty(nodeList)) {
                throw new ValidateException("There are no nodes to place the service request");
            }
            
            DbaasServicePlacement servicePlacement = DbaasPlacementFactory.instance().getPlacementStrategy(DbaasPlacementFactory.PlacementStrategy.PACK_MAXIMUM, m_writer);
            // The pack-maximum strategy matches the remaining nodes against the descriptors built
            // from the requested CPU, memory, service count and schema names.
            candidateNodes = servicePlacement.placeServiceRequest(nodeList, placementDescriptors);
            //Pick the candidate node after checking the requested schemas and tablespaces against the candidates.
            candidateNode = m_placementModel.checkIfSchemasOrTablespacesExist(candidateNodes, schemaList, tablespaceList, dbcredRef, m_writer);
            
            // Only a chosen target is recorded as in progress; a null result returns without
            // touching the repository.
            if (candidateNode != null) {
                addToInProgress(candidateNode.getTargetName(), candidateNode.getTargetType(), schemaList);
            }
        } catch (IOException e) {
            logException("Unable to get the handle of the writer instance. "+ e.getMessage(), e); 
            throw e;
        } catch (InvalidEntityException e) {
            logException("Invalid entity specified.  " +e.getMessage(), e); 
            throw e;
        } catch (SQLException e) {
            logException("Exception occured while fetching repos connection. " +e.getMessage(), e); 
            throw e;
        } catch (TargetException e) {
            logException("Unable to fetch target from repository. " +e.getMessage(), e); 
            throw e;
        } catch (EMCredentialException e) {
            logException("Unable to fetch the database credentails. " +e.getMessage(), e); 
            throw e;
        } catch (ValidateException e) {
            // Unlike the other handlers, this one logs only to the logger and writes nothing to
            // the writer.
            s_logger.severe("No valid nodes to place the servcie request" + e.getMessage(), e);
            throw e;
        }

        return candidateNode;
    }

    private void printDiscardedData(Map<String, List<PlacementTargetDiscardedReason>> discardTgtsMap) throws IOException
        {
        if (discardTgtsMap != null && discardTgtsMap.size() > 0)
            {
            printHeader("Discarded List of targets");
            for (Map.Entry<String, List<PlacementTargetDiscardedReason>> entry : discardTgtsMap.entrySet()) {
                writeMessage("\nTarget: " + entry.getKey());
                List<PlacementTargetDiscardedReason> reasonList = entry.getValue();
                for (PlacementTargetDiscardedReason reason : reasonList) {
                    writeMessage("\n\tReason: " + reason.getErrorMessage());
                    if (reason.getRemedyMessage() != null && !reason.getRemedyMessage().isEmpty()) {
                        writeMessage("\n\tRemedy: " + reason.getRemedyMessage());
                    }
                }
            }
            writeMessage("\n\n");
            }
        }

        /**
         * Works in two passes so that removal through the iterator is done before any output. The
         * first pass takes Down nodes out of the caller's list. The second writes one block per
         * removed node with numbered reasons: a node with host Down and listener Up gets only
         * reason (1), while a node with both Down gets (1) and (2). Writer failures are logged at
         * fine level and not rethrown, and the list is returned with whatever removals happened
         * before the failure.
         */
        private List<TargetNode> printAnddiscardData(List<TargetNode> targetNodes)
        {
        try
            {
            printHeader("Discarded List of targets");
            Iterator<TargetNode> iterator = targetNodes.iterator ();
            List<String> targetsWithFeatureOff = new ArrayList<String> (targetNodes.size ());
            List<TargetNode> discardedTargets = new ArrayList<TargetNode> ();
            while (iterator.hasNext ()) {
                TargetNode node = iterator.next ();
                // The comparison ignores case, so "DOWN" or "down" also discards the node.
                if (node.getHostStatus ().equalsIgnoreCase ("Down") ||
                        node.getListenerStatus ().equalsIgnoreCase ("Down")) {
                    // This target may not be reachable
                    discardedTargets.add (node);
                    // Removal through the iterator changes the list passed in, which is the
                    // nodeList the caller keeps using.
                    iterator.remove ();
                }
            }
 
            Iterator<TargetNode> it = discardedTargets.iterator ();
            while (it.hasNext()) {
                TargetNode node = it.next ();
                int ctr = 0;
                StringBuilder displayName = new StringBuilder (node.getTargetName ());
                writeMessage("\nTarget: [" + displayName + "] discarded for the following reason(s): ");
                writeMessage("\n");

                if (node.getHostStatus ().equalsIgnoreCase ("Down")) {
                    ctr++;
                    writeMessage ("(" + ctr + ") Target is either down or not reachable");
                    writeMessage("\n");
                }

                if (node.getListenerStatus ().equalsIgnoreCase ("Down")) {
                    ctr++;
                    writeMessage ("(" + ctr + ") Listener is not available on the above target");
                    writeMessage("\n");
                }

                if (targetsWithFeatureOff.contains (node.getTargetName ())) {
                    ctr++;
                    writeMessage("\t" + ++ctr + ". Target " + node.getTargetName () + " is a PaaS Target. Schema" +
                            " Service Requests are not supported on PaaS Targets.");
                    writeMessage("\n");

                }
                writeMessage("\n\n");
            }
            }
        catch (IOException ie)
            {
            s_logger.fine ("Unable to print Discarded target data");
            }

        return targetNodes;
        }
    
    /**
     * Fetch the list of discovered targets in the pool.
     * @return List<TargetNode>
     * @throws IOException
     * @throws SQLException
     */
    private List<TargetNode> fetchTargetNodes() throws IOException, SQLException
    {
        // Loads the pool's database targets over m_conn and prints each target's in-progress
        // usage. Targets with no usage map are skipped silently, and a null result from the model
        // is returned with nothing printed beyond earlier output.
        List<TargetNode> nodeList = null;
        try {
            
            nodeList = m_placementModel.getDbTargetsInPool(m_conn);
            
            if (nodeList != null) {
                printHeader("In Progress Data");
                for(TargetNode node : nodeList){
                    Map<ResourceConstraint, Object> inprogMap = node.getInProgressUsageMap();
                    if(inprogMap != null){
                        writeMessage("\nTarget : " +  node.getTargetName());
                        for(Map.Entry<ResourceConstraint, Object> entry : inprogMap.entrySet()){
                            // Values of constraints whose relative operator is "stringlist" are
                            // lists and are joined with commas, so a list holding A and B prints
                            // as A,B; any other value prints as it is.
                            writeMessage("\t" + entry.getKey().getName() + "="
                                                + (entry.getKey().getRelativeOperator().equals("stringlist")
                                                && entry.getValue() != null? SsaCommonUtil.implodeList((List) entry.getValue(), ",") : entry.getValue()));
                        }
                    }
                }
            }
        } catch (SQLException e) {
            logException("Exception occured while fetching database targets from pool.", e);
            throw e;
        }
        return nodeList;
    }
    
    /**
     * Fetch the placement descriptors from the pool stored in the repository.
     * @return List<PlacementConstraintDescriptor>
     * @throws IOException
     * @throws SQLException
     */
    private List<PlacementConstraintDescriptor> getPlacementDescriptors(List<String> schemaList) throws IOException, SQLException
    {
        List<PlacementConstraintDescriptor> placementDescriptors = null;
        try {
            // The requested values are built from this request's workload plus the schema list, so
            // descriptors reflect what this request asks for.
            placementDescriptors = m_placementModel.getPlacementDescriptors(m_conn, fetchRequestedValues(schemaList));
        } catch (SQLException e) {
            logException("Exception occured while fetching the placement descriptors. "+ e.getMessage(), e); 
            throw e;
        }
        return placementDescriptors;
    }
    
    /**
     * Make an SDK call to get the WorkLoad for the given requestId and convert it into a map
     * of requested resource values.
     * 
     * @param schemaList
     *            List of requested schemas.
     * @return Map<ResourceConstraint, Object>
     * @throws IOException
     * @throws SQLException
     */
    private Map<ResourceConstraint, Object> fetchRequestedValues(List<String> schemaList) throws IOException, SQLException
    {
        // Loads the workload for m_requestId in the execution context's locale and prints every
        // attribute. Only attributes named exactly CPU or Memory become numeric entries; others
        // are printed but not used for placement. This runs twice per successful placement, once
        // for the descriptors and once in addToInProgress, so the workload is fetched and the
        // Requested Values block printed twice.
        Map<ResourceConstraint, Object> requested = null;
        WorkLoad                        workload  = null; 
        
        try {
            workload = WorkLoadFactory.instance().fetchWorkLoadForRequest(m_conn, m_requestId, EMExecutionContext.getExecutionContext().getLocale()); 

            printHeader("Requested Values");
            
            requested = new HashMap<ResourceConstraint, Object>();
            for(ResourceAttribute attribute : workload.getAttributes()){
                String attrValue =  attribute.getValue();
                if(attrValue != null){
                    // Commas are stripped before parsing, so a value of "1,024" becomes 1024.0; a
                    // CPU or Memory value that is null or not numeric makes parseDouble throw an
                    // unchecked exception that no handler here catches.
                    attrValue = attrValue.replace(",","");
                }
                // Prints the value as stored, with any commas, not the stripped form used for
                // parsing.
                writeMessage(attribute.getDisplayName() + ": " + attribute.getValue() + "\n");
                ResourceConstraint constraint = getRscContraintFromInternalName(attribute.getName());
                if(constraint != null) {
                    requested.put(constraint, Double.parseDouble(attrValue));
                }
            }
            // Each request counts as exactly one database service against the target's service
            // limit.
            requested.put(ResourceConstraint.NUMBER_OF_DB_SERVICES, 1.0); //one service per request
            requested.put(ResourceConstraint.SCHEMA_NAME_IN_USE, schemaList);
            
        } catch (SQLException e) {
            logException("Exception occured while fetching the requested workload. "+ e.getMessage(), e); 
            throw e;
        }
        
        return requested;
    }
    
    private void addToInProgress(String targetName, String targetType, List<String> schemaList) throws IOException, SQLException, InvalidEntityException
    {
        //Record the chosen target along with its requested resources as in progress.
        ManageableEntity me = new ManageableEntity(
                                                   targetType, targetName);
        try {
            // Resolves the chosen target's GUID from its type and name, then the model stores it
            // with the request id, the requested values and the schemas as in-progress usage.
            String guid = EntityManager.instance().getEntityGuid(m_conn, me);
            m_placementModel.addTgtToInProgress(m_conn, guid, m_requestId, fetchRequestedValues(schemaList), schemaList);
        } catch (InvalidEntityException e) {
            logException("Unable to fetch the target from repository. " +e.getMessage(), e); 
            throw e;
        } catch (SQLException e) {
            logException("Unable to fetch the target from repository. " +e.getMessage(), e); 
            throw e;
        }
    }
    
    /**
     * Matches names exactly and with case; any other name, such as "cpu", yields null and the
     * attribute is left out of the requested map.
     */
    private ResourceConstraint getRscContraintFromInternalName(String name){
        ResourceConstraint constraint = null;
        if(name.equals("CPU")){
            constraint = ResourceConstraint.CPU;
        } else if(name.equals("Memory")){
            constraint = ResourceConstraint.MEMORY;
        }
        return constraint;
    }
    /**
     * Write the message onto the internal writer.
     * 
     * @param message
     * @throws IOException
     */
    private void writeMessage(String message) throws IOException
    {
        // Flushing after each write keeps the output current if a later step throws.
        m_writer.write(message);
        m_writer.flush();
    }
    
    /**
     * Consolidates the logging of exception to the file and also onto the
     * writter.
     * 
     * @param message
     * @param e
     * @throws IOException
     */
    private void logException(String message, Exception e) throws IOException
    {
        // Appends the exception message to the given text and sends the result to both the severe
        // log and the writer; a writer failure here throws IOException from the handler that
        // called it.
        s_logger.severe(message + e.getMessage(), e);
        writeMessage(message + e.getMessage());
    }
    
    /**
     * Writes the following header onto the writter.
     * 
     * @param message
     * @throws IOException
     */
    private void printHeader(String message) throws IOException
    {
        // The same separator line above and below the title frames each section in the output.
        writeMessage("\n======================================================================\n");
        writeMessage(message);
        writeMessage("\n======================================================================\n");
    }

    public String getSchemaServiceName()
        {
        return m_schemaServiceName;
        }

    /**
     * Checks to see if metadata associated with placement data exists for the version.  If so
     * the data will be displayed for diagnostic purpose.
     */
    private void checkPlacementDescriptors(Connection conn) throws IOException {
        // When no version metadata exists, nothing is printed and m_disableListenerCheck keeps its
        // current value, false on a fresh instance.
        m_versionProperties = m_placementModel.getVersionMetadata(conn);
    
        if (m_versionProperties != null) {
            printHeader("Placement Descriptors Metadata");
            m_disableListenerCheck = getBooleanProperty(BYPASS_LISTENER_CHECK);
            // Prints the negated flag, so true means the listener validator will run.
            writeMessage("\nCheck Listener status check  for placement: " + !m_disableListenerCheck);    
        }
    }

    /**
     * Returns false when the property is absent or when any of the three lookup exceptions occurs;
     * each failure is logged only at fine level, so placement goes on with listener validation
     * enabled.
     */
    private boolean getBooleanProperty(String propertyName) {
        boolean retval = false;
        ProvAppMetadataProperty prop = null;
        try {
            prop = m_versionProperties.getProperty(propertyName);
            if (prop != null) {
                retval = prop.getPropertyValueAsBoolean();
            }
        } catch (SQLException e) {
            s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
        } catch (ProvAppIllegalDataFormatException e) {
            s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
        } catch (ProvAppMetadataNotFoundException e) {
            s_logger.fine("Unable to fetch metadata property: " + propertyName, e);
        }

        return retval;
    }
}
