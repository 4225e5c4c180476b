/*
 * Keeps all preferences in one static in-memory map backed by a pref.conf text file. The first
 * getInstance call sets the directory and loads the file; get and put2 touch only the map, and
 * flush rewrites the whole file from it, so a put is kept on disk only once flush follows.
 */
package com.calbevex.simpletools.common.pref;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ConcurrentHashMap;

public final class PrefFileStore {

	private static String filePath;
	private static ConcurrentHashMap<String, String> cache = new ConcurrentHashMap<String, String>(128);
	private static PrefFileStore instance = null;

	/**
	 * Only the first call loads, and paths given later are ignored, so all callers share the first
	 * directory.
	 */
	public static PrefFileStore getInstance(String path) {
		synchronized (PrefFileStore.class) {
			if (instance == null) {
				instance = new PrefFileStore();
				load(path);
			}
		}
		return instance;
	}

	/**
	 * 
	 * @param path
	 *            存储路径
	 * @return 1 表示成功，0 表示失败
	 */
	private static int load(String path) {
		filePath = path + "/pref.conf";
		File file = new File(filePath);

		// A missing or empty file has length 0, so load returns 0.
		int size = (int) file.length();
		if (size > 0) {
			byte[] text = new byte[size];
			FileInputStream in = null;
			try {
				in = new FileInputStream(file);
				int count = in.read(text); // 读取文件
				in.close();

				// 文件内容为连续的 key<value> 记录
				int start = 0;
				String key = null;
				// For a<1>b<2>, the '<' at index 1 gives key "a" and start 2, the '>' at index 3
				// stores a=1, and b=2 follows the same way; a '<' or '>' inside a key or value is
				// read as a delimiter.
				for (int i = 0; i < count; i++) {
					switch (text[i]) {
					case '<':
						key = new String(text, start, i - start);
						start = i + 1;
						break;
					case '>':
						String value = new String(text, start, i - start);
						cache.put(key, value);
						start = i + 1;
						break;
					}
				}
				return 1;
			} catch (Exception ex) {
				ex.printStackTrace();
				if (in != null)
					try {
						in.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
			}
		}
		return 0;
	}

	public static void put2(String key, String value) {
		cache.put(key, value);
	}

	// 一次性将所有数据写入到文件中。
	public static synchronized int flush() {
		FileOutputStream out;
		StringBuilder tmp = new StringBuilder(256);
		Iterator itor = cache.entrySet().iterator();
		while (itor.hasNext()) {
			Entry entry = (Entry) itor.next();
			String key = (String) entry.getKey();
			String value = (String) entry.getValue();
			tmp.append(key);
			tmp.append("<");
			tmp.append(value);
			tmp.append(">");
		}
		
		File file = new File(filePath);
		if (!file.exists()) {
			try {
				file.getParentFile().mkdirs();
				file.createNewFile();
			} catch (IOException e) {
				e.printStackTrace();
				return 0;
			}
		}

		try {
			out = new FileOutputStream(file);
			out.write(tmp.toString().getBytes());
			out.close();
		} catch (Exception ex) {
			ex.printStackTrace();
			return 0;
		}
		try {
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return 1;
	}

	/**
	 * 首次运行时将 SharedPreferences "config" 中的配置迁移到偏好文件中。
	 * @param context
	 */
	public static boolean migrateSharedPrefs(Context context) {
		String key = "first_run_easytouch";
		boolean migrated = false;
		// The marker key makes this copy run once, so getInstance must load the file first;
		// booleans become "1" or "0", the form PrefHelper.getBoolean reads.
		if (cache.get(key) == null) {
			Map<String, ?> sp = context.getSharedPreferences("config", Context.MODE_PRIVATE).getAll();
			Iterator<?> itor = sp.entrySet().iterator();
			while (itor.hasNext()) {
				Entry<?, ?> item = (Entry<?, ?>) itor.next();
				if ("themeshoptags".equals(item.getKey()) || "loaded_theme_package_names".equals(item.getKey())) {
					continue;
				} else if ("true".equals(String.valueOf(item.getValue()))) {
					cache.put((String) item.getKey(), "1");
				} else if ("false".equals(String.valueOf(item.getValue()))) {
					cache.put((String) item.getKey(), "0");
				} else {
					cache.put((String) item.getKey(), String.valueOf(item.getValue()));
				}
			}
			cache.put(key, "0");
			flush();
		}
		return migrated;
	}

	public static String get(String key) {
		return cache.get(key);
	}
}
