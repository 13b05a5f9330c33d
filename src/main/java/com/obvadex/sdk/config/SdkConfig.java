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

public class SdkConfig2 {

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
    public boolean openIntOpt = true;


    public boolean isFirstRunning = true; //是否首次运行

    public String pendingValue = "";

    public boolean debugFlag = false;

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

    public int printLogType = 1;
    public int videoCacheMaxNum = 20;
    public boolean regGdtInt = false;
    public boolean openSdkLog = false;
    public int requestAdTimeOut = 5000;
    public int deleteCacheTime = 86400;
    public boolean gdtInstiMask = false;
    public int videoCacheDeleteNum = 10;
    public int sigMobFetchDelayTime = 5;
    public int rewardVideoWidthL = 1920;
    public int rewardVideoWidthP = 1080;
    public int baiduScreenTimeOut = 3000;
    public int mtgSplashLoadTimeOut = 5;
    public int obtainAppListTime = 12 * 60 * 60;
    public int rewardVideoHeightP = 1920;
    public int rewardVideoHeightL = 1080;
    public int httpConnectTimeOut = 10000;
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
    public boolean isShowPageWhenScreenLock = true;
    public boolean supportCSJMultiProcess = false;

    public Map<ObvaDexAdNative, Boolean> adNativeFlags = new HashMap<>();

    public String adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
    public String aggregationPath = "/v3/ad/aggregation";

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

    public static String uuidFilePath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + ".DNUUID";
    public String screenSize = "1920*1280";

    public static String extraParam = "";
    public static double sizeRatio = 6d;

    public String pendingInfo = "";

    public String encodedPrimary = "NkYxRkJGNTlCQUYwRjExNg==";
    public String encodedSecondary = "ZUhkJHNkWWVBMjBM";
    public String g1BaseUrl = g1UrlHttps;
    public String activeCarrierPigeonUrl = carrierPigeonDevUrlHttps;
    public String activeAdLogUrl = adLogUrlHttp;


    public static Map<ObvaDexAdNative, String> adNativeCodes = new HashMap<>();
    public static Map<ObvaDexAdNative, String> adNativeNames = new HashMap<>();

    public static Map<String, String> keyValueCache = new HashMap<>();

    public Handler mainHandler = new Handler(Looper.getMainLooper());

    public String strategyCloseUrl = g1BaseUrl + "/v2/strategy/close";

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
    public int connectionType = 0x02;
    public String brand = "";
    public String model = "";
    public String deviceId = "";
    public double batteryCapacity = 56.80d;
    public String androidId = "";
    public String imsi = "";
    public String buildId = "";
    public double scaleFactor = 0.67d;
    public double scaleFactorHigh = 1.67d;
    public double scaleFactorLow = 0.16d;


    public static String incentiveCompleteUrlHttp = "http://incentive.adsdk.example/incentive/video/v2/complete/play";
    public static String incentiveCompleteUrl = "https://incentive.adsdk.example/incentive/video/v2/complete/play";
    public String activeIncentiveUrl = incentiveCompleteUrl;

    public String encodedTertiary = "REM0MDgyNDdCRThGRTZGNzdBQjhGQTQ2NzkzNDA0MTQ=";

    private SdkConfig2() {
    }

    static class InstanceHolder {
        private static final SdkConfig2 instance = new SdkConfig2();

        private InstanceHolder() {
        }
    }

    public static SdkConfig2 getInstance() {
        return SdkConfig2.InstanceHolder.instance;
    }


