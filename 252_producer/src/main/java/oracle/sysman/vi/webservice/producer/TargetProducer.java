/*
 * Serves REST responses about monitored targets: their properties, admin configuration entries,
 * metric groups, metrics, metric keys and metric time series. The data is read from, or written
 * to, the database through the connection of the current EMExecutionContext. Each *Response method
 * runs one or more queries, maps every row into a model object, attaches canonical and
 * referenced-entity links, and serializes the result to JSON with ObjectMapper. Exceptions caught
 * there become error responses through handleInternalServerError. Reads go through internalQuery,
 * which binds values with bindQueryParameters and picks a row mapper by QueryType, while writes go
 * through simpleCallable. Subclasses supply the target URI space and the target row mapper, and
 * must set uriInfo before the methods that read it.
 */
package oracle.sysman.vi.webservice.producer;

import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.ws.rs.core.Response;
import javax.ws.rs.core.UriInfo;

import oracle.jdbc.OracleCallableStatement;
import oracle.jdbc.OraclePreparedStatement;
import oracle.sql.DATE;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityCollection;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityConfiguration;
import oracle.sysman.emInternalSDK.vi.service.resource.model.EntityInstance;
import oracle.sysman.emInternalSDK.vi.service.resource.model.Metric;
import oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDataSeries;
import oracle.sysman.emInternalSDK.vi.service.resource.model.MetricDatum;
import oracle.sysman.emInternalSDK.vi.service.resource.model.MetricGroup;
import oracle.sysman.emInternalSDK.vi.service.resource.model.MetricKey;
import oracle.sysman.emInternalSDK.vi.service.resource.model.TargetCollection;
import oracle.sysman.emInternalSDK.vi.service.resource.model.TargetInstance;
import oracle.sysman.emSDK.app.EMExecutionContext;
import oracle.sysman.emSDK.core.util.jdbc.JDBCUtil;
import oracle.sysman.emSDK.util.logging.Logger;

import org.codehaus.jackson.map.ObjectMapper;

/**
 * Base for target-type producers; T is the model type that the subclass's getTargetFromResultSet
 * builds from a row.
 */
public abstract class TargetProducer<T extends TargetInstance> {
    /**
     * Shared by all producers; handleInternalServerError logs at finest for every error and at
     * severe for unhandled exceptions.
     */
    private static final Logger LOGGER = Logger.getLogger(TargetProducer.class);

    /**
     * Read, not set, in this class: deleteConfigurationResponse, the put/post validation errors,
     * catchInvalidPath and getMetricSeries build error URIs from it, so a subclass must assign it
     * before those paths run.
     */
    protected UriInfo uriInfo;

    /**
     * Base path for this target type's resources; the metric routing helpers join it with "/" and
     * the target GUID to form the entity URI.
     */
    protected abstract String getTargetURISpace();

