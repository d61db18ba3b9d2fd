package oracle.sysman.platform.common.app.internal.local;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import javax.ws.rs.ApplicationPath;
import javax.ws.rs.Path;
import javax.ws.rs.core.Application;

import oracle.sysman.platform.common.log.Logger;
import oracle.sysman.platform.common.log.LoggerFactory;
import oracle.sysman.platform.common.util.StringUtil;

@ApplicationPath("restful")
public class PlatformApp extends Application {

	/**
	 * Logger instance
	 */
	private static final Logger log = LoggerFactory.getLogger(PlatformApp.class);

	/**
	 * Contains the list of platform service classes (i.e. classes implementing platform rest services).
	 */
	private static Set<Class<?>> serviceClasses = new HashSet<>();

	/**
	 * The name of the json file containing info on the java classes implementing the platform rest services in
	 * this deployable
	 */
	private static final String SERVICES_FILE = "services.json";

	/**
	 * Get the classes that implement the platform rest service(s)
	 * 
	 * @return Set of <? extends Class>
	 */
	public Set<Class<?>> getClasses() {
		try {
			log.info("Adding services classes");
			String json = getServicesJsonAsString();
			Services svcsList = (Services)StringUtil.getPojoFromJson(json, Services.class);
			
			synchronized(serviceClasses) {
				for (String svcClass : svcsList.getServices()) {
					log.info("Next service class to add: {}", svcClass);
					
					Class c;
					try {
						c = Class.forName(svcClass);
					} catch (Exception e) {
						log.error("Failed to load class: {}, errMsg={}", svcClass, e.getMessage());
						continue;
					}
					if (isValidServiceClass(c)) {
						serviceClasses.add(c);
						log.info("Adding service class {}", svcClass);
					} else {
						log.error("Class {} is not a valid class and is not added to the deployment ", svcClass);
					}
				}
			}
		} catch (Exception e) {
			log.error("Exception setting up the services list ", e);
		}

		return serviceClasses;
	}
	
	/**
	 * Reads the SERVICES_FILE and converts the json into a Java String
	 * @return
	 */
	private String getServicesJsonAsString() {
		ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
		InputStream input = classLoader.getResourceAsStream(SERVICES_FILE);
		StringBuilder sb = new StringBuilder();
		try (Reader reader = new BufferedReader (new InputStreamReader(input, Charset.forName(StandardCharsets.UTF_8.name())))) {
			int c = 0;
			while ((c = reader.read()) != -1) {
				sb.append( (char)c);
			}
		}
		catch (Exception e) {
			log.error("Exception reading the services file", e);
		}
		return sb.toString();
	}
	
	/**
	 * 
	 * Validate the svcClass object is a valid java class:
	 * 
	 * -has a @Path annotation at the class level, or
	 * -has a @Path annotation on at least one of its methods 
	 * 
	 * @param c Class
	 * @return boolean
	 */
	private boolean isValidServiceClass(Class c) {
		log.debug("check {}",c.getName());
		boolean pathAnnotationExists=false;
		try {
			pathAnnotationExists = c.isAnnotationPresent(Path.class);
			if (!pathAnnotationExists) { /* look at the methods to see if @Path exists at that level */
				Method[] methods = c.getMethods();
				if (methods != null && methods.length > 0) {
					for (int i=0;i<methods.length;i++) {
						if (methods[i].getAnnotation(Path.class) != null) {
							pathAnnotationExists=true;
							break;
						}
					}
				}
	
			}
		} catch (Exception e) {
			log.error("Failed to validate class: {}, errMsg={}", c.getName(), e.getMessage());
		}

		return pathAnnotationExists;

	}

}
