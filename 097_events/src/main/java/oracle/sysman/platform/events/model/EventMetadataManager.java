package oracle.sysman.platform.events.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton providing event metadata helper functionality.
 */
public class EventMetadataManager
{
   /**
    * The instance is created eagerly when the class loads, so getInstance needs no locking.
    */
   private static EventMetadataManager mgr = new EventMetadataManager();
  
   private EventMetadataManager() {}
   
   /**
    * Gets an instance of the EventMetadataManager.
    *
    * @return the singleton instance of this class
    */
   public static EventMetadataManager getInstance() {
      return mgr;
   }
   
   
   /**
    * Gets the list of event categories.
    *
    * @return an empty list of event categories
    */
   public List<EventCategory> getCategories()
   {
      // This returns a new empty list on each call, so callers may change it freely.
      return new ArrayList<EventCategory>();
   }

   /**
    * Returns the incident resolution states.
    *
    * @return an empty list of resolution states
    */
   public List<ResolutionState> getIncidentResolutionStates()
   {
      return new ArrayList<ResolutionState>();
   }
   
   /*
    * Returns the event class name for the given event type; currently the
    * event type itself.
    */
   public String getEventClass(String etype){
      // This returns the event type unchanged, including null.
      return etype;
   }
   
}
