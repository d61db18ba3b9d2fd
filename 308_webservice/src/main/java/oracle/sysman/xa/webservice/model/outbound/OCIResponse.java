package oracle.sysman.xa.webservice.model.outbound;

import java.util.List;

public class OCIResponse {
    private List<String> result;
    private int status;

    public List<String> getResult() {
        return result;
    }

    public void setResult(List<String> result) {
        this.result = result;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
