/*
 * Process-wide uncaught exception handler: init records the context, keeps the previous default
 * handler and installs itself as the default. On a crash it builds a text report of package name,
 * version, network state, Android release and the trace of each link in the cause chain. That
 * report is written to a log file on external storage when debugging is enabled, then sent to both
 * tracking agents. Finally it waits three seconds and kills the process.
 */
package com.calbevex.simpletools.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import com.analytics.agent.AnalyticsTracker;
import com.stats.agent.EventTracker;

import com.calbevex.simpletools.common.util.DebugHelper;
import com.calbevex.simpletools.common.util.DeviceInfo;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Date;

final class CrashHandler implements Thread.UncaughtExceptionHandler{
	
	/**
	 * Created eagerly; the private constructor leaves getInstance as the only way to reach it.
	 */
	private static CrashHandler instance = new CrashHandler();
	
	private Context appContext;
	
	private CrashHandler(){
		
	}
	
	private Thread.UncaughtExceptionHandler defaultHandler;
	
	public static CrashHandler getInstance(){
		return instance;
	}
	
	/**
	 * Requires init to have run, because appContext is read at once.
	 */
	private String buildReport(Throwable throwable){
		
		StringBuilder builder = new StringBuilder();
		
		String packageName = appContext.getPackageName();
		PackageManager pm = appContext.getPackageManager();
		PackageInfo info = null;
		try{
			info = pm.getPackageInfo(packageName, 0);
		}catch(PackageManager.NameNotFoundException e){
			e.printStackTrace();
		}
		
		builder
			.append("package name=").append(packageName).append("\r\n")
			.append("version name=").append(info.versionName).append("\r\n")
			.append("version code=").append(info.versionCode).append("\r\n")
			.append("network=").append(DeviceInfo.isNetworkConnected(appContext)).append("\r\n")
			.append("android version=").append(Build.VERSION.RELEASE).append("\r\n");
		
		StringWriter writer = new StringWriter();
		
		PrintWriter printWriter = new PrintWriter(writer);
		
		throwable.printStackTrace(printWriter);
		
		Throwable cause = throwable.getCause();
		
		// Each cause is printed in turn, one full trace per link, until getCause returns null.
		while(cause != null){
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		
		// Closing flushes the PrintWriter so the StringWriter holds every trace before it is
		// appended.
		printWriter.close();
		
		builder.append(writer.toString());
		
		return builder.toString();
	}

	public final void init(Context context){
		appContext = context;
		// BaseApplication calls this from onCreate; a second call would store this handler itself
		// as defaultHandler.
		defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
		Thread.setDefaultUncaughtExceptionHandler(this);
	}

	@Override
	public final void uncaughtException(Thread thread, Throwable throwable) {
		
		String report = buildReport(throwable);
		
		// A file is written only when debugging is enabled and external storage is mounted;
		// otherwise the report goes only to the trackers.
		if(DebugHelper.isDebugEnabled(appContext)){
			if(Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)){
				String filePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/crash";
				long timestamp = System.currentTimeMillis();
				String time = new Date().toLocaleString();
				// The name joins the package, the locale-formatted date and the millisecond
				// timestamp, so two crashes in the same second still get distinct files.
				String fileName = appContext.getPackageName()+"-"+time+"-"+timestamp+".log";
				File file = new File(filePath);
				if(!file.exists()){
					// The mkdirs result is not checked; if the directory is missing, the open
					// below throws FileNotFoundException, which is caught.
					file.mkdirs();
				}
				FileOutputStream fos = null;
				try{
					fos = new FileOutputStream(filePath+"/"+fileName);
					// getBytes encodes with the platform default charset.
					fos.write(report.toString().getBytes());
					fos.flush();
				}catch(FileNotFoundException e){
					e.printStackTrace();
				}catch(IOException e){
					e.printStackTrace();
				}finally{
					if(fos != null){
						try{
							fos.close();
						}catch(IOException e){
							e.printStackTrace();
						}
					}
				}
			}
		}
		
		String pkgName = appContext.getPackageName();
		
		AnalyticsTracker.reportError(appContext, report);
		EventTracker.reportError(appContext, report);
		
	    try{
	    	// An interrupt only cuts the three-second wait short; the process is still ended.
	    	Thread.sleep(3000);
	    }catch(InterruptedException e){
	    	e.printStackTrace();
	    }
		// The process ends here, so the default handler kept by init is never called.
		android.os.Process.killProcess(android.os.Process.myPid());
	    System.exit(1);
	}
}
