/*
 * Holds two JDBC result sets so one method can return both; it stores the references and never
 * closes them.
 */
package oracle.sysman.ha.restfulapi.dataguard.util;

import java.sql.ResultSet;

public class ResultSetPair {
  ResultSet resultSet1;
  ResultSet resultSet2;

  public ResultSetPair(ResultSet rset1, ResultSet rset2) {
    resultSet1 = rset1;
    resultSet2 = rset2;
  }

  public ResultSet getResultSet1() {
    return resultSet1;
  }

  public ResultSet getResultSet2() {
    return resultSet2;
  }

}
