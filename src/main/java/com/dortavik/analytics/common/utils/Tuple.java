package com.dortavik.analytics.common.utils;

import lombok.AllArgsConstructor;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

/**
 * A pair of values, stored in Mongo as a subdocument with the fields first and second.
 */
@Getter
@Setter
@ToString
@NoArgsConstructor
@AllArgsConstructor
public class Tuple<F, S> {

  /**
   * The field names are the stored subdocument keys, so renaming either breaks reading existing
   * data.
   */
  private F first;

  private S second;
}
