package com.dortavik.analytics.common.service.geo.impl;

import com.dortavik.analytics.common.dto.GeoNodeEntity;
import com.dortavik.analytics.common.dto.GeoNodePOJO;
import com.dortavik.analytics.common.enums.NodeType;
import com.dortavik.analytics.common.model.mongo.geo.VisitedNode;
import com.dortavik.analytics.common.service.geo.NodeService;
import com.dortavik.common.model.Hub;
import com.dortavik.common.model.TripAlerts;
import com.dortavik.common.model.VehicleData;
import com.dortavik.common.model.VehiclePlanning;
import com.dortavik.common.service.HubService;
import com.dortavik.common.service.TripAlertsService;
import com.dortavik.common.service.VehiclePlanningService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NavigableMap;
import java.util.TreeMap;
import java.util.stream.Collectors;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.data.geo.Circle;
import org.springframework.data.geo.Distance;
import org.springframework.data.geo.Metrics;
import org.springframework.data.mongodb.core.MongoTemplate;
import org.springframework.data.mongodb.core.geo.GeoJsonPoint;
import org.springframework.data.mongodb.core.query.Criteria;
import org.springframework.data.mongodb.core.query.Query;
import org.springframework.stereotype.Service;

@Service
public class NodeServiceImpl implements NodeService {

    private static final Logger log = LoggerFactory.getLogger(NodeServiceImpl.class);

    @Autowired
    @Qualifier(value = "dortavikMongoTemplate")
    MongoTemplate mongoTemplate;

    @Autowired
    VehiclePlanningService vehiclePlanningService;

    @Autowired
    TripAlertsService tripAlertsService;

    @Autowired
    HubService hubService;

    private static final Long definedGapInMinutes = 240L;
    private static final int definedDayDifferenceGap = 1;

    private static final Double minimumThresholdSpeed = 0.0d;
    private static final Double defaultRadiusInKM = 0.5d;

    private static final int startDayMarginTripCode = 5;
    private static final int endDayMarginTripCode = 5;

    private static final int startDayMarginWaitingReason = 3;
    private static final int endDayMarginWaitingReason = 3;

    //Convert GeoNode to Visited Node.
    private List<VisitedNode> GeoNodeToVisitedNode(List<GeoNodePOJO> geoNodes) {

        List<VisitedNode> visitedNodes = new ArrayList<>();

        for (GeoNodePOJO geoNode : geoNodes) {
            VisitedNode visitedNode = VisitedNode.builder()
                    .inTime(geoNode.getInTime())
                    .outTime(geoNode.getOutTime())
                    .nodeLocation(geoNode.getNodeLocation())
                    .vehicle(geoNode.getVehicle())
                    .stoppageStartTime(geoNode.getStoppageStartTime())
                    .stoppageEndTime(geoNode.getStoppageEndTime())
                    .nodeName(geoNode.getNodeName())
                    .nodeType(geoNode.getNodeType())
                    .build();

            visitedNodes.add(visitedNode);
        }

        return visitedNodes;
    }

    //Return Difference of two time in minutes.
    private Long getDifferenceInMinutes(DateTime from, DateTime to) {

        return new Duration(from, to).getStandardMinutes();

    }

    //Return Difference of two time in Seconds.
    private Long getDifferenceInSeconds(DateTime from, DateTime to) {

        return new Duration(from, to).getStandardSeconds();

    }

    //Gives data from mongoDB collection : VehicleData records with location in circle of radius having center of
    // node coordinates.
    private List<VehicleData> dataSource(DateTime startTime, DateTime endTime,
                                         List<String> vehicles, GeoNodeEntity node) {

        //Define Location Circle.
        if (null == node.getRadiusInKM()) {
            node.setRadiusInKM(defaultRadiusInKM);
        }

        Circle circle = new Circle(node.getLocation(), new Distance(node.getRadiusInKM(), Metrics.KILOMETERS));

        //Define Criterias
        Criteria criteriaWithVehicles = Criteria.where("vehicleNumber").in(vehicles)
                .and("timestamp").gte(startTime).lt(endTime)
                .and("location").withinSphere(circle);


        Criteria criteriaAllVehicles = Criteria.where("location").withinSphere(circle)
                .and("timestamp").gte(startTime).lt(endTime);

        //Fetch datas with respect to above criteria
        if (0 == vehicles.size()) {
            return mongoTemplate.find(new Query().addCriteria(criteriaAllVehicles), VehicleData.class);
        } else {
            return mongoTemplate.find(new Query().addCriteria(criteriaWithVehicles), VehicleData.class);
        }

    }

