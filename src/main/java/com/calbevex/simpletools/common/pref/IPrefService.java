package com.calbevex.simpletools.common.pref;

import android.os.IInterface;
import android.os.RemoteException;

/**
 * 提供偏好参数的远程服务。该接口提供读写 String, Int, Long 类型偏好参数的方法。
 *
 */
public interface IPrefService extends IInterface {
	/**
	 * 写入字符串参数的值
	 * @param key 偏好参数的键
	 * @param value 偏好参数的值
	 * @return 如果成功则返回 1，否则返回 0
	 */
	public int putString(String key, String value) throws RemoteException;
	
	/**
	 * 获取字符串参数的值
	 * @param key 偏好参数的键
	 * @return 返回该偏好参数所对应的值
	 */
	public String getString(String key) throws RemoteException;

	/**
	 * 写入int型参数的值
	 * @param key 偏好参数的键
	 * @param value 偏好参数的值
	 * @return 如果成功则返回 1，否则返回 0
	 */
	public int putInt(String key, int value) throws RemoteException;

	/**
	 * 获取int型参数的值
	 * @param key 偏好参数的键
	 * @return 返回该偏好参数所对应的值
	 */
	public int getInt(String key) throws RemoteException;

	/**
	 * 写入long型参数的值
	 * @param key 偏好参数的键
	 * @param value 偏好参数的值
	 * @return 如果成功则返回 1，否则返回 0
	 */
	public int putLong(String key, long value) throws RemoteException;

	/**
	 * 获取long型参数的值
	 * @param key 偏好参数的键
	 * @return 返回该偏好参数所对应的值
	 */
	public long getLong(String key) throws RemoteException;	
}
