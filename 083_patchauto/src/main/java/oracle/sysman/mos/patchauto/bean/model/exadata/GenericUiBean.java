/*
 * Exposes two maps whose lookups turn a message key into localized text from the patch bundle,
 * filling the single argument with the root node's full or short patch term. With no root node,
 * every lookup gives an empty string.
 */
package oracle.sysman.mos.patchauto.bean.model.exadata;

import java.util.HashMap;
import java.util.Map;

import oracle.sysman.emInternalSDK.core.patch.common.SystemTargetTreeNode;
import oracle.sysman.mos.patchauto.rb.RbName;
import oracle.sysman.mos.patchauto.util.ResourceBundleUtil;

public class GenericUiBean {
  private SystemTargetTreeNode rootNode;

  public GenericUiBean(SystemTargetTreeNode rootNode) {
    this.rootNode = rootNode;
  }

  public Map getFullNlsString() {
    // Only get is overridden and nothing is ever put, so the map stays empty and serves only keyed
    // lookups, such as EL index access.
    return new HashMap<String, String>() {
        @Override
        public String get(Object key) {
          if (rootNode != null) {
            String[] msgArgs = { rootNode.getFullPatchTerm() };
            return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, (String)key, msgArgs);
          }
          else
            return "";
        }
    };
  }

  public Map getNlsString() {
    return new HashMap<String, String>() {
        @Override
        public String get(Object key) {
          if (rootNode != null) {
            String[] msgArgs = { rootNode.getPatchTerm() };
            return ResourceBundleUtil.getMessage(RbName.EMPATCH_BUNDLE, (String)key, msgArgs);
          }
          else
            return "";
        }
    };
  }

}
