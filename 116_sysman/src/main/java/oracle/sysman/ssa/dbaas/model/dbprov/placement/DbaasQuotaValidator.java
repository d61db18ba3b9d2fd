package oracle.sysman.ssa.dbaas.model.dbprov.placement;

import java.io.IOException;
import java.io.Writer;
import java.math.BigDecimal;
import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

import oracle.sysman.ssa.dbaas.model.common.placement.beans.ResourceConstraint;
import oracle.sysman.ssa.dbaas.model.common.quota.SsaAbstractQuotaValidator;
import oracle.sysman.ssa.dbaas.model.common.quota.exception.SsaDbaasQuotaValidationException;
import oracle.sysman.ssa.dbaas.model.common.request.beans.SsaDbaasRequestDetailsBean;

/**
 * Database service specific quota validator that does the user's quota verification.
 *
 */
public class DbaasQuotaValidator extends SsaAbstractQuotaValidator {
	/**
	 * Divisor from MB to GB, used for both memory and storage.
	 */
	private static final double GB_DIVIDER = 1024.0;

	private double m_memoryRequested = 0;
	private double m_storageRequested = 0;

	/**
	 * Instantiates a new database service quota validator.
	 *
	 * @param conn
	 *            the connection
	 * @param writer
	 *            the writer
	 * @param requestBean
	 *            the request bean
	 * @param memoryRequested
	 *            the memory requested
	 * @param storageRequested
	 *            the storage requested
	 * @throws SQLException
	 *             the SQL exception
	 * @throws SsaDbaasQuotaValidationException
	 *             the SSA Dbaas quota validation exception
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	public DbaasQuotaValidator(final Connection conn, final Writer writer, final SsaDbaasRequestDetailsBean requestBean,
			final double memoryRequested, final double storageRequested) throws SQLException, SsaDbaasQuotaValidationException,
					IOException {
		super(conn, writer, requestBean);
		// Inputs are expected in MB and stored in GB; e.g. 2048 MB becomes 2.0.
		m_memoryRequested = memoryRequested / GB_DIVIDER; // conversion from MB to GB
		m_storageRequested = storageRequested / GB_DIVIDER; // conversion from MB to GB

	}

	/**
	 * Validate quota.
	 *
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws SQLException
	 *             the SQL exception
	 * @throws SsaDbaasQuotaValidationException
	 *             the SSA Dbaas quota validation exception
	 */
	@Override
	public void validateQuota() throws IOException, SQLException, SsaDbaasQuotaValidationException {

		// The available quota is always printed first, even when no usage data follows.
		printAvailableQuota();
		final Map<SsaDbaasQuotaParams, BigDecimal> usage = getQuotaModel().getUsage(getConn(), getUserName());

		// With no usage rows, nothing is printed beyond the available quota and no check runs, so
		// the request passes.
		if (null != usage && !usage.isEmpty()) {
			printCurrentUsage(usage);
			printRequestedResource();
			checkResources(usage);
		}
	}

	/**
	 * @param usage
	 *            the usage
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 * @throws SsaDbaasQuotaValidationException
	 *             the SSA Dbaas quota validation exception
	 */
	private void checkResources(final Map<SsaDbaasQuotaParams, BigDecimal> usage)
			throws IOException, SsaDbaasQuotaValidationException {

		double value = 0.0;
		double currValue = 0.0;

		// Memory check
		value = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
		validateResourceUsage(SsaDbaasQuotaParams.MEMORY, value, m_memoryRequested);

		// Storage check
		value = usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
		validateResourceUsage(SsaDbaasQuotaParams.STORAGE, value, m_storageRequested);

		// Number of database instances check
		currValue = usage.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES).doubleValue();
		// The usage count includes an instance that is taken off before checking against a request
		// of one more; e.g. a count of 3 becomes 2 and is checked with 1 requested. A count of 0
		// or a fraction below 1 is used unchanged.
		value = ((currValue > 0) && (currValue >= 1)) ? currValue - 1 : currValue;
		validateResourceUsage(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES, value, 1.0);
	}

	/**
	 * Prints the requested resource.
	 *
	 * @throws IOException
	 *             Signals that an I/O exception has occurred.
	 */
	private void printRequestedResource() throws IOException {

		getWriter().write("\n==================================================================\n");
		getWriter().write("\t\t\tRequested Resource");
		getWriter().write("\n==================================================================\n");

		getWriter().write(ResourceConstraint.MEMORY.getName() + ": " + m_memoryRequested + "\n");

		// The request is always for exactly one database, matching the 1.0 passed in
		// checkResources.
		getWriter().write(ResourceConstraint.NUMBER_OF_DATABASES.getName() + ": " + 1 + "\n");

		getWriter().write(ResourceConstraint.STORAGE.getName() + ": " + m_storageRequested + "\n");
	}

	private void printCurrentUsage(final Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException {

		getWriter().write("\n==================================================================\n");
		getWriter().write("\t\t\tCurrent Usage");
		getWriter().write("\n==================================================================\n");

		getWriter().write("Memory: " + usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue() + "\n");

		getWriter().write("Storage: " + usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue() + "\n");

		final double currValue = usage.get(SsaDbaasQuotaParams.NUMBER_OF_DB_INSTANCES).doubleValue();
		// Printed with the same one-off reduction used by checkResources, so the report matches
		// the figure checked.
		final double value = ((currValue > 0) && (currValue >= 1)) ? currValue - 1 : currValue;
		getWriter().write("Number of Database Instances: " + value + "\n");

		getWriter()
				.write("Number of Database Services: " + usage.get(SsaDbaasQuotaParams.NUMBER_OF_SCHEMA_SERVICES).doubleValue() + "\n");
	}
}
