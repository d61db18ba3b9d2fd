// Stand-in for a class of the project's own package gcagent.util.auth (part 051) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.util.auth;

public class AuthDelimitedInputStream extends java.io.InputStream {
    public AuthDelimitedInputStream() {}
    public AuthDelimitedInputStream(java.io.InputStream opStream, byte[] a1, byte[] a2, int a3) {}
    public int read() { return 0; }
}
