/*
 * Draws routes, tracks and a moving car icon on a bound map. bindMapView must run first to supply
 * the map that every drawing call uses, and release ends that use. planDrivingRoute sends start,
 * end and any recorded passing points to an asynchronous driving search, and the result arrives in
 * onGetDrivingRouteResult; drawRoute instead draws a given point list directly. advanceCar and
 * drawTrack both move the shared car marker along points, extending polylines and turning the car
 * with calculateBearing. clearRoute empties the map and the per-route state, while bitmap
 * descriptors are kept until release recycles them.
 */
package app.route.map

import android.graphics.Color

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptor
import com.baidu.mapapi.map.BitmapDescriptorFactory.fromResource
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Polyline
import com.baidu.mapapi.map.PolylineOptions
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.model.LatLngBounds
import com.baidu.mapapi.overlayutil.MyDrivingRouteOverlay
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.route.BikingRouteResult
import com.baidu.mapapi.search.route.DrivingRoutePlanOption
import com.baidu.mapapi.search.route.DrivingRouteResult
import com.baidu.mapapi.search.route.IndoorRouteResult
import com.baidu.mapapi.search.route.MassTransitRouteResult
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener
import com.baidu.mapapi.search.route.PlanNode
import com.baidu.mapapi.search.route.RoutePlanSearch
import com.baidu.mapapi.search.route.TransitRouteResult
import com.baidu.mapapi.search.route.WalkingRouteResult
import com.quamerel.fms.base.utils.ToastUtils
import com.quamerel.fms.driver.task.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import java.lang.ref.WeakReference

/**
 * Implements the route search listener so that the search created in planDrivingRoute reports back
 * to this same object; all drawing state lives in its fields, tied to the one map it holds.
 */
class RouteDrawer : OnGetRoutePlanResultListener {
    /**
     * 百度地图对象
     */
    private var map: BaiduMap? = null

    /**
     * 路径规划搜索对象
     */
    private var routeSearch: RoutePlanSearch? = null

    /**
     * 小车标记
     */
    private var carMarker: Marker? = null


    /**
     * 定时任务
     */
    private var animJob: Job? = null

    /**
     * 多段线
     */
    private var routeLine: Polyline? = null

    //上一次绘制轨迹的末点
    private var lastPoint: LatLng? = null

    //途经点
    private val passPoints: MutableList<LatLng> = mutableListOf()

    /**
     * 资源回收统一释放
     */
    private val bitmaps: MutableList<BitmapDescriptor> = mutableListOf()

    //轨迹绘制
    private var drawnPoints: MutableList<LatLng> = mutableListOf()

    //计算当前小车需要的移动角度
    private fun calculateBearing(
        lat1: Double,
        lon1: Double,
        lat2: Double,
        lon2: Double
    ): Double {
        // Initial great-circle bearing from point 1 to point 2, built from both latitudes in
        // radians and the longitude difference.
        val lat1Rad = Math.toRadians(lat1)
        val lat2Rad = Math.toRadians(lat2)
        val deltaLonRad = Math.toRadians(lon2 - lon1)

        val y = Math.sin(deltaLonRad) * Math.cos(lat2Rad)
        val x = Math.cos(lat1Rad) * Math.sin(lat2Rad) -
                Math.sin(lat1Rad) * Math.cos(lat2Rad) * Math.cos(deltaLonRad)

        // atan2 returns radians in (-π, π], so after conversion the bearing lies in (-180, 180],
        // with 0 meaning north and 90 meaning east.
        var initialBearing = Math.atan2(y, x)
        initialBearing = Math.toDegrees(initialBearing)

        // 取反并调整90度，使小车朝向和地图上车的正方向一致
        val bearing = -(initialBearing + 360) % 360 - 90
        // Kotlin's % keeps the sign of the negated dividend, so the result lies in (-450, -90];
        // e.g. due east, 90, gives -(450) % 360 = -90 and then -180, while due north gives -90.
        return bearing
    }

    /**
     * 地图最佳缩放
     */
    private fun zoomToRoute(routeList: List<LatLng>) {
        // 创建一个表示地图视野的框
        val builder = LatLngBounds.Builder()
        for (point in routeList) {
            // 将每个点添加到视野框中
            builder.include(point)
        }
        // 使地图视野适应框
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLngBounds(builder.build())
        map?.setMapStatus(mapStatusUpdate)
        // The bounds update fits every point into view, and zooming out by another 0.8 level
        // afterwards leaves room around the fitted points.
        val zoomUpdate = MapStatusUpdateFactory.zoomBy(-0.8f)
        map?.setMapStatus(zoomUpdate)
    }

