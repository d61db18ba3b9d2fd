// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taascloudapi.pojo.collection;

public class MessageCollection {
    public MessageCollection() {}
    public MessageCollection(java.util.List<java.lang.String> errors) {}
}
