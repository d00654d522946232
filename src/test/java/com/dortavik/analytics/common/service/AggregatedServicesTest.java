/*
 * Runs the aggregated-entity services against Mongo through two factories keyed by EntityType, one
 * making a blank model and one the matching GenericAggregatedService. record fills the shared
 * fields of any type's model. The tests then save, overwrite and query by window, place and
 * commodity, check that stoppage reasons split records, and run a match, group and project
 * pipeline through MongoDataAggregatorService.
 */
package com.dortavik.analytics.common.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dortavik.analytics.common.MongoTestBase;
import com.dortavik.analytics.common.enums.EntityType;
import com.dortavik.analytics.common.enums.PlaceType;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedPitstopStoppage;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedUnscheduledStoppage;
import com.dortavik.analytics.common.model.pojo.AbstractAggregatedEntity;
import com.dortavik.analytics.common.model.pojo.aggregationOutput.AggregatedDataFilterParam;
import com.dortavik.analytics.common.model.pojo.aggregationOutput.Level1AggregatedPOJO;
import com.dortavik.analytics.common.service.impl.AggregatedObjectProviderFactory;
import com.dortavik.analytics.common.service.impl.AggregatedServiceProviderFactory;
import com.dortavik.common.enums.CommodityNature;
import com.dortavik.common.enums.VehicleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.mongodb.core.aggregation.Aggregation;
import org.springframework.data.mongodb.core.aggregation.AggregationOperation;

