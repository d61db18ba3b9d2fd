/*
 * Keeps a lazily created list of attachments, readable through getAttachments as a read-only view
 * and changed only through the add, remove and clear methods. Every access goes through
 * getWriteAttachments, which creates the list on first use and then calls initAttachments, so a
 * subclass can seed default attachments.
 */
package oracle.sysman.sdkImpl.core.lm.model.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProjectTaskBase 
  implements Serializable 
{
  
  // -- Class Vars --------------------------------------------------------
  private static final long serialVersionUID = 1L;
  
  // -- Instance Vars --------------------------------------------------------
  protected List<Attachment> m_attachments = null;
  
  // -- Standard accessors --------------------------------------------------------
  
  public List<Attachment> getAttachments() 
  {
    return Collections.unmodifiableList(getWriteAttachments());
  }
  
  public void addAttachment(Attachment attachment)
  {
    if ( attachment == null )
      throw new IllegalArgumentException("Attachment cannot be null: "
                                         + attachment);
    // Rejects an attachment whose name equals that of one already held; the comparison is exact
    // and case-sensitive.
    List<Attachment> atts = getWriteAttachments();
    String newName = attachment.getName();
    for ( Attachment att : atts )
    {
      if ( att.getName().equals(newName) )
        throw new IllegalArgumentException("Attachment cannot be null: "
                                           + attachment);
    }
    getWriteAttachments().add(attachment);
  }
  
  public void addAttachments(List<Attachment> attachments)
  {
    if ( attachments == null )
    {
      throw new IllegalArgumentException("Attachments cannot be null: "
                                         + attachments);
    }
    // Unlike addAttachment, this adds every element without checking names or nulls.
    getWriteAttachments().addAll(attachments);
  }

  public void removeAttachment(Attachment attachment) 
  {
    // Matches by the element's equals; nothing happens when no element matches.
    getWriteAttachments().remove(attachment);
  }

  public void clearAttachments() 
  {
    getWriteAttachments().clear();
  }
  
  public void reInitAttachments()
  {
    // Clearing and then calling initAttachments restores only what a subclass seeds; the base
    // initAttachments adds nothing, leaving the list empty.
    clearAttachments();
    initAttachments();
  }
  
  public Integer getAttachmentCount()
  {
    return getWriteAttachments().size();
  }

  public void setAttachments(List<Attachment> attachments) 
  {
    // Replaces the contents; a null argument throws only after the current attachments have been
    // cleared.
    clearAttachments();
    addAttachments(attachments);
  }
          
  // -- Convenience/calculated methods --------------------------------------------------------
  public boolean getHasAttachments()
  {
    return (getWriteAttachments().size() > 0);
  }

  // -- Private methods --------------------------------------------------------
  
  /** 
   * Do NOT refer to this outside this object.  
   * Ensure this is initialized and not null.
   */
  private List<Attachment> getWriteAttachments()
  {
    if ( m_attachments == null )
    {
      m_attachments = new ArrayList<Attachment>();
      // m_attachments is assigned before initAttachments runs, so an override can call
      // addAttachment without starting this initialization again.
      initAttachments();
    }
    
    return m_attachments;
  }

  /**
   * Initialize attachment collection with one or more attachments.
   */
  protected void initAttachments()
  {
  }
  
  public boolean isDupeAttachmentName(String name)
  {
      List<Attachment> atts = getWriteAttachments();
      boolean isDupe=false;
      for ( Attachment att : atts )
      {
          if(att.getName().equals(name))
          {
              isDupe=true;
              break;
          }
      }
      return isDupe;
  }
 
}
