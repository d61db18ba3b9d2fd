/*
 * On context startup, logs every servlet context attribute between begin and end markers, writing
 * Map values as one key=value line per entry and List values as one line per element. It then logs
 * the context path and the real filesystem paths that several fixed relative paths resolve to.
 * Shutdown does nothing.
 */
package oracle.sysman.platform.common.app.internal.local;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletContextEvent;
import javax.servlet.ServletContextListener;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;

/**
 * The servlet context listener which printfs various aspects of the container environment at the time
 * this listener is engaged in the container.
 *
 */
public class PlatformAppBootstrap implements ServletContextListener {

	private static final Logger log = LoggerFactory.getLogger(PlatformAppBootstrap.class);

	/**
	 * Default constructor.
	 */
	public PlatformAppBootstrap() {
	}

	/**
	 * Nothing to do on shutdown
	 */
	public void contextDestroyed(ServletContextEvent sce) {
	}

	/**
	 * Logs the servlet context attributes and some real paths
	 */
	public void contextInitialized(ServletContextEvent sce) {
		String name;
		Enumeration<?> e = sce.getServletContext().getAttributeNames();
		while (e.hasMoreElements()) {
			// The cast assumes the container returns attribute names as Strings.
			name = (String) e.nextElement();
			log.info("**** begin name={}",name);
			Object value = sce.getServletContext().getAttribute( name );  
			// Values that are neither a Map nor a List get only their begin and end markers; the
			// value itself is never logged.
			if (value instanceof Map) {
				Map<?,?> myMap = (Map<?,?>) value;  
				Set<?> set = myMap.entrySet();  
				// Get an iterator  
				@SuppressWarnings("rawtypes")
				Iterator i = set.iterator();  
				while(i.hasNext()) {  
					Map.Entry<?,?> me = (Map.Entry<?,?>) i.next();  
					log.info(me.getKey() + "=" + me.getValue());  
				}  					
			}
			else if (value instanceof List) {
				List<?> listValue = (List<?>) value;
				@SuppressWarnings("rawtypes")
				Iterator iter = listValue.iterator();
				while(iter.hasNext()) {
					Object object = iter.next();
					// Null elements are logged with a fixed message, since calling toString on
					// them would throw.
					if (object != null) {
						log.info(object.toString());
					}
					else {
						log.info("element is null");
					}
				}
			}
			log.info("**** end name={}",name);
		}
		log.info("contextPath={}",sce.getServletContext().getContextPath());
		// getRealPath returns null when the container cannot map the path to a file, so null in
		// these lines is expected.
		log.info("index.html realPath={}",sce.getServletContext().getRealPath("index.html"));
		// The context path, such as "/app", is resolved here as a resource path under the web app
		// root.
		log.info("{} realPath={}",sce.getServletContext().getContextPath(), 
				sce.getServletContext().getRealPath(sce.getServletContext().getContextPath()));
		log.info("1 - incidents realPath={}",
				sce.getServletContext().getRealPath("demoApp/api/incidents"));
		log.info("2 - incidents realPath={}",
				sce.getServletContext().getRealPath("api/incidents"));
		log.info("3 - incidents realPath={}",
				sce.getServletContext().getRealPath("incidents"));
	}
}
