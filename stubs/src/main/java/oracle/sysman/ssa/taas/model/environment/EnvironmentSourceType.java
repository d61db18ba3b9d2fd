// Stand-in for a class of the project's own package ssa.taas.model.environment (part 219) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.ssa.taas.model.environment;

public class EnvironmentSourceType {
    public EnvironmentSourceType() {}
}
