// Replacement for the io.karn Notify library (no registry serves it): its builder DSL posts a NotificationCompat notification on a channel.
package io.karn.notify

import android.app.PendingIntent
import android.content.Context
import androidx.core.app.NotificationChannelCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import kotlin.random.Random

class Notify private constructor(private val context: Context) {
    class BigText(var title: CharSequence? = null, var text: CharSequence? = null, var bigText: CharSequence? = null)
    class Header(var icon: Int = android.R.drawable.ic_dialog_info)
    class Meta(var clickIntent: PendingIntent? = null)
    class Alerts(val channelKey: String, var channelImportance: Int = NotificationManagerCompat.IMPORTANCE_DEFAULT)

    private val content = BigText()
    private val header = Header()
    private val meta = Meta()
    private var alerts = Alerts("application_notification")

    fun asBigText(init: BigText.() -> Unit) = apply { content.init() }
    fun header(init: Header.() -> Unit) = apply { header.init() }
    fun meta(init: Meta.() -> Unit) = apply { meta.init() }
    fun alerting(key: String, init: Alerts.() -> Unit) = apply { alerts = Alerts(key).apply(init) }

    fun show(): Int {
        val manager = NotificationManagerCompat.from(context)
        manager.createNotificationChannel(
            NotificationChannelCompat.Builder(alerts.channelKey, alerts.channelImportance).setName(alerts.channelKey).build()
        )
        val notification = NotificationCompat.Builder(context, alerts.channelKey)
            .setSmallIcon(header.icon)
            .setContentTitle(content.title)
            .setContentText(content.text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content.bigText))
            .setContentIntent(meta.clickIntent)
            .setAutoCancel(true)
            .build()
        val id = Random.nextInt()
        manager.notify(id, notification)
        return id
    }

    companion object {
        fun with(context: Context) = Notify(context)
    }
}
