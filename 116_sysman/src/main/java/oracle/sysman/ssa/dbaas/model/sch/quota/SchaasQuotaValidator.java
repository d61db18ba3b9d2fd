/*
 * Checks a schema-service request against the requesting user's quota and writes a report to the
 * supplied writer. The requested memory and storage are read from the request's workload into
 * fields. Those amounts are subtracted from the current usage before it is printed and validated.
 * The fields are only filled by getRequestedResource, so it must run before printCurrentUsage and
 * checkResources, as validateQuota does.
 */
package oracle.sysman.ssa.dbaas.model.sch.quota;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.sec.authz.EMSecurityContext;
import oracle.sysman.ssa.common.model.workload.WorkLoadFactory;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;

public class SchaasQuotaValidator extends SsaAbstractQuotaValidator
{
    /**
     * Holds the requested workload and its Memory and Storage values; they stay 0 until
     * getRequestedResource has run.
     */
    private  WorkLoad m_requestedWorkLoad= null;
    private double m_memoryRequested= 0;
    private double m_storageRequested = 0;
    
    public SchaasQuotaValidator(final Connection conn, final Writer writer, final SsaDbaasRequestDetailsBean requestBean)
            throws SQLException, SsaDbaasQuotaValidationException, IOException
    {
        super(conn,writer, requestBean);
    }

    @Override
    public void validateQuota() throws IOException, SQLException, SsaDbaasQuotaValidationException
    {
        // Available quota is printed even when no usage is found. The rest of the report and the
        // checks run only when usage is non-empty.
        printAvailableQuota();
        Map<SsaDbaasQuotaParams,BigDecimal> usage = getQuotaModel().getUsage(getConn(), getUserName());
        if(usage!= null && !usage.isEmpty())
        {
            getRequestedResource();
            printCurrentUsage(usage);
            checkResources(usage);
        }   
    }
    
    /***
     * Validates memory, storage and number of services against the quota,
     * excluding the amounts of the current request from the usage.
     */
    private void checkResources(
			Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException, SsaDbaasQuotaValidationException 
	{
		double value=0.0;
		double currValue = 0.0;
		
		//check memory
		currValue = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
		// The requested amount is taken out of usage only when usage is positive and at least that
		// large. For example, usage 10 with 4 requested is checked as 6 plus 4, while usage 3 with
		// 4 requested stays 3.
		value = (currValue>0 && currValue >= m_memoryRequested) ? (currValue - m_memoryRequested) : currValue;
		validateResourceUsage(SsaDbaasQuotaParams.MEMORY, value, m_memoryRequested);
		
		//check storage
		currValue = usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
		value = (currValue>0 && currValue>= m_storageRequested) ? (currValue - m_storageRequested) : currValue;
		validateResourceUsage(SsaDbaasQuotaParams.STORAGE, value, m_storageRequested);
		
		//check number of services
		currValue = usage.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES).doubleValue();
		// A request counts as one service. Usage 5 is checked as 4 plus 1, while usage 0 stays 0.
		value = (currValue>0 && currValue >=1) ? (currValue- 1) : currValue;
		validateResourceUsage(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES, value, 1);
		
	}

    /***
     * get the requested resources from the Workload object
     */
    private void getRequestedResource() throws SQLException, IOException 
    {
        // The workload is looked up by the request ID using the security context's connection, not
        // the validator's own connection.
        m_requestedWorkLoad = WorkLoadFactory.instance().fetchWorkLoadForRequest(
        		EMSecurityContext.getConnection(),
        		getRequestBean().getRequestId().longValue(), 
                EMExecutionContext.getExecutionContext().getLocale());

        getWriter().write("\n==================================================================\n");
        getWriter().write("\t\t\tRequested Workload");
        getWriter().write("\n==================================================================\n");
        getWriter().write("Name: "+m_requestedWorkLoad.getDisplayName() + "\n");
        getWriter().write("Description: "+m_requestedWorkLoad.getDescription() + "\n");
        
        for (ResourceAttribute rsrcAttr : m_requestedWorkLoad.getAttributes())
        {
            // Every attribute is printed, but only Memory and Storage feed the quota figures.
            getWriter().write(rsrcAttr.getDisplayName() + ": " + rsrcAttr.getValue() + "\n");
            String attrValue = rsrcAttr.getValue();
            if(attrValue!=null)
            {
                // Strips thousands separators so the value parses, for example "1,024" becomes
                // 1024.
                attrValue = attrValue.replace(",","");
            }
            
            // The names are matched exactly and by case. Attributes with other names leave the
            // requested amounts at 0.
            if (rsrcAttr.getName().equals("Memory") ) 
            {
                m_memoryRequested = Double.parseDouble(attrValue);
            }
            else if (rsrcAttr.getName().equals("Storage") ) 
            {
                m_storageRequested = Double.parseDouble(attrValue);
            }
        }   
    }
   
    /***
     * This method prints the current usage of a user for different resources
     */
	private void printCurrentUsage(Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException
	{
		double value= 0.0, currValue = 0.0;
		getWriter().write("\n==================================================================\n");
        getWriter().write("\t\t\tCurrent Usage");
        getWriter().write("\n==================================================================\n");
	
		//print current memory usage
		//if requested resource is not committed yet, subtract that from allocated quota         
		currValue = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
		value = (currValue>0 && currValue >= m_memoryRequested) ? (currValue - m_memoryRequested) : currValue;        
		getWriter().write("Memory: " + value + "\n");
		
		//print current storage usage
		currValue= usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
		value = (currValue >0 && currValue >= m_storageRequested) ? (currValue - m_storageRequested) : currValue;
		getWriter().write("Storage: " + value + "\n");
		
		// Database instances are printed as stored, with no amount taken out for the request.
		getWriter().write("Number of Database Instances: " + 
				(usage.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES)).doubleValue() + "\n");
		
		//print current number of services
		//if requested resource is not committed yet, subtract that from allocated quota            
		currValue = (usage.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES)).doubleValue();
		value = (currValue>0 && currValue >=1) ? (currValue- 1) : currValue;
		getWriter().write("Number of Database Services: " + value + "\n");           
		
	}
}
