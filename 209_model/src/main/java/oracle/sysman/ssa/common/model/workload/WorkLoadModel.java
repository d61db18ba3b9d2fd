/*
 * Maps deployment sizes (workloads) and their resource attributes between Java objects and the
 * ssa_depl_size database package, using JDBC callable statements on a connection the caller
 * supplies. Each read calls a procedure that returns two cursors: the first gives one row per
 * deployment size, and the second gives attribute rows that are attached to their size through a
 * map keyed by DEPL_SIZE_ID. Creation goes the other way. Inputs become nested Oracle object
 * arrays, with one struct per size, and each struct carries its own array of attribute structs.
 * The class keeps no state besides SQL text and type-name constants, so instances can be shared.
 * Every statement, cursor and top-level ARRAY is released in a finally block.
 */
package oracle.sysman.ssa.common.model.workload;

import java.sql.Array;
import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import oracle.jdbc.OracleTypes;
import oracle.sql.ARRAY;
import oracle.sql.ArrayDescriptor;
import oracle.sql.STRUCT;
import oracle.sql.StructDescriptor;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.ssa.common.model.util.SsaCommonUtil;
import oracle.sysman.ssa.common.model.workload.api.ResourceAttribute;
import oracle.sysman.ssa.common.model.workload.api.WorkLoad;
import oracle.sysman.ssa.common.model.workload.beans.ResourceAttributeInput;
import oracle.sysman.ssa.common.model.workload.beans.WorkLoadInput;
import oracle.sysman.ssa.common.model.workload.impl.ResourceAttributeImpl;
import oracle.sysman.ssa.common.model.workload.impl.WorkLoadImpl;

/**
 * Stateless data-access class. Every public method opens its own callable statement on the given
 * connection and closes it before returning, so methods can be called in any order.
 */
public class WorkLoadModel
{
  /**
     * PLSQL Call to fetch Deployment sizes.
     */
  private static final String FETCH_WORLKLOADS_BY_NAMES = "{call ssa_depl_size.fetch_depl_sizes_by_names(?, ?, ?, ?, ?)}";

  /**
   * Same lookup as FETCH_WORLKLOADS_BY_NAMES, limited to one service template. The template GUID
   * is the second parameter, so the two cursor outputs move to positions 5 and 6.
   */
  private static final String FETCH_WORLKLOADS_BY_NAMES_IN_ST = "{call ssa_depl_size.fetch_depl_size_by_names_in_st(?, ?, ?, ?, ?, ?)}";

  /**
   * Fetches every deployment size of one service template. Parameters are template GUID, language,
   * country, then two output cursors for sizes and attributes.
   */
  private static final String FETCH_WORLKLOADS = "{call ssa_depl_size.fetch_deployment_sizes(?, ?, ?, ?, ?)}";
  /**
   * PLSQL Call to delete Deployment sizes
   */
  private static final String DELETE_WORKLOAD = "{call ssa_depl_size.del_depl_sizes_by_name(?)}";

  /**
   * PLSQL Call to delete Deployment sizes
   */
  private static final String DELETE_WORKLOAD_IN_ST = "{call ssa_depl_size.del_depl_sizes_by_name_in_st(?, ?)}";

  /**
   * PLSQL Call to check which Deployment sizes are associated with requests
   */
  private static final String CHECK_WORKLOAD_DELETE = "{? = call ssa_depl_size.is_deplsize_ass_request(?, ?)}";

  /**
   * PLSQL Call to delete Deployment sizes for Service Template
   */
  private static final String DELETE_WORKLOAD_FOR_SERV_TMPL = "{call ssa_depl_size.del_depl_sizes_of_serv_tmpl(?)}";

  /**
   * PLSQL Call to fetch Attributes for a service Type.
   */
  private static final String FETCH_ATTRIBBUTE_FOR_SERVICE_TYPE = "{? = call ssa_depl_size.fetch_service_type_attributes(?, ?, ?)}";

  /**
   * PLSQL Call to create Deployment sizes
   */
  private static final String CREATE_WORKLOADS = "{call ssa_depl_size.create_depl_sizes(?, ?, ?, ?, ?, ?)}";

  /**
   * PLSQL Call to fetch Deployment size from request
   */
  private static final String FETCH_WORLKLOAD_FOR_REQUEST = "{call ssa_depl_size.fetch_depl_size_from_request(?, ?, ?, ?, ?)}";

  /**
   * PLSQL Call to associate Deployment size with request
   */
  private static final String ASSOC_WORLKLOAD_FOR_REQUEST = "{call ssa_depl_size.assoc_dep_size_with_request(?, ?)}";

  /**
   * PLSQL Call to update Default Deployment size for service template
   */
  private static final String UPDATE_WORKLOAD_DEF_FOR_SERV_TMPL = "{call ssa_depl_size.update_depl_size_default(?, ?)}";

