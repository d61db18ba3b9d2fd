// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package model.common;

public class AbstractBaseTarget {
    public AbstractBaseTarget() {}
    public java.lang.String getDisplayName() { return null; }
    public java.lang.String getGUID() { return null; }
}
