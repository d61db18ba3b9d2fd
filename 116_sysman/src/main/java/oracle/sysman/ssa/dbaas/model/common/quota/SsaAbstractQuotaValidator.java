/*
 * Base for quota checks on a database request. The constructor loads the request owner's limits
 * through SsaDbaasQuotaModel and fails when none are configured, so an instance exists only once
 * its limits are loaded. Subclasses implement validateQuota and call validateResourceUsage for
 * each resource. That method writes a report to the shared Writer and throws
 * SsaDbaasQuotaValidationException when usage plus the request exceeds the limit.
 * printAvailableQuota writes all five limits.
 */
package oracle.sysman.ssa.dbaas.model.common.quota;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;

/* Sub classes are responsible for implementing the "validateQuota" method based on the request type.
*/
public abstract class SsaAbstractQuotaValidator
{		
	/**
	 * Each constant carries the display name used in report headings and in the failure message.
	 */
	public enum SsaDbaasQuotaParams
	{
		MEMORY("Memory"), STORAGE("Storage"), NUMBER_OF_DB_INSTANCES("Number of Database Instances"), 
		NUMBER_OF_SCHEMA_SERVICES("Number of Database Services"), NUMBER_OF_PLUGGABLE_DATABASES("Number of Pluggable Databases");

		private static final long	serialVersionUID	= 1L;
		private String	m_attributeName	= null;

		SsaDbaasQuotaParams(String attributeName)
		{
			this.m_attributeName= attributeName; 
		}

		public String getAttribute()
		{
			return this.m_attributeName;
		}
	}

	private Writer  				m_writer				= null;
	private String                  m_userName              = null;
	private SsaDbaasRequestDetailsBean	m_requestBean			= null;
	
	// These fields store values configured for the logged in user
	private BigDecimal  			m_maxMemory             = null;
	private BigDecimal  			m_maxStorage                = null;
	private BigDecimal  			m_maxDbInstances                = null;
	private BigDecimal  			m_maxSchemaServices                = null;
	private BigDecimal  			m_maxPdbInstances                = null;
	
	// Model to fetch the details from the request and resource tables
	private SsaDbaasQuotaModel      m_quotaModel            = null;
	private Connection				m_conn					= null;

	/**
	 * fetchMaxValues runs last because it needs the connection, owner and model already set, and a
	 * failure there aborts construction.
	 */
	public SsaAbstractQuotaValidator(Connection conn, Writer writer, SsaDbaasRequestDetailsBean requestBean) throws SQLException, SsaDbaasQuotaValidationException, IOException
	{
		this.m_writer = writer;
		this.m_conn = conn;
		// Owner is user id & Username is em user
		this.m_userName = requestBean.getOwner();
		this.m_requestBean = requestBean;
		this.m_quotaModel = new SsaDbaasQuotaModel();
		fetchMaxValues();
	}

