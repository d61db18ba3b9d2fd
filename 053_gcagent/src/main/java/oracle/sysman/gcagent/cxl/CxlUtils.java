package oracle.sysman.gcagent.cxl;

import java.io.StringWriter;
import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;

import oracle.sysman.emSDK.agent.TargetDPsID;
import oracle.sysman.emSDK.agent.TargetID;
import oracle.sysman.emSDK.agent.auth.TMAuthScheme;
import oracle.sysman.emSDK.agent.client.TMCollectionResult;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnMetadata;
import oracle.sysman.emSDK.agent.client.TMCollectionResult.ColumnType;
import oracle.sysman.emSDK.agent.client.TMExchangeException;
import oracle.sysman.emSDK.agent.client.exception.TMInternalError;
import oracle.sysman.emSDK.agent.datacollection.CollectionFactory;
import oracle.sysman.emSDK.agent.datacollection.CollectionResult;
import oracle.sysman.emSDK.agent.datacollection.CollectionRow;
import oracle.sysman.emSDK.agent.datacollection.collectionvalue.CollectionValue;
import oracle.sysman.emSDK.agent.logging.Logger;
import oracle.sysman.emSDK.agent.logging.LoggerFactory;
import oracle.sysman.gcagent.common.StringUtils;
import oracle.sysman.gcagent.common.cxl.Bindable;
import oracle.sysman.gcagent.jaxb.cxl.JaxbColumn;
import oracle.sysman.gcagent.jaxb.cxl.JaxbEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbList;
import oracle.sysman.gcagent.jaxb.cxl.JaxbListEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbMap;
import oracle.sysman.gcagent.jaxb.cxl.JaxbMapEntry;
import oracle.sysman.gcagent.jaxb.cxl.JaxbROW;
import oracle.sysman.gcagent.jaxb.cxl.JaxbROWCSV;
import oracle.sysman.gcagent.jaxb.cxl.JaxbRowType;
import oracle.sysman.gcagent.jaxb.cxl.JaxbRowsetType;
import oracle.sysman.gcagent.jaxb.cxl.JaxbTMProperty;
import oracle.sysman.gcagent.jaxb.cxl.ObjectFactory;
import oracle.sysman.util.crypt.Crypt;

/**
 * A collection of celtx utilities.
 * 
 */
public final class CxlUtils
{
    private static Set<String> allowedScalarTypes = new HashSet<String>(10);

    private static Set<String> allowedScalarTypePkgs = new HashSet<String>(2);

    private static final String CLX_ALLOW_ALL_SCALAR_TYPES = "_clxAllowAllScalarTypes";

    static {
        allowedScalarTypes.add("java.lang.String");
        allowedScalarTypes.add("java.lang.Byte");
        allowedScalarTypes.add("java.lang.Boolean");
        allowedScalarTypes.add("java.lang.Short");
        allowedScalarTypes.add("java.lang.Integer");
        allowedScalarTypes.add("java.lang.Long");
        allowedScalarTypes.add("java.lang.Float");
        allowedScalarTypes.add("java.lang.Double");
        allowedScalarTypes.add("java.math.BigDecimal");
        allowedScalarTypes.add("java.math.BigInteger");

        allowedScalarTypePkgs.add("oracle.sysman.gcagent");
        allowedScalarTypePkgs.add("oracle.sysman.emSDK.agent");
    }

    private static final String TARGET_TYPE = "targetType";

    private static final String PROP_NAMES = "propNames";

    public static final char UNPAIRED_SURROGATE_1 = 0xD800;

    public static final char UNPAIRED_SURROGATE_2 = 0xDC00;

    public static final char[] INVALID_XML_CHARACTERS = { };

    /** formatter for integer constant encoding */
    public static final String INVALID_XML_CHARACTER_FORMAT = "";

