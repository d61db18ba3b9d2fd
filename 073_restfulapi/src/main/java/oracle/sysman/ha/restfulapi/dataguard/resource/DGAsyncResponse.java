package oracle.sysman.ha.restfulapi.dataguard.resource;

public class DGAsyncResponse {
  private String jobId;

  public String getJobId() {
    return jobId;
  }

  public void setJobId(String jobId) {
    this.jobId = jobId;
  }
}
