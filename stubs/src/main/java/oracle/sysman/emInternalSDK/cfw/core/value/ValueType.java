// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.cfw.core.value;

public enum ValueType {
    BOOLEAN, DATE, FLOAT, INTEGER, LARGEDATA, STRING, SWLIB, VECTOR;
    public int getValue() { return 0; }
}
