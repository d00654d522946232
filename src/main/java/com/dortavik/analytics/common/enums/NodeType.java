/*
 * PITSTOP is the only node kind, and both geo node DTOs type nodeType with it.
 */
package com.dortavik.analytics.common.enums;

public enum NodeType {
  PITSTOP;
}
