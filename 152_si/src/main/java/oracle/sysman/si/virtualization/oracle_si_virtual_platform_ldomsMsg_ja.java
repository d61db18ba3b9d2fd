/*
 * Supplies the Japanese-locale display text for a virtualization platform's metrics, configuration
 * tables, credential fields, responses and alert messages, as a Java resource bundle.
 * ResourceBundle.getBundle selects this class for a Japanese locale from the _ja suffix on its
 * name. It then calls getContents and indexes the returned key/value pairs, so later getString
 * calls become map lookups. Keys not found here are looked up in the parent bundle for the same
 * base name, if one exists. Values containing {n} markers are patterns for MessageFormat, which
 * fills them in with the arguments the caller passes when formatting.
 */
package oracle.sysman.si.virtualization;

import java.util.ListResourceBundle;

/**
 * The class holds no instance state and overrides only getContents. ListResourceBundle supplies
 * everything else: handleGetObject, getKeys and the cached lookup table built from the pairs. The
 * class must stay public with an accessible no-argument constructor, which here is the implicit
 * default. ResourceBundle creates the bundle reflectively by class name, so renaming the class or
 * moving its package breaks lookups for this locale without any compile error.
 */
public class oracle_si_virtual_platform_ldomsMsg_ja extends ListResourceBundle
{

