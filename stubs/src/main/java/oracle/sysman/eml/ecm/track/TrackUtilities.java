// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; executePreparedStatement runs the statement on the connection given, once per parameter row, and answers the rows read by the type codes 131's TaskSQL gives (1 text, 2 integer, 3 long, 4 timestamp, 5 raw).
package oracle.sysman.eml.ecm.track;

public class TrackUtilities {
    public TrackUtilities() {}
    public static java.util.ArrayList executePreparedStatement(oracle.jdbc.OracleConnection conn, java.lang.String sql, int[] a2, java.util.ArrayList<java.lang.Object[]> a3, int[] a4, java.lang.Object a5, boolean a6) throws java.sql.SQLException {
        java.util.ArrayList<java.lang.Object[]> rows = new java.util.ArrayList<>();
        java.util.List<java.lang.Object[]> paramRows = a3 == null ? java.util.Collections.<java.lang.Object[]>singletonList(new java.lang.Object[0]) : a3;
        try (java.sql.PreparedStatement stmt = conn.prepareStatement(sql)) {
            for (java.lang.Object[] params : paramRows) {
                for (int i = 0; i < params.length; i++) stmt.setObject(i + 1, params[i]);
                try (java.sql.ResultSet rs = stmt.executeQuery()) {
                    while (rs.next()) {
                        java.lang.Object[] row = new java.lang.Object[a4.length];
                        for (int c = 0; c < a4.length; c++) row[c] = column(rs, c + 1, a4[c]);
                        rows.add(row);
                    }
                }
            }
        }
        return rows;
    }
    private static java.lang.Object column(java.sql.ResultSet rs, int c, int type) throws java.sql.SQLException {
        java.lang.Object value;
        switch (type) {
            case 1: return rs.getString(c);
            case 2: value = rs.getInt(c); break;
            case 3: value = rs.getLong(c); break;
            case 4: return rs.getTimestamp(c);
            case 5: return rs instanceof oracle.jdbc.OracleResultSet ? ((oracle.jdbc.OracleResultSet) rs).getRAW(c) : rs.getObject(c);
            default: return rs.getObject(c);
        }
        return rs.wasNull() ? null : value;
    }
}
