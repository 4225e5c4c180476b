/*
 * Deletes files and directory trees and extracts ZIP archives onto disk. deleteRecursively renames
 * a directory to its path plus the current millisecond time before walking it, then removes its
 * children depth-first and the emptied directory last. unzip streams each entry into a file under
 * the target directory.
 */
package com.calbevex.common.download.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/** File utils */
public final class FileUtils {

	/**
	 * recursive delete specified file or directory
	 * 
	 */
	public static void deleteRecursively(File fileOrDir) {
		if (fileOrDir.isFile()) {
			fileOrDir.delete();
		} else {
			// A plain file is deleted directly; a directory is deleted under the renamed path, and
			// if renameTo fails that path does not exist, isDirectory is false and nothing is
			// removed.
			File to = new File(fileOrDir.getAbsolutePath() + System.currentTimeMillis());
			fileOrDir.renameTo(to);
			if (to.isDirectory()) {
				File[] files = to.listFiles();
				if (files == null || files.length == 0) {
					to.delete();
				} else {
					for (int i = 0; i < files.length; i++) {
						deleteRecursively(files[i]);
					}
					to.delete();
				}
			}
		}
	}
	
	/**
	 * 解压文件
	 * @param zipFile ZIP文件
	 * @param target 解压目录
	 */
	public static void unzip(File zipFile, String target) throws Exception {
		if (!target.endsWith("/")) {
			target = target + "/";
		}
		// The canonical prefix keeps a trailing separator, so a sibling such as /data/out2/x does
		// not pass the check for target /data/out.
		String targetPath = new File(target).getCanonicalPath() + File.separator;
		ZipInputStream zis = new ZipInputStream(new FileInputStream(zipFile));
		ZipEntry entry = null;
		while ((entry = zis.getNextEntry()) != null) {
			String fileName = entry.getName();
			File f = new File(target + fileName);
			// skip entries that would land outside the target directory
			if (!f.getCanonicalPath().startsWith(targetPath)) {
				continue;
			}
			if (!f.getParentFile().exists()) {
				// Creates every missing level of the parent chain.
				f.getParentFile().mkdirs();
			}
			if (entry.isDirectory()) {
				if (!f.exists()) {
					f.mkdir();
				}
			} else {
				if (!f.exists()) {
					f.createNewFile();
				}
				FileOutputStream fos = new FileOutputStream(f);
				byte[] buf = new byte[4096];
				int sub = -1;
				// Reads only the current entry's bytes, because read returns -1 at the entry's
				// end.
				while((sub = zis.read(buf)) > 0) {
					fos.write(buf, 0, sub);
				}
				fos.flush();
				fos.close();
			}
		}
		zis.close();
	}
}
