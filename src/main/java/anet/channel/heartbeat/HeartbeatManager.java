/*
 * Schedules a one-shot heartbeat alarm through Android's AlarmManager and, when it fires, asks
 * ChannelEngine to ping. A single shared instance from getInstance holds the context, the alarm
 * service and one reusable PendingIntent. scheduleHeartbeat sets an alarm interval ms past elapsed
 * realtime and marks heartbeatScheduled. Receiver handles the resulting broadcast by clearing that
 * flag and calling onPing. The alarm fires once, so further heartbeats need scheduleHeartbeat
 * called again.
 */
package anet.channel.heartbeat;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import anet.channel.ChannelEngine;
import anet.channel.util.ALog;

import java.util.Calendar;

@SuppressWarnings({"EmptyMethod", "UnusedParameters", "All"})
public final class HeartbeatManager {

    /**
     * Синглтод HeartbeatManager instance.
     */
    private static HeartbeatManager instance = null;
    /**
     * Интервалы между контрольными сигналами.
     */
    private static final int[] heartbeatIntervals = {20, 65, 70};
    /**
     * Есть действующее напоминание в Android AlarmManager.
     */
    private static boolean heartbeatScheduled = false;

    // //////////////////////////////////////
    //                Fields                //
    // //////////////////////////////////////

    private boolean running = false;
    private int[] counters = {0, 0, 0};
    /**
     * Android Context
     */
    private Context context;

    // //////////////////////////////////////
    //                Fields                //
    // //////////////////////////////////////

    /**
     * Текущий index time в {@link #heartbeatIntervals}.
     */
    private int intervalIndex;
    /**
     * Отметка времени в мс.
     */
    private long lastHeartbeatTime;

    // //////////////////////////////////////
    //                Fields                //
    // //////////////////////////////////////

    /**
     * Использует интервал (время) для запуска задания Heartbeat.
     */
    private AlarmManager alarmManager;

    /**
     * Контекст задания Heartbeat.
     */
    private PendingIntent alarmIntent;

    private HeartbeatManager(Context context) {
        try {
            this.context = context;
            intervalIndex = 0;
            lastHeartbeatTime = System.currentTimeMillis();
            // Any failure here, including a null context, is logged and swallowed, leaving
            // alarmManager null so that scheduleHeartbeat does nothing.
            this.alarmManager = (AlarmManager) this.context.getSystemService(Context.ALARM_SERVICE);
        } catch (Throwable e) {
            ALog.error("HeartbeatManager", null, e, new Object[0]);
        }
    }


    /**
     * Получить синглтод
     *
     * @param context A context
     * @return Синглтод HeartbeatManager instance.
     */
    public static synchronized HeartbeatManager getInstance(Context context) {
        // Only the first caller's context is kept and later contexts are ignored; synchronized so
        // two concurrent first calls cannot build two instances.
        if (instance == null) {
            instance = new HeartbeatManager(context);
        }
        return instance;
    }

    /**
     * Возвращает (время) интервала.
     *
     * @return (время) интервала.
     */
    public final int getCurrentInterval() {
        // With intervalIndex at its initial 0, this returns 20.
        return heartbeatIntervals[intervalIndex];
    }

    /**
     * Запустить/планировать Heartbeat задание.
     *
     * @param interval  Время между Heartbeat.
     */
    public synchronized final void scheduleHeartbeat(int interval) {
        // A null alarmManager means the constructor failed, so nothing is scheduled and
        // heartbeatScheduled keeps its old value.
        if (alarmManager != null) {

            if (lastHeartbeatTime < 0) {
                lastHeartbeatTime = System.currentTimeMillis();
            }

            // The PendingIntent is built once and reused; AlarmManager matches alarms by
            // PendingIntent, so each later call replaces the pending alarm instead of adding a
            // second one.
            if (alarmIntent == null) {
                Intent receiverIntent = new Intent(context, Receiver.class);
                receiverIntent.setAction("anetwork.channel.intent.action.COMMAND");
                // Receiver calls onPing only for command 1.
                receiverIntent.putExtra("command", 1);
                alarmIntent = PendingIntent.getBroadcast(context, 0, receiverIntent, 0);
            }
            if (ALog.isLoggable(ALog.Level.D)) {
                ALog.debug("heartbeat interval:" + interval + " ms", null, new Object[0]);
            }

            // Calendar only does arithmetic here: elapsedRealtime 100000 plus interval 20000 gives
            // a trigger of 120000 on the ELAPSED_REALTIME clock, not a wall-clock time.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(SystemClock.elapsedRealtime());
            calendar.add(Calendar.MILLISECOND, interval);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                // Сначала точный будильник; если он не установлен, то обычный set().
                boolean exactSet = false;
                try {
                    // From KITKAT on, plain set() may be deferred and batched by the system, so an
                    // exact alarm is tried first; ELAPSED_REALTIME alarms do not wake a sleeping
                    // device.
                    alarmManager.setExact(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), alarmIntent);
                    exactSet = true;
                } catch (Exception e) {
                    ALog.warn(e.toString(), null);
                    e.printStackTrace();
                } finally {
                    // In finally so that a rejected exact request still falls back to an inexact
                    // alarm.
                    if (!exactSet) {
                        alarmManager.set(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), alarmIntent);
                    }
                }
            } else {
                alarmManager.set(AlarmManager.ELAPSED_REALTIME, calendar.getTimeInMillis(), alarmIntent);
            }
            heartbeatScheduled = true;
        }
    }


    // Public and static so the system can create it without an enclosing HeartbeatManager; the
    // explicit intent built in scheduleHeartbeat targets this class.
    public static class Receiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ALog.debug("[onReceive]", null, new Object[0]);
            // Cleared before the action is checked, because the one-shot alarm is spent once any
            // broadcast arrives here.
            heartbeatScheduled = false;
            if ("anetwork.channel.intent.action.COMMAND".equals(intent.getAction())) {
                // A missing extra yields -1, which is ignored.
                int command = intent.getIntExtra("command", -1);
                if (command == 1) {
                    ChannelEngine.getInstance().onPing();
                }
            }

        }
    }
}
