package app.config;

public class WebUrls {

    public static String travelLineUrl = "file:///android_asset/travel_line.html" ;

    public static String fuelTruckUrl= "file:///android_asset/fuel_truck_dark.html" ;

}
