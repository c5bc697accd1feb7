// 替身: 代替激励视频 SDK com.mintegral.msdk 的广告位ID存储, 只有 AdLoopTimer 调用的成员
package com.mintegral.msdk.base.b;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 按 key 分组保存广告位ID, 每组按加入顺序以逗号连接
 */
public final class u {
    private static final String PREFIX = "placement_ids_";

    private final SharedPreferences preferences;

    private u(i storage) {
        preferences = storage.preferences;
    }

    public static u a(i storage) {
        return new u(storage);
    }

    /**
     * key 下保存的广告位ID, 没有时为空列表
     */
    public List<String> a(int key) {
        String ids = preferences.getString(PREFIX + key, "");
        return new ArrayList<>(Arrays.asList(TextUtils.split(ids, ",")));
    }

    public void a(String id, int key) {
        List<String> ids = a(key);
        ids.add(id);
        preferences.edit().putString(PREFIX + key, TextUtils.join(",", ids)).apply();
    }

    /**
     * 从所有 key 下删除该广告位ID
     */
    public void a(String id) {
        SharedPreferences.Editor editor = preferences.edit();
        for (String name : preferences.getAll().keySet()) {
            if (name.startsWith(PREFIX)) {
                List<String> ids = a(Integer.parseInt(name.substring(PREFIX.length())));
                ids.remove(id);
                editor.putString(name, TextUtils.join(",", ids));
            }
        }
        editor.apply();
    }
}
