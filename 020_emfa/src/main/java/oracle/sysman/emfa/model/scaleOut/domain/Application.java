package oracle.sysman.emfa.model.scaleOut.domain;

public class Application {
    private String name;

    public void setName(String name) {
        this.name = name;
    }
}