  /**
   * Each inner array is one entry: a String key first and its display value second. Row order does
   * not affect lookup, but keys must match the strings callers request exactly, including case.
   * ListResourceBundle rejects a null key or value when it loads the table. Values with
   * placeholders are filled by position, not by where the marker sits. For example,
   * EMAGENT_DEFAULT_MESSAGE_WITH_KEY formatted with the arguments "cpu", "host1" and "42" places
   * host1 first, then cpu, then 42. Unit and enum labels such as NA, MB, PERCENTAGE and BOOLEAN
   * stay in ASCII.
   */
  static final Object[][] contents =
  {
    {
      "EMAGENT_DEFAULT_MESSAGE", "{0}\u306E\u5024\u306F{1}\u3067\u3059"                              }
    ,
    {
      "EMAGENT_DEFAULT_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306E\u5024\u306F{2}\u3067\u3059"            }
    ,
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE", "{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"}
    ,
    {
      "EMAGENT_DEFAULT_NO_ROW_CLEAR_MESSAGE_WITH_KEY", "{1}\u306E{0}\u306B\u5BFE\u3059\u308B\u30A2\u30E9\u30FC\u30C8\u306F\u30AF\u30EA\u30A2\u3055\u308C\u307E\u3057\u305F"}
    ,
    {
      "virtual_platform_ldoms", "SPARC\u4EEE\u60F3\u5316\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0" }
    ,
    {
      "PlatformConfig", "\u69CB\u6210"                                                               }
    ,
    {
      "PlatformCfgDesc", "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u69CB\u6210"  }
    ,
    {
      "VirtualizationType", "\u4EEE\u60F3\u5316\u30BF\u30A4\u30D7"                                  }
    ,
    {
      "VirtualizationTypeDesc", "\u4EEE\u60F3\u5316\u30BF\u30A4\u30D7"                               }
    ,
    {
      "EM_SYS_STANDARD_ENUM_NA", "NA"                                                               }
    ,
    {
      "VirtualizationVersion", "\u4EEE\u60F3\u5316\u30D0\u30FC\u30B8\u30E7\u30F3"                    }
    ,
    {
      "VirtualizationVersionDesc", "\u4EEE\u60F3\u5316\u30D0\u30FC\u30B8\u30E7\u30F3"                }
    ,
    {
      "EM_SYS_STANDARD_PROPERTY_NA", "NA"                                                           }
    ,
    {
      "VCPU_Count", "VCPU\u6570"                                                                     }
    ,
    {
      "VCPU_CountDesc", "VCPU\u6570"                                                                  }
    ,
    {
      "EM_SYS_STANDARD_COUNT_NA", "NA"                                                              }
    ,
    {
      "VCPU_Allocated", "\u5272\u5F53\u3066\u6E08VCPU\u306E\u6570"                                   }
    ,
    {
      "VCPU_AllocatedDesc", "\u5272\u5F53\u3066\u6E08VCPU\u306E\u6570"                               }
    ,
    {
      "VCPU_Free", "\u7A7A\u304DVCPU\u306E\u6570"                                                    }
    ,
    {
      "VCPU_FreeDesc", "\u7A7A\u304DVCPU\u306E\u6570"                                                 }
    ,
    {
      "CPUCore_Count", "CPU\u30B3\u30A2\u6570"                                                        }
    ,
    {
      "CPUCore_CountDesc", "CPU\u30B3\u30A2\u6570"                                                     }
    ,
    {
      "CPUCore_Allocated", "\u5272\u5F53\u3066\u6E08CPU\u30B3\u30A2\u306E\u6570"                      }
    ,
    {
      "CPUCore_AllocatedDesc", "\u5272\u5F53\u3066\u6E08CPU\u30B3\u30A2\u306E\u6570"                  }
    ,
    {
      "CPUCore_Free", "\u7A7A\u304DCPU\u30B3\u30A2\u306E\u6570"                                       }
    ,
    {
      "CPUCore_FreeDesc", "\u7A7A\u304DCPU\u30B3\u30A2\u306E\u6570"                                   }
    ,
    {
      "Memory_Count", "\u30E1\u30E2\u30EA\u30FC\u6570(MB)"                                            }
    ,
    {
      "Memory_CountDesc", "\u30E1\u30E2\u30EA\u30FC\u6570(MB)"                                         }
    ,
    {
      "EM_SYS_STANDARD_DATASIZE_MB", "MB"                                                           }
    ,
    {
      "Memory_Allocated", "\u5272\u5F53\u3066\u30E1\u30E2\u30EA\u30FC(MB)"                            }
    ,
    {
      "Memory_AllocatedDesc", "\u5272\u5F53\u3066\u30E1\u30E2\u30EA\u30FC(MB)"                        }
    ,
    {
      "Memory_Free", "\u7A7A\u304D\u30E1\u30E2\u30EA\u30FC(MB)"                                       }
    ,
    {
      "Memory_FreeDesc", "\u7A7A\u304D\u30E1\u30E2\u30EA\u30FC(MB)"                                   }
    ,
    {
      "supported_guest_types", "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7"}
    ,
    {
      "SupportedGuestTypesCfgDesc", "\u30B5\u30DD\u30FC\u30C8\u3055\u308C\u3066\u3044\u308B\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7\u69CB\u6210"}
    ,
    {
      "GuestType", "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7"                                      }
    ,
    {
      "GuestTypeDesc", "\u30B2\u30B9\u30C8\u30FB\u30BF\u30A4\u30D7"                                  }
    ,
    {
      "platform_status", "\u4EEE\u60F3\u5316\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"}
    ,
    {
      "PlatformStatusDesc", "\u4EEE\u60F3\u5316\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u30FB\u30B9\u30C6\u30FC\u30BF\u30B9"}
    ,
    {
      "vp_Health", "\u30D8\u30EB\u30B9"                                                               }
    ,
    {
      "vp_HealthDesc", "\u30D8\u30EB\u30B9"                                                            }
    ,
    {
      "vp_State", "\u72B6\u614B"                                                                      }
    ,
    {
      "vp_StateDesc", "\u72B6\u614B"                                                                   }
    ,
    {
      "vp_BootTime", "\u30D6\u30FC\u30C8\u6642\u9593"                                                }
    ,
    {
      "vp_BootTimeDesc", "\u30D6\u30FC\u30C8\u6642\u9593"                                             }
    ,
    {
      "EM_SYS_STANDARD_TIME_MILLISEC", "MILLISECONDS"                                               }
    ,
    {
      "vp_cpu_usage", "CPU\u4F7F\u7528\u7387\u60C5\u5831"                                            }
    ,
    {
      "CPUUsageDesc", "CPU\u4F7F\u7528\u7387\u60C5\u5831"                                              }
    ,
    {
      "ControlDomainPercent", "\u5236\u5FA1\u30C9\u30E1\u30A4\u30F3\u5185\u306ECPU\u6BD4\u7387"       }
    ,
    {
      "ControlDomainPercentDesc", "\u5236\u5FA1\u30C9\u30E1\u30A4\u30F3\u5185\u306ECPU\u6BD4\u7387"    }
    ,
    {
      "EM_SYS_STANDARD_UTILIZATION_PERCENTAGE", "PERCENTAGE"                                        }
    ,
    {
      "OverallBusyPercent", "\u7DCF\u30D3\u30B8\u30FC\u7387"                                         }
    ,
    {
      "OverallBusyPercentDesc", "\u7DCF\u30D3\u30B8\u30FC\u7387"                                      }
    ,
    {
      "KernelPercent", "\u30AB\u30FC\u30CD\u30EB\u3067\u306E\u4F7F\u7528\u7387"                      }
    ,
    {
      "KernelPercentDesc", "\u30AB\u30FC\u30CD\u30EB\u3067\u306E\u4F7F\u7528\u7387"                   }
    ,
    {
      "UserPercent", "\u30E6\u30FC\u30B6\u30FC\u9818\u57DF\u5185\u306E\u4F7F\u7528\u7387"             }
    ,
    {
      "UserPercentDesc", "\u30E6\u30FC\u30B6\u30FC\u9818\u57DF\u5185\u306E\u4F7F\u7528\u7387"          }
    ,
    {
      "IdlePercent", "\u30A2\u30A4\u30C9\u30EB\u7387"                                                }
    ,
    {
      "IdlePercentDesc", "\u30A2\u30A4\u30C9\u30EB\u7387"                                             }
    ,
    {
      "vp_memory_usage", "\u30E1\u30E2\u30EA\u30FC\u4F7F\u7528\u91CF\u60C5\u5831"                     }
    ,
    {
      "vp_memory_usageDesc", "\u30E1\u30E2\u30EA\u30FC\u4F7F\u7528\u91CF\u60C5\u5831"                  }
    ,
    {
      "memory_type", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30BF\u30A4\u30D7\u540D"                         }
    ,
    {
      "memory_typeDesc", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30BF\u30A4\u30D7\u540D"                      }
    ,
    {
      "total_mb", "\u5408\u8A08\u30E1\u30E2\u30EA\u30FC(MB)"                                         }
    ,
    {
      "total_mbDesc", "\u5408\u8A08\u30E1\u30E2\u30EA\u30FC(MB)"                                      }
    ,
    {
      "used_percent", "\u4F7F\u7528\u6E08\u306E\u5272\u5408"                                         }
    ,
    {
      "used_percentDesc", "\u4F7F\u7528\u6E08\u306E\u5272\u5408"                                      }
    ,
    {
      "kernel_percent", "\u30AB\u30FC\u30CD\u30EB\u6BD4\u7387"                                        }
    ,
    {
      "kernel_percentDesc", "\u30AB\u30FC\u30CD\u30EB\u6BD4\u7387"                                     }
    ,
    {
      "guests_percent", "\u30B2\u30B9\u30C8\u5185\u306E\u6BD4\u7387"                                 }
    ,
    {
      "guests_percentDesc", "\u30B2\u30B9\u30C8\u5185\u306E\u6BD4\u7387"                              }
    ,
    {
      "free_percent", "\u7A7A\u304D\u9818\u57DF\u306E\u5272\u5408"                                   }
    ,
    {
      "datalink_associations", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u95A2\u9023\u4ED8\u3051"        }
    ,
    {
      "datalink_associationsDesc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u95A2\u9023\u4ED8\u3051"     }
    ,
    {
      "vp_datalink_name", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"                               }
    ,
    {
      "vp_datalink_nameDesc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u540D"                            }
    ,
    {
      "EM_SYS_STANDARD_NAME_NA", "NA"                                                               }
    ,
    {
      "vp_guest_name", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u30B2\u30B9\u30C8"}
    ,
    {
      "vp_guest_nameDesc", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u306B\u5272\u308A\u5F53\u3066\u3089\u308C\u305F\u30B2\u30B9\u30C8"}
    ,
    {
      "datalink_usage", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u4F7F\u7528\u7387"                     }
    ,
    {
      "DataLinkUsage", "\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF\u4F7F\u7528\u7387"                       }
    ,
    {
      "InOctets", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u6570"    }
    ,
    {
      "InOctetsDesc", "\u30A4\u30F3\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u6570" }
    ,
    {
      "OutOctets", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u6570"}
    ,
    {
      "OutOctetsDesc", "\u30A2\u30A6\u30C8\u30D0\u30A6\u30F3\u30C9\u30FB\u30AA\u30AF\u30C6\u30C3\u30C8\u6570"}
    ,
    {
      "MaxBandwidth", "\u6700\u5927\u5E2F\u57DF\u5E45"                                               }
    ,
    {
      "MaxBandwidthDesc", "\u6700\u5927\u5E2F\u57DF\u5E45"                                            }
    ,
    {
      "EM_SYS_STANDARD_RATE_MBPS", "MBPS"                                                           }
    ,
    {
      "MaxBandwidthPercent", "\u6700\u5927\u5E2F\u57DF\u5E45\u306E\u5272\u5408"                       }
    ,
    {
      "MaxBandwidthPercentDesc", "\u6700\u5927\u5E2F\u57DF\u5E45\u306E\u5272\u5408"                    }
    ,
    {
      "IsPhysical", "\u7269\u7406\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF"                               }
    ,
    {
      "IsPhysicalDesc", "\u7269\u7406\u30C7\u30FC\u30BF\u30EA\u30F3\u30AF"                            }
    ,
    {
      "EM_SYS_STANDARD_BOOLEAN_BOOLEAN", "BOOLEAN"                                                  }
    ,
    {
      "configured_guests", "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306B\u69CB\u6210\u3055\u308C\u305F\u30B2\u30B9\u30C8"}
    ,
    {
      "ConfiguredGuestsCfgDesc", "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306B\u69CB\u6210\u3055\u308C\u305F\u30B2\u30B9\u30C8"}
    ,
    {
      "guest_uuid", "\u30B2\u30B9\u30C8UUID"                                                         }
    ,
    {
      "guest_uuidDesc", "\u30B2\u30B9\u30C8UUID"                                                      }
    ,
    {
      "guest_name", "\u30B2\u30B9\u30C8\u540D"                                                       }
    ,
    {
      "guest_nameDesc", "\u30B2\u30B9\u30C8\u540D"                                                    }
    ,
    {
      "guest_alternate_id", "\u30B2\u30B9\u30C8\u4EE3\u66FFID"                                       }
    ,
    {
      "guest_alternate_idDesc", "\u30B2\u30B9\u30C8\u4EE3\u66FFID"                                    }
    ,
    {
      "saved_sp_configuration", "\u4FDD\u5B58\u6E08SP\u69CB\u6210"                                   }
    ,
    {
      "SavedSpfgDesc", "\u4FDD\u5B58\u6E08SP\u69CB\u6210"                                            }
    ,
    {
      "sp_config_name", "\u4FDD\u5B58\u6E08SP\u69CB\u6210\u540D"                                     }
    ,
    {
      "sp_config_nameDesc", "\u4FDD\u5B58\u6E08SP\u69CB\u6210\u540D"                                  }
    ,
    {
      "sp_config_status", "\u4FDD\u5B58\u6E08SP\u69CB\u6210\u30B9\u30C6\u30FC\u30BF\u30B9"             }
    ,
    {
      "sp_config_statusDesc", "\u4FDD\u5B58\u6E08SP\u69CB\u6210\u30B9\u30C6\u30FC\u30BF\u30B9"          }
    ,
    {
      "hypervisor_configuration", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210"           }
    ,
    {
      "HypervisorCfgDesc", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210"                   }
    ,
    {
      "key", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210\u30AD\u30FC"                    }
    ,
    {
      "keyDesc", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210\u30AD\u30FC"                 }
    ,
    {
      "value", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210\u5024"                        }
    ,
    {
      "valueDesc", "\u30CF\u30A4\u30D1\u30FC\u30D0\u30A4\u30B6\u69CB\u6210\u5024"                     }
    ,
    {
      "CoreConfig", "\u30B3\u30A2CPU\u69CB\u6210"                                                     }
    ,
    {
      "CoreCfgDesc", "\u30B3\u30A2CPU\u69CB\u6210"                                                    }
    ,
    {
      "CoreID", "\u30B3\u30A2ID"                                                                     }
    ,
    {
      "CoreIDDesc", "\u30B3\u30A2ID"                                                                  }
    ,
    {
      "IsCoreUsed", "\u30B3\u30A2\u4F7F\u7528"                                                        }
    ,
    {
      "IsCoreUsedDesc", "\u30B3\u30A2\u4F7F\u7528"                                                     }
    ,
    {
      "IsWholeCore", "\u30B3\u30A2\u5168\u4F53"                                                       }
    ,
    {
      "IsWholeCoreDesc", "\u30B3\u30A2\u5168\u4F53"                                                    }
    ,
    {
      "CoreConstraintsConfig", "CPU\u30B3\u30A2\u5236\u7D04"                                          }
    ,
    {
      "CoreConstraintsCfgDesc", "CPU\u30B3\u30A2\u5236\u7D04"                                          }
    ,
    {
      "IsCoreOwner", "\u30B3\u30A2\u6240\u6709\u8005"                                                 }
    ,
    {
      "IsCoreOwnerDesc", "\u30B3\u30A2\u6240\u6709\u8005"                                              }
    ,
    {
      "CoreVcpuConfig", "\u4EEE\u60F3CPU\u69CB\u6210"                                                 }
    ,
    {
      "CoreVcpuCfgDesc", "\u4EEE\u60F3CPU\u69CB\u6210"                                                }
    ,
    {
      "CPU_ID", "CPU ID"                                                                             }
    ,
    {
      "CPU_IDDesc", "CPU ID"                                                                          }
    ,
    {
      "VCPU_ID", "\u4EEE\u60F3CPU ID"                                                                }
    ,
    {
      "VCPU_IDDesc", "\u4EEE\u60F3CPU ID"                                                             }
    ,
    {
      "ResourcesGroupConfig", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u69CB\u6210"   }
    ,
    {
      "ResourcesGroupCfgDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u69CB\u6210"}
    ,
    {
      "rsc_grp_name", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u540D"                 }
    ,
    {
      "rsc_grp_nameDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u540D"              }
    ,
    {
      "CoreCount", "\u30B3\u30A2\u306E\u6570"                                                        }
    ,
    {
      "CoreCountDesc", "\u30B3\u30A2\u306E\u6570"                                                     }
    ,
    {
      "group_address", "\u30B0\u30EB\u30FC\u30D7\u30FB\u30A2\u30C9\u30EC\u30B9"                      }
    ,
    {
      "group_addressDesc", "\u30B0\u30EB\u30FC\u30D7\u30FB\u30A2\u30C9\u30EC\u30B9"                   }
    ,
    {
      "IoCount", "I/O\u30C7\u30D0\u30A4\u30B9\u6570"                                                  }
    ,
    {
      "IoCountDesc", "I/O\u30C7\u30D0\u30A4\u30B9\u6570"                                               }
    ,
    {
      "RsrcGrpCoreConfig", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30B3\u30A2\u69CB\u6210"}
    ,
    {
      "RsrcGrpCoreCfgDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30B3\u30A2\u69CB\u6210"}
    ,
    {
      "RsrcGrpCoreBindConfig", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30B3\u30A2\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u69CB\u6210"}
    ,
    {
      "RsrcGrpCoreBindCfgDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30B3\u30A2\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0\u69CB\u6210"}
    ,
    {
      "RsrcGrpIOConfig", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7IO\u69CB\u6210"         }
    ,
    {
      "RsrcGrpIOCfgDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7IO\u69CB\u6210"      }
    ,
    {
      "device_name", "\u30C7\u30D0\u30A4\u30B9\u540D"                                                }
    ,
    {
      "device_nameDesc", "\u30C7\u30D0\u30A4\u30B9\u540D"                                             }
    ,
    {
      "device_alias", "\u30C7\u30D0\u30A4\u30B9\u5225\u540D"                                          }
    ,
    {
      "device_aliasDesc", "\u30C7\u30D0\u30A4\u30B9\u5225\u540D"                                       }
    ,
    {
      "RsrcGrpMemoryConfig", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30E1\u30E2\u30EA\u30FC\u69CB\u6210"}
    ,
    {
      "RsrcGrpMemoryCfgDesc", "\u30EA\u30BD\u30FC\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u30FB\u30E1\u30E2\u30EA\u30FC\u69CB\u6210"}
    ,
    {
      "memory_address", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30A2\u30C9\u30EC\u30B9"                     }
    ,
    {
      "memory_addressDesc", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30A2\u30C9\u30EC\u30B9"                  }
    ,
    {
      "memory_size", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30B5\u30A4\u30BA"                               }
    ,
    {
      "memory_sizeDesc", "\u30E1\u30E2\u30EA\u30FC\u30FB\u30B5\u30A4\u30BA"                            }
    ,
    {
      "PlatformSynchro", "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306E\u540C\u671F"}
    ,
    {
      "PlatformSyncDesc", "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306E\u540C\u671F"}
    ,
    {
      "IsSyncRequired", "\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306E\u540C\u671F\u304C\u5FC5\u8981\u3067\u3042\u308B\u304B"}
    ,
    {
      "IsSyncRequiredDesc", "\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0\u306E\u540C\u671F\u304C\u5FC5\u8981\u3067\u3042\u308B\u304B"}
    ,
    {
      "ServicesConfig", "\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"                                         }
    ,
    {
      "ServicesCfgDesc", "\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"                                       }
    ,
    {
      "ServiceType", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30BF\u30A4\u30D7"                              }
    ,
    {
      "ServiceTypeDesc", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30BF\u30A4\u30D7"                           }
    ,
    {
      "ServiceDomainName", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30C9\u30E1\u30A4\u30F3\u540D"             }
    ,
    {
      "ServiceDomainNameDesc", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30C9\u30E1\u30A4\u30F3\u540D"          }
    ,
    {
      "ServiceName", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"       }
    ,
    {
      "ServiceNameDesc", "\u30B5\u30FC\u30D3\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"   }
    ,
    {
      "ConsoleServiceConfig", "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"                                                               }
    ,
    {
      "ConsoleServiceCfgDesc",
      "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"                        }
    ,
    {
      "PortMin", "\u6700\u5C0F\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"   }
    ,
    {
      "PortMinDesc", "\u6700\u5C0F\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"}
    ,
    {
      "PortMax", "\u6700\u5927\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"   }
    ,
    {
      "PortMaxDesc", "\u6700\u5927\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30DD\u30FC\u30C8\u756A\u53F7"}
    ,
    {
      "ConsoleServiceBindings",
      "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"}
    ,
    {
      "ConsoleServiceBindingsDesc",
      "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"}
    ,
    {
      "VccConsumerDomainName",
      "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3" }
    ,
    {
      "VccConsumerDomainNameDesc",
      "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3"}
    ,
    {
      "PortNumber", "\u30DD\u30FC\u30C8\u756A\u53F7"                                                }
    ,
    {
      "PortNumberDesc", "\u30DD\u30FC\u30C8\u756A\u53F7"                                             }
    ,
    {
      "Logging", "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30ED\u30AE\u30F3\u30B0"                      }
    ,
    {
      "LoggingDesc", "\u30B3\u30F3\u30BD\u30FC\u30EB\u30FB\u30ED\u30AE\u30F3\u30B0"                   }
    ,
    {
      "DiskServiceConfig", "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"       }
    ,
    {
      "DiskServiceCfgDesc", "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"     }
    ,
    {
      "VolumeName", "\u30DC\u30EA\u30E5\u30FC\u30E0\u540D"                                           }
    ,
    {
      "VolumeNameDesc", "\u30DC\u30EA\u30E5\u30FC\u30E0\u540D"                                        }
    ,
    {
      "DevicePath", "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"                                     }
    ,
    {
      "DevicePathDesc", "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"                                  }
    ,
    {
      "MPGroup", "\u30DE\u30EB\u30C1\u30D1\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u540D\u524D"   }
    ,
    {
      "MPGroupDesc", "\u30DE\u30EB\u30C1\u30D1\u30B9\u30FB\u30B0\u30EB\u30FC\u30D7\u306E\u540D\u524D"}
    ,
    {
      "Options",
      "\u30DC\u30EA\u30E5\u30FC\u30E0\u30FB\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"
    }
    ,
    {
      "OptionsDesc",
      "\u30DC\u30EA\u30E5\u30FC\u30E0\u30FB\u30A8\u30AF\u30B9\u30DD\u30FC\u30C8\u30FB\u30AA\u30D7\u30B7\u30E7\u30F3"
    }
    ,
    {
      "PortSate", "\u30DE\u30EB\u30C1\u30D1\u30B9\u30FB\u30DD\u30FC\u30C8"                          }
    ,
    {
      "PortStateDesc",
      "\u30DE\u30EB\u30C1\u30D1\u30B9\u30FB\u30C7\u30A3\u30B9\u30AF\u30FB\u30DD\u30FC\u30C8\u306E\u72B6\u614B"
    }
    ,
    {
      "DiskServiceBindings",
      "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"}
    ,
    {
      "DiskServiceBindingsDesc",
      "\u30C7\u30A3\u30B9\u30AF\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"}
    ,
    {
      "Volume", "\u30DC\u30EA\u30E5\u30FC\u30E0\u540D"                                               }
    ,
    {
      "VolumeDesc", "\u30DC\u30EA\u30E5\u30FC\u30E0\u540D"                                            }
    ,
    {
      "Disk", "\u30C7\u30A3\u30B9\u30AF\u540D"                                                       }
    ,
    {
      "DiskDesc", "\u30C7\u30A3\u30B9\u30AF\u540D"                                                    }
    ,
    {
      "DiskID", "\u30C7\u30A3\u30B9\u30AFID"                                                         }
    ,
    {
      "DiskIDDesc", "\u30C7\u30A3\u30B9\u30AFID"                                                      }
    ,
    {
      "VdsConsumerDomainName", "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3"  }
    ,
    {
      "VdsConsumerDomainNameDesc", "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3"}
    ,
    {
      "DiskTimeout",
      "\u30C7\u30A3\u30B9\u30AF\u306E\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8"
    }
    ,
    {
      "DiskTimeouDesc",
      "\u30C7\u30A3\u30B9\u30AF\u30FB\u30A2\u30AF\u30BB\u30B9\u306E\u30BF\u30A4\u30E0\u30A2\u30A6\u30C8"
    }
    ,
    {
      "EM_SYS_STANDARD_TIME_SEC", "SECOND"                                                         }
    ,
    {
      "SwitchServiceConfig",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"
    }
    ,
    {
      "SwitchServiceCfgDesc",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u69CB\u6210"
    }
    ,
    {
      "DefaultVLANID", "\u30C7\u30D5\u30A9\u30EB\u30C8VLAN ID"                                       }
    ,
    {
      "DefaultVLANIDDesc", "\u30C7\u30D5\u30A9\u30EB\u30C8VLAN ID"                                    }
    ,
    {
      "PortVLANID", "\u30DD\u30FC\u30C8VLAN ID"                                                      }
    ,
    {
      "PortVLANIDDesc", "\u30DD\u30FC\u30C8VLAN ID"                                                   }
    ,
    {
      "SwitchID", "\u30B9\u30A4\u30C3\u30C1ID"                                                       }
    ,
    {
      "SwitchIDDesc", "\u30B9\u30A4\u30C3\u30C1ID"                                                    }
    ,
    {
      "NetworkDeviceName", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u540D"}
    ,
    {
      "NetworkDeviceNameDesc", "\u30CD\u30C3\u30C8\u30EF\u30FC\u30AF\u30FB\u30C7\u30D0\u30A4\u30B9\u540D"}
    ,
    {
      "DeviceName", "\u30C7\u30D0\u30A4\u30B9\u540D"                                                 }
    ,
    {
      "DeviceNameDesc", "\u30C7\u30D0\u30A4\u30B9\u540D"                                              }
    ,
    {
      "ClusterMode", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30E2\u30FC\u30C9"                               }
    ,
    {
      "ClusterModeDesc", "\u30AF\u30E9\u30B9\u30BF\u30FB\u30E2\u30FC\u30C9"                            }
    ,
    {
      "MTU", "MTU\u30B5\u30A4\u30BA"                                                                 }
    ,
    {
      "MTUDesc", "MTU\u30B5\u30A4\u30BA"                                                              }
    ,
    {
      "EM_SYS_STANDARD_DATASIZE_BYTE", "BYTE"                                                       }
    ,
    {
      "MACAddress", "MAC\u30A2\u30C9\u30EC\u30B9"                                                    }
    ,
    {
      "MACAddressDesc", "MAC\u30A2\u30C9\u30EC\u30B9"                                                 }
    ,
    {
      "InterVNetLink", "VNET\u9593\u30EA\u30F3\u30AF"                                                }
    ,
    {
      "InterVNetLinkDesc", "VNET\u9593\u30EA\u30F3\u30AF"                                             }
    ,
    {
      "PhysicalLinkState", "\u7269\u7406\u30EA\u30F3\u30AF\u306E\u72B6\u614B"                        }
    ,
    {
      "PhysicalLinkStateDesc", "\u7269\u7406\u30EA\u30F3\u30AF\u306E\u72B6\u614B"                     }
    ,
    {
      "SwitchServiceVLANConfig",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9VLAN\u69CB\u6210"}
    ,
    {
      "SwitchServiceVLANCfgDesc",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9VLAN\u69CB\u6210"}
    ,
    {
      "VLAN", "VLAN ID"                                                                              }
    ,
    {
      "VLANDesc", "VLAN ID"                                                                           }
    ,
    {
      "SwitchServiceBindingsConfig",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
    }
    ,
    {
      "SwitchServiceBindingsCfgDesc",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u30FB\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
    }
    ,
    {
      "VswConsumerDomainName",
      "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3\u540D"
    }
    ,
    {
      "VswConsumerDomainNameDesc",
      "\u30B3\u30F3\u30B7\u30E5\u30FC\u30DE\u30FB\u30C9\u30E1\u30A4\u30F3\u540D"
    }
    ,
    {
      "VNetName", "VNet\u540D"                                                                       }
    ,
    {
      "VNetNameDesc", "VNet\u540D"                                                                    }
    ,
    {
      "VNetID", "VNET ID"                                                                            }
    ,
    {
      "VNetIDDesc", "VNET ID"                                                                         }
    ,
    {
      "EM_SYS_STANDARD_PERCENT_PERCENT", "PERCENTAGE"                                               }
    ,
    {
      "SwitchServiceVLANBindingsConfig",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9VLAN\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
    }
    ,
    {
      "SwitchServiceVLANBindingsCfgDesc",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9VLAN\u30D0\u30A4\u30F3\u30C7\u30A3\u30F3\u30B0"
    }
    ,
    {
      "SwitchServiceAltMacAddressBindingsConfig",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"}
    ,
    {
      "SwitchServiceAltMacAddressBindingsCfgDesc",
      "\u30B9\u30A4\u30C3\u30C1\u30FB\u30B5\u30FC\u30D3\u30B9\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"}
    ,
    {
      "IoDeviceConfig", "IO\u30C7\u30D0\u30A4\u30B9\u69CB\u6210"                                      }
    ,
    {
      "IoDevCfgDesc", "IO\u30C7\u30D0\u30A4\u30B9\u69CB\u6210"                                      }
    ,
    {
      "IODeviceName", "IO\u30C7\u30D0\u30A4\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"}
    ,
    {
      "IODeviceNameDesc", "IO\u30C7\u30D0\u30A4\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"}
    ,
    {
      "ParentName", "\u89AAIO\u30C7\u30D0\u30A4\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"}
    ,
    {
      "ParentNameDesc", "\u89AAIO\u30C7\u30D0\u30A4\u30B9\u30FB\u30A4\u30F3\u30B9\u30BF\u30F3\u30B9\u540D"}
    ,
    {
      "IODeviceType",
      "\u30C7\u30D0\u30A4\u30B9\u30FB\u30BF\u30A4\u30D7"
    }
    ,
    {
      "IODeviceTypeDesc",
      "IO\u30C7\u30D0\u30A4\u30B9\u30FB\u30BF\u30A4\u30D7"
    }
    ,
    {
      "IODeviceClass",
      "\u30C7\u30D0\u30A4\u30B9\u30FB\u30AF\u30E9\u30B9"
    }
    ,
    {
      "IODeviceClassDesc",
      "\u30C7\u30D0\u30A4\u30B9\u30FB\u30AF\u30E9\u30B9"
    }
    ,
    {
      "IODevicePath",
      "\u30C7\u30D0\u30A4\u30B9\u30FB\u30D1\u30B9"
    }
    ,
    {
      "UsedByGuest", "\u30B2\u30B9\u30C8\u306B\u5272\u5F53\u3066\u6E08"                             }
    ,
    {
      "UsedByGuestDesc", "\u30B2\u30B9\u30C8\u306B\u5272\u5F53\u3066\u6E08"                          }
    ,
    {
      "IODeviceStatus", "\u30B9\u30C6\u30FC\u30BF\u30B9"                                              }
    ,
    {
      "DeviceStatusDesc", "\u30B9\u30C6\u30FC\u30BF\u30B9"                                            }
    ,
    {
      "IODeviceID", "\u30C7\u30D0\u30A4\u30B9ID"                                                     }
    ,
    {
      "DeviceIDDesc", "\u30C7\u30D0\u30A4\u30B9ID"                                                    }
    ,
    {
      "IoDeviceSpecificPropertiesConfig",
      "IO\u30C7\u30D0\u30A4\u30B9\u56FA\u6709\u306E\u30D7\u30ED\u30D1\u30C6\u30A3"
    }
    ,
    {
      "IoDevPropsCfgDesc",
      "IO\u30C7\u30D0\u30A4\u30B9\u56FA\u6709\u306E\u30D7\u30ED\u30D1\u30C6\u30A3"
    }
    ,
    {
      "PropertyName", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D"                                         }
    ,
    {
      "PropertyNameDesc", "\u30D7\u30ED\u30D1\u30C6\u30A3\u540D"                                      }
    ,
    {
      "PropertyValue", "\u30D7\u30ED\u30D1\u30C6\u30A3\u5024"                                        }
    ,
    {
      "PropertyValueDesc", "\u30D7\u30ED\u30D1\u30C6\u30A3\u5024"                                     }
    ,
    {
      "PcieSubdevicesConfig", "PCIe\u30B5\u30D6\u30C7\u30D0\u30A4\u30B9\u69CB\u6210"                  }
    ,
    {
      "PcieSubDevCfgDesc", "PCIe\u30B5\u30D6\u30C7\u30D0\u30A4\u30B9\u69CB\u6210"                     }
    ,
    {
      "Subdevice", "\u30B5\u30D6\u30FB\u30C7\u30D0\u30A4\u30B9\u540D"                                }
    ,
    {
      "SubdeviceDesc", "\u30B5\u30D6\u30FB\u30C7\u30D0\u30A4\u30B9\u540D"                             }
    ,
    {
      "PhysicalFunctionConfig", "\u7269\u7406\u6A5F\u80FD\u69CB\u6210"                               }
    ,
    {
      "PhysicalFunctionCfgDesc", "\u7269\u7406\u6A5F\u80FD\u69CB\u6210"                                }
    ,
    {
      "NumberOfPorts", "\u30DD\u30FC\u30C8\u306E\u6570"                                               }
    ,
    {
      "NumberOfPortsDesc", "\u30DD\u30FC\u30C8\u306E\u6570"                                            }
    ,
    {
      "MaxConfigVFs",
      "\u6700\u5927\u306E\u69CB\u6210\u53EF\u80FD\u306A\u4EEE\u60F3\u6A5F\u80FD"
    }
    ,
    {
      "MaxConfigVFsDesc",
      "\u6700\u5927\u306E\u69CB\u6210\u53EF\u80FD\u306A\u4EEE\u60F3\u6A5F\u80FD"
    }
    ,
    {
      "PhysicalFunctionEthConfig", "\u7269\u7406\u6A5F\u80FD\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u69CB\u6210"}
    ,
    {
      "PhysicalFunctionEthCfgDesc", "\u7269\u7406\u6A5F\u80FD\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u69CB\u6210"}
    ,
    {
      "MaxVFMtu", "\u4EEE\u60F3\u6A5F\u80FD\u6700\u5927MTU\u30B5\u30A4\u30BA"}
    ,
    {
      "MaxVFMtuDesc", "\u4EEE\u60F3\u6A5F\u80FD\u6700\u5927MTU\u30B5\u30A4\u30BA"}
    ,
    {
      "MaxVLANs", "VLAN\u306E\u6700\u5927\u6570"                                                     }
    ,
    {
      "MaxVLANsDesc", "VLAN\u306E\u6700\u5927\u6570"                                                  }
    ,
    {
      "PvidExclusive", "\u30DD\u30FC\u30C8VLAN ID\u6392\u4ED6"                                       }
    ,
    {
      "PvidExclusiveDesc", "\u30DD\u30FC\u30C8VLAN ID\u6392\u4ED6"                                    }
    ,
    {
      "UnicastSlots", "\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30B9\u30ED\u30C3\u30C8"          }
    ,
    {
      "UnicastSlotsDesc", "\u30E6\u30CB\u30AD\u30E3\u30B9\u30C8\u30FB\u30B9\u30ED\u30C3\u30C8"       }
    ,
    {
      "VirtualFunctionConfig", "\u4EEE\u60F3\u6A5F\u80FD\u69CB\u6210"                                }
    ,
    {
      "VirtualFunctionCfgDesc", "\u4EEE\u60F3\u6A5F\u80FD\u69CB\u6210"                                 }
    ,
    {
      "VirtualFunctionEthConfig",
      "\u4EEE\u60F3\u6A5F\u80FD\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u69CB\u6210"
    }
    ,
    {
      "VirtualFunctionEthCfgDesc",
      "\u4EEE\u60F3\u6A5F\u80FD\u30A4\u30FC\u30B5\u30CD\u30C3\u30C8\u69CB\u6210"
    }
    ,
    {
      "PORT_VLAN_ID",
      "\u30DD\u30FC\u30C8VLAN ID"
    }
    ,
    {
      "PORT_VLAN_IDDesc",
      "\u30DD\u30FC\u30C8VLAN ID"
    }
    ,
    {
      "VirtualFunctionEthVLANConfig",
      "\u4EEE\u60F3\u6A5F\u80FDVLAN\u69CB\u6210"
    }
    ,
    {
      "VirtualFunctionEthVLANCfgDesc",
      "\u4EEE\u60F3\u6A5F\u80FDVLAN\u69CB\u6210"
    }
    ,
    {
      "VLAN_ID",
      "\u4EEE\u60F3\u6A5F\u80FDVLAN ID"
    }
    ,
    {
      "VLAN_IDDesc",
      "\u4EEE\u60F3\u6A5F\u80FDVLAN ID"
    }
    ,
    {
      "VirtualFunctionEthAltMacAddressConfig",
      "\u4EEE\u60F3\u6A5F\u80FD\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"}
    ,
    {
      "VirtualFunctionEthAltMacAddressCfgDesc",
      "\u4EEE\u60F3\u6A5F\u80FD\u4EE3\u66FFMAC\u30A2\u30C9\u30EC\u30B9"}
    ,
    {
      "VirtualFunctionFCConfig",
      "\u4EEE\u60F3\u6A5F\u80FD\u30D5\u30A1\u30A4\u30D0\u30FB\u30C1\u30E3\u30CD\u30EB\u69CB\u6210"}
    ,
    {
      "VirtualFunctionFCCfgDesc",
      "\u4EEE\u60F3\u6A5F\u80FD\u30D5\u30A1\u30A4\u30D0\u30FB\u30C1\u30E3\u30CD\u30EB\u69CB\u6210"}
    ,
    {
      "PortWWN",
      "\u30DD\u30FC\u30C8WWN"
    }
    ,
    {
      "PortWWNDesc",
      "\u30DD\u30FC\u30C8WWN"
    }
    ,
    {
      "NodeWWN",
      "\u30CE\u30FC\u30C9WWN"
    }
    ,
    {
      "NodeWWNDesc",
      "\u30CE\u30FC\u30C9WWN"
    }
    ,
    {
      "BandwidthPercent",
      "\u5E2F\u57DF\u5E45\u306E\u5272\u5408"
    }
    ,
    {
      "BandwidthPercentDesc", "\u5E2F\u57DF\u5E45\u306E\u5272\u5408"                                }
    ,
    {
      "power_usage_summary", "\u96FB\u529B\u4F7F\u7528\u91CF\u30B5\u30DE\u30EA\u30FC"                }
    ,
    {
      "power_usage_summary_desc",
      "\u96FB\u529B\u4F7F\u7528\u91CF\u30B5\u30DE\u30EA\u30FC"
    }
    ,
    {
      "power_usage_summary_type",
      "\u30BF\u30A4\u30D7"
    }
    ,
    {
      "power_usage_summary_type_desc",
      "\u30BF\u30A4\u30D7"
    }
    ,
    {
      "power_usage_summary_current_power",
      "\u73FE\u5728\u306E\u96FB\u529B(\u30EF\u30C3\u30C8)"
    }
    ,
    {
      "power_usage_summary_current_power_desc",
      "\u73FE\u5728\u306E\u96FB\u529B(\u30EF\u30C3\u30C8)"
    }
    ,
    {
      "EM_SYS_STANDARD_POWER_WATT",
      "\u30EF\u30C3\u30C8"
    }
    ,
    {
      "power_usage_one_min_avg",
      "1\u5206\u9593\u306E\u5E73\u5747\u96FB\u529B(\u30EF\u30C3\u30C8)"
    }
    ,
    {
      "power_usage_one_min_avg_desc",
      "1\u5206\u9593\u306E\u5E73\u5747\u96FB\u529B(\u30EF\u30C3\u30C8)"
    }
    ,
    {
      "response",
      "\u30EC\u30B9\u30DD\u30F3\u30B9"
    }
    ,
    {
      "response_status",
      "\u30B9\u30C6\u30FC\u30BF\u30B9"
    }
    ,
    {
      "EM_SYS_STANDARD_STATUS_NA",
      "NA"
    }
    ,
    {
      "Capabilities",
      "\u30BF\u30FC\u30B2\u30C3\u30C8\u6A5F\u80FD"
    }
    ,
    {
      "capabilities_type",
      "\u30BF\u30A4\u30D7"
    }
    ,
    {
      "capabilities_name",
      "\u540D\u524D"
    }
    ,
    {
      "capabilities_priority",
      "\u512A\u5148\u5EA6"
    }
    ,
    {
      "capabilities_disable_flag",
      "\u7121\u52B9\u5316"
    }
    ,
    {
      "correlation_identifier",
      "\u76F8\u95A2\u8B58\u5225\u5B50"
    }
    ,
    {
      "correlation_key",
      "\u76F8\u95A2\u30AD\u30FC"
    }
    ,
    {
      "correlation_value",
      "\u76F8\u95A2\u5024"
    }
    ,
    {
      "credential_type_ssh_creds",
      "SSH\u8CC7\u683C\u8A3C\u660E"
    }
    ,
    {
      "ssh_username",
      "\u30E6\u30FC\u30B6\u30FC\u540D"
    }
    ,
    {
      "ssh_password",
      "\u30D1\u30B9\u30EF\u30FC\u30C9"
    }
    ,
    {
      "ssh_rolename",
      "\u30ED\u30FC\u30EB\u540D"
    }
    ,
    {
      "ssh_rolepass",
      "\u30ED\u30FC\u30EB\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
    }
    ,
    {
      "credential_type_ssh_key_auth_creds",
      "SSH\u30AD\u30FC\u8A8D\u8A3C\u8CC7\u683C\u7167\u660E"
    }
    ,
    {
      "ssh_key_auth_username",
      "\u30E6\u30FC\u30B6\u30FC\u540D"
    }
    ,
    {
      "ssh_key_auth_keyfile",
      "SSH\u79D8\u5BC6\u30AD\u30FC\u30FB\u30D5\u30A1\u30A4\u30EB"
    }
    ,
    {
      "ssh_key_auth_passphrase",
      "SSH\u79D8\u5BC6\u30AD\u30FC\u306E\u30D1\u30B9\u30D5\u30EC\u30FC\u30BA"
    }
    ,
    {
      "ssh_key_auth_rolename",
      "\u30ED\u30FC\u30EB\u540D"
    }
    ,
    {
      "ssh_key_auth_rolepass",
      "\u30ED\u30FC\u30EB\u30FB\u30D1\u30B9\u30EF\u30FC\u30C9"
    }
    ,
    {
      "ssh_key_auth_proxyhost",
      "\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC\u30FB\u30DB\u30B9\u30C8\u540D"}
    ,
    {
      "ssh_key_auth_proxyport",
      "\u30D7\u30ED\u30AD\u30B7\u30FB\u30B5\u30FC\u30D0\u30FC\u30FB\u30DD\u30FC\u30C8"}
    ,
    {
      "credential_set_ssh",
      "SSH\u30E2\u30CB\u30BF\u30EA\u30F3\u30B0\u8CC7\u683C\u8A3C\u660E"
    }
    ,
    {
      "credential_set_admin_ssh",
      "SSH\u7BA1\u7406\u8CC7\u683C\u8A3C\u660E"
    }
    ,
    {
      "dispatch_url",
      "\u30C7\u30A3\u30B9\u30D1\u30C3\u30C1URL"
    }
    ,
    {
      "response_target_status_down",
      "{0}\u306F\u505C\u6B62\u3057\u3066\u3044\u307E\u3059"
    }
    ,
    {
      "response_target_status_clear",
      "{0}\u306F\u7A3C\u50CD\u3057\u3066\u3044\u307E\u3059"
    }
    ,
    {
      "Platform_status_health_alertmessage",
      "\u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0SMF\u30B5\u30FC\u30D3\u30B9\u30FB\u30D8\u30EB\u30B9\u306F{0}\u3067\u3059"}
    ,
    {
      "Platform_status_health_alertmessage_clear",
      "CLEARED - \u4EEE\u60F3\u30D7\u30E9\u30C3\u30C8\u30D5\u30A9\u30FC\u30E0SMF\u30B5\u30FC\u30D3\u30B9\u30FB\u30D8\u30EB\u30B9\u306F{0}\u3067\u3059"}
  };
  
  
  /**
   * Called by ListResourceBundle rather than by application code. The base class reads the pairs
   * once to build its key-to-value table, and every later getObject or getString call for this
   * bundle is answered from that table. If neither this bundle nor its parent chain has a
   * requested key, getObject throws MissingResourceException rather than returning null.
   */
  @Override
  public Object[][] getContents()
  {
    // Returns the single static array itself, not a copy, so every call yields the same object.
    // Any caller that writes into it changes what later callers of getContents receive.
    return contents;
  }

}