    /**
     * Wraps the list in a single unpaged page: items keep list order, and total and count are both
     * the list size, so an empty list gives a collection with 0 and 0 plus the canonical link.
     */
    protected EntityCollection<EntityInstance> setupEntityCollection(List<EntityInstance> instances, String collectionUri) {
        EntityCollection<EntityInstance> collection = new EntityCollection<EntityInstance>();

        for (EntityInstance instance:instances) {
            collection.addItem(instance);
        }

        collection.setTotalResults(instances.size());
        collection.setCount(instances.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * Same single-page wrapping as setupEntityCollection, for configuration entries.
     */
    protected EntityCollection<EntityConfiguration> setupEntityConfigurations(List<EntityConfiguration> configurations, String collectionUri) {
        EntityCollection<EntityConfiguration> collection = new EntityCollection<EntityConfiguration>();

        for (EntityConfiguration configuration:configurations) {
            collection.addItem(configuration);
        }

        collection.setTotalResults(configurations.size());
        collection.setCount(configurations.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * Selects which row mapper internalQuery applies to each row; each constant matches one of the
     * six get*FromResultSet methods.
     */
    private enum QueryType  { Targets, Configurations, Properties, MetricGroups, Metrics, Keys };
    /**
     * Fills the caller's list in place with one EntityConfiguration per row; the query and params
     * must agree, e.g. getConfigurationQuery(true) with one GUID value.
     */
    protected void configurationQuery(String query, Object[] params, List<EntityConfiguration> configurations) throws SQLException {
        internalQuery(query, params, configurations, QueryType.Configurations);
    }

    /**
     * With multiple true the SQL has one placeholder, the target GUID as hex; with false it adds a
     * second for the config key, so callers must pass two values, e.g. {entityId, key}.
     */
    protected String getConfigurationQuery(boolean multiple) {
        String query = "select a.config_key, a.config_value from vi_entity_admin_config a where a.entity_target_guid = hextoraw(?) ";
        if (!multiple) {
            query = query + "and a.config_key = ? ";
        }
        return query;
    }

    /**
     * Appends one T per row to the caller's list, using the subclass's getTargetFromResultSet.
     */
    protected void targetQuery(String query, Object[] params, List<T> targets) throws SQLException {
        internalQuery(query, params, targets, QueryType.Targets);
    }

    /**
     * Called once per row by internalQuery with the cursor already on that row; it should read the
     * current row only and not advance the cursor.
     */
    protected abstract T getTargetFromResultSet(ResultSet rs) throws SQLException;

    /**
     * Public single-page wrapper for targets; total and count both equal targets.size() and the
     * canonical link is collectionUri as given.
     */
    public TargetCollection<T> setupTargetCollection(List<T> targets, String collectionUri) {
        TargetCollection<T> collection = new TargetCollection<T>();

        for (T target:targets) {
            collection.addItem(target);
        }

        collection.setTotalResults(targets.size());
        collection.setCount(targets.size());
        collection.addLink(collectionUri, "canonical");

        return collection;
    }

    /**
     * The key serves as both name and id, so a configuration's URI segment is its key; JDBC column
     * labels are matched without regard to case, so the lowercase select columns resolve here.
     */
    protected EntityConfiguration getEntityConfigurationFromResultSet(ResultSet rs) throws SQLException {
        EntityConfiguration ec = new EntityConfiguration();

        ec.setName(rs.getString("CONFIG_KEY"));
        ec.setId(rs.getString("CONFIG_KEY"));
        ec.setValue(rs.getString("CONFIG_VALUE"));

        return ec;
    }

    /**
     * As with configurations, the property name is reused as the id, which getPropertiesResponse
     * then URL-encodes into each item's link.
     */
    protected EntityConfiguration getPropertyFromResultSet(ResultSet rs) throws SQLException {
        EntityConfiguration ec = new EntityConfiguration();

        ec.setName(rs.getString("PROPERTY_NAME"));
        ec.setId(rs.getString("PROPERTY_NAME"));
        ec.setValue(rs.getString("PROPERTY_VALUE"));

        return ec;
    }

    /**
     * Reads the aliased columns NAME, ID, LABEL and CATEGORY produced by the query in
     * getTargetMetricGroups.
     */
    protected MetricGroup getMetricGroupFromResultSet(ResultSet rs) throws SQLException {
        MetricGroup mg = new MetricGroup();

        mg.setName(rs.getString("NAME"));
        mg.setId(rs.getString("ID"));
        mg.setLabel(rs.getString("LABEL"));
        mg.setCategory(rs.getString("CATEGORY"));

        return mg;
    }

    /**
     * Lists only groups flagged for the all-metrics page and joined to their category; with a
     * metricGroupId the result is narrowed to that group, normally at most one row.
     */
    protected List<MetricGroup> getTargetMetricGroups(String targetGuid, String metricGroupId) throws SQLException {
        List<MetricGroup> metricGroups = new ArrayList<MetricGroup>();

        String query = "select a.metric_group_name as NAME, a.metric_group_id as ID, a.metric_group_label as LABEL, b.metric_category_name as CATEGORY " +
                "from gc$metric_groups_target a, gc$metric_categories b " +
                "where a.entity_type = b.target_type and a.type_meta_ver = b.type_version and a.metric_group_name = b.metric_name " +
                "and a.is_in_all_metrics_page = 1 and a.entity_guid = hextoraw(?)";
        Object[] params = new Object[]{targetGuid};

        // The id is parsed with new Integer, so a non-numeric id such as "abc" throws
        // NumberFormatException; the calling response method catches it and answers 500.
        if (metricGroupId != null) {
            query = query + " and a.metric_group_id = ?";
            // The array is rebuilt so its order matches the placeholders: GUID first, then the
            // group id.
            params = new Object[]{targetGuid, new Integer(metricGroupId)};
        }

        internalQuery(query, params, metricGroups, QueryType.MetricGroups);
        return metricGroups;
    }

    /**
     * Reads the aliased columns from getTargetMetrics; NUM is the column's key count.
     */
    protected Metric getMetricFromResultSet(ResultSet rs) throws SQLException {
        Metric m = new Metric();

        m.setName(rs.getString("NAME"));
        m.setId(rs.getString("ID"));
        m.setLabel(rs.getString("LABEL"));
        m.setCategory(rs.getString("CATEGORY"));


        // getInt returns 0 for SQL NULL, so a missing key count marks the metric as not keyed; any
        // non-zero count, e.g. 2, marks it keyed.
        int numkeys = rs.getInt("NUM");
        if (numkeys != 0) {
            m.setIskeyedMetric(true);
        } else {
            m.setIskeyedMetric(false);
        }
        return m;
    }

    /**
     * Only name, id and label are set here; populateMetricKeysCurrentValue later reads the name
     * and label of the first such item.
     */
    protected MetricKey getKeyFromResultSet(ResultSet rs) throws SQLException {
        MetricKey m = new MetricKey();

        m.setMetricName(rs.getString("NAME"));
        m.setId(rs.getString("ID"));
        m.setLabel(rs.getString("LABEL"));

        return m;
    }

    /**
     * Builds the metric-column query with optional filters, then fills latest values in a second
     * query; either filter may be null, and both null returns every column of the target.
     */
    protected List<Metric> getTargetMetrics(String targetGuid, String metricId, String metricGroupId) throws SQLException {

        List<Metric> metrics = new ArrayList<Metric>();

        String query = "select a.num_keys as NUM, a.metric_column_name as NAME, a.metric_column_id as ID, a.metric_column_label as LABEL, b.metric_category_name as CATEGORY " +
                "from gc_metric_columns_target a, gc$metric_categories b " +
                "where a.entity_type = b.target_type and a.type_meta_ver = b.type_version and a.metric_group_name = b.metric_name " +
                "and a.metric_column_name = b.metric_column and a.entity_guid = hextoraw(?)";
        // A list is used because zero, one or two filters may be added; values are appended in the
        // same order as their clauses.
        List<Object> params = new ArrayList<Object>();
        params.add(targetGuid);

        if (metricGroupId != null) {
            query = query + " and a.metric_group_id = ?";
            // Group filter before metric filter: with both set, params become {guid, groupId,
            // metricId} to match the placeholder order.
            params.add(new Integer(metricGroupId));
        }

        if (metricId != null) {
            query = query + " and a.metric_column_id = ?";
            params.add(new Integer(metricId));
        }

        internalQuery(query, params.toArray(new Object[params.size()]), metrics, QueryType.Metrics);

        // The map holds the same Metric objects as the list, so values set through it appear in
        // the returned list; if two rows share an id, only the later one is in the map and
        // receives values.
        Map<String, Metric> map = new HashMap<String, Metric>();
        for (Metric metric:metrics) {
            map.put(metric.getId(), metric);
        }
        // Runs only after the list is filled; the same filters are passed so the second query
        // covers the same columns.
        populateMetricCurrentValue(map, targetGuid, metricId, metricGroupId);
        return metrics;
    }

    /**
     * Always filters by metricId, which is parsed with new Integer, so a null or non-numeric id
     * throws before any query runs.
     */
    protected List<MetricKey> getTargetMetricKeys(String targetGuid, String metricId, String keyId) throws SQLException {

        List<MetricKey> metrics = new ArrayList<MetricKey>();

        String query = "select a.metric_column_name as NAME, a.metric_column_id as ID, a.metric_column_label as LABEL " +
                "from gc_metric_columns_target a where a.entity_guid = hextoraw(?)";
        List<Object> params = new ArrayList<Object>();
        params.add(targetGuid);

        query = query + " and a.metric_column_id = ?";
        params.add(new Integer(metricId));

        // The Keys rows carry the column's name and label only; the per-key rows come from
        // populateMetricKeysCurrentValue, whose result, possibly null, is returned as is.
        internalQuery(query, params.toArray(new Object[params.size()]), metrics, QueryType.Keys);

        return populateMetricKeysCurrentValue(metrics, targetGuid, metricId, keyId);
    }

    /**
     * Copies the latest value and collection time of each unkeyed row onto the matching Metric by
     * id; rows whose id is not in the map are skipped, and a metric with no row keeps its unset
     * value.
     */
    protected void populateMetricCurrentValue(Map<String, Metric> metrics, String targetGuid, String metricId, String metricGroupId) throws SQLException {
        // The date difference is in days, so multiplying by 86400000 gives milliseconds since
        // 1970-01-01; metric_key_id = 0 limits the rows to the unkeyed value.
        String query = "select a.metric_column_id as ID, a.value as VALUE, " +
                "(a.last_collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 as EPOCH " +
                "from gc$metric_latest a where a.metric_key_id = 0 and a.entity_guid = hextoraw(?)";
        List<Object> params = new ArrayList<Object>();
        params.add(targetGuid);

        // Same filter order as getTargetMetrics, so the bound values line up with the
        // placeholders.
        if (metricGroupId != null) {
            query = query + " and metric_group_id = ?";
            params.add(new Integer(metricGroupId));
        }

        if (metricId != null) {
            query = query + " and metric_column_id = ?";
            params.add(new Integer(metricId));
        }

        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(query);

            bindQueryParameters(ps, params.toArray(new Object[params.size()]));

            rs = ps.executeQuery();

            // If several rows share an id, the last one read wins because each row overwrites the
            // value and epoch.
            while (rs.next()) {
                String id = rs.getString("ID");
                Metric metric = metrics.get(id);
                if (metric != null) {
                    metric.setLatestValue(rs.getString("VALUE"));
                    metric.setLatestEpoch(rs.getLong("EPOCH"));
                }
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Replaces the metric-column list with one MetricKey per latest-value row, carrying the
     * column's name and label; an empty input returns null, which getMetricKeysResponse turns into
     * a 404.
     */
    protected List<MetricKey> populateMetricKeysCurrentValue(List<MetricKey> metrics, String targetGuid, String metricId, String keyId) throws SQLException {
        if (metrics.isEmpty()) {
            return null;
        }

        // Up to seven key parts are selected and trimmed; EPOCH is milliseconds since 1970-01-01,
        // computed as in populateMetricCurrentValue.
        String query = "select  a.metric_key_id as KEYID, trim(a.key_part_1) as PARTNAME1, trim(a.key_part_2) as PARTNAME2, " +
                "trim(a.key_part_3) as PARTNAME3, trim(a.key_part_4) as PARTNAME4, trim(a.key_part_5) as PARTNAME5, " +
                "trim(a.key_part_6) as PARTNAME6, trim(a.key_part_7) as PARTNAME7, a.value as VALUE, " +
                "(a.last_collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 as EPOCH " +
                "from gc$metric_latest a where a.entity_guid = hextoraw(?) and a.metric_column_id = ?";
        List<Object> params = new ArrayList<Object>();
        params.add(targetGuid);
        // metricId and keyId stay Strings here, so bindQueryParameters binds them with setString
        // rather than setInt.
        params.add(metricId);

        // Without a keyId every key of the metric column is returned.
        if (keyId != null) {
            query = query + " and a.metric_key_id = ? ";
            params.add(keyId);
        }

        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(query);

            bindQueryParameters(ps, params.toArray(new Object[params.size()]));

            rs = ps.executeQuery();

            // name and label come from the metric column, the rows below replace the list
            MetricKey metricWithName = metrics.get(0);
            // Read before the clear below, since the list is then reused for the result.
            String name = metricWithName.getMetricName();
            String label = metricWithName.getLabel();
            // The caller's list object is emptied and refilled; if the query returns no rows the
            // result is an empty list, not null, and the caller answers 200 with an empty
            // collection.
            metrics.clear();

            while (rs.next()) {
                MetricKey metric = new MetricKey();
                if (metric != null) {
                    // Non-null parts are kept in column order; e.g. parts "db1", "sys", null give
                    // the list [db1, sys].
                    List<String> partkeys = new ArrayList<String>();
                    String partname1 = rs.getString("PARTNAME1");
                    String partname2 = rs.getString("PARTNAME2");
                    String partname3 = rs.getString("PARTNAME3");
                    String partname4 = rs.getString("PARTNAME4");
                    String partname5 = rs.getString("PARTNAME5");
                    String partname6 = rs.getString("PARTNAME6");
                    String partname7 = rs.getString("PARTNAME7");
                    if (partname1 != null && partname1 != "") {
                        partkeys.add(partname1);
                    }
                    if (partname2 != null && partname2 != "") {
                        partkeys.add(partname2);
                    }
                    if (partname3 != null && partname3 != "") {
                        partkeys.add(partname3);
                    }
                    if (partname4 != null && partname4 != "") {
                        partkeys.add(partname4);
                    }
                    if (partname5 != null && partname5 != "") {
                        partkeys.add(partname5);
                    }
                    if (partname6 != null && partname6 != "") {
                        partkeys.add(partname6);
                    }
                    if (partname7 != null && partname7 != "") {
                        partkeys.add(partname7);
                    }
                    // Every key shares the column's name and label, and its id is the row's
                    // metric_key_id.
                    metric.setPartNames(partkeys);
                    metric.setMetricName(name);
                    metric.setId(rs.getString("KEYID"));
                    metric.setLabel(label);
                    metric.setLatestValue(rs.getString("VALUE"));
                    metric.setLatestEpoch(rs.getLong("EPOCH"));
                }
                // One MetricKey is added per row, in the order the database returns them.
                metrics.add(metric);
            }
        } finally {
            JDBCUtil.close(ps, rs);
        }
        return metrics;
    }

    /**
     * Lists the target's metrics, optionally within one group, as a collection whose canonical
     * link is collectionURI; each metric links to metricURISpace plus its URL-encoded id and
     * refers back to resourceUri.
     */
    public Response getMetricsResponse(String targetGuid, String metricGroupId, 
            String resourceUri, String collectionURI, String metricURISpace) {
        Response response = null;
        try {

            List<Metric> metrics = getTargetMetrics(targetGuid, null, metricGroupId);
            for (Metric metric:metrics) {
                // URL-encoding the id keeps characters such as "/" inside one path segment; e.g.
                // space "/t/AB/metrics" and id "12" give "/t/AB/metrics/12".
                metric.setupLinks(URI.create(metricURISpace+"/"+URLEncoder.encode(metric.getId(),"UTF-8")).normalize().toString());
                metric.setReferencedEntity(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri,null));
            }

            // Any failure in the queries, encoding or serialization lands in the catch below and
            // becomes an error response.
            response = Response.ok(new ObjectMapper().writeValueAsString(setupMetrics(metrics, collectionURI))).build();
        }  catch(Exception e) {
           response = handleInternalServerError("Metrics", resourceUri, "Trying to get metrics of entity '"+targetGuid+"' and metric group '"+metricGroupId+ "'", e, "EMVI-WS-10003");
        }

        return response;
    }

    /**
     * Returns one metric or a 404; getTargetMetrics is filtered by metricId only, so the first
     * item is the match when one exists.
     */
    public Response getMetricResponse(String targetGuid, String metricId, String resourceUri, String metricURI) {
        Response response = null;
        try {
            List<Metric> metrics = getTargetMetrics(targetGuid, metricId, null);

            // No row for the id gives 404 with a serialized Error body rather than an exception.
            if (metrics == null || metrics.size() == 0) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND("Metric",resourceUri,
                        "Trying to get metric of entity '"+targetGuid+"' and metric id '"+metricId+"'","EMVI-WS-10001");

                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            } else {
                Metric metric = metrics.get(0);

                // The single metric links to the request URI itself, not to a space-plus-id path.
                metric.setupLinks(URI.create(metricURI).normalize().toString());
                metric.setReferencedEntity(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri,null));

                response = Response.ok(new ObjectMapper().writeValueAsString(metric)).build();
            }
        } catch (Exception e) {
            response = handleInternalServerError("Metric", resourceUri, "Trying to get metric of entity '"+targetGuid+"' and metric id '"+metricId+"'", e, "EMVI-WS-10004");
        }
        return response;
    }

    /**
     * Lists the keys of one metric, optionally one key; the null result from getTargetMetricKeys,
     * meaning the column has no entry for the target, is answered with 404.
     */
    public Response getMetricKeysResponse(String targetGuid, String metricId, String keyId, String resourceUri, String collectionURI, String metricURISpace) {
        Response response = null;
        try {

            List<MetricKey> metrics = getTargetMetricKeys(targetGuid, metricId, keyId);
            if (metrics == null) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND("MetricKeys",resourceUri,
                        "Trying to get metric keys of entity '"+targetGuid+"' for metric '"+metricId+"'","EMVI-WS-10001");
                // Returns directly from inside the try; the response variable stays unused on this
                // path.
                return Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            }
            for (MetricKey metric:metrics) {
                // Each key's link is metricURISpace plus its URL-encoded key id, e.g.
                // ".../metrics/12/keys/7".
                metric.setupLinks(URI.create(metricURISpace+"/"+URLEncoder.encode(metric.getId(),"UTF-8")).normalize().toString());
                metric.setReferencedEntity(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri,null));
            }

            // An empty key list still yields 200 with a collection of count 0.
            response = Response.ok(new ObjectMapper().writeValueAsString(setupMetricKeys(metrics, collectionURI))).build();
        }  catch(Exception e) {
            response = handleInternalServerError("MetricKeys", resourceUri, "Trying to get metric keys of entity '"+targetGuid+"' for metric '"+metricId+ "'", e, "EMVI-WS-10022");
        }

        return response;
    }

