// Stand-in for a class of the project's own package fmw.provisioning.model.profile (part 041) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.profile;

public enum Type {
    INSTALL_MEDIA;
}
