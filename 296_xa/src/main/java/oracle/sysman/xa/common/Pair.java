package oracle.sysman.xa.common;

public class Pair<T1, T2> {
    private String first;
    private String second;
    private String gridVersion;
    private String dbVersion;

    public Pair(String gridVersion, String dbVersion) {
        this.gridVersion = gridVersion;
        this.dbVersion = dbVersion;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }
}
