// Stand-in for a class of the project's own package gcagent.metadata (part 052) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.gcagent.metadata;

public class TargetAssociation {
    public static final oracle.sysman.gcagent.metadata.TargetAssociation COMPOSITE_RULE = new oracle.sysman.gcagent.metadata.TargetAssociation();
    public TargetAssociation() {}
    public TargetAssociation(java.lang.String assocTargetType, java.lang.String a1, java.lang.Object a2) {}
    public static java.lang.Object getRule(java.lang.Object a0) { return null; }
}
