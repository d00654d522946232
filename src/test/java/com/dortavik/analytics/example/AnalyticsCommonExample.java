/*
 * Builds the Spring context that both NodeServiceTest and main start. It adds one MongoClient
 * shared by two templates, so the "analytics" and "dortavik" databases live on the same in-memory
 * server. main saves and queries mileage aggregates, stoppage clusters, hubs and user-to-hub
 * mappings in turn. It commits the hubs before saving mappings, because the mappings need the
 * hubs' generated ids.
 */
package com.dortavik.analytics.example;

import com.dortavik.analytics.common.config.AnalyticsCommonConfig;
import com.dortavik.analytics.common.enums.TimeFrequency;
import com.dortavik.analytics.common.model.mongo.aggregation.AggregatedMileage;
import com.dortavik.analytics.common.model.mongo.insight.StoppageCluster;
import com.dortavik.analytics.common.model.mysql.DashboardUserToHub;
import com.dortavik.analytics.common.repository.mysql.DashboardUserToHubMySqlRepository;
import com.dortavik.analytics.common.service.DashboardUserToHubService;
import com.dortavik.analytics.common.service.StoppageClusterService;
import com.dortavik.analytics.common.service.aggregation.AggregatedMileageService;
import com.dortavik.common.enums.CommodityNature;
import com.dortavik.common.enums.VehicleType;
import com.dortavik.common.model.Hub;
import com.github.fakemongo.Fongo;
import com.mongodb.MongoClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;

import org.joda.time.DateTime;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.EnableAutoConfiguration;
import org.springframework.boot.autoconfigure.domain.EntityScan;
import org.springframework.context.ConfigurableApplicationContext;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;

/**
 * A caller of the library: it hands in the two MongoTemplates (on Fongo, an in-memory MongoDB),
 * a MariaDB DataSource and a Redis connection (application.properties), and the maker's common
 * library (the stand-in in stubs/). Its main runs a few jobs on data it makes and prints them.
 */
@Configuration
@EnableAutoConfiguration
@Import(AnalyticsCommonConfig.class)
@ComponentScan("com.dortavik.common")
@EntityScan({"com.dortavik.analytics.common.model.mysql", "com.dortavik.common.model"})
public class AnalyticsCommonExample {

  @Bean
  public MongoClient mongoClient() {
    // Every template built from this client shares this single in-memory server, which lasts only
    // as long as the client.
    return new Fongo("analytics-example").getMongo();
  }

  // The bean name mongoTemplate comes from the method name; this template uses the "analytics"
  // database.
  @Bean
  public MongoTemplate mongoTemplate(MongoClient mongoClient) {
    return new MongoTemplate(mongoClient, "analytics");
  }

  // The method name gives the bean name "dortavikMongoTemplate", which NodeServiceTest selects
  // with @Qualifier.
  @Bean
  public MongoTemplate dortavikMongoTemplate(MongoClient mongoClient) {
    return new MongoTemplate(mongoClient, "dortavik");
  }

  public static void main(String[] args) {
    // Try-with-resources closes the context, and with it the beans, when main finishes.
    try (ConfigurableApplicationContext context =
        SpringApplication.run(AnalyticsCommonExample.class, args)) {
      DateTime day = new DateTime(2026, 11, 2, 0, 0);

      AggregatedMileageService mileageService = context.getBean(AggregatedMileageService.class);
      List<AggregatedMileage> mileages = new ArrayList<>();
      // Places 1 to 3 start on successive days, at day, day+1 and day+2, with 401, 402 and 403 km.
      for (long placeId = 1; placeId <= 3; placeId++) {
        AggregatedMileage mileage = new AggregatedMileage();
        mileage.setPlaceId(placeId);
        mileage.setVehicleType(VehicleType.TYPE_22);
        mileage.setCommodityNature(CommodityNature.REEFER);
        mileage.setAggregationFrequency(TimeFrequency.DAILY);
        // The long place id is cast to int because plusDays takes an int.
        mileage.setStartTime(day.plusDays((int) placeId - 1));
        mileage.setKmCovered(400.0 + placeId);
        mileage.setFuelConsumed(100.0);
        mileages.add(mileage);
      }
      mileageService.save(mileages);
      // Between excludes both bounds: this window holds the first two days.
      for (AggregatedMileage found : mileageService.findByStartTimeBetweenAndPlaceIdIn(
          day.minusDays(1), day.plusDays(2), Arrays.asList(1L, 2L, 3L))) {
        System.out.println("Mileage " + found.getId() + ": " + found.getKmCovered() + " km");
      }

      StoppageClusterService clusterService = context.getBean(StoppageClusterService.class);
      GeoJsonPoint hub = new GeoJsonPoint(77.5946, 12.9716);
      List<StoppageCluster> clusters = new ArrayList<>();
      // At this latitude one degree of longitude is about 108.5 km. So 0.002 puts a centroid about
      // 0.22 km from the hub and 0.05 puts one about 5.4 km away. Only the first lies inside the
      // 1000 that the printout calls 1 km.
      for (double offset : new double[] {0.002, 0.05}) {
        StoppageCluster cluster = new StoppageCluster();
        // Double's toString gives the ids "cluster-0.002" and "cluster-0.05".
        cluster.setId("cluster-" + offset);
        cluster.setCentroid(new GeoJsonPoint(hub.getX() + offset, hub.getY()));
        cluster.setStoppageCount(5L);
        clusters.add(cluster);
      }
      clusterService.save(clusters);
      for (StoppageCluster near : clusterService.findByTopLocationNear(hub, 1000L)) {
        System.out.println("Stoppage cluster within 1 km: " + near.getId());
      }

      // A separate EntityManager with its own resource-local transaction, begun and committed by
      // hand here.
      EntityManager entityManager =
          context.getBean(EntityManagerFactory.class).createEntityManager();
      entityManager.getTransaction().begin();
      List<DashboardUserToHub> mappings = new ArrayList<>();
      for (String name : new String[] {"Bengaluru", "Hosur"}) {
        Hub row = new Hub();
        // Hub codes are the first three letters in upper case: BEN and HOS.
        row.setHubCode(name.substring(0, 3).toUpperCase());
        row.setName(name);
        row.setActive(true);
        entityManager.persist(row);
        DashboardUserToHub mapping = new DashboardUserToHub();
        // getId is read straight after persist, so this line needs the id assigned by then;
        // intValue narrows it to the int the mapping takes.
        mapping.setHubId(row.getId().intValue());
        mapping.setUserEmailId("ops@example.com");
        mappings.add(mapping);
      }
      // Commits the hubs before the repository and service read them, since those use a different
      // EntityManager.
      entityManager.getTransaction().commit();
      entityManager.close();
      context.getBean(DashboardUserToHubMySqlRepository.class).save(mappings);
      // Prints the map that DashboardUserToHubService builds, from each user email to the names of
      // the hubs mapped to it.
      System.out.println("Hub names by user: "
          + context.getBean(DashboardUserToHubService.class).getAllUserEmailIdToHubNamesMap());
    }
  }
}
