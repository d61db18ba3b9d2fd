package oracle.sysman.emgc.provision.assignment;

import java.util.Date;

import oracle.sysman.emgc.provision.util.ResourceKey;

/**
 *  This exception indicates that data the system is attempting to delete or update is stale --- another process may have changed the data.
 */
public class StaleDataException
  extends AssignmentException
{

  //---The field.---

  /**
   *  The last-modified time, if known.
   */
  private Date _lastModifiedTime;


  //---Constructors---

  /**
   *  Create an exception containing the specified message ID.
   *
   *  @param messageID   The message ID, if the message has no arguments.
   */
  public StaleDataException
    (
      ResourceKey messageID
    )
  {
    // Only the message ID is set, so getLastModifiedTime returns null for exceptions built this
    // way.
    super( messageID );
  }

  /**
   *  Create an exception containing the specified message ID and last-modified time.
   *
   *  @param messageID   The message ID, if the message has no arguments.
   *  @param lastModifiedTime   The last-modified time.
   */
  public StaleDataException
    (
      ResourceKey messageID,
      Date lastModifiedTime
    )
  {
    // The time is kept as given: a null time is stored as is, and the same Date object the caller
    // passed is returned later.
    super( messageID );
    this._lastModifiedTime = lastModifiedTime;
  }

  /**
   *  Create an exception containing the specified cause.
   *
   *  @param cause   The cause of this exception.
   */
  public StaleDataException
    (
      Exception cause
    )
  {
    // Built from a cause alone, the exception carries no own message ID and no last-modified time.
    super( cause );
  }

  /**
   *  Create an exception containing the specified message ID, arguments.
   *
   *  @param rsrcKey   The message ID.
   *  @param args   The arguments.
   */
  public StaleDataException
    (
      ResourceKey rsrcKey,
      Object[] args
    )
  {
    // The last-modified time stays null in this and the remaining constructors; only the
    // two-argument ResourceKey and Date constructor records it.
    super( rsrcKey, args );
  }

  /**
   *  Create an exception containing the specified message ID and cause.
   *
   *  @param rsrcKey   The message ID.
   *  @param cause   The cause of this exception.
   */
  public StaleDataException
    (
      ResourceKey rsrcKey,
      Exception cause
    )
  {
    super( rsrcKey, cause );
  }

  /**
   *  Create an exception containing the specified message ID, arguments, and cause.
   *
   *  @param rsrcKey   The message ID.
   *  @param args   The arguments specific to the message.
   *  @param cause   The cause of this exception.
   */
  public StaleDataException
    (
      ResourceKey rsrcKey,
      Object[] args,
      Exception cause
    )
  {
    super( rsrcKey, args, cause );
  }


  //---Methods to get field values.---

  /**
   *  Get the last-modified time.
   *
   *  @return   The last-modified time.  This may be <tt>null</tt> if unknown.
   */
  public Date getLastModifiedTime()
  {
    // Returns the stored Date object itself, so a caller that changes it changes the value every
    // later caller sees.
    return this._lastModifiedTime;
  }

}