    /**
     * Same single-page wrapping for metrics; total and count equal the list size.
     */
    protected EntityCollection<Metric> setupMetrics(List<Metric> metrics, String collectionUri) {
        EntityCollection<Metric> collection = new EntityCollection<Metric>();

        for (Metric metric:metrics) {
            collection.addItem(metric);
        }

        collection.setTotalResults(metrics.size());
        collection.setCount(metrics.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * Same single-page wrapping for metric keys.
     */
    protected EntityCollection<MetricKey> setupMetricKeys(List<MetricKey> metrics, String collectionUri) {
        EntityCollection<MetricKey> collection = new EntityCollection<MetricKey>();

        for (MetricKey metric:metrics) {
            collection.addItem(metric);
        }

        collection.setTotalResults(metrics.size());
        collection.setCount(metrics.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * Routing helpers below share a pattern: the request URI becomes the canonical or collection
     * link, and the entity URI is the passed producer's space plus "/" plus the GUID, e.g.
     * "/targets" and "AB12" give "/targets/AB12".
     */
    protected Response getMetricGroups(UriInfo uriInfo, String targetGuid, TargetProducer producer) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        // Uses the producer argument's URI space, which may differ from this instance's.
        String entityUri = URI.create(producer.getTargetURISpace()+"/"+targetGuid).normalize().toString();
        return getMetricGroupsResponse(targetGuid, entityUri, uri);
    }

    protected Response getMetricGroup(UriInfo uriInfo, String targetGuid, String metricGroupId, TargetProducer producer) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        String entityUri = URI.create(producer.getTargetURISpace()+"/"+targetGuid).normalize().toString();
        return getMetricGroupResponse(targetGuid, metricGroupId, entityUri, uri);
    }

    /**
     * The metric space "/targets/AB12/metrics" is where each listed metric's link is built.
     */
    protected Response getMetrics(UriInfo uriInfo, String targetGuid, String metricGroupId, TargetProducer producer) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        String metricSpace = URI.create(producer.getTargetURISpace()+"/"+targetGuid+"/metrics").normalize().toString();
        String entityUri = URI.create(producer.getTargetURISpace()+"/"+targetGuid).normalize().toString();
        return getMetricsResponse(targetGuid, metricGroupId, entityUri, uri, metricSpace);
    }

    protected Response getMetric(UriInfo uriInfo, String targetGuid, String metricId, TargetProducer producer) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        String entityUri = URI.create(producer.getTargetURISpace()+"/"+targetGuid).normalize().toString();
        return getMetricResponse(targetGuid, metricId, entityUri, uri);
    }