    /** date format */
    private static final DateFormat INTERNAL_DATE_FORMAT = new SimpleDateFormat(
            "");
    static {
        INTERNAL_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    /** a logger */
    private static final Logger s_log = LoggerFactory
            .getLogger(CxlUtils.class);

    /** a JAXB context object for celtx transport */
    private static volatile JAXBContext s_context;

    /** an object factory for the celtx package */
    private static volatile ObjectFactory s_factory;

    /**
     * Gets the JAXB context for this celtx transport.
     * 
     * @return a JAXB context object for this celtx transport
     * @exception JAXBException
     *                if one occurs
     */
    public static JAXBContext getJAXBContext() throws JAXBException
    {
        if (s_context == null) {
            synchronized (JAXBContext.class) {
                if (s_context == null) {
                    s_context = JAXBContext.newInstance(ObjectFactory.class
                            .getPackage().getName());
                }
            }
        }
        return s_context;
    }

    /**
     * Gets an object factory for celtx objects.
     * 
     * @return an object factory for the celtx package
     */
    public static ObjectFactory getObjectFactory()
    {
        if (s_factory == null) {
            synchronized (ObjectFactory.class) {
                if (s_factory == null) {
                    s_factory = new ObjectFactory();
                }
            }
        }
        return s_factory;
    }

    /**
     * Capitalizes the first character of an identifier.
     * 
     * @param value
     *            a identifier
     * @return a capitalized identifier
     */
    public static String capitalize(String value)
    {
        return value == null || value.length() <= 0 ? value : new StringBuffer()
                .append(Character.toUpperCase(value.charAt(0)))
                .append(value.substring(1)).toString();
    }

    /**
     * Uncapitalizes the first character of an identifier.
     * 
     * @param value
     *            a identifier
     * @return a uncapitalized identifier
     */
    public static String uncapitalize(String value)
    {
        return value == null || value.length() <= 0 ? value : new StringBuffer()
                .append(Character.toLowerCase(value.charAt(0)))
                .append(value.substring(1)).toString();
    }

    /**
     * Gets a named boolean TM property from an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @return the named property
     */
    public static boolean getBooleanProperty(JaxbEntry entry, String name)
    {
        boolean value = false;
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop != null) {
                value = Boolean.valueOf(prop.getValue());
            }
        }
        return value;
    }

    /**
     * Sets a named boolean TM property in an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @param value
     *            the value of a TM property
     */
    public static void setBooleanProperty(JaxbEntry entry, String name,
            boolean value)
    {
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop == null) {
                ObjectFactory factory = new ObjectFactory();
                prop = factory.createJaxbTMProperty();
                prop.setName(name);
                entry.getContent().add(prop);
            }
            prop.setValue(Boolean.toString(value).toUpperCase());
        }
    }

    /**
     * Gets a named string TM property from an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @return the named property
     */
    public static String getStringProperty(JaxbEntry entry, String name)
    {
        String value = null;
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop != null) {
                value = prop.getValue();
            }
        }
        return value;
    }

    /**
     * Sets a named string TM property in an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @param value
     *            the value of a TM property
     */
    public static void setStringProperty(JaxbEntry entry, String name,
            String value)
    {
        if (entry != null && name != null && value != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop == null) {
                ObjectFactory factory = new ObjectFactory();
                prop = factory.createJaxbTMProperty();
                prop.setName(name);
                entry.getContent().add(prop);
            }
            prop.setValue(value);
        }
    }

    /**
     * Gets a named integer TM property from an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @return the named property
     */
    public static int getIntegerProperty(JaxbEntry entry, String name)
    {
        int value = 0;
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop != null) {
                value = Integer.valueOf(prop.getValue());
            }
        }
        return value;
    }

    /**
     * Sets a named integer TM property in an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @param value
     *            the value of a TM property
     */
    public static void setIntegerProperty(JaxbEntry entry, String name,
            int value)
    {
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop == null) {
                ObjectFactory factory = new ObjectFactory();
                prop = factory.createJaxbTMProperty();
                prop.setName(name);
                entry.getContent().add(prop);
            }
            prop.setValue(Integer.toString(value));
        }
    }

    /**
     * Gets a named long integer TM property from an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @return the named property
     */
    public static long getLongProperty(JaxbEntry entry, String name)
    {
        long value = 0;
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop != null) {
                value = Long.valueOf(prop.getValue());
            }
        }
        return value;
    }

    /**
     * Sets a named long integer TM property in an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @param value
     *            the value of a TM property
     */
    public static void setLongProperty(JaxbEntry entry, String name, long value)
    {
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop == null) {
                ObjectFactory factory = new ObjectFactory();
                prop = factory.createJaxbTMProperty();
                prop.setName(name);
                entry.getContent().add(prop);
            }
            prop.setValue(Long.toString(value));
        }
    }

    /**
     * Gets a named date TM property from an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @return the named property
     */
    public static Date getDateProperty(JaxbEntry entry, String name)
    {
        Date value = null;
        if (entry != null && name != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop != null) {
                value = fromDateRepresentation(prop.getValue());
            }
        }
        return value;
    }

    /**
     * Sets a named date TM property in an entry.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a TM property
     * @param value
     *            the value of a TM property
     */
    public static void setDateProperty(JaxbEntry entry, String name, Date value)
    {
        if (entry != null && name != null && value != null) {
            JaxbTMProperty prop = findPropertyByName(entry, name);
            if (prop == null) {
                ObjectFactory factory = new ObjectFactory();
                prop = factory.createJaxbTMProperty();
                prop.setName(name);
                entry.getContent().add(prop);
            }
            prop.setValue(toDateRepresentation(value));
        }
    }

    /**
     * Binds an object to a map of JaxbMapEntry values.
     * 
     * @param o
     *            the object
     * @return the irregular map with JAXB map entries
     */
    public static JaxbMap bind(Object o)
    {
        if (o == null) { throw new IllegalArgumentException("o is null"); }
        Class c = o.getClass();
        if (c.getAnnotation(Bindable.class) == null) { throw new IllegalArgumentException(
                "o is not Bindable"); }
        return bindToJaxbMap(o, c.getMethods());
    }

    /**
     * Unbinds an object of JAXB map entry values and sets known properties in
     * an object.
     * 
     * @param map
     *            the JAXB map entry values
     * @param o
     *            the bindable object
     */
    public static void unbind(JaxbMap map, Object o)
    {
        if (o == null) { throw new IllegalArgumentException("o is null"); }
        if (map == null) { throw new IllegalArgumentException("map is null"); }
        Class c = o.getClass();
        if (c.getAnnotation(Bindable.class) == null) { throw new IllegalArgumentException(
                "o is not Bindable"); }
        unbindFromJaxbMap(map, o, c.getMethods());
    }

    /**
     * Binds a list of Bindable objects into a list structure.
     * 
     * @param list
     *            a list
     * @return an ordered list of bound bindable objects
     */
    public static JaxbList bindBindables(List<?> list)
    {
        JaxbList jList = getObjectFactory().createJaxbList();

        int pos = 0;
        JaxbListEntry jListEntry;
        for (Object item : list) {
            JaxbMap jItemMap = bind(item);
            jListEntry = getObjectFactory().createJaxbListEntry();
            jListEntry.getContent().add(
                    getObjectFactory().createJaxbEntryMap(jItemMap));
            jListEntry.setPosition(pos++);
            jList.getListEntry().add(jListEntry);
        }

        return jList;
    }

    /**
     * Unbinds a list of Bindable objects from a list structure.
     * 
     * @param jList
     *            a list of bindable object references
     * @param objClass
     *            the Java class for a bindable object
     * @param <T>
     *            the class of bindable objects in the resulting list
     * @return a list of new objects of the provided Java class
     */
    public static <T> List<T> unbindBindables(JaxbList jList, Class<T> objClass)
    {
        List<T> list = new LinkedList<T>();
        JaxbMap jItemMap;
        for (JaxbListEntry jListEntry : jList.getListEntry()) {
            jItemMap = (JaxbMap) ((JAXBElement) jListEntry.getContent().get(0))
                    .getValue();
            try {
                T item = objClass.newInstance();
                unbind(jItemMap, item);
                list.add(item);
            } catch (InstantiationException x) {
                s_log.warn("unable to instantiate bindable class "
                        + objClass.getName(), x);
            } catch (IllegalAccessException x) {
                s_log.warn("unable to access constructor of "
                        + objClass.getName(), x);
            }
        }
        return list;
    }

    /**
     * Packs a collection result into a celtx entry.
     * 
     * @param entry
     *            the celtx entry
     * @param result
     *            the collection result
     */
    public static void packCollectionResult(JaxbEntry entry,
            TMCollectionResult result)
    {
        ObjectFactory factory = new ObjectFactory();

        // Map of column name to type for all columns
        Map<String, ColumnType> typeMap = new HashMap<String, ColumnType>();

        JaxbRowsetType rowset = (JaxbRowsetType) factory
                .createJaxbRowsetType();
        JAXBElement<JaxbRowsetType> child = factory
                .createJaxbEntryCollectionResult(rowset);
        JaxbROW exemplarRow = null;

        String metricName = null;
        String targetName = null;
        String targetType = null;

        if (result == null) throw new TMInternalError(TMInternalError.Tier.AGENT,"no results specified");

        targetName = result.getTargetName();
        targetType = result.getTargetType();

        metricName = result.getMetricName();
        rowset.setMETRICNAME(metricName);

        rowset.setCOLLECTIONTIMESTAMP(result.getCollectionTimestamp());

        String columnName = null;
        int columnPos = 0;
        int colC;
        StringWriter buf = null;
        List<JaxbROWCSV> subsequentRows = rowset.getROWCSV();

        Iterator<CollectionRow> rowIter = result.getRowIterator();

        if (!rowIter.hasNext())
        {
        	JaxbROW typedRow = (JaxbROW)new ObjectFactory().createJaxbROW();

        	List<JaxbColumn> columnList = typedRow.getColumn();
        	JaxbColumn jaxbCol;
        	Iterator<ColumnMetadata> columnIter = result.getColumnIterator();
        	ColumnMetadata column;
        	String name;

        	while (columnIter.hasNext())
        	{
        		column = columnIter.next();
        		name = column.getName();

                if (name == null)
                {
        			s_log.warn("unnamed column at position " + columnPos
        					+ " for metric " + metricName + "" + targetType
        					+ " target " + targetName);
                }
                else
                {
                    jaxbCol = factory.createJaxbColumn();
                    jaxbCol.setNAME(name);
                    typeMap.put(name, column.getType());
                    columnList.add(jaxbCol);
                }
                columnPos++;

        	} // while (columnIter.hasNext())
        	rowset.setROW(typedRow);
        }

        while (rowIter.hasNext())
        {
            CollectionRow row = rowIter.next();

            if (exemplarRow == null)
            {
                exemplarRow = factory.createJaxbROW();
                List<JaxbColumn> columnList = exemplarRow.getColumn();
                CollectionValue value;
                JaxbColumn jaxbCol;
                columnPos = 0;
                if ((result.getColumnMetadata().size() == 0)
                        && (result.getCollectionType() == CollectionResult.COLLECTION_TYPE.TABLE)) {
                    // without column metadata, emit unnamed columns as wide
                    // as the widest row
                    colC = 0;
                    for (Iterator<CollectionRow> ri = result.getRowIterator(); ri
                            .hasNext();) {
                        CollectionRow r = ri.next();
                        colC = Math.max(colC, r.getColumnCount());
                    }
                    for (; columnPos < colC; columnPos++) {
                        jaxbCol = factory.createJaxbColumn();
                        value = result.getColumnValue(row, columnPos);
                        if (value != null) {
                            jaxbCol.setValue(TMCollectionResult.toString(value));
                        }
                        columnList.add(jaxbCol);
                    }
                }
                else {
                	Iterator<ColumnMetadata> columnIter = result
                            .getColumnIterator();
                    ColumnMetadata column;
                    while (columnIter.hasNext()) {
                        column = columnIter.next();
                        columnName = column.getName();

                        if (columnName == null)
                        {
                            s_log.warn("unnamed column at position "
                                    + columnPos + " for metric " + metricName
                                    + "" + targetType + " target " + targetName);
                        }
                        else
                        {
                            jaxbCol = factory.createJaxbColumn();
                            jaxbCol.setNAME(columnName);

                            value = result.getColumnValue(row, columnName);
                            if (value == null) {
                                s_log
                                        .info("observed collection value for column \""
                                                + columnName
                                                + "\" is null for metric "
                                                + metricName
                                                + ""
                                                + targetType
                                                + " target "
                                                + targetName
                                                + "; removing");
                            }
                            else {
                                jaxbCol.setValue(TMCollectionResult
                                        .isColumnDataHidden(column) ? "" : TMCollectionResult
                                        .toString(value));
                            }
                            typeMap.put(columnName, column.getType());
                            columnList.add(jaxbCol);
                        }
                        columnPos++;
                    }
                }
                rowset.setROW(exemplarRow);
            }
            else {
                buf = new StringWriter();

                result.printRowAsCSV(row, buf);

                JaxbROWCSV rowcsv = (JaxbROWCSV) new ObjectFactory()
                        .createJaxbROWCSV();
                rowcsv.setValue(buf.toString());
                subsequentRows.add(rowcsv);
            }
        }

        if (!typeMap.isEmpty()) {
            // If any properties of the collection were saved, save them in the
            // entry
            List<Object> properties = entry.getContent();
            for (String s : typeMap.keySet()) {
                JaxbTMProperty prop = factory.createJaxbTMProperty();
                prop.setName(s + ":type");
                prop.setValue(typeMap.get(s).name());
                properties.add(prop);
            }
        }

        setBooleanProperty(entry, "empty", exemplarRow == null);

        setStringProperty(entry, "targetName", targetName);
        setStringProperty(entry, "targetType", targetType);
        setStringProperty(entry, "collectionType",
                result.getCollectionType().name());
        if (result.getTimestampColumn() != null) {
            setStringProperty(entry, "timestampColumn", result
                    .getTimestampColumn());
        }

        entry.getContent().add(child);
    }

    /**
     * Unpacks a collection result from a celtx entry.
     * 
     * @param entry
     *            the celtx entry
     * @return the collection results
     */
    public static TMCollectionResult unpackCollectionResult(JaxbEntry entry)
    {
    	return unpackCollectionResult(entry, false);
    }

    /**
     * Unpacks a collection result from a celtx entry.
     * 
     * @param entry
     *            the celtx entry
     * @param ignoreUnexpectedContent
     *            a flag indicating that XML list entries that are different
     *            should be ignored (true) or should be halted upon (false)
     * @return the collection results
     */
    public static TMCollectionResult unpackCollectionResult(JaxbEntry entry,
            boolean ignoreUnexpectedContent)
    {
        boolean isEmpty = getBooleanProperty(entry, "empty");
        String targetName = getStringProperty(entry, "targetName");
        String targetType = getStringProperty(entry, "targetType");

        if (targetName == null || targetType == null)
            throw new TMInternalError("no target specified");

        String timestampColumn = getStringProperty(entry, "timestampColumn");

        List<Object> contents = entry.getContent();
        Map<String, ColumnType> typeMap = new HashMap<String, ColumnType>();
        JaxbRowsetType rowset = null;

        for (Object obj : contents) {
            if (obj instanceof JaxbTMProperty) {
                JaxbTMProperty prop = (JaxbTMProperty) obj;
                String propName = prop.getName();

                if (propName.endsWith(":type")) {
                    String columnName = propName.substring(0, propName.length()
                            - ":type".length());
                    String columnTypeVal = prop.getValue();
                    for (ColumnType columnType : ColumnType.values()) {
                        if (columnType.name().equals(columnTypeVal)) {
                            typeMap.put(columnName, columnType);
                            break;
                        }
                    }
                }
            }
            else if (obj instanceof JAXBElement<?>) {
                Object childObj = ((JAXBElement<?>) obj).getValue();
                if (childObj instanceof JaxbRowsetType) {
                    rowset = (JaxbRowsetType) childObj;
                }
                else if (!ignoreUnexpectedContent) { throw new TMInternalError(
                        "unexpected JAXBElement generic"); }
            }
            else {
                s_log.warn("unexpected content in response");
            }
        }
        if (rowset == null) { throw new TMInternalError("no rowset specified"); }

        String columnName = null;
        int columnPos = 0;
        ArrayList<ColumnMetadata> columns = new ArrayList<ColumnMetadata>();
        ColumnType columnType;
        CollectionRow row;
        CollectionValue value = null;
        CollectionFactory factory = new CollectionFactory(new Properties(),
                new ArrayList<String>(), CollectionResult.COLLECTION_TYPE.valueOf(getStringProperty(entry,
                        "collectionType")));
        CollectionResult rows = factory.newTableCollectionResult();

        String metricName = rowset.getMETRICNAME();
        if (metricName == null) throw new TMInternalError("no metric specified");
        
        Calendar collectionTimestamp = rowset.getCOLLECTIONTIMESTAMP();

        TMCollectionResult collectionResult = new TMCollectionResult(targetName,
                targetType, metricName, collectionTimestamp);

        row = factory.newCollectionRow();

        JaxbRowType exemplarRow = rowset.getROW();
        List<JaxbColumn> columnList = exemplarRow.getColumn();
        for (JaxbColumn cm : columnList) {
            columnName = cm.getNAME();

            // type information?
            if (columnName == null) {
                columnType = ColumnType.STRING;
            }
            else {
                columnType = typeMap.get(columnName);
                if (columnType == null) throw new TMInternalError(
                        "untyped column " + columnName);
                ColumnMetadata column = collectionResult.newColumnMetadata(
                        columnName, columnType);
                columns.add(column);
            }

            try {
                value = columnType.toCollectionValue(cm.getValue());
                row.addCollectionRowColumn(value);
            }
            catch (Exception x) {
                if (!isEmpty)
                    throw new TMInternalError("unable to cast "
                            + cm.getValue() + "" + columnType.name()
                            + " for "
                            + (columnName == null ? "<unnamed column>"
                                    : columnName), x);
            }

            columnPos++;
        }

        if (!isEmpty) {
            rows.addCollectionRow(row);
            for (JaxbROWCSV csv : rowset.getROWCSV()) {
                String[] values = CollectionResult.splitCSV(csv.getValue());
                if (values == null || values.length == 0) {
                    s_log.error("encoded row does not match; skipping CSV ["
                            + csv + "," + csv.getValue() + "]");
                }
                else {
                    if (values.length != columns.size()) {
                        s_log.debug("column count(" + columns.size()
                                + ") does not match value count("
                                + values.length + ")");
                    }
                    row = factory.newCollectionRow();
                    String sVal;
                    int colI = 0;
                    for (String s : values) {
                        try {
                            sVal = s;
                            if (columns.size() == 0) {
                                row.addCollectionRowColumn(ColumnType.STRING
                                        .toCollectionValue(sVal));
                            }
                            else if (colI < columns.size()) {
                                value = columns.get(colI).getType()
                                        .toCollectionValue(sVal);
                                row.addCollectionRowColumn(value);
                            }
                        }
                        catch (Exception x) {
                            s_log.error("unable to cast value " + s
                                    + " to type "
                                    + columns.get(colI).getType().name());
                            break;
                        }
                        colI++;
                    }
                    rows.addCollectionRow(row);
                }
            }
        }

        collectionResult.setContents(columns, rows);
        collectionResult.setTimestampColumn(timestampColumn);

        return collectionResult;
    }

    /**
     * Gets the entries of a JaxbList object through its list entries.
     * 
     * @param list
     *            a list
     * @return the list entries
     */
    public static List<Object> toList(JaxbList list)
    {
        List<Object> actual = new ArrayList<Object>();
        if (list != null) {
            Map<Integer, Object> positionedEntries = new TreeMap<Integer, Object>();
            int currPos = 0;
            for (JaxbListEntry entry : list.getListEntry()) {
                if (entry != null) {
                    List<Object> contents = entry.getContent();
                    if (contents.size() > 1) {
                        if (s_log.isDebugEnabled()) {
                            s_log.warn(
                                    "list entry content is not singular; ignoring",
                                    new Exception());
                        }
                        else {
                            s_log
                                    .warn("list entry content is not singular; ignoring");
                        }
                        continue;
                    }
                    Object obj = (contents.isEmpty() ? "" : contents.get(0));
                    String scalarType = entry.getScalarType();

                    // handle scalar java.lang.String objects
                    if (scalarType != null && (obj instanceof String)) {
                        if (isScalarTypeAllowed(scalarType)) {
                        	 try {
                                 obj = Class.forName(scalarType)
                                         .getConstructor(String.class).newInstance(
                                                 (String) obj);
                             }
                             catch (Exception x) {
                                 // an exception can be ignored here; the best we can
                                 // do is return the precise string value
                                 s_log.error("unable to construct type " + scalarType
                                         + " with a single java.lang.String argument");
                             }
                        } else {
                        	s_log.error("CxlUtils.toList Scalar type " + scalarType + " not allowed");
                        }
                    }

                    if (obj != null) {
                        if (positionedEntries != null
                                && entry.getPosition() != null) {
                            if (entry.getPosition().intValue() < 0) {
                                s_log.error("list position \""
                                        + entry.getPosition()
                                        + "\" is less than zero");
                                continue;
                            }
                            positionedEntries.put(entry.getPosition(), obj);
                        }
                        else {
                            positionedEntries.put(currPos++, obj);
                        }
                    }
                }
            }
            // location positions may not be continuous; expect new positions to
            // be filled in with data as is practical
            for (Integer pos : positionedEntries.keySet()) {
                while (pos.intValue() > actual.size())
                    actual.add(null);
                actual.add(positionedEntries.get(pos));
            }
        }
        return actual;
    }

    private static boolean isScalarTypeAllowed(String scalarType) {
    	boolean allowAllScalarTypes = Boolean.valueOf(System.getProperty(CLX_ALLOW_ALL_SCALAR_TYPES)).booleanValue();	
    	boolean allowed = allowAllScalarTypes || allowedScalarTypes.contains(scalarType);
    	return allowed;
        }
    
    private static boolean isScalarTypePkgAllowed(String scalarTypePkg) {
    	boolean allowed = false;
    	boolean allowAllScalarTypes = Boolean.valueOf(System.getProperty(CLX_ALLOW_ALL_SCALAR_TYPES)).booleanValue();	
    	if (!allowAllScalarTypes) {
    	Iterator iterator = allowedScalarTypePkgs.iterator();
    	while(iterator.hasNext()) {
    		  String s = (String) iterator.next();
    		  if (scalarTypePkg.startsWith(s)) {
    			  allowed = true;
    			  break;
    		    }
    		}
    	}
        else {
        	allowed = true;
        }
		return allowed;
	}

	/**
     * Converts a java list to a celtx list.
     * 
     * @param javaList
     *            a java list
     * @return the celtx list
     */
    public static JaxbList fromList(List<? extends Object> javaList)
    {
        ObjectFactory factory = new ObjectFactory();
        JaxbList jaxbList = factory.createJaxbList();
        JaxbListEntry objEntry;
        int objI = 0;

        Set<Class<?>> checked = new HashSet<Class<?>>();

        for (Object obj : javaList) {
            if (obj == null) {
                s_log.warn("null objects cannot be bound");
                continue;
            }

            Class<?> objClass = obj.getClass();
            if (!checked.contains(objClass)) {
                try {
                    // the type must be rebuildable from its string form
                    objClass.getConstructor(String.class);
                    checked.add(objClass);
                }
                catch (Exception x) {
                    s_log.warn("object of type " + objClass
                            + " cannot be unbound", x);
                    continue;
                }
            }

            objEntry = factory.createJaxbListEntry();
            objEntry.setPosition(objI++);
            objEntry.setScalarType(obj.getClass().getName());
            objEntry.getContent().add(obj.toString());
            jaxbList.getListEntry().add(objEntry);
        }

        return jaxbList;
    }

    /**
     * Encodes a target with properties.
     * 
     * @param target
     *            a target identifier
     * @param targetEntry
     *            (optional) an existing entry
     * @return the proposed entry
     */
    public static JaxbEntry encodeTarget(TargetID target, JaxbEntry targetEntry)
    {
        JaxbEntry jTargetEntry = null;
        if (target != null) {
            ObjectFactory factory = new ObjectFactory();
            if (targetEntry == null) {
                jTargetEntry = factory.createJaxbEntry();
            }
            else {
                jTargetEntry = targetEntry;
            }
            jTargetEntry.setScalarType(String.class.getName());
            jTargetEntry.getContent().add(target.getName());

            if (target.getTypeName() != null) {
                JaxbTMProperty property = factory.createJaxbTMProperty();
                property.setName(TARGET_TYPE);
                property.setValue(target.getTypeName());
                jTargetEntry.getContent().add(property);
            }
        }
        return jTargetEntry;
    }

    /**
     * Decodes a target with properties.
     * 
     * @param targetEntry
     *            an entry
     * @return the target identifier
     */
    public static TargetID decodeTarget(JaxbEntry targetEntry)
    {
        TargetID target = null;
        String targetName = null;
        String targetType = null;

        if (targetEntry != null
                && String.class.getName().equals(targetEntry.getScalarType())) {
            for (Object targetObj : targetEntry.getContent()) {
                if (targetObj instanceof JaxbTMProperty
                        && TARGET_TYPE
                                .equals(((JaxbTMProperty) targetObj).getName())) {
                    targetType = ((JaxbTMProperty) targetObj).getValue();
                }
                else {
                    targetName = targetObj.toString();
                }
            }
            target = TargetID.generateID(targetType, targetName);
        }
        return target;
    }

    /**
     * Encodes a metric property belong to a target with properties.
     * 
     * @param targetdp
     *            a target metric property identifier
     * @param targetEntry
     *            (optional) an existing entry
     * @return the proposed entry
     */
    public static JaxbEntry encodeTargetDPs(TargetDPsID targetdp,
            JaxbEntry targetEntry)
    {
        JaxbEntry jTargetEntry = null;

        if (targetdp != null) {
            ObjectFactory factory = new ObjectFactory();
            if (targetEntry == null) {
                jTargetEntry = factory.createJaxbEntry();
            }
            else {
                jTargetEntry = targetEntry;
            }
            jTargetEntry.setScalarType(String.class.getName());
            jTargetEntry.getContent().add(targetdp.getTargetName());

            if (targetdp.getTargetType() != null) {
                JaxbTMProperty property = factory.createJaxbTMProperty();
                property.setName(TARGET_TYPE);
                property.setValue(targetdp.getTargetType());
                jTargetEntry.getContent().add(property);
            }

            if (targetdp.getDpNames() != null) {
                JaxbTMProperty property = factory.createJaxbTMProperty();
                property.setName(PROP_NAMES);
                property.setValue(StringUtils.join(targetdp.getDpNames(), ","));
                jTargetEntry.getContent().add(property);
            }
        }
        return jTargetEntry;
    }

    /**
     * Decodes a metric property belong to target with properties
     * 
     * @param targetEntry
     *            an entry
     * @return the target metric property identifier
     */
    public static TargetDPsID decodeTargetDPs(JaxbEntry targetEntry)
    {
        TargetDPsID targetdp = null;
        String targetName = null;
        String targetType = null;
        List<String> dpNames = null;

        if (targetEntry != null
                && String.class.getName().equals(targetEntry.getScalarType())) {
            for (Object targetObj : targetEntry.getContent()) {
                if (targetObj instanceof JaxbTMProperty
                        && TARGET_TYPE
                                .equals(((JaxbTMProperty) targetObj).getName())) {
                    targetType = ((JaxbTMProperty) targetObj).getValue();
                }
                else if (targetObj instanceof JaxbTMProperty
                        && PROP_NAMES
                                .equals(((JaxbTMProperty) targetObj).getName())) {
                    dpNames = Arrays.asList(((JaxbTMProperty) targetObj)
                            .getValue().split(","));
                }
                else {
                    targetName = targetObj.toString();
                }
            }
            targetdp = TargetDPsID.generateID(TargetID.generateID(targetType,
                    targetName), dpNames);
        }
        return targetdp;
    }

    /**
     * Converts a celtx list of targets to a java list of targets.
     * 
     * @param jaxbTargetList
     *            the celtx list
     * @return a java list of targets
     */
    public static List<TargetID> toTargetList(JaxbList jaxbTargetList)
    {
        return toTargetList(jaxbTargetList, false);
    }

    /**
     * Converts a celtx list of targets to a java list of targets.
     * 
     * @param jaxbTargetList
     *            the celtx list
     * @param keepNulls
     *            keep null entries ('true')
     * @return a java list of targets
     */
    public static List<TargetID> toTargetList(JaxbList jaxbTargetList,
            boolean keepNulls)
    {
        List<TargetID> targetList = new LinkedList<TargetID>();
        TreeMap<Integer, TargetID> positionalTargets = new TreeMap<Integer, TargetID>();
        TargetID target;
        for (JaxbListEntry targetEntry : jaxbTargetList.getListEntry()) {
            target = decodeTarget(targetEntry);
            if (target == null && !keepNulls) continue;
            // add the target to positional structure;
            // we will generate a list once we have collected them all according
            // to position
            positionalTargets.put(targetEntry.getPosition(), target);
        }
        // create and return an ordered list of targets
        for (TargetID target2 : positionalTargets.values()) {
            targetList.add(target2);
        }
        return targetList;
    }

    /**
     * Converts a list of java targets to a celtx list of targets.
     * 
     * @param targetList
     *            a java list of targets
     * @return a celtx list of targets
     */
    public static JaxbList toJaxbList(List<TargetID> targetList)
    {
        ObjectFactory factory = new ObjectFactory();
        JaxbList jaxbTargetList = factory.createJaxbList();
        JaxbListEntry targetEntry;
        int tgtI = 0;
        for (TargetID target : targetList) {
            targetEntry = factory.createJaxbListEntry();
            encodeTarget(target, targetEntry);
            targetEntry.setPosition(tgtI++);
            jaxbTargetList.getListEntry().add(targetEntry);
        }
        return jaxbTargetList;
    }

    /**
     * Converts a celtx list of target's metric properties to a java list of
     * target's metric properties.
     * 
     * @param jaxbTargetDPsList
     *            the celtx list
     * @return a java list of target's metric properties
     */
    public static List<TargetDPsID> toTargetDPsList(JaxbList jaxbTargetDPsList)
    {
        List<TargetDPsID> targetDPsList = new LinkedList<TargetDPsID>();
        TreeMap<Integer, TargetDPsID> positionalTargetDPs = new TreeMap<Integer, TargetDPsID>();
        TargetDPsID targetdp;
        for (JaxbListEntry targetDPsEntry : jaxbTargetDPsList.getListEntry()) {
            targetdp = decodeTargetDPs(targetDPsEntry);
            if (targetdp != null) {
                positionalTargetDPs.put(targetDPsEntry.getPosition(), targetdp);
            }
        }
        for (TargetDPsID targetdp2 : positionalTargetDPs.values()) {
            targetDPsList.add(targetdp2);
        }
        return targetDPsList;
    }

    /**
     * Converts a list of java target's metric properties to a celtx list of
     * target's metric properties.
     * 
     * @param targetDPsList
     *            a java list of target's metric properties
     * @return a celtx list of target's metric properties
     */
    public static JaxbList tdpsToJaxbList(List<TargetDPsID> targetDPsList)
    {
        ObjectFactory factory = new ObjectFactory();
        JaxbList jaxbTargetDPsList = factory.createJaxbList();
        JaxbListEntry targetDPsEntry;
        int tgtI = 0;
        for (TargetDPsID targetdp : targetDPsList) {
            targetDPsEntry = factory.createJaxbListEntry();
            encodeTargetDPs(targetdp, targetDPsEntry);
            targetDPsEntry.setPosition(tgtI++);
            jaxbTargetDPsList.getListEntry().add(targetDPsEntry);
        }
        return jaxbTargetDPsList;
    }

    /**
     * Parses an XML schema document.
     * 
     * @param xml
     *            an XML schema document string
     * @return an XML schema document
     */
    public static XmlSchemaDocument parseXmlSchemaDocument(String xml)
    {
        XmlSchemaDocument document = null;
        if (xml == null) {
            s_log.error("xml == null");
        }
        else {
            int spacePos = xml.indexOf(' ');
            if (spacePos == -1) {
                s_log.error("unable to decompose document " + xml);
            }
            else {
                document = new XmlSchemaDocument(xml.substring(0, spacePos),
                        xml.substring(spacePos + 1));
            }
        }
        return document;
    }

    /**
     * Prints an XML schema tuple - tag and parameters - as a document.
     * 
     * @param document
     *            a schema-tag tuple
     * @return an xml document
     */
    public static String printXmlSchemaDocument(XmlSchemaDocument document)
    {
        StringBuffer xml = new StringBuffer();
        if (document == null) {throw new IllegalArgumentException(
                "document == null");}
        xml.append(document.getSchemaName()).append(' ').append(
                document.getContent());
        return xml.toString();
    }

    /**
     * Binds a scalar object to a celtx entry.
     * 
     * @param entry
     *            the entry we wish to bind the scalar to
     * @param value
     *            the object
     */
    public static void bindScalarValue(JaxbEntry entry, Object value)
    {
        if (value == null) {
            value = new Null();
        }
        entry.setScalarType(value.getClass().getName());
        List<Object> content = entry.getContent();
        content.add(value.getClass().isEnum() ? ((Enum<?>) value).name()
                : value.toString());
    }

    /**
     * Unbinds a scalar object from a celtx entry.
     * 
     * @param entry
     *            a celtx entry
     * @return an object that is a scalar type
     */
    public static Object unbindScalarValue(JaxbEntry entry)
    {
        Object value = null;
        Class<?> scalarType;
        List<Object> content = entry.getContent();
        if (content.size() == 1 && (value = content.get(0)) != null) {
            try {
                scalarType = Class.forName(entry.getScalarType(), false,
                        CxlUtils.class.getClassLoader());
                if (scalarType.isEnum()) {
                    Object e = Enum.valueOf(scalarType.asSubclass(Enum.class),
                            value.toString());
                    value = e;
                }
                else if (Null.class.equals(scalarType)) {
                    value = null; 
                } else {
                	if (isScalarTypeAllowed(entry.getScalarType()) || (isScalarTypePkgAllowed(entry.getScalarType()))) {
                    value = scalarType.getConstructor(String.class)
                            .newInstance(value.toString());
                } else {
                	s_log.error("CxlUtils.unbindScalarValue Scalar type " + entry.getScalarType() + " not allowed");
                }
                }
            }
            catch (Exception x) {
                throw new IllegalStateException(
                        "unable to instantiate value " + value);
            }
        }
        return value;
    }

    /**
     * Binds a Java exception to a list of causes, or cause chain. The proposed
     * exception is of type <code>TMExchangeException</code>. The first cause
     * must be one of the instantiable subclasses of
     * <code>TMExchageException</code>. This exception may contain a cause.
     * Subsequent causes are of type <code>ProxyException</code>.
     * 
     * @param exception
     *            an exception
     * @return a list of causes represented by JAXB list entries
     */
    public static JaxbList bindException(TMExchangeException exception)
    {
        if (exception == null) { throw new IllegalArgumentException(
                "exception == null"); }

        ObjectFactory factory = getObjectFactory();
        JaxbList causeChain = factory.createJaxbList();
        JaxbListEntry topEntry = factory.createJaxbListEntry();

        int position = 0;
        topEntry.setPosition(position++);

        JaxbTMProperty classNameProperty = factory.createJaxbTMProperty();
        classNameProperty.setName("exceptionClassName");
        classNameProperty.setValue(exception.getClass().getName());
        topEntry.getContent().add(classNameProperty);

        topEntry.getContent().add(
                factory.createJaxbEntryMap(CxlUtils.bind(exception)));

        causeChain.getListEntry().add(topEntry);

        Throwable cause = exception.getCause();
        while (cause != null) {
            JaxbListEntry nextCauseEntry = bindCause(cause);
            nextCauseEntry.setPosition(position++);
            causeChain.getListEntry().add(nextCauseEntry);

            cause = cause.getCause();
        }

        return causeChain;
    }

    /**
     * Unbinds a Java exception from a a cause list, or cause chain.
     * 
     * @param causeChain
     *            a list of <code>JaxbListEntry</code> causes
     * @return an exception of the first cause's type that contains all the
     *         causes
     */
    public static TMExchangeException unbindException(JaxbList causeChain)
    {
        if (causeChain == null) { throw new IllegalArgumentException(
                "causeChain == null"); }

        List<JaxbListEntry> causeEntries = causeChain.getListEntry();
        if (causeEntries.isEmpty()) { throw new IllegalArgumentException(
                "causeChain.isEmpty()"); }

        TMExchangeException exception = null;

        int position = 0;
        JaxbListEntry topEntry = causeEntries.get(position++);
        String exceptionClassName = null;
        JaxbMap boundException = null;

        for (Object o : topEntry.getContent()) {
            if (o instanceof JaxbTMProperty) {
                JaxbTMProperty classNameProperty = (JaxbTMProperty) o;
                if ("exceptionClassName"
                        .equals(classNameProperty.getName())) {
                    exceptionClassName = classNameProperty.getValue();
                }
            }
            else if (o instanceof JAXBElement<?>) {
                Object xo = ((JAXBElement<?>) o).getValue();
                if (xo instanceof JaxbMap) {
                    boundException = (JaxbMap) xo;
                }
            }
        }

        Throwable consequence;
        try {
            exception = Class.forName(exceptionClassName, false,
                    CxlUtils.class.getClassLoader())
                    .asSubclass(TMExchangeException.class)
                    .newInstance();
            CxlUtils.unbind(boundException, exception);
            consequence = exception;
        }
        catch (Exception x) {
            throw new IllegalStateException(String.format(
                    "unable to construct a %s", exceptionClassName), x);
        }

        while (position < causeEntries.size()) {
            JaxbListEntry causeEntry = causeEntries.get(position);
            ProxyException cause = unbindCause(causeEntry);
            consequence.initCause(cause);
            consequence = cause;

            position++;
        }

        return exception;
    }

    /**
     * Encodes illegal xml character codes in a string.
     * 
     * @param original
     *            the original string
     * @return an encoded string
     */
    public static String encodeIllegalXMLCharacaters(String original)
    {
        if (original == null) { return null; }
        StringBuffer encoded = new StringBuffer();

        char oChar;
        int oIdx = 0;
        int oLen = original.length();

        while (oIdx < oLen) {
            oChar = original.charAt(oIdx);
            // always escape the escape character
            if (0x5c == oChar) {
                encoded.append(oChar).append(oChar);
            }
            else if (StringUtils.isPrintableChar(oChar)
                    && oChar != UNPAIRED_SURROGATE_1
                    && oChar != UNPAIRED_SURROGATE_2) {
                encoded.append(oChar);
            }
            else {
                encoded.append(String.format(INVALID_XML_CHARACTER_FORMAT,
                        (int) oChar));
            }
            oIdx++;
        }

        return encoded.toString();
    }

    /**
     * Decodes illegal XML character codes in a string.
     * 
     * @param encoded
     *            the encoded string
     * @return the original string
     */
    public static String decodeIllegalXMLCharacters(String encoded)
    {
        if (encoded == null) { return null; }
        StringBuffer original = new StringBuffer();

        char oChar, oNextChar;
        int oIdx = 0;
        int oLen = encoded.length();

        while (oIdx < oLen) {
            oChar = encoded.charAt(oIdx);
            if (0x5c == oChar) {
                if (oIdx == oLen - 1) { throw new TMInternalError(
                        TMInternalError.Tier.AGENT,
                        "bad encoding: lone escape character"); }
                oNextChar = encoded.charAt(oIdx + 1);
                if (0x5c == oNextChar) {
                    oIdx++;
                    original.append(oChar);
                }
                else if ('x' == oNextChar) {
                    if (oIdx + 5 >= oLen) { throw new TMInternalError(
                            TMInternalError.Tier.AGENT,
                            "bad encoding: incomplete character encoding"); }
                    String hex = encoded.substring(oIdx + 2, oIdx + 6);
                    try {
                        char actual = (char) Integer.parseInt(hex, 16);
                        original.append(actual);
                        oIdx += 5;
                    }
                    catch (NumberFormatException nfx) {
                        throw new TMInternalError(
                                TMInternalError.Tier.AGENT,
                                "bad encoding: illegal hexadecimal value ["
                                        + hex + "]");
                    }
                }
                else {
                    throw new TMInternalError(TMInternalError.Tier.AGENT,
                            "bad encoding: unknown escape sequence");
                }
            }
            else {
                original.append(oChar);
            }

            oIdx++;
        }

        return original.toString();
    }

    /**
     * @param cleartext
     *            the cleartext payload
     * @param key
     *            the encryption key
     * @return a ciphertext byte array
     */
    public static byte[] encryptPayload(byte[] cleartext, byte[] key)
    {
        byte[] ciphertext = new Crypt().encryptAsByteArray(cleartext, key);
        return ciphertext;
    }

    /**
     * @param ciphertext
     *            the ciphertext payload
     * @param key
     *            the decryption key
     * @return a cleartext byte array
     */
    public static byte[] decryptPayload(byte[] ciphertext, byte[] key)
    {
        byte[] cleartext = new Crypt().decryptAsByteArray(ciphertext, key);
        return cleartext;
    }

    /**
     * A placeholder for the representation of a null object.
     * 
     */
    static class Null
    {
        public Null() {}

        public Null(String ignored) {}

        @Override
        public String toString()
        {
            return "";
        }
    }

    /**
     * Finds a property in an entry by name.
     * 
     * @param entry
     *            an entry
     * @param name
     *            the name of a property
     * @return the first encountered property with the given name
     */
    private static JaxbTMProperty findPropertyByName(JaxbEntry entry,
            String name)
    {
        JaxbTMProperty prop = null;
        List<Object> children = entry.getContent();
        for (Object childObj : children) {
            if (!(childObj instanceof JaxbTMProperty)) continue;
            prop = (JaxbTMProperty) childObj; // return the first prop in the
            // event of ambiguity
            if (!name.equals(prop.getName())) {
                prop = null;
            }
            else {
                break;
            }
        }
        return prop;
    }

    /**
     * Binds an object to a map of JaxbMapEntry values.
     * 
     * @param bindable
     *            a Java object that contains methods with bindable annotations
     * @param methods
     *            the methods of the Java object bindable
     * @return an JAXB object that contains map entries of a bound value for
     *         each getter
     */
    private static JaxbMap bindToJaxbMap(Object bindable, Method[] methods)
    {
        ObjectFactory factory = new ObjectFactory();
        JaxbMap m = factory.createJaxbMap();
        for (Method method : methods) {
            Bindable note = method
                    .getAnnotation(Bindable.class);
            if (note != null) {
                if ((!note.namespace().equals(""))
                        && method.getParameterTypes().length == 0) {
                    bindNamespaceValues(m, note.namespace(), bindable, method);
                }
                else if (method.getName().startsWith("get")
                        && method.getParameterTypes().length == 0) {
                    bindValue(m, null, bindable, method, new Object[0], note
                            .optional());
                }
            }
        }
        return m;
    }

    /**
     * Binds a value to a map entry in an object.
     * 
     * @param map
     *            a map object that contains an ordered set of entries
     * @param namespace
     *            an optional name space hint
     * @param bindable
     *            a Java object that contains the bindable field that we're
     *            interested in
     * @param getter
     *            the getter mehtod
     * @param args
     *            the getter method's arguments
     * @param optional
     *            an indication that the field is optional or that it is
     *            required
     */
    private static void bindValue(JaxbMap map, String namespace,
            Object bindable, Method getter, Object[] args, boolean optional)
    {
        Object v;
        try {
            v = getter.invoke(bindable, args);
        }
        catch (Exception x) {
            throw new IllegalStateException("get method is not accessible");
        }
        String attributeName;
        if (namespace != null && args.length != 0) {
            attributeName = new StringBuffer(namespace).append(':').append(
                    args[0]).toString();
        }
        else {
            attributeName = uncapitalize(getter.getName().substring(3));
        }

        if (optional || v != null) {
            ObjectFactory factory = new ObjectFactory();
            JaxbMapEntry attr = factory.createJaxbMapEntry();
            attr.setKey(attributeName.toString());
            if (v == null) {
                attr.setScalarType(Null.class.getName());
            }
            else {
                attr.setScalarType(v.getClass().getName());
                List<Object> content = attr.getContent();
                // if the object is bindable, get its fields and build a map
                // object;
                // do not use its toString() method
                if (v.getClass().getAnnotation(Bindable.class) != null) {
                    JaxbMap attrMap = bind(v);
                    content.add(factory.createJaxbEntryMap(attrMap));
                }
                else {
                    content.add(v.getClass().isEnum() ? ((Enum<?>) v).name()
                            : v.toString());
                }
            }
            map.getMapEntry().add(attr);
        }
        else {
            throw new IllegalStateException(String.format("non-optional "
                    + "attribute %s of %s instance is null", attributeName,
                    bindable.getClass()));
        }
    }

    /**
     * Binds namespaced fields to a map.
     * 
     * @param map
     *            a map object
     * @param namespace
     *            the name of a namespace
     * @param bindable
     *            the bindable object
     * @param nameGetter
     *            a method that gets the name space values
     */
    private static void bindNamespaceValues(JaxbMap map, String namespace,
            Object bindable, Method nameGetter)
    {
        try {
            Object namesObj = nameGetter.invoke(bindable);
            if (namesObj instanceof Collection) {
                Collection<Object> names = (Collection<Object>) namesObj;
                Method getter = bindable.getClass().getMethod(
                        "get" + capitalize(namespace), String.class);
                if (getter != null) {
                    for (Object name : names) {
                        bindValue(map, namespace, bindable, getter,
                                new Object[] { name }, true);
                    }
                }
            }
        }
        catch (Exception x) {
            throw new IllegalStateException("Namespace \"" + namespace
                    + "\" has no getter.");
        }
    }

    /**
     * Binds an exception cause.
     * 
     * @param cause
     *            an exception cause
     * @return a bound list entry structure
     */
    private static JaxbListEntry bindCause(Throwable cause)
    {
        assert cause != null;

        ObjectFactory factory = getObjectFactory();
        JaxbListEntry causeEntry = factory.createJaxbListEntry();

        causeEntry.setScalarType(cause.getClass().getName());
        String message = cause.getMessage();
        if (StringUtils.isEmpty(message)) {
            message = "[no message]";
        }
        causeEntry.getContent().add(message);

        return causeEntry;
    }

    /**
     * Binds values from a map to an object.
     * 
     * @param map
     *            a map object that contains an ordered list of entries
     * @param bindable
     *            a bindable object
     * @param methods
     *            the object's methods
     */
    private static void unbindFromJaxbMap(JaxbMap map, Object bindable,
            Method[] methods)
    {
        Class<?>[] paramTypes;
        for (Method method : methods) {
            Bindable note = method.getAnnotation(Bindable.class);
            if (note != null) {
                String methodName = method.getName();
                paramTypes = method.getParameterTypes();

                if (methodName.startsWith("set")) {
                    List<JaxbMapEntry> attrs = new ArrayList<JaxbMapEntry>();
                    String namespace = null;
                    String attributeName = null;
                    Class<?> attributeType = null;

                    if (paramTypes.length == 1) {
                        attributeName = uncapitalize(methodName.substring(3));
                        attributeType = paramTypes[0];
                        // obtain a bound attribute from the entry set
                        JaxbMapEntry attrMapEntry = null;
                        attrMapEntry = findJaxbMapEntry(map, attributeName,
                                attributeType);
                        if (attrMapEntry != null) {
                        	String scalarType = attrMapEntry.getScalarType();
                        	if (isScalarTypeAllowed(scalarType) || isScalarTypePkgAllowed(scalarType)) {
                                try {
                                    // narrow the attribute type to the bound
                                    // scalar type
                                    attributeType = Class.forName(attrMapEntry.getScalarType());
                                }
                                catch (ClassNotFoundException x) {
                                    s_log.debug("unable to reduce to specific type "
                                            + attrMapEntry.getScalarType() + ": " + x.toString());
                                    
                                }
                                attrs.add(attrMapEntry);
                            } else {
                                 s_log.error("CxlUtils.unbindFromJaxbMap Scalar type " + scalarType + " not allowed");
                            }
                        }
                    }
                    else if (paramTypes.length == 2) {
                        namespace = uncapitalize(methodName.substring(3));
                        attributeType = paramTypes[1];
                        attrs.addAll(findJaxbMapEntries(map, namespace,
                                attributeType));
                    }
                    else {
                        s_log.warn("no setter found for method \"" + methodName
                                + "\"");
                    }

                    for (JaxbMapEntry attr : attrs) {
                        if (!(note.optional()) && attr == null
                                && namespace == null)
                            throw new IllegalStateException("non-optional attribute " + attributeName + " is null");
                        if (attr == null)
                            continue;
                        List<Object> content = attr.getContent();
                        Object[] args = null;
                        if (content.size() > 1) throw new IllegalStateException(
                                "contents have multiple values");
                        if (!(note.optional()) && content.size() == 0
                                && namespace == null) {
                            // required attribute
                            assert attributeType.equals(String.class);
                            args = new Object[] { "" };
                        }
                        else if (content.size() == 1) {
                            Object v;
                            if (namespace == null) {
                                if ((v = content.get(0)) != null) {
                                    if (!(attributeType.equals(String.class))) {
                                        try {
                                            if (v instanceof JAXBElement<?>
                                                    && attributeType
                                                            .getAnnotation(Bindable.class) != null) {
                                                Object bObj = attributeType
                                                        .getConstructor()
                                                        .newInstance();
                                                JaxbMap bMap = (JaxbMap) ((JAXBElement<?>) v)
                                                        .getValue();
                                                CxlUtils.unbind(bMap, bObj);
                                                v = bObj;
                                            }
                                            else if (attributeType.isEnum()) {
                                                Object e = Enum.valueOf(
                                                        attributeType
                                                                .asSubclass(Enum.class),
                                                        v.toString());
                                                v = e;
                                            }
                                            else {
                                                v = attributeType.getConstructor(
                                                        String.class)
                                                        .newInstance(
                                                                v.toString());
                                            }
                                        }
                                        catch (Exception x) {
                                            throw new IllegalStateException(
                                                    "unable to instantiate value "
                                                            + v + " for attribute "
                                                            + attributeName);
                                        }
                                    }
                                    else {
                                        v = v.toString();
                                    }
                                }
                                args = new Object[] { v };
                            }
                            else {
                                try {
                                    method = bindable.getClass().getMethod(
                                            "set" + capitalize(namespace),
                                            String.class, attributeType);
                                    String key = attr.getKey();
                                    String propertyName = (key
                                            .startsWith(namespace + ":") ? key
                                            .substring(namespace.length() + 1)
                                            : "");
                                    v = attr.getContent().get(0);
                                    if (v instanceof JAXBElement<?>) {
                                        if (attributeType.getAnnotation(Bindable.class) != null) {
                                            Object bObj = null;
                                            try {
                                                bObj = attributeType
                                                        .getConstructor()
                                                        .newInstance();
                                            }
                                            catch (Exception x) {
                                                throw new IllegalStateException(
                                                        "unable to build default binable "
                                                                + attributeType
                                                                        .getName()
                                                                + " (missing public empty constructor perhaps?)");
                                            }
                                            JaxbMap bMap = (JaxbMap) ((JAXBElement<?>) v)
                                                    .getValue();
                                            CxlUtils.unbind(bMap, bObj);
                                            v = bObj;
                                        }
                                        else {
                                            s_log
                                                    .error("unable to unbind JAXBElement to non-bindable "
                                                            + "attribute type "
                                                            + attributeType
                                                                    .getName());
                                        }
                                    }
                                    else if (v instanceof String) {
                                        // casting from string to type
                                        String scalarType = attr
                                                .getScalarType();
                                        if (scalarType != null
                                                && !String.class.getName()
                                                        .equals(scalarType)) {
                                            if (isScalarTypeAllowed(scalarType) || (isScalarTypePkgAllowed(scalarType))) {
                                                try {
                                                    v = Class.forName(
                                                            scalarType)
                                                            .getConstructor(
                                                                    String.class)
                                                            .newInstance(
                                                                    (String) v);
                                                }
                                                catch (Exception x) {
                                                    s_log
                                                            .error("unable to 'cast' "
                                                                    + v
                                                                    + " to type "
                                                                    + scalarType
                                                                    + " (using String constructor)");
                                                }
                                            } else {
                                                 s_log.error("CxlUtils.unbindFromJaxbMap Scalar type " + scalarType + " not allowed");
                                            }
                                        }
                                    }
                                    args = new Object[] { propertyName, v };
                                }
                                catch (NoSuchMethodException x) {
                                    throw new IllegalStateException(
                                            "set method unavailable");
                                }
                            }
                        }
                        else {
                            assert note.optional() || namespace != null : "we expected this method to be optional, or we really did find an attribute, but partially typed";
                        }
                        if (args != null) {
                            try {
                                method.invoke(bindable, args);
                            }
                            catch (Exception x) {
                                throw new IllegalStateException(
                                        "unable to set attribute "
                                                + attributeName + " value "
                                                + args[0]);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Unbinds an exception cause.
     * 
     * @param causeEntry
     *            a cause entry
     * @return an unbound proxy exception
     */
    private static ProxyException unbindCause(JaxbListEntry causeEntry)
    {
        assert causeEntry != null;

        ProxyException cause = new ProxyException();
        cause.setExceptionClassName(causeEntry.getScalarType());
        cause.setExceptionMessage(causeEntry.getContent().get(0).toString());

        return cause;
    }

    /**
     * Finds an attribute in a map entries.
     * 
     * @param attrs
     *            the attributes
     * @param name
     *            the name of an attribute
     * @param type
     *            the attributed type of interest
     * @return the attribute of interest
     */
    public static JaxbMapEntry findJaxbMapEntry(JaxbMap attrs, String name,
            Class<?> type)
    {
        List<JaxbMapEntry> mapEntries = attrs.getMapEntry();
        for (JaxbMapEntry attr : mapEntries) {
        	String scalarType = attr.getScalarType();
        	if (isScalarTypeAllowed(scalarType) || (isScalarTypePkgAllowed(scalarType))) {
                try {
                    if (!name.equals(attr.getKey())) continue;
                    // we only perform this test when a type is specified
                    if (type.isPrimitive()) {
                        Class<?> nonPrimEquivalent = primToNonPrimMap.get(type);
                        // if no match, or object is not a member of the same
                        // class, then continue
                        if (nonPrimEquivalent == null
                                || !nonPrimEquivalent.isAssignableFrom(Class
                                        .forName(scalarType)))
                            continue;
                    }
                    else {
                        if (!type.isAssignableFrom(Class
                                .forName(scalarType)))
                            continue;
                    }
                    return attr;
                }
                catch (ClassNotFoundException cnfx) {}
            } else {
            	s_log.error("CxlUtils.findJaxbMapEntry Scalar type " + scalarType + " not allowed");
            	}  
        }
        return null;
    }

    /**
     * Gets an internal date representation from an external date value.
     * 
     * @param value
     *            the external date value
     * @return a string representation of a date
     */
    private static String toDateRepresentation(Date value)
    {
        String s;
        synchronized (INTERNAL_DATE_FORMAT) {
            s = INTERNAL_DATE_FORMAT.format(value);
        }
        return s;
    }

    /**
     * Parses the external date value from an internal representation.
     * 
     * @param representation
     *            the representation of the date
     * @return the external date value
     */
    private static Date fromDateRepresentation(String representation)
    {
        Date value = null;
        try {
            synchronized (INTERNAL_DATE_FORMAT) {
                value = INTERNAL_DATE_FORMAT.parse(representation);
            }
        }
        catch (ParseException x) {
            s_log.error("unable to parse internal date representation: [" + representation
                    + "]; " + x.getMessage());
        }
        return value;
    }

    /** Map of primitive classes to Object equivalents */
    private static final Map<Class, Class> primToNonPrimMap;

    static {
        primToNonPrimMap = new HashMap<Class, Class>();
        primToNonPrimMap.put(int.class, Integer.class);
        primToNonPrimMap.put(long.class, Long.class);
        primToNonPrimMap.put(float.class, Float.class);
        primToNonPrimMap.put(double.class, Double.class);
    }

    private static Collection<JaxbMapEntry> findJaxbMapEntries(JaxbMap attrs,
            String namespace, Class<?> type)
    {
        List<JaxbMapEntry> entries = new ArrayList<JaxbMapEntry>();
        List<JaxbMapEntry> mapEntries = attrs.getMapEntry();
        for (JaxbMapEntry attr : mapEntries) {
        	String scalarType = attr.getScalarType();
        	if (isScalarTypeAllowed(scalarType) || (isScalarTypePkgAllowed(scalarType))) {
            try {
                if (attr.getKey().startsWith(namespace + ":")
                        && type.isAssignableFrom(Class
                                .forName(attr.getScalarType()))) {
                    entries.add(attr);
                }
            }
            catch (ClassNotFoundException cnfx) {
                throw new TMInternalError(TMInternalError.Tier.AGENT,
                        "object of type " + attr.getScalarType()
                                + " could not be unbound", cnfx);
            }
            } else {
            	s_log.error("CxlUtils.findJaxbMapEntries Scalar type " + scalarType + " not allowed");
            	}
        }
        return entries;
    }

    /**
     * Packs authentication scheme in a JaxbEntry structure
     * 
     * @param children
     *            list of children
     * @param factory
     *            JaxbObjectFactory
     * @param authScheme
     *            authentication scheme to be packed
     * @param pos
     *            position of authentication scheme in the list
     */
    public static void packAuthScheme(List<JaxbListEntry> children,
            ObjectFactory factory, TMAuthScheme authScheme, int pos)
    {
        JaxbListEntry child = factory.createJaxbListEntry(); // <EntryList/>
        child.setPosition(pos);
        JaxbMap authSchemeMap = bind(authScheme); // <EntryMap>
        setStringProperty(child, "authSchemeType", authScheme.getClass()
                .getName());
        List<Object> childContents = child.getContent();
        childContents.add(factory
                .createJaxbEntryMap(authSchemeMap));
        children.add(child);
    }

    /**
     * Unpacks authentication scheme from a JaxbEntry structure.
     * 
     * @param authSchemeMapElement
     *            authentication scheme map element
     * @param authSchemeProperties
     *            the authentication scheme properties
     * @return the unpacked authentication scheme
     */
    public static TMAuthScheme unpackAuthScheme(
            JAXBElement<?> authSchemeMapElement, JaxbEntry authSchemeProperties)
    {
        TMAuthScheme authScheme = null;
        JaxbMap authSchemeMap = (JaxbMap) authSchemeMapElement.getValue();

        String className = CxlUtils.getStringProperty(authSchemeProperties,
                "authSchemeType");
        try {
            Class<?> authSchemeClass = Class.forName(className, false,
                    CxlUtils.class.getClassLoader());
            if (TMAuthScheme.class.isAssignableFrom(authSchemeClass)) {
                authScheme = (TMAuthScheme) authSchemeClass.newInstance();
                CxlUtils.unbind(authSchemeMap, authScheme);
            }
        }
        catch (ClassNotFoundException cnfx) {
            s_log.error("AuthScheme class not found");
        }
        catch (InstantiationException ix) {
            s_log
                    .error("AuthScheme class does not have empty constructor");
        }
        catch (IllegalAccessException iax) {
            s_log
                    .error("AuthScheme class constructor is not public");
        }
        return authScheme;
    }
}
