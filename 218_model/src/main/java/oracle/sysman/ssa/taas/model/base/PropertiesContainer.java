package oracle.sysman.ssa.taas.model.base;

import java.sql.SQLException;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import oracle.jbo.Row;
import oracle.jbo.RowIterator;
import oracle.jbo.RowSet;
import oracle.sysman.emSDK.core.uifwk.model.domain.common.EMDate;

/**
 * Generalized class for storing object properties as rows
 *
 * Note: This class contains Oracle specific method used to convert row data to objects and vice versa.
 *
 */
public abstract class PropertiesContainer {

    /**
     * ConcurrentHashMap does not accept null keys or values, so setProperty removes the key
     * instead of storing null.
     */
    private Map<String, Object> m_properties = new ConcurrentHashMap<String, Object>();

    private static final String STRING_ARRAY_SEPERATOR = ",";

    public Long getLong(String name) {
        Object obj = m_properties.get(name);
        // A Long is returned as it is and a Number is narrowed with longValue; any other type
        // gives null, including a numeric string.
        if (obj instanceof Long)
            return (Long) m_properties.get(name);
        else if (obj instanceof oracle.jbo.domain.Number) {
            oracle.jbo.domain.Number number = (oracle.jbo.domain.Number) obj;
            return number.longValue();
        } else
            return null;
    }

    public String getString(String name) {
        if (m_properties.containsKey(name) && (m_properties.get(name) != null)) {
            // A non-String value under this name causes a ClassCastException.
            return (String) m_properties.get(name);
        }
        return null;
    }

    //Note: This method is Oracle specific method used to convert row data to objects
    public Date getDate(String name) {
        if (m_properties.containsKey(name) && (m_properties.get(name) != null)) {
            Object obj = m_properties.get(name);
            if (obj instanceof Date) {
                return (Date) obj;
            } else if (obj instanceof EMDate) {
                EMDate temp = (EMDate) obj;
                // EMDate is converted through its timestamp, so the millisecond value is kept.
                return new Date(temp.timestampValue().getTime());
            }

        }
        return null;
    }

    //Note: This method is Oracle specific method used to convert row data to objects
    public Boolean getBoolean(String name) {
        Object obj = m_properties.get(name);;
        if (obj instanceof Boolean)
            return (Boolean) obj;
        else if (obj instanceof oracle.jbo.domain.Number) {
            oracle.jbo.domain.Number number = (oracle.jbo.domain.Number) obj;
            return number.booleanValue();
        }
        return null;
    }

    //Note: This method is Oracle specific method used to convert row data to objects
    public Float getFloat(String name) {
        Object obj = m_properties.get(name);;
        if (obj instanceof Float)
            return (Float) obj;
        else if (obj instanceof oracle.jbo.domain.Number) {
            oracle.jbo.domain.Number number = (oracle.jbo.domain.Number) obj;
            return number.floatValue();
        }
        return null;
    }


    public void setProperty(String name, Object obj) {
        // A null value removes the key; this way getProperty returns null both for a missing key
        // and for a cleared one.
        if (obj == null) {
            if (m_properties.containsKey(name)) {
                m_properties.remove(name);
            }
        } else {
            m_properties.put(name, obj);
        }
    }

    public Object getProperty(String name) {
        if (m_properties.containsKey(name)) {
            return m_properties.get(name);
        }
        return null;
    }

    //Note: This method is Oracle specific method used to convert row data to objects and vice versa
    public boolean storeProperty(String name, IPropertyRow row) throws SQLException {

        //check if name exists in m_properties
        Object propValue = getProperty(name);
        // A name that is absent is not written, and false tells the caller the row was not filled
        // in.
        if (propValue == null) {
            return false;
        }

        row.setPropName(name);

        //convert object to specific column
        PropertyType pt = PropertyType.getValueType(propValue);

        // BLOB and CLOB values leave the row with only its name set, yet the method still returns
        // true.
        if (pt == PropertyType.BlobDomain || pt == PropertyType.ClobDomain) {    //not supported
            return true;
        }
        else if (pt == PropertyType.String){
            row.setPropType(new oracle.jbo.domain.Number(PropertyType.String.getValue()));
            row.setPropValueStr(propValue.toString());
        }
        else if (pt == PropertyType.Date) {
            if (propValue instanceof Date) {
                row.setPropType(new oracle.jbo.domain.Number(PropertyType.Date.getValue()));
                row.setPropValueDate(new EMDate((Date) propValue));
            } else if (propValue instanceof EMDate) {
                row.setPropType(new oracle.jbo.domain.Number(PropertyType.Date.getValue()));
                row.setPropValueDate((EMDate) propValue);
            }
        }
        else if (pt == PropertyType.Number) {
            row.setPropType(new oracle.jbo.domain.Number(PropertyType.Number.getValue()));
            // The java.lang.Number branch is tested before the jbo Number branch; a jbo Number
            // that is also a java.lang.Number is wrapped again in a new Number instead of being
            // passed through.
            if (propValue instanceof Number)
                row.setPropValueNumber(new oracle.jbo.domain.Number(propValue));
            else if (propValue instanceof Boolean) {
                final Boolean temp = (Boolean) propValue;
                // Booleans are stored as 1 for true and 0 for false; getBoolean reads them back
                // through Number.booleanValue.
                row.setPropValueNumber(new oracle.jbo.domain.Number(temp ? 1 : 0));
            } else if (propValue instanceof oracle.jbo.domain.Number) {
                row.setPropValueNumber((oracle.jbo.domain.Number) propValue);
            }
        }
        //default to String since we have the toString() method
        else {
            row.setPropType(new oracle.jbo.domain.Number(PropertyType.String.getValue()));
            row.setPropValueStr(propValue.toString());
        }

        return true;
    }

