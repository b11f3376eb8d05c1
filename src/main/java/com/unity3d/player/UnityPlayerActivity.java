package com.unity3d.player;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Process;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.unity3d.player.util.SettingSp;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAd;
import com.vivo.mobilead.unified.interstitial.UnifiedVivoInterstitialAdListener;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAd;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoUnionSDK;

/**
 * Hosts the Unity player and drives vivo account login, a refreshing banner, two kinds of
 * interstitial ad and rewarded video ads.
 */
public class UnityPlayerActivity extends Activity implements IUnityPlayerLifecycleEvents
{
	public static String QuDao = "Vivo";
    public static  String Umkey = "YOUR_UMENG_APP_KEY";

    private static final String TAG = "InterstitialActivity";
    protected UnityPlayer mUnityPlayer;
    protected String updateUnityCommandLineArguments(String cmdLine)
    {
        return cmdLine;
    }
    public UnityPlayerActivity act;
    public String Vindex = "";
    
    @Override
	protected void onCreate(Bundle savedInstanceState)
	{
		// requestWindowFeature has to run before any content view is set, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);

        // The "unity" extra is passed through the overridable hook and written back to the intent
        // before the player is built, so the player reads the updated value.
        String cmdLine = updateUnityCommandLineArguments(getIntent().getStringExtra("unity"));
        getIntent().putExtra("unity", cmdLine);

        mUnityPlayer = new UnityPlayer(this, this);
        setContentView(mUnityPlayer);
        mUnityPlayer.requestFocus();
        // act is used by the analytics init, the ad entry points and the rewarded ad listener, so
        // it has to be set before any of them run.
        act = this;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        // Analytics setup runs 3000 ms after creation, not during onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                UMConfigure.init(act, Umkey, QuDao, UMConfigure.DEVICE_TYPE_PHONE, null);
                MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);

