/*
 * Server configuration bean, read through AppConfigStore and returned by AppConstants.appConfig
 * and BaseApp.getConfig. Most accessors mirror the underscored field names; isAdHidden,
 * isAdDisabled and resetRewardTimes are the exceptions. The nested UserData holds per-user values,
 * and ShortcutBean holds one home-screen shortcut with its name, icon string and loaded image.
 */
package com.garrilix.common.bean;

import android.graphics.Bitmap;

import java.util.List;

/**
 * 服务端下发的应用配置
 */
public class AppConfigBean {
    /**
     * A switch that was never set reads as false.
     */
    private boolean is_show_wechat_sign_in;
    private boolean dialog_bottom_ad_switch;
    private boolean is_rta_target;
    /** 为 true 时隐藏广告 */
    private boolean is_hide_ad;
    /** 已看激励视频次数 */
    private int reward_times;
    private int widget_open;
    /** 启动方式：1 工具首页，其他 信息流首页 */
    private int to_main_activity = 1;
    private int cpad_switch_gbdz;
    private String guoduye_time;
    private String xehb_ad_cp_rate;
    private String tool_h5_url;
    private UserData userData;
    private List<ShortcutBean> app_shortcuts;

    public boolean isIs_show_wechat_sign_in() { return is_show_wechat_sign_in; }
    public void setIs_show_wechat_sign_in(boolean v) { is_show_wechat_sign_in = v; }
    public boolean isDialog_bottom_ad_switch() { return dialog_bottom_ad_switch; }
    public void setDialog_bottom_ad_switch(boolean v) { dialog_bottom_ad_switch = v; }
    public boolean isIs_rta_target() { return is_rta_target; }
    public void setIs_rta_target(boolean v) { is_rta_target = v; }
    /**
     * FeedAdSmallPresenter hides its container when this returns true.
     */
    public boolean isAdHidden() { return is_hide_ad; }
    /**
     * Returns the same field as isAdHidden, so the two can never disagree.
     */
    public boolean isAdDisabled() { return is_hide_ad; }
    public void setIs_hide_ad(boolean v) { is_hide_ad = v; }
    public int getReward_times() { return reward_times; }
    /**
     * Sets the count outright rather than adding to it, so passing 0 clears it.
     */
    public void resetRewardTimes(int times) { reward_times = times; }
    public int getTo_main_activity() { return to_main_activity; }
    public void setTo_main_activity(int v) { to_main_activity = v; }
    public int getWidget_open() { return widget_open; }
    public void setWidget_open(int v) { widget_open = v; }
    public int getCpad_switch_gbdz() { return cpad_switch_gbdz; }
    public void setCpad_switch_gbdz(int v) { cpad_switch_gbdz = v; }
    public String getGuoduye_time() { return guoduye_time; }
    public void setGuoduye_time(String v) { guoduye_time = v; }
    public String getXehb_ad_cp_rate() { return xehb_ad_cp_rate; }
    public void setXehb_ad_cp_rate(String v) { xehb_ad_cp_rate = v; }
    public String getTool_h5_url() { return tool_h5_url; }
    public void setTool_h5_url(String v) { tool_h5_url = v; }
    public UserData getUserData() { return userData; }
    public void setUserData(UserData v) { userData = v; }
    /**
     * Returns the stored list itself, which is null until set.
     */
    public List<ShortcutBean> getApp_shortcuts() { return app_shortcuts; }
    public void setApp_shortcuts(List<ShortcutBean> v) { app_shortcuts = v; }

    /** 用户相关配置 */
    public static class UserData {
        private boolean is_xryd;
        /**
         * Its accessors are isOld and setOld, which lack the extra Is_ prefix seen on isIs_xryd.
         */
        private boolean isOld;
        private String app_beian;

        public boolean isIs_xryd() { return is_xryd; }
        public void setIs_xryd(boolean v) { is_xryd = v; }
        public boolean isOld() { return isOld; }
        public void setOld(boolean v) { isOld = v; }
        public String getApp_beian() { return app_beian; }
        public void setApp_beian(String v) { app_beian = v; }
    }

    /** 桌面快捷方式 */
    public static class ShortcutBean {
        private String id;
        private String name;
        private String icon;
        /** 加载后的图标，不参与序列化 */
        private transient Bitmap bitmap;

        public String getId() { return id; }
        public void setId(String v) { id = v; }
        public String getName() { return name; }
        public void setName(String v) { name = v; }
        public String getIcon() { return icon; }
        public void setIcon(String v) { icon = v; }
        public Bitmap getBitmap() { return bitmap; }
        public void setBitmap(Bitmap v) { bitmap = v; }
    }
}
