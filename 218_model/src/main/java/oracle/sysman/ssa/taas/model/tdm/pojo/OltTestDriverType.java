package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OltTestDriverType extends TestDriverType {
}
