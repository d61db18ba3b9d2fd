// Stand-in for a class of the project's own package gcagent.tmmain.autotune.jaxb (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.tmmain.autotune.jaxb;

public class Getti {
    public Getti() {}
    public long longValue() { return 0; }
}
