// Backend stand-in: an in-memory replacement for the freight platform's HTTP API, for runs and tests on this machine.
package stubs.backend

/** An exception reminder for the driver [driverId] (off route, overdue ...), as MyTaskService polls them. */
data class ExceptionReminder(
    val driverId: Long = 0,
    val content: String = "",
    val createTime: String = "",
)

/** The endpoints of web pages, files and location reporting. */
internal val webRoutes: List<Route> = routeTable {
    get("fp-business/abnormal/getDriverAbnormalList") {
        state.exceptionReminders.filter { it.driverId == driver.id }.map { mapOf("content" to it.content, "createTime" to it.createTime) }
    }
}
