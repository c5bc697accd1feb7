/*
 * Runs a repeating timer that requests reward-video placements one at a time from two queues.
 * start fills the queues with ids saved in the campaign store under the keys 287 (normal) and 94
 * (priority), then posts the first tick. Each message 1 tick reschedules itself every
 * intervalMillis and, when neither queue is mid-pass, restarts from the head by posting message 2.
 * Message 2 takes the next id, priority queue first, checks it with validatePlacement and loads it
 * with loadRewardAd. A rejected id, or either load callback, posts message 2 again, so one pass
 * walks both queues in sequence. Message handling holds the instance lock.
 */
package com.mintegral.msdk.loop;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mintegral.msdk.base.b.f;
import com.mintegral.msdk.base.b.i;
import com.mintegral.msdk.base.b.u;
import com.mintegral.msdk.base.utils.g;
import com.mintegral.msdk.reward.a.c;

import java.util.LinkedList;
import java.util.List;

/**
 * 激励视频轮询工具类, 启动定时器周期轮询各激励广告位请求广告
 */
public final class AdLoopTimer {
    //开启状态
    private boolean paused = false;
    //定时器时间间隔(毫秒级)
    private long intervalMillis;
    private i storage;
    private u campaignStore;
    /**
     * Set lazily in start(); while it is null, validatePlacement skips its check entirely and
     * returns true.
     */
    private f frequencyCapper;
    /**
     * Supplies the limit passed to frequencyCapper; while it is null, the limit is 0.
     */
    private com.mintegral.msdk.videocommon.e.a videoCache;

    //优先级广告位ID队列
    private LinkedList<String> priorityIds = new LinkedList<String>();
    //一般优先级广告位ID队列
    private LinkedList<String> normalIds = new LinkedList<String>();
    //当前请求的广告位队列的Index
    private int priorityIndex = 0;
    /**
     * Like priorityIndex, this is the index of the next id to request in its queue. Zero or past
     * the end counts as idle for the tick check, and validatePlacement steps it back when it
     * removes an id so the following id is not skipped.
     */
    private int normalIndex = 0;

    /**
     * Built with the no-argument Handler constructor, so it runs on the looper of the thread that
     * first calls getInstance.
     */
    private Handler handler = new Handler() {
        public final void handleMessage(Message msg) {
            synchronized (AdLoopTimer.this) {
                switch (msg.what) {
                    case 1:
                        // A paused tick returns before rescheduling, so the loop stays stopped
                        // until start posts a new tick.
                        if (paused) {
                            return;
                        }
                        //两个队列均不在执行中时, 从头重新执行
                        if ((priorityIds == null || priorityIds.size() <= 0 || priorityIndex == 0 || priorityIds.size() <= priorityIndex)
                                && (normalIds == null || normalIds.size() <= 0 || normalIndex == 0 || normalIds.size() <= normalIndex)) {
                            // Example: a priority queue of 2 ids with priorityIndex 2 and an empty
                            // normal queue counts as idle, so both indexes reset and a new pass
                            // begins; with priorityIndex 1, the running pass is left to continue.
                            normalIndex = 0;
                            priorityIndex = 0;
                            handler.sendMessage(handler.obtainMessage(2));
                        }
                        // The tick reschedules itself whether or not a pass was started.
                        sendMessageDelayed(obtainMessage(1), intervalMillis);
                        break;
                    case 2:
                        try {
                            //请求优先级广告队列
                            if (priorityIds != null && priorityIds.size() > 0 && priorityIndex < priorityIds.size()) {
                                String pid = priorityIds.get(priorityIndex);
                                // The index advances before validation, which is why a removal in
                                // validatePlacement must step it back.
                                priorityIndex += 1;
                                if (validatePlacement(pid)) {
                                    loadRewardAd(pid, false);
                                }
                            } else if (normalIds != null && normalIds.size() > 0 && normalIndex < normalIds.size()) {
                                //请求一般广告队列
                                String pid = normalIds.get(normalIndex);
                                normalIndex += 1;
                                if (validatePlacement(pid)) {
                                    loadRewardAd(pid, true);
                                }
                            } else {
                                //两个队列均已执行完, 之后加入的ID由下一次定时从头执行
                                normalIndex = 0;
                                priorityIndex = 0;
                            }
                        } catch (Throwable e) {
                            // Any throwable is logged and swallowed, and this message then posts
                            // no follow-up message 2.
                            g.c("LoopTimer", e.getMessage(), e);
                        }
                        break;
                    default:
                        break;
                }
            }
        }

    };

    /**
     * 单例引用类
     */
    static final class SingletonHolder {
        /**
         * Created on the first getInstance call, through the JVM's lazy class initialization.
         */
        static AdLoopTimer INSTANCE = new AdLoopTimer();
    }

