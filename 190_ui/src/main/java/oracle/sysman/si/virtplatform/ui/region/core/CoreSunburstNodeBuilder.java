/*
 * Turns a guest vCPU distribution into a Trinidad tree model whose levels are board, CMIOU,
 * processor, core and guest. A first walk fixes the thread count per core. A second walk builds
 * each parent from its children's pending list on visitLeave and then clears that list, so the
 * visitor must leave a node only after visiting all of its descendants. Free threads and unused
 * cores become placeholder nodes, and each child list is sorted as its parent is built.
 */
package oracle.sysman.si.virtplatform.ui.region.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.ResourceBundle;

import oracle.adf.share.logging.ADFLogger;
import oracle.sysman.si.virt.model.threading.ldom.CMIOU;
import oracle.sysman.si.virt.model.threading.ldom.Core;
import oracle.sysman.si.virt.model.threading.ldom.Guest;
import oracle.sysman.si.virt.model.threading.ldom.GuestVCPUDistribution;
import oracle.sysman.si.virt.model.threading.ldom.Processor;
import oracle.sysman.si.virt.model.threading.ldom.Visitor;

import org.apache.myfaces.trinidad.model.ChildPropertyTreeModel;
import org.apache.myfaces.trinidad.model.TreeModel;

public class CoreSunburstNodeBuilder {

  public static TreeModel toTreeModel(final GuestVCPUDistribution distribution, final ResourceBundle bundle) {
    Objects.requireNonNull(distribution);
    Objects.requireNonNull(bundle);

    // Number of hardware threads per core, from the spec or computed from the guests
    final int threadPerCore = new ThreadPerCoreComputer(distribution).threadPerCore;
    
    // One-element array, because a local variable captured by the anonymous visitor must stay
    // effectively final and so cannot be assigned there.
    final CoreSunburstNode[] root = new CoreSunburstNode[1];
    
    distribution.accept(new Visitor.Void() {
      // Pending child lists for the level being built. Null means nothing has been collected yet
      // at that level.
      List<CoreSunburstNode> cmious, procs, cores, guests;

      @Override
      public boolean visit(Guest guest) {
        if (guests == null) {
          guests = new ArrayList<>();
        }
        guests.add(to(guest));
        return true;
      }

      @Override
      public boolean visitLeave(Core core) {
        // A core with no guests still gets a list, so it is built with only the free-thread
        // placeholder or with no children.
        if (guests == null) {
          guests = new ArrayList<>();
        }
        // Free threads on the core are shown as one placeholder slice so the ring still covers all
        // threads; with an unknown thread count per core none is shown.
        int freeVcpus = (threadPerCore > 0) ? core.freeThreads(threadPerCore) : 0;

        if (freeVcpus > 0) {
          guests.add(toGuestPlaceholder(freeVcpus, bundle.getString("FREE_VCPU_LABEL")));
        }

        if (cores == null) {
          cores =  new ArrayList<>();
        }
        cores.add(to(core, guests, threadPerCore));
        // Cleared so the next core starts its own guest list.
        guests = null;
        return true;
      }

      @Override
      public boolean visitLeave(Processor processor) {
        if (procs == null) {
          procs =  new ArrayList<>();
        }
        if (distribution.procSpec != null) {
          // Cores missing from the spec's count make one placeholder. With 8 cores per processor
          // and 5 seen, the placeholder has value 3 and the plural label.
          int unuseds = distribution.procSpec.corePerProcessor - cores.size();
          if (unuseds > 0) {
            cores.add(toCorePlaceholder(unuseds, unuseds > 1 
                ? bundle.getString("UNUSED_CORES_LABEL") 
                : bundle.getString("UNUSED_CORE_LABEL")));
          }
        }
        procs.add(to(processor, cores, threadPerCore));
        cores = null;
        return true;
      }

      @Override
      public boolean visitLeave(CMIOU cmiou) {
        if (cmious == null) {
          cmious = new ArrayList<>();
        }
        // A CMIOU takes processors when that level was collected, otherwise it takes cores
        // directly.
        if (procs != null) {
          cmious.add(to(cmiou, procs, threadPerCore));
          procs = null;
        } else if (cores != null) {
          cmious.add(to(cmiou, cores, threadPerCore));
          cores = null;
        } else {
          LOGGER.warning("CMIOU without any resource: " + cmiou.path);
          cmious.add(to(cmiou, Collections.emptyList(), threadPerCore));
        }
        return true;
      }

      @Override
      public boolean visitLeave(GuestVCPUDistribution distribution) {
        final String label = bundle.getString("HARDWARE_SHORT_LABEL");

        // The root adopts the highest level that collected nodes, so absent upper levels are
        // skipped.
        if (cmious != null) {
          root[0] = to(distribution, label, cmious);
          cmious = null;
        } else if (procs != null) {
          root[0] = to(distribution, label, procs);
          procs = null;
        } else if (cores != null) {
          root[0] = to(distribution, label, cores);
          cores = null;
        } else {
          LOGGER.warning("Empty vCPU distribution!");
          root[0] = to(distribution, label, Collections.emptyList());
        }
        return true;
      }
    });

    // The model reads each node's children through the "children" bean property, which getChildren
    // serves.
    return new ChildPropertyTreeModel(root[0], "children"); //NOI18N
  }