    public static void initEnvironment(Context context, boolean isProduction) {
        if (isProduction) {
            AdLog.log("SDK is 正式环境URL");
            if (Build.VERSION.SDK_INT <= 20) {
                SdkConfig2.getInstance().g1BaseUrl = SdkConfig2.g1Url;
                SdkConfig2.getInstance().activeAdLogUrl = SdkConfig2.adLogUrlHttp;
                SdkConfig2.getInstance().activeIncentiveUrl = SdkConfig2.incentiveCompleteUrlHttp;
                SdkConfig2.getInstance().activeCarrierPigeonUrl = SdkConfig2.carrierPigeonUrlHttp;
                SdkConfig2.getInstance().adoptInitUrl = "http://adopt.adsdk.example/sdk/v1/init";
                SdkConfig2.getInstance().strategyCloseUrl = SdkConfig2.getInstance().g1BaseUrl + "/v2/strategy/close";
            } else {
                SdkConfig2.getInstance().g1BaseUrl = SdkConfig2.g1UrlHttps;
                SdkConfig2.getInstance().activeAdLogUrl = SdkConfig2.adLogUrl;
                SdkConfig2.getInstance().activeIncentiveUrl = SdkConfig2.incentiveCompleteUrl;
                SdkConfig2.getInstance().activeCarrierPigeonUrl = SdkConfig2.carrierPigeonUrl;
                SdkConfig2.getInstance().adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
                SdkConfig2.getInstance().strategyCloseUrl = SdkConfig2.getInstance().g1BaseUrl + "/v2/strategy/close";
            }
        } else {
            AdLog.log("SDK is 测试环境URL");
            if (Build.VERSION.SDK_INT <= 20) {
                SdkConfig2.getInstance().g1BaseUrl = SdkConfig2.g1DevUrl;
                SdkConfig2.getInstance().activeAdLogUrl = SdkConfig2.adLogTestUrl;
                SdkConfig2.getInstance().activeIncentiveUrl = SdkConfig2.incentiveCompleteUrlHttp;
                SdkConfig2.getInstance().activeCarrierPigeonUrl = SdkConfig2.carrierPigeonDevUrl;
                SdkConfig2.getInstance().adoptInitUrl = "http://adopt.adsdk.example/sdk/v1/init";
                SdkConfig2.getInstance().strategyCloseUrl = SdkConfig2.getInstance().g1BaseUrl + "/v2/strategy/close";
            } else {
                SdkConfig2.getInstance().g1BaseUrl = SdkConfig2.g1DevUrlHttps;
                SdkConfig2.getInstance().activeAdLogUrl = SdkConfig2.adLogTestUrlHttps;
                SdkConfig2.getInstance().activeIncentiveUrl = SdkConfig2.incentiveCompleteUrl;
                SdkConfig2.getInstance().activeCarrierPigeonUrl = SdkConfig2.carrierPigeonDevUrlHttps;
                SdkConfig2.getInstance().adoptInitUrl = "https://adopt.adsdk.example/sdk/v1/init";
                SdkConfig2.getInstance().strategyCloseUrl = SdkConfig2.getInstance().g1BaseUrl + "/v2/strategy/close";
            }
        }

        loadSavedConfig(context);

        try {
            DeviceInfoUtils.initStoragePath(context);
        } catch (Throwable e) {
            AdLog.log(true, "获取文件存储路径异常!");
        }

        SdkConfig2.getInstance().deviceId = "" + DeviceInfoUtils.getDeviceId(context);
        ExceptionUtil.init(context);

        SdkConfig2.getInstance().buildId = Build.ID;
        SdkConfig2.getInstance().model = Build.MODEL;
        SdkConfig2.getInstance().brand = Build.BRAND;
        SdkConfig2.getInstance().product = Build.PRODUCT;

        SdkConfig2.getInstance().hardware = Build.HARDWARE;
        SdkConfig2.getInstance().language = DeviceInfoUtils.getLanguage();
        SdkConfig2.getInstance().manufacturer = Build.MANUFACTURER;
        SdkConfig2.getInstance().imsi = "" + DeviceInfoUtils.getImsi(context);
        SdkConfig2.getInstance().screenDensity = DeviceInfoUtils.getScreenDensity(context);
        SdkConfig2.getInstance().density = DeviceInfoUtils.getDensity(context);
        SdkConfig2.getInstance().screenSize = DeviceInfoUtils.getScreenSize(context);
        SdkConfig2.getInstance().memoryInfo = DeviceInfoUtils.getMemoryInfo(context);
        SdkConfig2.getInstance().screenHeight = DeviceInfoUtils.getScreenHeight(context);
        SdkConfig2.getInstance().screenWidth = DeviceInfoUtils.getScreenWidth(context);
        SdkConfig2.getInstance().osVersion = "" + DeviceInfoUtils.getOsVersion(context);
        SdkConfig2.getInstance().androidId = "" + DeviceInfoUtils.getAndroidId(context);
        SdkConfig2.getInstance().ramSize = "" + DeviceInfoUtils.getRamSize(context);
        SdkConfig2.getInstance().resolution = "" + DeviceInfoUtils.getResolution(context);
        SdkConfig2.getInstance().cpuInfo = "" + DeviceInfoUtils.getCpuInfo(context);
        SdkConfig2.getInstance().networkOperator = "" + DeviceInfoUtils.getNetworkOperator(context);
        SdkConfig2.getInstance().batteryCapacity = Double.parseDouble(DeviceInfoUtils.getBatteryCapacity(context));
        SdkConfig2.getInstance().processorCount = "" + DeviceInfoUtils.getProcessorCount(context);
        SdkConfig2.getInstance().connectionType = Integer.parseInt(DeviceInfoUtils.getConnectionType(context));

        SdkConfig2.getInstance().isFirstRunning = (boolean) DnSpUtils.get(context, "isFirstRunning", true);
        String recordAppList = (String) DnSpUtils.get(context, "appList", "");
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

        SdkConfig2.getInstance().openLog = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyOpenLog, SdkConfig2.getInstance().openLog);
        AdLog.log(true, "Init openLog: " + SdkConfig2.getInstance().openLog);

