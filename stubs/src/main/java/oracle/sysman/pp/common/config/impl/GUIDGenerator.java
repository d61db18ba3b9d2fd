// Stand-in for a class of the project's own package pp.common.config.impl (part 105) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.pp.common.config.impl;

public class GUIDGenerator {
    public GUIDGenerator() {}
    public java.lang.String getGUID() { return null; }
    public static oracle.sysman.pp.common.config.impl.GUIDGenerator instance() { return new oracle.sysman.pp.common.config.impl.GUIDGenerator(); }
}
