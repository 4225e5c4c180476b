/*
 * Start screen that checks permissions before showing the cover. onCreate picks a system family
 * through RomUtils; if the app's permission is missing, it opens that system's permission screen,
 * posts a delayed code and finishes. Otherwise it may make a one-time detour through a
 * notification or protect settings screen. Only after that does it show the cover layout, start
 * the data setup thread and schedule message 1. splashPending links onCreate and onResume: it
 * stays true when onCreate returns early, which lets onResume show the cover when the user comes
 * back.
 */
package com.calbevex.easytouch.ui350;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import com.calbevex.assistivetouch.device.DeviceSettings;
import com.calbevex.assistivetouch.helper.RomUtils;
import com.calbevex.easytouch.EasyTouchService;
import com.calbevex.simpletools.common.util.ExitManager;
import com.calbevex.assistivetouch.R;

public class MainSplashActivity extends com.calbevex.simpletools.common.BaseServiceActivity {

	private static final String TAG=MainSplashActivity.class.getSimpleName();

	boolean navigated=false;
	/**
	 * Cleared only at the normal end of onCreate; it stays true after an early detour return, and
	 * onResume requires it to be true.
	 */
	private boolean splashPending=true;
	/**
	 * Receives every code this activity posts: 1 from initVersionSettings, 9 through 13 from the
	 * permission branches, and 101 or 102 from the detours.
	 */
	Handler handler=new MainSplashHandler(this);
	private View splashView;
	/**
	 * Schedules message 1 for two seconds later, then makes a one-off preference change. When
	 * hide_when_screen_off is on and the stored previous version is "2.0.0" (package names
	 * containing "quicktouch") or "4.0.0" (any other package), the preference is written back to
	 * false. Because "1.0.0" is passed as the fallback, an unset version never matches.
	 */
	private void initVersionSettings(){
		this.handler.sendEmptyMessageDelayed(1, 2000);
		com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
		boolean hideWhenScreenOff=com.calbevex.assistivetouch.device.DeviceSettings.isHideWhenScreenOff();
		String packageName=this.getApplication().getPackageName();// 在Manifest文本中的名称

		String preVersion=com.calbevex.simpletools.common.pref.PrefHelper.getString("preVersionName", "1.0.0");
		if(packageName.contains("quicktouch")){
			if(hideWhenScreenOff && "2.0.0".equals(preVersion)){
				com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
				com.calbevex.simpletools.common.pref.PrefHelper.putBoolean("hide_when_screen_off", false);
			}

		}else{
			if(hideWhenScreenOff && "4.0.0".equals(preVersion)){
				com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
				com.calbevex.simpletools.common.pref.PrefHelper.putBoolean("hide_when_screen_off", false);
			}
		}
	}

	static boolean setNavigated(MainSplashActivity activity){
		activity.navigated=true;
		return true;
	}

	// Message 1 found the app database built: the guide or the main screen follows.
	final void onInitDataReady(){
		showGuideOrStartClient(this);
	}

	// Message 1 came before the database was built: MainSplashInitRunnable sends it again once done.
	final void onInitDataMissing(){
		setNavigated(this);
	}