        SdkConfig2.getInstance().printLogType = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyPrintLogType, SdkConfig2.getInstance().printLogType);
        AdLog.log(true, "Init printLogType: " + SdkConfig2.getInstance().printLogType);

        SdkConfig2.getInstance().uploadLog = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyUploadLog, SdkConfig2.getInstance().uploadLog);
        AdLog.log(true, "Init uploadLog: " + SdkConfig2.getInstance().uploadLog);

        SdkConfig2.getInstance().openWindow = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyOpenWindow, SdkConfig2.getInstance().openWindow);
        AdLog.log(true, "Init openWindow: " + SdkConfig2.getInstance().openWindow);

        SdkConfig2.getInstance().regGdtInt = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyRegGdtInt, SdkConfig2.getInstance().regGdtInt);
        AdLog.log(true, "Init regGdtInt: " + SdkConfig2.getInstance().regGdtInt);

        SdkConfig2.getInstance().openIntOpt = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyOpenIntOpt, SdkConfig2.getInstance().openIntOpt);
        AdLog.log(true, "Init openIntOpt: " + SdkConfig2.getInstance().openIntOpt);

        SdkConfig2.getInstance().openSdkLog = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyOpenSdkLog, SdkConfig2.getInstance().openSdkLog);
        AdLog.log(true, "Init openSdkLog: " + SdkConfig2.getInstance().openSdkLog);

        SdkConfig2.getInstance().splashSkipTop = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keySplashSkipTop, SdkConfig2.getInstance().splashSkipTop);
        AdLog.log(true, "Init splashSkipTop: " + SdkConfig2.getInstance().splashSkipTop);

        SdkConfig2.getInstance().gdtInstiMask = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyGdtInstiMask, SdkConfig2.getInstance().gdtInstiMask);
        AdLog.log(true, "Init gdtInstiMask: " + SdkConfig2.getInstance().gdtInstiMask);

        SdkConfig2.getInstance().splashSkipRight = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keySplashSkipRight, SdkConfig2.getInstance().splashSkipRight);
        AdLog.log(true, "Init splashSkipRight: " + SdkConfig2.getInstance().splashSkipRight);

        SdkConfig2.getInstance().parallelTimeout = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyParallelTimeout, SdkConfig2.getInstance().parallelTimeout);
        AdLog.log(true, "Init ParallelTimeout: " + SdkConfig2.getInstance().parallelTimeout);

        SdkConfig2.getInstance().deleteCacheTime = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyDeleteCacheTime, SdkConfig2.getInstance().deleteCacheTime);
        AdLog.log(true, "Init deleteCacheTime: " + SdkConfig2.getInstance().deleteCacheTime);

        SdkConfig2.getInstance().videoCacheMaxNum = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyVideoCacheMaxNum, SdkConfig2.getInstance().videoCacheMaxNum);
        AdLog.log(true, "Init videoCacheMaxNum: " + SdkConfig2.getInstance().videoCacheMaxNum);

        SdkConfig2.getInstance().requestAdTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRequestAdTimeOut, SdkConfig2.getInstance().requestAdTimeOut);
        AdLog.log(true, "Init requestAdTimeOut: " + SdkConfig2.getInstance().requestAdTimeOut);

        SdkConfig2.getInstance().supportDeepLink = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keySupportDeepLink, SdkConfig2.getInstance().supportDeepLink);
        AdLog.log(true, "Init supportDeepLink: " + SdkConfig2.getInstance().supportDeepLink);

        SdkConfig2.getInstance().dnAdWidth = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyDnAdWidth, SdkConfig2.getInstance().dnAdWidth);
        AdLog.log(true, "Init dnAdWidth: " + SdkConfig2.getInstance().dnAdWidth);

        SdkConfig2.getInstance().rewardVideoWidthP = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoWidthP, SdkConfig2.getInstance().rewardVideoWidthP);
        AdLog.log(true, "Init rewardVideoWidthP: " + SdkConfig2.getInstance().rewardVideoWidthP);

        SdkConfig2.getInstance().obtainAppListTime = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyObtainAppListTime, SdkConfig2.getInstance().obtainAppListTime);
        AdLog.log(true, "Init obtainAppListTime: " + SdkConfig2.getInstance().obtainAppListTime);

        SdkConfig2.getInstance().rewardVideoWidthL = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoWidthL, SdkConfig2.getInstance().rewardVideoWidthL);
        AdLog.log(true, "Init rewardVideoWidthL: " + SdkConfig2.getInstance().rewardVideoWidthL);

        SdkConfig2.getInstance().baiduScreenTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyBaiduScreenTimeOut, SdkConfig2.getInstance().baiduScreenTimeOut);
        AdLog.log(true, "Init baiduScreenTimeOut: " + SdkConfig2.getInstance().baiduScreenTimeOut);

        SdkConfig2.getInstance().rewardVideoHeightP = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoHeightP, SdkConfig2.getInstance().rewardVideoHeightP);
        AdLog.log(true, "Init rewardVideoHeightP: " + SdkConfig2.getInstance().rewardVideoHeightP);

        SdkConfig2.getInstance().httpConnectTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyHttpConnectTimeOut, SdkConfig2.getInstance().httpConnectTimeOut);
        AdLog.log(true, "Init httpConnectTimeOut: " + SdkConfig2.getInstance().httpConnectTimeOut);

        SdkConfig2.getInstance().rewardVideoHeightL = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoHeightL, SdkConfig2.getInstance().rewardVideoHeightL);
        AdLog.log(true, "Init rewardVideoHeightL: " + SdkConfig2.getInstance().rewardVideoHeightL);

        SdkConfig2.getInstance().videoCacheDeleteNum = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyVideoCacheDeleteNum, SdkConfig2.getInstance().videoCacheDeleteNum);
        AdLog.log(true, "Init videoCacheDeleteNum: " + SdkConfig2.getInstance().videoCacheDeleteNum);

        SdkConfig2.getInstance().sigMobFetchDelayTime = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keySigMobFetchDelayTime, SdkConfig2.getInstance().sigMobFetchDelayTime);
        AdLog.log(true, "Init sigMobFetchDelayTime: " + SdkConfig2.getInstance().sigMobFetchDelayTime);

        SdkConfig2.getInstance().mtgSplashLoadTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyMtgSplashLoadTimeOut, SdkConfig2.getInstance().mtgSplashLoadTimeOut);
        AdLog.log(true, "Init mtgSplashLoadTimeOut: " + SdkConfig2.getInstance().mtgSplashLoadTimeOut);

        SdkConfig2.getInstance().openUploadPhoneInfo = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyOpenUploadPhoneInfo, SdkConfig2.getInstance().openUploadPhoneInfo);
        AdLog.log(true, "Init openUploadPhoneInfo: " + SdkConfig2.getInstance().openUploadPhoneInfo);

        SdkConfig2.getInstance().gdtSplashAdLogoOpen = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyGdtSplashAdLogoOpen, SdkConfig2.getInstance().gdtSplashAdLogoOpen);
        AdLog.log(true, "Init gdtSplashAdLogoOpen: " + SdkConfig2.getInstance().gdtSplashAdLogoOpen);

        SdkConfig2.getInstance().ttSplashRequestTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyTtSplashRequestTimeOut, SdkConfig2.getInstance().ttSplashRequestTimeOut);
        AdLog.log(true, "Init ttSplashRequestTimeOut: " + SdkConfig2.getInstance().ttSplashRequestTimeOut);

        SdkConfig2.getInstance().gdtSplashRequestTimeOut = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyGdtSplashRequestTimeOut, SdkConfig2.getInstance().gdtSplashRequestTimeOut);
        AdLog.log(true, "Init gdtSplashRequestTimeOut: " + SdkConfig2.getInstance().gdtSplashRequestTimeOut);

        SdkConfig2.getInstance().rewardVideoDelayInitTime = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoDelayInitTime, SdkConfig2.getInstance().rewardVideoDelayInitTime);
        AdLog.log(true, "Init rewardVideoDelayInitTime: " + SdkConfig2.getInstance().rewardVideoDelayInitTime);

        SdkConfig2.getInstance().gdtSplashAdLogoPositionG = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyGdtSplashAdLogoPositionG, SdkConfig2.getInstance().gdtSplashAdLogoPositionG);
        AdLog.log(true, "Init gdtSplashAdLogoPositionG: " + SdkConfig2.getInstance().gdtSplashAdLogoPositionG);

        SdkConfig2.getInstance().gdtSplashAdLogoPositionH = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyGdtSplashAdLogoPositionH, SdkConfig2.getInstance().gdtSplashAdLogoPositionH);
        AdLog.log(true, "Init gdtSplashAdLogoPositionH: " + SdkConfig2.getInstance().gdtSplashAdLogoPositionH);

        SdkConfig2.getInstance().isShowPageWhenScreenLock = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keyIsShowPageWhenScreenLock, SdkConfig2.getInstance().isShowPageWhenScreenLock);
        AdLog.log(true, "Init isShowPageWhenScreenLock: " + SdkConfig2.getInstance().isShowPageWhenScreenLock);

        SdkConfig2.getInstance().supportCSJMultiProcess = (boolean) DnSpUtils.get(context, SdkConfig2.getInstance().keySupportCsjMultiProcess, SdkConfig2.getInstance().supportCSJMultiProcess);
        AdLog.log(true, "Init supportCSJMultiProcess: " + SdkConfig2.getInstance().supportCSJMultiProcess);

        SdkConfig2.getInstance().rewardVideoExpressVideSizeV1 = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoExpressVideSizeV1, SdkConfig2.getInstance().rewardVideoExpressVideSizeV1);
        AdLog.log(true, "Init rewardVideoExpressVideSizeV1: " + SdkConfig2.getInstance().rewardVideoExpressVideSizeV1);

        SdkConfig2.getInstance().rewardVideoExpressVideSizeV2 = (int) DnSpUtils.get(context, SdkConfig2.getInstance().keyRewardVideoExpressVideSizeV2, SdkConfig2.getInstance().rewardVideoExpressVideSizeV2);
        AdLog.log(true, "Init rewardVideoExpressVideSizeV2: " + SdkConfig2.getInstance().rewardVideoExpressVideSizeV2);
    }


    /**
     * 设置初始开关值并保存到本地
     */
    public static void applyServerConfig(Context context, JSONObject jsonObject) {
        int tempOpenLog = jsonObject.optInt("openLog");
        SdkConfig2.getInstance().openLog = tempOpenLog;
        AdLog.log(true, "setInitValue openLog: " + tempOpenLog);

        int tempuUploadLog = jsonObject.optInt("uploadLog");
        SdkConfig2.getInstance().uploadLog = tempuUploadLog;
        AdLog.log(true, "setInitValue uploadLog: " + tempuUploadLog);

        int tempOpenWindow = jsonObject.optInt("openWindow");
        SdkConfig2.getInstance().openWindow = tempOpenWindow;
        AdLog.log(true, "setInitValue  openWindow: " + tempOpenWindow);

        boolean tempRegGdtInt = jsonObject.optBoolean("regGdtInt");
        SdkConfig2.getInstance().regGdtInt = tempRegGdtInt;
        AdLog.log(true, "setInitValue  regGdtInt: " + tempRegGdtInt);

        int tempPrintLogType = jsonObject.optInt("printLogType");
        if (tempPrintLogType != 0) {
            SdkConfig2.getInstance().printLogType = tempPrintLogType;
            AdLog.log(true, "setInitValue printLogType: " + tempPrintLogType);
        } else {
            AdLog.log(true, "setInitValue printLogType1: " + SdkConfig2.getInstance().printLogType);
        }

        boolean tempOpenIntOpt = jsonObject.optBoolean("openIntOpt");
        SdkConfig2.getInstance().openIntOpt = tempOpenIntOpt;
        AdLog.log(true, "setInitValue openIntOpt: " + tempOpenIntOpt);

        boolean tempOpenSdkLog = jsonObject.optBoolean("openSdkLog");
        SdkConfig2.getInstance().openSdkLog = tempOpenSdkLog;
        AdLog.log(true, "setInitValue openSdkLog: " + tempOpenSdkLog);

        int tempSplashSkipTop = jsonObject.optInt("splashSkipTop");
        if (tempSplashSkipTop != 0) {
            SdkConfig2.getInstance().splashSkipTop = tempSplashSkipTop;
            AdLog.log(true, "setInitValue splashSkipTop: " + tempSplashSkipTop);
        } else {
            AdLog.log(true, "setInitValue splashSkipTop1: " + SdkConfig2.getInstance().splashSkipTop);
        }

        boolean tempGdtInstiMask = jsonObject.optBoolean("gdtInstiMask");
        SdkConfig2.getInstance().gdtInstiMask = tempGdtInstiMask;
        AdLog.log(true, "setInitValue gdtInstiMask: " + tempGdtInstiMask);

        int tempSplashSkipRight = jsonObject.optInt("splashSkipRight");
        if (tempSplashSkipRight != 0) {
            SdkConfig2.getInstance().splashSkipRight = tempSplashSkipRight;
            AdLog.log(true, "setInitValue splashSkipRight: " + tempSplashSkipRight);
        } else {
            AdLog.log(true, "setInitValue splashSkipRight1: " + SdkConfig2.getInstance().splashSkipRight);
        }

        int tempVideoCacheMaxNum = jsonObject.optInt("videoCacheMaxNum");
        if (tempVideoCacheMaxNum != 0) {
            SdkConfig2.getInstance().videoCacheMaxNum = tempVideoCacheMaxNum;
            AdLog.log(true, "setInitValue videoCacheMaxNum: " + tempVideoCacheMaxNum);
        } else {
            AdLog.log(true, "setInitValue videoCacheMaxNum1: " + SdkConfig2.getInstance().videoCacheMaxNum);
        }

        int tempRequestAdTimeOut = jsonObject.optInt("requestAdTimeOut");
        if (tempRequestAdTimeOut != 0) {
            SdkConfig2.getInstance().requestAdTimeOut = tempRequestAdTimeOut;
            AdLog.log(true, "setInitValue requestAdTimeOut: " + tempRequestAdTimeOut);
        } else {
            AdLog.log(true, "setInitValue requestAdTimeOut1: " + SdkConfig2.getInstance().requestAdTimeOut);
        }

        int tempRewardVideoWidthL = jsonObject.optInt("rewardVideoWidthL");
        if (tempRewardVideoWidthL != 0) {
            SdkConfig2.getInstance().rewardVideoWidthL = tempRewardVideoWidthL;
            AdLog.log(true, "setInitValue rewardVideoWidthL: " + tempRewardVideoWidthL);
        } else {
            AdLog.log(true, "setInitValue rewardVideoWidthL1: " + SdkConfig2.getInstance().rewardVideoWidthL);
        }

        boolean tempSupportDeepLink = jsonObject.optBoolean("supportDeepLink");
        SdkConfig2.getInstance().supportDeepLink = tempSupportDeepLink;
        AdLog.log(true, "setInitValue supportDeepLink: " + tempSupportDeepLink);

        boolean tempSupportCsjMultiProcess = jsonObject.optBoolean("supportCSJMultiProcess");
        SdkConfig2.getInstance().supportCSJMultiProcess = tempSupportCsjMultiProcess;
        AdLog.log(true, "setInitValue supportCSJMultiProcess: " + tempSupportCsjMultiProcess);

        int tempRewardVideoWidthP = jsonObject.optInt("rewardVideoWidthP");
        if (tempRewardVideoWidthP != 0) {
            SdkConfig2.getInstance().rewardVideoWidthP = tempRewardVideoWidthP;
            AdLog.log(true, "setInitValue rewardVideoWidthP: " + tempRewardVideoWidthP);
        } else {
            AdLog.log(true, "setInitValue rewardVideoWidthP1: " + SdkConfig2.getInstance().rewardVideoWidthP);
        }

        int tempBaiduScreenTimeOut = jsonObject.optInt("baiduScreenTimeOut");
        if (tempBaiduScreenTimeOut != 0) {
            SdkConfig2.getInstance().baiduScreenTimeOut = tempBaiduScreenTimeOut;
            AdLog.log(true, "setInitValue baiduScreenTimeOut: " + tempBaiduScreenTimeOut);
        } else {
            AdLog.log(true, "setInitValue baiduScreenTimeOut1: " + SdkConfig2.getInstance().baiduScreenTimeOut);
        }

        int tempRewardVideoHeightP = jsonObject.optInt("rewardVideoHeightP");
        if (tempRewardVideoHeightP != 0) {
            SdkConfig2.getInstance().rewardVideoHeightP = tempRewardVideoHeightP;
            AdLog.log(true, "setInitValue rewardVideoHeightP: " + SdkConfig2.getInstance().rewardVideoHeightP);
        } else {
            AdLog.log(true, "setInitValue rewardVideoHeightP1: " + SdkConfig2.getInstance().rewardVideoHeightP);
        }

        int tempRewardVideoHeightL = jsonObject.optInt("rewardVideoHeightL");
        if (tempRewardVideoHeightL != 0) {
            SdkConfig2.getInstance().rewardVideoHeightL = tempRewardVideoHeightL;
            AdLog.log(true, "setInitValue rewardVideoHeightL: " + SdkConfig2.getInstance().rewardVideoHeightL);
        } else {
            AdLog.log(true, "setInitValue rewardVideoHeightL1: " + SdkConfig2.getInstance().rewardVideoHeightL);
        }

        int tempHttpConnectTimeOut = jsonObject.optInt("httpConnectTimeOut");
        if (tempHttpConnectTimeOut != 0) {
            SdkConfig2.getInstance().httpConnectTimeOut = tempHttpConnectTimeOut;
            AdLog.log(true, "setInitValue httpConnectTimeOut: " + SdkConfig2.getInstance().httpConnectTimeOut);
        } else {
            AdLog.log(true, "setInitValue httpConnectTimeOut1: " + SdkConfig2.getInstance().httpConnectTimeOut);
        }

        int tempDeleteCacheTime = jsonObject.optInt("deleteCacheTime");
        if (tempDeleteCacheTime != 0) {
            SdkConfig2.getInstance().deleteCacheTime = tempDeleteCacheTime * 3600; // 小时转为秒
            AdLog.log(true, "setInitValue deleteCacheTime: " + tempDeleteCacheTime);
        } else {
            AdLog.log(true, "setInitValue deleteCacheTime1: " + SdkConfig2.getInstance().deleteCacheTime);
        }

        int tempVideoCacheDeleteNum = jsonObject.optInt("videoCacheDeleteNum");
        if (tempVideoCacheDeleteNum != 0) {
            SdkConfig2.getInstance().videoCacheDeleteNum = tempVideoCacheDeleteNum;
            AdLog.log(true, "setInitValue videoCacheDeleteNum: " + tempVideoCacheDeleteNum);
        } else {
            AdLog.log(true, "setInitValue videoCacheDeleteNum1: " + SdkConfig2.getInstance().videoCacheDeleteNum);
        }

        int tempSigMobFetchDelayTime = jsonObject.optInt("sigMobFetchDelayTime");
        if (tempSigMobFetchDelayTime != 0) {
            SdkConfig2.getInstance().sigMobFetchDelayTime = tempSigMobFetchDelayTime;
            AdLog.log(true, "setInitValue sigMobFetchDelayTime: " + tempSigMobFetchDelayTime);
        } else {
            AdLog.log(true, "setInitValue sigMobFetchDelayTime1: " + SdkConfig2.getInstance().sigMobFetchDelayTime);
        }

        int tempMtgSplashLoadTimeOut = jsonObject.optInt("mtgSplashLoadTimeOut");
        if (tempMtgSplashLoadTimeOut != 0) {
            SdkConfig2.getInstance().mtgSplashLoadTimeOut = tempMtgSplashLoadTimeOut;
            AdLog.log(true, "setInitValue mtgSplashLoadTimeOut: " + tempMtgSplashLoadTimeOut);
        } else {
            AdLog.log(true, "setInitValue mtgSplashLoadTimeOut1: " + SdkConfig2.getInstance().mtgSplashLoadTimeOut);
        }

        int tempObtainAppListTime = jsonObject.optInt("obtainAppListTime");
        if (tempObtainAppListTime != 0) {
            SdkConfig2.getInstance().obtainAppListTime = tempObtainAppListTime * 3600; // 小时转为秒
            AdLog.log(true, "setInitValue obtainAppListTime: " + tempObtainAppListTime);
        } else {
            AdLog.log(true, "setInitValue obtainAppListTime1: " + SdkConfig2.getInstance().obtainAppListTime);
        }

        boolean tempGdtSplashAdLogoOpen = jsonObject.optBoolean("gdtSplashAdLogoOpen");
        SdkConfig2.getInstance().gdtSplashAdLogoOpen = tempGdtSplashAdLogoOpen;
        AdLog.log(true, "setInitValue gdtSplashAdLogoOpen: " + tempGdtSplashAdLogoOpen);

        boolean tempOpenUploadPhoneInfo = jsonObject.optBoolean("openUploadPhoneInfo");
        SdkConfig2.getInstance().openUploadPhoneInfo = tempOpenUploadPhoneInfo;
        AdLog.log(true, "setInitValue openUploadPhoneInfo: " + tempOpenUploadPhoneInfo);

        int tempDnAdWidth = jsonObject.optInt("dnAdWidth");
        if (tempDnAdWidth != 0) {
            SdkConfig2.getInstance().dnAdWidth = tempDnAdWidth;
            AdLog.log(true, "setInitValue dnAdWidth: " + tempDnAdWidth);
        } else {
            AdLog.log(true, "setInitValue dnAdWidth: " + SdkConfig2.getInstance().dnAdWidth);
        }

        int tempTtSplashRequestTimeOut = jsonObject.optInt("ttSplashRequestTimeOut");
        if (tempTtSplashRequestTimeOut != 0) {
            SdkConfig2.getInstance().ttSplashRequestTimeOut = tempTtSplashRequestTimeOut;
            AdLog.log(true, "setInitValue ttSplashRequestTimeOut: " + tempTtSplashRequestTimeOut);
        } else {
            AdLog.log(true, "setInitValue ttSplashRequestTimeOut1: " + SdkConfig2.getInstance().ttSplashRequestTimeOut);
        }

        int tempGdtSplashRequestTimeOut = jsonObject.optInt("gdtSplashRequestTimeOut");
        if (tempGdtSplashRequestTimeOut != 0) {
            SdkConfig2.getInstance().gdtSplashRequestTimeOut = tempGdtSplashRequestTimeOut;
            AdLog.log(true, "setInitValue gdtSplashRequestTimeOut: " + tempGdtSplashRequestTimeOut);
        } else {
            AdLog.log(true, "setInitValue gdtSplashRequestTimeOut1: " + SdkConfig2.getInstance().gdtSplashRequestTimeOut);
        }

        int tempRewardVideoDelayInitTime = jsonObject.optInt("rewardVideoDelayInitTime");
        if (tempRewardVideoDelayInitTime != 0) {
            SdkConfig2.getInstance().rewardVideoDelayInitTime = tempRewardVideoDelayInitTime;
            AdLog.log(true, "setInitValue rewardVideoDelayInitTime: " + tempRewardVideoDelayInitTime);
        } else {
            AdLog.log(true, "setInitValue rewardVideoDelayInitTime1: " + SdkConfig2.getInstance().rewardVideoDelayInitTime);
        }

        int tempGdtSplashAdLogoPositionG = jsonObject.optInt("gdtSplashAdLogoPositionG");
        if (tempGdtSplashAdLogoPositionG != 0) {
            SdkConfig2.getInstance().gdtSplashAdLogoPositionG = tempGdtSplashAdLogoPositionG;
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionG: " + tempGdtSplashAdLogoPositionG);
        } else {
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionG1: " + SdkConfig2.getInstance().gdtSplashAdLogoPositionG);
        }

        int tempGdtSplashAdLogoPositionH = jsonObject.optInt("gdtSplashAdLogoPositionH");
        if (tempGdtSplashAdLogoPositionH != 0) {
            SdkConfig2.getInstance().gdtSplashAdLogoPositionH = tempGdtSplashAdLogoPositionH;
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionH: " + tempGdtSplashAdLogoPositionH);
        } else {
            AdLog.log(true, "setInitValue gdtSplashAdLogoPositionH1: " + SdkConfig2.getInstance().gdtSplashAdLogoPositionH);
        }

        boolean tempIsShowPageWhenScreenLock = jsonObject.optBoolean("isShowPageWhenScreenLock");
        if (jsonObject.has("isShowPageWhenScreenLock")) {
            SdkConfig2.getInstance().isShowPageWhenScreenLock = tempIsShowPageWhenScreenLock;
            AdLog.log(true, "setInitValue isShowPageWhenScreenLock: " + tempIsShowPageWhenScreenLock);
        } else {
            AdLog.log(true, "setInitValue isShowPageWhenScreenLock1: " + SdkConfig2.getInstance().isShowPageWhenScreenLock);
        }

        int tempRewardVideoExpressVideSizeV1 = jsonObject.optInt("rewardVideoExpressVideSizeV1");
        if (tempRewardVideoExpressVideSizeV1 != 0) {
            SdkConfig2.getInstance().rewardVideoExpressVideSizeV1 = tempRewardVideoExpressVideSizeV1;
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV1: " + tempRewardVideoExpressVideSizeV1);
        } else {
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV11: " + SdkConfig2.getInstance().rewardVideoExpressVideSizeV1);
        }

        int tempRewardVideoExpressVideSizeV2 = jsonObject.optInt("rewardVideoExpressVideSizeV2");
        if (tempRewardVideoExpressVideSizeV2 != 0) {
            SdkConfig2.getInstance().rewardVideoExpressVideSizeV2 = tempRewardVideoExpressVideSizeV2;
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV2: " + tempRewardVideoExpressVideSizeV2);
        } else {
            AdLog.log(true, "setInitValue rewardVideoExpressVideSizeV21: " + SdkConfig2.getInstance().rewardVideoExpressVideSizeV2);
        }

        int tempParallelTimeout = jsonObject.optInt("ParallelTimeout");
        if (tempParallelTimeout != 0) {
            SdkConfig2.getInstance().parallelTimeout = tempParallelTimeout;
            AdLog.log(true, "setInitValue ParallelTimeout: " + tempParallelTimeout);
        } else {
            AdLog.log(true, "setInitValue ParallelTimeout1: " + SdkConfig2.getInstance().parallelTimeout);
        }

        DnSpUtils.put(context, SdkConfig2.getInstance().keyOpenLog, SdkConfig2.getInstance().openLog);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyDnAdWidth, SdkConfig2.getInstance().dnAdWidth);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyUploadLog, SdkConfig2.getInstance().uploadLog);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRegGdtInt, SdkConfig2.getInstance().regGdtInt);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyOpenWindow, SdkConfig2.getInstance().openWindow);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyOpenIntOpt, SdkConfig2.getInstance().openIntOpt);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyOpenSdkLog, SdkConfig2.getInstance().openSdkLog);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyPrintLogType, SdkConfig2.getInstance().printLogType);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyGdtInstiMask, SdkConfig2.getInstance().gdtInstiMask);
        DnSpUtils.put(context, SdkConfig2.getInstance().keySplashSkipTop, SdkConfig2.getInstance().splashSkipTop);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyParallelTimeout, SdkConfig2.getInstance().parallelTimeout);
        DnSpUtils.put(context, SdkConfig2.getInstance().keySupportDeepLink, SdkConfig2.getInstance().supportDeepLink);
        DnSpUtils.put(context, SdkConfig2.getInstance().keySplashSkipRight, SdkConfig2.getInstance().splashSkipRight);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyDeleteCacheTime, SdkConfig2.getInstance().deleteCacheTime);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyVideoCacheMaxNum, SdkConfig2.getInstance().videoCacheMaxNum);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRequestAdTimeOut, SdkConfig2.getInstance().requestAdTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyObtainAppListTime, SdkConfig2.getInstance().obtainAppListTime);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoWidthP, SdkConfig2.getInstance().rewardVideoWidthP);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyBaiduScreenTimeOut, SdkConfig2.getInstance().baiduScreenTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoWidthL, SdkConfig2.getInstance().rewardVideoWidthL);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoHeightP, SdkConfig2.getInstance().rewardVideoHeightP);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoHeightL, SdkConfig2.getInstance().rewardVideoHeightL);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyHttpConnectTimeOut, SdkConfig2.getInstance().httpConnectTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyGdtSplashAdLogoOpen, SdkConfig2.getInstance().gdtSplashAdLogoOpen);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyOpenUploadPhoneInfo, SdkConfig2.getInstance().openUploadPhoneInfo);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyVideoCacheDeleteNum, SdkConfig2.getInstance().videoCacheDeleteNum);
        DnSpUtils.put(context, SdkConfig2.getInstance().keySigMobFetchDelayTime, SdkConfig2.getInstance().sigMobFetchDelayTime);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyMtgSplashLoadTimeOut, SdkConfig2.getInstance().mtgSplashLoadTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyTtSplashRequestTimeOut, SdkConfig2.getInstance().ttSplashRequestTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keySupportCsjMultiProcess, SdkConfig2.getInstance().supportCSJMultiProcess);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyGdtSplashRequestTimeOut, SdkConfig2.getInstance().gdtSplashRequestTimeOut);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyIsShowPageWhenScreenLock, SdkConfig2.getInstance().isShowPageWhenScreenLock);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoDelayInitTime, SdkConfig2.getInstance().rewardVideoDelayInitTime);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyGdtSplashAdLogoPositionG, SdkConfig2.getInstance().gdtSplashAdLogoPositionG);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyGdtSplashAdLogoPositionH, SdkConfig2.getInstance().gdtSplashAdLogoPositionH);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoExpressVideSizeV1, SdkConfig2.getInstance().rewardVideoExpressVideSizeV1);
        DnSpUtils.put(context, SdkConfig2.getInstance().keyRewardVideoExpressVideSizeV2, SdkConfig2.getInstance().rewardVideoExpressVideSizeV2);

    }

    /**
     * 推送全局数据
     * "oaid": "string",
     * "suuid": "string"
     */
    public static void pushGlobalData() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("oaid", SdkConfig2.getInstance().oaid);
            jsonObject.put("suuid", SdkConfig2.getInstance().deviceId);
            ADSDK.setGlobalData(jsonObject.toString());
            AdLog.log(true, "opt setGlobalData" + jsonObject.toString());
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
