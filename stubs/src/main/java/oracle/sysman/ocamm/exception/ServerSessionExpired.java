// Stand-in for a class of the project's own package ocamm.exception (part 086) that is not in this source tree: it holds only the members this code uses; it keeps its message and cause.
package oracle.sysman.ocamm.exception;

public class ServerSessionExpired extends java.lang.Exception {
    public ServerSessionExpired() {}
    public ServerSessionExpired(java.lang.String message) { super(message); }
}
