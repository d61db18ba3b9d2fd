// Stand-in for a class of the project's own package fmw.provisioning.model.common.bean (part 047) that is not in this source tree: it holds only the members this code uses and does no real work.
package oracle.sysman.fmw.provisioning.model.common.bean;

public class CustomVariable {
    public CustomVariable() {}
}
