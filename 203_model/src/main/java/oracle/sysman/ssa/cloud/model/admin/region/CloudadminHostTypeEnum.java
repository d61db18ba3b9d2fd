/*
 * Three host kinds, each holding a name string identical to its constant, returned by getName.
 */
package oracle.sysman.ssa.cloud.model.admin.region;

public enum CloudadminHostTypeEnum
{
   SERVER("SERVER"), VM_ZONE("VM_ZONE"), HOST("HOST");
   
   private String m_name;
   
   CloudadminHostTypeEnum(String name)
   {
      this.m_name = name;
   }
   
   public String getName()
   {
      return m_name;
   }
}
