package oracle.sysman.siebel.management.util;

/**
 * superclass for objects which will be put into the 
 * RipeQueue
 *
 */
public abstract class AbstractRipe implements Comparable
{
   /**
    * The queue orders items by ripe. A later time set while the item is queued is held in newRipe
    * and copied to ripe only at dequeue, so the item's position cannot change while it sits on the
    * queue.
    */
   private boolean queued;
   private long ripe, newRipe;
   private int unique;
   
   private static int count = 0;
   private synchronized static int getUnique()
   {
   	  // Incremented under the class lock so every instance gets a distinct tie-breaker.
   	  return ++count;
   }
   
   /**
    * Must be implemented by subclasses. Here is where the subclass defines
    * what should happen next.
    */
   abstract public void ripeAction();
   
   /**
    * creates an AbstractRipe with given ripeTime.
    * 
    * @param ripeTime
    */
   public AbstractRipe(long ripeTime)
   {
   	  super();
   	  ripe = ripeTime;
   	  newRipe = ripeTime;
   	  queued = false;
   	  unique = getUnique();
   }
   
   protected synchronized boolean dequeue()
   {
   	 queued = false;
   	 // Returns true when the ripe time did not move while the item was queued. False means it was
   	 // pushed later, and ripe now holds the new time.
   	 boolean ret = ripe == newRipe;
   	 ripe = newRipe;
   	 return ret;
   }
   
   protected synchronized void enqueue()
   {
   	 queued = true;
   }
   
   /**
    * get's the ripe time that this abstract ripe is currently on the queue
    * at.
    * 
    * @return the ripe time that this abstract ripe is currently 
    *         on the queue at.
    */
   public synchronized long getRipeTime()
   {
   	  return ripe;
   }
   
   /**
    * get's the NEW ripe time that this abstract ripe is currently at. 
    * This value will be an up to date value- UNLIKE getRipeTime() 
    * which might be dated.
    * 
    * @return the NEW ripe time(see above)
    */
   public synchronized long getLaterRipeTime()
   {
   	  return newRipe;
   }   
   
   /**
    * @return true if it is on the queue currently, false otherwise.
    */
   public synchronized boolean isQueued()
   {
   	  return queued;
   }
   
   /**
    * This allows the ripe time of an item already on the queue to be changed later.
    * laterRipeTime must be >= the current ripe time.
    * 
    * @param laterRipeTime
    */
   public synchronized void setLaterRipeTime(long laterRipeTime)
   {
   	  // The check is against ripe, not newRipe. While queued, a call may therefore undo an earlier
   	  // postponement, as long as it stays at or after ripe.
   	  if (laterRipeTime < ripe) 
   	  	throw new IllegalArgumentException("laterRipeTime="+laterRipeTime+" is before ripeTime "+ripe);
   	  newRipe = laterRipeTime;
   	  if (!queued)
   	  	ripe = laterRipeTime;
   }
   
   /**
    * compare the ripeTimes
    * 
    * @param o the Object to compare this to, must be a subclass of AbstractRipe or a ClassCastException will occur
    * @return a negative value if this ripe time is < the ripe time of o,
    *		 			0 if o is this object,
    *		 			a positive value if this ripe time is > the ripe time of o.
    *		 			Equal ripe times are ordered by creation order.
    */
   public int compareTo(Object o)
   {
   	  if (this == o) return 0;
      AbstractRipe o2 = (AbstractRipe)o;
      long oripe = o2.getRipeTime();
      // Equal times are ordered by creation. For example, two items at 1000 with unique 3 and 5
      // compare as -2.
      if (ripe == oripe)
         return unique - o2.unique;
      return (ripe > oripe? 1 : -1);
   }  
   
   public boolean equals(Object obj)
   {
      return this == obj;
   }
   
   public int hashCode()
   {
   	// Folds the 64-bit ripe the way Long.hashCode does. equals stays identity.
   	return  (int)ripe ^ (int)(ripe >>> 32);
   }
}