	/**
	 * Starts the client screen in a new task but does not finish this activity;
	 * showGuideOrStartClient finishes it right after.
	 */
	final void startClientMain(){
		Intent intent=new Intent(getApplicationContext(),ClientMainActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		startActivity(intent);
	}

	// 未显示过引导页时先显示引导页，否则直接进入主界面
	static void showGuideOrStartClient(MainSplashActivity activity){
		com.calbevex.assistivetouch.device.DeviceSettings.getInstance();
		if(!com.calbevex.assistivetouch.device.DeviceSettings.isGuideShown(activity)){
			MainSplashCallback callback=new MainSplashCallback(activity);
			// On the guide path this activity is moved to the back rather than finished, and the
			// callback given to BootGuideView holds a reference to it.
			activity.moveTaskToBack(true);
			BootGuideView.show(activity.getApplicationContext(), callback);
		}else{
			activity.startClientMain();
			activity.finish();
		}
	}
	
	/**
	 * Tests the setup flag on every call, so a thread starts whenever the flag is still unset.
	 */
	private void startBackgroundTask(){
		if(!com.calbevex.assistivetouch.device.DeviceSettings.isInitDataDone(getApplicationContext())){
			Thread t=new Thread(new MainSplashInitRunnable(this));
			t.start();
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		// Zero transition resources turn off the exit animation; onCreate and onDestroy make the
		// same call.
		overridePendingTransition(0, 0);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		overridePendingTransition(0, 0);

        String emuiVersion= RomUtils.getEmuiVersion();
        boolean isEmui3_x=false;
        if (!TextUtils.isEmpty(emuiVersion) && emuiVersion.startsWith("EmotionUI_")) {
            // The test is a plain character-by-character string comparison: "EmotionUI_3.1" sorts
            // after "EmotionUI_3.0" and sets the flag, while "EmotionUI_2.3" sorts before it and
            // leaves the flag false.
            if ("EmotionUI_3.0".compareTo(emuiVersion) <= 0)
                isEmui3_x = true;
        }

        if (emuiVersion != null && (isEmui3_x || "EMUI2.3".equalsIgnoreCase(emuiVersion))) {
            //华为
            boolean granted=RomUtils.isPermissionGranted(getApplicationContext());
            // Without the permission, a system-manager screen is opened that depends on the
            // version string. Code 10 is posted after 600 ms for exactly "EmotionUI_3.0", and code
            // 11 for later 3.x strings and for "EMUI2.3". The activity then finishes before any
            // layout is set.
            if(!granted ){
                if(isEmui3_x){
                    //emui3.0 以上
                    if(emuiVersion.equalsIgnoreCase("EmotionUI_3.0")){
                        try{
                            Intent intent=new Intent();
                            intent.setClassName("com.huawei.systemmanager", "com.huawei.notificationmanager.ui.NotificationManagmentActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }

                        this.handler.sendEmptyMessageDelayed(10, 600);


                    }else{
                        try{
                            Intent intent=new Intent();
                            intent.setClassName("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.mainscreen.MainScreenActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch(Exception ex){
                            ex.printStackTrace();
                            com.calbevex.assistivetouch.helper.RomUtils.openSystemSettings(this);
                        }

                        this.handler.sendEmptyMessageDelayed(11, 600);
                    }
                }else{
                    if("EMUI2.3".equalsIgnoreCase(emuiVersion)){
                        try{
                            Intent intent=new Intent();
                            intent.setClassName("com.huawei.systemmanager",
                                    "com.huawei.systemmanager.SystemManagerMainActivity");
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        }catch(Exception ex){
                            ex.printStackTrace();
                        }
                        this.handler.sendEmptyMessageDelayed(11, 600);
                    }
                }
                finish();
                return;
            }

            // With the permission granted, a broadcast with force_show 0 goes out and control
            // continues to the shared checks below.
            Intent intent=new Intent();
            intent.setAction(EasyTouchService.ACTION_SHOW_FLOATBUTTON);
            intent.putExtra("force_show", 0);
            this.sendBroadcast(intent);

        }else if( com.calbevex.assistivetouch.helper.RomUtils.isMiui()){
			//小米MIUI

			boolean granted=RomUtils.isPermissionGranted(getApplicationContext());
			if(!granted){
				// The permission editor for this package is used when supported (code 13 after 100
				// ms); otherwise the app details screen is opened (code 12 after 200 ms). If
				// either start fails, the general settings screen is tried instead.
				if(RomUtils.isMiuiPermissionEditorSupported()){
					try{
						Intent intent=new Intent("miui.intent.action.APP_PERM_EDITOR");
						intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
						intent.putExtra("extra_pkgname", this.getPackageName());
						startActivity(intent);
					}catch(Exception ex){
						ex.printStackTrace();
						try {
							Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
							settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(settingsIntent);
						} catch (Exception elocalException)
						{
							elocalException.printStackTrace();

						}
					}
					this.handler.sendEmptyMessageDelayed(13, 100);
				}else{
					Intent intent = new Intent();

					int sdkVersion = Build.VERSION.SDK_INT;
					// From API 9 the details screen takes the package as a package: URI. Below
					// that, the settings component is named directly and the package goes in an
					// extra whose key is "pkg" on API 8.
					if (sdkVersion >= 9) {
						intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
						intent.setData(Uri.fromParts("package", this.getPackageName(), null));
					} else{
						final String PKG = "com.android.settings";
						final String CLS = "com.android.settings.InstalledAppDetails";
						final String APP_PKG_NAME = sdkVersion == 8 ? "pkg" : "com.android.settings.ApplicationPkgName";
						intent.setAction(Intent.ACTION_VIEW);
						intent.setClassName(PKG, CLS);
						intent.putExtra(APP_PKG_NAME, this.getPackageName());
					}
					try{
						startActivity(intent);
					}catch(Exception ex){
						ex.printStackTrace();
						try {
							Intent settingsIntent = new Intent(Settings.ACTION_SETTINGS);
							settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							startActivity(settingsIntent);
						} catch (Exception elocalException)
						{
							elocalException.printStackTrace();

						}
					}
					this.handler.sendEmptyMessageDelayed(12, 200);
				}
				finish();
				return;
			}
		}else if(com.calbevex.assistivetouch.helper.RomUtils.getSystemVersion().contains("flymeos4")){
			//魅族flymeos 4
			boolean granted=RomUtils.isPermissionGranted(getApplicationContext());
			// Each flymeos branch opens a security screen when the permission is missing, posts
			// code 9 after 200 ms and finishes; when the permission is granted, control falls
			// through.
			if(!granted){
				
				try{
					Intent intent=new Intent("com.meizu.safe.security.SHOW_APPSEC");
					intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
					intent.putExtra("packageName", getPackageName());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);	
				}catch(Exception ex){
					ex.printStackTrace();
				}
				this.handler.sendEmptyMessageDelayed(9, 200);
				
				finish();
				return;
			}
		}else if(com.calbevex.assistivetouch.helper.RomUtils.getSystemVersion().contains("flymeos3")){
			//魅族flymeos 3
			
			boolean granted=RomUtils.isPermissionGranted(getApplicationContext());
			if(!granted){
				try{
					Intent intent = new Intent("android.settings.APP_OPS_SETTINGS");
					intent.setClassName("com.android.settings", "com.android.settings.Settings$AppControlSettingsActivity");     
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}catch(Exception ex){
					Intent intent=new Intent("android.settings.SETTINGS");
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
					ex.printStackTrace();
					
				}
				
				this.handler.sendEmptyMessageDelayed(9, 200);
				
				finish();
				return;
			}
		}else if(com.calbevex.assistivetouch.helper.RomUtils.getSystemVersion().contains("flymeos5")){
			//魅族flymeos 5
			boolean granted=RomUtils.isPermissionGranted(getApplicationContext());
			if(!granted){
				try{
					Intent intent=new Intent("com.meizu.safe.security.SHOW_APPSEC");
					intent.setClassName("com.meizu.safe", "com.meizu.safe.security.AppSecActivity");
					intent.putExtra("packageName", getPackageName());
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(intent);
				}catch(Exception ex){
					ex.printStackTrace();
				}
				this.handler.sendEmptyMessageDelayed(9, 200);

				finish();
				return;
			}

		}
		
		//判断是否有设置的必要性 （如果没有必要性，则跳过进行首选项检查）
		if(com.calbevex.assistivetouch.helper.RomUtils.isPermissionNeeded()){
			//判断华为的设置是否成功
			if(com.calbevex.assistivetouch.helper.RomUtils.needsHuaweiNotificationPermission(getApplicationContext()) &&
 !DeviceSettings.isAutostart(getApplicationContext()) ){
				//华为手机启用通知权限
				com.calbevex.assistivetouch.helper.RomUtils.openHuaweiNotificationSetting(getApplicationContext());
				// Recording the autostart flag before leaving makes the !isAutostart test fail on
				// the next launch, and it satisfies the isAutostart condition in onResume.
				com.calbevex.assistivetouch.device.DeviceSettings.markAutostart(getApplicationContext());
				DeviceSettings.setAutostart(getApplicationContext(), true);
				this.handler.sendEmptyMessageDelayed(101, 200);
				// Returning here skips setContentView and leaves splashPending true, so onResume
				// shows the cover and starts the setup work.
				return;
			}
			
			
			// Same pattern as the notification detour, with code 102. The shared autostart flag
			// blocks this detour while the flag from either detour is still set.
			if(com.calbevex.assistivetouch.helper.RomUtils.needsHuaweiProtectPermission(getApplicationContext()) &&
 !DeviceSettings.isAutostart(getApplicationContext()) ){
				//华为手机启用保护权限
				com.calbevex.assistivetouch.helper.RomUtils.openHuaweiProtectSetting(getApplicationContext());
				com.calbevex.assistivetouch.device.DeviceSettings.markAutostart(getApplicationContext());
				DeviceSettings.setAutostart(getApplicationContext(), true);
				this.handler.sendEmptyMessageDelayed(102, 200);
				return;
			}
		}
		// Reached only when no branch finished the activity and no detour returned; clearing
		// splashPending afterwards stops onResume from repeating this setup.
		setContentView(R.layout.include_cover);
		splashView=findViewById(R.id.splashscreen);
		
		startBackgroundTask();
		initVersionSettings();
		splashPending=false;
		
	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		overridePendingTransition(0, 0);
	}


	@Override
	protected void onResume() {
		super.onResume();
		// The cover setup is repeated here only after a detour return from onCreate: the
		// permission test must apply, autostart must be set, isAutostartResumed must be false, and
		// splashPending must still be true. The two branches differ only in which permission test
		// they need.
		if(com.calbevex.assistivetouch.helper.RomUtils.isPermissionNeeded()){
			if(com.calbevex.assistivetouch.helper.RomUtils.needsHuaweiNotificationPermission(getApplicationContext())  &&  DeviceSettings.isAutostart(getApplicationContext()) &&
 !DeviceSettings.isAutostartResumed(getApplicationContext()) && splashPending){
				setContentView(R.layout.include_cover);
				splashView=findViewById(R.id.splashscreen);
				
				startBackgroundTask();
				initVersionSettings();
				
			}else if(com.calbevex.assistivetouch.helper.RomUtils.needsHuaweiProtectPermission(getApplicationContext())  &&  DeviceSettings.isAutostart(getApplicationContext()) &&
 !DeviceSettings.isAutostartResumed(getApplicationContext()) && splashPending){
				setContentView(R.layout.include_cover);
				splashView=findViewById(R.id.splashscreen);
				
				startBackgroundTask();
				initVersionSettings();
				
			}
			// Clearing the autostart flag once isAutostartResumed is true lets onCreate's detour
			// tests, which need the flag false, pass again.
			if(DeviceSettings.isAutostartResumed(getApplicationContext())){
				DeviceSettings.setAutostart(getApplicationContext(), false);
			}
		}
		
		
	}

	@Override
	protected void onStop() {
		super.onStop();
		ExitManager.cancelExitTimer();
	}


}
