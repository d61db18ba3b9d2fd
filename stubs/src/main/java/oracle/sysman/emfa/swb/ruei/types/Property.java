// Stand-in for a class of the project's own package emfa.swb.ruei.types (part 021) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.emfa.swb.ruei.types;

public class Property {
    public Property() {}
}
