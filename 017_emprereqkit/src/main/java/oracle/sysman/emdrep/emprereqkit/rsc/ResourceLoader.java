package oracle.sysman.emdrep.emprereqkit.rsc;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLClassLoader;

/**
 * Gives a class loader over a prerequisite's own jar files, through which its handler classes and
 * resource bundles are loaded.
 */
public class ResourceLoader
{
  /**
   * @param jarFiles  the jar files to load from.
   * 
   * @return a class loader that looks in these jars after this kit's own loader.
   */
  public ClassLoader getResourceLoader(File[] jarFiles) throws MalformedURLException
  {
    URL[] urls = new URL[jarFiles.length];
    for(int i = 0; i < jarFiles.length; i++)
    {
      urls[i] = jarFiles[i].toURI().toURL();
    }
    return new URLClassLoader(urls, ResourceLoader.class.getClassLoader());
  }
}
