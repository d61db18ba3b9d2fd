package oracle.sysman.ssa.common.model.workload;

import java.sql.Connection;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.util.logging.Logger;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.common.model.workload.beans.ResourceAttributeInput;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.common.model.workload.exp.DatabaseSizeException;

/**
 * Workload Factory class.This is used by clients to manipulate workloads  
 *
 */

public class WorkLoadFactory
{
    private static WorkLoadFactory s_instance = null;

    private WorkLoadModel m_wrkModel = new WorkLoadModel();

    /**
     * Service type names are compared case-sensitively with equals, while the attribute keys below
     * are matched ignoring case.
     */
    private static final String DBAAS	 			= "DBAAS";
    private static final String PDBAAS	 			= "PDBAAS";
    private static final String SCHAAS	 			= "SCHAAS";	
    private static final String CPU                 = "cpu"; 
    private static final String MEMORY              = "memory"; 	
    private static final String STORAGE	 			= "storage";
    private static final String NODECOUNT 			= "nodecount";
    private static final String PROCESSES 			= "processes";	
    private static final String NAME	 			= "name";
    private static final String DESCRIPTION	 			= "description";
    private Logger logger  = Logger.getLogger(WorkLoadFactory.class);
    /**
     *  Private default construtor
     */
    private WorkLoadFactory()
    {
    }

    /**
     * Construct the Workload factory to  
     * @return instance of the Workload factory
     */
    public static synchronized WorkLoadFactory instance()
    {
        // Synchronized, so only one factory is ever created, even when threads race on the first
        // call.
        if (s_instance == null)
        {
            s_instance = new WorkLoadFactory();
        }

        return s_instance;
    }

    /**
     * Create a list of new WorkLoad objects under service template 
     * @param conn database connection
     * @param deplSizeInput list of WorkLoad objects to be created
     * @param serviceTemplateGuid serviceTemplateGuid for which the Work loads needs 
     *  to be created
     * @param locale
     *
     * @return list of new WorkLoad objects 
     * @throws SQLException if any SQL Error is encountered
     */

    public List<WorkLoad> createNewWorkLoads(final Connection conn, final List<WorkLoadInput> deplSizeInput,final String serviceTemplateGuid,
                                             final Locale locale) throws SQLException
    {

        return m_wrkModel.createWorkLoads(conn,deplSizeInput,serviceTemplateGuid,locale);
    }
    
    /**
     * Returns a map containing details of the attributes of a new db size
     * @param name name of the Database Size
     * @param desc description of the Database Size
     * @return
     */
    private Map<String, Object> getSizeDescriptor(String name, String desc,String defaultVal)
    {
        //get the attributes of the new db size
        Map<String,Object> sizeDescriptors = new HashMap<String,Object>();
        sizeDescriptors.put(WorkLoadConstants.DEPL_SIZE_NAME_KEY, name);
        sizeDescriptors.put(WorkLoadConstants.DEPL_SIZE_DESC_KEY, desc);
        sizeDescriptors.put(WorkLoadConstants.DEPL_SIZE_IS_DEFAULT_KEY,defaultVal);
        // Records the user from the current execution context, so a context must be set before
        // this is called.
        sizeDescriptors.put(WorkLoadConstants.DEPL_SIZE_CREATED_BY_KEY, EMExecutionContext.getExecutionContext().getEMUser());
        sizeDescriptors.put(WorkLoadConstants.DEPL_SIZE_CREATED_ON_KEY, new Date(System.currentTimeMillis()));
        return sizeDescriptors;
    }
    