/**
 * Jobs 1 to 3: the aggregated services per entity type, the lookups by type, and the pipeline.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class AggregatedServicesTest extends MongoTestBase {

  // Midnight of a fixed day in the JVM default zone; every start time below is an offset from it,
  // and the id checked below embeds its millis.
  private static final DateTime DAY = new DateTime(2026, 11, 2, 0, 0);

  @Autowired AggregatedObjectProviderFactory aggregatedObjectProviderFactory;

  @Autowired AggregatedServiceProviderFactory aggregatedServiceProviderFactory;

  @Autowired MongoDataAggregatorService mongoDataAggregatorService;

  private AbstractAggregatedEntity record(EntityType type, Long placeId, DateTime startTime,
      CommodityNature commodityNature) {
    // The factory returns Object; the cast holds for every type but PILOT_PIPELINE, whose model is
    // null, so record would fail on that type at the first setter.
    AbstractAggregatedEntity entity =
        (AbstractAggregatedEntity) aggregatedObjectProviderFactory.getInstance(type);
    entity.setEntityType(type);
    entity.setPlaceId(placeId);
    entity.setPlaceType(PlaceType.PITSTOP);
    entity.setVehicleType(VehicleType.TYPE_22);
    entity.setAggregationFrequency(TimeFrequency.DAILY);
    entity.setStartTime(startTime);
    entity.setCommodityNature(commodityNature);
    // Every record starts at 4 trips, so the re-saved 9 shows whether an overwrite took effect.
    entity.setTripCount(4L);
    return entity;
  }

  @Test
  public void eachEntityTypeSavesUnderItsKeyAndIsFoundByWindowPlaceAndCommodity() {
    for (EntityType type : EntityType.values()) {
      Object model = aggregatedObjectProviderFactory.getInstance(type);
      GenericAggregatedService service =
          (GenericAggregatedService) aggregatedServiceProviderFactory.getInstance(type);
      // PILOT_PIPELINE has neither a model nor a service; the test pins both nulls and skips that
      // type.
      if (type == EntityType.PILOT_PIPELINE) {
        assertNull(model);
        assertNull(service);
        continue;
      }
      service.save(new ArrayList<>(Arrays.asList(
          record(type, 1L, DAY, CommodityNature.REEFER),
          record(type, 2L, DAY, CommodityNature.REEFER),
          record(type, 1L, DAY.plusHours(2), CommodityNature.NON_REEFER),
          // Another commodity under the same place and start keeps a record of its own.
          record(type, 1L, DAY, CommodityNature.NON_REEFER),
          record(type, 1L, DAY.plusDays(3), CommodityNature.REEFER))));
      // The same key again replaces the first record.
      AbstractAggregatedEntity again = record(type, 1L, DAY, CommodityNature.REEFER);
      again.setTripCount(9L);
      service.save(new ArrayList<>(Arrays.asList(again)));

      List<AbstractAggregatedEntity> found = service.findByStartTimeBetweenAndPlaceIdIn(
          DAY.minusHours(1), DAY.plusDays(1), Arrays.asList(1L));
      // Inside the window only place 1 counts: DAY REEFER (now with 9 trips), DAY+2h NON_REEFER
      // and DAY NON_REEFER. Place 2 and DAY+3d drop out, so the count is 3, and a 4 would mean the
      // re-save added a record rather than replaced one.
      assertEquals(type.name(), 3, found.size());
      for (AbstractAggregatedEntity entity : found) {
        // Results come back as the same concrete class the factory makes, so each service maps
        // documents to its own model class.
        assertEquals(type.name(), model.getClass(), entity.getClass());
      }
      List<AbstractAggregatedEntity> reefer = service.findByCommodityNatureAndStartTimeBetweenAndPlaceIdIn(
          CommodityNature.REEFER, DAY.minusHours(1), DAY.plusDays(1), Arrays.asList(1L));
      assertEquals(type.name(), 1, reefer.size());
      // The one REEFER record of place 1 in the window is the re-saved one, hence 9 trips, not 4.
      assertEquals(type.name(), Long.valueOf(9L), reefer.get(0).getTripCount());
    }
  }

  @Test
  public void stoppageReasonsKeepTheirOwnRecords() {
    for (EntityType type : new EntityType[] {EntityType.PITSTOP_STOPPAGE,
        EntityType.UNSCHEDULED_STOPPAGE}) {
      List records = new ArrayList();
      for (String reason : new String[] {"Loading", null, null}) {
        AbstractAggregatedEntity entity = record(type, 1L, DAY, CommodityNature.REEFER);
        // reason lives on the two stoppage classes, not the base, so the setter is reached by
        // casting to whichever class the factory made.
        if (entity instanceof AggregatedPitstopStoppage) {
          ((AggregatedPitstopStoppage) entity).setReason(reason);
        } else {
          ((AggregatedUnscheduledStoppage) entity).setReason(reason);
        }
        records.add(entity);
      }
      GenericAggregatedService service =
          (GenericAggregatedService) aggregatedServiceProviderFactory.getInstance(type);
      service.save(records);
      // A missing reason stands as "-" in the id.
      assertNotNull(mongoTemplate.findById(type.name() + "|-|1|DAILY|REEFER|" + DAY.getMillis(),
          records.get(1).getClass()));
      // Three inputs yield two ids, "Loading" and "-", with the second null-reason record
      // replacing the first, so place 1 has 2 records in the window.
      assertEquals(type.name(), 2, service.findByStartTimeBetweenAndPlaceIdIn(
          DAY.minusHours(1), DAY.plusHours(1), Arrays.asList(1L)).size());
    }
  }

  @Test
  public void aggregatorGroupsTheMatchedRecords() {
    List<AggregatedMileage> mileages = new ArrayList<>();
    // Each row is {placeId, hour offset from DAY, km covered}.
    long[][] placeHourKm = {{1, 0, 100}, {1, 5, 50}, {2, 3, 30}, {1, 24, 70}, {3, 1, 10}};
    for (long[] row : placeHourKm) {
      AggregatedMileage mileage = (AggregatedMileage) record(EntityType.MILEAGE, row[0],
          DAY.plusHours((int) row[1]), CommodityNature.REEFER);
      mileage.setKmCovered((double) row[2]);
      mileages.add(mileage);
    }
    ((GenericAggregatedService) aggregatedServiceProviderFactory.getInstance(EntityType.MILEAGE))
        .save(mileages);

    // The window is half-open: the record starting at DAY + 24h is left out.
    AggregationOperation match = Aggregation.match(AggregatedDataFilterParam.builder()
        .placeIds(Arrays.asList(1L, 2L)).startTime(DAY).endTime(DAY.plusDays(1)).build()
        .toCriteria());
    // Groups by placeId, summing kmCovered and counting documents as instances; the group key
    // lands in _id.
    AggregationOperation group = Aggregation.group("placeId").sum("kmCovered").as("kmCovered")
        .count().as("instances");
    // previousOperation exposes the group's _id again under the name placeId.
    AggregationOperation project = Aggregation.project("kmCovered", "instances")
        .and("placeId").previousOperation();
    List<Level1AggregatedPOJO> result = new ArrayList<>(mongoDataAggregatorService.aggregateRawData(
        match, group, project, AggregatedMileage.class, Level1AggregatedPOJO.class));
    // Mongo does not fix the order of group output, so the result is sorted before indexing.
    result.sort(Comparator.comparing(Level1AggregatedPOJO::getPlaceId));

    // Place 3 fails the placeId filter and place 1's 24h row falls outside the window. That leaves
    // place 1 with 100 + 50 = 150 km over 2 records and place 2 with 30 km.
    assertEquals(2, result.size());
    assertEquals(Long.valueOf(1L), result.get(0).getPlaceId());
    assertEquals(150.0, result.get(0).getKmCovered(), 0.0);
    assertEquals(Long.valueOf(2L), result.get(0).getInstances());
    assertEquals(30.0, result.get(1).getKmCovered(), 0.0);
    // With no project stage the call is expected to return nothing, even though the match still
    // finds records.
    assertTrue(mongoDataAggregatorService.aggregateRawData(match, group, null,
        AggregatedMileage.class, Level1AggregatedPOJO.class).isEmpty());
  }
}
