/*
 * Holds three values of independent types, set once through the static factory of and read back by
 * position; TargetUtil uses it for name, type and host rows.
 */
package oracle.sysman.xa.csdiscovery.util;

public class Triplet<A, B, C> {

    private A value1;
    private B value2;
    private C value3;

    private Triplet(A val1, B val2, C val3) {
        this.value1 = val1;
        this.value2 = val2;
        this.value3 = val3;
    }

    public static <A, B, C> Triplet<A, B, C> of(A val1, B val2, C val3) {
        return new Triplet<>(val1, val2, val3);
    }

    public A getValue1() {
        return value1;
    }

    public B getValue2() {
        return value2;
    }

    public C getValue3() {
        return value3;
    }
}