    /**
     * Returns the list of attribute inputs built from the values entered in the UI for a 
     * new db size entry
     * @param m_con 
     * @param typeOfService
     * @param map
     * @return
     */
    private List<ResourceAttributeInput> getAttributeData(Connection m_con,String typeOfService,HashMap<String,String> map) throws SQLException
    {
        String cpuVal = null;
        String memVal = null;
        String storageVal = null;
        String nodeCountVal = null;
        String processesVal = null;

        if (map.containsKey(CPU))
        {
            cpuVal = map.get(CPU);
        }
        if (map.containsKey(MEMORY))
        {
            memVal = map.get(MEMORY);
        }
        if (map.containsKey(STORAGE))
        {
            storageVal = map.get(STORAGE);
        }
        if (map.containsKey(NODECOUNT))
        {
            nodeCountVal = map.get(NODECOUNT);
        }
        if (map.containsKey(PROCESSES))
        {
            processesVal = map.get(PROCESSES);
        }          
         
        
        //create an input list for attributes with the user input values
        List<ResourceAttributeInput> attrInputs = null;
        ResourceAttributeInput input = null;
        try
        {
            // Attribute names come from the store in Locale.getDefault(), whatever the caller's
            // locale.
            List<ResourceAttribute> attrs = instance().getAttributesForServiceType(m_con, typeOfService,
                                                                                   Locale.getDefault());
            attrInputs = new ArrayList<ResourceAttributeInput>(attrs.size());
            Iterator<ResourceAttribute> it = attrs.iterator();
            while (it.hasNext())
            {
                ResourceAttribute attr = it.next();
                // A name matching none of the five keys adds no input.
                input = null;
                if (attr.getName().equalsIgnoreCase(CPU))
                {
                    input = new ResourceAttributeInput(attr.getName(), cpuVal, attr.getAttributeId());
                }
                else if (attr.getName().equalsIgnoreCase(MEMORY))
                {
                    input = new ResourceAttributeInput(attr.getName(), memVal, attr.getAttributeId());
                }
                else if (attr.getName().equalsIgnoreCase(STORAGE))
                {
                    input = new ResourceAttributeInput(attr.getName(), storageVal, attr.getAttributeId());
                }
                else if (attr.getName().equalsIgnoreCase(NODECOUNT))
                {
                    input = new ResourceAttributeInput(attr.getName(), nodeCountVal, attr.getAttributeId());
                }
                else if (attr.getName().equalsIgnoreCase(PROCESSES))
                {
                    input = new ResourceAttributeInput(attr.getName(), processesVal, attr.getAttributeId());
                }
                
                if (input != null)
                {
                    attrInputs.add(input);
                }
            }
        }
        catch (SQLException e)
        {                    
            // A SQL failure is logged and passed on to the caller.
            logger.severe("SQL Error Caught", e);
            throw e;
        }
        
        return attrInputs;
    }
    
    /**
     * Returns the global service template guid
     * @param serviceType
     * @return
     */
    public String getGlobalServiceTemplateGuid(String serviceType) 
    {
        // A null or empty service type is returned unchanged.
        if ((serviceType != null) && (!serviceType.isEmpty()))
        {
            serviceType = serviceType.toUpperCase();

            long val = 0;
            // Only letters A to Z fit the base-26 scheme; longer names wrap the long value
            // silently, and a hex string longer than 32 characters gets no padding.
            for (int i = 1; i <= serviceType.length(); i++) 
            {
                val = val * 26;  
                val = val + (serviceType.charAt(i-1) - 64);
            }
            String hex = Long.toHexString(val).toUpperCase();
            int paddedLength = (32-hex.length());
            String hexReturn = "";
            for(int i=0;i<paddedLength;i++)
            {
                hexReturn = hexReturn+"0";
            }
            hexReturn = hexReturn + hex;

            

            return hexReturn;
        }
        else
        {
            return serviceType;
        }
    }
    
