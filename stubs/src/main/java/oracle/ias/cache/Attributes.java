// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.ias.cache;

public class Attributes {
    public Attributes() {}
    public void setFlags(long a0) {}
    public void setMaxCount(int a0) {}
    public void setMaxSize(long a0) {}
    public void setTimeToLive(long ttlSecs) {}
}