    /**
     * 小车移动逻辑
     */
    fun advanceCar(routeList: List<LatLng>, routeIndex: Int) {
        // Needs 1 <= routeIndex <= routeList.size - 1; each call draws the step from the previous
        // point to routeIndex.
        val startPoint = routeList[routeIndex - 1]
        val endPoint = routeList[routeIndex]


        // Both ends of the segment are appended, so drawnPoints grows by two per call and repeats
        // each shared point; the polyline is redrawn from this whole list.
        drawnPoints.addAll(routeList.subList(routeIndex - 1, routeIndex + 1))

        // The first call creates the line from this one segment and keeps it in routeLine; later
        // calls only replace its points until clearRoute resets it to null.
        if (routeLine == null) {
            routeLine = map?.addOverlay(
                PolylineOptions()
                    .width(10)
                    .color(Color.parseColor("#03A3B6"))
                    .points(routeList.subList(routeIndex - 1, routeIndex + 1))
            ) as Polyline
            routeLine?.zIndex = 3
        } else {
            routeLine?.points = drawnPoints
        }
        // On the first call the car is placed at the segment's end without rotation; only later
        // calls turn it along the segment.
        if (carMarker == null) {
            carMarker = map?.addOverlay(
                MarkerOptions()
                    .icon(fromResource(R.drawable.common_icon_car_marker))
                    .anchor(0.5f, 0.5f)
                    .zIndex(10)
                    .position(routeList[routeIndex])
            ) as Marker
        } else {
            // 更新小车的位置和方向
            carMarker?.position = endPoint
            carMarker?.rotate = calculateBearing(
                startPoint.latitude,
                startPoint.longitude,
                endPoint.latitude,
                endPoint.longitude
            ).toFloat()
        }
    }


    /**
     * 绘制路线
     */
    fun drawRoute(routeList: List<LatLng>) {

        // 清除地图上的所有覆盖物
        clearRoute()

        // The whole list goes into one polyline that is not kept in routeLine, so only map.clear
        // in clearRoute removes it.
        val polyline = PolylineOptions()
            .width(10)
            .color(Color.parseColor("#03A3B6"))
            .points(routeList)

        val polylineOverlay = map?.addOverlay(polyline)
        polylineOverlay?.zIndex = 3

        // 获取起点和终点
        val startPoint = routeList[0]
        // routeList must hold at least one point; with exactly one point the start and end markers
        // share it.
        val endPoint = routeList[routeList.size - 1]

        addEndpointMarker(startPoint, R.drawable.task_icon_point_start)
        addEndpointMarker(endPoint, R.drawable.task_icon_point_end)

        // 调整相机
        zoomToRoute(routeList)
    }

    /**
     * 清空路径规划
     */
    fun clearRoute() {
        // lastPoint and the bitmap list survive this reset, so a later drawTrack still joins onto
        // the previous track end.
        drawnPoints.clear()
        // Their markers go with map.clear(), so the next route is planned through newly added ones only.
        passPoints.clear()
        routeLine?.remove()
        routeLine = null
        // map.clear removes every overlay including the car marker, so the reference is dropped to
        // let advanceCar or drawTrack add a new one.
        map?.clear()
        carMarker = null
    }