    private void unloadMapToFinalGeoPoint(Map<String, GeoNodePOJO> incompleteVehicleToGeoNodeMap,
                                          List<GeoNodePOJO> finalGeoNodes) {

        //Loop to collect all unprocessed GeoPoints kept in incompleteVehicleToGeoNodeMap.
        finalGeoNodes.addAll(incompleteVehicleToGeoNodeMap.entrySet()
                .stream().map(Map.Entry::getValue).collect(Collectors.toList()));

        //Make Incomplete Map empty.
        incompleteVehicleToGeoNodeMap.clear();

    }

    private void updateWaitingTimeUsingLongestTimeWithSpeedZeroAlgo(GeoNodePOJO geoNode,
                                                                    int startIndex, int endIndex,
                                                                    List<VehicleData> currentVehicleData) {

        //Find Longest Time for which speed of vehicle was zero.
        Long currentDiff = 0l;
        for (int i = startIndex; i <= endIndex; ) {
            // Speeds at or below the threshold (zero) count as stopped, so a run is a maximal
            // stretch of consecutive stopped points within [startIndex, endIndex].
            if (minimumThresholdSpeed >= currentVehicleData.get(i).getSpeed()) {
                int currentIndex = i;
                while (i + 1 <= endIndex && minimumThresholdSpeed >= currentVehicleData.get(i + 1).getSpeed()) {
                    i++;
                }

                // Ties use >= so a later run of equal length replaces an earlier one; a single
                // stopped point gives a zero-length stoppage that still sets both times.
                if (getDifferenceInSeconds(currentVehicleData.get(currentIndex).getTimestamp(),
                        currentVehicleData.get(i).getTimestamp()) >= currentDiff) {
                    currentDiff = getDifferenceInSeconds(currentVehicleData.get(currentIndex).getTimestamp(),
                            currentVehicleData.get(i).getTimestamp());
                    geoNode.setStoppageStartTime(currentVehicleData.get(currentIndex).getTimestamp());
                    geoNode.setStoppageEndTime(currentVehicleData.get(i).getTimestamp());
                }
            }
            i++;
        }

        //If current Point has speed as zero then keep the waitingTimeResumable flag TRUE.
        if (currentVehicleData.get(endIndex).getSpeed() <= minimumThresholdSpeed) {
            geoNode.setWaitingTimeResumable(true);
            geoNode.setAtResumableEndTime(currentVehicleData.get(endIndex).getTimestamp());
            geoNode.setAtResumableStartTime(currentVehicleData.get(endIndex).getTimestamp());

            //Update StartTime to the first point of the visit's own points [startIndex, endIndex] from which
            // the speed stays zero up to the end.
            int i = endIndex - 1;
            while (i >= startIndex && currentVehicleData.get(i).getSpeed() <= minimumThresholdSpeed) {
                geoNode.setAtResumableStartTime(currentVehicleData.get(i).getTimestamp());
                i--;
            }
        }
    }

