/*
 * Defines a component that reports whether it is dormant and exposes its prerequisite sets and
 * prerequisites as raw lists.
 */
package oracle.sysman.emdrep.emprereqkit.core;

import java.util.ArrayList;
import java.util.List;

public interface IComponent
{
   public boolean isDormant();
   public ArrayList getPrerequisitesets();
   public List getPrerequisites();
}
