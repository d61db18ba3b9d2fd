package oracle.sysman.ha.opcbackup.ui;

public class ProxyHost {
    private boolean empty;

    public boolean isEmpty() {
        return empty;
    }
}
