package com.elvatix.adunion.core.data;

/**
 * 一个平台的广告位, 适配器按它加载广告
 */
public class PlatformData {
    //平台广告位ID
    public String positionId;
}
