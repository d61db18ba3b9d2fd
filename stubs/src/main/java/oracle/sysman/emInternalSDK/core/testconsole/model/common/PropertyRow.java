// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emInternalSDK.core.testconsole.model.common;

public interface PropertyRow extends oracle.jbo.Row {
    default oracle.jbo.domain.Number getPropType() { return new oracle.jbo.domain.Number(); }
    default java.lang.Object getPropValueDate() { return null; }
    default java.lang.Object getPropValueInt() { return null; }
    default java.lang.Object getPropValueStr() { return null; }
    default void remove() {}
    default void setPropName(java.lang.String propertyName) {}
    default void setPropType(oracle.jbo.domain.Number a0) {}
    default void setPropValueDate(java.lang.Object a0) {}
    default void setPropValueInt(java.lang.Object a0) {}
    default void setPropValueStr(java.lang.String a0) {}
}
