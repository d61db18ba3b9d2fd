package oracle.sysman.emas.rsc.iam;

import java.util.ListResourceBundle;

public class OIDReplMsg_ko extends ListResourceBundle
{

  // Context values
  static final Object[][] m_contents = 
        {
          // Success
          {"OID-JREMTOOL-00000" , "\uc131\uacf5"},
          // Cannot connect
          {"OID-JREMTOOL-00001" , "ldap://{0}:{1} \ub514\ub809\ud1a0\ub9ac\uc5d0 \ub300\ud55c \uc811\uc18d\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \ubc14\uc778\ub4dc DN: {2}."},
          // Replica ID not specified
          {"OID-JREMTOOL-00002" , "\ubcf5\uc81c\ubcf8 ID\ub97c \uc785\ub825\ud558\uc2ed\uc2dc\uc624."},
          // Context exists
          {"OID-JREMTOOL-00003" , "\uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c \ub3d9\uc758\uc5d0 {0} \ubcf5\uc81c\ubcf8\uc774 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
          // Context doesn't exist
          {"OID-JREMTOOL-00004" , "\uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c \ub3d9\uc758\uc5d0 {0} \ubcf5\uc81c\ubcf8\uc774 \uc874\uc7ac\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},
          // Get Attributes failed with null oid replica
          {"OID-JREMTOOL-00005" , "\ub110 OidReplica\ub97c \uc120\ud0dd\ud588\uae30 \ub54c\ubb38\uc5d0 \uc18d\uc131 \ubaa9\ub85d \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Get Subcontexts failed with null DirContext
          {"OID-JREMTOOL-00006" , "\ub110 DirContext\ub97c \uc120\ud0dd\ud588\uae30 \ub54c\ubb38\uc5d0 {0}\uc758 \ud558\uc704 \ubc18\ud658\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Get Subcontexts failed.
          {"OID-JREMTOOL-00007" , "{0}\uc758 \uc9c1\uc18d \ud558\uc704\ub97c \uac00\uc838\uc624\ub294 \uc911 \uc624\ub958\uac00 \ubc1c\uc0dd\ud588\uc2b5\ub2c8\ub2e4."},
          // Apply changes of a given naming context entry failed.
          {"OID-JREMTOOL-00008" , "{1}\uc5d0\uc11c \uc774\ub984 \uc9c0\uc815 \ucee8\ud14d\uc2a4\ud2b8 \ud56d\ubaa9 {0}\uc758 \ubcc0\uacbd\uc0ac\ud56d \uc801\uc6a9\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Apply changes of a given agreement entry failed, with root url.
          {"OID-JREMTOOL-00009" , "ldap://{1}:{2}/\uc5d0\uc11c \ub3d9\uc758 \ud56d\ubaa9 {0}\uc758 \ubcc0\uacbd\uc0ac\ud56d \uc801\uc6a9\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Apply changes of a given agreement entry failed.
          {"OID-JREMTOOL-00010" , "{1}\uc5d0\uc11c \ub3d9\uc758 \ud56d\ubaa9 {0}\uc758 \ubcc0\uacbd\uc0ac\ud56d \uc801\uc6a9\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Get oid replica id failed
          {"OID-JREMTOOL-00011" , "ldap://{0}:{1}/\uc758 \ubcf5\uc81c\ubcf8 ID \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Replica already belongs to another agreement
          {"OID-JREMTOOL-00012" , "\"{0}\" \ubcf5\uc81c\ubcf8\uc740 \uc774\ubbf8 \ubcf5\uc81c \ub3d9\uc758 \"{1}\"\uc5d0 \uc18d\ud574 \uc788\uc73c\ubbc0\ub85c \uc774 \ubcf5\uc81c\ubcf8\uc744 \ubcf5\uc81c \uadf8\ub8f9\uc5d0 \ucd94\uac00\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          // Verify operation failed
          {"OID-JREMTOOL-00013" , "\uac80\uc99d\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. {0}."},
          // At least two directories are required
          {"OID-JREMTOOL-00014" , "\uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c\ub97c \uad6c\uc131\ud558\ub824\uba74 \uc801\uc5b4\ub3c4 \ub450 \uac1c\uc758 \ub514\ub809\ud1a0\ub9ac\uac00 \ud544\uc694\ud569\ub2c8\ub2e4."},
          // Cannot get attributes
          {"OID-JREMTOOL-00015" , "ldap://{2}:{3}/\uc5d0 \uc788\ub294 \"{1}\" \ud56d\ubaa9\uc5d0\uc11c \"{0}\" \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Cannot add agreement entry
          {"OID-JREMTOOL-00016" , "ldap://{1}:{2}/\uc5d0\uc11c \ubcf5\uc81c \ub3d9\uc758 \ud56d\ubaa9 {0} \uc0dd\uc131\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Cannot add naming context container entry
          {"OID-JREMTOOL-00017" , "ldap://{1}:{2}/\uc5d0\uc11c \uc774\ub984 \uc9c0\uc815 \ucee8\ud14d\uc2a4\ud2b8 \ucee8\ud14c\uc774\ub108 \ud56d\ubaa9 {0} \uc0dd\uc131\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // invalid includednamingcontext.
          {"OID-JREMTOOL-00018" , "\ubd80\uc801\ud569\ud55c OidReplNamingContext\uac00 \uc804\ub2ec\ub418\uc5c8\uc2b5\ub2c8\ub2e4. orclincludednamingcontexts \uc18d\uc131\uc774 \ub110\uc785\ub2c8\ub2e4."},
          // search operation failed
          {"OID-JREMTOOL-00019" , "ldap://{0}:{1}\uc5d0\uc11c \uac80\uc0c9 \uc791\uc5c5\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4. \uae30\ubcf8 DN: \"{2}\"."},
          // cannot add entry
          {"OID-JREMTOOL-00020" , "ldap://{1}:{2}\uc5d0\uc11c \"{0}\" \ud56d\ubaa9 \ucd94\uac00\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Cannot modify existing replication agreement entry
          {"OID-JREMTOOL-00021" , "\uc0c8 \uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c\ubcf8 \"{1}\"\uc744(\ub97c) \ud3ec\ud568\ud558\ub3c4\ub85d \ubcf5\uc81c \ub3d9\uc758 \ud56d\ubaa9 \"{0}\" \uc218\uc815\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // cannot modify attribute.
          {"OID-JREMTOOL-00022" , "ldap://{2}:{3}\uc5d0\uc11c \"{1}\"\uc758 \"{0}\" \uc18d\uc131 \uc218\uc815\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // cannot get this attribute.
          {"OID-JREMTOOL-00023" , "ldap://{0}:{1}\uc758 \"{0}\" \uc18d\uc131 \uac00\uc838\uc624\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // cannot delete entry from the directory.
          {"OID-JREMTOOL-00024" , "ldap://{1}:{2}\uc5d0\uc11c \"{0}\" \ud56d\ubaa9 \uc0ad\uc81c\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // cannot rename the entry.
          {"OID-JREMTOOL-00025" , "ldap://{2}:{3}\uc5d0\uc11c \"{0}\" \ud56d\ubaa9\uc758 \uc774\ub984\uc744 {1}(\uc73c)\ub85c \ubc14\uafb8\uae30\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Cannot be removed from agreement
          {"OID-JREMTOOL-00026" , "\"{0}\" \ubcf5\uc81c\ubcf8[ldap://{1}:{2}]\uc740 \uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c \ub3d9\uc758 {3}\uc5d0 \uc18d\ud574 \uc788\uc9c0 \uc54a\uc73c\ubbc0\ub85c \uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c \ub3d9\uc758\uc5d0\uc11c \uc81c\uac70\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          // Substitute primary replica required
          {"OID-JREMTOOL-00027" , "\uba40\ud2f0 \ub9c8\uc2a4\ud130 \ubcf5\uc81c \ub3d9\uc758\uc5d0\uc11c \uae30\ubcf8 \ubcf5\uc81c\ubcf8\uc744 \uc0ad\uc81c\ud558\ub824\uba74 \ub300\uccb4 \uae30\ubcf8 \ubcf5\uc81c\ubcf8\uc744 \uc81c\uacf5\ud574\uc57c \ud569\ub2c8\ub2e4."},
          // Cannot modify entry
          {"OID-JREMTOOL-00028" , "ldap://{1}:{2}\uc5d0\uc11c \"{0}\" \ud56d\ubaa9 \uc218\uc815\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Catalog sync failed for consumer.
          {"OID-JREMTOOL-00029" , "\uc18c\ube44\uc790 \ubcf5\uc81c\ubcf8 \"{0}\"\uc5d0 \ub300\ud55c \uce74\ud0c8\ub85c\uadf8 \ub3d9\uae30\ud654\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // RootDSE ACI sync failed for consumer.
          {"OID-JREMTOOL-00030" , "\uc18c\ube44\uc790 \ubcf5\uc81c\ubcf8 \"{0}\"\uc5d0 \ub300\ud55c RootDSE ACI \ub3d9\uae30\ud654\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Schema sync failed for consumer.
          {"OID-JREMTOOL-00031" , "\uc18c\ube44\uc790 \ubcf5\uc81c\ubcf8 \"{0}\"\uc5d0 \ub300\ud55c \uc2a4\ud0a4\ub9c8 \ub3d9\uae30\ud654\ub97c \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Invalid instanceName and componentName values.
          {"OID-JREMTOOL-00032" , "ldap://{2}:{3}/\uc5d0 \uc788\ub294 OidInstanceName \"{0}\" \ubc0f OidComponentName \"{1}\"\uc774(\uac00) \ubd80\uc801\ud569\ud569\ub2c8\ub2e4."},
          // Invalid operation.
          {"OID-JREMTOOL-00033" , "\ubd80\uc801\ud569\ud55c \uc791\uc5c5\uc785\ub2c8\ub2e4. DB \ubcf5\uc0ac \uae30\ubc18 \ub178\ub4dc\uc5d0 \ub300\ud574\uc11c\ub9cc \ubcf5\uc81c\ubcf8 ID\ub97c \ubcc0\uacbd\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4."},
          // New id equals old id.
          {"OID-JREMTOOL-00034" , "\uc0c8 \ubcf5\uc81c\ubcf8 ID \"{0}\"\uc774(\uac00) \uc774\uc804 \ubcf5\uc81c\ubcf8 ID \"{1}\"\uacfc(\uc640) \ub3d9\uc77c\ud569\ub2c8\ub2e4."},
          // New id is invalid as it has already existed in group
          {"OID-JREMTOOL-00035" , "\uc0c8 \ubcf5\uc81c\ubcf8 ID\uac00 \ubd80\uc801\ud569\ud569\ub2c8\ub2e4. \ubcf5\uc81c\ubcf8 ID \"{0}\"\uc774(\uac00) \ubcf5\uc81c \uadf8\ub8f9\uc5d0 \uc874\uc7ac\ud569\ub2c8\ub2e4."},
          // Failed to modify replica id
          {"OID-JREMTOOL-00036" , "ldap://{0}:{1}\uc5d0\uc11c {0}\uc758 \ubcf5\uc81c\ubcf8 ID \uc218\uc815\uc744 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4."},
          // Method not allowed in record-change mode
          {"OID-JREMTOOL-00037" , "\ub0b4\ubd80 \uc624\ub958: \"record-change\" \ubaa8\ub4dc\uc5d0\uc11c\ub294 \uc774 \uba54\uc18c\ub4dc\ub97c \ud638\ucd9c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          // Invalid agreement name
          {"OID-JREMTOOL-00038" , "\ub3d9\uc758 \uc774\ub984\uc740 \ub110 \ub610\ub294 0 \uae38\uc774 \ubb38\uc790\uc5f4\uc77c \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          // Duplicate agreement name
          {"OID-JREMTOOL-00039" , "\ub3d9\uc758 \uc774\ub984 \"{0}\"\uc774(\uac00) \"{1}\" \ub3d9\uc758 \uc774\ub984\uacfc \ucda9\ub3cc\ud569\ub2c8\ub2e4."},
          // Duplicate replica id.
          {"OID-JREMTOOL-00040" , "\uacf5\uae09\uc790\uc640 \uc18c\ube44\uc790\uc758 \ubcf5\uc81c\ubcf8 ID {0}\uc774(\uac00) \ub3d9\uc77c\ud569\ub2c8\ub2e4. \uc801\ud569\ud55c \uacf5\uae09\uc790 \ubc0f \uc18c\ube44\uc790 \uc138\ubd80\uc815\ubcf4\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
          // Conflicted replica id.
          {"OID-JREMTOOL-00041" , "\ubcf5\uc81c\ubcf8 ID {0}\uc774(\uac00) \ub450 \ubc88 \uc774\uc0c1 \uc9c0\uc815\ub418\uc5c8\uc2b5\ub2c8\ub2e4. \uc801\ud569\ud55c \ubcf5\uc81c\ubcf8 \uc138\ubd80\uc815\ubcf4\ub97c \uc9c0\uc815\ud558\uc2ed\uc2dc\uc624."},
          // Cannot delete agreement: replica has consumer replicas
          {"OID-JREMTOOL-00042" , "\"{1}\" \ubcf5\uc81c\ubcf8\uc5d0 \uc18c\ube44\uc790 \ubcf5\uc81c\ubcf8\uc774 \uc788\uae30 \ub54c\ubb38\uc5d0 \ubcf5\uc81c \ub3d9\uc758 \"{0}\"\uc744(\ub97c) \uc0ad\uc81c\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."},
          // Missing attribute value for agreement entry
          {"OID-JREMTOOL-00043" , "\uc77c\ubd80 \ubcf5\uc81c\ubcf8 \ud544\ub4dc\uc758 \uac12\uc774 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc558\uc2b5\ub2c8\ub2e4."},
          // missing cn=replication configuration, and subentries for agreement names
          {"OID-JREMTOOL-00044" , "\"orclreplicaid={0},cn=replication configuration\" \ud56d\ubaa9 \ubc0f \ud558\uc704 \ud56d\ubaa9\uc774 \ub204\ub77d\ub418\uc5c8\uae30 \ub54c\ubb38\uc5d0 \ubcf5\uc81c \ub3d9\uc758 \"{1}\"\uc5d0 \ud3ec\ud568\ub41c \"{0}\" \ubcf5\uc81c\ubcf8\uc5d0 \ub300\ud55c \uc138\ubd80\uc815\ubcf4\uac00 \uc81c\uacf5\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4."},

        };

  /**
   * This returns the shared static array itself, not a copy, so a change to it affects every
   * instance of this bundle. ListResourceBundle calls this method once, on the first lookup, and
   * caches the pairs in its own map. After that, a change to the array is not seen by getString or
   * getObject.
   */
  @Override
  public Object[][] getContents() { return m_contents; }

}
