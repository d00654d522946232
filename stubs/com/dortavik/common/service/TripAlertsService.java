// Stand-in for the maker's common library (not available here): only the members this project calls.
package com.dortavik.common.service;

import com.dortavik.common.model.TripAlerts;

import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;

import org.joda.time.DateTime;
import org.springframework.stereotype.Service;

@Service
public class TripAlertsService {

  @PersistenceContext
  private EntityManager entityManager;

  public List<TripAlerts> findByAlertTypeAndAlertEndTimeBetween(String alertType, DateTime from,
      DateTime to) {
    return entityManager.createQuery("select ta from TripAlerts ta where ta.alertType = :alertType"
            + " and ta.alertEndTime between :from and :to", TripAlerts.class)
        .setParameter("alertType", alertType)
        .setParameter("from", from.toDate())
        .setParameter("to", to.toDate())
        .getResultList();
  }
}
