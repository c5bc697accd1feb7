/*
 * Robolectric tests expecting AdLoopTimer, once started, to load all priority IDs and then all
 * normal IDs on each interval. The timer should skip capped IDs and save the IDs added after start
 * in the SDK's ID store. Loads are read back from the loader's log, and time is advanced on the
 * main looper. newProcess swaps in a fresh singleton, so a restart can be checked against what was
 * stored.
 */
package com.mintegral.msdk.loop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mintegral.msdk.base.b.f;
import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.u;
import com.mintegral.msdk.videocommon.e.b;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AdLoopTimerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private AdLoopTimer timer;

    @Before
    public void setUp() throws Exception {
        com.mintegral.msdk.base.controller.a.d().setContext(context);
        b.a();
        newProcess();
    }

    /**
     * 单例在同一进程的测试之间保留状态: 停掉旧实例的定时器, 换一个新实例, 如同 App 重新启动
     */
    private void newProcess() throws Exception {
        // This is skipped on the call from setUp. On a restart it removes the old instance's
        // pending ticks through its private handler field, so they do not load alongside the new
        // instance.
        if (timer != null) {
            Field handler = AdLoopTimer.class.getDeclaredField("handler");
            handler.setAccessible(true);
            ((Handler) handler.get(timer)).removeCallbacksAndMessages(null);
        }
        Constructor<AdLoopTimer> constructor = AdLoopTimer.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Assigning INSTANCE directly makes getInstance return the new object; the private
        // constructor is reached by reflection.
        AdLoopTimer.SingletonHolder.INSTANCE = constructor.newInstance();
        timer = AdLoopTimer.getInstance();
    }

    /**
     * c.f() logs before checking its listener or the ID, so this lists every load attempt,
     * including failing ones.
     */
    private static List<String> loads() {
        return ShadowLog.getLogsForTag("RewardVideo").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    @Test
    public void loadsPriorityThenNormalEveryIntervalAndStoresIdsAddedAfterStart() throws Exception {
        // A limit of 0 makes the counter never refuse, so every tick loads every ID.
        b.b().setRequestLimit(0);
        timer.addPriorityId("101");
        timer.addNormalId("201");
        timer.start(1000);
        timer.addNormalId("202");
        timer.addPriorityId("102");

        // The first tick comes a full interval after start, not at start.
        looper.idleFor(Duration.ofMillis(999));
        assertEquals(List.of(), loads());
        looper.idleFor(Duration.ofMillis(1));
        // Within a pass, priority IDs come first and normal IDs after, each group in the order
        // added.
        List<String> pass = List.of("load placementId=101 normal=false", "load placementId=102 normal=false",
                "load placementId=201 normal=true", "load placementId=202 normal=true");
        assertEquals(pass, loads());
        looper.idleFor(Duration.ofMillis(2000));
        assertEquals(12, loads().size());

        // Under key 94 the store is expected to hold only 102, the priority ID added after start,
        // and under key 287 only 202.
        u store = u.a(i.a(context));
        assertEquals(List.of("102"), store.a(94));
        assertEquals(List.of("202"), store.a(287));

        // 重新启动后, start 读回保存的ID
        newProcess();
        // The fresh instance holds no IDs in memory, so its first tick loads only what was stored;
        // 101 and 201 do not come back.
        timer.start(1000);
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("load placementId=102 normal=false", "load placementId=202 normal=true"),
                loads().subList(12, 14));

        // 一轮结束后加入的ID, 下一次定时仍会请求
        timer.addNormalId("203");
        looper.idleFor(Duration.ofMillis(1000));
        // Exactly three lines come from this tick: each stored ID once, with 203 after 202.
        assertEquals(List.of("load placementId=102 normal=false", "load placementId=202 normal=true",
                "load placementId=203 normal=true"), loads().subList(14, loads().size()));
    }

    @Test
    public void cappedPlacementIsSkippedAndDroppedLastNormalStillLetsNextPassStart() {
        b.b().setRequestLimit(2);
        // 101 已请求过两次, 达到上限
        f capper = f.a(i.a(context));
        capper.a("101", 0);
        capper.a("101", 0);
        timer.start(1000);
        timer.addPriorityId("101");
        timer.addNormalId("201");
        // The counter returns -1 for a non-digit ID. The test expects it to be neither loaded nor
        // stored, though it is the last normal ID added.
        timer.addNormalId("not-a-unit");

        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("load placementId=201 normal=true"), loads());
        assertEquals(List.of("201"), u.a(i.a(context)).a(287));

        // The next pass still runs after that drop. 201 loads again because the counter has it at
        // 1 of the limit of 2; a third tick would find it capped.
        looper.idleFor(Duration.ofMillis(1000));
        assertEquals(List.of("load placementId=201 normal=true", "load placementId=201 normal=true"), loads());
    }
}
