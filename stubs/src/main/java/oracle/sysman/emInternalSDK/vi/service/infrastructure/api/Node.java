// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.vi.service.infrastructure.api;

public class Node {
    public Node() {}
    public java.lang.String getEndPoint() { return null; }
    public java.lang.Iterable<java.lang.String> getInstances() { return new java.util.ArrayList<>(); }
}
