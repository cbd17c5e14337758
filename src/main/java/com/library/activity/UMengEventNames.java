/*
 * Holds the string keys for tracked user actions, one public static final String per action. A
 * prefix groups each key by screen area: Chat_ for chat, MM_ for device management, Map_ for the
 * map and geofence, and More_Tools_ for tools reached from discover. Each value is a compile-time
 * constant, so callers inline the text when they compile and must be recompiled after a value
 * changes. Renaming a field changes no recorded key, but editing a value splits one action across
 * two names.
 */
package com.library.activity;

public class UMengEventNames {
//    首页：聊天
    public static final String Chat_Add = "Chat_Add";  // 聊天：添加
    /**
     * Sub-actions of Chat_Add take its name as a prefix, and the suffix tells which add path was
     * picked: 4SPE means adding through the device and 4APP means adding from the app, per the
     * trailing comments.
     */
    public static final String Chat_Add_AddFriend4SPE = "Chat_Add_AddFriend4SPE";  // 聊天：添加：用亲情机添加好友
    public static final String Chat_Add_AddFriend4APP = "Chat_Add_AddFriend4APP";  // 聊天：添加：从APP添加好友
    public static final String Chat_Add_AddSeniorPhone = "Chat_Add_AddSeniorPhone";  // 聊天：添加：添加联系人

    public static final String Chat_Easytalk = "Chat_Easytalk";  // 聊天：简易通话
    public static final String Chat_Tel = "Chat_Tel";  // 聊天：电话
    public static final String Chat_Mic = "Chat_Mic";  // 聊天：录音
    public static final String Chat_Icon = "Chat_Icon";  // 聊天：图标

    /**
     * Deeper keys follow the menu path in their comments, so Chat_Set_LogOut is chat, then
     * settings, then log out.
     */
    public static final String Chat_Info_Del = "Chat_Info_Del";  // 聊天：好友信息：删除好友

    public static final String Chat_Set_DelAccount = "Chat_Set_DelAccount";  // 聊天：设置：注销账号
    public static final String Chat_Set_LogOut = "Chat_Set_LogOut";  // 聊天：设置：退出登录

    /**
     * Chat_Setting starts with the text Chat_Set, so a prefix match on Chat_Set catches it along
     * with Chat_Set_DelAccount and Chat_Set_LogOut, while a match on Chat_Set_ leaves it out.
     */
    public static final String Chat_Setting = "Chat_Setting";  // 聊天：设置
    //    （U+状态）
    public static final String Discover = "Discover";  // 发现（U+状态）
    //    （社区）
    public static final String Management = "Management";  // 管理（社区）
    //    （亲情机管理）
    public static final String MM_Contacts = "MM_Contacts";  // 亲情机管理：联系人

    public static final String MM_Greetings = "MM_Greetings";  //  亲情机管理：短消息（MMSDialog）
    /**
     * Each MM_ReMoCtrl_ key records one remote setting, for example TimeFmat for switching between
     * 12 and 24 hour time.
     */
    public static final String MM_ReMoCtrl = "MM_ReMoCtrl";  // 亲情机管理：远程控制
    public static final String MM_ReMoCtrl_Volume = "MM_ReMoCtrl_Volume";  // 亲情机管理：远程控制:机器音量
    public static final String MM_ReMoCtrl_SpeedDial = "MM_ReMoCtrl_SpeedDial";  // 亲情机管理：远程控制：快速拨号
    public static final String MM_ReMoCtrl_DoNoDis = "MM_ReMoCtrl_DoNoDis";  // 亲情机管理：远程控制：勿扰模式
    public static final String MM_ReMoCtrl_HandMode = "MM_ReMoCtrl_HandMode";  // 亲情机管理：远程控制：免提模式
    public static final String MM_ReMoCtrl_UnCall = "MM_ReMoCtrl_UnCall";  // 亲情机管理：远程控制：通话限制
    public static final String MM_ReMoCtrl_TimeFmat = "MM_ReMoCtrl_TimeFmat";  // 亲情机管理：远程控制：12/24
    public static final String MM_ReMoCtrl_SOS = "MM_ReMoCtrl_SOS";  // 亲情机管理：远程控制：SOS求助
    public static final String MM_ReMoCtrl_Thema_Save = "MM_ReMoCtrl_Thema_Save";  // 亲情机管理：远程控制：主题保存