                UMConfigure.setProcessEvent(true);
            }
        }, 3000);
        vivoLogin();
        ShowBanner();
        // Shows the first banner right away; dingbanner then replaces it every 30 s.
        dingbanner();
    }
    /**
     * Each run schedules the next one, so one call starts a repeating 30000 ms cycle that rebuilds
     * the banner. The cycle stops when the activity is destroyed.
     */
    private final Handler bannerHandler = new Handler();
    public void dingbanner(){
        bannerHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                ShowBanner();
                dingbanner();
            }
        }, 30000);
    }
    public void vivoLogin(){
        VivoUnionSDK.registerAccountCallback(this, new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String userName, String openId, String authToken) {
                Log.e("zzz","登录成功");

            }

            @Override
            public void onVivoAccountLogout(int code) {

            }

            @Override
            public void onVivoAccountLoginCancel() {

            }
        });
        VivoUnionSDK.login(this);
    }

    /**
     * May be called from any thread. The ad work is posted to the UI thread.
     */
    public void ShowCpAd(){
		Log.e("zzz","ShowCpAd");
		act.runOnUiThread(new Runnable() {
            @Override
			public void run() {
                ShowChaPing();
			}
		});
	}
    public void ShowCpVideoAd(){
        Log.e("zzz","ShowCpVideoAd");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShowChapingVideoAd();
            }
        });
    }
    /**
     * Vindex is stored before the ad loads and is sent back unchanged when the video completes. A
     * second call before completion overwrites it, so only the latest index is reported.
     */
    public void ShowRewarded(String index){
        Log.e("zzz","ShowRewarded---===="+index);
        this.Vindex = index;
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showVideo();
            }
        });
    }
    private VivoBannerAd  vivoBannerAd;

    /**
     * Each call empties and removes the previous container, destroys the previous banner ad and
     * attaches a fresh LinearLayout to the content view. The height of 120 is in pixels.
     */
    public void ShowBanner(){
        if (bannerAdLayout != null) {
            bannerAdLayout.removeAllViews();
            ((ViewGroup) bannerAdLayout.getParent()).removeView(bannerAdLayout);
        }

        BannerAdParams.Builder builder = new BannerAdParams.Builder("YOUR_BANNER_POSITION_ID");
        builder.setRefreshIntervalSeconds(refreshInterval); // 设置banner广告轮播时间
        builder.setBackUrlInfo(new BackUrlInfo("", "我是Banner的 btn_Name"));
        // The shared adParams field is overwritten on every call.
        adParams = builder.build();

        if (vivoBannerAd != null) {
            vivoBannerAd.destroy();
        }
        bannerAdLayout = new LinearLayout(this.act);
        bannerAdLayout.setOrientation(LinearLayout.HORIZONTAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 120);
        layoutParams.gravity = Gravity.BOTTOM| Gravity.CENTER;
        this.act.addContentView(bannerAdLayout, layoutParams);
        // Kept hidden until onAdReady, so an empty strip does not sit over the game while the ad
        // loads.
        bannerAdLayout.setVisibility(View.GONE);
        vivoBannerAd = new VivoBannerAd(this, adParams, new IAdListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
            }

            @Override
            public void onAdReady() {
                bannerAdLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClick() {
                // 广告被点击时回调
            }

            @Override
            public void onAdClosed() {
            }
        });

        View view = vivoBannerAd.getAdView();
        // getAdView can give null. The view is attached only when one is returned.
        if (view != null) {
            bannerAdLayout.addView(view);
        }
    }
    private VivoInterstitialAd mVivoInterstitialAd;
    /**
     * Builds a new interstitial on every call and shows it as soon as it is ready. The listener
     * reads the field, so a newer call replaces the ad that a pending onAdReady will show.
     */
    public void ShowChaPing(){
        String interstitialPositionId = SettingSp.getInstance().getStringValue( "interstitial_position_id", "YOUR_INTERSTITIAL_POSITION_ID");
        InterstitialAdParams.Builder builder = new InterstitialAdParams.Builder(interstitialPositionId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        mVivoInterstitialAd = new VivoInterstitialAd(this, builder.build(), new IAdListener() {
            @Override
            public void onAdReady() {
                Log.i(TAG, "onAdReady");
                if (mVivoInterstitialAd != null) {
                    mVivoInterstitialAd.showAd();
                }
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow" + "广告展示成功");
            }

            @Override
            public void onAdFailed(com.vivo.mobilead.model.VivoAdError vivoAdError) {
                Log.e(TAG, "reason: " + vivoAdError);
            }

            @Override
            public void onAdClick() {
                Log.e(TAG, "onAdClick");
            }

            @Override
            public void onAdClosed() {
                Log.e(TAG, "onAdClosed");
            }
        });
        mVivoInterstitialAd.load();
    }
    /**
     * Builds and loads a new rewarded ad on every call. It is shown from onAdReady.
     */
    public void showVideo(){
        String positionId = SettingSp.getInstance().getStringValue("video_position_id", "YOUR_VIDEO_POSITION_ID");
        AdParams.Builder builder = new AdParams.Builder(positionId);
        vivoRewardVideoAd = new UnifiedVivoRewardVideoAd(this, builder.build(), rewardAdListener);
        vivoRewardVideoAd.setMediaListener(mediaRewardListener);
        vivoRewardVideoAd.loadAd();

    }
    public UnifiedVivoRewardVideoAd vivoRewardVideoAd;
    private UnifiedVivoRewardVideoAdListener rewardAdListener = new UnifiedVivoRewardVideoAdListener() {
        @Override
        public void onAdReady() {
            /**当视频广告物料加载完成时可以调用showAd */
            Log.e(TAG, "onAdReady 广告加载成功");
            if (vivoRewardVideoAd != null) {
                vivoRewardVideoAd.showAd(act);
            }
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed:广告加载失败" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick 广告被点击");
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow 广告展示成功");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose 广告被关闭");
        }

        @Override
        public void onRewardVerify() {
        }
    };
    private MediaListener mediaRewardListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.e(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.e(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {
            Log.e(TAG, "onVideoError:" + vivoAdError.toString());
        }

        @Override
        public void onVideoCompletion() {
            Log.e(TAG, "onVideoCompletion");
            // The reward is reported to Unity only when the video completes, not from
            // onRewardVerify. The message goes to the "ADS" object with Vindex as its argument.
            UnityPlayer.UnitySendMessage("ADS", "ShowRewarded_CallBack", Vindex);
        }
    };

    private BannerAdParams adParams;
    private LinearLayout bannerAdLayout;
    private int refreshInterval = SettingSp.getInstance().getInt("banner_ad_time", 15);
    private void ShowChapingVideoAd() {
        AdParams.Builder builder = new AdParams.Builder(videoPosId);
        builder.setBackUrlInfo(new BackUrlInfo("vivobrowser://browser.vivo.com", "testabcdteststststststtsst"));
        // This ad is requested in portrait orientation.
        builder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        videoAdParams = builder.build();
        loadVideoAd();
    }

    private void loadVideoAd() {
        vivoInterstitialAd = new UnifiedVivoInterstitialAd(UnityPlayerActivity.this, videoAdParams, adListener);
        // 视频资源的播放状态监听
        vivoInterstitialAd.setMediaListener(mediaListener);
        // 调用load方法进行广告拉取
        vivoInterstitialAd.loadVideoAd();
    }

    /**
     * Read once when the activity instance is built. A setting stored later is not seen until a
     * new instance is created.
     */
    private String videoPosId = SettingSp.getInstance().getStringValue("interstitial_video_position_id", "YOUR_INTERSTITIAL_VIDEO_POSITION_ID");
    private UnifiedVivoInterstitialAd vivoInterstitialAd;
    private AdParams videoAdParams;
    private UnifiedVivoInterstitialAdListener adListener = new UnifiedVivoInterstitialAdListener() {
        @Override
        public void onAdReady(boolean isVideo) {
            Log.d(TAG, "onAdReady");
            if (vivoInterstitialAd != null) {
                vivoInterstitialAd.showVideoAd(UnityPlayerActivity.this);
            }
        }

        @Override
        public void onAdShow() {
            Log.e(TAG, "onAdShow");
        }

        @Override
        public void onAdFailed(VivoAdError vivoAdError) {
            Log.e(TAG, "onAdFailed:" + vivoAdError.toString());
        }

        @Override
        public void onAdClick() {
            Log.e(TAG, "onAdClick");
        }

        @Override
        public void onAdClose() {
            Log.e(TAG, "onAdClose");
        }
    };

    private MediaListener mediaListener = new MediaListener() {
        @Override
        public void onVideoStart() {
            Log.e(TAG, "onVideoStart");
        }

        @Override
        public void onVideoPause() {
            Log.i(TAG, "onVideoPause....");
        }

        @Override
        public void onVideoPlay() {
            Log.i(TAG, "onVideoPlay....");
        }

        @Override
        public void onVideoCached() {

        }

        @Override
        public void onVideoError(VivoAdError vivoAdError) {

        }

        @Override
        public void onVideoCompletion() {
            Log.i(TAG, "onVideoCompletion");

        }
    };

    @Override public void onUnityPlayerUnloaded() {
        // The task is sent to the back instead of the activity being finished.
        moveTaskToBack(true);
    }

    @Override public void onUnityPlayerQuitted() {
        // Quitting ends the whole process, not just this activity.
        Process.killProcess(Process.myPid());
    }

    @Override
    protected void onNewIntent(Intent intent)
    {
        // To support deep linking, we need to make sure that the client can get access to
        // the last sent intent. The clients access this through a JNI api that allows them
        // to get the intent set on launch. To update that after launch we have to manually
        // replace the intent with the one caught here.
        setIntent(intent);
        mUnityPlayer.newIntent(intent);
    }

    // Quit Unity
	@Override protected void onDestroy ()
    {
		// The player is torn down before the Activity's own onDestroy.
		mUnityPlayer.destroy();
        bannerHandler.removeCallbacksAndMessages(null);
        vivoBannerAd.destroy();
        super.onDestroy();
    }

	// Pause Unity
    @Override protected void onPause()
    {
        super.onPause();
        mUnityPlayer.pause();
        MobclickAgent.onPause(this);
    }

	// Resume Unity
    @Override protected void onResume()
    {
        super.onResume();
        mUnityPlayer.resume();
        MobclickAgent.onResume(this);
    }

	@Override public void onLowMemory()
	{
		super.onLowMemory();
		mUnityPlayer.lowMemory();
	}

    @Override public void onTrimMemory(int level)
    {
        super.onTrimMemory(level);
        // Only the running-critical trim level is forwarded. Lighter levels are ignored.
        if (level == TRIM_MEMORY_RUNNING_CRITICAL)
        {
            mUnityPlayer.lowMemory();
        }
    }

    @Override public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
        // Pass any configuration change to the application
        mUnityPlayer.configurationChanged(newConfig);
    }

    @Override public void onWindowFocusChanged(boolean hasFocus)
    {
        super.onWindowFocusChanged(hasFocus);
        // Pass any events to the player application
        mUnityPlayer.windowFocusChanged(hasFocus);
    }

    @Override public boolean dispatchKeyEvent(KeyEvent event)
    {
        // ACTION_MULTIPLE key events go straight to Unity. All others take normal dispatch and
        // reach onKeyDown or onKeyUp.
        if (event.getAction() == KeyEvent.ACTION_MULTIPLE)
            return mUnityPlayer.injectEvent(event);
        return super.dispatchKeyEvent(event);
    }

    @Override public boolean onKeyUp(int keyCode, KeyEvent event)
    {
        // Every key-up event is passed to Unity, the back key included.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Back opens the vivo exit dialog and consumes the key. The activity finishes only if the
        // user confirms.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VivoUnionSDK.exit(this,new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                    //游戏取消退出，结束退出界面
                }

                public void onExitConfirm() {
                    //游戏确认退出
                    finish();
                }
            });
            return true;
        }
        // Key-down events other than back are passed to Unity.
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onTouchEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }

    @Override public boolean onGenericMotionEvent(MotionEvent event)
    {
        return mUnityPlayer.injectEvent(event);
    }
}