    /**
     * 添加起点和终点标记
     */
    fun addEndpointMarker(latLng: LatLng, res: Int) {
        // A zero latitude or longitude is treated as no position, and no marker is added.
        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
            val endBitmap = fromResource(res)
            // Descriptors are kept so release can recycle them; nothing else frees them.
            bitmaps.add(endBitmap)
            val endMarkerOptions = MarkerOptions()
                .position(latLng)
                .anchor(0.5f, 0.5f)
                .icon(endBitmap)
                .zIndex(10)

            map?.addOverlay(endMarkerOptions)
        }
    }

    /**
     * 添加车辆中途停留点
     */
    fun addPassingPoint(latLng: LatLng) {
        if (latLng.latitude != 0.0 && latLng.longitude != 0.0) {
            val bitmap = fromResource(R.drawable.task_icon_point_passing)
            bitmaps.add(bitmap)
            val stayMarkerOptions = MarkerOptions()
                .position(latLng)
                .icon(bitmap)
                .zIndex(10)

            map?.addOverlay(stayMarkerOptions)
            // Only points that passed the zero check are recorded, and each later planDrivingRoute
            // sends them as pass-by nodes until clearRoute empties the list.
            passPoints.add(latLng)
        }
    }


    /**
     * 绑定地图
     */
    fun bindMapView(mapView: WeakReference<MapView>) {

        // 禁用地图控制按钮
        mapView.get()?.showScaleControl(false)  // 隐藏比例尺控件
        // The view is read through the weak reference each time; if it has been collected, map
        // stays null and the null-safe drawing calls do nothing.
        mapView.get()?.showZoomControls(false)  // 隐藏缩放按钮
        // 禁用旋转手势
        //地图显示当前位置
        map = mapView.get()?.map?.apply {
            uiSettings?.isRotateGesturesEnabled = false
            isMyLocationEnabled = true // 开启定位图层
        }
    }

    /**
     * 地图中心移动
     */
    fun centerMap(latlng: LatLng) {
        val mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latlng)
        // Requires bindMapView to have set map; unlike most calls here it uses !!, so it throws
        // when map is null.
        map!!.animateMapStatus(mapStatusUpdate)
    }

    /**
     * 相关对象置空，释放资源
     */
    fun release() {
        // The search is destroyed and clearRoute runs before map is nulled, because clearRoute
        // removes overlays through map.
        routeSearch?.destroy()
        clearRoute()

        routeSearch = null

        map = null

        // Every descriptor created by the marker methods and drawTrack is recycled here, after the
        // overlays using them are gone.
        for (bitmap in bitmaps) {
            bitmap.recycle()
        }
        bitmaps.clear()
        // Stops a track animation that may still be stepping the car.
        animJob?.cancel()
        animJob = null

    }

    /**
     * 起点终点的规划
     */
    fun planDrivingRoute(start: LatLng, end: LatLng, policy: Int= 0) {
        // 起点或终点坐标无效时不规划
        if (start.latitude == 0.0 || start.longitude == 0.0 || end.latitude == 0.0 || end.longitude == 0.0) {
            // A zero coordinate at either end ends the call silently, with no search, callback or
            // message.
            return
        }

        val passNodesList = mutableListOf<PlanNode>()
        for (passPoint in passPoints){
            if (passPoint.latitude == 0.0 || passPoint.longitude == 0.0){
                continue
            }
            val passPointLocation = PlanNode.withLocation(passPoint)
            passNodesList.add(passPointLocation)
        }

        // 创建路线查询对象
        routeSearch?.destroy()
        // The previous search object is destroyed first, and the fresh one reports to this
        // object's onGetDrivingRouteResult.
        routeSearch = RoutePlanSearch.newInstance()
        // 设置路线查询的回调接口
        routeSearch?.setOnGetRoutePlanResultListener(this)
        // 构建驾车路线规划选项
        val drivingRoutePlanOption = DrivingRoutePlanOption()

        // 设置路线偏好
        val routePolicy = when (policy) {
            // Values 0 to 3 choose the preference; any other value, e.g. 7 or -1, falls back to
            // the time-first policy like 0.
            0 -> DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST
            1 -> DrivingRoutePlanOption.DrivingPolicy.ECAR_DIS_FIRST
            2 -> DrivingRoutePlanOption.DrivingPolicy.ECAR_FEE_FIRST
            3 -> DrivingRoutePlanOption.DrivingPolicy.ECAR_AVOID_JAM
            else -> DrivingRoutePlanOption.DrivingPolicy.ECAR_TIME_FIRST  // 默认偏好
        }
        drivingRoutePlanOption.policy(routePolicy)
        // 设置起点和终点
        val startNode = PlanNode.withLocation(start)
        val endNode = PlanNode.withLocation(end)
        // 设置策略为路径和交通都考虑在内
        drivingRoutePlanOption.trafficPolicy(DrivingRoutePlanOption.DrivingTrafficPolicy.ROUTE_PATH_AND_TRAFFIC)

        // passBy is set only when at least one valid passing point exists, in the order
        // addPassingPoint recorded them.
        if (passNodesList.isNotEmpty()){
            drivingRoutePlanOption.passBy(passNodesList)
        }
        drivingRoutePlanOption.from(startNode)
        // drivingSearch returns at once; the route is drawn later in onGetDrivingRouteResult.
        drivingRoutePlanOption.to(endNode)

        //路径规划
        routeSearch?.drivingSearch(drivingRoutePlanOption)
    }


    /**
     * Only drivingSearch is ever issued here, so the other result callbacks stay empty.
     */
    override fun onGetWalkingRouteResult(p0: WalkingRouteResult?) {
        // 步行路线回调暂不处理
    }

    override fun onGetTransitRouteResult(p0: TransitRouteResult?) {
        // 公交路线回调暂不处理
    }

    override fun onGetMassTransitRouteResult(p0: MassTransitRouteResult?) {
        // 跨城综合路线回调暂不处理
    }

    override fun onGetDrivingRouteResult(result: DrivingRouteResult?) {
        // A missing result or any error code shows one message and draws nothing.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            ToastUtils.show("抱歉，未找到结果")
        } else {
            val routeLines = result.routeLines
            if (routeLines == null || routeLines.isEmpty()) {
                ToastUtils.show("抱歉，没有查询到抵达方案")
                return
            }
            // Only the first returned route is drawn.
            val route = result.routeLines[0]
            val overlay = MyDrivingRouteOverlay(map)
            // The overlay becomes the map's marker click listener, replacing any listener set
            // before.
            map?.setOnMarkerClickListener(overlay)
            overlay.setData(route)
            overlay.addToMap()
            // The overlay draws only the line; its ends get the app's own start and end markers.
            addEndpointMarker(route.wayPoints.first(), R.drawable.task_icon_point_start)
            // wayPoints must hold at least one point; an end with a zero coordinate gets no
            // marker.
            addEndpointMarker(route.wayPoints.last(), R.drawable.task_icon_point_end)
            overlay.zoomToSpan()
        }
    }

    override fun onGetIndoorRouteResult(p0: IndoorRouteResult?) {
        // 室内路线回调暂不处理
    }

    override fun onGetBikingRouteResult(p0: BikingRouteResult?) {
        // 骑行路线回调暂不处理
    }

    /**
     * 绘制历史轨迹
     */
    fun drawTrack(polyLines: List<LatLng>, isDrawCar: Boolean) {
        // Tracks arrive in chunks; an empty chunk changes nothing, not even lastPoint.
        if (polyLines.isEmpty()) {
            return
        }
        var pointsList = mutableListOf<LatLng>()
        // Prepending the previous chunk's end joins the chunks; e.g. after a chunk ending at A, a
        // new chunk [B, C] becomes [A, B, C], while a chunk starting at A is used as is.
        if (lastPoint != null && polyLines[0] != lastPoint) {
            lastPoint?.let {
                pointsList.add(it)
            }
        }

        pointsList.addAll(polyLines)

        // The end of this chunk becomes the joining point for the next call.
        lastPoint = pointsList.last()
        var carMarkerOptions: MarkerOptions? = null
        if (isDrawCar) {
            // A car descriptor is made and kept for release on every call with isDrawCar, even
            // when the animated branch never adds it.
            val carBitmap = fromResource(R.drawable.common_icon_car_marker)
            bitmaps.add(carBitmap)
            carMarkerOptions = MarkerOptions()
                .icon(carBitmap)
                .anchor(0.5f, 0.5f)
                .position(pointsList.last())
                .zIndex(20)
        }


        // With no car yet and at least two points, the chunk is drawn at once; once a car exists
        // it is animated instead. A single point with no previous end draws nothing but still sets
        // lastPoint.
        if (carMarker == null && pointsList.size > 1) {
            if (routeLine == null) {
                // Runs only when advanceCar has not created routeLine; otherwise that line's
                // points are replaced by this chunk.
                val polyLineOptions = PolylineOptions()
                    .points(pointsList)
                    .width(10)
                    .color(Color.parseColor("#03A3B6"))
                    .zIndex(10)
                // 整段绘制，不作为当前多段线保存
                map!!.addOverlay(polyLineOptions) as Polyline
            }
            else {
                routeLine?.points = pointsList
            }

            if (isDrawCar) {
                // The car goes to the chunk's last point, turned along the final segment; if
                // isDrawCar is false, carMarker stays null and later chunks also take this
                // immediate branch.
                carMarker = map?.addOverlay(carMarkerOptions) as? Marker
                val lastPoint = pointsList[pointsList.size - 2]
                val nextPoint = pointsList[pointsList.size - 1]
                carMarker?.rotate = calculateBearing(
                    lastPoint.latitude,
                    lastPoint.longitude,
                    nextPoint.latitude,
                    nextPoint.longitude
                ).toFloat()
            }
            zoomToRoute(pointsList)
        } else if (pointsList.size >= 2) {
            // Reached only with carMarker set. A running animation is cancelled first so two loops
            // never step the car at once, while the segments it already drew stay on the map.
            animJob?.cancel()
            // 每100毫秒推进一个点，逐段绘制轨迹并移动小车
            animJob = GlobalScope.launch(Dispatchers.Main) {
                // Each step waits 100 ms, the first one included, so a 5-point chunk takes 500 ms
                // and adds 4 one-segment polylines.
                val size = pointsList.size
                for (i in 0 until size) {
                    delay(100)
                    if (i > 0) {
                        val startPoint = pointsList[i - 1]
                        val endPoint = pointsList[i]
                        val polyLineOptions = PolylineOptions()
                            .points(mutableListOf<LatLng>(startPoint, endPoint))
                            .width(10)
                            .color(Color.parseColor("#03A3B6"))
                            .zIndex(10)
                        map!!.addOverlay(polyLineOptions) as Polyline
                        carMarker?.rotate = calculateBearing(
                            startPoint.latitude,
                            startPoint.longitude,
                            endPoint.latitude,
                            endPoint.longitude
                        ).toFloat()
                    }
                    // Point 0 is the joining point, so the first step only moves the car and
                    // centers the map, without drawing or turning.
                    carMarker?.position = pointsList[i]
                    carMarker?.setPositionWithInfoWindow(pointsList[i])
                    centerMap(pointsList[i])
                }
            }
        }
    }
}
