package oracle.sysman.ssa.cloudapi;

import java.util.EnumSet;

import javax.servlet.http.HttpServletRequest;

import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.Resourceable;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestResponse;
import oracle.sysman.emInternalSDK.ssa.cloudapi.rest.RestServletException;

/*********************************************************************************
 |  Description:
 |    Class which represents a server resource.
 |
 *********************************************************************************/

public class Server extends AbstractCloudResource
{
  // Cloud Server Attributes
  // Strict adherence to CSAPI
  enum Attr
  {

    // The URL path for addressing this server
    uri,

    // A human supplied name for the server
    name,

    description,

    // User defined tags
    tags,

    // The URI of the container of which this server is a part of
    contained_in,

    // The Media Type of this server's container
    container_type,

    // Current status of the server
    status,
    
    // Based On
    based_on,

    // Host name of the server
    hostname,

    // Instance shape specification
    cpu,

    memory,

    // Disks for the server.
    disks,

    volumes,

    // Network interface configuration
    interfaces,

    archives,

    // Source the server was cloned from
    cloned_from,

    // Parameters set up at server creation
    params,

    // Is the server in transition currently
    // Ready(if ok), action (transition) or error (held) state
    resource_state,

    // Created Date of the server
    created,

    // Type of the server Virtual or Physical
    type,

    // Whether restored from snapshot?
    restored_from,

    os,
    
    // Deployment Plan
    deployment_plan
  };

  // This is a virtual type distinction between virtual and
  // physical servers
  //
  enum Type
  {
    VIRTUAL, PHYSICAL
  }

  // Status of a server
  enum Status
  {   
    STARTED,STARTING, STOPPED, STOPPING, RESUMING, SUSPENDING, SUSPENDED, RESTARTED, DELETED, UNKNOWN;

    /**
     * The in-progress statuses. The settled ones, STARTED, STOPPED, SUSPENDED, RESTARTED and
     * DELETED, are absent, as is UNKNOWN.
     */
    static EnumSet transientStatus = EnumSet.of(STARTING, STOPPING, RESUMING,
        SUSPENDING);
  }
  
  // 
  // From allowable transitions , divine the action to perform 
  //
  enum Action
  {
    START, STOP, SUSPEND, RESUME, RESTART, DELETE, ILLEGAL, NOOP;
    
    /**
     * Maps a requested target status to the action that reaches it from the current status. A
     * target already reached, or already being reached, gives NOOP, and an unlisted pair gives
     * ILLEGAL. Targets other than STOPPED, SUSPENDED, RESTARTED and STARTED are always ILLEGAL,
     * for example DELETED.
     */
    static Action getAction(Status from , Status to)
    {
        Action action = ILLEGAL;
        
        switch(to)
        {
        case STOPPED:
        {
            // from can be STARTED, RESTARTED
            switch(from)
            {
                case STARTED:
                case RESTARTED:
                    action = STOP;
                    break;
                case STOPPED:
                case STOPPING:
                    action = NOOP;
                    break;
                default:
                    action = ILLEGAL;
            }
            break;
        }

        case SUSPENDED:
        {
            // from can be STARTED, RESTARTED
            switch(from)
            {
                case STARTED:
                case RESTARTED:
                    action = SUSPEND;
                    break;
                // A stopped server, or one that is stopping or suspending, is treated as already
                // satisfying a suspend request rather than as an error.
                case STOPPED:
                case STOPPING:
                case SUSPENDING:
                case SUSPENDED:
                    action = NOOP;
                    break;
                default:
                    action = ILLEGAL;
            }
            break;
        }

        case RESTARTED:
        {
            // from can be STOPPED, SUSPENDED, STARTED, RESTARTED
            switch(from)
            {
                // Restarting a server that is not running means starting it. Only a running server
                // gets a real RESTART.
                case STOPPED:
                case SUSPENDED:
                    action = START;
                    break;
                case STARTED:
                case RESTARTED:
                    action = RESTART;
                    break;
                default:
                    action = ILLEGAL;
            }
            break;
        }

        case STARTED:
        {
            // From can be STOPPED, SUSPENDED, RESTARTED
            switch(from)
            {
                case STOPPED:
                case SUSPENDED:
                    action = START;
                    break;
                case STARTED:
                case RESTARTED:
                case STARTING:
                    action = NOOP;
                    break;
                default:
                    action = ILLEGAL;
            }
            break;

        }
        
        default:
            action = ILLEGAL;
        }

        return action;
       
    }
    
  }
  

  protected boolean simplify = false;



  protected Object getUriAttribute()
  {
   return Attr.uri;
  }

  protected Object getResourceStateAttribute()
  {
      return Attr.resource_state;
  }

  protected Object[] getAttributeValues()
  {
    return Attr.values();
  }

  protected Class getAttributeClass()
  {
    return Attr.class;
  }

  public String getContentType()
  {
    return CloudMediaType.Server.getMediaType();
  }

  /**
   * Server resources are not served directly, so this always returns null.
   */
  public RestResponse processRequest(HttpServletRequest request)
      throws RestServletException
  {
    return null;
  }

  protected Type getType()
  {
    return Type.VIRTUAL;
  }

  void setContainer(Resourceable container)
  {
    // In simplified form the container links are left out so the output stays minimal.
    if (container != null && !simplify)
    {
      attributeToValue.put(Attr.contained_in, container.getContentLocation());
      attributeToValue.put(Attr.container_type, container.getContentType()
          + "+json");
    }
  }
}