    private AdLoopTimer() {

    }

    public static AdLoopTimer getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * 启动定时器
     *
     * @param delayMillis 定时器间隔时间(毫秒级)
     */
    public final void start(long delayMillis) {
        if (storage == null) {
            // Both stores are built once from the controller's context and reused on later start
            // calls.
            storage = i.a(com.mintegral.msdk.base.controller.a.d().h());
        }
        if (campaignStore == null) {
            campaignStore = u.a(storage);
        }
        // Ids saved under 287 are merged into normalIds without duplicates; the same is done for
        // 94 and priorityIds below.
        List<String> normalPidList = campaignStore.a(287);
        if (normalPidList != null) {
            normalPidList.removeAll(normalIds);
            normalIds.addAll(normalPidList);
            for (String pid : normalPidList) {
                addNormalId(pid);
            }
        }
        List<String> priorityPidList = campaignStore.a(94);
        if (priorityPidList != null) {
            priorityPidList.removeAll(priorityIds);
            priorityIds.addAll(priorityPidList);
            for (String pid : priorityPidList) {
                addPriorityId(pid);
            }
        }
        if (frequencyCapper == null) {
            frequencyCapper = f.a(storage);
        }
        if (videoCache == null) {
            com.mintegral.msdk.videocommon.e.b.a();
            videoCache = com.mintegral.msdk.videocommon.e.b.b();
        }
        this.intervalMillis = delayMillis;
        paused = false;
        // The first tick fires one full interval after start, not immediately.
        handler.sendMessageDelayed(handler.obtainMessage(1), intervalMillis);
    }

    /**
     * 判断广告位请求是否触达上限
     */
    private final boolean validatePlacement(String placementId) {
        boolean valid = true;
        try {
            if (frequencyCapper != null) {
                long limit = 0L;
                if (videoCache != null) {
                    limit = videoCache.e();
                }
                // A result of 1 accepts the id and returns at once, leaving the chain to
                // loadRewardAd's callbacks. A result of -1 drops the id from its queue and from
                // the store, and any other value rejects it. Both rejections post message 2 so the
                // next id is tried.
                int result = frequencyCapper.a(placementId, limit);
                switch (result) {
                    case -1:
                        if (!TextUtils.isEmpty(placementId)) {
                            if (priorityIds != null && priorityIds.contains(placementId)) {
                                priorityIds.remove(placementId);
                                // The index has already moved past this id, so stepping back
                                // points it at the id that slid into its place; for example,
                                // removing the id at position 2 with index 3 sets the index to 2.
                                priorityIndex -= 1;
                            } else if (normalIds != null && normalIds.contains(placementId)) {
                                normalIds.remove(placementId);
                                normalIndex -= 1;
                            }
                            if (campaignStore != null) {
                                campaignStore.a(placementId);
                            }
                        }
                        valid = false;
                        break;
                    case 1:
                        return valid;
                    default:
                        valid = false;
                        break;
                }
                handler.sendMessage(handler.obtainMessage(2));
            }
        } catch (Throwable e) {
            g.c("LoopTimer", e.getMessage(), e);
        }
        return valid;
    }

    /**
     * 请求激励视频
     */
    private final void loadRewardAd(String placementId, final boolean normal) {
        try {
            Context context = com.mintegral.msdk.base.controller.a.d().h();
            if (context == null) {
                return;
            }
            final c rewardAd = new c(context, placementId);
            rewardAd.a(normal);
            rewardAd.a(new com.mintegral.msdk.reward.a.b() {
                @Override
                public final void a() {

                }

                @Override
                public final void b() {
                    // Both b() and a(String) post message 2 to move on to the next id, then detach
                    // this listener; a() does nothing.
                    handler.sendMessage(handler.obtainMessage(2));
                    rewardAd.a((com.mintegral.msdk.reward.a.b) null);
                }

                @Override
                public final void a(String message) {
                    handler.sendMessage(handler.obtainMessage(2));
                    rewardAd.a((com.mintegral.msdk.reward.a.b) null);
                }
            });
            rewardAd.f();
        } catch (Exception e) {
            g.c("LoopTimer", e.getMessage(), e);
        }
    }


    public final void addPriorityId(String id) {
        // Duplicate ids are ignored. A new id is saved to the store under 94 only if the store
        // exists, and start creates it.
        if (!priorityIds.contains(id)) {
            priorityIds.add(id);
            if (campaignStore != null) {
                campaignStore.a(id, 94);
            }
        }
    }

    public final void addNormalId(String id) {
        // Works like addPriorityId but for normalIds and the key 287; ids added before start are
        // not saved to the store.
        if (!normalIds.contains(id)) {
            normalIds.add(id);
            if (campaignStore != null) {
                campaignStore.a(id, 287);
            }
        }
    }
}