    private List<GeoNodePOJO> createIntervals(List<VehicleData> currentVehicleData, String vehicle,
                                              GeoNodeEntity geoNodeEntity) {

        List<GeoNodePOJO> intervals = new ArrayList<>();

        //Logic to create Sub-Interval, based on criteria defined.
        for (int i = 0; i < currentVehicleData.size(); ) {

            //Step1: Start from first point
            int saveStart = i;
            int currentIndex = i;
            // Consecutive points at most 240 minutes apart stay in one interval; e.g. readings at
            // 10:00 and 13:59 join, 10:00 and 14:01 split.
            while (currentIndex + 1 < currentVehicleData.size() &&
                    getDifferenceInMinutes(currentVehicleData.get(currentIndex).getTimestamp(),
                            currentVehicleData.get(currentIndex + 1).getTimestamp())
                            <= definedGapInMinutes) {

                //Step2: If no significant difference between current point and consecutive point.Flow continue.
                currentIndex++;
            }

            //Step3: At this Point create a Geo-Point Object and find waitingTimeResumable.
            GeoNodePOJO geoNode = GeoNodePOJO.builder().inTime(currentVehicleData.get(saveStart).getTimestamp())
                    .outTime(currentVehicleData.get(currentIndex).getTimestamp())
                    .waitingTimeResumable(false)
                    .vehicle(vehicle)
                    .nodeLocation(geoNodeEntity.getLocation())
                    .nodeName(geoNodeEntity.getNodeName())
                    .nodeType(geoNodeEntity.getNodeType())
                    .build();

            // Stoppage times stay null if no point in the interval is stopped.
            updateWaitingTimeUsingLongestTimeWithSpeedZeroAlgo(geoNode, saveStart, currentIndex, currentVehicleData);

            intervals.add(geoNode);
            //Step4: Update index to continue the loop
            i = currentIndex + 1;
        }
        return intervals;
    }

    private GeoNodePOJO mergeIntervalsUsingLongestTimeWithSpeedZero(List<VehicleData> currentVehicleData,
                                                                    GeoNodePOJO firstNode,
                                                                    GeoNodePOJO secondNode,
                                                                    GeoNodeEntity geoNodeEntity) {

        //Find First increased speed value where index -> pointer to array currentVehicleData
        int index = 0;
        // Only runs when the carried node ended stopped and the new day's first point is also
        // stopped, so the stop is continued across the day boundary.
        if (firstNode.getWaitingTimeResumable() && currentVehicleData.get(0).getSpeed() <= minimumThresholdSpeed) {
            while (index + 1 < currentVehicleData.size() &&
                    getDifferenceInMinutes(currentVehicleData.get(index).getTimestamp(),
                            currentVehicleData.get(index + 1).getTimestamp()) <= definedGapInMinutes
                    && currentVehicleData.get(index + 1).getSpeed() <= minimumThresholdSpeed) {
                index++;
            }

            //Update End Time for Resumable PitStop.
            firstNode.setAtResumableEndTime(currentVehicleData.get(index).getTimestamp());

            //Find which is longer to be used for waiting.
            if (getDifferenceInSeconds(firstNode.getAtResumableStartTime(), firstNode.getAtResumableEndTime()) >
                    getDifferenceInSeconds(firstNode.getStoppageStartTime(), firstNode.getStoppageEndTime())) {

                firstNode.setStoppageStartTime(firstNode.getAtResumableStartTime());
                firstNode.setStoppageEndTime(firstNode.getAtResumableEndTime());

            }

            //If the next pitstop is resumable and the resumable wait of the first one ends after the next one's
            // resumable start, the next one's resumable start is moved back to the first one's.
            if (secondNode.getWaitingTimeResumable() &&
                    firstNode.getAtResumableEndTime().isAfter(secondNode.getAtResumableStartTime())) {
                // Overlap means both resumable waits are one stop, so the merged node keeps the
                // earlier start.
                secondNode.setAtResumableStartTime(firstNode.getAtResumableStartTime());
            }
        }

        //Create merged node using GeoNodeEntity and GeoNodePOJO's firstNode,secondNode
        GeoNodePOJO geoNode = GeoNodePOJO.builder()
                .nodeLocation(geoNodeEntity.getLocation())
                .nodeName(geoNodeEntity.getNodeName())
                .nodeType(geoNodeEntity.getNodeType())
                .vehicle(firstNode.getVehicle())
                .inTime(firstNode.getInTime())
                .outTime(secondNode.getOutTime())
                .waitingTimeResumable(secondNode.getWaitingTimeResumable())
                .atResumableStartTime(secondNode.getAtResumableStartTime())
                .atResumableEndTime(secondNode.getAtResumableEndTime())
                .build();

        // The merged node keeps the longer of the two stoppages; equal lengths pick the second
        // node. This compares null stoppage times if either side had no stopped point.
        if (getDifferenceInSeconds(firstNode.getStoppageStartTime(), firstNode.getStoppageEndTime()) >
                getDifferenceInSeconds(secondNode.getStoppageStartTime(), secondNode.getStoppageEndTime())) {
            geoNode.setStoppageStartTime(firstNode.getStoppageStartTime());
            geoNode.setStoppageEndTime(firstNode.getStoppageEndTime());
        } else {
            geoNode.setStoppageStartTime(secondNode.getStoppageStartTime());
            geoNode.setStoppageEndTime(secondNode.getStoppageEndTime());
        }

        return geoNode;
    }

