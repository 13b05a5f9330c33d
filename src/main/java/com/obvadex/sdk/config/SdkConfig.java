/*
 * Holds one process-wide SdkConfig instance whose public fields carry the endpoint URLs, tunable
 * switches and timeouts, and a snapshot of device details, all read and written directly through
 * getInstance(). initEnvironment is the entry point. It picks the endpoint set from the production
 * flag and the API level, restores persisted switches through loadSavedConfig, then fills the
 * device fields and starts the app-list step. applyServerConfig later overwrites the switches from
 * a server JSON object and writes every one of them back through DnSpUtils, which loadSavedConfig
 * reads again on the next start. pushGlobalData hands two identifiers to ADSDK as JSON.
 */
package com.obvadex.sdk.config;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.obvadex.ad.sdk.api.ADSDK;
import com.obvadex.b.main.ObvaDexAdNative;
import com.obvadex.b.utils.DnSpUtils;
import com.obvadex.sdk.util.MainThreadChecker;
import com.obvadex.sdk.util.ExceptionUtil;
import com.obvadex.sdk.util.DeviceInfoUtils;
import com.obvadex.sdk.util.AdLog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * Every field is public and non-final unless marked otherwise, so readers always see whatever
 * value was assigned last, with no accessor in between.
 */
public class SdkConfig {

    /**
     * The switch defaults here are what loadSavedConfig falls back to when nothing is stored,
     * because it passes each field's current value as the default.
     */
    public int openLog = 0;
    public String oaid = "";
    public int dnAdWidth = 8;
    public int uploadLog = 0;
    public int openWindow = 0;
    public int splashSkipTop = 30;
    public int parallelTimeout = 3500;

    public String extraInfo = "";
    public String channel = "";

    public int splashSkipRight = 30;

    public boolean isEnabled = true;
    /**
     * Defaults to true, but applyServerConfig sets it from optBoolean with no presence check, so a
     * server object without this field turns it off.
     */
    public boolean openIntOpt = true;


    /**
     * Overwritten by initEnvironment from the stored isFirstRunning entry, with true when no entry
     * exists; this class never writes that entry.
     */
    public boolean isFirstRunning = true; //是否首次运行

    public String pendingValue = "";

    public boolean debugFlag = false;

    /**
     * Storage keys that loadSavedConfig and applyServerConfig pass to DnSpUtils. A key need not
     * match the JSON name that applyServerConfig reads: keyRegGdtInt is regGdtIntKey, while the
     * server field is regGdtInt.
     */
    public String keyOpenLog = "openLog";
    public String keyUseCache = "useCache";
    public String keyUploadLog = "uploadLog";
    public String keyDnAdWidth = "dnAdWidth";
    public String keyOpenWindow = "openWindow";
    public String keyOpenIntOpt = "openIntOpt";
    public String keyOpenSdkLog = "openSdkLog";
    public String keyRegGdtInt = "regGdtIntKey";
    public String keyGdtInstiMask = "gdtInstiMask";
    public String keyPrintLogType = "printLogType";
    public String keyInitGetValue = "initGetValue";
    public String keyUseCacheTime = "useCacheTime";
    public String keySplashSkipTop = "splashSkipTop";
    public String keySplashSkipRight = "splashSkipRight";
    /**
     * Spelled with a capital P, the same spelling applyServerConfig reads from the server JSON,
     * although the field itself is parallelTimeout.
     */
    public String keyParallelTimeout = "ParallelTimeout";
    public String keyInitGetValueHash = "initGetValueHash";
    public String keyDeleteCacheTime = "deleteCacheTime";
    public String keyVideoCacheMaxNum = "videoCacheMaxNum";
    public String keyRequestAdTimeOut = "requestAdTimeOut";
    public String keySupportDeepLink = "supportDeepLink";
    public String keyRewardVideoWidthP = "rewardVideoWidthP";
    public String keyObtainAppListTime = "obtainAppListTime";
    public String keyRewardVideoWidthL = "rewardVideoWidthL";
    public String keyBaiduScreenTimeOut = "baiduScreenTimeOut";
    public String keyHttpConnectTimeOut = "httpConnectTimeOut";
    public String keyRewardVideoHeightL = "rewardVideoHeightL";
    public String keyRewardVideoHeightP = "rewardVideoHeightP";
    public String keyVideoCacheDeleteNum = "videoCacheDeleteNum";
    public String keyGdtSplashAdLogoOpen = "gdtSplashAdLogoOpen";
    public String keyMtgSplashLoadTimeOut = "mtgSplashLoadTimeOut";
    public String keySigMobFetchDelayTime = "sigMobFetchDelayTime";
    /**
     * Stored under openUploadPhoneInfoKey, while the server JSON field is openUploadPhoneInfo;
     * renaming one does not rename the other.
     */
    public String keyOpenUploadPhoneInfo = "openUploadPhoneInfoKey";
    public String keyTtSplashRequestTimeOut = "ttSplashRequestTimeOut";
    public String keyGdtSplashRequestTimeOut = "gdtSplashRequestTimeOut";
    public String keySupportCsjMultiProcess = "supportCSJMultiProcess";
    public String keyGdtSplashAdLogoPositionH = "gdtSplashAdLogoPositionH";
    public String keyIsShowPageWhenScreenLock = "isShowPageWhenScreenLock";
    public String keyRewardVideoDelayInitTime = "rewardVideoDelayInitTime";
    public String keyGdtSplashAdLogoPositionG = "gdtSplashAdLogoPositionG";
    public String keyRewardVideoExpressVideSizeV1 = "rewardVideoExpressVideSizeV1";
    public String keyRewardVideoExpressVideSizeV2 = "rewardVideoExpressVideSizeV2";

    public String logTag = "";

    /**
     * applyServerConfig treats 0 from the server as absent, so the server can never set this field
     * to 0; it starts at 1.
     */
    public int printLogType = 1;
    public int videoCacheMaxNum = 20;
    public boolean regGdtInt = false;
    public boolean openSdkLog = false;
    public int requestAdTimeOut = 5000;
    /**
     * Held in seconds: 86400 is 24 hours. The server sends hours and applyServerConfig multiplies
     * by 3600, so a server value of 6 is stored as 21600.
     */
    public int deleteCacheTime = 86400;
    public boolean gdtInstiMask = false;
    public int videoCacheDeleteNum = 10;
    public int sigMobFetchDelayTime = 5;
    public int rewardVideoWidthL = 1920;
    public int rewardVideoWidthP = 1080;
    public int baiduScreenTimeOut = 3000;
    public int mtgSplashLoadTimeOut = 5;
    /**
     * 12 * 60 * 60 = 43200 seconds. The server value is in hours and is converted the same way as
     * deleteCacheTime.
     */
    public int obtainAppListTime = 12 * 60 * 60;
    public int rewardVideoHeightP = 1920;
    public int rewardVideoHeightL = 1080;
    public int httpConnectTimeOut = 10000;
    /**
     * Defaults to true, yet it is read from the server without a presence check, so an omitted
     * field sets it to false.
     */
    public boolean supportDeepLink = true;
    public int ttSplashRequestTimeOut = 3000;
    public int gdtSplashRequestTimeOut = 3000;
    public int gdtSplashAdLogoPositionG = 100;
    public int gdtSplashAdLogoPositionH = 100;
    public int rewardVideoDelayInitTime = 2000;
    public boolean gdtSplashAdLogoOpen = false;
    public boolean openUploadPhoneInfo = false;
    public int rewardVideoExpressVideSizeV1 = 500;
    public int rewardVideoExpressVideSizeV2 = 500;
    /**
     * Of all the booleans, only this one is guarded by has() in applyServerConfig, so an omitted
     * field keeps it true.
     */
    public boolean isShowPageWhenScreenLock = true;
    public boolean supportCSJMultiProcess = false;

