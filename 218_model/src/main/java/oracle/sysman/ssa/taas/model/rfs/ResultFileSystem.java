/*
 * Holds the metadata of one result file system: id, guid, name, description, export path, HTTP
 * access URL, owner and last-modified time, plus the property keys named in validation errors.
 * Name, description, export path and URL have public setters. Id, guid, owner and last-modified
 * have package-private setters, filled by RFSDao from query rows and, for owner, by RFSManager
 * from TaasContext.
 */
package oracle.sysman.ssa.taas.model.rfs;

import java.util.Date;

/**
 * ResultFileSystem is a class which stores the meta-data that concerns a result file system in Taas. 
 * 
 */
public class ResultFileSystem

{

  /** 
   * Property key for the name
   */
  public static final String RFS_PROP_NAME                = "RFS_NAME";
  /**
   * Property key for the description
  */
  public static final String RFS_PROP_DESCRIPTION         = "RFS_DESCRIPTION";
  /**
   * Property key for the export path
   */
  public static final String RFS_PROP_EXPORT_PATH         = "RFS_EXPORT_PATH";
  /**
   * Property key for the access url
   */
  public static final String RFS_PROP_HTTP_ACCESS_URL     = "RFS_HTTP_ACCESS_URL";

  /**
   * Stays 0 until RFSDao sets it from RFS_ID.
   */
  private int                id;
  private String             guid;
  private String             name;
  private String             description;
  private String             exportPath;
  private String             httpAccessUrl;
  private String             owner;
  /**
   * Null until a row is read; RFSDao builds it from the LAST_MODIFIED timestamp.
   */
  private Date               lastModified;

  public int getId()
  {
    return id;
  }

  void setId(int id)
  {
    this.id = id;
  }

  public String getGuid()
  {
    return guid;
  }

  void setGuid(String guid)
  {
    this.guid = guid;
  }

  public String getName()
  {
    return name;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public String getDescription()
  {
    return description;
  }

  public void setDescription(String description)
  {
    this.description = description;
  }

  public String getExportPath()
  {
    return exportPath;
  }

  public void setExportPath(String exportPath)
  {
    this.exportPath = exportPath;
  }

  public String getHttpAccessUrl()
  {
    return httpAccessUrl;
  }

  public void setHttpAccessUrl(String httpAccessUrl)
  {
    this.httpAccessUrl = httpAccessUrl;
  }

  public String getOwner()
  {
    return owner;
  }

  /**
   * RFSManager overwrites this on create with the current EM user, so any caller's value is
   * replaced.
   */
  void setOwner(String owner)
  {
    this.owner = owner;
  }

  public Date getLastModified()
  {
    return lastModified;
  }

  void setLastModified(Date lastModified)
  {
    this.lastModified = lastModified;
  }
}
