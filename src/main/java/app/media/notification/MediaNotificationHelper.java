/*
 * Builds and posts the ongoing media playback notification for a service. showNotification fills a
 * NotificationCompat builder from the item's description and links it to the shared media
 * session's token. It adds previous, play-or-pause and next buttons that send media button
 * intents. The static foregroundStarted flag picks the route: the first call promotes the service
 * to the foreground, and later calls only re-post under the same id. Strings and system names come
 * from decode, which turns a hex string into bytes and undoes a chained XOR.
 */
package app.media.notification;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.media.MediaBrowserCompat.MediaItem;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.support.v4.media.session.MediaSessionCompat;

import androidx.core.app.NotificationCompat;
import androidx.media.session.MediaButtonReceiver;

import com.app.main.R;
import com.app.qqkd6.application.Application;

public final class MediaNotificationHelper {
    public static MediaNotificationHelper instance;
    /**
     * Set to true after the first startForeground call in showNotification; while it is true,
     * later calls use notify instead of promoting the service again.
     */
    public static boolean foregroundStarted;

    static {
        decode("192c322e3e2825352f293b3b3e3621293235252239");
        decode("bd421863691d42400b7f461e");
        foregroundStarted = false;
    }

    /**
     * Creates the single instance lazily under the class lock, so concurrent first calls get the
     * same object.
     */
    public static MediaNotificationHelper getInstance() {
        synchronized (MediaNotificationHelper.class) {
            if (instance == null) {
                instance = new MediaNotificationHelper();
            }
            return instance;
        }
    }

    public MediaNotificationHelper() {
    }

    public static void showNotification(Service service, android.support.v4.media.MediaBrowserCompat.MediaItem mediaItem, Bitmap bitmap, int state) {
        Context context = Application.context;
        String channelId = decode("192c322e3e2825352f293b3b3e3621293235252239");
        // A null bitmap, for example artwork that has not loaded yet, is replaced by the launcher
        // icon, so the large icon is never empty.
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
        }
        MediaDescriptionCompat mediaDescriptionCompat = mediaItem.getDescription();
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId).setContentTitle(mediaDescriptionCompat.getTitle()).setContentText(mediaDescriptionCompat.getSubtitle()).setLargeIcon(bitmap).setSmallIcon(R.mipmap.ic_launcher).setDeleteIntent(MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_STOP)).setVisibility(NotificationCompat.VISIBILITY_PUBLIC).setWhen(System.currentTimeMillis()).setAutoCancel(false).setOnlyAlertOnce(false).setPriority(NotificationCompat.PRIORITY_HIGH).setShowWhen(false).setCategory(decode("2436293c21232234")).setSilent(true).setOngoing(true).setStyle(new androidx.media.app.NotificationCompat.MediaStyle().setMediaSession(((MediaSessionCompat)MediaSessionHolder.get().session).getSessionToken()).setShowActionsInCompactView(0).setShowCancelButton(true)).addAction(new NotificationCompat.Action.Builder(R.drawable.ic_media_previous, decode("b068065a680c5d7b04"), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_PREVIOUS)).build());
        // Only STATE_PLAYING shows the pause action, and every other state shows play, so the
        // middle of the three actions always toggles playback.
        if (state == PlaybackStateCompat.STATE_PLAYING) {
            builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_media_pause, decode("b2482c535029"), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PAUSE)).build());
        } else {
            builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_media_play, decode("b2400b7f461e"), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_PLAY)).build());
        }
        builder.addAction(new NotificationCompat.Action.Builder(R.drawable.ic_media_next, decode("b068075b680c5d7b04"), MediaButtonReceiver.buildMediaButtonPendingIntent(context, PlaybackStateCompat.ACTION_SKIP_TO_NEXT)).build());
        Notification notification = builder.build();
        notification.flags = 0x60;
        // notify and startForeground use the same id, so after the first call each update replaces
        // the foreground notification instead of adding a second one.
        if (foregroundStarted) {
            ((NotificationManager)service.getSystemService(decode("3a352f293b3b3e3621293235"))).notify(1602965165, notification);
        } else {
            // From Android Q the media playback foreground service type is passed explicitly;
            // older versions use the two-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                service.startForeground(1602965165, notification, android.content.pm.ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK);
            } else {
                service.startForeground(1602965165, notification);
            }
            foregroundStarted = true;
        }
    }


    public static String decode(String input) {
        try {  int so=(input.length()/2);char[] ss=input.toCharArray();byte[] b=new byte[so];
            // Each pair of hex digits becomes one byte, so a 12-character input gives 6 bytes.
            for(int j=0;j<so;j++)b[j]=(byte)((("0123456789abcdef".indexOf(ss[(2*j)]))<<4 )|("0123456789abcdef".indexOf(ss[(2*j+1)])));
            // The first byte is XORed with a fixed key, and each later byte with the byte before
            // it (already decoded) and a second constant, so the bytes must be processed left to
            // right. Any exception is printed and an empty string is returned.
            char cy=52;b[0]^=84;for(int tt=1;tt<b.length;tt++)b[tt]^=b[(tt-1)]^cy;
            return new String(b,"UTF-8");}catch(Exception e){e.printStackTrace();}return "";
    }

}
