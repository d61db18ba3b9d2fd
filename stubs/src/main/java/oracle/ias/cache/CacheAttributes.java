// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ias.cache;

public class CacheAttributes {
    public CacheAttributes() {}
    public void setDistribute(boolean a0) {}
    public void setMaxObjects(int a0) {}
    public void setMaxSize(int a0) {}
}
