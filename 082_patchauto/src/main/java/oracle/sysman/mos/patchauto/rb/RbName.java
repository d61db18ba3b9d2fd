package oracle.sysman.mos.patchauto.rb;

/* Names of the resource bundles used across pages. */
public enum RbName
{
 /**
  * Each constant holds a fully qualified bundle base name for ResourceBundle lookup; renaming or
  * moving a bundle class requires updating this string, or loading fails at runtime.
  */
 EMPATCH_BUNDLE("oracle.sysman.mos.patchauto.rb.EMPatchUiBundle"),
 MOS_BUNDLE("oracle.mos.view.patch.resource.PatchUiBundle");

 private String bundleName;

 RbName(String bname)
 {
   bundleName = bname;
 }

 public String getBundleName()
 {
   return bundleName;
 }
}
