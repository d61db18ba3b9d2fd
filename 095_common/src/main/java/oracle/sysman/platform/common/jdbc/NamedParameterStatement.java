package oracle.sysman.platform.common.jdbc;

import java.math.BigDecimal;
import java.sql.Blob;
import java.sql.Clob;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A prepared statement whose SQL names its bind variables, as in {@code WHERE VIEW_ID = :id}.
 *
 * <p>The SQL is read the way Oracle reads it: a marker is a colon followed by a name (letters,
 * digits, {@code _}, {@code $}, {@code #}) or a plain {@code ?}; markers inside string literals
 * ({@code '...'}, {@code q'[...]'}), quoted identifiers and comments are not markers, and neither
 * is the {@code :=} of PL/SQL. Every marker is one parameter position, counted from 1 in the order
 * the markers appear, so a name used twice (for example {@code :freeText} in two LIKE conditions)
 * takes two positions and is bound at both. That is how the Oracle driver numbers the markers of a
 * SQL statement; it gives a name repeated in a PL/SQL block a single position, which this class
 * does not model.
 *
 * <p>It is used in two ways:
 * <ul>
 * <li>{@link #NamedParameterStatement(Connection, String)} prepares the SQL itself, with each
 * named marker turned into {@code ?}; the caller binds by name with the setters, runs
 * {@link #executeQuery()} and closes the statement ({@link #close()} or
 * {@code JDBCUtil.close(..., getStatement(), ...)}).</li>
 * <li>{@link #NamedParameterStatement(PreparedStatement, String, Map, List)} binds an already
 * prepared statement, as a {@code JdbcTemplate} {@code PreparedStatementSetter} does: the
 * template prepared the SQL as written, and the Oracle driver numbers its named markers by
 * position just as this class does. All binding happens in the constructor: each named marker
 * takes its value from the map, each {@code ?} the next value of the positional list (the
 * OFFSET and FETCH NEXT values of a paged query), and the caller only keeps the statement.</li>
 * </ul>
 *
 * <p>Oracle bind names are not case sensitive: the setters match names ignoring case, and a
 * marker's name is looked up in the map as written and, failing that, ignoring case. Map entries
 * that the SQL does not name are ignored, so a caller may keep one map for several optional
 * conditions. A named marker without a value, or a {@code ?} beyond the positional values, is a
 * {@link BindingParameterException}: Oracle would reject the unbound statement anyway, and
 * retrying cannot help.
 *
 * <p>Values are bound with the setter of their type; {@code null} is bound as a VARCHAR null. A
 * Collection or an array (other than byte[]) is bound as an Oracle collection whose type is the
 * one the SQL casts the marker to, {@code CAST(:name AS SMP_EMD_STRING_ARRAY)}; such a value at a
 * marker without that cast cannot be bound.
 */
public class NamedParameterStatement implements AutoCloseable
{
    /** " AS TYPE_NAME" right after a marker, as in CAST(:name AS SMP_EMD_INTEGER_ARRAY). */
    private static final Pattern CAST_TYPE = Pattern.compile("\\s*AS\\s+([A-Za-z][\\w$#.]*)", Pattern.CASE_INSENSITIVE);

    /** The statement the parameters are bound to. */
    private final PreparedStatement statement;

    /** The SQL with every named marker replaced by {@code ?}. */
    private final String parsedSql;

    /** One entry per marker, in SQL order: marker i (from 0) is parameter position i + 1. */
    private final List<Marker> markers;

    /** Parameter positions (from 1) of each name (upper case), in the order the name was first used. */
    private final Map<String, List<Integer>> indexesByName;

    /** Names not bound yet through the setters; checked before the statement runs. */
    private final Set<String> unboundNames;

    /**
     * Parses sql, prepares it on connection with every named marker turned into {@code ?}, and
     * waits for the values to be set by name.
     * @param connection connection to prepare the statement on
     * @param sql SQL with {@code :name} markers
     * @throws SQLException if the statement cannot be prepared
     */
    public NamedParameterStatement(Connection connection, String sql) throws SQLException
    {
        if (connection == null)
        {
            throw new IllegalArgumentException("connection must not be null");
        }
        Parsed parsed = parse(sql);
        this.parsedSql = parsed.sql;
        this.markers = parsed.markers;
        this.indexesByName = indexesByName(parsed.markers);
        this.unboundNames = new LinkedHashSet<>(indexesByName.keySet());
        this.statement = connection.prepareStatement(parsedSql);
    }

    /**
     * Binds a statement that was prepared with sql as written: each named marker gets the value
     * its name has in namedBindings, and each {@code ?} the next value of positionalBindings.
     * @param statement statement prepared with sql
     * @param sql the SQL the statement was prepared with
     * @param namedBindings values by marker name; may be null when the SQL names no marker
     * @param positionalBindings values of the {@code ?} markers in order (for example offset and
     *        limit); may be null when the SQL has no {@code ?}
     * @throws SQLException if the driver rejects a value
     * @throws BindingParameterException if a marker has no value
     */
    public NamedParameterStatement(PreparedStatement statement, String sql, Map<String, ?> namedBindings,
                                   List<?> positionalBindings) throws SQLException
    {
        if (statement == null)
        {
            throw new IllegalArgumentException("statement must not be null");
        }
        Parsed parsed = parse(sql);
        this.statement = statement;
        this.parsedSql = parsed.sql;
        this.markers = parsed.markers;
        this.indexesByName = indexesByName(parsed.markers);
        this.unboundNames = new LinkedHashSet<>();

        Map<String, String> keysByUpperName = new HashMap<>();
        if (namedBindings != null)
        {
            for (String key : namedBindings.keySet())
            {
                if (key != null)
                {
                    keysByUpperName.putIfAbsent(key.toUpperCase(Locale.ROOT), key);
                }
            }
        }

        int positional = 0;
        for (int i = 0; i < markers.size(); i++)
        {
            Marker marker = markers.get(i);
            int index = i + 1;
            if (marker.name == null)
            {
                if (positionalBindings == null || positional >= positionalBindings.size())
                {
                    throw new BindingParameterException("No value for positional parameter " + (positional + 1)
                            + " (parameter " + index + ") of: " + sql);
                }
                bind(index, marker, positionalBindings.get(positional++));
            }
            else
            {
                String key = null;
                if (namedBindings != null)
                {
                    key = namedBindings.containsKey(marker.name) ? marker.name
                            : keysByUpperName.get(marker.name.toUpperCase(Locale.ROOT));
                }
                if (key == null)
                {
                    throw new BindingParameterException("No value for parameter :" + marker.name + " (parameter "
                            + index + ") of: " + sql);
                }
                bind(index, marker, namedBindings.get(key));
            }
        }
    }

    /** @return the statement the parameters are bound to */
    public PreparedStatement getStatement()
    {
        return statement;
    }

    /** @return the SQL with each named marker replaced by {@code ?} */
    public String getParsedSql()
    {
        return parsedSql;
    }

    /**
     * @param name a marker name, matched ignoring case
     * @return the parameter positions (from 1) of the name, in SQL order
     * @throws BindingParameterException if the SQL has no such marker
     */
    public List<Integer> getIndexes(String name)
    {
        return Collections.unmodifiableList(indexesByName.get(resolve(name)));
    }

    /** Binds value at every position of name. */
    public void setObject(String name, Object value) throws SQLException
    {
        String resolved = resolve(name);
        for (int index : indexesByName.get(resolved))
        {
            bind(index, markers.get(index - 1), value);
        }
        unboundNames.remove(resolved);
    }

    /** Binds value (SQL NULL for null) at every position of name. */
    public void setString(String name, String value) throws SQLException
    {
        setObject(name, value);
    }

    /** Binds value (SQL NULL for null) at every position of name. */
    public void setInt(String name, Integer value) throws SQLException
    {
        setTyped(name, value, Types.INTEGER);
    }

    /** Binds value (SQL NULL for null) at every position of name. */
    public void setLong(String name, Long value) throws SQLException
    {
        setTyped(name, value, Types.BIGINT);
    }

    /** Binds value (SQL NULL for null) at every position of name. */
    public void setTimestamp(String name, Timestamp value) throws SQLException
    {
        setTyped(name, value, Types.TIMESTAMP);
    }

    /** Binds SQL NULL of the given java.sql.Types type at every position of name. */
    public void setNull(String name, int sqlType) throws SQLException
    {
        String resolved = resolve(name);
        for (int index : indexesByName.get(resolved))
        {
            statement.setNull(index, sqlType);
        }
        unboundNames.remove(resolved);
    }

    /**
     * Runs the query.
     * @throws BindingParameterException if a name was never set
     */
    public ResultSet executeQuery() throws SQLException
    {
        checkAllBound();
        return statement.executeQuery();
    }

    /**
     * Runs the statement.
     * @throws BindingParameterException if a name was never set
     */
    public boolean execute() throws SQLException
    {
        checkAllBound();
        return statement.execute();
    }

    /**
     * Runs the update.
     * @throws BindingParameterException if a name was never set
     */
    public int executeUpdate() throws SQLException
    {
        checkAllBound();
        return statement.executeUpdate();
    }

    /** Closes the statement. */
    @Override
    public void close() throws SQLException
    {
        statement.close();
    }

    private void setTyped(String name, Object value, int sqlType) throws SQLException
    {
        if (value == null)
        {
            setNull(name, sqlType);
        }
        else
        {
            setObject(name, value);
        }
    }

    private void checkAllBound()
    {
        if (!unboundNames.isEmpty())
        {
            throw new BindingParameterException("No value set for parameter(s) :" + String.join(", :", unboundNames)
                    + " of: " + parsedSql);
        }
    }

    /** The key of name in indexesByName: names are matched ignoring case, as Oracle does. */
    private String resolve(String name)
    {
        String key = name == null ? null : name.toUpperCase(Locale.ROOT);
        if (key == null || !indexesByName.containsKey(key))
        {
            throw new BindingParameterException("The SQL has no parameter :" + name + ": " + parsedSql);
        }
        return key;
    }

    /** Binds value at index with the setter of its type. */
    private void bind(int index, Marker marker, Object value) throws SQLException
    {
        if (value == null)
        {
            statement.setNull(index, Types.VARCHAR);
        }
        else if (value instanceof String)
        {
            statement.setString(index, (String) value);
        }
        else if (value instanceof Integer || value instanceof Short || value instanceof Byte)
        {
            statement.setInt(index, ((Number) value).intValue());
        }
        else if (value instanceof Long)
        {
            statement.setLong(index, (Long) value);
        }
        else if (value instanceof Double)
        {
            statement.setDouble(index, (Double) value);
        }
        else if (value instanceof Float)
        {
            statement.setFloat(index, (Float) value);
        }
        else if (value instanceof BigDecimal)
        {
            statement.setBigDecimal(index, (BigDecimal) value);
        }
        else if (value instanceof Timestamp)
        {
            statement.setTimestamp(index, (Timestamp) value);
        }
        else if (value instanceof java.sql.Date)
        {
            statement.setDate(index, (java.sql.Date) value);
        }
        else if (value instanceof java.sql.Time)
        {
            statement.setTime(index, (java.sql.Time) value);
        }
        else if (value instanceof java.util.Date)
        {
            statement.setTimestamp(index, new Timestamp(((java.util.Date) value).getTime()));
        }
        else if (value instanceof Character || value instanceof Enum)
        {
            statement.setString(index, value instanceof Enum ? ((Enum<?>) value).name() : value.toString());
        }
        else if (value instanceof byte[])
        {
            statement.setBytes(index, (byte[]) value);
        }
        else if (value instanceof Clob)
        {
            statement.setClob(index, (Clob) value);
        }
        else if (value instanceof Blob)
        {
            statement.setBlob(index, (Blob) value);
        }
        else if (value instanceof java.sql.Array)
        {
            statement.setArray(index, (java.sql.Array) value);
        }
        else if (value instanceof Collection || value.getClass().isArray())
        {
            if (marker.collectionType == null)
            {
                throw new BindingParameterException("Parameter " + describe(index, marker)
                        + " has a collection value, but the SQL does not cast it to a collection type"
                        + " (CAST(:name AS TYPE_NAME))");
            }
            Object[] data = toArray(value);
            statement.setArray(index, JDBCUtil.getArray(statement.getConnection(), marker.collectionType, data));
        }
        else
        {
            statement.setObject(index, value);
        }
    }

    /** The elements of a Collection or of an array, primitive ones boxed. */
    private static Object[] toArray(Object value)
    {
        if (value instanceof Collection)
        {
            return ((Collection<?>) value).toArray();
        }
        if (value instanceof Object[])
        {
            return (Object[]) value;
        }
        Object[] data = new Object[java.lang.reflect.Array.getLength(value)];
        for (int i = 0; i < data.length; i++)
        {
            data[i] = java.lang.reflect.Array.get(value, i);
        }
        return data;
    }

    private static String describe(int index, Marker marker)
    {
        return (marker.name == null ? "?" : ":" + marker.name) + " (parameter " + index + ")";
    }

    private static Map<String, List<Integer>> indexesByName(List<Marker> markers)
    {
        Map<String, List<Integer>> indexes = new LinkedHashMap<>();
        for (int i = 0; i < markers.size(); i++)
        {
            String name = markers.get(i).name;
            if (name != null)
            {
                indexes.computeIfAbsent(name.toUpperCase(Locale.ROOT), k -> new ArrayList<>()).add(i + 1);
            }
        }
        return indexes;
    }

    /** One bind marker: a name, or null for {@code ?}; with the collection type it is cast to. */
    private static final class Marker
    {
        final String name;
        final String collectionType;

        Marker(String name, String collectionType)
        {
            this.name = name;
            this.collectionType = collectionType;
        }
    }

    private static final class Parsed
    {
        final String sql;
        final List<Marker> markers;

        Parsed(String sql, List<Marker> markers)
        {
            this.sql = sql;
            this.markers = markers;
        }
    }

    /**
     * Finds the markers of sql and returns it with each named marker turned into {@code ?}.
     * Literals, quoted identifiers and comments are copied unchanged.
     */
    private static Parsed parse(String sql)
    {
        if (sql == null)
        {
            throw new IllegalArgumentException("sql must not be null");
        }
        StringBuilder out = new StringBuilder(sql.length());
        List<Marker> markers = new ArrayList<>();
        int length = sql.length();
        int i = 0;
        while (i < length)
        {
            char c = sql.charAt(i);
            int end;
            if (c == '\'')
            {
                end = endOfLiteral(sql, i);
            }
            else if ((c == 'q' || c == 'Q') && i + 2 < length && sql.charAt(i + 1) == '\''
                    && (i == 0 || !isNamePart(sql.charAt(i - 1)) || isNationalPrefix(sql, i - 1)))
            {
                end = endOfQuotedLiteral(sql, i);
            }
            else if (c == '"')
            {
                int close = sql.indexOf('"', i + 1);
                end = close < 0 ? length : close + 1;
            }
            else if (c == '-' && i + 1 < length && sql.charAt(i + 1) == '-')
            {
                int newline = sql.indexOf('\n', i);
                end = newline < 0 ? length : newline;
            }
            else if (c == '/' && i + 1 < length && sql.charAt(i + 1) == '*')
            {
                int close = sql.indexOf("*/", i + 2);
                end = close < 0 ? length : close + 2;
            }
            else if (c == '?')
            {
                markers.add(new Marker(null, null));
                out.append('?');
                i++;
                continue;
            }
            else if (c == ':' && i + 1 < length && isNameStart(sql.charAt(i + 1)))
            {
                end = i + 2;
                while (end < length && isNamePart(sql.charAt(end)))
                {
                    end++;
                }
                String name = sql.substring(i + 1, end);
                String collectionType = null;
                Matcher cast = CAST_TYPE.matcher(sql).region(end, length);
                if (cast.lookingAt())
                {
                    collectionType = cast.group(1);
                }
                markers.add(new Marker(name, collectionType));
                out.append('?');
                i = end;
                continue;
            }
            else
            {
                end = i + 1;
            }
            out.append(sql, i, end);
            i = end;
        }
        return new Parsed(out.toString(), markers);
    }

    /** End (exclusive) of the '...' literal starting at start; '' inside it is a quote. */
    private static int endOfLiteral(String sql, int start)
    {
        int i = start + 1;
        while (i < sql.length())
        {
            if (sql.charAt(i) == '\'')
            {
                if (i + 1 < sql.length() && sql.charAt(i + 1) == '\'')
                {
                    i += 2;
                    continue;
                }
                return i + 1;
            }
            i++;
        }
        return sql.length();
    }

    /** End (exclusive) of the q'X...X' literal starting at start (the q). */
    private static int endOfQuotedLiteral(String sql, int start)
    {
        char open = sql.charAt(start + 2);
        char close;
        switch (open)
        {
            case '[': close = ']'; break;
            case '(': close = ')'; break;
            case '{': close = '}'; break;
            case '<': close = '>'; break;
            default: close = open;
        }
        int i = start + 3;
        while (i + 1 < sql.length())
        {
            if (sql.charAt(i) == close && sql.charAt(i + 1) == '\'')
            {
                return i + 2;
            }
            i++;
        }
        return sql.length();
    }

    /** True for the N of an nq'...' literal: an N that does not continue a name. */
    private static boolean isNationalPrefix(String sql, int at)
    {
        char c = sql.charAt(at);
        return (c == 'n' || c == 'N') && (at == 0 || !isNamePart(sql.charAt(at - 1)));
    }

    private static boolean isNameStart(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_';
    }

    private static boolean isNamePart(char c)
    {
        return Character.isLetterOrDigit(c) || c == '_' || c == '$' || c == '#';
    }
}
