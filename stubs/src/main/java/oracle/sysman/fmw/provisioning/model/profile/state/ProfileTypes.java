// Stand-in for a class of the project's own package fmw.provisioning.model.profile.state (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile.state;

public class ProfileTypes {
    public ProfileTypes() {}
    public java.lang.Object get(java.lang.Integer a0) { return null; }
}
