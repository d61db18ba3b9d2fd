/*
 * Supplies values to the UI renderer for the hardware pages by key: the localization bundle, an
 * info icon URL, and links that post a named event back to a page. Links are built from a root
 * path, which is the context path plus the servlet path, followed by a page path. Keys it does not
 * know yield null.
 */
package oracle.sysman.emgc.provision.ui.model.hardware;

import java.util.Hashtable;

import oracle.cabo.ui.RenderingContext;
import oracle.cabo.ui.data.DataObject;
import oracle.sysman.emgc.provision.ui.model.ResourceDataObject;
import oracle.sysman.util.cabo.PageUtil;

public class HardwareData implements DataObject, Cloneable
{
   static final ResourceDataObject RESOURCE_BUNDLE = new ResourceDataObject(HardwareModelRsrc.LOCALIZER);

   static final String LOCALIZE_KEY = "localize";

   static final String INFO_ICON_KEY = "IMG_InfoIcon";

   /**
    * Each constant is used both as a selectValue key and as the event value in the link it
    * produces, so the two names match.
    */
   static final String GET_NETWORK_DESTINATION = "NetworkDestination";
   static final String GET_IMAGE_DESTINATION = "ImageDestination";

   private static final String EVENT_KEY = "event";

   private String _contextPath;
   private String _servletPath;
   private String _rootPath;
   private String _page;

   /**
    * All paths stay null here. A path-taking constructor is needed before destinations are built,
    * or the links will contain the text null.
    */
   public HardwareData()
   {
      super();
      _contextPath = null;
      _servletPath = null;
      _rootPath = null;
   }

   public HardwareData(String contextPath, String servletPath)
   {
      super();
      _contextPath = contextPath;
      _servletPath = servletPath;
      // Example: context "/em" and servlet "/console" give the root "/em/console".
      _rootPath = contextPath + servletPath;
      _page = "provision/hardware/hardware";
   }

   public HardwareData(String contextPath, String servletPath, String page)
   {
      super();
      _contextPath = contextPath;
      _servletPath = servletPath;
      _rootPath = contextPath + servletPath;
      _page = page;
   }

   //Copy constructor
   public HardwareData(HardwareData other)
   {
      super();
      _contextPath = other.getContextPath();
      _servletPath = other.getServletPath();
      // The root is copied as stored rather than rebuilt from the two parts.
      _rootPath = other.getRootPath();
      _page = other.getPage();
   }

   //Returns the context root of the web application
   public String getContextPath()
   {
      return _contextPath;
   }

   //Returns the servlet path
   //Not to be confused with the page path
   public String getServletPath()
   {
      return _servletPath;
   }

   //Returns the root path
   public String getRootPath()
   {
      return _rootPath;
   }

   //Returns the page path
   public String getPage()
   {
      return _page;
   }

   //Overriden method to make a clone of this object
   public Object clone()
   {
      return new HardwareData(this);
   }

   //Overriden method to retrieve the data value against key
   public Object selectValue(RenderingContext rc, Object key)
   {
      Object result = null;
      try
      {
         // The icon URL uses only the context path, for example "/em/images/info.png", and skips
         // the servlet path.
         if(LOCALIZE_KEY.equals(key)) { result = RESOURCE_BUNDLE; }
         else if(INFO_ICON_KEY.equals(key)) { result = _contextPath + "/" + "images/info.png"; }
         else if(GET_NETWORK_DESTINATION.equals(key)) { result = getDestination(GET_NETWORK_DESTINATION); }
         else if(GET_IMAGE_DESTINATION.equals(key)) { result = getDestination(GET_IMAGE_DESTINATION); }
      }
      catch(final Exception err) { rc.getErrorLog().logError(err); }
      return result;
   }

   //Returns the destination string containing the event key to pass
   public final String getDestination(String eventName)
   {
      final Hashtable event = new Hashtable();
      event.put(EVENT_KEY, eventName);
      // Example: the root "/em/console", the default page and NetworkDestination give a link to
      // "/em/console/provision/hardware/hardware" carrying event=NetworkDestination.
      return PageUtil.getDestination(_rootPath + "/" + _page, null, event);
   }
}