    private Map<String, List<VehicleData>> createVehicleDataMap(List<VehicleData> allVehicleData) {

        //Map VehicleNumber with, sorted List<VehicleData>.
        Map<String, List<VehicleData>> vehicleToVehicleDataMap = allVehicleData.stream()
                .filter(v -> v.getVehicleNumber() != null && v.getTimestamp() != null)
                .collect(Collectors.groupingBy(v -> v.getVehicleNumber()));

        //Sort List<VehicleData>
        for (List<VehicleData> vehicleData : vehicleToVehicleDataMap.values()) {
            // Intervals and stoppage runs assume ascending timestamps within each vehicle's list.
            Collections.sort(vehicleData, (a, b) ->
                    a.getTimestamp().compareTo(b.getTimestamp()));
        }

        return vehicleToVehicleDataMap;
    }

    private void getNodes(DateTime startTime, DateTime endTime,
                          List<String> vehicles, GeoNodeEntity node,
                          List<GeoNodePOJO> finalGeoNodes) {

        //Holds last geoPoint for all vehicle in case StartTime's EndTime is exceeded ,
        // iff pitstop resumed in next StartTime
        Map<String, GeoNodePOJO> incompleteVehicleToGeoNodeMap = new HashMap<>();

        //Go Day by Day so data is generated with respect to differenceInTime.
        for (DateTime currentStartTime = startTime; currentStartTime.isBefore(endTime);
             currentStartTime = currentStartTime.plusDays(definedDayDifferenceGap)) {

            //CurrentEndTime can be maximum endTime
            DateTime currentEndTime = (currentStartTime.plusDays(definedDayDifferenceGap).isAfter(endTime)) ?
                    endTime : currentStartTime.plusDays(definedDayDifferenceGap);

            log.info("Backfill nodes with Pitstop Waiting: StartTime {}, EndTime {}", currentStartTime.toString(), currentEndTime
                    .toString());
            //Fetch data from dataSource
            List<VehicleData> allVehicleData = dataSource(currentStartTime, currentEndTime,
                    vehicles, node);

            //Map VehicleNumber with, sorted List<VehicleData>.
            Map<String, List<VehicleData>> vehicleToVehicleDataMap = createVehicleDataMap(allVehicleData);

            //Logic to get basicGeoPoints for each vehicle one by one.
            for (String vehicleNumber : vehicleToVehicleDataMap.keySet()) {

                //List contain data of only one vehicle
                List<VehicleData> currentVehicleData = vehicleToVehicleDataMap.get(vehicleNumber);

                //Create Intervals with which consequetive point has not time gap greaterThan definedGapInMinutes.
                List<GeoNodePOJO> intervals = createIntervals(currentVehicleData, vehicleNumber, node);

                //If geoNode incompleteMap contain some data for given vehicle.If present.
                if (null != incompleteVehicleToGeoNodeMap.get(vehicleNumber)) {
                    GeoNodePOJO geoNodeFromMap = incompleteVehicleToGeoNodeMap.get(vehicleNumber);

                    //If the difference in time between last waiting of current vehicle from map and first waiting
                    // of vehicle from intervals is less than defined gap.Merge the two points.
                    if (getDifferenceInMinutes(geoNodeFromMap.getOutTime(), intervals.get(0).getInTime()) <= definedGapInMinutes) {

                        // The merged node replaces the first interval, so it can itself be carried
                        // forward again if it is also the last interval.
                        GeoNodePOJO geoNodeFromMerge = mergeIntervalsUsingLongestTimeWithSpeedZero(currentVehicleData,
                                incompleteVehicleToGeoNodeMap.get(vehicleNumber), intervals.get(0), node);

                        //Change intervals
                        intervals.set(0, geoNodeFromMerge);
                    }

                    //If the time gap is greaterthan definedGapInMinutes add the last waiting of current vehicle from
                    // map to the final Result.
                    else {
                        finalGeoNodes.add(geoNodeFromMap);
                    }

                    //Remove this vehicle from map(if added in final,got merge, or was not added)
                    incompleteVehicleToGeoNodeMap.remove(vehicleNumber);
                }

                //Addition of intervals to finalGeoNodes and Incomplete map.
                Iterator<GeoNodePOJO> iter = intervals.iterator();
                while (iter.hasNext()) {

                    GeoNodePOJO geoNode = iter.next();

                    //If this Point is last point of a particular vehicle and the time gap between End of this
                    // Point and end of currentDay is less than the definedGapInMinutes.Then put this node in Map.
                    if (!iter.hasNext() &&
                            getDifferenceInMinutes(geoNode.getOutTime(), currentEndTime) <= definedGapInMinutes) {
                        incompleteVehicleToGeoNodeMap.put(vehicleNumber, geoNode);
                    }

                    //Otherwise add it to final result.
                    else {
                        finalGeoNodes.add(geoNode);
                    }
                }
            } //End of loop for vehicles
        }

        //Empty incompleteVehicleToGeoNodeMap content to finalResult.
        unloadMapToFinalGeoPoint(incompleteVehicleToGeoNodeMap, finalGeoNodes);
    }

