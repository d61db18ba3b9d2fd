// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emSDK.agent.expr;

public interface EvaluationFactory {
    java.lang.Object ATON = null;
    java.lang.Object CEIL = null;
    java.lang.Object FLOOR = null;
    java.lang.Object GMTTIME = null;
    java.lang.Object LENGTH = null;
    java.lang.Object TO_UPPER = null;
    public interface Evaluate {
    }
    public enum FACTORTYPE {
        EXPRESSION, ID, LITERAL, NUMBER, SYSTEM_VALUE;
    }
    public enum OPERATOR {
        ATON, BEGINSWITH, CEIL, CONTAINS, DELTA, DIV, ENDSWITH, EQ, FLOOR, GMTTIME, GT, GTEQ, HOSTCMP, IS_NOTNULL, IS_NULL, LEADINGCHARS, LENGTH, LIST_SEPARATOR, LOCALTIME, LT, LTEQ, MATCHES, MINUS, MOD, MULT, NEQ, NULL, PLUS, REPLACE, ROUND, SUBSTRINGPOS, TO_LOWER, TO_UPPER, TRAILINGCHARS;
    }
}