  /**
   * Name of the database collection type used to bind a Set<String> as one array argument, and to
   * register the array returned by the delete check.
   */
  private static final String MGMT_MEDIUM_STRING_ARRAY = "MGMT_MEDIUM_STRING_ARRAY";

  /**
   * @param conn
   * @param deplSizeInput
   * @param serviceTemplateGuid
   * @param locale
   */
  public List<WorkLoad> createWorkLoads(final Connection conn,
                                        final List<WorkLoadInput> deplSizeInput,
                                        final String serviceTemplateGuid,
                                        final Locale locale) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    String deplSizeId = null;
    ResourceAttributeImpl rsrcAttribute = null;
    List<ResourceAttribute> rscAttributeList = null;
    List<WorkLoad> workloadList = null;
    Map<String, WorkLoad> workLoadMap = null;
    WorkLoadImpl deploymentSize = null;
    ARRAY deplArray = null;

    // Returns null, not an empty list, for null or empty input, before any statement is prepared,
    // so callers must handle null.
    if (deplSizeInput == null || deplSizeInput.size() == 0) {
      return workloadList;
    }

    // Passed to getDate so that dates stored without a zone are read as UTC wall-clock values,
    // whatever the JVM default zone is.
    final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                                               Locale.US);

    try {
      // Parameter order is template GUID, size array, language, country, then two output cursors.
      // The sizes cursor comes before the attributes cursor.
      cStmt = conn.prepareCall(CREATE_WORKLOADS);
      cStmt.clearParameters();
      cStmt.setString(1, serviceTemplateGuid);

      // Builds the nested struct array. Because the input was checked as non-empty above, it is
      // not null here.
      deplArray = getDeploymentSizeArray(conn, deplSizeInput);

      cStmt.setArray(2, deplArray);

      // The locale is split into language and country codes; Locale.US gives "en" and "US", and a
      // locale without a country gives an empty country string.
      cStmt.setString(3, locale.getLanguage());
      cStmt.setString(4, locale.getCountry());

      cStmt.registerOutParameter(5, OracleTypes.CURSOR);
      cStmt.registerOutParameter(6, OracleTypes.CURSOR);

      cStmt.execute();
      // Only this method commits, and only while auto-commit is off; the update, associate, fetch
      // and delete methods leave the transaction to the caller. The commit comes before reading
      // the cursors, so the created rows are durable even if result processing then fails.
      if (!conn.getAutoCommit())
        conn.commit();

      // The first cursor holds the created sizes. If the driver returns null, the returned list
      // stays null.
      rs = (ResultSet) cStmt.getObject(5);

      if (rs != null) {
        workloadList = new ArrayList<WorkLoad>();
        workLoadMap = new HashMap<String, WorkLoad>();
        while (rs.next()) {
          final String workloadDefault = rs.getString("IS_DEFAULT");
          // Null, empty, "N" or "n" give false; any other value, such as "Y", gives true.
          final boolean defaultFlag = ((SsaCommonUtil.isNullOrEmpty(workloadDefault))
                                       || (workloadDefault.equalsIgnoreCase("N"))) ? false : true;
          deploymentSize = new WorkLoadImpl(
                                            rs.getString("DEPL_SIZE_ID"),
                                            rs.getString("INTERNAL_NAME"),
                                            rs.getString("DESCRIPTION_DEFAULT"),
                                            defaultFlag);

          deploymentSize.setDisplayNameDescription(
                                                   rs.getString("DISPLAY_NAME"),
                                                   rs.getString("DESCRIPTION"));

          deploymentSize.setOwnerAndModifiedDetails(
                                                    rs.getString("CREATED_BY"),
                                                    rs.getDate("CREATED_ON",
                                                               cal),
                                                    rs.getString("LAST_MODIFIED_BY"),
                                                    rs.getDate("LAST_MODIFIED_ON",
                                                               cal));

          workloadList.add(deploymentSize);
          // Indexed by ID so that attribute rows from the second cursor can find their owner. If
          // two rows share an ID, the later one replaces the earlier in the map, although both
          // stay in the list.
          workLoadMap.put(deploymentSize.getDeploymentSizeId(), deploymentSize);

        }
      }

      // The second cursor holds one row per attribute value, tagged with the DEPL_SIZE_ID it
      // belongs to.
      rs1 = (ResultSet) cStmt.getObject(6);

      if (rs1 != null) {
        rscAttributeList = new ArrayList<ResourceAttribute>();
        while (rs1.next()) {

          deplSizeId = rs1.getString("DEPL_SIZE_ID");

          rsrcAttribute = new ResourceAttributeImpl(
                                                    rs1.getString("ATTRIBUTE_ID"),
                                                    rs1.getString("INTERNAL_NAME"),
                                                    rs1.getString("DESCRIPTION_DEFAULT"),
                                                    rs1.getString("DESCRIPTION"),
                                                    rs1.getString("DISPLAY_NAME"),
                                                    rs1.getString("UNITS"),
                                                    rs1.getString("UNITS_DEFAULT_NAME"),
                                                    rs1.getString("UNITS_DISPLAY_NAME"),
                                                    rs1.getString("VALUE"));

          rscAttributeList.add(rsrcAttribute);

          // An attribute row whose DEPL_SIZE_ID matched no row of the first cursor is not attached
          // to any returned size.
          if (workLoadMap.get(deplSizeId) != null) {
            final WorkLoadImpl impl = (WorkLoadImpl) workLoadMap.get(deplSizeId);
            impl.addAttribute(rsrcAttribute);
          }
        }
      }

    } finally {
      // The finally block runs even if prepareCall or execute throws, so the top-level ARRAY is
      // freed before the statement and cursors are closed.
      if (deplArray != null) {
        deplArray.free();
      }
      JDBCUtil.close(cStmt, rs);
      JDBCUtil.close(rs1);
    }
    return workloadList;
  }

  /**
   * Updates Default depl size for service template
   * @param conn
   * @param servTemplateGuid
   * @param deplSizeName
   * @throws SQLException
   */
  public void updateDefWorkloadForServTmpl(final Connection conn,
                                           final String servTemplateGuid,
                                           final String deplSizeName) throws SQLException
  {
    CallableStatement cStmt = null;
    try {
      cStmt = conn.prepareCall(UPDATE_WORKLOAD_DEF_FOR_SERV_TMPL);
      // The procedure takes the size name first and the template GUID second, the reverse of this
      // method's argument order.
      cStmt.setString(1, deplSizeName);
      cStmt.setString(2, servTemplateGuid);
      // Nothing is committed here, so the change becomes durable only when the caller's
      // transaction commits or auto-commit applies it.
      cStmt.execute();
    } finally {
      JDBCUtil.close(cStmt);
    }
  }

  /**
   * Associates a depl size with a request
   * @param conn
   * @param requestId
   * @param deplSizeId
   * @throws SQLException
   */
  public void associateWorkLoadForRequest(final Connection conn,
                                          final long requestId,
                                          final String deplSizeId) throws SQLException
  {
    CallableStatement cStmt = null;
    try {
      cStmt = conn.prepareCall(ASSOC_WORLKLOAD_FOR_REQUEST);
      // Binds the request ID as a long and the size ID as a string. Nothing here checks that
      // either exists; the procedure decides.
      cStmt.setLong(1, requestId);
      cStmt.setString(2, deplSizeId);
      cStmt.execute();
    } finally {
      JDBCUtil.close(cStmt);
    }
  }

  /**
   * @param conn
   * @param workLoadNames
   * @return List<WorkLoad>
   * @throws SQLException
   */
  public List<WorkLoad> fetchWorkloadsByNames(final Connection conn,
                                              final Set<String> workLoadNames,
                                              final Locale locale) throws SQLException
  {
    List<WorkLoad> deploymentSizes = null;
    // Returns null for a null or empty name set, so no statement or ARRAY is created for an empty
    // lookup.
    if (SsaCommonUtil.isNullOrEmpty(workLoadNames)) {
      return deploymentSizes;
    }

    CallableStatement cStmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    ARRAY nameArray = null;
    ResourceAttributeImpl rsrcAttribute = null;
    Map<String, WorkLoadImpl> deplSizeMap = null;

    WorkLoadImpl deploymentSize = null;

    final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                                               Locale.US);

    try {

      cStmt = conn.prepareCall(FETCH_WORLKLOADS_BY_NAMES);
      cStmt.clearParameters();

      // The collection type is looked up on this connection each call, and the descriptor is then
      // used to turn the names into a database array.
      final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY,
                                                                          conn);

      // The array holds the set's elements in its iteration order. Being a set, it has no
      // duplicate names.
      nameArray = new ARRAY(descriptor, conn, workLoadNames.toArray());

      cStmt.setArray(1, nameArray);

      cStmt.setString(2, locale.getLanguage());
      cStmt.setString(3, locale.getCountry());

      cStmt.registerOutParameter(4, OracleTypes.CURSOR);
      cStmt.registerOutParameter(5, OracleTypes.CURSOR);

      cStmt.execute();

      // Output cursors sit at positions 4 and 5 because the names array, language and country fill
      // positions 1 to 3.
      rs = (ResultSet) cStmt.getObject(4);

      if (rs != null) {

        deplSizeMap = new HashMap<String, WorkLoadImpl>();

        // Created only when the cursor is present, so the result is null when the driver returns
        // no cursor, and an empty list when the cursor has no rows.
        deploymentSizes = new ArrayList<WorkLoad>();

        while (rs.next()) {
          final String workloadDefault = rs.getString("IS_DEFAULT");
          final boolean defaultFlag = ((SsaCommonUtil.isNullOrEmpty(workloadDefault))
                                       || (workloadDefault.equalsIgnoreCase("N"))) ? false : true;
          deploymentSize = new WorkLoadImpl(
                                            rs.getString("DEPL_SIZE_ID"),
                                            rs.getString("INTERNAL_NAME"),
                                            rs.getString("DESCRIPTION_DEFAULT"),
                                            defaultFlag);

          deploymentSize.setDisplayNameDescription(
                                                   rs.getString("DISPLAY_NAME"),
                                                   rs.getString("DESCRIPTION"));

          deploymentSize.setOwnerAndModifiedDetails(
                                                    rs.getString("CREATED_BY"),
                                                    rs.getDate("CREATED_ON",
                                                               cal),
                                                    rs.getString("LAST_MODIFIED_BY"),
                                                    rs.getDate("LAST_MODIFIED_ON",
                                                               cal));

          deploymentSizes.add(deploymentSize);
          deplSizeMap.put(deploymentSize.getDeploymentSizeId(),
                          deploymentSize);

        }
      }

      rs1 = (ResultSet) cStmt.getObject(5);

      if (rs1 != null) {
        while (rs1.next()) {

          rsrcAttribute = new ResourceAttributeImpl(
                                                    rs1.getString("ATTRIBUTE_ID"),
                                                    rs1.getString("INTERNAL_NAME"),
                                                    rs1.getString("DESCRIPTION_DEFAULT"),
                                                    rs1.getString("DESCRIPTION"),
                                                    rs1.getString("DISPLAY_NAME"),
                                                    rs1.getString("UNITS"),
                                                    rs1.getString("UNITS_DEFAULT_NAME"),
                                                    rs1.getString("UNITS_DISPLAY_NAME"),
                                                    rs1.getString("VALUE"));

          // Attributes are linked by DEPL_SIZE_ID; rows for IDs that were not returned in the
          // first cursor are skipped.
          if (deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")) != null) {
            deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")).addAttribute(rsrcAttribute);
          }

        }
      }

    } finally {
      if (nameArray != null) {
        nameArray.free();
      }
      JDBCUtil.close(cStmt, rs);
      JDBCUtil.close(rs1);
    }
    return deploymentSizes;
  }

  /**
   * @param conn
   * @param workLoadNames
   * @param serviceTemplateGuid
   * @param locale
   * @return List<WorkLoad>
   * @throws SQLException
   */
  public List<WorkLoad>
         fetchWorkloadsByNames(final Connection conn,
                               final Set<String> workLoadNames,
                               final String serviceTemplateGuid,
                               final Locale locale) throws SQLException
  {
    List<WorkLoad> deploymentSizes = null;
    // A null or empty name set short-circuits to null. The template GUID itself is not checked
    // here.
    if (SsaCommonUtil.isNullOrEmpty(workLoadNames)) {
      return deploymentSizes;
    }

    CallableStatement cStmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    ARRAY nameArray = null;
    ResourceAttributeImpl rsrcAttribute = null;
    Map<String, WorkLoadImpl> deplSizeMap = null;

    WorkLoadImpl deploymentSize = null;

    final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                                               Locale.US);

    try {

      cStmt = conn.prepareCall(FETCH_WORLKLOADS_BY_NAMES_IN_ST);
      cStmt.clearParameters();

      final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY,
                                                                          conn);

      // Names are bound as one database array in the set's iteration order.
      nameArray = new ARRAY(descriptor, conn, workLoadNames.toArray());

      cStmt.setArray(1, nameArray);
      // The template GUID narrows the name lookup to sizes of that template, and it shifts the
      // language, country and cursor positions up by one compared with the other overload.
      cStmt.setString(2, serviceTemplateGuid);
      cStmt.setString(3, locale.getLanguage());
      cStmt.setString(4, locale.getCountry());

      cStmt.registerOutParameter(5, OracleTypes.CURSOR);
      cStmt.registerOutParameter(6, OracleTypes.CURSOR);

      cStmt.execute();

      // The sizes cursor is read from position 5 and the attributes cursor from position 6,
      // matching the registrations above.
      rs = (ResultSet) cStmt.getObject(5);

      if (rs != null) {

        deplSizeMap = new HashMap<String, WorkLoadImpl>();

        deploymentSizes = new ArrayList<WorkLoad>();

        while (rs.next()) {
          final String workloadDefault = rs.getString("IS_DEFAULT");
          final boolean defaultFlag = ((SsaCommonUtil.isNullOrEmpty(workloadDefault))
                                       || (workloadDefault.equalsIgnoreCase("N"))) ? false : true;
          deploymentSize = new WorkLoadImpl(
                                            rs.getString("DEPL_SIZE_ID"),
                                            rs.getString("INTERNAL_NAME"),
                                            rs.getString("DESCRIPTION_DEFAULT"),
                                            defaultFlag);

          deploymentSize.setDisplayNameDescription(
                                                   rs.getString("DISPLAY_NAME"),
                                                   rs.getString("DESCRIPTION"));

          deploymentSize.setOwnerAndModifiedDetails(
                                                    rs.getString("CREATED_BY"),
                                                    rs.getDate("CREATED_ON",
                                                               cal),
                                                    rs.getString("LAST_MODIFIED_BY"),
                                                    rs.getDate("LAST_MODIFIED_ON",
                                                               cal));

          deploymentSizes.add(deploymentSize);
          deplSizeMap.put(deploymentSize.getDeploymentSizeId(),
                          deploymentSize);

        }
      }

      rs1 = (ResultSet) cStmt.getObject(6);

      if (rs1 != null) {
        while (rs1.next()) {

          rsrcAttribute = new ResourceAttributeImpl(
                                                    rs1.getString("ATTRIBUTE_ID"),
                                                    rs1.getString("INTERNAL_NAME"),
                                                    rs1.getString("DESCRIPTION_DEFAULT"),
                                                    rs1.getString("DESCRIPTION"),
                                                    rs1.getString("DISPLAY_NAME"),
                                                    rs1.getString("UNITS"),
                                                    rs1.getString("UNITS_DEFAULT_NAME"),
                                                    rs1.getString("UNITS_DISPLAY_NAME"),
                                                    rs1.getString("VALUE"));

          // The map lookup is repeated only to fetch the entry after the null check. Attributes
          // for unknown size IDs are dropped.
          if (deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")) != null) {
            deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")).addAttribute(rsrcAttribute);
          }

        }
      }

    } finally {
      if (nameArray != null) {
        nameArray.free();
      }
      JDBCUtil.close(cStmt, rs);
      JDBCUtil.close(rs1);
    }
    return deploymentSizes;
  }

  /**
   * @param conn
   * @param serviceTemplateGuid
   * @param locale
   * @return List<WorkLoad>
   * @throws SQLException
   */
  public List<WorkLoad>
         fetchWorkloadsofServiceTemplate(final Connection conn,
                                         final String serviceTemplateGuid,
                                         final Locale locale) throws SQLException
  {
    // No input check is made, so the template GUID is passed to the procedure as given, null
    // included.
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    ResourceAttributeImpl rsrcAttribute = null;
    Map<String, WorkLoadImpl> deplSizeMap = null;
    List<WorkLoad> deploymentSizes = null;
    WorkLoadImpl deploymentSize = null;

    final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                                               Locale.US);

    try {

      // Uses the unfiltered procedure, which returns every size of the template together with all
      // of their attributes.
      cStmt = conn.prepareCall(FETCH_WORLKLOADS);
      cStmt.clearParameters();

      cStmt.setString(1, serviceTemplateGuid);
      cStmt.setString(2, locale.getLanguage());
      cStmt.setString(3, locale.getCountry());

      cStmt.registerOutParameter(4, OracleTypes.CURSOR);
      cStmt.registerOutParameter(5, OracleTypes.CURSOR);

      cStmt.execute();

      rs = (ResultSet) cStmt.getObject(4);

      if (rs != null) {

        deplSizeMap = new HashMap<String, WorkLoadImpl>();

        // Null when the driver returns no sizes cursor, and an empty list when the cursor has no
        // rows.
        deploymentSizes = new ArrayList<WorkLoad>();

        while (rs.next()) {

          final String workloadDefault = rs.getString("IS_DEFAULT");
          final boolean defaultFlag = ((SsaCommonUtil.isNullOrEmpty(workloadDefault))
                                       || (workloadDefault.equalsIgnoreCase("N"))) ? false : true;
          deploymentSize = new WorkLoadImpl(
                                            rs.getString("DEPL_SIZE_ID"),
                                            rs.getString("INTERNAL_NAME"),
                                            rs.getString("DESCRIPTION_DEFAULT"),
                                            defaultFlag);

          deploymentSize.setDisplayNameDescription(
                                                   rs.getString("DISPLAY_NAME"),
                                                   rs.getString("DESCRIPTION"));

          deploymentSize.setOwnerAndModifiedDetails(
                                                    rs.getString("CREATED_BY"),
                                                    rs.getDate("CREATED_ON",
                                                               cal),
                                                    rs.getString("LAST_MODIFIED_BY"),
                                                    rs.getDate("LAST_MODIFIED_ON",
                                                               cal));

          deploymentSizes.add(deploymentSize);
          deplSizeMap.put(deploymentSize.getDeploymentSizeId(),
                          deploymentSize);

        }
      }

      rs1 = (ResultSet) cStmt.getObject(5);

      if (rs1 != null) {
        while (rs1.next()) {

          rsrcAttribute = new ResourceAttributeImpl(
                                                    rs1.getString("ATTRIBUTE_ID"),
                                                    rs1.getString("INTERNAL_NAME"),
                                                    rs1.getString("DESCRIPTION_DEFAULT"),
                                                    rs1.getString("DESCRIPTION"),
                                                    rs1.getString("DISPLAY_NAME"),
                                                    rs1.getString("UNITS"),
                                                    rs1.getString("UNITS_DEFAULT_NAME"),
                                                    rs1.getString("UNITS_DISPLAY_NAME"),
                                                    rs1.getString("VALUE"));

          // Each attribute row is attached to the size with the same DEPL_SIZE_ID; rows for other
          // IDs are ignored.
          if (deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")) != null) {
            deplSizeMap.get(rs1.getString("DEPL_SIZE_ID")).addAttribute(rsrcAttribute);
          }

        }
      }

    } finally {
      JDBCUtil.close(cStmt, rs);
      JDBCUtil.close(rs1);
    }
    return deploymentSizes;
  }

  /**
   * @param conn
   * @param requestId
   * @return WorkLoad
   * @throws SQLException
   */
  public WorkLoad fetchWorkloadsFromRequest(final Connection conn,
                                            final long requestId,
                                            final Locale locale) throws SQLException
  {
    // Returns a single WorkLoad, not a list. If the sizes cursor is null or empty, the result is
    // null.
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ResultSet rs1 = null;
    ResourceAttributeImpl rsrcAttribute = null;
    WorkLoadImpl deploymentSize = null;

    final Calendar cal = new GregorianCalendar(TimeZone.getTimeZone("UTC"),
                                               Locale.US);

    try {

      cStmt = conn.prepareCall(FETCH_WORLKLOAD_FOR_REQUEST);
      cStmt.clearParameters();

      // Parameters are request ID, language, country, then the sizes cursor at 4 and the
      // attributes cursor at 5.
      cStmt.setLong(1, requestId);
      cStmt.setString(2, locale.getLanguage());
      cStmt.setString(3, locale.getCountry());

      cStmt.registerOutParameter(4, OracleTypes.CURSOR);
      cStmt.registerOutParameter(5, OracleTypes.CURSOR);

      cStmt.execute();

      rs = (ResultSet) cStmt.getObject(4);

      if (rs != null) {
        // Each row overwrites deploymentSize, so when the cursor yields several rows the returned
        // object is built from the last one.
        while (rs.next()) {

          final String workloadDefault = rs.getString("IS_DEFAULT");
          final boolean defaultFlag = ((SsaCommonUtil.isNullOrEmpty(workloadDefault))
                                       || (workloadDefault.equalsIgnoreCase("N"))) ? false : true;
          deploymentSize = new WorkLoadImpl(
                                            rs.getString("DEPL_SIZE_ID"),
                                            rs.getString("INTERNAL_NAME"),
                                            rs.getString("DESCRIPTION_DEFAULT"),
                                            defaultFlag);

          deploymentSize.setDisplayNameDescription(
                                                   rs.getString("DISPLAY_NAME"),
                                                   rs.getString("DESCRIPTION"));

          deploymentSize.setOwnerAndModifiedDetails(
                                                    rs.getString("CREATED_BY"),
                                                    rs.getDate("CREATED_ON",
                                                               cal),
                                                    rs.getString("LAST_MODIFIED_BY"),
                                                    rs.getDate("LAST_MODIFIED_ON",
                                                               cal));
        }
      }

      rs1 = (ResultSet) cStmt.getObject(5);

      if (rs1 != null) {
        while (rs1.next()) {

          rsrcAttribute = new ResourceAttributeImpl(
                                                    rs1.getString("ATTRIBUTE_ID"),
                                                    rs1.getString("INTERNAL_NAME"),
                                                    rs1.getString("DESCRIPTION_DEFAULT"),
                                                    rs1.getString("DESCRIPTION"),
                                                    rs1.getString("DISPLAY_NAME"),
                                                    rs1.getString("UNITS"),
                                                    rs1.getString("UNITS_DEFAULT_NAME"),
                                                    rs1.getString("UNITS_DISPLAY_NAME"),
                                                    rs1.getString("VALUE"));

          // There is no ID matching here: every attribute row is added to the one size built
          // above.
          deploymentSize.addAttribute(rsrcAttribute);
        }
      }

    } finally {
      JDBCUtil.close(cStmt, rs);
      JDBCUtil.close(rs1);
    }
    return deploymentSize;
  }

  /**
   * @param conn
   * @param serviceType
   * @param locale
   * @throws SQLException
   */
  public List<ResourceAttribute>
         getAttributesForServiceType(final Connection conn,
                                     final String serviceType,
                                     final Locale locale) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    List<ResourceAttribute> attrList = null;
    ResourceAttribute attribute = null;
    try {

      // The procedure is a function, so its cursor result is parameter 1, and the inputs start at
      // position 2.
      cStmt = conn.prepareCall(FETCH_ATTRIBBUTE_FOR_SERVICE_TYPE);
      cStmt.clearParameters();

      // The return value is registered as a cursor before the inputs are bound; JDBC accepts
      // either order as long as both happen before execute.
      cStmt.registerOutParameter(1, OracleTypes.CURSOR);

      cStmt.setString(2, serviceType);
      cStmt.setString(3, locale.getLanguage());
      cStmt.setString(4, locale.getCountry());

      cStmt.execute();

      rs = (ResultSet) cStmt.getObject(1);

      if (rs != null) {
        // Null when no cursor comes back, and an empty list when the service type has no attribute
        // rows.
        attrList = new ArrayList<ResourceAttribute>();
        while (rs.next()) {

          // Only attribute definitions are read, without values, so every attribute is built with
          // a null value.
          attribute = new ResourceAttributeImpl(
                                                rs.getString("ATTRIBUTE_ID"),
                                                rs.getString("INTERNAL_NAME"),
                                                rs.getString("DESCRIPTION_DEFAULT"),
                                                rs.getString("DESCRIPTION"),
                                                rs.getString("DISPLAY_NAME"),
                                                rs.getString("UNITS"),
                                                rs.getString("UNITS_DEFAULT_NAME"),
                                                rs.getString("UNITS_DISPLAY_NAME"),
                                                null);

          attrList.add(attribute);
        }
      }

    } finally {
      JDBCUtil.close(cStmt, rs);
    }
    return attrList;
  }

  /**
   * @param conn
   * @param templateGuidList
   * @throws SQLException
   */
  public void deleteWorkloadForServiceTemplates(final Connection conn,
                                                final Set<String> templateGuidList) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ARRAY attributeArray = null;

    // A null or empty set returns at once without touching the database.
    if (templateGuidList == null || templateGuidList.size() == 0) {
      return;
    }

    try {
      cStmt = conn.prepareCall(DELETE_WORKLOAD_FOR_SERV_TMPL);
      cStmt.clearParameters();

      final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY,
                                                                          conn);

      // Template GUIDs are bound as one string collection, so one call removes the sizes of all
      // the given templates.
      attributeArray = new ARRAY(descriptor, conn, templateGuidList.toArray());

      cStmt.setArray(1, attributeArray);

      // The deletion is not committed here, so it stays part of the caller's transaction.
      cStmt.execute();

    } finally {
      if (attributeArray != null) {
        attributeArray.free();
      }
      JDBCUtil.close(cStmt, rs);
    }
  }

  /**
   * @param conn
   * @param workloadNames
   * @throws SQLException
   */
  public void deleteWorkload(final Connection conn,
                             final Set<String> workloadNames) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ARRAY attributeArray = null;

    // Nothing happens for a null or empty name set, so no ARRAY is allocated.
    if (workloadNames == null || workloadNames.size() == 0) {
      return;
    }

    try {
      cStmt = conn.prepareCall(DELETE_WORKLOAD);
      cStmt.clearParameters();

      final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY,
                                                                          conn);

      // All names go to the procedure in one array, so one round trip deletes every named size.
      attributeArray = new ARRAY(descriptor, conn, workloadNames.toArray());

      cStmt.setArray(1, attributeArray);

      cStmt.execute();

    } finally {
      if (attributeArray != null) {
        attributeArray.free();
      }
      JDBCUtil.close(cStmt, rs);
    }
  }

  /**
   * @param conn
   * @param workloadNames
   * @param serviceTemplGUID
   * @throws SQLException
   */
  public void deleteWorkload(final Connection conn,
                             final Set<String> workloadNames,
                             final String serviceTemplGUID) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    ARRAY attributeArray = null;

    // Also returns without a call when the template GUID is null or empty, so this overload never
    // deletes sizes without a template filter.
    if (workloadNames == null || workloadNames.size() == 0
        || SsaCommonUtil.isNullOrEmpty(serviceTemplGUID)) {
      return;
    }

    try {
      cStmt = conn.prepareCall(DELETE_WORKLOAD_IN_ST);
      cStmt.clearParameters();

      final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor(MGMT_MEDIUM_STRING_ARRAY,
                                                                          conn);

      attributeArray = new ARRAY(descriptor, conn, workloadNames.toArray());

      // The GUID goes first and the name array second, the reverse of the argument order of this
      // method.
      cStmt.setString(1, serviceTemplGUID);
      cStmt.setArray(2, attributeArray);

      cStmt.execute();

    } finally {
      if (attributeArray != null) {
        attributeArray.free();
      }
      JDBCUtil.close(cStmt, rs);
    }
  }

  /**
   * @param conn
   * @param workloadNames
   * @return List
   * @throws SQLException
   */
  public List<String> checkWorkloadDelete(final Connection conn,
                                          final Set<String> workloadNames,
                                          final String serviceTemplateGuid) throws SQLException
  {
    CallableStatement cStmt = null;
    ResultSet rs = null;
    List<String> failedWorkloads = null;
    ARRAY attributeArray = null;

    // Returns null, not an empty list, when the names or the template GUID are missing, so null
    // means "not checked" just as it means "no result" below.
    if (workloadNames == null || workloadNames.size() == 0
        || SsaCommonUtil.isNullOrEmpty(serviceTemplateGuid)) {
      return failedWorkloads;
    }

    try {
      cStmt = conn.prepareCall(CHECK_WORKLOAD_DELETE);
      cStmt.clearParameters();

      // The function result is a collection of the same string type as the input, so the array
      // type name must be given when registering it.
      cStmt.registerOutParameter(1,
                                 OracleTypes.ARRAY,
                                 MGMT_MEDIUM_STRING_ARRAY);

      // Held in attributeArray, so the free in the finally block applies to it.
      attributeArray = JDBCUtil.getArray(conn,
                                         MGMT_MEDIUM_STRING_ARRAY,
                                         workloadNames.toArray());
      cStmt.setArray(2, attributeArray);
      cStmt.setString(3, serviceTemplateGuid);

      // The function returns the given names that are still tied to requests; the caller decides
      // whether to delete the rest.
      cStmt.execute();

      final Array arr = cStmt.getArray(1);

      if (arr != null) {
        // The JDBC array is read as a String array and wrapped with Arrays.asList, so the list is
        // fixed-size and backed by that array.
        final String[] wls = (String[]) arr.getArray();
        failedWorkloads = Arrays.asList(wls);
      }

    } finally {
      if (attributeArray != null) {
        attributeArray.free();
      }
      JDBCUtil.close(cStmt, rs);
    }
    return failedWorkloads;
  }

  /**
   * Builds the top-level collection passed to the create procedure. Each WorkLoadInput becomes one
   * SSA_DBAAS_DEPL_SIZE_TYPE struct, and its attributes become a nested collection inside that
   * struct.
   */
  private ARRAY getDeploymentSizeArray(final Connection conn,
                                       final List<WorkLoadInput> deplSizeInputList) throws SQLException
  {
    ARRAY deplSizeArray = null;

    // Null or empty input gives a null ARRAY; createWorkLoads never reaches this case because of
    // its own check.
    if (deplSizeInputList == null || deplSizeInputList.size() == 0) {
      return deplSizeArray;
    }
    // Descriptors are looked up by type name on the given connection, so the types must be visible
    // to its schema.
    final StructDescriptor deplSizeDescriptor = StructDescriptor.createDescriptor("SSA_DBAAS_DEPL_SIZE_TYPE",
                                                                                  conn);

    final STRUCT objStructArray[] = new STRUCT[deplSizeInputList.size()];
    int index = 0;
    for (final WorkLoadInput deplSizeInput : deplSizeInputList) {

      final Map<String, Object> sizeDescriptors = deplSizeInput.getSizeDescriptors();
      // STRUCT matches values to object attributes by position, so this order must follow the
      // attribute order of the database type. A missing map key puts a null into that attribute.
      final Object objDepl[] = { sizeDescriptors.get("NAME"),
          sizeDescriptors.get("DESC"),
          sizeDescriptors.get("DLB_SUBSYSTEM_NAME"),
          sizeDescriptors.get("DISPL_NAME_NLSID"),
          sizeDescriptors.get("DESC_NLS_ID"),
          sizeDescriptors.get("CREATED_BY"),
          sizeDescriptors.get("CREATED_ON"),
          sizeDescriptors.get("DEPL_SIZE_IS_DEFAULT_KEY"),
          getAttributeArray(conn, deplSizeInput.getAttributes()) };
      // The index walks the input list in order, so the struct order in the collection follows the
      // list order.
      objStructArray[index] = new STRUCT(deplSizeDescriptor, conn, objDepl);
      index += 1;
    }
    final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("SSA_DBAAS_DEPSIZE_TYPE_ARRAY",
                                                                        conn);

    deplSizeArray = new ARRAY(descriptor, conn, objStructArray);

    return deplSizeArray;
  }

  /**
   * Turns attribute inputs into a collection of two-field structs, GUID and value, for nesting
   * inside a deployment size struct.
   */
  private ARRAY getAttributeArray(final Connection conn,
                                  final List<ResourceAttributeInput> attributes) throws SQLException
  {
    ARRAY attributeArray = null;

    // A null or empty list gives a null ARRAY, which becomes a null nested collection in the
    // parent struct.
    if (attributes == null || attributes.size() == 0) {
      return attributeArray;
    }
    final StructDescriptor attrDescriptor = StructDescriptor.createDescriptor("SSA_DBAAS_DEPL_SIZE_ATTR",
                                                                              conn);

    final STRUCT objStructArray[] = new STRUCT[attributes.size()];
    int index = 0;
    for (final ResourceAttributeInput attribute : attributes) {

      // Positional fields: the GUID must come first and the value second to match the struct type.
      final Object objAttr[] = { attribute.getGuid(), attribute.getValue() };
      objStructArray[index] = new STRUCT(attrDescriptor, conn, objAttr);
      index += 1;
    }

    final ArrayDescriptor descriptor = ArrayDescriptor.createDescriptor("SSA_DBAAS_DEPSIZE_ATTR_ARRAY",
                                                                        conn);

    attributeArray = new ARRAY(descriptor, conn, objStructArray);

    return attributeArray;
  }
}
