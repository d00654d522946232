// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.enums;

/**
 * Nature of the carried goods: refrigerated or not.
 */
public enum CommodityNature {
  REEFER,
  NON_REEFER;
}