    /**
     * Creates a new global database size resource 
     * @param attributes 
     * @return true - Database size creation success
     *         false - Database size creation failed 
     * @throws SQLException 
     * @throws DatabaseSizeException 
     */
    public boolean createGlobalWorkload(Connection con, HashMap<String, String> attributes,String serviceType,Locale locale) throws SQLException, DatabaseSizeException
    {
        //If Database size not present,then proceed to create the size
        List<WorkLoad> wl = fetchGlobalWorkloads(con,serviceType,Locale.getDefault());
        // Puts the name back under the same key, so the map is left unchanged.
        attributes.put(NAME, attributes.get(NAME));
        // fetchGlobalWorkloads returns null for non-DBAAS types or on SQL failure, and then the
        // duplicate check is skipped.
        if(wl != null)
        {
            if(wl.size()>0)
            {
                for(int i=0;i<wl.size();i++)
                {
                    String name = wl.get(i).getName();
                    //if database size exists, throw exception
                    if(name.equalsIgnoreCase(attributes.get(NAME)))
                    {
                        throw new DatabaseSizeException("The given Database size name already exists");
                    }
                }
            }
        }
                  
        String name = attributes.get(NAME);
        String description = attributes.get(DESCRIPTION);
        String defaultVal = "N";        
        Map<String,Object> sizeDescriptor = null;
        List<ResourceAttributeInput> AttributeList = null;
        ArrayList<WorkLoadInput> list = new ArrayList<WorkLoadInput>();
        boolean ret = false;
        // Only DBAAS creates anything; PDBAAS, SCHAAS and other types return false.
        if(serviceType.equals(DBAAS))
        {
            sizeDescriptor = getSizeDescriptor(name, description,defaultVal);
            AttributeList = getAttributeData(con,serviceType,attributes);
            list.add(new WorkLoadInput(sizeDescriptor, AttributeList));
            try
            {
                // Succeeds when the model returns a non-null list; a SQL error here is logged and
                // turned into false.
                ret = createNewWorkLoads(con, list,getGlobalServiceTemplateGuid(DBAAS),locale) != null;
                return ret;
            }    
            catch(SQLException e)
            {
                logger.severe("SQL Error Caught", e);
                return false;
            }
        }
        else if((serviceType.equals(PDBAAS)) || (serviceType.equals(SCHAAS)))
        {
            //TO DO
        }

        return false;
    }
    
    /**
     * Modifies an existing database size 
     * @param attributes attribute information
     * @param serviceType
     * @param locale
     * @return true, if database size is updated successfully 
     * @throws SQLException with SQL Error 
     * @throws DatabaseSizeException If Updating non-existent database size
     */
    public boolean updateGlobalWorkload(Connection con, HashMap<String, String> attributes,String serviceType,Locale locale) throws SQLException, DatabaseSizeException
    {
        //If Database doesn't have a given size, throw exception
        List<WorkLoad> wl = fetchGlobalWorkloads(con,DBAAS,Locale.getDefault());
        if(wl == null)
        {
            throw new SQLException("Unable to fetch the global workloads");
        }
        boolean dbHasSize = false;
        String dbSizeName = "";
        for(int i=0;i<wl.size();i++)
        {
            String name = wl.get(i).getName();
            if(name.equalsIgnoreCase(attributes.get(NAME)))
            {
                dbHasSize = true;
                dbSizeName = name;
                /*
                 * Check if there is any existing value for attributes,
                 * if there is no value supplied by the user in the UI
                 */
                List<ResourceAttribute> list = wl.get(i).getAttributes();

                // For each attribute missing from the caller's map, the stored value is copied in
                // so the rewrite keeps it; keys that are present, even with null values, are not
                // filled in. The caller's map is mutated.
                if(!attributes.containsKey(CPU))
                {
                    for(int j=0;j<list.size();j++)
                    {
                        if(list.get(j).getName().equalsIgnoreCase(CPU))
                        {
                            attributes.put(CPU, list.get(j).getValue());
                        }
                    }
                }
                if(!attributes.containsKey(MEMORY))
                {
                    for(int j=0;j<list.size();j++)
                    {
                        if(list.get(j).getName().equalsIgnoreCase(MEMORY))
                        {
                            attributes.put(MEMORY, list.get(j).getValue());
                        }
                    }
                }
                if(!attributes.containsKey(STORAGE))
                {
                    for(int j=0;j<list.size();j++)
                    {
                        if(list.get(j).getName().equalsIgnoreCase(STORAGE))
                        {
                            attributes.put(STORAGE, list.get(j).getValue());
                        }
                    }
                }
                if(!attributes.containsKey(NODECOUNT))
                {
                    for(int j=0;j<list.size();j++)
                    {
                        if(list.get(j).getName().equalsIgnoreCase(NODECOUNT))
                        {
                            attributes.put(NODECOUNT, list.get(j).getValue());
                        }
                    }
                }
                if(!attributes.containsKey(PROCESSES))
                {
                    for(int j=0;j<list.size();j++)
                    {
                        if(list.get(j).getName().equalsIgnoreCase(PROCESSES))
                        {
                            attributes.put(PROCESSES, list.get(j).getValue());
                        }
                    }
                }
            }                
        }
        if(!dbHasSize)
        {
            throw new DatabaseSizeException("Database does not have the specified size");
        }
        
        // Uses the stored spelling of the name, not the caller's casing.
        String name = dbSizeName;
        // A missing description is passed on as null.
        String description = attributes.get(DESCRIPTION);            
        String defaultVal = "N";        
        Map<String,Object> sizeDescriptor = null;
        List<ResourceAttributeInput> AttributeList = null;
        ArrayList<WorkLoadInput> list = new ArrayList<WorkLoadInput>();
        
        boolean ret = false;
        
        if(serviceType.equals(DBAAS))
        {     
            sizeDescriptor = getSizeDescriptor(name, description,defaultVal);
            AttributeList = getAttributeData(con,serviceType,attributes);
            list.add(new WorkLoadInput(sizeDescriptor, AttributeList));
            try
            {
                // The update is written through the same create path as a new size.
                ret = createNewWorkLoads(con, list,getGlobalServiceTemplateGuid(DBAAS),locale) != null;
                return ret;
            }
            catch(SQLException e)
            {
                // The rethrown exception keeps only the message, dropping the cause and SQL state.
                throw new SQLException(e.getMessage());
            }
        }
        else if((serviceType.equals(PDBAAS)) || (serviceType.equals(SCHAAS)))
        {

        }
        return ret;
    }

