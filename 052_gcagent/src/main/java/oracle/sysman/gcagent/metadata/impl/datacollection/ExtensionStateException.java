package oracle.sysman.gcagent.metadata.impl.datacollection;

public class ExtensionStateException extends RuntimeException {
  private State currentState;

  public State getCurrentState() {
    return currentState;
  }

  public enum State {
    ATTACHED
  }
}
