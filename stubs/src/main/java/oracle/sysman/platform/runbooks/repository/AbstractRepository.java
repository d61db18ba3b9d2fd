// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.platform.runbooks.repository;

public class AbstractRepository {
    public AbstractRepository() {}
    public java.io.Reader createClob(java.sql.Connection conn, java.lang.String a1) { return null; }
    public void deleteSingleObject(java.lang.String a0, java.lang.String runbookSessionId) {}
    public void deleteSingleObject(java.sql.Connection conn, java.lang.String a1, java.lang.String authorSessionId) {}
    public void deleteSingleObject(java.sql.Connection conn, java.lang.String a1, java.lang.String runbookId, boolean a3) {}
    public java.lang.String generateId(java.sql.Connection conn) { return null; }
    public static java.lang.String getAppInstanceId() { return null; }
    public java.lang.Object getFilterQueryAndUpdateBindingVariables(java.util.HashMap<java.lang.String, java.lang.Object> bindingVariables, java.util.List filters) { return null; }
    java.lang.Object getMappedObject(java.sql.Connection conn, java.lang.String sql, java.lang.String param) throws java.sql.SQLException, oracle.sysman.platform.common.rest.ServiceUnavailableException, oracle.sysman.platform.runbooks.model.exception.CorruptDataException { return null; }
    public java.lang.Object getPaginationQueryAndUpdateBindingVariables(java.util.HashMap<java.lang.String, java.lang.Object> bindingVariables, int offset, int limit) { return null; }
    public java.lang.Object getPatchFieldQuery(java.util.Map<oracle.sysman.platform.runbooks.model.TableColumnName, java.lang.Object> updates) { return null; }
    public <T> T getSingleObject(java.lang.String a0, java.lang.String runbookId, java.lang.String a2) { return null; }
    public <T> T getSingleObject(java.sql.Connection conn, java.lang.String a1, java.lang.String authSessionId, java.lang.String a3) { return null; }
    public java.lang.Object getSortingQuery(java.util.List<oracle.sysman.platform.common.model.SortParameter> sortParameters, java.util.Map<java.lang.String, java.lang.String> columnMap) { return null; }
    public java.util.List getSubList(java.util.List allContextSummaries, int offset, int limit) { return new java.util.ArrayList<>(); }
    public static void injectExternalConnection(java.sql.Connection connection) {}
    public <T> T load(java.sql.Clob a0, com.fasterxml.jackson.core.type.TypeReference a1) { return null; }
    public oracle.sysman.platform.runbooks.repository.internal.StepDefinitions load(java.sql.Clob a0, com.fasterxml.jackson.core.type.TypeReference<oracle.sysman.platform.runbooks.repository.internal.StepDefinitions> a1, java.lang.String a2) { return null; }
    public static void removeInjectedConnectionState() {}
    public java.lang.String serialize(java.lang.Object variablesColumn) { return null; }
    public int updatePreparedStatementWithPatchField(java.sql.PreparedStatement ps, java.util.Map<oracle.sysman.platform.runbooks.model.TableColumnName, java.lang.Object> updates) { return 0; }
    public void validateReadAccessToEmObject(java.lang.String contextType, java.lang.String contextObjectId) {}
}
