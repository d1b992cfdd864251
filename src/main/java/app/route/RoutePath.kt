/*
 * Groups the app's navigation path strings into nested objects, one per screen area: main, login,
 * tasks, notifications, vehicles and profile. Each value is a compile-time constant, so it can
 * also be used inside annotations, and every object is internal to the module.
 */
package app.route

class RoutePath {

    /**
     * 主页
     */
    internal object MainRoutes {
        const val mainPath = "/main/main"
        const val mapPath = "/main/map"
    }

    /**
     * 登陆页面
     */
    internal object LoginRoute {
        const val loginPath = "/user/login"
    }

    /**
     * 任务页面
     */
    internal object TaskRoutes {
        const val taskListPath = "/task/list"
        const val taskDetailPath = "/task/detail"
        const val taskHistoryDetailPath = "/task/history/detail"
    }

    /**
     * 通知列表页面
     */
    internal object NotifyRoute {
        const val notifyListPath = "/notify/list"
    }

    /**
     * 车辆页面
     */
    internal object VehicleRoutes {
        const val vehicleListPath = "/vehicle/list"
        const val vehicleDisclaimerPath = "/vehicle/list/disclaimer"
    }

    /**
     * 我的页面
     */
    internal object ProfilerRoute {
        const val profilerPath = "/profiler/my"
    }
}