    /**
     * Update Workload for Service Template 
     * @param conn database connection
     * @param defWorkloadName workload name that needs to be marked/updated as default for service template
     * @param serviceTemplateGuid Service Template Guid for which the work load is applied as default
     *            
     * @throws SQLException if any SQL Error is encountered
     */
    public void updateDefWorkLoadForSrvTmpl(final Connection conn,final String defWorkloadName,final String serviceTemplateGuid) throws SQLException
    {
        m_wrkModel.updateDefWorkloadForServTmpl(conn,serviceTemplateGuid,defWorkloadName);
    }
        
    /**
     * Get the Work load attributes for the given service type
     * @param conn Database Connection
     * @param serviceType serviceType for which the attributes needs to be retrieved
     * @param locale Locale
     * @return Work Load attributes of the given service type
     * @throws SQLException if any SQL Error is encountered
     */
    public List<ResourceAttribute> getAttributesForServiceType(final Connection conn, final String serviceType,final Locale locale)
        throws SQLException
    {
        
        return m_wrkModel.getAttributesForServiceType(conn,serviceType,locale);
    }

    /**
     * This is to fetch Workloads from service template with workload names
     * @param conn database connection
     * @param workLoadNames WorkLoad names which needs to be fetched
     * @param locale
     *
     * @return WorkLoads from service template
     * @throws SQLException if any SQL Error is encountered
     */
    public List<WorkLoad> fetchWorkloadsByNames(final Connection conn, final Set<String> workLoadNames,final Locale locale) throws SQLException
    {
        return m_wrkModel.fetchWorkloadsByNames(conn,workLoadNames,locale);
    }

    /**
     * This is to fetch Workloads from global service type with workload names
     * @param conn database connection
     * @param workLoadNames WorkLoad names which needs to be fetched
     * @param serviceTemplateGuid serviceTemplateGuid to which the work loads needs 
     *  to be retrieved from.
     * @param locale
     *
     * @return WorkLoads from service template
     * @throws SQLException if any SQL Error is encountered
     */
    public List<WorkLoad> fetchWorkloadsByNames(final Connection conn, final Set<String> workLoadNames, final String serviceTemplateGuid, final Locale locale)
        throws SQLException
    {
        return m_wrkModel.fetchWorkloadsByNames(conn,workLoadNames,serviceTemplateGuid,locale);
    }


