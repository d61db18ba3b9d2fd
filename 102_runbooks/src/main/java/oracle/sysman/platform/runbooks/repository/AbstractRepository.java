package oracle.sysman.platform.runbooks.repository;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.SQLTransientException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import oracle.sysman.platform.common.app.ExecutionContext;
import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.model.SortParameter;
import oracle.sysman.platform.common.rest.PrivilegeRequiredException;
import oracle.sysman.platform.common.rest.ServiceUnavailableException;
import oracle.sysman.platform.common.util.DateUtil;
import oracle.sysman.platform.common.util.NLSProvider;
import oracle.sysman.platform.runbooks.model.Filter;
import oracle.sysman.platform.runbooks.model.FilterOperation;
import oracle.sysman.platform.runbooks.model.TableColumnName;
import oracle.sysman.platform.runbooks.model.exception.CorruptDataException;
import oracle.sysman.platform.runbooks.model.exception.DataNotFoundException;
import oracle.sysman.platform.runbooks.model.exception.RepositoryOperationException;
import oracle.sysman.platform.runbooks.model.exception.ResourceBusyException;
import oracle.sysman.platform.runbooks.repository.internal.ConnectionUtil;
import oracle.sysman.platform.runbooks.repository.runtime.UserManager;

/**
 * Shared helpers of the runbook repositories: single-row reads and deletes, the JSON kept in CLOB
 * columns, and the filter, sort, paging and patch fragments of the SQL they build.
 */
public abstract class AbstractRepository {

	private static final Logger logger = LoggerFactory.getLogger(AbstractRepository.class);

	private static final ObjectMapper objectMapper = new ObjectMapper();

	/**
	 * Set once per JVM, so each app instance signs its own admin bus messages.
	 */
	private static final String APP_INSTANCE_ID = UUID.randomUUID().toString();

	private static final String GENERATE_ID_SQL = "SELECT RAWTOHEX(SYS_GUID()) FROM DUAL";

	private static final String OFFSET_KEY = "offset";
	private static final String LIMIT_KEY = "limit";

	private static final int QUERY_TIMEOUT_IN_SECONDS = 15;

	/**
	 * Reads the one row that sql selects for param, binding param as the only parameter. Returns
	 * null when no row matches.
	 */
	abstract Object getMappedObject(Connection conn, String sql, String param)
			throws SQLException, ServiceUnavailableException, CorruptDataException;

	public static String getAppInstanceId() {
		return APP_INSTANCE_ID;
	}

	public static void injectExternalConnection(Connection connection) {
		ExecutionContext.injectExternalConnection(connection);
	}

	public static void removeInjectedConnectionState() {
		ExecutionContext.removeInjectedConnectionState();
	}

	/**
	 * Returns a new id as a hex string, ready to be bound through HEXTORAW.
	 */
	public String generateId(Connection conn) throws SQLException {
		try (PreparedStatement ps = conn.prepareStatement(GENERATE_ID_SQL)) {
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			try (ResultSet rs = ps.executeQuery()) {
				rs.next();
				return rs.getString(1);
			}
		}
	}

	public <T> T getSingleObject(String sql, String param, String notFoundMsgKey)
			throws CorruptDataException, DataNotFoundException, RepositoryOperationException, ServiceUnavailableException {
		Connection conn = null;
		try {
			conn = ConnectionUtil.getConnection();
			return getSingleObject(conn, sql, param, notFoundMsgKey);
		} finally {
			ConnectionUtil.close(conn);
		}
	}

	@SuppressWarnings("unchecked")
	public <T> T getSingleObject(Connection conn, String sql, String param, String notFoundMsgKey)
			throws CorruptDataException, DataNotFoundException, RepositoryOperationException, ServiceUnavailableException {
		Object object;
		try {
			object = getMappedObject(conn, sql, param);
		} catch (SQLException e) {
			logger.error("Error while getting object with id: {}, errMsg={}", param, e.getMessage(), e);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			throw new RepositoryOperationException(e.toString(), e);
		}
		if (object == null) {
			throw new DataNotFoundException(NLSProvider.getLocalizedMessage(notFoundMsgKey, "RunbooksMsg", new String[] { param }));
		}
		return (T) object;
	}