    /**
     * An instance map, while adNativeCodes and adNativeNames below are static; all three are keyed
     * by ObvaDexAdNative, start empty and are not filled anywhere in this class.
     */
    public Map<ObvaDexAdNative, Boolean> adNativeFlags = new HashMap<>();

    /**
     * initEnvironment replaces this with the http or https form for the current API level; until
     * then it holds the https form.
     */
    public String adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
    public String aggregationPath = "/v3/ad/aggregation";

    /**
     * Each endpoint comes as an http constant and an https constant. initEnvironment copies one
     * constant of each pair into the active instance fields, and those copies are the values in
     * use after it runs.
     */
    public static final String g1Url = "http://api.adsdk.example";
    public static final String g1DevUrl = "http://api-dev.adsdk.example";


    public static final String carrierPigeonUrlHttp = "http://collect.adsdk.example/col";
    public static final String adLogUrlHttp = "http://adlog.adsdk.example/ad-behavior/v1/p2n4n7osvqsgttuw";


    public static final String adLogUrl = "https://adlog.adsdk.example/ad-behavior/v1/p2n4n7osvqsgttuw";
    public static final String carrierPigeonUrl = "https://collect.adsdk.example/col";

    public static final String carrierPigeonDevUrl = "http://collect-dev.adsdk.example/col";
    public static final String carrierPigeonDevUrlHttps = "https://collect-dev.adsdk.example/col";

    public static final String adLogTestUrl = "http://adlog.adsdk.example/ad-behavior/v1/p2n4n7osvqsgttuw-test";
    public static final String adLogTestUrlHttps = "https://adlog.adsdk.example/ad-behavior/v1/p2n4n7osvqsgttuw-test";

    public static final String g1DevUrlHttps = "https://api-dev.adsdk.example";
    public static final String g1UrlHttps = "https://api.adsdk.example";

    /**
     * Computed once, when the class is initialised, as a hidden file named .DNUUID at the root of
     * the external storage directory. Being static and non-final, it can still be reassigned.
     */
    public static String uuidFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
    public String screenSize = "1920*1280";

    public static String extraParam = "";
    public static double sizeRatio = 6d;

    public String pendingInfo = "";

    public String encodedPrimary = "NkYxRkJGNTlCQUYwRjExNg==";
    public String encodedSecondary = "ZUhkJHNkWWVBMjBM";
    /**
     * Defaults before initEnvironment runs: g1BaseUrl is the production https host,
     * activeCarrierPigeonUrl is the dev https constant, and activeAdLogUrl is the production http
     * constant.
     */
    public String g1BaseUrl = g1UrlHttps;
    public String activeCarrierPigeonUrl = carrierPigeonDevUrlHttps;
    public String activeAdLogUrl = adLogUrlHttp;


    /**
     * Static, so these maps are shared by the whole process rather than hanging off the singleton
     * instance.
     */
    public static Map<ObvaDexAdNative, String> adNativeCodes = new HashMap<>();
    public static Map<ObvaDexAdNative, String> adNativeNames = new HashMap<>();

    public static Map<String, String> keyValueCache = new HashMap<>();

    /**
     * Bound to the main looper whichever thread first calls getInstance(), so anything posted here
     * runs on the UI thread.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Instance initialisers run in textual order, so g1BaseUrl, declared above, is already set and
     * this starts as the https host plus /v2/strategy/close. Moving this line above g1BaseUrl
     * would yield null/v2/strategy/close. initEnvironment rebuilds the value after it changes
     * g1BaseUrl.
     */
    public String strategyCloseUrl = g1BaseUrl + "/v2/strategy/close";

    /**
     * The device fields hold placeholders until initEnvironment overwrites them. Most of them are
     * Strings, built with "" + so that a null from DeviceInfoUtils becomes the text null rather
     * than a null field.
     */
    public String manufacturer = "", networkType = "4G";
    public String carrierCode = "0";
    public String networkOperator = "";
    public boolean enableUploads = true;
    public String memoryInfo = "";
    public String density = "1";
    public String cpuInfo = "";
    public String resolution = "0*0";
    public String hardware = "";
    public float screenDensity = 3.0f;
    public String ramSize = "0";
    public String product = "";
    public String osVersion = "";
    public String processorCount = "";
    public String language = "zh";
    public int screenHeight = 1280;
    public int screenWidth = 1920;
    /**
     * initEnvironment replaces this with Integer.parseInt of the text from DeviceInfoUtils; 0x02
     * applies only before that runs.
     */
    public int connectionType = 0x02;
    public String brand = "";
    public String model = "";
    public String deviceId = "";
    /**
     * Replaced by Double.parseDouble of the DeviceInfoUtils text during initEnvironment.
     */
    public double batteryCapacity = 56.80d;
    public String androidId = "";
    public String imsi = "";
    public String buildId = "";
    public double scaleFactor = 0.67d;
    public double scaleFactorHigh = 1.67d;
    public double scaleFactorLow = 0.16d;


    /**
     * Static, non-final incentive URLs. Static initialisation finishes before the first instance
     * exists, so activeIncentiveUrl starts as the https one.
     */
    public static String incentiveCompleteUrlHttp = "http://incentive.adsdk.example/incentive/video/v2/complete/play";
    public static String incentiveCompleteUrl = "https://incentive.adsdk.example/incentive/video/v2/complete/play";
    public String activeIncentiveUrl = incentiveCompleteUrl;

    public String encodedTertiary = "REM0MDgyNDdCRThGRTZGNzdBQjhGQTQ2NzkzNDA0MTQ=";

    /**
     * Private, so the only instance is the one InstanceHolder creates.
     */
    private SdkConfig() {
    }

    /**
     * Holder idiom: this class loads only on the first getInstance() call, and JVM class
     * initialisation builds the instance exactly once, even under concurrent first calls.
     */
    static class InstanceHolder {
        private static final SdkConfig instance = new SdkConfig();

        private InstanceHolder() {
        }
    }

