// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.common.events.metadata;

public class Operator {
    public static final java.lang.Object EQUAL = null;
    public static final java.lang.Object IN = null;
    public Operator() {}
}
