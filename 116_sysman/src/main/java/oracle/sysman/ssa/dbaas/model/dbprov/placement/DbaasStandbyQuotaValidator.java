/*
 * Checks whether a user's remaining quota can take a standby database request, judging memory and
 * storage only; unlike the primary validator it neither counts nor prints database instances. The
 * constructor turns the requested megabytes into gigabytes. validateQuota prints the available
 * quota, then current usage and the request, then runs the checks through the inherited
 * validateResourceUsage. When the quota model returns no usage, nothing past the available-quota
 * printout happens.
 */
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

public class DbaasStandbyQuotaValidator extends SsaAbstractQuotaValidator{
	private static final double GB_DIVIDER = 1024.0;

	private double m_memoryRequested = 0;
	private double m_storageRequested = 0;

	public DbaasStandbyQuotaValidator(final Connection conn, final Writer writer, final SsaDbaasRequestDetailsBean requestBean,
			final double memoryRequested, final double storageRequested) throws SQLException, SsaDbaasQuotaValidationException,
					IOException {
		super(conn, writer, requestBean);
		// Dividing by 1024 gives gigabytes, e.g. 3072 MB becomes 3.0, the value later printed and
		// passed to the checks.
		m_memoryRequested = memoryRequested / GB_DIVIDER; // conversion from MB to GB
		m_storageRequested = storageRequested / GB_DIVIDER; // conversion from MB to GB
	}
	@Override
	public void validateQuota() throws IOException, SQLException, SsaDbaasQuotaValidationException {

		printAvailableQuota();
		final Map<SsaDbaasQuotaParams, BigDecimal> usage = getQuotaModel().getUsage(getConn(), getUserName());

		// A null or empty usage map skips both printing and checking, so validateQuota returns
		// without throwing any quota exception.
		if (null != usage && !usage.isEmpty()) {
			printCurrentUsage(usage);
			printRequestedResource();
			checkResources(usage);
		}
	}
	/**
	 * The usage map must hold MEMORY and STORAGE entries; a missing entry makes doubleValue throw
	 * NullPointerException.
	 */
	private void checkResources(final Map<SsaDbaasQuotaParams, BigDecimal> usage)
			throws IOException, SsaDbaasQuotaValidationException {

		double value = 0.0;

		// Memory check
		value = usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue();
		// Memory is checked before storage, so if validateResourceUsage throws for memory the
		// storage check never runs.
		validateResourceUsage(SsaDbaasQuotaParams.MEMORY, value, m_memoryRequested);

		// Storage check
		value = usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue();
		validateResourceUsage(SsaDbaasQuotaParams.STORAGE, value, m_storageRequested);

	}
	private void printRequestedResource() throws IOException {

		getWriter().write("\n==================================================================\n");
		getWriter().write("\t\t\tRequested Resource");
		getWriter().write("\n==================================================================\n");

		getWriter().write(ResourceConstraint.MEMORY.getName() + ": " + m_memoryRequested + "\n");

		getWriter().write(ResourceConstraint.STORAGE.getName() + ": " + m_storageRequested + "\n");
	}
	private void printCurrentUsage(final Map<SsaDbaasQuotaParams, BigDecimal> usage) throws IOException {

		getWriter().write("\n==================================================================\n");
		getWriter().write("\t\t\tCurrent Usage");
		getWriter().write("\n==================================================================\n");

		getWriter().write("Memory: " + usage.get(SsaDbaasQuotaParams.MEMORY).doubleValue() + "\n");

		getWriter().write("Storage: " + usage.get(SsaDbaasQuotaParams.STORAGE).doubleValue() + "\n");
	}
}
