package oracle.sysman.gcagent.util.auth.os;

public class AuthProcessWorkingDirectory {
    private String workingDirectory;

    public String getWorkingDirectory() {
        return workingDirectory;
    }
}
