// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.model;

import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * An alert raised on a trip, such as a stoppage at a hub, with its reason.
 */
@Entity
@Table(name = "trip_alerts")
@Getter
@Setter
@ToString
public class TripAlerts {

  @Id
  @GeneratedValue(strategy = GenerationType.AUTO)
  private Long id;

  private String tripCode;

  private String alertType;

  @Temporal(TemporalType.TIMESTAMP)
  private Date alertStartTime;

  @Temporal(TemporalType.TIMESTAMP)
  private Date alertEndTime;

  private String reason;
}
