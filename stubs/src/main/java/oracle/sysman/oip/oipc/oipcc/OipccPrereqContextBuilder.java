// Stand-in for a class of the project's own package oip.oipc.oipcc (part 079) that is not in this source tree: it holds only the members this code uses; build makes a new, empty prerequisite session context.
package oracle.sysman.oip.oipc.oipcc;

public class OipccPrereqContextBuilder {
    public OipccPrereqContextBuilder() {}
    public java.lang.Object build() { return new oracle.sysman.oip.oipc.oipcc.OipccPrereqSessionContext(); }
    public static oracle.sysman.oip.oipc.oipcc.OipccPrereqContextBuilder getBuilder() { return new oracle.sysman.oip.oipc.oipcc.OipccPrereqContextBuilder(); }
}
