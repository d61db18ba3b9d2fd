package oracle.sysman.emdrep.emprereqkit.core;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import oracle.sysman.emSDK.emdrep.emprereqkit.EMPKException;
import oracle.sysman.emdrep.emprereqkit.logger.EMPrereqKitLogger;
import oracle.sysman.emdrep.emprereqkit.xsd.ComponentType;

/** Class to manage dependencies between components
 *
 */
    public class DependencyManager implements IDependencyManager,IBaseManager
    {
        private static DependencyManager s_dependencyManager = null;

        private DependencyManager()
        {
        }

       public static synchronized IBaseManager getManager()
        {
            // Synchronized so concurrent first calls cannot create two instances.
            if(s_dependencyManager == null)
                s_dependencyManager = new DependencyManager();
            return s_dependencyManager;
        }

       // Returns a list of ordered components based on dependency list
       public static List getOrderedComponents(List comps,EMPrereqKitLogger logger) throws EMPKException
       {
           logger.logDebug("In GetOrderedComponents() method");
           // An empty list is rejected the same way as null.
           if(comps == null || comps.size() == 0)
           {
               logger.logWarning("component list is null");
               throw new EMPKException("LIST_COMPS_NULL","DependencyManager","getOrderedComponents", null);
           }
           ComponentType comp;
           //creat a graph and add the components to that graph
           ComponentsGraph g = new ComponentsGraph();
           ListIterator listIter = comps.listIterator();
           while(listIter.hasNext())
           {
               comp = (ComponentType)listIter.next();
               g.addVertex(comp.getId());
           }
           listIter = comps.listIterator();
           String[] dependsOnComps;
           //add edges from a given vertex to the vertices
           //which are dependencies of the vertex
           while(listIter.hasNext())
           {
               comp = (ComponentType)listIter.next();
               // getDependsOn must not be null. Ids are split on commas, and spaces around each one
               // are ignored, so "a, b" looks up "b".
               dependsOnComps = comp.getDependsOn().trim().split("\\s*,\\s*");
               for(int i=0;i<dependsOnComps.length;i++)
               {
                   // Dependencies that name no component in the list are skipped, not reported.
                   // Edges use list positions, which match the vertex order added above.
                   if(getComponent(dependsOnComps[i],comps) != null)
                       g.addEdge(comps.indexOf(comp),comps.indexOf(getComponent(dependsOnComps[i],comps)));

               }
           }
           //perform toposort on the graph
           String[] compIdsInOrder = g.topo(logger);
           // The graph returns null when a cycle prevents ordering.
           if(compIdsInOrder == null)
           {
               logger.logError("cyclic dependency is present between the components");
               throw new EMPKException("COMPS_DEPENDENCY_CYCLIC","DependencyManager","getOrderedComponents",null);
           }
           List orderedComps = new ArrayList();
           // The sort result is walked backwards so that each component comes after the ones it
           // depends on. Empty slots in the array are skipped.
           for(int i=compIdsInOrder.length-1;i>=0;i--)
           {
               if(compIdsInOrder[i] != null)
                    orderedComps.add(getComponent(compIdsInOrder[i],comps));
           }
           return orderedComps;
       }

       /**
        * Method to find the component corresponding to the component Id provided.
        * @param compId
        * @param compList
        * @return component
        */
      public static ComponentType getComponent(String compId,List compList)
      {
          ComponentType comp;
          ListIterator listIter = compList.listIterator();
          while(listIter.hasNext())
          {
              comp = (ComponentType)listIter.next();
              // The first component with a matching id wins if ids repeat.
              if(comp.getId().equals(compId))
                  return comp;
          }
          return null;
      }

    }
