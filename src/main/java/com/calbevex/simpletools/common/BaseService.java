/*
 * Abstract service base that declares Method slots for the foreground calls, with parameter type
 * arrays matching startForeground(int, Notification), stopForeground(boolean) and
 * setForeground(boolean).
 */
package com.calbevex.simpletools.common;

import android.app.Notification;
import android.app.Service;

import java.lang.reflect.Method;

public abstract class BaseService extends Service{
	
	private Method startForegroundMethod = null;
	private Method stopForegroundMethod = null;
	private Method setForegroundMethod = null;
	private final Class<?>[] stopForegroundParamTypes = new Class[] { boolean.class };
	private final Class<?>[] startForegroundParamTypes = new Class[] { int.class,Notification.class };
	private final Class<?>[] setForegroundParamTypes = new Class[] { boolean.class };
	
}
