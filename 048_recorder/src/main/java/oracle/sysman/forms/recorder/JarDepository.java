/*
 * Keeps a process-wide set of jar names, with duplicates collapsed, and reports them as an array
 * or comma-joined string in the set's unspecified iteration order.
 */
package oracle.sysman.forms.recorder;

import java.net.URL;
import java.util.HashSet;
import java.util.Iterator;

public class JarDepository
{
   private static HashSet jars = new HashSet();

   public static void addJar(String name)
   {
	  jars.add(name);
   }

   public static void addJarAsURL(URL u)
   {
	  // Only URL.getFile() is stored, the path plus any query.
	  addJar(u.getFile());
   }

   public static String[] getJars()
   {
	  Iterator i = jars.iterator();
	  String[] ret = new String[jars.size()];
	  int k = 0;

	  while (i.hasNext())
		 ret[k++] = (String)i.next();

	  return ret;
   }

   public static String getJarsAsString()
   {
	  String[] alljars = getJars();
	  if (alljars.length == 0)
	  {
		 // An empty set yields null rather than an empty string.
		 return null;
	  }

	  StringBuffer all = new StringBuffer(alljars[0]);
	  for (int i = 1; i < alljars.length; i++)
	  {
		 all.append(",");
		 all.append(alljars[i]);
	  }

	  return all.toString();
   }

   public static void clear()
   {
	  jars.clear();
   }
}