  /**
   * Leaf sized by the guest's thread count. Its usage is -1 because guests carry no usage figure.
   */
  static CoreSunburstNode to(Guest guest) {
    return new CoreSunburstNode(CoreSunburstNode.TYPE.GUEST,
        guest.name, guest.threadCount,
        guest.name+" (" + guest.threadCount+" vCPU)",
        null, -1);
  }

  /**
   * Placeholders get an empty label, since compareTo sorts them last anyway. The count goes into
   * both the value and the tooltip.
   */
  static CoreSunburstNode toGuestPlaceholder(int placeholderThreadCount, String label) {
    return new CoreSunburstNode(CoreSunburstNode.TYPE.GUEST_PLACEHOLDER,
        "", placeholderThreadCount,
        placeholderThreadCount + " " + label,
        null, -1);
  }

  static CoreSunburstNode toCorePlaceholder(int placeholderCoreCount, String label) {
    return new CoreSunburstNode(CoreSunburstNode.TYPE.CORE_PLACEHOLDER,
        "", placeholderCoreCount, 
        placeholderCoreCount + " " + label,
        null, -1);
  }

  static CoreSunburstNode to(Core core, List<CoreSunburstNode> children, int threadPerCore) {
    // Usage falls back to 100 when the thread count per core is not positive. The children are
    // sorted in place, so the caller's list is reordered.
    int usage = (threadPerCore > 0) ? core.usage(threadPerCore) : 100;

    Collections.sort(children);
    return new CoreSunburstNode(CoreSunburstNode.TYPE.CORE, "C." + core.coreId, 1, "Core " + core.coreId, children, usage);
  }

  static CoreSunburstNode to(Processor proc, List<CoreSunburstNode> children, int threadPerCore) {
    int usage = (threadPerCore > 0) ? proc.usage(threadPerCore) : 100;

    Collections.sort(children);
    return new CoreSunburstNode(CoreSunburstNode.TYPE.PROCESSOR, "Proc." + proc.procId, 1, "Processor " + proc.procId, children, usage);
  }

  static CoreSunburstNode to(CMIOU cmiou, List<CoreSunburstNode> children, int threadPerCore) {
    int usage = (threadPerCore > 0) ? cmiou.usage(threadPerCore) : 100;

    Collections.sort(children);
    // The label is the last path segment, so "/A/B" gives "B". A path with no '/' is used whole,
    // while the tooltip keeps the full path.
    int idx = cmiou.path.lastIndexOf('/');
    String label= (idx != -1) ? cmiou.path.substring(idx+1) : cmiou.path;
    return new CoreSunburstNode(CoreSunburstNode.TYPE.CMIOU, label, 1, cmiou.path, children, usage);
  }

  static CoreSunburstNode to(GuestVCPUDistribution placements, String label, List<CoreSunburstNode> children) {
    Collections.sort(children);
    // The root has no usage figure (-1) and uses the bundle label for both its label and its
    // tooltip.
    return new CoreSunburstNode(CoreSunburstNode.TYPE.VIRTUAL_BOARD, label, 1, label, children, -1);
  }

  /**
   * Thread count per core, fixed in the constructor. It is the spec's value unless there is no
   * spec or the spec gives -1. In that case it is the largest thread count of any core-owning
   * guest, and it stays -1 if there is no such guest.
   */
  private static class ThreadPerCoreComputer extends Visitor.Void {

    public int threadPerCore;

    public ThreadPerCoreComputer(GuestVCPUDistribution distribution) {
      threadPerCore = (distribution.procSpec != null) ? distribution.procSpec.threadPerCore : -1;
      if (threadPerCore == -1) {
        LOGGER.fine("Number of threads per core unknown. Try to compute one.");
        distribution.accept(new Visitor.Void() {
          @Override
          public boolean visit(Guest guest) {
            if (guest.coreOwner) {
              threadPerCore = Math.max(threadPerCore, guest.threadCount);
            }
            return true;
          }
        });
        LOGGER.fine("Computed threads per core: " + threadPerCore);
      }
    }
  }


  private final static ADFLogger LOGGER = ADFLogger.createADFLogger(CoreSunburstNodeBuilder.class);
}
