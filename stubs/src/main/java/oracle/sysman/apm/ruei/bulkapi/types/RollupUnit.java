// Stand-in for a class of the platform this code runs on, which is not part of this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.apm.ruei.bulkapi.types;

public class RollupUnit {
    public static final oracle.sysman.apm.ruei.bulkapi.types.RollupUnit HOUR = new oracle.sysman.apm.ruei.bulkapi.types.RollupUnit();
    public RollupUnit() {}
    public static java.lang.Object fromValue(java.lang.Object a0) { return null; }
    public static java.lang.Object value() { return null; }
}