    /**
     * MM_Add_AddSPE and MM_Add_AddFriend4SPE sit under switching devices according to their
     * comments but lack SwitchSPE in the key, so group these by their comments rather than by key
     * prefix.
     */
    public static final String MM_SwitchSPE = "MM_SwitchSPE";  // 亲情机管理：切换亲情机
    public static final String MM_SwitchSPE_AddSPE = "MM_SwitchSPE_AddSPE";  // 亲情机管理：切换亲情机：添加亲情机
    public static final String MM_Add_AddSPE = "MM_Add_AddSPE";  // 亲情机管理：切换亲情机：扫码添加亲情机
    public static final String MM_Add_AddFriend4SPE = "MM_Add_AddFriend4SPE";  // 亲情机管理：切换亲情机：用亲情机添加好友
    //（社区）
    public static final String Map_Refresh = "Map_Refresh";  // 地图：刷新

    /**
     * Geofence is written GeoFence, Geo-fence and Geofence in different keys, so any
     * case-sensitive match must use each spelling exactly.
     */
    public static final String Map_GeoFence = "Map_GeoFence";  // 地图：亲情机电子围栏
    /**
     * This is the only field whose value differs from its name, since the value has a hyphen, so a
     * search for the field name finds no records.
     */
    public static final String Map_Geo_fence_Save = "Map_Geo-fence_Save";  // 地图：亲情机电子围栏：保存
    /**
     * Records a save that turns the fence off, which is kept apart from a plain save.
     */
    public static final String Map_Geofence_Stop = "Map_Geofence_Stop";  // 地图：亲情机电子围栏：保存（停用）
    public static final String Map_Geofence_Del = "Map_Geofence_Del";  // 地图：亲情机电子围栏：删除
    public static final String Map_Geofence_Radius_Cus = "Map_Geofence_Radius_Cus";  // 地图：亲情机电子围栏：圈选范围（自定义）
    /**
     * The km unit appears only in the key, and Cus records a radius the user chose instead of a
     * preset.
     */
    public static final String Map_Geofence_Radius_3km = "Map_Geofence_Radius_3km";  // 地图：亲情机电子围栏：圈选范围（3）
    public static final String Map_Geofence_Radius_5km = "Map_Geofence_Radius_5km";  // 地图：亲情机电子围栏：圈选范围（5）
    public static final String Map_Geofence_Radius_10km = "Map_Geofence_Radius_10km";  // 地图：亲情机电子围栏：圈选范围（10）
    /**
     * Message and PushMess record which notification channel was chosen for the fence.
     */
    public static final String Map_Geofence_Message = "Map_Geofence_Message";  // 地图：亲情机电子围栏：用短信通知
    public static final String Map_Geofence_PushMess = "Map_Geofence_PushMess";  // 地图：亲情机电子围栏：用推送消息通知
    public static final String Map_Geofence_Offside = "Map_Geofence_Offside";  // 地图：亲情机电子围栏：越界情况
    public static final String Map_Geofence_Offside_Histy = "Map_Geofence_Offside_Histy";  // 地图：亲情机电子围栏：越界历史记录

    //（U+状态）
    public static final String More_Tools_History_Locus = "More_Tools_History_Locus";  // 发现 ： 历史轨迹
    /**
     * More_Tools_GeoFence and Map_GeoFence both open the geofence, from discover and from the map,
     * so each entry point is counted on its own.
     */
    public static final String More_Tools_Location_Mode = "More_Tools_Location_Mode";  // 发现 ：定位模式
    public static final String More_Tools_GeoFence = "More_Tools_GeoFence";  // 发现 ：亲情机电子围栏
    public static final String More_Tools_Fall_Record = "More_Tools_Fall_Record";  // 发现 ：摔倒侦探记录
}