	public void deleteSingleObject(String sql, String param)
			throws DataNotFoundException, RepositoryOperationException, ServiceUnavailableException {
		Connection conn = null;
		try {
			conn = ConnectionUtil.getConnection();
			deleteSingleObject(conn, sql, param);
		} finally {
			ConnectionUtil.close(conn);
		}
	}

	public void deleteSingleObject(Connection conn, String sql, String param)
			throws DataNotFoundException, RepositoryOperationException {
		deleteSingleObject(conn, sql, param, false);
	}

	/**
	 * Binds param as the only parameter of sql and runs it. Unless noRowsAllowed is set, a run
	 * that affects no row is reported as not found.
	 */
	public void deleteSingleObject(Connection conn, String sql, String param, boolean noRowsAllowed)
			throws DataNotFoundException, RepositoryOperationException {
		logger.debug("deleteSingleObject: {}", sql);
		int rowCount;
		try (PreparedStatement ps = conn.prepareStatement(sql)) {
			ps.setString(1, param);
			ps.setQueryTimeout(QUERY_TIMEOUT_IN_SECONDS);
			rowCount = ps.executeUpdate();
		} catch (SQLException e) {
			logger.error("Error while deleting object with id: {}, errMsg={}", param, e.getMessage(), e);
			if (e instanceof SQLTransientException) {
				throw new ResourceBusyException(e.toString(), e);
			}
			throw new RepositoryOperationException(e.toString(), e);
		}
		if (rowCount == 0 && !noRowsAllowed) {
			throw new DataNotFoundException("Data not found for id: " + param);
		}
	}

	public String serialize(Object object) throws CorruptDataException {
		try {
			return objectMapper.writeValueAsString(object);
		} catch (IOException e) {
			logger.error("Failed to serialize {}, errMsg={}", object, e.getMessage(), e);
			throw new CorruptDataException(e.toString());
		}
	}

	public <T> T load(Clob clob, TypeReference<T> typeReference) throws SQLException, CorruptDataException {
		return load(clob, typeReference, null);
	}

	/**
	 * Reads the JSON held in clob; a null clob gives null. The label names the row in the error.
	 */
	public <T> T load(Clob clob, TypeReference<T> typeReference, String label) throws SQLException, CorruptDataException {
		if (clob == null) {
			return null;
		}
		try {
			return objectMapper.readValue(clob.getCharacterStream(), typeReference);
		} catch (IOException e) {
			logger.error("Failed to load {} {}, errMsg={}", typeReference.getType(), label, e.getMessage(), e);
			throw new CorruptDataException("Failed to load " + typeReference.getType() + " " + label + ": " + e.getMessage());
		}
	}

	/**
	 * Returns a CLOB of conn holding json, or null for a null json.
	 */
	public Clob createClob(Connection conn, String json) throws SQLException {
		if (json == null) {
			return null;
		}
		Clob clob = conn.createClob();
		clob.setString(1, json);
		return clob;
	}

	/**
	 * Returns the conditions of the filters joined with AND, and puts each filter's value in
	 * bindingVariables under its field's binding key. A field of several columns matches when any
	 * of them does. LIKE matches the value anywhere in the column, ignoring case.
	 */
	public String getFilterQueryAndUpdateBindingVariables(HashMap<String, Object> bindingVariables, List<? extends Filter<?>> filters) {
		StringBuilder sb = new StringBuilder();
		for (Filter<?> filter : filters) {
			String key = filter.getFilterField().getBindingVariableKey();
			String[] columns = filter.getFilterField().getTableColumnNames();
			Object value = filter.getValue();

			if (sb.length() > 0) {
				sb.append(" AND ");
			}
			sb.append("(");
			for (int i = 0; i < columns.length; i++) {
				if (i > 0) {
					sb.append(" OR ");
				}
				if (filter.getOperation() == FilterOperation.LIKE) {
					sb.append("UPPER(").append(columns[i]).append(") LIKE :").append(key);
				} else {
					sb.append(columns[i]).append(getOperator(filter.getOperation())).append(":").append(key);
				}
			}
			sb.append(")");

			if (filter.getOperation() == FilterOperation.LIKE) {
				value = "%" + String.valueOf(value).toUpperCase(Locale.US) + "%";
			} else if (value instanceof Date) {
				// Time columns hold UTC values.
				value = DateUtil.getUtcTimestamp((Date) value);
			}
			bindingVariables.put(key, value);
		}
		return sb.toString();
	}