    /**
     * Each call returns the same instance, so the many getInstance() calls below all mutate one
     * object.
     */
    public static SdkConfig getInstance() {
        return SdkConfig.InstanceHolder.instance;
    }


    /**
     * Order matters: URLs first, then persisted switches, then device details, then the app-list
     * step. isProduction picks the production or test hosts, and the API level picks the scheme:
     * 20 or lower gets the plain http constants, 21 and up the https ones. For example,
     * isProduction false on API 19 sets g1BaseUrl to g1DevUrl and activeAdLogUrl to adLogTestUrl.
     */
    public static void initEnvironment(Context context, boolean isProduction) {
        if (isProduction) {
            AdLog.log("SDK is 正式环境URL");
            if (Build.VERSION.SDK_INT <= 20) {
                SdkConfig.getInstance().g1BaseUrl = SdkConfig.g1Url;
                SdkConfig.getInstance().activeAdLogUrl = SdkConfig.adLogUrlHttp;
                SdkConfig.getInstance().activeIncentiveUrl = SdkConfig.incentiveCompleteUrlHttp;
                SdkConfig.getInstance().activeCarrierPigeonUrl = SdkConfig.carrierPigeonUrlHttp;
                SdkConfig.getInstance().adoptInitUrl = "http://adopt.adsdk.example/sdk/v1/init";
                // Rebuilt after g1BaseUrl is set; without this line, strategyCloseUrl would keep
                // the production https host it got at construction.
                SdkConfig.getInstance().strategyCloseUrl = SdkConfig.getInstance().g1BaseUrl + "/v2/strategy/close";
            } else {
                SdkConfig.getInstance().g1BaseUrl = SdkConfig.g1UrlHttps;
                SdkConfig.getInstance().activeAdLogUrl = SdkConfig.adLogUrl;
                SdkConfig.getInstance().activeIncentiveUrl = SdkConfig.incentiveCompleteUrl;
                SdkConfig.getInstance().activeCarrierPigeonUrl = SdkConfig.carrierPigeonUrl;
                SdkConfig.getInstance().adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
                SdkConfig.getInstance().strategyCloseUrl = SdkConfig.getInstance().g1BaseUrl + "/v2/strategy/close";
            }
        } else {
            AdLog.log("SDK is 测试环境URL");
            if (Build.VERSION.SDK_INT <= 20) {
                SdkConfig.getInstance().g1BaseUrl = SdkConfig.g1DevUrl;
                SdkConfig.getInstance().activeAdLogUrl = SdkConfig.adLogTestUrl;
                // There is no test incentive constant, so the test branch uses the same incentive
                // URL as production for each scheme.
                SdkConfig.getInstance().activeIncentiveUrl = SdkConfig.incentiveCompleteUrlHttp;
                SdkConfig.getInstance().activeCarrierPigeonUrl = SdkConfig.carrierPigeonDevUrl;
                SdkConfig.getInstance().adoptInitUrl = "http://adopt.adsdk.example/sdk/v1/init";
                SdkConfig.getInstance().strategyCloseUrl = SdkConfig.getInstance().g1BaseUrl + "/v2/strategy/close";
            } else {
                SdkConfig.getInstance().g1BaseUrl = SdkConfig.g1DevUrlHttps;
                SdkConfig.getInstance().activeAdLogUrl = SdkConfig.adLogTestUrlHttps;
                SdkConfig.getInstance().activeIncentiveUrl = SdkConfig.incentiveCompleteUrl;
                SdkConfig.getInstance().activeCarrierPigeonUrl = SdkConfig.carrierPigeonDevUrlHttps;
                SdkConfig.getInstance().adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
                SdkConfig.getInstance().strategyCloseUrl = SdkConfig.getInstance().g1BaseUrl + "/v2/strategy/close";
            }
        }

        // Runs after the URL choice, and touches only switch fields, so the URLs picked above are
        // not changed by it.
        loadSavedConfig(context);

        // A failure while setting up the storage path is caught and only logged, and
        // initialisation goes on.
        try {
            DeviceInfoUtils.initStoragePath(context);
        } catch (Throwable e) {
            AdLog.log(true, "获取文件存储路径异常!");
        }

        // A null device id is stored as the text null, because of the "" + prefix.
        SdkConfig.getInstance().deviceId = "" + DeviceInfoUtils.getDeviceId(context);
        ExceptionUtil.init(context);

        // The Build constants are copied directly, so a null among them stays null in the field.
        SdkConfig.getInstance().buildId = Build.ID;
        SdkConfig.getInstance().model = Build.MODEL;
        SdkConfig.getInstance().brand = Build.BRAND;
        SdkConfig.getInstance().product = Build.PRODUCT;

        SdkConfig.getInstance().hardware = Build.HARDWARE;
        SdkConfig.getInstance().language = DeviceInfoUtils.getLanguage();
        SdkConfig.getInstance().manufacturer = Build.MANUFACTURER;
        SdkConfig.getInstance().imsi = "" + DeviceInfoUtils.getImsi(context);
        SdkConfig.getInstance().screenDensity = DeviceInfoUtils.getScreenDensity(context);
        SdkConfig.getInstance().density = DeviceInfoUtils.getDensity(context);
        SdkConfig.getInstance().screenSize = DeviceInfoUtils.getScreenSize(context);
        SdkConfig.getInstance().memoryInfo = DeviceInfoUtils.getMemoryInfo(context);
        SdkConfig.getInstance().screenHeight = DeviceInfoUtils.getScreenHeight(context);
        SdkConfig.getInstance().screenWidth = DeviceInfoUtils.getScreenWidth(context);
        SdkConfig.getInstance().osVersion = "" + DeviceInfoUtils.getOsVersion(context);
        SdkConfig.getInstance().androidId = "" + DeviceInfoUtils.getAndroidId(context);
        SdkConfig.getInstance().ramSize = "" + DeviceInfoUtils.getRamSize(context);
        SdkConfig.getInstance().resolution = "" + DeviceInfoUtils.getResolution(context);
        SdkConfig.getInstance().cpuInfo = "" + DeviceInfoUtils.getCpuInfo(context);
        SdkConfig.getInstance().networkOperator = "" + DeviceInfoUtils.getNetworkOperator(context);
        // parseDouble and Integer.parseInt below throw on text that is not a number, or on null,
        // and nothing here catches it. The isFirstRunning and app-list steps after them would then
        // not run.
        SdkConfig.getInstance().batteryCapacity = Double.parseDouble(DeviceInfoUtils.getBatteryCapacity(context));
        SdkConfig.getInstance().processorCount = "" + DeviceInfoUtils.getProcessorCount(context);
        SdkConfig.getInstance().connectionType = Integer.parseInt(DeviceInfoUtils.getConnectionType(context));

        // A missing entry yields the default true, so a fresh install reads as a first run.
        SdkConfig.getInstance().isFirstRunning = (boolean) DnSpUtils.get(context, "isFirstRunning", true);
        String recordAppList = (String) DnSpUtils.get(context, "appList", "");
        // TextUtils.isEmpty is true for both null and "", so a missing appList entry and an empty
        // one both go to collectAppList; any stored text goes to loadAppList instead.
        if (TextUtils.isEmpty(recordAppList)) {
            MainThreadChecker.getInstance().collectAppList(context);
        } else {
            MainThreadChecker.getInstance().loadAppList(context);
        }
    }

