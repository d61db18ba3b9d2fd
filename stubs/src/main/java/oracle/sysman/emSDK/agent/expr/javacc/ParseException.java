// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.emSDK.agent.expr.javacc;

public class ParseException extends java.lang.Exception {
    public ParseException() {}
    public ParseException(java.lang.String message) { super(message); }
}