    /**
     * keyId may be null to list every key; the key space nests under the metric, e.g.
     * "/targets/AB12/metrics/12/keys".
     */
    protected Response getMetricKeys(UriInfo uriInfo, String targetGuid, String metricId, TargetProducer producer, String keyId) {
        String uri = UriUtil.getRelativeURI(uriInfo);
        String metricSpace = URI.create(producer.getTargetURISpace()+"/"+targetGuid+"/metrics/"+metricId+"/keys").normalize().toString();
        String entityUri = URI.create(producer.getTargetURISpace()+"/"+targetGuid).normalize().toString();
        return getMetricKeysResponse(targetGuid, metricId, keyId, entityUri, uri, metricSpace);
    }

    /**
     * Lists the target's metric groups; the collection's canonical link and the base for each
     * group's link are both metricGroupURISpace.
     */
    public Response getMetricGroupsResponse(String targetGuid, String resourceUri, String metricGroupURISpace) {
        Response response = null;
        try {
            List<MetricGroup> metricGroups = getTargetMetricGroups(targetGuid, null);

            for (MetricGroup metricGroup:metricGroups) {
                // Each group links to the space plus its URL-encoded id and refers to the entity
                // at resourceUri.
                metricGroup.setupLinks(URI.create(metricGroupURISpace+"/"+URLEncoder.encode(metricGroup.getId(),"UTF-8")).normalize().toString());
                metricGroup.setReferencedEntity(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri,null));
            }

            response = Response.ok(new ObjectMapper().writeValueAsString(setupMetricGroups(metricGroups, metricGroupURISpace))).build();
        }  catch(Exception e) {
            response = handleInternalServerError("MetricGroups", resourceUri, "Trying to get metric groups of entity '"+targetGuid, e, "EMVI-WS-10005");
        }

