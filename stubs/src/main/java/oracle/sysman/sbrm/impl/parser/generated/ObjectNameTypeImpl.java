// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.sbrm.impl.parser.generated;

public class ObjectNameTypeImpl {
    public ObjectNameTypeImpl() {}
    public void setCompositeTarget(oracle.sysman.sbrm.impl.parser.generated.CompositeTargetTypeImpl compositeType) {}
    public void setStopOnError(boolean a0) {}
    public void setType(java.lang.String a0) {}
}
