// Stand-in for a class of the project's own package gcagent.util.auth (part 052) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.gcagent.util.auth;

public class AuthException extends java.lang.Exception {
    public AuthException() {}
    public AuthException(java.lang.String message) { super(message); }
}
