/*
 * Finds the system default ringtone or notification sound, starts it playing and returns the
 * Ringtone object. Both public methods go through playRingtone, which uses the application context
 * from TxcA.
 */
package com.lorrovex.hyxs.helper;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.lorrovex.hyxs.TxcA;

/**
 * 铃声播放工具类
 */
public abstract class RingtoneHelper {

    /**
     * 获取默认铃声并播放
     *
     * @return 对应的默认铃声
     */
    public static Ringtone getDefaultRingtone() {
        return playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
    }

    /**
     * 获取默认通知铃声并播放
     *
     * @return 对应的默认通知铃声
     */
    public static Ringtone getDefaultNotificationSound() {
        return playRingtone(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    /**
     * 播放指定 URI 的铃声
     *
     * @param ringtoneUri 铃声 URI
     * @return 对应的铃声对象，在获取过程中出错则返回 null
     */
    private static Ringtone playRingtone(Uri ringtoneUri) {
        try {
            // Any failure here, including a null result when no default sound is set, is caught
            // and returned as null.
            Ringtone ringtone = RingtoneManager.getRingtone(TxcA.requireAppContext(), ringtoneUri);
            ringtone.play();
            return ringtone;
        } catch (Exception e) {
            return null;
        }
    }
}