	private void fetchMaxValues() throws SQLException, SsaDbaasQuotaValidationException, IOException
	{
		Map<SsaDbaasQuotaParams, BigDecimal> quotaMap = this.m_quotaModel.fetchQuotaLimits(this.m_conn, this.m_userName);

		// The message is written to the report before the exception is thrown, so the output also
		// records why validation stopped.
		if(quotaMap == null || quotaMap.isEmpty()) {
			this.m_writer.write("\nNo quota configured for the user.");
			throw new SsaDbaasQuotaValidationException("\nNo quota configured for the user.");
		}

		// Set the quota configured for this user based in the params name
		this.m_maxMemory = quotaMap.get(SsaDbaasQuotaParams.MEMORY);
		this.m_maxStorage = quotaMap.get(SsaDbaasQuotaParams.STORAGE);
		this.m_maxDbInstances = quotaMap.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES);
		this.m_maxSchemaServices = quotaMap.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES);
		this.m_maxPdbInstances = quotaMap.get(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES);
	}

	/**
	 * Limits are printed by string concatenation, so a limit that was not configured appears as
	 * null.
	 */
	public void printAvailableQuota() throws IOException
	{
		writeMessage("\n==================================================================\n");		
		writeMessage("\t\t\tQuota Details");
		writeMessage("\n==================================================================\n");		
		writeMessage("Total resources avaialble \n");
		writeMessage("Memory: " + this.m_maxMemory + "\n");
		writeMessage("Storage: " + this.m_maxStorage + "\n");
		writeMessage("Number of Database Instances: " + this.m_maxDbInstances + "\n");
		writeMessage("Number of Schema Services: " + this.m_maxSchemaServices + "\n");
		writeMessage("Number of Pluggable Databases: " + this.m_maxPdbInstances + "\n");
	}	

	/**
	 * Implemented by subclasses to perform the required validations
	 */
	public abstract void validateQuota() throws IOException, SQLException, SsaDbaasQuotaValidationException;
	
	/**
	 * The user name is the request owner, the key the limits were loaded by.
	 */
	protected String getUserName() {
		return this.m_userName;
	}

	protected SsaDbaasRequestDetailsBean getRequestBean() {
		return this.m_requestBean;
	}

	protected SsaDbaasQuotaModel getQuotaModel() {
		return this.m_quotaModel;
	}

	protected Writer getWriter() {
		return this.m_writer;
	}

	/**
	 * Passes when currentUsage + requested <= limit, and equality passes too; for example, limit
	 * 10, usage 6 and request 3 gives 9, which passes and reports 1 remaining, while request 5
	 * gives 11 and throws.
	 */
	public void validateResourceUsage(SsaDbaasQuotaParams resource, double currentUsage, double requested)
			throws IOException, SsaDbaasQuotaValidationException
	{
		double maxVal = getResourceValue(resource);
		writeMessage("\n-----------------------------------------------------------\n");
		writeMessage("\t\t\tQuota validation for '" + resource.getAttribute() + "'");
		writeMessage("\n-----------------------------------------------------------\n");
		writeMessage("Allocated Resource: " + maxVal);
		writeMessage("\nCurrent Usage: " + currentUsage);
		writeMessage("\nRequested: " + requested);

		if (currentUsage + requested <= maxVal)
		{
			writeMessage("\n------------------\n");
			writeMessage("Remaining Resource After Allocation: " + (maxVal - (currentUsage + requested)));
			writeMessage("\n-------------------\n");
			writeMessage("\nResult: Passed");
		} else
		{
			writeMessage("\n------------------\n");
			writeMessage("Insufficient resources");
			writeMessage("\n-------------------\n");
			writeMessage("\nResult: Failed");
			throw new SsaDbaasQuotaValidationException(
					"Insufficient '" + resource.getAttribute() + "' available to process the request.\n");
		}

	}

	/**
	 * Each of the five constants maps to its own limit field, and the BigDecimal is converted to
	 * double so it can be compared with the double usage figures.
	 */
	private double getResourceValue(SsaDbaasQuotaParams resource)
	{
		double val = 0;

		if(SsaDbaasQuotaParams.MEMORY.equals(resource)) {
			val = this.m_maxMemory.doubleValue();
		} else if(SsaDbaasQuotaParams.STORAGE.equals(resource)) {
			val = this.m_maxStorage.doubleValue();
		} else if(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES.equals(resource)) {
			val = this.m_maxDbInstances.doubleValue();
		} else if(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES.equals(resource)) {
			val = this.m_maxSchemaServices.doubleValue();
		} else if(SsaDbaasQuotaParams.NUMBER_OF_PLUGGABLE_DATABASES.equals(resource)) {
			val = this.m_maxPdbInstances.doubleValue();
		}

		return val;
	}
	/**
	 * Subclasses get the same connection that was used to load the limits.
	 */
	protected Connection getConn() {
		return m_conn;
	}
	
	/**
	 * Flushing after every write sends each part of the report to the writer's target at once,
	 * even if a later step throws.
	 */
	private void writeMessage(String message) throws IOException {
		m_writer.write(message);
		m_writer.flush();
	}
}