        return response;
    }

    /**
     * Returns one metric group by id or a 404 when the filtered query finds nothing; a non-numeric
     * id fails parsing and becomes a 500.
     */
    public Response getMetricGroupResponse(String targetGuid, String metricGroupId, String resourceUri, String metricGroupURI) {
        Response response = null;
        try {
            List<MetricGroup> metricGroups = getTargetMetricGroups(targetGuid, metricGroupId);

            if (metricGroups == null || metricGroups.size() == 0) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND("MetricGroup",resourceUri,
                        "Trying to get metric group '"+metricGroupId+"' of entity '"+targetGuid+"'","EMVI-WS-10001");

                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            } else {
                MetricGroup metricGroup = metricGroups.get(0);

                // The single group links to the request URI as given.
                metricGroup.setupLinks(URI.create(metricGroupURI).normalize().toString());
                metricGroup.setReferencedEntity(new oracle.sysman.emInternalSDK.vi.service.resource.model.Link(resourceUri,null));

                response = Response.ok(new ObjectMapper().writeValueAsString(metricGroup)).build();
            }
        } catch (Exception e) {
            response = handleInternalServerError("MetricGroup", resourceUri, "Trying to get metric group '"+metricGroupId+"' of entity '"+targetGuid+"'", e, "EMVI-WS-10006");
        }
        return response;
    }

    /**
     * Same single-page wrapping for metric groups.
     */
    protected EntityCollection<MetricGroup> setupMetricGroups(List<MetricGroup> metricGroups, String collectionUri) {
        EntityCollection<MetricGroup> collection = new EntityCollection<MetricGroup>();

        for (MetricGroup metricGroup:metricGroups) {
            collection.addItem(metricGroup);
        }

        collection.setTotalResults(metricGroups.size());
        collection.setCount(metricGroups.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * Lists all properties of target id; each property links to uri plus its URL-encoded name, and
     * the collection links to uri.
     */
    public Response getPropertiesResponse(String id, String uri) {
        Response response = null;
        try {
            List<EntityConfiguration> properties = getTargetProperties(id, null);

            for (EntityConfiguration property:properties) {
                property.addLink(URI.create(uri+"/"+URLEncoder.encode(property.getId(),"UTF-8")).normalize().toString(), "canonical");
            }
            response = Response.ok(new ObjectMapper().writeValueAsString(setupTargetProperties(properties, uri))).build();
        }  catch(Exception e) {
            response = handleInternalServerError("Properties", uri, "Trying to get properties of entity '"+id+"'", e, "EMVI-WS-10007");
        }

        return response;
    }

    /**
     * Same single-page wrapping for properties.
     */
    protected EntityCollection<EntityConfiguration> setupTargetProperties(List<EntityConfiguration> properties, String collectionUri) {
        EntityCollection<EntityConfiguration> collection = new EntityCollection<EntityConfiguration>();

        for (EntityConfiguration property:properties) {
            collection.addItem(property);
        }

        collection.setTotalResults(properties.size());
        collection.setCount(properties.size());
        collection.addLink(collectionUri,"canonical");

        return collection;
    }

    /**
     * With propertyId null all of the target's properties are returned; otherwise only rows with
     * that exact name.
     */
    protected List<EntityConfiguration> getTargetProperties(String targetGuid, String propertyId) throws SQLException {
        List<EntityConfiguration> properties = new ArrayList<EntityConfiguration>();

        String query = "select property_name, property_value from gc$target_properties where target_guid = hextoraw(?)";
        Object[] params = new Object[]{targetGuid};

        if (propertyId != null) {
            query = query + " and property_name = ?";
            params = new Object[]{targetGuid, propertyId};
        }

        internalQuery(query, params, properties, QueryType.Properties);
        return properties;
    }

    /**
     * The path segment is URL-decoded before matching, so "a%20b" matches the property "a b"; the
     * error text still shows the raw segment.
     */
    protected Response getPropertyResponse(String entityId, String propertyId, String uri) {
        Response response = null;
        try {
            List<EntityConfiguration> properties = getTargetProperties(entityId, URLDecoder.decode(propertyId, "UTF-8"));
            EntityConfiguration property = null;

            if (properties.size() == 0) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND("Property",uri,"Trying to get property '"+propertyId+"' of entity '"+entityId+"'","EMVI-WS-10001");
                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            } else {
                // When several rows share a name, only the first one read is returned.
                property = properties.get(0);
                property.addLink(uri,"canonical");
                response = Response.ok(new ObjectMapper().writeValueAsString(property)).build();
            }
        } catch (Exception e) {
            response = handleInternalServerError("Property", uri, "Trying to get property '"+propertyId+"' of entity '"+entityId+"'", e, "EMVI-WS-10008");
        }
        return response;
    }

    /**
     * Lists every configuration entry of the entity, each linking to uri plus its URL-encoded key.
     */
    protected Response getConfigurationsResponse(String entityId, String uri) {
        Response response = null;
        try {
            List<EntityConfiguration> configurations = new ArrayList<EntityConfiguration>();
            // getConfigurationQuery(true) has one placeholder, so only entityId is passed.
            configurationQuery(getConfigurationQuery(true), new Object[]{entityId}, configurations);
            for (EntityConfiguration configuration:configurations) {
                configuration.addLink(URI.create(uri+"/"+URLEncoder.encode(configuration.getId(),"UTF-8")).normalize().toString(), "canonical");
            }

            response = Response.ok(new ObjectMapper().writeValueAsString(setupEntityConfigurations(configurations, uri))).build();

        } catch(Exception e) {
            response = handleInternalServerError("Configurations", uri, "Trying to get configurations of entity '"+entityId+"'", e, "EMVI-WS-10009");
        }
        return response;
    }

    /**
     * Looks up one configuration by its URL-decoded key; no row gives 404, a failure gives 500.
     */
    public Response getConfigurationsResponse(String entityId, String configId, String uri) {
        Response response = null;
        try {
            List<EntityConfiguration> configurations = new ArrayList<EntityConfiguration>();

            configurationQuery(getConfigurationQuery(false), new Object[]{entityId, URLDecoder.decode(configId, "UTF-8")}, configurations);

            EntityConfiguration configuration = null;

            if (configurations.size() == 0) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND("Configuration",uri,"Trying to get configuration '"+configId+"' of entity '"+entityId+"'","EMVI-WS-10001");
                response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
            } else {
                configuration = configurations.get(0);
                configuration.addLink(uri, "canonical");
                response = Response.ok(new ObjectMapper().writeValueAsString(configuration)).build();
            }
        } catch (Exception e) {
            response = handleInternalServerError("Configuration", uri, "Trying to get configuration '"+configId+"' of entity '"+entityId+"'", e, "EMVI-WS-10010");
        }
        return response;
    }

    /**
     * Answers 204 whenever the stored procedure call does not throw; no check is made here that an
     * entry existed.
     */
    public Response deleteConfigurationResponse(String entityId, String configId) {
        Response response = null;
        try {
            simpleCallable("begin vi_util.delete_config(?,?); end;", new Object[]{entityId, URLDecoder.decode(configId, "UTF-8")});
            response = Response.status(Response.Status.NO_CONTENT).build();
        } catch (Exception e) {
            // The error URI comes from the uriInfo field, so that field must be set for this path
            // to build its response.
            response = handleInternalServerError("Configuration", UriUtil.getRelativeURI(uriInfo), "Trying to delete configuration '"+configId+"' of entity '"+entityId+"'", e, "EMVI-WS-10011");
        }

        return response;
    }

    /**
     * Runs a PL/SQL block with positional values; binding matches bindQueryParameters except that
     * there is no Long case, so a Long would be bound as its decimal string.
     */
    protected void simpleCallable(String statement, Object[] params) throws SQLException {
        OracleCallableStatement cs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();
            cs = (OracleCallableStatement) conn.prepareCall(statement);

            for (int i = 0; i < params.length; i++) {
                if (params[i] instanceof Integer) {
                    cs.setInt(i + 1, ((Integer) params[i]).intValue());
                } else if (params[i] instanceof Date) {
                    cs.setDATE(i + 1, new DATE(new Timestamp(((Date) params[i]).getTime())));
                } else {
                    // A null value is replaced in the caller's array by "" and bound as a string,
                    // so callers see the array change.
                    if (params[i] == null) {
                        params[i] = "";
                    }
                    cs.setString(i + 1, params[i].toString());
                }
            }

            // No result is read back; callers that need the stored row query it afterwards.
            cs.execute();
        } finally {
            JDBCUtil.close(cs);
        }
    }

    /**
     * Creates or replaces the entry named by configId, then reads it back so the response reflects
     * what the database now holds.
     */
    public Response putConfigurationResponse(String entityId, String configId, EntityConfiguration configuration, String uri) {
        Response response = null;
        try {
            // An id or name in the body must equal configId exactly as received, before URL
            // decoding; either one may be absent, and both absent is accepted.
            if ((configuration.getId() != null && !configuration.getId().equals(configId))
                || (configuration.getName() != null && !configuration.getName().equals(configId))) {

                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Configuration", UriUtil.getRelativeURI(uriInfo),
                        "Configuration entity is not valid with id '" + configuration.getId() + "' and name '" + configuration.getName() + "'", "EMVI-WS-10017");

                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }

            String value = configuration.getValue();

            // Prevent null value insert
            if (value == null) {
                value = "";
            }

            // The decoded key is used for both the write and the read-back, so they address the
            // same row.
            String key = URLDecoder.decode(configId, "UTF-8");

            simpleCallable("begin vi_util.add_config(?,?,?); end;", new Object[]{entityId, key, value});

            List<EntityConfiguration> configurations = new ArrayList<EntityConfiguration>();

            configurationQuery(getConfigurationQuery(false), new Object[]{entityId, key}, configurations);

            // The write succeeded but the read-back found no row; this becomes a 500 with no
            // exception attached.
            if (configurations.size() == 0) {
                response = handleInternalServerError("Configuration", uri, "Trying to update configuration '"+configId+"' of entity '"+entityId+"'", null, "EMVI-WS-10013");
            } else {
                configuration = configurations.get(0);
                configuration.addLink(uri, "canonical");
                response = Response.ok(new ObjectMapper().writeValueAsString(configuration)).build();
            }
        } catch(Exception e) {
            response = handleInternalServerError("Configuration", uri, "Trying to update configuration '"+configId+"' of entity '"+entityId+"'", e, "EMVI-WS-10012");
        }

        return response;
    }

    /**
     * Creates an entry whose key comes from the body, returning it with a canonical link to uri
     * plus the URL-encoded key.
     */
    public Response postConfigurationResponse(String entityId, EntityConfiguration configuration, String uri) {
        Response response = null;

        // Declared outside the try so the catch can include the key in its message; it is still
        // null if the failure comes before assignment.
        String key = null;

        try {
            // At least one of id or name is required; with both present the id is used as the key.
            if  (configuration.getId() == null && configuration.getName() == null) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Configuration", UriUtil.getRelativeURI(uriInfo),
                        "Configuration entity is not valid with id '" + configuration.getId() + "' and name '" + configuration.getName() + "'", "EMVI-WS-10018");

                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }

            String value = configuration.getValue();

            // Prevent null value insert
            if (value == null) {
                value = "";
            }

            key = configuration.getId();

            if (key == null) {
                key = configuration.getName();
            }

            // Keys containing "/" or "?" are refused with 400 before anything is written.
            if (key.indexOf("/") >= 0 || key.indexOf("?") >= 0) {
                oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("Configuration", UriUtil.getRelativeURI(uriInfo),
                        "Configuration entity contains key '" + key + "' with invalid characters '/' or '?'", "EMVI-WS-10019");

                return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }

            simpleCallable("begin vi_util.add_config(?,?,?); end;", new Object[]{entityId, key, value});

            List<EntityConfiguration> configurations = new ArrayList<EntityConfiguration>();
            configurationQuery(getConfigurationQuery(false), new Object[]{entityId, key}, configurations);

            if (configurations.size() == 0) {
                response = handleInternalServerError("Configuration", uri, "Trying to create configuration '"+key+"' of entity '"+entityId+"'", null, "EMVI-WS-10015");
            } else {
                configuration = configurations.get(0);
                // The incoming uri is the collection URI; it is replaced here by the new item's
                // URI, so a later failure reports the item URI.
                uri = URI.create(uri+"/"+URLEncoder.encode(configuration.getId(),"UTF-8")).normalize().toString();
                configuration.addLink(uri, "canonical");
                response = Response.ok(new ObjectMapper().writeValueAsString(configuration)).build();
            }
        } catch(Exception e) {
            response = handleInternalServerError("Configuration", uri, "Trying to create configuration '"+key+"' of entity '"+entityId+"'", e, "EMVI-WS-10014");
        }

        return response;
    }

    /**
     * Builds a 500 Error body by default; exp may be null, as with a failed read-back, and a null
     * message becomes "".
     */
    protected Response handleInternalServerError(String resource, String uri, String message, Throwable exp, String errorCode) {
        LOGGER.finest("Exception encountered while interacting with '"+uri+"'");

       if (message == null) {
           message = "";
       }

        boolean handled = false;
        oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().
                INTERNAL_SERVER_ERROR(resource, uri, message, exp, errorCode);

        // Only SQLExceptions are inspected; their vendor error code is compared with the cases
        // below, and any other code stays a 500.
        if (exp != null && exp instanceof SQLException) {
            int sqlCode =  ((SQLException)exp).getErrorCode();
            switch (sqlCode) {
                // This code is answered with 400 and the title "Probably Invalid URI", and the
                // resource and URI are put before the existing detail.
                case 1465:
                    error.setHttpStatus(Response.Status.BAD_REQUEST.getStatusCode());
                    error.setTitle("Probably Invalid URI");
                    error.setDetail("'"+resource+"' Resource with '"+uri+"' being accessed probably has malformed URI. "+error.getDetail());
                    handled = true;
                    break;
                default:
                    break;
            }
        }

        // Unhandled exceptions are logged at severe, handled ones only at finest, and nothing is
        // logged beyond the finest entry line when exp is null.
        if (!handled && exp != null) {
            LOGGER.severe("Internal Server Error", exp);
        } else if (exp != null){
            LOGGER.finest("Handled Internal Server Error", exp);
        }

        Response response = null;


        try {
            // The status comes from the Error, so a handled case yields 400 and all others 500.
            response  = Response.status(Response.Status.fromStatusCode(error.getHttpStatus())).entity(new ObjectMapper().writeValueAsString(error)).build();
        } catch(Exception exception) {
            LOGGER.severe("Unexpected Exception encountered while trying to generate a response", exception);
            // The fallback still returns 500 even when the Error held 400, because it uses a fixed
            // status.
            response  = Response.status(Response.Status.INTERNAL_SERVER_ERROR).entity(error).build(); // if JSON serialization fails, at least we try and handle the error with plain Java response
        }

        return response;
    }

    /**
     * Answers 404 for a path that reaches a resource through another resource's URI space,
     * suggesting alternative + "/" + rest, e.g. "/targets/AB12" and "metrics" give
     * "/targets/AB12/metrics".
     */
    protected Response catchInvalidPath(String resourceType, String entityId, String rest, String alternative) {
        Response response = null;
        try {
            oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().NOT_FOUND(resourceType, UriUtil.getRelativeURI(uriInfo),
                    "The related resource has its own URI space. Please follow the canonical form of the relevant resource's URI. Try '" + alternative + "/" + rest + "'", "EMVI-WS-10020");
            response = Response.status(Response.Status.NOT_FOUND).entity(new ObjectMapper().writeValueAsString(error)).build();
        } catch (Exception e) {
            // If building the 404 fails, the error response carries a null message, which
            // handleInternalServerError turns into "".
            response = handleInternalServerError(resourceType, UriUtil.getRelativeURI(uriInfo), null, e, "EMVI-WS-10021");
        }
        return response;
    }

    /**
     * Returns the metric's data points between start and end in epoch milliseconds; a 0 bound is
     * derived from the other bound and defaultTimeRange, and with both 0 the window ends now.
     */
    protected Response getMetricSeries(String entityId, String metricId, Metric.Rel type, long start, long end, long defaultTimeRange, String keyId) {
        // E.g. range 3600000: start=0, end=0 gives end=now, start=now-3600000; start=0,
        // end=5000000 gives start=1400000; start=1000, end=0 gives end=3601000.
        if (start == 0 && end == 0) {
            end = System.currentTimeMillis();
            start = end-defaultTimeRange;
        } else if (start == 0) {
            start = end-defaultTimeRange;
        } else if (end == 0) {
            end = start+ defaultTimeRange;
        }
        String query = null;


        OraclePreparedStatement ps = null;
        ResultSet rs = null;

        try {

            // The type picks the table: raw values, or hourly or daily rollups whose average is
            // exposed as V; the rollups also select MIN, MAX and STD, but only V and T are read
            // below.
            switch (type) {
                case RawRollup:
                    query = "select value as V, " +
                            "(collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 as T " +
                            "from gc$metric_values a, gc_manageable_entities b " +
                            "where a.entity_type = b.entity_type and a.entity_name = b.entity_name and b.entity_guid = hextoraw(?) " +
                            "and metric_column_id = ? and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 >= ? " +
                            "and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000<= ?";
                    break;
                case HourlyRollup:
                    query = "select avg_value as V, " +
                            "(collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 as T, " +
                            "min_value as MIN, max_value as MAX, stddev_value as STD " +
                            "from gc$metric_values_hourly a, gc_manageable_entities b " +
                            "where a.entity_type = b.entity_type and a.entity_name = b.entity_name and b.entity_guid = hextoraw(?) " +
                            "and metric_column_id = ? and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 >= ? " +
                            "and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000<= ?";
                    break;
                case DailyRollup:
                    query = "select avg_value as V, " +
                            "(collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 as T, " +
                            "min_value as MIN, max_value as MAX, stddev_value as STD " +
                            "from gc$metric_values_daily a, gc_manageable_entities b " +
                            "where a.entity_type = b.entity_type and a.entity_name = b.entity_name and b.entity_guid = hextoraw(?) " +
                            "and  metric_column_id = ? and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000 >= ? " +
                            "and (collection_time_utc - to_date('1970-01-01 00:00:00', 'YYYY-MM-DD HH24:MI:SS'))*86400000<= ?";
                    break;
                default:
                    // Any other type is answered with 400 before a statement is prepared.
                    oracle.sysman.emInternalSDK.vi.service.resource.model.Error error = new oracle.sysman.emInternalSDK.vi.service.resource.model.Error().BAD_REQUEST("MetricSeries", UriUtil.getRelativeURI(uriInfo), "invalid metric type '" + type + "'", "EMVI-WS-10016");

                    return Response.status(Response.Status.BAD_REQUEST).entity(new ObjectMapper().writeValueAsString(error)).build();
            }

            // The key clause is appended last so its placeholder is the fifth, matching keyId's
            // place in the array below.
            if (keyId != null) {
                query = query + " and metric_key_id = ? ";
            }

            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(query);

            if (keyId != null) {
                // Order must match the placeholders: GUID, metric id as int, start and end as
                // long, then keyId as a string; a non-numeric metricId throws here and becomes a
                // 500.
                bindQueryParameters(ps, new Object[]{entityId, new Integer(metricId), new Long(start), new Long(end), keyId});
            } else {
                bindQueryParameters(ps, new Object[]{entityId, new Integer(metricId), new Long(start), new Long(end)});
            }

            rs = ps.executeQuery();

            List<MetricDatum> data = new ArrayList<MetricDatum>();

            while (rs.next()) {
                MetricDatum md = null;

                switch (type) {
                    case RawRollup:
                        md = new MetricDatum();
                        md.setV(rs.getString("V"));
                        md.setT(rs.getLong("T"));
                        break;
                    case HourlyRollup:
                        md = new MetricDatum();
                        md.setV(rs.getString("V"));
                        md.setT(rs.getLong("T"));
                        break;
                    case DailyRollup:
                        md = new MetricDatum();
                        md.setV(rs.getString("V"));
                        md.setT(rs.getLong("T"));
                        break;
                }

                if (md != null) {
                    data.add(md);
                }
            }

            // The series reports the bounds actually used after defaulting, not the raw request
            // values, with count set to the number of points.
            MetricDataSeries mds = new MetricDataSeries();
            mds.setSeries(data);
            mds.setStartEpoch(start);
            mds.setEndEpoch(end);
            mds.setCount(data.size());

            return Response.ok(new ObjectMapper().writeValueAsString(mds)).build();
        } catch (Exception e) {
            return handleInternalServerError("MetricSeries", UriUtil.getRelativeURI(uriInfo), "Trying to get '"+type+"' metric series '"+
                    metricId+"' on entity '"+entityId+"' with start epoch '"+start+"' and end epoch '"+end+"'", e, "EMVI-WS-10002");
        } finally {
            // Runs on every exit from the try, including the early 400 return and the catch.
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Prepares the query on the context connection, binds params, and appends one mapped object
     * per row to items; a null items list returns before anything is queried.
     */
    private void internalQuery(String query, Object[] params, List items, QueryType type) throws SQLException {
        if (items == null) {
            return;
        }
        OraclePreparedStatement ps = null;
        ResultSet rs = null;
        try {
            EMExecutionContext executionContext = EMExecutionContext.getExecutionContext();
            Connection conn = executionContext.getConnection();
            ps = (OraclePreparedStatement) conn.prepareStatement(query);

            bindQueryParameters(ps, params);

            rs = ps.executeQuery();

            // Each row is mapped by the type's mapper; the list is raw, so nothing checks that the
            // mapped type matches the caller's list.
            while(rs.next()) {
                switch (type) {
                    case Targets:
                        items.add(getTargetFromResultSet(rs));
                        break;
                    case Configurations:
                        items.add(getEntityConfigurationFromResultSet(rs));
                        break;
                    case Properties:
                        items.add(getPropertyFromResultSet(rs));
                        break;
                    case MetricGroups:
                        items.add(getMetricGroupFromResultSet(rs));
                        break;
                    case Metrics:
                        items.add(getMetricFromResultSet(rs));
                        break;
                    case Keys:
                        items.add(getKeyFromResultSet(rs));
                        break;
                }
            }
        } finally {
            // Statement and result set are closed even when a mapper throws, and the exception
            // still reaches the caller.
            JDBCUtil.close(ps, rs);
        }
    }

    /**
     * Binds values by position from 1: Integer with setInt, Long with setLong, Date as a DATE made
     * from its millisecond time, anything else as its toString().
     */
    private void bindQueryParameters(OraclePreparedStatement ps, Object[] params) throws SQLException {
        // A null array binds nothing, which suits a query with no placeholders.
        if (params == null) {
            params = new Object[0];
        }

        for (int i = 0; i < params.length; i++) {
            if (params[i] instanceof Integer) {
                ps.setInt(i + 1, ((Integer) params[i]).intValue());
            } else if (params[i] instanceof Long) {
                ps.setLong(i + 1, ((Long) params[i]).longValue());
            } else if (params[i] instanceof Date) {
                ps.setDATE(i + 1, new DATE(new java.sql.Timestamp(((Date) params[i]).getTime())));
            } else {
                // A null element is replaced in the caller's array by "" and bound as a string;
                // e.g. {"AB12", 5, null} binds "AB12", 5 and "".
                if (params[i] == null) {
                    params[i] = "";
                }
                ps.setString(i + 1, params[i].toString());
            }
        }
    }

}
