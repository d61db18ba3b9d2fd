/*
 * Holds one saved-search row as a plain value: the constructor fills all nine fields and the
 * getters return them unchanged, and source is the only field that can be set afterwards.
 */
package oracle.sysman.emmos.mos.patch.migration;

import java.sql.Timestamp;

public class MosRecentItem
{
  String userName = null;
  String id = null;
  String userId = null;
  String type = null;
  String contextKey = null;
  /**
   * Holds the re-serialized search XML passed to the constructor as adfConvertedFilter; the
   * migration writes it as the row's details.
   */
  String convertedString = null;
  Timestamp created;
  Timestamp lastVisited;
  String source;

  public MosRecentItem()
  {

  }

  /**
   * Arguments are stored as given, with no null checks or copies; note that userName comes first,
   * before id and userId.
   */
  public MosRecentItem(String userName, String id, String userId, String type, String contextKey, String adfConvertedFilter,
      Timestamp created, Timestamp lastVisited, String source)
  {
    this.userName = userName;
    this.id = id;
    this.type = type;
    this.userId = userId;
    this.contextKey = contextKey;
    this.convertedString = adfConvertedFilter;
    this.created = created;
    this.lastVisited = lastVisited;
    this.source = source;
  }

  public String getUserName()
  {
    return userName;
  }

  public String getId()
  {
    return id;
  }

  public String getType()
  {
    return type;
  }

  public String getContextKey()
  {
    return contextKey;
  }

  public String getConvertedString()
  {
    return convertedString;
  }

  public Timestamp getCreated()
  {
    return created;
  }

  public Timestamp getLastVisited()
  {
    return lastVisited;
  }

  public String getUserId()
  {
    return userId;
  }

  public void setSource(String source)
  {
    this.source = source;
  }

  public String getSource()
  {
    return source;
  }

}