    @Override
    public List<VisitedNode> getVisitedNodes(DateTime startTime, DateTime endTime,
                                             List<String> vehicles, List<GeoNodeEntity> nodes,
                                             Boolean updateTripCodes, Boolean updateReasons) {

        //If input is in improper format , return an empty list.
        if (null == startTime || null == endTime || null == vehicles || null == nodes
                || null == updateTripCodes || null == updateReasons) {
            log.info("Backfill nodes with Pitstop Waiting: Null value provided.");
            return Collections.emptyList();
        } else if (startTime.isAfter(endTime) || startTime.equals(endTime)) {
            log.info("Backfill nodes with Pitstop Waiting: Time range is not in proper format.");
            return Collections.emptyList();
        }

        log.info("Backfill nodes with Pitstop Waiting: Number of: vehicles {}, nodes: {}, updateTripCodes: {}, updateReasons: {}",
                vehicles.size(), nodes.size(), updateTripCodes, updateReasons);

        //Final GeoNode
        List<GeoNodePOJO> finalGeoNodes = new ArrayList<>();

        //Loop for each nodes.
        for (GeoNodeEntity node : nodes) {

            // Nodes missing location, name or type are skipped because the geo query and the
            // output fields need them.
            if (null == node.getLocation() || null == node.getNodeName() || null == node.getNodeType()) {
                continue;
            }

            log.info("Backfill nodes with Pitstop Waiting: Current Node {}:{}", node.getNodeName(), node.getNodeType());

            //Collect visits of this node into finalGeoNodes
            getNodes(startTime, endTime, vehicles, node, finalGeoNodes);
        }

        List<VisitedNode> visitedNodes = GeoNodeToVisitedNode(finalGeoNodes);

        // Trip codes must be set before reasons, since reason lookup is keyed by trip code.
        if (updateTripCodes) {
            Long updatedResult = updateNodeWithTripCode(visitedNodes, startTime, endTime);
            log.info("Backfill nodes with Pitstop Waiting:{} Updated with trip code out of {}", updatedResult, visitedNodes
                    .size());
        }

        if (updateReasons) {
            Long updatedResult = updateNodeWithStoppageReason(visitedNodes, startTime, endTime);
            log.info("Backfill nodes with Pitstop Waiting:{} Updated with reason out of {}", updatedResult, visitedNodes
                    .size());
        }

        log.info("Backfill nodes with Pitstop Waiting: Result generated with size {}", finalGeoNodes.size());

        return visitedNodes;
    }