	private static String getOperator(FilterOperation operation) {
		switch (operation) {
			case EQUALS:
				return " = ";
			case GREATER_THAN_OR_EQUAL:
				return " >= ";
			case SMALLER_THAN_OR_EQUAL:
				return " <= ";
			default:
				throw new IllegalArgumentException("Unsupported filter operation: " + operation);
		}
	}

	/**
	 * Returns " ORDER BY ..." for the sort parameters, or "" when there is none. A name is taken
	 * as a key of columnMap or as one of its columns; any other name is left out, so only known
	 * columns reach the SQL.
	 */
	public String getSortingQuery(List<SortParameter> sortParameters, Map<String, String> columnMap) {
		if (sortParameters == null) {
			return "";
		}
		StringBuilder sb = new StringBuilder();
		for (SortParameter sortParameter : sortParameters) {
			String column = columnMap.get(sortParameter.getName());
			if (column == null && columnMap.containsValue(sortParameter.getName())) {
				column = sortParameter.getName();
			}
			if (column == null) {
				logger.warn("Ignoring unknown sort parameter {}", sortParameter);
				continue;
			}
			sb.append(sb.length() == 0 ? " ORDER BY " : ", ");
			sb.append(column).append(" ").append(sortParameter.getSortOrder());
		}
		return sb.toString();
	}

	/**
	 * Returns the paging clause and puts offset and limit in bindingVariables. A negative limit
	 * means no limit.
	 */
	public String getPaginationQueryAndUpdateBindingVariables(HashMap<String, Object> bindingVariables, int offset, int limit) {
		bindingVariables.put(OFFSET_KEY, offset);
		if (limit < 0) {
			return " OFFSET :" + OFFSET_KEY + " ROWS";
		}
		bindingVariables.put(LIMIT_KEY, limit);
		return " OFFSET :" + OFFSET_KEY + " ROWS FETCH NEXT :" + LIMIT_KEY + " ROWS ONLY";
	}

	/**
	 * Returns the items from offset on, at most limit of them; a negative limit means all.
	 */
	public <T> List<T> getSubList(List<T> list, int offset, int limit) {
		int from = Math.min(offset, list.size());
		int to = (limit < 0) ? list.size() : (int) Math.min((long) from + limit, list.size());
		return new ArrayList<T>(list.subList(from, to));
	}

	/**
	 * Returns "COLUMN = ?" for each update, joined with commas, in the map's order.
	 */
	public String getPatchFieldQuery(Map<TableColumnName, Object> updates) {
		StringBuilder sb = new StringBuilder();
		for (TableColumnName column : updates.keySet()) {
			if (sb.length() > 0) {
				sb.append(", ");
			}
			sb.append(column.getTableColumnName()).append(" = ?");
		}
		return sb.toString();
	}

	/**
	 * Binds the update values in the order of getPatchFieldQuery and returns the next free
	 * parameter index.
	 */
	public int updatePreparedStatementWithPatchField(PreparedStatement ps, Map<TableColumnName, Object> updates) throws SQLException {
		int i = 1;
		for (Object value : updates.values()) {
			ps.setObject(i++, value);
		}
		return i;
	}

	/**
	 * Throws PrivilegeRequiredException unless the current user may view the context object.
	 */
	public void validateReadAccessToEmObject(String contextType, String contextObjectId) throws PrivilegeRequiredException {
		if (!UserManager.getInstance().currentUserCanViewContextObject(contextType, contextObjectId)) {
			throw new PrivilegeRequiredException(NLSProvider.getLocalizedMessage("INVALID_CONTEXT_ID", "RunbooksMsg",
					new String[] { contextType, contextObjectId }));
		}
	}
}
