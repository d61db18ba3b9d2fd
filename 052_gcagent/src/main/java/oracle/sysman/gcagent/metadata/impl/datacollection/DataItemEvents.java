package oracle.sysman.gcagent.metadata.impl.datacollection;

public class DataItemEvents {
  private Event event;

  public Event getEvent() {
    return event;
  }
}
