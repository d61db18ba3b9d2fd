package oracle.sysman.platform.common.jdbc;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A prepared statement whose SQL names its bind variables, as in {@code WHERE VIEW_ID = :id}.
 *
 * <p>A marker is a colon followed by a name, or a plain {@code ?}; a colon inside a string literal
 * (such as {@code 'HH24:MI'}) is not a marker. Every marker is one parameter
 * position, counted from 1 in SQL order, so a name used twice is bound at both positions.
 *
 * <p>{@link #NamedParameterStatement(Connection, String)} prepares the SQL with each named marker
 * turned into {@code ?} and binds by name through the setters.
 * {@link #NamedParameterStatement(PreparedStatement, String, Map, List)} binds a statement that a
 * {@code JdbcTemplate} prepared with the SQL as written: each named marker takes its value from the
 * map, each {@code ?} the next positional value (the page of a paged query). A marker without a
 * value is a {@link BindingParameterException}. A collection is bound as the collection type the SQL
 * casts its marker to, as in {@code CAST(:name AS SMP_EMD_STRING_ARRAY)}.
 */
public class NamedParameterStatement
{
    /** A string literal (skipped), a {@code ?} or a named marker. */
    private static final Pattern MARKER = Pattern.compile("'(?:[^']|'')*'|\\?|:(\\w+)");

    /** " AS TYPE_NAME" right after a marker, as in CAST(:name AS SMP_EMD_INTEGER_ARRAY). */
    private static final Pattern CAST_TYPE = Pattern.compile("\\s+AS\\s+([\\w$#.]+)", Pattern.CASE_INSENSITIVE);

    private final PreparedStatement statement;

    /** Marker names in SQL order, null for {@code ?}. */
    private final List<String> names = new ArrayList<>();

    /** Cast types in SQL order, null where the marker is not cast. */
    private final List<String> castTypes = new ArrayList<>();

    public NamedParameterStatement(Connection connection, String sql) throws SQLException
    {
        statement = connection.prepareStatement(parse(sql));
    }

    public NamedParameterStatement(PreparedStatement ps, String sql, Map<String, ?> namedBindings,
                                   List<?> positionalBindings) throws SQLException
    {
        statement = ps;
        parse(sql);
        int positional = 0;
        for (int i = 0; i < names.size(); i++)
        {
            String name = names.get(i);
            boolean bound = name == null ? positionalBindings != null && positional < positionalBindings.size()
                    : namedBindings != null && namedBindings.containsKey(name);
            if (!bound)
            {
                throw new BindingParameterException("No value for " + (name == null ? "?" : ":" + name)
                        + " (parameter " + (i + 1) + ") of: " + sql);
            }
            bind(i + 1, name == null ? positionalBindings.get(positional++) : namedBindings.get(name));
        }
    }

    public PreparedStatement getStatement()
    {
        return statement;
    }

    /** Binds value (SQL NULL for null) at every position of name. */
    public void setInt(String name, Integer value) throws SQLException
    {
        for (int i = 0; i < names.size(); i++)
        {
            if (name.equals(names.get(i)))
            {
                if (value == null)
                {
                    statement.setNull(i + 1, Types.INTEGER);
                }
                else
                {
                    statement.setInt(i + 1, value);
                }
            }
        }
    }

    public ResultSet executeQuery() throws SQLException
    {
        return statement.executeQuery();
    }

    /** Records the markers of sql and returns it with each named marker turned into {@code ?}. */
    private String parse(String sql)
    {
        StringBuffer out = new StringBuffer();
        Matcher m = MARKER.matcher(sql);
        while (m.find())
        {
            if (m.group().startsWith("'"))
            {
                continue;
            }
            Matcher cast = CAST_TYPE.matcher(sql).region(m.end(), sql.length());
            names.add(m.group(1));
            castTypes.add(cast.lookingAt() ? cast.group(1) : null);
            m.appendReplacement(out, "?");
        }
        m.appendTail(out);
        return out.toString();
    }

    /** Binds value at index with the setter of its type. */
    private void bind(int index, Object value) throws SQLException
    {
        if (value == null)
        {
            statement.setNull(index, Types.VARCHAR);
        }
        else if (value instanceof Collection)
        {
            String type = castTypes.get(index - 1);
            if (type == null)
            {
                throw new BindingParameterException("Parameter " + index + " has a collection value, but the SQL"
                        + " does not cast it to a collection type (CAST(:name AS TYPE_NAME))");
            }
            statement.setArray(index, JDBCUtil.getArray(statement.getConnection(), type, ((Collection<?>) value).toArray()));
        }
        else if (value instanceof String)
        {
            statement.setString(index, (String) value);
        }
        else if (value instanceof Integer)
        {
            statement.setInt(index, (Integer) value);
        }
        else if (value instanceof Long)
        {
            statement.setLong(index, (Long) value);
        }
        else if (value instanceof java.util.Date && !(value instanceof java.sql.Date))
        {
            statement.setTimestamp(index, new Timestamp(((java.util.Date) value).getTime()));
        }
        else
        {
            statement.setObject(index, value);
        }
    }
}