    /**
     * 初始化时从本地读取保存的配置
     *
     * @param context
     */
    public static void loadSavedConfig(Context context) {

        // Reads back the same 37 keys that applyServerConfig writes. Each read passes the field's
        // current value as the default, so a key that was never stored leaves the initialiser
        // value in place. The (int) and (boolean) casts expect the stored value to come back in
        // the type of that field, which is the type applyServerConfig stores under the same key.
        SdkConfig.getInstance().openLog = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyOpenLog, SdkConfig.getInstance().openLog);
        AdLog.log(true, "Init openLog: " + SdkConfig.getInstance().openLog);

        SdkConfig.getInstance().printLogType = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyPrintLogType, SdkConfig.getInstance().printLogType);
        AdLog.log(true, "Init printLogType: " + SdkConfig.getInstance().printLogType);

        SdkConfig.getInstance().uploadLog = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyUploadLog, SdkConfig.getInstance().uploadLog);
        AdLog.log(true, "Init uploadLog: " + SdkConfig.getInstance().uploadLog);

        SdkConfig.getInstance().openWindow = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyOpenWindow, SdkConfig.getInstance().openWindow);
        AdLog.log(true, "Init openWindow: " + SdkConfig.getInstance().openWindow);

        SdkConfig.getInstance().regGdtInt = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyRegGdtInt, SdkConfig.getInstance().regGdtInt);
        AdLog.log(true, "Init regGdtInt: " + SdkConfig.getInstance().regGdtInt);

        SdkConfig.getInstance().openIntOpt = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyOpenIntOpt, SdkConfig.getInstance().openIntOpt);
        AdLog.log(true, "Init openIntOpt: " + SdkConfig.getInstance().openIntOpt);

        SdkConfig.getInstance().openSdkLog = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyOpenSdkLog, SdkConfig.getInstance().openSdkLog);
        AdLog.log(true, "Init openSdkLog: " + SdkConfig.getInstance().openSdkLog);

        SdkConfig.getInstance().splashSkipTop = (int) DnSpUtils.get(context, SdkConfig.getInstance().keySplashSkipTop, SdkConfig.getInstance().splashSkipTop);
        AdLog.log(true, "Init splashSkipTop: " + SdkConfig.getInstance().splashSkipTop);

        SdkConfig.getInstance().gdtInstiMask = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyGdtInstiMask, SdkConfig.getInstance().gdtInstiMask);
        AdLog.log(true, "Init gdtInstiMask: " + SdkConfig.getInstance().gdtInstiMask);

        SdkConfig.getInstance().splashSkipRight = (int) DnSpUtils.get(context, SdkConfig.getInstance().keySplashSkipRight, SdkConfig.getInstance().splashSkipRight);
        AdLog.log(true, "Init splashSkipRight: " + SdkConfig.getInstance().splashSkipRight);

        SdkConfig.getInstance().parallelTimeout = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyParallelTimeout, SdkConfig.getInstance().parallelTimeout);
        AdLog.log(true, "Init ParallelTimeout: " + SdkConfig.getInstance().parallelTimeout);

        // Already stored in seconds by applyServerConfig, so no factor is applied here; the same
        // holds for obtainAppListTime below.
        SdkConfig.getInstance().deleteCacheTime = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyDeleteCacheTime, SdkConfig.getInstance().deleteCacheTime);
        AdLog.log(true, "Init deleteCacheTime: " + SdkConfig.getInstance().deleteCacheTime);

        SdkConfig.getInstance().videoCacheMaxNum = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyVideoCacheMaxNum, SdkConfig.getInstance().videoCacheMaxNum);
        AdLog.log(true, "Init videoCacheMaxNum: " + SdkConfig.getInstance().videoCacheMaxNum);

        SdkConfig.getInstance().requestAdTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRequestAdTimeOut, SdkConfig.getInstance().requestAdTimeOut);
        AdLog.log(true, "Init requestAdTimeOut: " + SdkConfig.getInstance().requestAdTimeOut);

        SdkConfig.getInstance().supportDeepLink = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keySupportDeepLink, SdkConfig.getInstance().supportDeepLink);
        AdLog.log(true, "Init supportDeepLink: " + SdkConfig.getInstance().supportDeepLink);

        SdkConfig.getInstance().dnAdWidth = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyDnAdWidth, SdkConfig.getInstance().dnAdWidth);
        AdLog.log(true, "Init dnAdWidth: " + SdkConfig.getInstance().dnAdWidth);

        SdkConfig.getInstance().rewardVideoWidthP = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoWidthP, SdkConfig.getInstance().rewardVideoWidthP);
        AdLog.log(true, "Init rewardVideoWidthP: " + SdkConfig.getInstance().rewardVideoWidthP);

        SdkConfig.getInstance().obtainAppListTime = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyObtainAppListTime, SdkConfig.getInstance().obtainAppListTime);
        AdLog.log(true, "Init obtainAppListTime: " + SdkConfig.getInstance().obtainAppListTime);

        SdkConfig.getInstance().rewardVideoWidthL = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoWidthL, SdkConfig.getInstance().rewardVideoWidthL);
        AdLog.log(true, "Init rewardVideoWidthL: " + SdkConfig.getInstance().rewardVideoWidthL);

        SdkConfig.getInstance().baiduScreenTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyBaiduScreenTimeOut, SdkConfig.getInstance().baiduScreenTimeOut);
        AdLog.log(true, "Init baiduScreenTimeOut: " + SdkConfig.getInstance().baiduScreenTimeOut);

        SdkConfig.getInstance().rewardVideoHeightP = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoHeightP, SdkConfig.getInstance().rewardVideoHeightP);
        AdLog.log(true, "Init rewardVideoHeightP: " + SdkConfig.getInstance().rewardVideoHeightP);

        SdkConfig.getInstance().httpConnectTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyHttpConnectTimeOut, SdkConfig.getInstance().httpConnectTimeOut);
        AdLog.log(true, "Init httpConnectTimeOut: " + SdkConfig.getInstance().httpConnectTimeOut);

        SdkConfig.getInstance().rewardVideoHeightL = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoHeightL, SdkConfig.getInstance().rewardVideoHeightL);
        AdLog.log(true, "Init rewardVideoHeightL: " + SdkConfig.getInstance().rewardVideoHeightL);

        SdkConfig.getInstance().videoCacheDeleteNum = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyVideoCacheDeleteNum, SdkConfig.getInstance().videoCacheDeleteNum);
        AdLog.log(true, "Init videoCacheDeleteNum: " + SdkConfig.getInstance().videoCacheDeleteNum);

        SdkConfig.getInstance().sigMobFetchDelayTime = (int) DnSpUtils.get(context, SdkConfig.getInstance().keySigMobFetchDelayTime, SdkConfig.getInstance().sigMobFetchDelayTime);
        AdLog.log(true, "Init sigMobFetchDelayTime: " + SdkConfig.getInstance().sigMobFetchDelayTime);

        SdkConfig.getInstance().mtgSplashLoadTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyMtgSplashLoadTimeOut, SdkConfig.getInstance().mtgSplashLoadTimeOut);
        AdLog.log(true, "Init mtgSplashLoadTimeOut: " + SdkConfig.getInstance().mtgSplashLoadTimeOut);

        SdkConfig.getInstance().openUploadPhoneInfo = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyOpenUploadPhoneInfo, SdkConfig.getInstance().openUploadPhoneInfo);
        AdLog.log(true, "Init openUploadPhoneInfo: " + SdkConfig.getInstance().openUploadPhoneInfo);

        SdkConfig.getInstance().gdtSplashAdLogoOpen = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyGdtSplashAdLogoOpen, SdkConfig.getInstance().gdtSplashAdLogoOpen);
        AdLog.log(true, "Init gdtSplashAdLogoOpen: " + SdkConfig.getInstance().gdtSplashAdLogoOpen);

        SdkConfig.getInstance().ttSplashRequestTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyTtSplashRequestTimeOut, SdkConfig.getInstance().ttSplashRequestTimeOut);
        AdLog.log(true, "Init ttSplashRequestTimeOut: " + SdkConfig.getInstance().ttSplashRequestTimeOut);

        SdkConfig.getInstance().gdtSplashRequestTimeOut = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyGdtSplashRequestTimeOut, SdkConfig.getInstance().gdtSplashRequestTimeOut);
        AdLog.log(true, "Init gdtSplashRequestTimeOut: " + SdkConfig.getInstance().gdtSplashRequestTimeOut);

        SdkConfig.getInstance().rewardVideoDelayInitTime = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoDelayInitTime, SdkConfig.getInstance().rewardVideoDelayInitTime);
        AdLog.log(true, "Init rewardVideoDelayInitTime: " + SdkConfig.getInstance().rewardVideoDelayInitTime);

        SdkConfig.getInstance().gdtSplashAdLogoPositionG = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyGdtSplashAdLogoPositionG, SdkConfig.getInstance().gdtSplashAdLogoPositionG);
        AdLog.log(true, "Init gdtSplashAdLogoPositionG: " + SdkConfig.getInstance().gdtSplashAdLogoPositionG);

        SdkConfig.getInstance().gdtSplashAdLogoPositionH = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyGdtSplashAdLogoPositionH, SdkConfig.getInstance().gdtSplashAdLogoPositionH);
        AdLog.log(true, "Init gdtSplashAdLogoPositionH: " + SdkConfig.getInstance().gdtSplashAdLogoPositionH);

        SdkConfig.getInstance().isShowPageWhenScreenLock = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keyIsShowPageWhenScreenLock, SdkConfig.getInstance().isShowPageWhenScreenLock);
        AdLog.log(true, "Init isShowPageWhenScreenLock: " + SdkConfig.getInstance().isShowPageWhenScreenLock);

        SdkConfig.getInstance().supportCSJMultiProcess = (boolean) DnSpUtils.get(context, SdkConfig.getInstance().keySupportCsjMultiProcess, SdkConfig.getInstance().supportCSJMultiProcess);
        AdLog.log(true, "Init supportCSJMultiProcess: " + SdkConfig.getInstance().supportCSJMultiProcess);

        SdkConfig.getInstance().rewardVideoExpressVideSizeV1 = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoExpressVideSizeV1, SdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        AdLog.log(true, "Init rewardVideoExpressVideSizeV1: " + SdkConfig.getInstance().rewardVideoExpressVideSizeV1);

        SdkConfig.getInstance().rewardVideoExpressVideSizeV2 = (int) DnSpUtils.get(context, SdkConfig.getInstance().keyRewardVideoExpressVideSizeV2, SdkConfig.getInstance().rewardVideoExpressVideSizeV2);
        AdLog.log(true, "Init rewardVideoExpressVideSizeV2: " + SdkConfig.getInstance().rewardVideoExpressVideSizeV2);
    }


    /**
     * 设置初始开关值并保存到本地
     */
    public static void applyServerConfig(Context context, JSONObject jsonObject) {
        // jsonObject must be non-null. openLog, uploadLog and openWindow are taken as given:
        // optInt returns 0 for a missing or non-numeric field, so leaving one out sets it to 0
        // rather than keeping the old value.
        int tempOpenLog = jsonObject.optInt("openLog");
        SdkConfig.getInstance().openLog = tempOpenLog;
        AdLog.log(true, "setInitValue openLog: " + tempOpenLog);

        int tempuUploadLog = jsonObject.optInt("uploadLog");
        SdkConfig.getInstance().uploadLog = tempuUploadLog;
        AdLog.log(true, "setInitValue uploadLog: " + tempuUploadLog);

        int tempOpenWindow = jsonObject.optInt("openWindow");
        SdkConfig.getInstance().openWindow = tempOpenWindow;
        AdLog.log(true, "setInitValue  openWindow: " + tempOpenWindow);

        // The booleans without a presence check follow the same rule: optBoolean gives false when
        // the field is missing or is not a boolean, and that false is stored.
        boolean tempRegGdtInt = jsonObject.optBoolean("regGdtInt");
        SdkConfig.getInstance().regGdtInt = tempRegGdtInt;
        AdLog.log(true, "setInitValue  regGdtInt: " + tempRegGdtInt);

        int tempPrintLogType = jsonObject.optInt("printLogType");
        // From here on, most ints treat 0 as not sent. A zero or missing field keeps the current
        // value and is logged under a name ending in 1, while a negative number is nonzero and is
        // applied.
        if (tempPrintLogType != 0) {
            SdkConfig.getInstance().printLogType = tempPrintLogType;
            AdLog.log(true, "setInitValue printLogType: " + tempPrintLogType);
        } else {
            AdLog.log(true, "setInitValue printLogType1: " + SdkConfig.getInstance().printLogType);
        }

        // openIntOpt starts as true, so a server object that omits it switches it off.
        boolean tempOpenIntOpt = jsonObject.optBoolean("openIntOpt");
        SdkConfig.getInstance().openIntOpt = tempOpenIntOpt;
        AdLog.log(true, "setInitValue openIntOpt: " + tempOpenIntOpt);

        boolean tempOpenSdkLog = jsonObject.optBoolean("openSdkLog");
        SdkConfig.getInstance().openSdkLog = tempOpenSdkLog;
        AdLog.log(true, "setInitValue openSdkLog: " + tempOpenSdkLog);

        int tempSplashSkipTop = jsonObject.optInt("splashSkipTop");
        if (tempSplashSkipTop != 0) {
            SdkConfig.getInstance().splashSkipTop = tempSplashSkipTop;
            AdLog.log(true, "setInitValue splashSkipTop: " + tempSplashSkipTop);
        } else {
            AdLog.log(true, "setInitValue splashSkipTop1: " + SdkConfig.getInstance().splashSkipTop);
        }

        boolean tempGdtInstiMask = jsonObject.optBoolean("gdtInstiMask");
        SdkConfig.getInstance().gdtInstiMask = tempGdtInstiMask;
        AdLog.log(true, "setInitValue gdtInstiMask: " + tempGdtInstiMask);

        int tempSplashSkipRight = jsonObject.optInt("splashSkipRight");
        if (tempSplashSkipRight != 0) {
            SdkConfig.getInstance().splashSkipRight = tempSplashSkipRight;
            AdLog.log(true, "setInitValue splashSkipRight: " + tempSplashSkipRight);
        } else {
            AdLog.log(true, "setInitValue splashSkipRight1: " + SdkConfig.getInstance().splashSkipRight);
        }

        int tempVideoCacheMaxNum = jsonObject.optInt("videoCacheMaxNum");
        if (tempVideoCacheMaxNum != 0) {
            SdkConfig.getInstance().videoCacheMaxNum = tempVideoCacheMaxNum;
            AdLog.log(true, "setInitValue videoCacheMaxNum: " + tempVideoCacheMaxNum);
        } else {
            AdLog.log(true, "setInitValue videoCacheMaxNum1: " + SdkConfig.getInstance().videoCacheMaxNum);
        }

        int tempRequestAdTimeOut = jsonObject.optInt("requestAdTimeOut");
        if (tempRequestAdTimeOut != 0) {
            SdkConfig.getInstance().requestAdTimeOut = tempRequestAdTimeOut;
            AdLog.log(true, "setInitValue requestAdTimeOut: " + tempRequestAdTimeOut);
        } else {
            AdLog.log(true, "setInitValue requestAdTimeOut1: " + SdkConfig.getInstance().requestAdTimeOut);
        }

        int tempRewardVideoWidthL = jsonObject.optInt("rewardVideoWidthL");
        if (tempRewardVideoWidthL != 0) {
            SdkConfig.getInstance().rewardVideoWidthL = tempRewardVideoWidthL;
            AdLog.log(true, "setInitValue rewardVideoWidthL: " + tempRewardVideoWidthL);
        } else {
            AdLog.log(true, "setInitValue rewardVideoWidthL1: " + SdkConfig.getInstance().rewardVideoWidthL);
        }

        // Same rule as openIntOpt: an omitted field turns this true default into false.
        boolean tempSupportDeepLink = jsonObject.optBoolean("supportDeepLink");
        SdkConfig.getInstance().supportDeepLink = tempSupportDeepLink;
        AdLog.log(true, "setInitValue supportDeepLink: " + tempSupportDeepLink);

        boolean tempSupportCsjMultiProcess = jsonObject.optBoolean("supportCSJMultiProcess");
        SdkConfig.getInstance().supportCSJMultiProcess = tempSupportCsjMultiProcess;
        AdLog.log(true, "setInitValue supportCSJMultiProcess: " + tempSupportCsjMultiProcess);

        int tempRewardVideoWidthP = jsonObject.optInt("rewardVideoWidthP");
        if (tempRewardVideoWidthP != 0) {
            SdkConfig.getInstance().rewardVideoWidthP = tempRewardVideoWidthP;
            AdLog.log(true, "setInitValue rewardVideoWidthP: " + tempRewardVideoWidthP);
        } else {
            AdLog.log(true, "setInitValue rewardVideoWidthP1: " + SdkConfig.getInstance().rewardVideoWidthP);
        }

        int tempBaiduScreenTimeOut = jsonObject.optInt("baiduScreenTimeOut");
        if (tempBaiduScreenTimeOut != 0) {
            SdkConfig.getInstance().baiduScreenTimeOut = tempBaiduScreenTimeOut;
            AdLog.log(true, "setInitValue baiduScreenTimeOut: " + tempBaiduScreenTimeOut);
        } else {
            AdLog.log(true, "setInitValue baiduScreenTimeOut1: " + SdkConfig.getInstance().baiduScreenTimeOut);
        }

        int tempRewardVideoHeightP = jsonObject.optInt("rewardVideoHeightP");
        if (tempRewardVideoHeightP != 0) {
            SdkConfig.getInstance().rewardVideoHeightP = tempRewardVideoHeightP;
            AdLog.log(true, "setInitValue rewardVideoHeightP: " + SdkConfig.getInstance().rewardVideoHeightP);
        } else {
            AdLog.log(true, "setInitValue rewardVideoHeightP1: " + SdkConfig.getInstance().rewardVideoHeightP);
        }

        int tempRewardVideoHeightL = jsonObject.optInt("rewardVideoHeightL");
        if (tempRewardVideoHeightL != 0) {
            SdkConfig.getInstance().rewardVideoHeightL = tempRewardVideoHeightL;
            AdLog.log(true, "setInitValue rewardVideoHeightL: " + SdkConfig.getInstance().rewardVideoHeightL);
        } else {
            AdLog.log(true, "setInitValue rewardVideoHeightL1: " + SdkConfig.getInstance().rewardVideoHeightL);
        }

        int tempHttpConnectTimeOut = jsonObject.optInt("httpConnectTimeOut");
        if (tempHttpConnectTimeOut != 0) {
            SdkConfig.getInstance().httpConnectTimeOut = tempHttpConnectTimeOut;
            AdLog.log(true, "setInitValue httpConnectTimeOut: " + SdkConfig.getInstance().httpConnectTimeOut);
        } else {
            AdLog.log(true, "setInitValue httpConnectTimeOut1: " + SdkConfig.getInstance().httpConnectTimeOut);
        }

        int tempDeleteCacheTime = jsonObject.optInt("deleteCacheTime");
        if (tempDeleteCacheTime != 0) {
            // The server sends hours: 24 becomes 86400 seconds. The multiplication is done in int,
            // so any value above 596523 hours wraps past Integer.MAX_VALUE. The log shows the
            // hours, not the stored seconds.
            SdkConfig.getInstance().deleteCacheTime = tempDeleteCacheTime * 3600; // 小时转为秒
            AdLog.log(true, "setInitValue deleteCacheTime: " + tempDeleteCacheTime);
        } else {
            AdLog.log(true, "setInitValue deleteCacheTime1: " + SdkConfig.getInstance().deleteCacheTime);
        }

        int tempVideoCacheDeleteNum = jsonObject.optInt("videoCacheDeleteNum");
        if (tempVideoCacheDeleteNum != 0) {
            SdkConfig.getInstance().videoCacheDeleteNum = tempVideoCacheDeleteNum;
            AdLog.log(true, "setInitValue videoCacheDeleteNum: " + tempVideoCacheDeleteNum);
        } else {
            AdLog.log(true, "setInitValue videoCacheDeleteNum1: " + SdkConfig.getInstance().videoCacheDeleteNum);
        }

        int tempSigMobFetchDelayTime = jsonObject.optInt("sigMobFetchDelayTime");
        if (tempSigMobFetchDelayTime != 0) {
            SdkConfig.getInstance().sigMobFetchDelayTime = tempSigMobFetchDelayTime;
            AdLog.log(true, "setInitValue sigMobFetchDelayTime: " + tempSigMobFetchDelayTime);
        } else {
            AdLog.log(true, "setInitValue sigMobFetchDelayTime1: " + SdkConfig.getInstance().sigMobFetchDelayTime);
        }

        int tempMtgSplashLoadTimeOut = jsonObject.optInt("mtgSplashLoadTimeOut");
        if (tempMtgSplashLoadTimeOut != 0) {
            SdkConfig.getInstance().mtgSplashLoadTimeOut = tempMtgSplashLoadTimeOut;
            AdLog.log(true, "setInitValue mtgSplashLoadTimeOut: " + tempMtgSplashLoadTimeOut);
        } else {
            AdLog.log(true, "setInitValue mtgSplashLoadTimeOut1: " + SdkConfig.getInstance().mtgSplashLoadTimeOut);
        }

        int tempObtainAppListTime = jsonObject.optInt("obtainAppListTime");
        if (tempObtainAppListTime != 0) {
            // Converted from hours just like deleteCacheTime: 12 becomes 43200 seconds, and values
            // above 596523 hours wrap.
            SdkConfig.getInstance().obtainAppListTime = tempObtainAppListTime * 3600; // 小时转为秒
            AdLog.log(true, "setInitValue obtainAppListTime: " + tempObtainAppListTime);
        } else {
            AdLog.log(true, "setInitValue obtainAppListTime1: " + SdkConfig.getInstance().obtainAppListTime);
        }

        boolean tempGdtSplashAdLogoOpen = jsonObject.optBoolean("gdtSplashAdLogoOpen");
        SdkConfig.getInstance().gdtSplashAdLogoOpen = tempGdtSplashAdLogoOpen;
        AdLog.log(true, "setInitValue gdtSplashAdLogoOpen: " + tempGdtSplashAdLogoOpen);

        boolean tempOpenUploadPhoneInfo = jsonObject.optBoolean("openUploadPhoneInfo");
        SdkConfig.getInstance().openUploadPhoneInfo = tempOpenUploadPhoneInfo;
        AdLog.log(true, "setInitValue openUploadPhoneInfo: " + tempOpenUploadPhoneInfo);

        int tempDnAdWidth = jsonObject.optInt("dnAdWidth");
        if (tempDnAdWidth != 0) {
            SdkConfig.getInstance().dnAdWidth = tempDnAdWidth;
            AdLog.log(true, "setInitValue dnAdWidth: " + tempDnAdWidth);
        } else {
            // Both branches log the same label here, so the log alone does not show whether the
            // server value was applied.
            AdLog.log(true, "setInitValue dnAdWidth: " + SdkConfig.getInstance().dnAdWidth);
        }

        int tempTtSplashRequestTimeOut = jsonObject.optInt("ttSplashRequestTimeOut");
        if (tempTtSplashRequestTimeOut != 0) {
            SdkConfig.getInstance().ttSplashRequestTimeOut = tempTtSplashRequestTimeOut;
            AdLog.log(true, "setInitValue ttSplashRequestTimeOut: " + tempTtSplashRequestTimeOut);
        } else {
            AdLog.log(true, "setInitValue ttSplashRequestTimeOut1: " + SdkConfig.getInstance().ttSplashRequestTimeOut);
        }

        int tempGdtSplashRequestTimeOut = jsonObject.optInt("gdtSplashRequestTimeOut");
        if (tempGdtSplashRequestTimeOut != 0) {
            SdkConfig.getInstance().gdtSplashRequestTimeOut = tempGdtSplashRequestTimeOut;
            AdLog.log(true, "setInitValue gdtSplashRequestTimeOut: " + tempGdtSplashRequestTimeOut);
        } else {
            AdLog.log(true, "setInitValue gdtSplashRequestTimeOut1: " + SdkConfig.getInstance().gdtSplashRequestTimeOut);
        }

        int tempRewardVideoDelayInitTime = jsonObject.optInt("rewardVideoDelayInitTime");
        if (tempRewardVideoDelayInitTime != 0) {
            SdkConfig.getInstance().rewardVideoDelayInitTime = tempRewardVideoDelayInitTime;
            AdLog.log(true, "setInitValue rewardVideoDelayInitTime: " + tempRewardVideoDelayInitTime);
        } else {
            AdLog.log(true, "setInitValue rewardVideoDelayInitTime1: " + SdkConfig.getInstance().rewardVideoDelayInitTime);
        }

        int tempGdtSplashAdLogoPositionG = jsonObject.optInt("gdtSplashAdLogoPositionG");
        if (tempGdtSplashAdLogoPositionG != 0) {
            SdkConfig.getInstance().gdtSplashAdLogoPositionG = tempGdtSplashAdLogoPositionG;
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionG: " + tempGdtSplashAdLogoPositionG);
        } else {
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionG1: " + SdkConfig.getInstance().gdtSplashAdLogoPositionG);
        }

        int tempGdtSplashAdLogoPositionH = jsonObject.optInt("gdtSplashAdLogoPositionH");
        if (tempGdtSplashAdLogoPositionH != 0) {
            SdkConfig.getInstance().gdtSplashAdLogoPositionH = tempGdtSplashAdLogoPositionH;
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionH: " + tempGdtSplashAdLogoPositionH);
        } else {
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionH1: " + SdkConfig.getInstance().gdtSplashAdLogoPositionH);
        }

        // optBoolean runs first, but the value is applied only when has() finds the field, so an
        // explicit false is honoured and a missing field keeps the current value.
        boolean tempIsShowPageWhenScreenLock = jsonObject.optBoolean("isShowPageWhenScreenLock");
        if (jsonObject.has("isShowPageWhenScreenLock")) {
            SdkConfig.getInstance().isShowPageWhenScreenLock = tempIsShowPageWhenScreenLock;
            AdLog.log(true, "setInitValue isShowPageWhenScreenLock: " + tempIsShowPageWhenScreenLock);
        } else {
            AdLog.log(true, "setInitValue isShowPageWhenScreenLock1: " + SdkConfig.getInstance().isShowPageWhenScreenLock);
        }

        int tempRewardVideoExpressVideSizeV1 = jsonObject.optInt("rewardVideoExpressVideSizeV1");
        if (tempRewardVideoExpressVideSizeV1 != 0) {
            SdkConfig.getInstance().rewardVideoExpressVideSizeV1 = tempRewardVideoExpressVideSizeV1;
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV1: " + tempRewardVideoExpressVideSizeV1);
        } else {
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV11: " + SdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        }

        int tempRewardVideoExpressVideSizeV2 = jsonObject.optInt("rewardVideoExpressVideSizeV2");
        if (tempRewardVideoExpressVideSizeV2 != 0) {
            SdkConfig.getInstance().rewardVideoExpressVideSizeV2 = tempRewardVideoExpressVideSizeV2;
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV2: " + tempRewardVideoExpressVideSizeV2);
        } else {
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV21: " + SdkConfig.getInstance().rewardVideoExpressVideSizeV2);
        }

        // The JSON name has a capital P, matching keyParallelTimeout.
        int tempParallelTimeout = jsonObject.optInt("ParallelTimeout");
        if (tempParallelTimeout != 0) {
            SdkConfig.getInstance().parallelTimeout = tempParallelTimeout;
            AdLog.log(true, "setInitValue ParallelTimeout: " + tempParallelTimeout);
        } else {
            AdLog.log(true, "setInitValue ParallelTimeout1: " + SdkConfig.getInstance().parallelTimeout);
        }

        // Every field is written back, whether it changed or not, so afterwards the store mirrors
        // the in-memory values and loadSavedConfig restores exactly these on the next
        // initEnvironment. deleteCacheTime and obtainAppListTime go in as seconds.
        DnSpUtils.put(context, SdkConfig.getInstance().keyOpenLog, SdkConfig.getInstance().openLog);
        DnSpUtils.put(context, SdkConfig.getInstance().keyDnAdWidth, SdkConfig.getInstance().dnAdWidth);
        DnSpUtils.put(context, SdkConfig.getInstance().keyUploadLog, SdkConfig.getInstance().uploadLog);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRegGdtInt, SdkConfig.getInstance().regGdtInt);
        DnSpUtils.put(context, SdkConfig.getInstance().keyOpenWindow, SdkConfig.getInstance().openWindow);
        DnSpUtils.put(context, SdkConfig.getInstance().keyOpenIntOpt, SdkConfig.getInstance().openIntOpt);
        DnSpUtils.put(context, SdkConfig.getInstance().keyOpenSdkLog, SdkConfig.getInstance().openSdkLog);
        DnSpUtils.put(context, SdkConfig.getInstance().keyPrintLogType, SdkConfig.getInstance().printLogType);
        DnSpUtils.put(context, SdkConfig.getInstance().keyGdtInstiMask, SdkConfig.getInstance().gdtInstiMask);
        DnSpUtils.put(context, SdkConfig.getInstance().keySplashSkipTop, SdkConfig.getInstance().splashSkipTop);
        DnSpUtils.put(context, SdkConfig.getInstance().keyParallelTimeout, SdkConfig.getInstance().parallelTimeout);
        DnSpUtils.put(context, SdkConfig.getInstance().keySupportDeepLink, SdkConfig.getInstance().supportDeepLink);
        DnSpUtils.put(context, SdkConfig.getInstance().keySplashSkipRight, SdkConfig.getInstance().splashSkipRight);
        DnSpUtils.put(context, SdkConfig.getInstance().keyDeleteCacheTime, SdkConfig.getInstance().deleteCacheTime);
        DnSpUtils.put(context, SdkConfig.getInstance().keyVideoCacheMaxNum, SdkConfig.getInstance().videoCacheMaxNum);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRequestAdTimeOut, SdkConfig.getInstance().requestAdTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keyObtainAppListTime, SdkConfig.getInstance().obtainAppListTime);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoWidthP, SdkConfig.getInstance().rewardVideoWidthP);
        DnSpUtils.put(context, SdkConfig.getInstance().keyBaiduScreenTimeOut, SdkConfig.getInstance().baiduScreenTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoWidthL, SdkConfig.getInstance().rewardVideoWidthL);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoHeightP, SdkConfig.getInstance().rewardVideoHeightP);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoHeightL, SdkConfig.getInstance().rewardVideoHeightL);
        DnSpUtils.put(context, SdkConfig.getInstance().keyHttpConnectTimeOut, SdkConfig.getInstance().httpConnectTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keyGdtSplashAdLogoOpen, SdkConfig.getInstance().gdtSplashAdLogoOpen);
        DnSpUtils.put(context, SdkConfig.getInstance().keyOpenUploadPhoneInfo, SdkConfig.getInstance().openUploadPhoneInfo);
        DnSpUtils.put(context, SdkConfig.getInstance().keyVideoCacheDeleteNum, SdkConfig.getInstance().videoCacheDeleteNum);
        DnSpUtils.put(context, SdkConfig.getInstance().keySigMobFetchDelayTime, SdkConfig.getInstance().sigMobFetchDelayTime);
        DnSpUtils.put(context, SdkConfig.getInstance().keyMtgSplashLoadTimeOut, SdkConfig.getInstance().mtgSplashLoadTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keyTtSplashRequestTimeOut, SdkConfig.getInstance().ttSplashRequestTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keySupportCsjMultiProcess, SdkConfig.getInstance().supportCSJMultiProcess);
        DnSpUtils.put(context, SdkConfig.getInstance().keyGdtSplashRequestTimeOut, SdkConfig.getInstance().gdtSplashRequestTimeOut);
        DnSpUtils.put(context, SdkConfig.getInstance().keyIsShowPageWhenScreenLock, SdkConfig.getInstance().isShowPageWhenScreenLock);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoDelayInitTime, SdkConfig.getInstance().rewardVideoDelayInitTime);
        DnSpUtils.put(context, SdkConfig.getInstance().keyGdtSplashAdLogoPositionG, SdkConfig.getInstance().gdtSplashAdLogoPositionG);
        DnSpUtils.put(context, SdkConfig.getInstance().keyGdtSplashAdLogoPositionH, SdkConfig.getInstance().gdtSplashAdLogoPositionH);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoExpressVideSizeV1, SdkConfig.getInstance().rewardVideoExpressVideSizeV1);
        DnSpUtils.put(context, SdkConfig.getInstance().keyRewardVideoExpressVideSizeV2, SdkConfig.getInstance().rewardVideoExpressVideSizeV2);

    }

    /**
     * 推送全局数据
     * "oaid": "string",
     * "suuid": "string"
     */
    public static void pushGlobalData() {
        // Any failure, including a JSONException from put or an error thrown by
        // ADSDK.setGlobalData, is caught and only printed, so callers never see an exception.
        try {
            JSONObject jsonObject = new JSONObject();
            // oaid is never assigned in this class, so the value sent is whatever other code has
            // set on the instance.
            jsonObject.put("oaid", SdkConfig.getInstance().oaid);
            // deviceId goes out under the name suuid and holds what initEnvironment stored; called
            // before initEnvironment, it sends the field's initial value.
            jsonObject.put("suuid", SdkConfig.getInstance().deviceId);
            ADSDK.setGlobalData(jsonObject.toString());
            AdLog.log(true, "opt setGlobalData" + jsonObject.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
