package oracle.sysman.ssa.taas.model.common;

public class SqlBuildUtil {

  /**
   * NOTE: we are dealing with possible injections here<br/>
   * 
   * @param column should NOT be rooted from a user/client
   * @param numParams must be > 0
   * @return pre-parameterized SQL string; null if numParams == 0
   */

  public static String getWhereLikeClauseFor(String column, int numParams) {
    if (numParams == 0) {
      return null;
    }
    StringBuilder sb = new StringBuilder();
    // The column name is pasted into the SQL text as is; only the LIKE values are bound through
    // the ? placeholders.
    String likeSubClause = " " + column + " LIKE ? ";
    // Worked example: for numParams 3 this builds three LIKE terms joined by two ORs, all inside
    // one pair of parentheses.
    for (int i = 1; i < numParams; i++) {
      sb.append(likeSubClause + " OR ");
    }
    sb.append(likeSubClause);
    return "("+ sb.toString() +")";
  }

}
