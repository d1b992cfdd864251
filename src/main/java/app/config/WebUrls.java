package app.config;

public class WebUrls {

    public static String travelLineUrl = "file:///android_asset/travel_line.html" ;

    public static String fuelTruckUrl= "file:///android_asset/fuel_truck_dark.html" ;

    /** Real-time gauge page: its "jsGetData" handler takes {speedValue, revesValue, oilValue}. */
    public static String REALTIME_DATA = fuelTruckUrl;

    /** Driving-statistics chart page: its "jsGetData" handler takes {titles, data, unit}. */
    public static String DRIVING_STATISTICS_CHART_URL = travelLineUrl;

}