    /**
     * This is to fetch Workloads from service template with service template guid
     * @param conn database connection
     * @param serviceTemplateGuid ServiceTemplate GUID
     * @param locale
     * @return WorkLoads from service template
     * @throws SQLException if any SQL Error is encountered
     */
    public List<WorkLoad> fetchWorkloadsofServiceTemplate(final Connection conn, final String serviceTemplateGuid,final Locale locale) throws SQLException
     {
        return m_wrkModel.fetchWorkloadsofServiceTemplate(conn,serviceTemplateGuid,locale);
     }


    /**
     * This is to fetch Default Workloads for SCE
     * @param conn database connection
     * @param serviceName Service Name - DBAAS | SCHAAS| PDBAAS
     * @param locale Locale in which the attributeValues need to be displayed, if 
     * the attributeValue is in resource bundle format. Can be null
     * @return List of Default workloads matching the serviceName, null if none could be fetched
     */
    public List<WorkLoad> fetchGlobalWorkloads(Connection con, String serviceName,Locale locale)
    {
    	// Stays null for PDBAAS and SCHAAS and on SQL failure, so callers must check for null.
    	List<WorkLoad> workloadList = null;
    	try
        {
            // A null serviceName throws NullPointerException here.
            if(serviceName.equals(DBAAS))
            {
                return fetchWorkloadsofServiceTemplate(con, getGlobalServiceTemplateGuid(DBAAS),locale);
            }
            else if((serviceName.equals(SCHAAS)) || (serviceName.equals(PDBAAS)))
            {
            	//TODO
            }
        }
        catch(SQLException e)
        {
            logger.severe("SQL Error Caught", e);
        }
        
        return workloadList;
    }

    /**
     * This is to fetch specifc Workload By serviceName and Workload name
     * @param con Database Connection
     * @param serviceName 
     * @param workloadName 
     * @param locale Locale in which the attributeValues need to be displayed
     * @return The WorkLoad instance if a matching one exists otherwise Null
     */
    public WorkLoad fetchGlobalWorkloadsByName(Connection con, String serviceName,String workloadName, Locale locale)
    {
    	List<WorkLoad> wl = null;
    	WorkLoad workload = null;
    	if(serviceName.equals(DBAAS))
        {
        	wl = fetchGlobalWorkloads(con,DBAAS,locale);
            // A failed fetch yields null; when names differ only by
            // case, the last match is returned.
            for(int i=0;wl != null && i<wl.size();i++)
            {
                String name = wl.get(i).getName();
                if(name.equalsIgnoreCase(workloadName))
                {
                	workload = wl.get(i);
                }
            }
        }
        else if((serviceName.equals(SCHAAS)) || (serviceName.equals(PDBAAS)))
        {
        	//TODO
        }
    	return workload;
    }
    
    
    /**
     * This is to delete WorkLoads from service template
     * @param conn database connection
     * @param workLoadNames WorkLoad names which needs to be deleted
     *
     * @throws SQLException if any SQL Error is encountered
     */
    public void deleteWorkloads(final Connection conn, final Set<String> workloadNames) throws SQLException
    {
        m_wrkModel.deleteWorkload(conn,workloadNames);
    }


    /**
     * This is to delete WorkLoads from service defination
     * @param conn database connection
     * @param workLoadNames WorkLoad names which needs to be deleted
     * @param serviceTemplGUID  Service Template GUID to which the work loads needs to be 
     *          deleted.
     *
     * @throws SQLException if any SQL Error is encountered
     */
    public void deleteWorkloads(final Connection conn, final Set<String> workloadNames,final String serviceTemplGUID) throws SQLException
    {
        m_wrkModel.deleteWorkload(conn,workloadNames,serviceTemplGUID);
    }
    
