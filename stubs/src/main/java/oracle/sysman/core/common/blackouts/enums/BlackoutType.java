// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.core.common.blackouts.enums;

public class BlackoutType {
    public BlackoutType() {}
    public static oracle.sysman.core.common.blackouts.enums.BlackoutType getBlackoutType(boolean a0, java.lang.Object a1) { return new oracle.sysman.core.common.blackouts.enums.BlackoutType(); }
    public java.lang.String getLocalizedBlackoutTypeString() { return null; }
}
