// Stand-in for a class of the project's own package pp.racprov.ui.databeans (part 111) that is not in this source tree: a host bean of 104's kind, which it extends (104's ProvCommonRACHostDataBean): it keeps the host, node and platform values set or copied into it and gives them back, as 104's bean does.
package oracle.sysman.pp.racprov.ui.databeans;

public class HostDataBean extends oracle.sysman.pp.common.rac.databeans.ProvCommonRACHostDataBean {
    public HostDataBean() {}
}
