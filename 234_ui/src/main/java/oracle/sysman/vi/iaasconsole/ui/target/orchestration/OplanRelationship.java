package oracle.sysman.vi.iaasconsole.ui.target.orchestration;

// A class that stores a pair of oplans that represents a 
// relationship between them.
public class OplanRelationship {
  
  private String firstOplan;
  private String secondOplan;
  
  public OplanRelationship() {
  }
  
  public OplanRelationship(String firstOplan, String secondOplan) {
    this.firstOplan = firstOplan;
    this.secondOplan = secondOplan;
  }
  
  public void setFirstOplan(String firstOplan) {
    this.firstOplan = firstOplan;
  }
  
  public String getFirstOplan() {
    return firstOplan;
  }
  
  public void setSecondOplan(String secondOplan) {
    this.secondOplan = secondOplan;
  }
  
  public String getSecondOplan() {
    return secondOplan;
  }
  
}