    /**
     * This is to delete specific WorkLoad for Default SCE 
     * @param con Database Connection
     * @param typeOfService 
     * @param workloadName
     * @throws SQLException SQLException if any Error is encountered
     * @throws DatabaseSizeException if the database size does not exist
     */
	public void deleteGlobalWorkload(Connection con, String workloadName, String typeOfService) throws SQLException,
			DatabaseSizeException
			{
	    // Only DBAAS is handled; other types return silently with nothing deleted.
	    if(typeOfService.equals(DBAAS))
	    {
	        try
	        {
	            List<WorkLoad> wl = fetchGlobalWorkloads(con,DBAAS,Locale.getDefault());
	            if(wl == null)
	            {
	                throw new SQLException("Unable to fetch the global workloads");
	            }
	            boolean dbHasSize = false;
	                       
	            for(int i=0;i<wl.size();i++)
	            {
	                String name = wl.get(i).getName();
	                if(name.equalsIgnoreCase(workloadName))
	                {
	                    dbHasSize = true;
	                    // Deletes the stored spelling of the name, so the caller's casing does not
	                    // need to match.
	                    workloadName = name;
	                }
	            }
	            //if database does not have specified size,
	            //throw exception
	            if(!dbHasSize)
	            {
	                throw new DatabaseSizeException("Database size does not exist");
	            }
	            
	            Set<String> workloadNames = new HashSet<String>();
	            workloadNames.add(workloadName);
	            deleteWorkloads(con, workloadNames,getGlobalServiceTemplateGuid(DBAAS));
	        }
	        catch(SQLException e)
	        {
	            // SQL errors are logged and passed on to the caller.
	            logger.severe("SQL Error Caught", e);
	            throw e;
	        }
	    }
	    else if((typeOfService.equals(SCHAAS)) || (typeOfService.equals(PDBAAS)))
	    {
	    	//TODO
	    }
	}
        
    /**
     * This is to delete all WorkLoads for the service templates
     * @param conn database connection
     * @param templateGuids WorkLoads of Service Template GUIDs to which WorkLoads needs 
     * to be deleted
     * include mandatory workloads also
     *
     * @throws SQLException if any SQL Error is encountered
     */
   public void deleteWorkloadsOfTemplate(final Connection conn, final Set<String> templateGuids) throws SQLException
    {
        m_wrkModel.deleteWorkloadForServiceTemplates(conn,templateGuids);
    }

   /**
    * This is to delete check WorkLoads for the service template GUID
    * @param conn database connection
    * @param workLoadNames
    * @param serviceTemplateGuid
    * @return List<String> result of the delete check
    * @throws SQLException
    */
   
    public List<String> validateDelete(Connection conn, Set<String> workloadNames, String serviceTemplateGuid) throws SQLException
    {
        return m_wrkModel.checkWorkloadDelete(conn,workloadNames,serviceTemplateGuid);
    }

    /**
     * This is to associate work load names to a request instance
     * @param conn database connection
     * @param requestId Request Id for which the work loads needs to be associated
     * @param deplSizeId Workload that needs to be associated to request
     *
     * @throws SQLException if any SQL Error is encountered
     */
     public void associateWorkLoadWithRequest(final Connection conn, final long requestId,final String deplSizeId) throws SQLException
     {
         m_wrkModel.associateWorkLoadForRequest(conn,requestId,deplSizeId);
     }

  
     /**
      * This is to retrieve work load names associated to a request instance
      * @param conn database connection
      * @param requestId Request Id for which the work load needs to be fetched
      * @param locale Locale in which the attributeValues need to be displayed, if 
      *  the attributeValue is in resource bundle format. Can be null
      * @return The requests associated work load
      * @throws SQLException if any SQL Error is encountered
      */
      public WorkLoad fetchWorkLoadForRequest(final Connection conn, final long requestId,final Locale locale) throws SQLException
      {
          return m_wrkModel.fetchWorkloadsFromRequest(conn,requestId,locale);
      }

}
