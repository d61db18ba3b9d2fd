package oracle.sysman.ssa.taas.model.tdm.pojo;

public class OltTestDriverType extends TestDriverType {
    private Long id;

    public Long getId() {
        return id;
    }
}