    @Override
    public Long updateNodeWithTripCode(List<VisitedNode> visitedNodes, DateTime startTime, DateTime endTime) {

        Long nodesUpdated = 0L;

        //Give 5 Days extra margin for comparison
        DateTime minStartTime = startTime.minusDays(startDayMarginTripCode);
        DateTime maxEndTime = endTime.plusDays(endDayMarginTripCode);

        List<VehiclePlanning> vehiclePlannings = vehiclePlanningService.getAllSurroundingVehiclePlanning(minStartTime,
                maxEndTime);

        //Prepare structure for TripCodes in TreeMap
        //Map Vehicle number to its plannings sorted by actual start time
        Map<String, NavigableMap<DateTime, VehiclePlanning>> vehiclePlanningSortedMap = new HashMap<>();

        //Group by vehicle Number and build the sorted map per vehicle
        vehiclePlannings.stream().filter(vp -> null != vp.getVehicle() && null != vp.getVehicle().getVehicleNumber() &&
                null != vp.getActualStartTime() && null != vp.getActualEndTime())
                .collect(Collectors
                        .groupingBy(vp -> vp.getVehicle().getVehicleNumber()))
                .forEach((vehicle, list) -> {
                    NavigableMap<DateTime, VehiclePlanning> planningsByStartTime = new TreeMap<>();
                    for (VehiclePlanning vehiclePlanning : list) {
                        // withZoneRetainFields keeps the wall-clock fields and relabels them as
                        // +05:30, so stored times are read as that offset rather than converted.
                        planningsByStartTime.put(new DateTime(vehiclePlanning.getActualStartTime()).withZoneRetainFields
                                (DateTimeZone.forOffsetHoursMinutes(5, 30)), vehiclePlanning);
                    }
                    vehiclePlanningSortedMap.put(vehicle, planningsByStartTime);
                });


        for (VisitedNode visitedNode : visitedNodes) {

            NavigableMap<DateTime, VehiclePlanning> planningsByStartTime = vehiclePlanningSortedMap.get(visitedNode.getVehicle());
            if (null == planningsByStartTime)
                continue;

            //Find time for largest lower bound
            DateTime floorDate = (visitedNode.getStoppageStartTime() == null) ? null :
                    planningsByStartTime.floorKey(visitedNode.getStoppageStartTime());

            //Check tripCode to be updated.
            if (floorDate == null) {
                continue;
            }
            VehiclePlanning vehiclePlanning = planningsByStartTime.get(floorDate);

            if (null != visitedNode.getStoppageStartTime()) {
                if (visitedNode.getStoppageStartTime().isBefore(new DateTime(vehiclePlanning
                        .getActualEndTime()).withZoneRetainFields(DateTimeZone.forOffsetHoursMinutes(5, 30)))) {
                    visitedNode.setTripCode(vehiclePlanning.getTripCode());
                    visitedNode.setClient(vehiclePlanning.getClientCode());
                    nodesUpdated++;
                }
            } else {
                // Reached only when stoppage start is null, and then floorDate was already null so
                // this branch never runs after the continue above.
                if (visitedNode.getInTime().isBefore(new DateTime(vehiclePlanning.getActualEndTime())
                        .withZoneRetainFields(DateTimeZone.forOffsetHoursMinutes(5, 30)))) {
                    visitedNode.setTripCode(vehiclePlanning.getTripCode());
                    visitedNode.setClient(vehiclePlanning.getClientCode());
                    nodesUpdated++;
                }
            }
        }

        return nodesUpdated;
    }


    //Checks whether the alert interval overlaps the node interval
    /*
    Case 1: node1 == alert1 || node1 == alert2 || node2 == alert1 || node2 == alert2
    Case 2: alert1(n1, n2) || alert2 (n1, n2)
    Case 3: alert1 < n1 && alert2 > n2
     */
    private Boolean verifyMergeTripAlert(DateTime node1, DateTime node2, DateTime alert1, DateTime alert2) {
        //null check
        if (null == node1 || null == node2 || null == alert1 || null == alert2) {
            return false;
        }

        //check cases 1, 2 & 3
        if (node1.isEqual(alert1) || node1.isEqual(alert2) ||
                node2.isEqual(alert1) || node2.isEqual(alert2) ||
                (alert1.isAfter(node1) && alert1.isBefore(node2)) ||
                (alert2.isAfter(node1) && alert2.isBefore(node2)) ||
                (alert1.isBefore(node1) && alert2.isAfter(node2))) {
            return true;
        } else {
            return false;
        }
    }

