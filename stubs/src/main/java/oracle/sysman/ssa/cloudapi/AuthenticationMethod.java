// Stand-in for a class of the project's own package ssa.cloudapi (part 206) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.cloudapi;

public enum AuthenticationMethod {
    BasicAuth;
}