    //Note: This method is Oracle specific method used to convert row data to objects and vice versa
    public boolean loadProperty(IPropertyRow row) {
        boolean loaded = false;
        // The row needs a non-null type code, otherwise this throws a NullPointerException. An
        // unknown code returns false and the map is left unchanged.
        int typeValue = row.getPropType().intValue();
        // BLOB/CLOB rows are not loaded but count as handled
        if (typeValue == PropertyType.BlobDomain.getValue() || typeValue == PropertyType.ClobDomain.getValue())
            loaded = true;
        else if (typeValue == PropertyType.String.getValue()) {
            setProperty(row.getPropName(), row.getPropValueStr());
            loaded = true;
        } else if (typeValue == PropertyType.Date.getValue()) {
            setProperty(row.getPropName(), row.getPropValueDate());
            loaded = true;
        } else if (typeValue == PropertyType.Number.getValue()) {
            // Numbers come back as jbo Numbers, whatever type they had when stored; getLong and
            // getFloat convert them on read.
            setProperty(row.getPropName(), row.getPropValueNumber());
            loaded = true;
        }

        return loaded;
    }

    //Note: This method is Oracle specific method used to convert row data to objects
    public void loadProperties(RowIterator ri) {
        if (ri == null)
            return;

        while (ri.hasNext()) {
            Object obj = ri.next();
            // Rows that do not implement IPropertyRow are skipped; they do not cause an error.
            if (obj == null || (!(obj instanceof IPropertyRow)))
                continue;
            IPropertyRow row = (IPropertyRow) obj;

            loadProperty(row); // load a property
        }
    }

    /** A row set of property rows, as a view row's property accessor hands it. */
    public void loadProperties(RowSet rowSet) {
        loadProperties(rowSet instanceof RowIterator ? (RowIterator) rowSet : null);
    }

    //Note: This method is Oracle specific method used to convert row data to objects and vice versa
    public void storeProperties(RowIterator ri)  throws SQLException {
        if (ri == null)
            return;

        // Remove all non-BLOB/CLOB properties
        while (ri.hasNext()) {
            ri.next();
            final IPropertyRow currentRow = (IPropertyRow) ri.getCurrentRow();
            if (!currentRow.getPropType().equals(new oracle.jbo.domain.Number(PropertyType.BlobDomain.getValue())))
                if (!currentRow.getPropType().equals(new oracle.jbo.domain.Number(PropertyType.ClobDomain.getValue())))
                    ri.removeCurrentRow();
        }

        // Each map entry becomes one new row; BLOB and CLOB values are skipped, since
        // storeProperty does not write them and their existing rows are kept above.
        Iterator keys = getMap().keySet().iterator();
        while (keys.hasNext()) {
            String key = (String) keys.next();
            PropertyType pt = PropertyType.getValueType(getProperty(key));
            if (pt == PropertyType.BlobDomain || pt == PropertyType.ClobDomain)
                continue;
            IPropertyRow row = (IPropertyRow) ri.createRow();
            storeProperty(key, row);
            ri.insertRow((Row) row);
        }
    }

    public void clear() {
        m_properties.clear();
    }

    public Map getMap() {
        return m_properties;
    }

    /**
     * Values are joined with commas and no escaping, for example ["a","b"] becomes "a,b". An empty
     * or null list removes the property.
     */
    public void setStringArray(String name, List<String> array) {
        if (name == null || "".equals(name))
            return;

        if (array == null || array.size() == 0) {
            setProperty(name, null);
            return;
        }

        StringBuilder sb = new StringBuilder();
        boolean first = true;
        for (String value : array) {
            if (!first)
                sb.append(STRING_ARRAY_SEPERATOR);
            sb.append(value);
            first = false;
        }

        setProperty(name, sb.toString());
    }

    public List<String> getStringArray(String name) {
        if (name == null || "".equals(name))
            return null;

        String strTemp = getString(name);
        if (strTemp == null || "".equals(strTemp))
            return null;

        // A value that contains a comma splits into extra elements. The list is backed by a
        // fixed-size array, so add and remove throw UnsupportedOperationException.
        String[] values = strTemp.split(STRING_ARRAY_SEPERATOR);
        return Arrays.asList(values);

    }
}
