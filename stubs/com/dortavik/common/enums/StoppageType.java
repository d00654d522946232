// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.enums;

/**
 * Kind of a stoppage: at a pitstop, or anywhere else.
 */
public enum StoppageType {
  PITSTOP,
  UNSCHEDULED;
}