    private String getAppropriateTripAlertReason(List<TripAlerts> tripAlertses, DateTime waitStartTime,
                                                 DateTime waitEndTime) {

        //Sort Trip Alerts.
        Collections.sort(tripAlertses, (a, b) ->
                a.getAlertStartTime().compareTo(b.getAlertStartTime()));

        //Find reason from sorted tripAlerts
        String reason = null;
        for (TripAlerts tripAlerts : tripAlertses) {

            DateTime tripAlertStartTime = new DateTime(tripAlerts.getAlertStartTime());
            DateTime tripAlertEndTime = new DateTime(tripAlerts.getAlertEndTime());

            //If Sorted Tripalerts and waitTime are not matching then continue for next tripAlertRecord.
            if (!verifyMergeTripAlert(waitStartTime, waitEndTime, tripAlertStartTime, tripAlertEndTime)) {
                continue;
            }

            //Take the reason of the first matching alert.
            reason = tripAlerts.getReason();

            //If the reason is null, keep looking at the next matching alerts.
            if (null != reason) {
                break;
            }
        }

        //Return reason
        return reason;
    }

    @Override
    public Long updateNodeWithStoppageReason(List<VisitedNode> visitedNodes, DateTime startTime, DateTime endTime) {

        Long nodesUpdated = 0L;

        //Find Min and Max time
        DateTime minStartTime = startTime.minusDays(startDayMarginWaitingReason);
        DateTime maxEndTime = endTime.plusDays(endDayMarginWaitingReason);

        //Make a Query for TripAlerts and for above tripAlerts make a map corresponding to tripCode and list of tripAlerts
        List<TripAlerts> tripAlertses = tripAlertsService.findByAlertTypeAndAlertEndTimeBetween("HUBSTOPPAGE", minStartTime, maxEndTime);

        Map<String, List<TripAlerts>> tripAlertsMap = tripAlertses.stream()
                .filter(ta -> null != ta.getTripCode() && null != ta.getAlertStartTime() && null != ta.getAlertEndTime())
                .collect(Collectors.groupingBy(TripAlerts::getTripCode));


        for (VisitedNode visitedNode : visitedNodes) {

            if (null != visitedNode.getStoppageStartTime() && null != visitedNode.getTripCode()) {

                //Fetch List of tripAlerts for given TripCode
                List<TripAlerts> tripAlertsList = tripAlertsMap.get(visitedNode.getTripCode());
                if (null != tripAlertsList) {

                    //Logic to pick appropriate tripAlerts for each visitedNode.
                    String reason = getAppropriateTripAlertReason(tripAlertsList, visitedNode.getStoppageStartTime(),
                            visitedNode.getStoppageEndTime());

                    //Save in visited Node if not null else going ahead default reason = "" empty String.
                    if (reason != null) {
                        visitedNode.setReason(reason);
                        nodesUpdated++;
                    }
                }
            }

            //Set nodes with no reason & empty string if not set by earlier case.
            if (null != visitedNode.getTripCode() && null == visitedNode.getReason()) {
                visitedNode.setReason("");
            }

        }
        return nodesUpdated;
    }

    @Override
    public List<GeoNodeEntity> getAllActiveDortavikHubNodes() {

        List<GeoNodeEntity> nodes = new ArrayList<>();

        List<Hub> hubs = hubService.getAllActiveDortavikHub();

        hubs.forEach(hub -> {

            if (null == hub.getLatitude() || null == hub.getLongitude() || null == hub.getHubCode()) {
                return;
            }

            // Each active hub becomes a PITSTOP node with a 0.5 km radius; GeoJsonPoint takes
            // longitude first.
            nodes.add(GeoNodeEntity.builder()
                    .nodeName(hub.getHubCode())
                    .nodeType(NodeType.PITSTOP)
                    .location(new GeoJsonPoint(hub.getLongitude().doubleValue(), hub.getLatitude().doubleValue()))
                    .radiusInKM(defaultRadiusInKM)
                    .build());
        });

        return nodes;
    }
}
